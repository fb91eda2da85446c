package pl.ixranix.alimenty.dluznik;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.time.LocalDate;

import org.junit.jupiter.api.Test;

import pl.ixranix.alimenty.Program;
import pl.ixranix.alimenty.StronaJsf;
import pl.ixranix.alimenty.utils.DateUtils;

/** J047: the birth date the registration page fills in from the PESEL typed. */
class DataUrodzeniaZPeselaTest {

    @Test
    void dataUrodzeniaZPeselaZUwzglednieniemStulecia() throws Exception {
        Program.zaloguj("admin", "admin123");
        try (StronaJsf strona = new StronaJsf()) {
            DodawanieDluznikaController dodawanie = Program.utworz(DodawanieDluznikaController.class);
            dodawanie.getOsoba().setPesel("45011501236");
            dodawanie.peselListener();
            assertEquals(LocalDate.of(1945, 1, 15), DateUtils.asLocalDate(dodawanie.getOsoba().getDataUrodzenia()));
            dodawanie.getOsoba().setPesel("05321501230");
            dodawanie.peselListener();
            assertEquals(LocalDate.of(2005, 12, 15), DateUtils.asLocalDate(dodawanie.getOsoba().getDataUrodzenia()));
        }
    }
}
