/*
 * Backs a view-scoped page for creating, editing and deleting one debtor's DluznikZwrot of type
 * WPLATA_ZALICZKA. The record and the person arrive as view parameters, and init fills in
 * whichever one is missing, then loads the debtor's active creditors for the page to choose from.
 * zapisz runs the validator before the service save and turns any failure into page messages,
 * while usun deletes without either step. Both end with a flash message and a redirect to the
 * debtor's debt page. podpowiedzKwoty prefills the two share fields from the total.
 */
package pl.ixranix.alimenty.dluznik.zwrot;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

import javax.annotation.PostConstruct;
import javax.inject.Inject;
import javax.inject.Named;

import lombok.Getter;
import lombok.Setter;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.omnifaces.cdi.Param;
import org.omnifaces.cdi.ViewScoped;
import org.omnifaces.util.Messages;

import pl.ixranix.alimenty.dao.OsobaDAO;
import pl.ixranix.alimenty.dluznik.zwrot.service.WalidatorZwrotuNaZaliczke;
import pl.ixranix.alimenty.dluznik.zwrot.service.ZwrotNaZaliczkeService;
import pl.ixranix.alimenty.generic.integracja.cdi.DaneUzytkownikaProducer;
import pl.ixranix.alimenty.model.DaneUzytkownika;
import pl.ixranix.alimenty.model.DluznikZwrot;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.enums.TypZwrotuDluznika;
import pl.ixranix.alimenty.utils.BladLogikiBiznesowej;
import pl.ixranix.alimenty.utils.MessageErrorUtil;

@Named
@ViewScoped
public class ZwrotNaZaliczkeController implements Serializable {
    private static final Logger log = LogManager.getLogger(ZwrotNaZaliczkeController.class);
    private static final long serialVersionUID = 1L;

    @Inject
    private OsobaDAO osobaDAO;
    @Inject
    private ZwrotNaZaliczkeService zwrotNaZaliczkeService;
    @Inject
    private WalidatorZwrotuNaZaliczke walidatorZwrotuNaZaliczke;

    @Inject
    @DaneUzytkownikaProducer.DaneOPS
    @Getter
    private DaneUzytkownika daneUzytkownika;

    /**
     * View parameter for the debtor; when zwrot is also given, init replaces it with the person
     * loaded by the record's debtor id, so the record decides whose page this is.
     */
    @Inject
    @Param
    @Getter
    @Setter
    private Osoba osoba;

    /**
     * View parameter; null means a new record is being entered.
     */
    @Inject
    @Getter
    @Setter
    @Param
    private DluznikZwrot zwrot;

    /**
     * Filled once in init with only the debtor's active creditors.
     */
    @Getter
    private List<Osoba> wierzycieleDluznika;

    /**
     * Requires at least one parameter: with no zwrot, nowyZwrot reads the id from osoba.
     */
    @PostConstruct
    public void init() {
        if (zwrot == null) {
            zwrot = nowyZwrot();
        } else {
            osoba = osobaDAO.znajdzPoId(zwrot.getIdDluznika());
        }
        wierzycieleDluznika = osobaDAO.listaWierzycieliDluznikaTylkoAktywni(osoba.getId());
        // Preselects the creditor only for an unsaved record with exactly one active creditor;
        // stored records keep their creditor, and zero or several creditors leave the choice to
        // the user.
        if (zwrot.getId() == null && wierzycieleDluznika.size() == 1) {
            zwrot.setIdWierzyciela(wierzycieleDluznika.get(0).getId());
        }
    }

    /**
     * Returning null keeps the user on the same view with the input intact; BladLogikiBiznesowej
     * messages are shown as they are, other exceptions are logged and reduced to one generic
     * error.
     */
    public String zapisz() {
        try {
            walidatorZwrotuNaZaliczke.waliduj(zwrot);
            zwrotNaZaliczkeService.zapisz(zwrot);
        } catch (BladLogikiBiznesowej b) {
            MessageErrorUtil.dodajBledyGlobalne(b.getKomunikaty());
            return null;
        } catch (Exception e) {
            log.error(e, e);
            Messages.addGlobalError("Wystąpił błąd przy zapisie zwrotu na zaliczkę alimentacyjną");
            return null;
        }
        // A flash message is needed because the navigation below is a redirect, which plain
        // messages would not survive.
        Messages.addFlashGlobalInfo("Zwrot na zaliczkę alimentacyjną został zapisany");
        return "/jsf/dluznik/dlug/dlugDluznika.xhtml?faces-redirect=true&amp;osoba=" + osoba.getId();
    }

    /**
     * Deletes through the service with no validation or error handling and redirects using the
     * record's own debtor id.
     */
    public String usun() {
        zwrotNaZaliczkeService.usun(zwrot);
        Messages.addFlashGlobalInfo("Zwrot na zaliczkę alimentacyjną został skasowany");
        return "/jsf/dluznik/dlug/dlugDluznika.xhtml?faces-redirect=true&amp;osoba=" + zwrot.getIdDluznika();
    }

    /**
     * Splits kwota evenly at two decimals with HALF_UP, e.g. 100.01 / 2 = 50.005, which becomes
     * 50.01 in both share fields.
     */
    public void podpowiedzKwoty() {
        if (zwrot.getKwota() != null) {
            BigDecimal kwota50Procent =
                    BigDecimal.valueOf(zwrot.getKwota()).divide(BigDecimal.valueOf(2), 2, RoundingMode.HALF_UP);
            zwrot.setKwotaGminaWierzyciel(kwota50Procent.doubleValue());
            zwrot.setKwotaBudzet(kwota50Procent.doubleValue());
        } else {
            // Clearing the total also clears both shares, so stale halves of an earlier amount are
            // not kept.
            zwrot.setKwotaGminaWierzyciel(null);
            zwrot.setKwotaBudzet(null);
        }
    }

    /**
     * Creates the unsaved record (id left unset) for the current osoba with its type fixed.
     */
    private DluznikZwrot nowyZwrot() {
        DluznikZwrot zwrot = new DluznikZwrot();
        zwrot.setIdDluznika(osoba.getId());
        zwrot.setTypZwrotu(TypZwrotuDluznika.WPLATA_ZALICZKA);
        return zwrot;
    }
}
