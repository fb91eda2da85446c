/*
 * A Stripes action that lists the pelnomocnik persons linked to one debtor (idDluznika) and
 * deletes such a person. lista reads the debtor's PelnomocnikDluznika rows, takes the person from
 * each and forwards to the list page. usunPelnomocnika deletes the person and then redirects back
 * to lista for the same debtor.
 */
package pl.ixranix.alimenty.action.pelnomocnik;

import java.util.List;

import net.sourceforge.stripes.action.ForwardResolution;
import net.sourceforge.stripes.action.RedirectResolution;
import net.sourceforge.stripes.action.Resolution;
import net.sourceforge.stripes.action.SimpleMessage;
import net.sourceforge.stripes.integration.spring.SpringBean;

import pl.ixranix.alimenty.dao.OsobaDAO;
import pl.ixranix.alimenty.dao.PelnomocnikDluznikaDAO;
import pl.ixranix.alimenty.generic.DAOException;
import pl.ixranix.alimenty.generic.GenericAction;
import pl.ixranix.alimenty.mapper.AdresMapper;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.PelnomocnikDluznika;

public class ListaPelnomocnikowAction extends GenericAction {

    @SpringBean
    private OsobaDAO osobaDAO;
    @SpringBean
    private AdresMapper adresDAO;
    @SpringBean
    private PelnomocnikDluznikaDAO pelnomocnikDluznikaDAO;
    private Integer idDluznika;
    private Integer idPelnomocnika;
    private List<Osoba> pelnomocnicy;

    public Resolution lista() throws DAOException {
        // A person linked through several date ranges comes back once per row. distinct() removes
        // repeats by Osoba.equals, so duplicates merge only if equals treats those instances as
        // equal.
        pelnomocnicy = pelnomocnikDluznikaDAO.znajdzPelnomocnikaDlaDluznika(idDluznika).stream().map(PelnomocnikDluznika::getPelnomocnik).distinct().collect(java.util.stream.Collectors.toList());
        return new ForwardResolution("/jsp/pelnomocnik/lista.jsp");
    }

    public Resolution usunPelnomocnika() throws DAOException {
        // Addresses keyed by the person id are removed before the person row they belong to.
        adresDAO.kasujAdresyOsoby(idPelnomocnika);
        osobaDAO.kasuj(idPelnomocnika);
        context.getMessages().add(new SimpleMessage("Pełnomocnik został usunięty z bazy danych"));
        // Redirecting rather than forwarding keeps a refresh from repeating the delete. The
        // message still reaches the page after the redirect, and idDluznika is passed on so lista
        // reloads the same debtor.
        return new RedirectResolution(ListaPelnomocnikowAction.class, "lista").addParameter("idDluznika", idDluznika);
    }

    public Integer getIdDluznika() {
        return idDluznika;
    }

    public void setIdDluznika(Integer idDluznika) {
        this.idDluznika = idDluznika;
    }

    public List<Osoba> getPelnomocnicy() {
        return pelnomocnicy;
    }

    public void setPelnomocnicy(List<Osoba> pelnomocnicy) {
        this.pelnomocnicy = pelnomocnicy;
    }

    public Integer getIdPelnomocnika() {
        return idPelnomocnika;
    }

    public void setIdPelnomocnika(Integer idPelnomocnika) {
        this.idPelnomocnika = idPelnomocnika;
    }

}
