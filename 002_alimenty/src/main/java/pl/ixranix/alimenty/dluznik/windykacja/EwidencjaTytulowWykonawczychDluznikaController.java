/*
 * Backs a search form for the register of enforcement titles and prints the matching titles. On
 * creation the bean gets an empty TytulWykonawczy to hold the search criteria and loads the
 * ORGANY_EGZEKUCYJNE dictionary for the organ choice. drukuj runs the list query, sorts the result
 * again if needed, and stops with an info message when nothing matches. Otherwise it puts the
 * list, the total amount and the organ's text into the session and opens the print JSP in a new
 * browser window.
 */
package pl.ixranix.alimenty.dluznik.windykacja;

import java.io.Serializable;
import java.util.Comparator;
import java.util.List;

import javax.annotation.PostConstruct;
import javax.inject.Inject;
import javax.inject.Named;

import lombok.Getter;
import lombok.Setter;

import org.omnifaces.cdi.ViewScoped;
import org.omnifaces.util.Faces;
import org.omnifaces.util.Messages;
import org.primefaces.PrimeFaces;

import pl.ixranix.alimenty.dao.SlowoDAO;
import pl.ixranix.alimenty.dao.TytulWykonawczyDAO;
import pl.ixranix.alimenty.model.Slowo;
import pl.ixranix.alimenty.model.tytulWykonawczy.TytulWykonawczy;
import pl.ixranix.common.StringAsNumberComparator;

@Named
@ViewScoped
public class EwidencjaTytulowWykonawczychDluznikaController implements Serializable {

    private static final long serialVersionUID = 1L;

    @Inject
    private SlowoDAO slowoDAO;

    @Inject
    private TytulWykonawczyDAO tytulWykonawczyDAO;

    @Getter
    @Setter
    private TytulWykonawczy tytulWykonawczy;

    @Getter
    @Setter
    private String nazwiskoDluznika;

    @Getter
    @Setter
    private String imieDluznika;

    @Getter
    @Setter
    private Integer sortowanie;

    @Getter
    private List<Slowo> organyEgzekucyjne;

    @PostConstruct
    public void init() {
        // Criteria object bound to the form; its fields are filled by the view before drukuj is
        // called.
        this.tytulWykonawczy = new TytulWykonawczy();
        this.organyEgzekucyjne = slowoDAO.znajdzSlowaDlaSlownika("ORGANY_EGZEKUCYJNE");
    }

    public void drukuj() {
        List<TytulWykonawczy> tytulyWykonawcze = tytulWykonawczyDAO.listaTytulowEwidencja(tytulWykonawczy,
                sortowanie, nazwiskoDluznika, imieDluznika);
        // Comparing from the constant side means a null sortowanie simply skips this step. Option
        // 2 sorts the rows in memory by title number with StringAsNumberComparator, after whatever
        // order the DAO applied. List.sort works in place, so the returned list must be
        // modifiable.
        if (Integer.valueOf(2).equals(sortowanie)) {
            tytulyWykonawcze.sort(Comparator.comparing(TytulWykonawczy::getNrTytulu, new StringAsNumberComparator()));
        }
        if (tytulyWykonawcze.isEmpty()) {
            Messages.addGlobalInfo("Nie znaleziono tytułów wykonawczych wg kryterium");
        } else {
            // The total comes from its own query with the same criteria; sortowanie is not passed
            // because it cannot change a sum.
            Double kwotaTytulow = tytulWykonawczyDAO.kwotaTytulowEwidencja(tytulWykonawczy, nazwiskoDluznika, imieDluznika);
            Slowo organEgzekucyjny = slowoDAO.znajdzSlowoPoKodzieDlaSlownika("ORGANY_EGZEKUCYJNE", tytulWykonawczy.getKodOrganuEgzekucyjnego());
            // The JSP opened below is served by a separate request, so the data travels through
            // the session rather than through this view-scoped bean.
            Faces.setSessionAttribute("listaTytulow", tytulyWykonawcze);
            Faces.setSessionAttribute("kwotaTytulow", kwotaTytulow);
            Faces.setSessionAttribute("organEgzekucyjny", organEgzekucyjny.getTekst());
            PrimeFaces.current().executeScript("window.open('" + Faces.getRequestContextPath() + "/jsp/tytulWykonawczy/ewidencjaWydruk.jsp" + "')");
        }
    }
}
