/*
 * Builds the options page for one debtor: opcje loads the person by the osoba.id request
 * parameter, that person's active creditors with one extra value each, and the debtor's
 * representatives valid today, then forwards to the JSP. The person is also left in the session,
 * along with this event's path, so later requests can read them.
 */
package pl.ixranix.alimenty.action.osoba;

import java.time.LocalDate;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import net.sourceforge.stripes.action.DontValidate;
import net.sourceforge.stripes.action.ForwardResolution;
import net.sourceforge.stripes.action.Resolution;
import net.sourceforge.stripes.action.UrlBinding;

import pl.ixranix.alimenty.dao.OsobaDAO;
import pl.ixranix.alimenty.dao.ZaswiadczenieBezskutecznoscDAO;
import pl.ixranix.alimenty.generic.DAOException;
import pl.ixranix.alimenty.generic.GenericAction;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.wierzyciel.service.PelnomocnikService;

@UrlBinding("/Dluznik.action")
public class DluznikAction extends GenericAction {

    @Inject
    private OsobaDAO osobaDAO;

    @Inject
    private ZaswiadczenieBezskutecznoscDAO zaswiadczenieBezskutecznoscDAO;

    @Inject
    private PelnomocnikService pelnomocnikService;

    private Osoba osoba;

    @DontValidate
    public Resolution opcje() throws DAOException {
        String idWierzyciela = context.getRequestParameter("idWierzyciela");
        // idWierzyciela is optional and is passed on to the view only when the request carries it.
        if (idWierzyciela != null) {
            context.setRequestAttribute("idWierzyciela", idWierzyciela);
        }

        Integer idOsoby = Integer.valueOf(context.getRequestParameter("osoba.id"));
        osoba = osobaDAO.znajdzPoId(idOsoby);
        List<Osoba> wierzycieleDluznika = osobaDAO.listaWierzycieliDluznikaTylkoAktywni(idOsoby);
        // Each active creditor gets, in its spare field, the latest record for that creditor and
        // this debtor as of the current moment.
        for(Osoba wierzyciel: wierzycieleDluznika) {
            wierzyciel.setDodatkowePole(zaswiadczenieBezskutecznoscDAO
                    .pobierzOstatnieKmpKomornikaDlaWierzycielaIDluznika(wierzyciel.getId(), idOsoby, new Date()));
        }
        context.setRequestAttribute("pelnomocnicy", pelnomocnikService.znajdzPelnomocnikowDluznikaNaDzien(osoba.getId(), LocalDate.now()));
        context.setRequestAttribute("wierzycieleDluznika", wierzycieleDluznika);
        context.setSessionAttribute("osobaOpcjeUrl", "/Dluznik.action?opcje");
        context.setRequestAttribute("osoba", osoba);
        context.setSessionAttribute("ostatniDluznik", osoba);

        return new ForwardResolution("/jsp/dluznik/dluznikOpcje.jsp");
    }

    public Osoba getOsoba() {
        return osoba;
    }

    public void setOsoba(Osoba osoba) {
        this.osoba = osoba;
    }
}
