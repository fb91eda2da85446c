/*
 * Serves the received-messages table. The base class's lazy model calls the two overrides here,
 * which pass the base's query maps to the received-message queries of the mapper. The other
 * methods search persons for a picker, assign a picked person to a message and set the
 * bezRozpatrzenia flag on a message.
 */
package pl.ixranix.alimenty.empatia.poczta;

import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.inject.Inject;
import javax.inject.Named;

import org.omnifaces.cdi.ViewScoped;
import org.omnifaces.util.Faces;
import org.primefaces.PrimeFaces;
import org.primefaces.event.SelectEvent;
import org.primefaces.model.SortMeta;

import pl.ixranix.alimenty.dao.OsobaDAO;
import pl.ixranix.alimenty.empatia.model.EmpatiaPoczta;
import pl.ixranix.alimenty.model.Osoba;

@Named
@ViewScoped
public class ListaWiadomosciOdebranychController extends ListaWiadomosciController {

    @Inject
    private OsobaDAO osobaDAO;

    @Override
    public List<EmpatiaPoczta> pobierzWiadomosci(int first, int pageSize, Map<String,SortMeta> sortBy, Map<String, Object> filterBy) {
        // The page query gets the date range, the offset, the page size, an optional sort column
        // and the table filters.
        return empatiaPocztaMapper.odebraneWiadomosci(parametry(first, pageSize, sortBy, filterBy));
    }
    /**
     * Metoda pomocnicza - przeznaczona do określania liczby wiadomości.
     *
     * @param filterBy  - filtry wiadomości
     */
    @Override
    public int liczbaWiadomosci(Map<String, Object> filterBy) {
        // The filter-only map has the same dates and filters as the page query but no paging, so
        // the count matches the rows that can be paged through.
        return empatiaPocztaMapper.liczbaOdebranychWiadomosci(parametry(filterBy));
    }

    /**
     * Metoda pomocnicza - przeznaczona do znajdwania listy osób.
     *
     * @param fraza  - tekst zawierający fragment imienia, nazwiska lub numeru PESEL
     */
    public List<Osoba> znajdzOsoby(String fraza) {
        return osobaDAO.znajdzOsobyPoImieniuNazwiskuPeselu(fraza);
    }

    public void zmienOsobe(SelectEvent<Osoba> e) {
        // The message id comes from the request parameter idWiadomosci, not from the event; a
        // missing parameter throws NullPointerException and a non-numeric one throws
        // NumberFormatException.
        String idWiadomosci = Objects.requireNonNull(Faces.getRequestParameter("idWiadomosci"));
        empatiaPocztaMapper.przypiszOsobeDoPoczty(Long.valueOf(idWiadomosci), e.getObject().getId());
        // Re-runs the client table filter so the lazy model reloads its count and page after the
        // assignment.
        PrimeFaces.current().executeScript("PF('wiadomosci').filter()");
    }

    public void bezRozpatrzenia(EmpatiaPoczta poczta) {
        // Always passes true, so this controller only sets the flag and never clears it.
        empatiaPocztaMapper.ustawBezRozpatrzenia(poczta, true);
    }
}
