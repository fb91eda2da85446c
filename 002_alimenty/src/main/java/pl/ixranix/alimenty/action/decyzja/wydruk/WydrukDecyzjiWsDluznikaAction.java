/*
 * Builds the printed form of a decision about an alimony debtor and lets users save an edited
 * version of that printout. drukuj loads the decision, its template and the debtor, then fills one
 * shared map of template variables from many DAOs and services. The set of variables depends on
 * the decision kind, its benefit period and the user's settings. It then either hands the map to
 * SzablonWydrukuOOResolution, shows a stored printout text, or renders the template text into a
 * JSP, depending on edycjaWydruku and the template. The key "decyzjaDluznik" is put into the map
 * only while partial .ftl templates are parsed and is removed before the final render. zapiszTresc
 * inserts or updates the printout text bound from the request.
 */
package pl.ixranix.alimenty.action.decyzja.wydruk;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.sourceforge.stripes.action.ForwardResolution;
import net.sourceforge.stripes.action.Resolution;
import net.sourceforge.stripes.action.UrlBinding;
import net.sourceforge.stripes.integration.spring.SpringBean;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;

import pl.ixranix.alimenty.dao.DaneUzytkownikaDAO;
import pl.ixranix.alimenty.dao.DecyzjaDAO;
import pl.ixranix.alimenty.dao.DecyzjaWsDluznikaDAO;
import pl.ixranix.alimenty.dao.DecyzjaWsDluznikaUprawnionyDAO;
import pl.ixranix.alimenty.dao.DluznikZwrotDAO;
import pl.ixranix.alimenty.dao.InstytucjaDAO;
import pl.ixranix.alimenty.dao.KomornikDAO;
import pl.ixranix.alimenty.dao.OsobaDAO;
import pl.ixranix.alimenty.dao.OsobaInstytucjaDAO;
import pl.ixranix.alimenty.dao.PelnomocnikDluznikaDAO;
import pl.ixranix.alimenty.dao.PozycjaListyDAO;
import pl.ixranix.alimenty.dao.SwiadczenieDAO;
import pl.ixranix.alimenty.dao.SzablonWydrukuDAO;
import pl.ixranix.alimenty.dao.WniosekDAO;
import pl.ixranix.alimenty.dao.WniosekWsDluznikaDAO;
import pl.ixranix.alimenty.dao.WydrukDecyzjiDAO;
import pl.ixranix.alimenty.dao.WywiadAlimentacyjnyDAO;
import pl.ixranix.alimenty.dao.ZaswiadczenieBezskutecznoscDAO;
import pl.ixranix.alimenty.generic.DAOException;
import pl.ixranix.alimenty.generic.GenericAction;
import pl.ixranix.alimenty.generic.SzablonWydrukuOOResolution;
import pl.ixranix.alimenty.generic.WydrukZSzablonuException;
import pl.ixranix.alimenty.model.DaneUzytkownika;
import pl.ixranix.alimenty.model.Decyzja;
import pl.ixranix.alimenty.model.DecyzjaWsDluznika;
import pl.ixranix.alimenty.model.DecyzjaWsDluznikaUprawniony;
import pl.ixranix.alimenty.model.DluznikZwrot;
import pl.ixranix.alimenty.model.Komornik;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.PozycjaListy;
import pl.ixranix.alimenty.model.Swiadczenie;
import pl.ixranix.alimenty.model.SzablonWydruku;
import pl.ixranix.alimenty.model.WniosekWsDluznika;
import pl.ixranix.alimenty.model.WydrukDecyzji;
import pl.ixranix.alimenty.model.ZaswiadczenieBezskutecznosc;
import pl.ixranix.alimenty.model.enums.OkresSwiadczeniowy;
import pl.ixranix.alimenty.model.enums.RodzajDecyzji;
import pl.ixranix.alimenty.model.enums.RodzajDecyzjiWsDluznika;
import pl.ixranix.alimenty.model.enums.TypZwrotuDluznika;
import pl.ixranix.alimenty.service.PozycjeTytuluUpomnienia;
import pl.ixranix.alimenty.service.WydrukDecyzjiService;
import pl.ixranix.alimenty.service.ZmienneWydrukuOrganWlasciwyDluznika;
import pl.ixranix.alimenty.utils.DateUtils;
import pl.ixranix.alimenty.utils.DlugDluznika;
import pl.ixranix.alimenty.utils.FileUtils;
import pl.ixranix.alimenty.utils.NumberUtils;
import pl.ixranix.alimenty.utils.ParseWydruk;
import pl.ixranix.alimenty.utils.ZlyOkresSwiadczeniowyException;
import pl.ixranix.alimenty.utils.windykacja.PomocnikTytuluUpomnienia;

/**
 * Stripes binds this action to the URL; drukuj and zapiszTresc are its public event handlers, and
 * request parameters bind to edycjaWydruku and wydrukDecyzji through their setters.
 */
@UrlBinding("/WydrukDecyzjiWsDluznika.action")
public class WydrukDecyzjiWsDluznikaAction extends GenericAction {

    /**
     * Used to log the interest mismatch between the decision and its items, and exceptions raised
     * while preparing the edit view.
     */
    private static Logger log = Logger.getLogger(WydrukDecyzjiWsDluznikaAction.class);


    @SpringBean
    private DaneUzytkownikaDAO daneOpsDAO;

    @SpringBean
    private OsobaDAO osobaDAO;
    
    /**
     * Serves benefit-granting decisions (Decyzja), unlike decyzjaDAO below, which serves decisions
     * about the debtor (DecyzjaWsDluznika); the two names do not match their entity types.
     */
    @SpringBean
    private DecyzjaDAO decyzjaPrzyznSwiadDAO;
    
    @SpringBean
    private DecyzjaWsDluznikaDAO decyzjaDAO;
    
    @SpringBean
    private DecyzjaWsDluznikaUprawnionyDAO decWsDluznikaUprawnionyDAO;
    
    @SpringBean
    private SzablonWydrukuDAO szablonDAO;

    @SpringBean
    private PozycjaListyDAO pozycjaListyDAO;
    
    @SpringBean
    private SwiadczenieDAO swiadczenieDAO;
    
    @SpringBean
    private InstytucjaDAO instytucjaDAO;
    
    @SpringBean
    private OsobaInstytucjaDAO osobaInstytucjaDAO;
    
    @SpringBean
    private DluznikZwrotDAO dluznikZwrotDAO;

    @SpringBean
    private PelnomocnikDluznikaDAO pelnomocnikDluznikaDAO;

    @SpringBean
    private KomornikDAO komornikDAO;

    @SpringBean
    private WydrukDecyzjiDAO wydrukDecyzjiDAO;

     @SpringBean
    private WniosekWsDluznikaDAO wniosekWsDluznikaDAO;

    @SpringBean
    private WniosekDAO wniosekDAO;

    @SpringBean
    private FileUtils fileUtils;


  @SpringBean
    private ZaswiadczenieBezskutecznoscDAO zaswiadczenieBezskutecznoscDAO;

        @SpringBean
        private WywiadAlimentacyjnyDAO wywiadAlimentacyjnyDAO;

    @SpringBean
    private ParseWydruk parseWydruk;
    
    @SpringBean
    private WydrukDecyzjiService wydrukDecyzjiService;

    @SpringBean
    private PozycjeTytuluUpomnienia pozycjeTytuluUpomnienia;
    
    @SpringBean
    private ZmienneWydrukuOrganWlasciwyDluznika zmienneWydrukuOrganWlasciwyDluznika;

    
    /**
     * Selects edit mode in drukuj. With 1, stored text longer than 10 characters is shown,
     * otherwise the template is rendered. With 2, the template is always rendered. Null or any
     * other value gives the normal printout.
     */
    private Integer edycjaWydruku;

    /**
     * wydruk decyzji w sprawie dluznika
     * @throws WydrukZSzablonuException
     * @throws DAOException
     * @throws ZlyOkresSwiadczeniowyException
     */
    public Resolution drukuj() throws WydrukZSzablonuException, DAOException, ZlyOkresSwiadczeniowyException {
        // Read straight from the request rather than bound. new Integer throws
        // NumberFormatException when the parameter is missing or not numeric.
        String idDecyzji = context.getRequestParameter("decyzja.id");
        DaneUzytkownika ops = this.daneOpsDAO.pobierzDaneUzytkownika();
        // Every later lookup is keyed by this decision's fields and by its template id.
        DecyzjaWsDluznika decyzja = decyzjaDAO.znajdzPoId(new Integer(idDecyzji));
        
        SzablonWydruku szablon = szablonDAO.znajdzPoId(decyzja.getIdSzablonu());
        
        Osoba dluznik = osobaDAO.znajdzPoId(decyzja.getIdDluznika());
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("pelnomocnik", pelnomocnikDluznikaDAO.znajdzPelnomocnikaDluznikaDlaDaty(dluznik.getId(), decyzja.getDataPodjecia()));
        // The map gets the service-prepared copy, while the local decyzja stays the loaded entity
        // used for all further queries.
        map.put("decyzja", wydrukDecyzjiService.przygotujDecyzjeDoWydruku(decyzja));
 
        map.put("dluznik", dluznik);
        map.put("adresDluznika", dluznik.getAdresDomyslnyDluznika());
        map.put("wierzycieleDluznika", osobaDAO.wierzycieleDluznika(dluznik.getId()));
        map.put("ops", ops);

        // The key is set only when a default address exists, so templates must tolerate its
        // absence.
        if (dluznik.getAdresDomyslnyDluznika()!=null){
            map.put("adresDluznikaWydruk", dluznik.getAdresDomyslnyDluznika().getPostacDoDruku());
        }
        
        // The interview exists only for a decision with a benefit period; otherwise the key is not
        // set.
        if (decyzja.getOkresSwiadczeniowy()!=null){
              map.put("wywiad", this.wywiadAlimentacyjnyDAO.znajdzWywiadDlaDluznikaIOkresuSwiadczeniowego(decyzja.getIdDluznika(), decyzja.getOkresSwiadczeniowy()));
        }
        
        if (decyzja.getIdDecyzjaPoprzednia() != null) {
            map.put("powiazana", decyzjaDAO.znajdzPoId(decyzja.getIdDecyzjaPoprzednia()));
        }

        // idWierzycieli holds all creditors of the debtor. The decision's own creditor list falls
        // back to this full list when it is null or empty. Example: no creditors on the decision
        // and debtor creditors 5 and 7 give [5, 7] for the refund queries and the bailiff lookup.
        List<Integer> idWierzycieli = osobaDAO.listaIdWierzycieliDluznika(dluznik.getId());
        List<Integer> idWierzycieliNaDecyzji = decyzjaDAO.listaWierzycieli(decyzja.getId());
        if (idWierzycieliNaDecyzji == null || idWierzycieliNaDecyzji.isEmpty()) {
            idWierzycieliNaDecyzji = new ArrayList<Integer>();
            idWierzycieliNaDecyzji.addAll(idWierzycieli);
        }
        // The previous period's debt is computed only when a last refund decision exists for that
        // period before the adoption date. It uses all of the debtor's creditors, not just those
        // on the decision.
        if (decyzja.getOkresSwiadczeniowy() != null && decyzja.getOkresSwiadczeniowy().poprzedni() != null) {
            /* pobranie ostatniej decyzji dla okresu poprzedniego */
            DecyzjaWsDluznika poprzednia = decyzjaDAO.znajdzOstatniaDecyzjeWsZwrotu(decyzja.getIdDluznika(), decyzja.getOkresSwiadczeniowy().poprzedni(), decyzja.getDataPodjecia());
            map.put("poprzednia", poprzednia);
            if (poprzednia != null && decyzja.getOkresSwiadczeniowy() != null) {

                DlugDluznika poprzedni = DlugDluznika.policzDlugDlaDluznikaIIdWierzycieli(decyzja.getIdDluznika(), idWierzycieli, null, decyzja.getDataPodjecia(), decyzja.getOkresSwiadczeniowy().poprzedni(), false);
                map.put("poprzedni", poprzedni);
            }
        }

        // These are payments (WPLATA) from creditors on the decision, filtered by the decision's
        // period, which may be null.
        List<DluznikZwrot> zwrotyDluznika = dluznikZwrotDAO.znajdzZwrotyDluznika(idWierzycieliNaDecyzji, dluznik.getId(), decyzja.getOkresSwiadczeniowy(), TypZwrotuDluznika.WPLATA, null, null);
        map.put("zwrotyDluznikaFA", zwrotyDluznika);
        if (decyzja.getOkresSwiadczeniowy() != null) {
            /* zwroty w biezacym ok.sw. */ 
            List<DluznikZwrot> zwrotyWOkresie = dluznikZwrotDAO.znajdzZwrotyDluznika(idWierzycieliNaDecyzji, dluznik.getId(), null, TypZwrotuDluznika.WPLATA, decyzja.getOkresSwiadczeniowy().getDataOd(), decyzja.getDataPodjecia());
            map.put("zwrotyWOkresie", zwrotyWOkresie);
            if (zwrotyWOkresie != null) {
                double kwotaZwrocona = 0d;
                double zwroconeOdsetki = 0d;
                for (DluznikZwrot dz : zwrotyWOkresie) {
                    kwotaZwrocona += dz.getKwota();
                    zwroconeOdsetki += dz.getKwotaOdsetekSplaconaTymZwrotem();
                }
                map.put("zwroconaKwota", kwotaZwrocona);
                map.put("zwroconeOdsetki", zwroconeOdsetki);
            }
        }

        // An empty list here makes the code read entitled persons from the creditor's application,
        // provided the decision is tied to a debtor application that references one.
        List<DecyzjaWsDluznikaUprawniony> listaUprawnionychDecyzji = decWsDluznikaUprawnionyDAO.listaUprawnionychDecyzji(decyzja.getId());
        map.put("listaOsobUprawnionych", listaUprawnionychDecyzji);
        
        /* jesli brak uprawnionych to z wniosku */
        if (listaUprawnionychDecyzji.isEmpty() && decyzja.getIdWnioskuWsDluznika() != null) {
            // That path also sets "komornik" and "sygnaturaKMP". The general branch below replaces
            // "komornik" for decision kinds outside the four excluded ones.
            WniosekWsDluznika wniosekWsDluznika = wniosekWsDluznikaDAO.znajdzPoId(decyzja.getIdWnioskuWsDluznika());
            if (wniosekWsDluznika.getIdWnioskuWierzyciela() != null) {
                map.put("listaOsobUprawnionych", wniosekDAO.znajdzOsobyUprawnioneDlaWniosku(wniosekWsDluznika.getIdWnioskuWierzyciela()));
                map.put("komornik", komornikDAO.komornikDlaDluznikaNaWniosku(decyzja.getIdDluznika(),wniosekWsDluznika.getIdWnioskuWierzyciela()));
                map.put("sygnaturaKMP", zaswiadczenieBezskutecznoscDAO.znajdzKmpDlaWnioskuIDluznika(
                    wniosekWsDluznika.getIdWnioskuWierzyciela(),
                    decyzja.getIdDluznika()));  
            }
        }
        // This list is filled only when the decision has a benefit period. It also drives the
        // dunning-title loop further down, which yields nothing when the list is empty.
        List<Osoba> wierzyciele = new ArrayList<>();
        if (decyzja.getOkresSwiadczeniowy()!=null){
            //lista okresow i wyplat do tych okresow wydruk.             
            Map<Osoba, List<PomocnikTytuluUpomnienia>> lista = new HashMap<Osoba, List<PomocnikTytuluUpomnienia>>();
            // Creditors come from the decision's entitled persons when it has any, otherwise from
            // all the debtor's creditors. Each creditor is added to wierzyciele, but only
            // non-empty amount lists go into wyplatyRozbite, a HashMap keyed by Osoba.
            List<Integer> idWierzycieliUp = this.decWsDluznikaUprawnionyDAO.znajdzWierzycieli(decyzja.getId());
            if (listaUprawnionychDecyzji!=null && listaUprawnionychDecyzji.size()>0){
                for (Integer idW : idWierzycieliUp){
                    Osoba w = this.osobaDAO.znajdzPoId(idW);
                    wierzyciele.add(w);
                    List<PomocnikTytuluUpomnienia>tmpLista= pozycjeTytuluUpomnienia.pobierzKwotyZadluzeniaDoTytuluUpomnienia(idW, dluznik.getId(), decyzja.getOkresSwiadczeniowy().getDataOd(), decyzja.getDataPodjecia(), decyzja.getOkresSwiadczeniowy(),decyzja.getData());
                    if (tmpLista!=null && tmpLista.size()>0){
                        lista.put(w, tmpLista);
                    }
                }
                
            }else{
                for (Integer idWierzyciela: idWierzycieli){
                    Osoba wierzyciel = this.osobaDAO.znajdzPoId( idWierzyciela);
                    wierzyciele.add(wierzyciel);
                    List<PomocnikTytuluUpomnienia>tmpLista= pozycjeTytuluUpomnienia.pobierzKwotyZadluzeniaDoTytuluUpomnienia(idWierzyciela, dluznik.getId(), decyzja.getOkresSwiadczeniowy().getDataOd(), decyzja.getDataPodjecia(), decyzja.getOkresSwiadczeniowy(),decyzja.getData());
                    if (tmpLista!=null && tmpLista.size()>0){
                        lista.put(wierzyciel, tmpLista);
                    }
                }
            }
            map.put("wyplatyRozbite", lista);
        }
        map.put("wierzyciele", wierzyciele);
        map.put("historia_instytucji", this.osobaInstytucjaDAO.znajdzPoIdOsoby(decyzja.getIdDluznika()));
        map.put("instytucje_dluznika", this.instytucjaDAO.mapaInstytucjiDlaOsoby(decyzja.getIdDluznika()));
        map.put("zwrotyDluznikaDlaDecyzji",this.dluznikZwrotDAO.listaZwrotowWgDecyzji(decyzja.getId()));
        // The debt is computed as of the adoption date for the decision's period. The
        // death-of-debtor case below reassigns the variable for its own keys only.
        DlugDluznika dlugDluznika = DlugDluznika.policzDlugDlaDluznika(decyzja.getIdDluznika(), null, decyzja.getDataPodjecia(), decyzja.getOkresSwiadczeniowy(), false);
        map.put("dlugDluznika", dlugDluznika);
        
        /* zmienne organu wlasciwego dluznika dla wydruku */
        map.putAll(this.zmienneWydrukuOrganWlasciwyDluznika.pobierzZmienne(decyzja.getIdDluznika(), decyzja.getData()));
        
        /* dane dla decyzji innych niz uzytkownika, uchylajaca, odmowna i umarzajaca */
        if (!RodzajDecyzjiWsDluznika.UZYTKOWNIKA.equals(decyzja.getRodzajDecyzji()) && 
            !RodzajDecyzjiWsDluznika.UCHYLAJACA.equals(decyzja.getRodzajDecyzji()) &&
            !RodzajDecyzjiWsDluznika.ODMOWNA.equals(decyzja.getRodzajDecyzji()) &&
            !RodzajDecyzjiWsDluznika.UMARZAJACA.equals(decyzja.getRodzajDecyzji())) {

            List<Integer> listaIDUprawnionychDec = this.decWsDluznikaUprawnionyDAO.listaIDUprawnionychDecyzji(decyzja.getId());
            List<Integer> listaIDWierzycieliDec = this.decWsDluznikaUprawnionyDAO.znajdzWierzycieli(decyzja.getId());
            
            // Keys of this map are benefit ids, used below as idSwiadczenia. Each value is a paid
            // list item carrying its entitled person.
            Map<Integer, PozycjaListy> mapaSwiadczenWyplaconych = pozycjaListyDAO.mapaPozycjiWydrukDlaDluznika(dluznik.getId(), null, decyzja.getStanDluguNaDzien(), listaIDUprawnionychDec, decyzja.getOkresSwiadczeniowy(), listaIDWierzycieliDec);

            //generacja opisu wyplat dla swiadczenia
            Map<Integer, List<HashMap<String, Object>>> wyplatySwiadczenia = new HashMap<Integer, List<HashMap<String, Object>>>();
            // For each paid benefit, this collects its payment descriptions up to the debt-status
            // date within the decision's period.
            for (Integer idSwiadczenia : mapaSwiadczenWyplaconych.keySet()) {
                List<HashMap<String, Object>> wyplaty = this.pozycjaListyDAO.wyplatyWgIdSwiadczenia(decyzja.getIdDluznika(), idSwiadczenia, null, decyzja.getStanDluguNaDzien(), decyzja.getOkresSwiadczeniowy());
                wyplatySwiadczenia.put(idSwiadczenia, wyplaty);
            }
            map.put("wyplatyDlaSwiadczenia", wyplatySwiadczenia);
            
            //dla kazdego swiadczenia daty podjecia wyplat
            Map<Integer, Decyzja> pierwszaDecyzjaWOkresie = new HashMap<Integer, Decyzja>();
            // Interest starts the day after an entitled person's earliest payment. For example, a
            // first payment on 2020-03-10 gives 2020-03-11. "odsetkiLiczycOd" is overwritten on
            // each pass, so it holds the value from the last item visited that had a payment date.
            for (PozycjaListy tmpPoz : mapaSwiadczenWyplaconych.values()) {
                Date dataPierwszejWyplaty = pozycjaListyDAO.pobierzNajwczesniejszaWyplateDlaSwiadczenia(tmpPoz.getIdUprawnionego(),
                        decyzja.getOkresSwiadczeniowy() != null ? decyzja.getOkresSwiadczeniowy().getDataOd() : null, decyzja.getStanDluguNaDzien());
                if (dataPierwszejWyplaty != null) {
                    tmpPoz.setNextDayDataOd(DateUtils.dodajDni(dataPierwszejWyplaty, 1));
                    map.put("odsetkiLiczycOd", DateUtils.dodajDni(dataPierwszejWyplaty, 1));

                }
                Decyzja pierwszaDecyzjaWOkresieD = decyzjaPrzyznSwiadDAO.znajdzNajwszczesniejszaDecyzjeDlaUprawnionegoWOkresie(tmpPoz.getIdUprawnionego(),
                        decyzja.getOkresSwiadczeniowy() != null ? decyzja.getOkresSwiadczeniowy().getDataOd() : null, decyzja.getStanDluguNaDzien());
                // The map is keyed by entitled person, so items sharing a person keep the decision
                // from the last one visited.
                pierwszaDecyzjaWOkresie.put(tmpPoz.getIdUprawnionego(), pierwszaDecyzjaWOkresieD);
            }
            map.put("mapaSwiadczenWyplaconych", mapaSwiadczenWyplaconych);
            map.put("pierwszaDecyzjaWOkresie", pierwszaDecyzjaWOkresie);
            // The map is put before it is filled. Because the template receives the same object,
            // it sees the copied entries, re-keyed by each benefit's own id.
            Map<Integer, Swiadczenie> swiadczenia = new HashMap<Integer, Swiadczenie>();

            map.put("swiadczenia", swiadczenia);
            Map<Integer, Swiadczenie> mapaSwiadczenDluznika = this.swiadczenieDAO.mapaSwiadczenDluznika(dluznik.getId());

            for (Swiadczenie tmp : mapaSwiadczenDluznika.values()) {
                swiadczenia.put(tmp.getId(), tmp);
            }
            map.put("mapaSwiadczenDluznika", mapaSwiadczenDluznika);

            /* swiadczenia wyplacone dluznikowi */
            map.put("listaSwiadczenWyplaconych", this.pozycjaListyDAO.listaPozycjiWyplatWgDluznikaWydruk(dluznik.getId(), decyzja.getOkresSwiadczeniowy() != null ? decyzja.getOkresSwiadczeniowy().getDataOd() : null, decyzja.getOkresSwiadczeniowy() != null ? decyzja.getOkresSwiadczeniowy().getDataDo() : decyzja.getDataPodjecia(), listaIDUprawnionychDec, listaIDWierzycieliDec));

            map.put("listaWyplatPogrupowanych", this.pozycjaListyDAO.pozycjeListyDoDecyzjiWsDluznikaPogrupowanePoDacie(dluznik.getId(), decyzja.getOkresSwiadczeniowy() != null ? decyzja.getOkresSwiadczeniowy().getDataOd() : null, decyzja.getOkresSwiadczeniowy() != null ? decyzja.getOkresSwiadczeniowy().getDataDo() : decyzja.getDataPodjecia(), listaIDUprawnionychDec, listaIDWierzycieliDec));

            // With no period, this query and the one at 323 end at the debt-status date rather
            // than the adoption date. The two differ only in that 323 passes a null period (the BO
            // variant).
            List<Decyzja> listaDecyzjiDlaWyplacSwiad = this.decyzjaPrzyznSwiadDAO.listaDecyzjiDotDluznikaZWyplatami(dluznik.getId(), decyzja.getOkresSwiadczeniowy() != null ? decyzja.getOkresSwiadczeniowy().getDataOd() : null, decyzja.getOkresSwiadczeniowy() != null ? decyzja.getOkresSwiadczeniowy().getDataDo() : decyzja.getStanDluguNaDzien(), listaIDUprawnionychDec, decyzja.getOkresSwiadczeniowy(), listaIDWierzycieliDec);
            map.put("decyzjeDlaWyplaconychSwiadczen", listaDecyzjiDlaWyplacSwiad);

            List<Decyzja> listaDecyzjiDlaWyplacSwiadBO = this.decyzjaPrzyznSwiadDAO.listaDecyzjiDotDluznikaZWyplatami(dluznik.getId(), decyzja.getOkresSwiadczeniowy() != null ? decyzja.getOkresSwiadczeniowy().getDataOd() : null, decyzja.getOkresSwiadczeniowy() != null ? decyzja.getOkresSwiadczeniowy().getDataDo() : decyzja.getStanDluguNaDzien(), listaIDUprawnionychDec, null, listaIDWierzycieliDec);
            map.put("decyzjeDlaWyplaconychSwiadczenBO", listaDecyzjiDlaWyplacSwiadBO);


            /* dla kazdej pobieramy swiadczenia parcjalne z wyplaconymi. */
            Map<Integer, Object> swiadczeniaNaDecyzjach = new HashMap<Integer, Object>();

            List<Decyzja> dodatkoweDecyzje = new ArrayList<Decyzja>();

            // A current bailiff is looked up for the decision's creditors at the adoption date. If
            // none is found, the first ineffective-enforcement certificate on a decision's
            // application supplies one.
            Komornik komornik = null;
            if (idWierzycieliNaDecyzji.size() > 0) {
                komornik = komornikDAO.aktualnyKomornikDlaWierzycieli(idWierzycieliNaDecyzji, decyzja.getDataPodjecia(),decyzja.getIdDluznika());
            }
            List<String> sygnaturyKMP = new ArrayList<String>();
            // kwotaWyp sums the amounts of the listed benefit decisions, skipping null amounts.
            double kwotaWyp = 0d;
            for (Decyzja tmpDecyzja: listaDecyzjiDlaWyplacSwiad) {
                
                if (tmpDecyzja.getKwota() != null) {
                    kwotaWyp += tmpDecyzja.getKwota();

                }  
              if (tmpDecyzja.getWniosek() != null) {
                        if (tmpDecyzja.getWniosek().getZaswiadczeniaBezskutecznosc() != null
                            && tmpDecyzja.getWniosek().getZaswiadczeniaBezskutecznosc().size() > 0) {
                        ZaswiadczenieBezskutecznosc zasTmp = tmpDecyzja.getWniosek().getZaswiadczeniaBezskutecznosc().get(0);
                        if (komornik == null) {
                            komornik = zasTmp.getKomornik();
                        }
                        // binarySearch needs a sorted list, hence the sort before each search. A
                        // new signature is appended unsorted. Example: ["B"] plus "A" gives
                        // ["B","A"], which is sorted on the next pass, so the final list may be
                        // unsorted after the last add.
                        if (StringUtils.isNotEmpty(zasTmp.getSygnaturaKMP())) {
                            Collections.sort(sygnaturyKMP);
                            if (Collections.binarySearch(sygnaturyKMP, zasTmp.getSygnaturaKMP()) < 0) {
                                sygnaturyKMP.add(zasTmp.getSygnaturaKMP());
                            }
                        }
                    }
                }
                // The partial .ftl templates read "decyzjaDluznik" from the map, so it is set to
                // the current decision before each parse.
                map.put("decyzjaDluznik", tmpDecyzja);
                // A switch on a null enum throws NullPointerException. Kinds other than
                // PRZYZNAJACA and ZMIENIAJACA get no description.
                switch (tmpDecyzja.getRodzajDecyzji()) {
                    case PRZYZNAJACA:
                        swiadczeniaNaDecyzjach.put(tmpDecyzja.getId(), this.parseWydruk.parseFromFile("/wydrukDecyzji/swiadczeniaPrzyznaneDluznik.ftl", map));
                        // Revoking decisions linked to a granting decision are gathered into
                        // dodatkoweDecyzje with their own descriptions.
                        List<Decyzja> listaDecUch = decyzjaPrzyznSwiadDAO.znajdzUchylajaceDoDecyzji(tmpDecyzja.getId());
                        dodajDecyzjeDoListy(dodatkoweDecyzje, listaDecUch, swiadczeniaNaDecyzjach, map);
                        break;
                    case ZMIENIAJACA:
                        swiadczeniaNaDecyzjach.put(tmpDecyzja.getId(), this.parseWydruk.parseFromFile("/wydrukDecyzji/swiadczeniaZmienioneDluznik.ftl", map));
                        break;

                }
            }
            map.put("kwotaWyp", kwotaWyp);
            map.put("sygnaturyKMP", sygnaturyKMP);
            // This appends to the same list object already stored as
            // "decyzjeDlaWyplaconychSwiadczen", so the template also sees the added decisions. It
            // runs after the loop over that list has finished.
            listaDecyzjiDlaWyplacSwiad.addAll(dodatkoweDecyzje);

            // The key is removed so the final template does not see the last decision parsed.
            map.remove("decyzjaDluznik");
            map.put("mapaOpisowSwiadczenDlaDecyzji", swiadczeniaNaDecyzjach);
            
            // The key is always set here, possibly to null, replacing any value stored from the
            // application path.
            map.put("komornik", komornik);
            if(komornik!=null){
                // This expects getAdresDoDruku to return at least two lines.
                map.put("komornik_adres_1", komornik.getAdresDoDruku()[0]);
                map.put("komornik_adres_2", komornik.getAdresDoDruku()[1]);
            }
            // Null refund or interest counts as zero. Example: 1200 refund and 35.5 interest give
            // kwotaDoZwrotu from 1235.5, formatted by getProperPolishDouble.
            double kwotaZwrot = 0d, kwotaOdsetki = 0d;
            if (decyzja.getKwotaZwrotu() != null) {
                kwotaZwrot = decyzja.getKwotaZwrotu();
            }
            if (decyzja.getKwotaOdsetek()!=null){
                kwotaOdsetki = decyzja.getKwotaOdsetek();
            }
            map.put("kwotaDoZwrotu", NumberUtils.getProperPolishDouble(kwotaZwrot + kwotaOdsetki));
            // The far sentinel dates are narrowed to the earliest okresOd and latest okresDo.
            // "okres" is set only if at least one item exists. Example: items 01-2021..04-2021 and
            // 03-2021..06-2021 give "01-2021 - 06-2021".
            List<PomocnikTytuluUpomnienia> pozycje=this.pozycjaListyDAO.pozycjeListyDoTytuluUpomnienia(decyzja.getIdDluznika(), null, decyzja.getOkresSwiadczeniowy()!=null?decyzja.getOkresSwiadczeniowy().getDataOd():null, decyzja.getOkresSwiadczeniowy()!=null?decyzja.getOkresSwiadczeniowy().getDataDo():decyzja.getDataPodjecia());
            Date minData =DateUtils.parse("2200-01-01");
            Date maxData =DateUtils.parse("1970-01-01");
            boolean wPetli=false;
            for (PomocnikTytuluUpomnienia tmp :pozycje){
                  wPetli=true;
                  maxData = DateUtils.max(maxData, tmp.getOkresDo());
                  minData=DateUtils.min(minData, tmp.getOkresOd());

            }
            if (wPetli){
                String okres = DateUtils.format(minData, "MM-yyyy")+" - "+DateUtils.format(maxData, "MM-yyyy");
                map.put("okres", okres);
            }
            
        // The four branches reduce to one rule. A decision with a period uses that period.
        // Otherwise, a decision dated on or after 2009-10-01 uses the period containing the date
        // one year earlier, and an earlier decision uses the period of its own date. A flag value
        // other than 0 or 1 leaves the period null.
        List<PomocnikTytuluUpomnienia> lista = new ArrayList<PomocnikTytuluUpomnienia>();
        OkresSwiadczeniowy okresSwiadczeniowy=null;
        Date dataDo=null;        
        if (ops.getCzyDzielicDlugOkresami()==1 &&  decyzja.getOkresSwiadczeniowy()==null){
            if (DateUtils.parse("2009-10-01").compareTo(decyzja.getData())<=0){
                okresSwiadczeniowy = OkresSwiadczeniowy.pobierzOkresSwiadczeniowyNaPodstawieDaty(DateUtils.dodajLata(decyzja.getData(), -1));
            }else{
                okresSwiadczeniowy = OkresSwiadczeniowy.pobierzOkresSwiadczeniowyNaPodstawieDaty(decyzja.getData());
            }                
        }else if (ops.getCzyDzielicDlugOkresami()==1 && decyzja.getOkresSwiadczeniowy()!=null){
            okresSwiadczeniowy=decyzja.getOkresSwiadczeniowy();
        }else if (ops.getCzyDzielicDlugOkresami()==0 &&  decyzja.getOkresSwiadczeniowy()==null){
            if (DateUtils.parse("2009-10-01").compareTo(decyzja.getData())<=0){
                okresSwiadczeniowy = OkresSwiadczeniowy.pobierzOkresSwiadczeniowyNaPodstawieDaty(DateUtils.dodajLata(decyzja.getData(), -1));
            }else{
                okresSwiadczeniowy = OkresSwiadczeniowy.pobierzOkresSwiadczeniowyNaPodstawieDaty(decyzja.getData());
            }
            
        }else if (ops.getCzyDzielicDlugOkresami()==0 && decyzja.getOkresSwiadczeniowy()!=null){
            okresSwiadczeniowy=decyzja.getOkresSwiadczeniowy();            
        }
//pobieramy liste pozycji tytulu upomnienia
        for (Osoba wierzyciel : wierzyciele) {
            // With dataDo null, the cutoff for each creditor's items is the decision date.
            List<PomocnikTytuluUpomnienia> tmp = pozycjeTytuluUpomnienia.pobierzKwotyZadluzeniaDoTytuluUpomnieniaNaWydruk(wierzyciel.getId(), decyzja.getIdDluznika(), null, dataDo!=null?dataDo:decyzja.getData(), okresSwiadczeniowy, decyzja.getData());
            lista.addAll(tmp);
        }

        // The sort is ascending by realisation date, so "the first item with interest" below means
        // the earliest.
        Comparator<PomocnikTytuluUpomnienia> comp = new Comparator<PomocnikTytuluUpomnienia>() {

            public int compare(PomocnikTytuluUpomnienia tyt1, PomocnikTytuluUpomnienia tyt2) {
                return tyt1.getDataRealizacji().compareTo(tyt2.getDataRealizacji());
            }
        };
        Collections.sort(lista, comp);

        // sumaPozycji holds the principal only. sumaWyplatZPozycji and odsetkiOdPozycji sum the
        // paid amounts and the statutory interest of the items.
        double sumaPozycji = 0d, sumaPozycji2 = 0d, odsetkiOdPozycji = 0d,sumaWyplatZPozycji=0d;
        for (PomocnikTytuluUpomnienia tmp : lista) {
            sumaPozycji += tmp.getKwota();
            sumaWyplatZPozycji+=tmp.getKwotaWyplacona();
            odsetkiOdPozycji+=tmp.getOdsetkiUstawowe();
        }
        
        //JESLI ODSETKI Z DECYZJI SA WYZSZE OD ODSETEK Z POZYCJI TO DO PIERWSZEJ POZYCJI Z ODSETKAMI DODAJEMY RÓŻNICĘ
        if (decyzja.getKwotaOdsetek() != null && odsetkiOdPozycji != decyzja.getKwotaOdsetek().doubleValue()) {
            log.info("kwota odsetek z decyzji: " + decyzja.getKwotaOdsetek() + " rozni sie od kwoty odsetek z poszczegolnych pozycji: " + odsetkiOdPozycji);
            double roznicaWOdsetkach = decyzja.getKwotaOdsetek() - odsetkiOdPozycji;
            if (roznicaWOdsetkach > 0) {
                for (PomocnikTytuluUpomnienia tmp : lista) {
                    double odsetkiZPozycji = tmp.getOdsetkiUstawowe();
                    if (odsetkiZPozycji > 0) {

                        tmp.setUstawionaKwotaOdsetek(odsetkiZPozycji + roznicaWOdsetkach);
                        break;
                    }
                }
                log.debug("roznica w odsetkach po iteracji: " + roznicaWOdsetkach);
            } else {
                log.info("jest roznica w odsetkach odsetki w decuzji sa nizsze niz suma odsetek z pozycji");
            }
        }
        // Interest is re-summed after the adjustment. razem2 adds each item's principal and
        // interest.
        odsetkiOdPozycji = 0d;
        for (PomocnikTytuluUpomnienia tmp : lista) {
            odsetkiOdPozycji += tmp.getOdsetkiUstawowe();
            sumaPozycji2 += tmp.getKwota();
            sumaPozycji2 += tmp.getOdsetkiUstawowe();

        }
        // If the totals still differ, a warning text ending with the difference is added for the
        // template.
        if (decyzja.getKwotaOdsetek()!=null  && odsetkiOdPozycji!=decyzja.getKwotaOdsetek().doubleValue()){
            map.put("uwagaOdsetki","Uwaga odsetki od pozycji różnią się od odsetek na decyzji"+(decyzja.getKwotaOdsetek().doubleValue()-odsetkiOdPozycji));
        }
           
            
            
            // The three sums are rounded by NumberUtils.round; sumaWyplatPozycji is stored
            // unrounded.
            map.put("razem", NumberUtils.round(sumaPozycji));
            map.put("razem2", NumberUtils.round(sumaPozycji2));
            map.put("odsetkiOdPozycji", NumberUtils.round(odsetkiOdPozycji));
            map.put("sumaWyplatPozycji", sumaWyplatZPozycji);
                        map.put("lista", lista);

        } else if (decyzja.getPowodWydania() != null) {
            switch (decyzja.getPowodWydania()) {
                case ZGON_DLUZNIKA:
                    // The debt is recomputed without a period as of the debtor's date of death.
                    // Each component is formatted separately for the template.
                    dlugDluznika = DlugDluznika.policzDlugDlaDluznika(decyzja.getIdDluznika(), null, dluznik.getDataZgonu(), null, false);
                    map.put("dlugFaNaDzienZgonu", NumberUtils.getProperPolishDouble(dlugDluznika.getDlugFA()));
                    map.put("dlugResztaNaDzienZgonu", NumberUtils.getProperPolishDouble(dlugDluznika.getDlugReszta()));
                    map.put("dlugOdsetkiNaDzienZgonu", NumberUtils.getProperPolishDouble(dlugDluznika.getKwotaOdsetek()));
                    map.put("dlugKwotaZaliczkaNaDzienZgonu", NumberUtils.getProperPolishDouble(dlugDluznika.getKwotaZaliczek()));
                    map.put("dlugLikwidatorNaDzienZgonu", NumberUtils.getProperPolishDouble(dlugDluznika.getKwotaPrzed2004()));
                    map.put("dlugNalezWierzcielaNaDzienZgonu", NumberUtils.getProperPolishDouble(dlugDluznika.getKwotaNaleznosciWierzyciela()));
                    map.put("dlugKwotaBudzetNaDzienZgonu", NumberUtils.getProperPolishDouble(dlugDluznika.getKwotaBudzet()));
                    map.put("dlugKwotaGmDluzNaDzienZgonu", NumberUtils.getProperPolishDouble(dlugDluznika.getKwotaGminaDluz()));
                    map.put("dlugKwotaGmObcaNaDzienZgonu", NumberUtils.getProperPolishDouble(dlugDluznika.getKwotaGminaDluzObca()));

            }
        }
        // The service gets the filled map before any rendering; the request attribute carries the
        // decision id to the JSP.
        context.setRequestAttribute("idDecyzji", decyzja.getId());
        this.wydrukDecyzjiService.parsujWzorzecDecyzji(decyzja, map);

        // The stored printout is looked up by the decision id and may be null.
        WydrukDecyzji wd = wydrukDecyzjiDAO.znajdzPoIdWsDluznika(decyzja.getId());

        if (edycjaWydruku != null && (edycjaWydruku.intValue() == 1 || edycjaWydruku.intValue() == 2)) {

            try {
                String tresc = wd != null ? wd.getTresc() : null;
                // Stored text is reused only when longer than 10 characters and the mode is not 2.
                // Otherwise the template is rendered from the map.
                if (tresc != null && tresc.length() > 10 && edycjaWydruku.intValue() != 2) {
                    context.setRequestAttribute("wydruk", tresc);
                    context.setRequestAttribute("zrod", "baza");
                    
                } else {
                    context.setRequestAttribute("wydruk", this.parseWydruk.parseFromString(szablon.getTrescZBlokamiFtl(), map));
                    context.setRequestAttribute("zrod", "szab");
                }
            } catch (Exception e) {
                log.error("To może nie być błąd: " + e);
            }
            return new ForwardResolution("jsp/decyzjaWsDluznika/edycjaWydrukuDecyzji.jsp");
        }
        
        // A template with a file name always yields the document resolution, even when stored text
        // exists. Otherwise, any non-empty stored text takes priority over rendering.
        if (StringUtils.isNotEmpty(szablon.getNazwaPliku())) {
            return new SzablonWydrukuOOResolution(szablon, map, context.getServletContext(), fileUtils);
        } else {
            if (wd != null && wd.getTresc() != null && wd.getTresc().length() > 0) {
                context.setRequestAttribute("wydruk", wd.getTresc());
                context.setRequestAttribute("zrod", "baza");
                return new ForwardResolution("jsp/decyzjaWsDluznika/wydrukDecyzji.jsp");
            } else {
                context.setRequestAttribute("wydruk", this.parseWydruk.parseFromString(szablon.getTrescZBlokamiFtl(), map));
                return new ForwardResolution("jsp/decyzjaWsDluznika/wydrukDecyzji.jsp");
            }
        }
    }



    /**
     * Bound from the request for zapiszTresc; its id is used as the decision id.
     */
    private WydrukDecyzji wydrukDecyzji;

    /**
     * This is an upsert. It inserts when no printout exists for the id and updates otherwise, then
     * returns to the source page with idDecyzji set.
     */
    public Resolution zapiszTresc() throws DAOException {
        if (wydrukDecyzjiDAO.znajdzPoIdWsDluznika(wydrukDecyzji.getId()) == null) {
            wydrukDecyzjiDAO.wstawWsDluznika(wydrukDecyzji);
        } else {
            wydrukDecyzjiDAO.aktualizujWsDluznika(wydrukDecyzji);
        }
        context.setRequestAttribute("idDecyzji", wydrukDecyzji.getId());
        return context.getSourcePageResolution();
    }

 

    /**
     * Each decision whose id is not yet in the target list is appended, so repeats within
     * listaDecyzji are skipped too. Only UCHYLAJACA and WYGASZAJACA decisions get a rendered
     * description under their id, using the shared map's "decyzjaDluznik" key.
     */
    private void dodajDecyzjeDoListy(List<Decyzja> listaDoKtorejDodac, List<Decyzja> listaDecyzji, Map<Integer, Object> swiadczeniaNaDecyzjach, Map<String, Object> map) throws WydrukZSzablonuException {
        if (listaDecyzji != null) {
            for (Decyzja tmpDecyzja : listaDecyzji) {
                boolean czyDecyzjaNaLiscie = false;
                for (Decyzja tmpDec : listaDoKtorejDodac) {
                    // Ids are compared through intValue, so equal values in distinct Integer
                    // objects match.
                    if (tmpDec.getId().intValue() == tmpDecyzja.getId().intValue()) {
                        czyDecyzjaNaLiscie = true;
                        break;
                    }
                }
                if (!czyDecyzjaNaLiscie) {
                    if (RodzajDecyzji.UCHYLAJACA.equals(tmpDecyzja.getRodzajDecyzji())
                            || RodzajDecyzji.WYGASZAJACA.equals(tmpDecyzja.getRodzajDecyzji())) {
                        map.put("decyzjaDluznik", tmpDecyzja);
                        swiadczeniaNaDecyzjach.put(tmpDecyzja.getId(), this.parseWydruk.parseFromFile("/wydrukDecyzji/swiadczeniaUchyloneDluznik.ftl", map));
                    }
                    listaDoKtorejDodac.add(tmpDecyzja);
                }
            }
        }

    }

    /**
     * These accessors let Stripes bind the edit-mode parameter from the request.
     */
    public Integer getEdycjaWydruku() {
        return edycjaWydruku;
    }

    public void setEdycjaWydruku(Integer edycjaWydruku) {
        this.edycjaWydruku = edycjaWydruku;
    }

    /**
     * @return the wydrukDecyzji
     */
    public WydrukDecyzji getWydrukDecyzji() {
        return wydrukDecyzji;
    }

    /**
     * @param wydrukDecyzji the wydrukDecyzji to set
     */
    public void setWydrukDecyzji(WydrukDecyzji wydrukDecyzji) {
        this.wydrukDecyzji = wydrukDecyzji;
    }
}
