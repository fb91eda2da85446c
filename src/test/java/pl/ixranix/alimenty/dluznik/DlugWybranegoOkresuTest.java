package pl.ixranix.alimenty.dluznik;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.time.LocalDate;

import javax.enterprise.inject.spi.CDI;

import org.junit.jupiter.api.Test;

import pl.ixranix.alimenty.Program;
import pl.ixranix.alimenty.StronaJsf;
import pl.ixranix.alimenty.dao.OsobaDAO;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.enums.OkresSwiadczeniowy;

/** J050: the debt for one chosen benefit period, with the debtor's payments set off against the payments of the fund. */
class DlugWybranegoOkresuTest {

    @Test
    void wplataWiekszaNizWyplataLiczonaRazWeWplatachDluznika() throws Exception {
        Program.zaloguj("admin", "admin123");
        Osoba dluznik = DaneTestowe.dluznik("Okres");
        int idWierzyciela = DaneTestowe.wierzyciel(dluznik);
        DaneTestowe.wyplata(dluznik, idWierzyciela, LocalDate.of(2024, 1, 10), "500.00");
        DaneTestowe.wyplata(dluznik, idWierzyciela, LocalDate.of(2024, 2, 10), "500.00");
        // one payment of 700: 500 of it against January, 200 against February
        Program.wstaw("insert into dluznik_zwrot (id_dluznika, id_wierzyciela, data_wplaty, kwota, typ_zwrotu) values (?, ?, ?, 700, '01')",
                dluznik.getId(), idWierzyciela, LocalDate.of(2024, 3, 1));
        Osoba zBazy = CDI.current().select(OsobaDAO.class).get().znajdzPoId(dluznik.getId());
        try (StronaJsf strona = new StronaJsf()) {
            DlugDluznikaController dlug = StronaJsf.bean(DlugDluznikaController.class, d -> d.setOsoba(zBazy));
            dlug.setOkresSwiadczeniowy(OkresSwiadczeniowy.O_2023_2024);
            dlug.policzDlug();
            assertEquals(300.0, dlug.getDlug().getDlugFA(), 0.001);
            assertEquals(700.0, dlug.getDlug().getDlugWplaty(), 0.001);
        }
    }
}
