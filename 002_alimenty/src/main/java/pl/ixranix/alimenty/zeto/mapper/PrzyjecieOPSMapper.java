/*
 * MyBatis mapper for intake records: insert, update, id lookup, a filtered list with its count,
 * and lookups from an application id, a letter or a debtor application.
 */
package pl.ixranix.alimenty.zeto.mapper;

import java.util.List;
import java.util.Map;

import org.mybatis.cdi.Mapper;

import pl.ixranix.alimenty.model.Korespondencja;
import pl.ixranix.alimenty.model.WniosekWsDluznika;
import pl.ixranix.alimenty.zeto.model.ZetoPrzyjecieOPS;

@Mapper
public interface PrzyjecieOPSMapper {

    void wstaw(ZetoPrzyjecieOPS przyjecie);

    void aktualizuj(ZetoPrzyjecieOPS przyjecie);

    ZetoPrzyjecieOPS znajdzPoId(Integer id);

    List<ZetoPrzyjecieOPS> pobierzFiltr(Map<String, Object> filtr);

    Integer pobierzFiltrIle(Map<String, Object> filtr);

    /**
     * Takes the bare application id, whereas the other lookups take whole objects.
     */
    ZetoPrzyjecieOPS znajdzDlaWniosku(Integer idWniosku);

    ZetoPrzyjecieOPS znajdzDlaPisma(Korespondencja pismo);

    ZetoPrzyjecieOPS znajdzDlaWnioskuWsDluznika(WniosekWsDluznika wniosek);

}
