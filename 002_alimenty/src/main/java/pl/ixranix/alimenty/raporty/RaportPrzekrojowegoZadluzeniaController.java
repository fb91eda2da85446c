/*
 * Drives three cross-section debt reports over one quarter. The view-scoped, serializable bean
 * keeps a Parametry object across requests of the same view. init fills it with the current year,
 * the current quarter and the interest report type, and loads the institutions for selection.
 * generuj turns year and quarter into a list of dates via DateUtils, then picks the service method
 * and result JSP by report type. Every branch writes its result to the same session key
 * "listaWynikowa", alongside the shared "listaDat".
 */
package pl.ixranix.alimenty.raporty;

import static org.omnifaces.util.Messages.addGlobalError;

import java.io.Serializable;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.temporal.IsoFields;
import java.util.Date;
import java.util.List;

import javax.annotation.PostConstruct;
import javax.inject.Inject;
import javax.inject.Named;

import lombok.Data;
import lombok.Getter;
import lombok.Setter;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.omnifaces.cdi.ViewScoped;
import org.omnifaces.util.Faces;
import org.primefaces.PrimeFaces;

import pl.ixranix.alimenty.dao.InstytucjaDAO;
import pl.ixranix.alimenty.model.Instytucja;
import pl.ixranix.alimenty.raporty.service.RaportPrzekrojowegoZadluzeniaService;
import pl.ixranix.alimenty.utils.DateUtils;

@Named
@ViewScoped
public class RaportPrzekrojowegoZadluzeniaController implements Serializable {

    private static final Logger log = LogManager.getLogger(RaportPrzekrojowegoZadluzeniaController.class);

    @Inject
    private RaportPrzekrojowegoZadluzeniaService raportPrzekrojowegoZadluzeniaService;

    @Inject
    private InstytucjaDAO instytucjaDAO;

    @Getter
    @Setter
    private Parametry parametry;

    @Getter
    private List<Instytucja> instytucje;

    @PostConstruct
    public void init() {
        parametry = new Parametry();
        parametry.setRok(YearMonth.now().getYear());
        // QUARTER_OF_YEAR yields 1 to 4; a date in May, for instance, gives 2.
        parametry.setKwartal(LocalDate.now().get(IsoFields.QUARTER_OF_YEAR));
        parametry.setRodzajRaportu(RodzajRaportu.NALICZONE_ODSETKI);
        instytucje = instytucjaDAO.listaInstytucjiDluznika();
    }

    public void rodzajRaportuListener() {
        // Clearing the code means a code picked before this call is not passed on in parametry to
        // the next generation.
        parametry.setKodInstytucji(null);
    }

    public void generuj() {
        try {
            List<Date> listaDat = DateUtils.pobierzDatyKwartalnie(parametry.getRok(), parametry.getKwartal());
            // Stored before the branch, so each of the three JSPs can read the dates whatever the
            // type.
            Faces.setSessionAttribute("listaDat", listaDat);
            // A null report type makes the switch throw NullPointerException, which the catch
            // below turns into a global error message.
            switch (parametry.getRodzajRaportu()) {
                case NALICZONE_ODSETKI:
                    Faces.setSessionAttribute("listaWynikowa", raportPrzekrojowegoZadluzeniaService.generujNaliczoneOdsetki(parametry));
                    PrimeFaces.current().executeScript("window.open('" + Faces.getRequestContextPath() + "/jsp/raporty/naliczoneOdsetkiWynik.jsp')");
                    break;
                case PODSUMOWANIE_ZADLUZENIA:
                    Faces.setSessionAttribute("listaWynikowa", raportPrzekrojowegoZadluzeniaService.generujPodsumowanieZadluzenia(parametry));
                    PrimeFaces.current().executeScript("window.open('" + Faces.getRequestContextPath() + "/jsp/raporty/naliczenieZadluzeniaObce.jsp')");
                    break;
                case NALICZENIE_ZADLUZENIA_GMINY:
                    Faces.setSessionAttribute("listaWynikowa", raportPrzekrojowegoZadluzeniaService.generujNaliczenieZadluzeniaGminy(parametry));
                    PrimeFaces.current().executeScript("window.open('" + Faces.getRequestContextPath() + "/jsp/raporty/naliczenieZadluzeniaWlasna.jsp')");
                    break;
            }
        } catch (Exception e) {
            log.error(e.getMessage(), e);
            addGlobalError("Wystąpił błąd przy generowaniu raportu: {0}", e.getMessage());
        }
    }

    /**
     * Each constant carries a readable Polish label in nazwa.
     */
    public enum RodzajRaportu {
        NALICZONE_ODSETKI("raport naliczonych odsetek"),
        PODSUMOWANIE_ZADLUZENIA("podsumowanie zadłużenia z podziałem na gminy obce"),
        NALICZENIE_ZADLUZENIA_GMINY("naliczenie zadłużenia gminy");

        @Getter
        private String nazwa;

        RodzajRaportu(String nazwa) {
            this.nazwa = nazwa;
        }
    }

    @Data
    public static class Parametry implements Serializable {

        private Integer rok;

        private Integer kwartal;

        private RodzajRaportu rodzajRaportu;

        private String kodInstytucji;
    }
}
