/*
 * Saves the notes of one creditor through the same DAO method used for debtor notes, keyed by
 * idWierzyciela, then redirects to WierzycielAction's options page for that person.
 */
package pl.ixranix.alimenty.action.osoba;

import javax.inject.Inject;

import net.sourceforge.stripes.action.RedirectResolution;
import net.sourceforge.stripes.action.Resolution;
import net.sourceforge.stripes.validation.Validate;

import pl.ixranix.alimenty.dao.OsobaDAO;
import pl.ixranix.alimenty.generic.DAOException;
import pl.ixranix.alimenty.generic.GenericAction;

public class NotatkiDoWierzycielaAction extends GenericAction {

    @Inject
    private OsobaDAO osobaDAO;

    /**
     * With idWierzyciela required and notatki limited to 600 characters, Stripes validation stops
     * zapisz before any write.
     */
    @Validate(required = true)
    public Integer idWierzyciela;
    
    @Validate(maxlength = 600)
    public String notatki;

    public Resolution zapisz() throws DAOException {
        osobaDAO.uzupelnijNotatkiDluznika(notatki, idWierzyciela);
        return new RedirectResolution(WierzycielAction.class, "opcje").addParameter("osoba.id", idWierzyciela);
    }

}
