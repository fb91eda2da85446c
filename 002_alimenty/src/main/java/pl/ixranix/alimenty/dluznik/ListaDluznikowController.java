/*
 * Debtor list page built on the shared person-list base class. init runs the base setup and then
 * loads the institution and bailiff lists for the page. pobierzOsoby and liczbaOsob supply one
 * page of debtor rows and the total count from the inherited filtr. usun deletes through
 * UsuwanieDluznika and reports the result on the current request, without a redirect.
 */
package pl.ixranix.alimenty.dluznik;

import java.util.List;
import java.util.Map;

import javax.annotation.PostConstruct;
import javax.inject.Inject;
import javax.inject.Named;

import lombok.Getter;
import lombok.Setter;

import org.omnifaces.cdi.ViewScoped;
import org.omnifaces.util.Messages;
import org.primefaces.model.SortMeta;

import pl.ixranix.alimenty.dao.InstytucjaDAO;
import pl.ixranix.alimenty.dao.KomornikDAO;
import pl.ixranix.alimenty.generic.PFSortMetaMapper;
import pl.ixranix.alimenty.generic.PoleSortowania;
import pl.ixranix.alimenty.model.Instytucja;
import pl.ixranix.alimenty.model.Komornik;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.wierzyciel.ListaOsobController;

@Named
@ViewScoped
@Getter
@Setter
public class ListaDluznikowController extends ListaOsobController {

    @Inject
    private UsuwanieDluznika usuwanieDluznika;
    @Inject
    private InstytucjaDAO instytucjaDAO;
    @Inject
    private KomornikDAO komornikDAO;

    private List<Instytucja> instytucje;
    private List<Komornik> komornicy;

    @Override
    @PostConstruct
    public void init() {
        // This method overrides the base @PostConstruct method, so the base setup runs only
        // through this explicit call, and it runs before the extra lists load.
        super.init();
        instytucje = instytucjaDAO.listaInstytucjiDluznika();
        komornicy = komornikDAO.listaKomornikow();
    }

    @Override
    public List<Osoba> pobierzOsoby(int first, int pageSize, Map<String, SortMeta> sortMeta) {
        // Turns the PrimeFaces sort map into one PoleSortowania, which parametry combines with
        // first and pageSize into the query parameters.
        PoleSortowania poleSortowania = PFSortMetaMapper.mapuj(sortMeta);
        return osobaDAO.filtrDluznikow(parametry(first, pageSize, poleSortowania));
    }

    @Override
    public int liczbaOsob() {
        // The count uses only the filter, with no paging or sort, so it covers the whole filtered
        // set.
        return osobaDAO.filtrDluznicyIleWierszy(filtr);
    }

    public void usun(Osoba dluznik) {
        try {
            usuwanieDluznika.usun(dluznik);
            Messages.addGlobalInfo("Dłużnik został usunięty.");
        } catch (Exception ex) {
            // Any exception gets this one message, which points at linked data; the exception's
            // detail is not shown to the user.
            Messages.addGlobalError("Nie udało się usunąć dłużnika. Proszę sprawdzić czy nie ma danych powiązanych.");
        }
    }
}
