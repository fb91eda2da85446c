/*
 * Handles the creditor screens at /Klient.action: a sorted, paged list, an options view, a check
 * before deletion, and adding chosen debtors to the creditor's family. A hook that runs before
 * binding reloads the person from the database for the edit and save events, and makes sure a
 * permanent address object exists so nested fields can bind onto it. The list filter and paging
 * object are stored in the session, so they persist between list requests until a request carries
 * a "start" parameter. Every event also receives the dictionary of creditor institutions as a
 * request attribute.
 */
package pl.ixranix.alimenty.action.osoba;

import com.google.common.collect.Lists;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

import net.sourceforge.stripes.action.Before;
import net.sourceforge.stripes.action.DefaultHandler;
import net.sourceforge.stripes.action.ForwardResolution;
import net.sourceforge.stripes.action.RedirectResolution;
import net.sourceforge.stripes.action.Resolution;
import net.sourceforge.stripes.action.UrlBinding;
import net.sourceforge.stripes.controller.LifecycleStage;
import net.sourceforge.stripes.validation.DateTypeConverter;
import net.sourceforge.stripes.validation.LocalizableError;
import net.sourceforge.stripes.validation.Validate;
import net.sourceforge.stripes.validation.ValidateNestedProperties;
import net.sourceforge.stripes.validation.ValidationErrors;
import net.sourceforge.stripes.validation.ValidationMethod;

import org.stripesstuff.plugin.session.Session;

import pl.ixranix.alimenty.dao.InstytucjaDAO;
import pl.ixranix.alimenty.dao.KorespondencjaDAO;
import pl.ixranix.alimenty.dao.OsobaDAO;
import pl.ixranix.alimenty.dao.OsobaRodzinaDAO;
import pl.ixranix.alimenty.dao.RodzinaDAO;
import pl.ixranix.alimenty.dao.WniosekDAO;
import pl.ixranix.alimenty.generic.DAOException;
import pl.ixranix.alimenty.generic.GenericAction;
import pl.ixranix.alimenty.generic.integracja.cdi.MybatisTransaction;
import pl.ixranix.alimenty.generic.typeconverters.KontoBankoweConverter;
import pl.ixranix.alimenty.generic.typeconverters.NIPTypeConverter;
import pl.ixranix.alimenty.generic.typeconverters.PeselTypeConverter;
import pl.ixranix.alimenty.generic.typeconverters.RegonTypeConverter;
import pl.ixranix.alimenty.model.Adres;
import pl.ixranix.alimenty.model.Instytucja;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.OsobaRodzina;
import pl.ixranix.alimenty.model.Slowo;
import pl.ixranix.alimenty.model.enums.TypAdresu;
import pl.ixranix.alimenty.model.enums.TypOsoby;
import pl.ixranix.alimenty.service.StanyCywilneService;
import pl.ixranix.alimenty.utils.DateUtils;
import pl.ixranix.alimenty.utils.ExternalSortingAndPaging;

/**
 * 
 * Klasa obsluguje akcje dla wierzyciela
 */
@UrlBinding(value = "/Klient.action")
public class WierzycielAction extends GenericAction {

    /**
     * DAOs and the service are injected by CDI; each handler below reads or writes through them
     * rather than holding its own data.
     */
    @Inject private OsobaDAO osobaDAO;
    @Inject private InstytucjaDAO instytucjaDAO;
    @Inject private WniosekDAO wniosekDAO;
    @Inject private KorespondencjaDAO korespDAO;
    @Inject private OsobaRodzinaDAO osRodzDAO;
    @Inject private RodzinaDAO rodzinaDAO;
    @Inject private StanyCywilneService stanyCywilneService;

    @Inject protected MybatisTransaction transaction;

    /**
     * These rules run only for the "zapisz" event and cover nested fields of the person and of the
     * permanent address. Custom converters reject malformed PESEL, NIP, REGON and bank account
     * values before any handler runs.
     */
    @ValidateNestedProperties({
            @Validate(on = "zapisz", field = "imie", required = true, minlength=3, maxlength=60),
            @Validate(on = "zapisz", field = "nazwisko", required = true, minlength=3, maxlength=70),
            @Validate(on = "zapisz", field = "dokumentNr", maxlength=40),
            @Validate(on = "zapisz", field = "telefonKom", maxlength=15),
            @Validate(on = "zapisz", field = "dataUrodzenia", required = true, converter = DateTypeConverter.class),
            @Validate(on = "zapisz", field = "miejsceUrodzenia", maxlength = 120),
            @Validate(on = "zapisz", field = "nrKartoteki", maxlength = 80),
            @Validate(on = "zapisz", field = "pesel", converter = PeselTypeConverter.class),
            @Validate(on = "zapisz", field = "plec", required = true),
            @Validate(on = "zapisz", field = "stanCywilny", required = true),

            @Validate(on = "zapisz", field = "adresPobytuStalego.nrDomu", required=true, maxlength=10),
            @Validate(on = "zapisz", field = "adresPobytuStalego.nrLokalu", maxlength=10),
            @Validate(on = "zapisz", field = "adresPobytuStalego.kodPocztowy", required = true, maxlength=10),
            @Validate(on = "zapisz", field = "adresPobytuStalego.miejscowosc", required = true, maxlength=150),
            @Validate(on = "zapisz", field = "adresPobytuStalego.wojewodztwo", required=true),
            @Validate(on = "zapisz", field = "adresPobytuStalego.poczta", maxlength=150),
            @Validate(on = "zapisz", field = "adresPobytuStalego.gmina", maxlength=150),
            @Validate(on = "zapisz", field = "adresPobytuStalego.telefon", maxlength = 20),
            @Validate(on = "zapisz", field = "nrKonta", converter = KontoBankoweConverter.class),
            @Validate(on = "zapisz", field = "kartaPrzedplacona", maxlength = 30),
            @Validate(on = "zapisz", field = "nip", converter = NIPTypeConverter.class),
            @Validate(on = "zapisz", field = "regon", converter = RegonTypeConverter.class)
    })
    private Osoba osoba;

    private String osobaTyp;
    private String propAutoNrkartoteki;

    // filtr wierzycieli
    @Session(key = "FILTR_WIERZYCIELE_LISTA")
    private Map<String, Object> filtr;

   
    // check-boks dodaj dluznika do rodziny wierzyciela
    private Map<Integer, Boolean> dluznicyMap = new HashMap<Integer, Boolean>();

    // slownik instytucji
    private List<Instytucja> listaInstytucjiWierzyciela;
    /**
     * Computed once when the action is created; dodajDluznikaDoRodziny uses it as the start date
     * of each new family link.
     */
    private Date dzis = DateUtils.dzis();

    private String nowaRodzina;
    
    // sortowanie i stronicowanie listy wierzycieli
    @Session(key = "PAGING_WIERZYCIELE_LISTA")
    private ExternalSortingAndPaging paging;

    /**
     * Runs before Stripes binds request parameters, so values bound afterwards overwrite fields of
     * the entity loaded here instead of replacing it.
     */
    @Before(stages = LifecycleStage.BindingAndValidation)
    public void preBind() throws DAOException {
        String eventName = context.getEventName();
        // matches() requires the whole event name to match, so only the events "edycja" and
        // "zapisz" exactly take this branch.
        if (eventName.matches("edycja|zapisz")) {
            Integer idOsoby;
            if (osoba == null)
                idOsoby = new Integer(context.getRequestParameter("osoba.id"));
            else
                idOsoby = osoba.getId();

            // Replaces any partly bound object with the stored record.
            osoba = osobaDAO.znajdzPoId(idOsoby);
            // brak adresu - tworzymy pusty adres pobytu stalego
            if (osoba.getAdresPobytuStalego() == null || osoba.getAdresPobytuStalego().getId() == null) {
                osoba.setAdresPobytuStalego(new Adres());
                osoba.getAdresPobytuStalego().setIdOsoby(osoba.getId());
                osoba.getAdresPobytuStalego().setTypAdresu(TypAdresu.POBYTU_STALEGO);
            } // End of: if
        }
        
        // For deletion, the unfiltered list of creditors (null filter) is put in the request.
        if (eventName.matches("usun"))
            context.setRequestAttribute("listaWierzycieli", osobaDAO.filtrWierzycieli(null));
        
        // Runs for every event, so every page rendered by this action can show the institution
        // dictionary.
        listaInstytucjiWierzyciela = instytucjaDAO.listaInstytucjiWierzyciela();
        context.setRequestAttribute("listaInstytucjiWierzyciela", listaInstytucjiWierzyciela);
    }

    /**
     * Lista Wierzycieli
     */
    @DefaultHandler
    public Resolution lista() throws DAOException {

        // A new paging object is created when none is in the session or when the request carries
        // "start", which resets sorting and paging to their defaults.
        if (paging == null || context.getRequestParameter("start") != null) {
            paging = new ExternalSortingAndPaging();
        } // End of: if
        // The filter is reset under the same conditions as paging, so the two stay in step.
        if (filtr == null || context.getRequestParameter("start") != null) {
            filtr = new HashMap<String, Object>();
        } // End of: if
        // Given the list name, the default sort field "nazwisko" and the request context.
        paging.paging("wierzyciel", "nazwisko", context);

        // The paging values are copied into the filter map, so the DAO query sorts and limits rows
        // through the same map it filters with.
        filtr.put("poleSort", paging.getPoleSort());
        filtr.put("porzadekSort", paging.getPorzadekSort());
        filtr.put("ileRekordow", paging.getIleRekordow());
        filtr.put("pominPierwszych", paging.getPominPierwszych());

        // uzupelnij liste wynikow
        List<Osoba> listaWierzycieli = osobaDAO.filtrWierzycieli(filtr);

        // The total count uses the same filter map and goes into the session, so the pager can
        // show the number of pages even when the current page holds fewer rows.
        Integer rozmiarListyWierzycieli = osobaDAO.filtrWierzycieleIleWierszy(filtr);
        context.setRequestAttribute("listaWierzycieli", listaWierzycieli);
        context.setSessionAttribute("rozmiarListyWierzycieli", rozmiarListyWierzycieli);

        return new ForwardResolution("/jsp/wierzyciel/listaWierzycieli.jsp");
    }

    /**
     * widok wierzyciela Opcje
     */
    public Resolution opcje() throws DAOException {
        // Reads the id from the raw parameter; a missing or non-numeric value throws
        // NumberFormatException.
        Integer idOsoby = new Integer(context.getRequestParameter("osoba.id"));
        osoba = osobaDAO.znajdzPoId(idOsoby);

        // Stores the options URL and the person in the session, so later screens can link back to
        // this creditor.
        context.setSessionAttribute("osobaOpcjeUrl", "/Klient.action?opcje");
        context.setRequestAttribute("osoba", osoba);
        context.setSessionAttribute("ostatniWierzyciel", osoba);

        return new ForwardResolution("/jsp/wierzyciel/wierzycielOpcje.jsp");
    }

    
    /**
     * Stripes runs this only for "usun"; any error added here stops the deletion handler from
     * running.
     */
    @ValidationMethod(on = "usun")
    public void walidujUsuwanie(ValidationErrors errors) throws DAOException {

        // Deletion is refused if the creditor has at least one application or any correspondence.
        boolean czyIstniejePow = false;
        // sprawdzenie czy istnieja pow wniosku na wierzyciela
        if (wniosekDAO.ileWnioskowWierzyciela(osoba.getId()) > 0)
            czyIstniejePow = true;
        // Correspondence is queried only when no application was found, which saves a query once
        // the first check has already blocked deletion.
        if (!czyIstniejePow)
            // sprawdzenie czy istnieje korespondencja na adres wierzyciela
            if (!korespDAO.korespondencjaOsoby(osoba.getId()).isEmpty())
                czyIstniejePow = true;

        if (czyIstniejePow)
            errors.addGlobalError(new LocalizableError("wierzyciel.bladUsuwania"));
    }

    /** Dodanie wybranych dluznikow do rodziny wierzyciela. */
    public Resolution dodajDluznikaDoRodziny() throws DAOException {
        // Keys are debtor ids bound from the checkboxes; values are the checked states.
        Set<Integer> keyset = dluznicyMap.keySet();
        // Reloads the creditor by the bound id, so the family is taken from the stored record.
        osoba = osobaDAO.znajdzPoId(osoba.getId());
        // z roli osoby dostajemy rodzine wierzyciela do ktorej chcemy dodac
        // dluznikow
        Integer idRodziny = osoba.getAktualnaOsobaRodzina().getIdRodziny();

        for (Integer key : keyset) {
            // Null and false entries are skipped, so only ticked debtors are linked.
            if (dluznicyMap.get(key) != null && dluznicyMap.get(key)) {

                OsobaRodzina osobaRodzina = new OsobaRodzina();
                osobaRodzina.setCzyAktywna(true);
                osobaRodzina.setCzyDomyslna(false);
                osobaRodzina.setIdOsoby(key);
                osobaRodzina.setIdRodziny(idRodziny);
                osobaRodzina.setTypOsoby(TypOsoby.DLUZNIK_U_WIERZYCIELA);
                osobaRodzina.setDataOd(dzis);
                // Returns the id of an existing identical link, or null; inserting only on null
                // keeps a repeated submit from creating duplicate links.
                Integer id = osRodzDAO.sprawdzOsobeRodzine(osobaRodzina);
                if (id == null) {
                    osRodzDAO.wstaw(osobaRodzina);
                }
            }
        }

        // Redirects to the JSF list of this creditor's debtors, passing the creditor id.
        return new RedirectResolution("/jsf/wierzyciel/listaDluznikowWierzyciela.xhtml").addParameter(
                "wierzyciel", osoba.getId());
    }
    
    // SLOWNIKI
    // stan cywilny
    public List<Slowo> getSlownikStanuCywilnego() {
        // With no sex chosen, the dictionary is empty; otherwise only marital statuses consistent
        // with that sex are offered.
        if (osoba.getPlec() == null) {
            return Lists.newArrayList(); 
        }
        
        return stanyCywilneService.zgodneZPlcia(osoba.getPlec());
    }

    public Osoba getOsoba() {
        return osoba;
    }

    public void setOsoba(Osoba osoba) {
        this.osoba = osoba;
    }

    public String getOsobaTyp() {
        return osobaTyp;
    }

    public void setOsobaTyp(String osobaTyp) {
        this.osobaTyp = osobaTyp;
    }

    public String getPropAutoNrkartoteki() {
        return propAutoNrkartoteki;
    }

    public void setPropAutoNrkartoteki(String propAutoNrkartoteki) {
        this.propAutoNrkartoteki = propAutoNrkartoteki;
    }

    public Map<String, Object> getFiltr() {
        return filtr;
    }

    public void setFiltr(Map<String, Object> filtr) {
        this.filtr = filtr;
    }

    public Map<Integer, Boolean> getDluznicyMap() {
        return dluznicyMap;
    }

    public void setDluznicyMap(Map<Integer, Boolean> dluznicyMap) {
        this.dluznicyMap = dluznicyMap;
    }

    public List<Instytucja> getListaInstytucjiWierzyciela() {
        return listaInstytucjiWierzyciela;
    }

    public void setListaInstytucjiWierzyciela(List<Instytucja> listaInstytucjiWierzyciela) {
        this.listaInstytucjiWierzyciela = listaInstytucjiWierzyciela;
    }

    public Date getDzis() {
        return dzis;
    }

    public void setDzis(Date dzis) {
        this.dzis = dzis;
    }

    public String getNowaRodzina() {
        return nowaRodzina;
    }

    public void setNowaRodzina(String nowaRodzina) {
        this.nowaRodzina = nowaRodzina;
    }

    public ExternalSortingAndPaging getPaging() {
        return paging;
    }

    public void setPaging(ExternalSortingAndPaging paging) {
        this.paging = paging;
    }

}
