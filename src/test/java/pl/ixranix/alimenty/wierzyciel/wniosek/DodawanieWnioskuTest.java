/*
 * Builds and saves a new creditor's application through DodawanieWniosku. The application has the
 * creditor as applicant, the creditor's child as entitled person, and one yearly income statement.
 * With a monthly alimony amount given, it also adds a new debtor and a certificate of ineffective
 * enforcement. Other tests reuse dodajWniosek as their starting data. The tests here check the
 * saved status and the income per person, the JSF wizard's date check and message box, and the
 * view parameters used when the person dialog opens.
 */
package pl.ixranix.alimenty.wierzyciel.wniosek;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.Mockito.RETURNS_DEEP_STUBS;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.enterprise.inject.spi.CDI;
import javax.faces.application.ConfigurableNavigationHandler;

import org.junit.jupiter.api.Test;
import org.primefaces.application.DialogNavigationHandler;
import org.primefaces.component.wizard.Wizard;
import org.primefaces.event.FlowEvent;
import org.w3c.dom.Element;

import pl.ixranix.alimenty.StronaJsf;
import pl.ixranix.alimenty.StronaXhtml;

import pl.ixranix.alimenty.dao.OsobaDAO;
import pl.ixranix.alimenty.dao.WniosekDAO;
import pl.ixranix.alimenty.dao.WniosekDochodDAO;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.Wniosek;
import pl.ixranix.alimenty.model.WniosekDochod;
import pl.ixranix.alimenty.model.WniosekOsoba;
import pl.ixranix.alimenty.model.ZaswiadczenieBezskutecznosc;
import pl.ixranix.alimenty.model.ZaswiadczenieDochodowe;
import pl.ixranix.alimenty.model.ZaswiadczenieOsoba;
import pl.ixranix.alimenty.model.enums.StatusWniosku;
import pl.ixranix.alimenty.model.enums.StopienPokrewienstwaZUprawnionym;
import pl.ixranix.alimenty.wierzyciel.WierzycielTest;

/** An application saved with its people and income statement; its income per person computed. */
public class DodawanieWnioskuTest {

    /** An application of a new creditor for his child, with the creditor's yearly income of 24 000. */
    public static Wniosek dodajWniosek() throws Exception {
        // A null amount means no debtor and no certificate; the saved application then waits for
        // data, as the test below checks.
        return dodajWniosek(null);
    }

    /**
     * With alimony given, also a certificate of ineffective enforcement against a new debtor, who owes
     * the child that monthly amount.
     */
    public static Wniosek dodajWniosek(Double alimentyMiesiecznie) throws Exception {
        Osoba wierzyciel = WierzycielTest.dodajWierzyciela("Wnioskowa");
        OsobaDAO osobaDAO = CDI.current().select(OsobaDAO.class).get();
        List<Osoba> rodzina = osobaDAO.listaCzlonkowRodziny(osobaDAO.znajdzPoId(wierzyciel.getId()).getIdAktualnejRodziny());
        // The child is the first family member who is not the creditor; get() throws
        // NoSuchElementException if the family has no one else.
        Osoba dziecko = rodzina.stream().filter(o -> !o.getId().equals(wierzyciel.getId())).findFirst().get();

        Wniosek wniosek = new Wniosek();
        // The number is built from the creditor's PESEL, which ties the application to this
        // creditor.
        wniosek.setNr("WN/" + wierzyciel.getPesel());
        wniosek.setOkresZasilkowy("2026");
        wniosek.setStatus(StatusWniosku.ZLOZONY.getValue());
        wniosek.setDataWniosku(new Date());
        wniosek.setDataWplyniecia(new Date());
        wniosek.setIdWierzyciela(wierzyciel.getId());
        wniosek.setUlgaNaDzieci(BigDecimal.ZERO);
        wniosek.setAlimentySwiadczone(BigDecimal.ZERO);
        wniosek.setOplataInstytucje(BigDecimal.ZERO);
        wniosek.setDochodUzyskany(BigDecimal.ZERO);
        wniosek.setDochodUtracony(BigDecimal.ZERO);

        // Only the two people below are placed on the application, which is why the saved income
        // counts 2 people and 1 entitled.
        WniosekOsoba wnioskodawca = new WniosekOsoba();
        wnioskodawca.setIdOsoby(wierzyciel.getId());
        wnioskodawca.setStopienPokrewienstwa(StopienPokrewienstwaZUprawnionym.RODZIC_WNIOSKODAWCA);
        WniosekOsoba uprawniony = new WniosekOsoba();
        uprawniony.setIdOsoby(dziecko.getId());
        uprawniony.setStopienPokrewienstwa(StopienPokrewienstwaZUprawnionym.DZIECKO_UPRAWNIONY);

        ZaswiadczenieDochodowe dochod = new ZaswiadczenieDochodowe();
        dochod.setIdOsoby(wierzyciel.getId());
        // The only non-zero amount in the statement; the income tests' expected values are derived
        // from it.
        dochod.setKwotaZasOgolne(new BigDecimal("24000"));
        dochod.setKwotaSklSpoleczne(BigDecimal.ZERO);
        dochod.setKwotaSklZdrOdliczone(BigDecimal.ZERO);
        dochod.setKwotaSklZdrOplacone(BigDecimal.ZERO);
        dochod.setKwotaPodatku(BigDecimal.ZERO);
        dochod.setKwotaRyczalt(BigDecimal.ZERO);
        dochod.setLiczbaHektarow(BigDecimal.ZERO);
        dochod.setKwotaHektary(BigDecimal.ZERO);
        dochod.setKwotaInne(BigDecimal.ZERO);
        // The statement is marked to be counted.
        dochod.setCzyUwzgledniac(true);

        ZaswiadczenieBezskutecznosc zaswiadczenie = null;
        List<ZaswiadczenieOsoba> osobyZaswiadczenia = null;
        if (alimentyMiesiecznie != null) {
            // The debtor is inserted first so that wstaw sets its id, which the certificate then
            // references.
            Osoba dluznik = new Osoba();
            dluznik.setImie("Adam");
            dluznik.setNazwisko("Dłużny");
            dluznik.setPesel(WierzycielTest.pesel());
            osobaDAO.wstaw(dluznik);
            zaswiadczenie = new ZaswiadczenieBezskutecznosc();
            zaswiadczenie.setIdDluznika(dluznik.getId());
            zaswiadczenie.setSygnaturaKMP("KM " + dluznik.getPesel());
            // The certificate is flagged as ineffective, with a short value of 1.
            zaswiadczenie.setCzyBezskuteczna((short) 1);
            ZaswiadczenieOsoba osobaZaswiadczenia = new ZaswiadczenieOsoba();
            // The child is the person owed the monthly alimony amount on the certificate.
            osobaZaswiadczenia.setIdOsoby(dziecko.getId());
            osobaZaswiadczenia.setKwotaMiesAlim(alimentyMiesiecznie);
            osobyZaswiadczenia = List.of(osobaZaswiadczenia);
        }

        // Without alimony, the certificate and its people are passed as null.
        CDI.current().select(DodawanieWniosku.class).get().zapisz(DodawanieWniosku.ParametryZapisu.builder()
                .zaswiadczenie(zaswiadczenie)
                .osobyZaswiadczenia(osobyZaswiadczenia)
                .wniosek(wniosek)
                .osobyNaWniosku(List.of(wnioskodawca, uprawniony))
                .dochody(List.of(dochod))
                .orzeczeniaONiepelnosprawnosci(new ArrayList<>())
                .symboleNiepelnosprawnosciWgOsob(new HashMap<>())
                .build());
        // The same object is returned; zapisz has set its id, which callers use to read it back.
        return wniosek;
    }

    @Test
    void zapisanyWniosekMaOsobyIDochodNaOsobe() throws Exception {
        Wniosek wniosek = dodajWniosek();

        Wniosek zapisany = CDI.current().select(WniosekDAO.class).get().znajdzPoId(wniosek.getId());
        // Without a certificate of ineffective enforcement a lodged application waits for data.
        assertEquals(StatusWniosku.ZAREJESTEROWANY_DO_UZUPELNIENIA_DANYCH.getValue(), zapisany.getStatus());
        // The computed income rows are looked up by the application's id; the first one is
        // checked.
        List<WniosekDochod> dochody = CDI.current().select(WniosekDochodDAO.class).get().znajdzPoIdWniosku(wniosek.getId());
        assertFalse(dochody.isEmpty());
        WniosekDochod dochod = dochody.get(0);
        assertEquals(2, dochod.getIleOsob());
        assertEquals(1, dochod.getIleUprawnionych());
        // compareTo ignores scale, so 1000 and 1000.00 both pass. The value matches 24 000 a year
        // over 12 months and 2 people: 2000 a month divided by 2 is 1000.00.
        assertEquals(0, new BigDecimal("1000.00").compareTo(dochod.getDochod()), dochod.getDochod().toString());
    }

    /**
     * The JSF wizard: an application dated before its period's first day stays on the first step
     * with the code's message, in a box every ajax request refreshes (the step change re-renders
     * the wizard alone).
     */
    @Test
    void kreatorJsfZatrzymujeNaDanychOgolnychZKomunikatem() throws Exception {
        // The creditor is reloaded through the DAO before being set on the controller.
        Osoba wierzyciel = CDI.current().select(OsobaDAO.class).get().znajdzPoId(WierzycielTest.dodajWierzyciela("Kreatorska").getId());
        // try-with-resources closes the faked JSF context after each block.
        try (StronaJsf strona = new StronaJsf()) {
            // The lambda sets the creditor on the controller that StronaJsf.bean returns.
            DodawanieWnioskuController kreator = StronaJsf.bean(DodawanieWnioskuController.class, k -> k.setOsoba(wierzyciel));
            kreator.getWniosek().setOkresZasilkowy("2026");
            // The date is 2026-06-30, one day before 2026-07-01, the first allowed date stated in
            // the message.
            kreator.getWniosek().setDataWniosku(java.sql.Date.valueOf("2026-06-30"));
            // A refused step change returns the current step's id, "daneOgolneTab", instead of the
            // requested "osobyNaWnioskuTab".
            assertEquals("daneOgolneTab", kreator.onFlowProcess(new FlowEvent(new Wizard(), "daneOgolneTab", "osobyNaWnioskuTab")));
            // teksty gathers the text of the messages added during the request.
            assertEquals("Dla okresu świadczeniowego 2026/2027, wnioski można składać od: 2026-07-01", strona.teksty());
        }
        // So does every JSF wizard's: its step checks' messages show.
        for (String kreator : List.of("wierzyciel/wnioski/dodawanieWniosku", "wierzyciel/dodawanieWierzyciela", "dluznik/dodawanieDluznika",
                "dluznik/decyzjaWsDluznika/dodawanieDecyzjiWsDluznika", "wierzyciel/decyzje/dodawanieDecyzji",
                "wierzyciel/decyzje/dodawanieDecyzjiWznawiajacejWstrzymujacej",
                "wierzyciel/naleznosci/decyzjaWsUmorzeniaNaleznosci/dodawanieDecyzjiWsUmorzeniaNaleznosci")) {
            // On each page, the messages element with id "komunikaty" must hold exactly one
            // autoUpdate child, matched in any namespace.
            Element komunikaty = new StronaXhtml("jsf/" + kreator + ".xhtml").element("messages", "id", "komunikaty");
            assertEquals(1, komunikaty.getElementsByTagNameNS("*", "autoUpdate").getLength(), kreator);
        }
    }

    /**
     * The wizard's "Dodaj osobę" opens the person dialog without the opener's view parameters:
     * with them Mojarra's getBookmarkableURL builds the dialog view's metadata view, whose
     * FacesContext.setViewRoot clears the wizard's view map, so the view-scoped controller was
     * dropped and the dialog's return reached a new one without its creditor (NPE in init).
     */
    @Test
    void okienkoWyboruOsobyOtwieraSieBezParametrowWidoku() throws Exception {
        Osoba wierzyciel = CDI.current().select(OsobaDAO.class).get().znajdzPoId(WierzycielTest.dodajWierzyciela("Okienkowa").getId());
        try (StronaJsf strona = new StronaJsf()) {
            // A real map is returned for the context's attributes so that the handler can read and
            // write them on the mocked FacesContext.
            when(strona.faces.getAttributes()).thenReturn(new HashMap<>());
            // Opens the dialog on a controller that has its creditor set, as the wizard's button
            // would.
            StronaJsf.bean(DodawanieWnioskuController.class, k -> k.setOsoba(wierzyciel)).otworzOkienkoWyboruOsoby();
            // The wrapped handler is a deep-stubbed mock, and the navigation is run with a null
            // action and a null outcome.
            new DialogNavigationHandler(mock(ConfigurableNavigationHandler.class, RETURNS_DEEP_STUBS)).handleNavigation(strona.faces, null, null);
            // ViewHandler.getBookmarkableURL's last argument is includeViewParams. The dialog URL
            // must carry only glowaRodziny, set to the creditor's id as text, and must be built
            // with false.
            verify(strona.faces.getApplication().getViewHandler()).getBookmarkableURL(eq(strona.faces), any(),
                    eq(Map.of("glowaRodziny", List.of(wierzyciel.getId().toString()))), eq(false));
        }
    }
}
