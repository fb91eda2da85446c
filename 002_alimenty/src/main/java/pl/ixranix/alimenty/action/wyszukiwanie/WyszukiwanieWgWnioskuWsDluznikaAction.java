/*
 * Runs a criteria search: Stripes binds the public criteria fields from the request, szukaj puts
 * each filled criterion into a parameter map, and the MyBatis statement
 * wyszukiwanieWnioskowWsDluznika.znajdzWnioski runs with that map. The result list is forwarded to
 * the result page. doFormatki opens the criteria form without validation. The list getters supply
 * option lists fetched anew on each call, and a search with no criterion at all is refused with a
 * global error.
 */
package pl.ixranix.alimenty.action.wyszukiwanie;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.sourceforge.stripes.action.DefaultHandler;
import net.sourceforge.stripes.action.DontValidate;
import net.sourceforge.stripes.action.ForwardResolution;
import net.sourceforge.stripes.action.Resolution;
import net.sourceforge.stripes.integration.spring.SpringBean;
import net.sourceforge.stripes.validation.SimpleError;

import org.apache.commons.lang.StringUtils;
import org.apache.ibatis.session.SqlSession;

import pl.ixranix.alimenty.dao.InstytucjaDAO;
import pl.ixranix.alimenty.dao.KomornikDAO;
import pl.ixranix.alimenty.dao.SlowoDAO;
import pl.ixranix.alimenty.dao.SzablonWydrukuDAO;
import pl.ixranix.alimenty.generic.stateMachines.WniosekWsDluznikaStatusSM;
import pl.ixranix.alimenty.model.Instytucja;
import pl.ixranix.alimenty.model.Komornik;
import pl.ixranix.alimenty.model.Slowo;
import pl.ixranix.alimenty.model.SzablonWydruku;
import pl.ixranix.alimenty.model.enums.OkresSwiadczeniowy;
import pl.ixranix.alimenty.model.enums.StatusWnioskuWsDluznika;
import pl.ixranix.alimenty.model.enums.TypWzorca;

public class WyszukiwanieWgWnioskuWsDluznikaAction extends AbstractWyszukiwanieAction {

    @SpringBean
    private SqlSession sqlSession;
    @SpringBean
    private SzablonWydrukuDAO szablonWydrukuDAO;
    @SpringBean
    private InstytucjaDAO instytucjaDAO;
    @SpringBean
    private SlowoDAO slowoDAO;
    @SpringBean
    private KomornikDAO komornikDAO;

    /**
     * Criteria fields are public and bound by Stripes from request parameters; a null or empty
     * value means the criterion is left out of the search.
     */
    public Date dataWnioskuOd;
    public Date dataWnioskuDo;
    public Date dataZalatwieniaOd;
    public Date dataZalatwieniaDo;
    public String numerWniosku;
    /**
     * Each array criterion can hold several selected values; an empty array counts as not given,
     * the same as null.
     */
    public String[] rodzajWniosku;
    public Integer[] innaGminaKtoraZlozylaWniosek;
    public OkresSwiadczeniowy[] okresSwiadczeniowy;
    public String[] statusWniosku;
    public String[] sposobZalatwieniaSprawy;
    public Integer[] szablonWydruku;
    public Integer[] komornik;
    public String nazwiskoDluznika;
    public String imieDluznika;

    @Override
    @DefaultHandler
    public Resolution szukaj() {

        // Only non-null, non-empty criteria go into the map, so the query receives just the keys
        // the user filled in; key names must match those the mapped statement reads.
        Map<String, Object> params = new HashMap<String, Object>();
        if (dataWnioskuOd != null) {
            params.put("dataWnioskuOd", dataWnioskuOd);
        }

        if (dataWnioskuDo != null) {
            params.put("dataWnioskuDo", dataWnioskuDo);
        }

        if (dataZalatwieniaOd != null) {
            params.put("dataZalatwieniaOd", dataZalatwieniaOd);
        }

        if (dataZalatwieniaDo != null) {
            params.put("dataZalatwieniaDo", dataZalatwieniaDo);
        }

        if (StringUtils.isNotEmpty(numerWniosku)) {
            // Text criteria get a trailing percent sign and are lowercased, so 'Kow' becomes
            // 'kow%', a prefix pattern; an empty string is skipped by isNotEmpty, so a bare '%' is
            // never sent.
            params.put("numerWniosku", StringUtils.lowerCase(numerWniosku + "%"));
        }

        if (rodzajWniosku != null && rodzajWniosku.length > 0) {
            params.put("rodzajWniosku", rodzajWniosku);
        }

        if (innaGminaKtoraZlozylaWniosek != null && innaGminaKtoraZlozylaWniosek.length > 0) {
            params.put("innaGminaKtoraZlozylaWniosek", innaGminaKtoraZlozylaWniosek);
        }

        if (okresSwiadczeniowy != null && okresSwiadczeniowy.length > 0) {
            params.put("okresSwiadczeniowy", okresSwiadczeniowy);
        }

        if (statusWniosku != null && statusWniosku.length > 0) {
            params.put("statusWniosku", statusWniosku);
        }

        if (sposobZalatwieniaSprawy != null && sposobZalatwieniaSprawy.length > 0) {
            params.put("sposobZalatwieniaSprawy", sposobZalatwieniaSprawy);
        }

        if (szablonWydruku != null && szablonWydruku.length > 0) {
            params.put("szablonWydruku", szablonWydruku);
        }

        if (komornik != null && komornik.length > 0) {
            params.put("komornik", komornik);
        }

        if (StringUtils.isNotEmpty(nazwiskoDluznika)) {
            params.put("nazwiskoDluznika", StringUtils.lowerCase(nazwiskoDluznika + "%"));
        }
        if (StringUtils.isNotEmpty(imieDluznika)) {
            params.put("imieDluznika", StringUtils.lowerCase(imieDluznika + "%"));
        }

        // With no criterion set the search is refused: a global validation error is added and the
        // user returns to the page the request came from, so an unfiltered query never runs.
        if (params.values() == null || params.values().isEmpty()) {
            getContext().getValidationErrors().addGlobalError(new SimpleError("Proszę uzupełnić kryteria wyszukiwania"));
            return getContext().getSourcePageResolution();
        }

        // The whole result list is stored in the request attribute wynik for the forwarded JSP.
        getContext().setRequestAttribute("wynik", sqlSession.selectList("wyszukiwanieWnioskowWsDluznika.znajdzWnioski", params));
        return new ForwardResolution("/jsp/wyszukiwanie/wniosekWsDluznika/wynik.jsp");
    }

    @DontValidate
    public Resolution doFormatki() {
        return new ForwardResolution("/jsp/wyszukiwanie/wniosekWsDluznika/kryteriumWnioskuWsDluznika.jsp");
    }

    /**
     * This and the following option-list getters query their DAO or the state machine on each
     * call; nothing is cached in this bean.
     */
    public List<SzablonWydruku> getSzablonyWydruku() {
        return szablonWydrukuDAO.listaSzablonowByTyp(TypWzorca.WNIOSEK_WS_DLUZNIKA);
    }

    public List<Instytucja> getObceGminy() {
        return instytucjaDAO.listaInstytucjiDluznika();
    }

    public List<StatusWnioskuWsDluznika> getStatusy() {
        // Passes null as the current status to the state machine to obtain the list of status
        // choices.
        return WniosekWsDluznikaStatusSM.dajMozliwePrzejscia(null);
    }

    public List<Slowo> getSposobyZalatwieniaSprawy() {
        return slowoDAO.znajdzSlowaDlaSlownika("SPOSOB_ZALATWIENIA_SPRAWY_WS_DLUZNIKA");
    }

    public List<Komornik> getKomornicy() {
        return komornikDAO.listaKomornikow();
    }

    public Date getDataZalatwieniaOd() {
        return dataZalatwieniaOd;
    }

    public void setDataZalatwieniaOd(Date dataZalatwieniaOd) {
        this.dataZalatwieniaOd = dataZalatwieniaOd;
    }

    public Date getDataZalatwieniaDo() {
        return dataZalatwieniaDo;
    }

    public void setDataZalatwieniaDo(Date dataZalatwieniaDo) {
        this.dataZalatwieniaDo = dataZalatwieniaDo;
    }

}
