/*
 * Shared base for the search pages. Before request binding it puts dropdown lists into the
 * request. After binding it reads filters remembered in the session and turns their stored
 * identifier arrays into lists the form can show again. The Stripes event name picks the work:
 * przygotujFormatke gets every list, while szukaj gets only the period, decision type and status
 * lists. Subclasses supply szukaj and share the bound filtr map, and they must store their filters
 * under the session keys below for this restore to find them.
 */
package pl.ixranix.alimenty.action.wyszukiwanie;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.sourceforge.stripes.action.After;
import net.sourceforge.stripes.action.Before;
import net.sourceforge.stripes.action.Resolution;
import net.sourceforge.stripes.controller.LifecycleStage;
import net.sourceforge.stripes.integration.spring.SpringBean;

import pl.ixranix.alimenty.dao.InstytucjaDAO;
import pl.ixranix.alimenty.dao.KomornikDAO;
import pl.ixranix.alimenty.dao.OsobaDAO;
import pl.ixranix.alimenty.generic.GenericAction;
import pl.ixranix.alimenty.model.enums.OkresSwiadczeniowy;
import pl.ixranix.alimenty.model.enums.RodzajDecyzji;
import pl.ixranix.alimenty.utils.DateUtils;
import pl.ixranix.alimenty.utils.LabelValueBean;
import pl.ixranix.alimenty.utils.SlownikUtils;

/**
 * Klasa abstrakcyjna dla palet filtrów używanych w obrębie wyszukiwania
 *
 */
public abstract class AbstractWyszukiwanieAction extends GenericAction {

    @SpringBean
    private InstytucjaDAO instytucjaDAO;

    @SpringBean
    private OsobaDAO osobaDAO;

    @SpringBean
    private KomornikDAO komornikDAO;

    @SpringBean
    private SlownikUtils slownikUtils;

    /**
     * Klucze dla słownika filtrów kontrolek zawartych na stronach w menu
     * "Wyszukiwanie" (wartości atrybutów request i session)
     */
    protected static final String __FILTR_DECYZJI = "__filtr_decyzji_sesja"; // ostatni filtr w sesji dla decyzji
    protected static final String __FILTR_WNIOSKOW = "__filtr_wnioskow_sesja"; // ostatni filtr w sesji dla wniosków
    protected static final String __FILTR_OSOB = "__filtr_osob_sesja"; // ostatni filtr w sesji dla osób
    /**
     * Holds the name of the search that ran last, e.g. "decyzje" as set by the decision search.
     */
    protected static final String __OSTATNI_UZYWANY_FILTR = "__filtr_ostatni"; // ostatnio używany filtr

    @SuppressWarnings("unchecked")
    @Before(stages = {LifecycleStage.BindingAndValidation})
    public void beforePrzygotujFormatke() {
        // String.matches needs the whole event name to fit the pattern, so "przygotujFormatke"
        // matches only that exact event and "przygotujFormatke|szukaj" matches either of the two.
        String event = context.getEventName();
        /**
         * Do kontrolek listowych wyświetlających listy instytucji
         */
        //Dane do list kontrolek
        if (event.matches("przygotujFormatke")) {
            //Instytucja dłużnika i wierzyciela
            context.setRequestAttribute("listaInstytucjiDluznika", instytucjaDAO.listaInstytucjiDluznika());
            context.setRequestAttribute("listaInstytucjiWierzyciela", instytucjaDAO.listaInstytucjiWierzyciela());
            // Status codes come from the same dictionary used later for mapaStatusow, so the
            // select options and the status labels agree.
            context.setRequestAttribute("listaStatusowDecyzji", slownikUtils.listaSlow("KOD_STATUSU_DECYZJI"));
        }
    }

    /**
     * Do wszystkich zakładek-palet przed budowaniem formularza
     */
    @SuppressWarnings("unchecked")
    @After(stages = {LifecycleStage.BindingAndValidation})
    public void preBindWyszOsob() {
        // Runs after binding but before the event handler, so it sees the session filters as they
        // were before przygotujFormatke removes any of them.
        String event = context.getEventName();
        /**
         * Dla filtra osób
         */
        if (event.matches("przygotujFormatke")) {
            // The stored filter keeps chosen people as an Object[] of ids; a value of any other
            // type fails the cast with a ClassCastException.
            Map<String, Object> sesFiltr = (Map<String, Object>) context.getSessionAttribute(__FILTR_OSOB);
            if (sesFiltr != null) {
                if (sesFiltr.get("czlRodzW") != null) {
                    Object[] idCzlrW = (Object[]) sesFiltr.get("czlRodzW");
                    if (idCzlrW != null && idCzlrW.length > 0) {
                        Map<String, Object> filtrZapytania = new HashMap<String, Object>();
                        filtrZapytania.put("idOsob", idCzlrW);

                        // Turns the ids into auto-complete entries, so the people chosen earlier
                        // under czlRodzW can be shown again in the form.
                        context.setRequestAttribute("listaCzlrW", osobaDAO.listaOsobAutoPodp(filtrZapytania));
                    }
                }
                if (sesFiltr.get("czlRodzDl") != null) {
                    Object[] idCzlrDl = (Object[]) sesFiltr.get("czlRodzDl");
                    if (idCzlrDl != null && idCzlrDl.length > 0) {
                        Map<String, Object> filtrZapytania = new HashMap<String, Object>();
                        filtrZapytania.put("idOsob", idCzlrDl);
                        context.setRequestAttribute("listaCzlrDl", osobaDAO.listaOsobAutoPodp(filtrZapytania));
                    }
                }
            }
        }
        /**
         * Dla filtra wniosków
         */
        if (event.matches("przygotujFormatke")) {
            Map<String, Object> sesFiltr = (Map<String, Object>) context.getSessionAttribute(__FILTR_WNIOSKOW);
            if (sesFiltr != null) {
                if (sesFiltr.get("dluznicy") != null) {
                    Object[] idDluznikow = (Object[]) sesFiltr.get("dluznicy");
                    // No null test is needed because get() was checked just above; an empty array
                    // skips the query.
                    if (idDluznikow.length > 0) {
                        Map<String, Object> filtrZapytania = new HashMap<String, Object>();
                        filtrZapytania.put("idDluznikow", idDluznikow);
                        context.setRequestAttribute("mapaDluznicy", osobaDAO.filtrDluznikowMap(filtrZapytania));
                    }
                }
                if (sesFiltr.get("komornicy") != null) {
                    Object[] idKomornikow = (Object[]) sesFiltr.get("komornicy");
                    if (idKomornikow.length > 0) {
                        Map<String, Object> filtrZapytania = new HashMap<String, Object>();
                        filtrZapytania.put("idKomornikowSadow", idKomornikow);
                        // The chosen ids are passed under the key idKomornikowSadow for the DAO
                        // filter.
                        context.setRequestAttribute("mapaKomornicy", komornikDAO.filtrKomornikowSadowMap(filtrZapytania));
                    }
                }
            }
        }
        /**
         * Dla filtra decyzji
         */
        if (event.matches("przygotujFormatke|szukaj")) {
            // Built for both the form and the search, because both pages show these selects. Each
            // period's value is the year of its start date as text, e.g. a period starting in year
            // Y gets the value "Y".
            List<LabelValueBean> listaOkresow = new ArrayList<LabelValueBean>();
            List<LabelValueBean> listaRodzajowDec = new ArrayList<LabelValueBean>();
            for (OkresSwiadczeniowy okresSwiadczeniowy : OkresSwiadczeniowy.valuesReverse()) {
                listaOkresow.add(new LabelValueBean(okresSwiadczeniowy.getNazwa(), "" +
                        DateUtils.getRok(okresSwiadczeniowy.getDataOd())));
            }
            for (RodzajDecyzji rodzajDecyzji : RodzajDecyzji.values()) {
                // A decision type's value is its getValue() turned into text by joining it to an
                // empty string.
                listaRodzajowDec.add(new LabelValueBean(rodzajDecyzji.getNazwa(), "" + rodzajDecyzji.getValue()));
            }
            context.setRequestAttribute("listaOkresow", listaOkresow);
            context.setRequestAttribute("listaRodzajowDec", listaRodzajowDec);
        }
        if (event.matches("przygotujFormatke")) {
            // The decision search stores chosen entitled persons under osUpr as an Object[] of
            // ids, which is cast back here.
            Map<String, Object> sesFiltr = (Map<String, Object>) context.getSessionAttribute(__FILTR_DECYZJI);
            if (sesFiltr != null) {
                if (sesFiltr.get("osUpr") != null) {
                    Object[] idCzlr = (Object[]) sesFiltr.get("osUpr");
                    if (idCzlr != null && idCzlr.length > 0) {
                        Map<String, Object> filtrZapytania = new HashMap<String, Object>();
                        filtrZapytania.put("idOsob", idCzlr);

                        context.setRequestAttribute("listaCzlr", osobaDAO.listaOsobAutoPodp(filtrZapytania));
                    }
                }
            }
        }
        if (event.matches("przygotujFormatke|szukaj")) {
            // Status map for turning stored codes into labels on the form and on the result list.
            context.setRequestAttribute("mapaStatusow", slownikUtils.mapaSlow("KOD_STATUSU_DECYZJI"));
        }
    }

    /**
     * Wyszukuje dane na podstawie wypełnionego filtra
     */
    public abstract Resolution szukaj();

    ////==== gettery i settery ==== ////
    /**
     * Filtr do wyszukiwania
     */
    protected Map<String, Object> filtr;
    // nazwa filtru do usunięcia z sesji
    protected String filtrDoUsuniecia;

    public Map<String, Object> getFiltr() {
        return filtr;
    }

    public void setFiltr(Map<String, Object> filtr) {
        this.filtr = filtr;
    }

    
    /**
     * Holds the literal constant name, such as "__FILTR_OSOB", not its session key value, because
     * that name is what the decision search compares against.
     */
    public String getFiltrDoUsuniecia() {
        return filtrDoUsuniecia;
    }

    public void setFiltrDoUsuniecia(String filtrDoUsuniecia) {
        this.filtrDoUsuniecia = filtrDoUsuniecia;
    }

}
