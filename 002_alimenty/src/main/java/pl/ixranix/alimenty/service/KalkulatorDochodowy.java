/*
 * Computes a family's income figures for a benefit application as a map from date ranges to
 * Dochody. wylicz loads the application and its benefit period into fields, then wyliczDochod
 * walks the sorted dates of household changes. For each segment it builds one Dochody from active
 * income certificates, other incomes and application amounts. After each segment it lowers the
 * entitled and family counts and drops certificates of people who left, so later segments see the
 * smaller household. The helpers read and change this shared instance state, so wylicz must run
 * before them, and each call overwrites the previous call's state.
 */
package pl.ixranix.alimenty.service;

import com.google.common.base.MoreObjects;
import com.google.common.collect.Range;
import com.google.common.collect.RangeMap;
import com.google.common.collect.TreeRangeMap;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Collectors;

import javax.inject.Inject;

import lombok.NonNull;

import pl.ixranix.alimenty.dao.WniosekDAO;
import pl.ixranix.alimenty.dao.ZasDochodoweDochodUzyskanyDAO;
import pl.ixranix.alimenty.dao.ZaswiadczenieDochodoweDAO;
import pl.ixranix.alimenty.model.Wniosek;
import pl.ixranix.alimenty.model.ZasDochodoweDochodInny;
import pl.ixranix.alimenty.model.ZasDochodoweDochodUzyskany;
import pl.ixranix.alimenty.model.ZaswiadczenieDochodowe;
import pl.ixranix.alimenty.model.enums.OkresSwiadczeniowy;
import pl.ixranix.alimenty.utils.DateUtils;
import pl.ixranix.alimenty.utils.swiadczeniaAlimenty.SwiadczenieUtil;

public class KalkulatorDochodowy implements Serializable {
    private static final long serialVersionUID = 1L;

    @Inject
    WniosekDAO wniosekDAO;

    @Inject
    ZasDochodoweDochodUzyskanyDAO zasDochodoweDochodUzyskanyDAO;

    @Inject
    AnalizatorOsobZWniosku analizatorOsobZWniosku;

    @Inject
    ZaswiadczenieDochodoweDAO zaswiadczenieDAO;

    /**
     * Working state set by wylicz and wyliczDochod and read by the helpers; the two counts and the
     * certificate list change while segments are built.
     */
    private LocalDate okresOd;
    private OkresSwiadczeniowy okresSwiadczeniowy;
    private Wniosek wniosek;
    private Integer idWniosku;
    private int liczbaOsobWRodzinie;
    private int liczbaUprawnionych;
    private List<ZaswiadczenieDochodowe> zaswiadczenia;

    public Dochody wyliczNaDzien(@NonNull Integer idWniosku, @NonNull LocalDate naDzien) {
        RangeMap<LocalDate, Dochody> wylicz = wylicz(idWniosku);
        // Dates outside every computed range, including any date when there are no change dates at
        // all, yield a Dochody with zero people and a zero criterion.
        return MoreObjects.firstNonNull(wylicz.get(naDzien), new Dochody(0, 0, BigDecimal.ZERO));
    }

    public RangeMap<LocalDate, Dochody> wylicz(Integer idWniosku) {
        wniosek = wniosekDAO.znajdzPoId(idWniosku);
        this.idWniosku = idWniosku;
        this.okresSwiadczeniowy = wniosek.getOkresSwiadczeniowy();
        // Segments start at the date from which applications for this period may be filed.
        okresOd = DateUtils.toLocalDate(okresSwiadczeniowy.getDataOdKiedyMoznaSkladacWnioski());
        return wyliczDochod();
    }

    private TreeRangeMap<LocalDate, Dochody> wyliczDochod() {
        AnalizatorOsobZWniosku.OsobyNaWniosku osobyNaWniosku = analizatorOsobZWniosku.pobierz(idWniosku);
        liczbaOsobWRodzinie = osobyNaWniosku.liczbaCzlonkowRodziny;
        liczbaUprawnionych = osobyNaWniosku.liczbaOsobUprawnionych;
        zaswiadczenia = zaswiadczenieDAO.listaAktywnychZaswiadczen(idWniosku);
        BigDecimal kryteriumDochodowe = pobierzKryteriumDochodowe(wniosek);

        // Sorting the change dates in ascending order lets each segment end on one date and the
        // next begin on the day after.
        TreeMap<LocalDate, Collection<AnalizatorOsobZWniosku.Zmiana>> mapaZaswiadczen = new TreeMap<>(osobyNaWniosku.zmiany.asMap());
        TreeRangeMap<LocalDate, Dochody> dochodyTreeRangeMap = TreeRangeMap.create();

        LocalDate poprzedniaDataKonca = okresOd;
        for (LocalDate dataKonca : mapaZaswiadczen.keySet()) {
            final Dochody dochody = new Dochody(liczbaUprawnionych, liczbaOsobWRodzinie, kryteriumDochodowe);
            // Order matters: uwzglednijKwotyZWniosku subtracts the base-year obtained income that
            // uwzglednijKwotyZZaswiadczen accumulates.
            uwzglednijKwotyZZaswiadczen(dochody);
            uwzglednijDochodyInne(dochody);
            uwzglednijKwotyZWniosku(dochody);
            // The last date gets an open-ended range; e.g. with okresOd 1 Jan and change dates 31
            // Mar and 30 Jun, the ranges are [1 Jan, 31 Mar] and [1 Apr, ∞).
            dochodyTreeRangeMap.put(
                    mapaZaswiadczen.higherKey(dataKonca) == null ? Range.atLeast(poprzedniaDataKonca) : Range.closed(poprzedniaDataKonca, dataKonca),
                    dochody
            );
            poprzedniaDataKonca = dataKonca.plusDays(1);

            // Counts are lowered only after the segment is stored, so a person leaving on a date
            // still counts up to and including that date.
            mapaZaswiadczen.get(dataKonca).stream()
                    .filter(pozycjaDochodowa -> pozycjaDochodowa.powodZmiany == AnalizatorOsobZWniosku.PowodZmiany.JUZ_NIE_JEST_UPRAWNIONY)
                    .forEach(pozycjaDochodowa -> liczbaUprawnionych--);

            mapaZaswiadczen.get(dataKonca).stream()
                    .filter(pozycjaDochodowa -> pozycjaDochodowa.powodZmiany == AnalizatorOsobZWniosku.PowodZmiany.JUZ_NIE_JEST_W_RODZINIE)
                    .forEach(pozycjaDochodowa -> {
                                liczbaOsobWRodzinie--;
                                // Removing the certificate excludes that person's income from
                                // every later segment.
                                zaswiadczenia.remove(pozycjaDochodowa.zaswiadczenie);
                            }
                    );

        }
        return dochodyTreeRangeMap;
    }

    private void uwzglednijDochodyInne(Dochody dochody) {
        List<ZasDochodoweDochodInny> dochodyInne = zaswiadczenia.stream().flatMap(zd -> zd.getDochodyInne().stream()).collect(Collectors.toList());
        Map<Integer, List<ZasDochodoweDochodInny>> dochodyInnePogrupowanePoMiesiacach = dochodyInne.stream().collect(Collectors.groupingBy(ZasDochodoweDochodInny::getLiczbaMiesiecy));
        for (Map.Entry<Integer, List<ZasDochodoweDochodInny>> pozycja : dochodyInnePogrupowanePoMiesiacach.entrySet()) {
            Integer liczbaMiesiecy = pozycja.getKey();
            BigDecimal dochod = pozycja.getValue().stream().map(ZasDochodoweDochodInny::getKwota).reduce(BigDecimal::add).orElse(BigDecimal.ZERO);
            // Each group is summed and then spread evenly, e.g. 100 and 200 over 3 months give
            // 100.00 monthly; a zero month count makes divide throw ArithmeticException.
            BigDecimal dochodInnyMiesiecznie = dochod.divide(new BigDecimal(liczbaMiesiecy), 2, RoundingMode.HALF_UP);
            dochody.dodajDoInnegoMiesiecznie(dochodInnyMiesiecznie);
        }

    }

    private void uwzglednijKwotyZWniosku(Dochody dochody) {
        // Child tax relief is added to annual income only for periods of 2017 or later.
        if (okresSwiadczeniowy.getZaRok() >= 2017) {
            dochody.dodajDoRocznego(wniosek.getUlgaNaDzieci());
        }
        dochody.odejmijOdRocznego(dochody.getDochodUzyskanyWRokuBazowym());
        dochody.odejmijOdRocznegoPoOdliczeniu(wniosek.getOplataInstytucje());
        dochody.dodajDoMiesiecznegoPoOdliczeniu(wniosek.getDochodUzyskany());
        dochody.odejmijOdMiesiecznegoPoOdliczeniu(wniosek.getDochodUtracony());
        // Alimony paid to others is an annual amount; e.g. 1000 becomes 83.33 monthly after
        // HALF_UP rounding.
        BigDecimal alimentySwiadczoneNaRzeczInnychOsobMiesiecznie = wniosek.getAlimentySwiadczone().divide(new BigDecimal("12"), 2, RoundingMode.HALF_UP);
        dochody.odejmijOdMiesiecznegoPoOdliczeniu(alimentySwiadczoneNaRzeczInnychOsobMiesiecznie);
    }

    private void uwzglednijKwotyZZaswiadczen(Dochody dochody) {
        // For each certificate, base-year obtained income is tracked separately, while net general
        // income, lump-sum and hectare amounts are added to annual income.
        zaswiadczenia.forEach(zaswiadczenie -> {
            dochody.dodajDoUzyskanegoWRokuBazowym(pobierzDochodUzyskanyWRokuBazowym(zaswiadczenie));
            dochody.dodajDoRocznego(zaswiadczenie.getDochodOgolnyOdliczeniuSkladekIPodatku());
            dochody.dodajDoRocznego(zaswiadczenie.getKwotaRyczalt());
            dochody.dodajDoRocznego(zaswiadczenie.getKwotaHektary());
        });
    }

    private BigDecimal pobierzDochodUzyskanyWRokuBazowym(ZaswiadczenieDochodowe zaswiadczenie) {
        // Sums the computed incomes for this application and person; no records give zero.
        return zasDochodoweDochodUzyskanyDAO.znajdzDochodyUzyskaneWrokuBazowym(idWniosku, zaswiadczenie.getIdOsoby())
                .stream()
                .map(ZasDochodoweDochodUzyskany::getWyliczonyDochod)
                .reduce(BigDecimal.ZERO, BigDecimal::add);
    }

    private BigDecimal pobierzKryteriumDochodowe(Wniosek wniosek) {
        SwiadczenieUtil swiadczenieUtil = new SwiadczenieUtil();
        // The criterion depends only on the application's benefit period.
        Double kryteriumDochodoweZaOkres = swiadczenieUtil.getKryteriumDochodoweZaOkres(wniosek.getOkresSwiadczeniowy());
        return BigDecimal.valueOf(kryteriumDochodoweZaOkres);
    }
}
