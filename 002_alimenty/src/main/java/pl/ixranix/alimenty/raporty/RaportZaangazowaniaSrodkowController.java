/*
 * View-scoped JSF bean behind a report of committed funds. It holds the form parameters, checks
 * them and passes them to RaportZaangazowaniaSrodkowService for one of five report kinds. init
 * sets a default period from January to the current month of the current year. generuj validates,
 * clears both results, then calls the service method that rodzajRaportu selects. Reports without a
 * breakdown fill wynik, keyed by benefit code, and those with a breakdown fill wynikZRozbiciem.
 * Validation problems and service failures become global faces messages, not exceptions thrown to
 * the page.
 */
package pl.ixranix.alimenty.raporty;

import java.io.Serializable;
import java.math.BigDecimal;
import java.time.YearMonth;
import java.util.List;
import java.util.Map;

import javax.annotation.PostConstruct;
import javax.inject.Inject;
import javax.inject.Named;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.Getter;
import lombok.Setter;
import lombok.extern.log4j.Log4j2;

import org.omnifaces.cdi.ViewScoped;
import org.omnifaces.util.Messages;

import pl.ixranix.alimenty.raporty.service.RaportZaangazowaniaSrodkowService;

/**
 * Raport zaangażowania środków: kwoty świadczeń zaplanowanych lub zrealizowanych w okresie
 * miesięcy, według kodu świadczenia albo z rozbiciem na wierzycieli i decyzje.
 */
@ViewScoped
@Named
@Log4j2
public class RaportZaangazowaniaSrodkowController implements Serializable {

    /**
     * These are the rodzajRaportu values and switch cases. The value 2 is the planned report with
     * a breakdown and 3 is the combined planned-and-realised report, so the numbers do not follow
     * the order of the switch.
     */
    public static final int SRODKI_ZAPLANOWANE = 0;
    public static final int SRODKI_ZREALIZOWANE = 1;
    public static final int SRODKI_ZAPLANOWANE_Z_ROZBICIEM = 2;
    public static final int SRODKI_ZAPLANOWANE_I_ZREALIZOWANE = 3;
    public static final int SRODKI_ZREALIZOWANE_Z_ROZBICIEM = 4;

    @Inject
    private RaportZaangazowaniaSrodkowService raportZaangazowaniaSrodkowService;

    @Getter
    @Setter
    private Parametry parametry;

    /** Kwoty według kodu świadczenia (raporty bez rozbicia). */
    @Getter
    private Map<String, BigDecimal> wynik;

    @Getter
    private WynikRaportuZRozbiciem wynikZRozbiciem;

    /**
     * kodySwiadczen stays null here, so the first generuj call always stops with a validation
     * message until benefits are chosen.
     */
    @PostConstruct
    public void init() {
        parametry = new Parametry();
        YearMonth biezacy = YearMonth.now();
        parametry.setRokOd(biezacy.getYear());
        parametry.setMiesiacOd(1);
        parametry.setRokDo(biezacy.getYear());
        parametry.setMiesiacDo(biezacy.getMonthValue());
        parametry.setRodzajRaportu(SRODKI_ZAPLANOWANE);
    }

    public void generuj() {
        waliduj();
        // Messages.isEmpty checks every faces message queued in this request, not only those from
        // waliduj, so any earlier message also stops generation.
        if (!Messages.isEmpty()) {
            return;
        }
        // Both results are cleared so the page shows only the kind just generated, and nothing
        // stale after a failed service call.
        wynik = null;
        wynikZRozbiciem = null;
        try {
            // rodzajRaportu is an Integer that the switch unboxes, so a null kind throws
            // NullPointerException inside the try. The catch below reports it the same way as the
            // default case.
            switch (parametry.getRodzajRaportu()) {
                case SRODKI_ZAPLANOWANE:
                    wynik = raportZaangazowaniaSrodkowService.generujSrodkiZaplanowane(parametry);
                    break;
                case SRODKI_ZREALIZOWANE:
                    wynik = raportZaangazowaniaSrodkowService.generujSrodkiZrealizowane(parametry);
                    break;
                case SRODKI_ZAPLANOWANE_I_ZREALIZOWANE:
                    wynik = raportZaangazowaniaSrodkowService.generujSrodkiZaplanowanieIZrealizowane(parametry);
                    break;
                case SRODKI_ZAPLANOWANE_Z_ROZBICIEM:
                    wynikZRozbiciem = raportZaangazowaniaSrodkowService.generujSrodkiZaplanowaneZRozbiciem(parametry);
                    break;
                case SRODKI_ZREALIZOWANE_Z_ROZBICIEM:
                    wynikZRozbiciem = raportZaangazowaniaSrodkowService.generujSrodkiZrealizowaneZRozbiciem(parametry);
                    break;
                default:
                    throw new IllegalArgumentException("Nieznany rodzaj raportu");
            }
        } catch (Exception e) {
            // The failure is logged and shown as a global error with the exception's message. Both
            // result fields stay null.
            log.error(e);
            Messages.addGlobalError("Wystąpił błąd przy generowaniu raportu: {0}", e.getMessage());
        }
    }

    /**
     * Adds one message for each broken rule and does not stop at the first, so both messages can
     * show. A null year or month fails on unboxing here, before the try block in generuj.
     */
    private void waliduj() {
        // Whole months are compared, so equal from and to months pass: month 3 to month 3 of the
        // same year is a one-month range.
        if (YearMonth.of(parametry.getRokOd(), parametry.getMiesiacOd()).isAfter(YearMonth.of(parametry.getRokDo(), parametry.getMiesiacDo()))) {
            Messages.addGlobalError("Okres od nie może być późniejszy niż okres do");
        }
        if (parametry.getKodySwiadczen() == null || parametry.getKodySwiadczen().isEmpty()) {
            Messages.addGlobalError("Proszę wybrać świadczenia");
        }
    }

    /**
     * Bound to the form. Months must be 1 to 12, as YearMonth.of in waliduj requires, and the
     * whole object is passed to the service.
     */
    @Data
    public static class Parametry implements Serializable {
        private Integer rokOd;
        private Integer miesiacOd;
        private Integer rokDo;
        private Integer miesiacDo;
        private Integer rodzajRaportu;
        private List<String> kodySwiadczen;
    }

    /**
     * Wierzyciele (imie, nazwisko, pesel, adres i lista decyzji z kwotami) oraz suma kwot.
     */
    @Data
    @AllArgsConstructor
    public static class WynikRaportuZRozbiciem implements Serializable {
        private List<Map<String, Object>> lista;
        private BigDecimal razem;
    }
}
