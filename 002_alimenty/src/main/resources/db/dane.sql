-- Seed data: the office and the administrator for the first login (password: admin123, to be
-- changed at first login).
-- Ustawienia tytułów jako pusty obiekt JSON: getter daje dla NULL co wywołanie nowy obiekt, w którym strona nic nie zapisze.
-- The location code is the sample chain's commune (KOD_LOKALIZACJI below), with its NTS code (KOD_NUTS) and
-- voivodeship (Wojewodztwo.MAZOW); interest adds no extra day (odsetki_dni 0, the interest calculator's
-- "Dni dodatkowe", as an empty setting counted); postal orders take algorithm 1 (fixed fee + percent, OPLATA_ZA_PRZEKAZ below).
insert into dane_uzytkownika (kod_lokalizacji, kod_nts, wojewodztwo, nazwa, nazwa_skrocona, kod_pocztowy, miejscowosc, nip, ustawienia_tytulow_wierzyciela,
        odsetki_dni, poczta_algorytm)
    values ('1146565011FA', '1146565011', '14', 'Urząd Miasta', 'UM', '00-001', 'Warszawa', '5250001009', '{}', 0, 1);
-- Postal order fee (ParametryObliczeniowe.OPLATA_ZA_PRZEKAZ = 2): fixed fee and percent of the amount.
insert into parametry_oblicz (typ_parametru, wartosc, wartosc2, data_od, czy_jawny) values (2, 2.00, 1.50, '2000-01-01', 1);
insert into grupa (nazwa, czas_waznosci_hasla, wymuszanie_zmiany_hasla) values ('Administratorzy', 30, 1);
insert into grupa_rola (id_grupy, rola) values (1, 'admin');
insert into pracownik (login, haslo, imie, nazwisko, czy_pracuje, id_grupy) values ('admin', 'admin123', 'Administrator', 'Systemu', 1, 1);
insert into slownik (nazwa, pelna_nazwa) values ('KOD_SPOSOBU_WYPLATY', 'Sposób wypłaty');
insert into slownik (nazwa, pelna_nazwa) values ('TERMIN_WYPLATY', 'Termin wypłaty');
insert into slowo (id_slownika, kod, tekst) values (1, '1', 'gotówka w kasie');
insert into slowo (id_slownika, kod, tekst) values (1, '2', 'przelew na rachunek bankowy');
insert into slowo (id_slownika, kod, tekst) values (1, '3', 'przekaz pocztowy');
insert into slowo (id_slownika, kod, tekst) values (2, '10', '10 dzień miesiąca');
insert into slowo (id_slownika, kod, tekst) values (2, '20', '20 dzień miesiąca');

-- ----- seed: start, system -----
-- Dictionary kinds: 1 ministerial, 2 ministerial shown, 3 local (TypSlownika).
update slownik set typ_slownika = 3 where nazwa in ('KOD_SPOSOBU_WYPLATY', 'TERMIN_WYPLATY');
-- Location codes (LokalizacjaController): type digit, voivodeship, subregion, county, commune, commune kind,
-- suffix. Only a sample chain for one commune: the full national list is not part of this tree.
insert into slownik (nazwa, pelna_nazwa, typ_slownika) values ('KOD_LOKALIZACJI', 'Kody lokalizacji', 1);
insert into slownik (nazwa, pelna_nazwa, typ_slownika) values ('KOD_NUTS', 'Kody NTS dla kodów lokalizacji', 1);
insert into slowo (id_slownika, kod, tekst) values ((select id from slownik where nazwa = 'KOD_LOKALIZACJI'), '1146500000', 'PODREGION MIASTO WARSZAWA');
insert into slowo (id_slownika, kod, tekst) values ((select id from slownik where nazwa = 'KOD_LOKALIZACJI'), '1146565000', 'POWIAT M. ST. WARSZAWA');
insert into slowo (id_slownika, kod, tekst) values ((select id from slownik where nazwa = 'KOD_LOKALIZACJI'), '1146565011FA', 'M. ST. WARSZAWA');
insert into slowo (id_slownika, kod, tekst) values ((select id from slownik where nazwa = 'KOD_NUTS'), '1146565011', '1146565011FA');
-- The office's own list of banks (NaprawaListyBankow numbers it), filled by the office.
insert into slownik (nazwa, pelna_nazwa, typ_slownika) values ('NAZWY_BANKOW', 'Nazwy banków', 3);
insert into schemat_kolorow (nazwa, plik) values ('Domyślny', null);

-- ----- seed: creditors, applications, benefit decisions, payment lists -----
-- Lists of creditors, applications and payment lists page by the office's rows-per-page setting.
update dane_uzytkownika set liczba_wierszy_na_stronie = 20 where liczba_wierszy_na_stronie is null;
-- Ways of payment as the payment lists read their codes (SposobRealizacji: 2 postal order, 3 bank transfer).
update slowo set tekst = 'przekaz pocztowy' where kod = '2' and id_slownika = (select id from slownik where nazwa = 'KOD_SPOSOBU_WYPLATY');
update slowo set tekst = 'przelew na rachunek bankowy' where kod = '3' and id_slownika = (select id from slownik where nazwa = 'KOD_SPOSOBU_WYPLATY');
-- Application dictionaries the application forms and lists read (StatusWniosku codes).
-- Appeal statuses, listed on the appeal form.
insert into slownik (nazwa, pelna_nazwa, typ_slownika) values ('KOD_STATUSU_ODWOLANIA', 'Status odwołania', 3);
insert into slowo (id_slownika, kod, tekst) values ((select id from slownik where nazwa = 'KOD_STATUSU_ODWOLANIA'), '1', 'złożone');
insert into slowo (id_slownika, kod, tekst) values ((select id from slownik where nazwa = 'KOD_STATUSU_ODWOLANIA'), '2', 'przekazane do SKO');
insert into slowo (id_slownika, kod, tekst) values ((select id from slownik where nazwa = 'KOD_STATUSU_ODWOLANIA'), '3', 'rozpatrzone');
insert into slowo (id_slownika, kod, tekst) values ((select id from slownik where nazwa = 'KOD_STATUSU_ODWOLANIA'), '6', 'rozpatrzone przez SKO');
-- Public holidays (date in waznosc_od) that move an appeal's deadline to the next working day.
insert into slownik (nazwa, pelna_nazwa, typ_slownika) values ('SWIETA', 'Dni świąteczne', 3);
insert into slowo (id_slownika, kod, tekst, waznosc_od) values ((select id from slownik where nazwa = 'SWIETA'), '2026-12-25', 'Boże Narodzenie', '2026-12-25');
insert into slowo (id_slownika, kod, tekst, waznosc_od) values ((select id from slownik where nazwa = 'SWIETA'), '2026-12-26', 'Drugi dzień Bożego Narodzenia', '2026-12-26');
insert into slowo (id_slownika, kod, tekst, waznosc_od) values ((select id from slownik where nazwa = 'SWIETA'), '2027-01-01', 'Nowy Rok', '2027-01-01');
insert into slowo (id_slownika, kod, tekst, waznosc_od) values ((select id from slownik where nazwa = 'SWIETA'), '2027-01-06', 'Trzech Króli', '2027-01-06');
-- Attachments and documents of an application, by category (the application forms group them; 70: attachments).
insert into slownik (nazwa, pelna_nazwa, typ_slownika) values ('KOD_RODZ_ZAL', 'Rodzaje załączników do wniosku', 1);
insert into slowo (id_slownika, kod, tekst, kategoria_dokumentu) values ((select id from slownik where nazwa = 'KOD_RODZ_ZAL'), '705', 'zaświadczenie organu egzekucyjnego o bezskuteczności egzekucji', '70');
insert into slowo (id_slownika, kod, tekst, kategoria_dokumentu) values ((select id from slownik where nazwa = 'KOD_RODZ_ZAL'), '706', 'odpis orzeczenia sądu zasądzającego alimenty', '70');
insert into slownik (nazwa, pelna_nazwa, typ_slownika) values ('KOD_RODZ_DOK', 'Rodzaje dokumentów do wniosku', 1);
insert into slowo (id_slownika, kod, tekst, kategoria_dokumentu) values ((select id from slownik where nazwa = 'KOD_RODZ_DOK'), '72', 'dokumenty dotyczące dochodu', '72');
insert into slowo (id_slownika, kod, tekst, kod_slowa_nadrzednego, kategoria_dokumentu) values ((select id from slownik where nazwa = 'KOD_RODZ_DOK'), '721', 'oświadczenie o dochodach członka rodziny', '72', '72');
insert into slowo (id_slownika, kod, tekst, kod_slowa_nadrzednego, kategoria_dokumentu) values ((select id from slownik where nazwa = 'KOD_RODZ_DOK'), '722', 'zaświadczenie o dochodzie utraconym lub uzyskanym', '72', '72');
-- Decision statuses (StatusDecyzji codes), named on the decision lists.
insert into slownik (nazwa, pelna_nazwa, typ_slownika) values ('KOD_STATUSU_DECYZJI', 'Status decyzji', 1);
insert into slowo (id_slownika, kod, tekst) values ((select id from slownik where nazwa = 'KOD_STATUSU_DECYZJI'), '01', 'projekt');
insert into slowo (id_slownika, kod, tekst) values ((select id from slownik where nazwa = 'KOD_STATUSU_DECYZJI'), '02', 'zatwierdzona');
insert into slowo (id_slownika, kod, tekst) values ((select id from slownik where nazwa = 'KOD_STATUSU_DECYZJI'), '03', 'podpisana');
insert into slowo (id_slownika, kod, tekst) values ((select id from slownik where nazwa = 'KOD_STATUSU_DECYZJI'), '04', 'anulowana');
insert into slowo (id_slownika, kod, tekst) values ((select id from slownik where nazwa = 'KOD_STATUSU_DECYZJI'), '05', 'w realizacji');
insert into slowo (id_slownika, kod, tekst) values ((select id from slownik where nazwa = 'KOD_STATUSU_DECYZJI'), '06', 'zawieszona realizacja');
insert into slowo (id_slownika, kod, tekst) values ((select id from slownik where nazwa = 'KOD_STATUSU_DECYZJI'), '07', 'zmieniona');
insert into slowo (id_slownika, kod, tekst) values ((select id from slownik where nazwa = 'KOD_STATUSU_DECYZJI'), '08', 'uchylona');
insert into slowo (id_slownika, kod, tekst) values ((select id from slownik where nazwa = 'KOD_STATUSU_DECYZJI'), '09', 'zrealizowana');
insert into slowo (id_slownika, kod, tekst) values ((select id from slownik where nazwa = 'KOD_STATUSU_DECYZJI'), '10', 'zamknięta nie zrealizowana');
insert into slowo (id_slownika, kod, tekst) values ((select id from slownik where nazwa = 'KOD_STATUSU_DECYZJI'), '11', 'wygaszona');
insert into slowo (id_slownika, kod, tekst) values ((select id from slownik where nazwa = 'KOD_STATUSU_DECYZJI'), '12', 'uprawomocniona');
insert into slownik (nazwa, pelna_nazwa, typ_slownika) values ('KOD_STATUSU_WNIOSKU', 'Status wniosku', 1);
insert into slowo (id_slownika, kod, tekst) values ((select id from slownik where nazwa = 'KOD_STATUSU_WNIOSKU'), '01', 'złożony');
insert into slowo (id_slownika, kod, tekst) values ((select id from slownik where nazwa = 'KOD_STATUSU_WNIOSKU'), '02', 'zarejestrowany do uzupełnienia danych');
insert into slowo (id_slownika, kod, tekst) values ((select id from slownik where nazwa = 'KOD_STATUSU_WNIOSKU'), '03', 'zarejestrowany do uzupełnienia rejestracji');
insert into slowo (id_slownika, kod, tekst) values ((select id from slownik where nazwa = 'KOD_STATUSU_WNIOSKU'), '06', 'zarejestrowany');
insert into slowo (id_slownika, kod, tekst) values ((select id from slownik where nazwa = 'KOD_STATUSU_WNIOSKU'), '07', 'zamknięty bez rozpatrzenia');
insert into slowo (id_slownika, kod, tekst) values ((select id from slownik where nazwa = 'KOD_STATUSU_WNIOSKU'), '08', 'anulowany');
insert into slowo (id_slownika, kod, tekst) values ((select id from slownik where nazwa = 'KOD_STATUSU_WNIOSKU'), '09', 'przekazany do decyzji');
insert into slownik (nazwa, pelna_nazwa, typ_slownika) values ('KOD_TYPU_WNIOSKU', 'Typ wniosku', 1);
insert into slowo (id_slownika, kod, tekst) values ((select id from slownik where nazwa = 'KOD_TYPU_WNIOSKU'), '1', 'wniosek o świadczenie');
insert into slowo (id_slownika, kod, tekst) values ((select id from slownik where nazwa = 'KOD_TYPU_WNIOSKU'), '2', 'wniosek o zmianę');
insert into slownik (nazwa, pelna_nazwa, typ_slownika) values ('KOD_RODZ_WN_SWIAD', 'Rodzaj wniosku o świadczenie', 1);
insert into slowo (id_slownika, kod, tekst) values ((select id from slownik where nazwa = 'KOD_RODZ_WN_SWIAD'), '711', 'świadczenie z funduszu alimentacyjnego');

-- ----- seed: receivable decisions and executive titles -----
insert into slownik (nazwa, pelna_nazwa, typ_slownika) values ('ORGANY_EGZEKUCYJNE', 'Organy egzekucyjne', 3);

-- ----- seed: debtors, debtor decisions, enforcement -----
insert into autonumer (nazwa, format, wartosc) values ('decyzja', '{nr}/{data|yyyy}', 1);
insert into autonumer (nazwa, format, wartosc) values ('decyzjaWsDluznika', 'DD/{nr}/{data|yyyy}', 1);
insert into autonumer (nazwa, format, wartosc) values ('decyzjaWsNaleznosci', 'DN/{nr}/{data|yyyy}', 1);
insert into autonumer (nazwa, format, wartosc) values ('kartotekaDluznika', 'D/{nr}', 1);
insert into autonumer (nazwa, format, wartosc) values ('kartotekaWierzyciela', 'W/{nr}', 1);
insert into autonumer (nazwa, format, wartosc) values ('korespondencja', 'K/{nr}/{data|yyyy}', 1);
insert into autonumer (nazwa, format, wartosc) values ('listaWyplat', 'LW/{nr}/{data|yyyy}', 1);
insert into autonumer (nazwa, format, wartosc) values ('odwolanieOdDecyzji', 'O/{nr}/{data|yyyy}', 1);
insert into autonumer (nazwa, format, wartosc) values ('oswiadczenieMajatkowe', 'OM/{nr}/{data|yyyy}', 1);
insert into autonumer (nazwa, format, wartosc) values ('postanowienieWsDluznika', 'P/{nr}/{data|yyyy}', 1);
insert into autonumer (nazwa, format, wartosc) values ('tytulWykonawczy', 'TW/{nr}/{data|yyyy}', 1);
insert into autonumer (nazwa, format, wartosc) values ('upomnienie', 'U/{nr}/{data|yyyy}', 1);
insert into autonumer (nazwa, format, wartosc) values ('wezwanieNaWywiad', 'WW/{nr}/{data|yyyy}', 1);
insert into autonumer (nazwa, format, wartosc) values ('wniosek', 'FA/{nr}/{data|yyyy}', 1);
insert into autonumer (nazwa, format, wartosc) values ('wniosekWsDluznika', 'WD/{nr}/{data|yyyy}', 1);
insert into autonumer (nazwa, format, wartosc) values ('wywiadAlimentacyjny', 'WA/{nr}/{data|yyyy}', 1);

-- Kinds of applications concerning a debtor (72x, the codes SlownikiEmpatii names), which the debtor's application list shows.
insert into slowo (id_slownika, kod, tekst) values ((select id from slownik where nazwa = 'KOD_RODZ_WN_SWIAD'), '721', 'wniosek o podjęcie działań wobec dłużnika alimentacyjnego');
insert into slowo (id_slownika, kod, tekst) values ((select id from slownik where nazwa = 'KOD_RODZ_WN_SWIAD'), '722', 'wniosek inny');
insert into slowo (id_slownika, kod, tekst) values ((select id from slownik where nazwa = 'KOD_RODZ_WN_SWIAD'), '723', 'wniosek o zatrzymanie prawa jazdy');
insert into slowo (id_slownika, kod, tekst) values ((select id from slownik where nazwa = 'KOD_RODZ_WN_SWIAD'), '724', 'wniosek o zwrot zatrzymanego prawa jazdy');
insert into slowo (id_slownika, kod, tekst) values ((select id from slownik where nazwa = 'KOD_RODZ_WN_SWIAD'), '725', 'wniosek o zawieszenie lub umorzenie postępowania egzekucyjnego');
insert into slowo (id_slownika, kod, tekst) values ((select id from slownik where nazwa = 'KOD_RODZ_WN_SWIAD'), '726', 'wniosek o ściganie za przestępstwo określone w art. 209 § 1 Kodeksu');
insert into slowo (id_slownika, kod, tekst) values ((select id from slownik where nazwa = 'KOD_RODZ_WN_SWIAD'), '727', 'wniosek o skierowanie dłużnika alimentacyjnego do robót publicznych lub prac organizacyjnych na zasadach robót publicznych');
insert into slowo (id_slownika, kod, tekst) values ((select id from slownik where nazwa = 'KOD_RODZ_WN_SWIAD'), '728', 'wniosek o podjęcie działań zmierzających do aktywizacji zawodowej dłużnika alimentacyjnego');
insert into slowo (id_slownika, kod, tekst) values ((select id from slownik where nazwa = 'KOD_RODZ_WN_SWIAD'), '729', 'wystąpienie z powództwem o ustalenie alimentów od innych osób');

-- Dictionary the debtor pages list: kinds of rulings concerning a debtor.
insert into slownik (nazwa, pelna_nazwa) values ('KOD_RODZAJU_POSTANOWIENIA_WS_DLUZNIKA', 'Rodzaj postanowienia w sprawie dłużnika');
insert into slowo (id_slownika, kod, tekst) values ((select id from slownik where nazwa = 'KOD_RODZAJU_POSTANOWIENIA_WS_DLUZNIKA'), '1', 'o sprostowaniu błędu');
insert into slowo (id_slownika, kod, tekst) values ((select id from slownik where nazwa = 'KOD_RODZAJU_POSTANOWIENIA_WS_DLUZNIKA'), '2', 'o wyjaśnieniu wątpliwości');
insert into slowo (id_slownika, kod, tekst) values ((select id from slownik where nazwa = 'KOD_RODZAJU_POSTANOWIENIA_WS_DLUZNIKA'), '3', 'o zawieszeniu postępowania');

-- Statutory interest rates (odsetki ustawowe, ParametryObliczeniowe.ODSETKI_USTAWOWE = 4): yearly percent from the day given.
insert into parametry_oblicz (typ_parametru, wartosc, data_od, czy_jawny) values (4, 13, '2008-12-15', 1);
insert into parametry_oblicz (typ_parametru, wartosc, data_od, czy_jawny) values (4, 8, '2014-12-23', 1);
insert into parametry_oblicz (typ_parametru, wartosc, data_od, czy_jawny) values (4, 7, '2016-01-01', 1);
insert into parametry_oblicz (typ_parametru, wartosc, data_od, czy_jawny) values (4, 6.5, '2020-03-18', 1);
insert into parametry_oblicz (typ_parametru, wartosc, data_od, czy_jawny) values (4, 6, '2020-04-09', 1);
insert into parametry_oblicz (typ_parametru, wartosc, data_od, czy_jawny) values (4, 5.6, '2020-05-29', 1);
insert into parametry_oblicz (typ_parametru, wartosc, data_od, czy_jawny) values (4, 6, '2021-10-07', 1);
insert into parametry_oblicz (typ_parametru, wartosc, data_od, czy_jawny) values (4, 6.75, '2021-11-04', 1);
insert into parametry_oblicz (typ_parametru, wartosc, data_od, czy_jawny) values (4, 7.25, '2021-12-09', 1);
insert into parametry_oblicz (typ_parametru, wartosc, data_od, czy_jawny) values (4, 7.75, '2022-01-05', 1);
insert into parametry_oblicz (typ_parametru, wartosc, data_od, czy_jawny) values (4, 8.25, '2022-02-09', 1);
insert into parametry_oblicz (typ_parametru, wartosc, data_od, czy_jawny) values (4, 9, '2022-03-09', 1);
insert into parametry_oblicz (typ_parametru, wartosc, data_od, czy_jawny) values (4, 10, '2022-04-07', 1);
insert into parametry_oblicz (typ_parametru, wartosc, data_od, czy_jawny) values (4, 10.75, '2022-05-06', 1);
insert into parametry_oblicz (typ_parametru, wartosc, data_od, czy_jawny) values (4, 11.5, '2022-06-09', 1);
insert into parametry_oblicz (typ_parametru, wartosc, data_od, czy_jawny) values (4, 12, '2022-07-08', 1);
insert into parametry_oblicz (typ_parametru, wartosc, data_od, czy_jawny) values (4, 12.25, '2022-09-08', 1);
insert into parametry_oblicz (typ_parametru, wartosc, data_od, czy_jawny) values (4, 11.5, '2023-09-07', 1);
insert into parametry_oblicz (typ_parametru, wartosc, data_od, czy_jawny) values (4, 11.25, '2023-10-05', 1);
insert into parametry_oblicz (typ_parametru, wartosc, data_od, czy_jawny) values (4, 10.75, '2025-05-08', 1);
insert into parametry_oblicz (typ_parametru, wartosc, data_od, czy_jawny) values (4, 10.5, '2025-07-03', 1);
insert into parametry_oblicz (typ_parametru, wartosc, data_od, czy_jawny) values (4, 10.25, '2025-09-04', 1);
insert into parametry_oblicz (typ_parametru, wartosc, data_od, czy_jawny) values (4, 10, '2025-10-09', 1);

-- ----- seed: registries, e-Doreczenia -----
-- The InfoMonitor export identifies a debtor by the setting id_infomonitor: 0 = the debtor's id, 1 = PESEL.
update dane_uzytkownika set id_infomonitor = 0;
-- Citizenship of a debtor (code 500 = Polish, as the registry exports check); ERIF takes the country by its name.
insert into slownik (nazwa, pelna_nazwa, typ_slownika) values ('KOD_OBYWATELSTWA', 'Obywatelstwo', 1);
insert into slowo (id_slownika, kod, tekst) values ((select id from slownik where nazwa = 'KOD_OBYWATELSTWA'), '500', 'Polska');
-- The e-Doreczenia mailbox settings are one row that the settings page updates.
insert into e_doreczenia_konfiguracja (nazwa_systemu, adres) values (null, null);

-- ----- seed: prints -----
insert into naglowek_stopka (sposob_wyplaty, podsumowanie, naglowek_na_kazdej, stopka_na_kazdej) values ('1', true, false, false);
insert into naglowek_stopka (sposob_wyplaty, podsumowanie, naglowek_na_kazdej, stopka_na_kazdej) values ('2', true, false, false);
insert into naglowek_stopka (sposob_wyplaty, podsumowanie, naglowek_na_kazdej, stopka_na_kazdej) values ('3', true, false, false);
