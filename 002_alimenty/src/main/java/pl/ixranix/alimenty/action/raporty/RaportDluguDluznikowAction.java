package pl.ixranix.alimenty.action.raporty;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

import javax.inject.Inject;

import net.sourceforge.stripes.action.Before;
import net.sourceforge.stripes.action.DefaultHandler;
import net.sourceforge.stripes.action.DontValidate;
import net.sourceforge.stripes.action.ForwardResolution;
import net.sourceforge.stripes.action.Resolution;
import net.sourceforge.stripes.action.UrlBinding;
import net.sourceforge.stripes.controller.LifecycleStage;
import net.sourceforge.stripes.validation.SimpleError;
import net.sourceforge.stripes.validation.Validate;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.ibatis.exceptions.PersistenceException;
import org.apache.log4j.Logger;
import org.stripesstuff.plugin.waitpage.WaitPage;

import pl.ixranix.alimenty.dao.FirebirdUtilDAO;
import pl.ixranix.alimenty.dao.InstytucjaDAO;
import pl.ixranix.alimenty.dao.KomornikDAO;
import pl.ixranix.alimenty.dao.OsobaInstytucjaDAO;
import pl.ixranix.alimenty.dao.PozycjaListyDAO;
import pl.ixranix.alimenty.generic.DAOException;
import pl.ixranix.alimenty.generic.GenericRaportAction;
import pl.ixranix.alimenty.generic.RaportException;
import pl.ixranix.alimenty.model.Adres;
import pl.ixranix.alimenty.model.Instytucja;
import pl.ixranix.alimenty.model.Komornik;
import pl.ixranix.alimenty.model.enums.InstytucjaDluznika;
import pl.ixranix.alimenty.model.enums.InstytucjaNieustalona;
import pl.ixranix.alimenty.model.enums.OkresSwiadczeniowy;
import pl.ixranix.alimenty.utils.DlugDluznika;
import pl.ixranix.alimenty.utils.ZlyOkresSwiadczeniowyException;

/**
 * Akcja do obsługi raportu dlugu dluznikow
 */
@UrlBinding("/RapDluguDluznikow.action")
public class RaportDluguDluznikowAction extends GenericRaportAction {

    private static final Logger log = Logger.getLogger(RaportDluguDluznikowAction.class);
    @Inject
    private InstytucjaDAO instytucjaDAO;
    @Inject
    private PozycjaListyDAO pozycjaListyDAO;
    @Inject
    private KomornikDAO komornikDAO;
    @Inject
    private OsobaInstytucjaDAO osobaInstytucjaDAO;
    @Inject
    private FirebirdUtilDAO firebirdUtilDAO;
    /** od tej daty liczony jest dlug dluznika */
    private Date dataOd;
    /** czy rozbic zadluzenie w raporcie */
    private boolean rozbicZadluzenie;
    /** czy ma sie rozbic kwota sumy niezaplaconych swiadczen FA na dwa pola w proporcji 60% i 40% */
    private boolean rozbicZadluzenie6040;
    /** czy ma sie uwzgledniac dluznikow martwych */
    private boolean martwi;
    /** czy ma sie uwzgledniac odsetki i zaliczke razem z dlugiem */
    private boolean odsetkiZaliczka;
    /** czy sumowac zaliczke z dlugiem FA */
    private boolean czySumowacZaliczkeFA;
    /** czy rozbijac kwote zadluzenia */
    private boolean czyRozbijacKwoteZadluzenia;
    /** wariant raportu: 1 - dlug FA lub odsetki bez zaliczek, 2 - tylko zaliczki, 4 - kazdy dlug */
    @Validate(required = true)
    private Integer wariant = 4;
    @Validate(required = true)
    private Date stanNaDzien;
    /** potrzebne do wyliczenia dlugu funduszu */
    private OkresSwiadczeniowy okresSwiadczeniowy;
    /** wartosc wybrana z listy rozwijanej, id - wybrana instytucja, 0 - domyslna instytucja, ADRES_NIEZNANY - adres nieznany, POBYT_ZAGRANICA - pobyt za granica */
    private String kodInstytucji;
    /** filtr dluznikow po komorniku */
    private Integer idKomornika;

    /**
     * Runs before binding on every request, so the institution list for the form is present even
     * when validation fails and the form is shown again.
     */
    @Before(stages = LifecycleStage.BindingAndValidation)
    public void prebind() throws DAOException {
        List<Instytucja> listaInstytucjiDluznika = instytucjaDAO.listaInstytucjiDluznika();
        context.setRequestAttribute("listaInstytucjiDluznika", listaInstytucjiDluznika);
    }

    @DontValidate
    public Resolution doFormatki() {
        return new ForwardResolution("/jsp/raporty/dlugDluznika.jsp");
    }

    /**
     * The wait page appears only if the report takes longer than 10 s, and then refreshes every 3
     * s.
     */
    @Override
    @WaitPage(path = "/jsp/waitpage.jsp", refresh = 3000, delay = 10000)
    @DefaultHandler
    public Resolution wykonajRaport() throws RaportException, DAOException {
        // poprawić statystyki indeksow w firebird
        try {
            // Refreshing index statistics is best effort. A failure is only logged and the report
            // goes on.
            firebirdUtilDAO.ustawStatystykiIndexow();
        } catch (PersistenceException ex) {
            log.warn("Nie udąło się ustawić statystyk indeksów", ex);
        }
        
        // pobierz liste dluznikow
        Map<String, Object> param = new HashMap<>();
        // Maps the dropdown value to query parameters. "0" is the default institution, two fixed
        // codes mean an unknown institution, and any number is an institution id. Null or any
        // other text throws NumberFormatException and adds no institution filter.
        if ("0".equals(kodInstytucji)) {
            param.put("domyslna", "domyslna");
        } else if ("ADRES_NIEZNANY".equals(kodInstytucji)) {
            param.put("nieustalona", InstytucjaNieustalona.ADRES_NIEZNANY.getValue());
        } else if ("POBYT_ZAGRANICA".equals(kodInstytucji)) {
            param.put("nieustalona", InstytucjaNieustalona.POBYT_ZAGRANICA.getValue());
        } else {
            try {
                int idInstytucji = Integer.parseInt(kodInstytucji);
                param.put("idInstytucji", idInstytucji);
            } catch (NumberFormatException ex) {
                // brak poprawnego kodu - bez filtra instytucji
            }
        }
        if (idKomornika != null) {
            param.put("idKomornika", idKomornika);
            // The selected bailiff is kept in the session so the view can show it. The bailiff
            // filter is passed to the query independently of this.
            context.setSessionAttribute("komornik", komornikDAO.znajdzPoId(getIdKomornika()));
        } else {
            context.removeSessionAttribute("komornik");
        }
        // stanNaDzien is both the cut-off for the debtor query and the date for the debt
        // calculation below.
        List<Map<String, Object>> dluznicyZWyplatami = pozycjaListyDAO.dluznicyDoRaportuDlugu(stanNaDzien, martwi, param);

        // policz dlug dla kazdego dluznika
        ListIterator<Map<String, Object>> li = dluznicyZWyplatami.listIterator();
        while (li.hasNext()) {
            // pobierz dluznika
            Map<String, Object> dluznik = li.next();
            // Each row gets a new Adres filled from the row's own columns by matching property
            // names.
            Adres adresDomyslny = new Adres();
            Integer idDluznika = (Integer) dluznik.get("ID");
            try {
                BeanUtils.populate(adresDomyslny, dluznik);
                dluznik.put("ADRES", adresDomyslny);
            } catch (Exception ex) {
                // Any failure to copy the address aborts the whole report, not only this row.
                throw new RaportException(ex);
            }
            // policz dlug dluznika
            DlugDluznika dlugDluznika;
            try {
                // The final false argument is fixed for this report.
                dlugDluznika = DlugDluznika.policzDlugDlaDluznika(idDluznika, dataOd, stanNaDzien, okresSwiadczeniowy, false);
            } catch (ZlyOkresSwiadczeniowyException ex) {
                context.getValidationErrors().addGlobalError(new SimpleError(ex.getMessage()));
                // One debtor with a wrong benefit period stops the whole report. The form is shown
                // again with the message, and nothing is stored in the session.
                return context.getSourcePageResolution();
            }
            dluznik.put("DLUG", dlugDluznika);

            // The split is computed before the variant filter, so it is also computed for rows
            // that are removed next.
            if (czyRozbijacKwoteZadluzenia) {
                Map<String, BigDecimal> rozbicie = pobierzRozbicie(idDluznika, stanNaDzien, dlugDluznika.getDlugFA(), dlugDluznika.getKwotaOdsetek());
                dluznik.put("rozbicie", rozbicie);
            }

            // usun wiersze z dlugami ktore nie naleza do wybranego wariantu
            if (2 == wariant && (dlugDluznika.getDlugFA() > 0 || dlugDluznika.getKwotaOdsetek() > 0 || dlugDluznika.getKwotaZaliczek() == 0)) {
                li.remove();
            } else if (1 == wariant && (dlugDluznika.getKwotaZaliczek() > 0 || (dlugDluznika.getDlugFA() <= 0 && dlugDluznika.getKwotaOdsetek() <= 0))) {
                li.remove();
            } else if (4 == wariant && (dlugDluznika.getDlugFA() <= 0 && dlugDluznika.getKwotaZaliczek() <= 0 && dlugDluznika.getKwotaOdsetek() <= 0)) {
                li.remove();
            }
        }
        // do wyswietlenia w widoku i raporcie
        context.setSessionAttribute("dluznicy", dluznicyZWyplatami);
        context.setSessionAttribute("stanNaDzien", stanNaDzien);
        context.setSessionAttribute("rozbicZadluzenie", rozbicZadluzenie);
        context.setSessionAttribute("rozbicZadluzenie6040", rozbicZadluzenie6040);
        context.setSessionAttribute("odsetkiZaliczka", odsetkiZaliczka);
        context.setSessionAttribute("czySumowacZaliczkeFA", czySumowacZaliczkeFA);
        context.setSessionAttribute("czyRozbijacKwoteZadluzenia", czyRozbijacKwoteZadluzenia);
        return new ForwardResolution("/jsp/raporty/dlugDluznika.jsp")
                .addParameter("otworzWynik", "true");
    }

    public List<Komornik> getKomornicy() throws DAOException {
        return komornikDAO.listaKomornikow();
    }

    /**
     * Splits the principal debt between payers. 20% goes to the creditor's municipality and 60% to
     * the state budget, with or without interest. The remaining 20% goes to one bucket chosen by
     * the debtor's institution on stanNaDzien. Example: principal 1000 and interest 50 give
     * creditor's municipality 200.00, budget 600.00, budget with interest 650.00, and 200.00 in
     * one of the three institution buckets.
     */
    public Map<String, BigDecimal> pobierzRozbicie(Integer idDluznika, Date stanNaDzien, double naleznoscGlowna, double odsetki) {
        Map<String, BigDecimal> rozbicie = new HashMap<>();
        InstytucjaDluznika instytucjaDluznika = osobaInstytucjaDAO.znajdzTypInstytucjiDlaDluznika(idDluznika, stanNaDzien);
        // The double is converted exactly as stored, so the amounts become exact only after the
        // final setScale(2).
        BigDecimal naleznoscGlownaBD = new BigDecimal(naleznoscGlowna);
        BigDecimal gminaWierzyciela = new BigDecimal("0");
        BigDecimal gminaDluznika = new BigDecimal("0");
        BigDecimal gminaDluznikaObca = new BigDecimal("0");
        BigDecimal budzetBrakOWD = new BigDecimal("0");

        // gmina wierzyciela - 20% naleznosci glownej, budzet panstwa - 60%
        BigDecimal procent20 = BigDecimal.valueOf(0.20);
        // Limits the 20% share to 10 significant digits before the final rounding to 2 decimal
        // places.
        MathContext mc = new MathContext(10, RoundingMode.HALF_UP);
        gminaWierzyciela = naleznoscGlownaBD.multiply(BigDecimal.valueOf(0.2));
        // These two shares are computed in double arithmetic and only rounded when put into the
        // map.
        BigDecimal budzetPanstwaBezOdsetek = new BigDecimal(naleznoscGlowna * 0.6);
        BigDecimal budzetPanstwaZOdsetkami = new BigDecimal((naleznoscGlowna * 0.6 + odsetki));

        // pozostale 20% zalezy od instytucji dluznika
        BigDecimal procent20ZNaleznosciGlownej = naleznoscGlownaBD.multiply(procent20, mc);
        // Unknown address, stay abroad and prison all charge the budget's no-authority bucket. Any
        // other institution type leaves all three buckets at zero.
        switch (instytucjaDluznika) {
            case ADRES_NIEZNANY:
                budzetBrakOWD = budzetBrakOWD.add(procent20ZNaleznosciGlownej);
                break;
            case INNY_ORGAN_DLUZNIKA:
                gminaDluznikaObca = gminaDluznikaObca.add(procent20ZNaleznosciGlownej);
                break;
            case ORGAN_DOMYSLNY:
                gminaDluznika = gminaDluznika.add(procent20ZNaleznosciGlownej);
                break;
            case POBYT_ZA_GRANICA:
                budzetBrakOWD = budzetBrakOWD.add(procent20ZNaleznosciGlownej);
                break;
            case ZAKLAD_KARNY:
                budzetBrakOWD = budzetBrakOWD.add(procent20ZNaleznosciGlownej);
                break;
            default:
                break;
        }
        // Every value is rounded HALF_UP to 2 decimal places, so the map always holds all six
        // keys, zeros included.
        rozbicie.put("BUDZET_BEZ_ODSETEK", budzetPanstwaBezOdsetek.setScale(2, RoundingMode.HALF_UP));
        rozbicie.put("BUDZET_Z_ODSETKAMI", budzetPanstwaZOdsetkami.setScale(2, RoundingMode.HALF_UP));
        rozbicie.put("BUDZET_BRAK_OWD", budzetBrakOWD.setScale(2, RoundingMode.HALF_UP));
        rozbicie.put("GMINA_WIERZYCIELA", gminaWierzyciela.setScale(2, RoundingMode.HALF_UP));
        rozbicie.put("GMINA_DLUZNIKA_OBCA", gminaDluznikaObca.setScale(2, RoundingMode.HALF_UP));
        rozbicie.put("GMINA_DLUZNIKA", gminaDluznika.setScale(2, RoundingMode.HALF_UP));
        return rozbicie;
    }

    /**
     * @return the instytucjaDAO
     */
    public InstytucjaDAO getInstytucjaDAO() {
        return instytucjaDAO;
    }

    /**
     * @return the pozycjaListyDAO
     */
    public PozycjaListyDAO getPozycjaListyDAO() {
        return pozycjaListyDAO;
    }

    /**
     * @return the komornikDAO
     */
    public KomornikDAO getKomornikDAO() {
        return komornikDAO;
    }

    /**
     * @return the osobaInstytucjaDAO
     */
    public OsobaInstytucjaDAO getOsobaInstytucjaDAO() {
        return osobaInstytucjaDAO;
    }

    /**
     * @return the firebirdUtilDAO
     */
    public FirebirdUtilDAO getFirebirdUtilDAO() {
        return firebirdUtilDAO;
    }

    /**
     * @return the dataOd
     */
    public Date getDataOd() {
        return dataOd;
    }

    /**
     * @return the rozbicZadluzenie
     */
    public boolean isRozbicZadluzenie() {
        return rozbicZadluzenie;
    }

    /**
     * @return the rozbicZadluzenie6040
     */
    public boolean isRozbicZadluzenie6040() {
        return rozbicZadluzenie6040;
    }

    /**
     * @return the martwi
     */
    public boolean isMartwi() {
        return martwi;
    }

    /**
     * @return the odsetkiZaliczka
     */
    public boolean isOdsetkiZaliczka() {
        return odsetkiZaliczka;
    }

    /**
     * @return the czySumowacZaliczkeFA
     */
    public boolean isCzySumowacZaliczkeFA() {
        return czySumowacZaliczkeFA;
    }

    /**
     * @return the czyRozbijacKwoteZadluzenia
     */
    public boolean isCzyRozbijacKwoteZadluzenia() {
        return czyRozbijacKwoteZadluzenia;
    }

    /**
     * @return the wariant
     */
    public Integer getWariant() {
        return wariant;
    }

    /**
     * @return the stanNaDzien
     */
    public Date getStanNaDzien() {
        return stanNaDzien;
    }

    /**
     * @return the okresSwiadczeniowy
     */
    public OkresSwiadczeniowy getOkresSwiadczeniowy() {
        return okresSwiadczeniowy;
    }

    /**
     * @return the kodInstytucji
     */
    public String getKodInstytucji() {
        return kodInstytucji;
    }

    /**
     * @return the idKomornika
     */
    public Integer getIdKomornika() {
        return idKomornika;
    }

    /**
     * @param instytucjaDAO the instytucjaDAO to set
     */
    public void setInstytucjaDAO(InstytucjaDAO instytucjaDAO) {
        this.instytucjaDAO = instytucjaDAO;
    }

    /**
     * @param pozycjaListyDAO the pozycjaListyDAO to set
     */
    public void setPozycjaListyDAO(PozycjaListyDAO pozycjaListyDAO) {
        this.pozycjaListyDAO = pozycjaListyDAO;
    }

    /**
     * @param komornikDAO the komornikDAO to set
     */
    public void setKomornikDAO(KomornikDAO komornikDAO) {
        this.komornikDAO = komornikDAO;
    }

    /**
     * @param osobaInstytucjaDAO the osobaInstytucjaDAO to set
     */
    public void setOsobaInstytucjaDAO(OsobaInstytucjaDAO osobaInstytucjaDAO) {
        this.osobaInstytucjaDAO = osobaInstytucjaDAO;
    }

    /**
     * @param firebirdUtilDAO the firebirdUtilDAO to set
     */
    public void setFirebirdUtilDAO(FirebirdUtilDAO firebirdUtilDAO) {
        this.firebirdUtilDAO = firebirdUtilDAO;
    }

    /**
     * @param dataOd the dataOd to set
     */
    public void setDataOd(Date dataOd) {
        this.dataOd = dataOd;
    }

    /**
     * @param rozbicZadluzenie the rozbicZadluzenie to set
     */
    public void setRozbicZadluzenie(boolean rozbicZadluzenie) {
        this.rozbicZadluzenie = rozbicZadluzenie;
    }

    /**
     * @param rozbicZadluzenie6040 the rozbicZadluzenie6040 to set
     */
    public void setRozbicZadluzenie6040(boolean rozbicZadluzenie6040) {
        this.rozbicZadluzenie6040 = rozbicZadluzenie6040;
    }

    /**
     * @param martwi the martwi to set
     */
    public void setMartwi(boolean martwi) {
        this.martwi = martwi;
    }

    /**
     * @param odsetkiZaliczka the odsetkiZaliczka to set
     */
    public void setOdsetkiZaliczka(boolean odsetkiZaliczka) {
        this.odsetkiZaliczka = odsetkiZaliczka;
    }

    /**
     * @param czySumowacZaliczkeFA the czySumowacZaliczkeFA to set
     */
    public void setCzySumowacZaliczkeFA(boolean czySumowacZaliczkeFA) {
        this.czySumowacZaliczkeFA = czySumowacZaliczkeFA;
    }

    /**
     * @param czyRozbijacKwoteZadluzenia the czyRozbijacKwoteZadluzenia to set
     */
    public void setCzyRozbijacKwoteZadluzenia(boolean czyRozbijacKwoteZadluzenia) {
        this.czyRozbijacKwoteZadluzenia = czyRozbijacKwoteZadluzenia;
    }

    /**
     * @param wariant the wariant to set
     */
    public void setWariant(Integer wariant) {
        this.wariant = wariant;
    }

    /**
     * @param stanNaDzien the stanNaDzien to set
     */
    public void setStanNaDzien(Date stanNaDzien) {
        this.stanNaDzien = stanNaDzien;
    }

    /**
     * @param okresSwiadczeniowy the okresSwiadczeniowy to set
     */
    public void setOkresSwiadczeniowy(OkresSwiadczeniowy okresSwiadczeniowy) {
        this.okresSwiadczeniowy = okresSwiadczeniowy;
    }

    /**
     * @param kodInstytucji the kodInstytucji to set
     */
    public void setKodInstytucji(String kodInstytucji) {
        this.kodInstytucji = kodInstytucji;
    }

    /**
     * @param idKomornika the idKomornika to set
     */
    public void setIdKomornika(Integer idKomornika) {
        this.idKomornika = idKomornika;
    }
}
