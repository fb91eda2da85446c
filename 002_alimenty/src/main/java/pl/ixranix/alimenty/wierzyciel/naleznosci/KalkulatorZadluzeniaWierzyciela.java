/*
 * Computes what a creditor owes as of a given date for benefits they received but were not due.
 * Periods of such benefits, repayments and write-offs are loaded through the mapper. The periods
 * are indexed by benefit id and by receivable kind. licz then runs a fixed sequence: it totals the
 * amounts, applies repayments and then write-offs against the period balances, adds statutory
 * interest, and splits what remains into extinguished, time-barred and outstanding amounts. All
 * intermediate data sits in instance fields that every policzZadluzenie call overwrites, so calls
 * sharing one instance replace each other's state.
 */
package pl.ixranix.alimenty.wierzyciel.naleznosci;

import com.google.common.base.MoreObjects;
import com.google.common.collect.ImmutableListMultimap;
import com.google.common.collect.Multimap;
import com.google.common.collect.Multimaps;
import com.google.common.collect.Ordering;

import java.io.Serializable;
import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.stream.Collectors;

import javax.inject.Inject;

import lombok.NonNull;

import pl.ixranix.alimenty.action.decyzja.wierzyciel.wsNaleznosci.DlugWierzyciela;
import pl.ixranix.alimenty.mapper.ZadluzenieWierzycielaMapper;
import pl.ixranix.alimenty.model.DecyzjaWsNaleznosci;
import pl.ixranix.alimenty.model.NaleznoscPozycja;
import pl.ixranix.alimenty.model.NaleznoscZaOkres;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.enums.RodzajDecyzjiWsNaleznosci;
import pl.ixranix.alimenty.model.enums.RodzajNaleznosci;
import pl.ixranix.alimenty.model.tytulWykonawczy.UpomnieniePozycja;
import pl.ixranix.alimenty.utils.OkresLiczeniaOdsetek;
import pl.ixranix.alimenty.utils.time.UtilDate;

public class KalkulatorZadluzeniaWierzyciela implements Serializable {

    private static final long serialVersionUID = 1L;

    private ZadluzenieWierzycielaMapper zadluzenieWierzycielaMapper;

    private List<NaleznoscZaOkres> okresy;
    private List<NaleznoscPozycja> splaty;
    private List<NaleznoscPozycja> umorzenia;
    /**
     * Holds only periods that have a benefit id, keyed by it; the FA repayments and write-offs are
     * matched through this map.
     */
    private Multimap<Integer,NaleznoscZaOkres> mapaOkresowNienaleznychDlaSwiadczenia;
    /**
     * Holds all periods keyed by receivable kind; the advance and other-receivable repayments are
     * matched through it.
     */
    private Multimap<RodzajNaleznosci,NaleznoscZaOkres> mapaOkresowNienaleznychDlaRodzaju;
    private DlugWierzyciela dlugWierzyciela;

    /**
     * Balance date; it ends every interest interval and is the cut-off for the extinguishing and
     * time-bar checks.
     */
    private LocalDate stanNaDzien;

    @Inject
    public KalkulatorZadluzeniaWierzyciela(ZadluzenieWierzycielaMapper zadluzenieWierzycielaMapper) {
        this.zadluzenieWierzycielaMapper = zadluzenieWierzycielaMapper;
    }

    public DlugWierzyciela policzZadluzenie(@NonNull Osoba wierzyciel, @NonNull LocalDate stanNaDzien) {
        return policzZadluzenie(wierzyciel, stanNaDzien, null);
    }

    public DlugWierzyciela policzZadluzenie(@NonNull Osoba wierzyciel, @NonNull LocalDate stanNaDzien,
                                            DecyzjaWsNaleznosci decyzjaWsNaleznosci) {
        // The fields are set before loading because the later steps read them instead of taking
        // parameters.
        this.stanNaDzien = stanNaDzien;
        dlugWierzyciela = new DlugWierzyciela();
        dlugWierzyciela.setIdWierzyciela(wierzyciel.getId());
        dlugWierzyciela.setNaDzien(stanNaDzien);
        var parametry = new ZadluzenieWierzycielaMapper.ParametryWyszukiwaniaDoKalkulatora(wierzyciel, stanNaDzien, decyzjaWsNaleznosci);
        okresy = zadluzenieWierzycielaMapper.znajdzOkresyNienalezniePobranychSwiadczen(parametry);
        splaty = zadluzenieWierzycielaMapper.znajdzSplaconePozycjeNaleznosci(parametry);
        umorzenia = zadluzenieWierzycielaMapper.znajdzUmorzonePozycjeNaleznosci(parametry);
        // Both maps hold the same period objects as okresy, so reducing a balance reached through
        // a map also changes it in okresy.
        mapaOkresowNienaleznychDlaSwiadczenia = utworzMapeOkresowNienalezniePobranychDlaSwiadczenia(okresy);
        mapaOkresowNienaleznychDlaRodzaju = utworzMapeOkresowDlaRodzajuNaleznosci(okresy);
        licz();
        return dlugWierzyciela;
    }

    /**
     * Recomputes the debt first, so okresy carry balances already reduced by repayments and
     * write-offs, and only the positive remainders become reminder items.
     */
    public List<UpomnieniePozycja> podpowiedzPozycjeZadluzeniaDoUpomnienia(@NonNull Osoba wierzyciel, @NonNull LocalDate stanNaDzien) {
        policzZadluzenie(wierzyciel, stanNaDzien);
        List<NaleznoscZaOkres> niezeroweOkresy = okresy
            .stream()
            .filter(naleznoscZaOkres -> naleznoscZaOkres.getKwotaNienalezniePobrana().signum() > 0)
            .collect(Collectors.toList());
        List<UpomnieniePozycja> pozycjeUpomnienia = new ArrayList<>();
        for (var naleznoscZaOkres: niezeroweOkresy) {
            UpomnieniePozycja upomnieniePozycja = new UpomnieniePozycja();
            upomnieniePozycja.setData(naleznoscZaOkres.getNienalezneOd());
            upomnieniePozycja.setOdsetkiOd(pobierzDateDoLiczeniaOdsetek(naleznoscZaOkres));
            upomnieniePozycja.setKwota(naleznoscZaOkres.getKwotaNienalezniePobrana());
            pozycjeUpomnienia.add(upomnieniePozycja);
        }
        // Sorts by period start date, earliest first; Ordering.natural throws if any start date is
        // null.
        pozycjeUpomnienia.sort((o1, o2) -> Ordering.natural().compare(o1.getData(), o2.getData()));
        return pozycjeUpomnienia;
    }

    /**
     * Works on supplied lists instead of mapper queries, with no write-offs and no creditor id on
     * the result.
     */
    DlugWierzyciela policzZadluzenie(LocalDate stanNaDzien, List<NaleznoscZaOkres> okresy, List<NaleznoscPozycja> splaty) {
        this.stanNaDzien = stanNaDzien;
        dlugWierzyciela = new DlugWierzyciela();
        dlugWierzyciela.setNaDzien(stanNaDzien);
        // Builds new period and repayment objects from the arguments, so the in-place balance
        // reductions land on these copies and not on the caller's objects.
        this.okresy = new ArrayList<>();
        for (NaleznoscZaOkres naleznoscZaOkres : okresy) {
            this.okresy.add(new NaleznoscZaOkres(naleznoscZaOkres));
        }
        this.splaty = new ArrayList<>();
        for (NaleznoscPozycja naleznoscPozycja : splaty) {
            this.splaty.add(new NaleznoscPozycja(naleznoscPozycja));
        }
        this.umorzenia = new ArrayList<>();
        mapaOkresowNienaleznychDlaSwiadczenia = utworzMapeOkresowNienalezniePobranychDlaSwiadczenia(this.okresy);
        mapaOkresowNienaleznychDlaRodzaju = utworzMapeOkresowDlaRodzajuNaleznosci(this.okresy);
        licz();
        return dlugWierzyciela;
    }

    private ImmutableListMultimap<RodzajNaleznosci, NaleznoscZaOkres> utworzMapeOkresowDlaRodzajuNaleznosci(List<NaleznoscZaOkres> okresy) {
        // Multimaps.index rejects null keys, so a period without a receivable kind makes this
        // throw.
        return Multimaps.index(okresy, NaleznoscZaOkres::getRodzajNaleznosci);
    }

    private Multimap<Integer, NaleznoscZaOkres> utworzMapeOkresowNienalezniePobranychDlaSwiadczenia(List<NaleznoscZaOkres> naleznosciZaOkres) {
        // Periods without a benefit id are dropped here because index would throw on their null
        // key.
        List<NaleznoscZaOkres> pozycjeNaSwiadczenia = naleznosciZaOkres.stream()
                .filter(o -> o.getIdSwiadczenia() != null)
                .collect(Collectors.toList());
        return Multimaps.index(pozycjeNaSwiadczenia, NaleznoscZaOkres::getIdSwiadczenia);
    }

    /**
     * Order matters: the totals read the original amounts before the two reduction steps consume
     * them in place. Interest and the final split then see only the reduced balances.
     */
    private void licz() {
        ustawCalkowitaKwoteNienalezniePobranaPrzezWierzyciela();
        ustawKwoteSplacona();
        ustawKwoteUmorzona();
        pomniejszKwoteNienalezniePobranaOSplaty();
        pomniejszKwoteNienalezniePobranaOUmorzenia();
        ustawOdsetkiNaDlugu();
        ustawKwotePozostaloDoSplatyIKwoteWygaszona();
    }

    private void ustawCalkowitaKwoteNienalezniePobranaPrzezWierzyciela() {
        okresy.forEach(okres -> dlugWierzyciela.dodajKwoteNaleznosci(okres.getKwotaNienalezniePobrana()));
    }

    private void ustawKwoteSplacona() {
        for (NaleznoscPozycja splata : splaty) {
            // Interest paid through refunds is counted only when the repayment is flagged for it;
            // this happens even when its installment is null.
            if (splata.isOdejmijOdsetki() && splata.getKwotaOdsetek() != null) {
                dlugWierzyciela.dodajOdsetkiSplaconeZwrotami(splata.getKwotaOdsetek());
            }
            if (splata.getKwotaRaty() == null) {
                continue;
            }
            dlugWierzyciela.dodajKwoteSplacone(splata.getKwotaRaty());
        }
    }

    private void ustawKwoteUmorzona() {
        for (NaleznoscPozycja umorzenie: umorzenia) {
            if (umorzenie.getUmorzenieKwota() != null) {
                dlugWierzyciela.dodajKwoteUmorzona(umorzenie.getUmorzenieKwota());
            }
        }
    }

    private void pomniejszKwoteNienalezniePobranaOSplaty() {
        splaty
            .stream()
            .filter(s -> s.getKwotaRaty() != null)
            .forEach(this::uwzglednijSplateNaZadluzeniu);
    }

    /**
     * Spreads one repayment greedily over its matching periods in map order. Example: a repayment
     * of 300 over periods of 200 and 150 first zeroes the 200 and leaves 100, then cuts the 150 to
     * 50 and leaves 0. Any later periods are reduced by zero, and a remainder left after the last
     * period stays on the repayment object.
     */
    private void uwzglednijSplateNaZadluzeniu(NaleznoscPozycja splata) {
        var okresyDlaSplaty = pobierzOkresyDlaSplaty(splata);
        for (var okres: okresyDlaSplaty) {
            var kwotaNienalezna = okres.getKwotaNienalezniePobrana();
            var kwotaSplaty = splata.getKwotaRaty();
            if (okres.getKwotaNienalezniePobrana().compareTo(splata.getKwotaRaty()) >= 0) {
                okres.setKwotaNienalezniePobrana(kwotaNienalezna.subtract(kwotaSplaty));
                splata.setKwotaRaty(BigDecimal.ZERO);
            } else {
                splata.setKwotaRaty(kwotaSplaty.subtract(kwotaNienalezna));
                okres.setKwotaNienalezniePobrana(BigDecimal.ZERO);
            }
        }
    }

    private Collection<NaleznoscZaOkres> pobierzOkresyDlaSplaty(NaleznoscPozycja splata) {
        // FA repayments go only to periods of the same benefit; advances and other receivables
        // pool all periods of that kind, whatever the benefit. Any other kind throws, and a null
        // kind fails at the switch.
        switch (splata.getRodzajNaleznosci()) {
            case NALEZNOSC_FA:
                // Multimap.get returns an empty collection for an unknown id, so such a repayment
                // changes no balance.
                return mapaOkresowNienaleznychDlaSwiadczenia.get(splata.getDotyczySwiadczeniaId());
            case NALEZNOSC_ZALICZKA:
                return mapaOkresowNienaleznychDlaRodzaju.get(RodzajNaleznosci.NALEZNOSC_ZALICZKA);
            case INNA_NALEZNOSC:
                return mapaOkresowNienaleznychDlaRodzaju.get(RodzajNaleznosci.INNA_NALEZNOSC);
            default:
                throw new RuntimeException("Nieobsługiwany rodzaj należności: " + splata.getRodzajNaleznosci());
        }
    }

    private void pomniejszKwoteNienalezniePobranaOUmorzenia() {
        umorzenia
            .forEach(this::uwzglednijUmorzenieNaZadluzeniu);
    }

    private void uwzglednijUmorzenieNaZadluzeniu(NaleznoscPozycja umorzenie) {
        // Write-offs reuse the repayment routing and follow the same greedy allocation as
        // uwzglednijSplateNaZadluzeniu.
        var naleznoscZaOkres = pobierzOkresyDlaSplaty(umorzenie);
        for (var okres: naleznoscZaOkres) {
            BigDecimal kwotaNienalezna = okres.getKwotaNienalezniePobrana();
            if (umorzenie.getUmorzenieKwota() != null) {
                var kwotaUmorzenia = umorzenie.getUmorzenieKwota();
                if (kwotaNienalezna.compareTo(kwotaUmorzenia) >= 0) {
                    okres.setKwotaNienalezniePobrana(kwotaNienalezna.subtract(kwotaUmorzenia));
                    umorzenie.setUmorzenieKwota(BigDecimal.ZERO);
                } else {
                    umorzenie.setUmorzenieKwota(kwotaUmorzenia.subtract(kwotaNienalezna));
                    okres.setKwotaNienalezniePobrana(BigDecimal.ZERO);
                }
            }
        }
    }

    private void ustawOdsetkiNaDlugu() {
        for (OkresLiczeniaOdsetek okresLiczeniaOdsetek: utworzOkresyLiczeniaOdsetek()) {
            dlugWierzyciela.dodajOkres(okresLiczeniaOdsetek);
            dlugWierzyciela.dodajOdsetki(BigDecimal.valueOf(okresLiczeniaOdsetek.getOdsetkiUstawowe()));
        }
    }

    private List<OkresLiczeniaOdsetek> utworzOkresyLiczeniaOdsetek() {
        List<OkresLiczeniaOdsetek> okresyLiczeniaOdsetek = new ArrayList<>();
        for (NaleznoscZaOkres okres : this.okresy) {
            DecyzjaWsNaleznosci decyzjaWsNaleznosci = okres.getDecyzjaWsNaleznosci();
            // No interest accrues on periods whose decision type is in the no-interest set or
            // whose decision is flagged as interest-free.
            if (RodzajDecyzjiWsNaleznosci.RODZAJE_DECYZJI_BEZ_ODSETEK
                    .contains(decyzjaWsNaleznosci.getRodzaj()) || decyzjaWsNaleznosci.isBezOdsetek()) {
                continue;
            }
            // Extinguished and time-barred periods also accrue nothing; the extinguishing check
            // runs a mapper query for each period.
            if (czyOkresJestWygaszony(okres) || czyOkresJestPrzedawniony(okres)) {
                continue;
            }
            var dataDoLiczeniaOdsetek = pobierzDateDoLiczeniaOdsetek(okres);
            // Interest runs from the first of the month after the first payment up to the balance
            // date. It is charged on the balance left after repayments and write-offs, converted
            // to double.
            okresyLiczeniaOdsetek
                    .add(new OkresLiczeniaOdsetek(UtilDate.from(dataDoLiczeniaOdsetek),
                            UtilDate.from(this.stanNaDzien),
                            okres.getKwotaNienalezniePobrana().doubleValue(), 1));
        }
        return okresyLiczeniaOdsetek;
    }

    private LocalDate pobierzDateDoLiczeniaOdsetek(NaleznoscZaOkres naleznoscZaOkres) {
        // Example: a first payment on the 15th of a month gives the 1st of the next month; one on
        // 31 January gives 1 February, because plusMonths first lands on the end of February.
        LocalDate dataPierwszejWyplaty = pobierzDatePierwszejWyplaty(naleznoscZaOkres);
        //dataPierwszejWyplaty.plusMonths(1) + 1 dzień miesiąca
        return dataPierwszejWyplaty.plusMonths(1).withDayOfMonth(1);
    }

    private LocalDate pobierzDatePierwszejWyplaty(NaleznoscZaOkres okres) {
        var parametry = new ZadluzenieWierzycielaMapper.ParametryWyszukiwaniaWyplatyWOkresie(okres.getIdSwiadczenia(),
                okres.getNienalezneOd(), okres.getNienalezneDo());
        // When no payment is found within the period, the start of the unduly period is used
        // instead.
        return MoreObjects.firstNonNull(zadluzenieWierzycielaMapper.znajdzPierwszaWyplateDlaSwiadczeniaZOkresu(parametry), okres.getNienalezneOd());
    }

    /**
     * Each balance lands in exactly one bucket; extinguishing takes precedence over the time bar.
     */
    private void ustawKwotePozostaloDoSplatyIKwoteWygaszona() {
        for (var okres: okresy) {
            if (czyOkresJestWygaszony(okres)) {
                dlugWierzyciela.dodajKwoteWygaszona(okres.getKwotaNienalezniePobrana());
            } else if (czyOkresJestPrzedawniony(okres)) {
                dlugWierzyciela.dodajKwotePrzedawniona(okres.getKwotaNienalezniePobrana());
            } else {
                dlugWierzyciela.dodajKwotePozostaloDoSplaty(okres.getKwotaNienalezniePobrana());
            }
        }
    }

    private boolean czyOkresJestWygaszony(NaleznoscZaOkres okres) {
        DecyzjaWsNaleznosci decyzjaWsNaleznosci = okres.getDecyzjaWsNaleznosci();
        // A period without a decision, or whose decision has no id, is never treated as
        // extinguished.
        if (decyzjaWsNaleznosci == null || decyzjaWsNaleznosci.getId() == null) {
            return false;
        }
        // Only extinguishing decisions counted up to the balance date make the period
        // extinguished.
        return zadluzenieWierzycielaMapper.liczbaDecyzjiWygaszajacychDlaDecyzjWsNaleznosci(decyzjaWsNaleznosci.getId(),
                null, stanNaDzien) > 0;
    }

    private boolean czyOkresJestPrzedawniony(NaleznoscZaOkres okres) {
        DecyzjaWsNaleznosci decyzjaWsNaleznosci = okres.getDecyzjaWsNaleznosci();
        if (decyzjaWsNaleznosci == null || decyzjaWsNaleznosci.getDataPrzedawnienia() == null) {
            return false;
        }
        // The time bar applies from the prescription date itself, because the comparison includes
        // equality.
        return decyzjaWsNaleznosci.getDataPrzedawnienia().compareTo(stanNaDzien) <= 0;
    }
}
