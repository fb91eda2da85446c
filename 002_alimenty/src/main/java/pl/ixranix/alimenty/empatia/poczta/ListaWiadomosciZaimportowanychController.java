/*
 * The imported-messages variant of the base list controller. Its page and count overrides feed the
 * base parameter maps to the imported-message queries of the mapper. One extra action removes the
 * person assigned to a message.
 */
package pl.ixranix.alimenty.empatia.poczta;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import javax.inject.Named;

import org.omnifaces.cdi.ViewScoped;
import org.primefaces.model.SortMeta;

import pl.ixranix.alimenty.empatia.model.EmpatiaPoczta;

@Named
@ViewScoped
public class ListaWiadomosciZaimportowanychController extends ListaWiadomosciController implements Serializable {
    private static final long serialVersionUID = 1L;

    @Override
    public List<EmpatiaPoczta> pobierzWiadomosci(int first, int pageSize, Map<String, SortMeta> sortBy, Map<String, Object> filterBy) {
        return empatiaPocztaMapper.zaimportowaneWiadomosci(parametry(first, pageSize, sortBy, filterBy));
    }

    /**
     * Metoda pomocnicza - przeznaczona do określania liczby wiadomości.
     *
     * @param filterBy - filtry wiadomości
     */
    @Override
    public int liczbaWiadomosci(Map<String, Object> filterBy) {
        return empatiaPocztaMapper.liczbaZaimportowanychWiadomosci(parametry(filterBy));
    }

    public void przywrocDoOdebranych(EmpatiaPoczta poczta) {
        // Only the stored assignment changes here; the table is not reloaded by this method.
        empatiaPocztaMapper.usunPrzypisanieOsoby(poczta);
    }
}
