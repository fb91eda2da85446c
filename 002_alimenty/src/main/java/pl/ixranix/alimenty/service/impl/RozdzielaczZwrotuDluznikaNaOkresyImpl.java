/*
 * Splits one debtor repayment into repayment records per benefit period, paying interest before
 * principal. podzielZwrot resets the per-call fields and asks DlugDluznikaService for the debt in
 * each period returned by pobierzWczesniejsze for the payment date. It then runs an interest pass
 * and a principal pass over those periods in list order, each drawing down kwotaDoRozliczenia. The
 * principal pass merges into the record the interest pass made for the same period, found by
 * binary search over the list sorted by period start date. The working state lives in instance
 * fields of an application-scoped bean, so podzielZwrot is synchronized to keep concurrent calls
 * from sharing it.
 */
package pl.ixranix.alimenty.service.impl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import lombok.NonNull;
import lombok.SneakyThrows;

import pl.ixranix.alimenty.model.DluznikZwrot;
import pl.ixranix.alimenty.model.enums.OkresSwiadczeniowy;
import pl.ixranix.alimenty.service.DlugDluznikaService;
import pl.ixranix.alimenty.service.RozdzielaczZwrotuDluznikaNaOkresy;
import pl.ixranix.alimenty.utils.DlugDluznika;
import pl.ixranix.alimenty.utils.NumberUtils;
import pl.ixranix.alimenty.utils.ZlyOkresSwiadczeniowyException;

@ApplicationScoped
public class RozdzielaczZwrotuDluznikaNaOkresyImpl implements RozdzielaczZwrotuDluznikaNaOkresy {

    @Inject
    private DlugDluznikaService dlugDluznikaService;
    /**
     * Debt per period, holding only periods where interest plus principal is above zero; periods
     * absent here are skipped by both passes.
     */
    private Map<OkresSwiadczeniowy, DlugDluznika> zadluzenieWOkresie;
    private ArrayList<DluznikZwrot> zwroty;
    private List<OkresSwiadczeniowy> okresy;
    private DluznikZwrot zwrotDoPodzialu;
    /**
     * Part of the repayment not yet assigned; each assignment lowers it and rounds the result with
     * NumberUtils.round.
     */
    private double kwotaDoRozliczenia;

    @Override
    @SneakyThrows
    public synchronized List<DluznikZwrot> podzielZwrot(@NonNull DluznikZwrot zwrotDoPodzialu) {
        this.zwrotDoPodzialu = zwrotDoPodzialu;

        kwotaDoRozliczenia = zwrotDoPodzialu.getKwota();
        zwroty = new ArrayList<>();
        zadluzenieWOkresie = new HashMap<>();
        OkresSwiadczeniowy okresSwiadczeniowy = OkresSwiadczeniowy.pobierzOkresSwiadczeniowyNaPodstawieDaty(zwrotDoPodzialu.getDataWplaty());
        okresy = okresSwiadczeniowy.pobierzWczesniejsze();

        // Debt must be loaded before either pass, and interest is settled in every period before
        // any principal is taken.
        ustawZadluzenieWOkresie();
        zdejmijOdsetki();
        zdejmijKwoteNaleznosciGlownej();

        // Records are returned ordered by period start date, not by the order of okresy.
        sortujZwrotyPoOkresieSwiadczeniowym();

        return zwroty;
    }

    private void sortujZwrotyPoOkresieSwiadczeniowym() {
        Collections.sort(zwroty, new DluznikZwrotComparator());
    }

    /**
     * Null results and periods with nothing owed are left out of the map, so later lookups return
     * null for them.
     */
    private void ustawZadluzenieWOkresie() throws ZlyOkresSwiadczeniowyException {
        for (OkresSwiadczeniowy okres : okresy) {
            DlugDluznika dlugDluznika = dlugDluznikaService.policzDlug(zwrotDoPodzialu.getIdDluznika(), zwrotDoPodzialu.getIdWierzyciela(), zwrotDoPodzialu.getDataWplaty(), okres);
            if (dlugDluznika != null) {
                if (dlugDluznika.getKwotaOdsetek() + dlugDluznika.getDlugFA() > 0) {
                    zadluzenieWOkresie.put(okres, dlugDluznika);
                }
            }
        }
    }

    private void zdejmijOdsetki() {
        // A zero repayment produces no records; once the remainder reaches zero inside the loop,
        // the amount taken is zero or less and no record is added.
        if (kwotaDoRozliczenia == 0) {
            return;
        }
        for (OkresSwiadczeniowy aktualny : okresy) {
            rozliczOdsetki(aktualny, zadluzenieWOkresie.get(aktualny));
        }
    }

    private void rozliczOdsetki(OkresSwiadczeniowy aktualny, DlugDluznika dlugDluznika) {
        if (dlugDluznika == null) {
            return;
        }
        double kwotaOdsetek = dlugDluznika.getKwotaOdsetek();
        double odsetkiDoZdjecia;
        // Takes the smaller of the remainder and the period's interest; a result of zero or less
        // adds no record.
        if (kwotaDoRozliczenia <= kwotaOdsetek) {
            odsetkiDoZdjecia = kwotaDoRozliczenia;
        } else {
            odsetkiDoZdjecia = kwotaOdsetek;
        }

        if (odsetkiDoZdjecia > 0) {
            DluznikZwrot dluznikZwrot = new DluznikZwrot();
            ustawDaneNowegoZwrotu(aktualny, dluznikZwrot, dlugDluznika);
            dluznikZwrot.setKwota(odsetkiDoZdjecia);

            // Interest goes wholly to the budget share.
            dluznikZwrot.setOdsetki(odsetkiDoZdjecia);
            dluznikZwrot.setKwotaBudzet(odsetkiDoZdjecia);
            pomniejszKwoteDoZdjeciaNaZwrocie(odsetkiDoZdjecia);
            zwroty.add(dluznikZwrot);
        }
    }

    private void zdejmijKwoteNaleznosciGlownej() {
        if (kwotaDoRozliczenia == 0) {
            return;
        }
        for (OkresSwiadczeniowy aktualny : okresy) {
            rozliczNaleznosciGlowna(aktualny, zadluzenieWOkresie.get(aktualny));
        }
    }

    private void rozliczNaleznosciGlowna(OkresSwiadczeniowy aktualny, DlugDluznika dlug) {
        if (dlug == null) {
            return;
        }
        double dlugFA = dlug.getDlugFA();
        double naleznoscGlownaDoZdjecia;
        // Same minimum rule as for interest, applied to dlugFA.
        if (kwotaDoRozliczenia <= dlugFA) {
            naleznoscGlownaDoZdjecia = kwotaDoRozliczenia;
        } else {
            naleznoscGlownaDoZdjecia = dlugFA;
        }

        if (naleznoscGlownaDoZdjecia > 0) {
            // Reuses the period's record from the interest pass if there is one, rather than
            // adding a second record for that period.
            DluznikZwrot nowyZwrot = pobierzZwrotZListyDotychczasRozliczonych(aktualny);
            if (nowyZwrot == null) {
                nowyZwrot = new DluznikZwrot();
                ustawDaneNowegoZwrotu(aktualny, nowyZwrot, dlug);
                zwroty.add(nowyZwrot);
            }
            // Adds principal to the interest already on the record, e.g. 10 interest plus 50
            // principal gives 60.
            nowyZwrot.setKwota(obliczKwoteZwrotu(naleznoscGlownaDoZdjecia, nowyZwrot));

            // Principal is split 40/60: 50 principal gives 20 to kwotaGminaWierzyciel and adds 30
            // to the interest already in kwotaBudzet; each share is rounded on its own.
            nowyZwrot.setKwotaGminaWierzyciel(NumberUtils.round(naleznoscGlownaDoZdjecia * 0.4));
            nowyZwrot.setKwotaBudzet(nowyZwrot.getKwotaBudzet() + (NumberUtils.round(naleznoscGlownaDoZdjecia * 0.6)));
            pomniejszKwoteDoZdjeciaNaZwrocie(naleznoscGlownaDoZdjecia);
        }
    }

    private void pomniejszKwoteDoZdjeciaNaZwrocie(double naleznoscGlownaDoZdjecia) {
        kwotaDoRozliczenia = NumberUtils.round(kwotaDoRozliczenia - naleznoscGlownaDoZdjecia);
    }

    private double obliczKwoteZwrotu(double naleznoscGlownaDoZdjecia, DluznikZwrot nowyZwrot) {
        if (nowyZwrot.getKwota() != null) {
            return NumberUtils.round(nowyZwrot.getKwota() + naleznoscGlownaDoZdjecia);
        } else {
            return naleznoscGlownaDoZdjecia;
        }
    }

    private DluznikZwrot pobierzZwrotZListyDotychczasRozliczonych(OkresSwiadczeniowy aktualny) {
        // binarySearch needs the list sorted with the same comparator, hence the sort before each
        // lookup; the key carries only the period, which is all the comparator reads.
        sortujZwrotyPoOkresieSwiadczeniowym();
        DluznikZwrot klucz = new DluznikZwrot();
        klucz.setOkresSwiadczeniowy(aktualny);
        int indexZnalezionegoElementu = Collections.binarySearch(zwroty, klucz, new DluznikZwrotComparator());
        return indexZnalezionegoElementu >= 0 ? zwroty.get(indexZnalezionegoElementu) : null;
    }

    /**
     * Copies identity and dates from the repayment being split and records the period's debt on
     * the payment date; odsetki starts at 0.0 and the interest pass overwrites it.
     */
    private void ustawDaneNowegoZwrotu(OkresSwiadczeniowy aktualny, DluznikZwrot nowyZwrot, DlugDluznika dlugWOkresie) {
        nowyZwrot.setIdDluznika(zwrotDoPodzialu.getIdDluznika());
        nowyZwrot.setIdWierzyciela(zwrotDoPodzialu.getIdWierzyciela());
        nowyZwrot.setDataWplaty(zwrotDoPodzialu.getDataWplaty());
        nowyZwrot.setDataKsiegowania(zwrotDoPodzialu.getDataKsiegowania());
        nowyZwrot.setOkresSwiadczeniowy(aktualny);
        nowyZwrot.setKwotaOdsetekNaDzien(dlugWOkresie.getKwotaOdsetek());
        nowyZwrot.setKwotaNaleznosciGlownejNaDzien(dlugWOkresie.getDlugFA());
        nowyZwrot.setOdsetki(0.0);
    }

    /**
     * Orders records by their period's dataOd, so two records whose periods start on the same date
     * compare equal.
     */
    private class DluznikZwrotComparator implements Comparator<DluznikZwrot> {

        @Override
        public int compare(DluznikZwrot o1, DluznikZwrot o2) {
            return o1.getOkresSwiadczeniowy().getDataOd().compareTo(o2.getOkresSwiadczeniowy().getDataOd());
        }
    }

}
