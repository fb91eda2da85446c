/*
 * Tests the debtor screens in both web layers. JSF controllers are made with Program.utworz or
 * StronaJsf.bean inside a StronaJsf. Stripes actions are bound by AkcjeStripes to a request path
 * and parameters. Debtors are added through the JSF add controller, the Stripes add action or
 * DluznikService, then read back through OsobaDAO to check what was stored. Other tests list,
 * note, edit and delete a debtor made by DaneTestowe. Surnames carry System.nanoTime, so a search
 * by surname finds only this run's record.
 */
package pl.ixranix.alimenty.dluznik;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.time.LocalDate;
import java.util.List;

import javax.enterprise.inject.spi.CDI;

import org.junit.jupiter.api.Test;

import pl.ixranix.alimenty.Program;
import pl.ixranix.alimenty.StronaJsf;
import pl.ixranix.alimenty.dao.OsobaDAO;
import pl.ixranix.alimenty.mapper.OsobaRodzinaMapper;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.enums.Plec;
import pl.ixranix.alimenty.model.enums.TypOsoby;
import pl.ixranix.alimenty.model.enums.Wojewodztwo;
import pl.ixranix.alimenty.utils.DateUtils;

/** A debtor registered, edited, listed, noted and deleted through the JSF pages. */
class DluznikTest {

    /**
     * Adding through the JSF controller must store a D/ card number, the home address and a
     * current family link that makes the person the head debtor.
     */
    @Test
    void dodanieDluznikaZapisujeOsobeRodzineIAdresITrafiaNaStroneOpcji() throws Exception {
        Program.zaloguj("admin", "admin123");
        Osoba dluznik;
        try (StronaJsf strona = new StronaJsf()) {
            DodawanieDluznikaController dodawanie = Program.utworz(DodawanieDluznikaController.class);
            // The proposed card number is ready as soon as the controller is created, before any
            // data is entered.
            assertTrue(dodawanie.getProponowanyNumerKartoteki().startsWith("D/"), dodawanie.getProponowanyNumerKartoteki());
            dluznik = dodawanie.getOsoba();
            dluznik.setImie("Jan");
            dluznik.setNazwisko("Dłużny" + System.nanoTime());
            dluznik.setPlec(Plec.MEZCZYZNA);
            dluznik.setDataUrodzenia(DateUtils.asDate(java.time.LocalDate.of(1980, 5, 1)));
            dluznik.setZamieszkanie(true);
            dluznik.getAdresZamieszkania().setMiejscowosc("Radom");
            dluznik.getAdresZamieszkania().setNrDomu("7");
            dluznik.getAdresZamieszkania().setWojewodztwo(Wojewodztwo.BRAK_DANYCH);
            dodawanie.zapisz();
            // the flow checks step one on leaving it; saving alone goes through to the options page
            assertEquals(1, strona.przekierowania().size(), strona.komunikaty().toString());
        }
        // The debtor is read back only after the StronaJsf is closed.
        OsobaDAO osoby = CDI.current().select(OsobaDAO.class).get();
        Osoba zapisany = osoby.znajdzPoId(dluznik.getId());
        assertNotNull(zapisany.getNrKartoteki());
        assertTrue(zapisany.getNrKartoteki().startsWith("D/"));
        assertEquals("Radom", zapisany.getAdresZamieszkania().getMiejscowosc());
        // The current family link must carry TypOsoby.DLUZNIK_GLOWA, and czyDluznik must hold for
        // the new id.
        assertEquals(TypOsoby.DLUZNIK_GLOWA, zapisany.getAktualnaOsobaRodzina().getTypOsoby());
        assertTrue(osoby.czyDluznik(zapisany.getId()));
    }

    /**
     * A debtor made by DaneTestowe is found by surname, then gets notes and has its family members
     * checked. It is edited twice, once refused and once saved, and finally deleted.
     */
    @Test
    void listaZnajdujeDluznikaOpcjeZapisujaNotatkiEdycjaZmieniaDaneAUsuniecieKasuje() throws Exception {
        Program.zaloguj("admin", "admin123");
        OsobaDAO osoby = CDI.current().select(OsobaDAO.class).get();
        Osoba dluznik = DaneTestowe.dluznik("Lista");
        try (StronaJsf strona = new StronaJsf()) {
            ListaDluznikowController lista = Program.utworz(ListaDluznikowController.class);
            // The unique surname is the only filter. The count is therefore 1, and the first page
            // (rows 0 to 10, no sort) starts with this debtor.
            lista.getFiltr().put("nazwisko", dluznik.getNazwisko());
            assertEquals(1, lista.liczbaOsob());
            assertEquals(dluznik.getId(), lista.pobierzOsoby(0, 10, java.util.Map.of()).get(0).getId());

            DluznikOpcjeController opcje = StronaJsf.bean(DluznikOpcjeController.class, o -> o.setOsoba(osoby.znajdzPoId(dluznik.getId())));
            opcje.getOsoba().setNotatki("zadzwonić w poniedziałek");
            // zapiszNotatki stores the notes; a fresh load through OsobaDAO shows them.
            opcje.zapiszNotatki();
            assertEquals("zadzwonić w poniedziałek", osoby.znajdzPoId(dluznik.getId()).getNotatki());
            pl.ixranix.alimenty.dluznik.ListaCzlonkowDluznikaController czlonkowie = StronaJsf.bean(pl.ixranix.alimenty.dluznik.ListaCzlonkowDluznikaController.class,
                    c -> c.setOsoba(osoby.znajdzPoId(dluznik.getId())));
            // A lone debtor's family members list holds only the debtor, and the family history
            // has one entry.
            assertEquals(List.of(dluznik.getId()), czlonkowie.getCzlonkowieRodziny().stream().map(Osoba::getId).toList());
            assertEquals(1, czlonkowie.getHistoriaRodziny().size());

            // The edit page turns on the stored address and keeps it; a death date after today is refused
            EdycjaDluznikaController edycja = StronaJsf.bean(EdycjaDluznikaController.class, e -> e.setOsoba(osoby.znajdzPoId(dluznik.getId())));
            assertTrue(edycja.getOsoba().getZamieszkanie());
            // A death date of tomorrow must be refused with the message checked below, which
            // starts with a space.
            edycja.getOsoba().setDataZgonu(DateUtils.asDate(java.time.LocalDate.now().plusDays(1)));
            edycja.zapisz();
            assertTrue(strona.komunikaty().contains(" Niepoprawnie wypełniona data zgonu osoby"), strona.komunikaty().toString());
            // Messages are cleared. The second StronaJsf below gives the edit bean a freshly
            // loaded debtor, so the refused date is not carried into it.
            strona.wyczysc();
        }
        try (StronaJsf strona = new StronaJsf()) {
            EdycjaDluznikaController edycja = StronaJsf.bean(EdycjaDluznikaController.class, e -> e.setOsoba(osoby.znajdzPoId(dluznik.getId())));
            edycja.getOsoba().setImieDrugie("Paweł");
            edycja.getOsoba().getAdresZamieszkania().setUlica("Długa");
            edycja.zapisz();
            // One redirect means the edit passed validation and was saved.
            assertEquals(1, strona.przekierowania().size(), strona.komunikaty().toString());
            Osoba poEdycji = osoby.znajdzPoId(dluznik.getId());
            assertEquals("Paweł", poEdycji.getImieDrugie());
            assertEquals("Długa", poEdycji.getAdresZamieszkania().getUlica());

            ListaDluznikowController lista = Program.utworz(ListaDluznikowController.class);
            // Deleting through the list controller removes the person: OsobaDAO returns null for
            // the id afterwards.
            lista.usun(poEdycji);
            assertEquals(List.of("Dłużnik został usunięty."), strona.komunikaty());
            assertNull(osoby.znajdzPoId(dluznik.getId()));
        }
    }

    /**
     * The Stripes add flow: first-step validation, saving with a generated card number, the
     * options page, and the notes action.
     */
    @Test
    void dodanieDluznikaStripesIStronaOpcjiZNotatkami() throws Exception {
        Program.zaloguj("admin", "admin123");
        pl.ixranix.alimenty.action.osoba.DodawanieDluznikaAction dodawanie =
                AkcjeStripes.akcja(new pl.ixranix.alimenty.action.osoba.DodawanieDluznikaAction(), "/DodawanieDluznika.action");
        dodawanie.preBind();
        // The first step is prepared by calling the action's methods directly. The proposed card
        // number must start with D/.
        dodawanie.przygotujPierwszyKrok();
        assertTrue(dodawanie.getPropAutoNrkartoteki().startsWith("D/"));
        Osoba osoba = new Osoba();
        osoba.setImie("Piotr");
        osoba.setNazwisko("Stripes" + System.nanoTime());
        osoba.setPlec(Plec.MEZCZYZNA);
        // "$auto" asks for a generated card number. The options page check below finds it starting
        // with D/.
        osoba.setNrKartoteki("$auto");
        dodawanie.setOsoba(osoba);
        net.sourceforge.stripes.validation.ValidationErrors bledy = new net.sourceforge.stripes.validation.ValidationErrors();
        dodawanie.walidujPierwszyKrok(bledy);
        // With the address status still unset, the first step reports exactly one global error.
        assertEquals(1, bledy.get(net.sourceforge.stripes.validation.ValidationErrors.GLOBAL_ERROR).size());
        // Once the address status is set to false, zapisz redirects to a URL with the new id in
        // osoba.id.
        osoba.setStatusAdresu(false);
        net.sourceforge.stripes.action.RedirectResolution dalej = (net.sourceforge.stripes.action.RedirectResolution) dodawanie.zapisz();
        assertTrue(dalej.getUrl(java.util.Locale.getDefault()).contains("osoba.id=" + osoba.getId()));

        pl.ixranix.alimenty.action.osoba.DluznikAction opcje = AkcjeStripes.akcja(new pl.ixranix.alimenty.action.osoba.DluznikAction(),
                "/Dluznik.action", "osoba.id", osoba.getId().toString());
        // Binding osoba.id on the options action loads that debtor and forwards to the options
        // JSP.
        assertEquals("/jsp/dluznik/dluznikOpcje.jsp", ((net.sourceforge.stripes.action.ForwardResolution) opcje.opcje()).getPath());
        assertTrue(opcje.getOsoba().getNrKartoteki().startsWith("D/"));

        pl.ixranix.alimenty.action.osoba.NotatkiDoDluznikaAction notatki = AkcjeStripes.akcja(
                new pl.ixranix.alimenty.action.osoba.NotatkiDoDluznikaAction(), "/osoba/NotatkiDoDluznika.action");
        // The notes action's fields are set directly before zapisz stores the notes for that id.
        notatki.idDluznika = osoba.getId();
        notatki.notatki = "wezwać do urzędu";
        notatki.zapisz();
        assertEquals("wezwać do urzędu", CDI.current().select(OsobaDAO.class).get().znajdzPoId(osoba.getId()).getNotatki());
    }

    /** A debtor added from a creditor's screen leads back to that creditor's debtor list. */
    @Test
    void dodanieDluznikaWierzycielaWracaDoListyJegoDluznikow() throws Exception {
        // Setting the creditor's id on the new debtor makes the redirect go to that creditor's
        // debtor list, with its id as the wierzyciel parameter.
        Osoba wierzyciel = pl.ixranix.alimenty.wierzyciel.WierzycielTest.dodajWierzyciela("Wierzycielska");
        pl.ixranix.alimenty.action.osoba.DodawanieDluznikaAction dodawanie =
                AkcjeStripes.akcja(new pl.ixranix.alimenty.action.osoba.DodawanieDluznikaAction(), "/DodawanieDluznika.action");
        dodawanie.przygotujPierwszyKrok();
        Osoba osoba = new Osoba();
        osoba.setImie("Piotr");
        osoba.setNazwisko("Wierzyciela" + System.nanoTime());
        osoba.setPlec(Plec.MEZCZYZNA);
        osoba.setNrKartoteki("$auto");
        osoba.setIdWierzyciela(wierzyciel.getId());
        dodawanie.setOsoba(osoba);
        net.sourceforge.stripes.action.RedirectResolution dalej = (net.sourceforge.stripes.action.RedirectResolution) dodawanie.zapisz();
        assertEquals("/jsf/wierzyciel/listaDluznikowWierzyciela.xhtml?wierzyciel=" + wierzyciel.getId(), dalej.getUrl(java.util.Locale.ROOT));
    }

    /** A debtor with a permanent-stay address (as a debtor taken over from an OPS admission has it): the address is saved with the debtor. */
    @Test
    void dluznikZAdresemPobytuStalegoZapisanyZTymAdresem() throws Exception {
        Program.zaloguj("admin", "admin123");
        Osoba dluznik = new Osoba();
        dluznik.setImie("Adam");
        dluznik.setNazwisko("Stały" + System.nanoTime());
        dluznik.setPlec(Plec.MEZCZYZNA);
        dluznik.setNrKartoteki("$auto");
        dluznik.setZamieszkanie(false);
        dluznik.setPobytCzasowy(false);
        dluznik.setPobytStaly(true);
        dluznik.getAdresPobytuStalego().setMiejscowosc("Kielce");
        dluznik.getAdresPobytuStalego().setNrDomu("5");
        pl.ixranix.alimenty.model.OsobaInstytucja organ = new pl.ixranix.alimenty.model.OsobaInstytucja();
        organ.setDataOd(DateUtils.asDate(java.time.LocalDate.of(2020, 1, 1)));
        // DluznikService.dodaj is called directly, with an empty list, an institution link that
        // has only a start date, and null as the last argument. The stored permanent-stay city
        // must come back.
        CDI.current().select(pl.ixranix.alimenty.dluznik.service.DluznikService.class).get().dodaj(dluznik, new java.util.ArrayList<>(), organ, null);
        assertEquals("Kielce", CDI.current().select(OsobaDAO.class).get().znajdzPoId(dluznik.getId()).getAdresPobytuStalego().getMiejscowosc());
    }

    /**
     * The birth date is filled in from the PESEL when the listener runs. The century comes from
     * the month digits.
     */
    @Test
    void dataUrodzeniaZPeselaZUwzglednieniemStulecia() throws Exception {
        Program.zaloguj("admin", "admin123");
        try (StronaJsf strona = new StronaJsf()) {
            DodawanieDluznikaController dodawanie = Program.utworz(DodawanieDluznikaController.class);
            // Digits 45, 01 and 15 give the year 1945, January, day 15.
            dodawanie.getOsoba().setPesel("45011501236");
            dodawanie.peselListener();
            assertEquals(LocalDate.of(1945, 1, 15), DateUtils.asLocalDate(dodawanie.getOsoba().getDataUrodzenia()));
            // Month digits 32 are over 20: 32 − 20 = 12 with the century moved to the 2000s, so 05
            // becomes 2005 and the date is December 15.
            dodawanie.getOsoba().setPesel("05321501230");
            dodawanie.peselListener();
            assertEquals(LocalDate.of(2005, 12, 15), DateUtils.asLocalDate(dodawanie.getOsoba().getDataUrodzenia()));
        }
    }
}
