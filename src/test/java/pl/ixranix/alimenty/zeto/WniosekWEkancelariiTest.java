package pl.ixranix.alimenty.zeto;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.time.LocalDate;

import javax.enterprise.inject.spi.CDI;

import org.junit.jupiter.api.Test;

import pl.ixranix.alimenty.Program;
import pl.ixranix.alimenty.model.Wniosek;
import pl.ixranix.alimenty.zeto.controller.PrzejscieDoSprawyEkancelariiZWnioskuController;
import pl.ixranix.alimenty.zeto.controller.UzupelnienieNrWnioskuZSprawyController;
import pl.ixranix.alimenty.zeto.mapper.SprawaMapper;
import pl.ixranix.alimenty.zeto.model.Sprawa;

/** J195: an application linked with its e-kancelaria case: the way to the case and the number taken from it. */
class WniosekWEkancelariiTest {

    @Test
    void wniosekPowiazanyZeSprawa() throws Exception {
        Program.zaloguj("admin", "admin123");
        PrzejscieDoSprawyEkancelariiZWnioskuController przejscie = CDI.current().select(PrzejscieDoSprawyEkancelariiZWnioskuController.class).get();
        Wniosek wniosek = new Wniosek();
        wniosek.setId((int) (System.nanoTime() % 1_000_000) + 1_000_000);
        assertFalse(przejscie.czyMoznaPrzejsc(wniosek));

        Sprawa sprawa = new Sprawa();
        sprawa.setIdSprawy(42);
        sprawa.setZnak("FA.5311.7." + LocalDate.now().getYear());
        sprawa.setWniosek(wniosek);
        CDI.current().select(SprawaMapper.class).get().wstaw(sprawa);

        assertTrue(przejscie.czyMoznaPrzejsc(wniosek));
        assertEquals("/jsf/zeto/sprawa.xhtml?faces-redirect=true&amp;sprawa=" + sprawa.getId(), przejscie.przejdz(wniosek));

        CDI.current().select(UzupelnienieNrWnioskuZSprawyController.class).get().uzupelnij(wniosek, sprawa);
        assertEquals(sprawa.getZnak(), wniosek.getNr());
    }
}
