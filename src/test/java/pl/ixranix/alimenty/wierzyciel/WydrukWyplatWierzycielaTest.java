/*
 * Tests the creditor's payment certificate by two routes. The first renders a FreeMarker template
 * through the Stripes handler and through the service directly, comparing the plain text each
 * produces. The second runs the JSF controller's print and then evaluates the JSP print page's
 * expressions against the session alone, as a page opened in a new window would see them.
 */
package pl.ixranix.alimenty.wierzyciel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.mockito.ArgumentMatchers.anyString;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.el.StandardELContext;
import javax.enterprise.inject.spi.CDI;
import javax.servlet.jsp.JspContext;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.el.ImplicitObjectELResolver;
import javax.servlet.jsp.el.ScopedAttributeELResolver;

import net.sourceforge.stripes.action.ForwardResolution;

import org.junit.jupiter.api.Test;

import pl.ixranix.alimenty.StronaJsf;
import pl.ixranix.alimenty.Strony;
import pl.ixranix.alimenty.action.osoba.WyplatyWierzycielaAction;
import pl.ixranix.alimenty.dao.OsobaDAO;
import pl.ixranix.alimenty.listaWyplat.ListaWyplatTest;
import pl.ixranix.alimenty.mapper.SzablonWydrukuMapper;
import pl.ixranix.alimenty.model.Decyzja;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.PozycjaListy;
import pl.ixranix.alimenty.model.SzablonWydruku;
import pl.ixranix.alimenty.model.enums.StatusDecyzji;
import pl.ixranix.alimenty.model.enums.TypWzorca;
import pl.ixranix.alimenty.service.wyplatywierzyciela.ParametryWydrukuWyplatWierzyciela;
import pl.ixranix.alimenty.service.wyplatywierzyciela.WydrukWyplatWierzyciela;
import pl.ixranix.alimenty.wierzyciel.decyzja.DecyzjaTest;

/** The certificate of payments to a creditor prints the realised list positions (and, in the service, per decision and benefit). */
class WydrukWyplatWierzycielaTest {

    @Test
    void zaswiadczenieOWyplatachWierzyciela() throws Exception {
        // The delivery date is 30 days back; the L makes the product a long, since 30 × 24 × 3600
        // × 1000 = 2,592,000,000 is past the int limit of 2,147,483,647.
        Decyzja decyzja = DecyzjaTest.dodajDecyzjePrzyznajaca(270, StatusDecyzji.PODPISANA,
                new Date(System.currentTimeMillis() - 30L * 24 * 3600 * 1000), "3");
        // The creditor is loaded by the decision's creditor id, for its PESEL here and for the
        // service parameters below.
        Osoba wierzyciel = CDI.current().select(OsobaDAO.class).get().znajdzPoId(decyzja.getIdWierzyciela());
        ListaWyplatTest.generujListe(wierzyciel.getPesel());
        SzablonWydruku szablon = new SzablonWydruku();
        // nanoTime keeps the template name distinct across runs.
        szablon.setNazwa("Wypłaty wierzyciela " + System.nanoTime());
        szablon.setTypWzorca(TypWzorca.SZABLON_ZASWIADCZENIE_WYPLATY);
        // Each position prints as its amount and a semicolon, then the sum; the part after the bar
        // appears only when listaDecyzji is defined, giving each decision id, a colon and its
        // benefits' paid amounts. ?c prints numbers in plain form, so 270 stays "270".
        szablon.setTresc("<#list listaPozycji as p>${p.kwota?c};</#list>${sumaKwot?c}"
                + "<#if listaDecyzji??>|<#list listaDecyzji as d>${d.id?c}:<#list d.swiadczenia as s>${s.kwotaWyplacona?c}</#list></#list></#if>");
        CDI.current().select(SzablonWydrukuMapper.class).get().wstaw(szablon);

        WyplatyWierzycielaAction akcja = Akcje.akcja(WyplatyWierzycielaAction.class, "/WyplatyWierzyciela.action",
                "osoba.id", decyzja.getIdWierzyciela().toString());
        akcja.preBind();
        akcja.setIdSzablonuWydruku(szablon.getId());
        assertEquals("/jsp/wydruk/genericWydruk.jsp", ((ForwardResolution) akcja.drukuj()).getPath());
        // One position of 270 gives "270;" and the sum gives "270"; no bar follows, so this route
        // leaves listaDecyzji undefined.
        assertEquals("270;270", akcja.getContext().getRequest().getAttribute("wydruk").toString().trim());

        ParametryWydrukuWyplatWierzyciela parametry = new ParametryWydrukuWyplatWierzyciela();
        parametry.setWierzyciel(wierzyciel);
        parametry.setIdSzablonuWydruku(szablon.getId());
        // The service renders the same template with listaDecyzji set, so the text gains "|", the
        // decision id, ":" and the 270 paid on it.
        assertEquals("270;270|" + decyzja.getId() + ":270",
                CDI.current().select(WydrukWyplatWierzyciela.class).get().przygotujWydruk(parametry).trim());
    }

    /**
     * The JSF "Drukuj" after another creditor's benefit card, which leaves "wierzyciel" in the session,
     * and a debt page, which leaves "listaPozycji": the print page (JSP EL, opened by window.open, so with
     * no request attributes) names this creditor and lists what drukuj put in the session.
     */
    @Test
    void wydrukJsfNieBierzeWierzycielaZInnejStrony() throws Exception {
        Osoba wierzyciel = WierzycielTest.dodajWierzyciela("Wyplacana");
        try (StronaJsf strona = new StronaJsf("osoba", wierzyciel.getId().toString())) {
            // Another creditor under "wierzyciel" and a one-element list under "listaPozycji"
            // stand for what earlier pages left in the session; the assertions require the page to
            // read drukuj's values instead.
            strona.sesja().put("wierzyciel", WierzycielTest.dodajWierzyciela("Karciana"));
            strona.sesja().put("listaPozycji", List.of(new PozycjaListy()));
            // The setup lambda is empty; the only source of this creditor's id is the "osoba"
            // parameter passed to StronaJsf.
            StronaJsf.bean(WyplatyWierzycielaController.class, w -> { }).drukuj();

            PageContext jsp = mock(PageContext.class);
            // Every attribute lookup answers from the session map, so the expressions see no
            // request or page attributes.
            when(jsp.findAttribute(anyString())).thenAnswer(w -> strona.sesja().get(w.getArgument(0)));
            StandardELContext el = new StandardELContext(StronaJsf.WYRAZENIA);
            el.addELResolver(new ImplicitObjectELResolver());
            el.addELResolver(new ScopedAttributeELResolver());
            el.putContext(JspContext.class, jsp);
            // Captures the expression from each c:set of var "w" or c:forEach items in page order;
            // the checks below take the first match as the creditor and the second as the list.
            Matcher m = Pattern.compile("<c:(?:set var=\"w\" value|forEach items)=\"([^\"]*)\"")
                    .matcher(Strony.tekst("jsp/wierzyciel/wyplatyWierzycielaWydruk.jsp"));
            List<Object> wartosci = new ArrayList<>();
            while (m.find()) {
                wartosci.add(StronaJsf.WYRAZENIA.createValueExpression(el, m.group(1), Object.class).getValue(el));
            }
            assertEquals("Wyplacana", ((Osoba) wartosci.get(0)).getNazwisko());
            // assertSame: the page must iterate the very list drukuj stored under "pozycje", not
            // an equal copy and not "listaPozycji".
            assertSame(strona.sesja().get("pozycje"), wartosci.get(1));
        }
    }
}
