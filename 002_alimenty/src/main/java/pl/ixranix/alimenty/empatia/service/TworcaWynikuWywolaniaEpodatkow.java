/*
 * Loads the stored responses of the EPODATKI_UDOSTEPNIENIE service for one application and one
 * person, and turns them into per-person income results. utworz asks TrescMapper for the matching
 * Tresc records of type ODPOWIEDZ, then each record's stored class name selects how its XML body
 * is read with JAXB. Only KodpUdostepnienieDanychODochodachTyp is handled; any other class ends in
 * a RuntimeException. Each person found in a response becomes one WynikWywolaniaUslugiEpodatki,
 * holding a copy of every PIT entry and running sums of its amounts.
 */
package pl.ixranix.alimenty.empatia.service;

import java.io.StringReader;
import java.math.BigDecimal;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;
import javax.xml.bind.JAXB;

import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.SneakyThrows;
import pl.gov.mpips.xsd.csizs.pi.mf.v5.DochodyOsobyTyp;
import pl.gov.mpips.xsd.csizs.pi.mf.v5.KodpUdostepnienieDanychODochodachTyp;
import pl.gov.mpips.xsd.csizs.pi.mf.v5.OdpowiedzUdostepnianieDanychODochodachTyp;
import pl.ixranix.alimenty.empatia.mapper.TrescMapper;
import pl.ixranix.alimenty.empatia.model.Tresc;
import pl.ixranix.alimenty.empatia.model.enums.Typ;
import pl.ixranix.alimenty.empatia.model.enums.Usluga;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.Wniosek;

@ApplicationScoped
@NoArgsConstructor
public class TworcaWynikuWywolaniaEpodatkow {

    /**
     * Set only by the injected constructor; with the no-argument constructor it stays null, and
     * utworz would then fail on its first call.
     */
    private TrescMapper trescMapper;

    @Inject
    public TworcaWynikuWywolaniaEpodatkow(TrescMapper trescMapper) {
        this.trescMapper = trescMapper;
    }

    /**
     * SneakyThrows lets the checked ClassNotFoundException from wczytajZOdpowiedzi leave this
     * method without being declared.
     */
    @SneakyThrows
    public List<WynikWywolaniaUslugiEpodatki> utworz(int idWniosku, int idOsoby) {
        List<WynikWywolaniaUslugiEpodatki> wynik = new ArrayList<>();
        // The Osoba and Wniosek passed here carry nothing but their ids, which is all the query is
        // given.
        List<Tresc> odpowiedziEPodatki = trescMapper.znajdzDlaWnioskuOsobyUslugiTypu(Typ.ODPOWIEDZ, Usluga.EPODATKI_UDOSTEPNIENIE, getOsoba(idOsoby), getWniosek(idWniosku));
        for (Tresc tresc : odpowiedziEPodatki) {
            // Results of all records are joined in the order the mapper returns them, so no
            // records gives an empty list and one response with two persons adds two entries.
            wynik.addAll(wczytajZOdpowiedzi(tresc));
        }
        return wynik;
    }

    /**
     * Builds an otherwise empty Wniosek whose only set field is the id, used as a query parameter.
     */
    private Wniosek getWniosek(int idWniosku) {
        Wniosek wniosek = new Wniosek();
        wniosek.setId(idWniosku);
        return wniosek;
    }

    private Osoba getOsoba(int idOsoby) {
        Osoba osoba = new Osoba();
        osoba.setId(idOsoby);
        return osoba;
    }

    private List<WynikWywolaniaUslugiEpodatki> wczytajZOdpowiedzi(Tresc tresc) throws ClassNotFoundException {
        List<WynikWywolaniaUslugiEpodatki> wynik = new ArrayList<>();
        // A class name that cannot be loaded throws ClassNotFoundException, which stops the whole
        // utworz call.
        Class<?> aClass = Class.forName(tresc.getKlasa());
        if (aClass == KodpUdostepnienieDanychODochodachTyp.class) {
            KodpUdostepnienieDanychODochodachTyp odpowiedz = JAXB.unmarshal(new StringReader(tresc.getTresc()), KodpUdostepnienieDanychODochodachTyp.class);
            OdpowiedzUdostepnianieDanychODochodachTyp dane = odpowiedz.getOdpowiedzUdostepnianieDanychODochodach();
            // A response without the income section yields no results rather than an error.
            if (dane == null) return new ArrayList<>();

            // Persons are checked in the order osoba1 then osoba2, each added only when present,
            // so one response gives zero, one or two results.
            if (dane.getOsoba1() != null) wynik.add(utworzDlaOsoby(dane.getOsoba1(), dane, tresc));
            if (dane.getOsoba2() != null) wynik.add(utworzDlaOsoby(dane.getOsoba2(), dane, tresc));
        } else {
            throw new RuntimeException("Nieobslugiwana klasa: " + aClass);
        }
        return wynik;
    }

    private WynikWywolaniaUslugiEpodatki utworzDlaOsoby(DochodyOsobyTyp osoba, OdpowiedzUdostepnianieDanychODochodachTyp odpowiedzUdostepnianieDanychODochodach, Tresc tresc) {
        if (osoba == null) return null;

        WynikWywolaniaUslugiEpodatki wynik = new WynikWywolaniaUslugiEpodatki();
        wynik.pesel = osoba.getPesel();
        // The timestamp comes from the stored record, not from the XML body.
        wynik.dataCzas = tresc.getCzas();
        // Amounts are summed across all PIT entries: dochod of 1000 and 500.50 give dochod
        // 1500.50, while a null amount leaves its sum unchanged.
        for (DochodyOsobyTyp.PIT pit : osoba.getPIT()) {
            wynik.pity.add(utworzPIT(pit));
            sumuj(wynik, pit);
        }
        // Both values belong to the whole response, so both persons from one response get the same
        // ones; the assignment replaces the ZERO default with whatever the response holds.
        wynik.kwotaZwrotu = odpowiedzUdostepnianieDanychODochodach.getKwotaZwrotu();
        wynik.rokPodatkowy = odpowiedzUdostepnianieDanychODochodach.getRokPodatkowy();
        return wynik;
    }

    private void sumuj(WynikWywolaniaUslugiEpodatki wynik, DochodyOsobyTyp.PIT pit) {
        wynik.dodajDochod(pit.getDochod());
        wynik.dodajDochodDzieci(pit.getDochodDzieci());
        wynik.dodajDochodyOsiagnieteZaGranica(pit.getDochodyOsiagnieteZaGranica());
        wynik.dodajNaleznyPodatek(pit.getNaleznyPodatek());
        wynik.dodajSkladkaUbezpSpol(pit.getSkladkaUbezpSpol());
    }

    private WynikWywolaniaUslugiEpodatki.PIT utworzPIT(DochodyOsobyTyp.PIT pit) {
        WynikWywolaniaUslugiEpodatki.PIT p = new WynikWywolaniaUslugiEpodatki.PIT();
        p.typ = pit.getTyp();
        p.czyPrzekroczonyProg = pit.getCzyPrzekroczonyProg();
        p.czyWspolne = pit.isCzyWspolne();
        p.dochod = pit.getDochod();
        p.dochodDzieci = pit.getDochodDzieci();
        p.dochodyOsiagnieteZaGranica = pit.getDochodyOsiagnieteZaGranica();
        p.naleznyPodatek = pit.getNaleznyPodatek();
        p.skladkaUbezpSpol = pit.getSkladkaUbezpSpol();
        return p;
    }

    /**
     * Per-person result whose sums start at ZERO and grow only through the dodaj methods,
     * alongside a list of unchanged PIT copies.
     */
    @Data
    public static class WynikWywolaniaUslugiEpodatki {
        private String pesel;
        private String rokPodatkowy;
        private LocalDateTime dataCzas;
        private BigDecimal kwotaZwrotu = BigDecimal.ZERO;
        private boolean czyWspolne;
        protected BigDecimal dochod = BigDecimal.ZERO;
        protected BigDecimal dochodDzieci = BigDecimal.ZERO;
        protected BigDecimal skladkaUbezpSpol = BigDecimal.ZERO;
        protected BigDecimal naleznyPodatek = BigDecimal.ZERO;
        protected BigDecimal dochodyOsiagnieteZaGranica = BigDecimal.ZERO;
        private List<PIT> pity = new ArrayList<>();

        /**
         * Null amounts are ignored, so a sum is never null and equals the total of the non-null
         * values added so far.
         */
        void dodajDochod(BigDecimal dochod) {
            if (dochod == null) return;
            this.dochod = this.dochod.add(dochod);
        }

        void dodajDochodDzieci(BigDecimal dochodDzieci) {
            if (dochodDzieci == null) return;
            this.dochodDzieci = this.dochodDzieci.add(dochodDzieci);
        }

        void dodajSkladkaUbezpSpol(BigDecimal skladkaUbezpSpol) {
            if (skladkaUbezpSpol == null) return;
            this.skladkaUbezpSpol = this.skladkaUbezpSpol.add(skladkaUbezpSpol);
        }

        void dodajNaleznyPodatek(BigDecimal naleznyPodatek) {
            if (naleznyPodatek == null) return;
            this.naleznyPodatek = this.naleznyPodatek.add(naleznyPodatek);
        }

        void dodajDochodyOsiagnieteZaGranica(BigDecimal dochodyOsiagnieteZaGranica) {
            if (dochodyOsiagnieteZaGranica == null) return;
            this.dochodyOsiagnieteZaGranica = this.dochodyOsiagnieteZaGranica.add(dochodyOsiagnieteZaGranica);
        }

        /**
         * Holds the raw values of one PIT entry; unlike the sums, null values are kept as they
         * came.
         */
        @Data
        public static class PIT {
            protected Boolean czyWspolne;
            protected BigDecimal dochod;
            protected BigDecimal dochodDzieci;
            protected BigDecimal skladkaUbezpSpol;
            protected BigDecimal naleznyPodatek;
            protected BigDecimal dochodyOsiagnieteZaGranica;
            protected String typ;
            protected String czyPrzekroczonyProg;
        }
    }
}
