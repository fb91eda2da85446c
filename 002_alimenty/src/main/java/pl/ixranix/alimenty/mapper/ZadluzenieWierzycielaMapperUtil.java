/*
 * Builds the parameter map for a query from one NaleznoscZaOkres. The map holds the benefit id
 * plus the month and year of both ends of the nienalezne period, each converted to a Date through
 * DateUtils first.
 */
package pl.ixranix.alimenty.mapper;

import java.util.HashMap;
import java.util.Map;

import lombok.NonNull;

import org.springframework.stereotype.Service;

import pl.ixranix.alimenty.model.NaleznoscZaOkres;
import pl.ixranix.alimenty.utils.DateUtils;

@Service
public class ZadluzenieWierzycielaMapperUtil {

    public Map<String, Object> pobierzParametryZapytania(@NonNull NaleznoscZaOkres tmpNal) {
        Map<String, Object> parametry = new HashMap<>();
        parametry.put("idSwiadczenia", tmpNal.getIdSwiadczenia());
        parametry.put("miesiacOd", DateUtils.getMiesiac(DateUtils.asDate(tmpNal.getNienalezneOd())));
        parametry.put("rokOd", DateUtils.getRok(DateUtils.asDate(tmpNal.getNienalezneOd())));
        parametry.put("miesiacDo", DateUtils.getMiesiac(DateUtils.asDate(tmpNal.getNienalezneDo())));
        parametry.put("rokDo", DateUtils.getRok(DateUtils.asDate(tmpNal.getNienalezneDo())));
        return parametry;
    }
}
