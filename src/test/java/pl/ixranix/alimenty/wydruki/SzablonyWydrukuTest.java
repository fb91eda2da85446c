/*
 * Drives the admin's Stripes actions for print templates, their FTL blocks and variables, the
 * header and footer of a payment method, and decision patterns. Each action comes from
 * Akcje.akcja, logged in as admin, with its event and request parameters. Most tests create their
 * own records under nanoTime-unique names and delete them at the end; the header test restores the
 * row it changed in a finally block.
 */
package pl.ixranix.alimenty.wydruki;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static pl.ixranix.alimenty.wydruki.Akcje.akcja;

import java.util.List;

import net.sourceforge.stripes.action.ForwardResolution;
import net.sourceforge.stripes.validation.ValidationErrors;

import org.junit.jupiter.api.Test;

import pl.ixranix.alimenty.action.system.BlokiFtlWydrukuAction;
import pl.ixranix.alimenty.action.system.NaglowekStopkaAction;
import pl.ixranix.alimenty.action.system.SzablonWydrukuAction;
import pl.ixranix.alimenty.action.system.WzorzecDecyzjiAction;
import pl.ixranix.alimenty.action.system.ZmienneWydrukuAction;
import pl.ixranix.alimenty.dao.NaglowekStopkaDAO;
import pl.ixranix.alimenty.dao.ZmienneWydrukuDAO;
import pl.ixranix.alimenty.mapper.SzablonWydrukuMapper;
import pl.ixranix.alimenty.mapper.WzorzecDecyzjiMapper;
import pl.ixranix.alimenty.model.BlokFtl;
import pl.ixranix.alimenty.model.BlokiFtlWydruku;
import pl.ixranix.alimenty.model.NaglowekStopka;
import pl.ixranix.alimenty.model.SzablonWydruku;
import pl.ixranix.alimenty.model.WzorzecDecyzji;
import pl.ixranix.alimenty.model.ZmienneWydruku;
import pl.ixranix.alimenty.model.enums.NaglowekZmiennych;
import pl.ixranix.alimenty.model.enums.TypWzorca;
import pl.ixranix.alimenty.model.enums.TypWzorcaZmienne;

/** Print templates, their FTL blocks and variables, headers, decision patterns. */
class SzablonyWydrukuTest {

    /** A template is saved with its HTML-cleaned expressions, gets a block, and is deleted. */
    @Test
    void szablonZBlokiemFtl() throws Exception {
        SzablonWydrukuAction dodanie = akcja(SzablonWydrukuAction.class, "zapisz");
        SzablonWydruku szablon = new SzablonWydruku();
        szablon.setNazwa("Szablon J130 " + System.nanoTime());
        szablon.setTypWzorca(TypWzorca.SZABLON_KORESPONDENCJI);
        // HTML inside "${ }" is stripped along with the inner spaces when the template is saved,
        // so "${ <b>osoba.nazwisko</b> }" is stored as "${osoba.nazwisko}".
        szablon.setTresc("<p>${ <b>osoba.nazwisko</b> }</p>#blok1#");
        dodanie.setSzablon(szablon);
        // An empty new block still passes validation, as the empty errors below show.
        dodanie.setNowyBlok(new BlokFtl());
        ValidationErrors bledy = new ValidationErrors();
        dodanie.sprawdzPrzedZapisem(bledy);
        assertTrue(bledy.isEmpty(), bledy.toString());
        dodanie.zapisz();
        Integer id = szablon.getId();
        assertNotNull(id);

        SzablonWydrukuAction edycja = akcja(SzablonWydrukuAction.class, "zapisz", "szablonWydruku.id", id.toString());
        // preBind loads the template named by the "szablonWydruku.id" parameter, and the block to
        // add is set only after that.
        edycja.preBind();
        BlokFtl blok = new BlokFtl();
        blok.setIdSzablonu(id);
        blok.setNumerPorzadkowy(1);
        blok.setBlok("<i>${osoba.imie}</i>");
        edycja.setNowyBlok(blok);
        edycja.zapisz();

        SzablonWydrukuMapper szablony = Akcje.bean(SzablonWydrukuMapper.class);
        SzablonWydruku zapisany = szablony.znajdzPoId(id);
        // The stored text "<p>${osoba.nazwisko}</p>#blok1#" with block 1 "<i>${osoba.imie}</i>"
        // merges to the expected string.
        assertEquals("<p>${osoba.nazwisko}</p><i>${osoba.imie}</i>", zapisany.getTrescZBlokamiFtl());

        // A second block with the same number is refused.
        SzablonWydrukuAction powtorka = akcja(SzablonWydrukuAction.class, "zapisz", "szablonWydruku.id", id.toString());
        powtorka.preBind();
        BlokFtl drugi = new BlokFtl();
        drugi.setNumerPorzadkowy(1);
        drugi.setBlok("x");
        bledy = new ValidationErrors();
        powtorka.sprawdzPrzedZapisem(bledy);
        // The loaded template alone passes validation. The same errors object is reused after
        // block 1 is offered again, so any error added afterwards comes from the duplicate number.
        assertTrue(bledy.isEmpty());
        powtorka.setNowyBlok(drugi);
        powtorka.sprawdzPrzedZapisem(bledy);
        assertFalse(bledy.isEmpty());

        SzablonWydrukuAction lista = akcja(SzablonWydrukuAction.class, "lista");
        lista.setTypWzorca(TypWzorca.SZABLON_KORESPONDENCJI);
        // The name is upper-cased, so the list filter has to match without regard to case; the
        // nanoTime suffix makes exactly one match expected.
        lista.setNazwa(szablon.getNazwa().toUpperCase());
        // afterBind runs the filtered search and puts the result in the "listaSzablonow" request
        // attribute.
        lista.afterBind();
        assertEquals(1, ((List<?>) lista.getContext().getRequest().getAttribute("listaSzablonow")).size());

        // The edit page's "Zapisz" with the new-block fields left empty: the page's form as it posts, the text stored, no error.
        SzablonWydrukuAction otwarta = akcja(SzablonWydrukuAction.class, "edycja", "szablonWydruku.id", id.toString());
        otwarta.preBind();
        // Akcje.wyslij binds the posted fields through Stripes and throws on any validation error,
        // so reaching zapisz already shows that empty new-block fields are accepted.
        SzablonWydrukuAction zPlikuStrony = Akcje.wyslij(SzablonWydrukuAction.class, "zapisz", Akcje.pola("jsp/system/szablonWydruku.jsp", otwarta,
                "szablon.id", id.toString(), "szablon.nazwa", szablon.getNazwa(), "szablon.typWzorca", TypWzorca.SZABLON_KORESPONDENCJI.name(),
                "szablon.tresc", "<p>${osoba.nazwisko} (poprawiony)</p>#blok1#"));
        zPlikuStrony.zapisz();
        // Only the template text changed; block 1 is kept and is still merged in place of
        // "#blok1#".
        assertEquals("<p>${osoba.nazwisko} (poprawiony)</p><i>${osoba.imie}</i>", szablony.znajdzPoId(id).getTrescZBlokamiFtl());

        // The list's "Podgląd" link sends the template as the preview binds it.
        assertTrue(pl.ixranix.alimenty.Strony.tekst("jsp/system/listaSzablonowWydruku.jsp")
                .contains("PodgladSzablonuWydrukuAction\" target=\"_blank\"><stripes:param name=\"szablon\" value=\"${s.id}\"/>Podgląd"));
        // The "szablon" parameter carries the template id, the way the list's preview link sends
        // it.
        pl.ixranix.alimenty.wydruki.PodgladSzablonuWydrukuAction podglad = Akcje.wyslij(pl.ixranix.alimenty.wydruki.PodgladSzablonuWydrukuAction.class,
                "podglad", "szablon", id.toString());
        podglad.podglad();
        // The preview puts the merged text into the session without evaluating it, so the
        // placeholders are still there.
        assertEquals("<p>${osoba.nazwisko} (poprawiony)</p><i>${osoba.imie}</i>", podglad.getContext().getRequest().getSession().getAttribute("wydruk"));

        // Deleting the template deletes its blocks with it.
        akcja(SzablonWydrukuAction.class, "kasujSzablon", "szablonWydruku.id", id.toString()).kasujSzablon();
        assertNull(szablony.znajdzPoId(id));
        // A count of zero in BLOK_FTL shows the delete also removed the template's blocks.
        assertEquals(0, ((Number) pl.ixranix.alimenty.Program.wartosc("SELECT COUNT(*) FROM BLOK_FTL WHERE ID_SZABLONU = ?", id)).intValue());
    }

    /** An expression with a backslash is saved as written, only its HTML removed. */
    @Test
    void wyrazenieZUkosnikiem() throws Exception {
        SzablonWydruku szablon = new SzablonWydruku();
        szablon.setNazwa("Szablon J130 " + System.nanoTime());
        szablon.setTypWzorca(TypWzorca.SZABLON_KORESPONDENCJI);
        // In the Java literal, \"\\n\" gives the template a backslash followed by n. The check
        // shows those two characters are kept, while the <b> tags and the spaces inside "${ }" are
        // removed.
        szablon.setTresc("<p>${ <b>adres?replace(\"\\n\", \", \")</b> }</p>");
        SzablonWydrukuAction dodanie = akcja(SzablonWydrukuAction.class, "zapisz");
        dodanie.setSzablon(szablon);
        dodanie.setNowyBlok(new BlokFtl());
        dodanie.zapisz();
        assertEquals("<p>${adres?replace(\"\\n\", \", \")}</p>", Akcje.bean(SzablonWydrukuMapper.class).znajdzPoId(szablon.getId()).getTresc());
        akcja(SzablonWydrukuAction.class, "kasujSzablon", "szablonWydruku.id", szablon.getId().toString()).kasujSzablon();
    }

    /** An FTL block of a template type and a print variable linked to it. */
    @Test
    void blokFtlIJegoZmienna() throws Exception {
        BlokiFtlWydrukuAction blokAkcja = akcja(BlokiFtlWydrukuAction.class, "zapisz");
        BlokiFtlWydruku blok = new BlokiFtlWydruku();
        blok.setNazwa("Blok J133");
        blok.setOpis("lista świadczeń");
        blok.setBlok("<#list swiadczenia as s>${s.kwota}</#list>");
        blok.setTypWzorca(TypWzorca.SWIADCZENIE);
        blok.setNumerPorzadkowy(1);
        blokAkcja.setBlokiFtlWydruku(blok);
        // zapisz sets the generated id on the block, and the variable below is linked by that id.
        blokAkcja.zapisz();
        assertNotNull(blok.getId());

        ZmienneWydrukuAction zmiennaAkcja = akcja(ZmienneWydrukuAction.class, "zapisz");
        ZmienneWydruku zmienna = new ZmienneWydruku();
        zmienna.setNazwa("s.kwota");
        zmienna.setOpis("kwota świadczenia");
        // The variable's type is found by the numeric value it shares with TypWzorca.SWIADCZENIE.
        zmienna.setTypWzorca(TypWzorcaZmienne.getEnumByValue(TypWzorca.SWIADCZENIE.getValue()));
        zmienna.setNaglowek(NaglowekZmiennych.values()[0]);
        // The block flag together with the block id list below links the variable to the new
        // block.
        zmienna.setCzyDoBloku(true);
        zmiennaAkcja.setZmienneWydruku(zmienna);
        zmiennaAkcja.setZmienne(List.of(blok.getId()));
        zmiennaAkcja.zapisz();

        ZmienneWydrukuDAO zmienne = Akcje.bean(ZmienneWydrukuDAO.class);
        List<ZmienneWydruku> zmienneBloku = zmienne.znajdzPoTypieIBloku(TypWzorca.SWIADCZENIE.getValue(), blok.getId());
        assertEquals(1, zmienneBloku.size());
        assertEquals("s.kwota", zmienneBloku.get(0).getNazwa());
        // A variable linked to a block must not appear among the type's variables that have no
        // block.
        assertTrue(zmienne.znajdzPoTypieBezBlokowych(TypWzorca.SWIADCZENIE.getValue()).stream()
                .noneMatch(z -> z.getId().equals(zmienna.getId())));

        ZmienneWydrukuAction usun = akcja(ZmienneWydrukuAction.class, "usun", "zmiennaWydruku.id", zmienna.getId().toString());
        // preBind loads the variable named by the "zmiennaWydruku.id" parameter before usun
        // deletes it.
        usun.preBind();
        usun.usun();
        assertNull(zmienne.znajdzPoId(zmienna.getId()));
        // The block is deleted after its linked variable is gone.
        akcja(BlokiFtlWydrukuAction.class, "usun", "blokFtlWydruku.id", blok.getId().toString()).usun();
    }

    /** The header and footer of one payment method are edited. */
    @Test
    void naglowekIStopka() throws Exception {
        NaglowekStopkaDAO dao = Akcje.bean(NaglowekStopkaDAO.class);
        // The row for payment method "2" is kept before the edit so the finally block can write it
        // back.
        NaglowekStopka przed = dao.znajdz("2");
        try {
            NaglowekStopkaAction lista = akcja(NaglowekStopkaAction.class, "lista");
            assertEquals("/jsp/system/naglowkiStopki.jsp", ((ForwardResolution) lista.lista()).getPath());
            NaglowekStopkaAction edycja = akcja(NaglowekStopkaAction.class, "edytuj");
            NaglowekStopka wybrany = new NaglowekStopka();
            wybrany.setSposobWyplaty("2");
            edycja.setNaglowekStopka(wybrany);
            // edytuj loads the row for the given payment method, and the changes below are made on
            // that loaded object.
            edycja.edytuj();
            edycja.getNaglowekStopka().setNaglowek("<b>Lista przelewów</b>");
            edycja.getNaglowekStopka().setStopkaNaKazdej(true);
            edycja.zapisz();
            NaglowekStopka po = dao.znajdz("2");
            assertEquals("<b>Lista przelewów</b>", po.getNaglowek());
            assertTrue(po.getStopkaNaKazdej());
        } finally {
            // The original row is written back even when an assertion above fails, so other tests
            // see the header unchanged.
            dao.aktualizuj(przed);
        }
    }

    /** A decision pattern is added, listed for its type and deleted. */
    @Test
    void wzorzecDecyzji() throws Exception {
        WzorzecDecyzjiAction dodanie = akcja(WzorzecDecyzjiAction.class, "zapisz");
        WzorzecDecyzji wzorzec = new WzorzecDecyzji();
        wzorzec.setNazwa("Wzorzec J136 " + System.nanoTime());
        wzorzec.setTypWzorca(TypWzorca.DLUZNIK);
        wzorzec.setPodstawaPrawna("art. 5 ustawy");
        dodanie.setWzorzecDecyzji(wzorzec);
        dodanie.zapisz();
        WzorzecDecyzjiMapper wzorce = Akcje.bean(WzorzecDecyzjiMapper.class);
        // The pattern is found among those listed for its type by its unique name; orElseThrow
        // fails the test if it was not listed.
        WzorzecDecyzji zapisany = wzorce.listaWzorcowByTyp(TypWzorca.DLUZNIK).stream()
                .filter(w -> w.getNazwa().equals(wzorzec.getNazwa())).findFirst().orElseThrow();
        assertEquals("art. 5 ustawy", zapisany.getPodstawaPrawna());

        WzorzecDecyzjiAction usun = akcja(WzorzecDecyzjiAction.class, "usun");
        // Deletion receives the saved pattern, which carries the id that znajdzPoId then looks up.
        usun.setWzorzecDecyzji(zapisany);
        usun.usun();
        assertNull(wzorce.znajdzPoId(zapisany.getId()));
    }
}
