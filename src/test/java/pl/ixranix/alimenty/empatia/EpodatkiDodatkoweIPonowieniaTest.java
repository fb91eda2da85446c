/*
 * Two tests of e-Podatki calls for a person in the context. The first sends the v3 form fields
 * through Akcje.wyslij and calls the handler, then prefills the v6 additional-information action
 * and overrides its tax year. The second asks v8 about the same person under two new applications.
 * The second call is refused for the call limit, stored with that error type and listed by
 * EpodatkiDoPonowieniaController, and it blocks a third call. After a pause, the
 * PobranieWynikuEpodatki job runs until the stored message has its answer, and the message then
 * leaves the list.
 */
package pl.ixranix.alimenty.empatia;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigDecimal;

import javax.enterprise.inject.spi.CDI;

import org.junit.jupiter.api.Test;

import pl.ixranix.alimenty.Program;
import pl.ixranix.alimenty.empatia.action.epodatki.EmpatiaEpodatkiDodatkoweV6_Pesel_Action;
import pl.ixranix.alimenty.empatia.action.epodatki.EmpatiaEpodatkiV3_Pesel_Action;
import pl.ixranix.alimenty.empatia.action.epodatki.EmpatiaEpodatkiV8_Pesel_Action;
import pl.ixranix.alimenty.empatia.mapper.WiadomoscMapper;
import pl.ixranix.alimenty.empatia.model.Wiadomosc;
import pl.ixranix.alimenty.empatia.model.enums.Typ;
import pl.ixranix.alimenty.empatia.service.PobranieWynikuEpodatki;
import pl.ixranix.alimenty.model.Osoba;

/** e-Podatki v3 incomes, the v6 additional information, and a call refused for the call limit repeated later. */
class EpodatkiDodatkoweIPonowieniaTest {

    @Test
    void dochodyWersja3IInformacjeDodatkoweWersja6() throws Exception {
        Osoba osoba = Akcje.osoba("87032214560", "Anna", "Kowalska");
        Akcje.wybierzOsobe(osoba.getId());
        EmpatiaEpodatkiV3_Pesel_Action v3 = Akcje.akcja(EmpatiaEpodatkiV3_Pesel_Action.class);
        // Common prefix of the v3 request's bound field paths, so the pairs below read as field
        // path and value.
        String k = "zadanie.kryteriaWymPesel.";
        assertEquals("", Akcje.wyslij(v3, "udostepnij", k + "rokPodatkowy", "2023", k + "osoba1.pesel", osoba.getPesel(),
                k + "osoba1.imie1", "Anna", k + "osoba1.nazwisko", "Kowalska"));
        // wyslij only bound and validated the fields; this is the actual call.
        v3.udostepnij();
        assertTrue(Akcje.bledy(v3).isEmpty(), Akcje.bledy(v3));
        assertEquals(new BigDecimal("38900.00"),
                v3.getOdpowiedz().getOdpowiedzUdostepnianieDanychODochodach().getOsoba1().getPIT().get(0).getDochod());

        EmpatiaEpodatkiDodatkoweV6_Pesel_Action dodatkowe = Akcje.akcja(EmpatiaEpodatkiDodatkoweV6_Pesel_Action.class);
        dodatkowe.ustawDane();
        // The year is set after ustawDane so that the prefill cannot replace it.
        dodatkowe.getZadanie().getKryteriaWymPesel().setRokPodatkowy("2024");
        dodatkowe.udostepnij();
        assertTrue(Akcje.bledy(dodatkowe).isEmpty(), Akcje.bledy(dodatkowe));
        assertEquals(new BigDecimal("24000.00"), dodatkowe.getOdpowiedz().getListaPrzychodow().getPrzychod().get(0).getWysokoscWykazana());
        assertEquals(new BigDecimal("2940.00"), dodatkowe.getOdpowiedz().getKwotaPodatkuZDecyzji());
    }

    @Test
    void wywolanieOdrzuconeZaLimitJestPonawiane() throws Exception {
        Osoba osoba = Akcje.osoba("87032214560", "Anna", "Kowalska");
        Akcje.wybierzOsobeIWniosek(osoba.getId(), "FA/" + System.nanoTime());
        // wersja8 asks for 2024 including the second person; this first call for the new
        // application must pass.
        assertTrue(Akcje.bledy(EpodatkiTest.wersja8()).isEmpty());

        // The same taxpayer asked about again at once, for another application: the service refuses it.
        Akcje.wybierzOsobeIWniosek(osoba.getId(), "FA/" + System.nanoTime());
        EmpatiaEpodatkiV8_Pesel_Action odrzucone = EpodatkiTest.wersja8();
        assertTrue(Akcje.bledy(odrzucone).contains("Przekroczono limit"), Akcje.bledy(odrzucone));
        // The refused action may carry no message id, in which case the last message id kept by
        // EmpatiaKontekstUtils is used.
        Long id = odrzucone.getIdWiadomosci() != null ? odrzucone.getIdWiadomosci()
                : CDI.current().select(pl.ixranix.alimenty.empatia.util.EmpatiaKontekstUtils.class).get().pobierzIdOstatniejWiadomosci();
        WiadomoscMapper wiadomosci = CDI.current().select(WiadomoscMapper.class).get();
        assertEquals(Typ.BLAD_PRZEKROCZONO_LIMIT, wiadomosci.znajdzPoId(id).getOdpowiedzBlad().getTyp());
        assertTrue(Program.utworz(EpodatkiDoPonowieniaController.class).getWiadomosci().stream().anyMatch(w -> w.getId().equals(id)));
        // ... and the program does not call it again itself while it waits to be repeated.
        assertTrue(Akcje.bledy(EpodatkiTest.wersja8()).contains("została już wywołana"));

        // Waits 2.1 s before the retry job runs. wczytaj is then called up to 20 times, stopping
        // once the stored message has an answer, so a job that needs several passes still
        // finishes.
        Thread.sleep(2100);
        PobranieWynikuEpodatki ponowienie = CDI.current().select(PobranieWynikuEpodatki.class).get();
        for (int i = 0; i < 20 && wiadomosci.znajdzPoId(id).getOdpowiedz() == null; i++) {
            ponowienie.wczytaj();
        }
        Wiadomosc ponowiona = wiadomosci.znajdzPoId(id);
        assertNotNull(ponowiona.getOdpowiedz());
        // The repeated call's answer holds the income the service returns for the retry.
        assertTrue(ponowiona.getOdpowiedz().getTresc().contains("41250.00"));
        // Once answered, the message is no longer listed for retry.
        assertTrue(Program.utworz(EpodatkiDoPonowieniaController.class).getWiadomosci().stream().noneMatch(w -> w.getId().equals(id)));
    }
}
