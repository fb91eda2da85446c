/*
 * Backs the JSF page for this system's Empatia setup. When the view is created it loads the stored
 * Empatia record, or a blank one if none exists, together with the district list for selection.
 * Registration, update and certificate renewal each pass the same edited record to EmpatiaService.
 * On success each one queues a flash message and redirects to the configuration page, so the
 * message survives the redirect. On any exception they show the exception text and return null to
 * stay on the page.
 */
package pl.ixranix.alimenty.empatia;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import javax.annotation.PostConstruct;
import javax.inject.Inject;
import javax.inject.Named;

import lombok.Getter;
import lombok.Setter;

import org.omnifaces.cdi.ViewScoped;
import org.omnifaces.util.Messages;

import pl.ixranix.alimenty.dao.SlowoDAO;
import pl.ixranix.alimenty.empatia.mapper.EmpatiaMapper;
import pl.ixranix.alimenty.empatia.model.Empatia;
import pl.ixranix.alimenty.empatia.service.EmpatiaService;

@Named
@ViewScoped
public class EmpatiaController implements Serializable {

    private static final long serialVersionUID = 1L;

    @Inject
    private EmpatiaMapper empatiaMapper;
    @Inject
    private EmpatiaService empatiaService;
    @Inject
    private SlowoDAO slowoDAO;

    @Getter
    @Setter
    private Empatia empatia;
    @Getter
    private List<Map<String, String>> powiaty;

    @PostConstruct
    public void init() {
        // A null result means nothing is stored yet. The fresh Empatia gives the form bindings an
        // object to write into instead of null.
        this.empatia = empatiaMapper.pobierz();
        if (this.empatia == null) {
            this.empatia = new Empatia();
        }
        this.powiaty = slowoDAO.pobierzWszystkiePowiaty();
    }

    public String zarejestruj() {
        try {
            empatiaService.zarejestruj(empatia);
            // Registration alone does not yield a certificate, so the message sends the user on to
            // odnowCertyfikat as the next step.
            Messages.addFlashGlobalInfo("System został poprawnie zarejestrowany w Empatii! Proszę wcisnąć przycisk 'Odnów certyfikat' aby uzyskać certyfikat");
            return "/jsf/empatia/konfiguracja.xhtml?faces-redirect=true";
        } catch (Exception e) {
            Messages.addGlobalError(e.getMessage());
            // Returning null keeps the current view and its view-scoped state, so the values the
            // user entered stay in the form for correction.
            return null;
        }
    }

    public String aktualizuj() {
        try {
            empatiaService.aktualizuj(empatia);
            Messages.addFlashGlobalInfo("Dane systemu zostały poprawnie zaktualizowane");
            return "/jsf/empatia/konfiguracja.xhtml?faces-redirect=true";
        } catch (Exception e) {
            Messages.addGlobalError(e.getMessage());
            return null;
        }
    }

    public String odnowCertyfikat() {
        try {
            empatiaService.odnowCertyfikat(empatia);
            Messages.addFlashGlobalInfo("Certyfikat został poprawnie uzyskany/odnowniony");
            return "/jsf/empatia/konfiguracja.xhtml?faces-redirect=true";
        } catch (Exception e) {
            Messages.addGlobalError(e.getMessage());
            return null;
        }
    }

    public String zapiszKodPowiatu() {
        // Unlike the other actions, this writes through the mapper directly and has no try/catch,
        // so a failure here propagates instead of becoming a page message.
        empatiaMapper.aktualizuj(empatia);
        Messages.addFlashGlobalInfo("Kod powiatu do usługi AC został zaktualizowany");
        return "/jsf/empatia/konfiguracja.xhtml?faces-redirect=true";
    }
}
