/*
 * Builds a per-period breakdown of one debtor's debt as of a chosen day. On creation the bean
 * defaults the day to today, derives the benefit period for it and loads the list of debtors to
 * choose from. generuj computes a DlugDluznika for every period that pobierzWczesniejsze returns
 * for the selected period. It then stores these, the debtor found by id and the injected ops user
 * data in the session for a result JSP opened in a new window.
 */
package pl.ixranix.alimenty.raporty;

import static java.time.LocalDate.now;
import static org.omnifaces.util.Messages.addGlobalError;
import static pl.ixranix.alimenty.model.enums.OkresSwiadczeniowy.pobierzOkresSwiadczeniowyNaPodstawieDaty;
import static pl.ixranix.alimenty.utils.DlugDluznika.policzDlugDlaDluznika;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.PostConstruct;
import javax.enterprise.inject.Model;
import javax.inject.Inject;

import lombok.Getter;
import lombok.Setter;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.omnifaces.util.Faces;
import org.primefaces.PrimeFaces;

import pl.ixranix.alimenty.dao.OsobaDAO;
import pl.ixranix.alimenty.generic.integracja.cdi.DaneUzytkownikaProducer;
import pl.ixranix.alimenty.model.DaneUzytkownika;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.enums.OkresSwiadczeniowy;
import pl.ixranix.alimenty.utils.DlugDluznika;
import pl.ixranix.common.time.Dates;

@Model
public class RaportPrzekrojDluguController {

    private static final Logger log = LogManager.getLogger(RaportPrzekrojDluguController.class);

    @Inject
    private OsobaDAO osobaDAO;

    @Inject
    @DaneUzytkownikaProducer.DaneOPS
    private DaneUzytkownika ops;

    @Getter
    @Setter
    private Integer idDluznika;

    @Getter
    @Setter
    private LocalDate stanNaDzien;

    @Getter
    @Setter
    private OkresSwiadczeniowy okresSwiadczeniowy;

    @Getter
    private List<Osoba> dluznicy;

    @PostConstruct
    public void init() {
        // The bean is request-scoped, so this runs on every request; form values bound later in
        // the same request replace these defaults.
        stanNaDzien = now();
        okresSwiadczeniowy = pobierzOkresSwiadczeniowyNaPodstawieDaty(Dates.from(stanNaDzien));
        dluznicy = osobaDAO.listaDluznikow();
    }

    public void generuj() {
        try {
            // If any step throws, attributes already set stay in the session, and the error is
            // logged with its stack trace and shown as a global message.
            Faces.setSessionAttribute("dlugi", dlugi());
            Faces.setSessionAttribute("dluznik", osobaDAO.znajdzPoId(idDluznika));
            Faces.setSessionAttribute("ops", ops);
            PrimeFaces.current().executeScript("window.open('" + Faces.getRequestContextPath() + "/jsp/raporty/raportPrzekrojDluguWynik.jsp')");
        } catch (Exception e) {
            log.error(e.getMessage(), e);
            addGlobalError("Wystąpił błąd przy generowaniu raportu: {0}", e.getMessage());
        }
    }

    private List<Map<String, Object>> dlugi() {
        List<Map<String, Object>> dlugi = new ArrayList<>();
        for (OkresSwiadczeniowy okres : okresSwiadczeniowy.pobierzWczesniejsze()) {
            Map<String, Object> mapa = new HashMap<>();
            mapa.put("okres", okres);
            // Each entry pairs a period under "okres" with its debt under "dlug", all computed for
            // the same debtor and day.
            DlugDluznika dlugDluznika = policzDlugDlaDluznika(idDluznika, null, Dates.from(stanNaDzien), okres, false);
            mapa.put("dlug", dlugDluznika);
            dlugi.add(mapa);
        }
        return dlugi;
    }
}
