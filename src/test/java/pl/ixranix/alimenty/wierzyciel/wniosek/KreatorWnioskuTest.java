package pl.ixranix.alimenty.wierzyciel.wniosek;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.List;
import java.util.Map;

import javax.enterprise.inject.spi.CDI;

import net.sourceforge.stripes.action.ForwardResolution;
import net.sourceforge.stripes.action.RedirectResolution;
import net.sourceforge.stripes.action.Resolution;

import org.junit.jupiter.api.Test;

import pl.ixranix.alimenty.Program;
import pl.ixranix.alimenty.Przebieg;
import pl.ixranix.alimenty.StronaJsp;
import pl.ixranix.alimenty.action.wniosek.WniosekAction;
import pl.ixranix.alimenty.dao.WniosekDAO;
import pl.ixranix.alimenty.dao.WniosekOsobaDAO;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.Wniosek;
import pl.ixranix.alimenty.model.enums.StatusWniosku;
import pl.ixranix.alimenty.model.enums.StopienPokrewienstwaZUprawnionym;
import pl.ixranix.alimenty.wierzyciel.Akcje;
import pl.ixranix.alimenty.wierzyciel.WierzycielTest;

/** Through /Wniosek.action: the wizard's family step and the save of the posted steps. */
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

        // The last step's post: the fields the wizard's pages carried, the income as step 3's fields send it:
        // the user's figures for the fields the page has, the health contribution paid.
        Przebieg<WniosekAction> zapis = new Przebieg<>(WniosekAction.class, "/Wniosek.action").pole("osoba.id", id)
                .pole("wniosek.nr", "WK/" + wierzyciel.getPesel()).pole("wniosek.okresZasilkowy", "2026").pole("wniosek.status", StatusWniosku.ZLOZONY.getValue())
                .pole("wniosek.dataWniosku", LocalDate.now()).pole("wniosek.dataWplyniecia", LocalDate.now()).pole("wniosek.rodzaj", "711").pole("wniosek.typ", "1")
                .pole("osobyWniosek[" + id + "].stopienPokrewienstwa", StopienPokrewienstwaZUprawnionym.RODZIC_WNIOSKODAWCA)
                .pole("osobyWniosek[" + dziecko.getId() + "].stopienPokrewienstwa", StopienPokrewienstwaZUprawnionym.DZIECKO_UPRAWNIONY).pole("czyZasOBezsk", true);
        Map<String, String> wpisane = Map.of("kwotaZasOgolne", "12000", "kwotaSklZdrOplacone", "1200", "czyUwzgledniac", "true");
        for (String pole : StronaJsp.pola("/jsp/wniosek/dodawanie_3.jsp")) {
            String wlasnosc = pole.substring(pole.indexOf("].") + 2);
            if (pole.startsWith("dochody[${c.id}].") && wpisane.containsKey(wlasnosc)) {
                zapis.pole("dochody[" + id + "]." + wlasnosc, wpisane.get(wlasnosc));
            }
        }
        // Step 2's check passes the parent and the child.
        assertEquals("/jsp/wniosek/dodawanie_3.jsp", ((ForwardResolution) zapis.wyslij("trzeciKrok", "/jsp/wniosek/dodawanie_2.jsp")).getPath(), zapis.bledy());
        Resolution wynik = zapis.wyslij("zapisz", "/jsp/wniosek/dodawanie_6.jsp");
        assertEquals("/jsf/wierzyciel/wnioski/listaWnioskow.xhtml", ((RedirectResolution) wynik).getPath(), zapis.bledy());

        List<Wniosek> wnioski = CDI.current().select(WniosekDAO.class).get().listaWnioskowWierzyciela(wierzyciel.getId(), null);
        assertEquals(1, wnioski.size());
        // Without the certificate a lodged application waits for data.
        assertEquals(StatusWniosku.ZAREJESTEROWANY_DO_UZUPELNIENIA_DANYCH.getValue(), wnioski.get(0).getStatus());
        assertEquals(2, CDI.current().select(WniosekOsobaDAO.class).get().listaOsobDlaWniosku(wnioski.get(0).getId()).size());
        // The income deducts the paid health contribution: (12000 - 1200) / 12 months / 2 persons.
        assertEquals(0, new BigDecimal("450").compareTo((BigDecimal) Program.wartosc(
                "select dochod from wniosek_dochod where id_wniosku = ?", wnioski.get(0).getId())));
    }

    private static WniosekAction akcja(String zdarzenie, String... parametry) throws Exception {
        WniosekAction akcja = Akcje.akcja(WniosekAction.class, "/Wniosek.action", parametry);
        akcja.getContext().setEventName(zdarzenie);
        akcja.preBind();
        return akcja;
    }
}
