/*
 * Collects a date range and optional multi-selections of benefit periods and enforcement title
 * statuses, checks the range, then runs two DAO queries with one shared parameter map. The result
 * rows, a per-period count breakdown and a lookup map of every benefit period are stored in the
 * session, and a result page opens in a new browser window through a PrimeFaces script. Validation
 * must run first, because generuj stops as soon as any message is queued. Query failures are
 * logged and shown as a global error message.
 */
package pl.ixranix.alimenty.raporty;

import java.time.LocalDate;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.enterprise.inject.Model;
import javax.inject.Inject;

import lombok.Getter;
import lombok.Setter;
import lombok.extern.log4j.Log4j2;

import org.omnifaces.util.Faces;
import org.omnifaces.util.Messages;
import org.primefaces.PrimeFaces;

import pl.ixranix.alimenty.dao.TytulWykonawczyDAO;
import pl.ixranix.alimenty.model.enums.OkresSwiadczeniowy;
import pl.ixranix.alimenty.model.enums.StatusTytuluWykonawczego;

@Model
@Log4j2
public class RaportTytulowWykonawczychController {

    @Inject
    private TytulWykonawczyDAO tytulWykonawczyDAO;

    @Getter
    @Setter
    private LocalDate dataOd;
    @Getter
    @Setter
    private LocalDate dataDo;

    @Getter
    @Setter
    private OkresSwiadczeniowy[] okresySwiadczeniowe;

    @Getter
    @Setter
    private StatusTytuluWykonawczego[] statusy;

    public void generuj() {
        waliduj();
        // Messages.isEmpty looks at every message queued in this request, not only the one added
        // by waliduj, so any earlier message also stops the report.
        if (!Messages.isEmpty()) return;
        try {
            Map<String, Object> parametryZapytania = parametryZapytania();
            // The session carries the results because the page opened below is loaded by a
            // separate browser request.
            Faces.setSessionAttribute("pozycje", tytulWykonawczyDAO.raportTytulow(parametryZapytania));
            Faces.setSessionAttribute("rozbicie", tytulWykonawczyDAO.raportTytulowLiczbaPogrupowanaPoOkresie(parametryZapytania));
            Faces.setSessionAttribute("mapaOkresow", mapaOkresow());
            PrimeFaces.current().executeScript("window.open('" + Faces.getRequestContextPath() + "/jsp/raporty/raportTytulyWynik.jsp')");
        } catch (Exception e) {
            log.error(e);
            Messages.addGlobalError("Wystąpił błąd przy generowaniu raportu: {0}", e.getMessage());
        }
    }

    private Map<String, Object> parametryZapytania() {
        HashMap<String, Object> parametryZapytania = new HashMap<>();
        parametryZapytania.put("dataOd", dataOd);
        parametryZapytania.put("dataDo", dataDo);
        // A null or empty selection leaves the key out of the map entirely, so no "okresy" entry
        // is passed rather than an empty list.
        if ((okresySwiadczeniowe != null) && (okresySwiadczeniowe.length > 0)) {
            parametryZapytania.put("okresy", kodyOkresowSwiadczeniowych());
        }
        if ((statusy != null) && (statusy.length > 0)) {
            parametryZapytania.put("statusy", kodyStatusow());
        }
        return parametryZapytania;
    }

    private List<String> kodyOkresowSwiadczeniowych() {
        return Stream.of(okresySwiadczeniowe).map(OkresSwiadczeniowy::getKod).collect(Collectors.toList());
    }

    private List<String> kodyStatusow() {
        return Stream.of(statusy).map(StatusTytuluWykonawczego::getValue).collect(Collectors.toList());
    }

    /**
     * The map is keyed by getValue, while the query filter is built from getKod, so the two use
     * different codes of the same enum.
     */
    private Map<String, OkresSwiadczeniowy> mapaOkresow() {
        Map<String, OkresSwiadczeniowy> okresy = new HashMap<>();
        for (OkresSwiadczeniowy o: OkresSwiadczeniowy.values()) {
            okresy.put(o.getValue(), o);
        }
        return okresy;
    }

    private void waliduj() {
        // Equal dates pass. Either date being null throws here, outside the try block in generuj,
        // so that failure is not turned into a global message.
        if (dataOd.isAfter(dataDo)) {
            Messages.addError("dataOd", "'Data tytułu  od' nie może być późniejsza od 'Data tytułu  do'");
        }
    }

}
