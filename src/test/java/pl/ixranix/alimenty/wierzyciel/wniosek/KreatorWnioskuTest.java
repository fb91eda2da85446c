package pl.ixranix.alimenty.wierzyciel.wniosek;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.enterprise.inject.spi.CDI;

import net.sourceforge.stripes.action.ForwardResolution;
import net.sourceforge.stripes.action.RedirectResolution;
import net.sourceforge.stripes.validation.ValidationErrors;

import org.junit.jupiter.api.Test;

import pl.ixranix.alimenty.StronaJsp;
import pl.ixranix.alimenty.action.wniosek.WniosekAction;
import pl.ixranix.alimenty.dao.WniosekDAO;
import pl.ixranix.alimenty.dao.WniosekOsobaDAO;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.Wniosek;
import pl.ixranix.alimenty.model.WniosekOsoba;
import pl.ixranix.alimenty.model.ZaswiadczenieDochodowe;
import pl.ixranix.alimenty.model.enums.StatusWniosku;
import pl.ixranix.alimenty.model.enums.StopienPokrewienstwaZUprawnionym;
import pl.ixranix.alimenty.wierzyciel.Akcje;
import pl.ixranix.alimenty.wierzyciel.WierzycielTest;

/** J019 through /Wniosek.action: the wizard's family step and the save of the posted steps. */
class KreatorWnioskuTest {

    @Test
    void kreatorZapisujeWniosekZOsobamiIDochodem() throws Exception {
        Osoba wierzyciel = WierzycielTest.dodajWierzyciela("Kreatorowa");
        String id = wierzyciel.getId().toString();

        // The code's own check: without a debtor in the family it sends the user to the debtor list.
        WniosekAction start = akcja("pierwszyKrok", "osoba.id", id);
        assertEquals("/jsf/wierzyciel/listaDluznikowWierzyciela.xhtml", ((RedirectResolution) start.pierwszyKrok()).getPath());

        WniosekAction krok2 = akcja("drugiKrok", "osoba.id", id);
        krok2.setWniosek(new Wniosek());
        assertEquals("/jsp/wniosek/dodawanie_2.jsp", ((ForwardResolution) krok2.drugiKrok()).getPath());
        @SuppressWarnings("unchecked")
        List<Osoba> czlonkowie = (List<Osoba>) krok2.getContext().getRequest().getSession().getAttribute("listaCzlonkow");
        assertEquals(2, czlonkowie.size());
        Osoba dziecko = czlonkowie.stream().filter(o -> !o.getId().equals(wierzyciel.getId())).findFirst().get();
        // Step 3 offers each person's income ticked "Uwzględniać", step 4 the debtor's citizenship 500,
        // while the action holds no choice of the user's.
        assertEquals("checked", new StronaJsp("/jsp/wniosek/dodawanie_3.jsp")
                .wartosc("dochody[${c.id}].czyUwzgledniac", "dochody[" + id + "].czyUwzgledniac", krok2));
        assertEquals("${empty actionBean.obywatelstwo ? '500' : actionBean.obywatelstwo}",
                new StronaJsp("/jsp/wniosek/dodawanie_4.jsp").wartosc("obywatelstwo", krok2));

        // The last step's post: what the wizard's pages carried.
        WniosekAction zapis = akcja("zapisz", "osoba.id", id);
        Wniosek wniosek = new Wniosek();
        wniosek.setNr("WK/" + wierzyciel.getPesel());
        wniosek.setOkresZasilkowy("2026");
        wniosek.setStatus(StatusWniosku.ZLOZONY.getValue());
        wniosek.setDataWniosku(new java.util.Date());
        wniosek.setDataWplyniecia(new java.util.Date());
        wniosek.setRodzaj("711");
        wniosek.setTyp("1");
        zapis.setWniosek(wniosek);
        Map<Integer, WniosekOsoba> osoby = new HashMap<>();
        osoby.put(wierzyciel.getId(), osobaWniosku(StopienPokrewienstwaZUprawnionym.RODZIC_WNIOSKODAWCA));
        osoby.put(dziecko.getId(), osobaWniosku(StopienPokrewienstwaZUprawnionym.DZIECKO_UPRAWNIONY));
        zapis.setOsobyWniosek(osoby);
        ValidationErrors bledy = new ValidationErrors();
        zapis.walidujDrugiKrok(bledy);
        assertTrue(bledy.isEmpty(), bledy.toString());
        ZaswiadczenieDochodowe dochod = new ZaswiadczenieDochodowe();
        dochod.setKwotaZasOgolne(new BigDecimal("12000"));
        dochod.setCzyUwzgledniac(true);
        Map<Integer, ZaswiadczenieDochodowe> dochody = new HashMap<>();
        dochody.put(wierzyciel.getId(), dochod);
        zapis.setDochody(dochody);
        zapis.setCzyZasOBezsk(true);
        assertEquals("/jsf/wierzyciel/wnioski/listaWnioskow.xhtml", ((RedirectResolution) zapis.zapisz()).getPath());

        List<Wniosek> wnioski = CDI.current().select(WniosekDAO.class).get().listaWnioskowWierzyciela(wierzyciel.getId(), null);
        assertEquals(1, wnioski.size());
        // Without the certificate a lodged application waits for data.
        assertEquals(StatusWniosku.ZAREJESTEROWANY_DO_UZUPELNIENIA_DANYCH.getValue(), wnioski.get(0).getStatus());
        assertEquals(2, CDI.current().select(WniosekOsobaDAO.class).get().listaOsobDlaWniosku(wnioski.get(0).getId()).size());
    }

    private static WniosekOsoba osobaWniosku(StopienPokrewienstwaZUprawnionym stopien) {
        WniosekOsoba o = new WniosekOsoba();
        o.setStopienPokrewienstwa(stopien);
        return o;
    }

    private static WniosekAction akcja(String zdarzenie, String... parametry) throws Exception {
        WniosekAction akcja = Akcje.akcja(WniosekAction.class, "/Wniosek.action", parametry);
        akcja.getContext().setEventName(zdarzenie);
        akcja.preBind();
        return akcja;
    }
}
