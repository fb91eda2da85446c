package pl.ixranix.alimenty.system;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.mockito.Mockito.verify;

import javax.enterprise.inject.spi.CDI;

import org.junit.jupiter.api.Test;
import org.primefaces.model.TreeNode;

import pl.ixranix.alimenty.Program;
import pl.ixranix.alimenty.StronaJsf;
import pl.ixranix.alimenty.mapper.DaneUzytkownikaMapper;
import pl.ixranix.alimenty.model.DaneUzytkownika;
import pl.ixranix.alimenty.model.Slowo;

/** J004: the office location code picked from the tree of voivodeships. */
class LokalizacjaTest {

    @Test
    void drzewoProwadziDoGminyAZapisZapisujeKodINts() throws Exception {
        Program.zaloguj("admin", "admin123");
        DaneUzytkownikaMapper mapper = CDI.current().select(DaneUzytkownikaMapper.class).get();
        DaneUzytkownika przed = mapper.pobierzDaneUzytkownika();
        try (StronaJsf strona = new StronaJsf()) {
            LokalizacjaController kontroler = Program.utworz(LokalizacjaController.class);
            TreeNode<?> mazowieckie = null;
            for (Object wojewodztwo : kontroler.getDrzewoWojewodztw().getChildren()) {
                if (((TreeNode<?>) wojewodztwo).getData().equals("WOJ. MAZOWIECKIE")) mazowieckie = (TreeNode<?>) wojewodztwo;
            }
            TreeNode<?> podregion = (TreeNode<?>) mazowieckie.getChildren().get(0);
            TreeNode<?> powiat = (TreeNode<?>) podregion.getChildren().get(0);
            TreeNode<?> gmina = (TreeNode<?>) powiat.getChildren().get(0);
            String kod = ((Slowo) gmina.getData()).getKod();
            assertEquals("1146565011FA", kod);

            kontroler.setKodLokalizacji(kod);
            kontroler.zapiszKodLokalizacji();
            DaneUzytkownika po = mapper.pobierzDaneUzytkownika();
            assertEquals(kod, po.getKodLokalizacji());
            assertEquals("1146565011", po.getKodNts());
            verify(strona.faces.getExternalContext()).redirect("/alimenty/logout");

            // A code with no NTS match is not saved.
            kontroler.setKodLokalizacji("9999999999FA");
            assertThrows(RuntimeException.class, kontroler::zapiszKodLokalizacji);
            assertEquals(kod, mapper.pobierzDaneUzytkownika().getKodLokalizacji());
        } finally {
            mapper.aktualizujKodLokalizacjiNTS(przed.getKodLokalizacji(), przed.getKodNts());
        }
    }
}
