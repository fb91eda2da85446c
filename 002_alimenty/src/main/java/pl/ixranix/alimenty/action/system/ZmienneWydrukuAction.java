/*
 * Manages print variables of one template type, grouped under headers, and which blocks of the
 * same type they belong to. preBind loads the variable and its block marks before binding for
 * edytuj and usun. afterBind rebuilds the block list and marks for dodaj and zapisz once the
 * form's type is bound, and lista groups all variables of a type for display. zapisz inserts or
 * updates the variable, replaces its block links from the submitted ids and redirects. It goes to
 * the variable list, or, when idBloku is set, back to BlokiFtlWydrukuAction's edit page using the
 * parameter names its preBind reads.
 */
package pl.ixranix.alimenty.action.system;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import net.sourceforge.stripes.action.After;
import net.sourceforge.stripes.action.Before;
import net.sourceforge.stripes.action.DontValidate;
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
import pl.ixranix.alimenty.model.enums.NaglowekZmiennych;
import pl.ixranix.alimenty.model.enums.TypWzorcaZmienne;

@UrlBinding("/ZmienneWydruku.action")
public class ZmienneWydrukuAction extends GenericAction {
    @Inject
    private ZmienneWydrukuDAO zmienneWydrukuDAO;
    @Inject
    private BlokiFtlWydrukuDAO blokiFtlWydrukuDAO;
    @ValidateNestedProperties({
        @Validate(field = "typWzorca", on = "dodaj", required = true, minlength = 3),
        @Validate(field = "nazwa", on = "zapisz", required = true, minlength = 3),
        @Validate(field = "opis", on = "zapisz", required = true, minlength = 3)
    })
    private ZmienneWydruku zmienneWydruku;
    private List<BlokiFtlWydruku> listaBlokowFtlWydruku;
    /**
     * Holds the ids sent from the form; zapisz creates one link per id with wstawBlokZmienna.
     */
    private List<Integer> zmienne;
    /**
     * Maps a block id to true for each block already linked to the variable, so the form can show
     * them checked.
     */
    private Map<Integer, Boolean> zaznaczZmienne = new HashMap<Integer, Boolean>();
    private Integer idBloku;
    /**
     * Maps a header value to its display name, and the map below maps a header value to the
     * variables under it; only lista fills them.
     */
    private Map<Integer, String> mapaNazwGrup = new HashMap<Integer, String>();
    private List<Integer> listaGrupZmiennych;
    private Map<Integer, List<ZmienneWydruku>> mapaListGrupZmiennych = new HashMap<Integer, List<ZmienneWydruku>>();

    @Before(stages = LifecycleStage.BindingAndValidation)
    public void preBind() throws DAOException {
        // matches tests the whole event name against the pattern, so only edytuj and usun run
        // this; usun relies on the variable loaded here.
        if (context.getEventName().matches("edytuj|usun")) {
            String strIdZmiennej = context.getRequestParameter("zmiennaWydruku.id");
            if (strIdZmiennej != null && StringUtils.isNotEmpty(strIdZmiennej)) {
                Integer idZmiennej = Integer.valueOf(strIdZmiennej);
                zmienneWydruku = zmienneWydrukuDAO.znajdzPoId(idZmiennej);
            }
            String strTypZmiennej = context.getRequestParameter("zmiennaWydruku.typ");
            if (strTypZmiennej != null) {
                Integer intTypZmiennej = Integer.valueOf(strTypZmiennej);
                listaBlokowFtlWydruku = blokiFtlWydrukuDAO.znajdzPoTypie(intTypZmiennej);
                // The marks need the variable loaded above, as its id selects the linked blocks.
                List<BlokiFtlWydruku> listaBlokowFtlTejZmiennej = blokiFtlWydrukuDAO.znajdzPoTypieIZmiennej(intTypZmiennej, zmienneWydruku.getId());
                for (BlokiFtlWydruku tmp : listaBlokowFtlTejZmiennej) {
                    zaznaczZmienne.put(tmp.getId(), Boolean.TRUE);
                }
            }
            String strIdBloku = context.getRequestParameter("blokFtlWydruku.id");
            // A block id in the request means the edit started from a block page and should return
            // there after saving.
            if (strIdBloku != null) {
                Integer intIdBloku = Integer.valueOf(strIdBloku);
                setIdBloku(intIdBloku);
            }
        }
    }

    @After(stages = LifecycleStage.BindingAndValidation)
    public void afterBind() throws DAOException {
        // Runs after binding, so the type comes from the submitted form rather than a request
        // parameter. Marks are added only when the variable already has an id.
        if (context.getEventName().matches("dodaj|zapisz") && zmienneWydruku != null && zmienneWydruku.typWzorca != null) {
            listaBlokowFtlWydruku = blokiFtlWydrukuDAO.znajdzPoTypie(zmienneWydruku.typWzorca.getValue());
            if (zmienneWydruku.getId() != null) {
                List<BlokiFtlWydruku> listaBlokowFtlTejZmiennej = blokiFtlWydrukuDAO.znajdzPoTypieIZmiennej(zmienneWydruku.typWzorca.getValue(), zmienneWydruku.getId());
                if (listaBlokowFtlTejZmiennej != null) {
                    for (BlokiFtlWydruku tmp : listaBlokowFtlTejZmiennej) {
                        zaznaczZmienne.put(tmp.getId(), Boolean.TRUE);
                    }
                }
            }
        }
    }

    /**
     * Skips validation, so the list opens from a plain link that carries only zmiennaWydruku.typ,
     * as the redirects from usun and zapisz do.
     */
    @DontValidate
    public Resolution lista() throws DAOException {
        String strTypWzorca = context.getRequestParameter("zmiennaWydruku.typ");
        if (zmienneWydruku == null && strTypWzorca != null) {
            Integer intTypWzorca = Integer.valueOf(strTypWzorca);
            zmienneWydruku = new ZmienneWydruku();
            zmienneWydruku.setTypWzorca(TypWzorcaZmienne.getEnumByValue(intTypWzorca));
        }

        if (zmienneWydruku != null && zmienneWydruku.typWzorca != null) {
            List<ZmienneWydruku> listaZmiennychWydruku = zmienneWydrukuDAO.znajdzPoTypie(zmienneWydruku.typWzorca.getValue());
            listaGrupZmiennych = zmienneWydrukuDAO.grupyZmiennych(zmienneWydruku.typWzorca.getValue());
            // Each group keeps only the variables whose header value equals the group value. For
            // groups 1 and 2 and variables with headers 1, 1 and 2, the result is {1: two
            // variables, 2: one}. A variable whose header is not among the returned groups is not
            // shown.
            for (Integer ng : listaGrupZmiennych) {
                List<ZmienneWydruku> listaTmp = new ArrayList<ZmienneWydruku>();
                for (ZmienneWydruku tmp : listaZmiennychWydruku) {
                    if (ng.equals(tmp.getNaglowek().getValue())) {
                        listaTmp.add(tmp);
                    }
                }
                mapaListGrupZmiennych.put(ng, listaTmp);
                mapaNazwGrup.put(ng, NaglowekZmiennych.getEnumByValue(ng).getNazwa());
            }
        }

        return new ForwardResolution("/jsp/system/wydruk/listaZmiennychWydruku.jsp");
    }

    public Resolution dodaj() throws DAOException {
        return new ForwardResolution("/jsp/system/wydruk/dodajZmienna.jsp");
    }

    public Resolution edytuj() throws DAOException {
        return new ForwardResolution("/jsp/system/wydruk/dodajZmienna.jsp");
    }

    /**
     * Deletes the links first, then the variable loaded by preBind, and returns to the list of the
     * same type.
     */
    public Resolution usun() throws DAOException {
        zmienneWydrukuDAO.usunBlokiZmienne(zmienneWydruku.getId());
        zmienneWydrukuDAO.usun(zmienneWydruku.getId());
        return new RedirectResolution("/ZmienneWydruku.action").addParameter("lista", "1").addParameter("zmiennaWydruku.typ", zmienneWydruku.typWzorca.getValue());
    }

    public Resolution zapisz() throws DAOException {
        if (zmienneWydruku.getId() != null) {
            zmienneWydrukuDAO.aktualizuj(zmienneWydruku);
        } else {
            // A new id is the last id plus one: a lastId of 7 gives 8, and a null lastId gives 0
            // and then 1.
            Integer aktualId;
            aktualId = zmienneWydrukuDAO.lastId();
            if (aktualId == null) {
                aktualId = 0;
            }
            zmienneWydruku.setId(++aktualId);
            zmienneWydrukuDAO.wstaw(zmienneWydruku);
        }
        // For block variables the links are replaced as a whole: all old ones go, then one link
        // per submitted id is added. With no ids submitted, the variable ends up in no block.
        if (zmienneWydruku.getCzyDoBloku() != null && zmienneWydruku.getCzyDoBloku() == true) {
            zmienneWydrukuDAO.usunBlokiZmienne(zmienneWydruku.getId());
            if (zmienne != null) {
                for (Integer tmp : zmienne) {
                    zmienneWydrukuDAO.wstawBlokZmienna(tmp, zmienneWydruku.getId());
                }
            }
        }
        // The edytuj parameter selects the event on the block action, whose preBind reloads the
        // block and its variables from the id and type sent here.
        if (idBloku != null) {
            return new RedirectResolution("/BlokiFtlWydruku.action").addParameter("edytuj", "1").addParameter("blokFtlWydruku.id", idBloku).addParameter("blokFtlWydruku.typ", zmienneWydruku.typWzorca.getValue());
        } else {
            return new RedirectResolution("/ZmienneWydruku.action").addParameter("lista", "1").addParameter("zmiennaWydruku.typ", zmienneWydruku.typWzorca.getValue());
        }
    }

    public ZmienneWydruku getZmienneWydruku() {
        return zmienneWydruku;
    }

    public void setZmienneWydruku(ZmienneWydruku zmienneWydruku) {
        this.zmienneWydruku = zmienneWydruku;
    }

    public List<BlokiFtlWydruku> getListaBlokowFtlWydruku() {
        return listaBlokowFtlWydruku;
    }

    public void setListaBlokowFtlWydruku(List<BlokiFtlWydruku> listaBlokowFtlWydruku) {
        this.listaBlokowFtlWydruku = listaBlokowFtlWydruku;
    }

    public List<Integer> getZmienne() {
        return zmienne;
    }

    public void setZmienne(List<Integer> zmienne) {
        this.zmienne = zmienne;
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

    public List<Integer> getListaGrupZmiennych() {
        return listaGrupZmiennych;
    }

    public void setListaGrupZmiennych(List<Integer> listaGrupZmiennych) {
        this.listaGrupZmiennych = listaGrupZmiennych;
    }

    public Map<Integer, List<ZmienneWydruku>> getMapaListGrupZmiennych() {
        return mapaListGrupZmiennych;
    }

    public void setMapaListGrupZmiennych(Map<Integer, List<ZmienneWydruku>> mapaListGrupZmiennych) {
        this.mapaListGrupZmiennych = mapaListGrupZmiennych;
    }

    public Map<Integer, String> getMapaNazwGrup() {
        return mapaNazwGrup;
    }

    public void setMapaNazwGrup(Map<Integer, String> mapaNazwGrup) {
        this.mapaNazwGrup = mapaNazwGrup;
    }
}
