/*
 * Validates a date range, asks SwiadczenieDAO for the number of paid benefits split by kind within
 * it, puts the result in the session under "wynik" and opens the result JSP in a new window. Other
 * report controllers in this package also write the "wynik" key, so the latest report generated in
 * a session replaces the earlier one.
 */
package pl.ixranix.alimenty.raporty;

import static org.omnifaces.util.Messages.addError;
import static org.omnifaces.util.Messages.addGlobalError;
import static org.omnifaces.util.Messages.isEmpty;

import java.time.LocalDate;

import javax.enterprise.inject.Model;
import javax.inject.Inject;

import lombok.Getter;
import lombok.Setter;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.omnifaces.util.Faces;
import org.primefaces.PrimeFaces;

import pl.ixranix.alimenty.dao.SwiadczenieDAO;
import pl.ixranix.common.time.Dates;

@Model
public class RaportIlosciSwiadczenController {

    private static final Logger log = LogManager.getLogger(RaportIlosciSwiadczenController.class);

    @Inject
    private SwiadczenieDAO swiadczenieDAO;

    @Getter
    @Setter
    private LocalDate dataOd;

    @Getter
    @Setter
    private LocalDate dataDo;

    public void generuj() {
        waliduj();
        if (!isEmpty()) {
            return;
        }
        try {
            Faces.setSessionAttribute("wynik", swiadczenieDAO.liczbaWyplaconychSwiadczenWPodzialeNaRodzaj(Dates.from(dataOd), Dates.from(dataDo)));
            PrimeFaces.current().executeScript("window.open('" + Faces.getRequestContextPath() + "/jsp/raporty/raportIlosciSwiadczenWynik.jsp')");
        } catch (Exception e) {
            // If the DAO call throws, nothing is stored and no window opens; the exception message
            // is shown as a global error instead.
            log.error(e);
            addGlobalError("Wystąpił błąd przy generowaniu raportu: {0}", e.getMessage());
        }
    }

    private void waliduj() {
        if (dataOd.isAfter(dataDo)) {
            addError("dataOd", "'Data od' nie może być późniejsza od 'Data do'");
        }
    }
}
