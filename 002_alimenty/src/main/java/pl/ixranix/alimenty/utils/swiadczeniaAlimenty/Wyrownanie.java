/*
 * Builds adjustment payments for a benefit whose amount or start date is changing.
 * pobierzWyplaconePozycje loads the list items already paid for the changed benefit, keeps those
 * inside the new benefit's months, and sorts them by month. pobierzWyrownania walks them in order
 * and merges consecutive months with the same paid amount into one run. For each run it creates a
 * draft benefit through utworzWyrownanie, worth the new amount minus the paid one, or a
 * day-weighted amount for a month changed mid-way. Only results above zero are returned.
 */
package pl.ixranix.alimenty.utils.swiadczeniaAlimenty;

import com.google.common.base.Strings;
import com.google.common.collect.Ordering;
import com.google.common.collect.Range;

import java.time.LocalDate;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.TreeSet;
import java.util.stream.Collectors;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import lombok.AllArgsConstructor;
import lombok.NoArgsConstructor;

import pl.ixranix.alimenty.dao.PozycjaListyDAO;
import pl.ixranix.alimenty.generic.integracja.cdi.DaneUzytkownikaProducer;
import pl.ixranix.alimenty.model.DaneUzytkownika;
import pl.ixranix.alimenty.model.PozycjaListy;
import pl.ixranix.alimenty.model.Swiadczenie;
import pl.ixranix.alimenty.model.enums.SposobWyrownywaniaSwiadczen;
import pl.ixranix.alimenty.model.enums.StatusSwiadczenia;
import pl.ixranix.alimenty.utils.NumberUtils;

//Wyrownanie za nieprawidłową kwotę świadczenia czy za niekompletny miesiąc !
@ApplicationScoped
@NoArgsConstructor
public class Wyrownanie {
    private static final String KOMUNIKAT_WYROWNANIE_NIEPELNY_MIESIAC = "<strong>Wyrównanie za niepełny miesiąc:</strong> %s zł policzone:<br/> (((%s * %s) + (%s * %s)) / %s) - %s.";
    private static final String KOMUNIKAT_WYROWNANIE = "<strong>Wyrównanie:</strong> %s zł policzone: %s zł - %s zł";

    private PozycjaListyDAO pozycjaListyDAO;

    private DaneUzytkownika daneUzytkownika;

    @Inject
    public Wyrownanie(PozycjaListyDAO pozycjaListyDAO, @DaneUzytkownikaProducer.DaneOPS DaneUzytkownika daneUzytkownika) {
        this.pozycjaListyDAO = pozycjaListyDAO;
        this.daneUzytkownika = daneUzytkownika;
    }

    /**
     * The result is empty when no paid items fall in range. Amounts that are zero or negative are
     * dropped without a record.
     */
    public List<Swiadczenie> pobierzWyrownania(Swiadczenie zmieniane, Swiadczenie nowe) {
        List<Swiadczenie> wyrownania = new ArrayList<>();

        TreeSet<PozycjaListy> pozycje = pobierzWyplaconePozycje(zmieniane, nowe);

        // Holds the first month of the current run. It is set on the run's first item and cleared
        // after each run is closed.
        YearMonth przyznaneOdMiesiaca = null;

        for (PozycjaListy pozycja : pozycje) {
            if(przyznaneOdMiesiaca == null) {
                przyznaneOdMiesiaca = pozycja.getWyplataZaMiesiac();
            }

            PozycjaListy nastepna = pozycje.higher(pozycja);

            boolean wyrownanieZaNiepelnyMiesiac = wyrownanieZaNiepelnyMiesiac(pozycja, zmieniane);

            // The run stays open only if a next item exists, follows in the very next month, has
            // the same paid amount, and this month is not a partial one. So the last item and any
            // partial month always close a run.
            if (nastepna != null && !czyWiecejNizMiesiacRoznicy(pozycja, nastepna) && !czyRoznicaWKwocie(pozycja, nastepna) && !wyrownanieZaNiepelnyMiesiac) {
                continue;
            }

            Swiadczenie wyrownanie = utworzWyrownanie(zmieniane, nowe, pozycja, przyznaneOdMiesiaca);

            if(wyrownanieZaNiepelnyMiesiac) {
                KwotaZUwagami kwotaZUwagami = pobierzKwoteWyrownaniaZaNiepelnyMiesiac(zmieniane, nowe, pozycja);

                wyrownanie.setKwota(kwotaZUwagami.kwota);
                wyrownanie.setUwagi(kwotaZUwagami.uwagi);
            } else {
                // This is the difference for one month, taken from the run's last item. It is not
                // multiplied by the length of the run.
                wyrownanie.setKwota(nowe.getKwota() - pozycja.getKwota());
                wyrownanie.setUwagi(String.format(KOMUNIKAT_WYROWNANIE, wyrownanie.getKwota(), nowe.getKwota(), pozycja.getKwota()));
            }

            if (wyrownanie.getKwota() > 0) {
                if(!Strings.isNullOrEmpty(nowe.getUwagi())) {
                    wyrownanie.setUwagi(wyrownanie.getUwagi() + "<br/> <strong>Kwota świadczenia policzona:</strong><br/> " + nowe.getUwagi());
                }

                wyrownania.add(wyrownanie);
            }

            // The reset happens even when the record was dropped for a non-positive amount, so the
            // next item starts a new run.
            przyznaneOdMiesiaca = null;
        }

        return wyrownania;
    }

    /**
     * The month is split at the change date. Days before it keep the paid amount, the rest get the
     * new amount, and the day counts come from the user's adjustment settings. Example: change on
     * the 11th, 30 days in the month, divisor 30, paid 500, new 800: (10*500 + 20*800) / 30 = 700,
     * so the adjustment is 700 - 500 = 200.
     */
    private KwotaZUwagami pobierzKwoteWyrownaniaZaNiepelnyMiesiac(Swiadczenie zmieniane, Swiadczenie nowe, PozycjaListy pozycja) {
        LocalDate dataPoczatkuWyrow = zmieniane.getDataWstrzymaniaPrzyWyrowLocalDate();

        SposobWyrownywaniaSwiadczen parametrySposobuWyrownania = daneUzytkownika.getSposobWyrowSwiadczen();

        int liczbaDniPrzezKtoraPodzielic = parametrySposobuWyrownania.getLiczbaDniPodzial(dataPoczatkuWyrow);
        int liczbaDniWMiesiacuZmiany = parametrySposobuWyrownania.getLiczbaDniWMiesiacu(dataPoczatkuWyrow);
        int liczbaDniPrzyslugiwaniaPoprzedniejKwoty = dataPoczatkuWyrow.getDayOfMonth() - 1;

        int liczbaDniPrzyslugiwaniaNowejKwoty = liczbaDniWMiesiacuZmiany - liczbaDniPrzyslugiwaniaPoprzedniejKwoty;

        double poprzedniaKwotaSwiadczenia = pozycja.getKwota();
        double nowaKwotaSwiadczenia = nowe.getKwota();
        double kwotaSwiadczenia = NumberUtils.round((liczbaDniPrzyslugiwaniaPoprzedniejKwoty * poprzedniaKwotaSwiadczenia + liczbaDniPrzyslugiwaniaNowejKwoty * nowaKwotaSwiadczenia) / liczbaDniPrzezKtoraPodzielic);
        double wyrownanie = NumberUtils.round(kwotaSwiadczenia - pozycja.getKwota());

        String uwagi = String.format(KOMUNIKAT_WYROWNANIE_NIEPELNY_MIESIAC, wyrownanie, liczbaDniPrzyslugiwaniaPoprzedniejKwoty, poprzedniaKwotaSwiadczenia, liczbaDniPrzyslugiwaniaNowejKwoty, nowaKwotaSwiadczenia, liczbaDniPrzezKtoraPodzielic, pozycja.getKwota());

        return new KwotaZUwagami(wyrownanie, uwagi);
    }

    /**
     * This is true only when the item is for the month of the change date and the change falls
     * after the 1st. A change on day 1 is handled as a full month.
     */
    private boolean wyrownanieZaNiepelnyMiesiac(PozycjaListy pozycja, Swiadczenie zmieniane) {
        LocalDate zmianaOdDnia = zmieniane.getDataWstrzymaniaPrzyWyrowLocalDate();

        return pozycja.getWyplataZaMiesiac().equals(YearMonth.from(zmianaOdDnia)) && zmianaOdDnia.getDayOfMonth() > 1;
    }

    /**
     * Builds a draft (PROJEKT) benefit. Both the changed and adjusted ids point at the changed
     * benefit, and the payment term, method, debtor, recipient and entitled person are copied from
     * it. It covers the first day of the run's start month through the end of the given item's
     * month.
     */
    private Swiadczenie utworzWyrownanie(Swiadczenie zmieniane, Swiadczenie nowe, PozycjaListy pozycja, YearMonth przyznaneOdMiesiaca) {
        Swiadczenie wyrownanie = new Swiadczenie();

        LocalDate dataPoczatku = przyznaneOdMiesiaca.atDay(1);
        LocalDate dataKonca = pozycja.getWyplataZaMiesiac().atEndOfMonth();

        wyrownanie.setIdSwiadczeniaZmienianego(zmieniane.getId());

        wyrownanie.setIdSwiadczeniaWyrownanego(zmieniane.getId());

        wyrownanie.setDataPoczatkuLocalDate(dataPoczatku);
        wyrownanie.setDataKoncaLocalDate(dataKonca);

        wyrownanie.setKodSwiadczenia(nowe.getKodSwiadczenia());

        wyrownanie.setCzyPrzyznac(true);

        wyrownanie.setStatus(StatusSwiadczenia.PROJEKT);

        wyrownanie.setTerminWyplaty(zmieniane.getTerminWyplaty());
        wyrownanie.setSposobRealizacji(zmieniane.getSposobRealizacji());

        wyrownanie.setIdDluznika(zmieniane.getIdDluznika());
        wyrownanie.setIdOdbiorcy(zmieniane.getIdOdbiorcy());
        wyrownanie.setIdUprawnionego(zmieniane.getIdUprawnionego());

        wyrownanie.setUprawniony(zmieniane.getUprawniony());

        return wyrownanie;
    }

    private boolean czyRoznicaWKwocie(PozycjaListy pozycja, PozycjaListy nastepna) {
        return !pozycja.getKwota().equals(nastepna.getKwota());
    }

    private boolean czyWiecejNizMiesiacRoznicy(PozycjaListy pozycja, PozycjaListy nastepna) {
        return !pozycja.getWyplataZaMiesiac().plusMonths(1).equals(nastepna.getWyplataZaMiesiac());
    }

    private TreeSet<PozycjaListy> pobierzWyplaconePozycje(Swiadczenie zmieniane, Swiadczenie nowe) {
        // Adjustments start at the later of the stop date and the new benefit's start. If that is
        // past the new end date, nothing is loaded.
        LocalDate dataPoczatkuWyrownan = Ordering.natural().max(zmieniane.getDataWstrzymaniaPrzyWyrowLocalDate(), nowe.getDataPoczatkuLocalDate());

        if(dataPoczatkuWyrownan.isAfter(nowe.getDataKoncaLocalDate())) return new TreeSet<>();

        Range<YearMonth> zakres = Range.closed(YearMonth.from(dataPoczatkuWyrownan), YearMonth.from(nowe.getDataKoncaLocalDate()));

        List<PozycjaListy> wyplaty = pozycjaListyDAO.wyplatyDlaSwiadczenia(zmieniane.getId()).stream().filter(p -> zakres.contains(p.getWyplataZaMiesiac())).collect(Collectors.toList());

        // The set is ordered by month alone, so a second item for a month already present is not
        // added. higher() then gives the next paid month.
        TreeSet<PozycjaListy> pozycje = new TreeSet<>(Comparator.comparing(PozycjaListy::getWyplataZaMiesiac));
        pozycje.addAll(wyplaty);
        return pozycje;
    }

    @AllArgsConstructor private static class KwotaZUwagami {
        double kwota;
        String uwagi;
    }
}
