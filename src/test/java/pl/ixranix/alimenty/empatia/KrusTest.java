/*
 * Sends one KRUS health contribution order through the ZapytKrusPort client, with the calling
 * context set to the answer-reading action, and takes the id of the message it recorded. On a
 * StronaJsf page the list controller must show that message. The reading controller then loads its
 * answer, and a list loaded afterward must no longer show it. Finally the stored message's answer
 * text must contain OSOBA_NIE_ZOSTALA_ZNALEZIONA.
 */
package pl.ixranix.alimenty.empatia;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Map;

import javax.enterprise.inject.spi.CDI;

import org.joda.time.LocalDate;
import org.junit.jupiter.api.Test;

import pl.gov.krus.iz.mrpips.obiekty.ZlecenieUdostepnieniaSkladekZdrowotnychIZ;
import pl.gov.mpips.wsdl.csizs.pi.krus.v1.ZapytKrusPort;
import pl.gov.mpips.xsd.csizs.pi.krus.v1.KzadPrzygotujSkladkiZdrowotneTyp;
import pl.ixranix.alimenty.Program;
import pl.ixranix.alimenty.StronaJsf;
import pl.ixranix.alimenty.empatia.action.krus.EmpatiaKrusListaKomunikatowController;
import pl.ixranix.alimenty.empatia.action.krus.EmpatiaKrusWczytanieOdpowiedziController;
import pl.ixranix.alimenty.empatia.action.krus.EmpatiaKrus_WczytanieOdpowiedzi_Action;
import pl.ixranix.alimenty.empatia.mapper.WiadomoscMapper;
import pl.ixranix.alimenty.empatia.model.Wiadomosc;
import pl.ixranix.alimenty.empatia.util.EmpatiaKontekstUtils;
import pl.ixranix.alimenty.model.Osoba;

/** A KRUS order waits on the page of orders until its answer is read in there. */
class KrusTest {

    @Test
    void zlecenieNaLiscieIWczytanieOdpowiedzi() throws Exception {
        Akcje.systemZarejestrowany();
        Osoba osoba = Akcje.osoba("85061501237", "Jan", "Nowak");
        Akcje.wybierzOsobeIWniosek(osoba.getId(), "KRUS/" + System.nanoTime());
        Akcje.akcja(EmpatiaKrus_WczytanieOdpowiedzi_Action.class);
        ZapytKrusPort krus = CDI.current().select(ZapytKrusPort.class).get();
        EmpatiaKontekstUtils kontekst = CDI.current().select(EmpatiaKontekstUtils.class).get();
        // The context ties the port call to EmpatiaKrus_WczytanieOdpowiedzi_Action. After the
        // call, pobierzIdOstatniejWiadomosci returns the id of the message it recorded.
        kontekst.ustawKontekstWywolywaniaUslugi(krus, EmpatiaKrus_WczytanieOdpowiedzi_Action.class);
        KzadPrzygotujSkladkiZdrowotneTyp zadanie = new KzadPrzygotujSkladkiZdrowotneTyp();
        zadanie.setKryteria(new ZlecenieUdostepnieniaSkladekZdrowotnychIZ());
        // The criteria take Joda LocalDate values, and the period covers calendar year 2024.
        zadanie.getKryteria().setOkresOd(new LocalDate(2024, 1, 1));
        zadanie.getKryteria().setOkresDo(new LocalDate(2024, 12, 31));
        krus.przygotujSkladkiZdrowotne(zadanie);
        Long idWiadomosci = kontekst.pobierzIdOstatniejWiadomosci();

        // The page of orders waiting for an answer lists it, and reading the answer takes it off the list.
        try (StronaJsf strona = new StronaJsf()) {
            EmpatiaKrusListaKomunikatowController lista = Program.utworz(EmpatiaKrusListaKomunikatowController.class);
            // Loads the first page, 1000 rows from offset 0, with empty sort and filter maps, and
            // the new message must be among them.
            assertTrue(lista.getKomunikaty().load(0, 1000, Map.of(), Map.of()).stream().anyMatch(w -> w.getId().equals(idWiadomosci)));
            Program.utworz(EmpatiaKrusWczytanieOdpowiedziController.class).wczytajOdpowiedz(idWiadomosci);
            assertEquals("Odpowiedź z KRUS dla wiadomości została wczytana.", strona.teksty());
            // A new controller is created so the list is loaded again after the answer was read.
            assertEquals(false, Program.utworz(EmpatiaKrusListaKomunikatowController.class).getKomunikaty().load(0, 1000, Map.of(), Map.of())
                    .stream().anyMatch(w -> w.getId().equals(idWiadomosci)));
        }
        Wiadomosc wiadomosc = CDI.current().select(WiadomoscMapper.class).get().znajdzPoId(idWiadomosci);
        // The full answer text is the failure message when the expected code is missing.
        assertTrue(wiadomosc.getOdpowiedzZDanymi().getTresc().contains("OSOBA_NIE_ZOSTALA_ZNALEZIONA"), wiadomosc.getOdpowiedzZDanymi().getTresc());
    }
}
