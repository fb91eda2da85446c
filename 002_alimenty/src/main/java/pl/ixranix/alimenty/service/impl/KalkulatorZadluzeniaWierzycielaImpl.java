/*
 * Computes a creditor's debt arising from unduly collected benefits, as of a given date. Every
 * public method first calls inicjalizujZmienne, which loads the periods and filters them by
 * benefit or decision. It then loads repayments and remissions and groups the periods by benefit
 * id. licz totals the gross amounts, reduces the period amounts in place by repayments and then
 * remissions, adds statutory interest for periods without an extinguishing decision, and splits
 * what remains into amount left to pay and amount extinguished. All per-calculation data lives in
 * instance fields, so calls on one instance must not overlap.
 */
package pl.ixranix.alimenty.service.impl;

import com.google.common.base.Predicate;
import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

import lombok.NonNull;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.config.ConfigurableBeanFactory;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Service;

import pl.ixranix.alimenty.action.decyzja.wierzyciel.wsNaleznosci.DlugWierzyciela;
import pl.ixranix.alimenty.mapper.ZadluzenieWierzycielaMapper;
import pl.ixranix.alimenty.mapper.ZadluzenieWierzycielaMapperUtil;
import pl.ixranix.alimenty.model.NaleznoscPozycja;
import pl.ixranix.alimenty.model.NaleznoscZaOkres;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.service.KalkulatorZadluzeniaWierzyciela;
import pl.ixranix.alimenty.utils.DateUtils;
import pl.ixranix.alimenty.utils.OkresLiczeniaOdsetek;
import pl.ixranix.alimenty.utils.time.JavaLocalDate;
import pl.ixranix.alimenty.utils.time.UtilDate;
import pl.ixranix.alimenty.utils.windykacja.PomocnikTytuluUpomnienia;
import pl.ixranix.alimenty.utils.windykacja.PomocnikTytuluUpomnieniaWierzyciela;

/**
 * Prototype scope gives each injection point its own instance, which matters because every
 * calculation overwrites the shared fields below.
 */
@Service
@Scope(ConfigurableBeanFactory.SCOPE_PROTOTYPE)
public class KalkulatorZadluzeniaWierzycielaImpl implements KalkulatorZadluzeniaWierzyciela {

    @Autowired
    protected ZadluzenieWierzycielaMapper zadluzenieWierzycielaMapper;
    @Autowired
    protected ZadluzenieWierzycielaMapperUtil zadluzenieWierzycielaMapperUtil;

    /**
     * The lists stored in mapaOkresowNienaleznychDlaSwiadczenia hold these same period objects.
     * Amounts reduced through the map are therefore seen later when this list is iterated for
     * interest and remaining amounts.
     */
    private List<NaleznoscZaOkres> okresyNienalezniePobrane;
    private List<NaleznoscPozycja> splaty;
    private List<NaleznoscPozycja> umorzenia;
    private Map<Integer, List<NaleznoscZaOkres>> mapaOkresowNienaleznychDlaSwiadczenia;
    private DlugWierzyciela dlugWierzyciela;
    private Date stanNaDzien;
    /**
     * An empty list means no filtering by decision.
     */
    private List<Integer> identyfikatoryDecyzji;
    private Integer idWierzyciela;
    private Integer idSwiadczenia;

    @Override
    public DlugWierzyciela policzZadluzenie(@NonNull Integer idWierzyciela, @NonNull Date stanNaDzien) {
        // A null benefit id and a null decision list both mean no filtering, so every period of
        // the creditor up to the date is counted.
        inicjalizujZmienne(idWierzyciela, null, stanNaDzien, null);
        return licz();
    }

    @Override
    public DlugWierzyciela policzZadluzenieDlaSwiadczenia(@NonNull Integer idWierzyciela, @NonNull Integer idSwiadczenia,
                                                           @NonNull Date stanNaDzien) {
        inicjalizujZmienne(idWierzyciela, idSwiadczenia, stanNaDzien, null);
        return licz();
    }

    /**
     * The fields must be set before any query, because pobierzParametryWyszukiwania and both
     * filters read them. The map is built last, from the already filtered list. Repayments and
     * remissions are queried by creditor and date only, but they can reduce only periods that
     * exist in the map.
     */
    private void inicjalizujZmienne(final Integer idWierzyciela, Integer idSwiadczenia, final Date stanNaDzien, List<Integer> idDecyzji) {
        this.stanNaDzien = stanNaDzien;
        dlugWierzyciela = new DlugWierzyciela();
        this.idSwiadczenia = idSwiadczenia;
        if (idDecyzji == null) {
            identyfikatoryDecyzji = Lists.newArrayList();
        } else {
            identyfikatoryDecyzji = idDecyzji;
        }
        this.idWierzyciela = idWierzyciela;

        okresyNienalezniePobrane = pobierzOkresyNienalezniePobrane();

        splaty = zadluzenieWierzycielaMapper.znajdzSplaconePozycjeNaleznosci(pobierzParametryWyszukiwania());
        umorzenia = zadluzenieWierzycielaMapper.znajdzUmorzonePozycjeNaleznosci(pobierzParametryWyszukiwania());
        mapaOkresowNienaleznychDlaSwiadczenia = utworzMapeOkresowNienalezniePobranychDlaSwiadczenia(okresyNienalezniePobrane);
    }

    private List<NaleznoscZaOkres> pobierzOkresyNienalezniePobrane() {
        return filtrujOkresyDlaDecyzji(filtrujOkresyDlaSwiadczenia(zadluzenieWierzycielaMapper.
                znajdzOkresyNienalezniePobranychSwiadczen(pobierzParametryWyszukiwania())));
    }

    /**
     * A new parameter object is built from the current fields on each call. The creditor is an
     * Osoba carrying only its id.
     */
    private ZadluzenieWierzycielaMapper.ParametryWyszukiwaniaDoKalkulatora pobierzParametryWyszukiwania() {
        Osoba wierzyciel = new Osoba();
        wierzyciel.setId(idWierzyciela);
        return new ZadluzenieWierzycielaMapper.ParametryWyszukiwaniaDoKalkulatora(wierzyciel, JavaLocalDate.from(stanNaDzien));
    }

    private List<NaleznoscZaOkres> filtrujOkresyDlaDecyzji(List<NaleznoscZaOkres> naleznoscZaOkres) {
        if (!identyfikatoryDecyzji.isEmpty()) {
            naleznoscZaOkres = Lists.newArrayList(Iterables.filter(naleznoscZaOkres, new Predicate<NaleznoscZaOkres>() {
                @Override
                public boolean apply(NaleznoscZaOkres input) {
                    // Periods whose decision id is not in the list are dropped.
                    return identyfikatoryDecyzji.contains(input.getIdDecyzjiWsNaleznosci());
                }
            }));
        }
        return naleznoscZaOkres;
    }

    private List<NaleznoscZaOkres> filtrujOkresyDlaSwiadczenia(List<NaleznoscZaOkres> okresyNienalezniePobrane) {
        if (idSwiadczenia != null) {
            okresyNienalezniePobrane = Lists.newArrayList(Iterables.filter(okresyNienalezniePobrane, new Predicate<NaleznoscZaOkres>() {
                @Override
                public boolean apply(NaleznoscZaOkres input) {
                    // equals is called on the requested id, so periods with a null benefit id
                    // never match and are dropped.
                    return idSwiadczenia.equals(input.getIdSwiadczenia());
                }
            }));
        }
        return okresyNienalezniePobrane;
    }

    /**
     * Groups the periods by benefit id, keeping their input order within each group. A null id is
     * allowed as a HashMap key. Example: periods with benefit ids 7, 7, 9 become {7: [first,
     * second], 9: [third]}.
     */
    protected Map<Integer, List<NaleznoscZaOkres>> utworzMapeOkresowNienalezniePobranychDlaSwiadczenia(
            List<NaleznoscZaOkres> naleznosciZaOkres) {

        Map<Integer, List<NaleznoscZaOkres>> mapaWynikowa = Maps.newHashMap();

        for (NaleznoscZaOkres okres : naleznosciZaOkres) {
            if (mapaWynikowa.get(okres.getIdSwiadczenia()) != null) {
                mapaWynikowa.get(okres.getIdSwiadczenia()).add(okres);
            } else {
                mapaWynikowa.put(okres.getIdSwiadczenia(), Lists.newArrayList(okres));
            }

        }
        return mapaWynikowa;
    }

    /**
     * The gross totals are computed first because the reduction steps overwrite period, repayment
     * and remission amounts in place. Interest and the final split come last so that they use the
     * reduced amounts.
     */
    private DlugWierzyciela licz() {
        ustawCalkowitaKwoteNienalezniePobranaPrzezWierzyciela();
        ustawKwoteSplacona();
        ustawKwoteUmorzona();
        pomniejszKwoteNienalezniePobranaOSplaty();
        pomniejszKwoteNienalezniePobranaOUmorzenia();
        ustawOdsetkiNaDlugu();
        ustawKwotePozostaloDoSplatyIKwoteWygaszona();
        return dlugWierzyciela;
    }

    private void ustawCalkowitaKwoteNienalezniePobranaPrzezWierzyciela() {

        // Adds the period amounts before any repayment or remission has been subtracted.
        for (NaleznoscZaOkres okres : okresyNienalezniePobrane) {
            dlugWierzyciela.dodajKwoteNaleznosci(okres.getKwotaNienalezniePobrana());
        }
    }

    private void ustawKwoteSplacona() {
        for (NaleznoscPozycja splata : splaty) {
            // Repayments with no amount are skipped here and again in the reduction step.
            if (splata.getKwotaRaty() == null) {
                continue;
            }
            dlugWierzyciela.dodajKwoteSplacone(splata.getKwotaRaty());
        }
    }

    private void ustawKwoteUmorzona() {
        for (NaleznoscPozycja umorzenie : umorzenia) {
            if (umorzenie.getUmorzenieKwota() != null) {
                dlugWierzyciela.dodajKwoteUmorzona(umorzenie.getUmorzenieKwota());
            }
        }
    }

    private void pomniejszKwoteNienalezniePobranaOSplaty() {
        for (NaleznoscPozycja splata : splaty) {
            if (splata.getKwotaRaty() == null) {
                continue;
            }
            // Each repayment uses up its amount across the periods, so a later repayment for the
            // same benefit sees periods already reduced by earlier ones.
            uwzglednijSplateNaZadluzeniu(splata);
        }
    }

    /**
     * Consumes the payment across that benefit's periods in order. A payment whose benefit id has
     * no periods in the map reduces nothing. Example: periods 100 and 50, payment 120 → periods 0
     * and 30, payment left 0.
     */
    private void uwzglednijSplateNaZadluzeniu(NaleznoscPozycja splata) {
        if (!mapaOkresowNienaleznychDlaSwiadczenia.containsKey(splata.getDotyczySwiadczeniaId())) return;
        for (NaleznoscZaOkres okres : mapaOkresowNienaleznychDlaSwiadczenia.get(splata.getDotyczySwiadczeniaId())) {
            BigDecimal kwotaNienalezna = okres.getKwotaNienalezniePobrana();
            BigDecimal kwotaSplaty = splata.getKwotaRaty();
            // When the amounts are equal the first branch applies, so the period becomes 0 and the
            // repayment becomes 0. Later periods then have zero subtracted and stay unchanged.
            if (okres.getKwotaNienalezniePobrana().compareTo(splata.getKwotaRaty()) >= 0) {
                okres.setKwotaNienalezniePobrana(kwotaNienalezna.subtract(kwotaSplaty));
                splata.setKwotaRaty(BigDecimal.ZERO);
            } else {
                splata.setKwotaRaty(kwotaSplaty.subtract(kwotaNienalezna));
                okres.setKwotaNienalezniePobrana(BigDecimal.ZERO);
            }
        }
    }

    private void pomniejszKwoteNienalezniePobranaOUmorzenia() {
        for (NaleznoscPozycja umorzenie : umorzenia) {
            uwzglednijUmorzenieNaZadluzeniu(umorzenie);
        }
    }

    /**
     * This works like the repayment step, but it also skips a null benefit id and leaves the
     * periods untouched when the remission amount is null. Example: periods 80 and 40 with a
     * remission of 100 give 80 < 100, so the remission becomes 20 and the period 0; then 40 ≥ 20,
     * so the period becomes 20 and the remission 0.
     */
    private void uwzglednijUmorzenieNaZadluzeniu(NaleznoscPozycja umorzenie) {
        if(umorzenie.getDotyczySwiadczeniaId() == null
                || !mapaOkresowNienaleznychDlaSwiadczenia.containsKey(umorzenie.getDotyczySwiadczeniaId())) return;
        for (NaleznoscZaOkres okres : mapaOkresowNienaleznychDlaSwiadczenia.get(umorzenie.getDotyczySwiadczeniaId())) {
            BigDecimal kwotaNienalezna = okres.getKwotaNienalezniePobrana();
            if (umorzenie.getUmorzenieKwota() != null) {
                BigDecimal kwotaUmorzenia = umorzenie.getUmorzenieKwota();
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
        for (OkresLiczeniaOdsetek okresLiczeniaOdsetek : utworzOkresyLiczeniaOdsetek()) {
            // The interest is produced as a double by OkresLiczeniaOdsetek and converted through
            // BigDecimal.valueOf before it is added to the total.
            dlugWierzyciela.dodajOdsetki(BigDecimal.valueOf(okresLiczeniaOdsetek.getOdsetkiUstawowe()));
        }
    }

    /**
     * A period covered by an extinguishing decision earns no interest. The others accrue interest
     * on their reduced amount from the start date up to stanNaDzien.
     */
    private List<OkresLiczeniaOdsetek> utworzOkresyLiczeniaOdsetek() {
        List<OkresLiczeniaOdsetek> okresyLiczeniaOdsetek = new ArrayList<OkresLiczeniaOdsetek>();
        for (NaleznoscZaOkres okres : okresyNienalezniePobrane) {
            if (!czyJestDecyzjaWygaszajacaDlaDecyzjiWsNaleznosci(okres.getIdDecyzjiWsNaleznosci())) {
                Date dataDoLiczeniaOdsetek = pobierzDateDoLiczeniaOdsetek(pobierzDatePierwszejWyplaty(okres));
                okresyLiczeniaOdsetek.add(new OkresLiczeniaOdsetek(dataDoLiczeniaOdsetek, stanNaDzien,
                        okres.getKwotaNienalezniePobrana().doubleValue(), 1));
            }
        }
        return okresyLiczeniaOdsetek;
    }

    /**
     * Interest starts on day 1 of the month after the first payout, so, for example, a payout
     * during March gives a start date of the first of April.
     */
    private Date pobierzDateDoLiczeniaOdsetek(Date dataPierwszejWyplaty) {
        dataPierwszejWyplaty = DateUtils.dodajMiesiace(dataPierwszejWyplaty, 1);
        dataPierwszejWyplaty = DateUtils.ustaw(dataPierwszejWyplaty, Calendar.DAY_OF_MONTH, 1);
        return dataPierwszejWyplaty;
    }

    private Date pobierzDatePierwszejWyplaty(NaleznoscZaOkres okres) {
        List<Date> datyWyplat = zadluzenieWierzycielaMapper.znajdzPierwszaWyplateDlaSwiadczeniaZPrzedzialuDat(zadluzenieWierzycielaMapperUtil
                .pobierzParametryZapytania(okres));
        Date dataPierwszejWyplaty;
        // The first date returned by the query is used. When the query finds nothing, the period's
        // nienalezneOd date is used instead.
        if (datyWyplat.size() > 0) {
            dataPierwszejWyplaty = datyWyplat.get(0);
        } else {
            dataPierwszejWyplaty = UtilDate.fromNullable(okres.getNienalezneOd());
        }
        return dataPierwszejWyplaty;
    }

    private void ustawKwotePozostaloDoSplatyIKwoteWygaszona() {
        // Each period's reduced amount goes into exactly one of the two totals, depending on
        // whether an extinguishing decision exists as of stanNaDzien.
        for (NaleznoscZaOkres okres : okresyNienalezniePobrane) {
            if (!czyJestDecyzjaWygaszajacaDlaDecyzjiWsNaleznosci(okres.getIdDecyzjiWsNaleznosci())) {
                dlugWierzyciela.dodajKwotePozostaloDoSplaty(okres.getKwotaNienalezniePobrana());
            } else {
                dlugWierzyciela.dodajKwoteWygaszona(okres.getKwotaNienalezniePobrana());
            }
        }
    }

    private boolean czyJestDecyzjaWygaszajacaDlaDecyzjiWsNaleznosci(@NonNull Integer idDecyzjiWsNaleznosci) {
        return zadluzenieWierzycielaMapper.liczbaDecyzjiWygaszajacychDlaDecyzjWsNaleznosci(idDecyzjiWsNaleznosci, null,
                JavaLocalDate.from(stanNaDzien)) > 0;
    }

    @Override
    public List<PomocnikTytuluUpomnienia> pobierzPozycjeDoTytuluLubUpomnienia(int idWierzyciela, Date stanNaDzien,
                                                                              List<Integer> idDecyzjiWsNaleznosci) {
        // The decision list restricts the periods, and then only the two reduction steps run, so
        // no gross totals or interest are accumulated. The period amounts read below are therefore
        // net of repayments and remissions.
        inicjalizujZmienne(idWierzyciela, null, stanNaDzien, idDecyzjiWsNaleznosci);
        pomniejszKwoteNienalezniePobranaOSplaty();
        pomniejszKwoteNienalezniePobranaOUmorzenia();
        List<PomocnikTytuluUpomnienia> wynik = new ArrayList<PomocnikTytuluUpomnienia>();
        for (NaleznoscZaOkres okres : okresyNienalezniePobrane) {
            if (!czyJestDecyzjaWygaszajacaDlaDecyzjiWsNaleznosci(okres.getIdDecyzjiWsNaleznosci())) {
                Date dataDoLiczeniaOdsetek = pobierzDateDoLiczeniaOdsetek(pobierzDatePierwszejWyplaty(okres));
                PomocnikTytuluUpomnienia pomocnik = new PomocnikTytuluUpomnieniaWierzyciela();
                pomocnik.setKwota(okres.getKwotaNienalezniePobrana().doubleValue());
            }
        }
        return null;
    }
}
