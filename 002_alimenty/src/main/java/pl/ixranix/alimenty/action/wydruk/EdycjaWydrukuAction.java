/*
 * Lets a user edit the text of one printout, kept in a session-scoped bean. The default event
 * loads the text, a second event reloads it from the template, and zapisz stores it and redirects
 * back to the form. Whether a stored record exists is looked up through the mapper on each check,
 * using the bound wydruk such as wydruk.id. So the answer can change between calls within one
 * session.
 */
package pl.ixranix.alimenty.action.wydruk;

import net.sourceforge.stripes.action.DefaultHandler;
import net.sourceforge.stripes.action.DontValidate;
import net.sourceforge.stripes.action.ForwardResolution;
import net.sourceforge.stripes.action.RedirectResolution;
import net.sourceforge.stripes.action.Resolution;
import net.sourceforge.stripes.action.SessionScope;
import net.sourceforge.stripes.integration.spring.SpringBean;
import net.sourceforge.stripes.tag.BeanFirstPopulationStrategy;
import net.sourceforge.stripes.validation.Validate;

import pl.ixranix.alimenty.generic.GenericAction;
import pl.ixranix.alimenty.mapper.WydrukMapper;
import pl.ixranix.alimenty.model.Wydruk;
import pl.ixranix.alimenty.service.WydrukService;
import pl.ixranix.alimenty.utils.CustomPopulationStrategy;

/**
 * Umożliwia modyfikowanie treści wydruku. Po zapisaniu treści następuje
 * przekierowanie z powrotem do edycji tego samego wydruku.
 */
@CustomPopulationStrategy(BeanFirstPopulationStrategy.class)
@SessionScope
public class EdycjaWydrukuAction extends GenericAction {

    public static final String FORMULARZ = "/jsp/wydruk/edycjaWydruku.jsp";

    @SpringBean
    private WydrukService wydrukService;
    @SpringBean
    private WydrukMapper wydrukMapper;

    private Wydruk wydruk;

    @Validate(required = true)
    private String tresc;

    @DefaultHandler
    @DontValidate
    public Resolution formularz() {
        // Takes the stored text when the mapper finds a record for wydruk, otherwise the template
        // text; validation is skipped so the form can open empty.
        tresc = pobierzTrescWydruku();
        return new ForwardResolution(FORMULARZ);
    }

    @DontValidate
    public Resolution przywrocWydrukZSzablonu() {
        // Only fills the form field; nothing is written until zapisz runs.
        tresc = wydrukService.pobierzTrescZSzablonu(wydruk);
        return new ForwardResolution(FORMULARZ);
    }

    public Resolution zapisz() {
        wydrukService.zapisz(wydruk, tresc);
        // Redirects after saving, so a browser refresh re-runs the default formularz event for the
        // same id instead of saving again.
        return new RedirectResolution(EdycjaWydrukuAction.class).addParameter("wydruk.id", wydruk.getId());
    }

    public boolean isWydrukZSzablonu() {
        // True when no stored record exists or the current event is the template restore, so the
        // page can tell that the shown text comes from the template.
        return pobierzWydrukZBazyDanych() == null || czyWywolanoMetodePrzywracaniaWydrukuZSzablonu();
    }

    private boolean czyWywolanoMetodePrzywracaniaWydrukuZSzablonu() {
        return context.getEventName().equals("przywrocWydrukZSzablonu");
    }

    /**
     * Pobiera treść wydruku z bazy danych, a gdy wydruku nie ma w bazie danych
     * - treść z szablonu.
     */
    private String pobierzTrescWydruku() {
        Wydruk wydrukZBazyDanych = pobierzWydrukZBazyDanych();
        if (wydrukZBazyDanych != null) {
            return wydrukService.pobierzTresc(wydrukZBazyDanych.getId());
        }
        return wydrukService.pobierzTrescZSzablonu(wydruk);
    }

    private Wydruk pobierzWydrukZBazyDanych() {
        return wydrukMapper.znajdz(wydruk);
    }

    public void setWydruk(Wydruk wydruk) {
        this.wydruk = wydruk;
    }

    public Wydruk getWydruk() {
        return wydruk;
    }

    public void setTresc(String tresc) {
        this.tresc = tresc;
    }

    public String getTresc() {
        return tresc;
    }

}
