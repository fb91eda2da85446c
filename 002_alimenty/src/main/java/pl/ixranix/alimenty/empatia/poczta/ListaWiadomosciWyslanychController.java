/*
 * The sent-messages variant of the base list controller: both overrides build the base class's
 * parameter maps and pass them to the sent-message queries of the mapper.
 */
package pl.ixranix.alimenty.empatia.poczta;

import java.util.List;
import java.util.Map;

import javax.inject.Named;

import org.omnifaces.cdi.ViewScoped;
import org.primefaces.model.SortMeta;

import pl.ixranix.alimenty.empatia.model.EmpatiaPoczta;

@Named
@ViewScoped
public class ListaWiadomosciWyslanychController extends ListaWiadomosciController {

    @Override
    public List<EmpatiaPoczta> pobierzWiadomosci(int first, int pageSize, Map<String,SortMeta> sortBy, Map<String, Object> filterBy) {
        return empatiaPocztaMapper.wyslaneWiadomosci(parametry(first, pageSize, sortBy, filterBy));
    }
    /**
     * Metoda pomocnicza - przeznaczona do określania liczby wiadomości.
     *
     * @param filterBy  - filtry wiadomości
     */
    @Override
    public int liczbaWiadomosci(Map<String, Object> filterBy) {
        // The count uses the filter-only map: the same dates and filters as the page query,
        // without offset, size or sort.
        return empatiaPocztaMapper.liczbaWyslanychWiadomosci(parametry(filterBy));
    }
}
