package pl.ixranix.alimenty.wyszukiwanie;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static pl.ixranix.alimenty.wydruki.Akcje.bean;
import static pl.ixranix.alimenty.wydruki.Akcje.wstaw;

import java.util.List;

import org.junit.jupiter.api.Test;

import pl.ixranix.alimenty.dao.OsobaDAO;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.wyszukiwanie.kryterium.KryteriumOsoby;

/** J114: people found by type, personal data, a family member's name and address. */
class WyszukiwanieOsobTest {

    @Test
    void osobyWgDanychOsobowych() throws Exception {
        String nazwisko = "Szukana" + System.nanoTime();
        Integer idRodziny = wstaw("INSERT INTO RODZINA (CBB_STAN) VALUES (NULL)");
        Integer wierzyciel = wstaw("INSERT INTO OSOBA (NAZWISKO, IMIE, PESEL, DATA_URODZENIA) VALUES (?, ?, ?, ?)",
                nazwisko, "Maria", "85010112345", java.sql.Date.valueOf("1985-01-01"));
        Integer dziecko = wstaw("INSERT INTO OSOBA (NAZWISKO, IMIE) VALUES (?, ?)", nazwisko, "Kacper");
        wstaw("INSERT INTO OSOBA_RODZINA (ID_OSOBY, ID_RODZINY, TYP_OSOBY, CZY_AKTYWNA, CZY_DOMYSLNA) VALUES (?, ?, 4, 1, 1)", wierzyciel, idRodziny);
        wstaw("INSERT INTO OSOBA_RODZINA (ID_OSOBY, ID_RODZINY, TYP_OSOBY, CZY_AKTYWNA, CZY_DOMYSLNA) VALUES (?, ?, 1, 1, 1)", dziecko, idRodziny);
        wstaw("INSERT INTO ADRES (ID_OSOBY, TYP_ADRESU, MIEJSCOWOSC, ULICA) VALUES (?, 1, ?, ?)", wierzyciel, "Kraków", "Długa");

        OsobaDAO osoby = bean(OsobaDAO.class);
        KryteriumOsoby kryterium = new KryteriumOsoby();
        kryterium.setTypOsoby(KryteriumOsoby.TypOsoby.WIERZYCIEL);
        kryterium.setNazwisko(nazwisko.toLowerCase());
        List<Osoba> znalezieni = osoby.listaOsobKryterium(kryterium);
        assertEquals(1, znalezieni.size());
        assertEquals(wierzyciel, znalezieni.get(0).getId());

        kryterium.setImieCzlonka("kac");
        kryterium.getAdres().setMiejscowosc("krak");
        kryterium.setPesel("8501");
        assertEquals(1, osoby.listaOsobKryterium(kryterium).size());
        kryterium.setImieCzlonka("Zenon");
        assertTrue(osoby.listaOsobKryterium(kryterium).isEmpty());

        // The child is an entitled person, not a creditor.
        KryteriumOsoby uprawnieni = new KryteriumOsoby();
        uprawnieni.setTypOsoby(KryteriumOsoby.TypOsoby.UPRAWNIONA);
        uprawnieni.setNazwisko(nazwisko);
        assertEquals(List.of(dziecko), osoby.listaOsobKryterium(uprawnieni).stream().map(Osoba::getId).toList());
    }
}
