/*
 * Stripes action behind the form that generates a payment list. przygotujFormatke pre-fills the
 * form, and WalidujFormularz checks it before generuj runs. generuj works inside one Spring
 * transaction. For the list month and the ileMiesiecy months before it, it collects candidate
 * positions through findSwiadczeniaDoListy, which reads the year and month stored in lista. It
 * then saves the list and turns candidates into stored positions through robPozycjeListyWyplat,
 * which enforces the 500 monthly cap and the optional count and sum limits. Any exception rolls
 * everything back, including the list row and the counter increment.
 */
package pl.ixranix.alimenty.action.listaWyplat;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.sourceforge.stripes.action.DefaultHandler;
import net.sourceforge.stripes.action.DontValidate;
import net.sourceforge.stripes.action.ForwardResolution;
import net.sourceforge.stripes.action.Resolution;
import net.sourceforge.stripes.action.SimpleMessage;
import net.sourceforge.stripes.action.UrlBinding;
import net.sourceforge.stripes.integration.spring.SpringBean;
import net.sourceforge.stripes.validation.LocalizableError;
import net.sourceforge.stripes.validation.Validate;
import net.sourceforge.stripes.validation.ValidationErrors;
import net.sourceforge.stripes.validation.ValidationMethod;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.jdbc.datasource.DataSourceTransactionManager;
import org.springframework.transaction.TransactionDefinition;
import org.springframework.transaction.TransactionStatus;
import org.springframework.transaction.support.DefaultTransactionDefinition;

import pl.ixranix.alimenty.dao.AutonumerDAO;
import pl.ixranix.alimenty.dao.DecyzjaWsNaleznosciDAO;
import pl.ixranix.alimenty.dao.DziennikDAO;
import pl.ixranix.alimenty.dao.ListaWyplatDAO;
import pl.ixranix.alimenty.dao.PozycjaListyDAO;
import pl.ixranix.alimenty.dao.SlowoDAO;
import pl.ixranix.alimenty.dao.SwiadczenieDAO;
import pl.ixranix.alimenty.generic.DAOException;
import pl.ixranix.alimenty.generic.GenericAction;
import pl.ixranix.alimenty.generic.NaleznosciException;
import pl.ixranix.alimenty.generic.typeconverters.PeselTypeConverter;
import pl.ixranix.alimenty.model.Autonumer;
import pl.ixranix.alimenty.model.ListaWyplat;
import pl.ixranix.alimenty.model.PozycjaListy;
import pl.ixranix.alimenty.model.Slowo;
import pl.ixranix.alimenty.model.Swiadczenie;
import pl.ixranix.alimenty.model.enums.StatusListyWyplat;
import pl.ixranix.alimenty.model.enums.StatusSwiadczenia;
import pl.ixranix.alimenty.model.enums.TypObiektu;
import pl.ixranix.alimenty.model.enums.TypOperacji;
import pl.ixranix.alimenty.utils.DateUtils;
import pl.ixranix.alimenty.utils.LabelValueBean;
import pl.ixranix.alimenty.utils.NumberUtils;
import pl.ixranix.alimenty.utils.swiadczeniaAlimenty.SwiadczenieUtil;
import pl.ixranix.alimenty.utils.swiadczeniaAlimenty.WstrzymanieWznowienieUtil;

@UrlBinding("/GenerowanieListy.action")
public class GenerowanieListyAction extends GenericAction {

    private static final Log log = LogFactory.getLog(GenerowanieListyAction.class);
    /**
     * generuj opens its transaction by hand with this manager, so its DAO calls commit or roll
     * back together.
     */
    @SpringBean
    protected DataSourceTransactionManager transactionManager;
    /**
     * Passed to the position query under the statusySwiadczen filter key.
     */
    public static final String[] STATUSY_SWIADCZEN_NIE_DO_WYPLATY = {
            StatusSwiadczenia.ANULOWANE.getValue(),
            StatusSwiadczenia.ZAWIESZONA_REALIZACJA.getValue(),
            StatusSwiadczenia.WYGASZONE.getValue(),
            StatusSwiadczenia.ZREALIZOWANE_ZMIANA.getValue()};

    private boolean czyNaLitery;
    private boolean czyNaRejon;
    private boolean czyNaBank;
    private boolean czyWyrownywac;
    /**
     * Only when this is set is a non-empty miejscowosc added to the query filter.
     */
    private boolean czyNaMiejscowosc;
    /**
     * Gate for maxWyplat and maxSuma: when false, robPozycjeListyWyplat ignores both.
     */
    private boolean ograniczacKwotowo;
    private boolean czyPoPeselu;
    /**
     * Bound from the form. generuj overwrites its rokListy and miesiacListy while looping, and
     * when the loop ends they hold the originally chosen month again.
     */
    private ListaWyplat lista;
    /**
     * Counted in inserted positions and compared with a strict greater-than, checked only when the
     * creditor changes.
     */
    private Integer maxWyplat;
    private Double maxSuma;
    private String odLitery;
    private String doLitery;
    private String odLiteryImie;
    private String doLiteryImie;
    /**
     * Number of earlier months to include besides the list month; null is treated as 0.
     */
    private Integer ileMiesiecy;
    /**
     * Benefit-kind codes mapped to checkbox state; only keys mapped to true are queried.
     */
    private Map<String, Boolean> mapaSwiadczen;
    private String bank;
    private String rejon; // nr rejonu, np. 102
    private String miejscowosc; //tekstowo
    /**
     * Preview of the next list number, shown to the user but not reserved: the counter is only
     * advanced in generuj when the number is "$auto".
     */
    private String proponowanyAutoNrListy;
    /**
     * The PESEL converter runs only for the generuj event.
     */
    @Validate(converter = PeselTypeConverter.class, on = "generuj")
    private String pesel;
    @SpringBean
    private ListaWyplatDAO listaDAO;
    @SpringBean
    private SwiadczenieDAO swiadczenieDAO;
    @SpringBean
    private AutonumerDAO autonumerDAO;
    @SpringBean
    private PozycjaListyDAO pozycjaListyDAO;
    @SpringBean
    private DecyzjaWsNaleznosciDAO decyzjaWsNaleznosciDAO;
    @SpringBean
    private WstrzymanieWznowienieUtil wstrzymanieWznowienieUtil;
    @SpringBean
    private SlowoDAO slowoDAO;
    @SpringBean
    private DziennikDAO dziennikDAO;

    /**
     * Defaults the list to the current year and month, with creation and realization set to now.
     * It reads the LISTA_WYPLAT counter without incrementing it, to display the number that
     * "$auto" would likely receive.
     */
    @DefaultHandler
    public Resolution przygotujFormatke() throws DAOException {
        lista = new ListaWyplat();
        lista.setRokListy(DateUtils.obecnyRok());
        lista.setMiesiacListy(DateUtils.obecnyMiesiacLiczOd1());
        lista.setDataUtworzenia(DateUtils.teraz());
        lista.setDataRealizacji(DateUtils.teraz());
        Autonumer autonumer = autonumerDAO.znajdzPoNazwie(Autonumer.Nazwa.LISTA_WYPLAT);
        proponowanyAutoNrListy = autonumer.getWartoscF(new Date());
        return new ForwardResolution("/jsp/listaWyplat/generowanieListy.jsp");
    }

    /**
     * Re-renders the form with whatever Stripes bound from the request, skipping validation.
     */
    @DontValidate
    public Resolution odswiezFormularz() {
        return new ForwardResolution("/jsp/listaWyplat/generowanieListy.jsp");
    }

    /**
     * Stripes calls this after field validation for generuj only; any error added here stops
     * generuj from running and returns to the form.
     */
    @ValidationMethod(on = "generuj")
    public void WalidujFormularz(ValidationErrors errors) {
        // Both dates must be present before they can be compared; when one is missing, the
        // ordering check is skipped.
        if (lista.getDataUtworzenia() == null || lista.getDataRealizacji() == null) {
            if (lista.getDataUtworzenia() == null) {
                errors.addGlobalError(new LocalizableError("listaError.brakDatyUtworzenia"));
            }
            if (lista.getDataRealizacji() == null) {
                errors.addGlobalError(new LocalizableError("listaError.brakDatyRealizacji"));
            }
        } else if (lista.getDataRealizacji().before(lista.getDataUtworzenia())) {
            errors.addGlobalError(new LocalizableError("listaError.blednaDataRealizacji"));
        }
        // A missing map and a map with no true value produce the same error.
        if (mapaSwiadczen == null) {
            errors.addGlobalError(new LocalizableError("listaError.brakSwiadczen"));
        } else {
            //sprawdzamy czy zaznaczono w formularzu conajmniej jeden element
            boolean zaznaczonoCos = false;
            // Null values count as unchecked, so a map with only null or false entries fails.
            for (String klucz : mapaSwiadczen.keySet()) {
                if (mapaSwiadczen.get(klucz) != null && mapaSwiadczen.get(klucz)) {
                    zaznaczonoCos = true;
                }
            }
            if (!zaznaczonoCos) {
                errors.addGlobalError(new LocalizableError("listaError.brakSwiadczen"));
            }
        }
        // Only null is rejected; the literal "$auto" passes and is resolved later in generuj.
        if (lista.getNrListy() == null) {
            errors.addGlobalError(new LocalizableError("listaError.numerListy"));
        }
    }

    /**
     * Ends with wynikTworzeniaListy.jsp and the request attribute "pozycje". The attribute is 0
     * when nothing was selected or inserted; otherwise it holds the inserted count.
     */
    public Resolution generuj() throws Exception {
        TransactionDefinition td = new DefaultTransactionDefinition();
        // pobieranie obiektu transakcji
        TransactionStatus ts = transactionManager.getTransaction(td);
        try {
            List<PozycjaListy> listaSwiadczen = new ArrayList<PozycjaListy>();
            // Start from the first day of the chosen list month.
            Date dataOd = DateUtils.parse(lista.getRokListy() + "-" + lista.getMiesiacListy() + "-01");
            // Null means only the list month itself; any negative value makes the loop below run
            // zero times, so the list is empty and rolled back.
            if (ileMiesiecy == null) {
                ileMiesiecy = 0;
            }
            //cofamy do poprzedniego/poprzednich miesiaca/y
            dataOd = DateUtils.dodajMiesiace(dataOd, ileMiesiecy * -1);
            // Runs ileMiesiecy + 1 times. Example: month 2 with ileMiesiecy 2 starts at month 12
            // of the previous year and queries months 12, 1 and 2. After the last pass lista again
            // holds the original month.
            for (int i = 0; i < ileMiesiecy + 1; i++) {
                lista.setRokListy(String.valueOf(DateUtils.getRok(dataOd)));
                lista.setMiesiacListy(String.valueOf(DateUtils.getMiesiac(dataOd)));
                // The set of checked codes is the same in every pass.
                Set<String> sw = new HashSet<String>();
                for (String klucz : mapaSwiadczen.keySet()) {
                    if (mapaSwiadczen.get(klucz) != null && mapaSwiadczen.get(klucz)) {
                        sw.add(klucz);
                    }
                }
                // Each month's results are appended in turn, so one creditor can appear in several
                // separate runs of the combined list.
                listaSwiadczen.addAll(findSwiadczeniaDoListy(sw));
                dataOd = DateUtils.dodajMiesiace(dataOd, 1);
            }
            // Nothing matched, so nothing has been written. Rolling back here also leaves the
            // list-number counter untouched.
            if (listaSwiadczen.isEmpty()) {
                context.setRequestAttribute("pozycje", 0);
                transactionManager.rollback(ts);
                return new ForwardResolution("/jsp/listaWyplat/wynikTworzeniaListy.jsp");
            } else {
                // The list is inserted as temporary first because its id is needed as the foreign
                // key of each position.
                lista.setStatusListy(StatusListyWyplat.TYMCZASOWA);
                Integer idListy = listaDAO.wstaw(lista);
                // pobranie kolejnego numeru listy z autonumeru
                if (StringUtils.equalsIgnoreCase(lista.getNrListy(), "$auto")) {
                    // Advances the counter only inside this transaction; a later rollback undoes
                    // the increment.
                    Autonumer autonumer = autonumerDAO.pobierzIZwieksz(Autonumer.Nazwa.LISTA_WYPLAT);
                    lista.setNrListy(autonumer.getWartoscF(new Date()));
                }
                // The month passed here is the original list month, restored by the loop above.
                int liczbaPozycji = robPozycjeListyWyplat(listaSwiadczen, idListy, lista.getRokListy(), lista.getMiesiacListy(), maxWyplat, maxSuma);
                // The cap or the suspension checks can reject every candidate, so the empty
                // temporary list is deleted rather than kept.
                if (liczbaPozycji < 1) {
                    listaDAO.usun(idListy);
                    context.setRequestAttribute("pozycje", 0);
                } else {
                    // aktualizuj persists the final status and any number resolved from "$auto".
                    lista.setStatusListy(StatusListyWyplat.STWORZONA);
                    listaDAO.aktualizuj(lista);
                    dziennikDAO.dodajWpis(context.getPracownik().getId(), idListy, TypObiektu.LISTA_WYPLAT, lista.getNrListy(), TypOperacji.DODAWANIE);
                    // Moves benefits tied to this list from PROJEKT to UPRAWOMOCNIONE_LST_WYPL.
                    swiadczenieDAO.aktualizujStatusyWgListyWypl(lista.getId(), StatusSwiadczenia.PROJEKT, StatusSwiadczenia.UPRAWOMOCNIONE_LST_WYPL);
                    context.setRequestAttribute("pozycje", liczbaPozycji);
                }
                // The empty-list branch also reaches this commit, so the deletion and the counter
                // increment are committed.
                transactionManager.commit(ts);
                return new ForwardResolution("/jsp/listaWyplat/wynikTworzeniaListy.jsp");
            }
        } catch (Exception e) {
            // Undoes all inserts and status changes from this call before rethrowing to Stripes.
            transactionManager.rollback(ts);
            throw e;
        }
    }

    /**
     * Uses the year and month currently held in lista, so generuj must set them before each call.
     * The optional name-range, PESEL and town keys are added only when non-empty, so the query can
     * skip those conditions. The other keys are always put, possibly with null values.
     */
    private Collection<PozycjaListy> findSwiadczeniaDoListy(Set<String> swDoListy) throws DAOException {
        Integer rokListy = Integer.valueOf(lista.getRokListy());
        Integer miesiacListy = Integer.valueOf(lista.getMiesiacListy());
        String dataPoczatku = DateUtils.format(DateUtils.pierwszyDzienMiesiaca(rokListy, miesiacListy));
        String dataKonca = DateUtils.format(DateUtils.ostatniDzienMiesiaca(rokListy, miesiacListy));

        // The period bounds run from the first to the last day of that month, formatted as
        // strings.
        Map<String, Object> filtr = new HashMap<String, Object>();
        filtr.put("sposobRealizacji", lista.getSposobWyplaty());
        filtr.put("kodyRodzSwiadczen", swDoListy.toArray());
        filtr.put("statusySwiadczen", STATUSY_SWIADCZEN_NIE_DO_WYPLATY);
        filtr.put("terminWyplaty", lista.getTerminWyplaty());
        filtr.put("kodBanku", bank);
        filtr.put("dataKonca", dataKonca);
        filtr.put("dataPoczatku", dataPoczatku);
        filtr.put("odLitery", odLitery);
        filtr.put("doLitery", doLitery);
        if (StringUtils.isNotEmpty(odLiteryImie)) {
            filtr.put("odLiteryImie", odLiteryImie);
        }
        if (StringUtils.isNotEmpty(doLiteryImie)) {
            filtr.put("doLiteryImie", doLiteryImie);
        }
        if (StringUtils.isNotEmpty(pesel)) {
            filtr.put("pesel", pesel);
        }
        //np 102
        filtr.put("rejon", rejon);
        filtr.put("rok", "" + rokListy);
        filtr.put("miesiac", "" + miesiacListy);
        //UWAGA!! nie pasuje wielkie liter
        if (czyNaMiejscowosc && StringUtils.isNotEmpty(miejscowosc)) {
            // The value is lowercased and given a trailing % before it is used as the town filter.
            filtr.put("miejscowosc", StringUtils.lowerCase(miejscowosc) + "%");
        }

        // Results are keyed by an Integer id, so a given key appears only once per month.
        Map<Integer, PozycjaListy> mapaSwiadczen = pozycjaListyDAO.listaPozycjiDoWyplaty(filtr);
        // The util receives the map together with the first day of the list month, and it can
        // change the map before its values are returned.
        wstrzymanieWznowienieUtil.poprawSwiadczeniaDoListy(mapaSwiadczen, DateUtils.rokMiesiacDzien(Integer.parseInt(lista.getRokListy()), Integer.parseInt(lista.getMiesiacListy()), 1));
        return mapaSwiadczen.values();
    }

    /**
     * Dodaje pozycje do listy wyplat.
     *
     * @return liczba dodanych pozycji
     */
    public int robPozycjeListyWyplat(List<PozycjaListy> listaPozycji, Integer idListy, String rok, String mies, Integer maxWyplat, Double maxSuma) throws DAOException, NaleznosciException {
        // Dodawnaie pozycji dla listy
        int nowych = 0;
        // Creditor id of the last inserted position; 0 means nothing has been inserted yet, so no
        // limit is checked before the first insert.
        Integer identTemp = 0;
        // Running total of kwotaSwiad over inserted positions, compared with maxSuma.
        double sumalisty = 0;
        // Limits are checked only at a boundary between creditors, so a creditor's adjacent
        // positions are never split, but the list can overshoot. Example: with maxSuma 1000,
        // creditor A adds 600 and then 500, giving 1100. At creditor B's first position 1100 >
        // 1000, so the method returns 2.
        for (PozycjaListy pozycja : listaPozycji) {
            // When a limit stops the loop, the method returns early and skips the clear() at the
            // end.
            if (identTemp > 0 && identTemp.intValue() != pozycja.getIdWierzyciela().intValue()) {
                //jesli Suma wyplat za conajmniej 1 osobe przeszla zadana granice, to konczymy generowanie listy
                if (ograniczacKwotowo && ((maxSuma != null && sumalisty > maxSuma) || (maxWyplat != null && nowych > maxWyplat))) {
                    log.info("\n Przerywam tworzenie lisy z powodu przekroczenia kwoty lub ilosci wyplat czastkowych Kwota : " + sumalisty
                            + " Ile nowych wyplat : " + nowych);
                    return nowych;
                }
            }
            //numer konta zostawiamy tylko dla sposobu wyplaty 3
            if (Integer.valueOf(lista.getSposobWyplaty()) == 3) {
                // For payment method 3 the account number is left as the query returned it.
                String nrKonta = pozycja.getNrKonta();
                if (nrKonta != null) {
                    pozycja.setNrKonta(nrKonta);
                }
            } else {
                // Every other payment method stores the position without an account number.
                pozycja.setNrKonta(null);
            }
            //pomijamy pozycje wstrzymana w miesiacu, ktorego dotyczy
            PozycjaListy tmpPoz = pozycja;
            // A position is kept when it has no suspension date, or the suspension falls outside
            // the position's own month. A suspension on the 15th of that month skips it; one on
            // the 1st of the next month does not. Skipped positions add nothing to the count or
            // sum.
            if (tmpPoz.getDataWstrzymania() == null || !(tmpPoz.getDataWstrzymania().compareTo(DateUtils.parse(pozycja.getRok() + "-" + pozycja.getMiesiac() + "-01")) >= 0)
                    || !(tmpPoz.getDataWstrzymania().compareTo(DateUtils.ostatniDzienMiesiaca(DateUtils.parse(pozycja.getRok() + "-" + pozycja.getMiesiac() + "-01"))) <= 0)) {

                // Amount already paid to this benefit for the position's own month, from earlier
                // lists.
                double kwotaJuzWyplacona = pozycjaListyDAO.sumaWyplatDlaUprawnionegoZaMiesiacIRok(pozycja.getIdSwiadczenia(), Integer.valueOf(pozycja.getRok()), Integer.valueOf(pozycja.getMiesiac()));
                // Rounded before the comparison, so small floating-point error cannot push a sum
                // of exactly 500 over the cap.
                double sumaPoWyplacie = NumberUtils.round(kwotaJuzWyplacona + pozycja.getKwotaSwiad());
                // The cap is strict: 300 paid plus 200 equals 500 and is kept, while 320 plus 200
                // equals 520 and is skipped with a message.
                if (sumaPoWyplacie > 500) {
                    Swiadczenie swiadczenieInfo = swiadczenieDAO.znajdzPoId(pozycja.getIdSwiadczenia());
                    // Adds a warning that is shown to the user rather than an error, so generation
                    // goes on with the remaining positions.
                    context.getMessages().add(new SimpleMessage("Uwaga! Nie uwzględniono na liście świadczenia dla osoby {0} z decyzji numer {1}, ponieważ po uwzględnieniu tego świadczenia kwota wypłaty za miesiąc {2}/{3} przewyższałaby {4}.",
                            swiadczenieInfo.getUprawniony().getNazwiskoImie(), swiadczenieInfo.getDecyzja().getNrDecyzji(), pozycja.getMiesiac(), pozycja.getRok(), 500.00));
                } else {
                    // Links the position to the list row inserted in generuj.
                    pozycja.setIdListy(idListy);

                    // A non-positive id is treated as a failed insert: no amounts are stored, and
                    // the position does not count toward the total, the sum or the creditor
                    // tracking.
                    Integer idnew = pozycjaListyDAO.wstawPozycjeListy(pozycja);
                    if (idnew > 0) {
                        //pobieramy kwotę należności i zapisujemy ją przy nowej pozycji
                        double[] kwotyNaleznosci = decyzjaWsNaleznosciDAO.znajdzKwoteNaleznosci(idnew, pozycja.getIdSwiadczenia(), pozycja.getRok(), pozycja.getMiesiac());
                        // The two values from the lookup are stored as the new position's due
                        // amounts, with the third argument left null.
                        pozycjaListyDAO.wstawKwoteNaleznosci(idnew, BigDecimal.valueOf(kwotyNaleznosci[0]), BigDecimal.valueOf(kwotyNaleznosci[1]), null);
                        nowych++;
                        sumalisty += pozycja.getKwotaSwiad();
                        // Recorded only after a successful insert, so a creditor whose positions
                        // were all skipped does not trigger a limit check.
                        identTemp = pozycja.getIdWierzyciela();
                    }
                }
            }
        }
        // Empties the caller's list once every position has been processed.
        listaPozycji.clear();
        return nowych;
    }

    /**
     * Pobiera liste miesiecy w formie elementow
     * <code>LabelValueBean</code>.
     *
     * @return lista miesiecy
     */
    public List<LabelValueBean> getListaMiesiecy() {
        // Month options for the form's month selector.
        return LabelValueBean.getMiesiaceLabel();
    }

    /**
     * Bank names for the form's selector, read from the NAZWY_BANKOW dictionary.
     */
    public List<Slowo> getListaBankow() {
        return slowoDAO.znajdzSlowaDlaSlownika("NAZWY_BANKOW");
    }

    /**
     * Benefit-kind options; their values become the keys of mapaSwiadczen.
     */
    public List<LabelValueBean> getListaSwiadczen() {
        return SwiadczenieUtil.buildKodRodzajuSwiadczeniaList();
    }

    /**
     * Region options from the REJONY dictionary; the chosen value is passed as the rejon filter.
     */
    public List<Slowo> getListaRejonow() {
        return slowoDAO.znajdzSlowaDlaSlownika("REJONY");
    }

    /*
     * Getters and Setters
     */
    public boolean isCzyNaLitery() {
        return czyNaLitery;
    }

    public void setCzyNaLitery(boolean czyNaLitery) {
        this.czyNaLitery = czyNaLitery;
    }

    public boolean isCzyNaRejon() {
        return czyNaRejon;
    }

    public void setCzyNaRejon(boolean czyNaRejon) {
        this.czyNaRejon = czyNaRejon;
    }

    public boolean isCzyNaBank() {
        return czyNaBank;
    }

    public void setCzyNaBank(boolean czyNaBank) {
        this.czyNaBank = czyNaBank;
    }

    public boolean isCzyWyrownywac() {
        return czyWyrownywac;
    }

    public void setCzyWyrownywac(boolean czyWyrownywac) {
        this.czyWyrownywac = czyWyrownywac;
    }

    public boolean isCzyNaMiejscowosc() {
        return czyNaMiejscowosc;
    }

    public void setCzyNaMiejscowosc(boolean czyNaMiejscowosc) {
        this.czyNaMiejscowosc = czyNaMiejscowosc;
    }

    public boolean isOgraniczacKwotowo() {
        return ograniczacKwotowo;
    }

    public void setOgraniczacKwotowo(boolean ograniczacKwotowo) {
        this.ograniczacKwotowo = ograniczacKwotowo;
    }

    public boolean isCzyPoPeselu() {
        return czyPoPeselu;
    }

    public void setCzyPoPeselu(boolean czyPoPeselu) {
        this.czyPoPeselu = czyPoPeselu;
    }

    public ListaWyplat getLista() {
        return lista;
    }

    /**
     * Stripes binds the nested form fields of the list through this property.
     */
    public void setLista(ListaWyplat lista) {
        this.lista = lista;
    }

    public Integer getMaxWyplat() {
        return maxWyplat;
    }

    public void setMaxWyplat(Integer maxWyplat) {
        this.maxWyplat = maxWyplat;
    }

    public Double getMaxSuma() {
        return maxSuma;
    }

    public void setMaxSuma(Double maxSuma) {
        this.maxSuma = maxSuma;
    }

    public String getOdLitery() {
        return odLitery;
    }

    public void setOdLitery(String odLitery) {
        this.odLitery = odLitery;
    }

    public String getDoLitery() {
        return doLitery;
    }

    public void setDoLitery(String doLitery) {
        this.doLitery = doLitery;
    }

    public String getOdLiteryImie() {
        return odLiteryImie;
    }

    public void setOdLiteryImie(String odLiteryImie) {
        this.odLiteryImie = odLiteryImie;
    }

    public String getDoLiteryImie() {
        return doLiteryImie;
    }

    public void setDoLiteryImie(String doLiteryImie) {
        this.doLiteryImie = doLiteryImie;
    }

    public Integer getIleMiesiecy() {
        return ileMiesiecy;
    }

    public void setIleMiesiecy(Integer ileMiesiecy) {
        this.ileMiesiecy = ileMiesiecy;
    }

    public Map<String, Boolean> getMapaSwiadczen() {
        return mapaSwiadczen;
    }

    public void setMapaSwiadczen(Map<String, Boolean> mapaSwiadczen) {
        this.mapaSwiadczen = mapaSwiadczen;
    }

    public String getBank() {
        return bank;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

    public String getRejon() {
        return rejon;
    }

    public void setRejon(String rejon) {
        this.rejon = rejon;
    }

    public String getMiejscowosc() {
        return miejscowosc;
    }

    public void setMiejscowosc(String miejscowosc) {
        this.miejscowosc = miejscowosc;
    }

    public String getProponowanyAutoNrListy() {
        return proponowanyAutoNrListy;
    }

    public void setProponowanyAutoNrListy(String proponowanyAutoNrListy) {
        this.proponowanyAutoNrListy = proponowanyAutoNrListy;
    }

    public String getPesel() {
        return pesel;
    }

    public void setPesel(String pesel) {
        this.pesel = pesel;
    }
}
