package pl.ixranix.alimenty.zeto;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.time.LocalDate;
import java.util.List;

import javax.enterprise.inject.spi.CDI;

import org.junit.jupiter.api.Test;

import pl.ixranix.alimenty.Program;
import pl.ixranix.alimenty.dao.WniosekDAO;
import pl.ixranix.alimenty.dluznik.StronaJsf;
import pl.ixranix.alimenty.mapper.PracownikMapper;
import pl.ixranix.alimenty.model.Pracownik;
import pl.ixranix.alimenty.model.Wniosek;
import pl.ixranix.alimenty.naleznosci.Dane;
import pl.ixranix.alimenty.zeto.controller.PrzejscieDoSprawyEkancelariiZWnioskuController;
import pl.ixranix.alimenty.zeto.controller.PrzekazanieWnioskuDoEKancelariiController;
import pl.ixranix.alimenty.zeto.mapper.KonfiguracjaMapper;
import pl.ixranix.alimenty.zeto.mapper.KonfiguracjaPracownikaMapper;
import pl.ixranix.alimenty.zeto.mapper.PrzekodowanieWnioskuMapper;
import pl.ixranix.alimenty.zeto.model.Konfiguracja;
import pl.ixranix.alimenty.zeto.model.KonfiguracjaPracownika;
import pl.ixranix.alimenty.zeto.model.PrzekodowanieWniosku;
import pl.ixranix.alimenty.zeto.model.RodzajWniosku;
import zaslepki.SerwerUslug;

/** J195: an application that came by Empatia mail, offered to a group with the right, sent to e-kancelaria, which opens its case; its page then leads to the case. */
class PrzekazanieWnioskuTest {

    private static final String PRAWO = pl.ixranix.alimenty.model.enums.Uprawnienie.ZETO_EKANCELARIA_PRZEK_WNIOSKU.getValue();

    @Test
    void wniosekZEmpatiiPrzekazanyOtwieraSprawe() throws Exception {
        SerwerUslug.uruchom();
        Program.zaloguj("admin", "admin123");
        Pracownik admin = CDI.current().select(PracownikMapper.class).get().znajdzPoLoginie("admin");
        KonfiguracjaPracownika konfiguracjaPracownika = new KonfiguracjaPracownika();
        konfiguracjaPracownika.setPracownik(admin);
        konfiguracjaPracownika.setLogin("jkowalska");
        CDI.current().select(KonfiguracjaPracownikaMapper.class).get().zapisz(konfiguracjaPracownika);
        PrzekodowanieWnioskuMapper przekodowania = CDI.current().select(PrzekodowanieWnioskuMapper.class).get();
        PrzekodowanieWniosku przekodowanie = new PrzekodowanieWniosku(RodzajWniosku.WIERZYCIEL_SWIADCZENIE, 501);
        przekodowania.skasujPoRodzajuWniosku(przekodowanie);
        przekodowania.wstaw(przekodowanie);
        // the application's content is sent only when the configuration asks for it; here it does not
        KonfiguracjaMapper konfiguracje = CDI.current().select(KonfiguracjaMapper.class).get();
        Konfiguracja konfiguracja = konfiguracje.pobierz() != null ? konfiguracje.pobierz() : new Konfiguracja();
        boolean przekazacTresc = konfiguracja.isPrzekazacTrescWniosku();
        konfiguracja.setPrzekazacTrescWniosku(false);
        konfiguracje.zapisz(konfiguracja);

        int wierzyciel = Dane.osoba("Klientka");
        Dane.wstaw("insert into adres (id_osoby, typ_adresu, miejscowosc, nr_domu, kod_pocztowy) values (?, 1, 'Kielce', '5', '25-001')", wierzyciel);
        int idWniosku = Dane.wstaw("insert into wniosek (id, id_wierzyciela, rodzaj, nr, data_wniosku, okres_zasilkowy) values (next value for seq_wniosek, ?, 'FA', ?, ?, '2024')",
                wierzyciel, "FA/E/" + System.nanoTime(), LocalDate.of(2024, 10, 2));
        Wniosek wniosek = CDI.current().select(WniosekDAO.class).get().znajdzPoId(idWniosku);
        PrzekazanieWnioskuDoEKancelariiController przekazanie = CDI.current().select(PrzekazanieWnioskuDoEKancelariiController.class).get();
        try (StronaJsf strona = new StronaJsf()) {
            Dane.wstaw("insert into empatia_poczta (id_wniosku_wierzyciela, data_wiadomosci, tytul, wiadomosc) values (?, ?, 'Wniosek FA', ?)",
                    idWniosku, java.sql.Timestamp.valueOf("2024-10-02 09:15:00"), "<wniosek/>".getBytes());
            // the button is offered to a group with the right to send applications (and the employee's e-kancelaria login)
            assertFalse(przekazanie.czyMoznaPrzekazacWniosek(wniosek));
            Dane.wartosc("insert into grupa_rola (id_grupy, rola) values ((select id_grupy from pracownik where login = 'admin'), ?) returning rola", PRAWO);
            assertTrue(przekazanie.czyMoznaPrzekazacWniosek(wniosek));

            // a client whose PESEL is wrong is not sent: the code's message, nothing stored
            Dane.wstaw("update osoba set pesel = '80010112345' where id = ?", wierzyciel);
            przekazanie.przekazWniosek(wniosek);
            assertEquals(List.of("Nie udało się przekazać wniosku do eKancelarii: Niepoprawny numer PESEL: 80010112345"), strona.komunikaty());
            assertEquals(null, CDI.current().select(pl.ixranix.alimenty.zeto.mapper.WniosekDokumentMapper.class).get().znajdzPoIdWniosku(idWniosku));
            strona.wyczysc();

            Dane.wstaw("update osoba set pesel = '44051401359' where id = ?", wierzyciel);
            przekazanie.przekazWniosek(wniosek);
            assertEquals(List.of("Wniosek został przekazany do eKancelarii"), strona.komunikaty());
            assertNotNull(CDI.current().select(pl.ixranix.alimenty.zeto.mapper.WniosekDokumentMapper.class).get().znajdzPoIdWniosku(idWniosku));
            assertFalse(przekazanie.czyMoznaPrzekazacWniosek(wniosek), "already sent");
            // the application's page now leads to the case e-kancelaria opened
            PrzejscieDoSprawyEkancelariiZWnioskuController przejscie = CDI.current().select(PrzejscieDoSprawyEkancelariiZWnioskuController.class).get();
            assertTrue(przejscie.czyMoznaPrzejsc(wniosek));
            assertNotNull(przejscie.przejdz(wniosek));
        } finally {
            Dane.wartosc("delete from grupa_rola where rola = ? and id_grupy = (select id_grupy from pracownik where login = 'admin') returning rola", PRAWO);
            konfiguracja.setPrzekazacTrescWniosku(przekazacTresc);
            konfiguracje.zapisz(konfiguracja);
        }
    }
}
