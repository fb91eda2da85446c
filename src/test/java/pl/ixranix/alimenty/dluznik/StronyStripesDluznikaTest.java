/*
 * Drives the debtor decision and debtor application Stripes action beans the way their pages do.
 * Each step builds a new action bean, binds name/value pairs for an event through
 * AkcjeStripes.zdarzenie and then calls the handler directly. It checks the forward path, the
 * request attributes and the rows read back from the database through CDI beans. One
 * ValidationErrors per test collects what binding and the explicit validation calls report, so it
 * is cleared after each step that is meant to fail. Every page a handler forwards to is also read
 * as text, to check that its Stripes inputs sit inside a stripes:form.
 */
package pl.ixranix.alimenty.dluznik;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.time.LocalDate;
import java.util.List;

import javax.enterprise.inject.spi.CDI;

import net.sourceforge.stripes.action.ActionBean;
import net.sourceforge.stripes.action.ForwardResolution;
import net.sourceforge.stripes.action.RedirectResolution;
import net.sourceforge.stripes.mock.MockHttpServletResponse;
import net.sourceforge.stripes.validation.ValidationErrors;

import org.junit.jupiter.api.Test;

import pl.ixranix.alimenty.Program;
import pl.ixranix.alimenty.action.decyzja.dluznik.DecyzjaWsDluznikaAction;
import pl.ixranix.alimenty.action.wniosek.WniosekWsDluznikaAction;
import pl.ixranix.alimenty.dao.DecyzjaWsDluznikaDAO;
import pl.ixranix.alimenty.mapper.DluznikZwrotMapper;
import pl.ixranix.alimenty.model.DecyzjaWsDluznika;
import pl.ixranix.alimenty.model.DluznikZwrot;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.WniosekWsDluznika;

/**
 * Decisions and applications concerning a debtor on their Stripes pages: the fields the pages post (the names in decyzja*.jsp and
 * wniosekWsDluznika.jsp) bound by Stripes' own binder for the event the button names, then the handler.
 */
class StronyStripesDluznikaTest {

    /**
     * Passes straight through to AkcjeStripes.zdarzenie. The varargs pola alternate field name and
     * value, e.g. "osoba.id", "17", so each array built below is a list of pairs.
     */
    private static <T extends ActionBean> T zdarzenie(T akcja, String sciezka, String zdarzenie, ValidationErrors bledy, String... pola) throws Exception {
        return AkcjeStripes.zdarzenie(akcja, sciezka, zdarzenie, bledy, pola);
    }

    /** The page the handler forwards to, whose Stripes inputs each stand inside a stripes:form (a fragment rendered alone needs its own). */
    private static String sciezka(Object rozwiazanie) throws Exception {
        // The cast means a handler that redirects or streams fails the test with a
        // ClassCastException. The path is checked for form placement before it is returned to the
        // caller's assertEquals.
        String sciezka = ((ForwardResolution) rozwiazanie).getPath();
        wFormularzuStripes(sciezka);
        return sciezka;
    }

    private static void wFormularzuStripes(String sciezka) throws Exception {
        // Group 1 is the slash of a closing tag and group 2 the tag name. The \b keeps prefixes
        // from matching: for "<stripes:textarea" the alternative "text" is followed by "a", so the
        // match backtracks to "textarea".
        java.util.regex.Matcher znacznik = java.util.regex.Pattern.compile("<(/?)stripes:(form|hidden|text|select|textarea|checkbox|radio|password|file|submit)\\b")
                .matcher(pl.ixranix.alimenty.Strony.tekst(sciezka));
        // Depth of open stripes:form tags. With
        // "<stripes:form><stripes:text/></stripes:form><stripes:hidden/>" the text tag is checked
        // at depth 1 and passes, while the hidden tag is checked at depth 0 and fails.
        int formularze = 0;
        while (znacznik.find()) {
            if (znacznik.group(2).equals("form")) {
                // An opening form tag adds one and a closing tag takes one away, so forms that
                // follow one another each bring the depth back to 0.
                formularze += znacznik.group(1).isEmpty() ? 1 : -1;
            } else if (znacznik.group(1).isEmpty()) {
                // Only opening input tags are checked; a closing input tag such as
                // "</stripes:textarea" has group 1 set and is skipped.
                assertTrue(formularze > 0, sciezka + ": " + znacznik.group() + " outside a stripes:form");
            }
        }
    }

    /**
     * Walks a remission decision through every step its page takes: step 1 proposes a number, and
     * step 2 computes the remission from the certificate. It then follows the certificate link,
     * refuses a save without a template, saves, edits the remission down to 250 and lists the
     * decision.
     */
    @Test
    void umorzenie30ProcentPrzezKrokiStronyStripesZapisaneZUmorzeniemZZaswiadczenia() throws Exception {
        Program.zaloguj("admin", "admin123");
        Osoba dluznik = DaneTestowe.dluznik("StripesUmorzenie");
        int idWierzyciela = DaneTestowe.wierzyciel(dluznik);
        // The step-2 check below expects 300.0 on the certificate, thirty percent of this 1000.00
        // payment.
        DaneTestowe.wyplata(dluznik, idWierzyciela, LocalDate.of(2024, 1, 10), "1000.00");
        int idWniosku = Program.wstaw("insert into wniosek (id, id_wierzyciela, okres_zasilkowy, nr, data_wniosku) values (next value for seq_wniosek, ?, ?, ?, ?)",
                idWierzyciela, "2023", "FA/S/1", LocalDate.of(2023, 10, 5));
        // The certificate ties the creditor's application to the debtor and the entitled person.
        // Its signature 'KMP 1/23' is what the info link must show later.
        int idZasw = Program.wstaw("insert into zaswiadczenie_bezskutecznosc (id_wniosku, id_dluznika, id_uprawnionego, sygnatura_kmp) values (?, ?, ?, 'KMP 1/23')",
                idWniosku, dluznik.getId(), idWierzyciela);
        String id = dluznik.getId().toString();
        ValidationErrors bledy = new ValidationErrors();

        // Step 1 posts only the debtor's id. The handler returns insert mode and a proposed number
        // starting with "DD/".
        DecyzjaWsDluznikaAction krok1 = zdarzenie(new DecyzjaWsDluznikaAction(), "/DecyzjaWsDluznika.action", "dodawanieKrok1", bledy, "osoba.id", id);
        assertEquals("/jsp/decyzjaWsDluznika/decyzja.jsp", sciezka(krok1.daneOgolne()));
        assertEquals(DecyzjaWsDluznikaAction.TRYB_WSTAWIANIA, krok1.getTrybPracy());
        assertTrue(krok1.getPropAutoNrDecyzji().startsWith("DD/"), krok1.getPropAutoNrDecyzji());

        // decyzja.urzedNr is sent as "$auto", and the stored decision later has a number starting
        // with "DD/", so the save turns the placeholder into a generated number.
        String[] daneOgolne = {"osoba.id", id, "trybPracy", "dodawanie", "decyzja.idDluznika", id, "decyzja.urzedNr", "$auto",
                "decyzja.dataPodjecia", "2024-09-01", "decyzja.rodzajDecyzji", "UMARZAJACA_ART_30_1_1", "decyzja.typDecyzji", "POZYTYWNIE_ROZPATRZONA",
                "decyzja.status", "PROJEKT", "decyzja.okresSwiadczeniowy", "O_2023_2024",
                // what the page posts besides the decision: the amounts' dates and the period its step script adds
                "dataOd", "", "dataDo", "2024-09-01", "okresSwiadczeniowy", "O_2023_2024"};
        DecyzjaWsDluznikaAction krok2 = zdarzenie(new DecyzjaWsDluznikaAction(), "/DecyzjaWsDluznika.action", "dodawanieKrok2Umorzenia", bledy, daneOgolne);
        // The general-data validation is called by hand after binding, and it adds its errors to
        // the same bledy.
        krok2.walidujDaneOg(bledy);
        // The message is built before the assertion runs, and it casts every error to
        // LocalizableError to list it as field:key.
        assertTrue(bledy.isEmpty(), bledy.values().stream().flatMap(java.util.List::stream).map(b -> b.getFieldName() + ":" + ((net.sourceforge.stripes.validation.LocalizableError) b).getMessageKey()).toList().toString());
        assertEquals("/jsp/decyzjaWsDluznika/decyzjaUmorzeniaForm.jsp", sciezka(krok2.umorzenia()));
        // mapaUmorzen is keyed by certificate id; the 1000.00 payment gives 300.0 here, within
        // 0.001.
        assertEquals(300.0, krok2.getMapaUmorzen().get(idZasw).getKwotaUmZFA(), 0.001);
        List<?> zaswiadczenia = (List<?>) krok2.getContext().getRequest().getAttribute("listaZaswOBezsk");
        // The listed certificate carries the full creditor object, whose id must be the one
        // inserted above.
        assertEquals(idWierzyciela, ((pl.ixranix.alimenty.model.ZaswiadczenieBezskutecznosc) zaswiadczenia.get(0)).getWierzyciel().getId());

        // the page's certificate link: the certificate with its creditor, bailiff and entitled persons
        DecyzjaWsDluznikaAction info = zdarzenie(new DecyzjaWsDluznikaAction(), "/DecyzjaWsDluznika.action", "umorzeniaInfoZZasw", bledy,
                "osoba.id", id, "idZaswiadczenia", Integer.toString(idZasw));
        // idZaswiadczenia selects the certificate; the info page gets it as the request attribute
        // zasOBezskutecznosci.
        assertEquals("/jsp/decyzjaWsDluznika/decyzjaInfoZZasw.jsp", sciezka(info.umorzeniaInfoZZasw()));
        assertEquals("KMP 1/23", ((pl.ixranix.alimenty.model.ZaswiadczenieBezskutecznosc) info.getContext().getRequest().getAttribute("zasOBezskutecznosci")).getSygnaturaKMP());

        // Indexed names bind into the map by certificate id. For certificate 17 the page posts
        // "mapaUmorzen[17].kwotaUmZFA" = "300".
        String[] umorzenie = {"mapaUmorzen[" + idZasw + "].idZaswOBezsk", Integer.toString(idZasw), "mapaUmorzen[" + idZasw + "].idWierzyciela",
                Integer.toString(idWierzyciela), "mapaUmorzen[" + idZasw + "].kwotaUmZFA", "300"};
        // the template is required only for saving
        DecyzjaWsDluznikaAction bezSzablonu = zdarzenie(new DecyzjaWsDluznikaAction(), "/DecyzjaWsDluznika.action", "zapisz", bledy, polacz(daneOgolne, umorzenie));
        // The missing template is reported by binding alone, without calling zapisz. The clear
        // that follows lets the next step start with no errors.
        assertTrue(bledy.containsKey("decyzja.idSzablonu"), bledy.toString());
        bledy.clear();

        DecyzjaWsDluznikaAction zapis = zdarzenie(new DecyzjaWsDluznikaAction(), "/DecyzjaWsDluznika.action", "zapisz", bledy,
                polacz(polacz(daneOgolne, umorzenie), new String[] {"decyzja.idSzablonu", "1", "decyzja.uzasadnienie", "Bezskuteczna egzekucja."}));
        assertTrue(bledy.isEmpty(), bledy.values().stream().flatMap(java.util.List::stream).map(b -> b.getFieldName() + ":" + ((net.sourceforge.stripes.validation.LocalizableError) b).getMessageKey()).toList().toString());
        // A successful save answers with a redirect; a save that fails validation would not reach
        // this point.
        assertTrue(zapis.zapisz() instanceof RedirectResolution);
        // The decision is read back through the DAO, not taken from the action, so the checks
        // below see what was stored.
        DecyzjaWsDluznika zapisana = CDI.current().select(DecyzjaWsDluznikaDAO.class).get().znajdzPoId(zapis.getDecyzja().getId());
        assertTrue(zapisana.getUrzedNr().startsWith("DD/"), zapisana.getUrzedNr());
        // With a single certificate, the stored decision's amount is its one remission of 300.
        assertEquals(300.0, zapisana.getKwotaZwrotu(), 0.001);
        List<DluznikZwrot> umorzenia = CDI.current().select(DluznikZwrotMapper.class).get().listaZwrotowWgDecyzji(zapisana.getId());
        // Exactly one remission row belongs to the decision, and it points at this certificate.
        assertEquals(List.of(idZasw), umorzenia.stream().map(DluznikZwrot::getIdZaswOBezsk).toList());

        // the list's edit link: the stored remission on the page, changed and saved again as a draft
        DecyzjaWsDluznikaAction edycja = zdarzenie(new DecyzjaWsDluznikaAction(), "/DecyzjaWsDluznika.action", "edycja", bledy,
                "decyzja.id", zapisana.getId().toString(), "osoba.id", id);
        // The edit handler reloads the stored remission into mapaUmorzen under the same
        // certificate key.
        assertEquals("/jsp/decyzjaWsDluznika/decyzja.jsp", sciezka(edycja.edycja()));
        DluznikZwrot zapisaneUmorzenie = edycja.getMapaUmorzen().get(idZasw);
        // The pairs from the first save are followed by the edit pairs, so trybPracy,
        // decyzja.urzedNr and kwotaUmZFA each appear twice, with the edit value last. The stored
        // row's id and other fields go along, its kwota staying 300.
        DecyzjaWsDluznikaAction poprawka = zdarzenie(new DecyzjaWsDluznikaAction(), "/DecyzjaWsDluznika.action", "zapisz", bledy,
                polacz(polacz(daneOgolne, umorzenie), new String[] {"decyzja.id", zapisana.getId().toString(), "trybPracy", "edycja", "decyzja.idSzablonu", "1", "decyzja.urzedNr", zapisana.getUrzedNr(),
                        "mapaUmorzen[" + idZasw + "].id", zapisaneUmorzenie.getId().toString(), "mapaUmorzen[" + idZasw + "].kwotaUmZFA", "250",
                        // the stored row's fields the page carries in hidden inputs
                        "mapaUmorzen[" + idZasw + "].idDluznika", id, "mapaUmorzen[" + idZasw + "].idDecyzjiWsDluznika", zapisana.getId().toString(),
                        "mapaUmorzen[" + idZasw + "].typZwrotu", zapisaneUmorzenie.getTypZwrotu().name(),
                        "mapaUmorzen[" + idZasw + "].dataWplaty", pl.ixranix.alimenty.utils.DateUtils.format(zapisaneUmorzenie.getDataWplaty()),
                        "mapaUmorzen[" + idZasw + "].kwota", "300"}));
        assertTrue(poprawka.zapisz() instanceof RedirectResolution, bledy.toString());
        // The first stored row now holds kwotaUmZFA 250.
        assertEquals(250.0, CDI.current().select(DluznikZwrotMapper.class).get().listaZwrotowWgDecyzji(zapisana.getId()).get(0).getKwotaUmZFA(), 0.001);

        DecyzjaWsDluznikaAction lista = zdarzenie(new DecyzjaWsDluznikaAction(), "/DecyzjaWsDluznika.action", "lista", bledy, "osoba.id", id);
        assertEquals("/jsp/decyzjaWsDluznika/listaDecyzji.jsp", sciezka(lista.lista()));
        // The list attribute for this debtor holds exactly the one saved decision.
        assertEquals(List.of(zapisana.getId()), ((List<?>) lista.getContext().getRequest().getAttribute("listaDecyzji")).stream()
                .map(d -> ((DecyzjaWsDluznika) d).getId()).toList());
    }

    /**
     * Saves a refund decision whose entitled person is ticked on the page, after the amounts call
     * has returned the debt as an HTML fragment.
     */
    @Test
    void decyzjaOZwrocieZUprawnionymZaznaczonymNaStronieStripes() throws Exception {
        Program.zaloguj("admin", "admin123");
        Osoba dluznik = DaneTestowe.dluznik("StripesZwrot");
        int idWierzyciela = DaneTestowe.wierzyciel(dluznik);
        DaneTestowe.wyplata(dluznik, idWierzyciela, LocalDate.of(2024, 1, 10), "400.00");
        int idWniosku = Program.wstaw("insert into wniosek (id, id_wierzyciela, okres_zasilkowy, nr, data_wniosku) values (next value for seq_wniosek, ?, ?, ?, ?)",
                idWierzyciela, "2023", "FA/S/2", LocalDate.of(2023, 10, 5));
        // This certificate has a receipt date and no signature; it is keyed under its id in
        // mapaUprawnionych below.
        int idZasw = Program.wstaw("insert into zaswiadczenie_bezskutecznosc (id_wniosku, id_dluznika, id_uprawnionego, data_wplyniecia) values (?, ?, ?, ?)",
                idWniosku, dluznik.getId(), idWierzyciela, LocalDate.of(2023, 10, 5));
        String id = dluznik.getId().toString();
        // The checkbox key joins creditor and entitled person with "_". Here both halves are the
        // creditor's id because the creditor is also the entitled person, so id 42 gives "42_42".
        String para = idWierzyciela + "_" + idWierzyciela;
        ValidationErrors bledy = new ValidationErrors();

        // the entitled persons of the period's certificates, one checkbox each (mapaOsobUprDecyzja['creditor_entitled'])
        DecyzjaWsDluznikaAction uprawnieni = zdarzenie(new DecyzjaWsDluznikaAction(), "/DecyzjaWsDluznika.action", "daneOgolneUprawnieni", bledy,
                "osoba.id", id, "okresSwiadczeniowy", "O_2023_2024");
        assertEquals("/jsp/decyzjaWsDluznika/decyzjaOsobyUprawnioneForm.jsp", sciezka(uprawnieni.daneOgolneUprawnieni()));
        // For this certificate the entitled persons are just the creditor.
        assertEquals(List.of(idWierzyciela), ((java.util.Map<?, List<Osoba>>) uprawnieni.getContext().getRequest().getAttribute("mapaUprawnionych"))
                .get(idZasw).stream().map(Osoba::getId).toList());

        // The checkbox pair posts the key itself as its value, the way a ticked box does.
        String[] formularz = {"osoba.id", id, "trybPracy", "dodawanie", "decyzja.idDluznika", id, "decyzja.urzedNr", "ZW/1",
                "decyzja.dataPodjecia", "2024-09-01", "decyzja.stanDluguNaDzien", "2024-09-01", "decyzja.rodzajDecyzji", "DECYZJA_O_ZWROCIE",
                "decyzja.status", "PROJEKT", "decyzja.okresSwiadczeniowy", "O_2023_2024", "mapaOsobUprDecyzja['" + para + "']", para,
                "dataOd", "", "dataDo", "2024-09-01"};
        DecyzjaWsDluznikaAction kwoty = zdarzenie(new DecyzjaWsDluznikaAction(), "/DecyzjaWsDluznika.action", "dajDlugPoIDDluzIIDWierz", bledy, formularz);
        MockHttpServletResponse odpowiedz = new MockHttpServletResponse();
        // This handler's resolution writes to the response instead of forwarding, so it is
        // executed against a mock response and its output is read.
        kwoty.dajDlugPoIDDluzIIDWierz().execute(kwoty.getContext().getRequest(), odpowiedz);
        // The 400.00 payment comes back as "400,00", with a decimal comma, inside the
        // kwotaDoUmorzenia div.
        assertTrue(odpowiedz.getOutputString().contains("<div id='kwotaDoUmorzenia'>400,00"), odpowiedz.getOutputString());

        DecyzjaWsDluznikaAction zapis = zdarzenie(new DecyzjaWsDluznikaAction(), "/DecyzjaWsDluznika.action", "zapisz", bledy,
                polacz(formularz, new String[] {"decyzja.kwotaZwrotu", "400", "decyzja.idSzablonu", "1"}));
        assertTrue(bledy.isEmpty(), bledy.toString());
        assertTrue(zapis.zapisz() instanceof RedirectResolution);
        // The stored entitled persons of the decision are exactly the ticked creditor.
        assertEquals(List.of(idWierzyciela), CDI.current().select(pl.ixranix.alimenty.dao.DecyzjaWsDluznikaUprawnionyDAO.class).get()
                .znajdzWierzycieli(zapis.getDecyzja().getId()));
    }

    /**
     * Spreads a 900 debt over three instalments, saves them with the first one changed, and
     * deletes the decision. It checks the debtor's application status before and after the delete.
     */
    @Test
    void rozlozenieNaRatyNaStronieStripesZapisujeRatyZFormularza() throws Exception {
        Program.zaloguj("admin", "admin123");
        Osoba dluznik = DaneTestowe.dluznik("StripesRaty");
        int idWierzyciela = DaneTestowe.wierzyciel(dluznik);
        DaneTestowe.wyplata(dluznik, idWierzyciela, LocalDate.of(2024, 1, 10), "900.00");
        int idWniosku = Program.wstaw("insert into wniosek (id, id_wierzyciela, okres_zasilkowy, nr, data_wniosku) values (next value for seq_wniosek, ?, ?, ?, ?)",
                idWierzyciela, "2023", "FA/S/3", LocalDate.of(2023, 10, 5));
        Program.wstaw("insert into zaswiadczenie_bezskutecznosc (id_wniosku, id_dluznika, id_uprawnionego) values (?, ?, ?)", idWniosku, dluznik.getId(), idWierzyciela);
        // The application starts as ZAREJESTROWANY; the save below moves it on and the delete
        // moves it back.
        int idWnioskuDluznika = Program.wstaw("insert into wniosek_ws_dluznika (id, id_dluznika, rodzaj_wniosku, status) values (next value for seq_wniosek_ws_dluznika, ?, '3', ?)",
                dluznik.getId(), pl.ixranix.alimenty.model.enums.StatusWnioskuWsDluznika.ZAREJESTROWANY.getValue());
        String id = dluznik.getId().toString();
        ValidationErrors bledy = new ValidationErrors();
        // decyzja.idWnioskuWsDluznika links the decision to that application, whose status the
        // save and delete change.
        String[] formularz = {"osoba.id", id, "trybPracy", "dodawanie", "decyzja.idDluznika", id, "decyzja.urzedNr", "R/1",
                "decyzja.dataPodjecia", "2024-09-01", "decyzja.rodzajDecyzji", "UMARZAJACA_ART_30_2_RATY", "decyzja.typDecyzji", "POZYTYWNIE_ROZPATRZONA",
                "decyzja.status", "PROJEKT", "decyzja.okresSwiadczeniowy", "O_2023_2024", "decyzja.idWnioskuWsDluznika", Integer.toString(idWnioskuDluznika)};

        // the amounts step gives the debt to spread; the instalments step spreads it over the terms
        DecyzjaWsDluznikaAction kwoty = zdarzenie(new DecyzjaWsDluznikaAction(), "/DecyzjaWsDluznika.action", "dodawanieKrok2Umorzenia", bledy, formularz);
        assertEquals("/jsp/decyzjaWsDluznika/decyzjaUmorzeniaForm.jsp", sciezka(kwoty.umorzenia()));
        // The amounts step fills kwotaZwrotu with the 900.00 debt from the payment.
        assertEquals(900.0, kwoty.getDecyzja().getKwotaZwrotu(), 0.001);
        // Terms run from 2030-01-31 to 2030-03-31 in 3 instalments, so 900 / 3 gives the three
        // rows of 300.0 checked below.
        String[] terminy = {"decyzja.kwotaZwrotu", "900", "decyzja.terminZwrotuOd", "2030-01-31", "decyzja.terminZwrotuDo", "2030-03-31", "decyzja.iloscRat", "3"};
        DecyzjaWsDluznikaAction raty = zdarzenie(new DecyzjaWsDluznikaAction(), "/DecyzjaWsDluznika.action", "dodawanieKrokRaty", bledy, polacz(formularz, terminy));
        // The instalment-step validation is called by hand, as walidujDaneOg was above, and adds
        // to bledy.
        raty.walidujDlaKrokRaty(bledy);
        assertTrue(bledy.isEmpty(), bledy.toString());
        assertEquals("/jsp/decyzjaWsDluznika/decyzjaWplatyDluznikaForm.jsp", sciezka(raty.ratyDluznika()));
        // This form page is checked directly because no handler called in this test forwards to
        // it.
        wFormularzuStripes("/jsp/decyzjaWsDluznika/decyzjaWzorzecForm.jsp");
        assertEquals(List.of(300.0, 300.0, 300.0), raty.getListaZwrotow().stream().map(DluznikZwrot::getKwota).toList());

        // the instalment rows as the page posts them (listaZwrotow[i].*), the first one changed by hand
        List<String> pola = new java.util.ArrayList<>(List.of(polacz(formularz, terminy)));
        for (int i = 0; i < 3; i++) {
            DluznikZwrot rata = raty.getListaZwrotow().get(i);
            // Each due date is sent in the text form DateUtils.format gives for the computed row.
            // Row 0 posts 250 and the others 300.
            pola.addAll(List.of("listaZwrotow[" + i + "].idWierzyciela", Integer.toString(idWierzyciela), "listaZwrotow[" + i + "].idDluznika", id,
                    "listaZwrotow[" + i + "].dataWplatyRaty", pl.ixranix.alimenty.utils.DateUtils.format(rata.getDataWplatyRaty()),
                    "listaZwrotow[" + i + "].kwota", i == 0 ? "250" : "300"));
        }
        pola.addAll(List.of("decyzja.idSzablonu", "1"));
        DecyzjaWsDluznikaAction zapis = zdarzenie(new DecyzjaWsDluznikaAction(), "/DecyzjaWsDluznika.action", "zapisz", bledy, pola.toArray(new String[0]));
        assertTrue(bledy.isEmpty(), bledy.toString());
        assertTrue(zapis.zapisz() instanceof RedirectResolution);
        // The stored amounts, in the mapper's order, keep the hand-changed first instalment.
        assertEquals(List.of(250.0, 300.0, 300.0), CDI.current().select(DluznikZwrotMapper.class).get().listaZwrotowWgDecyzji(zapis.getDecyzja().getId())
                .stream().map(DluznikZwrot::getKwota).toList());

        // deleting it from the list removes its instalments and gives the debtor's application back for a new decision
        pl.ixranix.alimenty.dao.WniosekWsDluznikaDAO wnioski = CDI.current().select(pl.ixranix.alimenty.dao.WniosekWsDluznikaDAO.class).get();
        // Saving the decision moved the linked application to PRZEKAZANY_DO_DECYZJI.
        assertEquals(pl.ixranix.alimenty.model.enums.StatusWnioskuWsDluznika.PRZEKAZANY_DO_DECYZJI.getValue(), wnioski.znajdzPoId(idWnioskuDluznika).getStatus());
        DecyzjaWsDluznikaAction usun = zdarzenie(new DecyzjaWsDluznikaAction(), "/DecyzjaWsDluznika.action", "usun", bledy,
                "decyzja.id", zapis.getDecyzja().getId().toString(), "osoba.id", id);
        assertTrue(usun.usun() instanceof RedirectResolution);
        // After the delete no instalment rows remain for the decision, and the application is back
        // to ZAREJESTROWANY.
        assertTrue(CDI.current().select(DluznikZwrotMapper.class).get().listaZwrotowWgDecyzji(zapis.getDecyzja().getId()).isEmpty());
        assertEquals(pl.ixranix.alimenty.model.enums.StatusWnioskuWsDluznika.ZAREJESTROWANY.getValue(), wnioski.znajdzPoId(idWnioskuDluznika).getStatus());
    }

    /**
     * Concatenates two pair arrays into a new one, a first: {"a","1"} and {"b","2"} give
     * {"a","1","b","2"}. Repeated names are kept, each in its own place.
     */
    private static String[] polacz(String[] a, String[] b) {
        String[] wynik = java.util.Arrays.copyOf(a, a.length + b.length);
        System.arraycopy(b, 0, wynik, a.length, b.length);
        return wynik;
    }

    /**
     * Saves a debtor application from its Stripes form with a generated number, then lists it and
     * opens it for edit. It checks that the print links on the Stripes and JSF lists pass the
     * parameter the print action binds.
     */
    @Test
    void wniosekWsDluznikaZapisanyZFormularzaStripesNaLiscieIEdytowany() throws Exception {
        Program.zaloguj("admin", "admin123");
        Osoba dluznik = DaneTestowe.dluznik("StripesWniosek");
        String id = dluznik.getId().toString();
        ValidationErrors bledy = new ValidationErrors();

        // The add handler proposes a number starting with "WD/" and offers the kinds dictionary,
        // where "3" is the instalment application.
        WniosekWsDluznikaAction nowy = zdarzenie(new WniosekWsDluznikaAction(), "/WniosekWsDluznika.action", "dodaj", bledy, "osoba.id", id);
        assertEquals("/jsp/wniosekWsDluznika/wniosekWsDluznika.jsp", sciezka(nowy.dodaj()));
        assertTrue(nowy.getPropAutoNrWniosku().startsWith("WD/"), nowy.getPropAutoNrWniosku());
        assertEquals("wniosek dłużnika o rozłożenie na raty należności z tyt. wypł. świad. z F.A.", nowy.getMapaRodzajWniosku().get("3"));

        // The status is copied from the new application's default. nrWniosku is left out, so the
        // first save must fail on it.
        String[] formularz = {"osoba.id", id, "wniosek.idDluznika", id, "wniosek.dataWniosku", "2024-05-06", "wniosek.rodzajWniosku", "3",
                "wniosek.status", nowy.getWniosek().getStatus(), "wniosek.tresc", "Proszę o raty."};
        // The bean from this call is dropped; only the binding errors in bledy are checked.
        zdarzenie(new WniosekWsDluznikaAction(), "/WniosekWsDluznika.action", "zapisz", bledy, formularz);
        assertTrue(bledy.containsKey("wniosek.nrWniosku"), bledy.toString());
        bledy.clear();

        WniosekWsDluznikaAction zapis = zdarzenie(new WniosekWsDluznikaAction(), "/WniosekWsDluznika.action", "zapisz", bledy,
                polacz(formularz, new String[] {"wniosek.nrWniosku", "$auto"}));
        assertTrue(bledy.isEmpty(), bledy.values().stream().flatMap(java.util.List::stream).map(b -> b.getFieldName() + ":" + ((net.sourceforge.stripes.validation.LocalizableError) b).getMessageKey()).toList().toString());
        assertTrue(zapis.zapisz() instanceof RedirectResolution);

        WniosekWsDluznikaAction lista = zdarzenie(new WniosekWsDluznikaAction(), "/WniosekWsDluznika.action", "listaWnioskow", bledy, "osoba.id", id);
        assertEquals("/jsp/wniosekWsDluznika/listaWnioskowWsDluznika.jsp", sciezka(lista.listaWnioskow()));
        List<WniosekWsDluznika> wnioski = lista.getListaWnioskow();
        // The new debtor has exactly this one application.
        assertEquals(1, wnioski.size());
        assertTrue(wnioski.get(0).getNrWniosku().startsWith("WD/"), wnioski.get(0).getNrWniosku());

        // the list's edit link loads the application by its id (the type converter)
        WniosekWsDluznikaAction edycja = zdarzenie(new WniosekWsDluznikaAction(), "/WniosekWsDluznika.action", "edycja", bledy,
                "wniosek", wnioski.get(0).getId().toString(), "osoba.id", id);
        assertEquals("/jsp/wniosekWsDluznika/wniosekWsDluznika.jsp", sciezka(edycja.edycja()));
        assertEquals("Proszę o raty.", edycja.getWniosek().getTresc());
        assertNotNull(edycja.getWniosek().getDataWniosku());
        assertFalse(edycja.getListaStatusow().isEmpty());

        // the list's print link: the parameter it passes loads the whole application for the print
        java.util.regex.Matcher link = java.util.regex.Pattern.compile("WniosekWsDluznikaWydrukAction\" event=\"drukuj\"[^>]*>\\s*<stripes:param name=\"([^\"]+)\"")
                .matcher(pl.ixranix.alimenty.Strony.tekst("/jsp/wniosekWsDluznika/listaWnioskowWsDluznika.jsp"));
        assertTrue(link.find());
        pl.ixranix.alimenty.action.wniosek.WniosekWsDluznikaWydrukAction wydruk = zdarzenie(new pl.ixranix.alimenty.action.wniosek.WniosekWsDluznikaWydrukAction(),
                "/WniosekWsDluznikaWydruk.action", "drukuj", bledy, link.group(1), wnioski.get(0).getId().toString());
        assertEquals(dluznik.getId(), wydruk.getWniosek().getIdDluznika());
        // the JSF list's print links pass the same parameter
        java.util.regex.Matcher jsf = java.util.regex.Pattern.compile("WniosekWsDluznikaWydruk.action\"[^>]*>[^<]*<f:param name=\"drukuj\" value=\"\"/><f:param name=\"([^\"]+)\"")
                .matcher(pl.ixranix.alimenty.Strony.tekst("/jsf/dluznik/wnioskiWsDluznika/listaWnioskowWsDluznika.xhtml"));
        int linki = 0;
        // Every print link on the JSF list must use the same parameter name as the Stripes link,
        // and there must be exactly two of them.
        for (; jsf.find(); linki++) {
            assertEquals(link.group(1), jsf.group(1));
        }
        assertEquals(2, linki);
    }
}
