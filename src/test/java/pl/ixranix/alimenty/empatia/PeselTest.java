/*
 * Drives the PESEL register actions the way a form submit would, always with the person chosen
 * into the context through Akcje. The person can be shared by PESEL, by personal data or by
 * document, verified, or handled in bulk for all persons of a chosen application. For each submit,
 * the test checks the validation error keys the form produces and then the register's answer read
 * from the action. The first test also follows the stored call into the person's list of service
 * calls and opens it again by its message id.
 */
package pl.ixranix.alimenty.empatia;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import javax.enterprise.inject.spi.CDI;

import net.sourceforge.stripes.action.ForwardResolution;
import net.sourceforge.stripes.action.RedirectResolution;

import org.junit.jupiter.api.Test;

import pl.ixranix.alimenty.empatia.action.ListaUslugOsobyAction;
import pl.ixranix.alimenty.empatia.action.PokazWywolanieUslugiAction;
import pl.ixranix.alimenty.empatia.action.pesel.EmpatiaPesel_Udostepnienie_DaneOsoby_Action;
import pl.ixranix.alimenty.empatia.action.pesel.EmpatiaPesel_Udostepnienie_Dokument_Action;
import pl.ixranix.alimenty.empatia.action.pesel.EmpatiaPesel_Udostepnienie_Pesel_Action;
import pl.ixranix.alimenty.empatia.action.pesel.EmpatiaPesel_Udostepnienie_Zbiorcze_Action;
import pl.ixranix.alimenty.empatia.action.pesel.EmpatiaPesel_Weryfikacja_Dokument_Action;
import pl.ixranix.alimenty.empatia.action.pesel.EmpatiaPesel_Weryfikacja_Zbiorcza_Action;
import pl.ixranix.alimenty.empatia.action.pesel.EmpatiaPesel_Weryfikacja_Pesel_Action;
import pl.ixranix.alimenty.model.Osoba;

/** The PESEL register (share and verify a person), and the person's context and list of service calls. */
class PeselTest {

    @Test
    void udostepnienieDanychOsobyZKontekstuIListaWywolan() throws Exception {
        // Akcje.osoba creates the person and wybierzOsobe puts it into the context that
        // ustawDaneZWniosku reads from.
        Osoba osoba = Akcje.osoba("85061501237", "Jan", "Nowak");
        Akcje.wybierzOsobe(osoba.getId());

        EmpatiaPesel_Udostepnienie_Pesel_Action pesel = Akcje.akcja(EmpatiaPesel_Udostepnienie_Pesel_Action.class);
        // Fills the request criteria from the context person, so the PESEL in the request is the
        // one given to Akcje.osoba.
        pesel.ustawDaneZWniosku();
        assertEquals("85061501237", pesel.getZadanie().getKryteriaWymPesel().getPesel().getPesel());
        // The handler forwards back to the same form, so the answer is shown on the page the
        // request came from.
        assertEquals("/jsp/empatia/uslugi/pesel/udostepnienie/formularze/pesel.jsp", ((ForwardResolution) pesel.udostepnij()).getPath());
        assertTrue(pesel.getContext().getValidationErrors().isEmpty(), Akcje.bledy(pesel));
        assertEquals(1, pesel.getOdpowiedz().getOsoba().size());
        // The second name is not among the values given to Akcje.osoba, so it can only come from
        // the register's answer.
        assertEquals("PAWEŁ", pesel.getOdpowiedz().getOsoba().get(0).getImie2());
        // The stored call gets a message id, which the list and the show action below use to find
        // it again.
        assertNotNull(pesel.getIdWiadomosci());

        // The call is listed for the person and opens again in its own form.
        ListaUslugOsobyAction lista = Akcje.akcja(ListaUslugOsobyAction.class);
        lista.setIdOsoby(osoba.getId());
        // Exactly one call is expected for this person. The failure message prints the rows.
        List<Map<String, Object>> wywolania = lista.getListaWiadomosci();
        assertEquals(1, wywolania.size(), wywolania.toString());
        PokazWywolanieUslugiAction pokaz = Akcje.akcja(PokazWywolanieUslugiAction.class);
        pokaz.setIdWiadomosci(pesel.getIdWiadomosci());
        // The show action does not render the call itself. It redirects to the wyswietlWiadomosc
        // event of the service's own action.
        assertTrue(((RedirectResolution) pokaz.formularz()).getUrl(java.util.Locale.ROOT).contains("wyswietlWiadomosc"));
        EmpatiaPesel_Udostepnienie_Pesel_Action wiadomosc = Akcje.akcja(EmpatiaPesel_Udostepnienie_Pesel_Action.class);
        wiadomosc.setIdWiadomosci(pesel.getIdWiadomosci());
        // A fresh action loads the stored call by its id, and the answer read from it carries the
        // register's upper-case surname.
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

        // The same PESEL with a different surname gives a second person record, and this time the
        // register answers that the data do not match.
        osoba = Akcje.osoba("87032214560", "Anna", "Nowacka");
        Akcje.wybierzOsobe(osoba.getId());
        weryfikacja = Akcje.akcja(EmpatiaPesel_Weryfikacja_Pesel_Action.class);
        weryfikacja.ustawDaneZWniosku();
        weryfikacja.weryfikuj();
        assertFalse(weryfikacja.getOdpowiedz().getCzyZgodne());
    }

    @Test
    void udostepnienieWgDanychOsobowychZFormularza() throws Exception {
        Akcje.wybierzOsobe(Akcje.osoba("87032214560", "Anna", "Kowalska").getId());
        // Prefix of the bound field names. The validation error keys carry the same prefix.
        String k = "zadanie.kryteriaWymDaneOsoby.";
        // Required are the form's own fields and, of an optional group that is filled in, the group's
        // required ones: a PESEL needs its search range; the groups left empty ask for nothing.
        EmpatiaPesel_Udostepnienie_DaneOsoby_Action niepelne = Akcje.akcja(EmpatiaPesel_Udostepnienie_DaneOsoby_Action.class);
        // The empty town leaves the address group empty, so that group adds no required fields.
        // The filled PESEL pulls in its range.
        Akcje.wyslij(niepelne, "udostepnij", k + "imie1", "Anna", k + "nazwisko1.nazwisko", "Kowalska",
                k + "nazwisko1.zakresWyszukiwania", "Z_HISTORIA", k + "pesel.pesel", "87032214560", k + "daneAdresowe.miejscowosc", "");
        // Two keys are expected: the date of birth, which the form always requires, and the
        // PESEL's search range, which is required because the PESEL was filled in.
        assertEquals(Set.of(k + "dataUrodzenia", k + "pesel.zakresWyszukiwania"), niepelne.getContext().getValidationErrors().keySet());

        EmpatiaPesel_Udostepnienie_DaneOsoby_Action wgDanych = Akcje.akcja(EmpatiaPesel_Udostepnienie_DaneOsoby_Action.class);
        // The test expects Akcje.wyslij to return an empty string for a submit that passes
        // validation.
        assertEquals("", Akcje.wyslij(wgDanych, "udostepnij", k + "imie1", "Anna", k + "nazwisko1.nazwisko", "Kowalska",
                k + "nazwisko1.zakresWyszukiwania", "Z_HISTORIA", k + "dataUrodzenia", "1987-03-22"));
        // The handler is called on the bound action itself, and the assertions read the answer
        // from that action.
        wgDanych.udostepnij();
        // With a name, surname and date of birth, exactly one PESEL is expected. Akcje.bledy
        // supplies the failure message.
        assertEquals(List.of("87032214560"), pesele(wgDanych.getOdpowiedz().getOsoba()), Akcje.bledy(wgDanych));
    }

    @Test
    void udostepnienieWgDokumentuZFormularza() throws Exception {
        Akcje.wybierzOsobe(Akcje.osoba("87032214560", "Anna", "Kowalska").getId());
        EmpatiaPesel_Udostepnienie_Dokument_Action wgDokumentu = Akcje.akcja(EmpatiaPesel_Udostepnienie_Dokument_Action.class);
        // A document's series and number is enough for this form to pass validation.
        assertEquals("", Akcje.wyslij(wgDokumentu, "udostepnij", "zadanie.kryteriaWymDokument.seriaNrDokumentu", "ABD654321"));
        wgDokumentu.udostepnij();
        assertEquals(List.of("87032214560"), pesele(wgDokumentu.getOdpowiedz().getOsoba()), Akcje.bledy(wgDokumentu));
        assertEquals("KOWALSKA", wgDokumentu.getOdpowiedz().getOsoba().get(0).getNazwisko());
    }

    @Test
    void weryfikacjaWgDokumentuZPorownaniemNazwiska() throws Exception {
        Akcje.wybierzOsobe(Akcje.osoba("87032214560", "Anna", "Kowalska").getId());
        String k = "zadanie.kryteriaWeryfikacjaOsobyWPesel.kryteriaWymDokumentZPorow.";
        // A surname to compare needs its operation and range too.
        EmpatiaPesel_Weryfikacja_Dokument_Action niepelna = Akcje.akcja(EmpatiaPesel_Weryfikacja_Dokument_Action.class);
        // The surname is given without its operation and search range, and exactly those two keys
        // are expected as errors.
        Akcje.wyslij(niepelna, "weryfikuj", k + "seriaNrDokumentu", "ABD654321", k + "nazwisko1.nazwisko", "Kowalska");
        assertEquals(Set.of(k + "nazwisko1.operacja", k + "nazwisko1.zakresWyszukiwania"), niepelna.getContext().getValidationErrors().keySet());

        // Each surname gets a fresh action. Only the one stored for the person, Kowalska, should
        // match.
        for (String nazwisko : new String[] {"Kowalska", "Nowacka"}) {
            EmpatiaPesel_Weryfikacja_Dokument_Action weryfikacja = Akcje.akcja(EmpatiaPesel_Weryfikacja_Dokument_Action.class);
            assertEquals("", Akcje.wyslij(weryfikacja, "weryfikuj", k + "seriaNrDokumentu", "ABD654321", k + "nazwisko1.nazwisko", nazwisko,
                    k + "nazwisko1.operacja", "POROWNYWANIE", k + "nazwisko1.zakresWyszukiwania", "Z_HISTORIA"));
            weryfikacja.weryfikuj();
            // The expected match is derived from the surname: Kowalska gives true, Nowacka gives
            // false.
            assertEquals(nazwisko.equals("Kowalska"), weryfikacja.getOdpowiedz().getCzyZgodne(), nazwisko + Akcje.bledy(weryfikacja));
        }
    }

    @Test
    void udostepnienieIWeryfikacjaZbiorczaOsobWniosku() throws Exception {
        Osoba ojciec = Akcje.osoba("85061501237", "Jan", "Nowak");
        Osoba syn = Akcje.osoba("02231505675", "Piotr", "Nowak");
        // A person without an application in the context: the collective forms ask for one.
        Akcje.wybierzOsobe(ojciec.getId());
        // The person has no application in the context yet. Both collective forms answer with text
        // that starts with "Wybierz wniosek", and the verification does so even with its fields
        // filled in.
        assertTrue(Akcje.wyslij(Akcje.akcja(EmpatiaPesel_Udostepnienie_Zbiorcze_Action.class), "formularz").startsWith("Wybierz wniosek"));
        assertTrue(Akcje.wyslij(Akcje.akcja(EmpatiaPesel_Weryfikacja_Zbiorcza_Action.class), "weryfikuj",
                "zakresWyszukiwania", "Z_HISTORIA", "rodzajOperacji", "POROWNYWANIE").startsWith("Wybierz wniosek"));
        // The nanoTime suffix makes the application number differ from run to run.
        Integer idWniosku = Akcje.wybierzOsobeIWniosek(ojciec.getId(), "PESEL/" + System.nanoTime());
        for (Osoba osoba : List.of(ojciec, syn)) {
            // Both persons are put on the application, and the collective request below is built
            // from them.
            Akcje.naWniosku(idWniosku, osoba.getId());
        }

        // The search range is the form's one required field.
        EmpatiaPesel_Udostepnienie_Zbiorcze_Action zbiorcze = Akcje.akcja(EmpatiaPesel_Udostepnienie_Zbiorcze_Action.class);
        // An empty submit yields exactly one error key, the search range.
        assertEquals(Set.of("zakresWyszukiwania"), bledne(zbiorcze, "udostepnij"));
        // A new action instance is used for the valid submit, so the earlier errors are not
        // carried over.
        zbiorcze = Akcje.akcja(EmpatiaPesel_Udostepnienie_Zbiorcze_Action.class);
        assertEquals("", Akcje.wyslij(zbiorcze, "udostepnij", "zakresWyszukiwania", "Z_HISTORIA"));
        // After binding, the request already lists both persons of the application.
        assertEquals(2, zbiorcze.getZadanie().getKryteriaWymListaPesel().getOsoba().size());
        zbiorcze.udostepnij();
        // The PESELs are expected in the same order as the persons in the loop above.
        assertEquals(List.of("85061501237", "02231505675"), pesele(zbiorcze.getOdpowiedz().getOsoba()), Akcje.bledy(zbiorcze));

        EmpatiaPesel_Weryfikacja_Zbiorcza_Action weryfikacja = Akcje.akcja(EmpatiaPesel_Weryfikacja_Zbiorcza_Action.class);
        assertEquals("", Akcje.wyslij(weryfikacja, "weryfikuj", "zakresWyszukiwania", "Z_HISTORIA", "rodzajOperacji", "POROWNYWANIE"));
        weryfikacja.weryfikuj();
        // The collective verification matches, and its answer covers both persons.
        assertTrue(weryfikacja.getOdpowiedz().getCzyZgodne(), Akcje.bledy(weryfikacja));
        assertEquals(2, weryfikacja.getOdpowiedz().getOsoba().size());
    }

    /**
     * Submits the event with no fields and returns the keys of the resulting validation errors.
     */
    private static Set<String> bledne(net.sourceforge.stripes.action.ActionBean akcja, String zdarzenie) throws Exception {
        Akcje.wyslij(akcja, zdarzenie);
        return akcja.getContext().getValidationErrors().keySet();
    }

    /**
     * Maps the answer's persons to their PESEL strings, keeping their order. An empty answer gives
     * an empty list.
     */
    private static List<String> pesele(List<pl.gov.mpips.xsd.csizs.pi.pesel.v2.DaneOsobyPeselTyp> osoby) {
        return osoby.stream().map(pl.gov.mpips.xsd.csizs.pi.pesel.v2.DaneOsobyPeselTyp::getPesel).collect(Collectors.toList());
    }
}
