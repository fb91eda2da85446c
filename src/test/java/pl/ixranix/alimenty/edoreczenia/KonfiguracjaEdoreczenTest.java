/*
 * Drives the e-delivery setup from the configuration page through to an accepted certificate. A
 * CSR is generated through CSRController, and the configuration page then reports it and saves a
 * system name and address, which are read back through KonfiguracjaMapper. The stored request is
 * parsed back, and two certificates are built for its subject. One carries a freshly generated
 * public key, and the upload handler must refuse it. The other carries the request's own key, and
 * it must be accepted, judged valid and yield the saved address as client identifier. The message
 * list is cleared before each upload, so only that upload's messages are checked.
 */
package pl.ixranix.alimenty.edoreczenia;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.mockito.Mockito.mock;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.List;

import javax.enterprise.inject.spi.CDI;
import javax.faces.application.FacesMessage;

import org.bouncycastle.pkcs.PKCS10CertificationRequest;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import javax.faces.component.UIComponent;

import org.primefaces.event.FileUploadEvent;

import pl.ixranix.alimenty.Program;
import pl.ixranix.alimenty.StronaJsf;
import pl.ixranix.alimenty.big.Dane;
import pl.ixranix.alimenty.big.KontekstFaces;
import pl.ixranix.alimenty.edoreczenia.controller.CSRController;
import pl.ixranix.alimenty.edoreczenia.controller.KonfiguracjaController;
import pl.ixranix.alimenty.edoreczenia.mapper.KonfiguracjaMapper;
import pl.ixranix.integracja.edoreczenia.AdresDoEdoreczen;

/** The office's e-delivery mailbox, its certificate request and certificate. */
class KonfiguracjaEdoreczenTest {

    /**
     * Runs after every test, undoing the KontekstFaces.ustaw call made inside it.
     */
    @AfterEach
    void poTescie() {
        KontekstFaces.usun();
    }

    @Test
    void skrzynkaZadanieCertyfikatuICertyfikat() throws Exception {
        Program.zaloguj("admin", "admin123");
        // Controllers' messages land in this list, as the assertions read it through tresci.
        List<FacesMessage> komunikaty = KontekstFaces.ustaw();
        // The request is made out for the office's province.
        Dane.sql("UPDATE dane_uzytkownika SET wojewodztwo = '14' WHERE wojewodztwo IS NULL");

        CSRController csr = Program.utworz(CSRController.class);
        csr.setWojewodztwo("mazowieckie");
        csr.setMiejscowosc("Warszawa");
        csr.setOrganizacja("Ośrodek Pomocy Społecznej");
        csr.setDomena("OPS.EXAMPLE.PL");
        // Exactly one message is expected, the success text, since the check compares whole lists.
        csr.generujCSR();
        assertEquals(List.of("Żądanie certyfikatu zostało poprawnie wygenerowane!"), KontekstFaces.tresci(komunikaty));

        // Created only after the request exists, so the next assertion expects it to report one.
        KonfiguracjaController strona = Program.utworz(KonfiguracjaController.class);
        assertTrue(strona.isWygenerowanoCSR());
        // With a CSR stored, the page's CSR button opens the form again (sprawdzCSR does nothing then).
        assertTrue(java.util.regex.Pattern.compile("<p:button[^>]*outcome=\"/jsf/edoreczenia/csr\"[^>]*rendered=\"#\\{konfiguracjaController.wygenerowanoCSR\\}\"")
                .matcher(pl.ixranix.alimenty.Strony.tekst("jsf/edoreczenia/konfiguracja.xhtml")).find());
        // This address must come back from pobierzIdentyfikatorKlienta at the end, which ties the
        // accepted certificate to this configuration.
        strona.getKonfiguracja().setNazwaSystemu("FA");
        strona.getKonfiguracja().setAdres(AdresDoEdoreczen.valueOf("AE:PL-12345-67890-ABCDE-12"));
        strona.zapisz();
        assertEquals("AE:PL-12345-67890-ABCDE-12",
                CDI.current().select(KonfiguracjaMapper.class).get().wczytaj().getAdres().value());

        // A certificate issued for the request's key is taken; one for another key is refused.
        Certyfikat certyfikat = CDI.current().select(Certyfikat.class).get();
        // Parses the file the Certyfikat bean wrote, so both certificates below use exactly the
        // stored subject and key.
        PKCS10CertificationRequest zadanie = Skrzynka.zadanie(certyfikat);
        assertTrue(zadanie.getSubject().toString().contains("CN=OPS.EXAMPLE.PL"));
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        KeyPair wystawca = generator.generateKeyPair();
        // Keeps the request's subject and issuer but uses a public key from a second fresh pair,
        // so only the key differs from the accepted certificate.
        byte[] obcy = Skrzynka.wystaw(zadanie.getSubject(), generator.generateKeyPair().getPublic().getEncoded(), wystawca);
        // Cleared so the refusal is the message at index 0.
        komunikaty.clear();
        strona.obsluzWczytanieCertyfikatu(new FileUploadEvent(mock(UIComponent.class), StronaJsf.plik(null, null, obcy)));
        assertTrue(komunikaty.get(0).getSummary().startsWith("Błąd: Certyfikat nie został wystawiony"));

        komunikaty.clear();
        // Same subject and issuer as before, but the public key comes from the request itself, so
        // this upload must be taken.
        strona.obsluzWczytanieCertyfikatu(new FileUploadEvent(mock(UIComponent.class),
                StronaJsf.plik(null, null, Skrzynka.wystaw(zadanie.getSubject(), zadanie.getSubjectPublicKeyInfo().getEncoded(), wystawca))));
        assertEquals(List.of("Certyfikat został poprawnie wczytany"), KontekstFaces.tresci(komunikaty));
        assertNotNull(strona.getX509Certificate());
        assertTrue(strona.isWazny());
        assertEquals("AE:PL-12345-67890-ABCDE-12", certyfikat.pobierzIdentyfikatorKlienta());
    }
}
