/*
 * Drives the debt-registry export pages against the database as the logged-in admin. Each test
 * writes its own export and positions through Dane, calls the action and page-bean events
 * directly, and checks both what they return and what the tables hold afterwards. The first walks
 * an export through the list, the preview's filter, position deletion and export deletion. The
 * second files a KRD error for a position and clears it in the preview dialog. The third prepares
 * an export for a day and reads its id back from the redirect.
 */
package pl.ixranix.alimenty.big;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.time.LocalDate;
import org.joda.time.LocalDateTime;
import java.util.List;

import javax.enterprise.inject.spi.CDI;

import net.sourceforge.stripes.action.RedirectResolution;

import org.junit.jupiter.api.Test;

import pl.ixranix.alimenty.Program;
import pl.ixranix.alimenty.big.action.ListaBledowAction;
import pl.ixranix.alimenty.big.action.ListaBledowController;
import pl.ixranix.alimenty.big.action.ListaEksportowAction;
import pl.ixranix.alimenty.big.action.PodgladEksportuAction;
import pl.ixranix.alimenty.big.action.PrzygotowanieEksportuAction;
import pl.ixranix.alimenty.big.model.KryteriumTworzeniaEksportuBIG;
import pl.ixranix.alimenty.big.mapper.BladOdpowiedziWywolaniaUslugiMapper;
import pl.ixranix.alimenty.big.mapper.EksportDoBIGMapper;
import pl.ixranix.alimenty.big.mapper.PozycjaEksportuDoBIGMapper;
import pl.ixranix.alimenty.big.model.BIG;
import pl.ixranix.alimenty.big.model.BladOdpowiedziWywolaniaUslugi;
import pl.ixranix.alimenty.big.model.EksportDoBIG;
import pl.ixranix.alimenty.big.model.PozycjaEksportuDoBIG;

/** An export prepared for a day; exports listed, previewed and deleted; a registry's errors for an export, cleared to send again. */
class EksportyTest {

    @Test
    void podgladPozycjiIKasowanieEksportu() throws Exception {
        Program.zaloguj("admin", "admin123");
        EksportDoBIG eksport = Dane.eksport("test");
        // Both positions share the operation and FA amount; only the debtor differs, so the filter
        // below tells them apart by surname.
        PozycjaEksportuDoBIG kowalski = Dane.pozycja(eksport, Dane.dluznik("Kowalski", "Jan", "80010112340"), PozycjaEksportuDoBIG.TypOperacji.WSTAWIENIE, "1200.00");
        PozycjaEksportuDoBIG nowak = Dane.pozycja(eksport, Dane.dluznik("Nowak", "Anna", "81020212345"), PozycjaEksportuDoBIG.TypOperacji.WSTAWIENIE, "1200.00");

        ListaEksportowAction lista = Program.akcja(ListaEksportowAction.class, "/ListaEksportow.action");
        assertTrue(lista.getEksporty().contains(eksport));

        PodgladEksportuAction podglad = Program.akcja(PodgladEksportuAction.class, "/PodgladEksportu.action");
        podglad.setIdEksportu(eksport.getId());
        // With no surname filter the preview returns both positions, Kowalski first.
        assertEquals(List.of(kowalski, nowak), podglad.getPozycje());
        // A lower-case fragment of a surname narrows the list to Nowak alone; the field is set
        // directly, as the request parameter would set it.
        podglad.nazwisko = "now";
        assertEquals(List.of(nowak), podglad.getPozycje());
        assertEquals("Nowak", podglad.getPozycje().get(0).getDluznik().getNazwisko());
        assertTrue(podglad.isMoznaUsuwacPozycje());
        // Nothing has been sent yet: positions may still be removed, the ERIF export may start,
        // and none wait for ERIF.
        assertTrue(podglad.isMoznaUruchomicEksportERIF());
        assertEquals(0, podglad.getLiczbaOczekujacych().get(BIG.ERIF));

        // The edit form draws its fields from the positions to save (bean-first population ignores value=): the page fills them.
        assertTrue(pl.ixranix.alimenty.Strony.tekst("jsp/big/podgladEksportu.jsp")
                .contains("<c:set target=\"${actionBean}\" property=\"pozycjeDoZapisu\" value=\"${actionBean.pozycje}\"/>"));
        pl.ixranix.alimenty.Strony.sprawdzPolaStripes("jsp/big/podgladEksportu.jsp", PodgladEksportuAction.class);
        // Copying the shown positions into the ones to save, as the page's c:set does, keeps their
        // amounts unchanged.
        podglad.setPozycjeDoZapisu(podglad.getPozycje());
        assertEquals(nowak.getKwotaNaleznosciFA(), podglad.getPozycjeDoZapisu().get(0).getKwotaNaleznosciFA());

        podglad.setIdPozycjiEksportu(nowak.getId());
        // Removes the position chosen by idPozycjiEksportu; the filter is then cleared, so the
        // list shows what remains of the whole export.
        podglad.usunPozycje();
        podglad.nazwisko = null;
        assertEquals(List.of(kowalski), podglad.getPozycje());

        lista.setIdEksportu(eksport.getId());
        // Deleting the export takes its positions with it: the list no longer holds it, and the
        // remaining position's id finds nothing.
        lista.skasujEksport();
        assertFalse(lista.getEksporty().contains(eksport));
        assertNull(CDI.current().select(PozycjaEksportuDoBIGMapper.class).get().znajdzPoId(kowalski.getId()));
    }

    @Test
    void bledyRejestruDlaEksportu() throws Exception {
        Program.zaloguj("admin", "admin123");
        EksportDoBIG eksport = Dane.eksport("test");
        PozycjaEksportuDoBIG pozycja = Dane.pozycja(eksport, Dane.dluznik("Wiśniewski", "Piotr", "75030312342"), PozycjaEksportuDoBIG.TypOperacji.WSTAWIENIE, "1200.00");
        BladOdpowiedziWywolaniaUslugiMapper bledy = CDI.current().select(BladOdpowiedziWywolaniaUslugiMapper.class).get();
        BladOdpowiedziWywolaniaUslugi blad = new BladOdpowiedziWywolaniaUslugi();
        blad.setBig(BIG.KRD);
        blad.setPozycjaEksportuDoBIG(pozycja);
        blad.setKod("E12");
        blad.setTresc("Niepoprawny adres dłużnika");
        blad.setDataCzasOdpowiedzi(LocalDateTime.now());
        bledy.zapisz(blad);

        ListaBledowAction akcja = Program.akcja(ListaBledowAction.class, "/ListaBledow.action");
        akcja.setIdEksportu(eksport.getId());
        // Errors are listed per registry: ERIF shows nothing for this export, while KRD shows its
        // one error with the position's debtor read in.
        akcja.setBig(BIG.ERIF);
        assertTrue(akcja.getBledy().isEmpty());
        akcja.setBig(BIG.KRD);
        List<BladOdpowiedziWywolaniaUslugi> lista = akcja.getBledy();
        assertEquals(1, lista.size());
        assertEquals("Niepoprawny adres dłużnika", lista.get(0).getTresc());
        assertEquals("Wiśniewski", lista.get(0).getPozycjaEksportuDoBIG().getDluznik().getNazwisko());

        // The dialog of the export's preview: the selected errors are cleared and their positions sent again.
        PozycjaEksportuDoBIGMapper pozycje = CDI.current().select(PozycjaEksportuDoBIGMapper.class).get();
        // The position is first marked as failed for KRD, so that clearing its error has a status
        // to reset.
        pozycje.ustawStatusPozycji(BIG.KRD, PozycjaEksportuDoBIG.StatusOperacji.BLAD, pozycja);
        // ustaw returns the live message list of the faces context; usun in finally drops that
        // context for later tests.
        List<javax.faces.application.FacesMessage> komunikaty = KontekstFaces.ustaw();
        try {
            ListaBledowController dialog = KontekstFaces.strona(ListaBledowController.class, d -> {
                d.setIdEksportu(eksport.getId());
                d.setBig(BIG.KRD);
            });
            assertEquals(1, dialog.getBledy().size());
            // With nothing selected, clearing only adds a message asking for a selection.
            dialog.wyczyscBledy();
            assertEquals(List.of("Proszę zaznaczyć pozycje"), KontekstFaces.tresci(komunikaty));
            dialog.setWybraneBledy(dialog.getBledy());
            // With every error selected, the second call clears them.
            dialog.wyczyscBledy();
        } finally {
            KontekstFaces.usun();
        }
        assertTrue(akcja.getBledy().isEmpty());
        // Clearing removes the error and sets the position's KRD status back to before sending.
        assertEquals(PozycjaEksportuDoBIG.StatusOperacji.PRZED_WYSLANIEM, pozycje.znajdzPoId(pozycja.getId()).getStatusKRD());
        // Not left waiting for the sending job of other tests.
        pozycje.skasuj(pozycja.getId());
    }

    @Test
    void przygotowanieEksportuNaDzien() throws Exception {
        Program.zaloguj("admin", "admin123");
        PrzygotowanieEksportuAction akcja = Program.akcja(PrzygotowanieEksportuAction.class, "/PrzygotowanieEksportu.action");
        akcja.kryterium = new KryteriumTworzeniaEksportuBIG();
        akcja.kryterium.setNaDzien(new org.joda.time.LocalDate(2026, 10, 31));
        // Preparing for 31 October 2026 redirects to the new export's preview, with its id as the
        // only parameter.
        RedirectResolution wynik = (RedirectResolution) akcja.przygotujEksport();
        String url = wynik.getUrl(java.util.Locale.getDefault());
        assertTrue(url.startsWith("/PodgladEksportu.action?idEksportu="), url);
        // The id is whatever follows the first '=': for "/PodgladEksportu.action?idEksportu=17" it
        // is 17.
        Integer idEksportu = Integer.valueOf(url.substring(url.indexOf('=') + 1));
        // The stored export carries the chosen day, read as java.time although the criterion took
        // a Joda date.
        assertEquals(LocalDate.of(2026, 10, 31), CDI.current().select(EksportDoBIGMapper.class).get().znajdzPoId(idEksportu).getData());
    }
}
