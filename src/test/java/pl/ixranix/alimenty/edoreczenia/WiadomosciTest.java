/*
 * Runs the message flow for one debtor, with a mailbox prepared by Skrzynka.przygotuj. The
 * messages list opens the address search as a dialog; its outcome and parameters are captured
 * through a mocked attribute map. The search finds the person's address and stores it with a check
 * time, while a search under another surname reports nothing. The send page is then driven through
 * StronaJsf, with typOsoby taken by evaluating the list page's own EL expression. A message with a
 * text attachment is sent, stored in progress with the office as sender, refreshed to WYSLANA
 * after a pause, previewed, and its attachment downloaded byte for byte. KontekstFaces is removed
 * before the StronaJsf pages and set again afterwards for the lookups that follow.
 */
package pl.ixranix.alimenty.edoreczenia;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.mockito.Mockito.mock;

import java.nio.charset.StandardCharsets;
import java.util.List;

import javax.enterprise.inject.spi.CDI;
import javax.faces.application.FacesMessage;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import javax.faces.component.UIComponent;

import org.primefaces.event.FileUploadEvent;

import pl.ixranix.alimenty.Program;
import pl.ixranix.alimenty.StronaJsf;
import pl.ixranix.alimenty.big.Dane;
import pl.ixranix.alimenty.big.KontekstFaces;
import pl.ixranix.alimenty.dao.OsobaDAO;
import pl.ixranix.alimenty.edoreczenia.controller.PodgladWiadomosciController;
import pl.ixranix.alimenty.edoreczenia.controller.WyslaneWiadomosciController;
import pl.ixranix.alimenty.edoreczenia.controller.WysylanieWiadomosciController;
import pl.ixranix.alimenty.edoreczenia.controller.WyszukiwanieAdresuOsobyController;
import pl.ixranix.alimenty.edoreczenia.mapper.WiadomoscMapper;
import pl.ixranix.alimenty.edoreczenia.model.AdresatWiadomosci;
import pl.ixranix.alimenty.edoreczenia.model.Wiadomosc;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.enums.TypOsoby;
import zaslepki.SerwerUslug;

/** A person's e-delivery address found and stored, a message sent, listed, refreshed and previewed. */
class WiadomosciTest {

    @AfterEach
    void poTescie() {
        KontekstFaces.usun();
    }

    @Test
    void adresOsobyWysylkaIPodgladWiadomosci() throws Exception {
        SerwerUslug.uruchom();
        Program.zaloguj("admin", "admin123");
        Skrzynka.przygotuj();
        List<FacesMessage> komunikaty = KontekstFaces.ustaw();
        Osoba osoba = new Osoba();
        // The id returned for the new debtor is the key used later by the dialog parameters, the
        // DAO read, the message lookup and the redirect URL.
        osoba.setId(Dane.dluznik("Kowalski", "Jan", "80010112340"));
        osoba.setNazwisko("Kowalski");
        osoba.setImie("Jan");
        osoba.setPesel("80010112340");

        // The person's messages page opens the address search as a dialog, for this person.
        pl.ixranix.alimenty.Strony.sprawdzZdarzeniaAjax("jsf/edoreczenia/wyslaneWiadomosci.xhtml");
        assertTrue(pl.ixranix.alimenty.Strony.tekst("jsf/edoreczenia/wyslaneWiadomosci.xhtml").contains("action=\"#{eDoreczeniaWiadomosci.wyszukajAdres}\""));
        java.util.Map<Object, Object> atrybuty = new java.util.HashMap<>();
        // Stubbing with when requires the current FacesContext to be a Mockito mock here; routing
        // its attributes to a real map lets the test read what the dialog framework stored.
        org.mockito.Mockito.when(javax.faces.context.FacesContext.getCurrentInstance().getAttributes()).thenReturn(atrybuty);
        WyslaneWiadomosciController lista = KontekstFaces.strona(WyslaneWiadomosciController.class, s -> {
            s.setOsoba(osoba);
            s.setTypOsoby(TypOsoby.DLUZNIK_GLOWA);
        });
        lista.wyszukajAdres();
        // The outcome is a view path relative to the webapp folder, and it is checked on disk so a
        // moved page fails here.
        String okno = (String) atrybuty.get(org.primefaces.util.Constants.DialogFramework.OUTCOME);
        assertTrue(java.nio.file.Files.exists(java.nio.file.Path.of("002_alimenty/src/main/webapp", okno)), okno);
        // The id goes as a string and the type by its enum name, each wrapped in a one-element
        // list.
        assertEquals(java.util.Map.of("osoba", List.of(osoba.getId().toString()), "typOsoby", List.of("DLUZNIK_GLOWA")),
                atrybuty.get(org.primefaces.util.Constants.DialogFramework.PARAMS));

        // Found by PESEL and name in the address base; the address and the check are stored.
        WyszukiwanieAdresuOsobyController wyszukiwanie = KontekstFaces.strona(WyszukiwanieAdresuOsobyController.class, s -> {
            s.setOsoba(osoba);
            s.setTypOsoby(TypOsoby.DLUZNIK_GLOWA);
        });
        wyszukiwanie.szukaj();
        // Exactly one message is expected, and it reports one address found.
        assertEquals(List.of("Wyszukiwanie zostało poprawnie wywołane liczba znalezionych adresów: 1"), KontekstFaces.tresci(komunikaty));
        AdresatWiadomosci adresat = wyszukiwanie.getAdresaci().get(0);
        assertEquals("AE:PL-51234-67890-KOWAL-01", adresat.getAdresDoEdoreczen().value());
        assertEquals("Warszawa", adresat.getAdres().getMiejscowosc());
        // Only a RuntimeException is swallowed, and the DAO read below shows whether the address
        // was stored.
        try {
            wyszukiwanie.aktualizujAdres(adresat);
        } catch (RuntimeException zamkniecieOkna) {
            // The dialog closes through PrimeFaces, which has no page here; the address is stored before.
        }
        Osoba zAdresem = CDI.current().select(OsobaDAO.class).get().znajdzPoId(osoba.getId());
        assertEquals("AE:PL-51234-67890-KOWAL-01", zAdresem.getEdoreczenia().getAdres().value());
        // A stored check time is required alongside the address.
        assertNotNull(zAdresem.getEdoreczenia().getOstatniaWeryfikacja());

        // Nobody of that name at that address: the page says so.
        komunikaty.clear();
        // Only the surname changes, while PESEL and first name stay, so the miss comes from the
        // name alone.
        wyszukiwanie.getParametry().setNazwisko("Kowalska");
        wyszukiwanie.szukaj();
        assertEquals(List.of("Nie odnaleziono adresu e-Doręczeń dla podanych kryteriów."), KontekstFaces.tresci(komunikaty));

        // "Nowa wiadomość" opens the send page with the person and her type as its parameters convert them;
        // the message with an attachment goes from the office's mailbox to the person's, and the page returns to the list.
        Object typ;
        // Removed before StronaJsf sets up its own page, and set again with ustaw once the pages
        // are closed.
        KontekstFaces.usun();
        try (StronaJsf strona = new StronaJsf()) {
            javax.el.StandardELContext el = strona.el("eDoreczeniaWiadomosci", lista);
            // Evaluates the value of the page's typOsoby param against the list bean, registered
            // under its page name, so the send page gets the string the link would pass; the
            // redirect below expects DLUZNIK_GLOWA.
            typ = StronaJsf.WYRAZENIA.createValueExpression(el, new pl.ixranix.alimenty.StronaXhtml("jsf/edoreczenia/wyslaneWiadomosci.xhtml")
                    .element("param", "name", "typOsoby").getAttribute("value"), Object.class).getValue(el);
        }
        byte[] pismo = "treść pisma".getBytes(StandardCharsets.UTF_8);
        // Request parameters are given as name and value pairs: the person's id and the evaluated
        // type.
        try (StronaJsf strona = new StronaJsf("osoba", osoba.getId().toString(), "typOsoby", String.valueOf(typ))) {
            strona.faces.getViewRoot().setLocale(new java.util.Locale("pl"));
            WysylanieWiadomosciController wysylanie = StronaJsf.bean(WysylanieWiadomosciController.class, s -> { });
            wysylanie.getParametry().setTemat("Wezwanie");
            wysylanie.getParametry().setTresc("Proszę o kontakt z ośrodkiem.");
            wysylanie.przeslijPlik(new FileUploadEvent(mock(UIComponent.class), StronaJsf.plik("pismo.txt", "text/plain", pismo)));
            // Called between the upload and wyslij, so the assertions after it see only the send's
            // message and redirect.
            strona.wyczysc();
            wysylanie.wyslij();
            assertEquals(List.of("Wiadomość została wysłana"), strona.komunikaty());
            // The redirect carries the /alimenty context path and both list parameters, with the
            // type by enum name.
            assertEquals(List.of("/alimenty/jsf/edoreczenia/wyslaneWiadomosci.xhtml?osoba=" + osoba.getId() + "&typOsoby=DLUZNIK_GLOWA"), strona.przekierowania());
        }
        KontekstFaces.ustaw();
        List<Wiadomosc> zapisane = CDI.current().select(WiadomoscMapper.class).get().znajdzDlaOsoby(osoba);
        assertEquals(1, zapisane.size());
        Wiadomosc wiadomosc = zapisane.get(0);
        // Right after sending, the stored status is still in progress, and the sender is the
        // office's address from Skrzynka.
        assertEquals(Wiadomosc.Status.W_TRAKCIE_WYSYLANIA, wiadomosc.getStatus());
        assertEquals(Skrzynka.ADRES, wiadomosc.getNadawca().value());
        assertEquals("pismo.txt", wiadomosc.getZalaczniki().get(0).getNazwa());

        // The list, the status refreshed once delivered, the preview and the attachment.
        Thread.sleep(1100);
        // Only the person is set; the single message sent is the first entry of the list.
        WyslaneWiadomosciController wyslane = KontekstFaces.strona(WyslaneWiadomosciController.class, s -> s.setOsoba(osoba));
        wyslane.odswiezStatus(wyslane.getWiadomosci().get(0));
        assertEquals(Wiadomosc.Status.WYSLANA,
                CDI.current().select(WiadomoscMapper.class).get().znajdzPoId(wiadomosc.getIdWiadomosci()).getStatus());

        // The preview gets the Wiadomosc read from the mapper before the refresh.
        PodgladWiadomosciController podglad = KontekstFaces.strona(PodgladWiadomosciController.class, s -> s.setWiadomosc(wiadomosc));
        podglad.zaladuj();
        assertEquals("Wezwanie", podglad.getMessage().getSubject());
        podglad.pobierzZalacznik(podglad.getMessage().getAttachments().get(0));
        // The downloaded bytes, captured in KontekstFaces.WYSLANY_PLIK, must equal the uploaded
        // text exactly.
        assertArrayEquals(pismo, KontekstFaces.WYSLANY_PLIK.toByteArray());
    }
}
