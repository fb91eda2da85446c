/*
 * Renders payout-order printouts for a payout list as a request-scoped JSF bean. init sets the
 * defaults and loads the active payout-order templates for the form. drukuj then renders each
 * non-zero combined item of the list through the chosen FreeMarker template, repeats each rendered
 * text ileDlaOsoby times, and forwards the texts, the list and coIlePolecenDzielic to a JSP.
 * szablon must be chosen before drukuj runs.
 */
package pl.ixranix.alimenty.listaWyplat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.PostConstruct;
import javax.enterprise.context.RequestScoped;
import javax.faces.context.ExternalContext;
import javax.inject.Inject;
import javax.inject.Named;
import javax.servlet.http.HttpServletRequest;
import javax.validation.constraints.Min;
import javax.validation.constraints.NotNull;

import lombok.Getter;
import lombok.Setter;

import org.omnifaces.cdi.Param;

import pl.ixranix.alimenty.dao.wydrukEksport.PozycjaListyRazemDAO;
import pl.ixranix.alimenty.generic.JSFDispatcher;
import pl.ixranix.alimenty.generic.integracja.cdi.SecurityProducer;
import pl.ixranix.alimenty.mapper.SzablonWydrukuMapper;
import pl.ixranix.alimenty.model.ListaWyplat;
import pl.ixranix.alimenty.model.Pracownik;
import pl.ixranix.alimenty.model.SzablonWydruku;
import pl.ixranix.alimenty.model.enums.TypWzorca;
import pl.ixranix.alimenty.model.wydrukEksport.PozycjaListyRazem;
import pl.ixranix.alimenty.utils.FreemarkerUtils;
import pl.ixranix.alimenty.utils.ParseWydruk;

@RequestScoped
@Named
public class WydrukPolecenWyplatyController {

    @Inject
    private SzablonWydrukuMapper szablonWydrukuMapper;
    @Inject
    private PozycjaListyRazemDAO pozycjaListyRazemDAO;
    @Inject
    private ParseWydruk parseWydruk;  
    @Inject
    private FreemarkerUtils freemarkerUtils;
    @Inject
    private HttpServletRequest request;
    @Inject
    @SecurityProducer.Zalogowany
    private Pracownik zalogowany;
    @Getter
    @Setter
    @Inject
    @Param
    private ListaWyplat lista;
    @Getter
    @Setter
    @NotNull
    private SzablonWydruku szablon;
    /**
     * Copies printed per item; Min(1) guards the form, and a value of 1 takes the no-copy branch
     * in drukuj.
     */
    @Getter
    @Setter
    @NotNull
    @Min(1)
    private Integer ileDlaOsoby;
    /**
     * Only handed to the JSP as a request attribute; this bean does no splitting itself.
     */
    @Getter
    @Setter
    @NotNull
    @Min(1)
    private Integer coIlePolecenDzielic;
    @Getter
    private List<SzablonWydruku> szablony;
    private ExternalContext externalContext;

    @PostConstruct
    public void init() {
        ileDlaOsoby = 1;
        coIlePolecenDzielic = 4;
        // Templates are loaded once per request for the selection list on the form.
        szablony = szablonWydrukuMapper.listaAktywnychSzablonowByTyp(TypWzorca.SZABLON_POLECENIA_WYPLATY,null);
    }

    public void drukuj() {
        List<String> pozycjeWydruk = utworzPozycjeWydruku();
        // Example: with ileDlaOsoby 3 and rendered items A and B, the result is A, A, A, B, B, B,
        // so each item's copies sit next to each other.
        if (ileDlaOsoby > 1) {
            List<String> wynik = new ArrayList<>();
            for (String pozycja : pozycjeWydruk) {
                for (int licznik = ileDlaOsoby; licznik > 0; licznik--) {
                    wynik.add(pozycja);
                }
            }
            request.setAttribute("pozycje", wynik);
        } else {
            request.setAttribute("pozycje", pozycjeWydruk);
        }
        request.setAttribute("lista", lista);
        request.setAttribute("coIlePolecenDzielic", coIlePolecenDzielic);
        JSFDispatcher.dispatch("/jsp/listaWyplat/wydrukPolecenWyplaty.jsp");
    }

    private List<String> utworzPozycjeWydruku() {
        List<PozycjaListyRazem> pozycje = pozycjaListyRazemDAO.listaNiezerowychPozycji(lista.getId());
        // One map is reused for all items, and each iteration overwrites pozycja and odbiorca, so
        // a template only sees the current item.
        Map<String, Object> map = new HashMap<>();
        freemarkerUtils.uzpelnijFreemarkerContextMap(map);
        map.put("uzytkownik", zalogowany);
        map.put("lista", lista);
        List<String> pozycjeWydruk = new ArrayList<>();
        for (PozycjaListyRazem p : pozycje) {
            map.put("pozycja", p);
            // When an item has no separate recipient, the creditor is used as the addressee.
            if (p.getOdbiorca() != null) {
                map.put("odbiorca", p.getOdbiorca());
            } else {
                map.put("odbiorca", p.getWierzyciel());
            }

            pozycjeWydruk.add(parsujSzablon(map));
        }
        return pozycjeWydruk;
    }

    private String parsujSzablon(Map<String, Object> map) {

        // The commons library import is prepended so template bodies can call its macros through
        // the c prefix; szablon must be non-null here.
        return parseWydruk.parseFromString("<#import \"/lib/commons.ftl\" as c>" + szablon.getTrescZBlokamiFtl(), map);
    }
}
