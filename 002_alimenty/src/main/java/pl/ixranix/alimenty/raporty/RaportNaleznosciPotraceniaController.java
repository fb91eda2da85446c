/*
 * Builds a parameter map from the optional date range, runs the naleznosciPotracane query of
 * RaportZarejestrowanychNaleznosciMapper, stores the rows in the session under "wynik" and opens
 * the result JSP in a new window. No validation or error handling runs here, so an exception from
 * the query reaches the caller.
 */
package pl.ixranix.alimenty.raporty;

import java.time.LocalDate;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.enterprise.inject.Model;
import javax.inject.Inject;

import lombok.Getter;
import lombok.Setter;

import org.omnifaces.util.Faces;
import org.primefaces.PrimeFaces;

@Model
public class RaportNaleznosciPotraceniaController {

    @Inject
    private RaportZarejestrowanychNaleznosciMapper raportZarejestrowanychNaleznosciMapper;

    @Getter
    @Setter
    private LocalDate dataOd;

    @Getter
    @Setter
    private LocalDate dataDo;

    public void generuj() {
        List<Map<String, Object>> wynik = raportZarejestrowanychNaleznosciMapper.naleznosciPotracane(parametry());
        Faces.setSessionAttribute("wynik", wynik);
        PrimeFaces.current().executeScript("window.open('" + Faces.getRequestContextPath() + "/jsp/raporty/raportNaleznosciPotraceniaWynik.jsp')");
    }

    private Map<String, Object> parametry() {
        Map<String, Object> parametry = new HashMap<>();
        // Unset dates are left out of the map, so the query sees a missing key rather than a null
        // value.
        if (dataOd != null) {
            parametry.put("dataOd", dataOd);
        }
        if (dataDo != null) {
            parametry.put("dataDo", dataDo);
        }
        return parametry;
    }
}
