/*
 * Builds a paid-benefits report in one of two splits chosen by typPodzialu. Both branches pass the
 * same converted dates, a 0/1 deduction flag and the numeric report version to the service, store
 * the rows under "wynik" and open a page specific to the split in a new window. The highlight flag
 * and the version number are put in the session before the switch. No date-range check is made
 * here. Any exception, including one from null form fields, is logged and shown as a global
 * message.
 */
package pl.ixranix.alimenty.raporty;

import java.time.LocalDate;
import java.util.List;
import java.util.Map;

import javax.enterprise.inject.Model;
import javax.inject.Inject;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.Setter;
import lombok.extern.log4j.Log4j2;

import org.omnifaces.util.Faces;
import org.omnifaces.util.Messages;
import org.primefaces.PrimeFaces;

import pl.ixranix.alimenty.service.raporty.RaportWyplaconychSwiadczenService;
import pl.ixranix.common.time.Dates;

@Model
@Log4j2
public class RaportWyplaconychSwiadczenController {

    @Getter
    @Setter
    private LocalDate dataOd;

    @Getter
    @Setter
    private LocalDate dataDo;

    @Getter
    @Setter
    private TypPodzialu typPodzialu;

    @Getter
    @Setter
    private Boolean czyPodswietlic;

    @Getter
    @Setter
    private Boolean czyUwzglednicPotracenia;

    @Getter
    @Setter
    private WersjaRaportu wersjaRaportu;

    @Inject
    private RaportWyplaconychSwiadczenService raportWyplaconychSwiadczenService;

    public void generuj() {
        try {
            Faces.setSessionAttribute("podswietlic", czyPodswietlic);
            Faces.setSessionAttribute("wersja", wersjaRaportu.getWartosc());
            // A null typPodzialu throws and is reported through the catch block. The switch has no
            // default, so a constant added without its own case would produce no report and no
            // message.
            switch (typPodzialu) {
                case PODZIAL_20_20_60: {
                    // The Boolean flag is unboxed here, so a null value throws. Otherwise true is
                    // sent as 1 and false as 0.
                    List<Map<String, Object>> wynik = raportWyplaconychSwiadczenService.generujRaportWPodziale202060(Dates.from(dataOd), Dates.from(dataDo), (czyUwzglednicPotracenia ? 1 : 0), wersjaRaportu.getWartosc());
                    Faces.setSessionAttribute("wynik", wynik);
                    PrimeFaces.current().executeScript("window.open('" + Faces.getRequestContextPath() + "/jsp/raporty/rapWyplSwiaDluzWynik.jsp')");
                    break;
                }
                case PODZIAL_40_60: {
                    List<Map<String, Object>> wynik = raportWyplaconychSwiadczenService.generujRaportWPodziale4060(Dates.from(dataOd), Dates.from(dataDo), (czyUwzglednicPotracenia ? 1 : 0), wersjaRaportu.getWartosc());
                    Faces.setSessionAttribute("wynik", wynik);
                    PrimeFaces.current().executeScript("window.open('" + Faces.getRequestContextPath() + "/jsp/raporty/rapWyplSwiaDluzWynik4060.jsp')");
                    break;
                }
            }
        } catch (Exception e) {
            log.error(e.getMessage(), e);
            Messages.addGlobalError("Wystąpił błąd przy generowaniu raportu: {0}", e.getMessage());
        }
    }

    /**
     * Selects which service method and which result page generuj uses. The etykieta field holds
     * the split as percentage text.
     */
    @AllArgsConstructor
    @Getter
    public enum TypPodzialu {
        PODZIAL_20_20_60("20% 20% 60%"),
        PODZIAL_40_60("40% 60%");
        private String etykieta;
    }

    /**
     * Its constant names repeat those of TypPodzialu, but the version is chosen separately. Only
     * wartosc, 1 or 2, is passed to the service and stored in the session.
     */
    @AllArgsConstructor
    @Getter
    public enum WersjaRaportu {
        PODZIAL_20_20_60("odsetki liczone od wypłat",1),
        PODZIAL_40_60("przypis odsetek",2);

        private String etykieta;
        private Integer wartosc;
    }
}
