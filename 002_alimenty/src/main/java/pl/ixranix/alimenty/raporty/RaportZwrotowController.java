/*
 * Collects report parameters from a page, checks them, then opens a debtor refund report in a new
 * browser window. init sets the default parameters and the choice lists. generuj runs waliduj and
 * stops if any faces message exists. Otherwise it stores the user data, today's date, the
 * parameters and the service result in the session, then queues a script that opens the JSP page
 * for the chosen refund type. Parametry holds the form input, and WynikRaportuZwrotowFALubUs holds
 * result rows and totals.
 */
package pl.ixranix.alimenty.raporty;

import static com.google.common.base.MoreObjects.firstNonNull;
import static org.omnifaces.util.Faces.getRequestContextPath;
import static org.omnifaces.util.Faces.setSessionAttribute;
import static org.omnifaces.util.Messages.addGlobalError;
import static org.omnifaces.util.Messages.isEmpty;
import static pl.ixranix.alimenty.model.enums.TypZwrotuDluznika.WPLATA;
import static pl.ixranix.alimenty.model.enums.TypZwrotuDluznika.WPLATA_US;
import static pl.ixranix.alimenty.model.enums.TypZwrotuDluznika.WPLATA_ZALICZKA;
import static pl.ixranix.alimenty.model.enums.TypZwrotuDluznika.ZINNEJGMINY;

import com.google.common.collect.ImmutableList;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.List;
import java.util.Map;

import javax.annotation.PostConstruct;
import javax.enterprise.inject.Model;
import javax.inject.Inject;

import lombok.Data;
import lombok.Getter;
import lombok.Setter;
import lombok.extern.log4j.Log4j2;

import org.primefaces.PrimeFaces;

import pl.ixranix.alimenty.dao.KomornikDAO;
import pl.ixranix.alimenty.dao.SlowoDAO;
import pl.ixranix.alimenty.generic.integracja.cdi.DaneUzytkownikaProducer.DaneOPS;
import pl.ixranix.alimenty.model.DaneUzytkownika;
import pl.ixranix.alimenty.model.Komornik;
import pl.ixranix.alimenty.model.Slowo;
import pl.ixranix.alimenty.model.enums.OkresSwiadczeniowy;
import pl.ixranix.alimenty.model.enums.TypZwrotuDluznika;
import pl.ixranix.alimenty.raporty.service.RaportZwrotowService;

@Model
@Log4j2
public class RaportZwrotowController {
    @Inject
    private RaportZwrotowService raportZwrotowService;
    @Inject
    private SlowoDAO slowoDAO;
    @Inject
    private KomornikDAO komornikDAO;

    @Inject
    @DaneOPS
    @Getter
    private DaneUzytkownika ops;

    @Getter
    @Setter
    private Parametry parametry;

    /**
     * Only these four refund types are offered; any other value reaching generuj falls to the
     * default branch.
     */
    @Getter
    private List<TypZwrotuDluznika> typyZwrotow;
    @Getter
    private List<Slowo> instytucje;
    @Getter
    private List<Komornik> komornicy;

    @PostConstruct
    public void init() {
        parametry = new Parametry();
        // WPLATA is preselected, which is also the only type that waliduj checks.
        parametry.setTypZwrotu(WPLATA);
        typyZwrotow = ImmutableList.of(
                WPLATA,
                WPLATA_US,
                WPLATA_ZALICZKA,
                ZINNEJGMINY);
        instytucje = slowoDAO.znajdzSlowaDlaSlownika("ORGANY_EGZEKUCYJNE");
        komornicy = komornikDAO.listaKomornikow();
    }

    public void generuj() {
        waliduj();
        // isEmpty is true only when the context holds no faces messages at all, so a message added
        // anywhere earlier in the request also blocks generation.
        if (!isEmpty()) {
            return;
        }
        try {
            // These attributes are written before the service call, so if the service throws, the
            // session keeps the new parameters next to a "wynik" left from an earlier run.
            setSessionAttribute("ops", ops);
            setSessionAttribute("biezacaData", LocalDate.now());
            setSessionAttribute("parametry", parametry);
            // A null typZwrotu makes the switch throw NullPointerException, which the catch below
            // turns into a global error whose message argument may be null.
            switch (parametry.getTypZwrotu()) {
                case WPLATA:
                    // WPLATA and WPLATA_US build the result with the same service method and
                    // differ only in the page that is opened.
                    setSessionAttribute("wynik", raportZwrotowService.utworzRaportDlaZwrotowZFaLubUs(parametry));
                    PrimeFaces.current().executeScript("window.open('" + getRequestContextPath() + "/jsp/raporty/zwrotyFAWynik.jsp')");
                    break;
                case WPLATA_US:
                    setSessionAttribute("wynik", raportZwrotowService.utworzRaportDlaZwrotowZFaLubUs(parametry));
                    PrimeFaces.current().executeScript("window.open('" + getRequestContextPath() + "/jsp/raporty/zwrotyUSWynik.jsp')");
                    break;
                case ZINNEJGMINY:
                    setSessionAttribute("wynik", raportZwrotowService.utworzRaportDlaZwrotowzInnejGminy(parametry));
                    PrimeFaces.current().executeScript("window.open('" + getRequestContextPath() + "/jsp/raporty/zwrotyInnaGminaWynik.jsp')");
                    break;
                case WPLATA_ZALICZKA:
                    setSessionAttribute("wynik", raportZwrotowService.utworzRaportDlaZwrotowNaZaliczkeAlimentacyjna(parametry));
                    PrimeFaces.current().executeScript("window.open('" + getRequestContextPath() + "/jsp/raporty/zwrotyZaliczkaWynik.jsp')");
                    break;
                default:
                    throw new IllegalArgumentException("Zły typ zwrotu");
            }
        } catch (Exception e) {
            log.error(e);
            addGlobalError("Wystąpił błąd przy generowaniu raportu: {0}", e.getMessage());
        }
    }

    /**
     * Only WPLATA with ktoWplacil set is checked. Code 2 needs at least one bailiff and code 3 at
     * least one institution, and a null array counts the same as an empty one. For example,
     * ktoWplacil=2 with komornicy={} adds "Proszę wybrać komorników", and generuj then returns.
     */
    private void waliduj() {
        if (parametry.getTypZwrotu() == WPLATA && parametry.getKtoWplacil() != null) {
            if (parametry.getKtoWplacil() == 2 && (parametry.getKomornicy() == null || parametry.getKomornicy().length == 0)) {
                addGlobalError("Proszę wybrać komorników");
            }
            if (parametry.getKtoWplacil() == 3 && (parametry.getInstytucje() == null || parametry.getInstytucje().length == 0)) {
                addGlobalError("Proszę wybrać instytucje");
            }
        }
    }

    @Data
    public static class Parametry {
        private LocalDate dataZwrotowOd;
        private LocalDate dataZwrotowDo;

        private LocalDate dataKsiegowaniaOd;
        private LocalDate dataKsiegowaniaDo;

        private LocalDate dataWplywuOd;
        private LocalDate dataWplywuDo;

        private LocalDate dataZwrotuKosztuOd;
        private LocalDate dataZwrotuKosztuDo;

        private TypZwrotuDluznika typZwrotu;
        private OkresSwiadczeniowy okresSwiadczeniowy;
        private Integer podzial;
        private Integer ktoWplacil;
        private Integer[] komornicy;
        private Integer[] instytucje;
        private Boolean czySortowacPoKwocieZwrotu;
        private Boolean uwzglednicWylaczoneZwroty;

        private String jakSortowac;

        /**
         * Returns the first date that is set, in this order: dataZwrotowDo, then
         * dataKsiegowaniaDo, then today. For example, with dataZwrotowDo null and
         * dataKsiegowaniaDo 2-digit month end set, the bookkeeping end date is returned.
         */
        public LocalDate getDataNaWydruk() {
            return firstNonNull(dataZwrotowDo, firstNonNull(dataKsiegowaniaDo, LocalDate.now()));
        }
    }

    /**
     * Returned by the service for the WPLATA and WPLATA_US reports. lista holds one key-to-value
     * map per row, and each *Razem field holds a total.
     */
    @Data
    public static class WynikRaportuZwrotowFALubUs {
        private List<Map<String, Object>> lista;

        private BigDecimal kwotaBudzetRazem;
        private BigDecimal kwotaDluznikNaszRazem;
        private BigDecimal kwotaDluznikObcyRazem;
        private BigDecimal kwotaZwrotuRazem;
        private BigDecimal odsetkiRazem;
        private BigDecimal kosztUpomnieniaRazem;
        private BigDecimal naleznoscGlownaRazem;
        private BigDecimal kwotaWierzycielRazem;
        private BigDecimal kosztKomorniczyRazem;
        private BigDecimal kosztKomGminaDluznikRazem;
        private BigDecimal kosztKomGminaWierzycielRazem;
        private BigDecimal kosztKomWplaconyRazem;
        private BigDecimal naleznoscGlownaUSRazem;
        private BigDecimal naleznoscGlownaUSKosztyRazem;
        private BigDecimal kosztKomBudzetRazem;
    }
}
