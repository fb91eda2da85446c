package zaslepki.empatia;

import java.util.List;
import java.util.Optional;

import org.joda.time.LocalDate;

import pl.gov.mpips.xsd.csizs.pi.mzt.v2.JO;
import pl.gov.mpips.xsd.csizs.pi.v2.AdresStrTerytTyp;

/**
 * Stand-in: the small store of records the Empatia and registry stand-ins answer from (the office's
 * organisational unit, persons by PESEL, incomes, vehicles, mailbox messages, report receipts).
 */
final class Magazyn {

    /** A person of the population register, with the address the registries share. */
    static final class Osoba {
        final String pesel;
        final String imie;
        final String imie2;
        final String nazwisko;
        final LocalDate dataUrodzenia;
        final String miejsceUrodzenia;
        final String seriaNrDokumentu;
        final String miejscowosc;
        final String ulica;
        final String nrDomu;
        final String nrLokalu;
        final String kodPocztowy;
        final LocalDate dataZgonu;

        Osoba(String pesel, String imie, String imie2, String nazwisko, String dataUrodzenia, String miejsceUrodzenia,
                String seriaNrDokumentu, String miejscowosc, String ulica, String nrDomu, String nrLokalu, String kodPocztowy,
                String dataZgonu) {
            this.pesel = pesel;
            this.imie = imie;
            this.imie2 = imie2;
            this.nazwisko = nazwisko;
            this.dataUrodzenia = LocalDate.parse(dataUrodzenia);
            this.miejsceUrodzenia = miejsceUrodzenia;
            this.seriaNrDokumentu = seriaNrDokumentu;
            this.miejscowosc = miejscowosc;
            this.ulica = ulica;
            this.nrDomu = nrDomu;
            this.nrLokalu = nrLokalu;
            this.kodPocztowy = kodPocztowy;
            this.dataZgonu = dataZgonu == null ? null : LocalDate.parse(dataZgonu);
        }

        /** Sex from the PESEL's tenth digit (odd: man). */
        String plec() {
            return (pesel.charAt(9) - '0') % 2 == 1 ? "M" : "K";
        }
    }

    static final List<Osoba> OSOBY = List.of(
            new Osoba("85061501237", "JAN", "PAWEŁ", "NOWAK", "1985-06-15", "WROCŁAW", "ABC123456",
                    "PRZYKŁADOWO", "POLNA", "5", "2", "59-700", null),
            new Osoba("87032214560", "ANNA", null, "KOWALSKA", "1987-03-22", "LEGNICA", "ABD654321",
                    "PRZYKŁADOWO", "LIPOWA", "12", null, "59-700", null),
            new Osoba("14303012343", "ZOFIA", null, "NOWAK", "2014-10-30", "PRZYKŁADOWO", null,
                    "PRZYKŁADOWO", "LIPOWA", "12", null, "59-700", null),
            new Osoba("02231505675", "PIOTR", null, "NOWAK", "2002-03-15", "PRZYKŁADOWO", "AXY112233",
                    "PRZYKŁADOWO", "POLNA", "5", "2", "59-700", null),
            new Osoba("79010103458", "TADEUSZ", null, "WIŚNIEWSKI", "1979-01-01", "OPOLE", "ABB998877",
                    "OPOLE", "DŁUGA", "3", null, "45-001", "2025-11-02"));

    /** A tax return (PIT) of a person for a tax year, as the tax administration shares it. */
    static final class Pit {
        final String pesel;
        final String rok;
        final String typ;
        final java.math.BigDecimal dochod;
        final java.math.BigDecimal podatek;
        final java.math.BigDecimal skladka;
        final boolean wspolne;
        final java.math.BigDecimal kwotaZwrotuUlgi;

        Pit(String pesel, String rok, String typ, String dochod, String podatek, String skladka, boolean wspolne, String kwotaZwrotuUlgi) {
            this.pesel = pesel;
            this.rok = rok;
            this.typ = typ;
            this.dochod = new java.math.BigDecimal(dochod);
            this.podatek = new java.math.BigDecimal(podatek);
            this.skladka = new java.math.BigDecimal(skladka);
            this.wspolne = wspolne;
            this.kwotaZwrotuUlgi = new java.math.BigDecimal(kwotaZwrotuUlgi);
        }
    }

    static final List<Pit> PITY = List.of(
            new Pit("85061501237", "2023", "PIT-37", "52340.00", "4120.00", "7175.80", false, "0.00"),
            new Pit("85061501237", "2024", "PIT-37", "57210.50", "4870.00", "7843.56", false, "0.00"),
            new Pit("85061501237", "2024", "PIT-36", "8400.00", "1008.00", "0.00", false, "0.00"),
            new Pit("87032214560", "2023", "PIT-37", "38900.00", "2100.00", "5333.19", false, "1112.04"),
            new Pit("87032214560", "2024", "PIT-37", "41250.00", "2290.00", "5655.38", false, "1112.04"),
            new Pit("02231505675", "2024", "PIT-37", "12100.00", "0.00", "1658.91", false, "0.00"));

    /** Vehicles of the vehicle register (owner's PESEL, or a firm's REGON, plate, make, model, year, VIN). */
    static final List<String[]> POJAZDY = List.of(
            new String[] {"85061501237", "DBL 12345", "TOYOTA", "COROLLA", "2015", "SB1KV58E20F012345"},
            new String[] {"85061501237", "DBL 7A21", "VOLKSWAGEN", "TRANSPORTER", "2009", "WV1ZZZ7HZ9H012345"},
            new String[] {"87032214560", "DBL 55K01", "SKODA", "FABIA", "2012", "TMBEC25J0C3012345"},
            new String[] {"029998877", "DBL 90210", "IVECO", "DAILY", "2018", "ZCFC135D0J5012345"});

    /** Driving licences of the drivers' register (PESEL, licence number, categories). */
    static final List<String[]> KIEROWCY = List.of(
            new String[] {"85061501237", "00123/05/0201", "B, C, CE"},
            new String[] {"87032214560", "00456/06/0201", "B"});

    /** Business activities of the CEIDG register (owner's PESEL, firm, NIP, REGON, address, status, start date). */
    static final List<String[]> DZIALALNOSCI = List.of(
            new String[] {"85061501237", "NOWAK USŁUGI TRANSPORTOWE JAN NOWAK", "6121234567", "021234567",
                    "59-700 PRZYKŁADOWO, POLNA 5/2", "AKTYWNY", "2016-04-01"},
            new String[] {"87032214560", "SALON FRYZJERSKI ANNA KOWALSKA", "6127654321", "027654321",
                    "59-700 PRZYKŁADOWO, RYNEK 3", "ZAWIESZONY", "2019-09-15"});

    /** Entities of the court register KRS (number, name, legal form, NIP, REGON, address, registration date). */
    static final List<String[]> PODMIOTY_KRS = List.of(
            new String[] {"0000123456", "PRZYKŁADOWA SPÓŁKA Z OGRANICZONĄ ODPOWIEDZIALNOŚCIĄ", "SPÓŁKA Z O.O.", "6129998877", "029998877",
                    "59-700 PRZYKŁADOWO, PRZEMYSŁOWA 10", "2010-02-12"},
            new String[] {"0000654321", "SPÓŁDZIELNIA MIESZKANIOWA PRZYKŁADOWO", "SPÓŁDZIELNIA", "6125554433", "025554433",
                    "59-700 PRZYKŁADOWO, OSIEDLOWA 1", "2002-06-30"});

    /** The register of the unemployed (PESEL, registered since, benefit, health insurance, labour office). */
    static final List<String[]> BEZROBOTNI = List.of(
            new String[] {"02231505675", "2024-05-10", "TAK", "TAK", "POWIATOWY URZĄD PRACY W BOLESŁAWCU"},
            new String[] {"79010103458", "2023-01-16", "NIE", "TAK", "POWIATOWY URZĄD PRACY W OPOLU"});

    /** Disability rulings (PESEL, number, kind, degree, application, issue, onset, valid until, indications). */
    static final List<String[]> ORZECZENIA = List.of(
            new String[] {"85061501237", "OZN/0201/77/2019", "O STOPNIU NIEPEŁNOSPRAWNOŚCI", "UMIARKOWANY", "2019-02-01", "2019-03-12",
                    "2018-11-01", "2027-12-31", "ODPOWIEDNIE ZATRUDNIENIE"},
            new String[] {"14303012343", "OZN/0201/123/2020", "O NIEPEŁNOSPRAWNOŚCI", "ZNACZNY", "2020-05-04", "2020-06-18",
                    "2014-10-30", "2030-10-30", "KONIECZNOŚĆ STAŁEJ OPIEKI"});

    /** Lump-sum revenues (ryczałt ewidencjonowany) of the tax returns (PESEL, tax year, rate in per cent, revenue). */
    static final List<String[]> PRZYCHODY_RE = List.of(
            new String[] {"87032214560", "2023", "8.5", "21000.00"},
            new String[] {"87032214560", "2024", "8.5", "24000.00"},
            new String[] {"85061501237", "2024", "3", "15000.00"});

    /** Tax card (karta podatkowa) decisions (PESEL, tax year, tax amount, number of months it covers). */
    static final List<String[]> KARTY_PODATKOWE = List.of(
            new String[] {"87032214560", "2024", "2940.00", "12"},
            new String[] {"85061501237", "2023", "1470.00", "6"});

    /** Insurance titles of the social insurance register ZUS (PESEL, title code, title, payer, payer's NIP, from, until, monthly health contribution). */
    static final List<String[]> UBEZPIECZENIA = java.util.Arrays.asList(
            new String[] {"85061501237", "0570", "OSOBA PROWADZĄCA POZAROLNICZĄ DZIAŁALNOŚĆ", "NOWAK USŁUGI TRANSPORTOWE JAN NOWAK", "6121234567",
                    "2016-04-01", null, "381.78"},
            new String[] {"87032214560", "0110", "PRACOWNIK", "PRZYKŁADOWA SPÓŁKA Z OGRANICZONĄ ODPOWIEDZIALNOŚCIĄ", "6129998877",
                    "2020-02-01", "2023-12-31", "312.40"},
            new String[] {"02231505675", "0110", "PRACOWNIK", "SPÓŁDZIELNIA MIESZKANIOWA PRZYKŁADOWO", "6125554433",
                    "2022-09-01", "2024-05-09", "290.00"});

    static List<String[]> wiersze(List<String[]> lista, String pesel, String rok) {
        return lista.stream().filter(r -> r[0].equals(pesel) && r[1].equals(rok)).collect(java.util.stream.Collectors.toList());
    }

    static List<Pit> pity(String pesel, String rok) {
        return PITY.stream().filter(p -> p.pesel.equals(pesel) && p.rok.equals(rok)).collect(java.util.stream.Collectors.toList());
    }

    private Magazyn() {
    }

    static Optional<Osoba> osoba(String pesel) {
        return OSOBY.stream().filter(o -> o.pesel.equals(pesel)).findFirst();
    }

    /** The organisational unit (the municipal office) the systems of this machine belong to. */
    static JO jednostka() {
        JO jo = new JO();
        jo.setId("JO-0001");
        jo.setKod("0201011");
        jo.setKodTypuInstyt(3L);
        jo.setNazwa("Ośrodek Pomocy Społecznej w Przykładowie");
        jo.setTeryt("0201011");
        AdresStrTerytTyp adres = new AdresStrTerytTyp();
        adres.setWojewodztwo("dolnośląskie");
        adres.setPowiat("bolesławiecki");
        adres.setGmina("Przykładowo");
        adres.setMiejscowosc("Przykładowo");
        adres.setUlica("Główna");
        adres.setNrBudynku("1");
        adres.setKodPocztowy("59-700");
        jo.setAdres(adres);
        return jo;
    }
}
