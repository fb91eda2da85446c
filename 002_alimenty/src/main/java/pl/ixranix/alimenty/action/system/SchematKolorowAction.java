/*
 * Lets the logged-in user pick a colour scheme for their own account. preBind loads all schemes
 * for every event. lista copies the session user into pracownik so the form shows the current
 * choice. zapiszKolory takes only the chosen scheme id from the submitted pracownik and stores it
 * on the session user.
 */
package pl.ixranix.alimenty.action.system;

import java.util.List;

import net.sourceforge.stripes.action.Before;
import net.sourceforge.stripes.action.ForwardResolution;
import net.sourceforge.stripes.action.RedirectResolution;
import net.sourceforge.stripes.action.Resolution;
import net.sourceforge.stripes.action.UrlBinding;
import net.sourceforge.stripes.controller.LifecycleStage;
import net.sourceforge.stripes.integration.spring.SpringBean;
import net.sourceforge.stripes.validation.Validate;
import net.sourceforge.stripes.validation.ValidateNestedProperties;

import pl.ixranix.alimenty.dao.PracownikDAO;
import pl.ixranix.alimenty.dao.SchematKolorowDAO;
import pl.ixranix.alimenty.generic.DAOException;
import pl.ixranix.alimenty.generic.GenericAction;
import pl.ixranix.alimenty.model.Pracownik;
import pl.ixranix.alimenty.model.SchematKolorow;

@UrlBinding("/SchematKolorow.action")
public class SchematKolorowAction extends GenericAction {

    @SpringBean
    private SchematKolorowDAO schematKolorowDAO;
    @SpringBean
    private PracownikDAO pracownikDAO;
    /**
     * Only idSchematuKolorow is validated, as required, and only for zapiszKolory.
     */
    @ValidateNestedProperties(
            @Validate(on = "zapiszKolory", field = "idSchematuKolorow", required = true)
    )
    private Pracownik pracownik;
    private List<SchematKolorow> listaSchematowKolorow;

    /**
     * Loaded for every event, so the scheme list is also there if zapiszKolory fails validation
     * and the form is shown again.
     */
    @Before(stages = LifecycleStage.BindingAndValidation)
    public void preBind() throws DAOException {
        listaSchematowKolorow = schematKolorowDAO.listaSchematowKolorow();
    }

    public Resolution lista() {
        pracownik = context.getPracownik();
        return new ForwardResolution("/jsp/system/schematKolorow.jsp");
    }

    /**
     * The session user object itself is changed and then saved, so the new scheme id is in the
     * session at once. Other fields of the submitted pracownik are ignored, so the update always
     * targets the logged-in user.
     */
    public Resolution zapiszKolory() throws DAOException {
        Pracownik pracownikAktualizowany = context.getPracownik();
        pracownikAktualizowany.setIdSchematuKolorow(pracownik.getIdSchematuKolorow());
        pracownikDAO.aktualizuj(pracownikAktualizowany);
        getHistoriaLog().info("Ustawienie Kolorystki strony przez użytkownika: *"
                + getContext().getPracownik().getLogin()
                + "*, należącego do grupy: *" + getContext().getPracownik().getGrupa() + "*");

        // After saving, control goes to the index page's wyczyscSesje event.
        return new RedirectResolution("/Index.action?wyczyscSesje");
    }

    public List<SchematKolorow> getListaSchematowKolorow() {
        return listaSchematowKolorow;
    }

    public void setListaSchematowKolorow(List<SchematKolorow> listaSchematowKolorow) {
        this.listaSchematowKolorow = listaSchematowKolorow;
    }

    public Pracownik getPracownik() {
        return pracownik;
    }

    public void setPracownik(Pracownik pracownik) {
        this.pracownik = pracownik;
    }
}
