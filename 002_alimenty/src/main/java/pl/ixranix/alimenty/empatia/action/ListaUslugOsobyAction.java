/*
 * Lists a person's services, filtered by date range and name. The page reads getListaWiadomosci,
 * which builds a fresh parameter map from the bound fields and passes it to the mapper on each
 * call. The default handler only forwards to the JSP.
 */
package pl.ixranix.alimenty.empatia.action;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.sourceforge.stripes.action.DefaultHandler;
import net.sourceforge.stripes.action.ForwardResolution;
import net.sourceforge.stripes.action.Resolution;
import net.sourceforge.stripes.integration.spring.SpringBean;

import org.apache.commons.lang.StringUtils;
import org.joda.time.LocalDate;
import org.joda.time.LocalTime;

import pl.ixranix.alimenty.empatia.mapper.WiadomoscMapper;
import pl.ixranix.alimenty.generic.GenericAction;

public class ListaUslugOsobyAction extends GenericAction {

    @SpringBean
    private WiadomoscMapper wiadomoscDAO;

    private boolean czyDluznik;
    private Integer idOsoby;
    private LocalDate dataOd;
    private LocalDate dataDo;
    private String usluga;

    @DefaultHandler
    public Resolution formularz() {
        return new ForwardResolution("/jsp/empatia/listaUslugOsoby.jsp");
    }

    public List<Map<String, Object>> getListaWiadomosci() {
        return wiadomoscDAO.listaWiadomosciOsobyFiltr(parametry());
    }

    /**
     * idOsoby and czyDluznik are always put, even when idOsoby is null. The date and name keys are
     * left out entirely when their filter is empty, rather than being mapped to null.
     */
    private Map<String, Object> parametry() {
        Map<String, Object> parametry = new HashMap<>();
        parametry.put("idOsoby", idOsoby);
        parametry.put("czyDluznik", czyDluznik);
        if (dataOd != null) {
            // dataOd becomes midnight at the start of that day in the JVM's default time zone,
            // then a java.util.Date.
            parametry.put("dataOd", dataOd.toDateTimeAtStartOfDay().toDate());
        }
        if (dataDo != null) {
            // The upper bound is 23:59:59 on dataDo, so the whole last day falls inside the range.
            parametry.put("dataDo", dataDo.toDateTime(LocalTime.parse("23:59:59")).toDate());
        }
        if (StringUtils.isNotEmpty(usluga)) {
            // Lower-cased with the default locale and wrapped in percent signs, so "Fundusz"
            // becomes "%fundusz%".
            parametry.put("nazwa", "%" + usluga.toLowerCase() + "%");
        }
        return parametry;
    }

    public void setCzyDluznik(boolean czyDluznik) {
        this.czyDluznik = czyDluznik;
    }

    public boolean isCzyDluznik() {
        return this.czyDluznik;
    }

    public void setIdOsoby(Integer idOsoby) {
        this.idOsoby = idOsoby;
    }

    public Integer getIdOsoby() {
        return idOsoby;
    }

    public void setDataOd(LocalDate dataOd) {
        this.dataOd = dataOd;
    }

    public LocalDate getDataOd() {
        return dataOd;
    }

    public void setDataDo(LocalDate dataDo) {
        this.dataDo = dataDo;
    }

    public LocalDate getDataDo() {
        return dataDo;
    }

    public void setUsluga(String usluga) {
        this.usluga = usluga;
    }

    public String getUsluga() {
        return usluga;
    }
}
