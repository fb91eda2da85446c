/*
 * Shows dictionaries in three ways. lista shows local dictionaries, leaving out the payment-method
 * one; listaSystemowe shows the visible ministry dictionaries; drukujSlowaSlownika prints the
 * words of one dictionary chosen by idSlownika. The lists go into the listaSlownikow property,
 * which the page reads through its getter, and the printed words go into a request attribute.
 */
package pl.ixranix.alimenty.action.system;

import com.google.common.base.Predicate;
import com.google.common.collect.Iterables;

import java.util.List;

import javax.annotation.Nullable;

import net.sourceforge.stripes.action.ForwardResolution;
import net.sourceforge.stripes.action.Resolution;
import net.sourceforge.stripes.action.UrlBinding;
import net.sourceforge.stripes.integration.spring.SpringBean;

import pl.ixranix.alimenty.dao.SlownikDAO;
import pl.ixranix.alimenty.dao.SlowoDAO;
import pl.ixranix.alimenty.generic.DAOException;
import pl.ixranix.alimenty.generic.GenericAction;
import pl.ixranix.alimenty.model.Slownik;
import pl.ixranix.alimenty.model.Slowo;
import pl.ixranix.alimenty.model.enums.TypSlownika;

@UrlBinding("/Slownik.action")
public class SlownikAction extends GenericAction {

    public static final String SLOWNIKI_SYSTEMOWE_FORMULARZ = "/jsp/system/listaSlownikowSys.jsp";
    @SpringBean
    private SlowoDAO slowoDAO;
    private SlownikDAO slownikDAO;
    private List<Slownik> listaSlownikow;
    private Slownik slownik;
    private String nazwaSlownika;
    private Integer idSlownika;

    /**
     * slownikDAO is injected through this setter, while slowoDAO is injected into its field;
     * Stripes supports both.
     */
    @SpringBean
    public void setSlownikDAO(SlownikDAO slownikDAO) {
        this.slownikDAO = slownikDAO;
    }

    public Resolution lista() throws DAOException {
        listaSlownikow = pobierzSlownikiLokalne();

        return new ForwardResolution("/jsp/system/listaSlownikow.jsp");
    }

    /**
     * Removes KOD_SPOSOBU_WYPLATY from the DAO result in place, so the DAO must return a
     * modifiable list. That dictionary is edited on its own screen by SposobRealizacjiAction.
     */
    private List<Slownik> pobierzSlownikiLokalne() {
        List<Slownik> listaSlownikow =  slownikDAO.listaSlownikow(TypSlownika.LOKALNY.getValue());
        Iterables.removeIf(listaSlownikow, new Predicate<Slownik>() {
            @Override
            public boolean apply(@Nullable Slownik input) {
                return input.getNazwa().equals("KOD_SPOSOBU_WYPLATY");
            }
        });
        return listaSlownikow;
    }

    /**
     * Unlike lista, this shows the DAO result without removing any dictionary.
     */
    public Resolution listaSystemowe() throws DAOException {
        listaSlownikow = slownikDAO.listaSlownikow(TypSlownika.MINISTERIALNY_WIDOCZNY.getValue());

        return new ForwardResolution(SLOWNIKI_SYSTEMOWE_FORMULARZ);
    }

    /**
     * idSlownika is bound from the request, and its words are passed to the print page as the
     * slowa attribute.
     */
    public Resolution drukujSlowaSlownika() throws DAOException {
        List<Slowo> slowa = slowoDAO.znajdzPoIdSlownika(this.idSlownika);

        context.setRequestAttribute("slowa", slowa);

        return new ForwardResolution("/jsp/system/wydrukSlowSlownika.jsp");
    }

    public void setListaSlownikow(List<Slownik> listaSlownikow) {
        this.listaSlownikow = listaSlownikow;
    }

    public List<Slownik> getListaSlownikow() {
        return listaSlownikow;
    }

    public void setSlownik(Slownik slownik) {
        this.slownik = slownik;
    }

    public Slownik getSlownik() {
        return slownik;
    }

    public void setNazwaSlownika(String nazwaSlownika) {
        this.nazwaSlownika = nazwaSlownika;
    }

    public String getNazwaSlownika() {
        return nazwaSlownika;
    }

    public void setIdSlownika(Integer idSlownika) {
        this.idSlownika = idSlownika;
    }

    public Integer getIdSlownika() {
        return idSlownika;
    }
}
