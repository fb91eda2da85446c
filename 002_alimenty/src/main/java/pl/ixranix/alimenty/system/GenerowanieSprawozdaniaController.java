/*
 * Prepares a report form and hands it to GeneratorSprawozdanUtil. On construction the form is
 * prefilled with the logged-in employee's name and contact data and with the previous calendar
 * quarter. generuj first checks the unit data (teryt code, phone and fax format) and only
 * continues when no message is queued. It then generates the report and redirects to
 * Sprawozdanie.action with the returned file name and the year. Failures are logged and shown
 * using the message of the root cause.
 */
package pl.ixranix.alimenty.system;

import com.google.common.base.Strings;
import com.google.common.base.Throwables;

import java.io.Serializable;
import java.util.Map;

import javax.annotation.PostConstruct;
import javax.faces.context.FacesContext;
import javax.inject.Inject;
import javax.inject.Named;

import lombok.Getter;
import lombok.Setter;
import lombok.extern.log4j.Log4j2;

import org.omnifaces.cdi.ViewScoped;
import org.omnifaces.util.Faces;
import org.omnifaces.util.Messages;
import org.threeten.extra.YearQuarter;

import pl.ixranix.alimenty.action.sprawozdanie.DaneDoSprawozdania;
import pl.ixranix.alimenty.action.sprawozdanie.GeneratorSprawozdanUtil;
import pl.ixranix.alimenty.generic.integracja.cdi.DaneUzytkownikaProducer;
import pl.ixranix.alimenty.generic.integracja.cdi.SecurityProducer;
import pl.ixranix.alimenty.model.DaneUzytkownika;
import pl.ixranix.alimenty.model.Pracownik;

@Named
@ViewScoped
@Log4j2
public class GenerowanieSprawozdaniaController implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Optional leading plus, then one or more parentheses, digits, whitespace, hyphens or commas;
     * matches() needs the whole string to fit, so "+48 (12) 345-67-89" passes and "12a" fails.
     */
    private static final String TELEFON_FAKS = "\\+{0,1}[)(\\d\\s\\-,]+";

    @Inject
    private GeneratorSprawozdanUtil generatorSprawozdanUtil;

    @Inject
    @DaneUzytkownikaProducer.DaneOPS
    private DaneUzytkownika daneUzytkownika;

    @Inject
    @SecurityProducer.Zalogowany
    private Pracownik pracownik;

    @Getter
    @Setter
    private DaneDoSprawozdania daneDoSprawozdania;

    @PostConstruct
    public void init() {
        daneDoSprawozdania();
    }

    public void generuj() {
        waliduj();
        // Any message queued in this request, not only those from waliduj, stops generation.
        if (!Messages.isEmpty()) {
            return;
        }
        try {
            Map<String, Object> wygenerowaneDane = generatorSprawozdanUtil.utworzSprawozdanie(daneDoSprawozdania);
            // Faces.redirect fills the two %s placeholders with the generated file name (map key
            // "filename") and the year; prefixing the context path keeps the URL valid wherever
            // the application is deployed.
            Faces.redirect(requestPath() + "/Sprawozdanie.action?filename=%s&rok=%s", wygenerowaneDane.get("filename"), daneDoSprawozdania.getRok().toString());
        } catch(Exception e) {
            log.error(e, e);
            Messages.addGlobalError("Wystąpił błąd przy generowaniu sprawozdania: " + Throwables.getRootCause(e).getMessage());
        }
    }

    private void daneDoSprawozdania() {
        // In the first quarter of year N this yields quarter 4 of year N-1, so the year is taken
        // from the quarter and not from today.
        YearQuarter poprzedniKwartal = YearQuarter.now().minusQuarters(1);

        daneDoSprawozdania = new DaneDoSprawozdania();
        daneDoSprawozdania.setNazwisko(pracownik.getNazwisko());
        daneDoSprawozdania.setImie(pracownik.getImie());
        daneDoSprawozdania.setTelefon(pracownik.getTelefon());
        daneDoSprawozdania.setEmail(pracownik.getEmail());
        daneDoSprawozdania.setKwartal(poprzedniKwartal.getQuarterValue());
        daneDoSprawozdania.setRok(poprzedniKwartal.getYear());
    }

    private void waliduj() {
        // All three checks run without stopping early, so every problem is reported at once.
        if (Strings.isNullOrEmpty(daneUzytkownika.getTerytGminy())) {
            Messages.addGlobalError("Proszę uzupełnić kod teryt gminy! Menu: System - Ustawienia - Zakładka: Dane jednostki - Pole: Kod teryt");
        }
        if (!czyPoprawnyTelefonFaks(daneUzytkownika.getTelefon())) {
            Messages.addGlobalError("Numeru telefonu w danych użytkownika jest w błędnym formacie");
        }
        if (!czyPoprawnyTelefonFaks(daneUzytkownika.getFaks())) {
            Messages.addGlobalError("Numeru faks w danych użytkownika jest w błędnym formacie");
        }
    }

    private boolean czyPoprawnyTelefonFaks(String numer) {
        // A null or empty number counts as valid; only a filled-in number has to match
        // TELEFON_FAKS.
        return Strings.isNullOrEmpty(numer) || numer.matches(TELEFON_FAKS);
    }

    private String requestPath() {
        return FacesContext.getCurrentInstance().getExternalContext().getRequestContextPath();
    }

}
