/*
 * Serves AJAX requests for the Stripes action bound to /AjaxUtils.action: each public handler
 * reads request parameters from the shared context, queries one injected DAO or mapper (or the
 * DlugDluznika and DateUtils helpers) and streams a small response. The autocomplete handlers take
 * the search text from a named parameter, fall back to "q", and return an empty JSON list when
 * both are empty. Other handlers answer with a JSON object, a month count as plain text, an HTML
 * warning or a JavaScript boolean. Handlers do not depend on each other, and most of those that
 * parse input turn parse failures into empty output instead of an error.
 */
package pl.ixranix.alimenty.utils;

import flexjson.JSONSerializer;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import net.sourceforge.stripes.action.DontValidate;
import net.sourceforge.stripes.action.Resolution;
import net.sourceforge.stripes.action.StreamingResolution;
import net.sourceforge.stripes.action.UrlBinding;
import net.sourceforge.stripes.ajax.JavaScriptResolution;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import pl.ixranix.alimenty.dao.DecyzjaWsDluznikaDAO;
import pl.ixranix.alimenty.dao.KomornikDAO;
import pl.ixranix.alimenty.dao.OsobaDAO;
import pl.ixranix.alimenty.dao.WniosekDAO;
import pl.ixranix.alimenty.generic.GenericAction;
import pl.ixranix.alimenty.mapper.PracownikMapper;
import pl.ixranix.alimenty.mapper.WzorzecDecyzjiMapper;
import pl.ixranix.alimenty.model.Komornik;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.Pracownik;
import pl.ixranix.alimenty.model.WzorzecDecyzji;
import pl.ixranix.alimenty.model.enums.OkresSwiadczeniowy;
import pl.ixranix.alimenty.model.enums.RodzajDecyzjiWsDluznika;

/**
 * Akcja Stripes obsługująca zapytania AJAX: pobieranie wzorców decyzji,
 * podpowiedzi osób, dłużników, komorników i pracowników oraz wyliczenia pomocnicze.
 *
 * @see WzorzecDecyzji
 * @see WzorzecDecyzjiMapper
 */
@UrlBinding("/AjaxUtils.action")
public class AjaxUtilsAction extends GenericAction {

    /**
     * Used by the handlers that catch every exception, so failures are recorded even though the
     * client only receives empty output.
     */
    private static Logger log = LoggerFactory.getLogger(AjaxUtilsAction.class);

    @Inject
    private WzorzecDecyzjiMapper wzorzecDecyzjiDAO;
    @Inject
    private OsobaDAO osobaDAO;
    @Inject
    private KomornikDAO komornikDAO;
    @Inject
    private PracownikMapper pracownikMapper;
    @Inject
    private WniosekDAO wniosekDAO;
    @Inject
    private DecyzjaWsDluznikaDAO decyzjaWsDluznikaDAO;

    /**
     * Returns the decision template whose id comes from "idWzorca" as JSON. A missing or
     * non-numeric id makes Integer.parseInt throw NumberFormatException, and the client then gets
     * a blank template instead of an error; any other exception from the lookup is rethrown
     * unchanged.
     */
    @SuppressWarnings("unchecked")
	public Resolution pobierzWzorzecDecyzji() throws Exception {
        WzorzecDecyzji wzorzecDecyzji;

        try {
            Integer idWzorca = Integer.parseInt(context.getRequestParameter("idWzorca"));
            wzorzecDecyzji = wzorzecDecyzjiDAO.znajdzPoId(idWzorca);
        } catch (NumberFormatException e) {
            // Nie udalo sie sparsowac ID wzorca, przygotujmy wiec pusta instancje WzorzecDecyzji.
            wzorzecDecyzji = new WzorzecDecyzji();
            // Empty strings rather than nulls, so the three text fields the client reads arrive as
            // blank values.
            wzorzecDecyzji.setPodstawaPrawna("");
            wzorzecDecyzji.setPouczenie("");
            wzorzecDecyzji.setUzasadnienie("");
        } catch (Exception e) {
            throw e;
        }

        // Only this handler sets this header, and only when a template (real or blank) is about to
        // be returned.
        context.getResponse().setHeader("Ajax-Success", "true");
        return new StreamingResolution("application/javascript; charset=UTF-8", new JSONSerializer().serialize(wzorzecDecyzji));
    }


    /**
     * Computes a debtor's debt as of "stanNaDzien" and returns it as JSON. "idDluznika" is
     * required: when it is missing or non-numeric, the NumberFormatException skips the calculation
     * and an empty resolution is returned. "idWierzyciela" is optional and selects which
     * calculation is used.
     */
    public Resolution podpowiedzDlugDluznika() throws Exception {
        try{
            Integer idDluznika = Integer.parseInt(context.getRequestParameter("idDluznika"));
            Date stanNaDzien = DateUtils.parse(context.getRequestParameter("stanNaDzien"));

            Integer idWierzyciela = null;
            // Any failure here, including an absent parameter, leaves idWierzyciela null, so the
            // calculation below falls back to the debtor-only variant.
            try{
                idWierzyciela = Integer.parseInt(context.getRequestParameter("idWierzyciela"));
            }catch (Exception e){};

            // Never assigned in this method, so both calculation paths always receive a null
            // benefit period.
            OkresSwiadczeniowy okresSwiadczeniowy= null;

            DlugDluznika dlugDluznika = null;
            if (idWierzyciela!=null){
                dlugDluznika = DlugDluznika.policzDlugDlaDluznikaIWierzyciela(
                        idDluznika, idWierzyciela, null, stanNaDzien, okresSwiadczeniowy, false);
            }
            else
                dlugDluznika = DlugDluznika.policzDlugDlaDluznika(
                        idDluznika, null, stanNaDzien, okresSwiadczeniowy, false);

            return new StreamingResolution("application/javascript; charset=UTF-8", new JSONSerializer().serialize(dlugDluznika));
        }
        
        catch (NumberFormatException e){};

        // Reached only after a NumberFormatException; the resolution is built from an empty string
        // instead of serialized JSON.
        return new StreamingResolution("");
    }

    /**
     * Debtor autocomplete: the search text is put under the filter key "nazwiskoImie" for
     * listaDluznikowAutoPodp. With both "nazwiskoImie" and "q" empty, no query runs and "[]" is
     * returned.
     */
    @SuppressWarnings("unchecked")
    public Resolution podpowiedzDluznikaPoNazwiskuIImieniu() throws Exception {

        String nazwiskoImie = context.getRequestParameter("nazwiskoImie");
        if (StringUtils.isEmpty(nazwiskoImie))
            nazwiskoImie = context.getRequestParameter("q");

        List<Osoba> listaDluznikow = new ArrayList<Osoba>();
        if (StringUtils.isNotEmpty(nazwiskoImie)) {
            Map<String, Object> filtr = new HashMap<String, Object>();
            filtr.put("nazwiskoImie", nazwiskoImie);

            listaDluznikow = osobaDAO.listaDluznikowAutoPodp(filtr);

        }
        return new StreamingResolution("application/javascript; charset=UTF-8", new JSONSerializer().serialize(listaDluznikow));
    }

    /**
     * Bailiff autocomplete: same fallback from "nazwa" to "q" as the other suggestion handlers,
     * with the text passed under the filter key "nazwa".
     */
    @SuppressWarnings("unchecked")
    public Resolution podpowiedzKomornikaPoNazwie() throws Exception {

        String nazwa = context.getRequestParameter("nazwa");
        if (StringUtils.isEmpty(nazwa))
            nazwa = context.getRequestParameter("q");

        List<Komornik> listaDluznikow = new ArrayList<Komornik>();
        if (StringUtils.isNotEmpty(nazwa)) {
            Map<String, Object> filtr = new HashMap<String, Object>();
            filtr.put("nazwa", nazwa);

            listaDluznikow = komornikDAO.listaKomornikowAjax(filtr);

        }
        return new StreamingResolution("application/javascript; charset=UTF-8", new JSONSerializer().serialize(listaDluznikow));
    }


    /**
     * General person autocomplete; unlike the debtor lookup, the filter key is
     * "nazwiskoImieOsoby", which is the key listaOsobAutoPodp receives.
     */
    @SuppressWarnings("unchecked")
    public Resolution podpowiedzOsobePoNazwiskuIImieniu() throws Exception {

        String nazwiskoImie = context.getRequestParameter("nazwiskoImie");
        if (StringUtils.isEmpty(nazwiskoImie))
            nazwiskoImie = context.getRequestParameter("q");

        List<Osoba> listaOsob = new ArrayList<Osoba>();
        if (StringUtils.isNotEmpty(nazwiskoImie)) {
            Map<String, Object> filtr = new HashMap<String, Object>();
            filtr.put("nazwiskoImieOsoby", nazwiskoImie);

            listaOsob = osobaDAO.listaOsobAutoPodp(filtr);

        }
        return new StreamingResolution("application/javascript; charset=UTF-8", new JSONSerializer().serialize(listaOsob));
    }

    /**
     * Employee autocomplete through the employee mapper, using the same "nazwiskoImie" or "q"
     * parameter handling.
     */
    @SuppressWarnings("unchecked")
	public Resolution podpowiedzPracownikaPoNazwiskuIImieniu() throws Exception {
        String nazwiskoImie = context.getRequestParameter("nazwiskoImie");
        if (StringUtils.isEmpty(nazwiskoImie))
            nazwiskoImie = context.getRequestParameter("q");

        List<Pracownik> listaPracownikow = new ArrayList<Pracownik>();
        if (StringUtils.isNotEmpty(nazwiskoImie)) {
            Map<String, Object> filtr = new HashMap<String, Object>();
            filtr.put("nazwiskoImie", nazwiskoImie);
            listaPracownikow = pracownikMapper.listaPracownikowAutoPodp(filtr);
        }
        return new StreamingResolution("application/javascript; charset=UTF-8", new JSONSerializer().serialize(listaPracownikow));
    }

    /**
     * Warns when an application for the creditor already exists. The response is an HTML message
     * or an empty string; it is empty when "idWierzyciela" is absent, when no match is found, or
     * when any exception occurs, which is logged.
     */
    @SuppressWarnings("unchecked")
    @DontValidate
    public Resolution sprawdzCzySaWnioski() {
        String idWierzyciela = context.getRequestParameter("idWierzyciela");
        String data = context.getRequestParameter("data");
        String okresSwiadczeniowy = context.getRequestParameter("okresSwiadczeniowy");

        String msg = "";
        if (StringUtils.isNotEmpty(idWierzyciela)) {
            try {
                Integer idWierzycielaI = Integer.valueOf(idWierzyciela);
                Date dataD = null;
                Map<String, Object> params = new HashMap<String, Object>();
                params.put("idWierzyciela", idWierzycielaI);
                // The date and the benefit period are each added only when present; for example, a
                // date with no period gives params {idWierzyciela, dataWniosku}, and with neither
                // only the creditor id is sent.
                if (StringUtils.isNotEmpty(data) && StringUtils.isNotEmpty(okresSwiadczeniowy)) {
                    dataD = DateUtils.parse(data);
                    params.put("dataWniosku", dataD);
                    params.put("okresSwiadczeniowy", okresSwiadczeniowy);
                } else if (StringUtils.isNotEmpty(data)) { 
                    dataD = DateUtils.parse(data);
                    params.put("dataWniosku", dataD);
                } else if (StringUtils.isNotEmpty(okresSwiadczeniowy)) {
                    params.put("okresSwiadczeniowy", okresSwiadczeniowy);
                }
                // A null result counts the same as zero, so no warning is shown.
                Integer czyJest = wniosekDAO.czyJestTakiWniosek(params);
                if (czyJest != null && czyJest > 0) {
                    msg += "Uwaga dla tego wierzyciela jest już zarejestrowany wniosek<br/> z podaną datą lub w wybranym okresie świadczeniowym";
                }
            } catch (Exception e) {
                log.error(e.getMessage(), e);
            }
        }        
        // text/html because the message contains a br tag; UTF-8 is set explicitly so the Polish
        // characters are encoded correctly.
        StreamingResolution s = new StreamingResolution("text/html", msg);
        s.setCharacterEncoding("UTF-8");
        
        return s;
    }

    /**
     * Returns, as plain text, the inclusive number of months from the income date to the
     * application date. The answer is empty when the benefit period is missing or unrecognised,
     * when the count is below 1, or when parsing fails.
     */
    @DontValidate
    public Resolution liczbaMiesiecyDochodUzyskany() {
        try {
            Date dataUzyskaniaDochodu = DateUtils.parse(context.getRequestParameter("dataUzyskaniaDochodu"));
            Date dataWniosku = DateUtils.parse(context.getRequestParameter("dataWniosku"));
            if (StringUtils.isNotEmpty(context.getRequestParameter("okresSwiadczeniowy"))) {
                OkresSwiadczeniowy o = OkresSwiadczeniowy.pobierzOkresSwiadczeniowyZWniosku(context.getRequestParameter("okresSwiadczeniowy"));
                if (o != null) {
                    // Strictly after: income obtained exactly on the period's start date is not
                    // shifted. Income obtained later is moved one month forward before counting.
                    if (dataUzyskaniaDochodu.after(o.getDataOd())) {
                        dataUzyskaniaDochodu = DateUtils.dodajMiesiace(dataUzyskaniaDochodu, 1);
                    }
                    // The +1 makes the count inclusive; for example, a helper result of 0 gives 1,
                    // and a result of -1 gives 0, which falls through to the empty response.
                    int miesiace = DateUtils.miesiaceOdDoBezZamiany(dataUzyskaniaDochodu, dataWniosku).intValue() + 1;
                    if (miesiace >= 1) {
                        return new StreamingResolution("text/plain", Integer.toString(miesiace));
                    }
                }
            }

        } catch (Exception e) {
            log.error(e.getMessage(), e);
        }
        return new StreamingResolution("text/plain", "");
    }

    /**
     * Same inclusive month count between "dataOd" and "dataDo" for lost income, without the
     * benefit-period shift; a count below 1 or a parse error yields an empty body.
     */
    @DontValidate
    public Resolution liczbaMiesiecyDochodUtracony() {
        try {
            Date dataOd = DateUtils.parse(context.getRequestParameter("dataOd"));
            Date dataDo = DateUtils.parse(context.getRequestParameter("dataDo"));
            int miesiace = DateUtils.miesiaceOdDoBezZamiany(dataOd, dataDo).intValue() + 1;
            if (miesiace >= 1) {
                return new StreamingResolution("text/plain", Integer.toString(miesiace));
            }

        } catch (Exception e) {
            log.error(e.getMessage(), e);
        }
        return new StreamingResolution("text/plain", "");
    }

    /**
     * Any positive count from czyDemo yields the JSON value true; zero or a negative count yields
     * false.
     */
    @DontValidate
    public Resolution czyWersjaDemo() {
    	int czyDemo = pracownikMapper.czyDemo();
    	boolean demo = false;
    	if (czyDemo > 0)
    			demo = true;
    	return new StreamingResolution("application/javascript; charset=UTF-8", new JSONSerializer().serialize(demo));
    }
    
    /**
     * Reports whether repayment decisions exist for the debtor in the given benefit period. Only
     * DECYZJA_O_ZWROCIE is counted, so every other decision type answers false. A missing or
     * unknown enum name, or a non-numeric id, throws from valueOf and is also answered with false.
     */
    @DontValidate
    public Resolution czyJestDecyzjaDlaDluznika() {
    	try {
    		Integer idDluznika = Integer.valueOf(context.getRequestParameter("idDluznika"));
        	RodzajDecyzjiWsDluznika rodzajDecyzji = RodzajDecyzjiWsDluznika.valueOf(context.getRequestParameter("typDecyzji"));
        	OkresSwiadczeniowy o = OkresSwiadczeniowy.valueOf(context.getRequestParameter("okresSwiadczeniowy"));
        	int ileDecyzji = 0;
        	if (RodzajDecyzjiWsDluznika.DECYZJA_O_ZWROCIE.equals(rodzajDecyzji) && idDluznika != null && o != null) {
        		ileDecyzji = decyzjaWsDluznikaDAO.policzDecyzjeWsDluznika(idDluznika, rodzajDecyzji, o);
        	}
        	if (ileDecyzji > 0) {
        		return new JavaScriptResolution(true);
        	}
        	return new JavaScriptResolution(false);
    	} catch (Exception e) {
    		return new JavaScriptResolution(false);
    	}
    	
    }
}
