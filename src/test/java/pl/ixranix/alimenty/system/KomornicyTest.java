/*
 * The first test saves a court through the JSF controller, where switching the type clears the
 * first name and a missing voivodeship is refused, then finds the court on the list and deletes
 * it. It then checks the Stripes validation of a bailiff without a first name and of deleting a
 * bailiff named on a certificate. The second test makes the Stripes save hit a database refusal
 * and requires that failure to surface as an exception.
 */
package pl.ixranix.alimenty.system;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.enterprise.inject.spi.CDI;

import net.sourceforge.stripes.validation.ValidationErrors;

import org.junit.jupiter.api.Test;

import pl.ixranix.alimenty.Program;
import pl.ixranix.alimenty.StronaJsf;
import pl.ixranix.alimenty.action.system.KomornikAction;
import pl.ixranix.alimenty.dao.KomornikDAO;
import pl.ixranix.alimenty.mapper.ZaswiadczenieBezskutecznoscMapper;
import pl.ixranix.alimenty.model.Komornik;
import pl.ixranix.alimenty.model.Adres;
import pl.ixranix.alimenty.model.ZaswiadczenieBezskutecznosc;
import pl.ixranix.alimenty.model.enums.Wojewodztwo;

/** Bailiffs and courts with their address; a court keeps only its name; one on a certificate stays. */
class KomornicyTest {

    @Test
    void sadZapisanyZNazwaAKomornikBezNazwiskaOdrzucony() throws Exception {
        Program.zaloguj("admin", "admin123");
        String nazwa = "Sąd Rejonowy " + System.nanoTime();
        try (StronaJsf strona = new StronaJsf()) {
            KomornikController nowy = Program.utworz(KomornikController.class);
            nowy.getKomornik().setImie("Jan");
            nowy.getKomornik().setTyp((short) 2);
            // The listener reacts to typ 2, the court type here, by clearing the first name set
            // before.
            nowy.typInstytucjiListener();
            assertNull(nowy.getKomornik().getImie());
            nowy.getKomornik().setNazwa(nazwa);
            nowy.getKomornik().getAdres().setMiejscowosc("Warszawa");
            nowy.getKomornik().getAdres().setNrDomu("2");
            nowy.getKomornik().getAdres().setWojewodztwo(Wojewodztwo.BRAK_DANYCH);
            // BRAK_DANYCH counts as missing, so the save returns no outcome and leaves a message.
            assertNull(nowy.zapisz());
            assertEquals("Pole 'Województwo' jest wymagane", strona.komunikat());
            strona.wyczysc();
            nowy.getKomornik().getAdres().setWojewodztwo(Wojewodztwo.MAZOW);
            assertEquals("/jsf/system/komornicy/listaKomornikow.xhtml?faces-redirect=true", nowy.zapisz());

            ListaKomornikowController lista = Program.utworz(ListaKomornikowController.class);
            // The court is picked out by its unique name, and get throws if the save did not store
            // it.
            Komornik sad = lista.getKomornicy().stream().filter(k -> nazwa.equals(k.getNazwa())).findFirst().get();
            assertEquals("Warszawa", sad.getAdres().getMiejscowosc());
            lista.usun(sad);
            assertEquals("Instytucja prawna została usunięta", strona.komunikat());
            assertTrue(Program.utworz(ListaKomornikowController.class).getKomornicy().stream().noneMatch(k -> nazwa.equals(k.getNazwa())));
        }

        // The Stripes form: a bailiff needs a first and last name.
        KomornikAction akcja = Akcje.akcja(KomornikAction.class, "zapisz");
        Komornik komornik = new Komornik();
        komornik.setTyp((short) 1);
        komornik.setNazwisko("Kowalski");
        akcja.setKomornik(komornik);
        ValidationErrors bledy = new ValidationErrors();
        akcja.validujZapisz(bledy);
        // A bailiff of typ 1 with a surname but no first name yields exactly one global error.
        assertEquals(1, bledy.get(ValidationErrors.GLOBAL_ERROR).size());

        // Its delete is refused while a certificate names the bailiff.
        Komornik naZaswiadczeniu = new Komornik();
        naZaswiadczeniu.setTyp((short) 1);
        naZaswiadczeniu.setNazwisko("Zajęty" + System.nanoTime());
        naZaswiadczeniu.setImie("Jan");
        // The insert fills in the id that the certificate below points at.
        CDI.current().select(KomornikDAO.class).get().wstaw(naZaswiadczeniu);
        ZaswiadczenieBezskutecznosc zaswiadczenie = new ZaswiadczenieBezskutecznosc();
        zaswiadczenie.setIdKomornika(naZaswiadczeniu.getId());
        // The certificate carries only the bailiff's id, which ties the two together.
        CDI.current().select(ZaswiadczenieBezskutecznoscMapper.class).get().wstaw(zaswiadczenie);
        KomornikAction usuwanie = Akcje.akcja(KomornikAction.class, "usun");
        usuwanie.setKomornik(naZaswiadczeniu);
        bledy = new ValidationErrors();
        usuwanie.walidujUsuwanie(bledy);
        // Because a certificate refers to the bailiff, the delete check reports one global error.
        assertEquals(1, bledy.get(ValidationErrors.GLOBAL_ERROR).size());
    }

    @Test
    void nieudanyZapisFormularzaNieJestCichy() throws Exception {
        Program.zaloguj("admin", "admin123");
        // A court name longer than its column: the database refuses the row.
        KomornikAction akcja = Akcje.akcja(KomornikAction.class, "zapisz");
        Komornik sad = new Komornik();
        sad.setTyp((short) 2);
        // Fifty characters repeated six times give a 300-character name.
        sad.setNazwa("Sąd Rejonowy dla Warszawy-Śródmieścia w Warszawie ".repeat(6));
        akcja.setKomornik(sad);
        Adres adres = new Adres();
        adres.setMiejscowosc("Warszawa");
        adres.setNrDomu("2");
        adres.setWojewodztwo(Wojewodztwo.MAZOW);
        // The address fields are filled in as in the JSF test above, so the name is what differs.
        akcja.setAdres(adres);
        // Any exception passes; the test fails only if zapisz returns normally.
        assertThrows(Exception.class, akcja::zapisz);
    }
}
