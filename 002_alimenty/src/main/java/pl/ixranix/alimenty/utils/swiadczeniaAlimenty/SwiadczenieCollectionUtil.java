/*
 * Merges sorted benefit records into continuous adjustment periods, collects a benefit's history
 * along its chain of earlier records, and suggests periods in which a benefit may be granted given
 * declared incomes. historiaSwiadczenia walks backwards through the DAO from one record to its
 * predecessors. dataOdKiedyMoznaZmienic uses that history within the current benefit period to
 * find the earliest date a change may take effect. konsolidacjaSwiadczen and
 * podpowiedzOkresyPrzyznSwiad work only on the data passed in.
 */
package pl.ixranix.alimenty.utils.swiadczeniaAlimenty;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import com.google.common.collect.BoundType;
import com.google.common.collect.Range;
import com.google.common.collect.RangeMap;
import com.google.common.collect.RangeSet;
import com.google.common.collect.TreeRangeMap;
import com.google.common.collect.TreeRangeSet;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import pl.ixranix.alimenty.dao.SwiadczenieDAO;
import pl.ixranix.alimenty.generic.DAOException;
import pl.ixranix.alimenty.model.Swiadczenie;
import pl.ixranix.alimenty.model.WniosekDochod;
import pl.ixranix.alimenty.utils.DateUtils;

@ApplicationScoped
public class SwiadczenieCollectionUtil {

    private static final Log log = LogFactory.getLog(SwiadczenieCollectionUtil.class);
    
    /**
     * Used only by historiaSwiadczenia and dataOdKiedyMoznaZmienic; the static methods cannot
     * reach it.
     */
    @Inject
    private SwiadczenieDAO swiadczenieDAO;

    public SwiadczenieCollectionUtil() {
    }

    /**
     * Collapses each run of neighbours that the consolidation comparator treats as equal into one
     * new record. That record spans from the run's first start to the end of its last record and
     * carries the last record's amount. The caller's list is sorted in place. Null or empty input
     * gives an empty list, and a single element is returned as the same object, not a copy.
     */
    public List<Swiadczenie> konsolidacjaSwiadczen(List<Swiadczenie> listaSwiadczen) throws DAOException, IllegalArgumentException {

        List<Swiadczenie> rtnListaSwiadczen = new ArrayList<>();
        if (listaSwiadczen == null || listaSwiadczen.size() <= 0) {
            return rtnListaSwiadczen;
        }

        KryteriumKonsolidacjiWyrownan.PorownywarkaSortowania kryteriumKomparator = new KryteriumKonsolidacjiWyrownan.PorownywarkaSortowania();
        KryteriumKonsolidacjiWyrownan.PorownywarkaKonsolidacji kryteriumKonsolidacji = new KryteriumKonsolidacjiWyrownan.PorownywarkaKonsolidacji();

        // Runs are detected only between neighbours, so records that consolidate together must end
        // up adjacent after this sort.
        Collections.sort(listaSwiadczen, kryteriumKomparator);

        if (listaSwiadczen.size() == 1) {
            rtnListaSwiadczen.add(listaSwiadczen.get(0));
        } else {

            // dataPocz holds the start of the run being built; poprzednie is the last record seen
            // in it.
            KryteriumKonsolidacjiWyrownan poprzednie = listaSwiadczen.get(0);
            KryteriumKonsolidacjiWyrownan nastepne;
            Date dataPocz = poprzednie.getDataPoczatku();

            for (int i = 1; i < listaSwiadczen.size(); i++) {

                nastepne = listaSwiadczen.get(i);

                // A break closes the run ending at poprzednie. Example: for A, A2 (equal) and then
                // B, at i=2 the run is emitted with A's start and A2's amount, and dataPocz moves
                // to B's start.
                if (kryteriumKonsolidacji.compare(poprzednie, nastepne) != 0) {
                    Swiadczenie tmpSwiadczenie = utworzNoweWyrownanie(poprzednie);
                    tmpSwiadczenie.setDataPoczatku(dataPocz);
                    tmpSwiadczenie.setKwota(poprzednie.getKwota());
                    rtnListaSwiadczen.add(tmpSwiadczenie);

                    dataPocz = nastepne.getDataPoczatku();
                }

                // On the last element poprzednie is not advanced, so the comparison below repeats
                // the one just made and only decides how the final run is closed.
                if (i < listaSwiadczen.size() - 1) {
                    poprzednie = nastepne;
                } else {
                    // The run before the last element was already emitted above, so the last
                    // element stands alone with its own start.
                    if (kryteriumKonsolidacji.compare(poprzednie, nastepne) != 0) {
                        Swiadczenie tmpSwiadczenie = utworzNoweWyrownanie(nastepne);
                        tmpSwiadczenie.setDataPoczatku(nastepne.getDataPoczatku());
                        tmpSwiadczenie.setKwota(nastepne.getKwota());
                        rtnListaSwiadczen.add(tmpSwiadczenie);
                        dataPocz = nastepne.getDataPoczatku();
                    } else {
                        // No break: the final run, started at dataPocz, ends with the last element
                        // and takes its amount.
                        Swiadczenie tmpSwiadczenie = utworzNoweWyrownanie(nastepne);
                        tmpSwiadczenie.setDataPoczatku(dataPocz);
                        tmpSwiadczenie.setKwota(nastepne.getKwota());
                        rtnListaSwiadczen.add(tmpSwiadczenie);
                    }
                }
            }
        }
        return rtnListaSwiadczen;
    }

    /**
     * The end date is the stop date when one is set, otherwise the planned end; the caller sets
     * the start and the amount. A null argument gives null.
     */
    private static Swiadczenie utworzNoweWyrownanie(KryteriumKonsolidacjiWyrownan kryterium) {
        if (kryterium != null) {
            Swiadczenie tmpSwiadczenie = new Swiadczenie();
            tmpSwiadczenie.setIdUprawnionego(kryterium.getIdUprawnionego());
            tmpSwiadczenie.setIdSwiadczeniaWyrownanego(kryterium.getIdSwiadczeniaWyrownanego());
            tmpSwiadczenie.setSposobRealizacji(kryterium.getSposobRealizacji());
            tmpSwiadczenie.setTerminWyplaty(kryterium.getTerminWyplaty());

            Date dataKonca = (kryterium.getDataWstrzymania() != null ? kryterium.getDataWstrzymania() : kryterium.getDataKonca());
            tmpSwiadczenie.setDataKonca(dataKonca);
            return tmpSwiadczenie;
        }
        return null;
    }

    /**
     * Metoda zwraca historię świadczeń wyrównywanych. W zależności od rtnType
     * mogą być zwrócone całe świadczenia CALE_SWIADCZENIA lub tylko id
     * świadczeń TYLKO_ID_SWIADCZEN
     *
     * UWAGA jeżeli rtnType jest zewnętrznie ustawione na CALE_SWIADCZENIA to
     * należy je rzutować na List<Swiadczenie>.
     *
     * Jeżeli rtnType jest zewnętrznie ustawione na TYLKO_ID_SWIADCZEN to należy
     * je rzutować na List<Integer>
     *
     * @param rtnType Parametr decydujący o tym co zostanie zwrócone tablica
     * całych świadczeń czy tylko id świadczeń
     */
    @SuppressWarnings("unchecked")
    public Object historiaSwiadczenia(HistoriaSwiadReturnParam rtnType,
            Integer idSwiadczenia, Date dataOd, Date dataDo) throws DAOException,
            IllegalArgumentException {

        // rtnType is not checked here; a null one fails with NullPointerException at a switch.
        if (idSwiadczenia == null) {
            throw new IllegalArgumentException("idSwiadczenia nie może być null");
        }
        if (dataOd == null) {
            throw new IllegalArgumentException("dataOd nie może być null");
        }
        // A dataDo earlier than dataOd is rejected too, with the same message.
        if (dataDo == null || dataDo.compareTo(dataOd) < 0) {
            throw new IllegalArgumentException("dataDo nie może być null");
        }

        List<Swiadczenie> historiaSwiadczenia = new ArrayList<>();
        List<Integer> historiaSwiadczeniaID = new ArrayList<>();

        // An unknown id leaves both lists empty.
        Swiadczenie tmpSwiadczenie = swiadczenieDAO.znajdzPoId(idSwiadczenia);

        if (tmpSwiadczenie != null) {
            // At each step the record itself is offered to the filter, then those from
            // swiadczeniaDzieloneWczesniejszeNiz, and then swiadczeniePierwotneDo gives the next
            // record until it returns null.
            while (tmpSwiadczenie != null) {
                switch (rtnType) {
                    case CALE_SWIADCZENIA:
                        dodajSwiadczenieDoListyPodWarunkiem(historiaSwiadczenia,
                                rtnType, dataOd, dataDo, tmpSwiadczenie);
                        break;
                    case TYLKO_ID_SWIADCZEN:
                        dodajSwiadczenieDoListyPodWarunkiem(historiaSwiadczeniaID,
                                rtnType, dataOd, dataDo, tmpSwiadczenie);
                        break;
                }


                List<Swiadczenie> listaSwiadczenZTejSamejDec = swiadczenieDAO.
                        swiadczeniaDzieloneWczesniejszeNiz(tmpSwiadczenie.getId());

                for (Swiadczenie tmpSwiadczenie2 : listaSwiadczenZTejSamejDec) {

                    switch (rtnType) {
                        case CALE_SWIADCZENIA:
                            dodajSwiadczenieDoListyPodWarunkiem(historiaSwiadczenia,
                                    rtnType, dataOd, dataDo, tmpSwiadczenie2);
                            break;
                        case TYLKO_ID_SWIADCZEN:
                            dodajSwiadczenieDoListyPodWarunkiem(historiaSwiadczeniaID,
                                    rtnType, dataOd, dataDo, tmpSwiadczenie2);
                            break;
                    }

                }
                tmpSwiadczenie = swiadczenieDAO.swiadczeniePierwotneDo(tmpSwiadczenie);
            }
        }

        switch (rtnType) {
            case CALE_SWIADCZENIA:
                return historiaSwiadczenia;
            case TYLKO_ID_SWIADCZEN:
                return historiaSwiadczeniaID;
        }

        return null;
    }

    /**
     * Accepted records go to index 0, so the result is in reverse visiting order and the last
     * record reached comes first. The early return reads getDataKonca, which therefore must be
     * non-null.
     */
    @SuppressWarnings("unchecked")
    private static void dodajSwiadczenieDoListyPodWarunkiem(List listaSwiadczen,
            HistoriaSwiadReturnParam rtnType, Date dataOd, Date dataDo,
            Swiadczenie tmpSwiadczenie) {

        if (dataOd.compareTo(tmpSwiadczenie.getDataKonca()) > 0) {
            return;
        }

        if (czySwiadczenieZahaczaORamyCzas(tmpSwiadczenie, dataOd, dataDo)) {
            switch (rtnType) {
                case CALE_SWIADCZENIA:
                    listaSwiadczen.add(0, tmpSwiadczenie);
                    break;
                case TYLKO_ID_SWIADCZEN:
                    listaSwiadczen.add(0, tmpSwiadczenie.getId());
                    break;
            }
        }
    }

    /**
     * Both ranges are inclusive, and the stop date replaces the planned end when set. Example: a
     * record from day 1, stopped on day 10 with a planned end of day 30, does not overlap days 11
     * to 40.
     */
    private static boolean czySwiadczenieZahaczaORamyCzas(Swiadczenie swiadczenie,
            Date dataOd, Date dataDo) {
        Date swDataPoczatku = swiadczenie.getDataPoczatku();
        Date swDataWstrzymania = swiadczenie.getDataWstrzymania();
        Date swDataKonca = swDataWstrzymania != null
                ? swDataWstrzymania
                : swiadczenie.getDataKonca();

        if (swDataPoczatku.compareTo(dataDo) <= 0
                && swDataKonca.compareTo(dataOd) >= 0) {
            return true;
        }
        return false;
    }

    
    /**
     * Limits the history to the decision's benefit period. When the history is not empty, its
     * first entry's start is moved back one month and then to the first of that month, so a start
     * in mid-month M gives day 1 of month M-1. With no history the day after the period's end is
     * returned.
     */
    public Date dataOdKiedyMoznaZmienic(Integer idSwiadczenia) throws DAOException {
        Swiadczenie swiadczenie = swiadczenieDAO.znajdzPoId(idSwiadczenia);
        String okresZasilkowy = swiadczenie.getDecyzja().getOkresZasilkowy();
        
        Date dataKoncaAktualOkrZasil = SwiadczenieUtil.getDataKoncaOkresuZasilkowego(okresZasilkowy);
        List<Swiadczenie> historiaSwiadczenia = 
                (List<Swiadczenie>) historiaSwiadczenia(
                    HistoriaSwiadReturnParam.CALE_SWIADCZENIA,
                    idSwiadczenia, 
                    SwiadczenieUtil.getDataPoczatkuOkresuZasilkowego(okresZasilkowy), 
                    dataKoncaAktualOkrZasil);
        
        if(historiaSwiadczenia.size()>0){
            Swiadczenie pierwszePrzyznane = historiaSwiadczenia.get(0);
            return DateUtils.pierwszyDzienMiesiaca(
                    DateUtils.dodaj(pierwszePrzyznane.getDataPoczatku(), Calendar.MONTH, -1));
        } else {
            return DateUtils.dodaj(dataKoncaAktualOkrZasil, Calendar.DAY_OF_YEAR, 1);
        }
    }


    /**
     * The parts of the benefit's days (dataPoczatku to dataKonca) in which the family income per
     * person does not exceed the income criterion, in order, each as {first day, last day}. An
     * income declaration counts for whole months, a later one overriding an earlier one where they
     * overlap; days no declaration covers count as income 0.
     */
    public static List<Date[]> podpowiedzOkresyPrzyznSwiad(Double kryterium, List<WniosekDochod> dochody, Swiadczenie swiadczenie) {
        // A TreeRangeMap put overwrites only the overlapped parts of earlier entries, so a
        // declaration later in dochody wins.
        RangeMap<LocalDate, BigDecimal> dochodyWOkresach = TreeRangeMap.create();
        for (WniosekDochod dochod : dochody) {
            // Entries missing a field are ignored. Each kept entry is widened to whole months, and
            // an entry whose start month falls after its end month makes Range.closed throw
            // IllegalArgumentException.
            if (dochod.getDataOd() != null && dochod.getDataDo() != null && dochod.getDochod() != null) {
                dochodyWOkresach.put(Range.closed(dochod.getDataOd().withDayOfMonth(1), dochod.getDataDo().with(TemporalAdjusters.lastDayOfMonth())),
                        dochod.getDochod());
            }
        }
        RangeSet<LocalDate> przyznane = TreeRangeSet.create();
        // Both dates must be non-null, and a start after the end throws as well.
        przyznane.add(Range.closed(swiadczenie.getDataPoczatkuLocalDate(), swiadczenie.getDataKoncaLocalDate()));
        for (Map.Entry<Range<LocalDate>, BigDecimal> wpis : dochodyWOkresach.asMapOfRanges().entrySet()) {
            // Only an income strictly above the criterion removes days, so an equal income keeps
            // them. A null criterion removes nothing, and undeclared months always stay.
            if (kryterium != null && wpis.getValue().compareTo(BigDecimal.valueOf(kryterium)) > 0) {
                przyznane.remove(wpis.getKey());
            }
        }
        List<Date[]> okresy = new ArrayList<>();
        for (Range<LocalDate> zakres : przyznane.asRanges()) {
            // Removing closed ranges leaves open bounds at each cut, which are stepped inward to
            // whole days. Example: for a benefit covering months 1 to 12 with too high an income
            // in months 3 to 4, the pieces end on the last day of month 2 and resume on day 1 of
            // month 5.
            LocalDate od = zakres.lowerBoundType() == BoundType.OPEN ? zakres.lowerEndpoint().plusDays(1) : zakres.lowerEndpoint();
            LocalDate doDnia = zakres.upperBoundType() == BoundType.OPEN ? zakres.upperEndpoint().minusDays(1) : zakres.upperEndpoint();
            // Drops a piece that holds no day once its open bounds are stepped inward.
            if (!od.isAfter(doDnia)) {
                okresy.add(new Date[] { DateUtils.asDate(od), DateUtils.asDate(doDnia) });
            }
        }
        return okresy;
    }
}
