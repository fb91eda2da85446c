package zaslepki.empatia;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Stand-in for the tax administration's e-Podatki service (pi.mf): the incomes of the tax returns
 * in the store for the person and tax year asked for; v8 answers at once, v9 takes an order and
 * answers it when its result is fetched; v5-v7 answer at once too.
 */
final class EpodatkiZaslepka {

    private EpodatkiZaslepka() {
    }

    /** Version 5: shares the incomes of the tax returns of the one or two persons of the request at once. */
    public static class V5 {
        public pl.gov.mpips.xsd.csizs.pi.mf.v5.KodpUdostepnienieDanychODochodachTyp udostepnijDaneODochodach(
                pl.gov.mpips.xsd.csizs.pi.mf.v5.KzadUdostepnianieDanychODochodachTyp zadanie) {
            var kryteria = zadanie.getKryteriaWymPesel();
            if (kryteria == null || kryteria.getOsoba1() == null) {
                throw new IllegalArgumentException("Brak kryteriów wyszukiwania podatnika");
            }
            String rok = String.valueOf(java.time.Year.now().getValue() - 1);
            var dane = new pl.gov.mpips.xsd.csizs.pi.mf.v5.OdpowiedzUdostepnianieDanychODochodachTyp();
            dane.setRokPodatkowy(rok);
            dane.setKwotaZwrotu(kwotaZwrotu(kryteria.getOsoba1().getPesel(), rok));
            dane.setOsoba1(dochody5(kryteria.getOsoba1(), rok));
            dane.setOsoba2(dochody5(kryteria.getOsoba2(), rok));
            var odpowiedz = new pl.gov.mpips.xsd.csizs.pi.mf.v5.KodpUdostepnienieDanychODochodachTyp();
            odpowiedz.setOdpowiedzUdostepnianieDanychODochodach(dane);
            return odpowiedz;
        }

        private static pl.gov.mpips.xsd.csizs.pi.mf.v5.DochodyOsobyTyp dochody5(pl.gov.mpips.xsd.csizs.pi.mf.v5.DaneIdentOsobyTyp osoba, String rok) {
            if (osoba == null || osoba.getPesel() == null) {
                return null;
            }
            var dochody = new pl.gov.mpips.xsd.csizs.pi.mf.v5.DochodyOsobyTyp();
            dochody.setPesel(osoba.getPesel());
            for (Magazyn.Pit p : Magazyn.pity(osoba.getPesel(), rok)) {
                var pit = new pl.gov.mpips.xsd.csizs.pi.mf.v5.DochodyOsobyTyp.PIT();
                pit.setTyp(p.typ);
                pit.setCzyPrzekroczonyProg("N");
                pit.setCzyWspolne(p.wspolne);
                pit.setDochod(p.dochod);
                pit.setNaleznyPodatek(p.podatek);
                pit.setSkladkaUbezpSpol(p.skladka);
                dochody.getPIT().add(pit);
            }
            return dochody;
        }
    }

    /** Version 6: shares the incomes of the tax returns of the one or two persons of the request at once. */
    public static class V6 {
        public pl.gov.mpips.xsd.csizs.pi.mf.v6.KodpUdostepnienieDanychODochodachTyp udostepnijDaneODochodach(
                pl.gov.mpips.xsd.csizs.pi.mf.v6.KzadUdostepnianieDanychODochodachTyp zadanie) {
            var kryteria = zadanie.getKryteriaWymPesel();
            if (kryteria == null || kryteria.getOsoba1() == null) {
                throw new IllegalArgumentException("Brak kryteriów wyszukiwania podatnika");
            }
            String rok = kryteria.getRokPodatkowy();
            var dane = new pl.gov.mpips.xsd.csizs.pi.mf.v6.OdpowiedzUdostepnianieDanychODochodachTyp();
            dane.setRokPodatkowy(rok);
            dane.setKwotaZwrotu(kwotaZwrotu(kryteria.getOsoba1().getPesel(), rok));
            dane.setOsoba1(dochody6(kryteria.getOsoba1(), rok));
            dane.setOsoba2(dochody6(kryteria.getOsoba2(), rok));
            var odpowiedz = new pl.gov.mpips.xsd.csizs.pi.mf.v6.KodpUdostepnienieDanychODochodachTyp();
            odpowiedz.setOdpowiedzUdostepnianieDanychODochodach(dane);
            odpowiedz.setStatusOdpowiedzi(1);
            return odpowiedz;
        }

        private static pl.gov.mpips.xsd.csizs.pi.mf.v6.DochodyOsobyTyp dochody6(pl.gov.mpips.xsd.csizs.pi.mf.v6.DaneIdentOsobyTyp osoba, String rok) {
            if (osoba == null || osoba.getPesel() == null) {
                return null;
            }
            var dochody = new pl.gov.mpips.xsd.csizs.pi.mf.v6.DochodyOsobyTyp();
            dochody.setPesel(osoba.getPesel());
            for (Magazyn.Pit p : Magazyn.pity(osoba.getPesel(), rok)) {
                var pit = new pl.gov.mpips.xsd.csizs.pi.mf.v6.DochodyOsobyTyp.PIT();
                pit.setTyp(p.typ);
                pit.setCzyPrzekroczonyProg("N");
                pit.setCzyWspolne(p.wspolne);
                pit.setDochod(p.dochod);
                pit.setNaleznyPodatek(p.podatek);
                pit.setSkladkaUbezpSpol(p.skladka);
                dochody.getPIT().add(pit);
            }
            return dochody;
        }
    }

    /** Version 7: shares the incomes of the tax returns of the one or two persons of the request at once. */
    public static class V7 {
        public pl.gov.mpips.xsd.csizs.pi.mf.v7.KodpUdostepnienieDanychODochodachTyp udostepnijDaneODochodach(
                pl.gov.mpips.xsd.csizs.pi.mf.v7.KzadUdostepnianieDanychODochodachTyp zadanie) {
            var kryteria = zadanie.getKryteriaWymPesel();
            if (kryteria == null || kryteria.getOsoba1() == null) {
                throw new IllegalArgumentException("Brak kryteriów wyszukiwania podatnika");
            }
            String rok = kryteria.getRokPodatkowy();
            var dane = new pl.gov.mpips.xsd.csizs.pi.mf.v7.OdpowiedzUdostepnianieDanychODochodachTyp();
            dane.setRokPodatkowy(rok);
            dane.setKwotaZwrotu(kwotaZwrotu(kryteria.getOsoba1().getPesel(), rok));
            dane.setOsoba1(dochody7(kryteria.getOsoba1(), rok));
            dane.setOsoba2(dochody7(kryteria.getOsoba2(), rok));
            var odpowiedz = new pl.gov.mpips.xsd.csizs.pi.mf.v7.KodpUdostepnienieDanychODochodachTyp();
            odpowiedz.setOdpowiedzUdostepnianieDanychODochodach(dane);
            return odpowiedz;
        }

        private static pl.gov.mpips.xsd.csizs.pi.mf.v7.DochodyOsobyTyp dochody7(pl.gov.mpips.xsd.csizs.pi.mf.v7.DaneIdentOsobyTyp osoba, String rok) {
            if (osoba == null || osoba.getPesel() == null) {
                return null;
            }
            var dochody = new pl.gov.mpips.xsd.csizs.pi.mf.v7.DochodyOsobyTyp();
            dochody.setPesel(osoba.getPesel());
            for (Magazyn.Pit p : Magazyn.pity(osoba.getPesel(), rok)) {
                var pit = new pl.gov.mpips.xsd.csizs.pi.mf.v7.DochodyOsobyTyp.PIT();
                pit.setTyp(p.typ);
                pit.setCzyPrzekroczonyProg("N");
                pit.setCzyWspolne(p.wspolne);
                pit.setDochod(p.dochod);
                pit.setNaleznyPodatek(p.podatek);
                pit.setSkladkaUbezpSpol(p.skladka);
                dochody.getPIT().add(pit);
            }
            return dochody;
        }
    }

    /** Version 8: shares income data at once. */
    public static class V8 {
        public pl.gov.mpips.xsd.csizs.pi.mf.v8.KodpUdostepnienieDanychODochodachTyp udostepnijDaneODochodach(
                pl.gov.mpips.xsd.csizs.pi.mf.v8.KzadUdostepnianieDanychODochodachTyp zadanie) {
            var kryteria = zadanie.getKryteriaWyszukania();
            var odpowiedz = new pl.gov.mpips.xsd.csizs.pi.mf.v8.KodpUdostepnienieDanychODochodachTyp();
            var dane = new pl.gov.mpips.xsd.csizs.pi.mf.v8.DaneODochodachTyp();
            dane.setOsobaPodstawowa(podatnikV8(kryteria.getOsobaPodstawowa(), kryteria.getRokPodatkowy()));
            dane.setOsobaDodatkowa(podatnikV8(kryteria.getOsobaDodatkowa(), kryteria.getRokPodatkowy()));
            var informacje = new pl.gov.mpips.xsd.csizs.pi.mf.v8.InformacjeODochodzieTyp();
            informacje.setDaneODochodach(dane);
            odpowiedz.setInformacjeODochodzie(informacje);
            var ulga = new pl.gov.mpips.xsd.csizs.pi.mf.v8.DaneOUldzeTyp();
            ulga.setRokPodatkowy(kryteria.getRokPodatkowy());
            ulga.setKwotaZwrotu(kwotaZwrotu(kryteria.getOsobaPodstawowa() == null ? null : kryteria.getOsobaPodstawowa().getPesel(),
                    kryteria.getRokPodatkowy()));
            var zwrot = new pl.gov.mpips.xsd.csizs.pi.mf.v8.KwotaZwrotuTyp();
            zwrot.setDaneOUldze(ulga);
            odpowiedz.setKwotaZwrotu(zwrot);
            odpowiedz.setInformacjeOPrzychodachZwolnionych(new pl.gov.mpips.xsd.csizs.pi.mf.v8.InformacjeOPrzychodachZwolnionychTyp());
            return odpowiedz;
        }

        private static pl.gov.mpips.xsd.csizs.pi.mf.v8.OsobaPodatnikTyp podatnikV8(pl.gov.mpips.xsd.csizs.pi.mf.v8.DaneOsobyTyp osoba, String rok) {
            if (osoba == null || osoba.getPesel() == null) {
                return null;
            }
            var podatnik = new pl.gov.mpips.xsd.csizs.pi.mf.v8.OsobaPodatnikTyp();
            podatnik.setPesel(osoba.getPesel());
            for (Magazyn.Pit p : Magazyn.pity(osoba.getPesel(), rok)) {
                var pit = new pl.gov.mpips.xsd.csizs.pi.mf.v8.DeklaracjaPITTyp();
                pit.setTyp(p.typ);
                pit.setCzyLimit(false);
                pit.setCzyWspolne(p.wspolne ? "T" : "N");
                pit.setDochod(p.dochod);
                pit.setNaleznyPodatek(p.podatek);
                pit.setSkladkaUbezpSpol(p.skladka);
                podatnik.getPit().add(pit);
            }
            return podatnik;
        }
    }

    /** Version 9: an order per request (its id answered at once), its result fetched by the id. */
    public static class V9 {
        private final AtomicLong numer = new AtomicLong();
        private final Map<String, Object> zlecenia = new ConcurrentHashMap<>();

        private pl.gov.mpips.xsd.csizs.pi.mf.v9.WynikZleceniaTyp zlec(Object kryteria) {
            if (kryteria == null) {
                throw new IllegalArgumentException("Brak kryteriów wyszukania");
            }
            String id = "MF-" + numer.incrementAndGet() + "-" + System.currentTimeMillis();
            zlecenia.put(id, kryteria);
            var wynik = new pl.gov.mpips.xsd.csizs.pi.mf.v9.WynikZleceniaTyp();
            wynik.setIdentyfikatorZlecenia(id);
            return wynik;
        }

        private <T> T kryteria(pl.gov.mpips.xsd.csizs.pi.mf.v9.PobranieWynikuZleceniaTyp zadanie, Class<T> typ) {
            Object k = zlecenia.get(String.valueOf(zadanie.getIdentyfikatorZlecenia()));
            return typ.isInstance(k) ? typ.cast(k) : null;
        }

        private static pl.gov.mpips.xsd.csizs.pi.mf.v9.StatusZlecenia status(Object kryteria) {
            return kryteria == null ? pl.gov.mpips.xsd.csizs.pi.mf.v9.StatusZlecenia.NIEPOPRAWNY_IDENTYFIKATOR
                    : pl.gov.mpips.xsd.csizs.pi.mf.v9.StatusZlecenia.GOTOWE;
        }

        public pl.gov.mpips.xsd.csizs.pi.mf.v9.WynikZleceniaTyp przygotujInformacjeODochodzie(pl.gov.mpips.xsd.csizs.pi.mf.v9.KzadPrzygotujInformacjeODochodzieTyp zadanie) {
            return zlec(zadanie.getKryteriaWyszukania());
        }

        public pl.gov.mpips.xsd.csizs.pi.mf.v9.WynikZleceniaTyp przygotujKwoteZwrotu(pl.gov.mpips.xsd.csizs.pi.mf.v9.KzadPrzygotujKwoteZwrotuTyp zadanie) {
            return zlec(zadanie.getKryteriaWyszukania());
        }

        public pl.gov.mpips.xsd.csizs.pi.mf.v9.WynikZleceniaTyp przygotujInformacjeOPrzychodachZwolnionych(pl.gov.mpips.xsd.csizs.pi.mf.v9.KzadPrzygotujInformacjeOPrzychodachZwolnionychTyp zadanie) {
            return zlec(zadanie.getKryteriaWyszukania());
        }

        public pl.gov.mpips.xsd.csizs.pi.mf.v9.WynikZleceniaTyp przygotujKwotePodatkuNaleznegoDuchownych(pl.gov.mpips.xsd.csizs.pi.mf.v9.KzadPrzygotujKwotePodatkuNaleznegoDuchownychTyp zadanie) {
            return zlec(zadanie.getKryteriaWyszukania());
        }

        public pl.gov.mpips.xsd.csizs.pi.mf.v9.WynikZleceniaTyp przygotujKwotePodatkuZDecyzjiKP(pl.gov.mpips.xsd.csizs.pi.mf.v9.KzadPrzygotujKwotePodatkuZDecyzjiKPTyp zadanie) {
            return zlec(zadanie.getKryteriaWyszukania());
        }

        public pl.gov.mpips.xsd.csizs.pi.mf.v9.WynikZleceniaTyp przygotujWysokoscPrzychoduRE(pl.gov.mpips.xsd.csizs.pi.mf.v9.KzadPrzygotujWysokoscPrzychoduRETyp zadanie) {
            return zlec(zadanie.getKryteriaWyszukania());
        }

        public pl.gov.mpips.xsd.csizs.pi.mf.v9.KodpPobierzInformacjeODochodzieTyp pobierzInformacjeODochodzie(pl.gov.mpips.xsd.csizs.pi.mf.v9.PobranieWynikuZleceniaTyp zadanie) {
            var k = kryteria(zadanie, pl.gov.mpips.xsd.csizs.pi.mf.v9.KryteriaWyszukaniaSpecjalneTyp.class);
            var odpowiedz = new pl.gov.mpips.xsd.csizs.pi.mf.v9.KodpPobierzInformacjeODochodzieTyp();
            odpowiedz.setStatusZlecenia(status(k));
            if (k != null) {
                var dane = new pl.gov.mpips.xsd.csizs.pi.mf.v9.DaneODochodachTyp();
                dane.setOsobaPodstawowa(podatnik(k.getOsobaPodstawowa(), k.getRokPodatkowy()));
                dane.setOsobaDodatkowa(podatnik(k.getOsobaDodatkowa(), k.getRokPodatkowy()));
                var informacje = new pl.gov.mpips.xsd.csizs.pi.mf.v9.InformacjeODochodzieTyp();
                informacje.setDaneODochodach(dane);
                odpowiedz.setInformacjeODochodzie(informacje);
            }
            return odpowiedz;
        }

        public pl.gov.mpips.xsd.csizs.pi.mf.v9.KodpPobierzKwoteZwrotuTyp pobierzKwoteZwrotu(pl.gov.mpips.xsd.csizs.pi.mf.v9.PobranieWynikuZleceniaTyp zadanie) {
            var k = kryteria(zadanie, pl.gov.mpips.xsd.csizs.pi.mf.v9.KryteriaWyszukaniaTyp.class);
            var odpowiedz = new pl.gov.mpips.xsd.csizs.pi.mf.v9.KodpPobierzKwoteZwrotuTyp();
            odpowiedz.setStatusZlecenia(status(k));
            if (k != null) {
                var ulga = new pl.gov.mpips.xsd.csizs.pi.mf.v9.DaneOUldzeTyp();
                ulga.setKwotaZwrotu(kwotaZwrotu(k.getOsobaPodstawowa() == null ? null : k.getOsobaPodstawowa().getPesel(), k.getRokPodatkowy()));
                var zwrot = new pl.gov.mpips.xsd.csizs.pi.mf.v9.KwotaZwrotuTyp();
                zwrot.setDaneOUldze(ulga);
                odpowiedz.setKwotaZwrotu(zwrot);
            }
            return odpowiedz;
        }

        /** The store holds no tax-exempt incomes, lump-sum revenues, tax cards or clergy taxes: those orders are ready and empty. */
        public pl.gov.mpips.xsd.csizs.pi.mf.v9.KodpPobierzInformacjeOPrzychodachZwolnionychTyp pobierzInformacjeOPrzychodachZwolnionych(pl.gov.mpips.xsd.csizs.pi.mf.v9.PobranieWynikuZleceniaTyp zadanie) {
            var odpowiedz = new pl.gov.mpips.xsd.csizs.pi.mf.v9.KodpPobierzInformacjeOPrzychodachZwolnionychTyp();
            odpowiedz.setStatusZlecenia(status(kryteria(zadanie, pl.gov.mpips.xsd.csizs.pi.mf.v9.KryteriaWyszukaniaTyp.class)));
            return odpowiedz;
        }

        public pl.gov.mpips.xsd.csizs.pi.mf.v9.KodpPobierzKwotePodatkuNaleznegoDuchownychTyp pobierzKwotePodatkuNaleznegoDuchownych(pl.gov.mpips.xsd.csizs.pi.mf.v9.PobranieWynikuZleceniaTyp zadanie) {
            var odpowiedz = new pl.gov.mpips.xsd.csizs.pi.mf.v9.KodpPobierzKwotePodatkuNaleznegoDuchownychTyp();
            odpowiedz.setStatusZlecenia(status(kryteria(zadanie, pl.gov.mpips.xsd.csizs.pi.mf.v9.KryteriaWyszukaniaDodatkoweTyp.class)));
            return odpowiedz;
        }

        public pl.gov.mpips.xsd.csizs.pi.mf.v9.KodpPobierzKwotePodatkuZDecyzjiKPTyp pobierzKwotePodatkuZDecyzjiKP(pl.gov.mpips.xsd.csizs.pi.mf.v9.PobranieWynikuZleceniaTyp zadanie) {
            var odpowiedz = new pl.gov.mpips.xsd.csizs.pi.mf.v9.KodpPobierzKwotePodatkuZDecyzjiKPTyp();
            odpowiedz.setStatusZlecenia(status(kryteria(zadanie, pl.gov.mpips.xsd.csizs.pi.mf.v9.KryteriaWyszukaniaDodatkoweTyp.class)));
            return odpowiedz;
        }

        public pl.gov.mpips.xsd.csizs.pi.mf.v9.KodpPobierzWysokoscPrzychoduRETyp pobierzWysokoscPrzychoduRE(pl.gov.mpips.xsd.csizs.pi.mf.v9.PobranieWynikuZleceniaTyp zadanie) {
            var odpowiedz = new pl.gov.mpips.xsd.csizs.pi.mf.v9.KodpPobierzWysokoscPrzychoduRETyp();
            odpowiedz.setStatusZlecenia(status(kryteria(zadanie, pl.gov.mpips.xsd.csizs.pi.mf.v9.KryteriaWyszukaniaDodatkoweTyp.class)));
            return odpowiedz;
        }

        private static pl.gov.mpips.xsd.csizs.pi.mf.v9.OsobaPodatnikTyp podatnik(pl.gov.mpips.xsd.csizs.pi.mf.v9.DaneOsobyTyp osoba, String rok) {
            if (osoba == null || osoba.getPesel() == null) {
                return null;
            }
            var podatnik = new pl.gov.mpips.xsd.csizs.pi.mf.v9.OsobaPodatnikTyp();
            podatnik.setPesel(osoba.getPesel());
            for (Magazyn.Pit p : Magazyn.pity(osoba.getPesel(), rok)) {
                var pit = new pl.gov.mpips.xsd.csizs.pi.mf.v9.DeklaracjaPITTyp();
                pit.setTyp(p.typ);
                pit.setCzyLimit(false);
                pit.setCzyWspolne(p.wspolne ? "T" : "N");
                pit.setDochod(p.dochod);
                pit.setNaleznyPodatek(p.podatek);
                pit.setSkladkaUbezpSpol(p.skladka);
                podatnik.getPit().add(pit);
            }
            return podatnik;
        }
    }

    static BigDecimal kwotaZwrotu(String pesel, String rok) {
        List<Magazyn.Pit> pity = pesel == null ? List.of() : Magazyn.pity(pesel, rok);
        return pity.stream().map(p -> p.kwotaZwrotuUlgi).reduce(BigDecimal.ZERO, BigDecimal::add);
    }
}
