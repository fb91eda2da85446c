/*
 * Splits a family's monthly income per person for an application that updates an earlier one, and
 * appends the results as WniosekDochod rows to the caller's list. dochodyRodziny reads the
 * persons, the application and its benefit period through WniosekDAO. It asks PodzialDochoduCommon
 * for each person's income and for DochodPodzial entries describing personal and income changes.
 * It then either emits one row covering the whole period or walks the sorted, merged change
 * entries and emits one row per entry. Both collaborators are set by Spring through setters before
 * dochodyRodziny can run, and the service keeps no other state between calls.
 */
package pl.ixranix.alimenty.action.wniosek;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import pl.ixranix.alimenty.dao.WniosekDAO;
import pl.ixranix.alimenty.generic.DAOException;
import pl.ixranix.alimenty.model.DochodPodzial;
import pl.ixranix.alimenty.model.Wniosek;
import pl.ixranix.alimenty.model.WniosekDochod;
import pl.ixranix.alimenty.model.comparator.WniosekComparator;
import pl.ixranix.alimenty.model.enums.OkresSwiadczeniowy;
import pl.ixranix.alimenty.model.enums.PrzyczynaPodzialuDochodu;
import pl.ixranix.alimenty.utils.DateUtils;
import pl.ixranix.alimenty.utils.time.JavaLocalDate;

/**
 * Metody do obliczania podziału dochodu dla wniosku typu aktualizacja i informacja.
 */


@Service
public class PodzialDochoduAktualizacja
{

    /**
     * Source of every database read in dochodyRodziny: persons, the application itself and the
     * gained or lost income rows of this and the updated application.
     */
    private WniosekDAO wniosekDAO;
    private PodzialDochoduCommon podzialDochoduCommon;

    /**
     * Setter injection; with no WniosekDAO set, the first call in dochodyRodziny throws a
     * NullPointerException.
     */
    @Autowired
    public void setWniosekDAO(WniosekDAO wniosekDAO)
    {
        this.wniosekDAO = wniosekDAO;
    }

    @Autowired
    public void setPodzialDochoduCommon(PodzialDochoduCommon podzialDochoduCommon)
    {
        this.podzialDochoduCommon = podzialDochoduCommon;
    }



    //----------------------------------------------------------------------------------------------------------------
    //dochodyRodziny - dzieli dochód rodziny na osoby (rodzina wg wniosku)
    //----------------------------------------------------------------------------------------------------------------
    public void dochodyRodziny(List<WniosekDochod> podzialDochodow, Integer idWniosku) throws DAOException {

        // When this returns null or an empty list, the method adds nothing to podzialDochodow.
        List<Map<String, Object>> daneOs = wniosekDAO.znajdzDaneOsobWniosku(idWniosku); //wszystkie osoby wskazane we wniosku
        if (daneOs != null && daneOs.size() > 0)
        {
            Wniosek wn = wniosekDAO.znajdzPoId(idWniosku);
            // datyOddO supplies okresStart and okresStop, which bound every date range written
            // below and decide whether a change entry triggers a split.
            OkresSwiadczeniowy datyOddO = OkresSwiadczeniowy.pobierzOkresSwiadczeniowyZWniosku(wn.getOkresZasilkowy());  //obiekt zawierający daty żądanego okresu zasiłkowego


            List<DochodPodzial> listaTmp = new ArrayList<>();
            BigDecimal dochodOs = new BigDecimal("0.00");
            // Holds each person's base income so it can be taken out of the total when the split
            // loop removes that person.
            Map<Integer, BigDecimal> mapaDochodOs = new HashMap<>(); //mapa zawierająca id osoby jako klucz i wartość dochodu jako wartość
            // These two maps are filled only in the split loop, accumulating per person the gained
            // and lost amounts of the change entries processed so far.
            Map<Integer, BigDecimal> mapaDochodUzyskOs = new HashMap<>();
            Map<Integer, BigDecimal> mapaDochodUtracOs = new HashMap<>();
            BigDecimal dochodRodziny = new BigDecimal("0.00");

            Date okresStart, okresStop;
            okresStart = datyOddO.getDataOd();
            okresStop = datyOddO.getDataDo();
            // Chooses between the single-row path and the per-entry split path at the end.
            Boolean czyPodzial = false; //czyPodzialDochodu
            // Both flags stay true only while no person has a differing set of income changes;
            // after the loop they decide whether the application-level totals are applied.
            Boolean utraconeTylkoLacznie = true; // czy dochód utracony uwzględniany tylko łącznie
            Boolean uzyskaneTylkoLacznie = true; // czy dochód uzyskany uwzględniany tylko łącznie
            Boolean czyAktualizacja = true;
            // Persons and entitled persons are both decremented in the split loop as persons are
            // removed, and each row records the counts at that point.
            Integer ileOsob = daneOs.size(); //ileCzlonkowRodziny
            Integer ileUprawnionych = 0;
            BigDecimal zero = new BigDecimal("0.00");

            //zmienne na sumę utraconych i uzyskanych dochodów:
            BigDecimal kwotaUzLacznie = zero;
            // These family-wide sums collect only the earlier application's positive amounts; they
            // are the fallback when the application carries no positive lump total.
            BigDecimal kwotaUtLacznie = zero;

            for (Map<String, Object> daneO : daneOs) //dane kolejnej osoby z wniosku
            {
                Map<String, Object> daneTejOsoby = daneO;
                List<Map<String, Object>> zmianyDochodowUzysk = new ArrayList<>();
                List<Map<String, Object>> zmianyDochodowUtrata = new ArrayList<>();

                //sumy kwot z wniosku aktualizowanego i bieżącego - przy równych sumach zmiany nie są brane pod uwagę
                BigDecimal kwotaUzWczesniej = zero;
                BigDecimal kwotaUzTeraz = zero;
                BigDecimal kwotaUtWczesniej = zero;
                BigDecimal kwotaUtTeraz = zero;

                // The string form of ID_OSOBY must parse as an integer, otherwise Integer.valueOf
                // throws NumberFormatException.
                Integer idOsoby = Integer.valueOf(daneTejOsoby.get("ID_OSOBY").toString());

                //wyliczenie dochodu osoby
                dochodOs = podzialDochoduCommon.wyliczDochod(idWniosku, idOsoby);
                mapaDochodOs.put(idOsoby, dochodOs);
                // dochodRodziny stays a family total, not a per-person value, until the final
                // division.
                dochodRodziny = dochodRodziny.add(dochodOs);


                //dochody uzyskane *****************************

                if (wn.getIdAktualizWniosku() != null) {  //wniosek aktualizuje wcześniejszy wniosek
                    // Only positive amounts count; null, zero and negative KWOTA values are
                    // skipped. Each one is added both to this person's earlier sum and to the
                    // family-wide sum.
                    List<Map<String,Object>> dotychDochUzysk = wniosekDAO.zmianyWDochodachZysk(wn.getIdAktualizWniosku(), idOsoby);
                    if (dotychDochUzysk != null && dotychDochUzysk.size() > 0) {
                        for(Map<String,Object> zm: dotychDochUzysk) {
                            BigDecimal kwota = (BigDecimal) zm.get("KWOTA");
                            if(kwota!=null && kwota.compareTo(zero)==1) {
                                kwotaUzWczesniej = kwotaUzWczesniej.add(kwota);
                                kwotaUzLacznie = kwotaUzLacznie.add(kwota);
                            }
                        }
                    }
                }

                // The current application's rows are iterated directly, so the DAO must return a
                // list here, possibly empty.
                List<Map<String,Object>> tmpDochUz = wniosekDAO.zmianyWDochodachZysk(idWniosku, idOsoby);
                for(Map<String,Object> zm: tmpDochUz) {
                    BigDecimal kwota = (BigDecimal) zm.get("KWOTA");
                    if(kwota!=null && kwota.compareTo(zero)==1) {
                        kwotaUzTeraz = kwotaUzTeraz.add(kwota);
                        }
                }

                // Equal sums mean the changes are treated as unchanged and not passed on, even
                // when the individual rows differ. For example, earlier rows of 500 and 300
                // against one current row of 800 give no change.
                if(kwotaUzWczesniej.compareTo(kwotaUzTeraz)!=0) {    //jeśli suma dochodów uzyskanych różni się od wcześniejszej
                    zmianyDochodowUzysk.addAll(tmpDochUz);
                }

                // A single person with differing gains makes the whole family use per-entry
                // amounts instead of the application's lump total.
                if (zmianyDochodowUzysk != null && zmianyDochodowUzysk.size() > 0){
                    uzyskaneTylkoLacznie = false;
                }



                //dochody utracone *****************************


                if (wn.getIdAktualizWniosku() != null) {
                    List<Map<String,Object>> dotychDochUtrac = wniosekDAO.zmianyWDochodachStrata(wn.getIdAktualizWniosku(), idOsoby);
                    if (dotychDochUtrac != null && dotychDochUtrac.size() > 0) {
                        for(Map<String,Object> zm: dotychDochUtrac) {
                            BigDecimal kwota = (BigDecimal) zm.get("KWOTA");
                            if(kwota != null && kwota.compareTo(zero)==1){
                                kwotaUtWczesniej = kwotaUtWczesniej.add(kwota);
                                kwotaUtLacznie = kwotaUtLacznie.add(kwota);
                            }
                        }
                    }
                }
                List<Map<String,Object>> tmpDochUt = wniosekDAO.zmianyWDochodachStrata(idWniosku, idOsoby);
                for(Map<String,Object> zm: tmpDochUt) {
                    BigDecimal kwota = (BigDecimal) zm.get("KWOTA");
                    if(kwota!=null && kwota.compareTo(zero)==1) {
                        kwotaUtTeraz = kwotaUtTeraz.add(kwota);
                    }
                }
                // Same equal-sum rule as for gained income: only a differing total forwards the
                // current lost-income rows.
                if(kwotaUtWczesniej.compareTo(kwotaUtTeraz)!=0) {
                    zmianyDochodowUtrata.addAll(tmpDochUt);
                }
                if (zmianyDochodowUtrata != null && zmianyDochodowUtrata.size() > 0) {
                     utraconeTylkoLacznie = false;
                }



                // A person counts as entitled when the string form of CZY_UPRAWNIONY parses to 1.
                if (daneTejOsoby.get("CZY_UPRAWNIONY") != null && Integer.valueOf(daneTejOsoby.get("CZY_UPRAWNIONY").toString()) == 1) {
                    ileUprawnionych ++;
                }
                // Personal changes are always collected for every person, while income changes are
                // collected only when a differing sum was found above.
                listaTmp.addAll(podzialDochoduCommon.sprawdzZmianyPersonalne(daneTejOsoby, wn.getDataWniosku(), datyOddO, czyAktualizacja)); //zmiany personalne osoby
                if (zmianyDochodowUzysk.size() > 0 || zmianyDochodowUtrata.size() > 0) {
                    listaTmp.addAll(podzialDochoduCommon.sprawdzZmianyDochodu(daneTejOsoby, zmianyDochodowUzysk, zmianyDochodowUtrata, wn.getDataWniosku(), datyOddO, czyAktualizacja));
                }

            }


            //odejmij ewentualną opłatę instytucjonalną i ewentualnie alimenty
            dochodRodziny = dochodRodziny.subtract((new BigDecimal(wn.getOplataInstytucje().toString()).divide(new BigDecimal("12"),4,BigDecimal.ROUND_HALF_UP))); //odejmij ewentualną opłatę instytucjonalną
            // As with the fee above, the amount is divided by 12 to four places with HALF_UP
            // before being subtracted, so 1500 becomes 125.0000. A null value would throw, because
            // toString is called on it.
            dochodRodziny = dochodRodziny.subtract((new BigDecimal(wn.getAlimentySwiadczone().toString()).divide(new BigDecimal("12"),4,BigDecimal.ROUND_HALF_UP))); //odejmij ewentualne alimenty płacone


            // A single entry decides the split by its own flag alone. With several entries, the
            // first flagged entry whose end date is after okresStart turns the split on, so
            // entries ending on or before the period start never do.
            if (listaTmp != null) {
                if (listaTmp.size() == 1 && listaTmp.get(0).getCzyPodzial()) {
                    czyPodzial = true;
                }
                else if (listaTmp.size()>1) {
                    for(DochodPodzial tmp: listaTmp) {
                        if(tmp.getCzyPodzial() && tmp.getDataDo().after(okresStart)) {
                            czyPodzial = true;
                            break;
                        }
                    }
                }
            }

            // A positive lump total is added only when no person had differing gains, because
            // otherwise the split loop adds the gains entry by entry. Without a positive lump
            // total, the earlier application's summed gains are added instead.
            if (wn.getDochodUzyskany() != null && wn.getDochodUzyskany().signum() > 0) {
                if (uzyskaneTylkoLacznie) {
                    dochodRodziny = dochodRodziny.add(new BigDecimal(wn.getDochodUzyskany().toString()));
                }
            } else if (kwotaUzLacznie.compareTo(zero)==1) {
                dochodRodziny = dochodRodziny.add(kwotaUzLacznie);
            }
            // Mirror of the gained case, but subtracting: the lump lost total applies only when no
            // person had differing losses, and otherwise the earlier application's summed losses
            // are used.
            if (wn.getDochodUtracony() != null && wn.getDochodUtracony().signum() > 0) {
                if (utraconeTylkoLacznie) {
                    dochodRodziny = dochodRodziny.subtract(new BigDecimal(wn.getDochodUtracony().toString()));
                }
            } else if (kwotaUtLacznie.compareTo(zero)==1) {
                dochodRodziny = dochodRodziny.subtract(kwotaUtLacznie);
            }

            if (czyPodzial) {
                if (listaTmp != null && listaTmp.size() > 1) {
                    // Sorting must come before the deduplication below, because that step keeps
                    // the first removal entry of each person in this order.
                    Collections.sort(listaTmp, WniosekComparator.getDaneOsobWnioskuComparator());

                    //po pierwszym odjęciu osoby pomiń jej dalsze wpisy
                    List<Integer> dalejNieLiczyc = new ArrayList<Integer>();
                    ListIterator<DochodPodzial> ls = listaTmp.listIterator() ;
                    while(ls.hasNext()) {
                        DochodPodzial tmp = ls.next();
                        if(tmp.getCzyOdjacOsobe() ) {
                            if(!dalejNieLiczyc.contains(tmp.getIdOsoby())) {
                                dalejNieLiczyc.add(tmp.getIdOsoby());
                            } else {
                                ls.remove();
                            }
                        } else {
                            if(dalejNieLiczyc.contains(tmp.getIdOsoby())) {
                                ls.remove();
                            }
                        }
                    }

                    // polaczZakresy merges the date ranges, bounded by okresStop, and its result
                    // replaces the list used by the loop.
                    listaTmp = PodzialDochoduCommon.polaczZakresy(listaTmp, okresStop);
                }

                DochodPodzial dp1;
                DochodPodzial dp2;
                // Each iteration turns the per-person value back into a total, applies this
                // entry's changes and persons, divides again and emits one row.
                for (int i = 0; i < listaTmp.size(); i++) {

                    dp1 = listaTmp.get(i);
                    dp2 = null;
                    if (listaTmp.size() > 1 && i + 1 < listaTmp.size()) {
                        dp2 = listaTmp.get(i + 1);
                    }

                    Integer idOs = dp1.getIdOsoby();

                    // Because the maps accumulate across iterations, a removal entry later
                    // subtracts all gains and losses recorded so far for that person, including
                    // the current entry's.
                    if (dp1.getDochodUzyskany() != null) {
                        if (mapaDochodUzyskOs.containsKey(idOs)) {
                            BigDecimal kw = mapaDochodUzyskOs.get(idOs).add(dp1.getDochodUzyskany());
                            mapaDochodUzyskOs.put(idOs, kw);
                        } else {
                            mapaDochodUzyskOs.put(idOs, dp1.getDochodUzyskany());
                        }
                    }

                    if (dp1.getDochodUtracony() != null) {
                        if (mapaDochodUtracOs.containsKey(idOs)) {
                            BigDecimal kw = mapaDochodUtracOs.get(idOs).add(dp1.getDochodUtracony());
                            mapaDochodUtracOs.put(idOs, kw);

                        } else {
                            mapaDochodUtracOs.put(idOs, dp1.getDochodUtracony());

                        }
                    }

                    WniosekDochod wd = new WniosekDochod();
                    wd.setIdWniosku(idWniosku);
                    Date data_Od = null;
                    Date data_Do = null;

                    // Undoes the previous iteration's division, which used the same ileOsob at
                    // scale 4. For example, 3000 over 3 persons gives 1000.0000, and multiplying
                    // by 3 restores 3000.0000, apart from rounding.
                    if (i > 0) {
                        dochodRodziny = dochodRodziny.multiply(new BigDecimal(ileOsob.toString())).setScale(4, BigDecimal.ROUND_HALF_UP);
                    }
                    // Dates are set only for entries not marked as merged and ending before
                    // okresStop; otherwise both stay null. The start is the day after the last day
                    // of dp1's month, so an entry ending mid-month starts the next month. The end
                    // is the last day of the next entry's month, or okresStop for the final entry.
                    if (!dp1.getPolaczenie() && dp1.getDataDo() != null && dp1.getDataDo().before(okresStop)) {
                        data_Od = DateUtils.dodajDni(DateUtils.ostatniDzienMiesiaca(dp1.getDataDo()), 1);
                        if (dp2 != null && dp2.getDataDo() != null && dp2.getDataDo().before(okresStop)) {
                            data_Do = DateUtils.ostatniDzienMiesiaca(dp2.getDataDo());
                        }
                        if (i == listaTmp.size() - 1) {
                            data_Do = okresStop;
                        }

                    }

                    if (dp1.getDochodUzyskany() != null) {
                        dochodRodziny = dochodRodziny.add(dp1.getDochodUzyskany());
                    }
                    if (dp1.getDochodUtracony() != null) {
                        dochodRodziny = dochodRodziny.subtract(dp1.getDochodUtracony());
                    }
                    // Removing a person takes out their base income and accumulated gains and adds
                    // back their accumulated losses, since all of these were counted into the
                    // total.
                    if (dp1.getCzyOdjacOsobe()) {
                        ileOsob--;
                        if (dp1.getCzyUprawniony()) {
                            ileUprawnionych--;
                        }
                        if (mapaDochodOs.get(dp1.getIdOsoby()) != null) {
                            dochodRodziny = dochodRodziny.subtract(mapaDochodOs.get(dp1.getIdOsoby()));
                        }
                        if (mapaDochodUzyskOs.get(dp1.getIdOsoby()) != null) {
                            dochodRodziny = dochodRodziny.subtract(mapaDochodUzyskOs.get(dp1.getIdOsoby()));
                        }
                        if (mapaDochodUtracOs.get(dp1.getIdOsoby()) != null) {
                            dochodRodziny = dochodRodziny.add(mapaDochodUtracOs.get(dp1.getIdOsoby()));
                        }
                    }

                    wd.setPrzyczyna(dp1.getPrzyczyna());
                    wd.setIdOsoby(dp1.getIdOsoby());
                    wd.setIleOsob(ileOsob);
                    wd.setIleUprawnionych(ileUprawnionych);
                    wd.setDataOd(JavaLocalDate.fromNullable(data_Od));
                    wd.setDataDo(JavaLocalDate.fromNullable(data_Do));
                    // With no persons left, the total is stored undivided. The per-person value
                    // keeps four places for the next iteration, while the row is rounded to two.
                    if (ileOsob > 0) {
                        dochodRodziny = dochodRodziny.divide(new BigDecimal(ileOsob.toString()), 4, BigDecimal.ROUND_HALF_UP);
                    }
                    wd.setDochod(dochodRodziny.setScale(2, BigDecimal.ROUND_HALF_UP));
                    podzialDochodow.add(wd);
                    // Once no persons remain, any later entries are ignored.
                    if (ileOsob <= 0) {
                        break;
                    }
                }
            } else {//brak podziału dochodu
                // Without a split, exactly one row covers the period with the family income
                // divided evenly.
                WniosekDochod wd = new WniosekDochod();
                wd.setIleOsob(ileOsob);
                wd.setIleUprawnionych(ileUprawnionych);
                Date dataWn = DateUtils.ostatniDzienMiesiaca(wn.getDataWniosku());
                //jeśli miesiąc wniosku kończy się przed końcem okresu, dochód liczony od następnego dnia, inaczej od początku okresu
                if (dataWn.before(okresStop)) {
                    // An application filed mid-month whose month ends before okresStop is counted
                    // from the first day of the following month; otherwise the row starts at
                    // okresStart.
                    wd.setDataOd(JavaLocalDate.from(DateUtils.dodajDni(DateUtils.ostatniDzienMiesiaca(wn.getDataWniosku()), 1)));
                } else {
                    wd.setDataOd(JavaLocalDate.fromNullable(okresStart));
                }

                wd.setDataDo(JavaLocalDate.fromNullable(okresStop));
                // ileOsob is at least 1 here because daneOs was non-empty, and the result is
                // rounded straight to two places.
                dochodRodziny = dochodRodziny.divide(new BigDecimal(ileOsob.toString()), 2, BigDecimal.ROUND_HALF_UP);
                wd.setDochod(dochodRodziny);
                wd.setPrzyczyna(PrzyczynaPodzialuDochodu.BRAK_PODZIALU);
                wd.setIdWniosku(idWniosku);
                podzialDochodow.add(wd);
            }
        }
    }




}
