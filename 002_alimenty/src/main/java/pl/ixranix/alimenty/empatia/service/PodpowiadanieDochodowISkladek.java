/*
 * Builds, for every person on a Wniosek, a summary of incomes, lump-sum tax entries and health
 * contributions from service responses already stored as Tresc records. utworz asks
 * wniosekOsobaDAO for the persons, then for each one reads stored responses through trescMapper,
 * newest first. Each response's stored class name picks a version-specific converter, which
 * receives the XML unmarshalled with JAXB, or the Tresc itself for ZUS. Results go into the nested
 * serializable types below, and a response class with no matching branch aborts the whole call
 * with a RuntimeException.
 */
package pl.ixranix.alimenty.empatia.service;

import java.io.Serializable;
import java.io.StringReader;
import java.math.BigDecimal;
import java.time.LocalDateTime;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;
import javax.xml.bind.JAXB;

import org.joda.time.LocalDate;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.SneakyThrows;
import lombok.ToString;
import pl.gov.mpips.xsd.csizs.pi.mf.v5.KodpUdostepnienieDanychODochodachTyp;
import pl.gov.mpips.xsd.csizs.pi.mf.v6.KodpUdostepnijInformacjeDodatkoweTyp;
import pl.gov.mpips.xsd.csizs.pi.mf.v6.KzadUdostepnijInformacjeDodatkoweTyp;
import pl.gov.mpips.xsd.csizs.pi.zus.v3.KodpPobranieWynikuZleceniaSkladkiTyp;
import pl.ixranix.alimenty.dao.WniosekOsobaDAO;
import pl.ixranix.alimenty.empatia.mapper.TrescMapper;
import pl.ixranix.alimenty.empatia.model.Tresc;
import pl.ixranix.alimenty.empatia.model.enums.Typ;
import pl.ixranix.alimenty.empatia.model.enums.Usluga;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.Wniosek;
import pl.ixranix.alimenty.model.enums.RodzajRyczaltu;
import pl.ixranix.alimenty.model.enums.StawkaPodatku;

/**
 * The Lombok no-args constructor leaves every collaborator null; CDI needs such a constructor to
 * proxy an application-scoped bean, while working instances come from the injecting constructor.
 */
@ApplicationScoped
@NoArgsConstructor
public class PodpowiadanieDochodowISkladek {

    /**
     * Source of stored message contents: lists them by type, service, person and application, and
     * finds the request Tresc matching a response's message id.
     */
    private TrescMapper trescMapper;
    private WniosekOsobaDAO wniosekOsobaDAO;
    /**
     * Version-specific converters, one per supported response class; exactly one is chosen for
     * each stored response by comparing its Class object.
     */
    private PobranieWynikuZUSV3 pobranieWynikuZUSV3;
    private PobranieWynikuZUSV5 pobranieWynikuZUSV5;
    private PobranieWynikuEpodatkiV5 pobranieWynikuEpodatkiV5;
    private PobranieWynikuEpodatkiV6 pobranieWynikuEpodatkiV6;
    private PobranieWynikuEpodatkiV7 pobranieWynikuEpodatkiV7;
    private PobranieWynikuEpodatkiV8 pobranieWynikuEpodatkiV8;
    private PobranieWynikuEpodatkiDodatkoweV6 pobranieWynikuEpodatkiDodatkoweV6;
    private PobranieWynikuEpodatkiDodatkoweV7 pobranieWynikuEpodatkiDodatkoweV7;
    private PobranieWynikuEpodatkiDodatkoweV8 pobranieWynikuEpodatkiDodatkoweV8;

    /**
     * Constructor injection fills all eleven collaborators; nothing else in this class assigns
     * them.
     */
    @Inject
    public PodpowiadanieDochodowISkladek(TrescMapper trescMapper, WniosekOsobaDAO wniosekOsobaDAO, PobranieWynikuZUSV3 pobranieWynikuZUSV3, PobranieWynikuZUSV5 pobranieWynikuZUSV5, PobranieWynikuEpodatkiV5 pobranieWynikuEpodatkiV5, PobranieWynikuEpodatkiV6 pobranieWynikuEpodatkiV6, PobranieWynikuEpodatkiV7 pobranieWynikuEpodatkiV7, PobranieWynikuEpodatkiV8 pobranieWynikuEpodatkiV8, PobranieWynikuEpodatkiDodatkoweV6 pobranieWynikuEpodatkiDodatkoweV6, PobranieWynikuEpodatkiDodatkoweV7 pobranieWynikuEpodatkiDodatkoweV7, PobranieWynikuEpodatkiDodatkoweV8 pobranieWynikuEpodatkiDodatkoweV8) {
        this.trescMapper = trescMapper;
        this.wniosekOsobaDAO = wniosekOsobaDAO;
        this.pobranieWynikuZUSV3 = pobranieWynikuZUSV3;
        this.pobranieWynikuZUSV5 = pobranieWynikuZUSV5;
        this.pobranieWynikuEpodatkiV5 = pobranieWynikuEpodatkiV5;
        this.pobranieWynikuEpodatkiV6 = pobranieWynikuEpodatkiV6;
        this.pobranieWynikuEpodatkiV7 = pobranieWynikuEpodatkiV7;
        this.pobranieWynikuEpodatkiV8 = pobranieWynikuEpodatkiV8;
        this.pobranieWynikuEpodatkiDodatkoweV6 = pobranieWynikuEpodatkiDodatkoweV6;
        this.pobranieWynikuEpodatkiDodatkoweV7 = pobranieWynikuEpodatkiDodatkoweV7;
        this.pobranieWynikuEpodatkiDodatkoweV8 = pobranieWynikuEpodatkiDodatkoweV8;
    }

    @SneakyThrows
    public List<DochodySkladkiOsoby> utworz(Wniosek wniosek) {
        List<DochodySkladkiOsoby> dochodySkladkiOsob = new ArrayList<>();

        // Persons are looked up by the application's id, so wniosek.getId() must already be set.
        List<Osoba> osoby = wniosekOsobaDAO.wszystkieOsobyZwniosku(wniosek.getId());
        for (Osoba osoba : osoby) {
            DochodySkladkiOsoby dochodySkladkiOsoby = new DochodySkladkiOsoby();
            dochodySkladkiOsoby.setOsoba(osoba);

            // Only the newest EPODATKI_UDOSTEPNIENIE response is parsed; older stored responses
            // for the same person are ignored.
            Tresc odpowiedzEPodatki = pobierzOstatniaOdpowiedzEpodatki(wniosek, osoba);
            if (odpowiedzEPodatki != null) {
                dochodySkladkiOsoby.wynikWywolaniaUslugiEpodatki = wczytajZOdpowiedziEpodatki(odpowiedzEPodatki);
            }

            // Also newest-only; when present its converter's list replaces the default empty
            // ryczalt list.
            Tresc odpowiedzEpodatkiDodatkowe = pobierzOstatniaOdpowiedzEpodatkiDodatkowe(wniosek, osoba);
            if (odpowiedzEpodatkiDodatkowe != null) {
                dochodySkladkiOsoby.ryczalt = wczytajOdpowiedzEpodatkiDodatkowe(odpowiedzEpodatkiDodatkowe);
            }

            // Unlike the two Epodatki services, ZUS reads type ODPOWIEDZ_Z_DANYMI and keeps every
            // stored response, so contributions from all of them are merged into one list.
            List<Tresc> odpowiedzZUS = pobierzOdpowiedzi(wniosek, osoba, Typ.ODPOWIEDZ_Z_DANYMI, Usluga.ZUS_UDOSTEPNIENIE);
            if (!odpowiedzZUS.isEmpty()) {
                dochodySkladkiOsoby.skladkiZdrowotne = wczytajZOdpowiedziZUS(odpowiedzZUS);
            }

            // A person is kept only with an Epodatki result or at least one contribution; lump-sum
            // entries alone do not qualify, so a person whose only data is the
            // additional-information response is dropped.
            if (dochodySkladkiOsoby.wynikWywolaniaUslugiEpodatki != null
                || !dochodySkladkiOsoby.skladkiZdrowotne.isEmpty()) {
                dochodySkladkiOsob.add(dochodySkladkiOsoby);
            }
        }

        return dochodySkladkiOsob;
    }

    /**
     * Reads the stored class name, compares it by identity with the v6, v7 and v8 response
     * classes, and needs both the response and its matching request, since each converter takes
     * the pair.
     */
    private List<Ryczalt> wczytajOdpowiedzEpodatkiDodatkowe(Tresc odpowiedzEpodatkiDodatkowe) throws ClassNotFoundException {
        Class<?> aClass = Class.forName(odpowiedzEpodatkiDodatkowe.getKlasa());
        if (aClass == KodpUdostepnijInformacjeDodatkoweTyp.class) {
            // The request is found through the response's message id; the unimported names in the
            // v6 branch are the ones imported at the top.
            Tresc trescZadania = trescMapper.znajdzZadanieDlaWiadomosci(odpowiedzEpodatkiDodatkowe.getIdWiadomosci());

            KzadUdostepnijInformacjeDodatkoweTyp zadanie = JAXB.unmarshal(new StringReader(trescZadania.getTresc()), KzadUdostepnijInformacjeDodatkoweTyp.class);
            KodpUdostepnijInformacjeDodatkoweTyp odpowiedz = JAXB.unmarshal(new StringReader(odpowiedzEpodatkiDodatkowe.getTresc()), KodpUdostepnijInformacjeDodatkoweTyp.class);

            return pobranieWynikuEpodatkiDodatkoweV6.utworz(zadanie, odpowiedz);
        } else if (aClass == pl.gov.mpips.xsd.csizs.pi.mf.v7.KodpUdostepnijInformacjeDodatkoweTyp.class) {
            Tresc trescZadania = trescMapper.znajdzZadanieDlaWiadomosci(odpowiedzEpodatkiDodatkowe.getIdWiadomosci());

            pl.gov.mpips.xsd.csizs.pi.mf.v7.KzadUdostepnijInformacjeDodatkoweTyp zadanie = JAXB.unmarshal(new StringReader(trescZadania.getTresc()), pl.gov.mpips.xsd.csizs.pi.mf.v7.KzadUdostepnijInformacjeDodatkoweTyp.class);
            pl.gov.mpips.xsd.csizs.pi.mf.v7.KodpUdostepnijInformacjeDodatkoweTyp odpowiedz = JAXB.unmarshal(new StringReader(odpowiedzEpodatkiDodatkowe.getTresc()), pl.gov.mpips.xsd.csizs.pi.mf.v7.KodpUdostepnijInformacjeDodatkoweTyp.class);

            return pobranieWynikuEpodatkiDodatkoweV7.utworz(zadanie, odpowiedz);
        } else if (aClass == pl.gov.mpips.xsd.csizs.pi.mf.v8.KodpUdostepnijInformacjeDodatkoweTyp.class) {
            Tresc trescZadania = trescMapper.znajdzZadanieDlaWiadomosci(odpowiedzEpodatkiDodatkowe.getIdWiadomosci());

            pl.gov.mpips.xsd.csizs.pi.mf.v8.KzadUdostepnijInformacjeDodatkoweTyp zadanie = JAXB.unmarshal(new StringReader(trescZadania.getTresc()), pl.gov.mpips.xsd.csizs.pi.mf.v8.KzadUdostepnijInformacjeDodatkoweTyp.class);
            pl.gov.mpips.xsd.csizs.pi.mf.v8.KodpUdostepnijInformacjeDodatkoweTyp odpowiedz = JAXB.unmarshal(new StringReader(odpowiedzEpodatkiDodatkowe.getTresc()), pl.gov.mpips.xsd.csizs.pi.mf.v8.KodpUdostepnijInformacjeDodatkoweTyp.class);

            return pobranieWynikuEpodatkiDodatkoweV8.utworz(zadanie, odpowiedz);
        } else {
            // Any other class, including a request class stored by mistake, ends the whole utworz
            // call.
            throw new RuntimeException("Nieobsługiwana klasa: " + aClass);
        }
    }

    /**
     * Returns the newest stored response of type ODPOWIEDZ for this person and application, or
     * null.
     */
    private Tresc pobierzOstatniaOdpowiedzEpodatki(Wniosek wniosek, Osoba osoba) {
        return pobierzOdpowiedz(wniosek, osoba, Usluga.EPODATKI_UDOSTEPNIENIE);
    }

    private Tresc pobierzOstatniaOdpowiedzEpodatkiDodatkowe(Wniosek wniosek, Osoba osoba) {
        return pobierzOdpowiedz(wniosek, osoba, Usluga.EPODATKI_UDOSTEPNIENIE_DODATKOWE);
    }

    /**
     * After the newest-first sort the first element is the latest response; an empty list yields
     * null, which utworz checks before parsing.
     */
    private Tresc pobierzOdpowiedz(Wniosek wniosek, Osoba osoba, Usluga epodatkiUdostepnienie) {
        List<Tresc> odpowiedzi = pobierzOdpowiedzi(wniosek, osoba, Typ.ODPOWIEDZ, epodatkiUdostepnienie);
        if (!odpowiedzi.isEmpty()) {
            return odpowiedzi.get(0);
        }
        return null;
    }

    private List<Tresc> pobierzOdpowiedzi(Wniosek wniosek, Osoba osoba, Typ typ, Usluga usluga) {
        // The mapper's list is sorted in place below, so it must be modifiable, and every Tresc
        // needs a non-null getCzas or Comparator.comparing throws.
        List<Tresc> odpowiedzi = trescMapper.znajdzDlaWnioskuOsobyUslugiTypu(typ, usluga, osoba, wniosek);
        // newest first
        odpowiedzi.sort(Comparator.comparing(Tresc::getCzas).reversed());
        return odpowiedzi;
    }

    /**
     * Same dispatch idea for the income response, but covering v5 (the imported class) through v8,
     * and each converter also gets the Tresc itself alongside the unmarshalled response.
     */
    private WynikWywolaniaUslugiEpodatki wczytajZOdpowiedziEpodatki(Tresc tresc) throws ClassNotFoundException {
        Class<?> aClass = Class.forName(tresc.getKlasa());
        if (aClass == KodpUdostepnienieDanychODochodachTyp.class) {
            KodpUdostepnienieDanychODochodachTyp odpowiedz = JAXB.unmarshal(new StringReader(tresc.getTresc()), KodpUdostepnienieDanychODochodachTyp.class);
            return pobranieWynikuEpodatkiV5.pobierz(odpowiedz, tresc);
        } else if (aClass == pl.gov.mpips.xsd.csizs.pi.mf.v6.KodpUdostepnienieDanychODochodachTyp.class) {
            pl.gov.mpips.xsd.csizs.pi.mf.v6.KodpUdostepnienieDanychODochodachTyp odpowiedz = JAXB.unmarshal(new StringReader(tresc.getTresc()), pl.gov.mpips.xsd.csizs.pi.mf.v6.KodpUdostepnienieDanychODochodachTyp.class);
            return pobranieWynikuEpodatkiV6.pobierz(odpowiedz, tresc);
        } else if (aClass == pl.gov.mpips.xsd.csizs.pi.mf.v7.KodpUdostepnienieDanychODochodachTyp.class) {
            pl.gov.mpips.xsd.csizs.pi.mf.v7.KodpUdostepnienieDanychODochodachTyp odpowiedz = JAXB.unmarshal(new StringReader(tresc.getTresc()), pl.gov.mpips.xsd.csizs.pi.mf.v7.KodpUdostepnienieDanychODochodachTyp.class);
            return pobranieWynikuEpodatkiV7.pobierz(odpowiedz, tresc);
        } else if (aClass == pl.gov.mpips.xsd.csizs.pi.mf.v8.KodpUdostepnienieDanychODochodachTyp.class) {
            pl.gov.mpips.xsd.csizs.pi.mf.v8.KodpUdostepnienieDanychODochodachTyp odpowiedz = JAXB.unmarshal(new StringReader(tresc.getTresc()), pl.gov.mpips.xsd.csizs.pi.mf.v8.KodpUdostepnienieDanychODochodachTyp.class);
            return pobranieWynikuEpodatkiV8.pobierz(odpowiedz, tresc);
        } else {
            // Unknown classes abort processing for all persons, not just this one.
            throw new RuntimeException("Nieobslugiwana klasa: " + aClass);
        }
    }

    /**
     * Converts each ZUS response on its own with the v3 or v5 converter and concatenates the
     * results in newest-first order; there is no de-duplication, so overlapping responses give
     * repeated entries.
     */
    private List<SkladkaZdrowotna> wczytajZOdpowiedziZUS(List<Tresc> odpowiedzi) throws ClassNotFoundException {
        List<SkladkaZdrowotna> skladki = new ArrayList<>();
        for (Tresc tresc : odpowiedzi) {
            Class<?> aClass = Class.forName(tresc.getKlasa());
            if (aClass == KodpPobranieWynikuZleceniaSkladkiTyp.class) {
                skladki.addAll(pobranieWynikuZUSV3.pobierz(tresc));
            } else if (aClass == pl.gov.mpips.xsd.csizs.pi.zus.v5.KodpPobranieWynikuZleceniaSkladkiTyp.class) {
                skladki.addAll(pobranieWynikuZUSV5.pobierz(tresc));
            } else {
                // A single unsupported response stops the loop and discards contributions already
                // gathered.
                throw new RuntimeException("Nieobslugiwana klasa: " + aClass);
            }
        }
        return skladki;
    }

    /**
     * Per-person result: wynikWywolaniaUslugiEpodatki stays null without an Epodatki response,
     * while both lists start empty, which makes utworz's isEmpty check safe when no ZUS data
     * exists.
     */
    @Getter
    @Setter
    @ToString
    public static class DochodySkladkiOsoby implements Serializable {
        private static final long serialVersionUID = 1L;
        private Osoba osoba;
        private WynikWywolaniaUslugiEpodatki wynikWywolaniaUslugiEpodatki;
        private List<SkladkaZdrowotna> skladkiZdrowotne = new ArrayList<>();
        private List<Ryczalt> ryczalt = new ArrayList<>();
    }

    @Data
    @NoArgsConstructor
    public static class Ryczalt implements Serializable {
        private static final long serialVersionUID = 1L;
        private boolean uwzglednicWDochodzie;
        private String pesel;
        private RodzajRyczaltu rodzajRyczaltu;
        private BigDecimal podatek;
        private StawkaPodatku stawka;
        private BigDecimal wysokoscWykazana;
        private Integer liczbaMiesiecy;

        /**
         * Marks the entry as counted in income by default; liczbaMiesiecy stays null with this
         * constructor.
         */
        public Ryczalt(String pesel, RodzajRyczaltu rodzajRyczaltu, BigDecimal podatek, StawkaPodatku stawka, BigDecimal wysokoscWykazana) {
            this.uwzglednicWDochodzie = true;
            this.pesel = pesel;
            this.rodzajRyczaltu = rodzajRyczaltu;
            this.podatek = podatek;
            this.stawka = stawka;
            this.wysokoscWykazana = wysokoscWykazana;
        }

        /**
         * Variant carrying a month count instead of a rate and declared amount: delegates with
         * stawka and wysokoscWykazana null, so the entry is still counted in income by default.
         */
        public Ryczalt(String pesel, RodzajRyczaltu rodzajRyczaltu, BigDecimal podatek, Integer liczbaMiesiecy) {
            this(pesel, rodzajRyczaltu, podatek, null, null);
            this.liczbaMiesiecy = liczbaMiesiecy;
        }
    }

    /**
     * Parsed Epodatki income response; kwotaZwrotu starts at BigDecimal.ZERO rather than null, and
     * the three lists start empty so converters can add to them directly.
     */
    @Data
    public static class WynikWywolaniaUslugiEpodatki implements Serializable {
        private static final long serialVersionUID = 1L;
        private String rokPodatkowy;
        private BigDecimal kwotaZwrotu = BigDecimal.ZERO;
        private boolean uwzglednicZwrotWDochodzie;
        private BigDecimal kwotaPodatkuNaleznegoDuchownych;
        private LocalDateTime dataCzas;
        private List<PIT> pity = new ArrayList<>();
        private List<DochodNieopodatkowanyDeklaracjaPodatkowa> dochodyNieopodatkowaneDeklaracjaPodatkowa = new ArrayList<>();
        private List<DochodNieopodatkowanyInformacjaPlatnikow> dochodyNieopodatkowaneInformacjaPlatnikow = new ArrayList<>();

        /**
         * A null argument is ignored, so a converter can pass an absent section without checking
         * first; the same holds for the method below.
         */
        public void dodajDochodNieopodatkowanyDeklaracjaPodatkowa(DochodNieopodatkowanyDeklaracjaPodatkowa dochodNieopodatkowanyDeklaracjaPodatkowa) {
            if (dochodNieopodatkowanyDeklaracjaPodatkowa == null) {
                return;
            }
            dochodyNieopodatkowaneDeklaracjaPodatkowa.add(dochodNieopodatkowanyDeklaracjaPodatkowa);
        }

        public void dodajDochodNieopodatkowanyInformacjaPlatnikow(DochodNieopodatkowanyInformacjaPlatnikow dochodNieopodatkowanyInformacjaPlatnikow) {
            if (dochodNieopodatkowanyInformacjaPlatnikow == null) {
                return;
            }
            dochodyNieopodatkowaneInformacjaPlatnikow.add(dochodNieopodatkowanyInformacjaPlatnikow);
        }

        /**
         * Untaxed income amounts reported by payers for one PESEL, with a count of source
         * documents.
         */
        @Data
        public static class DochodNieopodatkowanyInformacjaPlatnikow implements Serializable {
            private static final long serialVersionUID = 1L;
            private String pesel;
            private Integer liczbaDokumentow;
            private BigDecimal dochodMlodychZeStosunkuPracy;
            private BigDecimal dochodMlodychZUmowZlecenia;
            private BigDecimal dochodMlodychZPraktyk;
            private BigDecimal dochodMlodychZZasilkuMacierzynskiego;
            private BigDecimal przychodMlodychDoLimituZwolnienia;
            private BigDecimal dochodZeStosunkuPracyOdUkonczeniaWiekuEmerytalnego;
            private BigDecimal dochodZUmowZleceniaOdUkonczeniaWiekuEmerytalnego;
            private BigDecimal dochodzZasilkuMacierzynskiegoOdUkonczeniaWiekuEmerytalnego;
            private BigDecimal przychodyZZasilkowMacierzynskichZOrganowEmerytalnorentowych;
            private BigDecimal przychodyZwolnione;
            private BigDecimal skladkaUbezpSpol;
        }

        /**
         * Untaxed income amounts from a tax declaration; czyWspolne marks a jointly filed one.
         */
        @Data
        public static class DochodNieopodatkowanyDeklaracjaPodatkowa implements Serializable {
            private static final long serialVersionUID = 1L;
            private String pesel;
            private boolean czyWspolne;
            private String kodFormularza;
            private BigDecimal skladkaUbezpSpolPrzychodZwolniony;
            private BigDecimal przychodZPraktyk;
            private BigDecimal przychodZwolnionyZeStosunkuSluzbowego;
            private BigDecimal przychodZwolnionyZUmowZlecenia;
            private BigDecimal przychodZwolnionyZZasilkuMacierzynskiego;
            private BigDecimal przychodZwolnionyZPozarolniczejDzialalnosciGospodarczej;
        }

        /**
         * One tax return's figures; uwzglednicWDochodzie, czyWspolne and dochodDrugiejOsoby
         * default to false unless a converter sets them.
         */
        @Data
        public static class PIT implements Serializable {
            private static final long serialVersionUID = 1L;
            private boolean uwzglednicWDochodzie;
            private boolean czyWspolne;
            private boolean dochodDrugiejOsoby;
            private String pesel;
            private BigDecimal dochod;
            private BigDecimal dochodDzieci;
            private BigDecimal skladkaUbezpSpol;
            private BigDecimal naleznyPodatek;
            private BigDecimal dochodyOsiagnieteZaGranica;
            private String typ;
            private String czyPrzekroczonyProg;
        }
    }

    /**
     * Amount for one calendar month; the all-args constructor takes uwzglednic, kwota, then
     * miesiac in that order.
     */
    @Data
    @AllArgsConstructor
    public static class OkresSkladkowy implements Serializable {
        private static final long serialVersionUID = 1L;
        private boolean uwzglednic;
        private BigDecimal kwota;
        private YearMonth miesiac;
    }

    /**
     * One health-contribution entry from a ZUS response; its dates use Joda LocalDate, while
     * OkresSkladkowy months use java.time YearMonth, so conversions between the two must be
     * explicit.
     */
    @Data
    public static class SkladkaZdrowotna implements Serializable {
        private static final long serialVersionUID = 1L;
        private boolean uwzglednicWDochodzie;
        private LocalDate okresOd;
        private LocalDate okresDo;
        private LocalDate dataUzyskaniaUprawnien;
        private LocalDate dataUtratyUprawnien;
        private BigDecimal kwotaSkladkiRokBazowy;
        private String nazwaTytuluUbezpieczenia;
        private String kodTytuluUbezpieczenia;
        private String platnik;
        private String nipPlatnika;
        private List<OkresSkladkowy> okresy = new ArrayList<>();
    }
}
