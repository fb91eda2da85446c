/*
 * Handles a report form: it checks that the start date is not after the end date, asks
 * WniosekDoKomornikaMapper for register entries in that range filtered by the chosen benefit
 * periods, and stores the result in the HTTP session under "pozycjeEwidencji". A PrimeFaces script
 * then opens the print JSP in a new browser window, and that page reads the session attribute, so
 * the attribute must be set before the window opens.
 */
package pl.ixranix.alimenty.raporty;

import static java.util.Arrays.asList;
import static org.omnifaces.util.Messages.addError;
import static org.omnifaces.util.Messages.addGlobalError;
import static org.omnifaces.util.Messages.isEmpty;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import javax.enterprise.inject.Model;
import javax.inject.Inject;

import lombok.Getter;
import lombok.Setter;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.omnifaces.util.Faces;
import org.primefaces.PrimeFaces;

import pl.ixranix.alimenty.mapper.WniosekDoKomornikaMapper;
import pl.ixranix.alimenty.model.enums.OkresSwiadczeniowy;
import pl.ixranix.common.time.Dates;

@Model
public class RaportEwidencjaWnioskowDoKomornikaController {

    private static final Logger log = LogManager.getLogger(RaportEwidencjaWnioskowDoKomornikaController.class);

    @Inject
    private WniosekDoKomornikaMapper wniosekDoKomornikaMapper;

    @Getter
    @Setter
    private LocalDate dataOd;

    @Getter
    @Setter
    private LocalDate dataDo;

    @Getter
    @Setter
    private OkresSwiadczeniowy[] okresySwiadczeniowe;

    public void generuj() {
        waliduj();
        // Stops on any faces message queued in this request, including ones from earlier phases,
        // not only the one waliduj may add.
        if (!isEmpty()) {
            return;
        }
        try {
            Faces.setSessionAttribute("pozycjeEwidencji", wniosekDoKomornikaMapper.ewidencja(Dates.from(dataOd), Dates.from(dataDo), okresy()));
            PrimeFaces.current().executeScript("window.open('" + Faces.getRequestContextPath() + "/jsp/raporty/raportEwidencjiWnioskowDoKomornikaWydruk.jsp')");
        } catch (Exception e) {
            log.error(e);
            addGlobalError("Wystąpił błąd przy generowaniu raportu: {0}", e.getMessage());
        }
    }

    private List<OkresSwiadczeniowy> okresy() {
        // A null or empty selection becomes an empty list; otherwise asList gives a fixed-size
        // view over the bound array.
        return okresySwiadczeniowe != null && okresySwiadczeniowe.length != 0 ? asList(okresySwiadczeniowe) : new ArrayList<>();
    }

    private void waliduj() {
        if (dataOd.isAfter(dataDo)) {
            addError("dataOd", "'Data od' nie może być późniejsza od 'Data do'");
        }
    }
}
