/*
 * Proposes benefit entries for one application. It loads the entitled persons, their certificates,
 * disability rulings and declared incomes, and cuts each person's claim into age bands. It then
 * splits each grantable band by income period, applies the income criterion and merges equal
 * pieces back together. przygotujListeSwiadczen first stores the period end, income criterion,
 * maximum amount and income range structures in instance fields, and later helpers read them, so
 * those helpers work only after that method has run; each call overwrites the fields. Dates are
 * month-aligned closed Guava ranges of LocalDate, which Guava treats as continuous rather than day
 * by day.
 */
package pl.ixranix.alimenty.wierzyciel.decyzja.service;

import static com.google.common.collect.Ordering.natural;
import static com.google.common.collect.Range.atLeast;
import static com.google.common.collect.Range.atMost;
import static com.google.common.collect.Range.closed;
import static java.lang.String.format;
import static java.util.Objects.nonNull;
import static java.util.stream.Collectors.groupingBy;
import static pl.ixranix.alimenty.utils.swiadczeniaAlimenty.SwiadczenieUtil.KOD_SWIADCZENIA_NA_KOD_ZZZ;
import static pl.ixranix.common.time.LocalDates.fromNullable;

import com.google.common.base.MoreObjects;
import com.google.common.base.Strings;
import com.google.common.collect.Range;
import com.google.common.collect.RangeSet;
import com.google.common.collect.TreeRangeMap;
import com.google.common.collect.TreeRangeSet;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.inject.Inject;

import lombok.NoArgsConstructor;

import pl.ixranix.alimenty.dao.OrzeczenieNiepelnosprawnoscDAO;
import pl.ixranix.alimenty.dao.WniosekDAO;
import pl.ixranix.alimenty.dao.WniosekDochodDAO;
import pl.ixranix.alimenty.dao.WniosekOsobaDAO;
import pl.ixranix.alimenty.dao.ZaswiadczenieOsobaDAO;
import pl.ixranix.alimenty.model.OrzeczenieNiepelnosprawnosc;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.Swiadczenie;
import pl.ixranix.alimenty.model.Wniosek;
import pl.ixranix.alimenty.model.WniosekDochod;
import pl.ixranix.alimenty.model.WniosekOsoba;
import pl.ixranix.alimenty.model.ZaswiadczenieOsoba;
import pl.ixranix.alimenty.model.enums.OkresSwiadczeniowy;
import pl.ixranix.alimenty.utils.swiadczeniaAlimenty.SwiadczenieUtil;
import pl.ixranix.common.time.Dates;
import pl.ixranix.common.time.LocalDates;

/**
 * Lombok also generates a no-argument constructor; an instance made with it has every collaborator
 * field null.
 */
@NoArgsConstructor
class PodpowiadanieSwiadczen {

    /**
     * The first placeholder gets the 18th birthday date, printed by LocalDate's ISO toString, and
     * the second gets the person's name.
     */
    private static final String UWAGI_OSOBA_PELNOLETNIA = "Nie można przyznać tego świadczenia, ponieważ %s - %s ukończył/ukończyła 18 lat i nie ma na wniosku wskazanej szkoły lub ważnego orzeczenia w stopniu znacznym.";
    /**
     * Same layout as the message above, filled with the 25th birthday date and the name.
     */
    private static final String UWAGI_POWYZEJ_25_LAT = "Nie można przyznać tego świadczenia, ponieważ %s - %s ukończyła/ukończyła 25 lat i nie ma na wniosku ważnego orzeczenia w stopniu znacznym.";

    /**
     * Filled with the per-person income and the criterion, both BigDecimal.
     */
    private static final String UWAGI_PRZEKROCZENIE_DOCHODU = "Nie można przynać tego świadczenia, ponieważ przekroczono dochód na osobę w rodzinie. Dochód: %s , kryterium: %s";
    /**
     * Placeholders in order: excess, reduced amount, base amount, excess again, minimum amount.
     */
    private static final String UWAGI_PRZEKROCZENIE_ZZZ = "Nie można przyznać tego świadczenia, ponieważ po uwzględnieniu kwoty przekroczenia dochodu (%s zł), kwota świadczenia %s zł (%s zł - %s zł) jest mniejsza niż %s zł.";
    /**
     * Placeholders in order: excess, income, criterion, reduced amount, base amount, excess; used
     * when a reduced amount is still granted.
     */
    private static final String UWAGI_INFORMACJA_O_ZZZ = "Przekroczenie dochodu o: %s zł (%s zł - %s zł), <br/>złotówka za złotówkę w kwocie: %s zł (%s zł - %s zł).";

    private WniosekOsobaDAO wniosekOsobaDAO;
    private SwiadczenieUtil swiadczenieUtil;
    private OrzeczenieNiepelnosprawnoscDAO orzeczenieNiepelnosprawnoscDAO;
    private WniosekDochodDAO wniosekDochodDAO;
    private ZaswiadczenieOsobaDAO zaswiadczenieOsobaDAO;

    /**
     * Last day of the benefit period; czyWazneOrzeczenieWStopniuZnacznym compares ruling dates
     * against it.
     */
    private LocalDate dataKoncaOkresu;
    /**
     * Per-person income keyed by month-aligned declaration range, looked up by the first day of
     * each split piece.
     */
    private TreeRangeMap<LocalDate, BigDecimal> mapaZakresowDochodowych;
    /**
     * Union of the same ranges; TreeRangeSet coalesces overlapping ones but keeps consecutive
     * months separate, since a closed range ending on one day and one starting the next day are
     * not connected.
     */
    private RangeSet<LocalDate> zakresyDochodowe;
    private BigDecimal kryteriumDochodowe;
    /**
     * Cap on the monthly amount; the amount used is the smaller of this and the awarded alimony.
     */
    private Double maksymalnaKwotaSwiadczenia;
    private OkresSwiadczeniowy okresSwiadczeniowy;
    /**
     * Used only to find the application that opened the case, whose intake date takes priority.
     */
    private WniosekDAO wniosekDAO;

    @Inject
    public PodpowiadanieSwiadczen(WniosekOsobaDAO wniosekOsobaDAO, SwiadczenieUtil swiadczenieUtil, OrzeczenieNiepelnosprawnoscDAO orzeczenieNiepelnosprawnoscDAO, WniosekDochodDAO wniosekDochodDAO, ZaswiadczenieOsobaDAO zaswiadczenieOsobaDAO, WniosekDAO wniosekDAO) {
        this.wniosekOsobaDAO = wniosekOsobaDAO;
        this.swiadczenieUtil = swiadczenieUtil;
        this.orzeczenieNiepelnosprawnoscDAO = orzeczenieNiepelnosprawnoscDAO;
        this.wniosekDochodDAO = wniosekDochodDAO;
        this.zaswiadczenieOsobaDAO = zaswiadczenieOsobaDAO;
        this.wniosekDAO = wniosekDAO;
    }

    /**
     * Loads the four inputs by application id and hands them to przygotujListeSwiadczen, which
     * does all the work.
     */
    public List<Swiadczenie> podpowiedz(Wniosek wniosek) {
        List<WniosekOsoba> listaUprawnionych = wniosekOsobaDAO.listaOsobUprawnionychDlaWniosku(wniosek.getId());
        List<WniosekDochod> dochodyWniosku = wniosekDochodDAO.znajdzPoIdWniosku(wniosek.getId());
        List<ZaswiadczenieOsoba> zaswiadczenia = zaswiadczenieOsobaDAO.znajdzWgWniosku(wniosek.getId());
        List<OrzeczenieNiepelnosprawnosc> orzeczenia = orzeczenieNiepelnosprawnoscDAO.listaOrzeczenWniosku(wniosek.getId());
        return przygotujListeSwiadczen(wniosek, listaUprawnionych, dochodyWniosku, zaswiadczenia, orzeczenia);
    }

    /**
     * Takes the lists directly, so it needs only swiadczenieUtil and wniosekDAO. It builds raw
     * entries per person and age band, then passes them to uwzglednijDochody for income handling,
     * grouping and sorting.
     */
    List<Swiadczenie> przygotujListeSwiadczen(Wniosek wniosek, List<WniosekOsoba> uprawnieni,
                                              List<WniosekDochod> dochody, List<ZaswiadczenieOsoba> zaswiadczenia,
                                              List<OrzeczenieNiepelnosprawnosc> orzeczenia) {
        okresSwiadczeniowy = wniosek.getOkresSwiadczeniowy();

        LocalDate dataPoczatkuOkresu = LocalDates.from(okresSwiadczeniowy.getDataOd());
        dataKoncaOkresu = LocalDates.from(okresSwiadczeniowy.getDataDo());

        LocalDate dataWplynieciaWniosku = pobierzDateWplynieciaWniosku(wniosek);
        LocalDate dataOstatniejWyplaty = pobierzDateOstatniejWyplaty(wniosek, dataPoczatkuOkresu);

        // The claim starts at the latest of three dates: the period start, the first day of the
        // intake month, and the first day of the month after the last payment. For example, intake
        // on the 17th of a month inside the period with no later payment gives the first of that
        // intake month.
        LocalDate dzienOdKtoregoMoznaPrzyznacSwiadczenie = natural().max(dataPoczatkuOkresu, dataWplynieciaWniosku.withDayOfMonth(1), dataOstatniejWyplaty);
        // The criterion passes through doubleValue before becoming a BigDecimal, so it carries
        // only double precision.
        kryteriumDochodowe = BigDecimal.valueOf(swiadczenieUtil.getKryteriumDochodoweZaOkres(okresSwiadczeniowy).doubleValue());
        maksymalnaKwotaSwiadczenia = swiadczenieUtil.getMaxKwotaSwiadczeniaZaOkres(okresSwiadczeniowy);

        // Must run before uwzglednijDochody, which reads both income structures filled here.
        utworzZakresyDochodow(dochody);

        // Collectors.toMap throws IllegalStateException if two certificates share a person id, so
        // each person may have at most one.
        Map<Integer, ZaswiadczenieOsoba> zaswiadczenieDlaOsoby = zaswiadczenia.stream().collect(Collectors.toMap(ZaswiadczenieOsoba::getIdOsoby, Function.identity()));
        // Rulings without a degree are dropped here, which lets czyWazneOrzeczenieWStopniuZnacznym
        // call isZnaczny without a null check; two rulings with a degree for the same person make
        // toMap throw.
        Map<Integer, OrzeczenieNiepelnosprawnosc> orzeczenieDlaOsoby = orzeczenia.stream().filter(o -> nonNull(o.getStopienNiepelnospr()))
            .collect(Collectors.toMap(OrzeczenieNiepelnosprawnosc::getIdOsoby, Function.identity()));

        List<Swiadczenie> swiadczenia = new ArrayList<>();
        for (WniosekOsoba uprawniony : uprawnieni) {
            Osoba osoba = uprawniony.getOsoba();

            ZaswiadczenieOsoba zaswiadczenie = zaswiadczenieDlaOsoby.get(osoba.getId());

            // A person without a certificate gets no entry at all, not even a refused one. This
            // also guarantees that pobierzKwoteAlimentowDlaOsoby later finds a certificate for
            // every entry.
            if (zaswiadczenie == null) {
                continue;
            }
            // Passed on as an int to utworzSwiadczenie, so a null debtor id fails on unboxing.
            Integer idDluznika = zaswiadczenie.getIdDluznika();

            LocalDate dataUrodzenia = LocalDates.from(osoba.getDataUrodzenia());
            // Range.closed throws IllegalArgumentException when the start computed above falls
            // after the period end, for example when the month after the last payment begins after
            // that end.
            Range<LocalDate> zakresSwiadczenia = closed(dzienOdKtoregoMoznaPrzyznacSwiadczenie, dataKoncaOkresu);

            // The three bands follow each other month by month without overlap, so each day of the
            // range falls in at most one of them; each is null when it misses the range.
            Range<LocalDate> niepelnoletni = utworzZakresWKtorymOsobaJestNiepelnoletnia(dataUrodzenia, zakresSwiadczenia);
            Range<LocalDate> pomiedzy18_25 = utworzZakresOsba18_25(dataUrodzenia, zakresSwiadczenia);
            Range<LocalDate> powyzej25 = utworzZakresPowyzej25(dataUrodzenia, zakresSwiadczenia);

            OrzeczenieNiepelnosprawnosc orzeczenie = orzeczenieDlaOsoby.get(osoba.getId());
            Range<LocalDate> niepelnosprawnyWOkresie = pobierzZakresNiepelnosprawnosci(orzeczenie, zakresSwiadczenia);

            // Null when the person neither studies nor has a valid ruling within the range.
            Range<LocalDate> zakresNiepelnosprawnosciLubNauki = pobierzZakresNiepelnosprawnosciLubNauki(uprawniony, zakresSwiadczenia, niepelnosprawnyWOkresie);


            // Minors need no school or ruling, so the band is entered as grantable and only income
            // can still refuse it.
            if (niepelnoletni != null) {
                swiadczenia.add(utworzSwiadczenie(osoba, idDluznika, niepelnoletni, "701100"));
            }

            // Only the overlap with the school-or-disability range is granted; months of the band
            // outside it get no entry at all.
            if (pomiedzy18_25 != null && zakresNiepelnosprawnosciLubNauki != null
                && zakresNiepelnosprawnosciLubNauki.isConnected(pomiedzy18_25)) {
                Range<LocalDate> zakresPrzyznania = pomiedzy18_25.intersection(zakresNiepelnosprawnosciLubNauki);
                swiadczenia.add(utworzSwiadczenie(osoba, idDluznika, zakresPrzyznania, "701200"));
            }

            // With no overlap, the whole band becomes one refused entry, since a non-empty remark
            // makes czyPrzyznac false. The name comes from getNazwiskoImie here but from
            // getImieNazwisko in the over-25 branch.
            if (pomiedzy18_25 != null && (zakresNiepelnosprawnosciLubNauki == null || !zakresNiepelnosprawnosciLubNauki.isConnected(pomiedzy18_25))) {
                String uwagi = format(UWAGI_OSOBA_PELNOLETNIA, dataUrodzenia.plusYears(18), osoba.getNazwiskoImie());
                swiadczenia.add(utworzSwiadczenie(osoba, idDluznika, pomiedzy18_25, "701200", uwagi));
            }

            // Over 25 only a valid ruling counts and school is ignored; again only the overlap is
            // emitted.
            if (powyzej25 != null && niepelnosprawnyWOkresie != null && powyzej25.isConnected(niepelnosprawnyWOkresie)) {
                Range<LocalDate> zakresPrzyznania = powyzej25.intersection(niepelnosprawnyWOkresie);
                swiadczenia.add(utworzSwiadczenie(osoba, idDluznika, zakresPrzyznania, "701300"));
            }

            // Refused entry spanning the whole band, worded with the 25th birthday date.
            if (powyzej25 != null && (niepelnosprawnyWOkresie == null || !powyzej25.isConnected(niepelnosprawnyWOkresie))) {
                String uwagi = format(UWAGI_POWYZEJ_25_LAT, dataUrodzenia.plusYears(25), osoba.getImieNazwisko());
                swiadczenia.add(utworzSwiadczenie(osoba, idDluznika, powyzej25, "701300", uwagi));
            }
        }

        return uwzglednijDochody(swiadczenia, zaswiadczenieDlaOsoby);
    }

    /**
     * When a case-opening application is found, its intake date is used instead of this
     * application's own date.
     */
    private LocalDate pobierzDateWplynieciaWniosku(Wniosek wniosek) {
        Wniosek wniosekRozpoczynajacySprawe = wniosekDAO.wniosekRozpoczynajacySprawe(wniosek.getId());
        if (wniosekRozpoczynajacySprawe != null) {
            return LocalDates.from(wniosekRozpoczynajacySprawe.getDataWplyniecia());
        }
        return LocalDates.from(wniosek.getDataWplyniecia());
    }

    /**
     * Turns a last payment date into the first day of the following month, e.g. a payment on the
     * 10th of month M yields the 1st of M+1. Without a payment it falls back to the period start,
     * which never raises the maximum the caller takes.
     */
    private LocalDate pobierzDateOstatniejWyplaty(Wniosek wniosek, LocalDate dataPoczatkuOkresu) {
        LocalDate dataOstatniejWyplaty = wniosek.getDataOstatniejWyplaty();
        if (dataOstatniejWyplaty != null) {
            dataOstatniejWyplaty = dataOstatniejWyplaty.plusMonths(1).withDayOfMonth(1);
        }
        dataOstatniejWyplaty = MoreObjects.firstNonNull(dataOstatniejWyplaty, dataPoczatkuOkresu);
        return dataOstatniejWyplaty;
    }

    /**
     * Runs from the first of the birth month through the last day of the 18th birthday month, so
     * the birthday month still counts as underage. For example, someone born on the 20th of month
     * M is in this band until the last day of month M eighteen years later.
     */
    private Range<LocalDate> utworzZakresWKtorymOsobaJestNiepelnoletnia(LocalDate dataUrodzenia, Range<LocalDate> zakresSwiadczenia) {
        Range<LocalDate> zakresNiepelnoletniego = closed(dataUrodzenia.withDayOfMonth(1), ostatniDzienMiesiaca(dataUrodzenia.plusYears(18)));
        return utworzPrzeciecie(zakresSwiadczenia, zakresNiepelnoletniego);
    }

    private Range<LocalDate> utworzZakresOsba18_25(LocalDate dataUrodzenia, Range<LocalDate> zakresSwiadczenia) {
        // Starts on the first of the month after the 18th birthday month, right where the underage
        // band ends, and ends with the 25th birthday month.
        Range<LocalDate> zakresPelnoletni18_25 = closed(dataUrodzenia.plusYears(18).withDayOfMonth(1).plusMonths(1), ostatniDzienMiesiaca(dataUrodzenia.plusYears(25)));
        return utworzPrzeciecie(zakresSwiadczenia, zakresPelnoletni18_25);
    }

    private Range<LocalDate> utworzZakresPowyzej25(LocalDate dataUrodzenia, Range<LocalDate> zakresSwiadczenia) {
        // Open-ended, from the first of the month after the 25th birthday month.
        Range<LocalDate> zakresPowyzej25 = atLeast(dataUrodzenia.plusYears(25).withDayOfMonth(1).plusMonths(1));
        return utworzPrzeciecie(zakresSwiadczenia, zakresPowyzej25);
    }

    private LocalDate ostatniDzienMiesiaca(LocalDate data) {
        return data.with(TemporalAdjusters.lastDayOfMonth());
    }

    /**
     * Returns null for disjoint ranges instead of letting intersection throw; because every input
     * has closed bounds, a connected pair always shares at least one day.
     */
    private Range<LocalDate> utworzPrzeciecie(Range<LocalDate> zakresA, Range<LocalDate> zakresB) {
        if (zakresA.isConnected(zakresB)) {
            return zakresA.intersection(zakresB);
        }
        return null;
    }

    private Swiadczenie utworzSwiadczenie(Osoba osoba, int idDluznika, Range<LocalDate> zakres, String kodSwiadczenia) {
        return utworzSwiadczenie(osoba, idDluznika, zakres, kodSwiadczenia, null);
    }

    /**
     * The range must be bounded at both ends, since lowerEndpoint and upperEndpoint throw
     * otherwise; callers pass ranges cut from the closed benefit range. The entry is grantable
     * exactly when uwagi is null or empty, so a remark doubles as the refusal flag.
     */
    private Swiadczenie utworzSwiadczenie(Osoba osoba, int idDluznika, Range<LocalDate> zakres, String kodSwiadczenia, String uwagi) {
        Swiadczenie swiadczenie = new Swiadczenie();
        swiadczenie.setDataPoczatku(Dates.from(zakres.lowerEndpoint()));
        swiadczenie.setDataKonca(Dates.from(zakres.upperEndpoint()));
        swiadczenie.setIdUprawnionego(osoba.getId());
        swiadczenie.setUprawniony(osoba);
        swiadczenie.setIdDluznika(idDluznika);
        swiadczenie.setCzyPrzyznac(Strings.isNullOrEmpty(uwagi));
        swiadczenie.setUwagi(uwagi);
        swiadczenie.setKodSwiadczenia(kodSwiadczenia);
        return swiadczenie;
    }

    /**
     * Schooling counts from any time up to the last day of the month it ends, and without an end
     * date it is unbounded via LocalDate.MAX. When both school and disability overlap, span joins
     * them into one range that also covers the months between them. For example, school until
     * month 3 and a ruling from month 6 give one range from the start through the ruling's end,
     * months 4 and 5 included.
     */
    private Range<LocalDate> pobierzZakresNiepelnosprawnosciLubNauki(WniosekOsoba uprawniony, Range<LocalDate> zakresSwiadczenia, Range<LocalDate> niepelnosprawnyWOkresie) {
        Range<LocalDate> uczySieWOkresie = null;
        if (uprawniony.isUczySie()) {
            LocalDate dataKoncaNauki = MoreObjects.firstNonNull(fromNullable(uprawniony.getDataKoncaNauki()), LocalDate.MAX).with(TemporalAdjusters.lastDayOfMonth());
            Range<LocalDate> zakresNauki = atMost(dataKoncaNauki);
            if (zakresSwiadczenia.isConnected(zakresNauki)) {
                uczySieWOkresie = zakresSwiadczenia.intersection(zakresNauki);
            }
        }
        Range<LocalDate> zakresNiepelnosprawnosciLubNauki = null;
        if (uczySieWOkresie != null || niepelnosprawnyWOkresie != null) {
            if (uczySieWOkresie != null && niepelnosprawnyWOkresie != null) {
                zakresNiepelnosprawnosciLubNauki = uczySieWOkresie.span(niepelnosprawnyWOkresie);
            } else {
                zakresNiepelnosprawnosciLubNauki = MoreObjects.firstNonNull(uczySieWOkresie, niepelnosprawnyWOkresie);
            }
        }
        return zakresNiepelnosprawnosciLubNauki;
    }

    /**
     * Covers the first day of the ruling month through the last day of the month it is valid to; a
     * missing ruling date or end leaves that side unbounded via LocalDate.MIN or MAX. Returns null
     * unless the ruling passes czyWazneOrzeczenieWStopniuZnacznym and overlaps the range.
     */
    private Range<LocalDate> pobierzZakresNiepelnosprawnosci(OrzeczenieNiepelnosprawnosc orzeczenie, Range<LocalDate> zakresSwiadczenia) {
        Range<LocalDate> niepelnosprawnyWOkresie = null;
        if (czyWazneOrzeczenieWStopniuZnacznym(orzeczenie)) {
            LocalDate orzeczenieOd = MoreObjects.firstNonNull(orzeczenie.getDataOrzeczenia(), LocalDate.MIN).withDayOfMonth(1);
            LocalDate orzeczenieDo = MoreObjects.firstNonNull(orzeczenie.getWazneDo(), LocalDate.MAX);
            Range<LocalDate> zakresNiepelnosprawnosci = closed(orzeczenieOd, ostatniDzienMiesiaca(orzeczenieDo));
            if (zakresSwiadczenia.isConnected(zakresNiepelnosprawnosci)) {
                niepelnosprawnyWOkresie = zakresSwiadczenia.intersection(zakresNiepelnosprawnosci);
            }
        }
        return niepelnosprawnyWOkresie;
    }

    /**
     * Each declaration is widened to whole months before being stored; where two ranges overlap,
     * the later declaration's value overwrites the earlier one in the map.
     */
    private void utworzZakresyDochodow(List<WniosekDochod> dochody) {
        mapaZakresowDochodowych = TreeRangeMap.create();
        zakresyDochodowe = TreeRangeSet.create();
        for (WniosekDochod wniosekDochod : dochody) {
            Range<LocalDate> zakres = closed(wniosekDochod.getDataOd().withDayOfMonth(1), wniosekDochod.getDataDo().with(TemporalAdjusters.lastDayOfMonth()));
            mapaZakresowDochodowych.put(zakres, wniosekDochod.getDochod());
            zakresyDochodowe.add(zakres);
        }
    }

    /**
     * Needs a ruling for which isZnaczny holds, with a missing start or end read as LocalDate.MIN
     * or MAX. The result is true when the ruling starts before the period end or its end follows
     * its start. The real overlap with the claim is checked afterwards in
     * pobierzZakresNiepelnosprawnosci.
     */
    private boolean czyWazneOrzeczenieWStopniuZnacznym(OrzeczenieNiepelnosprawnosc orzeczenie) {
        if (orzeczenie != null && orzeczenie.getStopienNiepelnospr().isZnaczny()) {
            LocalDate dataPoczatkuOrzeczenia = MoreObjects.firstNonNull(orzeczenie.getDataOrzeczenia(), LocalDate.MIN);
            LocalDate dataKoncaOrzeczenia = MoreObjects.firstNonNull(orzeczenie.getWazneDo(), LocalDate.MAX);

            return dataPoczatkuOrzeczenia.isBefore(dataKoncaOkresu) || dataKoncaOrzeczenia.isAfter(dataPoczatkuOrzeczenia);
        }

        return false;
    }

    /**
     * Refused entries, and entries for which no range survives, are kept whole with the alimony
     * amount. Each grantable entry is replaced by one new entry per range from
     * pobierzZakresyDatDlaSwiadczeniaUwzgledniajacDochody, each judged against its own income.
     */
    private List<Swiadczenie> uwzglednijDochody(List<Swiadczenie> swiadczenia, Map<Integer, ZaswiadczenieOsoba> zaswiadczenia) {
        List<Swiadczenie> swiadczeniaPoUwzglednieniuDochodow = new ArrayList<>();

        for (Swiadczenie swiadczenie : swiadczenia) {
            Double kwotaAlimentow = pobierzKwoteAlimentowDlaOsoby(zaswiadczenia, swiadczenie);
            RangeSet<LocalDate> zakresyPrzyznaniaSwiadczenia = pobierzZakresyDatDlaSwiadczeniaUwzgledniajacDochody(swiadczenie);

            if (!swiadczenie.getCzyPrzyznac() || zakresyPrzyznaniaSwiadczenia.isEmpty()) {
                swiadczenie.setKwota(kwotaAlimentow);
                swiadczeniaPoUwzglednieniuDochodow.add(swiadczenie);
            } else {
                for (Range<LocalDate> zakresPrzyznaniaSwiadczenia : zakresyPrzyznaniaSwiadczenia.asRanges()) {
                    LocalDate dataOd = zakresPrzyznaniaSwiadczenia.lowerEndpoint();
                    // Income is read at the piece's first day only. A piece whose start lies
                    // outside every declaration, such as one extended backwards over undeclared
                    // months, counts as zero income and so stays within the criterion.
                    BigDecimal dochodNaOsobe = MoreObjects.firstNonNull(mapaZakresowDochodowych.get(dataOd), BigDecimal.ZERO);

                    // The new entry has no remark and stays grantable until
                    // uwzglednijDochodNaOsobe decides otherwise.
                    Swiadczenie noweSwiadczenie = utworzSwiadczenie(swiadczenie.getUprawniony(), swiadczenie.getIdDluznika(), zakresPrzyznaniaSwiadczenia, swiadczenie.getKodSwiadczenia());

                    uwzglednijDochodNaOsobe(kwotaAlimentow, dochodNaOsobe, noweSwiadczenie);
                    swiadczeniaPoUwzglednieniuDochodow.add(noweSwiadczenie);
                }
            }
        }
        return zgrupuj(swiadczeniaPoUwzglednieniuDochodow);
    }

    private Double pobierzKwoteAlimentowDlaOsoby(Map<Integer, ZaswiadczenieOsoba> zaswiadczenia, Swiadczenie swiadczenie) {
        // pobierz dozwoloną kwotę alimentów dla świadczenia
        ZaswiadczenieOsoba zaswiadczenie = zaswiadczenia.get(swiadczenie.getIdUprawnionego());
        // The certificate is always present here, because entries are made only for persons who
        // have one; Ordering.natural().min then picks the smaller of the awarded amount and the
        // period maximum.
        Double kwotaZasadzonychAlimentow = zaswiadczenie.getKwotaMiesAlim();
        return natural().min(kwotaZasadzonychAlimentow, maksymalnaKwotaSwiadczenia);
    }

    /**
     * Within the criterion the full amount is granted. Above it, for a period where isZZZ holds,
     * the amount is cut by the excess: income 600 against criterion 500 with amount 400 leaves
     * 300, and the piece is refused only if 300 is below the minimum from SwiadczenieUtil. In
     * other periods the piece is refused outright and keeps the full amount.
     */
    private void uwzglednijDochodNaOsobe(double maksymalnaKwotaAlimentowDlaUprawnionego, BigDecimal dochodNaOsobe, Swiadczenie noweSwiadczenie) {
        boolean dochodPrzekraczaKryterium = dochodNaOsobe.compareTo(kryteriumDochodowe) > 0;
        if (!dochodPrzekraczaKryterium) {
            noweSwiadczenie.setKwota(maksymalnaKwotaAlimentowDlaUprawnionego);
        } else {
            if (okresSwiadczeniowy.isZZZ()) {
                // The benefit code is replaced by the code KOD_SWIADCZENIA_NA_KOD_ZZZ maps it to,
                // which also makes these pieces group separately from unreduced ones.
                noweSwiadczenie.setKodSwiadczenia(KOD_SWIADCZENIA_NA_KOD_ZZZ.get(noweSwiadczenie.getKodSwiadczenia()));
                BigDecimal kwotaPrzekroczenia = dochodNaOsobe.subtract(kryteriumDochodowe);
                BigDecimal kwotaSwiadczenia = BigDecimal.valueOf(maksymalnaKwotaAlimentowDlaUprawnionego);
                BigDecimal kwotaSwiadczeniaPoUwzglednieniuPrzekroczenia = kwotaSwiadczenia.subtract(kwotaPrzekroczenia);
                // The reduced amount is stored even when the piece is refused below, and it
                // becomes negative when the excess is larger than the amount.
                noweSwiadczenie.setKwota(kwotaSwiadczeniaPoUwzglednieniuPrzekroczenia.doubleValue());
                BigDecimal minimalnaKwotaSwiadczeniaWPrzypadkuZZZ = SwiadczenieUtil.getMinimalnaKwotaSwiadczeniaWPrzypadkuZZZ();
                if (kwotaSwiadczeniaPoUwzglednieniuPrzekroczenia.compareTo(minimalnaKwotaSwiadczeniaWPrzypadkuZZZ) < 0) {
                    noweSwiadczenie.setCzyPrzyznac(false);
                    noweSwiadczenie.setUwagi(format(UWAGI_PRZEKROCZENIE_ZZZ, kwotaPrzekroczenia,
                            kwotaSwiadczeniaPoUwzglednieniuPrzekroczenia, kwotaSwiadczenia, kwotaPrzekroczenia,
                            minimalnaKwotaSwiadczeniaWPrzypadkuZZZ));
                } else {
                    noweSwiadczenie.setUwagi(format(UWAGI_INFORMACJA_O_ZZZ, kwotaPrzekroczenia,
                            dochodNaOsobe, kryteriumDochodowe, kwotaSwiadczeniaPoUwzglednieniuPrzekroczenia,
                            kwotaSwiadczenia, kwotaPrzekroczenia));
                }
            } else {
                noweSwiadczenie.setKwota(maksymalnaKwotaAlimentowDlaUprawnionego);
                noweSwiadczenie.setCzyPrzyznac(false);
                noweSwiadczenie.setUwagi(format(UWAGI_PRZEKROCZENIE_DOCHODU, dochodNaOsobe, kryteriumDochodowe));
            }
        }
    }

    /**
     * Entries equal on person, debtor, code, amount and grant flag are merged. The first of each
     * group is kept, remark included, and stretched from the earliest start to the latest end, so
     * it also covers any months between members that another group holds. groupingBy gives no
     * defined order, so the result is sorted by getImieNazwisko and then by start date.
     */
    private List<Swiadczenie> zgrupuj(List<Swiadczenie> swiadczeniaPoUwzglednieniuDochodow) {
        List<Swiadczenie> swiadczeniaPogrupowane = new ArrayList<>();

        Map<KluczSwiadczen, List<Swiadczenie>> swiadczeniaPogrupowanePoKluczu =
            swiadczeniaPoUwzglednieniuDochodow.stream().collect(groupingBy(KluczSwiadczen::new));

        for (Map.Entry<KluczSwiadczen, List<Swiadczenie>> entry : swiadczeniaPogrupowanePoKluczu.entrySet()) {
            List<Swiadczenie> swiadczeniaDoZgrupowania = entry.getValue();
            Swiadczenie swiadczenie = swiadczeniaDoZgrupowania.get(0);

            // get() cannot fail here, because every group holds at least one entry.
            Date dataPoczatku = swiadczeniaDoZgrupowania.stream().map(Swiadczenie::getDataPoczatku).min(Date::compareTo).get();
            Date dataKonca = swiadczeniaDoZgrupowania.stream().map(Swiadczenie::getDataKonca).max(Date::compareTo).get();

            swiadczenie.setDataPoczatku(dataPoczatku);
            swiadczenie.setDataKonca(dataKonca);

            swiadczeniaPogrupowane.add(swiadczenie);
        }

        Comparator<Swiadczenie> cmp = Comparator.comparing(Swiadczenie::getUprawniony, Comparator.comparing(Osoba::getImieNazwisko)).thenComparing(Swiadczenie::getDataPoczatku);

        swiadczeniaPogrupowane.sort(cmp);

        return swiadczeniaPogrupowane;
    }

    /**
     * Returns the benefit range cut into pieces that each carry a single income, with undeclared
     * stretches folded in.
     */
    private TreeRangeSet<LocalDate> pobierzZakresyDatDlaSwiadczeniaUwzgledniajacDochody(Swiadczenie swiadczenie) {
        Range<LocalDate> sw = closed(LocalDates.from(swiadczenie.getDataPoczatku()), LocalDates.from(swiadczenie.getDataKonca()));

        // Income ranges clipped to the benefit's closed date range.
        RangeSet<LocalDate> dochodyRange = TreeRangeSet.create(zakresyDochodowe).subRangeSet(sw);

        TreeRangeSet<LocalDate> zakresyDatSwiadczenia = TreeRangeSet.create(dochodyRange);

        for (Range<LocalDate> brakujacyZakres : dochodyRange.complement().subRangeSet(sw).asRanges()) {
            // jeśli nie ma deklaracji dochodowej za jakiś okres, to domyślnie doliczamy okres bez deklaracji dochodowej do okresu ze świadczeniem
            if (brakujacyZakres.upperEndpoint().minusDays(1).isBefore(brakujacyZakres.lowerEndpoint().plusDays(1))) {
                continue;
            }
            // A longer gap touches its neighbouring income ranges, so TreeRangeSet coalesces it
            // with them into one piece that takes the income of its first day. With no
            // declarations at all, the whole benefit range is added as a single piece.
            zakresyDatSwiadczenia.add(brakujacyZakres);
        }
        return zakresyDatSwiadczenia;
    }

    /**
     * Grouping key over one entry. Equality and hash use person, debtor, code, amount and grant
     * flag, but not dates or remark, so zgrupuj can change dates after grouping without disturbing
     * the map. Amounts compare as exact Double values.
     */
    static class KluczSwiadczen {
        Swiadczenie swiadczenie;

        public KluczSwiadczen(Swiadczenie swiadczenie) {
            this.swiadczenie = swiadczenie;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof KluczSwiadczen)) return false;
            KluczSwiadczen that = (KluczSwiadczen) o;
            return Objects.equals(swiadczenie.getIdUprawnionego(), that.swiadczenie.getIdUprawnionego()) &&
                Objects.equals(swiadczenie.getIdDluznika(), that.swiadczenie.getIdDluznika()) &&
                Objects.equals(swiadczenie.getKodSwiadczenia(), that.swiadczenie.getKodSwiadczenia()) &&
                Objects.equals(swiadczenie.getKwota(), that.swiadczenie.getKwota()) &&
                Objects.equals(swiadczenie.getCzyPrzyznac(), that.swiadczenie.getCzyPrzyznac());
        }

        @Override
        public int hashCode() {
            return Objects.hash(swiadczenie.getIdUprawnionego(), swiadczenie.getIdDluznika(),
                swiadczenie.getKodSwiadczenia(), swiadczenie.getKwota(), swiadczenie.getCzyPrzyznac());
        }
    }
}
