package pl.ixranix.alimenty.system;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.enterprise.inject.spi.CDI;

import org.junit.jupiter.api.Test;

import pl.ixranix.alimenty.Program;
import pl.ixranix.alimenty.StronaJsf;
import pl.ixranix.alimenty.mapper.DaneUzytkownikaMapper;
import pl.ixranix.alimenty.model.DaneUzytkownika;
import pl.ixranix.alimenty.model.UstawieniaETW;
import pl.ixranix.common.model.NIP;

/** J139: the office's data with the settings of (electronic) executive titles; a new NIP drops the stored licence. */
class DaneUrzeduTest {

    @Test
    void zapisDanychUrzeduAZmianaNipUniewaznaLicencje() throws Exception {
        Program.zaloguj("admin", "admin123");
        DaneUzytkownikaMapper mapper = CDI.current().select(DaneUzytkownikaMapper.class).get();
        DaneUzytkownika przed = mapper.pobierzDaneUzytkownika();
        mapper.aktualizujLicencje("<licencja/>");
        try (StronaJsf strona = new StronaJsf()) {
            DaneUzytkownikaController dane = Program.utworz(DaneUzytkownikaController.class);
            assertTrue(dane.getKodyTeryt().stream().anyMatch(t -> "Warszawa".equals(t.getNazwa())));
            dane.getDaneUzytkownika().setTelefon("22 123 45 67");
            dane.getDaneUzytkownika().setTerytGminy("1465011");
            UstawieniaETW etw = dane.getDaneUzytkownika().getUstawieniaETW();
            etw.setWierzycielUstawowy(dane.getWierzycieleUstawowi().get(0));
            etw.setNipWierzyciela(NIP.valueOf("1234563218"));
            etw.getAdresWierzyciela().setMiejscowosc("Warszawa");
            etw.setApiKey("klucz-etw");
            dane.getDaneUzytkownika().getUstawieniaTytulowWierzyciela().setAktNormatywny("Ustawa o pomocy osobom uprawnionym");
            assertEquals("/jsf/system/daneUzytkownika.xhtml?faces-redirect=true", dane.zapisz());
            assertEquals("Zmiany zostały zapisane.", strona.komunikat());
            DaneUzytkownika po = mapper.pobierzDaneUzytkownika();
            assertEquals("22 123 45 67", po.getTelefon());
            assertEquals("1465011", po.getTerytGminy());
            assertEquals("<licencja/>", po.getLicencja());
            assertEquals("klucz-etw", po.getUstawieniaETW().getApiKey());
            assertEquals(dane.getWierzycieleUstawowi().get(0).getKod(), po.getUstawieniaETW().getWierzycielUstawowy().getKod());
            assertEquals("1234563218", po.getUstawieniaETW().getNipWierzyciela().toString());
            assertEquals("Warszawa", po.getUstawieniaETW().getAdresWierzyciela().getMiejscowosc());
            assertEquals("Ustawa o pomocy osobom uprawnionym", po.getUstawieniaTytulowWierzyciela().getAktNormatywny());

            dane = Program.utworz(DaneUzytkownikaController.class);
            dane.getDaneUzytkownika().setNip("1234563218");
            dane.zapisz();
            assertEquals("", mapper.pobierzDaneUzytkownika().getLicencja());
        } finally {
            mapper.aktualizuj(przed);
            mapper.aktualizujLicencje(przed.getLicencja());
        }
    }
}
