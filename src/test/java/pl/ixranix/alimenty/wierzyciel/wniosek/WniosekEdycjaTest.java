package pl.ixranix.alimenty.wierzyciel.wniosek;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashMap;
import java.util.Map;

import javax.enterprise.inject.spi.CDI;

import net.sourceforge.stripes.action.ForwardResolution;
import net.sourceforge.stripes.action.RedirectResolution;
import net.sourceforge.stripes.action.Resolution;
import net.sourceforge.stripes.util.CryptoUtil;

import org.junit.jupiter.api.Test;

import pl.ixranix.alimenty.action.wniosek.WniosekEdycjaAction;
import pl.ixranix.alimenty.dao.KomornikDAO;
import pl.ixranix.alimenty.dao.WniosekDAO;
import pl.ixranix.alimenty.model.Komornik;
import pl.ixranix.alimenty.model.Wniosek;
import pl.ixranix.alimenty.model.ZaswiadczenieDochodowe;
import pl.ixranix.alimenty.utils.DateUtils;
import pl.ixranix.alimenty.wierzyciel.Akcje;

/** J020 through /WniosekEdycja.action: the form filled from the application, its post validated and saved. */
class WniosekEdycjaTest {

    @Test
    void edycjaWypelniaFormularzAZapisZmieniaWniosek() throws Exception {
        Wniosek wniosek = DodawanieWnioskuTest.dodajWniosek(400.0);
        String[] parametry = {"osoba.id", wniosek.getIdWierzyciela().toString(), "wniosek.id", wniosek.getId().toString(),
                "_sourcePage", CryptoUtil.encrypt("/jsp/wniosek/wniosek.jsp")};

        WniosekEdycjaAction formularz = akcja("edycja", parametry);
        assertEquals("/jsp/wniosek/wniosek.jsp", ((ForwardResolution) formularz.edycja()).getPath());
        assertEquals(2, formularz.getOsobyWniosek().size());
        assertEquals(1, formularz.getZasOBezskutecznosci().size());

        // The post of the form without the family type, bailiff and arrival date: the code's messages, back to the form.
        WniosekEdycjaAction bledny = post(formularz, parametry);
        bledny.getWniosek().setTypRodziny(null);
        assertEquals("/jsp/wniosek/wniosek.jsp", ((ForwardResolution) bledny.WalidujWniosek()).getPath());
        assertEquals("tab4", bledny.getZakladka());
        assertTrue(String.valueOf(bledny.getContext().getRequest().getAttribute("bledyKrok1")).contains("Typ rodziny"));

        // Filled in, with a changed text: saved.
        Komornik komornik = new Komornik();
        komornik.setTyp((short) 1);
        komornik.setImie("Jan");
        komornik.setNazwisko("Komorniczy");
        CDI.current().select(KomornikDAO.class).get().wstaw(komornik);
        WniosekEdycjaAction zapis = post(formularz, parametry);
        zapis.getWniosek().setTypRodziny("1");
        zapis.getZasOBezskutecznosci().get(0).setIdKomornika(komornik.getId());
        zapis.getZasOBezskutecznosci().get(0).setDataWplyniecia(DateUtils.dzis());
        zapis.getWniosek().setTresc("Zmieniona treść");
        Resolution wynik = zapis.WalidujWniosek();
        assertTrue(zapis.getContext().getValidationErrors().isEmpty(), zapis.getContext().getValidationErrors().toString());
        assertEquals("/jsf/wierzyciel/wnioski/listaWnioskow.xhtml", ((RedirectResolution) wynik).getPath());
        assertEquals("Zmieniona treść", CDI.current().select(WniosekDAO.class).get().znajdzPoId(wniosek.getId()).getTresc());
    }

    private static WniosekEdycjaAction post(WniosekEdycjaAction formularz, String... parametry) throws Exception {
        WniosekEdycjaAction post = akcja("walidacjaWniosku", parametry);
        post.setOsobyWniosek(formularz.getOsobyWniosek());
        Map<Integer, ZaswiadczenieDochodowe> dochody = new HashMap<>();
        for (ZaswiadczenieDochodowe z : formularz.getZaswiadczeniaDoch()) {
            dochody.put(z.getIdOsoby(), z);
        }
        post.setDochody(dochody);
        post.setZasOBezskutecznosci(formularz.getZasOBezskutecznosci());
        post.setOsobyZaswiadBezskut(formularz.getOsobyZaswiadBezskut());
        return post;
    }

    private static WniosekEdycjaAction akcja(String zdarzenie, String... parametry) throws Exception {
        WniosekEdycjaAction akcja = Akcje.akcja(WniosekEdycjaAction.class, "/WniosekEdycja.action", parametry);
        akcja.getContext().setEventName(zdarzenie);
        akcja.preBind();
        return akcja;
    }
}
