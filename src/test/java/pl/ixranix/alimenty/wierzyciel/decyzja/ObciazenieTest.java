package pl.ixranix.alimenty.wierzyciel.decyzja;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigDecimal;
import java.time.YearMonth;
import java.util.List;

import javax.el.StandardELContext;
import javax.enterprise.inject.spi.CDI;

import org.junit.jupiter.api.Test;
import org.w3c.dom.Element;

import pl.ixranix.alimenty.StronaJsf;
import pl.ixranix.alimenty.StronaXhtml;
import pl.ixranix.alimenty.dao.SwiadczenieDAO;
import pl.ixranix.alimenty.utils.BladLogikiBiznesowej;
import pl.ixranix.alimenty.mapper.ObciazenieMapper;
import pl.ixranix.alimenty.mapper.PodmiotMapper;
import pl.ixranix.alimenty.model.Decyzja;
import pl.ixranix.alimenty.model.Obciazenie;
import pl.ixranix.alimenty.model.Podmiot;
import pl.ixranix.alimenty.model.Swiadczenie;
import pl.ixranix.alimenty.wierzyciel.WierzycielTest;

/**
 * A charge within the benefit is saved and read back with its entity (the list's column, the
 * entity selected on "Edycja"), and "Edycja" saves over it; charges above the benefit in a month are refused.
 */
class ObciazenieTest {

    @Test
    void obciazenieZapisaneAPrzekroczenieKwotyOdrzucone() throws Exception {
        Decyzja decyzja = DecyzjaTest.dodajDecyzjePrzyznajaca(400);
        Swiadczenie swiadczenie = CDI.current().select(SwiadczenieDAO.class).get().listaSwiadczenDecyzja(decyzja.getId()).get(0);
        YearMonth miesiac = YearMonth.from(swiadczenie.getDataPoczatkuLocalDate());
        ZapisObciazenia zapis = CDI.current().select(ZapisObciazenia.class).get();
        // The page's month fields name the program's YearMonth converter, which reads their "rrrr-mm".
        StronaXhtml strona = new StronaXhtml("/jsf/wierzyciel/decyzje/obciazenie.xhtml");
        try (StronaJsf jsf = new StronaJsf()) {
            for (String pole : new String[] {"miesiacOd}", "miesiacDo}"}) {
                assertEquals(miesiac, jsf.konwerter(strona.element("inputText", "value", pole).getAttribute("converter"))
                        .getAsObject(null, null, miesiac.toString()), pole);
            }
        }

        Podmiot podmiot = new Podmiot();
        podmiot.setNazwa("Wodociągi " + WierzycielTest.pesel());
        CDI.current().select(PodmiotMapper.class).get().wstaw(podmiot);
        Obciazenie nowe = obciazenie(swiadczenie, miesiac, "150");
        nowe.setPodmiot(podmiot);
        zapis.zapisz(nowe);
        List<Obciazenie> obciazenia = CDI.current().select(ObciazenieMapper.class).get().znajdzDlaSwiadczenia(swiadczenie);
        assertEquals(1, obciazenia.size());
        assertEquals(miesiac, obciazenia.get(0).getMiesiacOd());
        assertEquals(podmiot.getNazwa(), obciazenia.get(0).getPodmiot().getNazwa());
        // "Edycja" opens the page with the charge: its entity is the one selected among those offered.
        String[] przeslane;
        String[] usuwanie;
        ListaObciazenController lista;
        try (StronaJsf jsf = new StronaJsf("swiadczenie", swiadczenie.getId().toString(), "obciazenie", nowe.getId().toString())) {
            StandardELContext el = jsf.el("obciazenieController", StronaJsf.bean(ObciazenieController.class, k -> { }));
            Element pole = strona.pole("#{obciazenieController.obciazenie.podmiot}");
            Object wybrany = StronaJsf.WYRAZENIA.createValueExpression(el, pole.getAttribute("value"), Object.class).getValue(el);
            assertEquals(podmiot, wybrany);
            assertTrue(StronaJsf.pozycje(el, pole).contains(wybrany));
            przeslane = StronaJsf.parametry(el, strona.element("commandButton", "id", "zapisz"));
            usuwanie = StronaJsf.parametry(el, strona.element("commandButton", "value", "Usuń"));
            lista = StronaJsf.bean(ListaObciazenController.class, k -> { });
        }
        // Its "Zapisz" posts the form back with the button's parameters only: the edit is saved over the opened charge.
        try (StronaJsf jsf = new StronaJsf(przeslane)) {
            ObciazenieController edycja = StronaJsf.bean(ObciazenieController.class, k -> { });
            assertEquals(nowe.getId(), edycja.getObciazenie().getId());
            edycja.getObciazenie().setKwota(new BigDecimal("120"));
            edycja.zapisz();
        }
        obciazenia = CDI.current().select(ObciazenieMapper.class).get().znajdzDlaSwiadczenia(swiadczenie);
        assertEquals(List.of(new BigDecimal("120.00")), obciazenia.stream().map(Obciazenie::getKwota).toList());

        // 120 + 300 is more than the 400 of the benefit in that month.
        assertThrows(BladLogikiBiznesowej.class, () -> zapis.zapisz(obciazenie(swiadczenie, miesiac, "300")));

        // The list's "Usuń" posts back with its parameters only, and the page (its form reads the request's benefit) is drawn again.
        try (StronaJsf jsf = new StronaJsf(usuwanie)) {
            lista.usun(obciazenia.get(0));
            assertEquals(swiadczenie.getId(), StronaJsf.bean(ObciazenieController.class, k -> { }).getSwiadczenie().getId());
        }
        assertEquals(List.of(), CDI.current().select(ObciazenieMapper.class).get().znajdzDlaSwiadczenia(swiadczenie));
    }

    private static Obciazenie obciazenie(Swiadczenie swiadczenie, YearMonth miesiac, String kwota) {
        Obciazenie obciazenie = new Obciazenie();
        obciazenie.setSwiadczenie(swiadczenie);
        obciazenie.setMiesiacOd(miesiac);
        obciazenie.setMiesiacDo(miesiac);
        obciazenie.setKwota(new BigDecimal(kwota));
        return obciazenie;
    }
}
