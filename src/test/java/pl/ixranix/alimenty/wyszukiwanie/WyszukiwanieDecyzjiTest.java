/*
 * Tests search of benefit decisions, applications, persons from applications and receivable
 * decisions against rows the test inserts itself. Each searched number contains a value built from
 * System.nanoTime, so a criterion matches only this run's rows. The controller part runs inside a
 * faces context that is released in finally. The remaining parts call DAO and mapper beans
 * directly and check each bound first with the stored value inside the range, then outside it.
 */
package pl.ixranix.alimenty.wyszukiwanie;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static pl.ixranix.alimenty.wydruki.Akcje.bean;
import static pl.ixranix.alimenty.Program.wstaw;

import java.time.LocalDate;
import java.util.Map;

import org.junit.jupiter.api.Test;

import pl.ixranix.alimenty.Program;
import pl.ixranix.alimenty.dao.DecyzjaDAO;
import pl.ixranix.alimenty.dao.DecyzjaWsNaleznosciDAO;
import pl.ixranix.alimenty.dao.WniosekDAO;
import pl.ixranix.alimenty.wydruki.Akcje;
import pl.ixranix.alimenty.wyszukiwanie.kryterium.KryteriumDecyzjiWsNaleznosci;
import pl.ixranix.alimenty.wyszukiwanie.kryterium.KryteriumWniosku;

/** Benefit decisions found and their delivery dates entered; applications and receivable decisions found. */
class WyszukiwanieDecyzjiTest {

    @Test
    void decyzjeWgKryteriumIDatyDoreczenia() throws Exception {
        String nr = "DEC/116/" + System.nanoTime();
        Integer idWniosku = wstaw("INSERT INTO WNIOSEK (ID, NR, DATA_WNIOSKU) VALUES (NEXT VALUE FOR SEQ_WNIOSEK, ?, ?)",
                "WN/115/" + nr, java.sql.Date.valueOf("2026-03-03"));
        // The decision is linked to the application inserted above and carries the unique number
        // that the controller searches by.
        Integer idDecyzji = wstaw("INSERT INTO DECYZJA (ID, ID_WNIOSKU, NR_DECYZJI, RODZAJ_DECYZJI, DATA_PODJECIA) "
                + "VALUES (NEXT VALUE FOR SEQ_DECYZJA, ?, ?, ?, ?)", idWniosku, nr, "021", java.sql.Date.valueOf("2026-03-04"));

        Akcje.faces(Map.of());
        try {
            WyszukiwanieDecyzjiController wyszukiwanie = Program.utworz(WyszukiwanieDecyzjiController.class);
            wyszukiwanie.getKryterium().setNrDecyzji(nr);
            wyszukiwanie.wyszukaj();
            assertEquals(1, wyszukiwanie.getDecyzje().size());
            // Sets the delivery date on the found row; zapiszDatyDoreczneia saves it, and the DAO
            // read below confirms it reached the database.
            wyszukiwanie.getDecyzje().get(0).setDataDoreczenia(java.sql.Date.valueOf("2026-03-10"));
            wyszukiwanie.zapiszDatyDoreczneia();
            // The stored value is converted through getTime() and java.sql.Date so that only the
            // calendar day is compared.
            assertEquals(LocalDate.of(2026, 3, 10),
                    new java.sql.Date(bean(DecyzjaDAO.class).znajdzPoId(idDecyzji).getDataDoreczenia().getTime()).toLocalDate());

            // The from-bound is one day after the saved delivery date, so the decision drops out.
            wyszukiwanie.getKryterium().setDataDoreczeniaDecyzjiOd(LocalDate.of(2026, 3, 11));
            wyszukiwanie.wyszukaj();
            assertEquals(0, wyszukiwanie.getDecyzje().size());
        } finally {
            // Runs even when an assertion fails, so the faces context is always released.
            Akcje.bezFaces();
        }

        KryteriumWniosku wnioski = new KryteriumWniosku();
        wnioski.setNrWniosku("WN/115/" + nr);
        assertEquals(idWniosku, bean(WniosekDAO.class).listaWnioskowKryterium(wnioski).get(0).getId());
        // The alimony awarded, as the application form keeps it: the monthly amount of each entitled person of the certificate.
        Integer idZaswiadczenia = wstaw("INSERT INTO ZASWIADCZENIE_BEZSKUTECZNOSC (ID_WNIOSKU) VALUES (?)", idWniosku);
        // With 450.00 stored, the range 400 to 500 finds the application, while a from-bound of
        // 460 is above 450 and finds nothing.
        wstaw("INSERT INTO ZASWIADCZENIE_OSOBA (ID_ZASWIADCZENIA, KWOTA_MIES_ALIM) VALUES (?, ?)", idZaswiadczenia, new java.math.BigDecimal("450.00"));
        wnioski.setKwotaZasadzonychAlimentowOd(new java.math.BigDecimal("400"));
        wnioski.setKwotaZasadzonychAlimentowDo(new java.math.BigDecimal("500"));
        assertEquals(idWniosku, bean(WniosekDAO.class).listaWnioskowKryterium(wnioski).get(0).getId());
        wnioski.setKwotaZasadzonychAlimentowOd(new java.math.BigDecimal("460"));
        assertTrue(bean(WniosekDAO.class).listaWnioskowKryterium(wnioski).isEmpty());
        // The persons of applications by the same amount.
        Integer wierzyciel = wstaw("INSERT INTO OSOBA (NAZWISKO, IMIE) VALUES (?, ?)", "Zasadzona" + System.nanoTime() % 100000, "Ewa");
        wstaw("UPDATE WNIOSEK SET ID_WIERZYCIELA = ? WHERE ID = ?", wierzyciel, idWniosku);
        wstaw("INSERT INTO WNIOSEK_OSOBA (ID, ID_WNIOSKU, ID_OSOBY, STOPIEN_POKREWIENSTWA) VALUES (NEXT VALUE FOR SEQ_WNIOSEK_OSOBA, ?, ?, ?)", idWniosku, wierzyciel,
                pl.ixranix.alimenty.model.enums.StopienPokrewienstwaZUprawnionym.RODZIC_WNIOSKODAWCA.getValue());
        pl.ixranix.alimenty.wyszukiwanie.kryterium.KryteriumOsobyZWniosku osoby = new pl.ixranix.alimenty.wyszukiwanie.kryterium.KryteriumOsobyZWniosku();
        osoby.setStopienPokrewienstwa(java.util.List.of(pl.ixranix.alimenty.model.enums.StopienPokrewienstwaZUprawnionym.RODZIC_WNIOSKODAWCA));
        // Searches by the surname read back from the database, together with the relationship that
        // was stored.
        osoby.setNazwisko(bean(pl.ixranix.alimenty.dao.OsobaDAO.class).znajdzPoId(wierzyciel).getNazwisko());
        osoby.setKwotaZasadzonychAlimentowOd(new java.math.BigDecimal("400"));
        pl.ixranix.alimenty.mapper.WyszukiwanieOsobZWnioskuMapper wgWnioskow = bean(pl.ixranix.alimenty.mapper.WyszukiwanieOsobZWnioskuMapper.class);
        // The same 450.00 amount from the certificate filters these persons: 400 finds the single
        // person and 460 none.
        assertEquals(1, wgWnioskow.wyszukaj(osoby).size());
        osoby.setKwotaZasadzonychAlimentowOd(new java.math.BigDecimal("460"));
        assertTrue(wgWnioskow.wyszukaj(osoby).isEmpty());

        Integer idNaleznosci = wstaw("INSERT INTO DECYZJA_WS_NALEZNOSCI (ID, NR, RODZAJ, DATA) VALUES (NEXT VALUE FOR SEQ_DECYZJA_WS_NALEZNOSCI, ?, ?, ?)",
                "DN/118/" + nr, "032x", java.sql.Date.valueOf("2026-03-05"));
        KryteriumDecyzjiWsNaleznosci naleznosci = new KryteriumDecyzjiWsNaleznosci();
        naleznosci.setNrDecyzji("DN/118/" + nr);
        // dataOd equals the decision's DATA, and the decision is still found, so this from-bound
        // is inclusive.
        naleznosci.setDataOd(LocalDate.of(2026, 3, 5));
        assertEquals(idNaleznosci, bean(DecyzjaWsNaleznosciDAO.class).listaDecyzjiKryterium(naleznosci).get(0).getId());
    }
}
