/*
 * Backs a view-scoped form where the user picks a debtor, one of that debtor's creditors, a date
 * range and, optionally, a benefit period, then builds a debt report. init creates the parameters
 * and loads the debtors, and dluznikListener reloads the creditor list whenever the debtor
 * changes. generuj validates the input, then stores the debtor, creditor, parameters and the
 * service's rows as session attributes and opens a JSP in a new window that reads them. Validation
 * problems are queued as global messages, and generuj stops if any are present.
 */
package pl.ixranix.alimenty.raporty;

import java.io.Serializable;
import java.time.LocalDate;
import java.util.List;

import javax.annotation.PostConstruct;
import javax.inject.Inject;
import javax.inject.Named;

import lombok.Data;
import lombok.Getter;
import lombok.Setter;
import lombok.extern.log4j.Log4j2;

import org.omnifaces.cdi.ViewScoped;
import org.omnifaces.util.Faces;
import org.omnifaces.util.Messages;
import org.primefaces.PrimeFaces;

import pl.ixranix.alimenty.dao.OsobaDAO;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.enums.OkresSwiadczeniowy;
import pl.ixranix.alimenty.raporty.service.RaportZadluzeniaDluznikaWierzycieluService;
import pl.ixranix.common.time.LocalDates;

@ViewScoped
@Named
@Log4j2
public class RaportZadluzeniaDluznikaWierzycieluController implements Serializable {

    @Inject
    private RaportZadluzeniaDluznikaWierzycieluService raportZadluzeniaDluznikaWierzycieluService;

    @Inject
    private OsobaDAO osobaDAO;

    @Getter
    @Setter
    private Parametry parametry;

    @Getter
    private List<Osoba> dluznicy;

    @Getter
    private List<Osoba> wierzycieleDluznika;

    @PostConstruct
    public void init() {
        // parametry must exist before okresSwiadczeniowyListener runs, because that method reads
        // it.
        parametry = new Parametry();
        dluznicy = osobaDAO.listaDluznikow();
        // No period is selected yet, so this sets dataOd to the start of O_2008_2009.
        okresSwiadczeniowyListener();
    }

    public void dluznikListener() {
        // With no debtor selected, wierzycieleDluznika keeps its previous list, which is null
        // before the first selection.
        if (parametry.getIdDluznika() != null) {
            wierzycieleDluznika = osobaDAO.wierzycieleDluznika(parametry.getIdDluznika());
        }
    }

    public void okresSwiadczeniowyListener() {
        // This only fills dataOd when the period is cleared; choosing a period leaves dataOd as it
        // was.
        if (parametry.getOkresSwiadczeniowy() == null) {
            parametry.setDataOd(LocalDates.from(OkresSwiadczeniowy.O_2008_2009.getDataOd()));
        }
    }

    public void generuj() {
        waliduj();
        // This checks every queued message, not only those added by waliduj.
        if (!Messages.isEmpty()) {
            return;
        }
        try {
            Osoba dluznik = osobaDAO.znajdzPoId(parametry.getIdDluznika());
            Faces.setSessionAttribute("dluznik", dluznik);
            // Removing the attribute when there is no PESEL stops an array left in the session by
            // an earlier report from appearing in this one.
            if (dluznik.getPesel() != null) {
                Faces.setSessionAttribute("peselDluznikaTablica", dluznik.getPesel().toCharArray());
            } else {
                Faces.removeSessionAttribute("peselDluznikaTablica");
            }
            Faces.setSessionAttribute("wierzyciel", osobaDAO.znajdzPoId(parametry.getIdWierzyciela()));
            Faces.setSessionAttribute("parametry", parametry);
            Faces.setSessionAttribute("dane", raportZadluzeniaDluznikaWierzycieluService.generuj(parametry));
            // Raport otwierany w nowym oknie przez stronę JSP korzystającą z atrybutów sesji
            PrimeFaces.current().executeScript("window.open('" + Faces.getRequestContextPath() + "/jsp/raporty/raportZadluzeniaDluznikaWierzycieluWydruk.jsp')");
        } catch (Exception e) {
            // Attributes already set before the failure stay in the session, and the report window
            // is not opened.
            log.error(e);
            Messages.addGlobalError("Wystąpił błąd przy generowaniu raportu: {0}", e.getMessage());
        }
    }

    private void waliduj() {
        // Both dates must be set, because this runs before the try block in generuj.
        if (parametry.getDataOd().isAfter(parametry.getDataDo())) {
            Messages.addGlobalError("Okres od nie może być późniejszy niż okres do");
        }
        // Only dataOd is checked against the period bounds, so dataDo may extend past the end of
        // the period.
        if (parametry.getOkresSwiadczeniowy() != null) {
            if (parametry.getDataOd().isBefore(LocalDates.from(parametry.getOkresSwiadczeniowy().getDataOd()))) {
                Messages.addGlobalError("Okres od nie może być wcześniejszy niż początek okresu świadczeniowego");
            }
            if (parametry.getDataOd().isAfter(LocalDates.from(parametry.getOkresSwiadczeniowy().getDataDo()))) {
                Messages.addGlobalError("Okres od nie może być późniejszy niż koniec okresu świadczeniowego");
            }
        }
    }

    @Data
    public static class Parametry {
        private OkresSwiadczeniowy okresSwiadczeniowy;
        private LocalDate dataOd;
        private LocalDate dataDo;
        private Integer idDluznika;
        private Integer idWierzyciela;
    }
}
