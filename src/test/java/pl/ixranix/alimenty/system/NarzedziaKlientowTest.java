/*
 * Sets up a creditor, an application, debtors and certificates with plain SQL, runs two bulk tools
 * and reads what they wrote straight from the database. The reads use a JDBC connection taken from
 * the MyBatis data source. The first test runs the letters action for a one-day range and lists
 * the template ids stored per debtor. The second runs the debt-state filler inside a simulated JSF
 * page and lists the debt states stored for a debtor and creditor pair.
 */
package pl.ixranix.alimenty.system;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static pl.ixranix.alimenty.Program.wstaw;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import javax.enterprise.inject.spi.CDI;

import net.sourceforge.stripes.action.ForwardResolution;

import org.apache.ibatis.session.SqlSessionFactory;
import org.junit.jupiter.api.Test;

import pl.ixranix.alimenty.Program;
import pl.ixranix.alimenty.StronaJsf;
import pl.ixranix.alimenty.utils.DateUtils;
import pl.ixranix.alimenty.model.enums.OkresSwiadczeniowy;
import pl.ixranix.alimenty.utils.custom.BartkowiakAction;
import pl.ixranix.alimenty.utils.custom.UzupelnianieStanuDluguWOkresieController;

/** The client-specific tools that write letters and debt states in bulk. */
class NarzedziaKlientowTest {

    /**
     * Each debtor on the certificate of a decision taken in the range gets a letter; a debtor
     * whose institution is not the default body (address unknown) gets the second one too.
     */
    @Test
    void korespondencjaDoDluznikowZDecyzjiWOkresie() throws Exception {
        Program.zaloguj("admin", "admin123");
        // The day is shifted by up to 2999 days from a fixed early day, so repeated runs are
        // likely to use different days and the one-day range meets this test's decision.
        LocalDate dzien = LocalDate.of(1990, 1, 1).plusDays(System.nanoTime() % 3000);
        int idWierzyciela = wstaw("insert into osoba (imie, nazwisko) values ('Ewa', ?)", "Wierzycielka" + System.nanoTime());
        int idWniosku = wstaw("insert into wniosek (id, id_wierzyciela, okres_zasilkowy) values (next value for seq_wniosek, ?, '2010')", idWierzyciela);
        int zGminy = wstaw("insert into osoba (imie, nazwisko) values ('Jan', ?)", "Dluznik" + System.nanoTime());
        int spozaGminy = wstaw("insert into osoba (imie, nazwisko) values ('Adam', ?)", "Dluznik" + System.nanoTime());
        // The second debtor gets an institution row marked with an unknown address, which is what
        // earns him the second letter.
        wstaw("insert into osoba_instytucja (id_osoby, nieustalona) values (?, 'ADRES_NIEZNANY')", spozaGminy);
        wstaw("insert into zaswiadczenie_bezskutecznosc (id_wniosku, id_dluznika) values (?, ?)", idWniosku, zGminy);
        wstaw("insert into zaswiadczenie_bezskutecznosc (id_wniosku, id_dluznika) values (?, ?)", idWniosku, spozaGminy);
        // The decision is dated on the chosen day and tied to the application whose certificates
        // list both debtors.
        wstaw("insert into decyzja (id, id_wniosku, id_wierzyciela, nr_decyzji, data_podjecia) values (next value for seq_decyzja, ?, ?, ?, ?)",
                idWniosku, idWierzyciela, "FA/" + System.nanoTime(), java.sql.Date.valueOf(dzien));

        // The action is created directly and bound to a mock request for its path, not dispatched
        // through Stripes.
        BartkowiakAction akcja = Program.akcja(new BartkowiakAction(), Program.zadanie("/Bartkowiak.action"));
        akcja.setDataOd(DateUtils.asDate(dzien));
        akcja.setDataDo(DateUtils.asDate(dzien));
        // Template ids for the first and second letters; they come back as strings from
        // korespondencja.id_szablonu.
        akcja.setIdKorespondencji(11);
        akcja.setIdKorespondencji2(12);
        akcja.setDataNadania(DateUtils.asDate(dzien.plusDays(3)));

        assertEquals("/jsp/custom/bartkowiakPodsumowanie.jsp", ((ForwardResolution) akcja.wykonaj()).getPath());
        // The query filters by a posting date three days after the chosen day, the value set as
        // dataNadania.
        assertEquals(List.of("11"), szablony(zGminy, dzien.plusDays(3)));
        // Ordered by template id, the list shows both letters for the unknown-address debtor and
        // only the first for the other.
        assertEquals(List.of("11", "12"), szablony(spozaGminy, dzien.plusDays(3)));
    }

    /**
     * A debtor whose creditor had an application with the advance debt on its certificate in
     * 2008/2009 and none in 2009/2010 gets that debt as his debt state on 1 October 2009.
     */
    @Test
    void stanDluguUzupelnionyDluznikomBezWnioskuWOkresie() throws Exception {
        Program.zaloguj("admin", "admin123");
        int idWierzyciela = wstaw("insert into osoba (imie, nazwisko) values ('Ewa', ?)", "Wierzycielka" + System.nanoTime());
        int idDluznika = wstaw("insert into osoba (imie, nazwisko) values ('Jan', ?)", "Dluznik" + System.nanoTime());
        // The application's benefit period and the certificate's receipt date place the advance
        // debt of 150 in the earlier period.
        int idWniosku = wstaw("insert into wniosek (id, id_wierzyciela, okres_zasilkowy) values (next value for seq_wniosek, ?, '2008')", idWierzyciela);
        wstaw("insert into zaswiadczenie_bezskutecznosc (id_wniosku, id_dluznika, kwota_zaliczek, data_wplyniecia) values (?, ?, 150, ?)",
                idWniosku, idDluznika, java.sql.Date.valueOf("2008-10-05"));

        try (StronaJsf strona = new StronaJsf()) {
            UzupelnianieStanuDluguWOkresieController uzupelnianie = Program.utworz(UzupelnianieStanuDluguWOkresieController.class);
            uzupelnianie.setOkresSwiadczeniowyZ(OkresSwiadczeniowy.O_2008_2009);
            // The listener fills the list of target periods for the chosen source period, and the
            // first entry becomes the target.
            uzupelnianie.okresSwiadczeniowyZLisener();
            uzupelnianie.setOkresSwiadczeniowyNa(uzupelnianie.getOkresySwiadczenioweNa().get(0));
            uzupelnianie.uzupelnij();
            // The message reports the number of debtors updated, counted from the tool's result
            // list.
            assertEquals("Zaktualizowano stan długu u: " + uzupelnianie.getWyniki().size() + " dłużników(-a).", strona.komunikat());
        }
        // Exactly one state for this pair, holding the certificate's 150 as the advance and dated
        // at the start of the following period; BigDecimal shows the column's two decimals.
        assertEquals(List.of("2009-10-01 150.00"), stany(idDluznika, idWierzyciela));
    }

    private static List<String> stany(int idDluznika, int idWierzyciela) throws Exception {
        List<String> wynik = new ArrayList<>();
        try (Connection polaczenie = polaczenie();
             PreparedStatement zapytanie = polaczenie.prepareStatement(
                     "select stan_na_dzien, zaliczka from stan_dlugu_na_dzien where id_dluznika = ? and id_wierzyciela = ?")) {
            zapytanie.setInt(1, idDluznika);
            zapytanie.setInt(2, idWierzyciela);
            try (ResultSet rs = zapytanie.executeQuery()) {
                while (rs.next()) {
                    // Each row becomes its date and amount, so the list can be compared with plain
                    // strings.
                    wynik.add(rs.getDate(1) + " " + rs.getBigDecimal(2));
                }
            }
        }
        return wynik;
    }

    private static List<String> szablony(int idOsoby, LocalDate dataNadania) throws Exception {
        List<String> wynik = new ArrayList<>();
        try (Connection polaczenie = polaczenie();
             PreparedStatement zapytanie = polaczenie.prepareStatement(
                     "select id_szablonu from korespondencja where id_osoby = ? and data_nadania = ? order by id_szablonu")) {
            zapytanie.setInt(1, idOsoby);
            zapytanie.setDate(2, java.sql.Date.valueOf(dataNadania));
            try (ResultSet rs = zapytanie.executeQuery()) {
                while (rs.next()) {
                    wynik.add(rs.getString(1));
                }
            }
        }
        return wynik;
    }

    private static Connection polaczenie() throws Exception {
        // Program.kontekst runs first. The connection then comes straight from the data source
        // MyBatis is configured with, outside any MyBatis session, and the caller closes it.
        Program.kontekst();
        return CDI.current().select(SqlSessionFactory.class).get().getConfiguration().getEnvironment().getDataSource().getConnection();
    }
}
