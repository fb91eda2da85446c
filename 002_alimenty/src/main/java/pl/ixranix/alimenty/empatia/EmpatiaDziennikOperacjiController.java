/*
 * JSF view-scoped bean behind a paged, sortable table of EmpatiaLog entries. init creates a
 * LazyDataModel whose count and load both build a parameter map from the current filter map and
 * date range and call EmpatiaLogMapper. load also adds the offset, the page size and a sort
 * clause. Filter state lives in filtr and the two dates, is bound from the view and is cleared by
 * zresetujFiltr. wyswietlXML sends one entry's XML to the browser as a file.
 */
package pl.ixranix.alimenty.empatia;

import com.google.common.base.Strings;

import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.PostConstruct;
import javax.faces.view.ViewScoped;
import javax.inject.Inject;
import javax.inject.Named;

import org.apache.commons.lang.StringUtils;
import org.omnifaces.util.Faces;
import org.primefaces.model.FilterMeta;
import org.primefaces.model.LazyDataModel;
import org.primefaces.model.SortMeta;
import org.primefaces.model.SortOrder;

import pl.ixranix.alimenty.empatia.mapper.EmpatiaLogMapper;
import pl.ixranix.alimenty.empatia.model.EmpatiaLog;
import pl.ixranix.alimenty.utils.KolejnoscSortowania;

@Named
@ViewScoped
public class EmpatiaDziennikOperacjiController implements Serializable {

    private static final long serialVersionUID = 1L;
    
    @Inject
    private EmpatiaLogMapper empatiaLogDAO;
    
    /**
     * Free-form criteria from the view; each key becomes a mapper parameter as is.
     */
    private Map<String, Object> filtr;
    private LocalDate dataOperacjiOd;
    private LocalDate dataOperacjiDo;
    
    private LazyDataModel<EmpatiaLog> logi;
    
    @PostConstruct
    public void init() {
        filtr = new HashMap<>();
        logi = new LazyDataModel<EmpatiaLog>() {

            private static final long serialVersionUID = 1L;

            @Override
            public int count(Map<String, FilterMeta> filterBy) {
                return liczbaRekordow();
            }

            @Override
            public List<EmpatiaLog> load(int first, int pageSize, Map<String, SortMeta> sortBy, Map<String, FilterMeta> filterBy) {
                // The count is re-queried on every page load, so the paginator follows filter
                // changes made since the last request.
                setRowCount(liczbaRekordow());
                // Only the first sort column is used; with no sorting both sort arguments are null
                // and no clause is built.
                SortMeta sort = sortBy.values().stream().findFirst().orElse(null);
                return pobierzRekordy(first, pageSize, sort == null ? null : sort.getField(), sort == null ? null : sort.getOrder());
            }
            
        };
    }
    
    public void zresetujFiltr() {
        filtr = new HashMap<>();
        dataOperacjiOd = null;
        dataOperacjiDo = null;
    }
    
    public void wyswietlXML(EmpatiaLog log, boolean czyPobierac) {
        // The XML is sent as UTF-8 bytes named usluga.xml; czyPobierac true sends it as an
        // attachment download, false shows it inline.
        Faces.sendFile(log.getXml().getBytes(StandardCharsets.UTF_8), "usluga.xml", czyPobierac);
    }
    
    private List<EmpatiaLog> pobierzRekordy(int first, int pageSize, String sortField, SortOrder sortOrder) {
        return empatiaLogDAO.listaLogowFiltr(parametry(first, pageSize, sortField, sortOrder));
    }
    
    private int liczbaRekordow() {
        return empatiaLogDAO.liczbaLogowFiltr(parametry());
    }
    
    /**
     * Paging keys go in first and filter keys after, so a filter key with the same name replaces
     * them. For example, first=20 and pageSize=10 give ileOminac=20 and ilePokazac=10.
     */
    private Map<String, Object> parametry(int first, int pageSize, String sortField, SortOrder sortOrder) {
        Map<String, Object> parametry = new HashMap<>();
        parametry.put("ileOminac", first);
        parametry.put("ilePokazac", pageSize);
        parametry.put("sortowanie", sortowanie(sortField, sortOrder));
        parametry.putAll(parametry());
        return parametry;
    }
    
    private Map<String, Object> parametry() {
        Map<String, Object> parametry = new HashMap<>();
        parametry.putAll(filtr);
        // Dates are widened to whole days: the start date from 00:00:00 and the end date to
        // 23:59:59, so entries on the end day itself are included.
        if (dataOperacjiOd != null) {
            parametry.put("dataOperacjiOd", dataOperacjiOd.atStartOfDay());
        }
        if (dataOperacjiDo != null) {
            parametry.put("dataOperacjiDo", dataOperacjiDo.atTime(23, 59, 59));
        }
        // When no tresc filter is given, the fixed value "ok" is passed instead; a non-String
        // value under this key throws ClassCastException on the cast.
        if (StringUtils.isEmpty((String) filtr.get("tresc"))) {
            parametry.put("tresc", "ok");
        }
        return parametry;
    }
    
    private String sortowanie(String sortField, SortOrder sortOrder) {
        // The clause is built only when the field looks like a plain or dotted identifier, such as
        // dataOperacji or a.b; anything else, or a missing order, yields null and no sorting.
        if (!Strings.isNullOrEmpty(sortField) && sortOrder != null && sortField.matches("[A-Za-z_][A-Za-z0-9_.]*")) {
            return sortField + " " + KolejnoscSortowania.pobierz(sortOrder); 
        }
        return null;
    }

    public Map<String, Object> getFiltr() {
        return filtr;
    }

    public void setFiltr(Map<String, Object> filtr) {
        this.filtr = filtr;
    }

    public LocalDate getDataOperacjiOd() {
        return dataOperacjiOd;
    }

    public void setDataOperacjiOd(LocalDate dataOperacjiOd) {
        this.dataOperacjiOd = dataOperacjiOd;
    }

    public LocalDate getDataOperacjiDo() {
        return dataOperacjiDo;
    }

    public void setDataOperacjiDo(LocalDate dataOperacjiDo) {
        this.dataOperacjiDo = dataOperacjiDo;
    }

    public LazyDataModel<EmpatiaLog> getLogi() {
        return logi;
    }
    
}
