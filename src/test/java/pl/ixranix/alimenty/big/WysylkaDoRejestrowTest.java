/*
 * Tests the job that sends export positions to the registries, using stub registries held in
 * SerwerRejestrow. Each test starts the stub services and logs in. It then stores credentials for
 * one registry under a login that is unique per run because it comes from nanoTime. Next it
 * creates debtors and positions through Dane and marks them PRZED_WYSLANIEM for that registry.
 * Finally it runs ZadanieWysylkiDanychBIG.wyslijDane and checks the position statuses, the stored
 * response errors and the stub's contents. For KRD, sending only records an order id; statuses
 * move on after przetworzOdpowiedzKRD is called.
 */
package pl.ixranix.alimenty.big;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigDecimal;

import javax.enterprise.inject.spi.CDI;

import org.junit.jupiter.api.Test;

import pl.ixranix.alimenty.Program;
import pl.ixranix.alimenty.big.dao.BIGUwierzytelnienieDAO;
import pl.ixranix.alimenty.big.mapper.BladOdpowiedziWywolaniaUslugiMapper;
import pl.ixranix.alimenty.big.mapper.PozycjaEksportuDoBIGMapper;
import pl.ixranix.alimenty.big.model.BIG;
import pl.ixranix.alimenty.big.model.BIGDaneDoUwierzytelnienia;
import pl.ixranix.alimenty.big.model.EksportDoBIG;
import pl.ixranix.alimenty.big.model.InfomonitorDaneDoUwierzytelnienia;
import pl.ixranix.alimenty.big.model.PozycjaEksportuDoBIG;
import pl.ixranix.alimenty.big.model.PozycjaEksportuDoBIG.StatusOperacji;
import pl.ixranix.alimenty.big.model.PozycjaEksportuDoBIG.TypOperacji;
import pl.ixranix.alimenty.big.service.WeryfikatorPolaczeniaBIG;
import pl.ixranix.alimenty.big.service.ZadanieWysylkiDanychBIG;
import pl.ixranix.alimenty.big.service.impl.infomonitor.WeryfikatorPolaczeniaInfomonitor;
import zaslepki.SerwerUslug;
import zaslepki.rejestry.RejestrErif;
import zaslepki.rejestry.SerwerRejestrow;

/**
 * Positions marked for a registry are sent by the registries' job (SynchronizacjaBIGJOB runs
 * ZadanieWysylkiDanychBIG) to the registries (ERIF, KBIG, InfoMonitor, KRD), which take the debtors in;
 * their refusals become errors of the positions.
 */
class WysylkaDoRejestrowTest {

    @Test
    void pozycjeOznaczoneDlaERIFWyslane() throws Exception {
        SerwerUslug.uruchom();
        Program.zaloguj("admin", "admin123");
        BIGUwierzytelnienieDAO uwierzytelnienie = CDI.current().select(BIGUwierzytelnienieDAO.class).get();
        WeryfikatorPolaczeniaBIG weryfikator = CDI.current().select(WeryfikatorPolaczeniaBIG.class).get();
        String login = "gmina" + System.nanoTime();
        uwierzytelnienie.wstaw(new BIGDaneDoUwierzytelnienia(login, "tajne1"), BIG.ERIF);
        // With the right password, weryfikuj succeeds. A second wstaw with "inne" makes it fail,
        // and a third wstaw restores "tajne1" before the export. So each wstaw replaces the
        // credentials the verifier uses.
        assertTrue(weryfikator.weryfikuj(BIG.ERIF));
        uwierzytelnienie.wstaw(new BIGDaneDoUwierzytelnienia(login, "inne"), BIG.ERIF);
        assertFalse(weryfikator.weryfikuj(BIG.ERIF));
        uwierzytelnienie.wstaw(new BIGDaneDoUwierzytelnienia(login, "tajne1"), BIG.ERIF);

        int kowalski = Dane.dluznik("Kowalski", "Jan", "80010112340");
        int nowak = Dane.dluznik("Nowak", "Anna", "81020212345");
        // A null PESEL makes this debtor's insertion fail with error 10101. Positions of other
        // debtors in the same export are still sent.
        int bezPeselu = Dane.dluznik("Zieliński", "Adam", null);
        EksportDoBIG pierwszy = Dane.eksport(null);
        PozycjaEksportuDoBIG wstawienie = Dane.pozycja(pierwszy, kowalski, TypOperacji.WSTAWIENIE, "1200.00");
        // ERIF does not have this debtor yet: the update is sent again as an insertion.
        PozycjaEksportuDoBIG aktualizacja = Dane.pozycja(pierwszy, nowak, TypOperacji.AKTUALIZACJA, "800.00");
        PozycjaEksportuDoBIG bledna = Dane.pozycja(pierwszy, bezPeselu, TypOperacji.WSTAWIENIE, "500.00");
        oznacz(pierwszy);
        wyslij();
        assertEquals(StatusOperacji.WYSLANE, status(wstawienie));
        assertEquals(StatusOperacji.WYSLANE, status(aktualizacja));
        assertEquals(StatusOperacji.BLAD, status(bledna));
        // The error is read as the first stored error for this export and ERIF. Only the position
        // without a PESEL fails here, so the error is that position's.
        assertEquals("10101 Brak numeru PESEL dłużnika.", CDI.current().select(BladOdpowiedziWywolaniaUslugiMapper.class).get()
                .pobierzBledyDlaBIG(pierwszy.getId(), BIG.ERIF).get(0).getTresc());
        // The ERIF stub keys debtors, and their cases, by the debtor id as a string. The checked
        // value is the amount the stub holds, not the position's own amount.
        assertEquals(new BigDecimal("1500.00"), SerwerRejestrow.ERIF.dluznicy(login).get(String.valueOf(kowalski))
                .sprawy.get(String.valueOf(kowalski)).getNegativeDataAmountOverDue());

        // A later export: the amount is updated, a removal takes the debtor out.
        EksportDoBIG drugi = Dane.eksport(null);
        PozycjaEksportuDoBIG zmiana = Dane.pozycja(drugi, kowalski, TypOperacji.AKTUALIZACJA, "2000.00");
        PozycjaEksportuDoBIG usuniecie = Dane.pozycja(drugi, nowak, TypOperacji.USUNIECIE, "0.00");
        oznacz(drugi);
        wyslij();
        assertEquals(StatusOperacji.WYSLANE, status(zmiana));
        assertEquals(StatusOperacji.WYSLANE, status(usuniecie));
        assertEquals(new BigDecimal("2300.00"), SerwerRejestrow.ERIF.dluznicy(login).get(String.valueOf(kowalski))
                .sprawy.get(String.valueOf(kowalski)).getNegativeDataAmountOverDue());
        // The removal in the second export deletes Nowak from the stub entirely, not just his
        // case.
        assertFalse(SerwerRejestrow.ERIF.dluznicy(login).containsKey(String.valueOf(nowak)));
    }

    @Test
    void dluznikWERIFBezSprawy() throws Exception {
        SerwerUslug.uruchom();
        Program.zaloguj("admin", "admin123");
        String login = "gmina" + System.nanoTime();
        CDI.current().select(BIGUwierzytelnienieDAO.class).get().wstaw(new BIGDaneDoUwierzytelnienia(login, "tajne1"), BIG.ERIF);
        int nowak = Dane.dluznik("Nowak", "Anna", "81020212345");
        int kowalski = Dane.dluznik("Kowalski", "Jan", "80010112340");
        // ERIF has the debtor but not his case: the update finds no case, the insertion finds the debtor.
        SerwerRejestrow.ERIF.dluznicy(login).put(String.valueOf(nowak), new RejestrErif.Dluznik());
        EksportDoBIG eksport = Dane.eksport(null);
        PozycjaEksportuDoBIG aktualizacja = Dane.pozycja(eksport, nowak, TypOperacji.AKTUALIZACJA, "800.00");
        PozycjaEksportuDoBIG wstawienie = Dane.pozycja(eksport, kowalski, TypOperacji.WSTAWIENIE, "1200.00");
        oznacz(eksport);
        wyslij();
        // Nowak's update ends as BLAD with error 10192, while Kowalski's plain insertion in the
        // same run is sent.
        assertEquals(StatusOperacji.BLAD, status(aktualizacja));
        assertEquals("10192 Dłużnik z tym identyfikatorem już istnieje.", CDI.current().select(BladOdpowiedziWywolaniaUslugiMapper.class).get()
                .pobierzBledyDlaBIG(eksport.getId(), BIG.ERIF).get(0).getTresc());
        assertEquals(StatusOperacji.WYSLANE, status(wstawienie));
    }

    @Test
    void pozycjeOznaczoneDlaKBIGWyslane() throws Exception {
        SerwerUslug.uruchom();
        Program.zaloguj("admin", "admin123");
        String login = "kbig" + System.nanoTime();
        CDI.current().select(BIGUwierzytelnienieDAO.class).get().wstaw(new BIGDaneDoUwierzytelnienia(login, "tajne2"), BIG.KBIG);
        assertTrue(CDI.current().select(WeryfikatorPolaczeniaBIG.class).get().weryfikuj(BIG.KBIG));

        int kowalski = Dane.dluznik("Kowalski", "Jan", "80010112340");
        int nowak = Dane.dluznik("Nowak", "Anna", "81020212345");
        EksportDoBIG eksport = Dane.eksport(null);
        PozycjaEksportuDoBIG wstawienie = Dane.pozycja(eksport, kowalski, TypOperacji.WSTAWIENIE, "1200.00");
        PozycjaEksportuDoBIG usuniecie = Dane.pozycja(eksport, nowak, TypOperacji.USUNIECIE, "0.00");
        // KBIG positions are marked through the mapper directly, because oznacz only marks for
        // ERIF. Both positions become pending for KBIG.
        CDI.current().select(PozycjaEksportuDoBIGMapper.class).get().ustawStatusPozycjiEksportu(BIG.KBIG, StatusOperacji.PRZED_WYSLANIEM, eksport.getId());
        wyslij();
        PozycjaEksportuDoBIGMapper pozycje = CDI.current().select(PozycjaEksportuDoBIGMapper.class).get();
        assertEquals(StatusOperacji.WYSLANE, pozycje.znajdzPoId(wstawienie.getId()).getStatusKBIG());
        assertEquals(new BigDecimal("1500.00"), SerwerRejestrow.KBIG.dlugi(login).get(String.valueOf(kowalski)).getAmount());
        // A debt KBIG never had cannot be removed.
        assertEquals(StatusOperacji.BLAD, pozycje.znajdzPoId(usuniecie.getId()).getStatusKBIG());
        // KBIG errors are checked by code, here K003, rather than by message text.
        assertEquals("K003", CDI.current().select(BladOdpowiedziWywolaniaUslugiMapper.class).get()
                .pobierzBledyDlaBIG(eksport.getId(), BIG.KBIG).get(0).getKod());
    }

    @Test
    void pozycjeOznaczoneDlaInfomonitoraWyslane() throws Exception {
        SerwerUslug.uruchom();
        Program.zaloguj("admin", "admin123");
        BIGUwierzytelnienieDAO uwierzytelnienie = CDI.current().select(BIGUwierzytelnienieDAO.class).get();
        String operator = "IM" + System.nanoTime();
        // InfoMonitor credentials: client KL7 and the unique operator. sprawdzPolaczenie returns
        // POPRAWNE with "Haslo123" and ZLY_LOGIN_HASLO after zmienHasloInfomonitora stores
        // "Inne1234". The password is set back before the export.
        uwierzytelnienie.wstaw(new InfomonitorDaneDoUwierzytelnienia("KL7", "KL7", operator, "Haslo123"));
        WeryfikatorPolaczeniaInfomonitor weryfikator = CDI.current().select(WeryfikatorPolaczeniaInfomonitor.class).get();
        assertEquals(WeryfikatorPolaczeniaInfomonitor.RezultatWeryfikacjiPolaczenia.POPRAWNE, weryfikator.sprawdzPolaczenie());
        uwierzytelnienie.zmienHasloInfomonitora("Inne1234");
        assertEquals(WeryfikatorPolaczeniaInfomonitor.RezultatWeryfikacjiPolaczenia.ZLY_LOGIN_HASLO, weryfikator.sprawdzPolaczenie());
        uwierzytelnienie.zmienHasloInfomonitora("Haslo123");

        int kowalski = Dane.dluznik("Kowalski", "Jan", "80010112340");
        int nowak = Dane.dluznik("Nowak", "Anna", "81020212345");
        int bezPeselu = Dane.dluznik("Zieliński", "Adam", null);
        EksportDoBIG eksport = Dane.eksport(null);
        PozycjaEksportuDoBIG wstawienie = Dane.pozycja(eksport, kowalski, TypOperacji.WSTAWIENIE, "1200.00");
        // Not in the registry: the update goes again as an insertion, the removal counts as done.
        PozycjaEksportuDoBIG aktualizacja = Dane.pozycja(eksport, nowak, TypOperacji.AKTUALIZACJA, "700.00");
        PozycjaEksportuDoBIG bledna = Dane.pozycja(eksport, bezPeselu, TypOperacji.WSTAWIENIE, "500.00");
        CDI.current().select(PozycjaEksportuDoBIGMapper.class).get().ustawStatusPozycjiEksportu(BIG.INFOMONITOR, StatusOperacji.PRZED_WYSLANIEM, eksport.getId());
        wyslij();
        PozycjaEksportuDoBIGMapper pozycje = CDI.current().select(PozycjaEksportuDoBIGMapper.class).get();
        assertEquals(StatusOperacji.WYSLANE, pozycje.znajdzPoId(wstawienie.getId()).getStatusINFOMONITOR());
        assertEquals(StatusOperacji.WYSLANE, pozycje.znajdzPoId(aktualizacja.getId()).getStatusINFOMONITOR());
        assertEquals(StatusOperacji.BLAD, pozycje.znajdzPoId(bledna.getId()).getStatusINFOMONITOR());
        // The refusal for the debtor without a PESEL is stored with code RDIG101.
        assertEquals("RDIG101", CDI.current().select(BladOdpowiedziWywolaniaUslugiMapper.class).get()
                .pobierzBledyDlaBIG(eksport.getId(), BIG.INFOMONITOR).get(0).getKod());
        // The InfoMonitor stub keys its data by client unit, here KL7, and then by debtor id. The
        // overdue amount there is a string, so it is compared with "1500.00" as text.
        assertEquals("1500.00", SerwerRejestrow.INFOMONITOR.informacje("KL7").get(String.valueOf(kowalski)).getLiability().get(0).getOverdueAmount());

        EksportDoBIG drugi = Dane.eksport(null);
        // A second export removes Kowalski, who is now in the registry, and the stub no longer
        // lists him under KL7.
        PozycjaEksportuDoBIG usuniecie = Dane.pozycja(drugi, kowalski, TypOperacji.USUNIECIE, "0.00");
        CDI.current().select(PozycjaEksportuDoBIGMapper.class).get().ustawStatusPozycjiEksportu(BIG.INFOMONITOR, StatusOperacji.PRZED_WYSLANIEM, drugi.getId());
        wyslij();
        assertEquals(StatusOperacji.WYSLANE, pozycje.znajdzPoId(usuniecie.getId()).getStatusINFOMONITOR());
        assertFalse(SerwerRejestrow.INFOMONITOR.informacje("KL7").containsKey(String.valueOf(kowalski)));
    }

    @Test
    void pozycjeOznaczoneDlaKRDWyslaneIOdpowiedzWczytana() throws Exception {
        SerwerUslug.uruchom();
        Program.zaloguj("admin", "admin123");
        String login = "krd" + System.nanoTime();
        CDI.current().select(BIGUwierzytelnienieDAO.class).get().wstaw(new BIGDaneDoUwierzytelnienia(login, "tajne3"), BIG.KRD);
        assertTrue(CDI.current().select(WeryfikatorPolaczeniaBIG.class).get().weryfikuj(BIG.KRD));

        int kowalski = Dane.dluznik("Kowalski", "Jan", "80010112340");
        int nowak = Dane.dluznik("Nowak", "Anna", "81020212345");
        EksportDoBIG eksport = Dane.eksport(null);
        PozycjaEksportuDoBIG wstawienie = Dane.pozycja(eksport, kowalski, TypOperacji.WSTAWIENIE, "1200.00");
        PozycjaEksportuDoBIG aktualizacja = Dane.pozycja(eksport, nowak, TypOperacji.AKTUALIZACJA, "700.00");
        PozycjaEksportuDoBIGMapper pozycje = CDI.current().select(PozycjaEksportuDoBIGMapper.class).get();
        pozycje.ustawStatusPozycjiEksportu(BIG.KRD, StatusOperacji.PRZED_WYSLANIEM, eksport.getId());
        ZadanieWysylkiDanychBIG zadanie = CDI.current().select(ZadanieWysylkiDanychBIG.class).get();

        // Sent as orders; the statuses wait for KRD's answer.
        zadanie.wyslijDane();
        assertEquals(StatusOperacji.PRZED_WYSLANIEM, pozycje.znajdzPoId(wstawienie.getId()).getStatusKRD());
        assertNotNull(pozycje.znajdzPoId(wstawienie.getId()).getIdentyfikatorZleceniaKRD());
        zadanie.przetworzOdpowiedzKRD();
        assertEquals(StatusOperacji.WYSLANE, pozycje.znajdzPoId(wstawienie.getId()).getStatusKRD());
        // KRD has no case to update: the position becomes an insertion for the next run.
        PozycjaEksportuDoBIG doPonowienia = pozycje.znajdzPoId(aktualizacja.getId());
        assertEquals(TypOperacji.WSTAWIENIE, doPonowienia.getOperacja());
        assertEquals(null, doPonowienia.getIdentyfikatorZleceniaKRD());
        // The position that was turned into an insertion has no order id, so this second
        // send-and-answer pair submits it and completes it.
        zadanie.wyslijDane();
        zadanie.przetworzOdpowiedzKRD();
        assertEquals(StatusOperacji.WYSLANE, pozycje.znajdzPoId(aktualizacja.getId()).getStatusKRD());
        // The KRD stub maps the debtor id to the amount it holds for that case.
        assertEquals(new BigDecimal("1000.00"), SerwerRejestrow.KRD.sprawy(login).get(String.valueOf(nowak)));
    }

    /**
     * One run of the sending job over every position currently pending.
     */
    private static void wyslij() {
        CDI.current().select(ZadanieWysylkiDanychBIG.class).get().wyslijDane();
    }

    /** As the marking does once the registry lets the office in. */
    private static void oznacz(EksportDoBIG eksport) {
        // Marks every position of the export as pending for ERIF only. The other registries' tests
        // mark through the mapper themselves.
        CDI.current().select(PozycjaEksportuDoBIGMapper.class).get().ustawStatusPozycjiEksportu(BIG.ERIF, StatusOperacji.PRZED_WYSLANIEM, eksport.getId());
    }

    /**
     * Reads the ERIF status fresh from the database by id, because the position objects in the
     * test keep the values they were created with.
     */
    private static StatusOperacji status(PozycjaEksportuDoBIG pozycja) {
        return CDI.current().select(PozycjaEksportuDoBIGMapper.class).get().znajdzPoId(pozycja.getId()).getStatusERIF();
    }
}
