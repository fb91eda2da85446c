/*
 * Backs a view-scoped page for a debtor's DluznikZwrot of type ZINNEJGMINY. Unlike the other
 * record pages, it has no validator or service: zapisz checks one amount itself and calls the
 * mapper directly, inserting or updating depending on whether the record has an id. init only
 * resolves the record and person from the view parameters, and no creditor list is loaded. Saving
 * and deleting both redirect with a flash message to the debtor's debt page.
 */
package pl.ixranix.alimenty.dluznik.zwrot;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;

import javax.annotation.PostConstruct;
import javax.inject.Inject;
import javax.inject.Named;

import lombok.Getter;
import lombok.Setter;

import org.omnifaces.cdi.Param;
import org.omnifaces.cdi.ViewScoped;
import org.omnifaces.util.Messages;

import pl.ixranix.alimenty.dao.OsobaDAO;
import pl.ixranix.alimenty.generic.integracja.cdi.DaneUzytkownikaProducer;
import pl.ixranix.alimenty.mapper.DluznikZwrotMapper;
import pl.ixranix.alimenty.model.DaneUzytkownika;
import pl.ixranix.alimenty.model.DluznikZwrot;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.enums.TypZwrotuDluznika;

@Named
@ViewScoped
public class ZwrotZInnejGminyController implements Serializable {
    private static final long serialVersionUID = 1L;

    @Inject
    private OsobaDAO osobaDAO;
    @Inject
    private DluznikZwrotMapper dluznikZwrotDAO;

    @Inject
    @DaneUzytkownikaProducer.DaneOPS
    @Getter
    private DaneUzytkownika daneUzytkownika;

    /**
     * Replaced in init by the record's debtor whenever zwrot is passed in.
     */
    @Inject
    @Param
    @Getter
    @Setter
    private Osoba osoba;

    @Inject
    @Getter
    @Setter
    @Param
    private DluznikZwrot zwrot;

    @PostConstruct
    public void init() {
        if (zwrot == null) {
            zwrot = nowyZwrot();
        } else {
            osoba = osobaDAO.znajdzPoId(zwrot.getIdDluznika());
        }
    }

    public String zapisz() {
        // Only zero and negative amounts are rejected here, and the check is on kwotaGminaDluznik
        // rather than kwota; null return keeps the form on screen.
        if (zwrot.getKwotaGminaDluznik() <= 0.0) {
            Messages.addGlobalError("Kwota wpłaty nie może być tak niska");
            return null;
        }
        // A record without an id has not been stored yet.
        if (zwrot.getId() == null) {
            dluznikZwrotDAO.wstaw(zwrot);
        } else {
            dluznikZwrotDAO.aktualizuj(zwrot);
        }
        Messages.addFlashGlobalInfo("Zwrot z innej gminy został zapisany");
        return "/jsf/dluznik/dlug/dlugDluznika.xhtml?faces-redirect=true&amp;osoba=" + osoba.getId();
    }

    public String usun() {
        // Deletes by id alone; the redirect still needs the debtor id from the in-memory record.
        dluznikZwrotDAO.kasuj(zwrot.getId());
        Messages.addFlashGlobalInfo("Zwrot z innej gminy został skasowany");
        return "/jsf/dluznik/dlug/dlugDluznika.xhtml?faces-redirect=true&amp;osoba=" + zwrot.getIdDluznika();
    }

    /**
     * Halves kwota at two decimals with HALF_UP, e.g. 0.05 gives 0.025, which becomes 0.03 for
     * both shares.
     */
    public void podpowiedzKwoty() {
        if (zwrot.getKwota() != null) {
            BigDecimal kwota50Procent =
                    BigDecimal.valueOf(zwrot.getKwota()).divide(BigDecimal.valueOf(2), 2, RoundingMode.HALF_UP);
            zwrot.setKwotaGminaWierzyciel(kwota50Procent.doubleValue());
            zwrot.setKwotaBudzet(kwota50Procent.doubleValue());
        } else {
            zwrot.setKwotaGminaWierzyciel(null);
            zwrot.setKwotaBudzet(null);
        }
    }

    private DluznikZwrot nowyZwrot() {
        DluznikZwrot zwrot = new DluznikZwrot();
        zwrot.setIdDluznika(osoba.getId());
        // Starting kwota at 0.0 rather than null makes podpowiedzKwoty give 0.0 shares instead of
        // clearing them.
        zwrot.setKwota(0.0);
        zwrot.setTypZwrotu(TypZwrotuDluznika.ZINNEJGMINY);
        return zwrot;
    }
}
