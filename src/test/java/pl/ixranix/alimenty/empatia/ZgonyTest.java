/*
 * Checks the death verification by PESEL and the person autocomplete of its query page. The first
 * test marks the system as registered and moves the stored certificate expiry a day ahead. It then
 * prepares a query for two people, lets the job read the answers, and checks each item's status
 * and death date, restoring the old expiry in finally. The second test finds the autocomplete's
 * converter in the page source and passes its result to the controller's selection listener.
 */
package pl.ixranix.alimenty.empatia;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.Date;
import java.util.List;

import javax.enterprise.inject.spi.CDI;
import javax.faces.convert.Converter;

import org.junit.jupiter.api.Test;
import org.primefaces.behavior.ajax.AjaxBehavior;
import org.primefaces.component.autocomplete.AutoComplete;
import org.primefaces.event.SelectEvent;
import org.w3c.dom.Element;

import pl.ixranix.alimenty.Program;
import pl.ixranix.alimenty.StronaJsf;
import pl.ixranix.alimenty.StronaXhtml;

import pl.ixranix.alimenty.empatia.mapper.EmpatiaMapper;
import pl.ixranix.alimenty.empatia.model.Empatia;
import pl.ixranix.alimenty.empatia.uslugigrupowe.zgon.Pozycja;
import pl.ixranix.alimenty.empatia.uslugigrupowe.zgon.PrzygotowanieZapytaniaZgonController;
import pl.ixranix.alimenty.empatia.uslugigrupowe.zgon.WeryfikacjaZgonowNaPodstawiePESEL;
import pl.ixranix.alimenty.empatia.uslugigrupowe.zgon.Zapytanie;
import pl.ixranix.alimenty.empatia.uslugigrupowe.zgon.ZgonyMapper;
import pl.ixranix.alimenty.mapper.PracownikMapper;
import pl.ixranix.alimenty.model.Osoba;

/** A death query by PESEL is prepared and answered by the PESEL-deaths job (with a valid certificate). */
class ZgonyTest {

    @Test
    void zapytanieOZgonyIOdpowiedz() throws Exception {
        Akcje.systemZarejestrowany();
        EmpatiaMapper empatiaMapper = CDI.current().select(EmpatiaMapper.class).get();
        Empatia empatia = empatiaMapper.pobierz();
        // The current expiry is kept so that finally can put it back.
        Date wygasa = empatia.getCertyfikatWygasa();
        // 86,400,000 ms is one day, so the certificate counts as valid while the test runs.
        empatia.setCertyfikatWygasa(new Date(System.currentTimeMillis() + 86_400_000L));
        empatiaMapper.aktualizuj(empatia);
        try {
            Osoba zmarly = Akcje.osoba("79010103458", "Tadeusz", "Wiśniewski");
            Osoba zyjacy = Akcje.osoba("02231505675", "Piotr", "Nowak");
            Zapytanie zapytanie = new Zapytanie();
            zapytanie.setPracownik(CDI.current().select(PracownikMapper.class).get().znajdzPoLoginie("admin"));
            zapytanie.setDataCzas(LocalDateTime.now());
            WeryfikacjaZgonowNaPodstawiePESEL weryfikacja = CDI.current().select(WeryfikacjaZgonowNaPodstawiePESEL.class).get();
            // przygotuj is called before wczytaj, which fills in the answers that znajdzPozycje
            // reads below.
            weryfikacja.przygotuj(zapytanie, List.of(zmarly, zyjacy));
            weryfikacja.wczytaj();

            List<Pozycja> pozycje = CDI.current().select(ZgonyMapper.class).get().znajdzPozycje(zapytanie, false);
            assertEquals(2, pozycje.size());
            for (Pozycja pozycja : pozycje) {
                assertEquals(Pozycja.Status.ODPOWIEDZ, pozycja.getStatus());
                // Only the first person gets a death date, while the other item is answered
                // without one.
                if (pozycja.getOsoba().getId().equals(zmarly.getId())) {
                    assertEquals(LocalDate.of(2025, 11, 2), pozycja.getUzyskanaDataZgonu());
                } else {
                    assertNull(pozycja.getUzyskanaDataZgonu());
                }
            }
        } finally {
            empatia.setCertyfikatWygasa(wygasa);
            empatiaMapper.aktualizuj(empatia);
        }
    }

    /**
     * The person autocomplete of the query page: the chosen suggestion comes back as the id the
     * page's converter turns into the person, which the itemSelect listener adds to the list.
     */
    @Test
    @SuppressWarnings({"unchecked", "rawtypes"})
    void podpowiedzDodajeWybranaOsobe() throws Exception {
        Program.zaloguj("admin", "admin123");
        Osoba osoba = Akcje.osoba("85061501237", "Jan", "Podpowiadany");
        Element pole = new StronaXhtml("jsf/empatia/uslugigrupowe/zapytaniaZgon.xhtml").elementy("autoComplete").get(0);
        try (StronaJsf strona = new StronaJsf()) {
            Converter<?> konwerter = strona.faces.getApplication().createConverter(pole.getAttribute("converter"));
            // If no converter can be created, the id string itself is used as the selected value;
            // otherwise the converter turns the id into the object.
            Object wybrana = konwerter == null ? osoba.getId().toString() : konwerter.getAsObject(strona.faces, null, osoba.getId().toString());
            // The controller is obtained through StronaJsf.bean with an initialiser that does
            // nothing.
            PrzygotowanieZapytaniaZgonController kontroler = StronaJsf.bean(PrzygotowanieZapytaniaZgonController.class, k -> { });
            // The SelectEvent carries the converted value in the form the itemSelect listener
            // receives it; the component and behaviour are bare instances.
            kontroler.wybierzOsobe(new SelectEvent(new AutoComplete(), new AjaxBehavior(), wybrana));
            // The chosen person is appended at the end of the list.
            assertEquals("Podpowiadany", kontroler.getOsoby().get(kontroler.getOsoby().size() - 1).getNazwisko());
        }
    }
}
