/*
 * Request-scoped bean for generating the central file. Each request starts from a DaneDoZbioru
 * prefilled with the logged-in employee's name and phone and the current year, and the form's
 * values and the debug flag are applied over it. generuj checks phone and fax numbers, then either
 * sends the service's raw XML back or has the service write the file into the central-file
 * directory and redirects to the list. Failures become page messages or a request flag.
 */
package pl.ixranix.alimenty.zbior;

import com.google.common.base.Strings;
import com.google.common.base.Throwables;

import java.io.ByteArrayOutputStream;
import java.io.Serializable;
import java.time.Year;
import java.util.List;

import javax.annotation.PostConstruct;
import javax.enterprise.inject.Model;
import javax.inject.Inject;

import lombok.Getter;
import lombok.Setter;
import lombok.extern.log4j.Log4j2;

import org.apache.xml.security.encryption.XMLEncryptionException;
import org.omnifaces.util.Faces;
import org.omnifaces.util.Messages;

import pl.ixranix.alimenty.generic.integracja.cdi.DaneUzytkownikaProducer;
import pl.ixranix.alimenty.generic.integracja.cdi.SecurityProducer;
import pl.ixranix.alimenty.model.DaneUzytkownika;
import pl.ixranix.alimenty.model.Pracownik;
import pl.ixranix.alimenty.utils.BladLogikiBiznesowej;
import pl.ixranix.alimenty.utils.FileUtils;
import pl.ixranix.alimenty.utils.Komunikat;
import pl.ixranix.alimenty.utils.MessageErrorUtil;
import pl.ixranix.alimenty.utils.ValidationErrorUtil;
import pl.ixranix.alimenty.zbior.model.DaneDoZbioru;
import pl.ixranix.alimenty.zbior.service.GeneratorZbioruCentralnegoService;

@Log4j2
@Model
public class GenerowanieZbioruCentralnegoController implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * An optional leading plus, then one or more digits, spaces, parentheses, hyphens or commas.
     * matches() needs the whole string to fit, so "+48 (12) 345-67" passes and "12 ext 5" fails.
     */
    private static final String TELEFON_FAKS = "\\+{0,1}[\\)\\(\\d\\s\\-,]+";

    @Inject
    private GeneratorZbioruCentralnegoService generatorZbioruCentralnegoService;
    @Inject
    private FileUtils fileUtils;
    @Inject
    @DaneUzytkownikaProducer.DaneOPS
    private DaneUzytkownika daneUzytkownika;
    @Inject
    @SecurityProducer.Zalogowany
    private Pracownik pracownik;

    @Getter
    @Setter
    private boolean debug;

    @Getter
    @Setter
    private DaneDoZbioru daneDoZbioru;

    @PostConstruct
    public void init() {
        daneDoZbioru();
    }

    public void generuj() {
        // Adds error messages. Generation below does not run when a check fails. The page queues
        // no message before this action runs (a conversion or validation error stops the request
        // before it), so any message here comes from waliduj.
        waliduj();
        if (!Messages.isEmpty()) {
            return;
        }
        try {
            // In debug mode the output goes back as an attachment named zbiorDEBUG.xml, and
            // nothing is stored and no redirect happens.
            if (debug) {
                ByteArrayOutputStream zbior = generatorZbioruCentralnegoService.generujZbiorBezWalidacjiISzyfrowania(daneDoZbioru);
                Faces.sendFile(zbior.toByteArray(), "zbiorDEBUG.xml", true);
            } else {
                generatorZbioruCentralnegoService.generujZbior(daneDoZbioru, fileUtils.katalogZbiorowCentralnych().toFile());
                // A flash message, so it still shows after the redirect below.
                Messages.addFlashGlobalInfo("Zbiór centralny został pomyślnie wygenerowany");
                Faces.redirect("jsf/system/sprawozdania/listaZbiorowCentralnych.xhtml?faces-redirect=true");
            }
        } catch (XMLEncryptionException e) {
            // Only flags the request for the page; no message is added.
            Faces.getRequestMap().put("brakBibilioteki", true);
        } catch (BladLogikiBiznesowej blb) {
            ValidationErrorUtil.dodajBledy(blb);
        } catch (Exception e) {
            // Messages the service collected are shown instead of the exception; without them the
            // error is logged and the root cause's message is displayed.
            List<Komunikat> komunikaty = generatorZbioruCentralnegoService.getKomunikaty();
            if (komunikaty.isEmpty()) {
                log.error(e, e);
                Messages.addGlobalError("Wystąpił błąd przy generowaniu zbioru centralnego: " + Throwables.getRootCause(e).getMessage());
            } else {
                MessageErrorUtil.konwertuj(komunikaty).forEach(Messages::addGlobal);
            }
        }
    }

    private void daneDoZbioru() {
        daneDoZbioru = new DaneDoZbioru();
        daneDoZbioru.setNazwisko(pracownik.getNazwisko());
        daneDoZbioru.setImie(pracownik.getImie());
        daneDoZbioru.setTelefon(pracownik.getTelefon());
        // The year comes from the system clock in the default time zone.
        int rok = Year.now().getValue();
        daneDoZbioru.setRok(rok);
    }

    /**
     * Each failed check adds its own global error, so there can be up to three, and any one of
     * them stops generuj.
     */
    private void waliduj() {
        if (!czyPoprawnyTelefonFaks(daneUzytkownika.getTelefon())) {
            Messages.addGlobalError("Numeru telefonu w danych użytkownika nie jest uzupełniony lub jest w błędnym formacie");
        }
        if (!czyPoprawnyTelefonFaks(daneUzytkownika.getFaks())) {
            Messages.addGlobalError("Numeru faks w danych użytkownika nie jest uzupełniony lub jest w błędnym formacie");
        }
        if (!czyPoprawnyTelefonFaks(daneDoZbioru.getTelefon())) {
            Messages.addGlobalError("Numeru telefonu jest w błędnym formacie");
        }
    }
    
    /**
     * Null or empty passes; only filled numbers are matched against TELEFON_FAKS.
     */
    private boolean czyPoprawnyTelefonFaks(String numer) {
        return Strings.isNullOrEmpty(numer) || numer.matches(TELEFON_FAKS);
    }
}
