package pl.ixranix.alimenty.wierzyciel.decyzja;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.math.BigDecimal;
import java.time.YearMonth;
import java.util.List;

import javax.enterprise.inject.spi.CDI;

import org.junit.jupiter.api.Test;

import pl.ixranix.alimenty.StronaJsf;
import pl.ixranix.alimenty.StronaXhtml;
import pl.ixranix.alimenty.dao.SwiadczenieDAO;
import pl.ixranix.alimenty.utils.BladLogikiBiznesowej;
import pl.ixranix.alimenty.mapper.ObciazenieMapper;
import pl.ixranix.alimenty.model.Decyzja;
import pl.ixranix.alimenty.model.Obciazenie;
import pl.ixranix.alimenty.model.Swiadczenie;

/** J032: a charge within the benefit is saved; charges above the benefit in a month are refused. */
class ObciazenieTest {

    @Test
    void obciazenieZapisaneAPrzekroczenieKwotyOdrzucone() throws Exception {
        Decyzja decyzja = DecyzjaTest.dodajDecyzjePrzyznajaca(400);
        Swiadczenie swiadczenie = CDI.current().select(SwiadczenieDAO.class).get().listaSwiadczenDecyzja(decyzja.getId()).get(0);
        YearMonth miesiac = YearMonth.from(swiadczenie.getDataPoczatkuLocalDate());
        ZapisObciazenia zapis = CDI.current().select(ZapisObciazenia.class).get();
        // The page's month fields name the program's YearMonth converter, which reads their "rrrr-mm".
        StronaXhtml strona = new StronaXhtml("/jsf/wierzyciel/decyzje/obciazenie.xhtml");
        try (StronaJsf jsf = new StronaJsf()) {
            for (String pole : new String[] {"miesiacOd}", "miesiacDo}"}) {
                assertEquals(miesiac, jsf.konwerter(strona.element("inputText", "value", pole).getAttribute("converter"))
                        .getAsObject(null, null, miesiac.toString()), pole);
            }
        }

        zapis.zapisz(obciazenie(swiadczenie, miesiac, "150"));
        List<Obciazenie> obciazenia = CDI.current().select(ObciazenieMapper.class).get().znajdzDlaSwiadczenia(swiadczenie);
        assertEquals(1, obciazenia.size());
        assertEquals(miesiac, obciazenia.get(0).getMiesiacOd());

        // 150 + 300 is more than the 400 of the benefit in that month.
        assertThrows(BladLogikiBiznesowej.class, () -> zapis.zapisz(obciazenie(swiadczenie, miesiac, "300")));
    }

    private static Obciazenie obciazenie(Swiadczenie swiadczenie, YearMonth miesiac, String kwota) {
        Obciazenie obciazenie = new Obciazenie();
        obciazenie.setSwiadczenie(swiadczenie);
        obciazenie.setMiesiacOd(miesiac);
        obciazenie.setMiesiacDo(miesiac);
        obciazenie.setKwota(new BigDecimal(kwota));
        return obciazenie;
    }
}
