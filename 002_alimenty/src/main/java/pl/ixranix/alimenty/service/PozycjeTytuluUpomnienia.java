/*
 * Builds the debt positions for a reminder title between one creditor and one debtor. Positions
 * come from PozycjaListyDAO, and each amount is reduced first by receivables (naleznosci) and then
 * by refunds (zwroty); positions that end up fully covered are dropped. Both public methods go
 * through pozycjeZPodzialem, and the user setting isDzielicDlugOkresami decides whether the
 * period-aware path runs or pobierzKwotyZadluzeniaDoTytuluUpomnieniaBezPodzialu does. Positions
 * are changed in place, and receivables and refunds are used up in the order the DAO returns
 * positions, so that order decides which positions stay. In the period-aware path, interest that
 * the positions lack compared with DlugDluznika is spread evenly over the kept positions.
 */
package pl.ixranix.alimenty.service;

import com.google.common.collect.Collections2;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import pl.ixranix.alimenty.action.windykacja.predicates.PomocnikTytUpomnieniaKwotaNieZeroGuava;
import pl.ixranix.alimenty.dao.DecyzjaWsNaleznosciDAO;
import pl.ixranix.alimenty.dao.PozycjaListyDAO;
import pl.ixranix.alimenty.mapper.DaneUzytkownikaMapper;
import pl.ixranix.alimenty.mapper.DluznikZwrotMapper;
import pl.ixranix.alimenty.model.DaneUzytkownika;
import pl.ixranix.alimenty.model.enums.OkresSwiadczeniowy;
import pl.ixranix.alimenty.utils.DlugDluznika;
import pl.ixranix.alimenty.utils.NumberUtils;
import pl.ixranix.alimenty.utils.ZlyOkresSwiadczeniowyException;
import pl.ixranix.alimenty.utils.windykacja.PomocnikTytuluUpomnienia;

/**
 * Holds only injected DAOs and mappers, so calls share no state with each other; user settings are
 * reread from DaneUzytkownikaMapper on every call.
 */
@ApplicationScoped
public class PozycjeTytuluUpomnienia {

    @Inject
    private DaneUzytkownikaMapper daneUzytkownikaMapper;
    @Inject
    private PozycjaListyDAO pozycjaDAO;
    @Inject
    private DluznikZwrotMapper dluznikZwrotDAO;
    @Inject
    private DecyzjaWsNaleznosciDAO decWsNaleznosciDAO;

    /**
     * Screen variant: it passes false, so the period-aware path never fetches the last refund
     * date, while the no-split path still applies it whenever the setting asks for it.
     */
    public List<PomocnikTytuluUpomnienia> pobierzKwotyZadluzeniaDoTytuluUpomnienia(Integer idWierzyciela, Integer idDluznika, Date dataOd, Date dataDo, OkresSwiadczeniowy okresSwiadczeniowy, Date odsetkiNaDzien) {
        return pozycjeZPodzialem(idWierzyciela, idDluznika, dataOd, dataDo, okresSwiadczeniowy, odsetkiNaDzien, false);
    }

    /**
     * Print variant: when getTytOstatniZwrot() is 1, every position's realization date is replaced
     * by the date of the debtor's last refund in the range.
     */
    public List<PomocnikTytuluUpomnienia> pobierzKwotyZadluzeniaDoTytuluUpomnieniaNaWydruk(Integer idWierzyciela, Integer idDluznika, Date dataOd, Date dataDo, OkresSwiadczeniowy okresSwiadczeniowy, Date odsetkiNaDzien) {
        return pozycjeZPodzialem(idWierzyciela, idDluznika, dataOd, dataDo, okresSwiadczeniowy, odsetkiNaDzien, true);
    }

    /**
     * When a period is given, dataDo must not be null because it is compared with the period
     * bounds, and a given dataOd must fall inside the period, or ZlyOkresSwiadczeniowyException is
     * thrown. After these checks dataOd is replaced by the period start, whatever was passed in.
     */
    private List<PomocnikTytuluUpomnienia> pozycjeZPodzialem(Integer idWierzyciela, Integer idDluznika, Date dataOd, Date dataDo, OkresSwiadczeniowy okresSwiadczeniowy, Date odsetkiNaDzien, boolean czyDoWydruku) {
        try {
            DaneUzytkownika ops = daneUzytkownikaMapper.pobierzDaneUzytkownika();
            if (!ops.isDzielicDlugOkresami()) {
                return pobierzKwotyZadluzeniaDoTytuluUpomnieniaBezPodzialu(idWierzyciela, idDluznika, dataOd, dataDo, okresSwiadczeniowy, odsetkiNaDzien);
            }
            Date dataDoOdsetki = null;
            if (okresSwiadczeniowy != null) {
                // A dataDo after the period end is kept in dataDoOdsetki and dataDo is cut to the
                // period end, so positions and receivables stop at the period while refunds are
                // still searched up to the original date.
                if (dataDo.compareTo(okresSwiadczeniowy.getDataDo()) > 0) {
                    dataDoOdsetki = dataDo;
                    dataDo = okresSwiadczeniowy.getDataDo();
                } else if (dataDo.compareTo(okresSwiadczeniowy.getDataOd()) < 0) {
                    throw new ZlyOkresSwiadczeniowyException("Data stan długu na dzień jest wcześniejsza niż początek okresu świadczeniowego który badamy");
                }
                if (dataOd != null && dataOd.compareTo(okresSwiadczeniowy.getDataOd()) < 0) {
                    throw new ZlyOkresSwiadczeniowyException("Data od której badamy dług jest wcześniejsza niż początek okresu świadczeniowego.");
                }
                if (dataOd != null && dataOd.compareTo(okresSwiadczeniowy.getDataDo()) > 0) {
                    throw new ZlyOkresSwiadczeniowyException("Data od której badamy dług jest późniejsza niż koniec okresu świadczeniowego.");
                }
                dataOd = okresSwiadczeniowy.getDataOd();
            }
            // Ids of receivables already subtracted are passed back to the DAO, so each receivable
            // is counted for one position only, even when the dates of several positions reach it.
            List<Integer> idNalDoWykluczenia = new ArrayList<>();
            if (okresSwiadczeniowy != null) {
                dataOd = okresSwiadczeniowy.getDataOd();
                dataDo = dataDo.compareTo(okresSwiadczeniowy.getDataDo()) > 0 ? okresSwiadczeniowy.getDataDo() : dataDo;
            }
            if (!ops.isDzielicDlugOkresami()) {
                okresSwiadczeniowy = null;
            }
            List<PomocnikTytuluUpomnienia> pozycje = pozycjaDAO.pozycjeListyDoTytuluUpomnienia(idDluznika, idWierzyciela, dataOd, dataDo);
            ustawOdsetkiNaDzienWLiscie(pozycje, odsetkiNaDzien);
            // Uses the uncut end date when dataDo was cut, so refunds made after the period end
            // still reduce that period's positions.
            List<Double> zwroty = dluznikZwrotDAO.znajdzZwrotyDoTytuluUpomnienia(idWierzyciela, idDluznika, dataOd, dataDoOdsetki != null ? dataDoOdsetki : dataDo, okresSwiadczeniowy);
            Date dataOstatniegoZwrotu = null;
            if (ops.getTytOstatniZwrot() == 1 && czyDoWydruku) {
                dataOstatniegoZwrotu = dluznikZwrotDAO.znajdzDateOstatniegoZwrotuDoTytuluUpomnienia(idWierzyciela, idDluznika, dataOd, dataDoOdsetki != null ? dataDoOdsetki : dataDo, okresSwiadczeniowy);
            }
            Double naleznosci = pozycjaDAO.naleznosciZaOkresDoSwiadczenia(idDluznika, idWierzyciela, dataOd, dataDo);
            // Receivable amount left over once a position reaches zero; in the second receivables
            // mode it carries on to the next positions.
            double resztaZNaleznosci = 0;
            for (PomocnikTytuluUpomnienia tmpPomocnik : pozycje) {
                // Mode 0 subtracts one receivables total for the whole range from the positions in
                // order until the total is used up; for example, a total of 150 over positions of
                // 100 and 80 leaves them at 0 and 30.
                if (ops.getNaleznosciUpomnienie() == 0) {
                    if (naleznosci != null && naleznosci != 0) {
                        if (tmpPomocnik.getKwota() > naleznosci) {
                            tmpPomocnik.setKwota(tmpPomocnik.getKwota() - naleznosci);
                            naleznosci = 0D;
                        } else if (tmpPomocnik.getKwota() < naleznosci) {
                            naleznosci = naleznosci - tmpPomocnik.getKwota();
                            tmpPomocnik.setKwota(0D);
                        } else if (tmpPomocnik.getKwota().equals(naleznosci)) {
                            tmpPomocnik.setKwota(0D);
                            naleznosci = 0D;
                        }
                    }
                } else {
                    // Other modes fetch, for each position, the receivables up to its realization
                    // date that are not yet excluded, add them to the carried rest and subtract as
                    // much as the position holds. A position equal to the rest ends at zero
                    // through the >= branch.
                    for (Map<String, Object> tmp : decWsNaleznosciDAO.znajdzKwoteNaleznosciUpomnienieTytul(idDluznika, idWierzyciela, tmpPomocnik.getDataRealizacji(), idNalDoWykluczenia)) {
                        idNalDoWykluczenia.add((Integer) tmp.get("id"));
                        resztaZNaleznosci += ((BigDecimal) tmp.get("kwota_naleznosci")).doubleValue();
                    }
                    if (resztaZNaleznosci > 0) {
                        if (tmpPomocnik.getKwota() >= resztaZNaleznosci) {
                            tmpPomocnik.setKwota(tmpPomocnik.getKwota() - resztaZNaleznosci);
                            resztaZNaleznosci = 0D;
                        } else {
                            resztaZNaleznosci = resztaZNaleznosci - tmpPomocnik.getKwota();
                            tmpPomocnik.setKwota(0D);
                        }
                    }
                }
                // The iterator restarts at the head for each position, but used-up refunds are
                // removed and partly used ones are shrunk with set, so no refund amount counts
                // twice. For example, a position of 100 with refunds 60 and 70 removes the 60,
                // shrinks the 70 to 30 and ends at 0.
                ListIterator<Double> li = zwroty.listIterator();
                if (li != null) {
                    while (li.hasNext() && tmpPomocnik.getKwota() != 0) {
                        Double kwotaZwrotu = li.next();
                        if (tmpPomocnik.getKwota() > kwotaZwrotu) {
                            tmpPomocnik.setKwota(tmpPomocnik.getKwota() - kwotaZwrotu);
                            //rozwiazanie usuwajace zwrot ze zwrotow
                            li.remove();
                        } else if (tmpPomocnik.getKwota() < kwotaZwrotu) {
                            li.set(kwotaZwrotu - tmpPomocnik.getKwota());
                            tmpPomocnik.setKwota(0D);
                        } else if (tmpPomocnik.getKwota().equals(kwotaZwrotu)) {
                            tmpPomocnik.setKwota(0D);
                            li.remove();
                        }
                    }
                }
            }
            // Applied to every position, including those already at zero, before the filtering
            // below.
            if (dataOstatniegoZwrotu != null) {
                for (PomocnikTytuluUpomnienia tmp : pozycje) {
                    tmp.setDataRealizacji(dataOstatniegoZwrotu);
                }
            }
            
            List<PomocnikTytuluUpomnienia> nieZerowePozycje = new ArrayList<>();
            // Collections2.filter returns a live view, so it is copied into a list that later
            // changes to pozycje cannot affect; which positions are kept depends on the
            // predicate's test.
            nieZerowePozycje.addAll(Collections2.filter(pozycje, new PomocnikTytUpomnieniaKwotaNieZeroGuava()));
            if (!nieZerowePozycje.isEmpty()) {
                // DlugDluznika computes the debt's interest from dataOd to odsetkiNaDzien. If that
                // exceeds the statutory interest summed over all positions, zeroed ones included,
                // the difference is split evenly and rounded; for example, 10.00 against 7.00 with
                // three kept positions adds 1.00 to each one's statutory interest. A zero or
                // negative difference leaves ustawionaKwotaOdsetek untouched.
                DlugDluznika dlug = new DlugDluznika();
                dlug.policzDlug(idDluznika, idWierzyciela, dataOd, odsetkiNaDzien, okresSwiadczeniowy);
                double odsetkiZDlugu = dlug.getKwotaOdsetek();
                double odsetkiZPozycji = policzOdsetkiZPozycji(pozycje);
                double roznicaWOdsetkach = (odsetkiZDlugu - odsetkiZPozycji);
                if (roznicaWOdsetkach > 0) {
                    roznicaWOdsetkach = roznicaWOdsetkach / (double) nieZerowePozycje.size();
                    roznicaWOdsetkach = NumberUtils.round(roznicaWOdsetkach);
                    for (PomocnikTytuluUpomnienia pomocnik : nieZerowePozycje) {
                        pomocnik.setUstawionaKwotaOdsetek(pomocnik.getOdsetkiUstawowe() + roznicaWOdsetkach);
                    }
                }
            }

            return nieZerowePozycje;
        } catch (Throwable ex) {
            throw ex;
        }
    }

    /**
     * Ignores the dataOd argument and starts at the beginning of O_2008_2009, and it fetches
     * refunds and the last refund date with no period. Receivables and refunds are settled in the
     * same order as in the period-aware path, but there is no interest spreading, and the last
     * refund date is applied whenever the setting is 1, for print or not.
     */
    private List<PomocnikTytuluUpomnienia> pobierzKwotyZadluzeniaDoTytuluUpomnieniaBezPodzialu(Integer idWierzyciela, Integer idDluznika, Date dataOd, Date dataDo, OkresSwiadczeniowy okresSwiadczeniowy, Date odsetkiNaDzien) {
        DaneUzytkownika ops = daneUzytkownikaMapper.pobierzDaneUzytkownika();
        dataOd = OkresSwiadczeniowy.O_2008_2009.getDataOd();
        List<PomocnikTytuluUpomnienia> pozycje = pozycjaDAO.pozycjeListyDoTytuluUpomnienia(idDluznika, idWierzyciela, dataOd, dataDo);
        ustawOdsetkiNaDzienWLiscie(pozycje, odsetkiNaDzien);
        List<Double> zwroty = dluznikZwrotDAO.znajdzZwrotyDoTytuluUpomnienia(idWierzyciela, idDluznika, dataOd, dataDo, null);
        Double naleznosci = pozycjaDAO.naleznosciZaOkresDoSwiadczenia(idDluznika, idWierzyciela, dataOd, dataDo);
        List<Integer> idNalDoWykluczenia = new ArrayList<>();
        List<PomocnikTytuluUpomnienia> pomocnicy = new ArrayList<>();
        double resztaZNaleznosci = 0;
        for (PomocnikTytuluUpomnienia tmpPomocnik : pozycje) {
            ListIterator<Double> li = zwroty.listIterator();
            if (ops.getNaleznosciUpomnienie() == 0) {
                if (naleznosci != null && naleznosci != 0) {
                    if (tmpPomocnik.getKwota() > naleznosci) {
                        tmpPomocnik.setKwota(tmpPomocnik.getKwota() - naleznosci);
                        naleznosci = 0D;
                    } else if (tmpPomocnik.getKwota() < naleznosci) {
                        naleznosci = naleznosci - tmpPomocnik.getKwota();
                        tmpPomocnik.setKwota(0D);
                    } else if (tmpPomocnik.getKwota().equals(naleznosci)) {
                        tmpPomocnik.setKwota(0D);
                        naleznosci = 0D;
                    }
                }
            } else {
                for (Map<String, Object> tmp : decWsNaleznosciDAO.znajdzKwoteNaleznosciUpomnienieTytul(idDluznika, idWierzyciela, tmpPomocnik.getDataRealizacji(), idNalDoWykluczenia)) {
                    idNalDoWykluczenia.add((Integer) tmp.get("id"));
                    resztaZNaleznosci += ((BigDecimal) tmp.get("kwota_naleznosci")).doubleValue();
                }
                if (resztaZNaleznosci > 0) {
                    if (tmpPomocnik.getKwota() >= resztaZNaleznosci) {
                        tmpPomocnik.setKwota(tmpPomocnik.getKwota() - resztaZNaleznosci);
                        resztaZNaleznosci = 0D;
                    } else {
                        resztaZNaleznosci = resztaZNaleznosci - tmpPomocnik.getKwota();
                        tmpPomocnik.setKwota(0D);
                    }
                }
            }
            while (li.hasNext() && tmpPomocnik.getKwota() != 0) {
                Double kwotaZwrotu = li.next();
                if (tmpPomocnik.getKwota() > kwotaZwrotu) {
                    tmpPomocnik.setKwota(tmpPomocnik.getKwota() - kwotaZwrotu);
                    //rozwiazanie usuwajace zwrot ze zwrotow
                    li.remove();
                } else if (tmpPomocnik.getKwota() < kwotaZwrotu) {
                    li.set(kwotaZwrotu - tmpPomocnik.getKwota());
                    tmpPomocnik.setKwota(0D);
                } else if (tmpPomocnik.getKwota().equals(kwotaZwrotu)) {
                    tmpPomocnik.setKwota(0D);
                    li.remove();
                }
            }
            // Without a period every position that keeps a positive amount is taken. Positions
            // outside a given period still use up receivables and refunds before being dropped.
            // Both bounds are inclusive.
            if (tmpPomocnik.getKwota() > 0 && (okresSwiadczeniowy == null
                    || tmpPomocnik.getOdKiedyLiczycOdsetki().compareTo(okresSwiadczeniowy.getDataOd()) >= 0
                    && tmpPomocnik.getOdKiedyLiczycOdsetki().compareTo(okresSwiadczeniowy.getDataDo()) <= 0)) {
                pomocnicy.add(tmpPomocnik);
            }
        }
        // Only the positions kept in pomocnicy get the last refund date here.
        if (ops.getTytOstatniZwrot() == 1) {
            Date dataOstatniegoZwrotu = dluznikZwrotDAO.znajdzDateOstatniegoZwrotuDoTytuluUpomnienia(idWierzyciela, idDluznika, dataOd, dataDo, null);
            if (dataOstatniegoZwrotu != null) {
                for (PomocnikTytuluUpomnienia tmp : pomocnicy) {
                    tmp.setDataRealizacji(dataOstatniegoZwrotu);
                }
            }
        }
        return pomocnicy;
    }

    /**
     * Sums getOdsetkiUstawowe over every given position; a null list gives 0.
     */
    private double policzOdsetkiZPozycji(List<PomocnikTytuluUpomnienia> pozycje) {
        double odsetkiOdPozycji = 0.0;
        if (pozycje != null) {
            for (PomocnikTytuluUpomnienia pozycja : pozycje) {
                odsetkiOdPozycji = odsetkiOdPozycji + pozycja.getOdsetkiUstawowe();
            }
        }
        return odsetkiOdPozycji;
    }

    /**
     * Sets the same interest date on each position before any amount is changed; a null list is
     * skipped.
     */
    private void ustawOdsetkiNaDzienWLiscie(List<PomocnikTytuluUpomnienia> lista, Date odsetkiNaDzien) {
        if (lista != null) {
            for (PomocnikTytuluUpomnienia pomocnik : lista) {
                pomocnik.setOdsetkiNaDzien(odsetkiNaDzien);
            }
        }
    }
}
