/*
 * Shows all Autonumer records on one page and saves edits to them in one request under
 * /ListaGeneratorow.action. lista loads every record into listaGeneratorow for the JSP. zapisz
 * receives the edited list bound from the request, updates each entry through AutonumerDAO and
 * writes one history-log line per entry. It then redirects back to lista.
 */
package pl.ixranix.alimenty.action.system;

import java.sql.SQLException;
import java.util.List;

import net.sourceforge.stripes.action.DefaultHandler;
import net.sourceforge.stripes.action.DontValidate;
import net.sourceforge.stripes.action.ForwardResolution;
import net.sourceforge.stripes.action.RedirectResolution;
import net.sourceforge.stripes.action.Resolution;
import net.sourceforge.stripes.action.UrlBinding;
import net.sourceforge.stripes.integration.spring.SpringBean;
import net.sourceforge.stripes.validation.Validate;
import net.sourceforge.stripes.validation.ValidateNestedProperties;

import pl.ixranix.alimenty.dao.AutonumerDAO;
import pl.ixranix.alimenty.generic.DAOException;
import pl.ixranix.alimenty.generic.GenericAction;
import pl.ixranix.alimenty.model.Autonumer;

@UrlBinding("/ListaGeneratorow.action")
public class ListaGeneratorowAction extends GenericAction {

    /**
     * These rules have no on attribute, so they apply to every validated event. Field names are
     * case-sensitive, so format and FORMAT are separate properties. The mask lets "120" pass for
     * wartosc but rejects "12a" or "".
     */
    @ValidateNestedProperties(value = {
        @Validate(field = "format", maxlength = 500),
        @Validate(field = "wartosc", mask = "\\d+"),
        @Validate(field = "FORMAT", maxlength = 500)
    })
    List<Autonumer> listaGeneratorow;

    @SpringBean
    private AutonumerDAO autonumerDAO;

    /**
     * A request with no event name runs this handler, and DontValidate skips the rules above for
     * it.
     */
    @DefaultHandler
    @DontValidate
    public Resolution lista() throws DAOException {
        listaGeneratorow = autonumerDAO.znajdzWszystkie();
        return new ForwardResolution("/jsp/system/listaGeneratorow.jsp");
    }

    public Resolution zapisz() throws SQLException {
        // The list is null when no entries were submitted; then nothing is updated and the user is
        // simply redirected.
        if (listaGeneratorow != null) {
            for (Autonumer autonumer : listaGeneratorow) {
                autonumerDAO.aktualizuj(autonumer);
                getHistoriaLog().info("Aktualizacja autonumeru : *" + autonumer.getNazwa() + "* przez użytkownika: "
                        + "*" + this.getContext().getPracownik().getLogin() + "*, należącego do grupy: "
                        + "*" + this.getContext().getPracownik().getGrupa() + "*");
            }
        }
        return new RedirectResolution("/ListaGeneratorow.action?lista");
    }

    public List<Autonumer> getListaGeneratorow() {
        return listaGeneratorow;
    }

    public void setListaGeneratorow(List<Autonumer> listaGeneratorow) {
        this.listaGeneratorow = listaGeneratorow;
    }
}
