/*
 * Request-scoped JSF controller for a report of returns split by category. After construction,
 * init creates a fresh parameter object. generuj then validates it, has the service build a Wynik,
 * and stores both objects in the HTTP session under the keys "parametry" and "wynik". Finally it
 * opens a JSP in a new browser window. Validation queues every problem as a global message instead
 * of throwing.
 */
package pl.ixranix.alimenty.raporty;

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

import org.omnifaces.util.Faces;
import org.omnifaces.util.Messages;
import org.primefaces.PrimeFaces;

import pl.ixranix.alimenty.generic.integracja.cdi.DaneUzytkownikaProducer;
import pl.ixranix.alimenty.model.DaneUzytkownika;
import pl.ixranix.alimenty.model.Instytucja;
import pl.ixranix.alimenty.model.enums.OkresSwiadczeniowy;
import pl.ixranix.alimenty.raporty.service.RaportZwrotowZPodzialemService;

@Log4j2
@Model
public class RaportZwrotowZPodzialemController {

    @Inject
    private RaportZwrotowZPodzialemService raportZwrotowZPodzialemService;

    @Getter
    @Inject
    @DaneUzytkownikaProducer.DaneOPS
    private DaneUzytkownika ops;

    @Getter @Setter
    private Parametry parametry;

    @PostConstruct
    public void init() {
        parametry = new Parametry();
        // The print date defaults to today; the other filters start as null.
        parametry.setDataNaWydruku(LocalDate.now());
    }

    public void generuj() {
        waliduj();
        // Messages.isEmpty sees every message queued in this request, not only the ones from
        // waliduj, so any earlier message also stops generation.
        if (!Messages.isEmpty()) return;
        try {
            // Both attributes are stored before the window opens because that page loads in a
            // separate request and can only reach them through the session.
            Faces.setSessionAttribute("parametry", parametry);
            Faces.setSessionAttribute("wynik", raportZwrotowZPodzialemService.generuj(parametry));
            // Prefixing the context path keeps the URL valid when the application is not deployed
            // at the server root; the script runs in the browser after the response.
            PrimeFaces.current().executeScript("window.open('" + Faces.getRequestContextPath() + "/jsp/raporty/zwrotyZPodzialemWynik.jsp')");
        } catch (Exception e) {
            // Any exception from the service or the session calls is logged and shown to the user
            // with its message substituted for {0}.
            log.error(e);
            Messages.addGlobalError("Wystąpił błąd przy generowaniu raportu: {0}", e.getMessage());
        }
    }

    /**
     * Every check runs, so one submission can produce several messages at once.
     */
    private void waliduj() {
        // At least one of the six bounds must be set; a receipt-date range alone also passes this
        // check.
        if (parametry.getDataZwrotowOd() == null &&
                parametry.getDataZwrotowDo() == null &&
                parametry.getDataKsiegowaniaOd() == null &&
                parametry.getDataKsiegowaniaDo() == null &&
                parametry.getDataWplywuOd() == null &&
                parametry.getDataWplywuDo() == null) {
            Messages.addGlobalError("Proszę podać datę zwrotów lub datę ksiegowania!");
        }
        // Any pairing of a return-date bound with a posting-date bound is rejected, so those two
        // ranges exclude each other, while the receipt range may accompany either.
        if ((parametry.getDataZwrotowOd() != null && parametry.getDataKsiegowaniaOd() != null) ||
                (parametry.getDataZwrotowDo() != null && parametry.getDataKsiegowaniaDo() != null) ||
                (parametry.getDataZwrotowOd() != null && parametry.getDataKsiegowaniaDo() != null) ||
                (parametry.getDataZwrotowDo() != null && parametry.getDataKsiegowaniaOd() != null)) {
            Messages.addGlobalError("Nie można generować raportu dla dat zwrotu i dat księgowania, należy wpisać datę lub datę księgowania");
        }
        // Each range must be closed: a single bound without its partner adds a message.
        if (parametry.getDataZwrotowOd() != null && parametry.getDataZwrotowDo() == null)
            Messages.addGlobalError("Podaj datę zwrotu do");
        if (parametry.getDataZwrotowDo() != null && parametry.getDataZwrotowOd() == null)
            Messages.addGlobalError("Podaj datę zwrotu od");
        if (parametry.getDataKsiegowaniaOd() != null && parametry.getDataKsiegowaniaDo() == null)
            Messages.addGlobalError("Podaj datę księgowania do");
        if (parametry.getDataKsiegowaniaDo() != null && parametry.getDataKsiegowaniaOd() == null)
            Messages.addGlobalError("Podaj datę księgowania od");
        if (parametry.getDataWplywuOd() != null && parametry.getDataWplywuDo() == null)
            Messages.addGlobalError("Podaj datę wpływu do");
        if (parametry.getDataWplywuDo() != null && parametry.getDataWplywuOd() == null)
            Messages.addGlobalError("Podaj datę wpływu od");
        // isAfter is strict, so equal bounds pass; an Od on the 10th with a Do on the 1st fails.
        if (parametry.getDataZwrotowOd() != null && parametry.getDataZwrotowDo() != null &&
                parametry.getDataZwrotowOd().isAfter(parametry.getDataZwrotowDo()))
            Messages.addGlobalError("Data zwrotu do musi być późniejsza niż data zwrotu od");
        if (parametry.getDataKsiegowaniaOd() != null && parametry.getDataKsiegowaniaDo() != null &&
                parametry.getDataKsiegowaniaOd().isAfter(parametry.getDataKsiegowaniaDo()))
            Messages.addGlobalError("Data księgowania do musi być późniejsza niż data księgowania od");
        if (parametry.getDataWplywuOd() != null && parametry.getDataWplywuDo() != null &&
                parametry.getDataWplywuOd().isAfter(parametry.getDataWplywuDo()))
            Messages.addGlobalError("Data wpływu do musi być późniejsza niż data wpływu od");
    }

    @Data
    public static class Wynik {
        private List<Instytucja> instytucje;
        private Map<Integer, Map<String, Object>> dluznicy;
        private Map<Integer, Map<Integer, Map<String, Object>>> mapaInstytucji;
        private BigDecimal wlasna, obca, wojewoda, ogolem, kwotaPrzekazanaOgolem, gminaWlasnaFA, gminaWlasnaZaliczka,
                wojewodaFA, wojewodaZaliczka, wojewodaOdsetki, kosztKomorniczy, kosztUpomnienia;
    }

    /**
     * Form-bound filters; the Boolean fields are wrappers, so they can be null as well as true or
     * false.
     */
    @Data
    public static class Parametry {
        private OkresSwiadczeniowy okresSwiadczeniowy;
        private LocalDate dataNaWydruku, dataZwrotowOd, dataZwrotowDo, dataKsiegowaniaOd, dataKsiegowaniaDo, dataWplywuOd, dataWplywuDo;
        private Integer naglowek;
        private Boolean czyZaliczka, czyZwrotyZUrzedu, czyPokazacListeDluznikow;
    }

}
