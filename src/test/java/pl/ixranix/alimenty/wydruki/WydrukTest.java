/*
 * Tests printing correspondence letters through WydrukAction and, in the last test, through the
 * letter list page and the letter action. Each test inserts its own template with
 * SzablonWydrukuMapper, then family, person, address and letter rows with Program.wstaw, and feeds
 * the returned ids into the later inserts as foreign keys. The first three tests give WydrukAction
 * a Wydruk key built by wydruku and call edytuj, expecting the template filled with data reached
 * from the letter row. The first test then saves edited text with zapisz and rebuilds it with
 * przywrocWydrukZSzablonu on the same letter id. Before printing, each of those three tests
 * deletes the saved HTML print file for its letter id.
 */
package pl.ixranix.alimenty.wydruki;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static pl.ixranix.alimenty.wydruki.Akcje.akcja;
import static pl.ixranix.alimenty.wydruki.Akcje.bean;
import static pl.ixranix.alimenty.Program.wstaw;

import net.sourceforge.stripes.action.ForwardResolution;

import org.junit.jupiter.api.Test;

import pl.ixranix.alimenty.mapper.SzablonWydrukuMapper;
import pl.ixranix.alimenty.model.SzablonWydruku;
import pl.ixranix.alimenty.model.enums.TypObiektu;
import pl.ixranix.alimenty.model.enums.TypWzorca;

/** A letter printed from its template, its edited text saved and the template text restored. */
class WydrukTest {

    @Test
    void wydrukPismaZSzablonuEdycjaIPrzywrocenie() throws Exception {
        SzablonWydruku szablon = new SzablonWydruku();
        // The System.nanoTime suffix keeps each run's template name different from names left by
        // earlier runs in the same database.
        szablon.setNazwa("Pismo J124 " + System.nanoTime());
        szablon.setTypWzorca(TypWzorca.SZABLON_KORESPONDENCJI);
        // Three variables are filled from the letter's NR, the linked person's surname and the
        // person's address; the assertion below expects the address part to print the street
        // followed by the house number.
        szablon.setTresc("<p>Pismo ${pismo.nr} do ${osoba_korespondencji.nazwisko}, ${osoba_korespondencji_adres_1}</p>");
        // The letter insert below reads szablon.getId(), so this call must leave the generated id
        // in the object.
        bean(SzablonWydrukuMapper.class).wstaw(szablon);

        // Program.wstaw returns the generated key of the inserted row, which later inserts use as
        // a foreign key.
        Integer idRodziny = wstaw("INSERT INTO RODZINA (CBB_STAN) VALUES (NULL)");
        Integer idOsoby = wstaw("INSERT INTO OSOBA (NAZWISKO, IMIE) VALUES (?, ?)", "Pisarska", "Ola");
        // Links the person to the family as an active default member, the same link the other
        // tests build for creditors.
        wstaw("INSERT INTO OSOBA_RODZINA (ID_OSOBY, ID_RODZINY, TYP_OSOBY, CZY_AKTYWNA, CZY_DOMYSLNA) VALUES (?, ?, 4, 1, 1)", idOsoby, idRodziny);
        // Address type 1 supplies the street and house number that the template's address variable
        // prints.
        wstaw("INSERT INTO ADRES (ID_OSOBY, TYP_ADRESU, MIEJSCOWOSC, ULICA, NR_DOMU, KOD_POCZTOWY) VALUES (?, 1, ?, ?, ?, ?)",
                idOsoby, "Kraków", "Długa", "5", "30-001");
        // The letter row ties the person to the template; its id also names the saved print file
        // deleted below.
        Integer idPisma = wstaw("INSERT INTO KORESPONDENCJA (ID_OSOBY, NR, DATA_NADANIA, ID_SZABLONU) VALUES (?, ?, ?, ?)",
                idOsoby, "KOR/124", java.sql.Date.valueOf("2026-06-01"), szablon.getId());
        // A saved copy left by an earlier run under the same id (the database restarts its ids) goes first.
        java.nio.file.Files.deleteIfExists(java.nio.file.Paths.get(bean(pl.ixranix.alimenty.utils.FileUtils.class).katalogWydrukow(),
                "korespondencja", "wydruk" + idPisma + ".html"));
        // Name/value pairs that akcja binds as request parameters for the save step only; the edit
        // and restore steps get their key through setWydruk instead.
        String[] wydruk = {"wydruk.id", idPisma.toString(), "wydruk.typ", TypObiektu.KORESPONDENCJA.name()};

        WydrukAction edycja = akcja(WydrukAction.class, "edytuj");
        edycja.setWydruk(wydruku(idPisma));
        // edytuj must forward to the edit page; any other resolution type fails here with a
        // ClassCastException.
        assertEquals("/jsp/wydruk/edycjaWydruku.jsp", ((ForwardResolution) edycja.edytuj()).getPath());
        // The message argument prints the rendered text when the expected fragment is missing,
        // e.g. "Pismo KOR/124 do " followed by the surname, a comma and the street with its
        // number.
        assertTrue(edycja.getTresc().contains("Pismo KOR/124 do Pisarska, Długa 5"), edycja.getTresc());
        // The earlier saved copy was deleted, so this text comes straight from the template and is
        // not flagged as edited.
        assertFalse(edycja.isWyedytowany());

        WydrukAction zapis = akcja(WydrukAction.class, "zapisz", wydruk);
        zapis.setWydruk(wydruku(idPisma));
        zapis.setTresc("<p>Poprawione pismo</p>");
        // After zapisz the action reports the text as edited and keeps exactly the text that was
        // set.
        zapis.zapisz();
        assertTrue(zapis.isWyedytowany());
        assertEquals("<p>Poprawione pismo</p>", zapis.getTresc());

        WydrukAction przywrocenie = akcja(WydrukAction.class, "przywrocWydrukZSzablonu");
        przywrocenie.setWydruk(wydruku(idPisma));
        // Restoring renders the template again, so the letter number reappears in place of the
        // saved text.
        przywrocenie.przywrocWydrukZSzablonu();
        assertTrue(przywrocenie.getTresc().contains("Pismo KOR/124"));
    }

    @Test
    void wydrukPismaDoDecyzjiIZwrotu() throws Exception {
        SzablonWydruku szablon = new SzablonWydruku();
        szablon.setNazwa("Pismo do decyzji J124 " + System.nanoTime());
        szablon.setTypWzorca(TypWzorca.SZABLON_KORESPONDENCJI);
        // Besides the letter number, the template reaches the linked decision's number and the
        // repayment amount; the assertion expects 75.5 written with a dot.
        szablon.setTresc("<p>Pismo ${pismo.nr} w sprawie decyzji ${decyzja.nrDecyzji}, zwrot ${zwrot_kwota?c}</p>");
        bean(SzablonWydrukuMapper.class).wstaw(szablon);

        Integer idRodziny = wstaw("INSERT INTO RODZINA (CBB_STAN) VALUES (NULL)");
        Integer idOsoby = wstaw("INSERT INTO OSOBA (NAZWISKO, IMIE) VALUES (?, ?)", "Decyzyjna", "Iga");
        wstaw("INSERT INTO OSOBA_RODZINA (ID_OSOBY, ID_RODZINY, TYP_OSOBY, CZY_AKTYWNA, CZY_DOMYSLNA) VALUES (?, ?, 4, 1, 1)", idOsoby, idRodziny);
        wstaw("INSERT INTO ADRES (ID_OSOBY, TYP_ADRESU, MIEJSCOWOSC, ULICA, NR_DOMU, KOD_POCZTOWY) VALUES (?, 1, ?, ?, ?, ?)",
                idOsoby, "Kraków", "Krótka", "6", "30-002");
        // The decision id comes from the sequence, and wstaw still returns it for the letter
        // insert; the letter's person is set as its creditor.
        Integer idDecyzji = wstaw("INSERT INTO DECYZJA (ID, NR_DECYZJI, ID_WIERZYCIELA) VALUES (NEXT VALUE FOR SEQ_DECYZJA, ?, ?)", "DEC/124", idOsoby);
        Integer idDluznika = wstaw("INSERT INTO OSOBA (NAZWISKO, IMIE) VALUES (?, ?)", "Zwracajacy", "Jan");
        // The repayment names a separate person as debtor and the letter's person as creditor,
        // with KWOTA 75.5.
        Integer idZwrotu = wstaw("INSERT INTO DLUZNIK_ZWROT (ID_DLUZNIKA, ID_WIERZYCIELA, KWOTA, DATA_WPLATY) VALUES (?, ?, 75.5, ?)",
                idDluznika, idOsoby, java.sql.Date.valueOf("2026-05-20"));
        // ID_DECYZJI and ID_ZWROTU link the letter to the decision and the repayment that the
        // template prints.
        Integer idPisma = wstaw("INSERT INTO KORESPONDENCJA (ID_OSOBY, NR, DATA_NADANIA, ID_SZABLONU, ID_DECYZJI, ID_ZWROTU) VALUES (?, ?, ?, ?, ?, ?)",
                idOsoby, "KOR/124D", java.sql.Date.valueOf("2026-06-01"), szablon.getId(), idDecyzji, idZwrotu);
        java.nio.file.Files.deleteIfExists(java.nio.file.Paths.get(bean(pl.ixranix.alimenty.utils.FileUtils.class).katalogWydrukow(),
                "korespondencja", "wydruk" + idPisma + ".html"));

        WydrukAction edycja = akcja(WydrukAction.class, "edytuj");
        edycja.setWydruk(wydruku(idPisma));
        assertEquals("/jsp/wydruk/edycjaWydruku.jsp", ((ForwardResolution) edycja.edytuj()).getPath());
        assertTrue(edycja.getTresc().contains("Pismo KOR/124D w sprawie decyzji DEC/124, zwrot 75.5"), edycja.getTresc());
    }

    /** A letter tied to an application lists the application's entitled persons (print variable uprawnione). */
    @Test
    void wydrukPismaDoWnioskuZOsobamiUprawnionymi() throws Exception {
        SzablonWydruku szablon = new SzablonWydruku();
        szablon.setNazwa("Pismo do wniosku J124 " + System.nanoTime());
        szablon.setTypWzorca(TypWzorca.SZABLON_KORESPONDENCJI);
        // The list directive writes a space, the first name and the surname for each entry of
        // uprawnione, in that order.
        szablon.setTresc("<p>Uprawnieni:<#list uprawnione as u> ${u.imie} ${u.nazwisko}</#list></p>");
        bean(SzablonWydrukuMapper.class).wstaw(szablon);

        Integer idRodziny = wstaw("INSERT INTO RODZINA (CBB_STAN) VALUES (NULL)");
        Integer idOsoby = wstaw("INSERT INTO OSOBA (NAZWISKO, IMIE) VALUES (?, ?)", "Wnioskowa", "Ewa");
        wstaw("INSERT INTO OSOBA_RODZINA (ID_OSOBY, ID_RODZINY, TYP_OSOBY, CZY_AKTYWNA, CZY_DOMYSLNA) VALUES (?, ?, 4, 1, 1)", idOsoby, idRodziny);
        wstaw("INSERT INTO ADRES (ID_OSOBY, TYP_ADRESU, MIEJSCOWOSC, ULICA, NR_DOMU, KOD_POCZTOWY) VALUES (?, 1, ?, ?, ?, ?)",
                idOsoby, "Kraków", "Wąska", "7", "30-004");
        // The entitled person is linked only through WNIOSEK_OSOBA and has no family link, so the
        // list can come only from the application.
        Integer idDziecka = wstaw("INSERT INTO OSOBA (NAZWISKO, IMIE) VALUES (?, ?)", "Wnioskowa", "Zosia");
        Integer idWniosku = wstaw("INSERT INTO WNIOSEK (ID, NR) VALUES (NEXT VALUE FOR SEQ_WNIOSEK, ?)", "WN/124");
        wstaw("INSERT INTO WNIOSEK_OSOBA (ID, ID_WNIOSKU, ID_OSOBY, STOPIEN_POKREWIENSTWA) VALUES (NEXT VALUE FOR SEQ_WNIOSEK_OSOBA, ?, ?, '7205')",
                idWniosku, idDziecka);
        // ID_WNIOSKU ties the letter to the application whose persons fill uprawnione.
        Integer idPisma = wstaw("INSERT INTO KORESPONDENCJA (ID_OSOBY, NR, DATA_NADANIA, ID_SZABLONU, ID_WNIOSKU) VALUES (?, ?, ?, ?, ?)",
                idOsoby, "KOR/124W", java.sql.Date.valueOf("2026-06-01"), szablon.getId(), idWniosku);
        java.nio.file.Files.deleteIfExists(java.nio.file.Paths.get(bean(pl.ixranix.alimenty.utils.FileUtils.class).katalogWydrukow(),
                "korespondencja", "wydruk" + idPisma + ".html"));

        WydrukAction edycja = akcja(WydrukAction.class, "edytuj");
        edycja.setWydruk(wydruku(idPisma));
        assertEquals("/jsp/wydruk/edycjaWydruku.jsp", ((ForwardResolution) edycja.edytuj()).getPath());
        // The fragment ends at the closing tag, so it fails if more than one entitled person is
        // listed.
        assertTrue(edycja.getTresc().contains("Uprawnieni: Zosia Wnioskowa</p>"), edycja.getTresc());
    }

    @Test
    void pismoZSzablonuOpenOfficeDrukujeAkcjaPism() throws Exception {
        SzablonWydruku szablon = new SzablonWydruku();
        szablon.setNazwa("Pismo ODT J124 " + System.nanoTime());
        szablon.setTypWzorca(TypWzorca.SZABLON_KORESPONDENCJI);
        // The template carries only a unique .odt file name and no text.
        szablon.setNazwaPliku("j124-" + System.nanoTime() + ".odt");
        bean(SzablonWydrukuMapper.class).wstaw(szablon);
        // The Osoba object carries only the id; the list controller below reads the letters of
        // this person.
        pl.ixranix.alimenty.model.Osoba osoba = new pl.ixranix.alimenty.model.Osoba();
        osoba.setId(wstaw("INSERT INTO OSOBA (NAZWISKO, IMIE) VALUES (?, ?)", "Odtowska", "Ula"));
        // The family row is inserted inline, and its generated id becomes the second parameter of
        // the link.
        wstaw("INSERT INTO OSOBA_RODZINA (ID_OSOBY, ID_RODZINY, TYP_OSOBY, CZY_AKTYWNA, CZY_DOMYSLNA) VALUES (?, ?, 4, 1, 1)", osoba.getId(),
                wstaw("INSERT INTO RODZINA (CBB_STAN) VALUES (NULL)"));
        wstaw("INSERT INTO ADRES (ID_OSOBY, TYP_ADRESU, MIEJSCOWOSC, ULICA, NR_DOMU, KOD_POCZTOWY) VALUES (?, 1, ?, ?, ?, ?)",
                osoba.getId(), "Kraków", "Odrzańska", "3", "30-003");
        Integer idPisma = wstaw("INSERT INTO KORESPONDENCJA (ID_OSOBY, NR, DATA_NADANIA, ID_SZABLONU) VALUES (?, ?, ?, ?)",
                osoba.getId(), "KOR/124O", java.sql.Date.valueOf("2026-06-01"), szablon.getId());

        // The letter list's "Wydruk" shown for the row, as the page's EL decides it: the letter action's print, which fills the ODT.
        Akcje.faces(java.util.Map.of());
        // The page's rendered expressions refer to k, which is bound here to the first row of the
        // controller's letter list for this person.
        javax.el.ELProcessor el = new javax.el.ELProcessor();
        el.defineBean("k", pl.ixranix.alimenty.StronaJsf.bean(pl.ixranix.alimenty.korespondencja.ListaKorespondencjiController.class,
                l -> l.setOsoba(osoba)).getListaKorespondencji().get(0));
        java.util.List<String> linki = new java.util.ArrayList<>();
        for (org.w3c.dom.Element link : new pl.ixranix.alimenty.StronaXhtml("/jsf/korespondencja/listaKorespondencji.xhtml").elementy("outputLink")) {
            String rendered = link.getAttribute("rendered");
            // The rendered attribute is written as #{...}; substring(2, length - 1) strips the
            // braces, e.g. "#{x}" becomes "x", before evaluation, and the result is cast to
            // Boolean.
            if ((Boolean) el.eval(rendered.substring(2, rendered.length() - 1))) {
                linki.add(link.getAttribute("value"));
            }
        }
        // Clears the faces context that was set up before the controller was created.
        Akcje.bezFaces();
        // Exactly one link is shown for the row, and it points at the letter action.
        assertEquals(java.util.List.of("#{request.contextPath}/Korespondencja.action"), linki);
        // Przebieg posts to the letter action with the letter id as the korespondencja.id field.
        pl.ixranix.alimenty.Przebieg<pl.ixranix.alimenty.action.osoba.KorespondencjaAction> druk = new pl.ixranix.alimenty.Przebieg<>(
                pl.ixranix.alimenty.action.osoba.KorespondencjaAction.class, "/Korespondencja.action").pole("korespondencja.id", idPisma);
        // The drukuj event, sent with the list page as its source, must answer with the
        // template-file resolution.
        assertTrue(druk.wyslij("drukuj", "/jsf/korespondencja/listaKorespondencji.xhtml") instanceof pl.ixranix.alimenty.generic.SzablonWydrukuOOResolution);
    }

    /**
     * Builds only the key WydrukAction needs, the letter id with type KORESPONDENCJA; no other
     * fields are set.
     */
    private static Wydruk wydruku(Integer id) {
        Wydruk wydruk = new Wydruk();
        wydruk.setId(id);
        wydruk.setTyp(TypObiektu.KORESPONDENCJA);
        return wydruk;
    }
}
