/*
 * View-scoped, so the form state survives repeated requests within one view, which is also why the
 * class is Serializable. init loads the payment-method dictionary once per view and sets the
 * default report kind. generuj checks the list date range and then calls one of three DAO queries
 * chosen by rodzajRaportu. Each query receives the dates, a flag telling whether ZREALIZOWANA was
 * selected, the remaining status values and the chosen payment methods. The result goes to the
 * session under "wynik", and a page opens in a new window. Both summed variants share one result
 * page and are told apart by the rodzajRaportu stored with them.
 */
package pl.ixranix.alimenty.raporty;

import java.io.Serializable;
import java.time.LocalDate;
import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.PostConstruct;
import javax.inject.Inject;
import javax.inject.Named;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.Setter;
import lombok.extern.log4j.Log4j2;

import org.omnifaces.cdi.ViewScoped;
import org.omnifaces.util.Faces;
import org.omnifaces.util.Messages;
import org.primefaces.PrimeFaces;

import pl.ixranix.alimenty.dao.PozycjaListyDAO;
import pl.ixranix.alimenty.dao.SlowoDAO;
import pl.ixranix.alimenty.model.Slowo;
import pl.ixranix.alimenty.model.enums.StatusPozycjiListy;
import pl.ixranix.common.time.Dates;

@Named
@ViewScoped
@Log4j2
public class RaportWyplaconychSwiadczenFAController implements Serializable {

    @Inject
    private PozycjaListyDAO pozycjaListyDAO;
    @Inject
    private SlowoDAO slowoDAO;

    @Getter
    @Setter
    private RodzajRaportu rodzajRaportu;

    @Getter
    @Setter
    private LocalDate dataListyOd;

    @Getter
    @Setter
    private LocalDate dataListyDo;

    @Getter
    @Setter
    private Integer grupowac;

    @Getter
    @Setter
    private List<StatusPozycjiListy> statusy;

    @Getter
    @Setter
    private List<String> sposobyRealizacji;

    /**
     * Options for the sposobyRealizacji selection, loaded in init and not changed afterwards.
     */
    @Getter
    private List<Slowo> sposobyRealizacjiLista;

    @PostConstruct
    public void init() {
        sposobyRealizacjiLista = slowoDAO.znajdzSlowaDlaSlownika("KOD_SPOSOBU_WYPLATY");
        // The default keeps the switch in generuj from receiving null when the user never picks a
        // kind.
        rodzajRaportu = RodzajRaportu.WYPLATA_ODDZIELNIE;
    }

    public void generuj() {
        waliduj();
        if (!Messages.isEmpty()) return;
        try {
            Faces.setSessionAttribute("okresOd", dataListyOd);
            Faces.setSessionAttribute("okresDo", dataListyDo);
            // ZREALIZOWANA travels as a separate boolean and is removed from the status list. For
            // example, selecting ZREALIZOWANA plus one other status gives true and a list holding
            // only that other status's value. A null statusy throws here and ends up as a global
            // error.
            boolean zrealizowana = statusy.contains(StatusPozycjiListy.ZREALIZOWANA);
            switch (rodzajRaportu) {
                case WYPLATA_ODDZIELNIE:
                    // grupowac is used only by this variant, both in the query and on its result
                    // page.
                    Faces.setSessionAttribute("grupowac", grupowac);
                    Faces.setSessionAttribute("wynik", pozycjaListyDAO.raportListaWyplacZaliczekWgDluznika(Dates.from(dataListyOd), Dates.from(dataListyDo), zrealizowana, statusyValues(), grupowac, sposobyRealizacji));
                    PrimeFaces.current().executeScript("window.open('" + Faces.getRequestContextPath() + "/jsp/raporty/raportWyplaconychSwiadczenWynik.jsp')");
                    break;
                case ZSUMOWANE_DLA_WIERZYCIELA:
                    // Both summed variants open the same page, so the kind is stored for that page
                    // to tell them apart.
                    Faces.setSessionAttribute("rodzajRaportu", rodzajRaportu);
                    Faces.setSessionAttribute("wynik", pozycjaListyDAO.raportPozycjiWyplatTylkoWierzyciel(Dates.from(dataListyOd), Dates.from(dataListyDo), zrealizowana, statusyValues(), sposobyRealizacji));
                    PrimeFaces.current().executeScript("window.open('" + Faces.getRequestContextPath() + "/jsp/raporty/raportWyplaconychSwiadczenFAWynik2.jsp')");
                    break;
                case ZSUMOWANE_DLA_WIERZYCIELA_DLUZNIKA_URAWNIONEGO:
                    Faces.setSessionAttribute("rodzajRaportu", rodzajRaportu);
                    Faces.setSessionAttribute("wynik", pozycjaListyDAO.raportPozycjiWyplatWierzycielDluznikUprawniony(Dates.from(dataListyOd), Dates.from(dataListyDo), zrealizowana, statusyValues(), sposobyRealizacji));
                    PrimeFaces.current().executeScript("window.open('" + Faces.getRequestContextPath() + "/jsp/raporty/raportWyplaconychSwiadczenFAWynik2.jsp')");
                    break;
            }
        } catch (Exception e) {
            log.error(e);
            Messages.addGlobalError("Wystąpił błąd przy generowaniu raportu: {0}", e.getMessage());
        }
    }

    private void waliduj() {
        if (dataListyOd.isAfter(dataListyDo)) {
            Messages.addError("dataListyOd", "'Data listy od' nie może być późniejsza od 'Data listy do'");
        }
    }

    /**
     * Builds the status values sent to the queries, excluding ZREALIZOWANA, which is sent as its
     * own flag. If only ZREALIZOWANA is chosen, the list is empty.
     */
    private List<String> statusyValues() {
        return statusy.stream().filter(s -> s != StatusPozycjiListy.ZREALIZOWANA).map(StatusPozycjiListy::getValue).collect(Collectors.toList());
    }

    /**
     * The nazwa field describes how the payments are grouped in each report kind.
     */
    @AllArgsConstructor
    @Getter
    public enum RodzajRaportu {
        WYPLATA_ODDZIELNIE("każda wypłata oddzielnie"),
        ZSUMOWANE_DLA_WIERZYCIELA("zsumowane wypłaty z podanego okresu dla wierzyciela"),
        ZSUMOWANE_DLA_WIERZYCIELA_DLUZNIKA_URAWNIONEGO("zsumowane wypłaty z podanego okresu dla wierzyciela, dłużnika i uprawnionego");

        private String nazwa;
    }
}
