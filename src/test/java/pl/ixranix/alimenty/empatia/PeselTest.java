package pl.ixranix.alimenty.empatia;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;

import net.sourceforge.stripes.action.ForwardResolution;
import net.sourceforge.stripes.action.RedirectResolution;

import org.junit.jupiter.api.Test;

import pl.ixranix.alimenty.empatia.action.ListaUslugOsobyAction;
import pl.ixranix.alimenty.empatia.action.PokazWywolanieUslugiAction;
import pl.ixranix.alimenty.empatia.action.pesel.EmpatiaPesel_Udostepnienie_Pesel_Action;
import pl.ixranix.alimenty.empatia.action.pesel.EmpatiaPesel_Weryfikacja_Pesel_Action;
import pl.ixranix.alimenty.model.Osoba;

/** J170 (PESEL register: share and verify a person) and J160 (the person's context and list of service calls). */
class PeselTest {

    @Test
    void udostepnienieDanychOsobyZKontekstuIListaWywolan() throws Exception {
        Osoba osoba = Akcje.osoba("85061501237", "Jan", "Nowak");
        Akcje.wybierzOsobe(osoba.getId());

        EmpatiaPesel_Udostepnienie_Pesel_Action pesel = Akcje.akcja(EmpatiaPesel_Udostepnienie_Pesel_Action.class);
        pesel.ustawDaneZWniosku();
        assertEquals("85061501237", pesel.getZadanie().getKryteriaWymPesel().getPesel().getPesel());
        assertEquals("/jsp/empatia/uslugi/pesel/udostepnienie/formularze/pesel.jsp", ((ForwardResolution) pesel.udostepnij()).getPath());
        assertTrue(pesel.getContext().getValidationErrors().isEmpty(), Akcje.bledy(pesel));
        assertEquals(1, pesel.getOdpowiedz().getOsoba().size());
        assertEquals("PAWEŁ", pesel.getOdpowiedz().getOsoba().get(0).getImie2());
        assertNotNull(pesel.getIdWiadomosci());

        // J160: the call is listed for the person and opens again in its own form.
        ListaUslugOsobyAction lista = Akcje.akcja(ListaUslugOsobyAction.class);
        lista.setIdOsoby(osoba.getId());
        List<Map<String, Object>> wywolania = lista.getListaWiadomosci();
        assertEquals(1, wywolania.size(), wywolania.toString());
        PokazWywolanieUslugiAction pokaz = Akcje.akcja(PokazWywolanieUslugiAction.class);
        pokaz.setIdWiadomosci(pesel.getIdWiadomosci());
        assertTrue(((RedirectResolution) pokaz.formularz()).getUrl(java.util.Locale.ROOT).contains("wyswietlWiadomosc"));
        EmpatiaPesel_Udostepnienie_Pesel_Action wiadomosc = Akcje.akcja(EmpatiaPesel_Udostepnienie_Pesel_Action.class);
        wiadomosc.setIdWiadomosci(pesel.getIdWiadomosci());
        wiadomosc.wyswietlWiadomosc();
        assertEquals("NOWAK", wiadomosc.getOdpowiedz().getOsoba().get(0).getNazwisko());
    }

    @Test
    void weryfikacjaZgodnaINiezgodna() throws Exception {
        Osoba osoba = Akcje.osoba("87032214560", "Anna", "Kowalska");
        Akcje.wybierzOsobe(osoba.getId());
        EmpatiaPesel_Weryfikacja_Pesel_Action weryfikacja = Akcje.akcja(EmpatiaPesel_Weryfikacja_Pesel_Action.class);
        weryfikacja.ustawDaneZWniosku();
        weryfikacja.weryfikuj();
        assertTrue(weryfikacja.getOdpowiedz().getCzyZgodne(), Akcje.bledy(weryfikacja));

        osoba = Akcje.osoba("87032214560", "Anna", "Nowacka");
        Akcje.wybierzOsobe(osoba.getId());
        weryfikacja = Akcje.akcja(EmpatiaPesel_Weryfikacja_Pesel_Action.class);
        weryfikacja.ustawDaneZWniosku();
        weryfikacja.weryfikuj();
        assertFalse(weryfikacja.getOdpowiedz().getCzyZgodne());
    }
}
