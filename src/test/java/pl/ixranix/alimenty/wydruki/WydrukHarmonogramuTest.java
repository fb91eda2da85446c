/*
 * Tests WydrukHarmonogramuDecyzjiAction, which prints a decision's payment schedule. The first
 * test gives the benefit a period and payment day with no schedule definition and expects the
 * notice text. The second inserts a schedule definition with three positions, the application,
 * bailiff certificate and benefit it needs, and a template that lists the instalments. Both tests
 * set the decision id by setter before drukuj, which forwards to the shared decision print page.
 */
package pl.ixranix.alimenty.wydruki;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static pl.ixranix.alimenty.wydruki.Akcje.akcja;
import static pl.ixranix.alimenty.wydruki.Akcje.bean;
import static pl.ixranix.alimenty.Program.wstaw;

import net.sourceforge.stripes.action.ForwardResolution;

import org.junit.jupiter.api.Test;

import pl.ixranix.alimenty.action.decyzja.wierzyciel.WydrukHarmonogramuDecyzjiAction;
import pl.ixranix.alimenty.mapper.SzablonWydrukuMapper;
import pl.ixranix.alimenty.model.SzablonWydruku;
import pl.ixranix.alimenty.model.enums.TypWzorca;
import pl.ixranix.alimenty.service.DefinicjaHarmonogramuService;

/**
 * A decision whose benefits fall under a payment schedule prints its instalments; one whose
 * benefits fall under none prints the notice that the schedule is missing.
 */
class WydrukHarmonogramuTest {

    @Test
    void decyzjaBezHarmonogramuDrukujeInformacje() throws Exception {
        // The decision names only a period, and the benefit below carries the payment day. No
        // schedule definition is inserted for them, so drukuj has no positions to match.
        Integer idDecyzji = wstaw("INSERT INTO DECYZJA (ID, NR_DECYZJI, RODZAJ_DECYZJI, OKRES_ZASILKOWY) VALUES (NEXT VALUE FOR SEQ_DECYZJA, ?, ?, ?)",
                "DEC/129", "021", "2099");
        wstaw("INSERT INTO SWIADCZENIE (ID_DECYZJI, KWOTA, TERMIN_WYPLATY, DATA_POCZATKU, DATA_KONCA) VALUES (?, ?, ?, ?, ?)",
                idDecyzji, new java.math.BigDecimal("500"), "10", java.sql.Date.valueOf("2099-10-01"), java.sql.Date.valueOf("2100-09-30"));
        WydrukHarmonogramuDecyzjiAction wydruk = akcja(WydrukHarmonogramuDecyzjiAction.class, "drukuj");
        wydruk.setIdDecyzji(idDecyzji);
        assertEquals("/jsp/decyzja/wydrukDecyzji.jsp", ((ForwardResolution) wydruk.drukuj()).getPath());
        // Only the notice text is checked; this test inserts no template of its own.
        assertTrue(((String) wydruk.getContext().getRequest().getAttribute("wydruk")).contains("Nie udało się ustalić pozycji harmonogramu"));
    }

    @Test
    void decyzjaZHarmonogramemDrukujeRaty() throws Exception {
        // The period 2013/2014 with payment day 129 (a day no other test uses); the schedule is deleted at the end.
        String okres = "2013";
        // The definition is matched to a benefit by period and payment day, so TERMIN_REALIZACJI
        // must equal the benefit's TERMIN_WYPLATY below, which is 129 given as text.
        Integer idHarmonogramu = wstaw("INSERT INTO DEFINICJA_HARMONOGRAMU (OKRES_SWIADCZENIOWY, TERMIN_REALIZACJI) VALUES (?, ?)", okres, 129);
        // Three positions, each with a payment date and the month it pays for.
        wstaw("INSERT INTO POZYCJA_DEFINICJI_HARMONOGRAMU (DATA, ZA_MIESIAC, ID_HARMONOGRAMU) VALUES (?, ?, ?)",
                java.sql.Date.valueOf("2013-10-15"), java.sql.Date.valueOf("2013-10-01"), idHarmonogramu);
        wstaw("INSERT INTO POZYCJA_DEFINICJI_HARMONOGRAMU (DATA, ZA_MIESIAC, ID_HARMONOGRAMU) VALUES (?, ?, ?)",
                java.sql.Date.valueOf("2013-11-16"), java.sql.Date.valueOf("2013-11-01"), idHarmonogramu);
        wstaw("INSERT INTO POZYCJA_DEFINICJI_HARMONOGRAMU (DATA, ZA_MIESIAC, ID_HARMONOGRAMU) VALUES (?, ?, ?)",
                java.sql.Date.valueOf("2013-12-15"), java.sql.Date.valueOf("2013-12-01"), idHarmonogramu);

        Integer wierzyciel = wstaw("INSERT INTO OSOBA (NAZWISKO, IMIE) VALUES (?, ?)", "Harmonijna", "Ewa");
        Integer uprawniony = wstaw("INSERT INTO OSOBA (NAZWISKO, IMIE) VALUES (?, ?)", "Harmonijny", "Kuba");
        Integer dluznik = wstaw("INSERT INTO OSOBA (NAZWISKO, IMIE) VALUES (?, ?)", "Zalegly", "Jan");
        Integer komornik = wstaw("INSERT INTO KOMORNIK (TYP, IMIE, NAZWISKO) VALUES (1, ?, ?)", "Adam", "Egzekutor");
        Integer idWniosku = wstaw("INSERT INTO WNIOSEK (ID, NR, OKRES_ZASILKOWY, ID_WIERZYCIELA) VALUES (NEXT VALUE FOR SEQ_WNIOSEK, ?, ?, ?)",
                "WN/129", okres, wierzyciel);
        // Adds the entitled person to the application.
        wstaw("INSERT INTO WNIOSEK_OSOBA (ID, ID_OSOBY, ID_WNIOSKU) VALUES (NEXT VALUE FOR SEQ_WNIOSEK_OSOBA, ?, ?)", uprawniony, idWniosku);
        // This certificate ties the application, debtor, entitled person and bailiff together; it
        // is the only row linking the bailiff, whose surname the template prints.
        wstaw("INSERT INTO ZASWIADCZENIE_BEZSKUTECZNOSC (ID_WNIOSKU, ID_DLUZNIKA, ID_UPRAWNIONEGO, ID_KOMORNIKA, SYGNATURA_KMP) VALUES (?, ?, ?, ?, ?)",
                idWniosku, dluznik, uprawniony, komornik, "KM 129/98");
        Integer idDecyzji = wstaw("INSERT INTO DECYZJA (ID, NR_DECYZJI, RODZAJ_DECYZJI, OKRES_ZASILKOWY, ID_WNIOSKU, ID_WIERZYCIELA) "
                + "VALUES (NEXT VALUE FOR SEQ_DECYZJA, ?, ?, ?, ?, ?)", "DEC/129/H", "021", okres, idWniosku, wierzyciel);
        // The benefit runs from November: October's instalment is not printed.
        wstaw("INSERT INTO SWIADCZENIE (ID_DECYZJI, ID_UPRAWNIONEGO, ID_DLUZNIKA, KWOTA, TERMIN_WYPLATY, DATA_POCZATKU, DATA_KONCA) VALUES (?, ?, ?, ?, ?, ?, ?)",
                idDecyzji, uprawniony, dluznik, new java.math.BigDecimal("500"), "129", java.sql.Date.valueOf("2013-11-01"), java.sql.Date.valueOf("2014-09-30"));

        SzablonWydruku szablon = new SzablonWydruku();
        szablon.setNazwa("Harmonogram J129 " + System.nanoTime());
        szablon.setTypWzorca(TypWzorca.WYDRUK_HARMONOGRAMU);
        // dataRozpoczeciaRealizacji is the date of the first printed instalment. Each harmonogramy
        // entry exposes its date, the entitled person's name and the amount.
        szablon.setTresc("Od ${dataRozpoczeciaRealizacji?string('yyyy-MM-dd')} dla ${wierzyciel.nazwisko}, komornik ${komornik.nazwisko}:"
                + "<#list harmonogramy as h> [${h.dzien?string('yyyy-MM-dd')} ${h.uprawniony} ${h.kwota?string('0.00')}]</#list>");
        bean(SzablonWydrukuMapper.class).wstaw(szablon);
        // The finally block removes the template and the schedule even when an assertion fails, so
        // they cannot match decisions of other tests.
        try {
            WydrukHarmonogramuDecyzjiAction wydruk = akcja(WydrukHarmonogramuDecyzjiAction.class, "drukuj");
            wydruk.setIdDecyzji(idDecyzji);
            assertEquals("/jsp/decyzja/wydrukDecyzji.jsp", ((ForwardResolution) wydruk.drukuj()).getPath());
            // Worked example: the benefit starts in the second position's month, so only the
            // second and third positions print and the start date is the second position's date.
            // '0.00' formats 500 as 500,00, using the comma decimal separator of the locale in
            // use.
            assertEquals("Od 2013-11-16 dla Harmonijna, komornik Egzekutor: [2013-11-16 Kuba Harmonijny 500,00] [2013-12-15 Kuba Harmonijny 500,00]",
                    ((String) wydruk.getContext().getRequest().getAttribute("wydruk")).trim());
        } finally {
            // Deleted by id; szablon received its id when the mapper inserted it.
            bean(SzablonWydrukuMapper.class).usun(szablon.getId());
            bean(DefinicjaHarmonogramuService.class).skasuj(idHarmonogramu);
        }
    }
}
