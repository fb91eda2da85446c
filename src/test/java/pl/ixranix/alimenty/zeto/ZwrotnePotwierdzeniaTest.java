/*
 * Tests collecting return receipts for documents handed to e-kancelaria. Two outgoing documents
 * are registered in the ADAS service, one sent five days ago and one still awaiting enveloping.
 * Each gets a local handover record. Receipts are then collected through the list page and through
 * the single document page. The test checks the reported counts, the stored receipt's dates and
 * collector, and the service error shown for an unknown document id.
 */
package pl.ixranix.alimenty.zeto;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.List;

import javax.enterprise.inject.spi.CDI;
import javax.faces.application.FacesMessage;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import pl.ixranix.alimenty.Program;
import pl.ixranix.alimenty.big.KontekstFaces;
import pl.ixranix.alimenty.model.Pracownik;
import pl.ixranix.alimenty.zeto.controller.ListaPrzekazanychDecyzjiController;
import pl.ixranix.alimenty.zeto.controller.PrzekazanyDokumentController;
import pl.ixranix.alimenty.zeto.mapper.PrzekazanyDokumentMapper;
import pl.ixranix.alimenty.zeto.mapper.ZwrotnePotwierdzenieOdbioruMapper;
import pl.ixranix.alimenty.zeto.model.PrzekazanyDokument;
import pl.ixranix.alimenty.zeto.model.StatusPismaEkancelarii;
import pl.ixranix.alimenty.zeto.model.ZwrotnePotwierdzenieOdbioru;
import pl.koszalin.zeto.ws.adas.ADASWS;
import pl.koszalin.zeto.ws.adas.DodajDokumentWychFAOPSParams;
import pl.koszalin.zeto.ws.adas.StatusPismaDoUtworzenia;
import zaslepki.SerwerUslug;

/** Return receipts of documents handed over to e-kancelaria collected and stored. */
class ZwrotnePotwierdzeniaTest {

    @AfterEach
    void poTescie() {
        KontekstFaces.usun();
    }

    @Test
    void odbiorZwrotnychPotwierdzenOdbioru() throws Exception {
        // The service stub must be running before ADASWS is called.
        SerwerUslug.uruchom();
        Program.zaloguj("admin", "admin123");
        List<FacesMessage> komunikaty = KontekstFaces.ustaw();
        // The stored receipt is expected to name this employee as its collector.
        Pracownik admin = SprawaZetoTest.pracownikEkancelarii(null);

        // The stub is expected to report receipt three days after sending, so five days back gives
        // a receipt two days ago.
        LocalDate wyslano = LocalDate.now().minusDays(5);
        PrzekazanyDokument wyslany = przekazany(wyslij(StatusPismaDoUtworzenia.WYSLANE, wyslano));
        // Both records are stored locally with status WYSLANE. It is what e-kancelaria holds for
        // this one, unsent, that yields no receipt.
        PrzekazanyDokument niewyslany = przekazany(wyslij(StatusPismaDoUtworzenia.DO___KOPERTOWANIA, null));

        ListaPrzekazanychDecyzjiController lista = KontekstFaces.strona(ListaPrzekazanychDecyzjiController.class, s -> { });
        assertFalse(lista.czySaZPO(wyslany));
        // Collecting by id stores the receipt, after which czySaZPO turns true.
        lista.odbierzZwrotnePotwierdzeniaOdbioru(wyslany.getId());
        assertEquals(List.of("Wczytano 1 zwrotnych potwierdzeń odbioru decyzji"), KontekstFaces.tresci(komunikaty));
        assertTrue(lista.czySaZPO(wyslany));
        ZwrotnePotwierdzenieOdbioru zpo = CDI.current().select(ZwrotnePotwierdzenieOdbioruMapper.class).get()
                .znajdzDlaPrzekazanegoDokumentu(wyslany).get(0);
        assertEquals(wyslano, zpo.getDataWysylki());
        assertEquals(wyslano.plusDays(3), zpo.getDataOdbioru());
        // Only received, not returned, so there is no return date.
        assertNull(zpo.getDataZwrotu());
        assertEquals(admin.getId(), zpo.getOdebranePrzez().getId());

        // Not yet sent: no receipt to collect.
        komunikaty.clear();
        // The page is given the unsent document before its receipts are collected.
        PrzekazanyDokumentController dokument = KontekstFaces.strona(PrzekazanyDokumentController.class, s -> s.setPrzekazanyDokument(niewyslany));
        dokument.odbierzZwrotnePotwierdzeniaOdbioru();
        assertEquals(List.of("Wczytano 0 zwrotnych potwierdzeń odbioru dokumentu"), KontekstFaces.tresci(komunikaty));
        assertTrue(dokument.getZwrotnePotwierdzeniaOdbioru().isEmpty());

        // A document e-kancelaria does not have: its error is shown.
        komunikaty.clear();
        // The page holds this same object, so the next call asks the service about id -5. The
        // service answers with error code 3, shown as a message.
        niewyslany.setIdDokumentuEKancelarii(-5);
        dokument.odbierzZwrotnePotwierdzeniaOdbioru();
        assertEquals(List.of("Błąd usługi eKancelarii (3): Nie istnieje dokument wychodzący -5"), KontekstFaces.tresci(komunikaty));
    }

    /**
     * Registers an outgoing decision in the stub with the given status and send date, and returns
     * the document id the service assigns.
     */
    private static int wyslij(StatusPismaDoUtworzenia status, LocalDate dataWysylki) throws Exception {
        DodajDokumentWychFAOPSParams p = new DodajDokumentWychFAOPSParams();
        p.setSYMBOL_KOM_SPRAWY("FA");
        p.setSYMBOL_RWA_SPRAWY("5311");
        p.setTYTUL_PISMA("Decyzja");
        p.setSTATUS_PISMA(status);
        p.setDATA_WYSYLKI(dataWysylki);
        return CDI.current().select(ADASWS.class).get().dodajDokumentWychFAOPS(p).getID_DOK();
    }

    /**
     * Stores a handover record pointing at the e-kancelaria document, stamped with the current
     * time.
     */
    private static PrzekazanyDokument przekazany(int idDokumentu) {
        PrzekazanyDokument dokument = new PrzekazanyDokument();
        dokument.setIdDokumentuEKancelarii(idDokumentu);
        dokument.setStatus(StatusPismaEkancelarii.WYSLANE);
        dokument.setDataCzasPrzekazania(LocalDateTime.now());
        CDI.current().select(PrzekazanyDokumentMapper.class).get().wstaw(dokument);
        return dokument;
    }
}
