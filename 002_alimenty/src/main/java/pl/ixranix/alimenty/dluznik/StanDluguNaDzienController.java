/*
 * Backs a view-scoped page for creating or editing one debt balance entry of a debtor. init either
 * starts a new entry tied to the debtor given as the osoba parameter or, when an existing entry is
 * passed, reloads its debtor from storage, and then loads that debtor's creditors. zapisz
 * validates the entry, inserts or updates it, and redirects to the debtor's list of entries.
 */
package pl.ixranix.alimenty.dluznik;

import java.io.Serializable;
import java.util.List;

import javax.annotation.PostConstruct;
import javax.inject.Inject;
import javax.inject.Named;

import lombok.Getter;
import lombok.Setter;
import lombok.extern.log4j.Log4j2;

import org.omnifaces.cdi.Param;
import org.omnifaces.cdi.ViewScoped;
import org.omnifaces.util.Messages;

import pl.ixranix.alimenty.dao.OsobaDAO;
import pl.ixranix.alimenty.dao.StanDluguNaDzienDAO;
import pl.ixranix.alimenty.dluznik.service.WalidatorStanuDluguNaDzien;
import pl.ixranix.alimenty.generic.integracja.cdi.DaneUzytkownikaProducer;
import pl.ixranix.alimenty.model.DaneUzytkownika;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.StanDluguNaDzien;
import pl.ixranix.alimenty.utils.BladLogikiBiznesowej;
import pl.ixranix.alimenty.utils.MessageErrorUtil;

@Named
@ViewScoped
@Log4j2
public class StanDluguNaDzienController implements Serializable {

    private static final long serialVersionUID = 1L;

    @Inject private StanDluguNaDzienDAO stanDluguNaDzienDAO;

    @Inject private OsobaDAO osobaDAO;

    @Inject private WalidatorStanuDluguNaDzien walidatorStanuDluguNaDzien;

    @Inject @DaneUzytkownikaProducer.DaneOPS @Getter private DaneUzytkownika daneUzytkownika;

    @Inject @Param @Getter @Setter private Osoba osoba;

    @Inject @Param @Getter @Setter private StanDluguNaDzien stanDluguNaDzien;

    @Getter private List<Osoba> wierzycieleDluznika;

    @PostConstruct
    public void init() {
        // With no entry parameter the osoba parameter is dereferenced, so the page needs at least
        // one of the two parameters.
        if (stanDluguNaDzien == null) {
            stanDluguNaDzien = new StanDluguNaDzien();
            stanDluguNaDzien.setIdDluznika(osoba.getId());
        } else {
            osoba = osobaDAO.znajdzPoId(stanDluguNaDzien.getIdDluznika());
        }
        // Both branches set osoba, so the creditor list always belongs to the entry's debtor.
        wierzycieleDluznika = osobaDAO.wierzycieleDluznika(osoba.getId());
    }

    public String zapisz() {
        try {
            walidatorStanuDluguNaDzien.waliduj(stanDluguNaDzien);
            // A null id marks an entry not yet stored, so it is inserted; any other id updates the
            // existing row.
            if (stanDluguNaDzien.getId() == null) {
                stanDluguNaDzienDAO.wstaw(stanDluguNaDzien);
            } else {
                stanDluguNaDzienDAO.aktualizuj(stanDluguNaDzien);
            }
            Messages.addFlashGlobalInfo("Pozycja zostałą zapisana");
        } catch (BladLogikiBiznesowej b) {
            MessageErrorUtil.dodajBledyGlobalne(b.getKomunikaty());
            return null;
        } catch (Exception e) {
            log.error(e, e);
            Messages.addFlashGlobalError("Wystąpił błąd przy zapisie pozycji");
        }
        return "/jsf/dluznik/dlug/listaStanowDluguNaDzien.xhtml?faces-redirect=true&osoba=" + osoba.getId();
    }
}
