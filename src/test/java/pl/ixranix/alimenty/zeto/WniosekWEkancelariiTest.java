/*
 * Tests linking a benefit application to its e-kancelaria case. The first test inserts a case row
 * for a fresh application. It checks that the application can then lead to the case page and that
 * the case's mark becomes the application's number. The second test prepares what a handover
 * needs, in this order: an employee whose group holds the handover role, that employee's
 * e-kancelaria login, the saved process configuration, and a creditor with an address, an
 * application and an Empatia mail message. It then hands the application over and reads back the
 * stored document, the case and the printed attachment through the ADAS service.
 */
package pl.ixranix.alimenty.zeto;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;
import java.sql.Timestamp;
import java.time.LocalDate;
import java.util.Base64;
import java.util.List;

import javax.enterprise.inject.spi.CDI;
import javax.faces.application.FacesMessage;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import pl.ixranix.alimenty.Program;
import pl.ixranix.alimenty.big.Dane;
import pl.ixranix.alimenty.big.KontekstFaces;
import pl.ixranix.alimenty.dao.WniosekDAO;
import pl.ixranix.alimenty.mapper.PracownikMapper;
import pl.ixranix.alimenty.model.Wniosek;
import pl.ixranix.alimenty.zeto.controller.KonfiguracjaController;
import pl.ixranix.alimenty.zeto.controller.PrzejscieDoSprawyEkancelariiZWnioskuController;
import pl.ixranix.alimenty.zeto.controller.PrzekazanieWnioskuDoEKancelariiController;
import pl.ixranix.alimenty.zeto.controller.UzupelnienieNrWnioskuZSprawyController;
import pl.ixranix.alimenty.zeto.mapper.KonfiguracjaPracownikaMapper;
import pl.ixranix.alimenty.zeto.mapper.SprawaMapper;
import pl.ixranix.alimenty.zeto.mapper.WniosekDokumentMapper;
import pl.ixranix.alimenty.zeto.model.KonfiguracjaPracownika;
import pl.ixranix.alimenty.zeto.model.RodzajWniosku;
import pl.ixranix.alimenty.zeto.model.Sprawa;
import pl.ixranix.alimenty.zeto.model.WniosekDokument;
import pl.koszalin.zeto.ws.adas.ADASWS;
import pl.koszalin.zeto.ws.adas.PobierzZalacznikOPSParams;
import zaslepki.SerwerUslug;

/** An application linked with its e-kancelaria case: the way to the case and the number taken from it. */
class WniosekWEkancelariiTest {

    @AfterEach
    void poTescie() {
        // Removes the Faces context a test may have set up, so its messages do not carry into the
        // next test.
        KontekstFaces.usun();
    }

    @Test
    void wniosekPowiazanyZeSprawa() throws Exception {
        Program.zaloguj("admin", "admin123");
        PrzejscieDoSprawyEkancelariiZWnioskuController przejscie = CDI.current().select(PrzejscieDoSprawyEkancelariiZWnioskuController.class).get();
        Wniosek wniosek = new Wniosek();
        // The remainder is below 1_000_000 in size, so the id lands at most at 1_999_999; for
        // example, a nanoTime ending in 123456 gives 1_123_456. This makes a clash with an
        // application that already has a case unlikely.
        wniosek.setId((int) (System.nanoTime() % 1_000_000) + 1_000_000);
        // Before a case refers to the application, there is nowhere to go.
        assertFalse(przejscie.czyMoznaPrzejsc(wniosek));

        Sprawa sprawa = new Sprawa();
        sprawa.setIdSprawy(42);
        sprawa.setZnak("FA.5311.7." + LocalDate.now().getYear());
        sprawa.setWniosek(wniosek);
        // After the insert, the case has the id that the expected URL below uses, which is not the
        // idSprawy 42 set above.
        CDI.current().select(SprawaMapper.class).get().wstaw(sprawa);

        assertTrue(przejscie.czyMoznaPrzejsc(wniosek));
        // The ampersand is expected escaped as &amp; in the returned outcome.
        assertEquals("/jsf/zeto/sprawa.xhtml?faces-redirect=true&amp;sprawa=" + sprawa.getId(), przejscie.przejdz(wniosek));

        CDI.current().select(UzupelnienieNrWnioskuZSprawyController.class).get().uzupelnij(wniosek, sprawa);
        // Completing the application number copies the case's mark into it.
        assertEquals(sprawa.getZnak(), wniosek.getNr());
    }

    /**
     * An application that came by Empatia mail is sent by an employee with the right, with its printed form;
     * e-kancelaria registers it, closes it into a new case, and the application cannot be sent again.
     */
    @Test
    void przekazanieWnioskuZEmpatii() throws Exception {
        SerwerUslug.uruchom();
        // A nanoTime suffix keeps the login unique across runs against the same database.
        String login = "zeto" + System.nanoTime();
        int idGrupy = ((Number) Program.wartosc("insert into grupa (nazwa, wymuszanie_zmiany_hasla) values ('e-kancelaria', 0) returning id")).intValue();
        // Grants the group the role that czyMoznaPrzekazacWniosek is expected to require.
        Dane.sql("insert into grupa_rola (id_grupy, rola) values (?, 'ZETO_EKANCELARIA_PRZEK_WNIOSKU')", idGrupy);
        Dane.sql("insert into pracownik (login, haslo, imie, nazwisko, czy_pracuje, id_grupy) values (?, 'tajne1', 'Jan', 'Kancelaryjny', 1, ?)", login, idGrupy);
        Program.zaloguj(login, "tajne1");
        // Messages the controllers add are collected in this list, which the assertions read.
        List<FacesMessage> komunikaty = KontekstFaces.ustaw();
        KonfiguracjaPracownika konfiguracja = new KonfiguracjaPracownika();
        konfiguracja.setPracownik(CDI.current().select(PracownikMapper.class).get().znajdzPoLoginie(login));
        konfiguracja.setLogin("jkancelaryjny");
        // Links the new employee to an e-kancelaria login.
        CDI.current().select(KonfiguracjaPracownikaMapper.class).get().zapisz(konfiguracja);
        // e-kancelaria's process of benefit applications, and the printed form sent with them.
        KonfiguracjaController ustawienia = Program.utworz(KonfiguracjaController.class);
        ustawienia.getKonfiguracja().setPrzekazacTrescWniosku(true);
        // Maps creditor benefit applications to process 511. The get() fails the test if the
        // configuration has no such mapping.
        ustawienia.getPrzekodowaniaWnioskow().stream().filter(w -> w.getRodzajWniosku() == RodzajWniosku.WIERZYCIEL_SWIADCZENIE)
                .findFirst().get().setIdWS(511);
        ustawienia.zapisz();
        // Drops the messages from saving the configuration, so the assertion after the handover
        // sees only its own message.
        komunikaty.clear();

        int idWierzyciela = Dane.dluznik("Wnioskowa", "Ewa", null);
        Dane.sql("insert into adres (id_osoby, typ_adresu, ulica, nr_domu, kod_pocztowy, miejscowosc) values (?, 1, 'Polna', '5', '75-001', 'Koszalin')", idWierzyciela);
        int idWniosku = ((Number) Program.wartosc("insert into wniosek (id, id_wierzyciela, rodzaj, nr, data_wniosku) "
                + "values (next value for seq_wniosek, ?, '1', 'FA/195', current_date) returning id", idWierzyciela)).intValue();
        // The mail content carries the applicant's name, which the printed form is later expected
        // to contain.
        Dane.sql("insert into empatia_poczta (id_wniosku_wierzyciela, wiadomosc, data_wiadomosci) values (?, ?, ?)", idWniosku,
                "<Wniosek><Wnioskodawca>Ewa Wnioskowa</Wnioskodawca></Wniosek>".getBytes(StandardCharsets.UTF_8),
                Timestamp.valueOf("2026-03-02 14:05:09"));
        Wniosek wniosek = CDI.current().select(WniosekDAO.class).get().znajdzPoId(idWniosku);

        PrzekazanieWnioskuDoEKancelariiController strona = CDI.current().select(PrzekazanieWnioskuDoEKancelariiController.class).get();
        assertTrue(strona.czyMoznaPrzekazacWniosek(wniosek));
        strona.przekazWniosek(wniosek);
        assertEquals(List.of("Wniosek został przekazany do eKancelarii"), KontekstFaces.tresci(komunikaty));

        WniosekDokument dokument = CDI.current().select(WniosekDokumentMapper.class).get().znajdzPoIdWniosku(idWniosku);
        Sprawa sprawa = CDI.current().select(SprawaMapper.class).get().znajdzDlaWniosku(wniosek);
        // The letter mark is the case mark followed by the document id.
        assertEquals(sprawa.getZnak() + "." + dokument.getIdDokumentu(), dokument.getZnakPisma());
        assertEquals("Wniosek o fundusz alimentacyjny", sprawa.getTytul());
        PobierzZalacznikOPSParams zalacznik = new PobierzZalacznikOPSParams();
        // The printed form is the document's first attachment, named after its id with "_1.html".
        zalacznik.setNAZWA_ZALACZNIKA(dokument.getIdDokumentu() + "_1.html");
        String wydruk = new String(Base64.getDecoder().decode(
                CDI.current().select(ADASWS.class).get().pobierzZalacznikOPS(zalacznik).getZALACZNIK().getZAWARTOSC()), StandardCharsets.UTF_8);
        // The printed content is passed as the failure message, so a failed check shows it.
        assertTrue(wydruk.contains("Ewa Wnioskowa"), wydruk);
        // After a successful handover, the same application is refused.
        assertFalse(strona.czyMoznaPrzekazacWniosek(wniosek));
    }
}
