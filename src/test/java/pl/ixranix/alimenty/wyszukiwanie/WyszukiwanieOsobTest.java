/*
 * Tests people search through OsobaDAO and through WyszukiwanieOsobWgDanychAction, plus a check of
 * the applications search page. The search tests insert a family and a creditor under a surname
 * made unique with System.nanoTime; the first test also adds a child. Queries then run by type, by
 * fragments of personal data, by institution and across pages. The form tests put the office data
 * into the application context before searching. The paging test sends a second request in the
 * first request's session. The last test parses the page's XHTML and matches its inputs against
 * the setters of KryteriumOsobyZWniosku.
 */
package pl.ixranix.alimenty.wyszukiwanie;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static pl.ixranix.alimenty.wydruki.Akcje.akcja;
import static pl.ixranix.alimenty.wydruki.Akcje.bean;
import static pl.ixranix.alimenty.Program.wstaw;

import java.util.List;

import net.sourceforge.stripes.action.ForwardResolution;
import net.sourceforge.stripes.mock.MockHttpServletRequest;

import org.junit.jupiter.api.Test;

import pl.ixranix.alimenty.Program;
import pl.ixranix.alimenty.action.wyszukiwanie.WyszukiwanieOsobWgDanychAction;
import pl.ixranix.alimenty.dao.OsobaDAO;
import pl.ixranix.alimenty.mapper.DaneUzytkownikaMapper;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.wyszukiwanie.kryterium.KryteriumOsoby;

/** People found by type, personal data, a family member's name and address. */
class WyszukiwanieOsobTest {

    @Test
    @SuppressWarnings("unchecked")
    void osobyWgDanychOsobowych() throws Exception {
        String nazwisko = "Szukana" + System.nanoTime();
        Integer idRodziny = wstaw("INSERT INTO RODZINA (CBB_STAN) VALUES (NULL)");
        Integer wierzyciel = wstaw("INSERT INTO OSOBA (NAZWISKO, IMIE, PESEL, DATA_URODZENIA) VALUES (?, ?, ?, ?)",
                nazwisko, "Maria", "85010112345", java.sql.Date.valueOf("1985-01-01"));
        Integer dziecko = wstaw("INSERT INTO OSOBA (NAZWISKO, IMIE) VALUES (?, ?)", nazwisko, "Kacper");
        wstaw("INSERT INTO OSOBA_RODZINA (ID_OSOBY, ID_RODZINY, TYP_OSOBY, CZY_AKTYWNA, CZY_DOMYSLNA) VALUES (?, ?, 4, 1, 1)", wierzyciel, idRodziny);
        // The child joins the same family with a different TYP_OSOBY from the creditor, which
        // separates the two by person type below.
        wstaw("INSERT INTO OSOBA_RODZINA (ID_OSOBY, ID_RODZINY, TYP_OSOBY, CZY_AKTYWNA, CZY_DOMYSLNA) VALUES (?, ?, 1, 1, 1)", dziecko, idRodziny);
        wstaw("INSERT INTO ADRES (ID_OSOBY, TYP_ADRESU, MIEJSCOWOSC, ULICA) VALUES (?, 1, ?, ?)", wierzyciel, "Kraków", "Długa");

        OsobaDAO osoby = bean(OsobaDAO.class);
        KryteriumOsoby kryterium = new KryteriumOsoby();
        kryterium.setTypOsoby(KryteriumOsoby.TypOsoby.WIERZYCIEL);
        // The lower-cased surname still finds the creditor, so the surname comparison ignores
        // case.
        kryterium.setNazwisko(nazwisko.toLowerCase());
        List<Osoba> znalezieni = osoby.listaOsobKryterium(kryterium);
        assertEquals(1, znalezieni.size());
        assertEquals(wierzyciel, znalezieni.get(0).getId());

        // These fragments must all match at once: part of a family member's first name, part of
        // the town and the start of the PESEL; a member name that does not match then empties the
        // result.
        kryterium.setImieCzlonka("kac");
        kryterium.getAdres().setMiejscowosc("krak");
        kryterium.setPesel("8501");
        assertEquals(1, osoby.listaOsobKryterium(kryterium).size());
        kryterium.setImieCzlonka("Zenon");
        assertTrue(osoby.listaOsobKryterium(kryterium).isEmpty());

        // The competent organ (OSOBA_INSTYTUCJA): the creditor's, not another one.
        Integer organ = wstaw("INSERT INTO INSTYTUCJA (NAZWA) VALUES (?)", "Organ " + nazwisko);
        Integer innyOrgan = wstaw("INSERT INTO INSTYTUCJA (NAZWA) VALUES (?)", "Inny organ " + nazwisko);
        // Only the first institution is linked to the creditor, so searching by the second finds
        // nobody.
        wstaw("INSERT INTO OSOBA_INSTYTUCJA (ID_OSOBY, ID_INSTYTUCJI, DATA_OD) VALUES (?, ?, ?)", wierzyciel, organ, java.sql.Date.valueOf("2020-01-01"));
        KryteriumOsoby wgOrganu = new KryteriumOsoby();
        wgOrganu.setTypOsoby(KryteriumOsoby.TypOsoby.WIERZYCIEL);
        wgOrganu.setNazwisko(nazwisko);
        wgOrganu.setInstytucje(List.of(organ));
        assertEquals(List.of(wierzyciel), osoby.listaOsobKryterium(wgOrganu).stream().map(Osoba::getId).toList());
        wgOrganu.setInstytucje(List.of(innyOrgan));
        assertTrue(osoby.listaOsobKryterium(wgOrganu).isEmpty());

        // The form version: creditors (type 4) by surname, one page of results.
        WyszukiwanieOsobWgDanychAction formularz = akcja(WyszukiwanieOsobWgDanychAction.class, "szukaj");
        // The office data the login (IndexAction) keeps in the application context; it sets the page size.
        formularz.getContext().setContextAttribute("daneUzytkownika", bean(DaneUzytkownikaMapper.class).pobierzDaneUzytkownika());
        java.util.Map<String, Object> filtr = new java.util.HashMap<>();
        // Filter keys follow the form's field names, and the values are strings, as a request
        // would send them.
        filtr.put("kogoSzukamy", "4");
        filtr.put("nazwisko", nazwisko);
        formularz.setFiltr(filtr);
        assertEquals("/jsp/wyszukiwanie/osoby/listaOsob.jsp", ((ForwardResolution) formularz.szukaj()).getPath());
        // The action puts the found people into the request attribute listaOsob.
        assertEquals(List.of(wierzyciel), ((List<Osoba>) formularz.getContext().getRequest().getAttribute("listaOsob")).stream().map(Osoba::getId).toList());
        WyszukiwanieOsobWgDanychAction wgOrganuFormularz = akcja(WyszukiwanieOsobWgDanychAction.class, "szukaj");
        wgOrganuFormularz.getContext().setContextAttribute("daneUzytkownika", bean(DaneUzytkownikaMapper.class).pobierzDaneUzytkownika());
        // Institution ids are given as strings, the form's representation.
        wgOrganuFormularz.setWierzycielInstytucja(new java.util.ArrayList<>(List.of(organ.toString())));
        wgOrganuFormularz.setFiltr(filtr);
        wgOrganuFormularz.szukaj();
        assertEquals(List.of(wierzyciel), ((List<Osoba>) wgOrganuFormularz.getContext().getRequest().getAttribute("listaOsob")).stream().map(Osoba::getId).toList());

        // The child is an entitled person, not a creditor.
        KryteriumOsoby uprawnieni = new KryteriumOsoby();
        uprawnieni.setTypOsoby(KryteriumOsoby.TypOsoby.UPRAWNIONA);
        uprawnieni.setNazwisko(nazwisko);
        // Searching by the entitled type returns only the child, not the creditor from the same
        // family.
        assertEquals(List.of(dziecko), osoby.listaOsobKryterium(uprawnieni).stream().map(Osoba::getId).toList());
    }

    /** The people search form: the next page of a search by sex runs again from the stored filter (its stored code failed as a name). */
    @Test
    @SuppressWarnings("unchecked")
    void nastepnaStronaWyszukiwaniaWgPlci() throws Exception {
        String nazwisko = "Stronicowana" + System.nanoTime();
        Integer idRodziny = wstaw("INSERT INTO RODZINA (CBB_STAN) VALUES (NULL)");
        Integer wierzyciel = wstaw("INSERT INTO OSOBA (NAZWISKO, IMIE, PLEC) VALUES (?, ?, 2)", nazwisko, "Maria");
        wstaw("INSERT INTO OSOBA_RODZINA (ID_OSOBY, ID_RODZINY, TYP_OSOBY, CZY_AKTYWNA, CZY_DOMYSLNA) VALUES (?, ?, 4, 1, 1)", wierzyciel, idRodziny);
        // The criteria arrive as bound request parameters filtr['...']; the row was stored with
        // PLEC 2 and is searched as KOBIETA.
        WyszukiwanieOsobWgDanychAction formularz = akcja(WyszukiwanieOsobWgDanychAction.class, "szukaj",
                "filtr['kogoSzukamy']", "4", "filtr['nazwisko']", nazwisko, "filtr['plec']", "KOBIETA");
        formularz.getContext().setContextAttribute("daneUzytkownika", bean(DaneUzytkownikaMapper.class).pobierzDaneUzytkownika());
        // Program.powiaz is given the event name before the handler runs, both here and for the
        // second request.
        Program.powiaz(formularz, "szukaj");
        formularz.szukaj();
        // The list page's "Następna strona" link: no fields, the same session.
        MockHttpServletRequest zadanie = Program.zadanie("/WyszukiwanieOsobWgDanych.action");
        // Shares the first request's session, so the second request can reach what the first
        // request stored there.
        zadanie.setSession(formularz.getContext().getRequest().getSession());
        // A new action instance on a request with no fields, like the list page's link.
        WyszukiwanieOsobWgDanychAction strona = Program.akcja(new WyszukiwanieOsobWgDanychAction(), zadanie);
        Program.powiaz(strona, "szukajStrony");
        strona.szukajStrony();
        assertEquals(List.of(wierzyciel), ((List<Osoba>) strona.getContext().getRequest().getAttribute("listaOsob")).stream().map(Osoba::getId).toList());
    }

    /**
     * The people search from applications: every input of its page either writes a criterion that has a
     * setter or is shown disabled (the derived isDotyczyDecyzji() made every search fail with
     * PropertyNotWritableException).
     */
    @Test
    void stronaWyszukiwaniaZWnioskuZapisujeTylkoKryteriaZSetterem() throws Exception {
        // The path is resolved against the working directory, so the test must run from the
        // directory that contains 002_alimenty.
        org.w3c.dom.NodeList pola = javax.xml.parsers.DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(java.nio.file.Path.of("002_alimenty/src/main/webapp/jsf/wyszukiwanie/wyszukiwanieOsobZWniosku.xhtml").toFile()).getElementsByTagName("*");
        int sprawdzone = 0;
        for (int i = 0; i < pola.getLength(); i++) {
            org.w3c.dom.Element pole = (org.w3c.dom.Element) pola.item(i);
            String wartosc = pole.getAttribute("value");
            // The parser is not namespace-aware, so tag names keep their h: prefix, which the
            // pattern relies on.
            if (pole.getTagName().matches("h:(input|select).*") && wartosc.startsWith("#{wyszukiwanieOsobZWnioskuController.kryterium.")) {
                // Strips the controller prefix and the closing brace, e.g.
                // "#{wyszukiwanieOsobZWnioskuController.kryterium.nazwisko}" gives "nazwisko".
                String wlasnosc = wartosc.substring("#{wyszukiwanieOsobZWnioskuController.kryterium.".length(), wartosc.length() - 1);
                // Introspector reports no write method for a property that has only a getter, so
                // such a property counts as not writable.
                boolean zapisywalna = java.util.Arrays.stream(java.beans.Introspector.getBeanInfo(
                        pl.ixranix.alimenty.wyszukiwanie.kryterium.KryteriumOsobyZWniosku.class).getPropertyDescriptors())
                        .anyMatch(d -> d.getName().equals(wlasnosc) && d.getWriteMethod() != null);
                // Only the literal disabled="true" excuses an input without a setter; the message
                // names the property that failed.
                assertTrue(zapisywalna || "true".equals(pole.getAttribute("disabled")), wlasnosc);
                sprawdzone++;
            }
        }
        // Requiring more than five checked inputs stops the test from passing with nothing
        // checked, for example if the prefix changes.
        assertTrue(sprawdzone > 5);
    }
}
