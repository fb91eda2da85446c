/*
 * Stripes action for user groups: listing, the add and edit form, saving and deleting. Before
 * every event, preBind puts the group list and the allowed ranges for password lifetime and
 * password history into request attributes for the JSPs. For the zapisz event, the grupa field is
 * bound from the form and checked by the annotation rules, then by validujZapisz for a unique
 * name, and then zapisz inserts or updates it. Deletion reads the id straight from the request and
 * refuses a group that still has employees. Each add, update and delete is written to the history
 * log with the acting user's login and group.
 */
package pl.ixranix.alimenty.action.system;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import net.sourceforge.stripes.action.Before;
import net.sourceforge.stripes.action.DontValidate;
import net.sourceforge.stripes.action.ForwardResolution;
import net.sourceforge.stripes.action.RedirectResolution;
import net.sourceforge.stripes.action.Resolution;
import net.sourceforge.stripes.action.SimpleMessage;
import net.sourceforge.stripes.action.UrlBinding;
import net.sourceforge.stripes.controller.LifecycleStage;
import net.sourceforge.stripes.integration.spring.SpringBean;
import net.sourceforge.stripes.validation.LocalizableError;
import net.sourceforge.stripes.validation.Validate;
import net.sourceforge.stripes.validation.ValidateNestedProperties;
import net.sourceforge.stripes.validation.ValidationErrors;
import net.sourceforge.stripes.validation.ValidationMethod;

import pl.ixranix.alimenty.dao.GrupaDAO;
import pl.ixranix.alimenty.dao.ParametryObliczDAO;
import pl.ixranix.alimenty.generic.DAOException;
import pl.ixranix.alimenty.generic.GenericAction;
import pl.ixranix.alimenty.model.Grupa;
import pl.ixranix.alimenty.model.ParametryObliczDTO;
import pl.ixranix.alimenty.model.enums.ParametryObliczeniowe;
import pl.ixranix.alimenty.utils.NumberUtils;

@UrlBinding("/Grupa.action")
public class GrupaAction extends GenericAction {

    @SpringBean
    private GrupaDAO grupaDAO;
    @SpringBean
    private ParametryObliczDAO parametryObliczDAO;
    /**
     * Bound from parameters such as grupa.nazwa. The rules apply only to zapisz, so nazwa needs at
     * least 2 characters and czasWaznosciHasla must be at least 1.
     */
    @ValidateNestedProperties({
        @Validate(on = "zapisz", field = "nazwa", required = true, minlength = 2),
        @Validate(on = "zapisz", field = "czasWaznosciHasla", required = true, minvalue = 1)})
    private Grupa grupa;
    private List<String> role = new ArrayList<String>();

    public Resolution lista() throws SQLException {
        return new ForwardResolution("/jsp/system/listaGrup.jsp");
    }

    @DontValidate
    public Resolution dodaj() {
        // Starts a blank group with the user role already selected. @DontValidate lets this empty
        // form open without required-field errors.
        grupa = new Grupa();
        grupa.getRole().add("user");
        return new ForwardResolution("/jsp/system/grupa.jsp");
    }

    @DontValidate
    public Resolution usun() throws DAOException {
        // Integer.valueOf throws NumberFormatException when the grupa.id parameter is absent or
        // not a number.
        Integer idGrupy = Integer.valueOf(context.getRequestParameter("grupa.id"));
        Grupa grupa = grupaDAO.znajdz(idGrupy);
        // A group that has any employees is kept, and the user gets a message instead. Both
        // branches redirect back to the list.
        if (grupa.getPracownicy().isEmpty()) {
            grupaDAO.usun(idGrupy);
            getHistoriaLog().info("Usunięcię grupy : *" + grupa.getNazwa() + "* przez użytkownika: *" + getContext().getPracownik().getLogin()
                    + "*, należącego do grupy: *" + getContext().getPracownik().getGrupa() + "*");
        } else {
            getContext().getMessages().add(new SimpleMessage("Grupa zawiera użytkowników i nie może być usunięta.", new Object[]{}));
        }
        return new RedirectResolution("/Grupa.action?lista");
    }

    public Resolution edycja() throws DAOException {
        grupa = grupaDAO.znajdz(Integer.valueOf(context.getRequestParameter("grupa.id")));
        List<Grupa> listaGrup = grupaDAO.listaBezPrywatnych();
        getContext().setRequestAttribute("listaGrup", listaGrup);
        return new ForwardResolution("/jsp/system/grupa.jsp");
    }

    @ValidationMethod(on = "zapisz")
    public void validujZapisz(ValidationErrors errors) throws DAOException {
        // The name must be unique. When updating, the group being edited itself is not counted.
        if (grupaDAO.czyNazwaZajeta(grupa.getNazwa(), grupa.getId())) {
            errors.add("grupa.nazwa", new LocalizableError("grupa.juzIstnieje"));
        }
    }

    public Resolution zapisz() throws DAOException {
        // A null id marks a new group, which is inserted. Any other id updates the existing row.
        if (grupa.getId() == null) {
            grupaDAO.dodaj(grupa);
            getHistoriaLog().info("Dodanie grupy : *" + grupa.getNazwa() + "* przez użytkownika: *" + getContext().getPracownik().getLogin()
                    + "*, należącego do grupy: *" + getContext().getPracownik().getGrupa() + "*");
        } else {
            grupaDAO.aktualizuj(grupa);
            getHistoriaLog().info("Aktualizacja grupy : *" + grupa.getNazwa() + "* przez użytkownika: *" + getContext().getPracownik().getLogin()
                    + "*, należącego do grupy: *" + getContext().getPracownik().getGrupa() + "*");
        }
        return new RedirectResolution("/Grupa.action?lista");
    }

    /**
     * Runs before binding and validation of every event, so these attributes are also present when
     * validation fails and Stripes returns to the form.
     */
    @Before(stages = LifecycleStage.BindingAndValidation)
    public void preBind() throws DAOException {
        getContext().setRequestAttribute("listaGrup", grupaDAO.listaBezPrywatnych());
        try {
            // get(0) throws when no row of this type exists. That, and any DAO error, falls to the
            // catch below, which uses 10 and 30 instead.
            ParametryObliczDTO czasTrwaniaHasla = parametryObliczDAO.znajdzPoTypie(ParametryObliczeniowe.CZAS_TRWANIA_HASLA).get(0);
            getContext().setRequestAttribute("minCzasTrwaniaHasla", NumberUtils.round(czasTrwaniaHasla.getWartosc()));
            getContext().setRequestAttribute("maxCzasTrwaniaHasla", NumberUtils.round(czasTrwaniaHasla.getWartosc2()));
        } catch (Exception ex) {
            getContext().setRequestAttribute("minCzasTrwaniaHasla", 10);
            getContext().setRequestAttribute("maxCzasTrwaniaHasla", 30);
        }
        try {
            // Same lookup for the password history length, with 0 and 10 as the fallback range.
            ParametryObliczDTO czasTrwaniaHasla = parametryObliczDAO.znajdzPoTypie(ParametryObliczeniowe.DLUGOSC_HISTORII_HASEL).get(0);
            getContext().setRequestAttribute("minDlHistoriiHasla", NumberUtils.round(czasTrwaniaHasla.getWartosc()));
            getContext().setRequestAttribute("maxDlHistoriiHasla", NumberUtils.round(czasTrwaniaHasla.getWartosc2()));
        } catch (Exception ex) {
            getContext().setRequestAttribute("minDlHistoriiHasla", 0);
            getContext().setRequestAttribute("maxDlHistoriiHasla", 10);
        }
    }

    public Grupa getGrupa() {
        return grupa;
    }

    public void setGrupa(Grupa grupa) {
        this.grupa = grupa;
    }

    public List<String> getRole() {
        return role;
    }

    public void setRole(List<String> role) {
        this.role = role;
    }
}
