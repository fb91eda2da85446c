/*
 * Builds a report of debtor returns behind a Stripes web form. The form binds date ranges, the
 * return type, payer filters and sort options. wykonajRaport turns them into a MyBatis parameter
 * map, runs one named query chosen by the return type, stores the rows and sums in the HTTP
 * session, and forwards back to the form JSP with the name of the result page. For WPLATA and
 * WPLATA_US the query rows are folded into result maps with summed amounts, an address and the
 * institution that applied on each payment date, while running totals go into separate session
 * attributes. The other two types put the query rows into the session unchanged.
 */
package pl.ixranix.alimenty.action.raporty;

import com.google.common.collect.Ordering;

import java.lang.reflect.InvocationTargetException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import net.sourceforge.stripes.action.DefaultHandler;
import net.sourceforge.stripes.action.DontValidate;
import net.sourceforge.stripes.action.ForwardResolution;
import net.sourceforge.stripes.action.Resolution;
import net.sourceforge.stripes.action.UrlBinding;
import net.sourceforge.stripes.validation.SimpleError;
import net.sourceforge.stripes.validation.Validate;
import net.sourceforge.stripes.validation.ValidationErrors;
import net.sourceforge.stripes.validation.ValidationMethod;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.ibatis.session.SqlSession;

import pl.ixranix.alimenty.dao.InstytucjaDAO;
import pl.ixranix.alimenty.dao.KomornikDAO;
import pl.ixranix.alimenty.dao.OsobaInstytucjaDAO;
import pl.ixranix.alimenty.dao.SlowoDAO;
import pl.ixranix.alimenty.generic.DAOException;
import pl.ixranix.alimenty.generic.GenericRaportAction;
import pl.ixranix.alimenty.generic.RaportException;
import pl.ixranix.alimenty.mapper.DaneUzytkownikaMapper;
import pl.ixranix.alimenty.model.Adres;
import pl.ixranix.alimenty.model.DaneUzytkownika;
import pl.ixranix.alimenty.model.Instytucja;
import pl.ixranix.alimenty.model.Komornik;
import pl.ixranix.alimenty.model.Slowo;
import pl.ixranix.alimenty.model.enums.InstytucjaDluznika;
import pl.ixranix.alimenty.model.enums.OkresSwiadczeniowy;
import pl.ixranix.alimenty.model.enums.TypZwrotuDluznika;
import pl.ixranix.alimenty.utils.DateUtils;

/**
 * Stripes binds requests to /RaportZwrotow.action to this bean and fills the form fields through
 * the public setters. wykonajRaport is the default event when the request names none.
 */
@UrlBinding("/RaportZwrotow.action")
public class RaportZwrotowAction extends GenericRaportAction {

    /**
     * The same key is used three times: to read the query column from each row, to hold the
     * per-map sum in the result maps, and in the sort comparator. All three must stay in step.
     */
    public static final String KWOTA_ZWROTU = "kwotaZwrotu";
    /**
     * Runs named statements of the raportZwrotow namespace. Each report variant issues exactly one
     * selectList.
     */
    @Inject
    private SqlSession sqlSession;
    /**
     * Supplies the user's own office data. It is stored in the session as ops and is used as the
     * institution for debtors whose institution type is ORGAN_DOMYSLNY.
     */
    @Inject
    private DaneUzytkownikaMapper daneUzytkownikaMapper;
    @Inject
    private InstytucjaDAO instytucjaDAO;
    /**
     * Queried twice for every query row in the FA/US report, with the debtor id and the payment
     * date, so the institution is the one valid on that date.
     */
    @Inject
    private OsobaInstytucjaDAO osobaInstytucjaDAO;
    /**
     * komornikDAO and slowoDAO only feed the getKomornicy and getInstytucje lists, not the report
     * queries.
     */
    @Inject
    private KomornikDAO komornikDAO;
    @Inject
    private SlowoDAO slowoDAO;

    /*
     * POLA FORMULARZA SA NASTEPUJACE:
	 * 
	 */
    private Date dataZwrotowOd;
    /**
     * Each Od/Do pair is an optional range. A null end leaves its key out of the query parameters
     * instead of sending null.
     */
    private Date dataZwrotowDo;
    private Date dataKsiegowaniaOd;
    private Date dataKsiegowaniaDo;
    private Date dataWplywuOd;
    private Date dataWplywuDo;
    private Date dataZwrotuKosztuOd;
    private Date dataZwrotuKosztuDo;

    /**
     * Required by Stripes validation, so typZwrotu is set whenever wykonajRaport runs and
     * getValue() can be called on it in pobierzParametryDoZapytania.
     */
    @Validate(required = true)
    private TypZwrotuDluznika typZwrotu;

    private OkresSwiadczeniowy okresSwiadczeniowy;

    /**
     * 1 gives one result map per query row, carrying its dataWplaty and idZwrotu. Any other value,
     * including the default 0, merges consecutive rows of the same debtor into one map.
     */
    private Integer podzial = 0;
    /**
     * sprawdz checks only the values 2 (bailiffs must be chosen) and 3 (institutions must be
     * chosen). Otherwise the value is only passed to the query as ktoWplacil.
     */
    private Integer ktoWplacil;
    private Integer[] idKomornika;
    private Integer[] idInstytucji;

    private boolean czySortowacPoKwocieZwrotu; //czy sortować pobrane rekordy po kwocie
    private boolean uwzglednicWylaczoneZwroty;  //czy uwzglednic zwroty wyłączone
    /**
     * Only the exact string "desc" reverses the order; null or any other value sorts ascending.
     */
    private String jakSortowac; //czy sortować rosnąco czy malejąco

    /**
     * Lists the four return types that wykonajRaport can dispatch, offered through getListaTypow.
     * It is static, so every action instance shares one list.
     */
    private static List<TypZwrotuDluznika> listaTypow = new ArrayList<TypZwrotuDluznika>();

    static {
        listaTypow.add(TypZwrotuDluznika.WPLATA);
        listaTypow.add(TypZwrotuDluznika.WPLATA_US);
        listaTypow.add(TypZwrotuDluznika.WPLATA_ZALICZKA);
        listaTypow.add(TypZwrotuDluznika.ZINNEJGMINY);
    }

    /**
     * Shows the empty form without running validation, so a missing typZwrotu does not block it.
     */
    @DontValidate
    public Resolution przygotujDane() {
        return new ForwardResolution("/jsp/raporty/zwrotyFormularz.jsp");
    }

    /**
     * Runs only for the wykonajRaport event. A null ktoWplacil, or a value other than 2 or 3, adds
     * no error. Example: ktoWplacil 3 with an empty idInstytucji array yields one error on the
     * idInstytucji field.
     */
    @ValidationMethod(on = "wykonajRaport")
    public void sprawdz(ValidationErrors errors) {
        if (ktoWplacil != null && ktoWplacil == 2) {
            if (idKomornika == null || idKomornika.length == 0) {
                errors.add("idKomornika", new SimpleError("Proszę wybrać komorników"));
            }
        } else if (ktoWplacil != null && ktoWplacil == 3 && (idInstytucji == null || idInstytucji.length == 0)) {
            errors.add("idInstytucji", new SimpleError("Proszę wybrać instytucje"));
        }
    }

    /**
     * Builds the query parameters first, which also writes some dates into the session. It then
     * loads ops and the current date into the session and dispatches on typZwrotu. WPLATA and
     * WPLATA_US share one aggregation and differ only in the result page chosen at its end.
     */
    @Override
    @DefaultHandler
    public Resolution wykonajRaport() throws RaportException, DAOException {
        Map<String, Object> parametry = pobierzParametryDoZapytania();

        DaneUzytkownika ops = ustawParametryWSesjiPotrzebneDoWyswietleniaRaportu();

        if (TypZwrotuDluznika.WPLATA.equals(typZwrotu) || TypZwrotuDluznika.WPLATA_US.equals(typZwrotu)) {
            try {
                return utworzRaportDlaZwrotowZFaLubUs(parametry, ops);
            } catch (InvocationTargetException | IllegalAccessException e) {
                throw new RaportException(e.getMessage());
            }
        } else if (TypZwrotuDluznika.WPLATA_ZALICZKA.equals(typZwrotu)) {
            return utworzRaportDlaZwrotowNaZaliczkeAlimentacyjna(parametry);
        } else if (TypZwrotuDluznika.ZINNEJGMINY.equals(typZwrotu)) {
            return utworzRaportDlaZwrotowzInnejGminy(parametry);
        } else {
            // Reached only if typZwrotu holds a value outside the four handled types.
            throw new RaportException("Zły typ zwrotu");
        }
    }

    /**
     * Loads the user data again on every report run. It stores that data and today's date,
     * formatted by DateUtils, as the session attributes ops and biezacaData, and returns the data
     * for the FA/US report.
     */
    private DaneUzytkownika ustawParametryWSesjiPotrzebneDoWyswietleniaRaportu() {
        DaneUzytkownika ops = daneUzytkownikaMapper.pobierzDaneUzytkownika();

        context.setSessionAttribute("ops", ops);
        context.setSessionAttribute("biezacaData", DateUtils.format(new Date()));

        return ops;
    }

    /**
     * The query rows go into the session exactly as returned, with no totals or sorting. The
     * forward reopens the form page and names the result page to show.
     */
    @SuppressWarnings("unchecked")
    private Resolution utworzRaportDlaZwrotowzInnejGminy(Map<String, Object> parametry) {
        List<Map<String, Object>> wynik = sqlSession.selectList("raportZwrotow.zwrotyZInnejGminy", parametry);

        context.setSessionAttribute("wynik", wynik);

        return new ForwardResolution("/jsp/raporty/zwrotyFormularz.jsp")
                .addParameter("otworzWynik", true)
                .addParameter("stronaWynikowa", "zwrotyInnaGminaWynik.jsp");
    }

    /**
     * Works like the other-municipality variant but uses the zwrotyNaZaliczke statement and its
     * own result page. No sorting is applied even when czySortowacPoKwocieZwrotu is set.
     */
    @SuppressWarnings("unchecked")
    private Resolution utworzRaportDlaZwrotowNaZaliczkeAlimentacyjna(Map<String, Object> parametry) {
        context.setSessionAttribute("wynik", sqlSession.selectList("raportZwrotow.zwrotyNaZaliczke", parametry));

        return new ForwardResolution("/jsp/raporty/zwrotyFormularz.jsp")
                .addParameter("otworzWynik", true)
                .addParameter("stronaWynikowa", "zwrotyZaliczkaWynik.jsp");

    }

    /**
     * Folds the zwrotyNaFA rows into result maps and fifteen grand totals. A new map starts when
     * the debtor id differs from the previous row's, or on every row when podzial is 1. So rows of
     * one debtor merge only when they come one after another in the query result. Example with
     * podzial 0: rows (debtor 7, kwotaZwrotu 100.00), (7, 50.00), (9, 20.00) give two maps with
     * 150.00 and 20.00, and kwotaZwrotuRazem 170.00.
     */
    @SuppressWarnings("unchecked")
    private Resolution utworzRaportDlaZwrotowZFaLubUs(Map<String, Object> parametry, DaneUzytkownika ops) throws InvocationTargetException, IllegalAccessException {
        List<Map<String, Object>> wynik = sqlSession.selectList("raportZwrotow.zwrotyNaFA", parametry);

        //wartości do sumy na raporcie
        BigDecimal kwotaBudzetRazem = new BigDecimal("0.0");
        // Every total starts at zero with scale 1. BigDecimal.add keeps the larger scale, so once
        // a row is added a total carries the query's scale, e.g. 0.0 plus 100.00 gives 100.00.
        BigDecimal kwotaDluznikNaszRazem = new BigDecimal("0.0");
        BigDecimal kwotaDluznikObcyRazem = new BigDecimal("0.0");
        BigDecimal kwotaWierzycielRazem = new BigDecimal("0.0");
        BigDecimal kwotaZwrotuRazem = new BigDecimal("0.0");
        BigDecimal odsetkiRazem = new BigDecimal("0.0");
        BigDecimal naleznoscGlownaRazem = new BigDecimal("0.0");
        BigDecimal kosztUpomnieniaRazem = new BigDecimal("0.0");
        BigDecimal kosztKomorniczyRazem = new BigDecimal("0.0");
        BigDecimal kosztKomGminaDluznikRazem = new BigDecimal("0.0");
        BigDecimal kosztKomGminaWierzycielRazem = new BigDecimal("0.0");
        BigDecimal kosztKomWplaconyRazem = new BigDecimal("0.0");
        BigDecimal naleznoscGlownaUSRazem = new BigDecimal("0.0");
        BigDecimal naleznoscGlownaUSKosztyRazem = new BigDecimal("0.0");
        BigDecimal kosztKomBudzetRazem = new BigDecimal("0.0");


        //robocza mapa potrzebna do utworzenia listy wynikowej

        Map<String, Object> mapa = null;
        // mapa lives across iterations: while the debtor id repeats and podzial is not 1, each
        // row's amounts are added into the map created for the first row of that run.
        // idDluznikaStare starts null, so the first row always creates a map.
        Integer idDluznikaStare = null;
        List<Map<String, Object>> listaWynikowa = new ArrayList<Map<String, Object>>();

        for (Map<String, Object> tmp : wynik) {
            Integer idDluznika = (Integer) tmp.get("idDluznika");
            String imie = (String) tmp.get("imie");
            String nazwisko = (String) tmp.get("nazwisko");

            // The address is built by copying the row's values into a fresh Adres wherever a key
            // matches an Adres property name, so the query's column aliases must match those
            // names.
            if (!idDluznika.equals(idDluznikaStare) && 1 != podzial) {
                mapa = new HashMap<>();
                mapa.put("imie", imie);
                mapa.put("nazwisko", nazwisko);
                mapa.put("pesel", tmp.get("pesel"));

                Adres adresDomyslny = new Adres();
                BeanUtils.populate(adresDomyslny, tmp);
                mapa.put("adresDluznika", adresDomyslny);

                listaWynikowa.add(mapa);
            } else if (podzial == 1) {
                mapa = new HashMap<String, Object>();
                mapa.put("imie", imie);
                mapa.put("nazwisko", nazwisko);
                mapa.put("pesel", tmp.get("pesel"));
                mapa.put("dataWplaty", tmp.get("dataWplaty"));
                mapa.put("idZwrotu", tmp.get("idZwrotu"));

                Adres adresDomyslny = new Adres();
                BeanUtils.populate(adresDomyslny, tmp);
                mapa.put("adresDluznika", adresDomyslny);

                listaWynikowa.add(mapa);
            }

            // Updated after the branch, so the next row is compared with this one.
            idDluznikaStare = idDluznika;


            // Each amount block below follows one pattern. It takes the map's running value or
            // zero, adds this row's value, adds the same value to the grand total, and writes the
            // sum back, because BigDecimal is immutable and add returns a new object.
            BigDecimal kosztKomorniczyMapa;
            if (mapa.get("kosztKomorniczy") == null) {
                kosztKomorniczyMapa = new BigDecimal("0.0");
                mapa.put("kosztKomorniczy", kosztKomorniczyMapa);
            } else {
                kosztKomorniczyMapa = (BigDecimal) mapa.get("kosztKomorniczy");
            }
            BigDecimal kosztKomorniczy = (BigDecimal) tmp.get("kosztKomorniczy");
            kosztKomorniczyMapa = kosztKomorniczyMapa.add(kosztKomorniczy);
            kosztKomorniczyRazem = kosztKomorniczyRazem.add(kosztKomorniczy);
            mapa.put("kosztKomorniczy", kosztKomorniczyMapa);

            BigDecimal kosztKomGminaDluznikMapa;
            if (mapa.get("kosztKomGminaDluznik") == null) {
                kosztKomGminaDluznikMapa = new BigDecimal("0.0");
                mapa.put("kosztKomGminaDluznik", kosztKomGminaDluznikMapa);
            } else {
                kosztKomGminaDluznikMapa = (BigDecimal) mapa.get("kosztKomGminaDluznik");
            }
            BigDecimal kosztKomGminaDluznik = (BigDecimal) tmp.get("kosztKomGminaDluznik");
            kosztKomGminaDluznikMapa = kosztKomGminaDluznikMapa.add(kosztKomGminaDluznik);
            kosztKomGminaDluznikRazem = kosztKomGminaDluznikRazem.add(kosztKomGminaDluznik);
            mapa.put("kosztKomGminaDluznik", kosztKomGminaDluznikMapa);

            BigDecimal kosztKomGminaWierzycielMapa;
            if (mapa.get("kosztKomGminaWierzyciel") == null) {
                kosztKomGminaWierzycielMapa = new BigDecimal("0.0");
                mapa.put("kosztKomGminaWierzyciel", kosztKomGminaWierzycielMapa);
            } else {
                kosztKomGminaWierzycielMapa = (BigDecimal) mapa.get("kosztKomGminaWierzyciel");
            }
            BigDecimal kosztKomGminaWierzyciel = (BigDecimal) tmp.get("kosztKomGminaWierzyciel");
            kosztKomGminaWierzycielMapa = kosztKomGminaWierzycielMapa.add(kosztKomGminaWierzyciel);
            kosztKomGminaWierzycielRazem = kosztKomGminaWierzycielRazem.add(kosztKomGminaWierzyciel);
            mapa.put("kosztKomGminaWierzyciel", kosztKomGminaWierzycielMapa);

            BigDecimal kosztKomBudzetMapa;
            if (mapa.get("kosztKomBudzet") == null) {
                kosztKomBudzetMapa = new BigDecimal("0.0");
                mapa.put("kosztKomBudzet", kosztKomBudzetMapa);
            } else {
                kosztKomBudzetMapa = (BigDecimal) mapa.get("kosztKomBudzet");
            }
            BigDecimal kosztKomBudzet = (BigDecimal) tmp.get("kosztKomBudzet");
            kosztKomBudzetMapa = kosztKomBudzetMapa.add(kosztKomBudzet);
            kosztKomBudzetRazem = kosztKomBudzetRazem.add(kosztKomBudzet);
            mapa.put("kosztKomBudzet", kosztKomBudzetMapa);

            BigDecimal kosztKomWplaconyMapa;
            if (mapa.get("kosztKomWplacony") == null) {
                kosztKomWplaconyMapa = new BigDecimal("0.0");
                mapa.put("kosztKomWplacony", kosztKomWplaconyMapa);
            } else {
                kosztKomWplaconyMapa = (BigDecimal) mapa.get("kosztKomWplacony");
            }
            BigDecimal kosztKomWplacony = (BigDecimal) tmp.get("kosztKomWplacony");
            kosztKomWplaconyMapa = kosztKomWplaconyMapa.add(kosztKomWplacony);
            kosztKomWplaconyRazem = kosztKomWplaconyRazem.add(kosztKomWplacony);
            mapa.put("kosztKomWplacony", kosztKomWplaconyMapa);

            BigDecimal naleznoscGlownaUSMapa;
            if (mapa.get("naleznoscGlownaUS") == null) {
                naleznoscGlownaUSMapa = new BigDecimal("0.0");
                mapa.put("naleznoscGlownaUS", naleznoscGlownaUSMapa);
            } else {
                naleznoscGlownaUSMapa = (BigDecimal) mapa.get("naleznoscGlownaUS");
            }
            BigDecimal naleznoscGlownaUS = (BigDecimal) tmp.get("naleznoscGlownaUS");
            naleznoscGlownaUSMapa = naleznoscGlownaUSMapa.add(naleznoscGlownaUS);
            naleznoscGlownaUSRazem = naleznoscGlownaUSRazem.add(naleznoscGlownaUS);
            mapa.put("naleznoscGlownaUS", naleznoscGlownaUSMapa);

            BigDecimal naleznoscGlownaUSKosztyMapa;
            if (mapa.get("naleznoscGlownaUSKoszty") == null) {
                naleznoscGlownaUSKosztyMapa = new BigDecimal("0.0");
                mapa.put("naleznoscGlownaUSKoszty", naleznoscGlownaUSKosztyMapa);
            } else {
                naleznoscGlownaUSKosztyMapa = (BigDecimal) mapa.get("naleznoscGlownaUSKoszty");
            }

            // When czyOdejmowac is 1, this row's bailiff cost is subtracted from the US principal
            // before summing; for any other value the US principal is added unchanged. Example:
            // naleznoscGlownaUS 200.00 and kosztKomorniczy 30.00 add 170.00 with czyOdejmowac 1,
            // and 200 otherwise.
            Integer czyOdejmowac = (Integer) tmp.get("czyOdejmowac");
            BigDecimal naleznoscGlownaUSKoszty;
            if (czyOdejmowac == 1) {
                naleznoscGlownaUSKoszty = (naleznoscGlownaUS).subtract(kosztKomorniczy);
                naleznoscGlownaUSKosztyMapa = naleznoscGlownaUSKosztyMapa.add(naleznoscGlownaUSKoszty);
                naleznoscGlownaUSKosztyRazem = naleznoscGlownaUSKosztyRazem.add(naleznoscGlownaUSKoszty);
                mapa.put("naleznoscGlownaUSKoszty", naleznoscGlownaUSKosztyMapa);
            } else {
                naleznoscGlownaUSKoszty = new BigDecimal(naleznoscGlownaUS.doubleValue());
                naleznoscGlownaUSKosztyMapa = naleznoscGlownaUSKosztyMapa.add(naleznoscGlownaUSKoszty);
                naleznoscGlownaUSKosztyRazem = naleznoscGlownaUSKosztyRazem.add(naleznoscGlownaUSKoszty);
                mapa.put("naleznoscGlownaUSKoszty", naleznoscGlownaUSKosztyMapa);
            }




            BigDecimal kosztUpomnieniaMapa;
            if (mapa.get("kosztUpomnienia") == null) {
                kosztUpomnieniaMapa = new BigDecimal("0.0");
                mapa.put("kosztUpomnienia", kosztUpomnieniaMapa);
            } else {
                kosztUpomnieniaMapa = (BigDecimal)mapa.get("kosztUpomnienia");
            }
            BigDecimal kosztUpomnienia = (BigDecimal) tmp.get("kosztUpomnienia");
            kosztUpomnieniaMapa = kosztUpomnieniaMapa.add(kosztUpomnienia);
            kosztUpomnieniaRazem = kosztUpomnieniaRazem.add(kosztUpomnienia);
            mapa.put("kosztUpomnienia", kosztUpomnieniaMapa);



            // The map key budzetPanstwa collects the row's kwotaBudzet here. For some institution
            // types the switch below also adds kwotaDluznik to it.
            BigDecimal budzetPanstwaMapa;
            if (mapa.get("budzetPanstwa") == null) {
                budzetPanstwaMapa = new BigDecimal("0.0");
                mapa.put("budzetPanstwa", budzetPanstwaMapa);
            } else {
                budzetPanstwaMapa = (BigDecimal) mapa.get("budzetPanstwa");
            }
            BigDecimal kwotaBudzet = (BigDecimal) tmp.get("kwotaBudzet");
            budzetPanstwaMapa = budzetPanstwaMapa.add(kwotaBudzet);
            kwotaBudzetRazem = kwotaBudzetRazem.add(kwotaBudzet);
            mapa.put("budzetPanstwa", budzetPanstwaMapa);

            // The two debtor-municipality sums start at zero here and receive amounts only in the
            // switch below, depending on the institution type.
            BigDecimal gminaDluznikaObcaMapa;
            if (mapa.get("gminaDluznikaObca") == null) {
                gminaDluznikaObcaMapa = new BigDecimal("0.0");
                mapa.put("gminaDluznikaObca", gminaDluznikaObcaMapa);
            } else {
                gminaDluznikaObcaMapa = (BigDecimal) mapa.get("gminaDluznikaObca");
            }

            BigDecimal gminaDluznikaNaszaMapa;
            if (mapa.get("gminaDluznikaNasza") == null) {
                gminaDluznikaNaszaMapa = new BigDecimal("0.0");
                mapa.put("gminaDluznikaNasza", gminaDluznikaNaszaMapa);
            } else {
                gminaDluznikaNaszaMapa = (BigDecimal) mapa.get("gminaDluznikaNasza");
            }

            BigDecimal gminaWierzycielaMapa;
            if (mapa.get("gminaWierzyciela") == null) {
                gminaWierzycielaMapa = new BigDecimal("0.0");
                mapa.put("gminaWierzyciela", gminaWierzycielaMapa);
            } else {
                gminaWierzycielaMapa = (BigDecimal) mapa.get("gminaWierzyciela");
            }
            BigDecimal kwotaWierzyciel = (BigDecimal) tmp.get("kwotaWierzyciel");
            gminaWierzycielaMapa = gminaWierzycielaMapa.add(kwotaWierzyciel);
            kwotaWierzycielRazem = kwotaWierzycielRazem.add(kwotaWierzyciel);
            mapa.put("gminaWierzyciela", gminaWierzycielaMapa);

            BigDecimal naleznoscGlownaMapa;
            if (mapa.get("naleznoscGlowna") == null) {
                naleznoscGlownaMapa = new BigDecimal("0.0");
                mapa.put("naleznoscGlowna", naleznoscGlownaMapa);
            } else {
                naleznoscGlownaMapa = (BigDecimal) mapa.get("naleznoscGlowna");
            }
            BigDecimal naleznoscGlowna = (BigDecimal) tmp.get("naleznoscGlowna");
            try {
                naleznoscGlownaMapa = naleznoscGlownaMapa.add(naleznoscGlowna);
            } catch (Exception e) {
                e.printStackTrace();
            }

            naleznoscGlownaRazem = naleznoscGlownaRazem.add(naleznoscGlowna);
            mapa.put("naleznoscGlowna", naleznoscGlownaMapa);



            BigDecimal odsetkiMapa;
            if (mapa.get("odsetki") == null) {
                odsetkiMapa = new BigDecimal("0.0");
                mapa.put("odsetki", odsetkiMapa);
            } else {
                odsetkiMapa = (BigDecimal) mapa.get("odsetki");
            }
            BigDecimal odsetki = (BigDecimal) tmp.get("odsetki");
            odsetkiMapa = odsetkiMapa.add(odsetki);
            odsetkiRazem = odsetkiRazem.add(odsetki);
            mapa.put("odsetki", odsetkiMapa);


            BigDecimal kwotaZwrotuMapa;
            if (mapa.get(KWOTA_ZWROTU) == null) {
                kwotaZwrotuMapa = new BigDecimal("0.0");
                mapa.put(KWOTA_ZWROTU, kwotaZwrotuMapa);
            } else {
                kwotaZwrotuMapa = (BigDecimal) mapa.get(KWOTA_ZWROTU);
            }
            BigDecimal kwotaZwrotu = (BigDecimal) tmp.get(KWOTA_ZWROTU);
            kwotaZwrotuMapa = kwotaZwrotuMapa.add(kwotaZwrotu);
            kwotaZwrotuRazem = kwotaZwrotuRazem.add(kwotaZwrotu);
            mapa.put(KWOTA_ZWROTU, kwotaZwrotuMapa);

            // Overwritten on every row, so a merged map keeps the value from the last row of its
            // run.
            mapa.put("kosztKomWplacono", tmp.get("kosztKomWplacono"));

            // The payment date selects the institution record that applied to the debtor at that
            // time.
            Date dataWplaty = (Date) tmp.get("dataWplaty");
            BigDecimal kwotaDluznik = (BigDecimal) tmp.get("kwotaDluznik");

            //DLUZNIK
            InstytucjaDluznika instytucjaDluznika = osobaInstytucjaDAO.znajdzTypInstytucjiDlaDluznika(idDluznika, dataWplaty);
            // When a record with an ID_INSTYTUCJI exists, its name, account, print address and
            // phone go into the map. In merged maps the last row's institution wins, and the
            // switch below may overwrite some of these keys.
            Map<String, Object> inst = osobaInstytucjaDAO.znajdzDlaDluznika(idDluznika, dataWplaty);

            if (inst != null) {
                if (inst.get("ID_INSTYTUCJI") != null) {
                    Instytucja instytucja = instytucjaDAO.znajdzPoId((Integer) inst.get("ID_INSTYTUCJI"));

                    mapa.put("nazwaInstytucji", instytucja.getNazwa());
                    mapa.put("nrKonta", instytucja.getNrKonta());
                    mapa.put("adresDoDruku", instytucja.getAdresDoDruku());
                    mapa.put("instytucjaTelefon", instytucja.getTelefon());
                }
            }

            // The institution type decides where this row's kwotaDluznik is counted.
            // POBYT_ZA_GRANICA, ADRES_NIEZNANY and ZAKLAD_KARNY send it to budzetPanstwa,
            // ORGAN_DOMYSLNY to gminaDluznikaNasza, and INNY_ORGAN_DLUZNIKA to gminaDluznikaObca;
            // any other value counts it nowhere. Example: a ZAKLAD_KARNY row with kwotaBudzet
            // 40.00 and kwotaDluznik 60.00 adds 100.00 to budzetPanstwa and to kwotaBudzetRazem.
            switch (instytucjaDluznika) {
                case POBYT_ZA_GRANICA:
                    budzetPanstwaMapa = budzetPanstwaMapa.add(kwotaDluznik);
                    kwotaBudzetRazem = kwotaBudzetRazem.add(kwotaDluznik);
                    mapa.put("budzetPanstwa", budzetPanstwaMapa);

                    // Replaces any looked-up institution name and blanks the account number, but
                    // keeps adresDoDruku and instytucjaTelefon from the lookup if they were set.
                    mapa.put("nazwaInstytucji", "Pobyt za granicą");
                    mapa.put("nrKonta", "");
                    break;
                case ADRES_NIEZNANY:
                    budzetPanstwaMapa = budzetPanstwaMapa.add(kwotaDluznik);
                    kwotaBudzetRazem = kwotaBudzetRazem.add(kwotaDluznik);
                    mapa.put("budzetPanstwa", budzetPanstwaMapa);

                    mapa.put("nazwaInstytucji", "Adres nieznany");
                    mapa.put("nrKonta", "");
                    break;
                case ZAKLAD_KARNY:
                    budzetPanstwaMapa = budzetPanstwaMapa.add(kwotaDluznik);
                    kwotaBudzetRazem = kwotaBudzetRazem.add(kwotaDluznik);
                    mapa.put("budzetPanstwa", budzetPanstwaMapa);
                    break;
                case ORGAN_DOMYSLNY:
                    gminaDluznikaNaszaMapa = gminaDluznikaNaszaMapa.add(kwotaDluznik);
                    kwotaDluznikNaszRazem = kwotaDluznikNaszRazem.add(kwotaDluznik);
                    mapa.put("gminaDluznikaNasza", gminaDluznikaNaszaMapa);

                    // Uses the user's own office data from ops instead of any looked-up
                    // institution, with a blank account number.
                    mapa.put("nazwaInstytucji", ops.getNazwa());
                    mapa.put("nrKonta", "");
                    mapa.put("adresDoDruku", ops.getAdresDoDruku());
                    mapa.put("instytucjaTelefon", ops.getTelefon());
                    break;
                case INNY_ORGAN_DLUZNIKA:
                    gminaDluznikaObcaMapa = gminaDluznikaObcaMapa.add(kwotaDluznik);
                    kwotaDluznikObcyRazem = kwotaDluznikObcyRazem.add(kwotaDluznik);
                    mapa.put("gminaDluznikaObca", gminaDluznikaObcaMapa);
                    break;
                default:
                    break;
            }
        }
        //SKOŃCZONA TWORZENIE LISTY I SUM DO RAPORTU
        //wartości do sumy na raporcie
        context.setSessionAttribute("kwotaBudzetRazem", kwotaBudzetRazem);
        // The totals, the podzial setting and the result list, sorted if requested, are stored as
        // separate session attributes. Each replaces the value left by an earlier run in the same
        // session.
        context.setSessionAttribute("kwotaDluznikNaszRazem", kwotaDluznikNaszRazem);
        context.setSessionAttribute("kwotaDluznikObcyRazem", kwotaDluznikObcyRazem);
        context.setSessionAttribute("kwotaZwrotuRazem", kwotaZwrotuRazem);
        context.setSessionAttribute("odsetkiRazem", odsetkiRazem);
        context.setSessionAttribute("kosztUpomnieniaRazem", kosztUpomnieniaRazem);
        context.setSessionAttribute("naleznoscGlownaRazem", naleznoscGlownaRazem);
        context.setSessionAttribute("kwotaWierzycielRazem", kwotaWierzycielRazem);
        context.setSessionAttribute("podzial", podzial);
        context.setSessionAttribute("wynik", posortujListePoKwocie(listaWynikowa));
        context.setSessionAttribute("kosztKomorniczyRazem", kosztKomorniczyRazem);
        context.setSessionAttribute("kosztKomGminaDluznikRazem", kosztKomGminaDluznikRazem);
        context.setSessionAttribute("kosztKomGminaWierzycielRazem", kosztKomGminaWierzycielRazem);
        context.setSessionAttribute("kosztKomWplaconyRazem", kosztKomWplaconyRazem);
        context.setSessionAttribute("naleznoscGlownaUSRazem", naleznoscGlownaUSRazem);
        context.setSessionAttribute("naleznoscGlownaUSKosztyRazem", naleznoscGlownaUSKosztyRazem);
        context.setSessionAttribute("kosztKomBudzetRazem", kosztKomBudzetRazem);
        // WPLATA gets zwrotyFAWynik.jsp. WPLATA_US, the only other type routed here, gets
        // zwrotyUSWynik.jsp.
        if (TypZwrotuDluznika.WPLATA.equals(typZwrotu)) {
            return new ForwardResolution("/jsp/raporty/zwrotyFormularz.jsp")
                    .addParameter("otworzWynik", true)
                    .addParameter("stronaWynikowa", "zwrotyFAWynik.jsp");
        } else {
            return new ForwardResolution("/jsp/raporty/zwrotyFormularz.jsp")
                    .addParameter("otworzWynik", true)
                    .addParameter("stronaWynikowa", "zwrotyUSWynik.jsp");
        }
    }

    /**
     * Sorts the given list in place and returns that same list. With the flag off, the order built
     * from the query rows is kept.
     */
    private List<Map<String, Object>> posortujListePoKwocie(List<Map<String, Object>> listaWynikowa) {
        if (czySortowacPoKwocieZwrotu) {
            Collections.sort(listaWynikowa, pobierzKolejnoscSortowania());
        }

        return listaWynikowa;
    }

    /**
     * Compares the summed kwotaZwrotu of two result maps, ascending unless jakSortowac is "desc".
     * compareTo ignores scale, so 150.0 and 150.00 count as equal, and because Collections.sort is
     * stable such ties keep their query order.
     */
    private Ordering<Map<String, Object>> pobierzKolejnoscSortowania() {
        Comparator<Map<String, Object>> comparator = new Comparator<Map<String, Object>>() {
            @Override
            public int compare(Map<String, Object> o1, Map<String, Object> o2) {
                return ((BigDecimal) (o1.get(KWOTA_ZWROTU))).compareTo(((BigDecimal) o2.get(KWOTA_ZWROTU)));
            }
        };
        Ordering<Map<String, Object>> ordering = Ordering.from(comparator);

        if ("desc".equals(jakSortowac)) {
            ordering = ordering.reverse();
        }
        return ordering;
    }

    /**
     * Builds the MyBatis parameter map. Dates are formatted to strings by DateUtils, and a null
     * date leaves its key out, while the filter and sort values are always put, even when null.
     * Some dates are also written into the session.
     */
    private Map<String, Object> pobierzParametryDoZapytania() {
        Map<String, Object> parametry = new HashMap<String, Object>();

        if (dataZwrotowOd != null)
            parametry.put("dataOd", DateUtils.format(dataZwrotowOd));
        if (dataZwrotowDo != null) {
            parametry.put("dataDo", DateUtils.format(dataZwrotowDo));
            context.setSessionAttribute("dataDo", DateUtils.format(dataZwrotowDo));
        }

        if (dataKsiegowaniaOd != null)
            parametry.put("dataKsiegowaniaOd", DateUtils.format(dataKsiegowaniaOd));
        if (dataKsiegowaniaDo != null) {
            parametry.put("dataKsiegowaniaDo", DateUtils.format(dataKsiegowaniaDo));
            // If both the returns end date and the posting end date are set, this later write
            // wins, so the session attribute dataDo holds the posting end date.
            context.setSessionAttribute("dataDo", DateUtils.format(dataKsiegowaniaDo));
        }

        if (dataWplywuOd != null) {
            parametry.put("dataWplywuOd", DateUtils.format(dataWplywuOd));
            context.setSessionAttribute("dataWplywuOd", DateUtils.format(dataWplywuOd));
        }
        if (dataWplywuDo != null) {
            parametry.put("dataWplywuDo", DateUtils.format(dataWplywuDo));
            context.setSessionAttribute("dataWplywuDo", DateUtils.format(dataWplywuDo));
        }

        if (dataZwrotuKosztuOd != null)
            parametry.put("dataZwrotuKosztuOd", DateUtils.format(dataZwrotuKosztuOd));
        if (dataZwrotuKosztuDo != null)
            parametry.put("dataZwrotuKosztuDo", DateUtils.format(dataZwrotuKosztuDo));

        // The arrays go to the query under the plural keys komornicy and instytucje.
        parametry.put("ktoWplacil", ktoWplacil);

        parametry.put("komornicy", idKomornika);
        parametry.put("instytucje", idInstytucji);

        parametry.put("okresSwiadczeniowy", okresSwiadczeniowy);
        // typZwrotu is passed as its getValue() result, while okresSwiadczeniowy is passed as the
        // enum object itself.
        parametry.put("typZwrotu", typZwrotu.getValue());
        parametry.put("czySortowacPoKwocieZwrotu", czySortowacPoKwocieZwrotu);
        parametry.put("jakSortowac", jakSortowac);
        parametry.put("uwzglednicWylaczoneZwroty", uwzglednicWylaczoneZwroty);

        return parametry;
    }

    public Date getDataZwrotowOd() {
        return dataZwrotowOd;
    }

    public void setDataZwrotowOd(Date dataZwrotowOd) {
        this.dataZwrotowOd = dataZwrotowOd;
    }

    public Date getDataZwrotowDo() {
        return dataZwrotowDo;
    }

    public void setDataZwrotowDo(Date dataZwrotowDo) {
        this.dataZwrotowDo = dataZwrotowDo;
    }

    public TypZwrotuDluznika getTypZwrotu() {
        return typZwrotu;
    }

    public void setTypZwrotu(TypZwrotuDluznika typZwrotu) {
        this.typZwrotu = typZwrotu;
    }

    /**
     * Returns the shared static list itself, so a change through this reference affects every
     * instance.
     */
    public List<TypZwrotuDluznika> getListaTypow() {
        return listaTypow;
    }

    public Date getDataKsiegowaniaOd() {
        return dataKsiegowaniaOd;
    }

    public void setDataKsiegowaniaOd(Date dataKsiegowaniaOd) {
        this.dataKsiegowaniaOd = dataKsiegowaniaOd;
    }

    public Date getDataKsiegowaniaDo() {
        return dataKsiegowaniaDo;
    }

    public void setDataKsiegowaniaDo(Date dataKsiegowaniaDo) {
        this.dataKsiegowaniaDo = dataKsiegowaniaDo;
    }

    public OkresSwiadczeniowy getOkresSwiadczeniowy() {
        return okresSwiadczeniowy;
    }

    public void setOkresSwiadczeniowy(OkresSwiadczeniowy okresSwiadczeniowy) {
        this.okresSwiadczeniowy = okresSwiadczeniowy;
    }

    public Integer getPodzial() {
        return podzial;
    }

    /**
     * A value of 1 switches the FA/US report to one result map per query row, as described in
     * utworzRaportDlaZwrotowZFaLubUs.
     */
    public void setPodzial(Integer podzial) {
        this.podzial = podzial;
    }

    public Date getDataWplywuOd() {
        return dataWplywuOd;
    }

    public void setDataWplywuOd(Date dataWplywuOd) {
        this.dataWplywuOd = dataWplywuOd;
    }

    public Date getDataWplywuDo() {
        return dataWplywuDo;
    }

    public void setDataWplywuDo(Date dataWplywuDo) {
        this.dataWplywuDo = dataWplywuDo;
    }

    public Date getDataZwrotuKosztuOd() {
        return dataZwrotuKosztuOd;
    }

    public void setDataZwrotuKosztuOd(Date dataZwrotuKosztuOd) {
        this.dataZwrotuKosztuOd = dataZwrotuKosztuOd;
    }

    public Date getDataZwrotuKosztuDo() {
        return dataZwrotuKosztuDo;
    }

    public void setDataZwrotuKosztuDo(Date dataZwrotuKosztuDo) {
        this.dataZwrotuKosztuDo = dataZwrotuKosztuDo;
    }

    public Integer getKtoWplacil() {
        return ktoWplacil;
    }

    public void setKtoWplacil(Integer ktoWplacil) {
        this.ktoWplacil = ktoWplacil;
    }

    public Integer[] getIdKomornika() {
        return idKomornika;
    }

    public void setIdKomornika(Integer[] idKomornika) {
        this.idKomornika = idKomornika;
    }

    public Integer[] getIdInstytucji() {
        return idInstytucji;
    }

    public void setIdInstytucji(Integer[] idInstytucji) {
        this.idInstytucji = idInstytucji;
    }

    /**
     * Queries the DAO on every call, so each read of this property reloads the bailiff list.
     */
    public List<Komornik> getKomornicy() throws DAOException {
        return komornikDAO.listaKomornikow();
    }

    /**
     * Returns the entries of the ORGANY_EGZEKUCYJNE dictionary, fetched from slowoDAO on every
     * call.
     */
    public List<Slowo> getInstytucje() throws DAOException {
        return slowoDAO.znajdzSlowaDlaSlownika("ORGANY_EGZEKUCYJNE");
    }

    /**
     * Sorting also needs at least one result map to have any effect; the flag is passed to the
     * query as well.
     */
    public void setCzySortowacPoKwocieZwrotu(boolean czySortowacPoKwocieZwrotu) {
        this.czySortowacPoKwocieZwrotu = czySortowacPoKwocieZwrotu;
    }

    public boolean isCzySortowacPoKwocieZwrotu() {
        return czySortowacPoKwocieZwrotu;
    }

    public boolean isUwzglednicWylaczoneZwroty() {
        return uwzglednicWylaczoneZwroty;
    }

    public void setUwzglednicWylaczoneZwroty(boolean uwzglednicWylaczoneZwroty) {
        this.uwzglednicWylaczoneZwroty = uwzglednicWylaczoneZwroty;
    }

    /**
     * Any value other than "desc" yields ascending order when sorting is enabled.
     */
    public void setJakSortowac(String jakSortowac) {
        this.jakSortowac = jakSortowac;
    }

    public String getJakSortowac() {
        return jakSortowac;
    }

}
