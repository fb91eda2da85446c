package pl.ixranix.alimenty.dluznik;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.time.LocalDate;
import java.util.List;

import javax.enterprise.inject.spi.CDI;

import org.junit.jupiter.api.Test;

import pl.ixranix.alimenty.Program;
import pl.ixranix.alimenty.dao.OsobaDAO;
import pl.ixranix.alimenty.dluznik.zwrot.DodawanieZwrotu4060Controller;
import pl.ixranix.alimenty.dluznik.zwrot.DodawanieZwrotu4060ZPodzialemController;
import pl.ixranix.alimenty.mapper.DluznikZwrotMapper;
import pl.ixranix.alimenty.model.DluznikZwrot;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.utils.DateUtils;

/** J052-J057: the debtor's repayments split between the municipality and the state budget. */
class ZwrotTest {

    private static Osoba dluznikZDlugiem(String imie, int[] idWierzyciela) {
        Osoba dluznik = DaneTestowe.dluznik(imie);
        idWierzyciela[0] = DaneTestowe.wierzyciel(dluznik);
        DaneTestowe.wyplata(dluznik, idWierzyciela[0], LocalDate.of(2024, 1, 10), "1000.00");
        return CDI.current().select(OsobaDAO.class).get().znajdzPoId(dluznik.getId());
    }

    @Test
    void zwrot4060DzieliKwotePoOdsetkach40DoGminy60DoBudzetuIZmniejszaDlug() throws Exception {
        Program.zaloguj("admin", "admin123");
        int[] idWierzyciela = new int[1];
        Osoba dluznik = dluznikZDlugiem("Zwrot", idWierzyciela);
        try (StronaJsf strona = new StronaJsf()) {
            DodawanieZwrotu4060Controller dodawanie = StronaJsf.bean(DodawanieZwrotu4060Controller.class, d -> d.setOsoba(dluznik));
            DluznikZwrot zwrot = dodawanie.getZwrot();
            assertEquals(idWierzyciela[0], zwrot.getIdWierzyciela());
            zwrot.setDataWplaty(DateUtils.asDate(LocalDate.of(2015, 1, 5)));
            zwrot.setKwota(100.0);
            assertNull(dodawanie.zapisz());
            assertEquals(List.of("Data zwrotu lub data księgowania zwrotu powinna być starsza lub równa 2015-09-18"), strona.komunikaty());
            strona.wyczysc();

            zwrot.setDataWplaty(DateUtils.asDate(LocalDate.of(2024, 7, 1)));
            zwrot.setKwota(400.0);
            dodawanie.odswiezDane();
            double odsetki = dodawanie.getDlugNaDzienZwrotu().getKwotaOdsetek();
            assertTrue(odsetki > 0);
            assertEquals(odsetki, zwrot.getOdsetki(), 0.001);
            assertEquals(Math.round((400 - odsetki) * 0.4 * 100) / 100.0, zwrot.getKwotaGminaWierzyciel(), 0.001);
            assertEquals(400.0, zwrot.getKwotaGminaWierzyciel() + zwrot.getKwotaBudzet(), 0.001);
            assertTrue(dodawanie.zapisz().startsWith("/jsf/dluznik/dlug/dlugDluznika.xhtml"), strona.komunikaty().toString());

            List<DluznikZwrot> zapisane = CDI.current().select(DluznikZwrotMapper.class).get().zwrotyDluznika(dluznik.getId());
            assertEquals(1, zapisane.size());
            assertEquals(1000.0, zapisane.get(0).getKwotaNaleznosciGlownejNaDzien(), 0.001);
            DlugDluznikaController dlug = StronaJsf.bean(DlugDluznikaController.class, d -> d.setOsoba(dluznik));
            assertEquals(1000.0 - (400 - odsetki), dlug.getDlug().getDlugFA(), 0.01);
            assertEquals(1, dlug.getZwroty().size());
        }
    }

    @Test
    void zwrotZPodzialemNieMozePrzekroczycDlugu() throws Exception {
        Program.zaloguj("admin", "admin123");
        int[] idWierzyciela = new int[1];
        Osoba dluznik = dluznikZDlugiem("Podzial", idWierzyciela);
        try (StronaJsf strona = new StronaJsf()) {
            DodawanieZwrotu4060ZPodzialemController dodawanie = StronaJsf.bean(DodawanieZwrotu4060ZPodzialemController.class, d -> d.setOsoba(dluznik));
            dodawanie.getZwrotDoPodzielenia().setDataWplaty(DateUtils.asDate(LocalDate.of(2024, 7, 1)));
            dodawanie.getZwrotDoPodzielenia().setKwota(5000.0);
            dodawanie.ustawZwrotyDoZapisu();
            assertNull(dodawanie.zapisz());
            assertTrue(strona.komunikaty().contains("Kwota zwrotu przekracza całościową kwotę zadłużenia na dzień zwrotu"), strona.komunikaty().toString());
            strona.wyczysc();

            dodawanie.getZwrotDoPodzielenia().setKwota(300.0);
            dodawanie.ustawZwrotyDoZapisu();
            assertTrue(dodawanie.zapisz().startsWith("/jsf/dluznik/dlug/dlugDluznika.xhtml"), strona.komunikaty().toString());
            List<DluznikZwrot> zapisane = CDI.current().select(DluznikZwrotMapper.class).get().zwrotyDluznika(dluznik.getId());
            assertEquals(300.0, zapisane.stream().filter(z -> z.getIdPowiazanegoZwrotu() != null || zapisane.size() == 1)
                    .mapToDouble(DluznikZwrot::getKwota).sum(), 0.001);
        }
    }
}
