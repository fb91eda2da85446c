/*
 * Request-scoped JSF backing bean for a debt report built per debtor and creditor pair. generuj
 * picks a list of debtors, lists each debtor's active creditors, and computes one row per pair
 * with DlugDluznika up to stanNaDzien, optionally from dataOd within a benefit period. The rows
 * and stanNaDzien go to the session, and the result JSP opens in a new window.
 */
package pl.ixranix.alimenty.raporty;

import static org.omnifaces.util.Faces.getRequestContextPath;
import static org.omnifaces.util.Faces.setSessionAttribute;
import static org.omnifaces.util.Messages.addError;
import static org.omnifaces.util.Messages.addGlobalError;
import static org.omnifaces.util.Messages.isEmpty;
import static org.primefaces.PrimeFaces.current;
import static pl.ixranix.alimenty.utils.DlugDluznika.policzDlugDlaDluznikaIWierzyciela;
import static pl.ixranix.common.time.Dates.fromNullable;
import static pl.ixranix.common.time.LocalDates.from;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.enterprise.inject.Model;
import javax.inject.Inject;

import lombok.Getter;
import lombok.Setter;
import lombok.extern.log4j.Log4j2;

import pl.ixranix.alimenty.dao.OsobaDAO;
import pl.ixranix.alimenty.generic.integracja.cdi.DaneUzytkownikaProducer;
import pl.ixranix.alimenty.model.DaneUzytkownika;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.enums.OkresSwiadczeniowy;
import pl.ixranix.alimenty.utils.DlugDluznika;

@Log4j2
@Model
public class RaportDluguDluznikow2Controller {

    @Inject
    private OsobaDAO osobaDAO;

    @Getter
    @Inject @DaneUzytkownikaProducer.DaneOPS
    private DaneUzytkownika daneUzytkownika;

    @Getter
    @Setter
    private OkresSwiadczeniowy okresSwiadczeniowy;

    @Getter
    @Setter
    private LocalDate dataOd;

    @Getter
    @Setter
    private LocalDate stanNaDzien;

    @Getter
    @Setter
    private boolean czyZDataZgonu;

    public void generuj() {
        waliduj();
        if(!isEmpty()) {
            return;
        }
        try {
            List<Map<String,Object>> wynik = new ArrayList<>();
            // When czyZDataZgonu is set, the wszyscyDluznicy list is used; otherwise
            // dluznicyBezDatyZgonu is used.
            List<Osoba> dluznicy = czyZDataZgonu ? osobaDAO.wszyscyDluznicy() : osobaDAO.dluznicyBezDatyZgonu();
            for (Osoba dluznik : dluznicy) {
                List<Osoba> wierzyciele =
                        osobaDAO.listaWierzycieliDluznikaTylkoAktywni(dluznik.getId());
                // One row is made per active creditor, so a debtor with three creditors yields
                // three rows and a debtor with none yields no row.
                for (Osoba wierzyciel : wierzyciele) {
                    wynik.add(wiersz(dluznik, wierzyciel));
                }
            }
            setSessionAttribute("stanNaDzien", stanNaDzien);
            setSessionAttribute("wynik", wynik);
            current().executeScript("window.open('" + getRequestContextPath() + "/jsp/raporty/raportDlugu2Wynik.jsp')");
        } catch (Exception e) {
            log.error(e.getMessage(), e);
            addGlobalError("Wystąpił błąd przy generowaniu raportu: {0}", e.getMessage());
        }
    }

    private void waliduj() {
        // The period checks run only when the OPS setting isDzielicDlugOkresami is on and a start
        // date was entered; otherwise dataOd passes unchecked.
        if(daneUzytkownika.isDzielicDlugOkresami() && dataOd != null) {
            if (okresSwiadczeniowy == null) {
                addError("okresSwiadczeniowy", "Jeżeli uzupełnimy datę od musimy równiez wybrać okres świadczeniowy za który generujemy raport");
            } else if (dataOd.isBefore(from(okresSwiadczeniowy.getDataOd())) ||
                    dataOd.isAfter(from(okresSwiadczeniowy.getDataDo()))) {
                addError("dataOd", "Data od nie zawiera się w granicach okresu świadczeniowego");
            }
        }
    }

    private Map<String, Object> wiersz(Osoba dluznik, Osoba wierzyciel) {
        DlugDluznika dlug = policzDlugDlaDluznikaIWierzyciela(dluznik.getId(), wierzyciel.getId(),
                fromNullable(dataOd), fromNullable(stanNaDzien), okresSwiadczeniowy, false);
        Map<String, Object> wiersz = new HashMap<>();
        wiersz.put("dluznik", dluznik);
        wiersz.put("wierzyciel", wierzyciel);
        wiersz.put("dlug", dlug);
        return wiersz;
    }
}
