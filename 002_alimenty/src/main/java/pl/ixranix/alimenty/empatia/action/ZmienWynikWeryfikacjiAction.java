/*
 * Toggles one or both verification flags of a person and then redirects to the options page of the
 * debtor or creditor action. The person is loaded through OsobaDAO by idDluznika when it is set,
 * otherwise by idWierzyciela. Each requested flag is written back as the inverse of its current
 * stored value.
 */
package pl.ixranix.alimenty.empatia.action;

import javax.inject.Inject;

import net.sourceforge.stripes.action.ActionBean;
import net.sourceforge.stripes.action.RedirectResolution;
import net.sourceforge.stripes.action.Resolution;

import pl.ixranix.alimenty.action.osoba.DluznikAction;
import pl.ixranix.alimenty.action.osoba.WierzycielAction;
import pl.ixranix.alimenty.dao.OsobaDAO;
import pl.ixranix.alimenty.generic.GenericAction;
import pl.ixranix.alimenty.model.Osoba;

public class ZmienWynikWeryfikacjiAction extends GenericAction {

    private Integer idDluznika;
    private Integer idWierzyciela;
    private boolean pesel;
    private boolean eksmoon;

    @Inject private OsobaDAO osobaDAO;

    public Resolution zmien() {
        // idDluznika wins when both ids are sent; the same test later picks the redirect target,
        // so the person changed and the page shown stay consistent.
        Osoba osoba = this.idDluznika != null ? this.osobaDAO.znajdzPoId(this.idDluznika) : this.osobaDAO.znajdzPoId(this.idWierzyciela);
        if (this.pesel) {
            // The new value is derived from the stored one rather than sent by the client, so
            // repeating a request flips the flag back: false becomes true after one call and false
            // again after two.
            this.osobaDAO.ustawZweryfikowanoPesel(!osoba.isZweryfikowanoPesel(), osoba.getId());
        }
        if (this.eksmoon) {
            this.osobaDAO.ustawZweryfikowanoEksmoon(!osoba.isZweryfikowanoEksmoon(), osoba.getId());
        }
        Class<? extends ActionBean> akcja = this.idDluznika != null ? DluznikAction.class : WierzycielAction.class;
        return new RedirectResolution(akcja,"opcje").addParameter("osoba.id", osoba.getId());
    }

    public Integer getIdDluznika() {
        return idDluznika;
    }

    public void setIdDluznika(Integer idDluznika) {
        this.idDluznika = idDluznika;
    }

    public Integer getIdWierzyciela() {
        return idWierzyciela;
    }

    public void setIdWierzyciela(Integer idWierzyciela) {
        this.idWierzyciela = idWierzyciela;
    }

    public boolean isPesel() {
        return pesel;
    }

    public void setPesel(boolean pesel) {
        this.pesel = pesel;
    }

    public boolean isEksmoon() {
        return eksmoon;
    }

    public void setEksmoon(boolean eksmoon) {
        this.eksmoon = eksmoon;
    }
}
