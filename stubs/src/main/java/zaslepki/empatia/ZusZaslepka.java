package zaslepki.empatia;

import java.math.BigDecimal;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Stand-in for the social insurance service ZUS (pi.zus v3 and v5): an order for a person's
 * contributions over a period is taken at once (its id answered), its result fetched by the id
 * from the store's insurance titles: the titles that overlap the period, with the monthly health
 * contributions within it. Status codes: 0 data found, 1 person found without data in the period,
 * 2 person not found, -1 unknown order id.
 */
final class ZusZaslepka {

    private static final AtomicLong NUMER = new AtomicLong();
    private static final Map<String, String[]> ZLECENIA = new ConcurrentHashMap<>();

    private ZusZaslepka() {
    }

    /** An order: PESEL, period from, period until (ISO dates, null when open). */
    private static String zlec(String pesel, Object od, Object doDnia) {
        if (pesel == null || pesel.isBlank()) {
            throw new IllegalArgumentException("Brak kryteriów wyszukiwania osoby");
        }
        String id = "ZUS-" + NUMER.incrementAndGet() + "-" + System.currentTimeMillis();
        ZLECENIA.put(id, new String[] {pesel.trim(), od == null ? null : od.toString(), doDnia == null ? null : doDnia.toString()});
        return id;
    }

    /** The months of the insurance title within the order's period. */
    private static List<YearMonth> miesiace(String[] tytul, String[] zlecenie) {
        YearMonth od = YearMonth.from(java.time.LocalDate.parse(tytul[5]));
        YearMonth doMiesiaca = tytul[6] == null ? YearMonth.now() : YearMonth.from(java.time.LocalDate.parse(tytul[6]));
        if (zlecenie[1] != null && YearMonth.from(java.time.LocalDate.parse(zlecenie[1])).isAfter(od)) {
            od = YearMonth.from(java.time.LocalDate.parse(zlecenie[1]));
        }
        if (zlecenie[2] != null && YearMonth.from(java.time.LocalDate.parse(zlecenie[2])).isBefore(doMiesiaca)) {
            doMiesiaca = YearMonth.from(java.time.LocalDate.parse(zlecenie[2]));
        }
        List<YearMonth> miesiace = new ArrayList<>();
        for (YearMonth m = od; !m.isAfter(doMiesiaca); m = m.plusMonths(1)) {
            miesiace.add(m);
        }
        return miesiace;
    }

    private static int status(String[] zlecenie, List<String[]> tytuly) {
        if (zlecenie == null) {
            return -1;
        }
        if (Magazyn.osoba(zlecenie[0]).isEmpty()) {
            return 2;
        }
        return tytuly.isEmpty() ? 1 : 0;
    }

    private static List<String[]> tytuly(String[] zlecenie) {
        List<String[]> tytuly = new ArrayList<>();
        if (zlecenie != null) {
            Magazyn.UBEZPIECZENIA.stream().filter(t -> t[0].equals(zlecenie[0]) && !miesiace(t, zlecenie).isEmpty()).forEach(tytuly::add);
        }
        return tytuly;
    }

    private static org.joda.time.LocalDate data(String data) {
        return data == null ? null : org.joda.time.LocalDate.parse(data);
    }

    public static class V3 {
        public pl.gov.mpips.xsd.csizs.pi.zus.v3.KodpZlozenieZleceniaTyp zlecUdostepnienieSkladek(pl.gov.mpips.xsd.csizs.pi.zus.v3.KzadZlecenieUdostepnieniaSkladekTyp zadanie) {
            var okres = zadanie.getOkresOdDo();
            var odpowiedz = new pl.gov.mpips.xsd.csizs.pi.zus.v3.KodpZlozenieZleceniaTyp();
            odpowiedz.setIdentyfikatorZlecenia(zlec(zadanie.getKryteriaDaneOsoby() == null ? null : zadanie.getKryteriaDaneOsoby().getPesel(),
                    okres == null ? null : okres.getDataOd(), okres == null ? null : okres.getDataDo()));
            return odpowiedz;
        }

        public pl.gov.mpips.xsd.csizs.pi.zus.v3.KodpPobranieWynikuZleceniaSkladkiTyp pobierzWynikZleceniaSkladki(pl.gov.mpips.xsd.csizs.pi.zus.v3.KzadPobranieWynikowTyp zadanie) {
            String[] zlecenie = zadanie.getIdentyfikatorZlecenia() == null ? null : ZLECENIA.get(zadanie.getIdentyfikatorZlecenia());
            List<String[]> tytuly = tytuly(zlecenie);
            var odpowiedz = new pl.gov.mpips.xsd.csizs.pi.zus.v3.KodpPobranieWynikuZleceniaSkladkiTyp();
            odpowiedz.setStatusZlecenia(status(zlecenie, tytuly));
            for (String[] t : tytuly) {
                var dane = new pl.gov.mpips.xsd.csizs.pi.zus.v3.DaneOUbezpieczeniuTyp();
                dane.setKodTytuluUbezpieczenia(t[1]);
                dane.setNazwaTytuluUbezpieczenia(t[2]);
                dane.setNazwaPlatnika(t[3]);
                dane.setNipPlatnika(t[4]);
                var zdrowotne = new pl.gov.mpips.xsd.csizs.pi.zus.v3.SkladkiUbezpZdrowotneTyp();
                zdrowotne.setDaneOUbezpieczeniu(dane);
                zdrowotne.setDataUzyskaniaUprawnien(data(t[5]));
                zdrowotne.setDataUtratyUprawnien(data(t[6]));
                zdrowotne.setKwotaSkladki(new BigDecimal(t[7]).multiply(BigDecimal.valueOf(miesiace(t, zlecenie).size())));
                odpowiedz.getSkladkiUbezpZdrowotne().add(zdrowotne);
                var spoleczne = new pl.gov.mpips.xsd.csizs.pi.zus.v3.SkladkiUbezpSpoleczneTyp();
                spoleczne.setDaneOUbezpieczeniu(dane);
                odpowiedz.getSkladkiUbezpSpoleczne().add(spoleczne);
            }
            return odpowiedz;
        }
    }

    public static class V5 {
        public pl.gov.mpips.xsd.csizs.pi.zus.v5.KodpZlozenieZleceniaTyp zlecUdostepnienieSkladek(pl.gov.mpips.xsd.csizs.pi.zus.v5.KzadZlecenieUdostepnieniaSkladekTyp zadanie) {
            var okres = zadanie.getOkresOdDo();
            var odpowiedz = new pl.gov.mpips.xsd.csizs.pi.zus.v5.KodpZlozenieZleceniaTyp();
            odpowiedz.setIdentyfikatorZlecenia(zlec(zadanie.getKryteriaDaneOsoby() == null ? null : zadanie.getKryteriaDaneOsoby().getPesel(),
                    okres == null ? null : okres.getDataOd(), okres == null ? null : okres.getDataDo()));
            return odpowiedz;
        }

        public pl.gov.mpips.xsd.csizs.pi.zus.v5.KodpPobranieWynikuZleceniaSkladkiTyp pobierzWynikZleceniaSkladki(pl.gov.mpips.xsd.csizs.pi.zus.v5.KzadPobranieWynikowTyp zadanie) {
            String[] zlecenie = zadanie.getIdentyfikatorZlecenia() == null ? null : ZLECENIA.get(zadanie.getIdentyfikatorZlecenia());
            List<String[]> tytuly = tytuly(zlecenie);
            var odpowiedz = new pl.gov.mpips.xsd.csizs.pi.zus.v5.KodpPobranieWynikuZleceniaSkladkiTyp();
            odpowiedz.setStatusZlecenia(status(zlecenie, tytuly));
            for (String[] t : tytuly) {
                var dane = new pl.gov.mpips.xsd.csizs.pi.zus.v5.DaneOUbezpieczeniuTyp();
                dane.setKodTytuluUbezpieczenia(t[1]);
                dane.setNazwaTytuluUbezpieczenia(t[2]);
                dane.setNazwaPlatnika(t[3]);
                dane.setNipPlatnika(t[4]);
                var kwoty = new pl.gov.mpips.xsd.csizs.pi.zus.v5.ListaKwotSkladekTyp();
                for (YearMonth miesiac : miesiace(t, zlecenie)) {
                    var kwota = new pl.gov.mpips.xsd.csizs.pi.zus.v5.KwotaSkladkiTyp();
                    kwota.setOkresRaportowy(miesiac);
                    kwota.setKwota(new BigDecimal(t[7]));
                    kwoty.getKwotaSkladki().add(kwota);
                }
                var zdrowotne = new pl.gov.mpips.xsd.csizs.pi.zus.v5.SkladkiUbezpZdrowotneTyp();
                zdrowotne.setDaneOUbezpieczeniu(dane);
                zdrowotne.setDataUzyskaniaUprawnien(data(t[5]));
                zdrowotne.setDataUtratyUprawnien(data(t[6]));
                zdrowotne.setListaKwotSkladek(kwoty);
                odpowiedz.getSkladkiUbezpZdrowotne().add(zdrowotne);
                var spoleczne = new pl.gov.mpips.xsd.csizs.pi.zus.v5.SkladkiUbezpSpoleczneTyp();
                spoleczne.setDaneOUbezpieczeniu(dane);
                odpowiedz.getSkladkiUbezpSpoleczne().add(spoleczne);
            }
            return odpowiedz;
        }
    }
}
