/*
 * Runs the e-Podatki version 9 flow through the CDI container. It registers the system, picks a
 * person in context, stores an application with income year 2024 and links the person to it. It
 * then places the orders for the application, runs wczytaj to load their answers, and shows two of
 * them in their criteria forms. The helper wiadomosc turns a person, an application and a service
 * into the id of the message that service recorded, so it is called only after the orders exist.
 */
package pl.ixranix.alimenty.empatia;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.math.BigDecimal;
import java.time.LocalDate;

import javax.enterprise.inject.spi.CDI;

import org.junit.jupiter.api.Test;

import pl.ixranix.alimenty.dao.WniosekDAO;
import pl.ixranix.alimenty.empatia.action.epodatki.v9.EmpatiaEpodatki_KryteriaWyszukaniaDodatkoweTyp_Action;
import pl.ixranix.alimenty.empatia.action.epodatki.v9.EmpatiaEpodatki_KryteriaWyszukaniaTyp_Action;
import pl.ixranix.alimenty.empatia.mapper.WiadomoscMapper;
import pl.ixranix.alimenty.empatia.model.enums.Usluga;
import pl.ixranix.alimenty.empatia.service.WczytanieOdpowiedziEpodatki;
import pl.ixranix.alimenty.empatia.service.WywolanieUdostepnieniaMFDlaWniosku;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.Wniosek;

/** e-Podatki v9: the orders placed for an application's persons, their results fetched by the job and shown in the forms of their criteria. */
class EpodatkiZleceniaWnioskuTest {

    @Test
    void zleceniaDlaWnioskuWFormularzachKryteriow() throws Exception {
        Akcje.systemZarejestrowany();
        Osoba osoba = Akcje.osoba("87032214560", "Anna", "Kowalska");
        Akcje.wybierzOsobe(osoba.getId());
        Wniosek wniosek = new Wniosek();
        // The nanoTime suffix makes each run's application number differ from those of earlier
        // runs against the same database.
        wniosek.setNr("FA/" + System.nanoTime());
        wniosek.setDochodRokZaswiadczenia("2024");
        CDI.current().select(WniosekDAO.class).get().wstaw(wniosek);
        Akcje.naWniosku(wniosek.getId(), osoba.getId());

        // Six is checked against the size of the list wywolajDlaWszystkich returns for this
        // application and its one person.
        assertEquals(6, CDI.current().select(WywolanieUdostepnieniaMFDlaWniosku.class).get().wywolajDlaWszystkich(wniosek).size());
        CDI.current().select(WczytanieOdpowiedziEpodatki.class).get().wczytaj();

        EmpatiaEpodatki_KryteriaWyszukaniaDodatkoweTyp_Action ryczalt = Akcje.akcja(EmpatiaEpodatki_KryteriaWyszukaniaDodatkoweTyp_Action.class);
        ryczalt.setIdWiadomosci(wiadomosc(osoba, wniosek, Usluga.EPODATKI_PRZYGOTUJ_WYSOKOSC_PRZYCHODU_RE));
        ryczalt.wyswietlWiadomosc();
        // The tax year in the criteria is the application's DochodRokZaswiadczenia set above,
        // 2024.
        assertEquals("2024", ryczalt.getKryterium().getRokPodatkowy());
        assertEquals(new BigDecimal("24000.00"), ryczalt.getOdpowiedzPobierzWysokoscPrzychoduRE().getWysokoscPrzychoduRE()
                .getListaPrzychodow().getPrzychod().get(0).getWysokoscWykazana());

        EmpatiaEpodatki_KryteriaWyszukaniaTyp_Action zwrot = Akcje.akcja(EmpatiaEpodatki_KryteriaWyszukaniaTyp_Action.class);
        zwrot.setIdWiadomosci(wiadomosc(osoba, wniosek, Usluga.EPODATKI_PRZYGOTUJ_KWOTE_ZWROTU));
        zwrot.wyswietlWiadomosc();
        assertEquals(new BigDecimal("1112.04"), zwrot.getOdpowiedzPobierzKwoteZwrotu().getKwotaZwrotu().getDaneOUldze().getKwotaZwrotu());
    }

    /**
     * Searches for this person, application and service from yesterday onward, so a message sent
     * just before midnight still counts, and returns the first match's id. If the search finds
     * nothing, get(0) throws.
     */
    private static Long wiadomosc(Osoba osoba, Wniosek wniosek, Usluga usluga) {
        return CDI.current().select(WiadomoscMapper.class).get().znajdz(WiadomoscMapper.ParametryZapytania.builder()
                .osoba(osoba).wniosek(wniosek).usluga(usluga).dataOd(LocalDate.now().minusDays(1)).build()).get(0).getId();
    }
}
