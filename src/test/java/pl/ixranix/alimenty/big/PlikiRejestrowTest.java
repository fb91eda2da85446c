/*
 * Generates debtor files for four registries and reads them back from the debtor-reports
 * directory. ERIF writes the text files A1 and A2 and KRD a CSV batch, both from templates found
 * through the class path, while InfoMonitor and KBIG write an Excel sheet. Each test logs in and
 * writes its debtor rows with Dane. It then fills the action's fields as the options and list
 * pages would post them, runs the generating event and searches the file for the expected rows.
 * File names carry System.nanoTime, so no test reads a file left by another run. The export list's
 * delete, preview and zip download are also tried on the files made.
 */
package pl.ixranix.alimenty.big;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import net.sourceforge.stripes.action.RedirectResolution;
import net.sourceforge.stripes.action.Resolution;
import net.sourceforge.stripes.action.StreamingResolution;
import net.sourceforge.stripes.mock.MockHttpServletRequest;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Row;
import org.junit.jupiter.api.Test;

import pl.ixranix.alimenty.Program;
import pl.ixranix.alimenty.action.system.importExport.rejestryZadluzenia.erif.EksportERIFAction;
import pl.ixranix.alimenty.action.system.importExport.rejestryZadluzenia.infomonitor.EksportInfoMonitorAction;
import pl.ixranix.alimenty.action.system.importExport.rejestryZadluzenia.kbig.EksportKBIGAction;
import pl.ixranix.alimenty.action.system.importExport.rejestryZadluzenia.kbig.TypInformacjiODluguKBIG;
import pl.ixranix.alimenty.action.system.importExport.rejestryZadluzenia.krd.EksportKRDAction;
import pl.ixranix.alimenty.action.system.importExport.rejestryZadluzenia.PodgladEksportowDluznikowAction;
import pl.ixranix.alimenty.model.DluznikInfoODlugu;
import pl.ixranix.alimenty.model.DluznikPlikEksportu;
import pl.ixranix.alimenty.model.enums.RejestryDluznikow;
import pl.ixranix.alimenty.model.enums.TypInformacjiODluguInfoMonitor;
import pl.ixranix.alimenty.utils.DateUtils;
import pl.ixranix.alimenty.utils.FileUtils;

/** Debtor files for the registries ERIF and KRD (from their templates), InfoMonitor and KBIG (sheets). */
class PlikiRejestrowTest {

    @Test
    void plikiA1iA2DlaERIF() throws Exception {
        Program.zaloguj("admin", "admin123");
        int id = Dane.dluznik("Zieliński", "Adam", "70010112345");
        // The citizenship code the ERIF rows below are checked against.
        Dane.sql("UPDATE osoba SET obywatelstwo = '500' WHERE id = ?", id);
        // Makes both file names unique to this run.
        String znacznik = Long.toString(System.nanoTime());
        EksportERIFAction akcja = erif(znacznik);
        // One entry with an amount of 1234.5 and no operation code.
        akcja.setDluznicy(wpis(id, 1234.5, null));

        // The event redirects once both files are written; zSzablonami lets it find its templates.
        assertInstanceOf(RedirectResolution.class, zSzablonami(akcja::generujPlikDlaERIF));

        String a1 = plik("dn" + znacznik + ".txt", "cp1250");
        // A1 carries the supplier and user ids set in erif, then the debtor's row with operation
        // I, PESEL, surname and first name, although the entry gave no operation.
        assertTrue(a1.contains("DOST1;UZYT1"), a1);
        assertTrue(a1.contains("I;454;70010112345;Zieliński;Adam;;;151;"), a1);
        String a2 = plik("cn" + znacznik + ".txt", "cp1250");
        // A2 holds the amount as FA: 1234.5 is written 1234,50, with a comma and two decimals,
        // beside the state date 2026-06-30.
        assertTrue(a2.contains("I;70010112345;FA;1234,50;2026-06-30"), a2);
    }

    @Test
    void usuniecieWszystkichKwotDlaERIF() throws Exception {
        Program.zaloguj("admin", "admin123");
        int id = Dane.dluznik("Dąbrowski", "Jan", "71010112345");
        Dane.sql("UPDATE osoba SET obywatelstwo = '500' WHERE id = ?", id);
        String znacznik = Long.toString(System.nanoTime());
        EksportERIFAction akcja = erif(znacznik);
        // All four amounts of the debtor are marked for removal: the debtor is sent as a removal.
        akcja.setDluznicy(wpis(id, 0.0, "D"));
        akcja.setDluznicyZaliczkaAlim(wpis(id, 0.0, "D"));
        akcja.setDluznicyKwotaPrzed2004(wpis(id, 0.0, "D"));
        akcja.setDluznicyNaleznosciW(wpis(id, 0.0, "D"));

        assertInstanceOf(RedirectResolution.class, zSzablonami(akcja::generujPlikDlaERIF));

        String a1 = plik("dn" + znacznik + ".txt", "cp1250");
        // The debtor's A1 row now starts with D instead of I.
        assertTrue(a1.contains("D;454;71010112345;Dąbrowski;Jan;"), a1);
    }

    @Test
    void obywatelstwoBelgijskieDlaERIF() throws Exception {
        Program.zaloguj("admin", "admin123");
        // A citizenship code unique to this run, added to the citizenship dictionary as Belgium,
        // so the insert never meets an earlier row with that code.
        String kod = "B" + System.nanoTime();
        Dane.sql("INSERT INTO slowo (id_slownika, kod, tekst) VALUES ((SELECT id FROM slownik WHERE nazwa = 'KOD_OBYWATELSTWA'), ?, 'Belgia')", kod);
        int id = Dane.dluznik("Peeters", "Jan", "72010112345");
        Dane.sql("UPDATE osoba SET obywatelstwo = ? WHERE id = ?", kod, id);
        String znacznik = Long.toString(System.nanoTime());
        EksportERIFAction akcja = erif(znacznik);
        akcja.setDluznicy(wpis(id, 300.0, "I"));

        assertInstanceOf(RedirectResolution.class, zSzablonami(akcja::generujPlikDlaERIF));

        String a1 = plik("dn" + znacznik + ".txt", "cp1250");
        // Against the first test's row, only the value after the empty fields differs, coming from
        // this citizenship.
        assertTrue(a1.contains("I;454;72010112345;Peeters;Jan;;;174;"), a1);
    }

    @Test
    void usuniecieEksportuUsuwaJegoArchiwum() throws Exception {
        Program.zaloguj("admin", "admin123");
        String nazwa = "IM_" + System.nanoTime() + ".xls";
        // The file row is inserted directly, with its id from the sequence; only its name matters
        // to the delete below.
        Program.wstaw("INSERT INTO dluznik_plik_eksportu (id, nazwa_pliku, status) VALUES (NEXT VALUE FOR seq_dluznik_plik_eksportu, ?, 1)", nazwa);
        // The export file and the zip that "Pobierz ZIP" or "Wyślij e-mailem" left beside it.
        String katalog = FileUtils.getDaneRaportyDluznikowDirPath(Program.kontekst());
        // One-byte files are enough, since the test only checks that both are gone.
        Files.write(Paths.get(katalog + nazwa), new byte[] { 1 });
        Files.write(Paths.get(katalog + nazwa + ".zip"), new byte[] { 1 });
        PodgladEksportowDluznikowAction podglad = Program.akcja(PodgladEksportowDluznikowAction.class, "/PodgladEksportowDluznikow.action");
        DluznikPlikEksportu plik = new DluznikPlikEksportu();
        plik.setNazwaPliku(nazwa);
        podglad.setPlikEksportu(plik);

        // usunPlik goes by the file name set on plikEksportu and redirects when done.
        assertInstanceOf(RedirectResolution.class, podglad.usunPlik());

        assertTrue(!Files.exists(Paths.get(katalog + nazwa)) && !Files.exists(Paths.get(katalog + nazwa + ".zip")));
    }

    @Test
    void transzaDlaKRD() throws Exception {
        Program.zaloguj("admin", "admin123");
        int id = Dane.dluznik("Wójcik", "Ewa", "72020212345");
        Dane.sql("UPDATE osoba SET obywatelstwo = '500' WHERE id = ?", id);
        // A debtor (his own family) with a home address and a debt of 800.00 taken over by a letter (no creditor).
        Dane.sql("INSERT INTO osoba_rodzina (id_osoby, id_rodziny, typ_osoby, czy_aktywna, czy_domyslna) VALUES (?, ?, 2, 1, 1)", id,
                Program.wstaw("INSERT INTO rodzina (cbb_stan) VALUES (NULL)"));
        Dane.sql("INSERT INTO adres (id_osoby, typ_adresu, ulica, nr_domu, kod_pocztowy, miejscowosc, panstwo) VALUES (?, 3, 'Polna', '7', '00-950', 'Warszawa', '500')", id);
        // The correspondence entry carries the 800 that the list later shows as the debt.
        Dane.sql("INSERT INTO korespondencja (id_osoby, rodzaj_wiadomosci, data_nadania, fundusz) VALUES (?, '709', '2026-01-15', 800)", id);
        EksportKRDAction akcja = Program.akcja(EksportKRDAction.class, "/EksportKRD.action");
        ((MockHttpServletRequest) akcja.getContext().getRequest()).getParameterMap().put("stanDluguNaDzien", new String[] { "2026-06-30" });
        akcja.setStanDluguNaDzien(DateUtils.parse("2026-06-30"));
        akcja.setEksportKwotaFA(true);
        // Builds the debtor list for the date from the database, keyed by debtor id.
        akcja.listaDluznikow();
        // The list offers him for the file (the address is read with the debtors), with the entry chosen.
        DluznikInfoODlugu info = akcja.getDluznicy().get(id);
        // The second argument is the list's own note on the debtor, shown if he is not offered.
        assertTrue(info.getCzyEksportowac(), info.getInfoOEksporice());
        assertEquals(800.0, info.getKwota(), 0.001);
        info.setRodzajOperacji("ADD");
        String nazwa = "KRD_transza_" + System.nanoTime() + ".csv";
        akcja.setNazwaPliku(nazwa);
        // Only this debtor goes into the file; a HashMap is made because Map.of gives an immutable
        // map.
        akcja.setDluznicy(new HashMap<>(Map.of(id, info)));

        assertInstanceOf(RedirectResolution.class, zSzablonami(akcja::generujPlikDlaKRD));

        // The batch is read as UTF-8, where the ERIF files are read as cp1250.
        String transza = plik(nazwa, "UTF-8");
        assertTrue(transza.contains("ADD;72020212345;Wójcik;Ewa;;Polska;"), transza);
        // The 800 appears as 800,00 beside the state date.
        assertTrue(transza.contains(";800,00;2026-06-30;"), transza);

        // "Podgląd" of the stored file names the debtor in its row.
        // With the office data the login keeps in the application context (it sets the page size).
        PodgladEksportowDluznikowAction podglad = pl.ixranix.alimenty.wierzyciel.Akcje.akcja(PodgladEksportowDluznikowAction.class, "/PodgladEksportowDluznikow.action");
        DluznikPlikEksportu plik = new DluznikPlikEksportu();
        // The stored file's id, looked up by the unique name the batch was written under.
        plik.setId(((Number) Program.wartosc("SELECT id FROM dluznik_plik_eksportu WHERE nazwa_pliku = ?", nazwa)).intValue());
        podglad.setPlikEksportu(plik);
        podglad.wyswietl();
        // wyswietl leaves the rows in the request attribute listaWpisow; the first row is the
        // file's only debtor.
        DluznikInfoODlugu wiersz = ((List<DluznikInfoODlugu>) podglad.getContext().getRequest().getAttribute("listaWpisow")).get(0);
        assertEquals("Wójcik Ewa", wiersz.getDluznik().getNazwisko() + " " + wiersz.getDluznik().getImie());
    }

    @Test
    void arkuszDlaInfoMonitor() throws Exception {
        Program.zaloguj("admin", "admin123");
        int id = Dane.dluznik("Kamiński", "Piotr", "73030312345");
        Dane.sql("UPDATE osoba SET obywatelstwo = '500' WHERE id = ?", id);
        EksportInfoMonitorAction akcja = Program.akcja(EksportInfoMonitorAction.class, "/EksportInfoMonitor.action");
        akcja.setStanDluguNaDzien(DateUtils.parse("2026-06-30"));
        // The operation value comes from the InfoMonitor enum, as the list would post it.
        Map<Integer, DluznikInfoODlugu> dluznicy = wpis(id, 650.0, TypInformacjiODluguInfoMonitor.WPROWADZENIE.getWartosc());
        // A row left unticked on the list posts no czyEksportowac: it is checked and left out, not an error.
        int pominiety = Dane.dluznik("Zieliński", "Adam", "75050512345");
        dluznicy.putAll(wpis(pominiety, 0.0, TypInformacjiODluguInfoMonitor.WPROWADZENIE.getWartosc()));
        dluznicy.get(pominiety).setCzyEksportowac(null);
        akcja.setDluznicy(dluznicy);
        net.sourceforge.stripes.validation.ValidationErrors bledy = new net.sourceforge.stripes.validation.ValidationErrors();
        // Validation is run by hand before the event, as Stripes would run it; the unticked row
        // must not produce an error.
        akcja.sprawdzPrzedWygenerowaniemPliku(bledy);
        assertTrue(bledy.isEmpty(), bledy.toString());

        assertInstanceOf(RedirectResolution.class, akcja.generujPlik());

        // The sheet is found through the debtor's entry in dluznik_info_o_dlugu.
        String arkusz = arkusz(id);
        assertTrue(arkusz.contains("73030312345") && arkusz.contains("Kamiński") && arkusz.contains("650"), arkusz);
        // The unticked debtor is absent from the sheet.
        assertTrue(!arkusz.contains("Zieliński"), arkusz);

        // "Pobierz ZIP": the file packed with the password set on the office data page.
        pl.ixranix.alimenty.mapper.DaneUzytkownikaMapper urzad = javax.enterprise.inject.spi.CDI.current().select(pl.ixranix.alimenty.mapper.DaneUzytkownikaMapper.class).get();
        // przed keeps the office data for the finally block, while zHaslem is a separate read that
        // takes the ZIP password.
        pl.ixranix.alimenty.model.DaneUzytkownika przed = urzad.pobierzDaneUzytkownika();
        pl.ixranix.alimenty.model.DaneUzytkownika zHaslem = urzad.pobierzDaneUzytkownika();
        zHaslem.setHasloInfomonitor("Zip12345");
        urzad.aktualizuj(zHaslem);
        try {
            PodgladEksportowDluznikowAction podglad = Program.akcja(PodgladEksportowDluznikowAction.class, "/PodgladEksportowDluznikow.action");
            DluznikPlikEksportu plik = new DluznikPlikEksportu();
            plik.setNazwaPliku((String) Program.wartosc("SELECT p.nazwa_pliku FROM dluznik_plik_eksportu p JOIN dluznik_info_o_dlugu i ON i.id_pliku = p.id WHERE i.id_dluznika = ?", id));
            plik.setRejestrDluznikow(RejestryDluznikow.INFOMONITOR);
            podglad.setPlikEksportu(plik);
            // The download streams the zip and leaves it beside the sheet, where zip4j reads it as
            // encrypted.
            assertInstanceOf(StreamingResolution.class, podglad.pobierzSpakowanyInfomonitor());
            assertTrue(new net.lingala.zip4j.core.ZipFile(FileUtils.getDaneRaportyDluznikowDirPath(Program.kontekst()) + plik.getNazwaPliku() + ".zip").isEncrypted());
        } finally {
            urzad.aktualizuj(przed);
        }

        // The options page sends the amount flags for debtors without an active decision too.
        pl.ixranix.alimenty.Strony.sprawdzPolaStripes("jsp/system/importExport/eksportRejestryOpcje.jsp", EksportInfoMonitorAction.class);
        pl.ixranix.alimenty.Strony.sprawdzPolaStripes("jsp/system/importExport/infoMonitorLista.jsp", EksportInfoMonitorAction.class);
        // Both pages must post eksportKwotaFA2, the flag the comment above speaks of.
        for (String strona : List.of("eksportRejestryOpcje.jsp", "infoMonitorLista.jsp")) {
            assertTrue(pl.ixranix.alimenty.Strony.tekst("jsp/system/importExport/" + strona).contains("name=\"eksportKwotaFA2\""), strona);
        }
    }

    @Test
    void arkuszDlaKBIG() throws Exception {
        Program.zaloguj("admin", "admin123");
        int id = Dane.dluznik("Lewandowska", "Maria", "74040412345");
        // The KBIG sheet includes the street, so this debtor is given a home address.
        Dane.sql("INSERT INTO adres (id_osoby, typ_adresu, ulica, nr_domu, kod_pocztowy, miejscowosc, panstwo) VALUES (?, 3, 'Polna', '7', '00-950', 'Warszawa', '500')", id);
        EksportKBIGAction akcja = Program.akcja(EksportKBIGAction.class, "/system/importExport/rejestryZadluzenia/kbig/EksportKBIG.action");
        akcja.setStanDluguNaDzien(DateUtils.parse("2026-06-30"));
        // The operation value comes from the KBIG enum.
        Map<Integer, DluznikInfoODlugu> dluznicy = wpis(id, 420.0, TypInformacjiODluguKBIG.WPROWADZENIE_AKTUALIZACJA.getOperacja());
        // A start date only for the first debtor; the second is left without one.
        dluznicy.get(id).setDataOd(DateUtils.parse("2025-03-01"));
        // A debt with no known start date is written with that cell empty.
        int bezDaty = Dane.dluznik("Wójcik", "Ewa", "76060612345");
        Dane.sql("INSERT INTO adres (id_osoby, typ_adresu, ulica, nr_domu, kod_pocztowy, miejscowosc, panstwo) VALUES (?, 3, 'Lipowa', '3', '00-950', 'Warszawa', '500')", bezDaty);
        dluznicy.putAll(wpis(bezDaty, 310.0, TypInformacjiODluguKBIG.WPROWADZENIE_AKTUALIZACJA.getOperacja()));
        akcja.setDluznicy(dluznicy);

        assertInstanceOf(RedirectResolution.class, akcja.generujPlik());

        String arkusz = arkusz(id);
        assertTrue(arkusz.contains("74040412345") && arkusz.contains("Lewandowska") && arkusz.contains("Polna"), arkusz);
        // The debtor with no start date still gets his row in the sheet.
        assertTrue(arkusz.contains("76060612345") && arkusz.contains("Wójcik"), arkusz);
    }

    /** Every cell of the sheet of the export file that holds the debtor, as text. */
    private static String arkusz(int idDluznika) throws Exception {
        // The file's name, found by joining file rows to the debtor's entry.
        String nazwa = (String) Program.wartosc("SELECT p.nazwa_pliku FROM dluznik_plik_eksportu p JOIN dluznik_info_o_dlugu i ON i.id_pliku = p.id WHERE i.id_dluznika = ?", idDluznika);
        StringBuilder tekst = new StringBuilder();
        // HSSFWorkbook reads the binary .xls format; try-with-resources closes the workbook.
        try (HSSFWorkbook skoroszyt = new HSSFWorkbook(Files.newInputStream(Paths.get(FileUtils.getDaneRaportyDluznikowDirPath(Program.kontekst()) + nazwa)))) {
            for (Row wiersz : skoroszyt.getSheetAt(0)) {
                for (Cell komorka : wiersz) {
                    // Each cell's text is followed by ';' and each row by a newline, so the tests
                    // can search plain text; a numeric cell such as 650.0 prints as "650.0".
                    tekst.append(komorka).append(';');
                }
                tekst.append('\n');
            }
        }
        return tekst.toString();
    }

    /** The ERIF action with the state date 30 June 2026, the files dn/cn + znacznik and the supplier and user ids. */
    private static EksportERIFAction erif(String znacznik) throws Exception {
        EksportERIFAction akcja = Program.akcja(EksportERIFAction.class, "/EksportERIF.action");
        ((MockHttpServletRequest) akcja.getContext().getRequest()).getParameterMap().put("stanDluguNaDzien", new String[] { "2026-06-30" });
        akcja.setStanDluguNaDzien(DateUtils.parse("2026-06-30"));
        akcja.setNazwaPlikuA1("dn" + znacznik + ".txt");
        akcja.setNazwaPlikuA2("cn" + znacznik + ".txt");
        // Fixed supplier and user ids, which the A1 check looks for.
        akcja.setIdDostawcy("DOST1");
        akcja.setIdUzytkownika("UZYT1");
        return akcja;
    }

    /**
     * One entry for the debtor, ticked for export, with the given amount and operation; a HashMap,
     * so callers can add rows or change the entry.
     */
    private static Map<Integer, DluznikInfoODlugu> wpis(int idDluznika, double kwota, String operacja) {
        DluznikInfoODlugu info = new DluznikInfoODlugu();
        info.setIdDluznika(idDluznika);
        info.setKwota(kwota);
        info.setCzyEksportowac(true);
        info.setRodzajOperacji(operacja);
        Map<Integer, DluznikInfoODlugu> mapa = new HashMap<>();
        mapa.put(idDluznika, info);
        return mapa;
    }

    private static String plik(String nazwa, String kodowanie) throws Exception {
        // Reads the whole file from the debtor-reports directory and decodes it with the given
        // charset.
        return new String(Files.readAllBytes(Paths.get(FileUtils.getDaneRaportyDluznikowDirPath(Program.kontekst()) + nazwa)), Charset.forName(kodowanie));
    }

    /** The mock servlet context finds its resources on the class path: the webapp root is put there, as in the war. */
    private static Resolution zSzablonami(Callable<Resolution> zdarzenie) throws Exception {
        // The event runs with a context class loader that also sees the webapp root, so the
        // templates it loads through the class path resolve.
        Thread watek = Thread.currentThread();
        ClassLoader dawny = watek.getContextClassLoader();
        // The path is relative to the working directory, so the tests must run from the folder
        // holding 002_alimenty; the loader is closed once the event returns, so templates must be
        // read during the call.
        try (URLClassLoader webapp = new URLClassLoader(new URL[] { Paths.get("002_alimenty/src/main/webapp/").toUri().toURL() }, dawny)) {
            watek.setContextClassLoader(webapp);
            return zdarzenie.call();
        } finally {
            // The earlier loader is put back even when the event throws.
            watek.setContextClassLoader(dawny);
        }
    }
}
