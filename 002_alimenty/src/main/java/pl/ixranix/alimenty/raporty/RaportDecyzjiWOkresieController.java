/*
 * Request-scoped JSF backing bean for a report of decisions issued in a date range. init loads the
 * bailiff list and the print templates of type SWIADCZENIE for the form's choices. generuj checks
 * the range, stores the dates, today's date, the OPS user data and the decision list in the
 * session, then opens the report JSP in a new browser window. The filters for the DAO query are
 * gathered into a map by parametry().
 */
package pl.ixranix.alimenty.raporty;

import static org.omnifaces.util.Faces.getRequestContextPath;
import static org.omnifaces.util.Faces.setSessionAttribute;
import static org.omnifaces.util.Messages.addError;
import static org.omnifaces.util.Messages.addGlobalError;
import static org.omnifaces.util.Messages.isEmpty;
import static org.primefaces.PrimeFaces.current;

import java.time.LocalDate;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.PostConstruct;
import javax.enterprise.inject.Model;
import javax.inject.Inject;

import lombok.Getter;
import lombok.Setter;
import lombok.extern.log4j.Log4j2;

import pl.ixranix.alimenty.dao.DecyzjaDAO;
import pl.ixranix.alimenty.dao.KomornikDAO;
import pl.ixranix.alimenty.generic.integracja.cdi.DaneUzytkownikaProducer;
import pl.ixranix.alimenty.generic.integracja.cdi.DaneUzytkownikaProducer.DaneOPS;
import pl.ixranix.alimenty.mapper.SzablonWydrukuMapper;
import pl.ixranix.alimenty.model.DaneUzytkownika;
import pl.ixranix.alimenty.model.Komornik;
import pl.ixranix.alimenty.model.SzablonWydruku;
import pl.ixranix.alimenty.model.enums.OkresSwiadczeniowy;
import pl.ixranix.alimenty.model.enums.TypWzorca;

@Log4j2
@Model
public class RaportDecyzjiWOkresieController {

    @Inject
    private DecyzjaDAO decyzjaDAO;

    @Inject
    private KomornikDAO komornikDAO;

    @Inject
    private SzablonWydrukuMapper szablonWydrukuMapper;

    @Inject @DaneUzytkownikaProducer.DaneOPS
    protected DaneUzytkownika daneUzytkownika;

    @Inject @DaneOPS
    private DaneUzytkownika ops;

    @Getter
    @Setter
    private LocalDate dataOd;

    @Getter
    @Setter
    private LocalDate dataDo;

    @Getter
    @Setter
    private LocalDate zakonczoneZDniem;

    @Getter
    @Setter
    private Integer idKomornika;

    @Getter
    @Setter
    private Integer idSzablonu;

    @Getter
    @Setter
    private OkresSwiadczeniowy okresSwiadczeniowy;

    @Getter
    private List<Komornik> komornicy;

    @Getter
    private List<SzablonWydruku> szablonyWydruku;

    @PostConstruct
    public void init() {
        komornicy = komornikDAO.listaKomornikow();
        szablonyWydruku = szablonWydrukuMapper.listaSzablonowByTyp(TypWzorca.SWIADCZENIE);
    }

    public void generuj() {
        waliduj();
        // isEmpty is true only when the faces context holds no messages, so any message, such as
        // the one waliduj adds, stops the report before the DAO is called.
        if(!isEmpty()) {
            return;
        }
        try {
            // Attributes are set one by one. If the DAO query behind the last one throws, the
            // earlier ones stay in the session while the error message is shown.
            setSessionAttribute("dataOd", dataOd);
            setSessionAttribute("dataDo", dataDo);
            setSessionAttribute("data", LocalDate.now());
            setSessionAttribute("ops", ops);
            setSessionAttribute("decyzje", decyzjaDAO.listaDecyzjiWgDat(parametry()));

            // executeScript runs window.open in the browser after this ajax response. The context
            // path is prepended so that the JSP path resolves under the application.
            current().executeScript("window.open('" + getRequestContextPath() + "/jsp/raporty/raportDecyzjiWOkresie.jsp')");
        } catch (Exception e) {
            log.error(e);
            addGlobalError("Wystąpił błąd przy generowaniu raportu: {0}", e.getMessage());
        }
    }

    private Map<String, Object> parametry() {
        Map<String, Object> parametry = new HashMap<>();
        parametry.put("dataOd", dataOd);
        parametry.put("dataDo", dataDo);
        parametry.put("idKomornika", idKomornika);
        parametry.put("idSzablonu", idSzablonu);
        parametry.put("zakonczoneZDniem", zakonczoneZDniem);
        // A null period leaves this key out of the map entirely, whereas the other filters are put
        // even when they are null.
        if(okresSwiadczeniowy != null) {
            parametry.put("okresSwiadczeniowy", okresSwiadczeniowy.pobierzOkresSwiadczeniowyDoWniosku());
        }
        return parametry;
    }

    private void waliduj() {
        // Equal dates pass because isAfter is strict, so a one-day range is allowed.
        if(dataOd.isAfter(dataDo)) {
            addError("dataOd", "'Data od' nie może być późniejsza od 'Data do'");
        }
    }

}
