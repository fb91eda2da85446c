/*
 * Base class for JSF list views that page data lazily through a PrimeFaces LazyDataModel. It takes
 * criteria from its own filtr map instead of the table's column filters. Subclasses supply the
 * query, the count and the lookup by row key. This class turns the map into query parameters and
 * adds paging and sorting keys to them.
 */
package pl.ixranix.alimenty.utils;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.PostConstruct;

import lombok.Getter;
import lombok.Setter;

import org.primefaces.model.FilterMeta;
import org.primefaces.model.LazyDataModel;
import org.primefaces.model.SortMeta;

import pl.ixranix.alimenty.generic.PFSortMetaMapper;
import pl.ixranix.alimenty.generic.PoleSortowania;

@Getter
@Setter
public abstract class LazyFiltredListController<T> implements Serializable {

    private static final long serialVersionUID = 1L;

    protected LazyDataModel<T> rekordy;
    protected Map<String, Object> filtr;

    /**
     * Runs after injection; rekordy and filtr stay null until then.
     */
    @PostConstruct
    public void init() {
        filtr = new HashMap<>();
        rekordy = new LazyDataModel<T>() {

            private static final long serialVersionUID = 1L;

            @Override
            public int count(Map<String, FilterMeta> filtry) {
                return pobierzLiczbeRekordow(parametry());
            }

            @Override
            public List<T> load(int first, int pageSize, Map<String, SortMeta> sortMeta, Map<String, FilterMeta> filtry) {
                return pobierzDane(first, pageSize, sortMeta);
            }

            @Override
            public T getRowData(String rowKey) {
                return getRekordById(rowKey);
            }
        };
    }

    /**
     * Assigns a new empty map, so the next count and load run with no criteria.
     */
    public void zresetujFiltr() {
        filtr = new HashMap<>();
    }

    /**
     * Works on a copy, so keys added for paging never end up in filtr. Null values are dropped, so
     * unset filter fields do not reach the query.
     */
    protected Map<String, Object> parametry() {
        Map<String, Object> parametry = new HashMap<>(filtr);
        parametry.entrySet().removeIf(e -> e.getValue() == null);
        return parametry;
    }

    protected abstract List<T> pobierzRekordy(Map<String, Object> parametry);

    protected abstract int pobierzLiczbeRekordow(Map<String, Object> parametry);

    protected abstract T getRekordById(String id);

    private List<T> pobierzDane(int first, int pageSize, Map<String, SortMeta> sortMeta) {
        Map<String, Object> parametry = parametry();
        // first is the row offset: page 3 with 10 rows per page gives ileOminac 20 and ilePokazac
        // 10.
        parametry.put("ileOminac", first);
        parametry.put("ilePokazac", pageSize);
        PoleSortowania poleSortowania = PFSortMetaMapper.mapuj(sortMeta);
        // Sort keys are added only when the mapper returns a field; otherwise no sort parameters
        // are passed.
        if (poleSortowania != null) {
            parametry.put("poleSortowania", poleSortowania.getNazwa());
            parametry.put("porzadekSortowania", poleSortowania.getPorzadek());
        }
        return pobierzRekordy(parametry);
    }
}
