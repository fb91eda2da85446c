/*
 * View-scoped bean behind the debtor options page. On construction it loads, for the debtor passed
 * as a request parameter, the proxies valid today and the creditors the DAO returns as active. It
 * attaches to each creditor a value from the certificate mapper computed for the current moment,
 * and adds the debtor to the recently edited list. After that it saves notes and opens and closes
 * a dialog for looking up the debtor's e-delivery address.
 */
package pl.ixranix.alimenty.dluznik;

import java.io.Serializable;
import java.time.LocalDate;
import java.util.Date;
import java.util.List;

import javax.annotation.PostConstruct;
import javax.inject.Inject;
import javax.inject.Named;

import lombok.Getter;
import lombok.Setter;

import org.omnifaces.cdi.Param;
import org.omnifaces.cdi.ViewScoped;
import org.omnifaces.util.Messages;
import org.primefaces.event.SelectEvent;

import pl.ixranix.alimenty.dao.OsobaDAO;
import pl.ixranix.alimenty.mapper.ZaswiadczenieBezskutecznoscMapper;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.enums.TypOsoby;
import pl.ixranix.alimenty.utils.Dialog;
import pl.ixranix.alimenty.utils.OstatnioEdytowaneOsoby;
import pl.ixranix.alimenty.wierzyciel.service.PelnomocnikService;

@ViewScoped
@Named
public class DluznikOpcjeController implements Serializable {

    @Inject
    private Dialog dialog;
    @Inject private OsobaDAO osobaDAO;
    @Inject private PelnomocnikService pelnomocnikService;
    @Inject private ZaswiadczenieBezskutecznoscMapper zaswiadczenieBezskutecznoscDAO;
    @Inject private OstatnioEdytowaneOsoby ostatnioEdytowaneOsoby;

    @Getter @Setter @Inject @Param private Osoba osoba;
    @Getter private List<Osoba> pelnomocnicy;
    @Getter private List<Osoba> wierzycieleDluznika;

    @PostConstruct
    public void init() {
        // Runs after injection, so the osoba parameter must already be resolved; proxies are
        // looked up for today's date.
        pelnomocnicy = pelnomocnikService.znajdzPelnomocnikowDluznikaNaDzien(osoba.getId(), LocalDate.now());
        wierzycieleDluznika = osobaDAO.listaWierzycieliDluznikaTylkoAktywni(osoba.getId());
        for (Osoba wierzyciel : wierzycieleDluznika) {
            // One mapper call per creditor; its result is stored in the creditor's dodatkowePole
            // for the page to show.
            wierzyciel.setDodatkowePole(zaswiadczenieBezskutecznoscDAO.kmpKomornikWierzycielDluznik(
                wierzyciel.getId(),
                osoba.getId(),
                new Date()));
        }
        ostatnioEdytowaneOsoby.dodajDluznika(osoba);
    }

    public void zapiszNotatki() {
        // Only the notes column is written, keyed by the debtor id; other edits to osoba are not
        // saved here.
        osobaDAO.uzupelnijNotatkiDluznika(osoba.getNotatki(), osoba.getId());
        Messages.addGlobalInfo("Notatki zostały zapisane.");
    }

    public void otworzDialogEDoreczeniaAdresy() {
        // The dialog receives the debtor id and the type name, and cannot be closed by its icon or
        // by Escape, so it ends only through its own actions.
        Dialog.Params params = new Dialog.Params()
            .param("osoba", osoba.getId())
            .param("typOsoby", TypOsoby.DLUZNIK_GLOWA.name())
            .setting("height", "500px")
            .setting("closable", false)
            .setting("closeOnEscape", false);
        dialog.open("/jsf/edoreczenia/wyszukiwanieAdresuOsobyDialog.xhtml", params);
    }

    public void zamknijDialogEDoreczeniaAdresy(SelectEvent<Osoba> osoba) {
        // Replaces the whole debtor with the object the dialog returns; changes made to the
        // previous instance in this view are no longer held by the bean.
        this.osoba = osoba.getObject();
    }
}
