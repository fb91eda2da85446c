package pl.ixranix.alimenty.system;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Map;

import javax.enterprise.inject.spi.CDI;

import net.sourceforge.stripes.action.Resolution;
import net.sourceforge.stripes.mock.MockHttpServletResponse;

import org.junit.jupiter.api.Test;

import pl.ixranix.alimenty.Program;
import pl.ixranix.alimenty.action.slowo.SlowaAction;
import pl.ixranix.alimenty.mapper.PracownikMapper;
import pl.ixranix.alimenty.model.Pracownik;
import pl.ixranix.alimenty.utils.AjaxUtilsAction;

/** J156: the pages' lookups: employees and bailiffs by the typed start of a name, a dictionary's words. */
class PodpowiedziTest {

    @Test
    void podpowiedziZwracajaPasujaceRekordyJakoJson() throws Exception {
        Program.zaloguj("admin", "admin123");
        String nazwisko = "Podpowiadany" + System.nanoTime() % 100000;
        Pracownik pracownik = new Pracownik();
        pracownik.setLogin("q" + System.nanoTime() % 1000000000);
        pracownik.setImie("Adam");
        pracownik.setNazwisko(nazwisko);
        pracownik.setCzyPracuje(true);
        pracownik.setIdGrupy(1);
        CDI.current().select(PracownikMapper.class).get().wstaw(pracownik);

        String pracownicy = tresc(Akcje.akcja(AjaxUtilsAction.class, "podpowiedzPracownikaPoNazwiskuIImieniu", Map.of("q", nazwisko.substring(0, 11)))
                .podpowiedzPracownikaPoNazwiskuIImieniu());
        assertTrue(pracownicy.contains(nazwisko), pracownicy);
        assertFalse(tresc(Akcje.akcja(AjaxUtilsAction.class, "podpowiedzPracownikaPoNazwiskuIImieniu", Map.of("q", "Nikt" + nazwisko))
                .podpowiedzPracownikaPoNazwiskuIImieniu()).contains(nazwisko));
        assertTrue(tresc(Akcje.akcja(AjaxUtilsAction.class, "podpowiedzKomornikaPoNazwie", Map.of("q", "x"))
                .podpowiedzKomornikaPoNazwie()).startsWith("["));

        SlowaAction slowa = Akcje.akcja(SlowaAction.class, "slowa");
        slowa.setNazwaSlownika("KOD_SPOSOBU_WYPLATY");
        assertTrue(tresc(slowa.slowa()).contains("przekaz pocztowy"));
    }

    private static String tresc(Resolution odpowiedz) throws Exception {
        MockHttpServletResponse wynik = new MockHttpServletResponse();
        odpowiedz.execute(Program.zadanie("/AjaxUtils.action"), wynik);
        return wynik.getOutputString();
    }
}
