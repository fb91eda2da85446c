/*
 * Serves the title register screens as a Stripes action: the default event shows a menu,
 * wydrukKrok1 shows the print form, and wydruk builds the report. Before binding, preBind puts the
 * ORGANY_EGZEKUCYJNE dictionary into the request for every event whose name starts with "wydruk".
 * That way both the form and its redisplay after failed validation can list the choices. wydruk
 * resolves the chosen code to its text, fetches the filtered title list and its total amount from
 * TytulWykonawczyDAO, and may re-sort the list. It then hands the list, the count and the total to
 * the JSP as request attributes.
 */
package pl.ixranix.alimenty.action.windykacja;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.inject.Inject;

import net.sourceforge.stripes.action.Before;
import net.sourceforge.stripes.action.DefaultHandler;
import net.sourceforge.stripes.action.ForwardResolution;
import net.sourceforge.stripes.action.Resolution;
import net.sourceforge.stripes.action.UrlBinding;
import net.sourceforge.stripes.controller.LifecycleStage;
import net.sourceforge.stripes.validation.Validate;
import net.sourceforge.stripes.validation.ValidateNestedProperties;

import pl.ixranix.alimenty.dao.SlowoDAO;
import pl.ixranix.alimenty.dao.TytulWykonawczyDAO;
import pl.ixranix.alimenty.generic.DAOException;
import pl.ixranix.alimenty.generic.GenericAction;
import pl.ixranix.alimenty.model.Slowo;
import pl.ixranix.alimenty.model.tytulWykonawczy.TytulWykonawczy;
import pl.ixranix.common.StringAsNumberComparator;

@UrlBinding("/EwidencjaTytulow.action")
public class EwidencjaTytulowAction extends GenericAction {

    @Inject
    private SlowoDAO slowoDAO;
    
    @Inject
    private TytulWykonawczyDAO tytulWykonawczyDAO;

    /**
     * The code is required only for the wydruk event, so wydrukKrok1 and the default event bind
     * without it.
     */
    @ValidateNestedProperties(value = {
        @Validate(field = "kodOrganuEgzekucyjnego", required = true, on = "wydruk")})
    private TytulWykonawczy tytulWykonawczy;
    
    private String nazwiskoDluznika;
    private String imieDluznika;
    
    /**
     * The sort mode is passed to the DAO, and the value 2 also triggers an in-memory re-sort in
     * wydruk.
     */
    private Integer sortowanie;

    @Before(stages = LifecycleStage.BindingAndValidation)
    public void preBind() throws DAOException {
        String eventName = context.getEventName();
        // String.matches needs the whole event name to match, so "wydruk.*" covers wydruk and
        // wydrukKrok1 but not menuWindykacji.
        if (eventName.matches("wydruk.*")) {
            context.setRequestAttribute("organyEgzekucyjne",
                    slowoDAO.znajdzSlowaDlaSlownika("ORGANY_EGZEKUCYJNE"));
        }
    }

    @DefaultHandler
    public Resolution menuWindykacji() {
        return new ForwardResolution("/jsp/tytulWykonawczy/menuWindykacja.jsp");
    }

    public Resolution wydrukKrok1() throws DAOException {
        return new ForwardResolution(
                "/jsp/tytulWykonawczy/ewidencjaWydrukKrok1.jsp");
    }

    public Resolution wydruk() throws DAOException {
        Slowo organEgzek = slowoDAO.znajdzSlowoPoKodzieDlaSlownika("ORGANY_EGZEKUCYJNE", tytulWykonawczy.getKodOrganuEgzekucyjnego());
        // An unknown code does not stop the report; the attribute is set to "???" instead of the
        // dictionary text.
        if (organEgzek != null) {
            context.setRequestAttribute("organEgzekucyjny", organEgzek.getTekst());
        } else {
            context.setRequestAttribute("organEgzekucyjny", "???");
        }
        List<TytulWykonawczy> listaTytulow = tytulWykonawczyDAO.listaTytulowEwidencja(tytulWykonawczy, sortowanie, nazwiskoDluznika, imieDluznika);
        // For mode 2 the DAO order is replaced by sorting on getNrTytulu through
        // StringAsNumberComparator. Collections.sort is stable, so titles that compare equal keep
        // their DAO order.
        if (sortowanie.equals(2)) {
            final StringAsNumberComparator sc = new StringAsNumberComparator();
            Collections.sort(listaTytulow, new Comparator<TytulWykonawczy>() {
                @Override
                public int compare(TytulWykonawczy tw1, TytulWykonawczy tw2) {
                    return sc.compare(tw1.getNrTytulu(), tw2.getNrTytulu());
                }
            });
        }
        context.setRequestAttribute("listaTytulow", listaTytulow);
        context.setRequestAttribute("liczbaTytulow", listaTytulow.size());
        // The total comes from a separate DAO query with the same filters but without sortowanie,
        // so it does not depend on the list order.
        context.setRequestAttribute("kwotaTytulow", tytulWykonawczyDAO.kwotaTytulowEwidencja(tytulWykonawczy, 
                nazwiskoDluznika, imieDluznika));
        return new ForwardResolution("/jsp/tytulWykonawczy/ewidencja.jsp");
    }

    public TytulWykonawczy getTytulWykonawczy() {
        return tytulWykonawczy;
    }

    public void setTytulWykonawczy(TytulWykonawczy tytulWykonawczy) {
        this.tytulWykonawczy = tytulWykonawczy;
    }

    public Integer getSortowanie() {
        return sortowanie;
    } 
    
    public void setSortowanie(Integer sortowanie) {
        this.sortowanie = sortowanie;
    }

    public String getNazwiskoDluznika() {
        return nazwiskoDluznika;
    }

    public void setNazwiskoDluznika(String nazwiskoDluznika) {
        this.nazwiskoDluznika = nazwiskoDluznika;
    }

    public String getImieDluznika() {
        return imieDluznika;
    }

    public void setImieDluznika(String imieDluznika) {
        this.imieDluznika = imieDluznika;
    }    

}
