/*
 * Backs the person-search dialog. Its PESEL and surname parameters become entries in the inherited
 * filter, and PrimeFaces pages and sorts through the lazy model. If a family head is passed in,
 * the bean also loads that family's members and creditors as of today. Choosing a row closes the
 * dialog and returns the person to the page that opened it.
 */
package pl.ixranix.alimenty.wierzyciel;

import com.google.common.base.Strings;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.annotation.PostConstruct;
import javax.inject.Inject;
import javax.inject.Named;

import lombok.Getter;
import lombok.Setter;
import lombok.SneakyThrows;

import org.omnifaces.cdi.Param;
import org.omnifaces.cdi.ViewScoped;
import org.primefaces.PrimeFaces;
import org.primefaces.model.SortMeta;

import pl.ixranix.alimenty.generic.PFSortMetaMapper;
import pl.ixranix.alimenty.generic.PoleSortowania;
import pl.ixranix.alimenty.model.Osoba;

@Named
@ViewScoped
public class ListaOsobDialogController extends ListaOsobController {
	
	@Inject
	@Getter
	@Setter
	@Param
	private Osoba glowaRodziny;
	
	@Getter
	private List<Osoba> skladRodziny;
	
	@Inject
	@Getter
	@Setter
	@Param
	private String pesel;
	
	@Inject
	@Getter
	@Setter
	@Param
	private String nazwisko;
	
	@Override
    @PostConstruct
	@SneakyThrows({ NullPointerException.class, UnsupportedEncodingException.class })
	public void init() {
		// Must run first, because it creates the filtr map that the lines below fill.
		super.init();
		LocalDate dzis = LocalDate.now();
		skladRodziny = new ArrayList<>();
		// The family head is optional. Without it skladRodziny stays an empty list rather than
		// null.
		if (glowaRodziny != null) {
			skladRodziny.addAll(osobaDAO.listaCzlonkowRodziny(glowaRodziny.getIdAktualnejRodziny(), dzis));
			skladRodziny.addAll(osobaDAO.listaWierzycieliRodziny(glowaRodziny.getIdAktualnejRodziny(), dzis));
		}
		// Put even when pesel is null or empty, so the key is always present for the DAO's filter.
		filtr.put("pesel", pesel);
		if (!Strings.isNullOrEmpty(nazwisko)) {
			// The caller URL-encoded the surname, so it is decoded here before it is used as a
			// filter value.
			filtr.put("nazwisko", URLDecoder.decode(nazwisko, StandardCharsets.UTF_8.toString()));
		}
	}
	
	@Override
	public List<Osoba> pobierzOsoby(int first, int pageSize, Map<String, SortMeta> sortMeta) {
		PoleSortowania poleSortowania = PFSortMetaMapper.mapuj(sortMeta);
		// The parameter map carries paging, the optional sort and the filter entries together.
		return osobaDAO.filtrOsob(parametry(first, pageSize, poleSortowania));
	}
	
	@Override
	public int liczbaOsob() {
		// The count gets only the filter map, without paging or sort keys, so it counts every
		// matching row.
		return osobaDAO.filtrOsobIleWierszy(filtr);
	}
	
	public void wybierz(Osoba osoba) {
		// Closing with the person makes it the object of the SelectEvent seen by the opener's
		// dialog-return handler.
		PrimeFaces.current().dialog().closeDynamic(osoba);
	}
}
