/*
 * Saves the free-text notes of one debtor and redirects to that debtor's options page in
 * DluznikAction.
 */
package pl.ixranix.alimenty.action.osoba;

import javax.inject.Inject;

import net.sourceforge.stripes.action.RedirectResolution;
import net.sourceforge.stripes.action.Resolution;
import net.sourceforge.stripes.validation.Validate;

import pl.ixranix.alimenty.dao.OsobaDAO;
import pl.ixranix.alimenty.generic.DAOException;
import pl.ixranix.alimenty.generic.GenericAction;

public class NotatkiDoDluznikaAction extends GenericAction {

    @Inject
    private OsobaDAO osobaDAO;

    /**
     * idDluznika is required and notatki is capped at 600 characters, so Stripes validation stops
     * zapisz from running on such input.
     */
    @Validate(required = true)
    public Integer idDluznika;
    
    @Validate(maxlength = 600)
    public String notatki;

    public Resolution zapisz() throws DAOException {
        osobaDAO.uzupelnijNotatkiDluznika(notatki, idDluznika);
        return new RedirectResolution(DluznikAction.class, "opcje").addParameter("osoba.id", idDluznika);
    }

}
