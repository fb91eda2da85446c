/*
 * Each test logs in as admin, writes its own rows through DAOs or through Program.wstaw with plain
 * SQL, and runs one repair action as its page would. It then reads the result back, mostly with
 * Program.wartosc. Names get a System.nanoTime suffix so rows from earlier runs do not match the
 * queries. The last test goes furthest: it reads the status options and form fields from the JSP
 * itself, evaluates their EL against the action's request attributes and the benefit, and posts
 * them to the save action. A change in the page that breaks this round trip therefore fails here.
 */
package pl.ixranix.alimenty.system;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static pl.ixranix.alimenty.Program.wartosc;
import static pl.ixranix.alimenty.Program.wstaw;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.el.ExpressionFactory;
import javax.el.StandardELContext;
import javax.enterprise.inject.spi.CDI;

import net.sourceforge.stripes.action.ForwardResolution;
import net.sourceforge.stripes.validation.ValidationError;
import net.sourceforge.stripes.validation.ValidationErrors;

import org.junit.jupiter.api.Test;

import pl.ixranix.alimenty.Program;
import pl.ixranix.alimenty.StronaJsf;
import pl.ixranix.alimenty.StronaJsp;
import pl.ixranix.alimenty.Strony;
import pl.ixranix.alimenty.action.system.naprawa.LaczenieDluznikowAction;
import pl.ixranix.alimenty.action.system.naprawa.NaprawaDanychAction;
import pl.ixranix.alimenty.action.system.naprawa.NaprawaDanychSwiadczenAction;
import pl.ixranix.alimenty.action.system.naprawa.NaprawaSkladowRodzinPoImporcieInforAction;
import pl.ixranix.alimenty.action.system.naprawa.ZamianaDluznikowAction;
import pl.ixranix.alimenty.dao.OsobaDAO;
import pl.ixranix.alimenty.dao.StanDluguNaDzienDAO;
import pl.ixranix.alimenty.model.Decyzja;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.Slowo;
import pl.ixranix.alimenty.model.StanDluguNaDzien;
import pl.ixranix.alimenty.model.Swiadczenie;
import pl.ixranix.alimenty.model.enums.RodzajDecyzji;
import pl.ixranix.alimenty.model.enums.StatusSwiadczenia;

/**
 * The check after an import reports malformed account numbers and changes nothing; merging
 * a duplicated debtor moves his records to the one kept; a person entered twice in one family by an
 * import keeps the first entry; a benefit's status, debtor, decisions and suspension date are
 * repaired with the fields its page posts, and compensations of a benefit whose changing decision
 * is gone are removed.
 */
class NaprawaDanychTest {

    @Test
    void polaczenieDluznikowPrzenosiIchDane() throws Exception {
        Program.zaloguj("admin", "admin123");
        OsobaDAO osoby = CDI.current().select(OsobaDAO.class).get();
        Osoba dubel = new Osoba();
        // The nanoTime remainder, at most five digits, keeps the surname distinct across runs.
        dubel.setNazwisko("Dubel" + System.nanoTime() % 100000);
        dubel.setImie("Jan");
        osoby.wstaw(dubel);
        Osoba wlasciwy = new Osoba();
        wlasciwy.setNazwisko(dubel.getNazwisko());
        wlasciwy.setImie("Jan");
        osoby.wstaw(wlasciwy);
        StanDluguNaDzien stan = new StanDluguNaDzien();
        // The debt state belongs to the duplicate; after the merge it must point at the kept
        // debtor.
        stan.setIdDluznika(dubel.getId());
        stan.setZaliczka(10.0);
        StanDluguNaDzienDAO stany = CDI.current().select(StanDluguNaDzienDAO.class).get();
        stany.wstaw(stan);

        LaczenieDluznikowAction laczenie = Akcje.akcja(LaczenieDluznikowAction.class, "polacz");
        laczenie.setIdDluznikaOd(dubel.getId());
        laczenie.setIdDluznikaDo(wlasciwy.getId());
        // polacz stays on the same page and leaves exactly one message in the context.
        assertEquals("/jsp/system/naprawa/laczenieDluznikow.jsp", ((ForwardResolution) laczenie.polacz()).getPath());
        // Read back by id, so the check does not depend on other debt states.
        assertEquals(wlasciwy.getId(), stany.znajdzPoId(stan.getId()).getIdDluznika());
        assertEquals(1, laczenie.getContext().getMessages().size());
    }

    /** Changing the debtor on an application moves the chosen debtor's records only; another debtor's on it stay his. */
    @Test
    void zamianaDluznikaNaWnioskuPrzenosiTylkoRekordyWybranego() throws Exception {
        Program.zaloguj("admin", "admin123");
        String osoba = "insert into osoba (nazwisko, imie) values (?, 'Jan')";
        // wstaw returns the id of the inserted row. osoba rows get their id from the table since
        // none is given, while wniosek and decyzja take theirs from the sequences named in the
        // insert.
        int zrodlowy = wstaw(osoba, "Zrodlowy");
        int docelowy = wstaw(osoba, "Docelowy");
        int drugi = wstaw(osoba, "Drugi");
        int wniosek = wstaw("insert into wniosek (id, nr) values (next value for seq_wniosek, ?)", "ZD/" + System.nanoTime());
        int decyzja = wstaw("insert into decyzja (id, id_wniosku) values (next value for seq_decyzja, ?)", wniosek);
        String swiadczenie = "insert into swiadczenie (id_decyzji, id_dluznika) values (?, ?)";
        // Two benefits under the same decision: one for the source debtor and one for another
        // debtor on the same application.
        int zmieniane = wstaw(swiadczenie, decyzja, zrodlowy);
        int innego = wstaw(swiadczenie, decyzja, drugi);
        int zaswiadczenieInnego = wstaw("insert into zas_o_bezskutecznosci (dluznik_id, id_wniosku) values (?, ?)", drugi, wniosek);

        // The ids are passed as request values, so Stripes binding fills the fields the way the
        // form would.
        ZamianaDluznikowAction zamiana = Akcje.akcja(ZamianaDluznikowAction.class, "zamien", Map.of("idWnioskuZmiana", String.valueOf(wniosek),
                "idDluznikaZrodlowego", String.valueOf(zrodlowy), "idDluznikaDocelowego", String.valueOf(docelowy)));
        // powiaz returns the binding and validation errors for the event; an empty result means
        // all three ids were accepted.
        assertTrue(Program.powiaz(zamiana, "zamien").isEmpty());
        zamiana.zamien();
        assertEquals(docelowy, wartosc("select id_dluznika from swiadczenie where id = ?", zmieniane));
        // The other debtor's benefit and certificate stay with him, so only rows of the chosen
        // source debtor move.
        assertEquals(drugi, wartosc("select id_dluznika from swiadczenie where id = ?", innego));
        assertEquals(drugi, wartosc("select dluznik_id from zas_o_bezskutecznosci where id = ?", zaswiadczenieInnego));
    }

    @Test
    void sprawdzenieZglaszaBlednyNumerKontaOsoby() throws Exception {
        Program.zaloguj("admin", "admin123");
        String nazwisko = "Kontowa" + System.nanoTime() % 100000;
        Osoba osoba = new Osoba();
        osoba.setNazwisko(nazwisko);
        osoba.setImie("Iga");
        // A malformed account number. The check must name the person in a global error and leave
        // the value as stored.
        osoba.setNrKonta("12 3456");
        CDI.current().select(OsobaDAO.class).get().wstaw(osoba);

        NaprawaDanychAction sprawdzenie = Akcje.akcja(NaprawaDanychAction.class, "sprawdz");
        assertEquals("/jsp/system/naprawa/sprawdzenie.jsp", ((ForwardResolution) sprawdzenie.sprawdz()).getPath());
        boolean zgloszona = false;
        // The literal key is the text held by Stripes' ValidationErrors.GLOBAL_ERROR constant.
        for (ValidationError blad : sprawdzenie.getContext().getValidationErrors().get("__stripes_global_error")) {
            // Any global error containing this run's surname counts, so other people's malformed
            // numbers may add further errors without failing the test.
            zgloszona |= blad.getMessage(java.util.Locale.getDefault()).contains(nazwisko);
        }
        assertTrue(zgloszona);
        // Read again from the database to show that the check only reports and does not repair.
        assertEquals("12 3456", CDI.current().select(OsobaDAO.class).get().znajdzPoId(osoba.getId()).getNrKonta());
    }

    @Test
    void powtorzoneWpisyRodzinyPoImporcieUsuniete() throws Exception {
        Program.zaloguj("admin", "admin123");
        int osoba = wstaw("insert into osoba (nazwisko, imie) values (?, 'Ewa')", "Rodzinna" + System.nanoTime() % 100000);
        // default values inserts a row with every column defaulted, which yields just a new id.
        int rodzina = wstaw("insert into rodzina default values");
        String wpis = "insert into osoba_rodzina (id_osoby, id_rodziny, czy_aktywna) values (?, ?, 1)";
        int pierwszy = wstaw(wpis, osoba, rodzina);
        // Three identical active membership rows for one person and one family, as a repeated
        // import would leave.
        wstaw(wpis, osoba, rodzina);
        wstaw(wpis, osoba, rodzina);

        NaprawaSkladowRodzinPoImporcieInforAction naprawa = Akcje.akcja(NaprawaSkladowRodzinPoImporcieInforAction.class, "uruchom");
        naprawa.uruchom();
        // The highest id left is the first insert's, so the later duplicates were removed and the
        // earliest kept; the count confirms that one row remains.
        assertEquals(pierwszy, wartosc("select max(id) from osoba_rodzina where id_osoby = ?", osoba));
        assertEquals(1, ((Number) wartosc("select count(*) from osoba_rodzina where id_osoby = ?", osoba)).intValue());
    }

    @Test
    @SuppressWarnings("unchecked")
    void statusyIDatySwiadczenNaprawionePolamiStrony() throws Exception {
        Program.zaloguj("admin", "admin123");
        String strona = "/jsp/system/naprawa/naprawaSwiadStatusyIDaty.jsp";
        int uprawniony = wstaw("insert into osoba (nazwisko, imie) values (?, 'Ala')", "Uprawniona" + System.nanoTime() % 100000);
        int dluznik = wstaw("insert into osoba (nazwisko, imie) values ('Dłużnik', 'Jan')");
        // The repealing decision points at the granting one through id_decyzji_uchylanej.
        String decyzja = "insert into decyzja (id, rodzaj_decyzji, id_decyzji_uchylanej, nr_decyzji) values (next value for seq_decyzja, ?, ?, ?)";
        int przyznajaca = wstaw(decyzja, RodzajDecyzji.PRZYZNAJACA.getValue(), null, "P/1");
        int uchylajaca = wstaw(decyzja, RodzajDecyzji.UCHYLAJACA.getValue(), przyznajaca, "U/1");
        String swiadczenie = "insert into swiadczenie (id_decyzji, id_uprawnionego, id_dluznika, status, id_decyzji_zmieniajacej, id_swiadczenia_wyrownanego)"
                + " values (?, ?, ?, ?, ?, ?)";
        // Three benefits under the granting decision. The first has status repealed. The second's
        // changing-decision id is the negated granting id, which matches no decision. The third is
        // a compensation of the second.
        int id = wstaw(swiadczenie, przyznajaca, uprawniony, dluznik, StatusSwiadczenia.UCHYLONE.getValue(), null, null);
        int bezDecyzjiZmieniajacej = wstaw(swiadczenie, przyznajaca, uprawniony, dluznik, null, -przyznajaca, null);
        int wyrownanie = wstaw(swiadczenie, przyznajaca, uprawniony, dluznik, null, null, bezDecyzjiZmieniajacej);

        NaprawaDanychSwiadczenAction lista = Akcje.akcja(NaprawaDanychSwiadczenAction.class, "naprawStatusyIDaty");
        // Binding and the event run here, and the lists the page needs are left as request
        // attributes.
        Program.powiaz(lista, "naprawStatusyIDaty");
        Swiadczenie s = ((List<Swiadczenie>) lista.getContext().getRequestAttribute("listaSwiadczenDoAktualizacji")).stream()
                .filter(w -> w.getId() == id).findFirst().get();
        // The map is keyed by benefit id and lists the repealing decisions found for each benefit;
        // the first one for this benefit must be the decision made above.
        assertEquals(uchylajaca, ((Map<Integer, List<Decyzja>>) lista.getContext().getRequestAttribute("mapaListDecyzjiUchSwiadczenia")).get(id).get(0).getId());
        // The status options: each status word of the action, as the constant of its code the page's EL picks.
        Matcher opcja = Pattern.compile("<c:if test=\"(\\$\\{[^}]*})\">\\s*<stripes:option value=\"(\\$\\{[^}]*})\"").matcher(Strony.tekst(strona));
        assertTrue(opcja.find());
        List<Object> statusy = new ArrayList<>();
        ExpressionFactory wyrazenia = StronaJsf.WYRAZENIA;
        for (Slowo st : (List<Slowo>) lista.getContext().getRequestAttribute("listaMozliwychStatusow")) {
            for (StatusSwiadczenia e : StatusSwiadczenia.values()) {
                StandardELContext el = new StandardELContext(wyrazenia);
                el.getVariableMapper().setVariable("st", wyrazenia.createValueExpression(st, Slowo.class));
                el.getVariableMapper().setVariable("e", wyrazenia.createValueExpression(e, StatusSwiadczenia.class));
                // Every pairing of a status word from the action with an enum constant is tried
                // against the page's own condition. For each matching pair, statusy gets the value
                // the page would write.
                if ((Boolean) wyrazenia.createValueExpression(el, opcja.group(1), Boolean.class).getValue(el)) {
                    statusy.add(wyrazenia.createValueExpression(el, opcja.group(2), Object.class).getValue(el));
                }
            }
        }
        // The benefit's present status must be one of the values the page can offer.
        assertTrue(statusy.contains(s.getStatus()), statusy.toString());

        // The row's fields as the page writes them, the benefit ticked, its repealing decision and a suspension date chosen.
        StronaJsp jsp = new StronaJsp(strona);
        Map<String, String> formularz = new LinkedHashMap<>();
        for (String pole : StronaJsp.pola(strona)) {
            // Field names in the page carry ${s.id}. Replacing it with this benefit's id makes the
            // keys match what the browser posts for this row.
            String nazwa = pole.replace("${s.id}", String.valueOf(id));
            Object napisane = jsp.wartosc(pole, nazwa, lista);
            // The written value is an EL expression. Its ${ and } are stripped and the rest is
            // evaluated with s bound to this benefit; null becomes an empty string, as an empty
            // input posts.
            Object wartosc = napisane == null ? null : StronaJsp.wartosc(napisane.toString().replaceAll("^\\$\\{|}$", ""), Map.of("s", s));
            formularz.put(nazwa, wartosc == null ? "" : wartosc.toString());
        }
        // Ticks the row and sets the chosen repealing decision and a suspension date, the fields a
        // user fills in.
        formularz.put("czyAktualDane[" + id + "]", "true");
        formularz.put("mapaSwiadAktualizowanych[" + id + "].idDecyzjiUchylajacej", String.valueOf(uchylajaca));
        formularz.put("mapaSwiadAktualizowanych[" + id + "].dataWstrzymaniaPrzyWyrow", "2026-03-15");
        NaprawaDanychSwiadczenAction zapis = Akcje.akcja(NaprawaDanychSwiadczenAction.class, "zapiszStatusyIDaty", formularz);
        ValidationErrors bledy = Program.powiaz(zapis, "zapiszStatusyIDaty");
        // Binding errors and the action's own save checks go into one ValidationErrors, and both
        // must be empty.
        zapis.WalidujZapiszStatusyIDaty(bledy);
        assertTrue(bledy.isEmpty(), bledy.toString());
        zapis.zapiszStatusyIDaty();
        // One query checks the saved repealing decision, the stored status code and the unchanged
        // debtor.
        assertEquals(uchylajaca, wartosc("select id_decyzji_uchylajacej from swiadczenie where id = ? and status = '08' and id_dluznika = ?", id, dluznik));
        // Posting the 15th stores the 31st, the last day of that month, so the save moves the
        // suspension date to the end of its month.
        assertEquals(java.sql.Date.valueOf("2026-03-31"), wartosc("select data_wstrzymania from swiadczenie where id = ?", id));
        // The compensation of the benefit whose changing decision does not exist has been deleted
        // by the save.
        assertEquals(0, ((Number) wartosc("select count(*) from swiadczenie where id = ?", wyrownanie)).intValue());
    }
}
