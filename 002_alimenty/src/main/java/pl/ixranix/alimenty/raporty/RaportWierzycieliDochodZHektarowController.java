/*
 * Checks that the from date is not after the to date, converts both LocalDates with Dates.from for
 * the DAO lookup, and stores the returned list together with the original dates in the session. It
 * then opens the result page in a new window through a PrimeFaces script. Errors from the lookup
 * are logged and reported as a global message.
 */
package pl.ixranix.alimenty.raporty;

import java.time.LocalDate;

import javax.enterprise.inject.Model;
import javax.inject.Inject;

import lombok.Getter;
import lombok.Setter;
import lombok.extern.log4j.Log4j2;

import org.omnifaces.util.Faces;
import org.omnifaces.util.Messages;
import org.primefaces.PrimeFaces;

import pl.ixranix.alimenty.dao.ZaswiadczenieDochodoweDAO;
import pl.ixranix.common.time.Dates;

/**
 * Klasa do generowania raportu wierzycieli z dochodem z gospodarstwa rolnego za dany zakres dat.
 */
@Model
@Log4j2
public class RaportWierzycieliDochodZHektarowController {

    @Inject
    private ZaswiadczenieDochodoweDAO zaswiadczenieDochodoweDAO;

    @Getter
    @Setter
    private LocalDate dataOd;

    @Getter
    @Setter
    private LocalDate dataDo;

    public void generuj() {
        waliduj();
        // Any message already queued in this request, not only the date error, stops generation
        // here.
        if (!Messages.isEmpty()) return;
        try {
            Faces.setSessionAttribute("listaOsob", zaswiadczenieDochodoweDAO.znajdzZGospPoRokuPodatkuOdDo(Dates.from(dataOd), Dates.from(dataDo)));
            Faces.setSessionAttribute("dataOd", dataOd);
            Faces.setSessionAttribute("dataDo", dataDo);
            PrimeFaces.current().executeScript("window.open('" + Faces.getRequestContextPath() + "/jsp/raporty/wierzyciel/raportHektaryWynik.jsp')");
        } catch (Exception e) {
            log.error(e);
            Messages.addGlobalError("Wystąpił błąd przy generowaniu raportu: {0}", e.getMessage());
        }
    }

    private void waliduj() {
        // Equal dates are allowed. A null date throws before the try block in generuj is reached.
        if (dataOd.isAfter(dataDo)) {
            Messages.addError("dataOd", "'Data wniosku od' nie może być późniejsza od 'Data wniosku do'");
        }
    }

}
