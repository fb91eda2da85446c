/*
 * Serves the print-template screens: a filtered list, plus creating, editing, saving and deleting
 * templates and their FTL blocks. The work follows the Stripes lifecycle. preBind loads the stored
 * template for zapisz and edycja before request values are bound onto it, and publishes the global
 * variable lists. afterBind builds the filtered template list and the variables grouped by header
 * and by FTL block, and the handlers mostly just forward or redirect. zapisz is checked by
 * WalidatorSzablonuWydruku, strips markup inside ${...} expressions, then inserts or updates and
 * redirects to edycja.
 */
package pl.ixranix.alimenty.action.system;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.sourceforge.stripes.action.After;
import net.sourceforge.stripes.action.Before;
import net.sourceforge.stripes.action.DefaultHandler;
import net.sourceforge.stripes.action.ForwardResolution;
import net.sourceforge.stripes.action.RedirectResolution;
import net.sourceforge.stripes.action.Resolution;
import net.sourceforge.stripes.action.SimpleMessage;
import net.sourceforge.stripes.action.UrlBinding;
import net.sourceforge.stripes.controller.LifecycleStage;
import net.sourceforge.stripes.integration.spring.SpringBean;
import net.sourceforge.stripes.validation.SimpleError;
import net.sourceforge.stripes.validation.Validate;
import net.sourceforge.stripes.validation.ValidateNestedProperties;
import net.sourceforge.stripes.validation.ValidationErrors;
import net.sourceforge.stripes.validation.ValidationMethod;

import org.apache.commons.lang.StringUtils;

import pl.ixranix.alimenty.dao.BlokFtlDAO;
import pl.ixranix.alimenty.dao.BlokiFtlWydrukuDAO;
import pl.ixranix.alimenty.dao.SzablonWydrukuDAO;
import pl.ixranix.alimenty.dao.ZmienneWydrukuDAO;
import pl.ixranix.alimenty.generic.DAOException;
import pl.ixranix.alimenty.generic.GenericAction;
import pl.ixranix.alimenty.model.BlokFtl;
import pl.ixranix.alimenty.model.BlokiFtlWydruku;
import pl.ixranix.alimenty.model.SzablonWydruku;
import pl.ixranix.alimenty.model.ZmienneWydruku;
import pl.ixranix.alimenty.model.enums.NaglowekZmiennych;
import pl.ixranix.alimenty.model.enums.TypWzorca;
import pl.ixranix.alimenty.model.enums.TypWzorcaZmienne;
import pl.ixranix.alimenty.service.walidacja.impl.WalidatorSzablonuWydruku;

@UrlBinding("/SzablonWydruku.action")
public class SzablonWydrukuAction extends GenericAction {

    public static final String FORMULARZ_SZABLONU = "/jsp/system/szablonWydruku.jsp";
    @SpringBean
    private SzablonWydrukuDAO szablonDAO;
    @SpringBean
    private ZmienneWydrukuDAO zmienneWydrukuDAO;
    @SpringBean
    private BlokiFtlWydrukuDAO blokiFtlWydrukuDAO;
    @SpringBean
    private BlokFtlDAO blokFtlDAO;
    @SpringBean
    private WalidatorSzablonuWydruku walidatorSzablonuWydruku;

    /**
     * Nested validation applies only to zapisz, so dodaj and edycja can bind a partial template.
     */
    @ValidateNestedProperties(value = {
        @Validate(on = "zapisz", field = "nazwa", required = true),
        @Validate(on = "zapisz", field = "typWzorca", required = true),
        @Validate(on = "zapisz", field = "tresc", required = true)
    })
    private SzablonWydruku szablon;
    private List<BlokiFtlWydruku> listaBlokowFtlWydruku;
    private BlokFtl nowyBlok;
    /**
     * Both maps start empty, so the form still gets a map when afterBind does not fill them; keys
     * are variable group numbers.
     */
    private Map<Integer, String> mapaNazwGrup = new HashMap<Integer, String>();
    private List<Integer> listaGrupZmiennych;
    private Map<Integer, java.util.List<ZmienneWydruku>> mapaListGrupZmiennych = new HashMap<Integer, List<ZmienneWydruku>>();
    private TypWzorca typWzorca;
    private String nazwa;

    @Before(stages = LifecycleStage.BindingAndValidation)
    public void preBind() throws DAOException {
        // matches needs the whole event name, so only zapisz and edycja load here. Loading before
        // binding lets submitted szablon fields land on the stored entity and keep its other
        // properties; a non-numeric id throws NumberFormatException.
        if (context.getEventName().matches("zapisz|edycja")) {
            String idSzablonu = context.getRequestParameter("szablonWydruku.id");
            if (idSzablonu != null && idSzablonu.length() > 0) {
                szablon = szablonDAO.znajdzPoId(new Integer(idSzablonu));
            }
        }
        if (context.getEventName().matches("dodaj|edycja")) {
            // These three lists do not depend on the template type, so they are loaded even for a
            // new template.
            List<ZmienneWydruku> listaZmGlobalnych = zmienneWydrukuDAO.znajdzPoTypie(TypWzorcaZmienne.ZMIENNE_GLOBALNE.getValue());
            List<ZmienneWydruku> listaFunGlobalnych = zmienneWydrukuDAO.znajdzPoTypie(TypWzorcaZmienne.FUNKCJE_GLOBALNE.getValue());
            List<ZmienneWydruku> zmienneDaneUzytkownika = zmienneWydrukuDAO.znajdzPoTypie(TypWzorcaZmienne.DANE_UZYTKOWNIKA.getValue());
            context.setRequestAttribute("listaZmGlobalnych", listaZmGlobalnych);
            context.setRequestAttribute("listaFunGlobalnych", listaFunGlobalnych);
            context.setRequestAttribute("zmienneDaneUzytkownika", zmienneDaneUzytkownika);
        }
    }

    @After(stages = LifecycleStage.BindingAndValidation)
    @SuppressWarnings("unchecked")
    public void afterBind() throws DAOException {
        // The list is also rebuilt for kasujSzablon because a failed delete returns to the source
        // page; the name filter is lowercased before reaching the DAO.
        if (context.getEventName().matches("lista|kasujSzablon")) {
            Map<String, Object> params = new HashMap<String, Object>();
            if (typWzorca != null) {
                params.put("typWzorca", typWzorca.getValue());
            }
            if (StringUtils.isNotEmpty(nazwa)) {
                params.put("nazwa", StringUtils.lowerCase(nazwa));
            }
            List<SzablonWydruku> listaSzablonow = szablonDAO.listaSzablonow(params);
            context.setRequestAttribute("listaSzablonow", listaSzablonow);
        }
        Map<Integer, List<ZmienneWydruku>> mapaZmiennychBloku = new HashMap<Integer, List<ZmienneWydruku>>();
        if (context.getEventName().matches("dodaj|edycja")) {
            // Nothing is built until a template type is known; for dodaj the type must come from
            // the bound request values.
            if (szablon != null && szablon.getTypWzorca() != null) {
                List<ZmienneWydruku> listaZmiennychWydruku = zmienneWydrukuDAO.znajdzPoTypieBezBlokowych(szablon.getTypWzorca().getValue());
                listaGrupZmiennych = zmienneWydrukuDAO.grupyZmiennych(szablon.getTypWzorca().getValue());
                listaBlokowFtlWydruku = blokiFtlWydrukuDAO.znajdzPoTypie(szablon.getTypWzorca().getValue());

                // Groups variables by header value: with groups [1, 2], variables a and b under
                // header 1 and c under header 2, mapaListGrupZmiennych becomes {1=[a, b], 2=[c]},
                // and mapaNazwGrup gets each header's display name. A group with no matching
                // variable gets an empty list.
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
                // Each FTL block of the type gets its own variable list keyed by block id, exposed
                // as a request attribute rather than a property.
                for (BlokiFtlWydruku tmp : listaBlokowFtlWydruku) {
                    List<ZmienneWydruku> listaZmiennychBlokuFtl = zmienneWydrukuDAO.znajdzPoTypieIBloku(szablon.getTypWzorca().getValue(), tmp.getId());
                    mapaZmiennychBloku.put(tmp.getId(), listaZmiennychBlokuFtl);
                }
                context.setRequestAttribute("mapaZmiennychBloku", mapaZmiennychBloku);
            }
        }
    }

    /**
     * Any failure, including a missing or non-numeric id, is reported as the template being in use
     * and returns to the originating page. On success the redirect carries the lista parameter,
     * which Stripes resolves to the lista event.
     */
    public Resolution kasujSzablon() {
        String idSzablonu = context.getRequestParameter("szablonWydruku.id");
        try {
            Integer idSzablonuI = Integer.parseInt(idSzablonu);
            szablonDAO.usun(idSzablonuI);
        } catch (Exception e) {
            ValidationErrors errors = new ValidationErrors();
            SimpleError err = new SimpleError("Nie można usunąć szablonu wydruku, gdyż jest on już wykorzystywany<br /><br />",
                    new Object[0]);
            errors.addGlobalError(err);
            context.setValidationErrors(errors);
            return context.getSourcePageResolution();
        }
        return new RedirectResolution("/SzablonWydruku.action?lista=1");
    }

    @DefaultHandler
    public Resolution lista() throws DAOException {
        return new ForwardResolution("/jsp/system/listaSzablonowWydruku.jsp");
    }

    public Resolution dodaj() {
        return new ForwardResolution(FORMULARZ_SZABLONU);
    }

    public Resolution edycja() {
        return new ForwardResolution(FORMULARZ_SZABLONU);
    }

    @ValidationMethod(on = ("zapisz"))
    public void sprawdzPrzedZapisem(ValidationErrors errors) throws DAOException {
        // Checks of the template, its blocks and the new block are delegated to the validator with
        // the same errors collection.
        walidatorSzablonuWydruku.invoke(szablon, nowyBlok, errors);
    }

    public Resolution zapisz() throws Exception {
        // The text is cleaned before either path, so stored ${...} expressions carry no markup.
        szablon.setTresc(popraw(szablon.getTresc()));
        Integer id = null;
        // A new template is only inserted and its id comes from wstaw; existing blocks and
        // nowyBlok are saved only for a template that already has an id.
        if (szablon.getId() == null) {
            id = szablonDAO.wstaw(szablon);
        } else {
            id = szablon.getId();
            szablonDAO.aktualizuj(szablon);
            for (BlokFtl tmp : szablon.getBlokiFtl()) {
                // A block is updated only when it has an id, non-empty text and an order number;
                // any other block is skipped without a message.
                if (tmp.getId() != null && !StringUtils.isEmpty(tmp.getBlok()) && tmp.getNumerPorzadkowy() != null) {
                    blokFtlDAO.aktualizuj(tmp);
                }
            }
            // nowyBlok is inserted only when both its text and order number are given, so an empty
            // new-block row adds nothing.
            if (!StringUtils.isEmpty(nowyBlok.getBlok()) && nowyBlok.getNumerPorzadkowy() != null) {
                blokFtlDAO.wstaw(nowyBlok);
            }
        }
        context.getMessages().add(new SimpleMessage("Szablon wydruku został zapisany!", new Object[0]));
        // Redirecting to edycja with the id reloads the saved template through preBind.
        return new RedirectResolution(getClass(), "edycja")
                .addParameter("szablonWydruku.id", id);
    }

    public Resolution kasujBlok() throws NumberFormatException, DAOException {
        String idSzablonu = context.getRequestParameter("idSzablonu");
        String idBloku = context.getRequestParameter("idBloku");
        // Deletes by idBloku, then returns to editing the template named by idSzablonu; a
        // non-numeric idBloku throws NumberFormatException.
        blokFtlDAO.kasuj(Integer.parseInt(idBloku));
        return new RedirectResolution("/SzablonWydruku.action")
                .addParameter("edycja", "true")
                .addParameter("szablonWydruku.id", idSzablonu);
    }

    // Strips HTML tags from the contents of ${...} expressions in the template
    private String popraw(String txt) {
        StringBuffer sb = new StringBuffer();
        // The lookbehind and lookahead keep ${ and } outside the match, and the lazy .*? stops at
        // the first }, so only the inside is replaced. For ${<b>osoba.imie</b> } the group is
        // <b>osoba.imie</b> with a trailing space; removing the tags and trimming gives
        // ${osoba.imie}. quoteReplacement keeps a $ or \ in the text from being read as a group
        // reference.
        Pattern p = Pattern.compile("(?<=\\$\\{).*?(?=\\})");
        Matcher m = p.matcher(txt);
        while (m.find()) {
            m.appendReplacement(sb, Matcher.quoteReplacement(m.group().replaceAll("<.*?>", "").trim()));
        }
        m.appendTail(sb);
        return sb.toString();
    }

    public SzablonWydruku getSzablon() {
        return szablon;
    }

    public void setSzablon(SzablonWydruku szablon) {
        this.szablon = szablon;
    }

    public BlokFtl getNowyBlok() {
        return nowyBlok;
    }

    public void setNowyBlok(BlokFtl nowyBlok) {
        this.nowyBlok = nowyBlok;
    }

    public List<BlokiFtlWydruku> getListaBlokowFtlWydruku() {
        return listaBlokowFtlWydruku;
    }

    public void setListaBlokowFtlWydruku(List<BlokiFtlWydruku> listaBlokowFtlWydruku) {
        this.listaBlokowFtlWydruku = listaBlokowFtlWydruku;
    }

    public Map<Integer, String> getMapaNazwGrup() {
        return mapaNazwGrup;
    }

    public void setMapaNazwGrup(Map<Integer, String> mapaNazwGrup) {
        this.mapaNazwGrup = mapaNazwGrup;
    }

    public List<Integer> getListaGrupZmiennych() {
        return listaGrupZmiennych;
    }

    public void setListaGrupZmiennych(List<Integer> listaGrupZmiennych) {
        this.listaGrupZmiennych = listaGrupZmiennych;
    }

    /**
     * Filled by afterBind for dodaj and edycja when the template type is known; otherwise it stays
     * empty.
     */
    public Map<Integer, List<ZmienneWydruku>> getMapaListGrupZmiennych() {
        return mapaListGrupZmiennych;
    }

    public void setMapaListGrupZmiennych(Map<Integer, List<ZmienneWydruku>> mapaListGrupZmiennych) {
        this.mapaListGrupZmiennych = mapaListGrupZmiennych;
    }

    public TypWzorca getTypWzorca() {
        return typWzorca;
    }

    public void setTypWzorca(TypWzorca typWzorca) {
        this.typWzorca = typWzorca;
    }

    public String getNazwa() {
        return nazwa;
    }

    public void setNazwa(String nazwa) {
        this.nazwa = nazwa;
    }
}
