/*
 * Sets up a received ZUS group report with one person and two decisions. It then drives
 * GeneratorSprawozdaniaController twice on a page opened with the report's id. The first run has
 * the NTS code cleared and must fail with an error message and no file. The second run, with the
 * code set, must count the decisions by status and write one encrypted file. The user's location
 * and NTS codes are saved first and put back in finally, because the test changes shared user
 * data.
 */
package pl.ixranix.alimenty.empatia;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.time.LocalDate;

import javax.enterprise.inject.spi.CDI;

import org.junit.jupiter.api.Test;

import pl.ixranix.alimenty.Program;
import pl.ixranix.alimenty.StronaJsf;
import pl.ixranix.alimenty.empatia.uslugigrupowe.Decyzja;
import pl.ixranix.alimenty.empatia.uslugigrupowe.DecyzjaMapper;
import pl.ixranix.alimenty.empatia.uslugigrupowe.GeneratorSprawozdaniaController;
import pl.ixranix.alimenty.empatia.uslugigrupowe.OsobaMapper;
import pl.ixranix.alimenty.empatia.uslugigrupowe.PlikiSprawozdania;
import pl.ixranix.alimenty.empatia.uslugigrupowe.Raport;
import pl.ixranix.alimenty.empatia.uslugigrupowe.RaportMapper;
import pl.ixranix.alimenty.empatia.uslugigrupowe.zus.OsobaZUS;
import pl.ixranix.alimenty.empatia.uslugigrupowe.zus.RaportZUS;
import pl.ixranix.alimenty.mapper.DaneUzytkownikaMapper;
import pl.ixranix.alimenty.mapper.PracownikMapper;
import pl.ixranix.alimenty.model.DaneUzytkownika;

/** The statement of a group report (counts of its decisions by status) is generated, encrypted, into the report's folder. */
class SprawozdanieUslugGrupowychTest {

    @Test
    void generowanieSprawozdaniaZus() throws Exception {
        Program.zaloguj("admin", "admin123");
        DaneUzytkownikaMapper dane = CDI.current().select(DaneUzytkownikaMapper.class).get();
        // These are the original location and NTS codes, which the finally block restores whatever
        // the outcome.
        DaneUzytkownika przed = dane.pobierzDaneUzytkownika();
        RaportZUS raport = new RaportZUS();
        raport.setPracownik(CDI.current().select(PracownikMapper.class).get().znajdzPoId(1));
        raport.setDataUdostepnienia(LocalDate.of(2024, 2, 1));
        raport.setDataOdbioru(LocalDate.of(2024, 2, 2));
        raport.setNumerRaportu(77);
        raport.setLiczbaDecyzji(2);
        raport.setStatus(Raport.StatusRaportu.ODEBRANY);
        raport.setOkresOd(LocalDate.of(2024, 1, 1));
        raport.setOkresDo(LocalDate.of(2024, 1, 31));
        raport.setMiesiacRaportu("2024-01");
        raport.setTresc(new byte[0]);
        // The report is stored before the person that refers to it, and before its id is passed to
        // the page.
        CDI.current().select(RaportMapper.class).get().zapisz(raport);
        OsobaZUS osoba = new OsobaZUS();
        osoba.setRaport(raport);
        osoba.setImie("Jan");
        osoba.setNazwisko("Sprawozdawczy");
        osoba.setPesel("80010112345");
        CDI.current().select(OsobaMapper.class).get().zapisz(osoba);
        // a fresh database numbers its reports anew: files left in that report's folder by an earlier run go
        for (File stary : CDI.current().select(PlikiSprawozdania.class).get().pobierzSprawozdaniaDlaRaportu(raport)) {
            Files.delete(stary.toPath());
        }
        DecyzjaMapper decyzje = CDI.current().select(DecyzjaMapper.class).get();
        // The first decision keeps its default handling status and the second is set to
        // STATUS_701, which gives one decision under each status counted below.
        decyzje.zapisz(new Decyzja(osoba, "D/1"));
        Decyzja wplyw = new Decyzja(osoba, "D/2");
        wplyw.setStatusObslugi(Decyzja.StatusObslugi.STATUS_701);
        decyzje.zapisz(wplyw);
        try {
            // without the office's NTS code the statement cannot be built: the error is shown and no file is left
            dane.aktualizujKodLokalizacjiNTS("1146565011FA", null);
            try (StronaJsf strona = new StronaJsf("raport", raport.getId().toString())) {
                GeneratorSprawozdaniaController kontroler = Program.utworz(GeneratorSprawozdaniaController.class);
                // generuj reports the missing code through a page message rather than an exception
                // that reaches the test.
                kontroler.generuj();
                assertTrue(strona.komunikaty().get(0).startsWith("Wystąpił błąd generowania sprawozdania"), strona.komunikaty().toString());
                assertTrue(kontroler.getWygenerowaneSprawozdania().isEmpty());
            }
            dane.aktualizujKodLokalizacjiNTS("1146565011FA", "1146565011");
            try (StronaJsf strona = new StronaJsf("raport", raport.getId().toString())) {
                GeneratorSprawozdaniaController kontroler = Program.utworz(GeneratorSprawozdaniaController.class);
                // getDane maps each handling status to its number of decisions: one STATUS_701 and
                // one STATUS_706, from the two saved above.
                assertEquals(1, kontroler.getDane().get(Decyzja.StatusObslugi.STATUS_701));
                assertEquals(1, kontroler.getDane().get(Decyzja.StatusObslugi.STATUS_706));
                assertTrue(kontroler.getWygenerowaneSprawozdania().isEmpty());
                // The contact e-mail and phone are set on the parameters only for the successful
                // run.
                kontroler.getParametry().setEmail("sprawozdania@urzad.pl");
                kontroler.getParametry().setTelefon("+48 22 123-45-67");
                kontroler.generuj();
                assertEquals("[Sprawozdanie zostało wygenerowane.]", strona.komunikaty().toString());
                assertEquals(1, kontroler.getWygenerowaneSprawozdania().size());
                File plik = kontroler.getWygenerowaneSprawozdania().get(0);
                // The file name starts with a fixed prefix followed by the report number, 77.
                assertTrue(plik.getName().startsWith("Z1_CBB_FA_77_"), plik.getName());
                String tresc = new String(Files.readAllBytes(plik.toPath()), "UTF-8");
                // The content must contain an EncryptedData element and must not contain the text
                // 'A11>', which shows the statement was written encrypted.
                assertTrue(tresc.contains("EncryptedData") && !tresc.contains("A11>"), tresc);
            }
        } finally {
            // Restores the saved codes even when an assertion fails, so later tests see the
            // original user data.
            dane.aktualizujKodLokalizacjiNTS(przed.getKodLokalizacji(), przed.getKodNts());
        }
    }
}
