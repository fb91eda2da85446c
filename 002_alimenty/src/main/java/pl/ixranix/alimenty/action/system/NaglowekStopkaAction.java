/*
 * Lists and edits NaglowekStopka records, each looked up by its sposobWyplaty, under
 * /NaglowekStopka.action. Before binding, every request gets the KOD_SPOSOBU_WYPLATY dictionary
 * map as the sposobWyplaty attribute for the pages. lista is the default event. edytuj replaces
 * the bound object with the stored record and shows the form, and zapisz updates the bound record
 * and redirects to lista.
 */
package pl.ixranix.alimenty.action.system;

import java.util.List;

import net.sourceforge.stripes.action.Before;
import net.sourceforge.stripes.action.DefaultHandler;
import net.sourceforge.stripes.action.ForwardResolution;
import net.sourceforge.stripes.action.RedirectResolution;
import net.sourceforge.stripes.action.Resolution;
import net.sourceforge.stripes.action.UrlBinding;
import net.sourceforge.stripes.controller.LifecycleStage;
import net.sourceforge.stripes.integration.spring.SpringBean;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import pl.ixranix.alimenty.dao.NaglowekStopkaDAO;
import pl.ixranix.alimenty.generic.DAOException;
import pl.ixranix.alimenty.generic.GenericAction;
import pl.ixranix.alimenty.model.NaglowekStopka;
import pl.ixranix.alimenty.utils.SlownikUtils;

@UrlBinding("/NaglowekStopka.action")
public class NaglowekStopkaAction extends GenericAction {

    private static final Log log = LogFactory.getLog(NaglowekStopkaAction.class);

    @SpringBean
    private NaglowekStopkaDAO naglowekStopkaDAO;

    @SpringBean
    private SlownikUtils slownikUtils;

    private NaglowekStopka naglowekStopka;

    /**
     * Runs before binding for every event, so each page, list or form, can read the sposobWyplaty
     * map.
     */
    @Before(stages = LifecycleStage.BindingAndValidation)
    void preBind() {
        context.setRequestAttribute("sposobWyplaty", slownikUtils.mapaSlow("KOD_SPOSOBU_WYPLATY"));
    }

    @DefaultHandler
    public Resolution lista() throws DAOException {
        List<NaglowekStopka> naglowkiStopki = naglowekStopkaDAO.lista();
        getContext().setRequestAttribute("naglowkiStopki", naglowkiStopki);
        return new ForwardResolution("/jsp/system/naglowkiStopki.jsp");
    }

    public Resolution edytuj() throws DAOException {
        // Only sposobWyplaty needs to be bound from the request; the object is then replaced by
        // the record stored for that key.
        naglowekStopka = naglowekStopkaDAO.znajdz(naglowekStopka.getSposobWyplaty());
        return new ForwardResolution("/jsp/system/naglowekStopka.jsp");
    }

    public Resolution zapisz() throws DAOException {
        // No validation rules are declared, so the object is saved exactly as bound from the form.
        naglowekStopkaDAO.aktualizuj(naglowekStopka);
        return new RedirectResolution("/NaglowekStopka.action?lista");
    }

    public NaglowekStopka getNaglowekStopka() {
        return naglowekStopka;
    }

    public void setNaglowekStopka(NaglowekStopka naglowekStopka) {
        this.naglowekStopka = naglowekStopka;
    }
}
