/*
 * Handles the list, form, save and delete events for PostanowienieWsDluznika records of one
 * person, each tied to a DecyzjaWsDluznika. Before binding, preBind loads the stored record named
 * by postanowienie.id, or prepares a new one with a suggested number and today's date, so that
 * request parameters are bound onto that object. Before any resolution runs, setRequestAttributes
 * puts the kind dictionary and the person's decisions into the request for the JSPs. zapisz
 * inserts or updates the record and may flag the parent decision, and usun deletes it; both then
 * redirect to the list for the same osoba.id. osoba is read before every resolution, so each
 * request must carry the person.
 */
package pl.ixranix.alimenty.action.decyzja.dluznik;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import net.sourceforge.stripes.action.Before;
import net.sourceforge.stripes.action.DontValidate;
import net.sourceforge.stripes.action.ForwardResolution;
import net.sourceforge.stripes.action.LocalizableMessage;
import net.sourceforge.stripes.action.RedirectResolution;
import net.sourceforge.stripes.action.Resolution;
import net.sourceforge.stripes.action.UrlBinding;
import net.sourceforge.stripes.controller.LifecycleStage;
import net.sourceforge.stripes.integration.spring.SpringBean;
import net.sourceforge.stripes.validation.DateTypeConverter;
import net.sourceforge.stripes.validation.Validate;
import net.sourceforge.stripes.validation.ValidateNestedProperties;

import org.apache.commons.lang.StringUtils;

import pl.ixranix.alimenty.dao.AutonumerDAO;
import pl.ixranix.alimenty.dao.DecyzjaWsDluznikaDAO;
import pl.ixranix.alimenty.dao.PostanowienieWsDluznikaDAO;
import pl.ixranix.alimenty.dao.SlownikDAO;
import pl.ixranix.alimenty.generic.DAOException;
import pl.ixranix.alimenty.generic.GenericAction;
import pl.ixranix.alimenty.model.Autonumer;
import pl.ixranix.alimenty.model.DecyzjaWsDluznika;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.PostanowienieWsDluznika;
import pl.ixranix.alimenty.model.Slownik;
import pl.ixranix.alimenty.model.Slowo;
import pl.ixranix.alimenty.utils.SlownikUtils;

/**
 * Each public Resolution method is an event chosen by request parameter name. lista, dodaj,
 * edycja, odswiez and usun skip the required-field checks; zapisz does not.
 */
@UrlBinding("/PostanowienieWsDluznika.action")
public class PostanowienieWsDluznikaAction extends GenericAction {

    @SpringBean
    private PostanowienieWsDluznikaDAO postanowienieWsDluznikaDAO;
    @SpringBean
    private AutonumerDAO autonumerDAO;
    @SpringBean
    private DecyzjaWsDluznikaDAO decyzjaWsDluznikaDAO;
    @SpringBean
    private SlownikDAO slownikDAO;
    @SpringBean
    private SlownikUtils slownikUtils;

    /**
     * Checked only for zapisz. data is parsed with DateTypeConverter, and data, idDecyzji and
     * rodzaj must all be present, otherwise zapisz is not invoked.
     */
    @ValidateNestedProperties({
        @Validate(field = "data", converter = DateTypeConverter.class, required = true),
        @Validate(field = "idDecyzji", required = true),
        @Validate(field = "rodzaj", required = true)
    })
    private PostanowienieWsDluznika postanowienie;
    /**
     * Parent decision, set in preBind from the loaded record or from the postanowienie.idDecyzji
     * parameter. zapisz and usun read its number for the history log.
     */
    private DecyzjaWsDluznika decyzja;
    /**
     * Bound from request parameters such as osoba.id. Its id filters both lists and is passed on
     * every redirect.
     */
    private Osoba osoba;
    /** The number the form suggested when it was opened. */
    private String podpowiedzianyNr;

    /**
     * Runs before Stripes binds parameters, so the loaded or new postanowienie becomes the object
     * the form values are bound into; on an edit, stored fields that the form does not send are
     * kept. Skipped for lista, which needs only osoba.
     */
    @Before(stages = {LifecycleStage.BindingAndValidation})
    public void preBind() throws DAOException {
        if (!getContext().getEventName().equals("lista")) {
            String idPostanowienia = getContext().getRequestParameter("postanowienie.id");

            if (idPostanowienia != null && idPostanowienia.length() > 0) {
                // new Integer throws NumberFormatException for a non-numeric id.
                postanowienie = postanowienieWsDluznikaDAO.znajdzPoId(new Integer(idPostanowienia));

                decyzja = postanowienie.getDecyzja();
            } else {
                postanowienie = new PostanowienieWsDluznika();
                // nowe postanowienie, nr podpowiadany z autonumeru
                if (StringUtils.isEmpty(getContext().getRequestParameter("postanowienie.nr"))) {
                    // Only when the request carries no number, the autonumber's value for the
                    // current date becomes the suggestion. zapisz later compares the bound number
                    // with podpowiedzianyNr to tell a kept suggestion from a typed number.
                    Autonumer autonumer = autonumerDAO.znajdzPoNazwie(Autonumer.Nazwa.POSTANOWIENIE_WS_DLUZNIKA);
                    Date now = new Date(System.currentTimeMillis());
                    postanowienie.setNr(autonumer.getWartoscF(now));
                }
                // Defaults the date to now only when none is posted, so a new form opens with
                // today's date.
                if (StringUtils.isEmpty(getContext().getRequestParameter("postanowienie.data"))) {
                    postanowienie.setData(new Date(System.currentTimeMillis()));
                }
                String idDecyzji = getContext().getRequestParameter("postanowienie.idDecyzji");
                // Without idDecyzji, decyzja stays null for a new record. The required check on
                // idDecyzji stops zapisz before it can log decyzja.getNr().
                if (!StringUtils.isEmpty(idDecyzji)) {
                    decyzja = decyzjaWsDluznikaDAO.znajdzPoId(new Integer(idDecyzji));
                }
            }
        }
    }

    @Before(stages = {LifecycleStage.ResolutionExecution})
    public void setRequestAttributes() throws DAOException {
        // The label map and the word list come from the same dictionary name. osoba must already
        // be bound, because its id filters listaDecyzji.
        Map<String, String> mapaRodzajowPostanowien = slownikUtils.mapaSlow("KOD_RODZAJU_POSTANOWIENIA_WS_DLUZNIKA");
        Slownik slownik = slownikDAO.znajdzPoNazwie("KOD_RODZAJU_POSTANOWIENIA_WS_DLUZNIKA");
        List<Slowo> listaRodzajowPostanowien = slownik.getSlowa();

        Map<String, Object> filtr = new HashMap<>();
        filtr.put("idDluznika", osoba.getId());
        List<DecyzjaWsDluznika> listaDecyzji = decyzjaWsDluznikaDAO.listaDecyzji(filtr);
        getContext().setRequestAttribute("mapaRodzajowPostanowien", mapaRodzajowPostanowien);
        getContext().setRequestAttribute("listaRodzajowPostanowien", listaRodzajowPostanowien);
        getContext().setRequestAttribute("listaDecyzji", listaDecyzji);
    }

    @DontValidate
    public Resolution lista() throws DAOException {
        // Only osoba is available here, since preBind loads nothing for lista.
        List<PostanowienieWsDluznika> listaPostanowien = postanowienieWsDluznikaDAO.listaPostanowienWsDluznika(osoba.getId());
        getContext().setRequestAttribute("listaPostanowien", listaPostanowien);
        return new ForwardResolution("/jsp/postanowienie/listaPostanowienWsDluznika.jsp");
    }

    /**
     * dodaj, edycja and odswiez all forward to the same form. What differs is what preBind loaded:
     * with postanowienie.id the stored record is shown, and without it a new one with the
     * suggested number and date.
     */
    @DontValidate
    public Resolution dodaj() {
        return new ForwardResolution("/jsp/postanowienie/postanowienieWsDluznika.jsp");
    }

    @DontValidate
    public Resolution edycja() {
        return new ForwardResolution("/jsp/postanowienie/postanowienieWsDluznika.jsp");
    }

    @DontValidate
    public Resolution odswiez() {
        return new ForwardResolution("/jsp/postanowienie/postanowienieWsDluznika.jsp");
    }

    public Resolution zapisz() throws DAOException {
        // A null id means preBind created the object, so this is an insert.
        if (postanowienie.getId() == null) {
            // Autonumer: the number is drawn before the insert and replaces the suggested one, so
            // the stored record carries it; a number the user typed is kept.
            Autonumer autonumer = autonumerDAO.pobierzIZwieksz(Autonumer.Nazwa.POSTANOWIENIE_WS_DLUZNIKA);
            Date now = new Date(System.currentTimeMillis());
            // Example: the form opened with a suggested number and posted it back unchanged, so nr
            // equals podpowiedzianyNr and is replaced by the value just drawn. A number the user
            // typed differs and is kept. If both values are null they are also equal, so a missing
            // number still gets one.
            if (Objects.equals(postanowienie.getNr(), podpowiedzianyNr)) {
                postanowienie.setNr(autonumer.getWartoscF(now));
            }
            postanowienieWsDluznikaDAO.wstaw(postanowienie);

            getHistoriaLog().info("Dodanie postanowienia ws dłużnika nr.: " + "*" + postanowienie.getNr() + "*" + " w decyzji nr.:" + decyzja.getNr()
                    + " przez użytkownika: " + "*" + getContext().getPracownik().getLogin() + "*" + ", należącego do grupy: "
                    + "*" + getContext().getPracownik().getGrupa() + "*");
            
            // Only kind "033" sets skierowanoDoEgzekucji on the parent decision and saves it,
            // logging the decision's urzedNr. Other kinds leave the decision untouched, and this
            // happens only on insert, not on edit.
            if (Objects.equals(postanowienie.getRodzaj(), "033")) {
                decyzja.setSkierowanoDoEgzekucji(true);
                decyzjaWsDluznikaDAO.aktualizuj(decyzja);
                getHistoriaLog().info("Aktualizacja decyzji ws dłużnika nr.: " + "*" + decyzja.getUrzedNr() + "*" + " przez użytkownika: " + "*" + getContext().getPracownik().getLogin() + "*" + ", należącego do grupy: "
                        + "*" + getContext().getPracownik().getGrupa() + "*");
            }
            getContext().getMessages().add(new LocalizableMessage("postanowienie.potwierdzenieZapisu"));
        } else {
            // Edit path: the loaded record, with the form values bound over it, is written back.
            postanowienieWsDluznikaDAO.aktualizuj(postanowienie);
            getHistoriaLog().info("Aktualizacja postanowienia ws dłużnika nr.: " + "*" + postanowienie.getNr() + "*" + " w decyzji nr.:" + decyzja.getNr()
                    + " przez użytkownika: " + "*" + getContext().getPracownik().getLogin() + "*" + ", należącego do grupy: "
                    + "*" + getContext().getPracownik().getGrupa() + "*");
            getContext().getMessages().add(new LocalizableMessage("postanowienie.potwierdzenieEdycji"));
        }
        // Redirects with osoba.id because lista gets no preBind loading and needs the person to
        // know whose records to show.
        return new RedirectResolution("/PostanowienieWsDluznika.action?lista").addParameter("osoba.id", osoba.getId());
    }

    @DontValidate
    public Resolution usun() throws DAOException {
        // Deletes by the id of the record preBind loaded. Its nr and decyzja are read afterwards
        // for the log, from the object still in memory.
        postanowienieWsDluznikaDAO.kasuj(postanowienie.getId());
        getHistoriaLog().info("Usunięcie postanowienia ws dłużnika nr.: " + "*" + postanowienie.getNr() + "*" + " w decyzji nr.:" + decyzja.getNr()
                + " przez użytkownika: " + "*" + getContext().getPracownik().getLogin() + "*" + ", należącego do grupy: "
                + "*" + getContext().getPracownik().getGrupa() + "*");
        return new RedirectResolution("/PostanowienieWsDluznika.action?lista").addParameter("osoba.id", osoba.getId());
    }

    public PostanowienieWsDluznika getPostanowienie() {
        return postanowienie;
    }

    public void setPostanowienie(PostanowienieWsDluznika postanowienie) {
        this.postanowienie = postanowienie;
    }

    public DecyzjaWsDluznika getDecyzja() {
        return decyzja;
    }

    public void setDecyzja(DecyzjaWsDluznika decyzja) {
        this.decyzja = decyzja;
    }

    public Osoba getOsoba() {
        return osoba;
    }

    public void setOsoba(Osoba osoba) {
        this.osoba = osoba;
    }

    public String getPodpowiedzianyNr() {
        return podpowiedzianyNr;
    }

    public void setPodpowiedzianyNr(String podpowiedzianyNr) {
        this.podpowiedzianyNr = podpowiedzianyNr;
    }
}
