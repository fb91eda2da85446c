/*
 * Manages user-defined payment methods, stored as words of the KOD_SPOSOBU_WYPLATY dictionary.
 * preBind loads the parent words and the user's words before binding and again before custom
 * validation. zapisz, the default handler, rejects a text that already exists, gives the new word
 * the next numeric code and inserts it. kasuj deletes a word only when no benefit and no payment
 * list uses its code. Each of these two handlers then calls AktualizatorThread.dajSlownikiLokalne
 * and redirects to the lista event.
 */
package pl.ixranix.alimenty.action.system;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import net.sourceforge.stripes.action.Before;
import net.sourceforge.stripes.action.DefaultHandler;
import net.sourceforge.stripes.action.ForwardResolution;
import net.sourceforge.stripes.action.RedirectResolution;
import net.sourceforge.stripes.action.Resolution;
import net.sourceforge.stripes.action.UrlBinding;
import net.sourceforge.stripes.controller.LifecycleStage;
import net.sourceforge.stripes.integration.spring.SpringBean;
import net.sourceforge.stripes.validation.LocalizableError;
import net.sourceforge.stripes.validation.Validate;
import net.sourceforge.stripes.validation.ValidateNestedProperties;
import net.sourceforge.stripes.validation.ValidationErrors;
import net.sourceforge.stripes.validation.ValidationMethod;

import pl.ixranix.alimenty.dao.ListaWyplatDAO;
import pl.ixranix.alimenty.dao.SlownikDAO;
import pl.ixranix.alimenty.dao.SlowoDAO;
import pl.ixranix.alimenty.dao.SwiadczenieDAO;
import pl.ixranix.alimenty.generic.AktualizatorThread;
import pl.ixranix.alimenty.generic.DAOException;
import pl.ixranix.alimenty.generic.GenericAction;
import pl.ixranix.alimenty.model.Slownik;
import pl.ixranix.alimenty.model.Slowo;
import pl.ixranix.alimenty.model.comparator.SlowoComparator;

@UrlBinding("/SposobyRealizacji.action")
public class SposobRealizacjiAction extends GenericAction {

    @SpringBean private SlowoDAO slowoDAO;
    @SpringBean private SlownikDAO slownikDAO;
    @SpringBean private SwiadczenieDAO swiadczenieDAO;
    @SpringBean private ListaWyplatDAO listaWyplatDAO;

    /**
     * Decides which existing word counts as the maximum when zapisz computes the next code.
     */
    private Comparator<Slowo> slowoComparator = new SlowoComparator();

    private List<Slowo> sposobyRealizacjiUzytkownika;

    /**
     * Text and parent code are required only for zapisz; kasuj uses just the bound id of the word
     * to delete.
     */
    @ValidateNestedProperties({
            @Validate(on = "zapisz", field = "tekst", required = true, maxlength = 100),
            @Validate(on = "zapisz", field = "kodSlowaNadrzednego", required = true)
    })
    private Slowo noweSlowo;
    private List<Slowo> listaSlowNadrzednych;

    /**
     * Bound to two stages, this runs twice in a request that reaches custom validation, and each
     * stage gets lists freshly read from the DAO.
     */
    @Before(stages = {LifecycleStage.BindingAndValidation, LifecycleStage.CustomValidation})
    public void preBind() throws DAOException {
        listaSlowNadrzednych = slowoDAO.znajdzSlowaNadrzedneDlaSlownika("KOD_SPOSOBU_WYPLATY");
        sposobyRealizacjiUzytkownika = slowoDAO.znajdzSlowaPodrzedneDlaSlownika("KOD_SPOSOBU_WYPLATY");
    }

    public Resolution lista() throws DAOException {
        return new ForwardResolution("/jsp/system/sposobyRealizacji.jsp");
    }

    @ValidationMethod(on = "zapisz")
    public void walidujZapis(ValidationErrors errors) throws DAOException {
        // Any word of this dictionary that the DAO matches to the same text blocks the save with a
        // global error quoting the text.
        List<Slowo> listaSlow = slowoDAO.znajdzSlowaZTekstemDlaSlownika(noweSlowo.getTekst(), "KOD_SPOSOBU_WYPLATY");
        if (listaSlow.size() > 0) {
            errors.addGlobalError(new LocalizableError("sposobRealizacji.jestJuzTakiSposobRealizacji",
                    noweSlowo.getTekst()));
        }
    }

    @DefaultHandler
    public Resolution zapisz() throws DAOException {
        Slownik slownik = slownikDAO.znajdzPoNazwie("KOD_SPOSOBU_WYPLATY");
        List<Slowo> wszystkieSposobyRealizacji = slowoDAO.znajdzSlowaDlaSlownika("KOD_SPOSOBU_WYPLATY");
        // The highest word's code is read as a number and increased by one; for example a maximum
        // code of "7" gives "8", and a null code gives 0. Collections.max throws
        // NoSuchElementException on an empty dictionary, and Integer.valueOf throws
        // NumberFormatException on a non-numeric code.
        String maxKod = Collections.max(wszystkieSposobyRealizacji, slowoComparator).getKod();
        Integer nowyKod = maxKod != null ? Integer.valueOf(maxKod) + 1 : 0;

        noweSlowo.setIdSlownika(slownik.getId());
        noweSlowo.setKod(nowyKod.toString());

        slowoDAO.wstaw(noweSlowo);

        // Called with the servlet context and true after every insert; kasuj makes the same call
        // whether or not it deleted anything.
        AktualizatorThread.dajSlownikiLokalne(context.getServletContext(), true);

        // The lista=1 parameter selects the lista event after the redirect.
        return new RedirectResolution("/SposobyRealizacji.action").addParameter("lista", "1");
    }

    public Resolution kasuj() throws DAOException {
        Slowo slowo = slowoDAO.znajdzPoId(noweSlowo.getId());
        // Benefits and payment lists refer to a payment method by its code, not its id, so both
        // counts use slowo.getKod().
        Integer liczbaSwiadczen = swiadczenieDAO.liczbaSwiadczenZeSposobemRealizacji(slowo.getKod());
        Integer liczbaList = listaWyplatDAO.getLiczbaListZeSposobemRealizacji(slowo.getKod());

        // Benefits are checked first, so when both counts are positive only the benefit message
        // appears. The word is deleted only when both counts are zero.
        if (liczbaSwiadczen > 0) {
            context.getValidationErrors().addGlobalError(new LocalizableError("sposobRealizacji.kasowanieSwiadczenia",
                    liczbaSwiadczen));
        } else if (liczbaList > 0) {
            context.getValidationErrors().addGlobalError(new LocalizableError("sposobRealizacji.kasowanieListy",
                    liczbaList));
        } else {
            slowoDAO.kasuj(slowo.getId());
        }

        AktualizatorThread.dajSlownikiLokalne(context.getServletContext(), true);

        // flash(this) keeps this bean, with the errors added to its context, for the request after
        // the redirect, so the list page can show why nothing was deleted.
        return new RedirectResolution("/SposobyRealizacji.action").addParameter("lista", "1").flash(this);
    }

    public List<Slowo> getSposobyRealizacjiUzytkownika() {
        return sposobyRealizacjiUzytkownika;
    }

    public void setSposobyRealizacjiUzytkownika(List<Slowo> sposobyRealizacjiUzytkownika) {
        this.sposobyRealizacjiUzytkownika = sposobyRealizacjiUzytkownika;
    }

    public Slowo getNoweSlowo() {
        return noweSlowo;
    }

    public void setNoweSlowo(Slowo noweSlowo) {
        this.noweSlowo = noweSlowo;
    }

    public List<Slowo> getListaSlowNadrzednych() {
        return listaSlowNadrzednych;
    }

    public void setListaSlowNadrzednych(List<Slowo> listaSlowNadrzednych) {
        this.listaSlowNadrzednych = listaSlowNadrzednych;
    }
}
