/*
 * Shows a paged, filtered list of stored operation log entries and streams the XML of one chosen
 * entry. Stripes binds the filter fields from the request, and the page then reads getLogiEmpatii
 * and getLiczbaRekordow. Each of these calls rebuilds the query map through parametryDoZapytania,
 * so the page of rows and the total count always use the same filters and the same paging values.
 * pobierzXml finds one entry by id and returns its XML text, as a download when plik is set.
 */
package pl.ixranix.alimenty.empatia.action;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.sourceforge.stripes.action.ForwardResolution;
import net.sourceforge.stripes.action.Resolution;
import net.sourceforge.stripes.action.StreamingResolution;
import net.sourceforge.stripes.integration.spring.SpringBean;

import org.apache.commons.lang.StringUtils;
import org.joda.time.LocalDate;
import org.joda.time.LocalTime;

import pl.ixranix.alimenty.empatia.mapper.EmpatiaLogMapper;
import pl.ixranix.alimenty.empatia.model.EmpatiaLog;
import pl.ixranix.alimenty.generic.GenericAction;
import pl.ixranix.alimenty.utils.ExternalSortingAndPaging;

public class EmpatiaDziennikOperacjiAction extends GenericAction {

    //parametry http
    private String uslugaSieciowa;
    private String operacja;
    private String typ;
    private String tresc;
    private LocalDate dataOperacjiOd;
    private LocalDate dataOperacjiDo;
    private Integer id;
    /**
     * When true, pobierzXml sends the XML as an attachment named usluga.xml instead of inline.
     */
    private boolean plik;
    @SpringBean
    private EmpatiaLogMapper empatiaLogDAO;
    private List<EmpatiaLog> logi;

    /**
     * Only forwards to the page; the page loads its data through getLogiEmpatii and
     * getLiczbaRekordow.
     */
    public Resolution formularz() {
        return new ForwardResolution("/jsp/empatia/logi.jsp");
    }

    public Resolution pobierzXml() {

        EmpatiaLog log = empatiaLogDAO.znajdzPoId(id);
        // The stored XML string is streamed unchanged with the text/xml content type, without
        // being parsed.
        StreamingResolution resolution = new StreamingResolution("text/xml", log.getXml());
        if (plik) {
            resolution.setAttachment(true).setFilename("usluga.xml");
        }

        return resolution;
    }

    public List<EmpatiaLog> getLogiEmpatii() {
        return empatiaLogDAO.listaLogowFiltr(parametryDoZapytania());
    }

    /**
     * Uses the same map as getLogiEmpatii, so any filter added in parametryDoZapytania affects
     * both the rows and this total.
     */
    public int getLiczbaRekordow() {
        return empatiaLogDAO.liczbaLogowFiltr(parametryDoZapytania());
    }

    /**
     * Only non-empty text filters and non-null dates become keys, except tresc, which is always
     * present; the sort and paging keys are always added at the end.
     */
    private Map<String, Object> parametryDoZapytania() {

        ExternalSortingAndPaging paging = new ExternalSortingAndPaging();
        // The sort and paging values are read from the request context through
        // ExternalSortingAndPaging, with "log" and "czas" passed as its arguments.
        paging.paging("log", "czas", context);

        Map<String, Object> parametry = new HashMap<>();
        if (StringUtils.isNotEmpty(uslugaSieciowa)) {
            // Each text filter is lowercased and wrapped in %, so a typed value such as "Ws"
            // becomes the pattern "%ws%".
            parametry.put("usluga", "%" + uslugaSieciowa.toLowerCase() + "%");
        }
        if (StringUtils.isNotEmpty(operacja)) {
            parametry.put("operacja", "%" + operacja.toLowerCase() + "%");
        }
        if (StringUtils.isNotEmpty(typ)) {
            parametry.put("typ", "%" + typ.toLowerCase() + "%");
        }
        if (StringUtils.isNotEmpty(tresc)) {
            parametry.put("tresc", "%" + tresc.toLowerCase() + "%");
        } else {
            // With no content filter, tresc still gets the pattern "%ok%", so an empty form also
            // sends this key.
            parametry.put("tresc", "%ok%");
        }
        if (dataOperacjiOd != null) {
            // The lower bound is the start of the chosen day, turned into a java.util.Date in the
            // JVM default time zone.
            parametry.put("dataOperacjiOd", dataOperacjiOd.toDateTimeAtStartOfDay().toDate());
        }
        if (dataOperacjiDo != null) {
            // The upper bound is the chosen day at 23:59:59, so entries from the whole end day
            // fall inside the range.
            parametry.put("dataOperacjiDo", dataOperacjiDo.toDateTime(LocalTime.parse("23:59:59")).toDate());
        }

        parametry.put("poleSort", paging.getPoleSort());
        parametry.put("porzadekSort", paging.getPorzadekSort());
        parametry.put("ileRekordow", paging.getIleRekordow());
        parametry.put("pominPierwszych", paging.getPominPierwszych());
        return parametry;
    }

    //----gettery settery - filtry wyszukiwania----
    public void setUslugaSieciowa(String uslugaSieciowa) {
        this.uslugaSieciowa = uslugaSieciowa;
    }

    public String getUslugaSieciowa() {
        return uslugaSieciowa;
    }

    public void setOperacja(String operacja) {
        this.operacja = operacja;
    }

    public String getOperacja() {
        return operacja;
    }

    public void setTyp(String typ) {
        this.typ = typ;
    }

    public String getTyp() {
        return typ;
    }

    public void setTresc(String tresc) {
        this.tresc = tresc;
    }

    public String getTresc() {
        return tresc;
    }

    public void setDataOperacjiOd(LocalDate dataOperacjiOd) {
        this.dataOperacjiOd = dataOperacjiOd;
    }

    public LocalDate getDataOperacjiOd() {
        return dataOperacjiOd;
    }

    public void setDataOperacjiDo(LocalDate dataOperacjiDo) {
        this.dataOperacjiDo = dataOperacjiDo;
    }

    public LocalDate getDataOperacjiDo() {
        return dataOperacjiDo;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getId() {
        return id;
    }

    public void setPlik(boolean plik) {
        this.plik = plik;
    }

    public boolean isPlik() {
        return plik;
    }

    public List<EmpatiaLog> getLogi() {
        return logi;
    }
}
