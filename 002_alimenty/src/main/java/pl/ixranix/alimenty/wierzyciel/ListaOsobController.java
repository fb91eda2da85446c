/*
 * Abstract base for paged person lists. init wraps the subclass's pobierzOsoby and liczbaOsob in a
 * PrimeFaces LazyDataModel. Filtering comes from the shared filtr map, not from the table's own
 * filters. parametry merges the paging, the sort order and that map into one query-parameter map
 * for the subclasses.
 */
package pl.ixranix.alimenty.wierzyciel;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.PostConstruct;
import javax.inject.Inject;

import lombok.Getter;
import lombok.Setter;

import org.primefaces.model.FilterMeta;
import org.primefaces.model.LazyDataModel;
import org.primefaces.model.SortMeta;

import pl.ixranix.alimenty.dao.OsobaDAO;
import pl.ixranix.alimenty.generic.PoleSortowania;
import pl.ixranix.alimenty.generic.integracja.cdi.SlownikiProducer;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.Slowo;

public abstract class ListaOsobController implements Serializable {
	@Inject
	@Getter
	@Setter
	protected OsobaDAO osobaDAO;
	
	@Inject
	@SlownikiProducer.NazwaSlownika("REJONY")
	@Getter
	@Setter
	protected List<Slowo> rejony;
	
	@Getter
	@Setter
	private LazyDataModel<Osoba> osoby;
	
	@Getter
	@Setter
	protected Map<String, Object> filtr;

	
    @PostConstruct
	public void init() {
    	filtr = new HashMap<>();
		// The table's filter maps are ignored. Both count and load read the current filtr field on
		// each call, so changes to filtr take effect on the next table request.
		osoby = new LazyDataModel<Osoba>() {
			private static final long serialVersionUID = 1L;

			@Override
			public int count(Map<String, FilterMeta> map) {
				return liczbaOsob();
			}

			@Override
			public List<Osoba> load(int first, int pageSize, Map<String, SortMeta> sortMeta, Map<String, FilterMeta> filters) {
				return pobierzOsoby(first, pageSize, sortMeta);
			}
		};
    }
	
    /**
     * Replaces the whole map, which also drops entries a subclass put in during init, such as its
     * pesel or nazwisko.
     */
    public void zresetujFiltr() {
    	filtr = new HashMap<>();
    }
    
	public abstract List<Osoba> pobierzOsoby(int first, int pageSize, Map<String, SortMeta> sortMeta);
	public abstract int liczbaOsob();
	
	/**
	 * Example: first=20, pageSize=10 gives ileOminac=20 and ilePokazac=10. "sortowanie" is added
	 * only when a sort field exists. The filter entries are copied last, so a filter key with one
	 * of these names would overwrite the paging value.
	 */
	protected Map<String, Object> parametry(int first, int pageSize, PoleSortowania poleSortowania) {
		Map<String, Object> parametry = new HashMap<>();
		parametry.put("ileOminac", first);
		parametry.put("ilePokazac", pageSize);
		if (poleSortowania != null) {
			parametry.put("sortowanie", poleSortowania.toString());
		}
		parametry.putAll(filtr);
		return parametry;
	}
}
