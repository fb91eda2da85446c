/*
 * Tests the debtor-decision workflow from the page controllers and Stripes actions down to the
 * database. Each test logs in as admin and builds its debtor, creditors and payouts through
 * DaneTestowe. It then opens a StronaJsf in try-with-resources, gets controllers from
 * StronaJsf.bean, and drives them as their pages would. It checks the returned outcomes, the
 * collected messages and redirects, and what DAOs and mappers read back afterwards. The helper
 * decyzja saves a draft decision straight through the save service, so tests can start from a
 * stored record. The helper renderowane parses a Facelets page to judge whether one of its
 * includes would render.
 */
package pl.ixranix.alimenty.dluznik;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.time.LocalDate;
import java.util.List;

import javax.enterprise.inject.spi.CDI;

import org.junit.jupiter.api.Test;

import pl.ixranix.alimenty.Program;
import pl.ixranix.alimenty.StronaJsf;
import pl.ixranix.alimenty.dao.OsobaDAO;
import pl.ixranix.alimenty.dluznik.decyzjaWsDluznika.DodawanieDecyzjiWsDluznikaController;
import pl.ixranix.alimenty.dluznik.decyzjaWsDluznika.ListaDecyzjiWsDluznikaController;
import pl.ixranix.alimenty.model.DecyzjaWsDluznika;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.enums.RodzajDecyzjiWsDluznika;
import pl.ixranix.alimenty.model.enums.StatusDecyzji;
import pl.ixranix.alimenty.utils.DateUtils;

/** Decisions concerning a debtor. */
class DecyzjaWsDluznikaTest {

    /**
     * Runs one decision through add, a failed add of a second kind, edit, list and delete, then
     * checks the edit page's application select on a separate page.
     */
    @Test
    void decyzjaDodanaZNumeremZAutonumeruTrafiaNaListeIDajeSieUsunac() throws Exception {
        Program.zaloguj("admin", "admin123");
        // The debtor is read back through OsobaDAO by the id DaneTestowe returns, so the
        // controller works on the stored record.
        Osoba dluznik = CDI.current().select(OsobaDAO.class).get().znajdzPoId(DaneTestowe.dluznik("Decyzja").getId());
        try (StronaJsf strona = new StronaJsf()) {
            // The lambda gives the new controller its debtor, which the add form needs before it
            // offers a decision.
            DodawanieDecyzjiWsDluznikaController dodawanie = StronaJsf.bean(DodawanieDecyzjiWsDluznikaController.class, d -> d.setOsoba(dluznik));
            // The decision is saved as a draft below, so the statuses offered on add must include
            // PROJEKT.
            assertTrue(dodawanie.getStatusyDecyzji().contains(StatusDecyzji.PROJEKT));
            DecyzjaWsDluznika decyzja = dodawanie.getDecyzja();
            decyzja.setRodzajDecyzji(RodzajDecyzjiWsDluznika.DECYZJA_O_UZNANIU);
            // The listener is called by hand after the kind is set, as the page would call it on a
            // change, and before zapisz.
            dodawanie.rodzajDecyzjiListener();
            decyzja.setStatus(StatusDecyzji.PROJEKT);
            // zapisz returns the navigation outcome, and a successful add leads to the decision
            // list.
            assertTrue(dodawanie.zapisz().startsWith("/jsf/dluznik/decyzjeWsDluznika/listaDecyzjiWsDluznika.xhtml"));
            assertTrue(strona.komunikaty().contains("Decyzja ws. dłużnika została dodana"), strona.komunikaty().toString());
            // The test never sets urzedNr, so the "DD/" number here was filled in during the save.
            assertTrue(decyzja.getUrzedNr().startsWith("DD/"), decyzja.getUrzedNr());

            // a write-off answers a debtor's application: saved without one, nothing is saved and the user is back on the list with the error
            strona.wyczysc();
            // A fresh controller on a cleared page, so the message checked next belongs to this
            // save alone.
            DodawanieDecyzjiWsDluznikaController bezWniosku = StronaJsf.bean(DodawanieDecyzjiWsDluznikaController.class, d -> d.setOsoba(dluznik));
            bezWniosku.getDecyzja().setRodzajDecyzji(RodzajDecyzjiWsDluznika.UMARZAJACA_ART_30_2);
            bezWniosku.rodzajDecyzjiListener();
            bezWniosku.getDecyzja().setStatus(StatusDecyzji.PROJEKT);
            assertTrue(bezWniosku.zapisz().startsWith("/jsf/dluznik/decyzjeWsDluznika/listaDecyzjiWsDluznika.xhtml"));
            assertTrue(strona.komunikat().startsWith("Wystąpił błąd przy dodawaniu decyzji ws. dłużnika"), strona.komunikaty().toString());

            // Drops the failed save's messages before the edit.
            strona.wyczysc();
            // The decision's edit: the status moves on to an approved one
            pl.ixranix.alimenty.dao.DecyzjaWsDluznikaDAO decyzje = CDI.current().select(pl.ixranix.alimenty.dao.DecyzjaWsDluznikaDAO.class).get();
            // The edit controller gets the decision read again from the DAO by id, not the object
            // the add controller still holds.
            pl.ixranix.alimenty.dluznik.decyzjaWsDluznika.EdycjaDecyzjiWsDluznikaController edycja = StronaJsf.bean(
                    pl.ixranix.alimenty.dluznik.decyzjaWsDluznika.EdycjaDecyzjiWsDluznikaController.class, e -> e.setDecyzja(decyzje.znajdzPoId(decyzja.getId())));
            // the page leaves the refund part (its inputs bound to the refund decision) out for this kind
            assertFalse(renderowane(edycja, "/jsf/dluznik/decyzjeWsDluznika/edycjaDecyzjiWsDluznika.xhtml", "/jsf/dluznik/decyzjaWsDluznika/daneZwrotu.xhtml"));
            // The status moves from PROJEKT to ZATWIERDZONA, and a justification is filled in
            // alongside it.
            edycja.getDecyzja().setStatus(StatusDecyzji.ZATWIERDZONA);
            edycja.getDecyzja().setUzasadnienie("Dłużnik uchyla się od zobowiązań.");
            assertTrue(edycja.zapisz().startsWith("/jsf/dluznik/decyzjeWsDluznika/listaDecyzjiWsDluznika.xhtml"));
            // Reading the decision again by id shows the new status was written to the database,
            // not just kept on the bean.
            assertEquals(StatusDecyzji.ZATWIERDZONA, decyzje.znajdzPoId(decyzja.getId()).getStatus());

            // The list holds only the first decision's id, so the write-off that failed left no
            // row behind.
            ListaDecyzjiWsDluznikaController lista = StronaJsf.bean(ListaDecyzjiWsDluznikaController.class, l -> l.setOsoba(dluznik));
            assertEquals(List.of(decyzja.getId()), lista.getDecyzje().stream().map(DecyzjaWsDluznika::getId).toList());
            assertEquals(RodzajDecyzjiWsDluznika.DECYZJA_O_UZNANIU, lista.getDecyzje().get(0).getRodzajDecyzji());
            // A new list bean is built after usun, so the emptiness is read again rather than
            // taken from the old bean.
            lista.usun(lista.getDecyzje().get(0));
            assertTrue(StronaJsf.bean(ListaDecyzjiWsDluznikaController.class, l -> l.setOsoba(dluznik)).getDecyzje().isEmpty());
        }
        try (StronaJsf strona = new StronaJsf()) {
            // The edit of a draft on a debtor's application (since moved on from "zarejestrowany"): the page's select
            // still offers that application, so "Zapisz" posts it back instead of nothing
            DecyzjaWsDluznika naWniosek = decyzja(dluznik, RodzajDecyzjiWsDluznika.UMARZAJACA_ART_30_2_RATY);
            // (a stateless view: OmniFaces then adds no unload script for the edit's own view-scoped beans)
            strona.faces.getViewRoot().setTransient(true);
            // strona.el binds the edit controller under the name "kontroler", the name the
            // included page's expressions use, e.g. #{kontroler.decyzja.idWnioskuWsDluznika}.
            javax.el.StandardELContext el = strona.el("kontroler", StronaJsf.bean(pl.ixranix.alimenty.dluznik.decyzjaWsDluznika.EdycjaDecyzjiWsDluznikaController.class,
                    e -> e.setDecyzja(CDI.current().select(pl.ixranix.alimenty.dao.DecyzjaWsDluznikaDAO.class).get().znajdzPoId(naWniosek.getId()))));
            // StronaXhtml reads the included page and finds the field whose value expression is
            // the one given.
            org.w3c.dom.Element pole = new pl.ixranix.alimenty.StronaXhtml("/jsf/dluznik/decyzjaWsDluznika/daneDecyzji.xhtml").pole("#{kontroler.decyzja.idWnioskuWsDluznika}");
            // The select's offered items, evaluated in the same EL context as the controller.
            List<Object> oferowane = StronaJsf.pozycje(el, pole);
            // The selected value is the field's own value attribute evaluated against the
            // controller, as the page would post it.
            Object wybrany = StronaJsf.WYRAZENIA.createValueExpression(el, pole.getAttribute("value"), Object.class).getValue(el);
            assertEquals(naWniosek.getIdWnioskuWsDluznika(), wybrany);
            assertTrue(oferowane.contains(wybrany), oferowane.toString());
        }
    }

    /**
     * Whether Facelets renders the page's include of the given file for this controller: the
     * rendered conditions (#{path == 'VALUE'}) of the components around it; ui:include itself has none.
     */
    private static boolean renderowane(Object kontroler, String strona, String dolaczona) throws Exception {
        // Namespace awareness lets the includes be found by the Facelets namespace URI, whatever
        // prefix the page gives it.
        javax.xml.parsers.DocumentBuilderFactory fabryka = javax.xml.parsers.DocumentBuilderFactory.newInstance();
        fabryka.setNamespaceAware(true);
        // The path is relative, so it resolves against the working directory, which must contain
        // the 002_alimenty module.
        org.w3c.dom.NodeList dolaczenia = fabryka.newDocumentBuilder().parse(new java.io.File("002_alimenty/src/main/webapp" + strona))
                .getElementsByTagNameNS("http://xmlns.jcp.org/jsf/facelets", "include");
        // the bean's name on the page: the page's file name with "Controller"
        String nazwa = strona.replaceAll(".*/(\\w+)\\.xhtml", "$1Controller");
        // Only the first include whose src matches is judged, since the method returns from inside
        // the loop.
        for (int i = 0; i < dolaczenia.getLength(); i++) {
            org.w3c.dom.Element include = (org.w3c.dom.Element) dolaczenia.item(i);
            if (!include.getAttribute("src").equals(dolaczona)) {
                continue;
            }
            // Walks the ancestors up to the root element; the loop stops when the parent is the
            // Document, which is not an Element.
            for (org.w3c.dom.Node n = include.getParentNode(); n instanceof org.w3c.dom.Element; n = n.getParentNode()) {
                // matches() needs the whole attribute to be one comparison such as #{a.b == 'X'}.
                // A missing attribute reads as "" and other forms do not match, so those ancestors
                // are treated as rendered.
                java.util.regex.Matcher warunek = java.util.regex.Pattern.compile("#\\{([\\w.]+) == '(\\w+)'}").matcher(((org.w3c.dom.Element) n).getAttribute("rendered"));
                // The path is resolved against a map holding only the controller under the derived
                // name, and its value's string form is compared with the literal. A null value
                // becomes "null", and one failing ancestor hides the include.
                if (warunek.matches() && !String.valueOf(pl.ixranix.alimenty.StronaJsp.wartosc(warunek.group(1), java.util.Map.of(nazwa, kontroler))).equals(warunek.group(2))) {
                    return false;
                }
            }
            // Every ancestor's condition held, or none had a comparable one.
            return true;
        }
        // No include with that src fails the test, so a renamed or moved include is not mistaken
        // for a hidden one.
        throw new AssertionError(dolaczona + " not on " + strona);
    }

    /**
     * Builds a draft decision for the debtor and saves it through ZapisDecyzjiWsDluznika.dodaj,
     * bypassing the pages. Callers read getId() from the returned object, so they rely on dodaj
     * setting the id on it. The number is passed as the literal "$auto".
     */
    private static DecyzjaWsDluznika decyzja(Osoba dluznik, RodzajDecyzjiWsDluznika rodzaj) {
        DecyzjaWsDluznika decyzja = new DecyzjaWsDluznika();
        decyzja.setIdDluznika(dluznik.getId());
        decyzja.setRodzajDecyzji(rodzaj);
        decyzja.setStatus(StatusDecyzji.PROJEKT);
        decyzja.setUrzedNr("$auto");
        decyzja.setDataPodjecia(DateUtils.asDate(LocalDate.of(2024, 9, 1)));
        decyzja.setTerminZwrotuOd(DateUtils.asDate(LocalDate.of(2024, 10, 1)));
        decyzja.setTerminZwrotuDo(DateUtils.asDate(LocalDate.of(2024, 12, 31)));
        // Only the instalment kind gets an application row. It is inserted with status
        // ZAREJESTROWANY and the kind code as written, and the id wstaw returns links the decision
        // to it.
        if (rodzaj == RodzajDecyzjiWsDluznika.UMARZAJACA_ART_30_2_RATY) {
            // an instalment decision answers the debtor's application for instalments
            decyzja.setIdWnioskuWsDluznika(Program.wstaw("insert into wniosek_ws_dluznika (id, id_dluznika, rodzaj_wniosku, status) "
                    + "values (next value for seq_wniosek_ws_dluznika, ?, '3', ?)", dluznik.getId(),
                    pl.ixranix.alimenty.model.enums.StatusWnioskuWsDluznika.ZAREJESTROWANY.getValue()));
        }
        // Saved through the service the pages use, not a bare DAO insert.
        CDI.current().select(pl.ixranix.alimenty.dluznik.decyzjaWsDluznika.service.ZapisDecyzjiWsDluznika.class).get().dodaj(decyzja);
        return decyzja;
    }

    /**
     * A 1000.00 payout gives a suggested FA write-off of 300, 30 percent of it, and after saving
     * the debt falls to 700.
     */
    @Test
    void umorzenie30ProcentPodpowiadaKwotyZDluguIZmniejszaDlug() throws Exception {
        Program.zaloguj("admin", "admin123");
        Osoba dluznik = DaneTestowe.dluznik("Umorzenie");
        int idWierzyciela = DaneTestowe.wierzyciel(dluznik);
        DaneTestowe.wyplata(dluznik, idWierzyciela, LocalDate.of(2024, 1, 10), "1000.00");
        DecyzjaWsDluznika decyzja = decyzja(dluznik, RodzajDecyzjiWsDluznika.UMARZAJACA_ART_30_1_1);
        try (StronaJsf strona = new StronaJsf()) {
            pl.ixranix.alimenty.dluznik.decyzjaWsDluznika.DecyzjaUmarzajacaController umarzanie =
                    StronaJsf.bean(pl.ixranix.alimenty.dluznik.decyzjaWsDluznika.DecyzjaUmarzajacaController.class, u -> u.setDecyzja(decyzja));
            // ustawDane prepares the write-off form before any of its fields are set.
            umarzanie.ustawDane();
            umarzanie.getUmorzenie().setDataWplaty(DateUtils.asDate(LocalDate.of(2024, 9, 1)));
            umarzanie.podpowiedzKwoty();
            // The first suggestion is made with no creditor chosen, and it must produce exactly
            // one message.
            assertTrue(strona.komunikaty().size() == 1, strona.komunikaty().toString());
            strona.wyczysc();
            umarzanie.getUmorzenie().setIdWierzyciela(idWierzyciela);
            umarzanie.podpowiedzKwoty();
            // With the creditor set, the suggestion is 30 percent of the 1000.00 payout: 1000 ×
            // 0.3 = 300.
            assertEquals(300.0, umarzanie.getUmorzenie().getKwotaUmZFA(), 0.001);
            // A successful save returns an outcome reopening the page on the tab given by
            // activeTab=1.
            assertTrue(umarzanie.zapiszUmorzenie().contains("activeTab=1"), strona.komunikaty().toString());
        }
        // The debtor is read again after the save, and the debt is computed on a new page.
        Osoba zBazy = CDI.current().select(OsobaDAO.class).get().znajdzPoId(dluznik.getId());
        try (StronaJsf strona = new StronaJsf()) {
            DlugDluznikaController dlug = StronaJsf.bean(DlugDluznikaController.class, d -> d.setOsoba(zBazy));
            // What remains of the debt after the write-off: 1000 − 300 = 700.
            assertEquals(700.0, dlug.getDlug().getDlugFA(), 0.01);
        }
    }

    /**
     * A 900.00 debt spread over three instalments gives three of 300 that are saved. Paying one
     * records its payment date and keeps its term.
     */
    @Test
    void rozlozenieNaRatyTworzyRatyZDluguIJeZapisuje() throws Exception {
        Program.zaloguj("admin", "admin123");
        Osoba dluznik = DaneTestowe.dluznik("Raty");
        int idWierzyciela = DaneTestowe.wierzyciel(dluznik);
        DaneTestowe.wyplata(dluznik, idWierzyciela, LocalDate.of(2024, 1, 10), "900.00");
        DecyzjaWsDluznika decyzja = decyzja(dluznik, RodzajDecyzjiWsDluznika.UMARZAJACA_ART_30_2_RATY);
        try (StronaJsf strona = new StronaJsf()) {
            pl.ixranix.alimenty.dluznik.decyzjaWsDluznika.DecyzjaORozlozeniuNaRatyController raty =
                    StronaJsf.bean(pl.ixranix.alimenty.dluznik.decyzjaWsDluznika.DecyzjaORozlozeniuNaRatyController.class, r -> r.setDecyzja(decyzja));
            raty.ustawDane();
            // the dialog offers the debtor's creditors to choose from
            assertTrue(pl.ixranix.alimenty.StronaJsp.wyrazenia("/jsf/dluznik/decyzjaWsDluznika/raty.xhtml", "decyzjaORozlozeniuNaRatyController")
                    .contains("decyzjaORozlozeniuNaRatyController.wierzyciele.values"));
            assertTrue(((java.util.Map<?, ?>) pl.ixranix.alimenty.StronaJsp.wartosc("decyzjaORozlozeniuNaRatyController.wierzyciele",
                    java.util.Map.of("decyzjaORozlozeniuNaRatyController", raty))).containsKey(idWierzyciela));
            raty.getRozlozenieNaRaty().setIdWierzyciela(idWierzyciela);
            raty.getRozlozenieNaRaty().setDlugNaDzien(DateUtils.asDate(LocalDate.of(2024, 9, 1)));
            raty.getRozlozenieNaRaty().setIloscRat(3);
            raty.podpowiedzKwoty();
            // The whole 900.00 debt to this creditor is suggested for spreading.
            assertEquals(900.0, raty.getRozlozenieNaRaty().getKwotaDoRozlozenia(), 0.001);
            raty.utworzRaty();
            // 900 / 3 = 300 per instalment, with no remainder to place.
            assertEquals(List.of(300.0, 300.0, 300.0), raty.getNoweRaty().stream().map(pl.ixranix.alimenty.model.DluznikZwrot::getKwota).toList());
            assertTrue(raty.zapiszUtworzoneRaty().contains("activeTab=1"), strona.komunikaty().toString());
        }
        // Read back through the mapper by decision id: exactly three saved instalments.
        List<pl.ixranix.alimenty.model.DluznikZwrot> zapisane = CDI.current().select(pl.ixranix.alimenty.mapper.DluznikZwrotMapper.class).get().listaZwrotowWgDecyzji(decyzja.getId());
        assertEquals(3, zapisane.size());
        // paying an instalment records the payment and keeps the instalment's term
        try (StronaJsf strona = new StronaJsf()) {
            pl.ixranix.alimenty.dluznik.decyzjaWsDluznika.DecyzjaORozlozeniuNaRatyController raty =
                    StronaJsf.bean(pl.ixranix.alimenty.dluznik.decyzjaWsDluznika.DecyzjaORozlozeniuNaRatyController.class, r -> r.setDecyzja(decyzja));
            raty.ustawDane();
            // The first saved instalment is picked for payment on a new page with freshly loaded
            // data.
            raty.ustawWplate(raty.getRaty().get(0));
            raty.getRataDoWplaty().setDataWplaty(DateUtils.asDate(LocalDate.of(2024, 10, 5)));
            // Fills the payment's amounts from the payment date before it is saved.
            raty.podpowiedzKwotyGminaBudzet();
            assertTrue(raty.zapiszRateDoWplaty().contains("activeTab=1"), strona.komunikaty().toString());
        }
        // The paid instalment is found again by the id it had when first saved.
        pl.ixranix.alimenty.model.DluznikZwrot zaplacona = CDI.current().select(pl.ixranix.alimenty.mapper.DluznikZwrotMapper.class).get()
                .listaZwrotowWgDecyzji(decyzja.getId()).stream().filter(r -> r.getId().equals(zapisane.get(0).getId())).findFirst().orElseThrow();
        assertEquals(DateUtils.asDate(LocalDate.of(2024, 10, 5)), zaplacona.getDataWplaty());
        assertEquals(zapisane.get(0).getDataWplatyRaty(), zaplacona.getDataWplatyRaty());
        // instalments not yet paid (no payment date) do not lower the debt, nor stop its computation
        assertEquals(900.0, pl.ixranix.alimenty.utils.DlugDluznika.policzDlugDlaDluznikaIWierzyciela(dluznik.getId(), idWierzyciela, null,
                DateUtils.asDate(LocalDate.of(2024, 9, 1)), null, false).getDlugFA(), 0.001);
    }

    /**
     * A ruling tied to a decision is added through the JSF form and then through the Stripes
     * action. Both show the dictionary's kinds, and the Stripes save refuses an empty kind.
     */
    @Test
    void postanowienieDoDecyzjiZNumeremIRodzajemZeSlownika() throws Exception {
        Program.zaloguj("admin", "admin123");
        Osoba dluznik = CDI.current().select(OsobaDAO.class).get().znajdzPoId(DaneTestowe.dluznik("Postanowienie").getId());
        DecyzjaWsDluznika decyzja = decyzja(dluznik, RodzajDecyzjiWsDluznika.DECYZJA_O_UZNANIU);
        try (StronaJsf strona = new StronaJsf()) {
            PostanowienieWsDluznikaController formularz = StronaJsf.bean(PostanowienieWsDluznikaController.class, p -> p.setOsoba(dluznik));
            // A new ruling arrives with a suggested number starting with "P/".
            assertTrue(formularz.getPostanowienie().getNr().startsWith("P/"));
            // Kind code "1" maps to this dictionary text in the form's map.
            assertEquals("o sprostowaniu błędu", formularz.getMapaRodzajowPostanowien().get("1"));
            formularz.getPostanowienie().setIdDecyzji(decyzja.getId());
            // decyzjaListener loads the decision chosen by id, so the form can show its number.
            formularz.decyzjaListener();
            assertEquals(decyzja.getUrzedNr(), formularz.getPostanowienie().getDecyzja().getUrzedNr());
            formularz.getPostanowienie().setRodzaj("1");
            assertTrue(formularz.zapisz().startsWith("/jsf/dluznik/postanowienia/listaPostanowienWsDluznika.xhtml"), strona.komunikaty().toString());
            ListaPostanowienWsDluznikaController lista = StronaJsf.bean(ListaPostanowienWsDluznikaController.class, l -> l.setOsoba(dluznik));
            // The JSF save produced exactly one ruling for this debtor.
            assertEquals(1, lista.getPostanowienia().size());
        }

        // The ruling on the Stripes form: its "Rodzaj" list offers the dictionary's words.
        pl.ixranix.alimenty.action.decyzja.dluznik.PostanowienieWsDluznikaAction stripes = AkcjeStripes.akcja(
                new pl.ixranix.alimenty.action.decyzja.dluznik.PostanowienieWsDluznikaAction(), "/PostanowienieWsDluznika.action");
        stripes.setOsoba(dluznik);
        // setRequestAttributes puts the form's lists, the kinds among them, into the request for
        // the page to read.
        stripes.setRequestAttributes();
        @SuppressWarnings("unchecked")
        List<pl.ixranix.alimenty.model.Slowo> rodzaje = (List<pl.ixranix.alimenty.model.Slowo>) stripes.getContext().getRequestAttribute("listaRodzajowPostanowien");
        // The Stripes list is a list of Slowo, so the same code "1" is looked up by getKod and its
        // text compared.
        assertEquals("o sprostowaniu błędu", rodzaje.stream().filter(r -> "1".equals(r.getKod())).findFirst().orElseThrow().getTekst());

        // The ruling on the Stripes page: the form's fields, the debtor's among them (written out by the page itself:
        // a Stripes hidden tag takes the new ruling's still empty idDluznika instead), bound for "Zapisz"
        String strona = "/jsp/postanowienie/postanowienieWsDluznika.jsp";
        String id = dluznik.getId().toString();
        // Holds the fields in the order they are put; each later post flattens it into alternating
        // name and value strings.
        java.util.Map<String, String> formularz = new java.util.LinkedHashMap<>();
        formularz.put("osoba.id", id);
        formularz.put("postanowienie.idDluznika", id);
        formularz.put("postanowienie.nr", "P/S/" + id);
        formularz.put("postanowienie.data", "2024-05-06");
        formularz.put("postanowienie.idDecyzji", decyzja.getId().toString());
        // The kind is left empty first so the save's validation can be seen rejecting it.
        formularz.put("postanowienie.rodzaj", "");
        // Every field the test posts must exist on the JSP, or the post would carry fields the
        // page never sends.
        assertTrue(pl.ixranix.alimenty.StronaJsp.pola(strona).containsAll(formularz.keySet()), pl.ixranix.alimenty.StronaJsp.pola(strona).toString());
        // A "dodaj" event gives the action the page is rendered from, with only the debtor's id
        // bound.
        pl.ixranix.alimenty.action.decyzja.dluznik.PostanowienieWsDluznikaAction dodaj = AkcjeStripes.zdarzenie(
                new pl.ixranix.alimenty.action.decyzja.dluznik.PostanowienieWsDluznikaAction(), "/PostanowienieWsDluznika.action", "dodaj",
                new net.sourceforge.stripes.validation.ValidationErrors(), "osoba.id", id);
        dodaj.setOsoba(CDI.current().select(OsobaDAO.class).get().znajdzPoId(dluznik.getId()));
        // Finds the page's own hidden input and captures the path inside its ${...}. That path is
        // then evaluated against actionBean = dodaj and must give the debtor's id.
        java.util.regex.Matcher wartosc = java.util.regex.Pattern.compile("<input type=\"hidden\" name=\"postanowienie.idDluznika\" value=\"\\$\\{([\\w.]+)}\"")
                .matcher(pl.ixranix.alimenty.Strony.tekst(strona));
        assertTrue(wartosc.find());
        assertEquals(dluznik.getId(), pl.ixranix.alimenty.StronaJsp.wartosc(wartosc.group(1), java.util.Map.of("actionBean", dodaj)));
        net.sourceforge.stripes.validation.ValidationErrors bledy = new net.sourceforge.stripes.validation.ValidationErrors();
        // The save is posted with the fields as name/value pairs, the kind still empty.
        AkcjeStripes.zdarzenie(new pl.ixranix.alimenty.action.decyzja.dluznik.PostanowienieWsDluznikaAction(), "/PostanowienieWsDluznika.action", "zapisz", bledy,
                formularz.entrySet().stream().flatMap(e -> java.util.stream.Stream.of(e.getKey(), e.getValue())).toArray(String[]::new));
        // The empty kind is reported under its field's name.
        assertTrue(bledy.containsKey("postanowienie.rodzaj"), bledy.toString());
        // Cleared so the same error map can be checked empty after the second post.
        bledy.clear();
        formularz.put("postanowienie.rodzaj", "1");
        pl.ixranix.alimenty.action.decyzja.dluznik.PostanowienieWsDluznikaAction zapis = AkcjeStripes.zdarzenie(
                new pl.ixranix.alimenty.action.decyzja.dluznik.PostanowienieWsDluznikaAction(), "/PostanowienieWsDluznika.action", "zapisz", bledy,
                formularz.entrySet().stream().flatMap(e -> java.util.stream.Stream.of(e.getKey(), e.getValue())).toArray(String[]::new));
        // zdarzenie returns the bound action with no errors; zapisz is then called on it directly.
        assertTrue(bledy.isEmpty(), bledy.toString());
        zapis.zapisz();
        // Two rulings: the one from the JSF form and the one from Stripes.
        assertEquals(2, CDI.current().select(pl.ixranix.alimenty.dao.PostanowienieWsDluznikaDAO.class).get().listaPostanowienWsDluznika(dluznik.getId()).size());
    }

    @Test
    void postanowieniaZTegoSamegoPodpowiedzianegoNumeruZapisaneZRoznymiNumerami() throws Exception {
        Program.zaloguj("admin", "admin123");
        Osoba dluznik = DaneTestowe.dluznik("PostanowienieNr");
        String id = dluznik.getId().toString();
        pl.ixranix.alimenty.action.decyzja.dluznik.PostanowienieWsDluznikaAction dodaj = AkcjeStripes.zdarzenie(
                new pl.ixranix.alimenty.action.decyzja.dluznik.PostanowienieWsDluznikaAction(), "/PostanowienieWsDluznika.action", "dodaj",
                new net.sourceforge.stripes.validation.ValidationErrors(), "osoba.id", id);
        // Pairs of name and value, so index 5 is the value of postanowienie.nr. Both it and
        // podpowiedzianyNr carry the number the "dodaj" event suggested.
        String[] formularz = {"osoba.id", id, "postanowienie.idDluznika", id, "postanowienie.nr", dodaj.getPostanowienie().getNr(), "postanowienie.data", "2024-05-06",
                "postanowienie.idDecyzji", decyzja(dluznik, RodzajDecyzjiWsDluznika.DECYZJA_O_UZNANIU).getId().toString(), "postanowienie.rodzaj", "1",
                "podpowiedzianyNr", dodaj.getPostanowienie().getNr()};
        // two users who opened the form together post the same suggested number
        for (int i = 0; i < 2; i++) {
            // The same array is posted twice, each time on a new action, as two users would.
            AkcjeStripes.zdarzenie(new pl.ixranix.alimenty.action.decyzja.dluznik.PostanowienieWsDluznikaAction(), "/PostanowienieWsDluznika.action", "zapisz",
                    new net.sourceforge.stripes.validation.ValidationErrors(), formularz).zapisz();
        }
        // a number the user typed in place of the suggested one is kept
        formularz[5] = "P/RECZNY/" + id;
        // Third post, with a typed number at index 5 while podpowiedzianyNr still holds the
        // suggestion.
        AkcjeStripes.zdarzenie(new pl.ixranix.alimenty.action.decyzja.dluznik.PostanowienieWsDluznikaAction(), "/PostanowienieWsDluznika.action", "zapisz",
                new net.sourceforge.stripes.validation.ValidationErrors(), formularz).zapisz();
        List<pl.ixranix.alimenty.model.PostanowienieWsDluznika> zapisane = CDI.current().select(pl.ixranix.alimenty.dao.PostanowienieWsDluznikaDAO.class).get()
                .listaPostanowienWsDluznika(dluznik.getId());
        // Three different numbers: the two posts of the same suggestion ended up numbered apart,
        // and the typed one stayed as typed.
        assertEquals(3, zapisane.stream().map(p -> p.getNr()).distinct().count());
        assertTrue(zapisane.stream().anyMatch(p -> p.getNr().equals("P/RECZNY/" + id)));
    }

    /**
     * A repealing decision that points at an earlier one turns that earlier decision's status to
     * UCHYLONA.
     */
    @Test
    void decyzjaUchylajacaZmieniaStatusDecyzjiPierwotnejNaUchylona() throws Exception {
        Program.zaloguj("admin", "admin123");
        Osoba dluznik = CDI.current().select(OsobaDAO.class).get().znajdzPoId(DaneTestowe.dluznik("Uchylenie").getId());
        DecyzjaWsDluznika pierwotna = decyzja(dluznik, RodzajDecyzjiWsDluznika.DECYZJA_O_UZNANIU);
        try (StronaJsf strona = new StronaJsf()) {
            pl.ixranix.alimenty.dluznik.decyzjaWsDluznika.DecyzjaWsDluznikaInnaController inna = StronaJsf.bean(
                    pl.ixranix.alimenty.dluznik.decyzjaWsDluznika.DecyzjaWsDluznikaInnaController.class, i -> i.setOsoba(dluznik));
            inna.getDecyzja().setRodzajDecyzji(RodzajDecyzjiWsDluznika.UCHYLAJACA);
            // After the kind changes, the listener fills the decisions that can be repealed; the
            // only one here is the draft made above.
            inna.rodzajDecyzjiListener();
            assertEquals(List.of(pierwotna.getId()), inna.getDecyzjePierwotne().stream().map(DecyzjaWsDluznika::getId).toList());
            // Links the new decision to the one it repeals before saving.
            inna.getDecyzja().setIdDecyzjaPoprzednia(pierwotna.getId());
            assertTrue(inna.zapisz().startsWith("/jsf/dluznik/decyzjeWsDluznika/listaDecyzjiWsDluznika.xhtml"), strona.komunikaty().toString());
        }
        // Read again from the DAO: the earlier decision's status was changed by the save.
        assertEquals(StatusDecyzji.UCHYLONA, CDI.current().select(pl.ixranix.alimenty.dao.DecyzjaWsDluznikaDAO.class).get().znajdzPoId(pierwotna.getId()).getStatus());
    }

    /**
     * Opened with the debtor's id as a request parameter, the death-related decision is saved
     * separately for each of two creditors, and the debtor's edit page then reports debt-ending
     * decisions.
     */
    @Test
    void decyzjaWygaszajacaZPowoduZgonuOsobnaDlaKazdegoWierzyciela() throws Exception {
        Program.zaloguj("admin", "admin123");
        Osoba dluznik = DaneTestowe.dluznik("Zgon");
        int pierwszy = DaneTestowe.wierzyciel(dluznik);
        int drugi = DaneTestowe.wierzyciel(dluznik);
        Osoba zBazy = CDI.current().select(OsobaDAO.class).get().znajdzPoId(dluznik.getId());
        // opened from the decision list's link: its parameter names the page's debtor
        java.util.regex.Matcher link = java.util.regex.Pattern.compile("outcome=\"/jsf/dluznik/decyzjaWsDluznika/decyzjaWygaszajacaZPowoduZgonu.xhtml\">"
                + "<f:param name=\"(\\w+)\" value=\"#\\{listaDecyzjiWsDluznikaController.osoba.id}\"/>")
                .matcher(pl.ixranix.alimenty.Strony.tekst("/jsf/dluznik/decyzjeWsDluznika/listaDecyzjiWsDluznika.xhtml"));
        // Group 1 is the name of the parameter the list page's link sends with the debtor's id.
        assertTrue(link.find());
        // The page is built with that parameter and the debtor's id, as the link would request it.
        try (StronaJsf strona = new StronaJsf(link.group(1), dluznik.getId().toString())) {
            pl.ixranix.alimenty.dluznik.decyzjaWsDluznika.DecyzjaWygaszajacaZPowoduZgonuController zgon = StronaJsf.bean(
                    pl.ixranix.alimenty.dluznik.decyzjaWsDluznika.DecyzjaWygaszajacaZPowoduZgonuController.class, z -> { });
            assertEquals(dluznik.getId(), zgon.getDluznik().getId());
            // The proposed number uses the same "DD/" prefix as decisions numbered on add.
            assertTrue(zgon.getProponowanyAutonumer().startsWith("DD/"), zgon.getProponowanyAutonumer());
            // One decision per creditor instead of a single one.
            zgon.setOddzielnaDlaKazdegoWierzyciela(true);
            zgon.zapisz();
            // The save ends with exactly one redirect.
            assertEquals(1, strona.przekierowania().size());
        }
        // Compared as sets, so the order the DAO returns does not matter, only that each creditor
        // has a decision.
        List<DecyzjaWsDluznika> decyzje = CDI.current().select(pl.ixranix.alimenty.dao.DecyzjaWsDluznikaDAO.class).get().znajdzDecyzjeOZgonie(dluznik.getId());
        assertEquals(java.util.Set.of(pierwszy, drugi), decyzje.stream().map(DecyzjaWsDluznika::getIdWierzyciela).collect(java.util.stream.Collectors.toSet()));
        try (StronaJsf strona = new StronaJsf()) {
            assertTrue(StronaJsf.bean(EdycjaDluznikaController.class, e -> e.setOsoba(zBazy)).isCzySaDecyzjeWygaszajacychDlug());
        }
    }

    /**
     * A refund decision finds the one creditor who is entitled through the inserted application
     * and certificate rows. It counts 400 from that creditor's payout and saves the chosen
     * entitled person with the decision.
     */
    @Test
    void decyzjaOZwrocieLiczyKwotyDlaWybranychUprawnionychIZapisujeIch() throws Exception {
        Program.zaloguj("admin", "admin123");
        Osoba dluznik = DaneTestowe.dluznik("DecyzjaZwrot");
        int idWierzyciela = DaneTestowe.wierzyciel(dluznik);
        Osoba zBazy = CDI.current().select(OsobaDAO.class).get().znajdzPoId(dluznik.getId());
        try (StronaJsf strona = new StronaJsf()) {
            DodawanieDecyzjiWsDluznikaController dodawanie = StronaJsf.bean(DodawanieDecyzjiWsDluznikaController.class, d -> d.setOsoba(zBazy));
            DecyzjaWsDluznika decyzja = dodawanie.getDecyzja();
            // The benefit period comes from the new decision as the add controller prepares it.
            pl.ixranix.alimenty.model.enums.OkresSwiadczeniowy okres = decyzja.getOkresSwiadczeniowy();
            // The payout is dated nine days after the period starts, so it falls inside that
            // period.
            LocalDate wDniu = DateUtils.asLocalDate(okres.getDataOd()).plusDays(9);
            DaneTestowe.wyplata(dluznik, idWierzyciela, wDniu, "400.00");
            // An application for the creditor in the same period, dated five days before the
            // payout. The next insert links it to the debtor and the entitled person through a
            // certificate row.
            int idWniosku = Program.wstaw("insert into wniosek (id, id_wierzyciela, okres_zasilkowy, nr, data_wniosku) values (next value for seq_wniosek, ?, ?, ?, ?)",
                    idWierzyciela, okres.getValue(), "FA/1", wDniu.minusDays(5));
            Program.wstaw("insert into zaswiadczenie_bezskutecznosc (id_wniosku, id_dluznika, id_uprawnionego) values (?, ?, ?)", idWniosku, dluznik.getId(), idWierzyciela);

            decyzja.setRodzajDecyzji(RodzajDecyzjiWsDluznika.DECYZJA_O_ZWROCIE);
            dodawanie.rodzajDecyzjiListener();
            decyzja.setStatus(StatusDecyzji.PROJEKT);
            // the refund tab's bean, as its view holds it
            pl.ixranix.alimenty.dluznik.decyzjaWsDluznika.DecyzjaOZwrotController zwrot =
                    StronaJsf.bean(pl.ixranix.alimenty.dluznik.decyzjaWsDluznika.DecyzjaOZwrotController.class, z -> { });
            // The add controller gets this refund bean so that its save can use the entitled
            // people chosen on it.
            dodawanie.setDecyzjaOZwrotController(zwrot);
            zwrot.setDecyzja(decyzja);
            // Reads the entitled people from the rows inserted above: one here.
            zwrot.pobierzWierzycieleUprawnione();
            assertEquals(1, zwrot.getWierzycieleUprawnione().size());
            // Counting with none chosen is refused with a message and no amounts.
            zwrot.policzDlug();
            assertEquals(List.of("Wybierz osoby uprawnione!"), strona.komunikaty());
            strona.wyczysc();
            // Everyone offered is chosen, as a new mutable list.
            zwrot.setWybraneWierzycieleUprawnione(new java.util.ArrayList<>(zwrot.getWierzycieleUprawnione()));
            zwrot.policzDlug();
            // The single 400.00 payout becomes both the refund amount and the benefits-paid
            // amount.
            assertEquals(400.0, decyzja.getKwotaZwrotu(), 0.001);
            assertEquals(400.0, decyzja.getKwotaWyplSwiad(), 0.001);
            zwrot.waliduj();
            assertTrue(strona.komunikaty().isEmpty(), strona.komunikaty().toString());
            dodawanie.zapisz();
            // The save wrote the chosen creditor as the decision's entitled person.
            assertEquals(List.of(idWierzyciela), CDI.current().select(pl.ixranix.alimenty.dao.DecyzjaWsDluznikaUprawnionyDAO.class).get()
                    .znajdzWierzycieli(decyzja.getId()));
        }
    }

    /**
     * Computing the debt for a deferral first demands a benefit period, then gives the 250.00
     * payout as the FA debt.
     */
    @Test
    void odroczenieWymagaOkresuILiczyDlugNaDzienDecyzji() throws Exception {
        Program.zaloguj("admin", "admin123");
        Osoba dluznik = DaneTestowe.dluznik("Odroczenie");
        int idWierzyciela = DaneTestowe.wierzyciel(dluznik);
        DaneTestowe.wyplata(dluznik, idWierzyciela, LocalDate.of(2024, 1, 10), "250.00");
        try (StronaJsf strona = new StronaJsf()) {
            pl.ixranix.alimenty.dluznik.decyzjaWsDluznika.DecyzjaOOdroczeniuController odroczenie =
                    StronaJsf.bean(pl.ixranix.alimenty.dluznik.decyzjaWsDluznika.DecyzjaOOdroczeniuController.class, o -> { });
            DecyzjaWsDluznika decyzja = new DecyzjaWsDluznika();
            decyzja.setIdDluznika(dluznik.getId());
            decyzja.setDataPodjecia(DateUtils.asDate(LocalDate.of(2024, 9, 1)));
            odroczenie.setDecyzja(decyzja);
            // With no benefit period set, the computation stops with this message.
            odroczenie.ustawDlug();
            assertEquals(List.of("Pole 'Okres świadczeniowy' jest wymagane"), strona.komunikaty());
            strona.wyczysc();
            decyzja.setOkresSwiadczeniowy(pl.ixranix.alimenty.model.enums.OkresSwiadczeniowy.O_2023_2024);
            odroczenie.ustawDlug();
            // With the period set, the single 250.00 payout is the whole FA debt.
            assertEquals(250.0, odroczenie.getDlugDluznika().getDlugFA(), 0.001);
        }
    }

    /** Instalments added to a decision that has some already: its totals cover all of them. */
    @Test
    void kolejneRatyDoliczaneDoSumyDecyzji() throws Exception {
        Program.zaloguj("admin", "admin123");
        Osoba dluznik = DaneTestowe.dluznik("RatyDodane");
        int idWierzyciela = DaneTestowe.wierzyciel(dluznik);
        DecyzjaWsDluznika decyzja = decyzja(dluznik, RodzajDecyzjiWsDluznika.UMARZAJACA_ART_30_2_RATY);
        pl.ixranix.alimenty.dluznik.decyzjaWsDluznika.service.ZapisRatDecyzjiWsDluznika zapis =
                CDI.current().select(pl.ixranix.alimenty.dluznik.decyzjaWsDluznika.service.ZapisRatDecyzjiWsDluznika.class).get();
        // Each pass saves one instalment in its own dodajRaty call.
        for (double kwota : new double[] {300.0, 200.0}) {
            pl.ixranix.alimenty.model.DluznikZwrot rata = new pl.ixranix.alimenty.model.DluznikZwrot();
            rata.setIdDluznika(dluznik.getId());
            rata.setIdWierzyciela(idWierzyciela);
            rata.setIdDecyzjiWsDluznika(decyzja.getId());
            rata.setTypZwrotu(pl.ixranix.alimenty.model.enums.TypZwrotuDluznika.RATA);
            rata.setDataWplatyRaty(DateUtils.asDate(LocalDate.of(2024, 10, 1)));
            rata.setKwota(kwota);
            rata.setOdsetki(0.0);
            zapis.dodajRaty(List.of(rata));
        }
        // 300 + 200 = 500, so the second call added to the decision's total rather than replacing
        // it.
        assertEquals(500.0, CDI.current().select(pl.ixranix.alimenty.dao.DecyzjaWsDluznikaDAO.class).get().znajdzPoId(decyzja.getId()).getKwotaZwrotu(), 0.001);
    }

    /** A refund decision with the debt not split by periods and no benefit period chosen: the refund is counted as of the debt date. */
    @Test
    void decyzjaOZwrocieBezOkresuSwiadczeniowegoLiczyDlug() throws Exception {
        Program.zaloguj("admin", "admin123");
        Osoba dluznik = DaneTestowe.dluznik("ZwrotBezOkresu");
        int idWierzyciela = DaneTestowe.wierzyciel(dluznik);
        DaneTestowe.wyplata(dluznik, idWierzyciela, LocalDate.of(2024, 1, 10), "400.00");
        try (StronaJsf strona = new StronaJsf()) {
            pl.ixranix.alimenty.dluznik.decyzjaWsDluznika.DecyzjaOZwrotController zwrot =
                    StronaJsf.bean(pl.ixranix.alimenty.dluznik.decyzjaWsDluznika.DecyzjaOZwrotController.class, z -> { });
            DecyzjaWsDluznika decyzja = new DecyzjaWsDluznika();
            decyzja.setIdDluznika(dluznik.getId());
            // Only the debt date is set; the decision has no benefit period.
            decyzja.setStanDluguNaDzien(DateUtils.asDate(LocalDate.of(2024, 9, 1)));
            zwrot.setDecyzja(decyzja);
            pl.ixranix.alimenty.dluznik.decyzjaWsDluznika.DecyzjaOZwrotController.WierzycielUprawniony wybrany =
                    new pl.ixranix.alimenty.dluznik.decyzjaWsDluznika.DecyzjaOZwrotController.WierzycielUprawniony();
            wybrany.setIdWierzyciela(idWierzyciela);
            // The creditor also stands as the entitled person.
            wybrany.setIdUprawnionego(idWierzyciela);
            zwrot.setWybraneWierzycieleUprawnione(new java.util.ArrayList<>(List.of(wybrany)));
            zwrot.policzDlug();
            assertTrue(strona.komunikaty().isEmpty(), strona.komunikaty().toString());
            // The single 400.00 payout is the whole refund, and the counting raised no message.
            assertEquals(400.0, decyzja.getKwotaZwrotu(), 0.001);
        }
    }
}
