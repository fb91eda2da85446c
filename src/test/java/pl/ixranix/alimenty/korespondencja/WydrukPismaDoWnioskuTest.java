/*
 * Builds a correspondence template that prints a field of the zaswiadczenie variable. It then
 * inserts rows tying a letter to an application whose certificate of ineffective enforcement names
 * the letter's person as debtor. The print action runs through its request steps in order: the
 * non-public przedWydrukiem of GenericWydrukAction by reflection, then preBind, then drukuj. The
 * rendered text left in the request attribute wydruk must carry the certificate's signature.
 */
package pl.ixranix.alimenty.korespondencja;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static pl.ixranix.alimenty.wydruki.Akcje.akcja;
import static pl.ixranix.alimenty.wydruki.Akcje.bean;
import static pl.ixranix.alimenty.Program.wstaw;

import java.lang.reflect.Method;

import net.sourceforge.stripes.action.ForwardResolution;

import org.junit.jupiter.api.Test;

import pl.ixranix.alimenty.action.osoba.KorespondencjaAction;
import pl.ixranix.alimenty.generic.GenericWydrukAction;
import pl.ixranix.alimenty.mapper.SzablonWydrukuMapper;
import pl.ixranix.alimenty.model.SzablonWydruku;
import pl.ixranix.alimenty.model.enums.TypWzorca;

/** A letter tied to an application prints its debtor's certificate of ineffective enforcement (print variable zaswiadczenie). */
class WydrukPismaDoWnioskuTest {

    @Test
    void pismoDoWnioskuDrukujeZaswiadczenieDluznika() throws Exception {
        SzablonWydruku szablon = new SzablonWydruku();
        szablon.setNazwa("Pismo do wniosku " + System.nanoTime());
        szablon.setTypWzorca(TypWzorca.SZABLON_KORESPONDENCJI);
        szablon.setTresc("<p>Zaświadczenie ${zaswiadczenie.sygnaturaKMP}</p>");
        bean(SzablonWydrukuMapper.class).wstaw(szablon);

        Integer idRodziny = wstaw("INSERT INTO RODZINA (CBB_STAN) VALUES (NULL)");
        Integer idDluznika = wstaw("INSERT INTO OSOBA (NAZWISKO, IMIE) VALUES (?, ?)", "Bezskuteczny", "Jan");
        // The debtor belongs to a family as its active, default member, and is given an address
        // next.
        wstaw("INSERT INTO OSOBA_RODZINA (ID_OSOBY, ID_RODZINY, TYP_OSOBY, CZY_AKTYWNA, CZY_DOMYSLNA) VALUES (?, ?, 4, 1, 1)", idDluznika, idRodziny);
        wstaw("INSERT INTO ADRES (ID_OSOBY, TYP_ADRESU, MIEJSCOWOSC, ULICA, NR_DOMU, KOD_POCZTOWY) VALUES (?, 1, ?, ?, ?, ?)",
                idDluznika, "Kraków", "Krótka", "2", "30-002");
        Integer idWniosku = wstaw("INSERT INTO WNIOSEK (ID, NR) VALUES (NEXT VALUE FOR SEQ_WNIOSEK, ?)", "WN/KMP");
        // The certificate links the application to the debtor, and its KMP signature is what the
        // template prints.
        wstaw("INSERT INTO ZASWIADCZENIE_BEZSKUTECZNOSC (ID_WNIOSKU, ID_DLUZNIKA, SYGNATURA_KMP) VALUES (?, ?, ?)", idWniosku, idDluznika, "KM 17/26");
        // The letter carries both the template and the application, which is how the print reaches
        // the certificate.
        Integer idPisma = wstaw("INSERT INTO KORESPONDENCJA (ID_OSOBY, NR, DATA_NADANIA, ID_SZABLONU, ID_WNIOSKU) VALUES (?, ?, ?, ?, ?)",
                idDluznika, "KOR/KMP", java.sql.Date.valueOf("2026-06-01"), szablon.getId(), idWniosku);

        KorespondencjaAction druk = akcja(KorespondencjaAction.class, "drukuj", "korespondencja.id", idPisma.toString());
        // przedWydrukiem is not public, so setAccessible is needed before invoking it on the
        // action.
        Method przedWydrukiem = GenericWydrukAction.class.getDeclaredMethod("przedWydrukiem");
        przedWydrukiem.setAccessible(true);
        przedWydrukiem.invoke(druk);
        druk.preBind();
        // drukuj must forward to the generic print page and leave the rendered text in the
        // request.
        assertEquals("/jsp/wydruk/genericWydruk.jsp", ((ForwardResolution) druk.drukuj()).getPath());
        String wydruk = (String) druk.getContext().getRequest().getAttribute("wydruk");
        assertTrue(wydruk.contains("Zaświadczenie KM 17/26"), wydruk);
    }
}
