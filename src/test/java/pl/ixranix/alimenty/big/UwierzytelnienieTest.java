/*
 * Tests the registry credential screens against the database, reading results back through the
 * CDI-selected BIGMapper. BIG credentials are saved per registry. The InfoMonitor password change
 * goes to the stub service started by SerwerUslug, and the stored password is updated only when
 * that service accepts it. The KIDT form checks an uploaded PKCS12 key store against the given
 * password before saving. Each test first logs in as admin and gets its actions from Program.akcja
 * with the action's path. The helpers kidt and zmiana return fully filled actions, so each case
 * varies only the field it is about.
 */
package pl.ixranix.alimenty.big;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.math.BigInteger;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.Date;

import javax.enterprise.inject.spi.CDI;

import net.sourceforge.stripes.action.FileBean;
import net.sourceforge.stripes.action.ForwardResolution;
import net.sourceforge.stripes.action.RedirectResolution;
import net.sourceforge.stripes.mock.MockHttpSession;
import net.sourceforge.stripes.mock.MockRoundtrip;
import net.sourceforge.stripes.validation.ValidationErrors;
import net.sourceforge.stripes.validation.LocalizableError;

import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter;
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;
import org.junit.jupiter.api.Test;

import pl.ixranix.alimenty.Program;
import pl.ixranix.alimenty.big.action.BIGUwierzytelnienieAction;
import pl.ixranix.alimenty.big.action.InfomonitorDaneUwierzytelnieniaAction;
import pl.ixranix.alimenty.big.action.InfomonitorZmianaHaslaAction;
import pl.ixranix.alimenty.big.action.KIDTDaneUwierzytelnieniaAction;
import pl.ixranix.alimenty.big.model.KIDTDaneDoUwierzytelnienia;
import pl.ixranix.alimenty.big.mapper.BIGMapper;
import pl.ixranix.alimenty.big.model.BIG;
import pl.ixranix.alimenty.big.model.BIGDaneDoUwierzytelnienia;
import pl.ixranix.alimenty.big.model.InfomonitorDaneDoUwierzytelnienia;
import zaslepki.SerwerUslug;

/** Credentials of the registries, the InfoMonitor password change, the KIDT key store. */
class UwierzytelnienieTest {

    @Test
    void daneDoUwierzytelnieniaBIGZapisaneRazNaRejestr() throws Exception {
        Program.zaloguj("admin", "admin123");
        // A real Stripes round trip to the form ends on the activation page. The rest of the test
        // therefore builds the action directly with Program.akcja and calls its methods itself.
        MockRoundtrip przezStripes = new MockRoundtrip(Program.kontekst(), BIGUwierzytelnienieAction.class,
                new MockHttpSession(Program.kontekst()));
        przezStripes.setParameter("big", "ERIF");
        przezStripes.execute();
        assertEquals("/alimenty/jsf/system/aktywacja.xhtml", przezStripes.getRedirectUrl());

        BIGMapper mapper = CDI.current().select(BIGMapper.class).get();
        // Saving twice for the same registry leaves only the second pair, "gmina"/"haslo2", in the
        // mapper. This shows that a save replaces the registry's entry instead of adding another.
        for (String haslo : new String[] {"haslo1", "haslo2"}) {
            BIGUwierzytelnienieAction akcja = Program.akcja(BIGUwierzytelnienieAction.class, "/BIGUwierzytelnienie.action");
            akcja.setBig(BIG.ERIF);
            akcja.setBigDaneDoUwierzytelnienia(new BIGDaneDoUwierzytelnienia("gmina", haslo));
            akcja.setPowtorzoneHaslo(haslo);
            ValidationErrors bledy = new ValidationErrors();
            // The repeated-password check is called directly and must report no errors before
            // zapisz. A RedirectResolution is the success result.
            akcja.sprawdzPowtorzoneHaslo(bledy);
            assertTrue(bledy.isEmpty());
            assertTrue(akcja.zapisz() instanceof RedirectResolution);
        }
        assertEquals(new BIGDaneDoUwierzytelnienia("gmina", "haslo2"), mapper.pobierzDaneDoUwierzytelnienia(BIG.ERIF));

        // No registry is set on this action, because the test only exercises the password
        // comparison. "haslo3" against "inne" must put an error under the field key
        // "powtorzoneHaslo".
        BIGUwierzytelnienieAction zle = Program.akcja(BIGUwierzytelnienieAction.class, "/BIGUwierzytelnienie.action");
        zle.setBigDaneDoUwierzytelnienia(new BIGDaneDoUwierzytelnienia("gmina", "haslo3"));
        zle.setPowtorzoneHaslo("inne");
        ValidationErrors bledy = new ValidationErrors();
        zle.sprawdzPowtorzoneHaslo(bledy);
        assertFalse(bledy.get("powtorzoneHaslo").isEmpty());
    }

    @Test
    void zmianaHaslaInfomonitoraPrzezUsluge() throws Exception {
        // Starts the stub services that the InfoMonitor password change calls.
        SerwerUslug.uruchom();
        Program.zaloguj("admin", "admin123");
        BIGMapper mapper = CDI.current().select(BIGMapper.class).get();
        // Gives "OP" plus at most five digits. For example, a nanoTime of 123456789 gives
        // 123456789 % 100000 = 56789, so the operator is "OP56789" and a repeated run most likely
        // uses a fresh operator in the stub.
        String operator = "OP" + System.nanoTime() % 100000;

        InfomonitorDaneUwierzytelnieniaAction dane = Program.akcja(InfomonitorDaneUwierzytelnieniaAction.class, "/InfomonitorDaneUwierzytelnienia.action");
        // Stores client unit KL1, a null second identifier, the operator and "Start1234". The
        // later password changes start from these stored credentials.
        dane.setInfomonitorDaneDoUwierzytelnienia(new InfomonitorDaneDoUwierzytelnienia("KL1", null, operator, "Start1234"));
        dane.setPowtorzoneHaslo("Start1234");
        dane.zapisz();
        assertEquals("KL1", mapper.pobierzDaneDoUwierzytelnieniaInfomonitor().getIdJedOrgKli());

        InfomonitorZmianaHaslaAction formularz = Program.akcja(InfomonitorZmianaHaslaAction.class, "/InfomonitorZmianaHasla.action");
        // Opening the form returns FORMULARZ_RESOLUTION and fills the operator id from the stored
        // credentials.
        assertEquals(InfomonitorZmianaHaslaAction.FORMULARZ_RESOLUTION, formularz.formularz());
        assertEquals(operator, formularz.getIdOperatora());

        // Too short a password: the service refuses and the stored password stays.
        InfomonitorZmianaHaslaAction krotkie = zmiana(operator, "Start1234", "Ab1");
        assertEquals(InfomonitorZmianaHaslaAction.FORMULARZ_RESOLUTION, krotkie.zmienHaslo());
        // The service's refusal reaches the page as a global LocalizableError, whose message key
        // is compared.
        assertEquals("infomonitor.haslo.HASLO_ZA_KROTKIE", ((LocalizableError) krotkie.getContext().getValidationErrors().get(ValidationErrors.GLOBAL_ERROR).get(0)).getMessageKey());
        assertEquals("Start1234", mapper.pobierzDaneDoUwierzytelnieniaInfomonitor().getHaslo());

        // A successful change redirects to the confirmation page and stores "Nowe5678".
        // getUrl(null) is passed a null locale.
        assertEquals("/jsp/big/uwierzytelnienie/infomonitorZmienioneHaslo.jsp",
                ((RedirectResolution) zmiana(operator, "Start1234", "Nowe5678").zmienHaslo()).getUrl(null));
        assertEquals("Nowe5678", mapper.pobierzDaneDoUwierzytelnieniaInfomonitor().getHaslo());

        // The old password no longer opens the operator's account.
        InfomonitorZmianaHaslaAction stare = zmiana(operator, "Start1234", "Inne9012");
        // Unlike the short-password case, this refusal comes back as a ForwardResolution. Its
        // global error carries the unknown user or password key.
        assertTrue(stare.zmienHaslo() instanceof ForwardResolution);
        assertEquals("infomonitor.haslo.NIEZNANY_UZYTKOWNIK_HASLO", ((LocalizableError) stare.getContext().getValidationErrors().get(ValidationErrors.GLOBAL_ERROR).get(0)).getMessageKey());
    }

    @Test
    void daneDoUwierzytelnieniaKIDTZeSkladnicaKluczy() throws Exception {
        Program.zaloguj("admin", "admin123");
        // Builds a real key store on disk: an RSA 2048 key pair with a self-signed certificate.
        // The subject and issuer are both CN=OPS, the serial is 1, and the validity runs from now
        // for 86_400_000 ms, which is 24 hours.
        File skladnica = File.createTempFile("kidt", ".p12");
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        KeyPair klucze = generator.generateKeyPair();
        X500Name podmiot = new X500Name("CN=OPS");
        X509Certificate certyfikat = new JcaX509CertificateConverter().getCertificate(new JcaX509v3CertificateBuilder(podmiot, BigInteger.ONE,
                new Date(), new Date(System.currentTimeMillis() + 86_400_000L), podmiot, klucze.getPublic())
                .build(new JcaContentSignerBuilder("SHA256withRSA").build(klucze.getPrivate())));
        KeyStore ks = KeyStore.getInstance("PKCS12");
        // load(null, null) initialises an empty PKCS12 store, which must happen before any entry
        // is set.
        ks.load(null, null);
        // The key entry and the whole store both use the password "sklad1", so one password opens
        // both.
        ks.setKeyEntry("kidt", klucze.getPrivate(), "sklad1".toCharArray(), new Certificate[] {certyfikat});
        try (FileOutputStream out = new FileOutputStream(skladnica)) {
            ks.store(out, "sklad1".toCharArray());
        }

        // A key store the given password does not open is refused.
        KIDTDaneUwierzytelnieniaAction zle = kidt("sklad2", skladnica);
        ValidationErrors bledy = new ValidationErrors();
        // Both validations write into the same error set. With "sklad2" the first global error
        // must be the key-store error.
        zle.waliduj(bledy);
        zle.walidujSkladniceKluczy(bledy);
        assertEquals("kidt.bladSkladnicyKluczy", ((LocalizableError) bledy.get(ValidationErrors.GLOBAL_ERROR).get(0)).getMessageKey());

        KIDTDaneUwierzytelnieniaAction dobrze = kidt("sklad1", skladnica);
        bledy = new ValidationErrors();
        dobrze.waliduj(bledy);
        dobrze.walidujSkladniceKluczy(bledy);
        assertTrue(bledy.isEmpty(), bledy.toString());
        // After a clean validation, the save redirects and persists the store password "sklad1".
        // The action then reports that a certificate file is present.
        assertTrue(dobrze.zapisz() instanceof RedirectResolution);
        assertEquals("sklad1", CDI.current().select(BIGMapper.class).get().pobierzDaneDoUwierzytelnieniaKIDT().getHasloDoSkladnicyKluczy());
        assertTrue(dobrze.isPlikZCertyfikatem());
    }

    /**
     * Builds a KIDT action whose login password and store password both match their repeated
     * fields, so the store password alone decides the outcome. Each call uploads a fresh temporary
     * copy of the store, so the original file stays as written whatever the action does with its
     * upload.
     */
    private static KIDTDaneUwierzytelnieniaAction kidt(String hasloSkladnicy, File skladnica) throws Exception {
        KIDTDaneUwierzytelnieniaAction akcja = Program.akcja(KIDTDaneUwierzytelnieniaAction.class, "/KIDTDaneUwierzytelnienia.action");
        KIDTDaneDoUwierzytelnienia dane = new KIDTDaneDoUwierzytelnienia();
        dane.setLogin("ops");
        dane.setHaslo("haslo");
        dane.setHasloDoSkladnicyKluczy(hasloSkladnicy);
        akcja.setKidtDaneDoUwierzytelnienia(dane);
        akcja.setPowtorzoneHaslo("haslo");
        akcja.setPowtorzoneHasloSkladnicyKluczy(hasloSkladnicy);
        Path kopia = Files.createTempFile("kidt", ".p12");
        Files.copy(skladnica.toPath(), kopia, StandardCopyOption.REPLACE_EXISTING);
        akcja.setFileBean(new FileBean(kopia.toFile(), "application/x-pkcs12", "kidt.p12"));
        return akcja;
    }

    /**
     * Sets the repeated password equal to the new one, so the confirmation check never causes a
     * refusal; only the service's answer does.
     */
    private static InfomonitorZmianaHaslaAction zmiana(String operator, String stare, String nowe) throws Exception {
        InfomonitorZmianaHaslaAction akcja = Program.akcja(InfomonitorZmianaHaslaAction.class, "/InfomonitorZmianaHasla.action");
        akcja.setIdOperatora(operator);
        akcja.setStareHaslo(stare);
        akcja.setNoweHaslo(nowe);
        akcja.setPowtorzoneHaslo(nowe);
        return akcja;
    }
}
