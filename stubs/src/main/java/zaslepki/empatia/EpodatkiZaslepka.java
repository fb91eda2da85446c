package zaslepki.empatia;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Stand-in for the tax administration's e-Podatki service (pi.mf): the incomes of the tax returns
 * in the store for the person and tax year asked for; v8 answers at once, v9 takes an order and
 * answers it when its result is fetched; v3-v7 answer at once too. The additional information
 * (lump-sum revenues, tax card) comes from the store's records of them. Version 8 answers a
 * taxpayer once per operation within {@link #ODSTEP_MS}: a repeated query sooner is refused with the
 * service's "call limit exceeded" fault, and answered when asked again later.
 */
final class EpodatkiZaslepka {

    private EpodatkiZaslepka() {
    }

    static final long ODSTEP_MS = 2000;
    private static final Map<String, Long> OSTATNIE_ODPOWIEDZI = new ConcurrentHashMap<>();

    /** Refuses a query about the taxpayer when the same operation answered it less than ODSTEP_MS ago. */
    static void limit(String operacja, String pesel) {
        String klucz = operacja + ":" + pesel;
        long teraz = System.currentTimeMillis();
        Long poprzednia = OSTATNIE_ODPOWIEDZI.get(klucz);
        if (poprzednia != null && teraz - poprzednia < ODSTEP_MS) {
            throw new IllegalStateException("Przekroczono limit wywołań usługi dla podatnika " + pesel);
        }
        OSTATNIE_ODPOWIEDZI.put(klucz, teraz);
    }

    /** The tax year asked for, or the last finished one when the request names none. */
    static String rok(String rok) {
        return rok == null || rok.isBlank() ? String.valueOf(java.time.Year.now().getValue() - 1) : rok.trim();
    }

    /** The PESEL of the taxpayer the request asks about; a request without one is refused. */
    static <T> String pesel(T osoba, java.util.function.Function<T, String> pesel) {
        if (osoba == null || pesel.apply(osoba) == null) {
            throw new IllegalArgumentException("Brak kryteriów wyszukiwania podatnika");
        }
        return pesel.apply(osoba);
    }

    /** Version 3: shares the incomes of the tax returns of the one or two persons of the request at once. */
    public static class V3 {
        public pl.gov.mpips.xsd.csizs.pi.mf.v3.KodpUdostepnienieDanychODochodachTyp udostepnijDaneODochodach(
                pl.gov.mpips.xsd.csizs.pi.mf.v3.KzadUdostepnianieDanychODochodachTyp zadanie) {
            var kryteria = zadanie.getKryteriaWymPesel();
            pesel(kryteria == null ? null : kryteria.getOsoba1(), pl.gov.mpips.xsd.csizs.pi.mf.v3.DaneIdentOsobyTyp::getPesel);
            String rok = rok(kryteria.getRokPodatkowy());
            var dane = new pl.gov.mpips.xsd.csizs.pi.mf.v3.OdpowiedzUdostepnianieDanychODochodachTyp();
            dane.setRokPodatkowy(rok);
            dane.setOsoba1(dochody(kryteria.getOsoba1(), rok));
            dane.setOsoba2(dochody(kryteria.getOsoba2(), rok));
            var odpowiedz = new pl.gov.mpips.xsd.csizs.pi.mf.v3.KodpUdostepnienieDanychODochodachTyp();
            odpowiedz.setOdpowiedzUdostepnianieDanychODochodach(dane);
            return odpowiedz;
        }

        private static pl.gov.mpips.xsd.csizs.pi.mf.v3.DochodyOsobyTyp dochody(pl.gov.mpips.xsd.csizs.pi.mf.v3.DaneIdentOsobyTyp osoba, String rok) {
            if (osoba == null || osoba.getPesel() == null) {
                return null;
            }
            var dochody = new pl.gov.mpips.xsd.csizs.pi.mf.v3.DochodyOsobyTyp();
            dochody.setPesel(osoba.getPesel());
            for (Magazyn.Pit p : Magazyn.pity(osoba.getPesel(), rok)) {
                var pit = new pl.gov.mpips.xsd.csizs.pi.mf.v3.DochodyOsobyTyp.PIT();
                pit.setTyp(p.typ);
                pit.setCzyWspolne(p.wspolne);
                pit.setDochod(p.dochod);
                pit.setNaleznyPodatek(p.podatek);
                pit.setSkladkaUbezpSpol(p.skladka);
                dochody.getPIT().add(pit);
            }
            return dochody;
        }
    }

    /** Version 4: shares the incomes of the tax returns of the one or two persons of the request at once. */
    public static class V4 {
        public pl.gov.mpips.xsd.csizs.pi.mf.v4.KodpUdostepnienieDanychODochodachTyp udostepnijDaneODochodach(
                pl.gov.mpips.xsd.csizs.pi.mf.v4.KzadUdostepnianieDanychODochodachTyp zadanie) {
            var kryteria = zadanie.getKryteriaWymPesel();
            pesel(kryteria == null ? null : kryteria.getOsoba1(), pl.gov.mpips.xsd.csizs.pi.mf.v4.DaneIdentOsobyTyp::getPesel);
            String rok = rok(kryteria.getRokPodatkowy());
            var dane = new pl.gov.mpips.xsd.csizs.pi.mf.v4.OdpowiedzUdostepnianieDanychODochodachTyp();
            dane.setRokPodatkowy(rok);
            dane.setKwotaZwrotu(kwotaZwrotu(kryteria.getOsoba1().getPesel(), rok));
            dane.setOsoba1(dochody(kryteria.getOsoba1(), rok));
            dane.setOsoba2(dochody(kryteria.getOsoba2(), rok));
            var odpowiedz = new pl.gov.mpips.xsd.csizs.pi.mf.v4.KodpUdostepnienieDanychODochodachTyp();
            odpowiedz.setOdpowiedzUdostepnianieDanychODochodach(dane);
            return odpowiedz;
        }

        private static pl.gov.mpips.xsd.csizs.pi.mf.v4.DochodyOsobyTyp dochody(pl.gov.mpips.xsd.csizs.pi.mf.v4.DaneIdentOsobyTyp osoba, String rok) {
            if (osoba == null || osoba.getPesel() == null) {
                return null;
            }
            var dochody = new pl.gov.mpips.xsd.csizs.pi.mf.v4.DochodyOsobyTyp();
            dochody.setPesel(osoba.getPesel());
            for (Magazyn.Pit p : Magazyn.pity(osoba.getPesel(), rok)) {
                var pit = new pl.gov.mpips.xsd.csizs.pi.mf.v4.DochodyOsobyTyp.PIT();
                pit.setTyp(p.typ);
                pit.setCzyWspolne(p.wspolne);
                pit.setDochod(p.dochod);
                pit.setNaleznyPodatek(p.podatek);
                pit.setSkladkaUbezpSpol(p.skladka);
                dochody.getPIT().add(pit);
            }
            return dochody;
        }
    }

    /** The lump-sum revenues of the taxpayer for the year, as a list of the version's own rows. */
    static <P> List<P> przychodyRE(String pesel, String rok, java.util.function.BiFunction<BigDecimal, BigDecimal, P> wiersz) {
        return Magazyn.wiersze(Magazyn.PRZYCHODY_RE, pesel, rok).stream()
                .map(r -> wiersz.apply(new BigDecimal(r[2]), new BigDecimal(r[3]))).collect(java.util.stream.Collectors.toList());
    }

    /** The tax card decision of the taxpayer for the year (amount, months), or null. */
    static String[] kartaPodatkowa(String pesel, String rok) {
        return Magazyn.wiersze(Magazyn.KARTY_PODATKOWE, pesel, rok).stream().findFirst().orElse(null);
    }

    /** Status of a released lump-sum revenue section, of a released tax card section, and of a section with no data. */
    static final String RE_UDOSTEPNIONO = "0B";
    static final String KP_UDOSTEPNIONO = "0C";
    static final String BRAK_DANYCH = "1";

    /** Version 5: shares the incomes of the tax returns of the one or two persons of the request at once. */
    public static class V5 {
        public pl.gov.mpips.xsd.csizs.pi.mf.v5.KodpUdostepnienieDanychODochodachTyp udostepnijDaneODochodach(
                pl.gov.mpips.xsd.csizs.pi.mf.v5.KzadUdostepnianieDanychODochodachTyp zadanie) {
            var kryteria = zadanie.getKryteriaWymPesel();
            if (kryteria == null || kryteria.getOsoba1() == null) {
                throw new IllegalArgumentException("Brak kryteriów wyszukiwania podatnika");
            }
            String rok = rok(kryteria.getRokPodatkowy());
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

        /** The lump-sum revenues and the tax card of the taxpayer for the year asked for. */
        public pl.gov.mpips.xsd.csizs.pi.mf.v6.KodpUdostepnijInformacjeDodatkoweTyp udostepnijInformacjeDodatkowe(
                pl.gov.mpips.xsd.csizs.pi.mf.v6.KzadUdostepnijInformacjeDodatkoweTyp zadanie) {
            var kryteria = zadanie.getKryteriaWymPesel();
            String pesel = pesel(kryteria == null ? null : kryteria.getOsoba1(), pl.gov.mpips.xsd.csizs.pi.mf.v6.DaneIdentOsobyTyp::getPesel);
            var odpowiedz = new pl.gov.mpips.xsd.csizs.pi.mf.v6.KodpUdostepnijInformacjeDodatkoweTyp();
            var lista = new pl.gov.mpips.xsd.csizs.pi.mf.v6.ListaPrzychodowRETyp();
            lista.getPrzychod().addAll(przychodyRE(pesel, kryteria.getRokPodatkowy(), (stawka, wysokosc) -> {
                var przychod = new pl.gov.mpips.xsd.csizs.pi.mf.v6.PrzychodRETyp();
                przychod.setStawka(stawka);
                przychod.setWysokoscWykazana(wysokosc);
                return przychod;
            }));
            odpowiedz.setListaPrzychodow(lista);
            odpowiedz.setStatusWysokoscPrzychoduRE(lista.getPrzychod().isEmpty() ? BRAK_DANYCH : RE_UDOSTEPNIONO);
            String[] karta = kartaPodatkowa(pesel, kryteria.getRokPodatkowy());
            odpowiedz.setStatusKwotaPodatkuZDecyzjiKP(karta == null ? BRAK_DANYCH : KP_UDOSTEPNIONO);
            odpowiedz.setKwotaPodatkuZDecyzji(karta == null ? null : new BigDecimal(karta[2]));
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

        /** The lump-sum revenues and the tax card of the taxpayer for the year asked for. */
        public pl.gov.mpips.xsd.csizs.pi.mf.v7.KodpUdostepnijInformacjeDodatkoweTyp udostepnijInformacjeDodatkowe(
                pl.gov.mpips.xsd.csizs.pi.mf.v7.KzadUdostepnijInformacjeDodatkoweTyp zadanie) {
            var kryteria = zadanie.getKryteriaWymPesel();
            String pesel = pesel(kryteria == null ? null : kryteria.getOsoba1(), pl.gov.mpips.xsd.csizs.pi.mf.v7.DaneIdentOsobyTyp::getPesel);
            var odpowiedz = new pl.gov.mpips.xsd.csizs.pi.mf.v7.KodpUdostepnijInformacjeDodatkoweTyp();
            var lista = new pl.gov.mpips.xsd.csizs.pi.mf.v7.ListaPrzychodowRETyp();
            lista.getPrzychod().addAll(przychodyRE(pesel, kryteria.getRokPodatkowy(), (stawka, wysokosc) -> {
                var przychod = new pl.gov.mpips.xsd.csizs.pi.mf.v7.PrzychodRETyp();
                przychod.setStawka(stawka);
                przychod.setWysokoscWykazana(wysokosc);
                return przychod;
            }));
            odpowiedz.setListaPrzychodow(lista);
            odpowiedz.setStatusWysokoscPrzychoduRE(lista.getPrzychod().isEmpty() ? BRAK_DANYCH : RE_UDOSTEPNIONO);
            String[] karta = kartaPodatkowa(pesel, kryteria.getRokPodatkowy());
            odpowiedz.setStatusKwotaPodatkuZDecyzjiKP(karta == null ? BRAK_DANYCH : KP_UDOSTEPNIONO);
            odpowiedz.setKwotaPodatkuZDecyzji(karta == null ? null : new BigDecimal(karta[2]));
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
            limit("v8", pesel(kryteria == null ? null : kryteria.getOsobaPodstawowa(), pl.gov.mpips.xsd.csizs.pi.mf.v8.DaneOsobyTyp::getPesel));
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

        /** The lump-sum revenues and the tax card of the taxpayer for the year asked for, each section with its status. */
        public pl.gov.mpips.xsd.csizs.pi.mf.v8.KodpUdostepnijInformacjeDodatkoweTyp udostepnijInformacjeDodatkowe(
                pl.gov.mpips.xsd.csizs.pi.mf.v8.KzadUdostepnijInformacjeDodatkoweTyp zadanie) {
            var kryteria = zadanie.getKryteriaWyszukiwania();
            String pesel = pesel(kryteria == null ? null : kryteria.getPodatnik(), pl.gov.mpips.xsd.csizs.pi.mf.v8.DaneOsobyTyp::getPesel);
            limit("v8-dodatkowe", pesel);
            var odpowiedz = new pl.gov.mpips.xsd.csizs.pi.mf.v8.KodpUdostepnijInformacjeDodatkoweTyp();
            var lista = new pl.gov.mpips.xsd.csizs.pi.mf.v8.ListaPrzychodowRETyp();
            lista.getPrzychod().addAll(przychodyRE(pesel, kryteria.getRokPodatkowy(), (stawka, wysokosc) -> {
                var przychod = new pl.gov.mpips.xsd.csizs.pi.mf.v8.PrzychodRETyp();
                przychod.setStawka(stawka);
                przychod.setWysokoscWykazana(wysokosc);
                return przychod;
            }));
            var re = new pl.gov.mpips.xsd.csizs.pi.mf.v8.WysokoscPrzychoduRETyp();
            re.setListaPrzychodow(lista);
            re.setStatusOdpowiedzi(lista.getPrzychod().isEmpty() ? BRAK_DANYCH : RE_UDOSTEPNIONO);
            odpowiedz.setWysokoscPrzychoduRE(re);
            String[] karta = kartaPodatkowa(pesel, kryteria.getRokPodatkowy());
            var kp = new pl.gov.mpips.xsd.csizs.pi.mf.v8.KwotaPodatkuZDecyzjiKPTyp();
            kp.setStatusOdpowiedzi(karta == null ? BRAK_DANYCH : KP_UDOSTEPNIONO);
            if (karta != null) {
                kp.setKwotaPodatkuZDecyzji(new BigDecimal(karta[2]));
                kp.setLiczbaMiesiecyDlaKwoty(Integer.valueOf(karta[3]));
            }
            odpowiedz.setKwotaPodatkuZDecyzjiKP(kp);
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

        /** The store holds no tax-exempt incomes or clergy taxes: those orders are ready and empty. */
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
            var k = kryteria(zadanie, pl.gov.mpips.xsd.csizs.pi.mf.v9.KryteriaWyszukaniaDodatkoweTyp.class);
            var odpowiedz = new pl.gov.mpips.xsd.csizs.pi.mf.v9.KodpPobierzKwotePodatkuZDecyzjiKPTyp();
            odpowiedz.setStatusZlecenia(status(k));
            String[] karta = k == null || k.getPodatnik() == null ? null : kartaPodatkowa(k.getPodatnik().getPesel(), k.getRokPodatkowy());
            if (k != null) {
                var kp = new pl.gov.mpips.xsd.csizs.pi.mf.v9.KwotaPodatkuZDecyzjiKPTyp();
                kp.setStatusOdpowiedzi(karta == null ? BRAK_DANYCH : KP_UDOSTEPNIONO);
                if (karta != null) {
                    kp.setKwotaPodatkuZDecyzji(new BigDecimal(karta[2]));
                    kp.setLiczbaMiesiecyDlaKwoty(Integer.valueOf(karta[3]));
                }
                odpowiedz.setKwotaPodatkuZDecyzjiKP(kp);
            }
            return odpowiedz;
        }

        public pl.gov.mpips.xsd.csizs.pi.mf.v9.KodpPobierzWysokoscPrzychoduRETyp pobierzWysokoscPrzychoduRE(pl.gov.mpips.xsd.csizs.pi.mf.v9.PobranieWynikuZleceniaTyp zadanie) {
            var k = kryteria(zadanie, pl.gov.mpips.xsd.csizs.pi.mf.v9.KryteriaWyszukaniaDodatkoweTyp.class);
            var odpowiedz = new pl.gov.mpips.xsd.csizs.pi.mf.v9.KodpPobierzWysokoscPrzychoduRETyp();
            odpowiedz.setStatusZlecenia(status(k));
            if (k != null && k.getPodatnik() != null) {
                var lista = new pl.gov.mpips.xsd.csizs.pi.mf.v9.ListaPrzychodowRETyp();
                lista.getPrzychod().addAll(przychodyRE(k.getPodatnik().getPesel(), k.getRokPodatkowy(), (stawka, wysokosc) -> {
                    var przychod = new pl.gov.mpips.xsd.csizs.pi.mf.v9.PrzychodRETyp();
                    przychod.setStawka(stawka);
                    przychod.setWysokoscWykazana(wysokosc);
                    return przychod;
                }));
                var re = new pl.gov.mpips.xsd.csizs.pi.mf.v9.WysokoscPrzychoduRETyp();
                re.setListaPrzychodow(lista);
                re.setStatusOdpowiedzi(lista.getPrzychod().isEmpty() ? BRAK_DANYCH : RE_UDOSTEPNIONO);
                odpowiedz.setWysokoscPrzychoduRE(re);
            }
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
