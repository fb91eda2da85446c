/*
 * Stripes action that gathers everything the income printout page needs for one application and
 * forwards to that JSP. The JSP reads the results through the getters. A single handler,
 * drukujDochody, reloads the application by its bound id and then fills every other field from it:
 * the creditor, two address lines, income computed as of the application date, active income
 * certificates, user data and the certificate year. The population strategy is set to bean-first,
 * so form tags take values from this bean before request parameters.
 */
package pl.ixranix.alimenty.action.wniosek;

import com.google.common.base.Strings;

import java.util.List;

import javax.inject.Inject;

import net.sourceforge.stripes.action.ForwardResolution;
import net.sourceforge.stripes.action.Resolution;
import net.sourceforge.stripes.action.UrlBinding;
import net.sourceforge.stripes.tag.BeanFirstPopulationStrategy;

import pl.ixranix.alimenty.dao.DaneUzytkownikaDAO;
import pl.ixranix.alimenty.dao.OsobaDAO;
import pl.ixranix.alimenty.dao.WniosekDAO;
import pl.ixranix.alimenty.dao.ZaswiadczenieDochodoweDAO;
import pl.ixranix.alimenty.generic.DAOException;
import pl.ixranix.alimenty.generic.GenericAction;
import pl.ixranix.alimenty.model.DaneUzytkownika;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.Wniosek;
import pl.ixranix.alimenty.model.ZaswiadczenieDochodowe;
import pl.ixranix.alimenty.service.Dochody;
import pl.ixranix.alimenty.service.KalkulatorDochodowy;
import pl.ixranix.alimenty.utils.CustomPopulationStrategy;
import pl.ixranix.alimenty.utils.DateUtils;

@UrlBinding("/WydrukDochody.action")
@CustomPopulationStrategy(value = BeanFirstPopulationStrategy.class)
public class WydrukDochodyAction extends GenericAction {

	@Inject
    private WniosekDAO wniosekDAO;
	@Inject
    private ZaswiadczenieDochodoweDAO zaswiadczenieDAO;
    @Inject
    private OsobaDAO osobaDAO;
    @Inject
    private DaneUzytkownikaDAO daneOpsDAO;
    @Inject
    private KalkulatorDochodowy kalkulatorDochodowy;

    //przekazywane obiekty
    private Wniosek wniosek;
    /**
     * Never null after drukujDochody runs, because a missing year becomes an empty string.
     */
    private String rokZaswiadczenia;
    private List<ZaswiadczenieDochodowe> listaZaswiadczen;
    private Osoba wierzyciel;
    private String wierzycielAdres1;
    private String wierzycielAdres2;
    private Dochody dochod;
    private DaneUzytkownika daneOps;

    /**
     * Requires wniosek to be bound with at least its id, or the first line throws a
     * NullPointerException. The bound object is replaced by the stored one first, because its
     * creditor id, date and id drive every later lookup. Any values bound into the other fields
     * are overwritten before the forward.
     */
    public Resolution drukujDochody() throws DAOException {

        wniosek = wniosekDAO.znajdzPoId(wniosek.getId());
        wierzyciel = osobaDAO.znajdzPoId(wniosek.getIdWierzyciela());

        // Assumes the creditor exists and has a permanent address whose array holds at least two
        // lines. A shorter array throws ArrayIndexOutOfBoundsException.
        String[] wierzycielAdres = wierzyciel.getAdresPobytuStalego().getAdres();
        wierzycielAdres1 = wierzycielAdres[0];
        wierzycielAdres2 = wierzycielAdres[1];

        // The application's Date is converted to LocalDate so income is calculated as of the
        // filing day rather than today.
        dochod = kalkulatorDochodowy.wyliczNaDzien(wniosek.getId(), DateUtils.toLocalDate(wniosek.getDataWniosku()));

        listaZaswiadczen = zaswiadczenieDAO.listaAktywnychZaswiadczen(wniosek.getId());
        daneOps = daneOpsDAO.pobierzDaneUzytkownika();

        // Turns null into "" so the page always receives a string.
        rokZaswiadczenia = Strings.nullToEmpty(wniosek.getDochodRokZaswiadczenia());

        return new ForwardResolution("/jsp/wniosek/wydrukDochodow.jsp");
    }

    /**
     * The setter is what Stripes uses to bind wniosek.id from the request. The other setters exist
     * for binding symmetry, but drukujDochody overwrites those fields.
     */
    public Wniosek getWniosek() {
        return wniosek;
    }

    public void setWniosek(Wniosek wniosek) {
        this.wniosek = wniosek;
    }

    public String getRokZaswiadczenia() {
        return rokZaswiadczenia;
    }

    public void setRokZaswiadczenia(String rokZaswiadczenia) {
        this.rokZaswiadczenia = rokZaswiadczenia;
    }

    public List<ZaswiadczenieDochodowe> getListaZaswiadczen() {
        return listaZaswiadczen;
    }

    public void setListaZaswiadczen(List<ZaswiadczenieDochodowe> listaZaswiadczen) {
        this.listaZaswiadczen = listaZaswiadczen;
    }

    public Osoba getWierzyciel() {
        return wierzyciel;
    }

    public void setWierzyciel(Osoba wierzyciel) {
        this.wierzyciel = wierzyciel;
    }

    public String getWierzycielAdres1() {
        return wierzycielAdres1;
    }

    public void setWierzycielAdres1(String wierzycielAdres1) {
        this.wierzycielAdres1 = wierzycielAdres1;
    }

    public String getWierzycielAdres2() {
        return wierzycielAdres2;
    }

    public void setWierzycielAdres2(String wierzycielAdres2) {
        this.wierzycielAdres2 = wierzycielAdres2;
    }

    public Dochody getDochod() {
        return dochod;
    }

    public void setDochod(Dochody dochod) {
        this.dochod = dochod;
    }

    public DaneUzytkownika getDaneOps() {
        return daneOps;
    }

    public void setDaneOps(DaneUzytkownika daneOps) {
        this.daneOps = daneOps;
    }
}
