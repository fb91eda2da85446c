-- Seed data: the office and the administrator for the first login (password: admin123, to be
-- changed at first login).
insert into dane_uzytkownika (kod_lokalizacji, nazwa, nazwa_skrocona, kod_pocztowy, miejscowosc, nip)
    values ('1465011', 'Urząd Miasta', 'UM', '00-001', 'Warszawa', '5250001009');
insert into grupa (nazwa, czas_waznosci_hasla, wymuszanie_zmiany_hasla) values ('Administratorzy', 30, 1);
insert into grupa_rola (id_grupy, rola) values (1, 'admin');
insert into pracownik (login, haslo, imie, nazwisko, czy_pracuje, id_grupy) values ('admin', 'admin123', 'Administrator', 'Systemu', 1, 1);
insert into slownik (nazwa, pelna_nazwa) values ('KOD_SPOSOBU_WYPLATY', 'Sposób wypłaty');
insert into slownik (nazwa, pelna_nazwa) values ('KOD_TERMINU_WYPLATY', 'Termin wypłaty');
insert into slowo (id_slownika, kod, tekst) values (1, '1', 'gotówka w kasie');
insert into slowo (id_slownika, kod, tekst) values (1, '2', 'przelew na rachunek bankowy');
insert into slowo (id_slownika, kod, tekst) values (1, '3', 'przekaz pocztowy');
insert into slowo (id_slownika, kod, tekst) values (2, '10', '10 dzień miesiąca');
insert into slowo (id_slownika, kod, tekst) values (2, '20', '20 dzień miesiąca');

-- ----- seed: part 1 -----

-- ----- seed: part 2 -----

-- ----- seed: part 3a -----

-- ----- seed: part 3b -----

-- ----- seed: part 4 -----

-- ----- seed: part 5 -----
-- The e-Doreczenia mailbox settings are one row that the settings page updates.
insert into e_doreczenia_konfiguracja (nazwa_systemu, adres) values (null, null);

-- ----- seed: part 6a -----

-- ----- seed: part 6b -----
