/*
 * Stripes action for listing, opening and saving employee accounts. A submitted form is bound into
 * pracownik, checked by the annotation rules and then by walidujZapisz, and stored by zapisz.
 * zapisz inserts when the id is null and updates otherwise. preBind puts the group list into the
 * request for every event except lista, so the form has its group choices even when failed
 * validation sends the user back to it.
 */
package pl.ixranix.alimenty.action.system;

import java.sql.SQLException;
import java.util.List;

import net.sourceforge.stripes.action.Before;
import net.sourceforge.stripes.action.DontValidate;
import net.sourceforge.stripes.action.ForwardResolution;
import net.sourceforge.stripes.action.RedirectResolution;
import net.sourceforge.stripes.action.Resolution;
import net.sourceforge.stripes.action.UrlBinding;
import net.sourceforge.stripes.controller.LifecycleStage;
import net.sourceforge.stripes.integration.spring.SpringBean;
import net.sourceforge.stripes.validation.EmailTypeConverter;
import net.sourceforge.stripes.validation.LocalizableError;
import net.sourceforge.stripes.validation.Validate;
import net.sourceforge.stripes.validation.ValidateNestedProperties;
import net.sourceforge.stripes.validation.ValidationErrors;
import net.sourceforge.stripes.validation.ValidationMethod;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import pl.ixranix.alimenty.dao.GrupaDAO;
import pl.ixranix.alimenty.dao.PracownikDAO;
import pl.ixranix.alimenty.generic.DAOException;
import pl.ixranix.alimenty.generic.GenericAction;
import pl.ixranix.alimenty.model.Grupa;
import pl.ixranix.alimenty.model.Pracownik;
import pl.ixranix.alimenty.utils.DateUtils;

@UrlBinding("/Pracownik.action")
public class PracownikAction extends GenericAction {

    private static final Log log = LogFactory.getLog(PracownikAction.class);

    @SpringBean
    private PracownikDAO pracownikDAO;
    @SpringBean
    private GrupaDAO grupaDAO;
    /**
     * These rules apply only to the zapisz event. Email has no required flag, so it is only
     * converted when given. Login must be 6 to 20 characters before walidujZapisz checks its
     * characters.
     */
    @ValidateNestedProperties({
            @Validate(on = "zapisz", field = "imie", required = true, maxlength = 60, minlength = 2),
            @Validate(on = "zapisz", field = "nazwisko", required = true, maxlength = 70, minlength = 2),
            @Validate(on = "zapisz", field = "login", required = true, maxlength = 20, minlength = 6),
            @Validate(on = "zapisz", field = "haslo", required = true, maxlength = 20, minlength = 6),
            @Validate(on = "zapisz", field = "email", converter = EmailTypeConverter.class),
            @Validate(on = "zapisz", field = "oznaczenieDoMetryki", maxlength = 200),
            @Validate(on = "zapisz", field = "stanowisko", maxlength = 150),
            @Validate(on = "zapisz", field = "inicjaly", maxlength = 20),})
    private Pracownik pracownik;

    /**
     * Puts every employee from the DAO into the request as listaPracownikow for the list page.
     */
    public Resolution lista() throws SQLException, DAOException {
        List<Pracownik> listaPracownikow = pracownikDAO.listaPracownikow();

        context.setRequestAttribute("listaPracownikow", listaPracownikow);

        return new ForwardResolution("/jsp/system/listaPracownikow.jsp");
    }

    /**
     * Skips validation so the empty form opens even though nothing has been bound.
     */
    @DontValidate
    public Resolution dodawanie() {
        return new ForwardResolution("/jsp/system/pracownik.jsp");
    }

    /**
     * Reads the id from the raw request parameter, not through binding; a missing or non-numeric
     * pracownik.id makes Integer.valueOf throw NumberFormatException.
     */
    public Resolution edycja() throws NumberFormatException, DAOException {
        this.pracownik = pracownikDAO.znajdzPoId(Integer.valueOf(context.getRequestParameter("pracownik.id")));
        return new ForwardResolution("/jsp/system/pracownik.jsp");
    }

    /**
     * Runs for zapisz after the annotation rules. It adds errors keyed to form fields, so the page
     * can show each message beside its input.
     */
    @ValidationMethod(on = "zapisz")
    public void walidujZapisz(ValidationErrors errors) throws DAOException {
        final Pracownik pracZLoginem;

        if (this.pracownik.getId() == null) {
            // For a new record, any existing owner of the login is a clash. An exception during
            // the lookup is only logged, so the record then passes here and zapisz repeats the
            // check.
            try {
                pracZLoginem = pracownikDAO.znajdzPoLoginie(this.pracownik.getLogin());
                if (pracZLoginem != null) {
                    errors.add("pracownik.login", new LocalizableError("errors.pracownik.loginJuzIstnieje"));
                }
            } catch (Exception e) {
                log.error(e);
            }
        } else {
            // For an existing record the DAO looks for a different id with the same login, so an
            // employee may keep their own login.
            boolean istnieje = pracownikDAO.sprawdzCzyIstniejeInnyPracownikZLoginiem(this.pracownik.getLogin(), this.pracownik.getId());
            if (istnieje) {
                errors.add("pracownik.login", new LocalizableError("errors.pracownik.loginJuzIstnieje"));
            }
        }

        // Allows only ASCII letters, digits and underscore; for example jan_k01 passes while
        // jan.kowalski fails on the dot.
        if (!pracownik.getLogin().matches("[0-9a-zA-Z_]{1,}")) {
            errors.add("pracownik.login", new LocalizableError("errors.pracownik.loginZnaki"));
        }

        if (pracownik.getIdGrupy() == null) {
            errors.add("pracownik.idGrupy", new LocalizableError("errors.pracownik.brakGrupy"));
        }

    }

    /**
     * A new record (null id) gets a second login check, has its password change date set to today
     * and is inserted. A record with an id is updated as submitted. Both paths write a history
     * entry naming the acting user and their group.
     */
    public Resolution zapisz() throws DAOException {
        if (this.pracownik.getId() == null) {
            Pracownik pracownikTemp = pracownikDAO.znajdzPoLoginie(this.pracownik.getLogin());

            // A clash found here becomes a global error and the form is shown again with the
            // entered data.
            if (pracownikTemp != null) {
                ValidationErrors errors = new ValidationErrors();

                errors.addGlobalError(new LocalizableError("pracownikError.loginIstnieje"));

                getContext().setValidationErrors(errors);

                return new ForwardResolution("/jsp/system/pracownik.jsp");
            }

            pracownik.setDataZmianyHasla(DateUtils.dzis());
            this.pracownikDAO.wstaw(pracownik);
            getHistoriaLog().info("Dodanie pracownika : *"
                    + this.pracownik.getImie() + " " + this.pracownik.getNazwisko()
                    + "* przez użytkownika: *" + getContext().getPracownik().getLogin()
                    + "*, należącego do grupy: *" + getContext().getPracownik().getGrupa() + "*");
        } else {
            pracownikDAO.aktualizuj(pracownik);
            getHistoriaLog().info("Aktualizacja pracownika : *"
                    + this.pracownik.getImie() + " " + this.pracownik.getNazwisko()
                    + "* przez użytkownika: *" + getContext().getPracownik().getLogin()
                    + "*, należącego do grupy: *" + getContext().getPracownik().getGrupa() + "*");
        }

        // Redirecting after a save means a browser refresh reloads the list instead of
        // resubmitting the form.
        return new RedirectResolution("/Pracownik.action?lista");
    }

    /**
     * Runs before binding and validation, so the groups are already in the request if Stripes
     * returns to the form after errors.
     */
    @Before(stages = LifecycleStage.BindingAndValidation)
    public void preBind() throws DAOException {
        if (!context.getEventName().equals("lista")) {
            List<Grupa> listaGrup = grupaDAO.listaBezPrywatnych();
            getContext().setRequestAttribute("listaGrup", listaGrup);
        }
    }

    public Pracownik getPracownik() {
        return pracownik;
    }

    public void setPracownik(Pracownik pracownik) {
        this.pracownik = pracownik;
    }
}
