/*
 * A view-scoped JSF bean lets the user set debtor debt report options and pick an institution or a
 * bailiff from lists loaded once per view. On generate it asks the report service for the data. It
 * then puts the result and the chosen options into session attributes and opens one of two result
 * JSPs in a new browser window. Each run overwrites those attributes, and the page opened
 * afterwards reads this shared session state.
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

import pl.ixranix.alimenty.dao.InstytucjaDAO;
import pl.ixranix.alimenty.dao.KomornikDAO;
import pl.ixranix.alimenty.model.Instytucja;
import pl.ixranix.alimenty.model.Komornik;
import pl.ixranix.alimenty.model.enums.OkresSwiadczeniowy;
import pl.ixranix.alimenty.raporty.service.RaportDluguDluznikaService;

@ViewScoped
@Named
@Log4j2
public class RaportDluguDluznikowController implements Serializable {

    private static final long serialVersionUID = 1L;

    @Inject
    private RaportDluguDluznikaService raportDluguDluznikaService;
    @Inject
    private InstytucjaDAO instytucjaDAO;
    @Inject
    private KomornikDAO komornikDAO;

    @Getter
    @Setter
    private Parametry parametry;
    @Getter
    private List<Instytucja> instytucje;
    @Getter
    private List<Komornik> komornicy;

    /**
     * Runs once after injection for each view, so the selection lists are read from the database
     * only once and stay the same until the view ends.
     */
    @PostConstruct
    public void init() {
        parametry = new Parametry();
        instytucje = instytucjaDAO.listaInstytucjiDluznika();
        komornicy = komornikDAO.listaKomornikow();
    }

    /**
     * A start date only makes sense with a benefit period, so clearing the period also clears the
     * date. This keeps a stale start date from reaching the service.
     */
    public void okresSwiadczeniowyListener() {
        if (parametry.getOkresSwiadczeniowy() == null) parametry.setDataOd(null);
    }

    public void generuj() {
        try {
            // The data goes into the session rather than the view because the result opens as a
            // separate page request in another window, which cannot see this bean's state.
            Faces.setSessionAttribute("dluznicy", raportDluguDluznikaService.generuj(parametry));
            Faces.setSessionAttribute("stanNaDzien", parametry.getStanNaDzien());
            Faces.setSessionAttribute("rozbicZadluzenie", parametry.getCzyRozbicZadluzenie602020());
            Faces.setSessionAttribute("rozbicZadluzenie6040", parametry.getCzyRozbicZadluzenie6040());
            Faces.setSessionAttribute("odsetkiZaliczka", parametry.getCzyOdszetkiZaliczka());
            Faces.setSessionAttribute("czySumowacZaliczkeFA", parametry.getCzySumowacZaliczkeFA());
            Faces.setSessionAttribute("czyRozbijacKwoteZadluzenia", parametry.getCzyRozbijacKwoteZadluzenia());
            if(parametry.getIdKomornika() != null) {
                // The bailiff is looked up only when one was chosen; the attribute is removed
                // otherwise.
                Faces.setSessionAttribute("komornik", komornikDAO.znajdzPoId(parametry.getIdKomornika()));
            } else {
                Faces.removeSessionAttribute("komornik");
            }
            // The breakdown of the debt amount uses a separate result page
            if(parametry.getCzyRozbijacKwoteZadluzenia()) {
                // The context path is prepended so the absolute URL still works when the
                // application is deployed under a non-root path.
                PrimeFaces.current().executeScript("window.open('" + Faces.getRequestContextPath() + "/jsp/raporty/dlugDluznikaWynik2.jsp')");
            } else {
                PrimeFaces.current().executeScript("window.open('" + Faces.getRequestContextPath() + "/jsp/raporty/dlugDluznikaWynik.jsp')");
            }
        }

        catch (Exception e) {
            // The script call is inside the try, so no result window opens on failure. The user
            // sees a global message with the exception text put in place of {0}.
            log.error(e.getMessage(), e);
            Messages.addGlobalError("Wystąpił błąd przy generowaniu raportu: {0}", e.getMessage());
        }
    }

    @Data
    public static class Parametry {
        private OkresSwiadczeniowy okresSwiadczeniowy;
        private LocalDate dataOd;
        private LocalDate stanNaDzien;
        private Boolean czyRozbicZadluzenie602020;
        private Boolean czyRozbicZadluzenie6040;
        private Boolean czyZDataZgonu;
        private Boolean czyOdszetkiZaliczka;
        private Boolean czySumowacZaliczkeFA;
        private Boolean czyRozbijacKwoteZadluzenia;
        private RodzajDluznikow rodzajDluznikow;
        private String kodInstytucji;
        private Integer idKomornika;
    }

    /**
     * Chooses which debtors the report includes. Each constant carries a descriptive label,
     * available through its nazwa getter.
     */
    public enum RodzajDluznikow {
        WSZYSCY_Z_ZADLUZENIEM ("wszyscy, których zadłużenie jest większe od 0"),
        WSZYSCY ("wszyscy (nawet tych z zerowych zadłużeniem)"),
        TYLKO_Z_ZADLUZENIEM_FA ("którzy mają zadłużenie tylko z Funduszu Alimentacyjnego (z zaliczki 0)"),
        TYLKO_Z_ZADLUZENIEM_ZALICZKI ("którzy mają zadłużenie tylko z Zaliczki Alimentacyjnej (z funduszu 0)");

        @Getter
        private String nazwa;
        private RodzajDluznikow(String nazwa) {
            this.nazwa = nazwa;
        }
    }

}
