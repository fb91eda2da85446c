/*
 * Covers a general letter to another unit, first through the Stripes action and then through the
 * JSF compose screen. The recipient is found by area and town, and the letter is saved with a copy
 * whose text contains a signature and the attachment's reference. The first test then sends the
 * saved letter and checks its status. Both tests need a registered system, which
 * Akcje.systemZarejestrowany sets up. The first test also imports the areas' dictionary before any
 * lookup by area.
 */
package pl.ixranix.alimenty.empatia;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Locale;
import java.util.stream.Collectors;
import java.util.stream.StreamSupport;

import javax.enterprise.inject.spi.CDI;

import net.sourceforge.stripes.action.FileBean;
import net.sourceforge.stripes.action.RedirectResolution;
import net.sourceforge.stripes.validation.ValidationErrors;

import org.junit.jupiter.api.Test;

import pl.ixranix.alimenty.StronaJsf;
import pl.ixranix.alimenty.empatia.action.PocztaPismoOgolneAction;
import pl.ixranix.alimenty.empatia.mapper.EmpatiaPocztaMapper;
import pl.ixranix.alimenty.empatia.model.EmpatiaPoczta;
import pl.ixranix.alimenty.empatia.model.enums.PocztaStatus;
import pl.ixranix.alimenty.empatia.poczta.PocztaPismoOgolneController;
import pl.ixranix.alimenty.Program;
import pl.ixranix.alimenty.model.Osoba;

/** A letter to another unit is saved with its signed copy, then sent through the Empatia mailbox. */
class PismoOgolneTest {

    @Test
    void zapisPodpisIWyslanie() throws Exception {
        Akcje.systemZarejestrowany();
        Osoba osoba = Akcje.osoba("85061501237", "Jan", "Nowak");
        // The attachment is a temporary file with a short text body. The FileBean below gives it
        // the name "notatka 1.txt", which contains a space.
        File plik = File.createTempFile("zalacznik", ".txt");
        Files.write(plik.toPath(), "notatka".getBytes(StandardCharsets.UTF_8));

        // Another unit is found by its area: the areas' dictionary (Empatia id 5), imported through the dictionaries page.
        try (StronaJsf strona = new StronaJsf()) {
            pl.ixranix.alimenty.empatia.action.EmpatiaListaSlownikowController slowniki = Program.utworz(pl.ixranix.alimenty.empatia.action.EmpatiaListaSlownikowController.class);
            // Only the dictionary with id 5 is selected for import.
            slowniki.setWybraneSlowniki(slowniki.getSlowniki().stream().filter(d -> d.getId() == 5L).collect(Collectors.toList()));
            // A successful import returns the redirect to the dictionaries list. On failure, the
            // page texts become the failure message.
            assertEquals("/jsf/empatia/slowniki/listaSlownikow.xhtml?faces-redirect=true", slowniki.zaimportujSlowniki(), strona.teksty());
        }
        PocztaPismoOgolneAction odbiorca = Akcje.akcja(PocztaPismoOgolneAction.class);
        // Area 3 must be present in the imported areas before it can be chosen.
        assertTrue(odbiorca.getObszary().stream().anyMatch(o -> Long.valueOf(3L).equals(o.getKodEmpatia())));
        odbiorca.setObszar(3L);
        odbiorca.setWyszukiwanieMiejscowosc("Sąsiednie");
        odbiorca.wyznaczOdbiorce();
        // Exactly one unit is expected for the area and town. The action stores the units in the
        // session under "listaJO" instead of returning them.
        assertEquals(1, ((java.util.List<?>) odbiorca.getContext().getRequest().getSession().getAttribute("listaJO")).size());

        PocztaPismoOgolneAction pismo = Akcje.akcja(PocztaPismoOgolneAction.class);
        pismo.setTypOdbiorcy(1);
        // The recipient is put straight into the map of units, keyed by the unit's code with its
        // name as the value.
        pismo.getJo().put("SD-SASIAD", "Ośrodek Pomocy Społecznej w Sąsiednim");
        pismo.setIdOsoby(osoba.getId());
        pismo.setTrescWiadomosci("Przekazujemy informację o dłużniku.");
        pismo.setZalacznik(new FileBean(plik, "text/plain", "notatka 1.txt"));
        ValidationErrors bledy = new ValidationErrors();
        // Checks the letter before saving and expects no validation errors.
        pismo.sprawdzPrzedZapisem(bledy);
        assertTrue(bledy.isEmpty(), bledy.toString());
        RedirectResolution edycja = (RedirectResolution) pismo.zapisz();
        // Redirect parameters hold arrays of values, so the saved id is the first element of the
        // "pocztaId" array.
        Long id = (Long) ((Object[]) edycja.getParameters().get("pocztaId"))[0];

        EmpatiaPocztaMapper poczta = CDI.current().select(EmpatiaPocztaMapper.class).get();
        EmpatiaPoczta zapisana = poczta.znajdzPoId(id);
        assertNotNull(zapisana.getWiadomoscPodpisana());
        String podpisana = new String(zapisana.getWiadomoscPodpisana(), StandardCharsets.UTF_8);
        // The signed copy holds the letter's text and a signature value. In the reference to the
        // attachment, the name's space appears as %20.
        assertTrue(podpisana.contains("Przekazujemy informację o dłużniku.") && podpisana.contains("SignatureValue")
                && podpisana.contains("URI=\"file:notatka%201.txt\""), podpisana);

        PocztaPismoOgolneAction wysylka = Akcje.akcja(PocztaPismoOgolneAction.class);
        wysylka.setPocztaId(id);
        wysylka.wyslij();
        // All messages are joined with " | ", so an extra message makes the equality fail.
        assertEquals("Wiadomość została pomyślnie wysłana", StreamSupport.stream(wysylka.getContext().getMessages().spliterator(), false)
                .map(m -> m.getMessage(Locale.forLanguageTag("pl"))).collect(Collectors.joining(" | ")));
        EmpatiaPoczta wyslana = poczta.znajdzPoId(id);
        assertEquals(PocztaStatus.WYSLANA, wyslana.getStatus());
        // Sending sets the status and stores the message id Empatia returned.
        assertNotNull(wyslana.getIdWiadomosciEmpatia());
    }

    /**
     * The JSF compose screen: "Szukaj osób" lists the debtors whose "surname name" begins with the typed text; without
     * a recipient the code's message; with the neighbour's unit the letter is stored signed.
     */
    @Test
    void utworzenieWJsf() throws Exception {
        Akcje.systemZarejestrowany();
        // The nanoTime suffix makes the surname unique to this run, so the search finds only the
        // two debtors added here.
        String nazwisko = "Szukany" + System.nanoTime();
        // A new family row, whose id links the two debtors below.
        int rodzina = Program.wstaw("INSERT INTO RODZINA (CBB_STAN) VALUES (NULL)");
        for (String imie : new String[] {"Jan", "Ewa"}) {
            // Each debtor row returned by Dane.dluznik is linked to the family as active and
            // default.
            Program.wartosc("INSERT INTO OSOBA_RODZINA (ID_OSOBY, ID_RODZINY, TYP_OSOBY, CZY_AKTYWNA, CZY_DOMYSLNA) VALUES (?, ?, 2, 1, 1)",
                    pl.ixranix.alimenty.big.Dane.dluznik(nazwisko, imie, null), rodzina);
        }
        try (StronaJsf strona = new StronaJsf()) {
            PocztaPismoOgolneController pismo = Program.utworz(PocztaPismoOgolneController.class);
            // The lower-cased surname plus " e" matches the debtor named Ewa and not the one named
            // Jan, so the search ignores case.
            pismo.setNazwiskoImie(nazwisko.toLowerCase() + " e");
            pismo.wyszukajOsoby();
            assertEquals("Ewa", pismo.getDluznicy().stream().map(Osoba::getImie).collect(Collectors.joining(",")));
        }
        try (StronaJsf strona = new StronaJsf()) {
            PocztaPismoOgolneController pismo = Program.utworz(PocztaPismoOgolneController.class);
            // Each compose round generates a document number before the letter is created.
            pismo.wygenerujNumerDokumentu();
            pismo.setTrescWiadomosci("Prosimy o informację.");
            // Without a recipient, utworzWiadomosc returns null, the page stays open, and only the
            // recipient message is shown.
            assertEquals(null, pismo.utworzWiadomosc());
            assertEquals("Proszę wybrać odbiorcę wiadomości", strona.teksty());
        }
        try (StronaJsf strona = new StronaJsf()) {
            PocztaPismoOgolneController pismo = Program.utworz(PocztaPismoOgolneController.class);
            pismo.wygenerujNumerDokumentu();
            pismo.setTrescWiadomosci("Prosimy o informację.");
            pismo.setMiejscowosc("Sąsiednie");
            pismo.setObszar(3L);
            pismo.szukajAdresatow();
            // Takes the first recipient found for area 3 and the town. The list must not be empty,
            // or get(0) fails.
            pismo.setAdresat(pismo.getAdresaci().get(0));
            String wynik = pismo.utworzWiadomosc();
            assertTrue(wynik != null && wynik.startsWith("/jsf/empatia/poczta/edycjaWiadomosci.xhtml?wiadomosc="), wynik + strona.teksty());
            // The message id is taken from the digits of the "wiadomosc=" parameter in the
            // returned address.
            Long id = Long.valueOf(wynik.replaceAll(".*wiadomosc=(\\d+).*", "$1"));
            String podpisana = new String(CDI.current().select(EmpatiaPocztaMapper.class).get().znajdzPoId(id).getWiadomoscPodpisana(), StandardCharsets.UTF_8);
            assertTrue(podpisana.contains("Prosimy o informację.") && podpisana.contains("SignatureValue"), podpisana);
        }
    }
}
