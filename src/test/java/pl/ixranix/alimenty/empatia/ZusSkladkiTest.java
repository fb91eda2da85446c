/*
 * Drives the ZUS v5 contribution order end to end in the running container. One order is placed
 * through the person-data form, and another is placed for every person on a freshly inserted
 * application. The response-reading job then runs over both. Each order identifier links the order
 * to its stored message, because the message's extra attribute holds that identifier. Backdating
 * both messages' last-update time lets one job run read them, and the assertions then check the
 * stored response, who is notified and what the preview action decodes from the message.
 */
package pl.ixranix.alimenty.empatia;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigDecimal;
import java.time.LocalDateTime;
import java.time.Year;

import javax.enterprise.inject.spi.CDI;

import org.junit.jupiter.api.Test;

import pl.gov.mpips.xsd.csizs.pi.zus.v5.KryteriaDaneOsobyTyp;
import pl.gov.mpips.xsd.csizs.pi.zus.v5.KzadZlecenieUdostepnieniaSkladekTyp;
import pl.gov.mpips.xsd.csizs.pi.zus.v5.OkresOdDoTyp;
import pl.ixranix.alimenty.Program;
import pl.ixranix.alimenty.dao.WniosekDAO;
import pl.ixranix.alimenty.empatia.action.PokazWywolanieUslugiAction;
import pl.ixranix.alimenty.empatia.action.zus.EmpatiaZUSV5_DaneOsoby_Action;
import pl.ixranix.alimenty.empatia.mapper.WiadomoscMapper;
import pl.ixranix.alimenty.empatia.service.WczytanieOdpowiedziZUSService;
import pl.ixranix.alimenty.empatia.service.WywolanieUdostepnieniaZUSDlaWniosku;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.Wniosek;

/** ZUS v5: contributions ordered from the form and for an application's persons; the ZUS job reads the result, the form shows it. */
class ZusSkladkiTest {

    @Test
    void zlecenieSkladekIJegoWynikWFormularzu() throws Exception {
        // Registration and the person choice come before the form action is created, so whatever
        // the action reads from that state is in place before ustawKontekst and udostepnij run.
        Akcje.systemZarejestrowany();
        Osoba osoba = Akcje.osoba("85061501237", "Jan", "Nowak");
        Akcje.wybierzOsobe(osoba.getId());
        EmpatiaZUSV5_DaneOsoby_Action formularz = Akcje.akcja(EmpatiaZUSV5_DaneOsoby_Action.class);
        formularz.setZadanie(new KzadZlecenieUdostepnieniaSkladekTyp());
        formularz.getZadanie().setKryteriaDaneOsoby(new KryteriaDaneOsobyTyp());
        formularz.getZadanie().getKryteriaDaneOsoby().setPesel(osoba.getPesel());
        formularz.getZadanie().setOkresOdDo(new OkresOdDoTyp());
        // Only the end of the period is set, one month back from today; the start of the period is
        // left unset on the request.
        formularz.getZadanie().getOkresOdDo().setDataDo(org.joda.time.LocalDate.now().minusMonths(1));
        formularz.ustawKontekst();
        formularz.udostepnij();
        // The error list doubles as the assertion message, so a refused order reports why it was
        // refused.
        assertTrue(Akcje.bledy(formularz).isEmpty(), Akcje.bledy(formularz));
        assertNotNull(formularz.getOdpowiedz().getIdentyfikatorZlecenia());

        Wniosek wniosek = new Wniosek();
        // nanoTime keeps the application number distinct across runs against the same database.
        wniosek.setNr("FA/" + System.nanoTime());
        wniosek.setDochodRokZaswiadczenia(String.valueOf(Year.now().getValue() - 1));
        CDI.current().select(WniosekDAO.class).get().wstaw(wniosek);
        Akcje.naWniosku(wniosek.getId(), osoba.getId());
        // wywolajDlaWszystkich returns a map of results, and only one person was attached, so the
        // first value taken is that person's order.
        String zlecenie = CDI.current().select(WywolanieUdostepnieniaZUSDlaWniosku.class).get().wywolajDlaWszystkich(wniosek)
                .values().iterator().next().getIdentyfikatorZlecenia();

        // The job reads the result once the wait for current data has passed since the last check.
        WiadomoscMapper wiadomosci = CDI.current().select(WiadomoscMapper.class).get();
        // Both messages are found among those awaiting a response by matching the extra attribute
        // against each order's identifier; orElseThrow fails the test if an order left no such
        // message.
        Long id = wiadomosci.znajdzWiadomosciZUSDoWczytaniaOdpowiedzi().stream()
                .filter(w -> zlecenie.equals(w.getDodatkowyAtrybut())).findFirst().orElseThrow().getId();
        Long zFormularza = wiadomosci.znajdzWiadomosciZUSDoWczytaniaOdpowiedzi().stream()
                .filter(w -> formularz.getOdpowiedz().getIdentyfikatorZlecenia().equals(w.getDodatkowyAtrybut())).findFirst().orElseThrow().getId();
        // An hour back counts as past the wait since the last check, so the single
        // wczytajOdpowiedz run below reads both messages.
        wiadomosci.ustawDateOstatniejAktualizacji(id, LocalDateTime.now().minusHours(1));
        wiadomosci.ustawDateOstatniejAktualizacji(zFormularza, LocalDateTime.now().minusHours(1));
        CDI.current().select(WczytanieOdpowiedziZUSService.class).get().wczytajOdpowiedz();
        assertNotNull(wiadomosci.znajdzPoId(zFormularza).getOdpowiedzZDanymi());
        // The notification of the result is for the employee who ordered it.
        Object zlecajacy = Program.wartosc("select id_pracownika from wiadomosc where id = ?", zFormularza);
        // The employee id must be non-null, so the equality below cannot pass on two nulls.
        assertNotNull(zlecajacy);
        assertEquals(zlecajacy, Program.wartosc("select id_kogo_dotyczy from powiadomienie where id_wiadomosci = ?", zFormularza));

        PokazWywolanieUslugiAction pokaz = Akcje.akcja(PokazWywolanieUslugiAction.class);
        pokaz.setIdWiadomosci(id);
        // The show action picks the form from the message, and its printed resolution must name
        // the person-data form.
        assertTrue(pokaz.formularz().toString().contains("EmpatiaZUSV5_DaneOsoby_"));
        EmpatiaZUSV5_DaneOsoby_Action podglad = Akcje.akcja(EmpatiaZUSV5_DaneOsoby_Action.class);
        podglad.setWiadomosc(wiadomosci.znajdzPoId(id));
        podglad.wyswietlWiadomosc();
        // assertEquals on BigDecimal uses equals, which compares scale, so the first amount must
        // also carry exactly two decimal places.
        assertEquals(0, podglad.getOdpowiedzZDanymi().getStatusZlecenia());
        var skladki = podglad.getOdpowiedzZDanymi().getSkladkiUbezpZdrowotne().get(0).getListaKwotSkladek().getKwotaSkladki();
        assertEquals(12, skladki.size());
        assertEquals(new BigDecimal("381.78"), skladki.get(0).getKwota());
    }
}
