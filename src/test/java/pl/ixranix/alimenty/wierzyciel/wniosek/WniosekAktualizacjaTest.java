package pl.ixranix.alimenty.wierzyciel.wniosek;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.enterprise.inject.spi.CDI;

import net.sourceforge.stripes.action.ForwardResolution;
import net.sourceforge.stripes.action.RedirectResolution;
import net.sourceforge.stripes.util.CryptoUtil;
import net.sourceforge.stripes.validation.ValidationErrors;

import org.junit.jupiter.api.Test;

import pl.ixranix.alimenty.Program;
import pl.ixranix.alimenty.StronaJsp;
import pl.ixranix.alimenty.action.wniosek.WniosekAktualizacjaAction;
import pl.ixranix.alimenty.dao.WniosekDAO;
import pl.ixranix.alimenty.dao.ZaswiadczenieDochodoweDAO;
import pl.ixranix.alimenty.model.Wniosek;
import pl.ixranix.alimenty.model.WniosekOsoba;
import pl.ixranix.alimenty.model.ZaswiadczenieBezskutecznosc;
import pl.ixranix.alimenty.model.ZaswiadczenieDochodowe;
import pl.ixranix.alimenty.wierzyciel.Akcje;

/** Through /WniosekAktualizacja.action: the form is filled from the old application, a post saves the update. */
class WniosekAktualizacjaTest {

    @Test
    void aktualizacjaWypelniaFormularzAZapiszDodajeWniosekNaNowyOkres() throws Exception {
        Wniosek stary = DodawanieWnioskuTest.dodajWniosek();
        WniosekDAO wniosekDAO = CDI.current().select(WniosekDAO.class).get();
        // The old application was for the previous period; the update is for the current one.
        Wniosek poprzedni = wniosekDAO.znajdzPoId(stary.getId());
        poprzedni.setOkresZasilkowy("2025");
        wniosekDAO.aktualizuj(poprzedni);
        Program.wartosc("UPDATE ZASWIADCZENIE_DOCHODOWE SET KWOTA_SKL_ZDR_OPLACONE = 2900 WHERE ID_WNIOSKU = ?", stary.getId());
        // As the page's form posts them, with its source page.
        String[] parametry = {"osoba.id", stary.getIdWierzyciela().toString(), "wniosek.id", stary.getId().toString(),
                "_sourcePage", CryptoUtil.encrypt(WniosekAktualizacjaAction.FORMULARZ)};

        WniosekAktualizacjaAction formularz = akcja("aktualizacja", parametry);
        assertEquals(WniosekAktualizacjaAction.FORMULARZ, ((ForwardResolution) formularz.aktualizacja()).getPath());
        assertEquals(stary.getId(), formularz.getWniosek().getIdAktualizWniosku());
        assertEquals(1, formularz.getListaUprawnieni().size());
        assertTrue(formularz.isCzyZasOBezsk());
        // The form carries what the save's certificate check reads: the debtor's citizenship (500
        // unless given), his foreign document kind, and the application the certificate belongs to.
        StronaJsp strona = new StronaJsp(WniosekAktualizacjaAction.FORMULARZ);
        assertEquals("${empty actionBean.obywatelstwo ? '500' : actionBean.obywatelstwo}", strona.wartosc("obywatelstwo", formularz));
        assertTrue(strona.ma("typDokCudzoziemca"));
        assertEquals("${actionBean.wniosek.id}", strona.wartosc("zasOBezskutecznosci.idWniosku", formularz));

        // The post of the form: the application's fields, the incomes as the page's fields send them (each
        // field it writes for a certificate, with the value it shows), the people's relationships as the page lists them.
        String dzis = java.time.LocalDate.now().toString();
        List<String> pola = new ArrayList<>(List.of(parametry));
        pola.addAll(List.of("wniosek.nr", stary.getNr() + "/A", "wniosek.okresZasilkowy", "2026", "wniosek.dataWniosku", dzis,
                "wniosek.dataWplyniecia", dzis, "wniosek.typRodziny", "1"));
        for (ZaswiadczenieDochodowe z : formularz.getZaswiadczeniaDoch()) {
            for (String pole : StronaJsp.pola(WniosekAktualizacjaAction.FORMULARZ)) {
                if (pole.startsWith("dochody[${z.idOsoby}].")) {
                    String wlasnosc = pole.substring(pole.indexOf("].") + 2);
                    pola.addAll(List.of("dochody[" + z.getIdOsoby() + "]." + wlasnosc, String.valueOf(StronaJsp.wartosc("z." + wlasnosc, Map.of("z", z)))));
                }
            }
        }
        WniosekAktualizacjaAction zapis = akcja("zapisz", pola.toArray(String[]::new));
        Map<Integer, WniosekOsoba> osoby = new HashMap<>();
        for (WniosekOsoba wo : zapis.getListaAktualnychOsobWniosku()) {
            WniosekOsoba o = new WniosekOsoba();
            o.setStopienPokrewienstwa(wo.getStopienPokrewienstwa());
            osoby.put(wo.getIdOsoby(), o);
        }
        zapis.setOsobyWniosek(osoby);
        zapis.setZasOBezskutecznosci(new ZaswiadczenieBezskutecznosc());
        zapis.setCzyZasOBezsk(true);
        ValidationErrors bledy = new ValidationErrors();
        zapis.WalidujWniosek(bledy);
        assertTrue(bledy.isEmpty(), bledy.toString());
        Object wynik = zapis.zapisz();
        assertTrue(zapis.getContext().getValidationErrors().isEmpty(), zapis.getContext().getValidationErrors().toString());
        assertEquals("/jsf/wierzyciel/wnioski/listaWnioskow.xhtml", ((RedirectResolution) wynik).getPath());

        Wniosek nowy = wniosekDAO.listaWnioskowWierzyciela(stary.getIdWierzyciela(), null).stream()
                .filter(w -> !w.getId().equals(stary.getId())).findFirst().get();
        assertEquals(stary.getId(), nowy.getIdAktualizWniosku());
        assertEquals("2026", nowy.getOkresZasilkowy());
        // The creditor's paid health contribution, which the income deducts, goes over with the rest.
        assertEquals(0, new BigDecimal("2900").compareTo(CDI.current().select(ZaswiadczenieDochodoweDAO.class).get()
                .listaZaswiadczenWniosku(nowy.getId()).stream().filter(z -> z.getIdOsoby().equals(stary.getIdWierzyciela()))
                .findFirst().get().getKwotaSklZdrOplacone()));
    }

    private static WniosekAktualizacjaAction akcja(String zdarzenie, String... parametry) throws Exception {
        WniosekAktualizacjaAction akcja = Akcje.akcja(WniosekAktualizacjaAction.class, "/WniosekAktualizacja.action", parametry);
        Program.powiaz(akcja, zdarzenie);
        akcja.ustawOsobyWniosku();
        return akcja;
    }
}
