/*
 * Builds a ZUS report with one position and creates a worker whose group holds the two
 * group-service roles. It then drives RaportController on a JSF page. Assigning to a chosen worker
 * with nothing selected only adds a message, self-assignment sets the position's worker, and
 * cancelling clears it. After a second self-assignment, the administrator's cancel is refused.
 * Messages pile up in StronaJsf.teksty joined with " | ", so later assertions compare the whole
 * history. The helper utworz builds the controller through CDI's Unmanaged so that the report is
 * set before post-construct runs.
 */
package pl.ixranix.alimenty.empatia;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.time.LocalDate;
import java.util.List;

import javax.enterprise.inject.spi.CDI;
import javax.enterprise.inject.spi.Unmanaged;

import org.junit.jupiter.api.Test;

import pl.ixranix.alimenty.Program;
import pl.ixranix.alimenty.StronaJsf;
import pl.ixranix.alimenty.empatia.uslugigrupowe.Decyzja;
import pl.ixranix.alimenty.empatia.uslugigrupowe.DecyzjaMapper;
import pl.ixranix.alimenty.empatia.uslugigrupowe.OsobaMapper;
import pl.ixranix.alimenty.empatia.uslugigrupowe.Raport;
import pl.ixranix.alimenty.empatia.uslugigrupowe.RaportController;
import pl.ixranix.alimenty.empatia.uslugigrupowe.RaportMapper;
import pl.ixranix.alimenty.empatia.uslugigrupowe.zus.OsobaZUS;
import pl.ixranix.alimenty.empatia.uslugigrupowe.zus.RaportZUS;

/** Decree: the positions of a report are assigned to the logged-in worker and the assignment is cancelled. */
class DekretacjaRaportuTest {

    @Test
    void dekretacjaSamNaSiebieIAnulowanie() throws Exception {
        // The page builds: each of its ajax events is one its component fires (the details dialog's return is the link's).
        pl.ixranix.alimenty.Strony.sprawdzZdarzeniaAjax("jsf/empatia/uslugigrupowe/raportController.xhtml");
        // Called only for its side effects: it starts the service server, logs in and sets up the
        // program context and session before the mappers are used.
        Akcje.akcja(pl.ixranix.alimenty.empatia.action.EmpatiaKontekstWywolaniaUslugiAction.class);
        RaportZUS raport = new RaportZUS();
        // Varies the report number between runs, keeping it within 99 of 900.
        raport.setNumerRaportu(900 + (int) (System.nanoTime() % 99));
        raport.setDataUdostepnienia(LocalDate.now());
        raport.setDataOdbioru(LocalDate.now());
        raport.setStatus(Raport.StatusRaportu.POTWIERDZONY);
        raport.setMiesiacRaportu("2025-11");
        // Saved first, because the person and the position below both refer to the saved report.
        CDI.current().select(RaportMapper.class).get().zapisz(raport);
        OsobaZUS osoba = new OsobaZUS();
        osoba.setRaport(raport);
        osoba.setImie("Jan");
        osoba.setNazwisko("Nowak");
        osoba.setPesel("85061501237");
        CDI.current().select(OsobaMapper.class).get().zapisz(osoba);
        Decyzja pozycja = new Decyzja(osoba, "FA/1/" + raport.getNumerRaportu());
        CDI.current().select(DecyzjaMapper.class).get().zapisz(pozycja);

        // A worker who handles the CBB reports and may take an item, in a mode that lets them.
        Program.wartosc("update or insert into ug_dekretacja (rodzaj_uslugi, rodzaj_dekretacji, aktywna)"
                + " values ('Z1_CBB', 'PRZYDZIELANIE_INFORMACJI_Z_RAPORTU', 1) matching (rodzaj_uslugi, rodzaj_dekretacji)");
        // The statement above uses update or insert ... matching, so reruns keep one active
        // setting per service and assignment kind. The group and the worker, by contrast, are
        // inserted anew on every run, and wstaw returns the new group's key for the role rows.
        int idGrupy = Program.wstaw("insert into grupa (nazwa, wymuszanie_zmiany_hasla) values ('usługi grupowe', 0)");
        for (String rola : List.of("EMP_UG_O_CBB", "EMP_UG_DEK")) {
            Program.wartosc("insert into grupa_rola (id_grupy, rola) values (?, ?)", idGrupy, rola);
        }
        // nanoTime makes the login unique, since each run adds another worker.
        String login = "ug" + System.nanoTime();
        Program.wstaw("insert into pracownik (login, haslo, imie, nazwisko, czy_pracuje, id_grupy) values (?, 'tajne1', 'Ewa', 'Obsługa', 1, ?)",
                login, idGrupy);
        // This worker becomes the one that self-assignment records, and the one whose roles allow
        // cancelling.
        Program.zaloguj(login, "tajne1");

        try (StronaJsf strona = new StronaJsf()) {
            // utworz reloads the report by id, so the controller sees the position saved above.
            RaportController dekretacja = utworz(raport);
            List<Decyzja> decyzje = dekretacja.getDecyzje();
            assertEquals(1, decyzje.size());
            dekretacja.dekretujNaPracownika();
            // With no selection and no worker chosen, the bulk assignment changes nothing and only
            // adds the message.
            assertEquals("Proszę zaznaczyć decyzje oraz wybrać pracownika", strona.teksty());
            dekretacja.dekretujSamNaSiebie(decyzje.get(0));
            assertNotNull(dekretacja.getDecyzje().get(0).getPracownik());
            // Once the single position is taken, none remains unassigned.
            assertEquals(0L, dekretacja.getLiczbaNieZadekretowanych());

            // Cancelling acts on the selection, so the position is added to the selected list
            // first.
            dekretacja.getZaznaczoneDecyzje().add(dekretacja.getDecyzje().get(0));
            dekretacja.anulujDekretacje();
            assertNull(dekretacja.getDecyzje().get(0).getPracownik());
            // The messages accumulate, so this is the whole list so far, in order.
            assertEquals("Proszę zaznaczyć decyzje oraz wybrać pracownika | Decyzja została zadekretowana"
                    + " | Dekretacje dla wybranych pozycji zostały anulowane", strona.teksty());

            // A worker without the group services' rights (the administrator) cannot cancel an assignment.
            dekretacja.dekretujSamNaSiebie(dekretacja.getDecyzje().get(0));
            // The position was taken again just before this, so there is an assignment to cancel;
            // a new controller is then built under the administrator's login.
            Program.zaloguj("admin", "admin123");
            RaportController bezUprawnien = utworz(raport);
            bezUprawnien.getZaznaczoneDecyzje().add(bezUprawnien.getDecyzje().get(0));
            bezUprawnien.anulujDekretacje();
            // The refusal leaves the worker on the position; only the last message is compared.
            assertNotNull(bezUprawnien.getDecyzje().get(0).getPracownik());
            assertTrue(strona.teksty().endsWith("Brak uprawnień do anulowania dekretacji"), strona.teksty());
        }
    }

    /** The page bean with the report its page parameter names. */
    private static RaportController utworz(Raport raport) throws Exception {
        // The order matters: the container is prepared, Unmanaged produces and injects the bean
        // without post-construct, the report is set, and only then does postConstruct run, so it
        // already finds the report in place.
        Program.kontekst();
        Unmanaged.UnmanagedInstance<RaportController> instancja = new Unmanaged<>(RaportController.class).newInstance().produce().inject();
        instancja.get().setRaport(CDI.current().select(RaportMapper.class).get().znajdzPoId(raport.getId()));
        return instancja.postConstruct().get();
    }
}
