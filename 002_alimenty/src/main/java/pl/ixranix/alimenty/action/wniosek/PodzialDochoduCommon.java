/*
 * Computes income data for an application and builds DochodPodzial split records from it.
 * wyliczDochod reads stored figures through the two DAOs and turns them into a monthly income.
 * sprawdzZmianyPersonalne and sprawdzZmianyDochodu work only on row maps the caller has already
 * loaded. They return records for a person ageing out, a school or disability certificate ending,
 * income gained or lost, or a person not counted. The static polaczZakresy takes such a combined
 * list, drops entries in or after the period's final month and folds together adjacent entries
 * that fall in the same month.
 */
package pl.ixranix.alimenty.action.wniosek;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import pl.ixranix.alimenty.dao.WniosekDAO;
import pl.ixranix.alimenty.dao.ZasDochodoweDochodUzyskanyDAO;
import pl.ixranix.alimenty.generic.DAOException;
import pl.ixranix.alimenty.generic.GenericAction;
import pl.ixranix.alimenty.model.DochodPodzial;
import pl.ixranix.alimenty.model.ZasDochodoweDochodUzyskany;
import pl.ixranix.alimenty.model.enums.OkresSwiadczeniowy;
import pl.ixranix.alimenty.model.enums.PrzyczynaPodzialuDochodu;
import pl.ixranix.alimenty.utils.DateUtils;

/**
 * Spring service with no per-call state; the two DAOs are set once by setter injection and are
 * used only by wyliczDochod.
 */
@Service
public class PodzialDochoduCommon extends GenericAction {
    
    /**
     * Supplies the person's declared income figures as a column-name map.
     */
    private WniosekDAO wniosekDAO;
    /**
     * Supplies the incomes obtained in the base year, which are deducted from the general-rules
     * income.
     */
    private ZasDochodoweDochodUzyskanyDAO uzDAO;
    
    @Autowired
    public void setWniosekDAO(WniosekDAO wniosekDAO) {
        this.wniosekDAO = wniosekDAO;
    }
    
    @Autowired
    public void setUzDAO(ZasDochodoweDochodUzyskanyDAO uzDAO) {
        this.uzDAO = uzDAO;
    }
    //Metoda sluzaca do wyliczenia miesiecznego dochodu osoby
    public BigDecimal wyliczDochod(Integer idWniosku, Integer idOsoby) throws DAOException {
        // Returns 0.00 unless CZY_UWZGLEDNIAC is present and equals 1. The amount columns read
        // below must then hold non-null BigDecimal values, because they are cast and combined
        // directly.
        Map<String, Object> dochodyOs = wniosekDAO.znajdzDochodOsobWniosku(idWniosku, idOsoby);
        List<ZasDochodoweDochodUzyskany> dochodyUzyskaneWrokuBazowym = uzDAO.znajdzDochodyUzyskaneWrokuBazowym(idWniosku, idOsoby);

        BigDecimal dochodOsoby = new BigDecimal("0.00");
        if(dochodyOs.get("CZY_UWZGLEDNIAC") != null) {
            if (Integer.valueOf(dochodyOs.get("CZY_UWZGLEDNIAC").toString()) == 1) {

                // Lump-sum, per-hectare and other income are added as they are, with no
                // deductions.
                BigDecimal pozostaleDochody = ((BigDecimal) dochodyOs.get("RYCZALT")).add((BigDecimal) dochodyOs.get("HEKTARY_KWOTA")).add((BigDecimal) dochodyOs.get("INNE_DOCHODY"));
                // General-rules income net of tax and the social and health contributions.
                BigDecimal dochodyOgolne = ((BigDecimal) dochodyOs.get("ZASADY_OGOLNE")).subtract((BigDecimal) dochodyOs.get("PODATEK")).
                        subtract((BigDecimal) dochodyOs.get("SKL_SPOLECZNA")).subtract((BigDecimal) dochodyOs.get("SKL_ZDROWOTNA"));

                // A net result of zero or less is floored at 0.00, which also makes the next block
                // skip the base-year deductions.
                if (dochodyOgolne.doubleValue() <= 0) {
                    dochodyOgolne = new BigDecimal("0.00");
                }

                if (dochodyOgolne.doubleValue() > 0) {
                    // Each income obtained in the base year is subtracted from the general-rules
                    // part only.
                    for (ZasDochodoweDochodUzyskany dochTmp : dochodyUzyskaneWrokuBazowym) {
                        dochodyOgolne = dochodyOgolne.subtract(dochTmp.getWyliczonyDochod());
                    }
                }

                // Annual total divided by 12 to four decimal places; rounding mode 4 is
                // BigDecimal.ROUND_HALF_UP. Example: 10000 - 1000 - 1500 - 500 = 7000, minus one
                // obtained income of 1000 gives 6000; plus 600 from hectares gives 6600, and 6600
                // / 12 = 550.0000.
                dochodOsoby = dochodyOgolne.add(pozostaleDochody).divide(new BigDecimal("12"), 4, 4);
            }
        } //podane NULL
        return dochodOsoby;
    }
    
    public List<DochodPodzial> sprawdzZmianyPersonalne(Map<String,Object> daneTejOs, Date dataWniosku, OkresSwiadczeniowy datyOddO,
            Boolean czyAktualizacja) throws DAOException {
        // Every branch below adds at most one record, so the returned list has zero or one
        // entries.
        List<DochodPodzial> listaTmp = new ArrayList<DochodPodzial>();
        Date okresStart;
        // On an update, the window starts at the application date rather than at the start of the
        // benefit period.
        if(czyAktualizacja) {
            okresStart = dataWniosku;
        }
        else {
            okresStart = datyOddO.getDataOd();
        }
        Date okresStop = datyOddO.getDataDo();
        Date dataUrodzenia;
        Integer wiek;
        
        dataUrodzenia = DateUtils.parse(daneTejOs.get("DATA_URODZENIA").toString());
        // Age in whole years is counted at the application date, not at the window start.
        wiek = DateUtils.latOdDo(dataUrodzenia, dataWniosku);
        
        Integer idOs = Integer.valueOf(daneTejOs.get("ID_OSOBY").toString());
        Integer idWierzyciela = Integer.valueOf(daneTejOs.get("ID_WIERZYCIELA").toString());
        String stopienPokrewienstwa = daneTejOs.get("STOPIEN_POKREWIENSTWA").toString();
        
        // Only rows whose relationship code is in this fixed set, aged 24 or more and not the
        // creditor themselves, are checked; anyone else gets an empty list.
        if(stopienPokrewienstwa.matches("7205|7206|7207")) {
            if (wiek>=24) {
                if (!idOs.equals(idWierzyciela)) {
                    Date wiek18 = DateUtils.dodajLata(dataUrodzenia, 18);
                    Date wiek25 = DateUtils.dodajLata(dataUrodzenia, 25);
                    Boolean czySzkola = false;
                    Boolean czyOrzeczenie = false;
                    Date dataKoncaNauki = null;
                    Date dataKoncaOrzeczenia = null;
                    
                    // Schooling counts when a school type is given and is not "0"; its end date
                    // stays null when DATA_KONCA_NAUKI is absent.
                    if (daneTejOs.get("RODZAJ_SZKOLY") != null && !daneTejOs.get("RODZAJ_SZKOLY").toString().equals("0")) {
                        czySzkola = true;
                        if (daneTejOs.get("DATA_KONCA_NAUKI") != null) {
                            dataKoncaNauki = DateUtils.parse(daneTejOs.get("DATA_KONCA_NAUKI").toString());
                        }
                    }

                    // A disability certificate counts only for the listed degree codes; its
                    // validity end stays null when WAZNE_DO is absent.
                    if (daneTejOs.get("STOPIEN_NIEPELNOSPRAW") != null && daneTejOs.get("STOPIEN_NIEPELNOSPRAW").toString().matches("701|702|707|708|713|714|715|716|720")) {
                        czyOrzeczenie = true;
                        if (daneTejOs.get("WAZNE_DO") != null) {
                            dataKoncaOrzeczenia = DateUtils.parse(daneTejOs.get("WAZNE_DO").toString());
                        }
                    }

                    // First age case: the 18th birthday is after the window start and the 25th
                    // birthday is after the window end. The split point depends on whether
                    // schooling, a certificate, both or neither apply.
                    if (wiek >= 17 && wiek18.after(okresStart) && wiek <= 24 && wiek25.after(okresStop)) {
                        // With neither schooling nor a certificate, the split is placed at the
                        // window start.
                        if (czySzkola == false && czyOrzeczenie == false) {
                            DochodPodzial dp = new DochodPodzial();
                            dp.setDataDo(okresStart);
                            dp.setPrzyczyna(PrzyczynaPodzialuDochodu.LAT18_SZKOLA_I_ORZECZENIE_BRAK);
                            dp.setCzyOdjacOsobe(true);
                            if(czyUprawniony(daneTejOs)) {
                                dp.setCzyUprawniony(true);
                            }
                            dp.setCzyPodzial(true);
                            dp.setIdOsoby(idOs);
                            listaTmp.add(dp);
                        } else if (czySzkola == true && czyOrzeczenie == true) {
                            // With both, the record is made only when both end dates are known.
                            // Schooling ending first, after the 18th birthday and before the
                            // window end, wins; otherwise the certificate end is used if it lies
                            // in that range.
                            if (dataKoncaNauki != null && dataKoncaOrzeczenia != null) {
                                if (dataKoncaNauki.before(dataKoncaOrzeczenia) && (dataKoncaNauki.after(wiek18) && dataKoncaNauki.before(okresStop))) {
                                    DochodPodzial dp = new DochodPodzial();
                                    Date OZStop = dataKoncaNauki;
                                    dp.setDataDo(OZStop);
                                    dp.setPrzyczyna(PrzyczynaPodzialuDochodu.KONIEC_SZKOLY);
                                    dp.setCzyOdjacOsobe(true);
                                    if(czyUprawniony(daneTejOs)) {
                                        dp.setCzyUprawniony(true);
                                    }
                                    dp.setCzyPodzial(true);
                                    dp.setIdOsoby(idOs);
                                    listaTmp.add(dp);
                                } else if (dataKoncaOrzeczenia.after(wiek18) && dataKoncaOrzeczenia.before(okresStop)) {
                                    DochodPodzial dp = new DochodPodzial();
                                    Date OZStop = dataKoncaOrzeczenia;
                                    dp.setDataDo(OZStop);
                                    dp.setPrzyczyna(PrzyczynaPodzialuDochodu.KONIEC_ORZECZENIA);
                                    dp.setCzyOdjacOsobe(true);
                                    if(czyUprawniony(daneTejOs)) {
                                        dp.setCzyUprawniony(true);
                                    }
                                    dp.setCzyPodzial(true);
                                    dp.setIdOsoby(idOs);
                                    listaTmp.add(dp);
                                }
                            }
                        } else if (czySzkola == true && czyOrzeczenie == false) {
                            if (dataKoncaNauki !=null && (dataKoncaNauki.after(wiek18) && dataKoncaNauki.before(okresStop))) {
                                DochodPodzial dp = new DochodPodzial();
                                Date OZStop = dataKoncaNauki;
                                dp.setDataDo(OZStop);
                                dp.setPrzyczyna(PrzyczynaPodzialuDochodu.KONIEC_SZKOLY);
                                dp.setCzyOdjacOsobe(true);
                                if(czyUprawniony(daneTejOs)) {
                                    dp.setCzyUprawniony(true);
                                }
                                dp.setCzyPodzial(true);
                                dp.setIdOsoby(idOs);
                                listaTmp.add(dp);
                            }
                        } else if (czySzkola == false && czyOrzeczenie == true) {
                            if (dataKoncaOrzeczenia != null && (dataKoncaOrzeczenia.after(wiek18) && dataKoncaOrzeczenia.before(okresStop))) {
                                DochodPodzial dp = new DochodPodzial();
                                Date OZStop = dataKoncaOrzeczenia;
                                dp.setDataDo(OZStop);
                                dp.setPrzyczyna(PrzyczynaPodzialuDochodu.KONIEC_ORZECZENIA);
                                dp.setCzyOdjacOsobe(true);
                                if(czyUprawniony(daneTejOs)) {
                                    dp.setCzyUprawniony(true);
                                }
                                dp.setCzyPodzial(true);
                                dp.setIdOsoby(idOs);
                                listaTmp.add(dp);
                            }
                        }
                    } else if ((wiek == 24 && wiek25.before(okresStop)) || wiek >= 25) {
                        // Without a certificate, the split falls on the 25th birthday, but only if
                        // it lies strictly inside the window.
                        if (czyOrzeczenie == false && (wiek25.after(okresStart) && wiek25.before(okresStop))) {
                            DochodPodzial dp = new DochodPodzial();
                            dp.setDataDo(wiek25);
                            dp.setPrzyczyna(PrzyczynaPodzialuDochodu.LAT25_ORZECZENIE_BRAK);
                            dp.setCzyOdjacOsobe(true);
                            if(czyUprawniony(daneTejOs)) {
                                dp.setCzyUprawniony(true);
                            }
                            dp.setCzyPodzial(true);
                            dp.setIdOsoby(idOs);
                            listaTmp.add(dp);
                        } else if (czyOrzeczenie == true && dataKoncaOrzeczenia != null && ((dataKoncaOrzeczenia.after(wiek25) && dataKoncaOrzeczenia.before(okresStop)) 
                                || (dataKoncaOrzeczenia.before(wiek25) && wiek25.before(okresStop)))) {
                            DochodPodzial dp = new DochodPodzial();
                            Date OZStop = dataKoncaOrzeczenia;

                            // Schooling without an end date: the later of the 25th birthday and
                            // the certificate end is used.
                            if(czySzkola && dataKoncaNauki == null) {
                                if (wiek25.before(dataKoncaOrzeczenia)) {
                                    dp.setDataDo(OZStop);
                                    dp.setPrzyczyna(PrzyczynaPodzialuDochodu.KONIEC_ORZECZENIA);
                                } else {
                                    dp.setDataDo(wiek25);
                                    dp.setPrzyczyna(PrzyczynaPodzialuDochodu.LAT25_ORZECZENIE_BRAK);
                                }
                            } else if (czySzkola && dataKoncaNauki != null) {
                                if (dataKoncaNauki.before(dataKoncaOrzeczenia)) {
                                    dp.setDataDo(OZStop);
                                    dp.setPrzyczyna(PrzyczynaPodzialuDochodu.KONIEC_ORZECZENIA);
                                } else if (dataKoncaNauki.after(dataKoncaOrzeczenia) && dataKoncaNauki.after(wiek25)) {
                                    dp.setDataDo(wiek25);
                                    dp.setPrzyczyna(PrzyczynaPodzialuDochodu.LAT25_ORZECZENIE_BRAK);
                                } else if (dataKoncaNauki.after(dataKoncaOrzeczenia) && dataKoncaNauki.before(wiek25)) {
                                    dp.setDataDo(dataKoncaNauki);
                                    dp.setPrzyczyna(PrzyczynaPodzialuDochodu.KONIEC_SZKOLY);
                                }
                            } else if (czySzkola == false) {
                                dp.setDataDo(OZStop);
                                dp.setPrzyczyna(PrzyczynaPodzialuDochodu.KONIEC_ORZECZENIA);
                            }
                            dp.setCzyOdjacOsobe(true);
                            if(czyUprawniony(daneTejOs)) {
                                dp.setCzyUprawniony(true);
                            }
                            dp.setCzyPodzial(true);
                            dp.setIdOsoby(idOs);
                            listaTmp.add(dp);
                        }
                    }
                }
            }
        }
        return listaTmp;
    }
    private boolean czyUprawniony(Map<String, Object> daneTejOs) {
        // Expects CZY_UPRAWNIONY to hold an Integer; only the value 1 marks the person as
        // entitled, and callers otherwise leave the record's flag untouched.
        return ((Integer)daneTejOs.get("CZY_UPRAWNIONY")) == 1;
    }
    //Metoda sluzaca do sprawdzenia zmian w dochodach osoby
    public List<DochodPodzial> sprawdzZmianyDochodu(Map<String, Object> daneTejOs, List<Map<String, Object>> zmianyDochodowZysk,
            List<Map<String, Object>> zmianyDochodowStrata, Date dataWniosku, OkresSwiadczeniowy datyOddO, Boolean czyAktualizacja) throws DAOException {
        // Records are added in this order: the not-counted marker, then gains, then losses.
        // Callers that merge months rely on this list order, since only neighbours are compared
        // later.
        List<DochodPodzial> listaTmp = new ArrayList<DochodPodzial>();
        Integer idOs = Integer.valueOf(daneTejOs.get("ID_OSOBY").toString());
        BigDecimal zero = new BigDecimal("0.00");
        
        if(czyAktualizacja) {
            // On an update, a person with no CZY_UWZGLEDNIAC value is marked for removal from the
            // application date onward.
            if(daneTejOs.get("CZY_UWZGLEDNIAC") == null) {
                DochodPodzial dp = new DochodPodzial();
                dp.setDataDo(dataWniosku);
                dp.setCzyOdjacOsobe(true);
                if (czyUprawniony(daneTejOs)) {
                    dp.setCzyUprawniony(true);
                }
                dp.setCzyPodzial(true);
                dp.setIdOsoby(idOs);
                dp.setPrzyczyna(PrzyczynaPodzialuDochodu.OSOBA_NIE_UWZGLEDNIANA);  
                listaTmp.add(dp);
            }
        }
        
        if (zmianyDochodowZysk != null && zmianyDochodowZysk.size() > 0) {
            for (Map<String, Object> zm : zmianyDochodowZysk) {
                BigDecimal kwota = (BigDecimal) zm.get("KWOTA");
                // Only strictly positive amounts produce a record; compareTo on BigDecimal returns
                // 1 only when kwota is greater than zero, so null, zero and negative amounts are
                // skipped.
                if (kwota != null && kwota.compareTo(zero) == 1) {
                    DochodPodzial dp = new DochodPodzial();
                    // A change with no date is placed at the application date.
                    if (zm.get("DATA_ZMIANY") != null) {
                        Date dataZmiany = DateUtils.parse(zm.get("DATA_ZMIANY").toString());
                        dp.setDataDo(dataZmiany);
                    } else {
                        dp.setDataDo(dataWniosku);
                    }
                    dp.setDochodUzyskany(kwota);
                    dp.setCzyPodzial(true);
                    dp.setIdOsoby(idOs);
                    dp.setPrzyczyna(PrzyczynaPodzialuDochodu.UZYSKANO_DOCHOD);
                    // On an update, a change is kept only if it falls after the period start;
                    // otherwise every valid change is kept.
                    if(czyAktualizacja) {
                        if(dp.getDataDo().after(datyOddO.getDataOd())) {
                            listaTmp.add(dp);
                        }
                    }
                    else {
                        listaTmp.add(dp);
                    }
                } //else: kwota nieprawidlowa
            }
        }
        // Mirrors the gain loop, but stores the amount as lost income with the loss reason.
        if (zmianyDochodowStrata != null && zmianyDochodowStrata.size() > 0){
            for (Map<String, Object> zm : zmianyDochodowStrata) {
                BigDecimal kwota = (BigDecimal) zm.get("KWOTA");
                //czy kwota poprawna
                if (kwota != null && kwota.compareTo(zero) == 1) {
                    DochodPodzial dp = new DochodPodzial();
                    if (zm.get("DATA_ZMIANY") != null) {
                        Date dataZmiany = DateUtils.parse(zm.get("DATA_ZMIANY").toString());
                        dp.setDataDo(dataZmiany);
                    } else {
                        dp.setDataDo(dataWniosku)
                                ;
                    }
                    dp.setDochodUtracony(kwota);
                    dp.setCzyPodzial(true);
                    dp.setIdOsoby(idOs);
                    dp.setPrzyczyna(PrzyczynaPodzialuDochodu.UTRATA_DOCHOD);
                    if(czyAktualizacja) {
                        if(dp.getDataDo().after(datyOddO.getDataOd())) {
                            listaTmp.add(dp);
                        }
                    }
                    else {
                        listaTmp.add(dp);
                    }
                } //else: kwota nieprawidlowa
            }
        }
        return listaTmp;
    }
    //Metoda sluzaca do scalenia przedzialow okresow uzyskiwania i traty dochodu
    public static List<DochodPodzial> polaczZakresy(List<DochodPodzial> listaTmp, Date okresStop) {
        // Mutates and returns the same list.
        ListIterator<DochodPodzial> ls = listaTmp.listIterator();
        //usuwam zmiany przypadajace na miesiac konca okresu lub pozniej
        while (ls.hasNext()) {
            DochodPodzial dp = ls.next();
            // Each change is judged by the last day of its month, so a change anywhere in the
            // final month of the period is removed.
            Date data = DateUtils.ostatniDzienMiesiaca(dp.getDataDo());
            if (data.equals(okresStop) || data.after(okresStop)) {
                ls.remove();
            }
        }

        ListIterator<DochodPodzial> ls1 = listaTmp.listIterator();
        // Holds the right-hand neighbour; when the left entry is last, it keeps the previous
        // neighbour.
        DochodPodzial dpTmp2 = new DochodPodzial();

        while (ls1.hasNext()) {
            DochodPodzial dpTmp1 = ls1.next();
            if (ls1.hasNext()) {
                dpTmp2 = ls1.next();
            }
            // An entry with no date is compared as the current moment.
            Date data1 = new Date();
            Date data2 = new Date();
            if (dpTmp1.getDataDo() != null) {
                data1 = DateUtils.ostatniDzienMiesiaca(dpTmp1.getDataDo());
            }
            if (dpTmp2.getDataDo() != null) {
                data2 = DateUtils.ostatniDzienMiesiaca(dpTmp2.getDataDo());
            }

            if (data1 != null && data2 != null) {
                // Only adjacent entries in the same month, and before the period end, are
                // considered for merging.
                if (data1.equals(data2) && data1.before(okresStop)) {
                    // Same person: both amounts are summed into the left entry, with a null
                    // treated as 0.00, so after a merge neither amount is null. Example: a gain of
                    // 300 and a loss of 200 in one month become one entry with 300 gained, 200
                    // lost and reason WIECEJ_PRZYCZYN.
                    if (dpTmp1.getIdOsoby().equals(dpTmp2.getIdOsoby())) {
                        BigDecimal sumaUz = new BigDecimal("0.00");
                        BigDecimal sumaUt = new BigDecimal("0.00");
                        if (dpTmp1.getDochodUzyskany() != null) {
                            sumaUz = sumaUz.add(dpTmp1.getDochodUzyskany());
                        }
                        if (dpTmp2.getDochodUzyskany() != null) {
                            sumaUz = sumaUz.add(dpTmp2.getDochodUzyskany()); 
                        }
                        dpTmp1.setDochodUzyskany(sumaUz);
                        if (dpTmp1.getDochodUtracony() != null) {
                            sumaUt = sumaUt.add(dpTmp1.getDochodUtracony());
                        }
                        if (dpTmp2.getDochodUtracony() != null) {
                            sumaUt = sumaUt.add(dpTmp2.getDochodUtracony());
                        }
                        dpTmp1.setDochodUtracony(sumaUt);
                        if (sumaUz.doubleValue() > 0 && sumaUt.doubleValue() > 0) {
                            dpTmp1.setPrzyczyna(PrzyczynaPodzialuDochodu.WIECEJ_PRZYCZYN);
                        }
                        // Removes the right entry, the last one returned. Stepping back then
                        // re-reads the merged left entry, so it can absorb a third entry from the
                        // same month.
                        ls1.remove();
                        if (ls1.hasNext()) {
                            ls1.previous();
                        }
                    }
                    else {
                        // Different persons in one month are kept apart, and the left entry is
                        // only flagged as coinciding with its neighbour.
                        dpTmp1.setPolaczenie(true);
                        if (ls1.hasNext()) {
                            // Stepping back once returns the right entry, so the next pass starts
                            // from it as the new left entry.
                            ls1.previous();
                        }
                    }
                } else {
                    if (ls1.hasNext()) {
                        ls1.previous();
                    }
                }
            }
        }
        return listaTmp;
    }
}
