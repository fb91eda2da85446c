/*
 * Generates a list for a decision of 415 and renders two FreeMarker templates with a model filled
 * the way the controllers fill it. The model holds the shared context from FreemarkerUtils, the
 * list, and its non-zero positions from PozycjaListyRazemDAO. The transfer printout must show the
 * amount with two decimals and in words, and the postal order printout must show the creditor's
 * name.
 */
package pl.ixranix.alimenty.listaWyplat;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.enterprise.inject.spi.CDI;

import org.junit.jupiter.api.Test;

import pl.ixranix.alimenty.dao.OsobaDAO;
import pl.ixranix.alimenty.dao.wydrukEksport.PozycjaListyRazemDAO;
import pl.ixranix.alimenty.model.Decyzja;
import pl.ixranix.alimenty.model.ListaWyplat;
import pl.ixranix.alimenty.model.enums.StatusDecyzji;
import pl.ixranix.alimenty.utils.FreemarkerUtils;
import pl.ixranix.alimenty.utils.ParseWydruk;
import pl.ixranix.alimenty.wierzyciel.decyzja.DecyzjaTest;

/** The dot-matrix transfer and postal order printouts of a payment list, as their controllers fill them. */
class WydrukPrzelewowTest {

    @Test
    void przelewyIPrzekazyNaIglowke() throws Exception {
        Decyzja decyzja = DecyzjaTest.dodajDecyzjePrzyznajaca(415, StatusDecyzji.PODPISANA,
                new Date(System.currentTimeMillis() - 30L * 24 * 3600 * 1000), "3");
        ListaWyplat lista = ListaWyplatTest.generujListe(
                CDI.current().select(OsobaDAO.class).get().znajdzPoId(decyzja.getIdWierzyciela()).getPesel());

        Map<String, Object> map = new HashMap<>();
        // The shared entries go in first. The list and the positions are put in afterwards, so
        // they replace any shared entry with the same key.
        CDI.current().select(FreemarkerUtils.class).get().uzpelnijFreemarkerContextMap(map);
        map.put("lista", lista);
        // Only non-zero positions are passed, as the template expects under "pozycje".
        map.put("pozycje", CDI.current().select(PozycjaListyRazemDAO.class).get().listaNiezerowychPozycji(lista.getId()));
        String przelewy = ParseWydruk.parseFromFile("eksportListyWyplat/przelewIglowka.ftl", map);
        // 415 must appear as "415.00 PLN" and in words, where "czterysta" is the Polish word for
        // four hundred.
        assertTrue(przelewy.contains("KWOTA: 415.00 PLN") && przelewy.contains("czterysta"), przelewy);
        String przekazy = ParseWydruk.parseFromFile("eksportListyWyplat/przekazPocztowy.ftl", map);
        assertTrue(przekazy.contains("Wnioskowa Anna"), przekazy);
    }
}
