package pl.ixranix.alimenty.empatia;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Optional;

import javax.enterprise.inject.spi.CDI;

import org.joda.time.LocalDate;
import org.junit.jupiter.api.Test;

import pl.gov.krus.iz.mrpips.obiekty.ZlecenieUdostepnieniaSkladekZdrowotnychIZ;
import pl.gov.mpips.wsdl.csizs.pi.krus.v1.ZapytKrusPort;
import pl.gov.mpips.xsd.csizs.pi.krus.v1.KzadPrzygotujSkladkiZdrowotneTyp;
import pl.ixranix.alimenty.empatia.action.krus.EmpatiaKrus_WczytanieOdpowiedzi_Action;
import pl.ixranix.alimenty.empatia.mapper.WiadomoscMapper;
import pl.ixranix.alimenty.empatia.model.Tresc;
import pl.ixranix.alimenty.empatia.model.Wiadomosc;
import pl.ixranix.alimenty.empatia.service.ListaKomunikatowKrus;
import pl.ixranix.alimenty.empatia.service.OdbiorcaOdpowiedziKrus;
import pl.ixranix.alimenty.empatia.util.EmpatiaKontekstUtils;
import pl.ixranix.alimenty.model.Osoba;

/** J176: a KRUS order waits on the list of messages until its answer is read in. */
class KrusTest {

    @Test
    void zlecenieNaLiscieIWczytanieOdpowiedzi() throws Exception {
        Akcje.systemZarejestrowany();
        Osoba osoba = Akcje.osoba("85061501237", "Jan", "Nowak");
        Akcje.wybierzOsobeIWniosek(osoba.getId(), "KRUS/" + System.nanoTime());
        Akcje.akcja(EmpatiaKrus_WczytanieOdpowiedzi_Action.class);
        ZapytKrusPort krus = CDI.current().select(ZapytKrusPort.class).get();
        EmpatiaKontekstUtils kontekst = CDI.current().select(EmpatiaKontekstUtils.class).get();
        kontekst.ustawKontekstWywolywaniaUslugi(krus, EmpatiaKrus_WczytanieOdpowiedzi_Action.class);
        KzadPrzygotujSkladkiZdrowotneTyp zadanie = new KzadPrzygotujSkladkiZdrowotneTyp();
        zadanie.setKryteria(new ZlecenieUdostepnieniaSkladekZdrowotnychIZ());
        zadanie.getKryteria().setOkresOd(new LocalDate(2024, 1, 1));
        zadanie.getKryteria().setOkresDo(new LocalDate(2024, 12, 31));
        krus.przygotujSkladkiZdrowotne(zadanie);
        Long idWiadomosci = kontekst.pobierzIdOstatniejWiadomosci();

        ListaKomunikatowKrus lista = CDI.current().select(ListaKomunikatowKrus.class).get();
        assertTrue(lista.znajdzWiadomosciKrusDoWczytaniaOdpowiedzi(new ListaKomunikatowKrus.ParametryWyszukiwaniaKomunikatowKrus())
                .stream().anyMatch(w -> w.getId().equals(idWiadomosci)));

        Wiadomosc wiadomosc = CDI.current().select(WiadomoscMapper.class).get().znajdzPoId(idWiadomosci);
        Optional<Tresc> odpowiedz = CDI.current().select(OdbiorcaOdpowiedziKrus.class).get().wczytajOdpowiedz(wiadomosc);
        assertTrue(odpowiedz.isPresent());
        assertTrue(odpowiedz.get().getTresc().contains("OSOBA_NIE_ZOSTALA_ZNALEZIONA"), odpowiedz.get().getTresc());
        assertEquals(false, lista.znajdzWiadomosciKrusDoWczytaniaOdpowiedzi(new ListaKomunikatowKrus.ParametryWyszukiwaniaKomunikatowKrus())
                .stream().anyMatch(w -> w.getId().equals(idWiadomosci)));
    }
}
