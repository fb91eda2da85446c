/*
 * Tests activity types and case records, meaning a Sprawa with its Czynnosc rows, through Stripes
 * actions, DAOs and one JSF controller. Rows come from raw inserts with Program.wstaw, which
 * returns the generated id, and from DAO inserts. Ids are written back into the objects that were
 * saved, and later steps depend on them. The private formularz helper logs in, builds the action
 * from posted name/value pairs, binds them, and runs the save check only when binding gave no
 * errors.
 */
package pl.ixranix.alimenty.metryka;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static pl.ixranix.alimenty.wydruki.Akcje.akcja;
import static pl.ixranix.alimenty.wydruki.Akcje.bean;
import static pl.ixranix.alimenty.Program.wstaw;

import java.util.Date;
import java.util.List;

import net.sourceforge.stripes.action.ForwardResolution;
import net.sourceforge.stripes.action.RedirectResolution;
import net.sourceforge.stripes.validation.ValidationErrors;

import org.junit.jupiter.api.Test;

import pl.ixranix.alimenty.action.metryka.ListaMetrykAction;
import pl.ixranix.alimenty.action.metryka.MetrykaAction;
import pl.ixranix.alimenty.action.metryka.NawigacjaMetrykiAction;
import pl.ixranix.alimenty.action.metryka.OkreslenieCzynnosciAction;
import pl.ixranix.alimenty.dao.OkreslenieCzynnosciDAO;
import pl.ixranix.alimenty.dao.SprawaDAO;
import pl.ixranix.alimenty.model.Czynnosc;
import pl.ixranix.alimenty.model.Decyzja;
import pl.ixranix.alimenty.model.Wniosek;
import pl.ixranix.alimenty.model.OkreslenieCzynnosci;
import pl.ixranix.alimenty.model.Sprawa;
import pl.ixranix.alimenty.model.enums.OkreslenieCzynnosciEnum;

/** Activity types, and the case file record with its activities and print. */
class MetrykaTest {

    /** An activity type is added, renamed in the list and deleted. */
    @Test
    void okreslenieCzynnosci() throws Exception {
        // Each step uses its own action instance, named by the handler it will run.
        OkreslenieCzynnosciAction dodanie = akcja(OkreslenieCzynnosciAction.class, "zapiszCzynnosc");
        OkreslenieCzynnosci okreslenie = new OkreslenieCzynnosci();
        okreslenie.setTekst("Wysłano pismo J086");
        okreslenie.setCzegoDotyczy(OkreslenieCzynnosciEnum.KORESPONDENCJA);
        dodanie.setCzynnosc(okreslenie);
        dodanie.setIdOsoby(1);
        dodanie.setWierzycielCzyDluznik(1);
        // Saving writes the new id into the object that was passed in, which the later steps use.
        dodanie.zapiszCzynnosc();
        assertNotNull(okreslenie.getId());

        OkreslenieCzynnosciDAO dao = bean(OkreslenieCzynnosciDAO.class);
        // anyMatch is used because other types of the same category may already exist.
        assertTrue(dao.znajdzPoRodzajuCzynnosci(OkreslenieCzynnosciEnum.KORESPONDENCJA).stream()
                .anyMatch(o -> o.getId().equals(okreslenie.getId())));

        OkreslenieCzynnosciAction lista = akcja(OkreslenieCzynnosciAction.class, "lista");
        assertEquals("/jsp/metryka/okreslenieCzynnosci.jsp", ((ForwardResolution) lista.lista()).getPath());
        // The text is changed on the object and sent as a one-element list. listaZapisz writes it,
        // and the DAO read confirms it.
        okreslenie.setTekst("Doręczono pismo J086");
        lista.setLista(List.of(okreslenie));
        lista.listaZapisz();
        assertEquals("Doręczono pismo J086", dao.znajdzPoId(okreslenie.getId()).getTekst());

        OkreslenieCzynnosciAction usun = akcja(OkreslenieCzynnosciAction.class, "usun");
        usun.setIdCzynnosci(okreslenie.getId());
        usun.usun();
        // Once the type is deleted, znajdzPoId returns null.
        assertEquals(null, dao.znajdzPoId(okreslenie.getId()));
    }

    /** A record with one activity on a letter is saved, printed with the letter's number, and deleted. */
    @Test
    void metrykaZCzynnosciaIWydruk() throws Exception {
        // wstaw returns the generated key, used here as the person's id.
        Integer idOsoby = wstaw("INSERT INTO OSOBA (NAZWISKO, IMIE) VALUES (?, ?)", "Metrykowa", "Anna");
        Integer idPisma = wstaw("INSERT INTO KORESPONDENCJA (ID_OSOBY, NR, DATA_NADANIA) VALUES (?, ?, ?)", idOsoby, "KOR/7/2026",
                java.sql.Date.valueOf("2026-03-02"));
        OkreslenieCzynnosci okreslenie = new OkreslenieCzynnosci();
        okreslenie.setTekst("Wysłano pismo");
        okreslenie.setCzegoDotyczy(OkreslenieCzynnosciEnum.KORESPONDENCJA);
        bean(OkreslenieCzynnosciDAO.class).wstaw(okreslenie);
        // An activity on an executive title shows the title's number in the print as well.
        Integer idTytulu = wstaw("INSERT INTO TYTUL_WYKONAWCZY (ID_DLUZNIKA, NR_TYTULU) VALUES (?, ?)", idOsoby, "TW/85/2026");
        OkreslenieCzynnosci wystawienieTytulu = new OkreslenieCzynnosci();
        wystawienieTytulu.setTekst("Wystawiono tytuł");
        wystawienieTytulu.setCzegoDotyczy(OkreslenieCzynnosciEnum.TYTUL_WYKONAWCZY);
        bean(OkreslenieCzynnosciDAO.class).wstaw(wystawienieTytulu);

        MetrykaAction metryka = akcja(MetrykaAction.class, "zapisz");
        metryka.setIdOsoby(idOsoby);
        metryka.setWierzycielCzyDluznik(1);
        Sprawa sprawa = new Sprawa();
        sprawa.setIdOsoby(idOsoby);
        sprawa.setOznaczenieSprawy("FA.1/2026");
        sprawa.setData(new Date());
        metryka.setSprawa(sprawa);
        Czynnosc czynnosc = new Czynnosc();
        czynnosc.setData(new Date());
        czynnosc.setIdPracownika(1);
        czynnosc.setOkreslenieCzynnosci(okreslenie.getId());
        // idPomocnicze carries the letter's id. Because the type's category is KORESPONDENCJA, the
        // print shows it as idKorespondencji and shows the letter's number.
        czynnosc.setIdPomocnicze(idPisma);
        Czynnosc naTytule = new Czynnosc();
        naTytule.setData(new Date());
        naTytule.setIdPracownika(1);
        naTytule.setOkreslenieCzynnosci(wystawienieTytulu.getId());
        // Here idPomocnicze carries the title's id, and the TYTUL_WYKONAWCZY category makes the
        // print show TW/85/2026.
        naTytule.setIdPomocnicze(idTytulu);
        metryka.setCzynnosci(List.of(czynnosc, naTytule));
        metryka.zapisz();
        // zapisz writes the new record's id into the same Sprawa object.
        assertNotNull(sprawa.getId());

        ListaMetrykAction lista = akcja(ListaMetrykAction.class, "drukuj");
        lista.setIdOsoby(idOsoby);
        // The person was just inserted, so the only record listed is the one saved above.
        assertEquals(1, lista.getSprawy().size());
        lista.setIdSprawy(sprawa.getId());
        assertEquals("/jsp/metryka/wydruk.jsp", ((ForwardResolution) lista.drukuj()).getPath());
        @SuppressWarnings("unchecked")
        List<Czynnosc> czynnosci = (List<Czynnosc>) lista.getContext().getRequest().getAttribute("czynnosci");
        // The assertions expect the letter row at index 0 and the title row at index 1.
        assertEquals(2, czynnosci.size());
        assertEquals(idPisma, czynnosci.get(0).getIdKorespondencji());
        assertEquals("KOR/7/2026", czynnosci.get(0).getIdentyfikatorCzynnosci());
        assertEquals("Wysłano pismo", czynnosci.get(0).getOpisCzynnosci().getTekst());
        assertEquals("TW/85/2026", czynnosci.get(1).getIdentyfikatorCzynnosci());

        // From a decision the program goes to the newest record with an activity on that decision.
        Integer idDecyzji = wstaw("INSERT INTO DECYZJA (ID, NR_DECYZJI) VALUES (NEXT VALUE FOR SEQ_DECYZJA, ?)", "DEC/085");
        wstaw("INSERT INTO CZYNNOSC (ID_SPRAWY, ID_DECYZJI, DATA) VALUES (?, ?, CURRENT_DATE)", sprawa.getId(), idDecyzji);
        NawigacjaMetrykiAction nawigacja = akcja(NawigacjaMetrykiAction.class, "przejdzDoMetrykiDecyzjiWierzyciela");
        nawigacja.idDecyzji = idDecyzji;
        // The redirect keeps each parameter as an array of values, and the first value of "sprawa"
        // must be the record's id.
        Object[] doSprawy = (Object[]) ((RedirectResolution) nawigacja.przejdzDoMetrykiDecyzjiWierzyciela()).getParameters().get("sprawa");
        assertEquals(sprawa.getId(), doSprawy[0]);

        ListaMetrykAction usun = akcja(ListaMetrykAction.class, "usunMetryke");
        usun.setIdOsoby(idOsoby);
        usun.setIdSprawy(sprawa.getId());
        usun.usunMetryke();
        // After usunMetryke, the record can no longer be found by its id.
        assertEquals(null, bean(SprawaDAO.class).znajdzPoId(sprawa.getId()));
    }

    /**
     * The record through the Stripes form: the rows as metryka.jsp posts them (activity type id, document,
     * employee or family member), bound by Stripes' binder, pass the save check and are stored; a
     * row with an employee and a family member both gets the check's message.
     */
    @Test
    void zapisFormularzaMetrykiPrzezStripes() throws Exception {
        Integer idOsoby = wstaw("INSERT INTO OSOBA (NAZWISKO, IMIE) VALUES (?, ?)", "Formularzowa", "Ewa");
        Integer idPisma = wstaw("INSERT INTO KORESPONDENCJA (ID_OSOBY, NR, DATA_NADANIA) VALUES (?, ?, ?)", idOsoby, "KOR/85/F",
                java.sql.Date.valueOf("2026-06-10"));
        // The id is null so that the insert assigns one.
        OkreslenieCzynnosci wyslanie = new OkreslenieCzynnosci(null, "Wysłano pismo (formularz)", OkreslenieCzynnosciEnum.KORESPONDENCJA);
        OkreslenieCzynnosci inny = new OkreslenieCzynnosci(null, "Przyjęto dokument (formularz)", OkreslenieCzynnosciEnum.INNY_DOKUMENT);
        bean(OkreslenieCzynnosciDAO.class).wstaw(wyslanie);
        bean(OkreslenieCzynnosciDAO.class).wstaw(inny);
        // Flat name/value pairs as the form posts them. Row 0 is a letter with an employee. Row 1
        // is a free-text document with a family member in idOsoby and its number in
        // urzNrCzynnosci.
        String[] formularz = {"idOsoby", idOsoby.toString(), "wierzycielCzyDluznik", "1", "sprawa.oznaczenieSprawy", "FA.85.F", "sprawa.data", "2026-06-10",
                "czynnosci[0].data", "2026-06-10", "czynnosci[0].okreslenieCzynnosci", wyslanie.getId().toString(), "czynnosci[0].idPomocnicze", idPisma.toString(),
                "czynnosci[0].idPracownika", "1",
                "czynnosci[1].data", "2026-06-15", "czynnosci[1].okreslenieCzynnosci", inny.getId().toString(), "czynnosci[1].urzNrCzynnosci", "INNE/7",
                "czynnosci[1].idOsoby", idOsoby.toString()};

        ValidationErrors bledy = new ValidationErrors();
        MetrykaAction metryka = formularz(bledy, formularz);
        assertTrue(bledy.isEmpty(), bledy.toString());
        // A successful save answers with a redirect.
        assertTrue(metryka.zapisz() instanceof RedirectResolution);
        List<Czynnosc> zapisane = bean(pl.ixranix.alimenty.dao.CzynnoscDAO.class).znajdzCzynnosciDlaSprawy(metryka.getSprawa().getId());
        assertEquals(2, zapisane.size());
        // Row 0's idPomocnicze is stored as idKorespondencji, because its type is KORESPONDENCJA.
        assertEquals(idPisma, zapisane.get(0).getIdKorespondencji());
        assertEquals("INNE/7", zapisane.get(1).getIdentyfikatorCzynnosci());

        // The harmless mistake the check catches: an employee and a family member on one row.
        String[] obaNaRaz = java.util.Arrays.copyOf(formularz, formularz.length + 2);
        obaNaRaz[formularz.length] = "czynnosci[1].idPracownika";
        obaNaRaz[formularz.length + 1] = "1";
        ValidationErrors drugie = new ValidationErrors();
        formularz(drugie, obaNaRaz);
        // The message is looked up under the field key of row 1's employee and read in the default
        // locale.
        assertEquals("Można wybrać pracownika albo członka rodziny!", drugie.get("czynnosci[1].idPracownika").get(0).getMessage(java.util.Locale.getDefault()));

        // The lists link the record of an application or a decision only where one exists.
        Wniosek wniosek = new Wniosek();
        // The Wniosek object starts with only an id. isMetryka is called again later without any
        // setter in between, so its value is worked out at each call.
        wniosek.setId(wstaw("INSERT INTO WNIOSEK (ID, NR) VALUES (NEXT VALUE FOR SEQ_WNIOSEK, ?)", "WN/085"));
        assertEquals(false, wniosek.isMetryka());
        Decyzja decyzja = new Decyzja();
        decyzja.setId(wstaw("INSERT INTO DECYZJA (ID, NR_DECYZJI) VALUES (NEXT VALUE FOR SEQ_DECYZJA, ?)", "DEC/085/F"));
        assertEquals(false, decyzja.isMetryka());
        wstaw("INSERT INTO CZYNNOSC (ID_SPRAWY, ID_WNIOSKU, DATA) VALUES (?, ?, CURRENT_DATE)", metryka.getSprawa().getId(), wniosek.getId());
        // After a CZYNNOSC row refers to the application, the same object reports true.
        assertEquals(true, wniosek.isMetryka());
        for (String lista : new String[] {"jsp/wniosek/listaWnioskow.jsp", "jsp/decyzja/listaDecyzji.jsp"}) {
            String strona = pl.ixranix.alimenty.Strony.tekst(lista);
            // (?s) lets the dot match newlines. The pattern needs a c:if on w.metryka or d.metryka
            // whose body, with only text before the next tag, opens a tag that mentions
            // NawigacjaMetryki.
            assertTrue(strona.matches("(?s).*<c:if test=\"\\$\\{[wd]\\.metryka\\}\">[^<]*<[^>]*NawigacjaMetryki.*"), lista);
        }
    }

    /**
     * The record on the JSF page: after a row is removed, a row added and the record saved, the rows below
     * the removed one keep their own category, so a free-text row keeps its number.
     */
    @Test
    void usunieciePierwszegoWierszaZachowujeNumerKolejnego() throws Exception {
        Integer idOsoby = wstaw("INSERT INTO OSOBA (NAZWISKO, IMIE) VALUES (?, ?)", "Usuwajaca", "Ola");
        Integer idPisma = wstaw("INSERT INTO KORESPONDENCJA (ID_OSOBY, NR, DATA_NADANIA) VALUES (?, ?, ?)", idOsoby, "KOR/85/U",
                java.sql.Date.valueOf("2026-06-10"));
        OkreslenieCzynnosci wyslanie = new OkreslenieCzynnosci(null, "Wysłano pismo (usuwanie)", OkreslenieCzynnosciEnum.KORESPONDENCJA);
        OkreslenieCzynnosci inny = new OkreslenieCzynnosci(null, "Przyjęto dokument (usuwanie)", OkreslenieCzynnosciEnum.INNY_DOKUMENT);
        bean(OkreslenieCzynnosciDAO.class).wstaw(wyslanie);
        bean(OkreslenieCzynnosciDAO.class).wstaw(inny);
        // Both rows have employee 1. Row 1 is a free-text document numbered INNE/85.
        MetrykaAction metryka = formularz(new ValidationErrors(), "idOsoby", idOsoby.toString(), "wierzycielCzyDluznik", "1",
                "sprawa.oznaczenieSprawy", "FA.85.U", "sprawa.data", "2026-06-10",
                "czynnosci[0].data", "2026-06-10", "czynnosci[0].okreslenieCzynnosci", wyslanie.getId().toString(),
                "czynnosci[0].idPomocnicze", idPisma.toString(), "czynnosci[0].idPracownika", "1",
                "czynnosci[1].data", "2026-06-15", "czynnosci[1].okreslenieCzynnosci", inny.getId().toString(),
                "czynnosci[1].urzNrCzynnosci", "INNE/85", "czynnosci[1].idPracownika", "1");
        metryka.zapisz();
        Integer idSprawy = metryka.getSprawa().getId();
        // The record is loaded again through the DAO and handed to the controller below.
        Sprawa sprawa = bean(SprawaDAO.class).znajdzPoId(idSprawy);

        try (pl.ixranix.alimenty.StronaJsf strona = new pl.ixranix.alimenty.StronaJsf()) {
            // The lambda sets the record on the controller before it is used.
            MetrykaController kontroler = pl.ixranix.alimenty.StronaJsf.bean(MetrykaController.class, m -> m.setSprawa(sprawa));
            // Removing row 0 moves the former row 1 to index 0, so the row added next sits at
            // index 1.
            kontroler.usunCzynnosc(kontroler.getCzynnosci().get(0));
            kontroler.dodajCzynnosc();
            Czynnosc nowa = kontroler.getCzynnosci().get(1);
            nowa.setData(new Date());
            nowa.setOkreslenieCzynnosci(inny.getId());
            nowa.setUrzNrCzynnosci("INNE/86");
            kontroler.zapisz();
        }
        List<Czynnosc> zapisane = bean(pl.ixranix.alimenty.dao.CzynnoscDAO.class).znajdzCzynnosciDlaSprawy(idSprawy);
        // The surviving row must still be INNE/85, followed by the new INNE/86, in that order.
        assertEquals(List.of("INNE/85", "INNE/86"), zapisane.stream().map(Czynnosc::getUrzNrCzynnosci).collect(java.util.stream.Collectors.toList()));
    }

    /** The action as Stripes prepares it for "zapisz": its step before binding, the posted fields bound, the save check run. */
    private static MetrykaAction formularz(ValidationErrors bledy, String... pola) throws Exception {
        // The action is built only after logging in as admin.
        pl.ixranix.alimenty.Program.zaloguj("admin", "admin123");
        MetrykaAction metryka = pl.ixranix.alimenty.Program.akcja(MetrykaAction.class, "/metryka/Metryka.action", pola);
        // Binding errors are added into the caller's ValidationErrors, so the caller sees them.
        bledy.putAll(pl.ixranix.alimenty.Program.powiaz(metryka, "zapisz"));
        // The save check runs only when binding left no errors.
        if (bledy.isEmpty()) {
            metryka.sprawdzPrzedZapisem(bledy);
        }
        return metryka;
    }
}
