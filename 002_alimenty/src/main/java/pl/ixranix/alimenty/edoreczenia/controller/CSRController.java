/*
 * Request-scoped backing bean for the form that generates a certificate signing request. On
 * creation it pre-fills the four X.500 fields from the logged-in user's organisation data and
 * records whether a CSR already exists. generujCSR builds X500Atrybuty from the fields as edited,
 * has Certyfikat produce the request, then redirects to the configuration page. Any failure keeps
 * the user on the form with a global error.
 */
package pl.ixranix.alimenty.edoreczenia.controller;

import com.google.common.base.Strings;

import javax.annotation.PostConstruct;
import javax.enterprise.inject.Model;
import javax.inject.Inject;
import javax.inject.Named;
import javax.validation.constraints.NotEmpty;

import lombok.Getter;
import lombok.Setter;
import lombok.extern.log4j.Log4j2;

import org.omnifaces.util.Faces;

import pl.ixranix.alimenty.edoreczenia.Certyfikat;
import pl.ixranix.alimenty.generic.integracja.cdi.DaneUzytkownikaProducer;
import pl.ixranix.alimenty.model.DaneUzytkownika;
import pl.ixranix.alimenty.utils.jsf.Messages;
import pl.ixranix.integracja.edoreczenia.X500Atrybuty;

@Model
@Named("csrController")
@Log4j2
public class CSRController {

    @Inject
    private Certyfikat certyfikat;
    @Inject
    private Messages messages;
    /**
     * Organisation data used only as defaults for the form fields in init.
     */
    @Inject
    @DaneUzytkownikaProducer.DaneOPS
    private DaneUzytkownika daneUzytkownika;

    @Getter
    @Setter
    @NotEmpty
    private String wojewodztwo;

    @Getter
    @Setter
    @NotEmpty
    private String miejscowosc;

    @Getter
    @Setter
    @NotEmpty
    private String organizacja;

    @Getter
    @Setter
    @NotEmpty
    private String domena;

    @Getter
    private boolean wygenerowanoCSR;

    @PostConstruct
    public void init() {
        // init assumes the user data has a province set.
        wojewodztwo = daneUzytkownika.getWojewodztwo().getNazwa();
        miejscowosc = daneUzytkownika.getMiejscowosc();
        organizacja = daneUzytkownika.getNazwa();
        domena = Strings.nullToEmpty(daneUzytkownika.getEmail()).toUpperCase();
        wygenerowanoCSR = certyfikat.wygenerowanoCSR();
    }

    public void generujCSR() {
        try {
            X500Atrybuty atrybuty = new X500Atrybuty(wojewodztwo, miejscowosc, organizacja, domena);
            certyfikat.generujCSR(atrybuty);
            // A flash message is needed because the redirect that follows starts a new request.
            messages.addFlashGlobalInfo("Żądanie certyfikatu zostało poprawnie wygenerowane!");
            Faces.redirect("jsf/edoreczenia/konfiguracja.xhtml");
        } catch (Exception e) {
            // The catch also covers a failing redirect, so a CSR that was already generated can
            // still be reported as an error.
            log.error(e, e);
            messages.addGlobalError("Wystąpił błąd przy generowaniu CSR: {0}", e.getMessage());
        }
    }
}
