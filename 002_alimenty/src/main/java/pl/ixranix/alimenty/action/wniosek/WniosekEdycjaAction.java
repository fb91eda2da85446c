/*
 * Handles the form for editing one creditor's application, together with its family members,
 * income certificates and their other, obtained and lost income rows, children's disability
 * rulings with symbols, attached documents and certificates that enforcement was ineffective.
 * preBind loads the person and application from the raw request ids before Stripes binds the
 * posted fields onto them, and ustawSlowniki then exposes the income dictionaries for the
 * application date. The walidacjaWniosku event runs five tab checks. If any fails it calls edycja,
 * which re-reads the data and forwards to the JSP. Otherwise zapisz rewrites all related rows in
 * one MyBatis transaction and redirects to the application list. The map fields are shared state:
 * edycja fills them for rendering, Stripes binds them from the request, and the validators and
 * zapisz read them.
 */
package pl.ixranix.alimenty.action.wniosek;

import flexjson.JSONSerializer;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

import javax.inject.Inject;

import net.sourceforge.stripes.action.After;
import net.sourceforge.stripes.action.Before;
import net.sourceforge.stripes.action.DontValidate;
import net.sourceforge.stripes.action.ForwardResolution;
import net.sourceforge.stripes.action.HandlesEvent;
import net.sourceforge.stripes.action.RedirectResolution;
import net.sourceforge.stripes.action.Resolution;
import net.sourceforge.stripes.action.StreamingResolution;
import net.sourceforge.stripes.action.UrlBinding;
import net.sourceforge.stripes.controller.LifecycleStage;
import net.sourceforge.stripes.validation.LocalizableError;

import org.apache.commons.lang.StringUtils;

import pl.ixranix.alimenty.dao.DziennikDAO;
import pl.ixranix.alimenty.dao.KomornikDAO;
import pl.ixranix.alimenty.dao.OrzeczenieNiepelnosprawnoscDAO;
import pl.ixranix.alimenty.dao.OsobaDAO;
import pl.ixranix.alimenty.dao.ParametryObliczDAO;
import pl.ixranix.alimenty.dao.SlowoDAO;
import pl.ixranix.alimenty.dao.SymbolNiepelnosprawnosciDAO;
import pl.ixranix.alimenty.dao.WniosekDAO;
import pl.ixranix.alimenty.dao.WniosekDochodDAO;
import pl.ixranix.alimenty.dao.WniosekDokumentDAO;
import pl.ixranix.alimenty.dao.WniosekOsobaDAO;
import pl.ixranix.alimenty.dao.ZasDochodoweDochodInnyDAO;
import pl.ixranix.alimenty.dao.ZasDochodoweDochodUtraconyDAO;
import pl.ixranix.alimenty.dao.ZasDochodoweDochodUzyskanyDAO;
import pl.ixranix.alimenty.dao.ZaswiadczenieBezskutecznoscDAO;
import pl.ixranix.alimenty.dao.ZaswiadczenieDochodoweDAO;
import pl.ixranix.alimenty.dao.ZaswiadczenieOsobaDAO;
import pl.ixranix.alimenty.generic.DAOException;
import pl.ixranix.alimenty.generic.GenericAction;
import pl.ixranix.alimenty.generic.integracja.cdi.MybatisTransaction;
import pl.ixranix.alimenty.generic.stateMachines.WniosekStatusSM;
import pl.ixranix.alimenty.model.Komornik;
import pl.ixranix.alimenty.model.OrzeczenieNiepelnosprawnosc;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.OsobaRodzina;
import pl.ixranix.alimenty.model.OsobyUprawnione;
import pl.ixranix.alimenty.model.Slowo;
import pl.ixranix.alimenty.model.SymbolNiepelnosprawnosci;
import pl.ixranix.alimenty.model.Wniosek;
import pl.ixranix.alimenty.model.WniosekDochod;
import pl.ixranix.alimenty.model.WniosekDokument;
import pl.ixranix.alimenty.model.WniosekOsoba;
import pl.ixranix.alimenty.model.ZasDochodoweDochodInny;
import pl.ixranix.alimenty.model.ZasDochodoweDochodUtracony;
import pl.ixranix.alimenty.model.ZasDochodoweDochodUzyskany;
import pl.ixranix.alimenty.model.ZaswiadczenieBezskutecznosc;
import pl.ixranix.alimenty.model.ZaswiadczenieDochodowe;
import pl.ixranix.alimenty.model.ZaswiadczenieOsoba;
import pl.ixranix.alimenty.model.comparator.WniosekComparator;
import pl.ixranix.alimenty.model.enums.TypObiektu;
import pl.ixranix.alimenty.model.enums.TypOperacji;
import pl.ixranix.alimenty.service.KalkulatorDochodowy;
import pl.ixranix.alimenty.service.SlownikiDochodow;
import pl.ixranix.alimenty.service.walidacja.WalidatorNumeruWnioskuWierzyciela;
import pl.ixranix.alimenty.utils.DateUtils;
import pl.ixranix.alimenty.utils.SlownikUtils;
import pl.ixranix.alimenty.utils.StripesUtils;
import pl.ixranix.alimenty.utils.swiadczeniaAlimenty.SwiadczenieUtil;
import pl.ixranix.common.model.NIP;

/**
 * Stripes action bean reached at this URL. Events are the public methods returning Resolution,
 * with walidacjaWniosku as the named one. Every event first passes through preBind, so both id
 * parameters must be present in each request.
 */
@UrlBinding(value = "/WniosekEdycja.action")
public class WniosekEdycjaAction extends GenericAction {
    /**
     * JSP that both edycja and przeladuj forward to, so the same form renders the loaded state and
     * the state bound from the request.
     */
    private static final String FORMULARZ = "/jsp/wniosek/wniosek.jsp";
    @Inject
    private OsobaDAO osobaDAO;
    @Inject
    private WniosekDAO wniosekDAO;
    @Inject
    private ZaswiadczenieBezskutecznoscDAO zaswiadczenieBezskutecznoscDAO;
    @Inject
    private SlowoDAO slowoDAO;
    @Inject
    private KomornikDAO komornikDAO;
    /**
     * Used only for listing certificates in getZaswiadczeniaDoch. The second field of this type,
     * zaswiadczenieDAO, is used for the per-person update in zapisz.
     */
    @Inject
    private ZaswiadczenieDochodoweDAO zaswiadDochDAO;
    /**
     * Used by edycja to find a child's ruling. orzeczenieDAO, of the same type, is used by zapisz
     * for counting, updating and inserting.
     */
    @Inject
    private OrzeczenieNiepelnosprawnoscDAO orzeczNiepDAO;
    @Inject
    private ZaswiadczenieOsobaDAO zaswiadczenieOsobaDAO;
    @Inject
    private WniosekOsobaDAO wniosekOsobaDAO;
    @Inject
    private ZasDochodoweDochodInnyDAO zasDochodoweDochodInnyDAO;
    @Inject
    private ZasDochodoweDochodUzyskanyDAO zasDochodoweDochodUzyskanyDAO;
    @Inject
    private ZasDochodoweDochodUtraconyDAO zasDochodoweDochodUtraconyDAO;
    @Inject
    private SymbolNiepelnosprawnosciDAO symbolNiepelnosprawnosciDAO;
    @Inject
    private WniosekDokumentDAO wniosekDokDAO;
    /**
     * zapisz brackets every write between start and commit and calls rollback on any exception, so
     * either all rows of one save are written or none.
     */
    @Inject
    protected MybatisTransaction transaction;
    @Inject
    private OrzeczenieNiepelnosprawnoscDAO orzeczenieDAO;
    @Inject
    private ZaswiadczenieDochodoweDAO zaswiadczenieDAO;
    @Inject
    private WniosekDochodDAO wniosekDochodDAO;
    @Inject
    private DziennikDAO dziennikDAO;
    @Inject
    private ParametryObliczDAO parametryObliczDAO;
    @Inject
    private SlownikUtils slownikUtils;
    @Inject
    private WniosekWalidator wniosekWalidator;
    @Inject
    private WniosekStatusSM wniosekStatusSM;
    @Inject
    private SlownikiDochodow slownikiDochodow;
    @Inject
    private WalidatorNumeruWnioskuWierzyciela walidatorNumeruWnioskuWierzyciela;
    @Inject
    private KalkulatorDochodowy kalkulatorDochodowy;
    /**
     * Loaded in preBind and used at the end of zapisz for the redirect parameter. It also feeds
     * getListaDluznikowWierzyciela through the person's current family.
     */
    private Osoba osoba;
    /**
     * Loaded in preBind before binding, so the posted application fields land on the stored
     * instance. edycja replaces it with a fresh read from the database.
     */
    private Wniosek wniosek;
    /**
     * Income certificates keyed by person id. zapisz overwrites each certificate's idOsoby with
     * its key before updating, so the key decides whose certificate it is.
     */
    private Map<Integer, ZaswiadczenieDochodowe> dochody;
    private ZaswiadczenieDochodowe dochodyLacznie;
    /**
     * Application membership rows keyed by person id. It is filled by binding and by edycja, read
     * by walidujKrok2 and WalidujKrok5, and written back row by row in zapisz.
     */
    private Map<Integer, WniosekOsoba> osobyWniosek = new HashMap<>();
    /**
     * Id of the form tab to show, from "tab1" to "tab5". WalidujWniosek sets it to the last
     * failing step.
     */
    private String zakladka;
    private List<Slowo> dokumentyWniosekForm;
    /**
     * Owner of each income certificate, keyed by person id and built by edycja for display.
     * Several certificates of one person share one entry.
     */
    private Map<Integer, Osoba> mapaOsob;
    /**
     * Children's disability rulings keyed by child person id. zapisz forces each ruling's idOsoby
     * to its key.
     */
    private Map<Integer, OrzeczenieNiepelnosprawnosc> orzeczNiepelnospr;
    private Map<Integer, OsobaRodzina> osobaRodzina;
    /**
     * Persons named on the ineffectiveness certificates, filled by edycja under the same person
     * ids as osobyZaswiadBezskut.
     */
    private Map<Integer, Osoba> mapaOsobZas = new HashMap<>();
    private Map<Integer, ZaswiadczenieBezskutecznosc> dluznicy;
    /**
     * Per-person data of the ineffectiveness certificate, keyed by person id. It includes the
     * monthly alimony amount that WalidujZaswiadczenieOBezsk requires to be above zero.
     */
    private Map<Integer, ZaswiadczenieOsoba> osobyZaswiadBezskut;
    /**
     * Attached documents keyed by document code. In zapisz only the keys count: a present key
     * keeps or updates the document, and a null map deletes every stored one.
     */
    private Map<String, Slowo> dokumentyWniosek;
    @Inject
    private SwiadczenieUtil swiadczenieUtil;
    private boolean niepelOrzeczDodaj = false;
    /**
     * When true, both the tab 4 check and the saving of ineffectiveness certificates are skipped.
     * edycja sets it to true when the reloaded application has no such certificate. In zapisz it
     * holds the posted value, or the false default when nothing was posted.
     */
    private boolean czyZasOBezsk = false;
    // Mapy dla dochodow innych
    private Map<String, ZasDochodoweDochodInny> dochodyInne = new LinkedHashMap<>();
    // Mapy dla dochodow uzyskanych
    private Map<String, ZasDochodoweDochodUzyskany> dochodyUzyskane = new LinkedHashMap<>();
    // Mapy dla dochodow utraconych
    private Map<String, ZasDochodoweDochodUtracony> dochodyUtracone = new LinkedHashMap<>();
    private List<WniosekDochod> podzialDochodow = new ArrayList<>();
    /**
     * Ineffectiveness certificates as shown and posted by the form. edycja adds one blank entry to
     * an empty list so the form has a row to fill in.
     */
    private List<ZaswiadczenieBezskutecznosc> zasOBezskutecznosci;
    /**
     * Outer key is the person id and inner key the symbol id. A true value means the symbol is
     * ticked. zapisz inserts only true entries, so a false value has the same effect as a missing
     * one.
     */
    private Map<Integer, Map<Integer, Boolean>> symboleNiepelnosprawnosci = new HashMap<>();

    /**
     * Runs one query for the children's membership rows and one person lookup per child on every
     * call. The list is sorted again after each addition, so the result comes out in the
     * comparator's order.
     */
    public List<Osoba> getDzieciWeWniosku() {
        List<WniosekOsoba> dzieciWniosku = wniosekOsobaDAO.listaDzieciWeWniosku(getWniosek().getId());
        List<Osoba> dzieciWeWniosku = new ArrayList<>();
        for (WniosekOsoba wnOs : dzieciWniosku) {
            Osoba osobaWn = new Osoba();
            osobaWn = osobaDAO.znajdzPoId(wnOs.getIdOsoby());
            dzieciWeWniosku.add(osobaWn);
            Collections.sort(dzieciWeWniosku, WniosekComparator.getListaCzlonkowComparator());
        }
        return dzieciWeWniosku;
    }

    /**
     * Runs before binding. Both raw parameters are parsed with new Integer, which throws
     * NumberFormatException when either is absent or not numeric, so no event of this action works
     * without them.
     */
    @Before(stages = LifecycleStage.BindingAndValidation)
    public void preBind() throws DAOException {
        Integer idOsoby = new Integer(context.getRequestParameter("osoba.id"));
        Integer idWniosek = new Integer(context.getRequestParameter("wniosek.id"));

        // Stripes creates a new bean for each request, so this default always applies here. A
        // posted zakladka value bound afterwards replaces it.
        if (zakladka == null) {
            setZakladka("tab1");
        }

        // The raw-type cast takes whatever list the session holds. The field is null when the
        // attribute is missing.
        setDokumentyWniosekForm((ArrayList) getContext().getSessionAttribute("dokumentyWniosekForm"));

        // Loading happens before binding so that Stripes sets the posted properties on these
        // instances and does not leave unposted fields empty.
        osoba = osobaDAO.znajdzPoId(idOsoby);
        wniosek = wniosekDAO.znajdzPoId(idWniosek);
    }

    /**
     * Runs after binding, so a posted application date already counts. The income dictionaries are
     * filtered to entries valid on that date, or on today when the application has no date.
     */
    @After(stages = LifecycleStage.BindingAndValidation)
    public void ustawSlowniki() {
        Date slowaNaDzien = new Date();
        if (wniosek != null && wniosek.getDataWniosku() != null) {
            slowaNaDzien = wniosek.getDataWniosku();
        }

        slownikiDochodow.ustawUzyskanieUtrateWRequest(slowaNaDzien);
    }

    /**
     * Runs before custom validation and only for an event named exactly "usun". String.matches
     * must match the whole name, so names that merely contain it do not trigger it. It puts the
     * three dictionaries the resulting page needs into the request.
     */
    @Before(stages = LifecycleStage.CustomValidation)
    public void preBind2() {
        // Przy zdarzeniu usun nalezy zaladowac obiekty zwiazane ze slownikiem
        if (context.getEventName().matches("usun")) {
            context.setRequestAttribute("mapaRodzajWniosku", slownikUtils.podslownikMapa("KOD_RODZ_WN_SWIAD", "71_%"));
            context.setRequestAttribute("mapaTypWniosku", slownikUtils.mapaSlow("KOD_TYPU_WNIOSKU"));
            context.setRequestAttribute("mapaStatusWniosku", slownikUtils.mapaSlow("KOD_STATUSU_WNIOSKU"));
        }
    }

    /**
     * Pobiera liste uprawnionych
     */
    public List<OsobyUprawnione> getListaUprawnieni() {
        // Queries on every call and sorts the returned list in place.
        List<OsobyUprawnione> listaUprawnieni = osobaDAO.listaOsobWniosku(wniosek.getId());
        // Posortuj
        Collections.sort(listaUprawnieni, WniosekComparator.getListaUprawnionychComparator());
        return listaUprawnieni;
    }

    @DontValidate
    public Resolution wybierzKodUmowy() throws DAOException {
        return new StreamingResolution("application/javascript; charset=UTF-8", new JSONSerializer().serialize(null));
    }

    /**
     * Skips validation so that it can answer while other fields are invalid. It streams the
     * parameter map computed for the bound application as JSON.
     */
    @DontValidate
    public Resolution wyliczDochod() throws DAOException {
        Map<String, Double> wynik = parametryObliczDAO.ustaw(wniosek);
        return new StreamingResolution("application/javascript; charset=UTF-8", new JSONSerializer()
                .serialize(wynik));
    }

    public Resolution edycja() throws DAOException {
        // The id comes from the application loaded in preBind and possibly changed by binding. A
        // null or non-positive id skips all loading and only forwards to the form.
        Integer idWniosek = getWniosek().getId();
        mapaOsob = new HashMap<>();
        // The list is taken from the instance held before the reload below, so an empty bound list
        // receives one blank certificate for the form to display.
        zasOBezskutecznosci = wniosek.getZaswiadczeniaBezskutecznosc();
        if (zasOBezskutecznosci != null && zasOBezskutecznosci.size() == 0) {
            zasOBezskutecznosci.add(new ZaswiadczenieBezskutecznosc());
        }

        if (idWniosek != null && idWniosek > 0) {
            wniosek = wniosekDAO.znajdzPoId(idWniosek);
            // The rows are read again, so that those posted by a rejected save do not stay beside them.
            dochodyInne = new LinkedHashMap<>();
            dochodyUzyskane = new LinkedHashMap<>();
            dochodyUtracone = new LinkedHashMap<>();

            // Certificates are handled in the comparator order of getZaswiadczeniaDoch. That order
            // decides which certificate gets the low key positions when one person has several.
            for (ZaswiadczenieDochodowe zasDoch : getZaswiadczeniaDoch()) {

                List<ZasDochodoweDochodInny> listDochodyInne = zasDochodoweDochodInnyDAO
                        .znajdzPoIdZaswDoch(zasDoch.getId());
                if (listDochodyInne != null && listDochodyInne.size() > 0) {
                    // Keys have the form idOsoby + "_" + position, counting from 1 within one
                    // certificate. For example, two other incomes of person 7 become "7_1" and
                    // "7_2". A position already taken by the person's earlier certificate is
                    // skipped, so its rows stay in the map. The obtained and lost income maps below
                    // use the same key scheme.
                    for (int i = 0, j = 1; i < listDochodyInne.size(); i++, j++) {
                        // Example: the first certificate of person 7 produced "7_1" and "7_2". For
                        // the second certificate, j starts at 1, probes "7_1" and "7_2", and
                        // settles on "7_3". The for loop then continues from j = 4.
                        while (dochodyInne.containsKey(listDochodyInne.get(i).getIdOsoby() + "_" + j)) {
                            j++;
                        }
                        dochodyInne.put(listDochodyInne.get(i).getIdOsoby() + "_" + j, listDochodyInne.get(i));
                    }
                }

                // The obtained income rows of the same certificate get keys in the same way, with
                // a separate counter per map.
                List<ZasDochodoweDochodUzyskany> listDochodyUzyskane = zasDochodoweDochodUzyskanyDAO
                        .znajdzPoIdZaswDoch(zasDoch.getId());
                if (listDochodyUzyskane != null && listDochodyUzyskane.size() > 0) {
                    for (int i = 0, j = 1; i < listDochodyUzyskane.size(); i++, j++) {
                        while (dochodyUzyskane.containsKey(listDochodyUzyskane.get(i).getIdOsoby() + "_" + j)) {
                            j++;
                        }
                        dochodyUzyskane
                                .put(listDochodyUzyskane.get(i).getIdOsoby() + "_" + j, listDochodyUzyskane.get(i));
                    }
                }

                // The lost income rows follow the same key scheme.
                List<ZasDochodoweDochodUtracony> listDochodyUtracone = zasDochodoweDochodUtraconyDAO
                        .znajdzPoIdZaswDoch(zasDoch.getId());
                if (listDochodyUtracone != null && listDochodyUtracone.size() > 0) {
                    for (int i = 0, j = 1; i < listDochodyUtracone.size(); i++, j++) {
                        while (dochodyUtracone.containsKey(listDochodyUtracone.get(i).getIdOsoby() + "_" + j)) {
                            j++;
                        }
                        dochodyUtracone.put(listDochodyUtracone.get(i).getIdOsoby() + "_" + j, listDochodyUtracone
                                .get(i));
                    }
                }

                // One person lookup per certificate. A person with several certificates is written
                // to the same key again.
                Osoba osobaTemp = osobaDAO.znajdzPoId(zasDoch.getIdOsoby());

                mapaOsob.put(zasDoch.getIdOsoby(), osobaTemp);
            }
            // Pobranie informacji ktore dokumenty sa dolaczone do danego wniosku;
            List<Slowo> listaDokumentowWniosku = slowoDAO.znajdzDokumentyWniosek(idWniosek);
            // A fresh map replaces any bound documents. Each stored document is marked active, so
            // the form shows it as attached under its code.
            dokumentyWniosek = new HashMap<>();
            for (Slowo tmp : listaDokumentowWniosku) {
                tmp.setAktywny(true);
                dokumentyWniosek.put(tmp.getKod(), tmp);
            }

            // Pobranie danych z zaswiadczenia o bezskutecznosci egzekucji
            if (wniosek != null) {
                // A fresh map replaces bound values, so this map holds only database rows, keyed
                // by person id.
                osobyZaswiadBezskut = new HashMap<>();
                List<ZaswiadczenieOsoba> listaZasOsob = getListaZasOsob();

                if (listaZasOsob != null) {
                    for (ZaswiadczenieOsoba osobaZaswiadcz : listaZasOsob) {
                        Osoba osobaZas = osobaDAO.znajdzPoId(osobaZaswiadcz.getIdOsoby());
                        getMapaOsobZas().put(osobaZaswiadcz.getIdOsoby(), osobaZas);
                        osobyZaswiadBezskut.put(osobaZas.getId(), osobaZaswiadcz);
                    }
                }

                // True when the reloaded application has no ineffectiveness certificate.
                czyZasOBezsk = wniosek.getZaswiadczeniaBezskutecznosc() == null
                        || wniosek.getZaswiadczeniaBezskutecznosc().size() == 0;
                // WalidujWniosek sets this attribute when the tab 4 checks fail. Any non-null
                // value forces false here, so the certificate section stays on screen with its
                // errors even when nothing is stored yet.
                if (context.getRequestAttribute("czyZasOBezsk") != null) {
                    czyZasOBezsk = false;
                }

            }

            // Mapa orzeczen niepelnosprawnosci;
            Map<Integer, OrzeczenieNiepelnosprawnosc> orzeczNiep = new HashMap<>();
            List<WniosekOsoba> dzieciWniosku = wniosekOsobaDAO.listaDzieciWeWniosku(getWniosek().getId());
            for (WniosekOsoba wnOs : dzieciWniosku) {
                Osoba osobaWn = new Osoba();
                osobaWn = osobaDAO.znajdzPoId(wnOs.getIdOsoby());

                // Only children with a stored ruling for this application get an entry. The others
                // are absent from the map, so WalidujKrok5 and zapisz do not touch them.
                OrzeczenieNiepelnosprawnosc orzeczenie = orzeczNiepDAO.znajdzPoIdOsobyIIdWniosku(osobaWn.getId(),
                        getWniosek().getId());
                if (orzeczenie != null) {
                    orzeczNiep.put(osobaWn.getId(), orzeczenie);

                    List<SymbolNiepelnosprawnosci> symboleDlaOrzeczenia = symbolNiepelnosprawnosciDAO
                            .znajdzDlaOrzeczenia(orzeczenie.getId());
                    if (symboleDlaOrzeczenia != null && symboleDlaOrzeczenia.size() > 0) {
                        // Each stored symbol becomes a true entry. The outer map is not cleared
                        // first, so bound entries for other person ids remain.
                        Map<Integer, Boolean> wewnetrzna = new HashMap<>();
                        for (SymbolNiepelnosprawnosci s : symboleDlaOrzeczenia) {
                            wewnetrzna.put(s.getIdSymbolu(), true);
                        }
                        symboleNiepelnosprawnosci.put(orzeczenie.getIdOsoby(), wewnetrzna);
                    }
                }
                setOrzeczNiepelnospr(orzeczNiep);

            }

            // Mapa osob nalezacych do wniosku;
            List<WniosekOsoba> listaOsobWniosku = wniosekOsobaDAO.listaOsobDlaWniosku(getWniosek().getId());
            if (listaOsobWniosku != null) {
                for (WniosekOsoba wniosekOsoba : listaOsobWniosku) {
                    if (wniosekOsoba.getIdOsoby() != null) {
                        osobyWniosek.put(wniosekOsoba.getIdOsoby(), wniosekOsoba);
                    }
                }
            }

        }
        return new ForwardResolution(FORMULARZ);
    }

    /**
     * All five checks run even after one fails, so every tab's messages are collected. Step 2
     * writes into Stripes validation errors, and the others pass HTML through request attributes.
     * Because each failure sets zakladka, the last failing step is shown. For example, failures in
     * steps 1 and 4 leave "tab4". On any failure edycja reloads the data from the database.
     * Otherwise zapisz stores it.
     */
    @HandlesEvent("walidacjaWniosku")
    public Resolution WalidujWniosek() {
        boolean wystapilyBledy = false;

        //walidacja kroku 1
        String bledyKrok1 = WalidujKrok1();
        if (!bledyKrok1.equals("")) {
            wystapilyBledy = true;
            context.setRequestAttribute("bledyKrok1", bledyKrok1);
            zakladka = "tab1";
        }

        //walidacja kroku 2
        if (!walidujKrok2()) {
            wystapilyBledy = true;
            zakladka = "tab2";
        }
        
        //walidacja kroku 3
        String bledyKrok3 = walidujKrok3();
        if (!bledyKrok3.equals("")) {
            wystapilyBledy = true;
            context.setRequestAttribute("bledyKrok3", bledyKrok3);
            zakladka = "tab3";
        }

        //walidacja kroku 4
        String bledyKrok4 = WalidujZaswiadczenieOBezsk();
        if (!bledyKrok4.equals("")) {
            wystapilyBledy = true;
            context.setRequestAttribute("bledyKrok4", bledyKrok4);
            zakladka = "tab4";
            // Tells edycja to keep the certificate section visible, whether or not the application
            // already has a certificate.
            context.setRequestAttribute("czyZasOBezsk", true);
        }

        //walidacja kroku 5
        String bledyKrok5 = WalidujKrok5();
        if (!bledyKrok5.equals("")) {
            wystapilyBledy = true;
            context.setRequestAttribute("bledyKrok5", bledyKrok5);
            zakladka = "tab5";
        }
        
        if (wystapilyBledy) {
            // WalidujKrok5 and edycja declare DAOException, while this method declares nothing, so
            // DAOException must be unchecked and propagates from here.
            return edycja();
        }

        return zapisz();
    }

    /**
     * Checks the application header fields. In the message templates "{0}" becomes the field label
     * and "{2}" the limit. An empty string means no errors. Otherwise the messages are wrapped in
     * the global error header and footer.
     */
    private String WalidujKrok1() {
        StringBuilder bledyZaswiadczenia = new StringBuilder();

        if (wniosek.getNr() == null) {
            bledyZaswiadczenia.append(StripesUtils.dajBladGlobalny("validation.required.valueNotPresent")
                    .replace("{0}", "Wniosek Nr"));
        } else {
            // A number of 40 characters passes and one of 41 is reported.
            if (wniosek.getNr().length() > 40) {
                bledyZaswiadczenia.append(StripesUtils.dajBladGlobalny("validation.maxlength.valueTooLong")
                        .replace("{0}", "Wniosek Nr")
                        .replace("{2}", "40"));
            }
        }
        if (wniosek.getDataWniosku() == null) {
            bledyZaswiadczenia.append(StripesUtils.dajBladGlobalny("validation.required.valueNotPresent")
                    .replace("{0}", "Wniosek Data wniosku"));
        } else {
            // Only the date of the application is bounded from below, by the literal parsed here.
            // The date of receipt is only required.
            if (wniosek.getDataWniosku().before(DateUtils.parse("2008-08-01"))) {
                bledyZaswiadczenia.append(StripesUtils.dajBladGlobalny("wniosekError.dataWniosku"));
            }
        }
        if (wniosek.getDataWplyniecia() == null) {
            bledyZaswiadczenia.append(StripesUtils.dajBladGlobalny("validation.required.valueNotPresent")
                    .replace("{0}", "Wniosek Data wpłynięcia"));
        }

        //walidacja Tresc
        if (wniosek.getTresc() != null) {
            if (wniosek.getTresc().length() > 1000) {
                bledyZaswiadczenia.append(StripesUtils.dajBladGlobalny("validation.maxlength.valueTooLong")
                        .replace("{0}", "Wniosek Tresc")
                        .replace("{2}", "1000"));
            }
        }

        if (wniosek.getTypRodziny() == null) {
            bledyZaswiadczenia.append(StripesUtils.dajBladGlobalny("validation.required.valueNotPresent")
                    .replace("{0}", "Typ rodziny"));
        }
        
        /**
         * WALIDACJA NUMERU WNIOSKU
         */
        walidatorNumeruWnioskuWierzyciela.waliduj(wniosek).ifPresent(error -> bledyZaswiadczenia
                .append(StripesUtils.dajBladGlobalny(error.getMessageKey()).replace("{2}", wniosek.getNr())));

        String bledy = bledyZaswiadczenia.toString();
        if (!bledy.equals("")) {
            bledy = StripesUtils.dajNaglowekBledyGlobalne() + bledy + StripesUtils.dajStopkeBledyGlobalne();
        }

        return bledy;
    }
    
    /**
     * Returns false when the family composition fails. The validator reports its own messages into
     * the context's validation errors, so no string is returned here.
     */
    private boolean walidujKrok2() {
        return wniosekWalidator.sprawdzSkladRodziny(context.getValidationErrors(), osobyWniosek);
    }

    /**
     * Checks the posted obtained and lost income rows. A month count of null is allowed. Otherwise
     * it must be 1 to 12: 0 and 13 are reported, 12 passes. A reason that is empty or "0" is
     * reported. The messages are appended once per failing row.
     */
    private String walidujKrok3() {
        StringBuilder bledyZasDoch = new StringBuilder();

        if (!wniosekWalidator.sprawdzDateDochoduUzyskanego(dochodyUzyskane)) {
            bledyZasDoch.append(StripesUtils.dajBladGlobalny("wniosekError.blednaDataUzyskania"));
        }
        if (dochodyUzyskane != null) {
            for (ZasDochodoweDochodUzyskany zdu : dochodyUzyskane.values()) {
                if (zdu.getLiczbaMiesiecy() != null && (zdu.getLiczbaMiesiecy() <= 0
                        || zdu.getLiczbaMiesiecy() > 12)) {
                    bledyZasDoch.append("Liczba miesięcy przez którą dzielimy dochód uzyskany nie może być mniejsza równa 0 lub większa od 12");
                }
                if (StringUtils.isEmpty(zdu.getUzyskanyTytulem()) || StringUtils.equals("0", zdu.getUzyskanyTytulem())) {
                    bledyZasDoch.append("Wybierz powód uzyskania dochodu");
                }
            }
        }

        if (!WniosekWalidator.sprawdzDateDochoduUtraconego(dochodyUtracone)) {
            bledyZasDoch.append(StripesUtils.dajBladGlobalny("wniosekError.blednaDataUtraty"));
        }
        if (dochodyUtracone != null) {
            for (ZasDochodoweDochodUtracony zdu : dochodyUtracone.values()) {
                if (zdu.getLiczbaMiesiecy() != null && (zdu.getLiczbaMiesiecy() <= 0 
                        || zdu.getLiczbaMiesiecy() > 12)) {
                    bledyZasDoch.append("<br/>Liczba miesięcy przez którą dzielimy dochód utracony nie może być mniejsza równa 0 lub większa od 12");
                }
                if (StringUtils.isEmpty(zdu.getUtraconyTytulem()) || StringUtils.equals("0", zdu.getUtraconyTytulem())) {
                    bledyZasDoch.append("Wybierz powód utraty dochodu");
                }
            }
        }
        
        String bledy = bledyZasDoch.toString();
        if (!bledy.equals("")) {
            bledy = StripesUtils.dajNaglowekBledyGlobalne() + bledy + StripesUtils.dajStopkeBledyGlobalne();
        }

        return bledy;
    }

    /**
     * Checks each child's ruling against the person, the child's membership row and the
     * application. Only result 3 from the validator produces a message, naming the child by
     * surname and first name. Any other result is treated as passing.
     */
    private String WalidujKrok5() throws DAOException {
        StringBuilder bledyOrzeczenia = new StringBuilder();

        if (orzeczNiepelnospr != null) {
            Set<Integer> listaKluczy = orzeczNiepelnospr.keySet();
            Iterator<Integer> it = listaKluczy.iterator();
            while (it.hasNext()) {
                Integer key = it.next();
                OrzeczenieNiepelnosprawnosc orzeczenie = new OrzeczenieNiepelnosprawnosc();
                orzeczenie = orzeczNiepelnospr.get(key);

                Osoba osobaWn = osobaDAO.znajdzPoId(key);
                WniosekOsoba wnOs = new WniosekOsoba();
                // The membership row comes from osobyWniosek by the same person id. When it is
                // missing, null is passed to the validator.
                wnOs = osobyWniosek.get(key);
                Integer wynik = WniosekWalidator.sprawdzOrzeczenia(osobaWn, orzeczenie, wnOs, wniosek);


                switch (wynik) {
                    case 3:
                        bledyOrzeczenia.append(StripesUtils.dajBladGlobalny("wniosekError.BrakWymganychDat")
                                .replace("{2}", osobaWn.getNazwisko())
                                .replace("{3}", osobaWn.getImie()));
                        break;
                    default:
                        break;
                }

            }
        }

        String bledy = bledyOrzeczenia.toString();
        if (StringUtils.isNotEmpty(bledy)) {
            bledy = StripesUtils.dajNaglowekBledyGlobalne() + bledy + StripesUtils.dajStopkeBledyGlobalne();
        }

        return bledy;
    }

    /**
     * Runs only when czyZasOBezsk is false. The checks are repeated for every certificate in the
     * list. A null list gives one "no data" message.
     */
    private String WalidujZaswiadczenieOBezsk() {

        StringBuilder bledyZaswiadczenia = new StringBuilder();
        // The same osobyZaswiadBezskut map is checked under each certificate, so a bad person
        // entry is reported once per certificate.
        if (!czyZasOBezsk) {
            if (getZasOBezskutecznosci() != null) {
                for (ZaswiadczenieBezskutecznosc z : getZasOBezskutecznosci()) {
                    if (z.getPodjeteDzialania() != null) {
                        // Length limits: 200 characters for actions taken and 400 for the reasons
                        // of ineffectiveness.
                        if (z.getPodjeteDzialania().length() > 200) {
                            bledyZaswiadczenia.append(StripesUtils
                                    .dajBladGlobalny("wniosekError.zasOBezsk.bladOpisPodjetychDzialan"));
                        }
                    }

                    if (z.getPrzyczynyBezskutecznosci() != null) {
                        if (z.getPrzyczynyBezskutecznosci().length() > 400) {
                            bledyZaswiadczenia.append(StripesUtils
                                    .dajBladGlobalny("wniosekError.zasOBezsk.bladopisPrzyczynBezsk"));
                        }
                    }

                    if (z.getDataWyroku() != null) {
                        // Data wyroku nie może być późniejsza niż bieżąca data
                        if (z.getDataWyroku().compareTo(new Date()) > 0) {
                            bledyZaswiadczenia.append(StripesUtils
                                    .dajBladGlobalny("wniosekError.zasOBezsk.nieprawidlowaData")
                                    .replace("{2}", "wyroku"));
                        }
                    }

                    if (z.getIdKomornika() == null) {
                        bledyZaswiadczenia.append(
                                StripesUtils.dajBladGlobalny("wniosekError.zasOBezsk.brakKomornika"));
                    }
                    if (z.getIdDluznika() == null) {
                        bledyZaswiadczenia.append(
                                StripesUtils.dajBladGlobalny("wniosekError.zasOBezsk.brakDluznika"));
                    }
                    if (osobyZaswiadBezskut == null) {
                        bledyZaswiadczenia.append(StripesUtils
                                .dajBladGlobalny("wniosekError.zasOBezsk.osobyZaswiadBezskut"));
                    }

                    // Reports the certificate when the enforcement flag is null, that is, when
                    // neither answer was chosen.
                    if (z.isCzyEgzekucjaBezskuteczna() != Boolean.FALSE
                            && z.isCzyEgzekucjaBezskuteczna() != Boolean.TRUE) {
                        bledyZaswiadczenia.append(StripesUtils
                                .dajBladGlobalny("wniosekError.zasOBezsk.bezskutecznoscEgzekucji"));
                    }

                    // The debtor must have either a PESEL or a foreigner's document number. This
                    // message is built directly rather than from the bundle.
                    if (z.getIdDluznika() != null) {
                        Osoba dluznikTmp = osobaDAO.znajdzPoId(z.getIdDluznika());
                        if (StringUtils.isEmpty(dluznikTmp.getPesel()) && StringUtils.isEmpty(dluznikTmp.getNrDokCudzoziemca())) {
                            bledyZaswiadczenia.append("Pesel oraz numer dokumentu cudzoziemca jest pusty dla dłużnika: ").
                                    append(dluznikTmp.getNazwiskoImie())
                                    .append(". Proszę uzupełnić dane w edycji danych osobowych dłużnika.");
                        }
                    }

                    if (z.getDataWyroku() != null) {
                        if (DateUtils.dzis().before(z.getDataWyroku())) {
                            bledyZaswiadczenia.append(StripesUtils
                                    .dajBladGlobalny("wniosekError.zasOBezsk.dataWyroku"));
                        }
                    }

                    // The date of receipt is required, and a missing one gets the same message as
                    // a date in the future.
                    if (z.getDataWplyniecia() != null) {
                        if (DateUtils.dzis().before(z.getDataWplyniecia())) {
                            bledyZaswiadczenia.append(
                                    StripesUtils.dajBladGlobalny("wniosekError.zasOBezsk.nieprawidlowaData")
                                            .replace("{2}", "wpłynięcia"));
                        }
                    } else {
                        bledyZaswiadczenia.append(
                                StripesUtils.dajBladGlobalny("wniosekError.zasOBezsk.nieprawidlowaData")
                                        .replace("{2}", "wpłynięcia"));
                    }

                    // Iteracja miedzy osobami
                    if (osobyZaswiadBezskut != null) {
                        for (Integer integer : osobyZaswiadBezskut.keySet()) {
                            // Stops at the first person with an amount of zero or less, so this
                            // message appears at most once per certificate.
                            if (osobyZaswiadBezskut.get(integer).getKwotaMiesAlim() <= 0) {
                                bledyZaswiadczenia.append(StripesUtils
                                        .dajBladGlobalny("wniosekError.zasOBezsk.nieprKwotaAlim"));
                                break;
                            }
                        }
                    }
                }
            } else {
                bledyZaswiadczenia.append(StripesUtils.dajBladGlobalny("wniosekError.zasOBezsk.BrakDanych"));
            }
        }

        String bledy = bledyZaswiadczenia.toString();
        if (!StringUtils.isEmpty(bledy)) {
            bledy = StripesUtils.dajNaglowekBledyGlobalne() + bledy + StripesUtils.dajStopkeBledyGlobalne();
        }

        return bledy;
    }

    /**
     * Queries on every call. edycja and zapisz both rely on this sorted order: edycja for
     * assigning key positions, and zapisz for deciding which of a person's certificates receives a
     * row that names none.
     */
    public List<ZaswiadczenieDochodowe> getZaswiadczeniaDoch() {
        List<ZaswiadczenieDochodowe> zaswiadczeniaDoch = zaswiadDochDAO.listaZaswiadczenWniosku(wniosek.getId());
        // Posortuj
        Collections.sort(zaswiadczeniaDoch, WniosekComparator.getZaswiadczeniaDochComparator());
        return zaswiadczeniaDoch;
    }

    /**
     * Also reachable as a Stripes event of its own, which bypasses WalidujWniosek. That is why the
     * application number is checked again here, before any transaction starts. A failure returns
     * to the source page with a global error.
     */
    public Resolution zapisz() {

        Optional<LocalizableError> wynik = walidatorNumeruWnioskuWierzyciela.waliduj(wniosek);
        if (wynik.isPresent()) {
            context.getValidationErrors().addGlobalError(wynik.get());
            return context.getSourcePageResolution();
        }

        List<WniosekOsoba> updateOsobyWniosek = new ArrayList<>();
        List<ZaswiadczenieDochodowe> updateZasDochody = new ArrayList<>();

        try {
            transaction.start();

            Wniosek wniosekZapisywanyZBazy = wniosekDAO.znajdzPoId(wniosek.getId());
            // The bound status is compared with the stored one. Only a real change records the
            // worker and today's date as the author and time of the status change.
            if (!wniosek.getStatus().equals(wniosekZapisywanyZBazy.getStatus())) {
                wniosek.setKtoZmienilStatus(context.getPracownik().getId());
                wniosek.setDataZmianyStatusu(DateUtils.dzis());
            }

            if (getWniosek() != null) {
                // Aktualizacja wniosku_osoba
                if (osobyWniosek != null) {
                    // Each row takes its application id and person id from this save and its map
                    // key, is updated, and is collected. The collected list replaces the
                    // application's membership list.
                    Set<Integer> listaKluczy = osobyWniosek.keySet();
                    Iterator<Integer> it = listaKluczy.iterator();

                    while (it.hasNext()) {
                        Integer key = it.next();
                        WniosekOsoba wniosekOsoba = new WniosekOsoba();
                        wniosekOsoba = osobyWniosek.get(key);
                        wniosekOsoba.setIdWniosku(wniosek.getId());
                        wniosekOsoba.setIdOsoby(key);
                        wniosekOsobaDAO.aktualizuj(wniosekOsoba);
                        

                        updateOsobyWniosek.add(wniosekOsoba);
                    }
                    wniosek.setOsobyWniosek(updateOsobyWniosek);
                }

                // Aktualizacja zaswiadczen
                if (dochody != null) {
                    // Each certificate is updated under the person id of its key. updateZasDochody
                    // only collects the certificates.
                    Set<Integer> listaKluczy = getDochody().keySet();
                    Iterator<Integer> it = listaKluczy.iterator();
                    while (it.hasNext()) {
                        Integer key = it.next();
                        ZaswiadczenieDochodowe zaswiadczenie = new ZaswiadczenieDochodowe();
                        zaswiadczenie = getDochody().get(key);
                        zaswiadczenie.setIdWniosku(wniosek.getId());
                        zaswiadczenie.setIdOsoby(key);
                        zaswiadczenieDAO.aktualizujZasWniosOsoba(zaswiadczenie);
                        updateZasDochody.add(zaswiadczenie);
                    }
                }

                // update dochodow innych, uzyskanych i utraconych
                List<ZaswiadczenieDochodowe> zaswiadczeniaDoch = getZaswiadczeniaDoch();
                // For every income certificate, all stored other, obtained and lost income rows
                // are deleted and rebuilt from the submitted maps. Entries are matched to the
                // certificate by idOsoby, not by map key. A null map leaves that kind of income
                // untouched. An empty map deletes every row of that kind, and these maps start out
                // empty rather than null. An entry whose person has two certificates goes back
                // under the certificate it names, or without one under the person's first.
                for (ZaswiadczenieDochodowe aZaswiadczeniaDoch : zaswiadczeniaDoch) {
                    if (dochodyInne != null) {

                        zasDochodoweDochodInnyDAO.usunWgZaswiadczeniaDoch(aZaswiadczeniaDoch.getId());

                        for (String str : dochodyInne.keySet()) {
                            ZasDochodoweDochodInny tmp = new ZasDochodoweDochodInny();
                            tmp = dochodyInne.get(str);
                            if (aZaswiadczeniaDoch.getIdOsoby().equals(tmp.getIdOsoby()) && (tmp.getIdZasDochodowego() == null
                                    || tmp.getIdZasDochodowego().equals(aZaswiadczeniaDoch.getId()))) {
                                tmp.setIdZasDochodowego(aZaswiadczeniaDoch.getId());
                                zasDochodoweDochodInnyDAO.wstaw(tmp);
                            }
                        }

                    }
                    if (dochodyUzyskane != null) {
                        // The form cannot post a NIP back: a row without one keeps the NIP stored
                        // under the id it was read with.
                        Map<Integer, NIP> nipy = new HashMap<>();
                        // The stored NIPs must be read before the delete below, or nothing would
                        // remain to restore them from. Example: a stored row with id 15 and a NIP
                        // comes back as row 15 without a NIP and gets the stored NIP again. A new
                        // row with a null id finds nothing in the map and stays without a NIP.
                        for (ZasDochodoweDochodUzyskany zapisany : zasDochodoweDochodUzyskanyDAO.znajdzPoIdZaswDoch(aZaswiadczeniaDoch.getId())) {
                            nipy.put(zapisany.getId(), zapisany.getNip());
                        }

                        zasDochodoweDochodUzyskanyDAO
                                .usunWgZaswiadczeniaDoch(aZaswiadczeniaDoch.getId());

                        for (String str : dochodyUzyskane.keySet()) {
                            ZasDochodoweDochodUzyskany tmp = new ZasDochodoweDochodUzyskany();
                            tmp = dochodyUzyskane.get(str);
                            if (aZaswiadczeniaDoch.getIdOsoby().equals(tmp.getIdOsoby()) && (tmp.getIdZasDochodowego() == null
                                    || tmp.getIdZasDochodowego().equals(aZaswiadczeniaDoch.getId()))) {
                                tmp.setIdZasDochodowego(aZaswiadczeniaDoch.getId());
                                if (tmp.getNip() == null) {
                                    tmp.setNip(nipy.get(tmp.getId()));
                                }
                                zasDochodoweDochodUzyskanyDAO.wstaw(tmp);
                            }
                        }

                    }
                    if (dochodyUtracone != null) {

                        zasDochodoweDochodUtraconyDAO.usunWgZaswiadczeniaDoch(aZaswiadczeniaDoch.getId());

                        for (String str : dochodyUtracone.keySet()) {
                            ZasDochodoweDochodUtracony tmp = new ZasDochodoweDochodUtracony();
                            tmp = dochodyUtracone.get(str);
                            if (aZaswiadczeniaDoch.getIdOsoby().equals(tmp.getIdOsoby()) && (tmp.getIdZasDochodowego() == null
                                    || tmp.getIdZasDochodowego().equals(aZaswiadczeniaDoch.getId()))) {
                                tmp.setIdZasDochodowego(aZaswiadczeniaDoch.getId());
                                zasDochodoweDochodUtraconyDAO.wstaw(tmp);
                            }
                        }

                    }
                }

                if (orzeczNiepelnospr != null) {
                    Set<Integer> listaKluczy = orzeczNiepelnospr.keySet();
                    Iterator<Integer> it = listaKluczy.iterator();
                    while (it.hasNext()) {
                        Integer key = it.next();
                        OrzeczenieNiepelnosprawnosc orzeczenie = new OrzeczenieNiepelnosprawnosc();
                        orzeczenie = orzeczNiepelnospr.get(key);

                        orzeczenie.setIdWniosku(wniosek.getId());
                        orzeczenie.setIdOsoby(key);

                        // A count of exactly 1 updates the ruling. Any other count, including 0,
                        // inserts one.
                        Integer test = orzeczenieDAO.znajdzIlePoIdOsobyIIdWniosku(key, wniosek.getId());
                        if (test == 1) {
                            orzeczenieDAO.aktualizujWgWniosku(orzeczenie);
                        } else {
                            orzeczenieDAO.wstaw(orzeczenie);
                        }

                        // Symbols are rewritten only for persons present in the symbol map.
                        // Symbols of a person without an entry stay as stored.
                        if (symboleNiepelnosprawnosci != null && symboleNiepelnosprawnosci.get(key) != null) {

                            // The ruling is read again so that its database id is available,
                            // whether the row above was updated or inserted.
                            OrzeczenieNiepelnosprawnosc zBazyDanych = orzeczenieDAO.znajdzPoIdOsobyIIdWniosku(key,
                                    wniosek.getId());
                            symbolNiepelnosprawnosciDAO.skasujDlaOrzeczenia(zBazyDanych.getId());

                            Map<Integer, Boolean> map = symboleNiepelnosprawnosci.get(key);
                            // All of the person's symbols are deleted first. Ticked ones are
                            // inserted only when a degree is set and differs from "00", so a null
                            // or "00" degree leaves the ruling with no symbols.
                            if (map != null && map.size() > 0 && orzeczenie.getStopienNiepelnospr() != null
                                    && !"00".equals(orzeczenie.getStopienNiepelnospr())) {
                                for (Integer idSymbolu : map.keySet()) {
                                    if (map.get(idSymbolu) != null && map.get(idSymbolu)) {
                                        SymbolNiepelnosprawnosci sn = new SymbolNiepelnosprawnosci();
                                        sn.setIdOrzeczenia(zBazyDanych.getId());
                                        sn.setIdSymbolu(idSymbolu);
                                        symbolNiepelnosprawnosciDAO.wstaw(sn);
                                    }
                                }
                            }
                        }
                    }
                }
                // Aktualizacja dokumentow wniosku
                if (getDokumentyWniosek() != null) {
                    Set<String> listaKluczy = getDokumentyWniosek().keySet();
                    Iterator<String> it = listaKluczy.iterator();
                    List<WniosekDokument> listaWniosekDokForm = new ArrayList<>();
                    List<WniosekDokument> listaWniosekDokBaza = wniosekDokDAO.znajdzPoIdWniosku(wniosek.getId());

                    while (it.hasNext()) {
                        String key = it.next();
                        WniosekDokument dokumentWniosek = new WniosekDokument();
                        // Every posted code is written with today as its date of receipt, so each
                        // save refreshes that date for every kept document.
                        dokumentWniosek.setIdWniosku(wniosek.getId());
                        dokumentWniosek.setKodDokumentu(key);
                        dokumentWniosek.setDataWplyniecia(new Date());
                        wniosekDokDAO.aktualizujWgWniosku(dokumentWniosek);

                        listaWniosekDokForm.add(dokumentWniosek);
                    }

                    // Usuniecie z listy z bazy dokumentow obecnych na formularzu
                    Iterator<WniosekDokument> itWniosekDok = listaWniosekDokBaza.iterator();
                    // Example: stored codes A, B and C with posted codes A and C leave only B in
                    // the list, and B is deleted. Posted codes are map keys and therefore unique,
                    // so remove runs at most once per stored row, as Iterator requires.
                    while (itWniosekDok.hasNext()) {
                        WniosekDokument dokWniosekBaza = itWniosekDok.next();
                        for (WniosekDokument dokWniosekForm : listaWniosekDokForm) {
                            if (dokWniosekBaza.getKodDokumentu().equals(dokWniosekForm.getKodDokumentu())) {
                                itWniosekDok.remove();
                            }
                        }
                    }

                    // W liscie zostaja rekordy w bazie, ktorych nie bylo na formularzu; nalezy je
                    // usunac;
                    wniosekDokDAO.kasujDokumentyWniosku(listaWniosekDokBaza);
                } else {
                    // The map is null when no document came in with the request, because the field
                    // has no initial value. In that case every stored document of the application
                    // is deleted.
                    List<WniosekDokument> listaWniosekDokBaza = wniosekDokDAO.znajdzPoIdWniosku(wniosek.getId());
                    if (listaWniosekDokBaza != null) {
                        wniosekDokDAO.kasujDokumentyWniosku(listaWniosekDokBaza);
                    }
                }

                // Aktualizacja wniosku
                wniosekDAO.aktualizuj(wniosek);
                if (!czyZasOBezsk) {
                    for (ZaswiadczenieBezskutecznosc z : getZasOBezskutecznosci()) {
                        // A certificate without an id is new. After it is inserted, every person
                        // entry is inserted with the certificate's id and debtor.
                        if (z.getId() == null) {
                            z.setIdWniosku(wniosek.getId());
                            zaswiadczenieBezskutecznoscDAO.wstaw(z);
                            // Wstawienie danych z zaswiadczenia o bezskutecznosci
                            if (getOsobyZaswiadBezskut() != null) {

                                Set<Integer> listaKluczy = getOsobyZaswiadBezskut().keySet();
                                for (Integer klucz : listaKluczy) {
                                    ZaswiadczenieOsoba zaswiadOsoba = getOsobyZaswiadBezskut()
                                            .get(klucz);
                                    zaswiadOsoba.setIdOsoby(klucz);
                                    // The link uses the certificate's id as read after wstaw.
                                    zaswiadOsoba.setIdZaswiadczenia(z.getId());
                                    zaswiadOsoba.setIdDluznika(z.getIdDluznika());
                                    zaswiadczenieOsobaDAO.wstaw(zaswiadOsoba);
                                }
                            }
                        } else {
                            zaswiadczenieBezskutecznoscDAO.aktualizuj(z);
                            // Wstawienie danych z zaswiadczenia o bezskutecznosci
                            if (getOsobyZaswiadBezskut() != null) {
                                Set<Integer> listaKluczy = getOsobyZaswiadBezskut().keySet();
                                for (Integer klucz : listaKluczy) {
                                    ZaswiadczenieOsoba zaswiadOsoba = getOsobyZaswiadBezskut()
                                            .get(klucz);
                                    zaswiadOsoba.setIdOsoby(klucz);
                                    //szuka po id_zaswiadczenia i idosoby i aktualizuje
                                    // Wstawienie nowego jesli nie istnieje
                                    int ileRekordowZaktualizowano = zaswiadczenieOsobaDAO.aktualizuj(zaswiadOsoba);
                                    if (ileRekordowZaktualizowano == 0) {
                                        zaswiadczenieOsobaDAO.wstaw(zaswiadOsoba);
                                    }
                                }
                            }
                        }
                    }

                }

                // Zapis dochodow wniosku wyliczonych przez kalkulator dochodowy
                wniosekDochodDAO.zapiszDochody(kalkulatorDochodowy.wylicz(wniosek.getId()), wniosek);

                // Journal entry of the update under the current worker, with the application
                // number as its label.
                dziennikDAO.dodajWpis(context.getPracownik().getId(), wniosek.getId(), TypObiektu.WNIOSEK,
                        wniosek.getNr(), TypOperacji.AKTUALIZACJA);

            }
            transaction.commit();
        } catch (Exception e) {
            transaction.rollback();
            throw new DAOException(e);
        }

        // Redirects to the list view of the person loaded in preBind, so refreshing the page does
        // not post the form again.
        return new RedirectResolution("/jsf/wierzyciel/wnioski/listaWnioskow.xhtml").addParameter("osoba", osoba.getId());
    }

    /**
     * Forwards without validation and without running edycja, so the form shows the state bound
     * from the request plus what preBind loaded.
     */
    @DontValidate
    public Resolution przeladuj() {
        return new ForwardResolution(FORMULARZ);
    }

    /**
     * The application date minus one calendar day, for use by the form. Returns null when there is
     * no application or no date.
     */
    public Date getDataWnioskuOJedenDzienMniejsza() {
        if (getWniosek() != null && getWniosek().getDataWniosku() != null) {
            return DateUtils.dodaj(getWniosek().getDataWniosku(), Calendar.DAY_OF_MONTH, -1);
        }
        return null;
    }

    /**
     * Each call queries the DAO again, so getKwotaHa and getProcentSkladki make one query each.
     */
    private Map<String, Double> getParametry() {
        return parametryObliczDAO.ustaw(wniosek);
    }

    public Double getKryteriumDoch() {
        // The income threshold for the benefit period of the application.
        return swiadczenieUtil.getKryteriumDochZaOkres(wniosek.getOkresSwiadczeniowy());
    }

    public Double getKwotaHa() {
        Map<String, Double> parametry = getParametry();
        if (parametry != null) {
            // Returns null when the map is null or lacks the "kwotaHa" key.
            return parametry.get("kwotaHa");
        }
        return null;
    }

    public Double getProcentSkladki() {
        Map<String, Double> parametry = getParametry();
        if (parametry != null) {
            // Returns null when the map is null or lacks the "procentSkladki" key.
            return parametry.get("procentSkladki");
        }
        return null;
    }

    public List<Komornik> getListaKomornikow() {
        return komornikDAO.listaKomornikow();
    }

    public List<Komornik> getListaSadow() {
        return komornikDAO.listaSadow();
    }

    public List<Osoba> getListaDluznikowWierzyciela() {
        // Debtors of the family the person currently belongs to.
        return osobaDAO.listaDluznikowRodziny(getOsoba().getAktualnaOsobaRodzina().getIdRodziny());
    }

    public List<Slowo> getListaStatusow() {
        // The statuses offered are only the transitions the state machine allows from the
        // application's current status.
        return wniosekStatusSM.dajMozliwePrzejscia(wniosek.getStatus());
    }

    public List<Slowo> getSymbole() {
        return slowoDAO.znajdzSlowaDlaSlownika("SYMBOL_NIEPELNOSPRAWNOSCI");
    }

    public List<WniosekDochod> getDochodyWniosku() {
        return wniosekDochodDAO.znajdzPoIdWniosku(wniosek.getId());
    }

    public List<ZaswiadczenieOsoba> getListaZasOsob() {
        // edycja relies on this list to fill mapaOsobZas and osobyZaswiadBezskut.
        return zaswiadczenieOsobaDAO.znajdzWgWniosku(wniosek.getId());
    }

    public Osoba getOsoba() {
        return osoba;
    }

    public void setOsoba(Osoba osoba) {
        this.osoba = osoba;
    }

    public Wniosek getWniosek() {
        return wniosek;
    }

    public void setWniosek(Wniosek wniosek) {
        this.wniosek = wniosek;
    }

    public Map<Integer, ZaswiadczenieDochodowe> getDochody() {
        return dochody;
    }

    public void setDochody(Map<Integer, ZaswiadczenieDochodowe> dochody) {
        this.dochody = dochody;
    }

    public ZaswiadczenieDochodowe getDochodyLacznie() {
        return dochodyLacznie;
    }

    public void setDochodyLacznie(ZaswiadczenieDochodowe dochodyLacznie) {
        this.dochodyLacznie = dochodyLacznie;
    }

    public Map<Integer, WniosekOsoba> getOsobyWniosek() {
        return osobyWniosek;
    }

    /**
     * A bound map replaces the initial empty HashMap. edycja then adds database rows to whichever
     * map is present.
     */
    public void setOsobyWniosek(Map<Integer, WniosekOsoba> osobyWniosek) {
        this.osobyWniosek = osobyWniosek;
    }

    public String getZakladka() {
        return zakladka;
    }

    public void setZakladka(String zakladka) {
        this.zakladka = zakladka;
    }

    public List<Slowo> getDokumentyWniosekForm() {
        return dokumentyWniosekForm;
    }

    public void setDokumentyWniosekForm(List<Slowo> dokumentyWniosekForm) {
        this.dokumentyWniosekForm = dokumentyWniosekForm;
    }

    public Map<Integer, Osoba> getMapaOsob() {
        return mapaOsob;
    }

    public void setMapaOsob(Map<Integer, Osoba> mapaOsob) {
        this.mapaOsob = mapaOsob;
    }

    public Map<Integer, OrzeczenieNiepelnosprawnosc> getOrzeczNiepelnospr() {
        return orzeczNiepelnospr;
    }

    public void setOrzeczNiepelnospr(Map<Integer, OrzeczenieNiepelnosprawnosc> orzeczNiepelnospr) {
        this.orzeczNiepelnospr = orzeczNiepelnospr;
    }

    public Map<Integer, OsobaRodzina> getOsobaRodzina() {
        return osobaRodzina;
    }

    public void setOsobaRodzina(Map<Integer, OsobaRodzina> osobaRodzina) {
        this.osobaRodzina = osobaRodzina;
    }

    public Map<Integer, Osoba> getMapaOsobZas() {
        return mapaOsobZas;
    }

    public void setMapaOsobZas(Map<Integer, Osoba> mapaOsobZas) {
        this.mapaOsobZas = mapaOsobZas;
    }

    public Map<Integer, ZaswiadczenieBezskutecznosc> getDluznicy() {
        return dluznicy;
    }

    public void setDluznicy(Map<Integer, ZaswiadczenieBezskutecznosc> dluznicy) {
        this.dluznicy = dluznicy;
    }

    public Map<Integer, ZaswiadczenieOsoba> getOsobyZaswiadBezskut() {
        return osobyZaswiadBezskut;
    }

    public void setOsobyZaswiadBezskut(Map<Integer, ZaswiadczenieOsoba> osobyZaswiadBezskut) {
        this.osobyZaswiadBezskut = osobyZaswiadBezskut;
    }

    public Map<String, Slowo> getDokumentyWniosek() {
        return dokumentyWniosek;
    }

    /**
     * In zapisz a null map deletes all stored documents, while an empty map deletes them through
     * the comparison loop.
     */
    public void setDokumentyWniosek(Map<String, Slowo> dokumentyWniosek) {
        this.dokumentyWniosek = dokumentyWniosek;
    }

    public boolean isNiepelOrzeczDodaj() {
        return niepelOrzeczDodaj;
    }

    public void setNiepelOrzeczDodaj(boolean niepelOrzeczDodaj) {
        this.niepelOrzeczDodaj = niepelOrzeczDodaj;
    }

    public boolean isCzyZasOBezsk() {
        return czyZasOBezsk;
    }

    /**
     * zapisz reads this posted flag: true skips all certificate writes, and false writes every
     * certificate in zasOBezskutecznosci.
     */
    public void setCzyZasOBezsk(boolean czyZasOBezsk) {
        this.czyZasOBezsk = czyZasOBezsk;
    }

    public Map<String, ZasDochodoweDochodInny> getDochodyInne() {
        return dochodyInne;
    }

    /**
     * Posted keys only keep the rows apart. zapisz assigns rows to certificates by idOsoby, and
     * optionally by idZasDochodowego, not by key.
     */
    public void setDochodyInne(Map<String, ZasDochodoweDochodInny> dochodyInne) {
        this.dochodyInne = dochodyInne;
    }

    public Map<String, ZasDochodoweDochodUzyskany> getDochodyUzyskane() {
        return dochodyUzyskane;
    }

    /**
     * Rows posted here are both checked by walidujKrok3 and reinserted by zapisz. A row without a
     * NIP gets back the NIP stored under its id.
     */
    public void setDochodyUzyskane(Map<String, ZasDochodoweDochodUzyskany> dochodyUzyskane) {
        this.dochodyUzyskane = dochodyUzyskane;
    }

    public Map<String, ZasDochodoweDochodUtracony> getDochodyUtracone() {
        return dochodyUtracone;
    }

    public void setDochodyUtracone(Map<String, ZasDochodoweDochodUtracony> dochodyUtracone) {
        this.dochodyUtracone = dochodyUtracone;
    }

    public List<WniosekDochod> getPodzialDochodow() {
        return podzialDochodow;
    }

    public void setPodzialDochodow(List<WniosekDochod> podzialDochodow) {
        this.podzialDochodow = podzialDochodow;
    }

    public List<ZaswiadczenieBezskutecznosc> getZasOBezskutecznosci() {
        return zasOBezskutecznosci;
    }

    /**
     * The list set here is the one zapisz iterates. When czyZasOBezsk is false it must not be
     * null.
     */
    public void setZasOBezskutecznosci(List<ZaswiadczenieBezskutecznosc> zasOBezskutecznosci) {
        this.zasOBezskutecznosci = zasOBezskutecznosci;
    }

    public Map<Integer, Map<Integer, Boolean>> getSymboleNiepelnosprawnosci() {
        return symboleNiepelnosprawnosci;
    }

    /**
     * A person present with an empty or all-false inner map has all symbols deleted and none
     * inserted in zapisz.
     */
    public void setSymboleNiepelnosprawnosci(Map<Integer, Map<Integer, Boolean>> symboleNiepelnosprawnosci) {
        this.symboleNiepelnosprawnosci = symboleNiepelnosprawnosci;
    }

}
