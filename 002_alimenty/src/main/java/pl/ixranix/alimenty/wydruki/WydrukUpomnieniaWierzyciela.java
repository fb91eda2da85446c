/*
 * Fills the variable map for printing a reminder. It loads the reminder and its positions, then
 * derives the totals and statutory interest the template shows. The base class `WydrukObiektu`
 * takes the template id stored on the reminder, calls `ustaw` and renders the HTML.
 */
package pl.ixranix.alimenty.wydruki;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import pl.ixranix.alimenty.dao.UpomnienieDAO;
import pl.ixranix.alimenty.mapper.DaneUzytkownikaMapper;
import pl.ixranix.alimenty.mapper.UpomnieniePozycjaMapper;
import pl.ixranix.alimenty.model.Upomnienie;
import pl.ixranix.alimenty.model.tytulWykonawczy.UpomnieniePozycja;
import pl.ixranix.alimenty.utils.OkresLiczeniaOdsetek;
import pl.ixranix.alimenty.utils.StawkaOdsetekUstawowychUtil;
import pl.ixranix.alimenty.utils.time.UtilDate;

public class WydrukUpomnieniaWierzyciela extends WydrukObiektu {

    @Inject
    private UpomnienieDAO upomnienieDAO;
    @Inject
    private UpomnieniePozycjaMapper upomnieniePozycjaMapper;
    @Inject
    private DaneUzytkownikaMapper daneUzytkownikaMapper;

    /**
     * The template is chosen per reminder from its stored template id.
     */
    @Override
    int pobierzIdSzablonuWydruku(int idUpomnienia) {
        return upomnienieDAO.znajdzPoId(idUpomnienia).getIdSzablonuWydruku();
    }

    @Override
    Map<String, Object> ustaw(int idObiektu, Map<String, Object> mapaParametrowSzablonu) {
        Upomnienie upomnienie = upomnienieDAO.znajdzPoId(idObiektu);
        mapaParametrowSzablonu.put("ops", daneUzytkownikaMapper.pobierzDaneUzytkownika());
        mapaParametrowSzablonu.put("wierzyciel", upomnienie.getDluznik());
        mapaParametrowSzablonu.put("upomnienie", upomnienie);
        List<UpomnieniePozycja> pozycjeUpomnienia = upomnieniePozycjaMapper.znajdzPoIdUpomnienia(idObiektu);
        mapaParametrowSzablonu.put("pozycje", pozycjeUpomnienia);
        BigDecimal sumaPozycji = sumujPozycje(pozycjeUpomnienia);
        mapaParametrowSzablonu.put("sumaPozycji", sumaPozycji);
        // Computed in double arithmetic from the position total. With a cost of 11.60 and
        // positions 100.00 and 50.00, `sumaPozycji` is 150.00 and this value is 161.6.
        mapaParametrowSzablonu.put("sumaPozycjiIKosztu", upomnienie.getKoszt() + sumaPozycji.doubleValue());
        Map<String, OkresLiczeniaOdsetek> odsetki = pobierzOdsetki(upomnienie, pozycjeUpomnienia);
        mapaParametrowSzablonu.put("odsetki", odsetki);
        mapaParametrowSzablonu.put("sumaOdsetek", sumujOdsetki(odsetki));
        mapaParametrowSzablonu.put("stawkaOdsetekNaDzienUpomnienia",
                StawkaOdsetekUstawowychUtil.getProcentOdsetekUstawowych(UtilDate.from(upomnienie.getData())));
        return mapaParametrowSzablonu;
    }

    /**
     * An empty map gives 0.0. Otherwise the statutory interest of every period is added together.
     */
    private Double sumujOdsetki(Map<String, OkresLiczeniaOdsetek> odsetki) {
        return odsetki
                .values().stream()
                .map(OkresLiczeniaOdsetek::getOdsetkiUstawowe)
                .reduce(Double::sum)
                .orElse(0.0);
    }

    /**
     * An empty list gives `BigDecimal.ZERO`, so `sumaPozycji` is never null.
     */
    private BigDecimal sumujPozycje(List<UpomnieniePozycja> pozycjeUpomnienia) {
        return pozycjeUpomnienia.stream()
                .map(UpomnieniePozycja::getKwota)
                .reduce(BigDecimal::add)
                .orElse(BigDecimal.ZERO);
    }

    /**
     * One interest period per position, keyed by the position id as a string. Each period runs
     * from the position's `getOdsetkiOd` to the reminder date on that position's amount. Positions
     * with the same id would overwrite one another in the map.
     */
    private Map<String, OkresLiczeniaOdsetek> pobierzOdsetki(Upomnienie upomnienie, List<UpomnieniePozycja> pozycjeUpomnienia) {
        Map<String, OkresLiczeniaOdsetek> odsetki = new HashMap<>();
        for (UpomnieniePozycja pozycja : pozycjeUpomnienia) {
            odsetki.put(
                    pozycja.getId().toString(),
                    new OkresLiczeniaOdsetek(
                            pozycja.getOdsetkiOd(),
                            upomnienie.getData(),
                            pozycja.getKwota()
                    )
            );
        }
        return odsetki;
    }
}
