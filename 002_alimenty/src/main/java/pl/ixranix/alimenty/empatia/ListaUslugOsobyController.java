/*
 * Feeds a lazily paged PrimeFaces table of one person's messages, scoped by the osoba and
 * czyDluznik view parameters and an optional date range. The table calls count and load on the
 * anonymous LazyDataModel, which delegate to liczbaWiadomosci and pobierzWiadomosci. Both build
 * their conditions through filtr, so the count and each page use the same criteria. Paging and
 * sort keys are added only to the page query.
 */
package pl.ixranix.alimenty.empatia;

import java.io.Serializable;
import java.time.LocalDate;
import java.time.LocalTime;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.PostConstruct;
import javax.inject.Inject;
import javax.inject.Named;

import lombok.Getter;
import lombok.Setter;

import org.omnifaces.cdi.Param;
import org.omnifaces.cdi.ViewScoped;
import org.primefaces.model.FilterMeta;
import org.primefaces.model.LazyDataModel;
import org.primefaces.model.SortMeta;

import pl.ixranix.alimenty.empatia.mapper.WiadomoscMapper;
import pl.ixranix.alimenty.generic.PFSortMetaMapper;
import pl.ixranix.alimenty.generic.PoleSortowania;
import pl.ixranix.alimenty.model.Osoba;

@Named
@ViewScoped
public class ListaUslugOsobyController implements Serializable {

    private static final long serialVersionUID = 1L;

    @Inject
    private WiadomoscMapper wiadomoscDAO;

    @Inject
    @Param
    @Setter
    @Getter
    private boolean czyDluznik = false;

    @Inject
    @Param
    @Setter
    @Getter
    private Osoba osoba;

    @Setter
    @Getter
    private LocalDate dataOd;

    @Setter
    @Getter
    private LocalDate dataDo;

    @Setter
    @Getter
    private LazyDataModel<Map<String, Object>> wiadomosci;

    @PostConstruct
    public void init() {
        // The model holds no data itself. Each page change, sort or filter makes the table call
        // count and load, and each call runs its own mapper query.
        wiadomosci = new LazyDataModel<Map<String, Object>>() {
            private static final long serialVersionUID = 1L;

            @Override
            public int count(Map<String, FilterMeta> filters) {
                return liczbaWiadomosci(filters);
            }

            @Override
            public List<Map<String, Object>> load(int first, int pageSize, Map<String, SortMeta> sortMeta, Map<String, FilterMeta> filters) {
                return pobierzWiadomosci(first, pageSize, sortMeta, filters);
            }
        };
    }

    public List<Map<String, Object>> pobierzWiadomosci(int ileOminac, int ilePokazac, Map<String, SortMeta> sortowanie, Map<String, FilterMeta> filtr) {
        return wiadomoscDAO.listaWiadomosciOsobyFiltr(parametry(ileOminac, ilePokazac, sortowanie, filtr));
    }

    public int liczbaWiadomosci(Map<String, FilterMeta> filtr) {
        return wiadomoscDAO.liczbaWiadomosciOsobyFiltr(filtr(filtr));
    }

    private Map<String, Object> parametry(int ileOminac, int ilePokazac, Map<String, SortMeta> sortowanie, Map<String, FilterMeta> filtr) {
        Map<String, Object> parametry = new HashMap<>();
        parametry.put("ileOminac", ileOminac);
        parametry.put("ilePokazac", ilePokazac);
        // When mapuj yields null, no sortowanie key is set and the query receives no sort
        // parameter.
        PoleSortowania poleSortowania = PFSortMetaMapper.mapuj(sortowanie);
        if (poleSortowania != null) {
            parametry.put("sortowanie", poleSortowania.toString());
        }
        // Filter keys go in after the paging keys, so a filter with the same name as ileOminac or
        // ilePokazac would replace it.
        parametry.putAll(filtr(filtr));
        return parametry;
    }

    private Map<String, Object> filtr(Map<String, FilterMeta> filtr) {
        Map<String, Object> parametry = new HashMap<>();
        // osoba must be set. Without the osoba parameter this throws NullPointerException on every
        // count and load.
        parametry.put("idOsoby", osoba.getId());
        parametry.put("czyDluznik", czyDluznik);
        if (dataOd != null) {
            // MIN and MAX widen the dates to whole days. dataOd becomes the first instant of its
            // day and dataDo the last instant of its day, so both end days are included in full.
            parametry.put("dataOd", dataOd.atTime(LocalTime.MIN));
        }
        if (dataDo != null) {
            parametry.put("dataDo", dataDo.atTime(LocalTime.MAX));
        }
        // Column filters are passed under their own keys with the raw filter value. They are added
        // after the fixed keys, so a filter named idOsoby, czyDluznik, dataOd or dataDo would
        // override that key.
        filtr.forEach((klucz, wartosc) -> {
            parametry.put(klucz, wartosc.getFilterValue());
        });
        return parametry;
    }
}
