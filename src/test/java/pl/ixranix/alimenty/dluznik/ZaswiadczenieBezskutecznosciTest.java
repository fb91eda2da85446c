/*
 * Saves two certificates of ineffective enforcement for one application, one through the DAO and
 * one through the mapper, and reads each one back by id. Then it checks the lookup of the newest
 * KMP received by a given day, before and after the DAO's certificate is moved to a later date,
 * and finally it deletes by application. Each certificate's KMP is built from its receipt day, so
 * the expected text tells which certificate the lookup picked.
 */
package pl.ixranix.alimenty.dluznik;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.time.LocalDate;

import javax.enterprise.inject.spi.CDI;

import org.junit.jupiter.api.Test;

import pl.ixranix.alimenty.Program;
import pl.ixranix.alimenty.dao.ZaswiadczenieBezskutecznoscDAO;
import pl.ixranix.alimenty.mapper.ZaswiadczenieBezskutecznoscMapper;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.ZaswiadczenieBezskutecznosc;
import pl.ixranix.alimenty.utils.DateUtils;

/**
 * The certificate of ineffective enforcement keeps its receipt date, from which the debtor's debt and the bailiff's
 * case number are taken, whether the Stripes/import path (the DAO) or the application wizard (the mapper) saves it.
 */
class ZaswiadczenieBezskutecznosciTest {

    @Test
    void zaswiadczenieZachowujeDateWplywuIWierzycielaZWniosku() throws Exception {
        Program.zaloguj("admin", "admin123");
        Osoba dluznik = DaneTestowe.dluznik("Zaswiadczenie");
        int idWierzyciela = DaneTestowe.wierzyciel(dluznik);
        // The application row is inserted by plain SQL and linked to the creditor. Its generated
        // id is what the certificates store, and the creditor is read back through it.
        int idWniosku = Program.wstaw("insert into wniosek (id, id_wierzyciela, okres_zasilkowy, nr) values (next value for seq_wniosek, ?, '2024', 'FA/Z/1')", idWierzyciela);
        ZaswiadczenieBezskutecznoscDAO dao = CDI.current().select(ZaswiadczenieBezskutecznoscDAO.class).get();
        ZaswiadczenieBezskutecznoscMapper mapper = CDI.current().select(ZaswiadczenieBezskutecznoscMapper.class).get();

        // The receipt dates are 3 October for the DAO's certificate and 7 October for the
        // mapper's, so they give "KMP 3" and "KMP 7".
        ZaswiadczenieBezskutecznosc zDao = zaswiadczenie(dluznik, idWniosku, LocalDate.of(2024, 10, 3));
        dao.wstaw(zDao);
        ZaswiadczenieBezskutecznosc zMappera = zaswiadczenie(dluznik, idWniosku, LocalDate.of(2024, 10, 7));
        mapper.wstaw(zMappera);

        ZaswiadczenieBezskutecznosc odczytane = dao.znajdzPoId(zDao.getId());
        assertEquals(LocalDate.of(2024, 10, 3), DateUtils.asLocalDate(odczytane.getDataWplyniecia()));
        assertEquals(idWierzyciela, odczytane.getWierzyciel().getId());
        assertEquals(LocalDate.of(2024, 10, 7), DateUtils.asLocalDate(mapper.znajdzPoId(zMappera.getId()).getDataWplyniecia()));
        // the KMP of the newest certificate received by the given day
        assertEquals("KMP 3", dao.pobierzOstatnieKmpDlaWierzycielaIDluznika(idWierzyciela, dluznik.getId(), DateUtils.asDate(LocalDate.of(2024, 10, 5))));

        // With the cutoff on the 8th, only the mapper's certificate (7th) now qualifies, since the
        // DAO's moved to the 9th. Getting "KMP 7" shows that the update stored the new date.
        zDao.setDataWplyniecia(DateUtils.asDate(LocalDate.of(2024, 10, 9)));
        dao.aktualizuj(zDao);
        assertEquals("KMP 7", dao.pobierzOstatnieKmpDlaWierzycielaIDluznika(idWierzyciela, dluznik.getId(), DateUtils.asDate(LocalDate.of(2024, 10, 8))));

        // The delete removes every certificate of the application, whichever path saved it.
        dao.usunDlaWniosku(idWniosku);
        assertTrue(dao.znajdzDlaWniosku(idWniosku).isEmpty());
    }

    private static ZaswiadczenieBezskutecznosc zaswiadczenie(Osoba dluznik, int idWniosku, LocalDate wplyw) {
        ZaswiadczenieBezskutecznosc z = new ZaswiadczenieBezskutecznosc();
        z.setIdWniosku(idWniosku);
        z.setIdDluznika(dluznik.getId());
        z.setDataWplyniecia(DateUtils.asDate(wplyw));
        // The KMP is taken from the day of month, for example 3 October gives "KMP 3".
        z.setSygnaturaKMP("KMP " + wplyw.getDayOfMonth());
        return z;
    }
}
