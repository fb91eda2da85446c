/*
 * Redirects to the JSF metryka page for the newest case (Sprawa) linked to either an application
 * or a decision. Each of the two Stripes events reads one id field, asks SprawaDAO for the latest
 * case and passes that case's id on, with czyDluznik always set to false.
 */
package pl.ixranix.alimenty.action.metryka;

import javax.inject.Inject;

import net.sourceforge.stripes.action.RedirectResolution;
import net.sourceforge.stripes.action.Resolution;
import net.sourceforge.stripes.action.UrlBinding;

import pl.ixranix.alimenty.dao.SprawaDAO;
import pl.ixranix.alimenty.generic.DAOException;
import pl.ixranix.alimenty.generic.GenericAction;
import pl.ixranix.alimenty.model.Sprawa;

@UrlBinding("/NawigacjaMetryki.action")
public class NawigacjaMetrykiAction extends GenericAction {

    @Inject
    private SprawaDAO sprawaDAO;

    /**
     * Bound from the request and read only by przejdzDoMetrykiWnioskuWierzyciela; idDecyzji plays
     * the same part for the decision handler.
     */
    public Integer idWniosku;

    public Integer idDecyzji;

    public Resolution przejdzDoMetrykiWnioskuWierzyciela() throws DAOException {
        Sprawa sprawa = sprawaDAO.pobierzNajnowszaSpraweDlaWniosku(idWniosku);
        return new RedirectResolution("/jsf/metryka/metryka.xhtml").addParameter("sprawa", sprawa.getId()).addParameter("czyDluznik", false);
    }
    
    public Resolution przejdzDoMetrykiDecyzjiWierzyciela() throws DAOException {
        Sprawa sprawa = sprawaDAO.pobierzNajnowszaSpraweDlaDecyzji(idDecyzji);
        return new RedirectResolution("/jsf/metryka/metryka.xhtml").addParameter("sprawa", sprawa.getId()).addParameter("czyDluznik", false);
    }
}
