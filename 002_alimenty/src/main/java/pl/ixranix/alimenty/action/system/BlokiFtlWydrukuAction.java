/*
 * Manages print template blocks of one template type and their links to print variables. preBind
 * reads the block and its variable list from raw request parameters before binding on the edytuj
 * event. lista, dodaj and edytuj forward to JSPs, while usun and zapisz write through
 * BlokiFtlWydrukuDAO and redirect back to the list event. dodajZmienna prepares a new block-bound
 * variable and sets idBloku, which ZmienneWydrukuAction.zapisz uses to redirect back here with the
 * edytuj event and the blokFtlWydruku.id and blokFtlWydruku.typ parameters that preBind reads.
 */
package pl.ixranix.alimenty.action.system;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import net.sourceforge.stripes.action.Before;
import net.sourceforge.stripes.action.ForwardResolution;
import net.sourceforge.stripes.action.RedirectResolution;
import net.sourceforge.stripes.action.Resolution;
import net.sourceforge.stripes.action.UrlBinding;
import net.sourceforge.stripes.controller.LifecycleStage;
import net.sourceforge.stripes.validation.Validate;
import net.sourceforge.stripes.validation.ValidateNestedProperties;

import org.apache.commons.lang.StringUtils;

import pl.ixranix.alimenty.dao.BlokiFtlWydrukuDAO;
import pl.ixranix.alimenty.dao.ZmienneWydrukuDAO;
import pl.ixranix.alimenty.generic.DAOException;
import pl.ixranix.alimenty.generic.GenericAction;
import pl.ixranix.alimenty.model.BlokiFtlWydruku;
import pl.ixranix.alimenty.model.ZmienneWydruku;
import pl.ixranix.alimenty.model.enums.TypWzorcaZmienne;

@UrlBinding("/BlokiFtlWydruku.action")
public class BlokiFtlWydrukuAction extends GenericAction {
    @Inject
    private BlokiFtlWydrukuDAO blokiFtlWydrukuDAO;
    @Inject
    private ZmienneWydrukuDAO zmienneWydrukuDAO;
    /**
     * Each rule applies only to its event: the type is checked when adding, the content and
     * description when saving.
     */
    @ValidateNestedProperties({
        @Validate(field = "typWzorca", on = "dodaj", required = true, minlength = 3),
        @Validate(field = "tresc", on = "zapisz", required = true, minlength = 3),
        @Validate(field = "opis", on = "zapisz", required = true, minlength = 3)
    })
    private BlokiFtlWydruku blokiFtlWydruku;
    private List<BlokiFtlWydruku> listaBlokowFtlWydruku;
    private List<ZmienneWydruku> listaZmiennychBlokuFtl;
    private ZmienneWydruku zmienneWydruku;
    /**
     * Maps a block id to true for each block to show as checked; dodajZmienna puts the current
     * block here.
     */
    private Map<Integer, Boolean> zaznaczZmienne = new HashMap<Integer, Boolean>();
    /**
     * Set by dodajZmienna for the variable form, so a saved variable can return to this block's
     * edit page.
     */
    private Integer idBloku;

    /**
     * Runs before Stripes binds the request and reads the parameters by hand. matches is a regex
     * test on the whole event name, so only exactly edytuj qualifies.
     */
    @Before(stages = LifecycleStage.BindingAndValidation)
    public void preBind() throws DAOException {
        if (context.getEventName().matches("edytuj")) {
            String strIdBloku = context.getRequestParameter("blokFtlWydruku.id");
            if (strIdBloku != null && StringUtils.isNotEmpty(strIdBloku)) {
                Integer idBloku = Integer.valueOf(strIdBloku);
                blokiFtlWydruku = blokiFtlWydrukuDAO.znajdzPoId(idBloku);
            }
            // The variable list needs the block loaded above, since its id is passed together with
            // the type.
            String strTypBloku = context.getRequestParameter("blokFtlWydruku.typ");
            if (strTypBloku != null) {
                Integer intTypBloku = Integer.valueOf(strTypBloku);
                listaZmiennychBlokuFtl = zmienneWydrukuDAO.znajdzPoTypieIBloku(intTypBloku, blokiFtlWydruku.getId());
            }
        }
    }

    public Resolution lista() throws DAOException {
        // Without a bound type the list stays null and the JSP gets no blocks.
        if (blokiFtlWydruku != null && blokiFtlWydruku.typWzorca != null) {
            listaBlokowFtlWydruku = blokiFtlWydrukuDAO.znajdzPoTypie(blokiFtlWydruku.typWzorca.getValue());
        }
        return new ForwardResolution("/jsp/system/wydruk/listaBlokowFtlWydruku.jsp");
    }

    public Resolution dodaj() throws DAOException {

        return new ForwardResolution("/jsp/system/wydruk/dodajBlokFtl.jsp");
    }

    public Resolution dodajZmienna() throws DAOException {
        // When no type was bound, this method only forwards.
        if (blokiFtlWydruku != null && blokiFtlWydruku.typWzorca != null) {
            Integer intTypWzorca = blokiFtlWydruku.getTypWzorca().getValue();
            zmienneWydruku = new ZmienneWydruku();
            // The new variable takes the TypWzorcaZmienne with the same integer value as the
            // block's type and is flagged for use in blocks.
            zmienneWydruku.setTypWzorca(TypWzorcaZmienne.getEnumByValue(intTypWzorca));
            zmienneWydruku.setCzyDoBloku(Boolean.TRUE);
            listaBlokowFtlWydruku = blokiFtlWydrukuDAO.znajdzPoTypie(blokiFtlWydruku.typWzorca.getValue());
            zaznaczZmienne.put(blokiFtlWydruku.getId(), Boolean.TRUE);
            setIdBloku(blokiFtlWydruku.getId());
        }

        return new ForwardResolution("/jsp/system/wydruk/dodajZmienna.jsp");
    }

    public Resolution edytuj() throws DAOException {
        return new ForwardResolution("/jsp/system/wydruk/dodajBlokFtl.jsp");
    }

    public Resolution usun() throws DAOException {
        String strIdBloku = context.getRequestParameter("blokFtlWydruku.id");
        if (strIdBloku != null && StringUtils.isNotEmpty(strIdBloku)) {
            Integer idBloku = Integer.valueOf(strIdBloku);
            blokiFtlWydruku = blokiFtlWydrukuDAO.znajdzPoId(idBloku);
            // Links between this block and its variables are removed before the block itself, so
            // no link is left naming a deleted id.
            blokiFtlWydrukuDAO.usunBlokiZmienne(idBloku);
            blokiFtlWydrukuDAO.usun(idBloku);
        }
        // flash(this) hands this bean to the redirected request through Stripes flash scope; the
        // lista parameter picks the list event.
        return new RedirectResolution("/BlokiFtlWydruku.action").addParameter("lista", "1").flash(this);
    }

    /**
     * Removes one variable link from a block and redisplays the block form with the refreshed
     * variable list. The list reload takes the block's id, so the block must be found first.
     */
    public Resolution usunBlokZmienna() throws DAOException {
        String strIdBloku = context.getRequestParameter("blokFtlWydruku.id");
        if (strIdBloku != null && StringUtils.isNotEmpty(strIdBloku)) {
            Integer idBloku = Integer.valueOf(strIdBloku);
            blokiFtlWydruku = blokiFtlWydrukuDAO.znajdzPoId(idBloku);
            String strIdZmiennej = context.getRequestParameter("zmiennaWydruku.id");
            if (strIdZmiennej != null) {
                Integer idZmiennej = Integer.valueOf(strIdZmiennej);
                blokiFtlWydrukuDAO.usunBlokZmienna(idBloku, idZmiennej);
            }
        }
        String strTypBloku = context.getRequestParameter("blokFtlWydruku.typ");
        if (strTypBloku != null) {
            Integer intTypBloku = Integer.valueOf(strTypBloku);
            listaZmiennychBlokuFtl = zmienneWydrukuDAO.znajdzPoTypieIBloku(intTypBloku, blokiFtlWydruku.getId());
        }
        return new ForwardResolution("/jsp/system/wydruk/dodajBlokFtl.jsp");
    }

    public Resolution zapisz() throws DAOException {
        // A bound id means the block already exists and is updated in place.
        if (blokiFtlWydruku.getId() != null) {
            blokiFtlWydrukuDAO.aktualizuj(blokiFtlWydruku);
        } else {
            // A new id is the highest existing id plus one. An empty table gives 1.
            blokiFtlWydrukuDAO.wstawZKolejnymId(blokiFtlWydruku, 1);
        }
        return new RedirectResolution("/BlokiFtlWydruku.action").addParameter("lista", "1").flash(this);
    }

    public BlokiFtlWydruku getBlokiFtlWydruku() {
        return blokiFtlWydruku;
    }

    public void setBlokiFtlWydruku(BlokiFtlWydruku blokiFtlWydruku) {
        this.blokiFtlWydruku = blokiFtlWydruku;
    }

    public List<BlokiFtlWydruku> getListaBlokowFtlWydruku() {
        return listaBlokowFtlWydruku;
    }

    public void setListaBlokowFtlWydruku(List<BlokiFtlWydruku> listaBlokowFtlWydruku) {
        this.listaBlokowFtlWydruku = listaBlokowFtlWydruku;
    }

    public List<ZmienneWydruku> getListaZmiennychBlokuFtl() {
        return listaZmiennychBlokuFtl;
    }

    public void setListaZmiennychBlokuFtl(List<ZmienneWydruku> listaZmiennychBlokuFtl) {
        this.listaZmiennychBlokuFtl = listaZmiennychBlokuFtl;
    }

    public ZmienneWydruku getZmienneWydruku() {
        return zmienneWydruku;
    }

    public void setZmienneWydruku(ZmienneWydruku zmienneWydruku) {
        this.zmienneWydruku = zmienneWydruku;
    }

    public Map<Integer, Boolean> getZaznaczZmienne() {
        return zaznaczZmienne;
    }

    public void setZaznaczZmienne(Map<Integer, Boolean> zaznaczZmienne) {
        this.zaznaczZmienne = zaznaczZmienne;
    }

    public Integer getIdBloku() {
        return idBloku;
    }

    public void setIdBloku(Integer idBloku) {
        this.idBloku = idBloku;
    }    
}
