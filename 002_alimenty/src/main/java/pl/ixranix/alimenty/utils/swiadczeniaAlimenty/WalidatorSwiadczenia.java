/*
 * Validates benefit records against their application and returns readable messages for every
 * business-rule breach rather than stopping at the first one. The single-benefit waliduj first
 * works out one cap: the smaller of the person's monthly alimony from the ineffectiveness
 * certificate and the period maximum. It then runs the amount, date-range, age,
 * school-or-disability and already-paid checks in turn, and each check appends to one shared list.
 * The list overload joins these results for each benefit in input order. Working out the cap
 * throws a RuntimeException when the certificate or the person's entry in it cannot be found.
 */
package pl.ixranix.alimenty.utils.swiadczeniaAlimenty;

import com.google.common.base.MoreObjects;
import com.google.common.collect.Ordering;
import com.google.common.collect.Range;

import java.time.LocalDate;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import lombok.NoArgsConstructor;
import lombok.NonNull;

import org.apache.commons.lang3.StringUtils;

import pl.ixranix.alimenty.dao.OrzeczenieNiepelnosprawnoscDAO;
import pl.ixranix.alimenty.dao.OsobaDAO;
import pl.ixranix.alimenty.dao.PozycjaListyDAO;
import pl.ixranix.alimenty.dao.WniosekOsobaDAO;
import pl.ixranix.alimenty.model.OrzeczenieNiepelnosprawnosc;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.Swiadczenie;
import pl.ixranix.alimenty.model.Wniosek;
import pl.ixranix.alimenty.model.WniosekOsoba;
import pl.ixranix.alimenty.model.ZaswiadczenieBezskutecznosc;
import pl.ixranix.alimenty.model.ZaswiadczenieOsoba;
import pl.ixranix.alimenty.model.enums.OkresSwiadczeniowy;
import pl.ixranix.alimenty.model.enums.RodzajSwiadczenia;
import pl.ixranix.alimenty.utils.time.JavaLocalDate;

/**
 * Lombok's no-arg constructor lets the container build a proxy for this application-scoped bean.
 * An instance created that way has null collaborators, so real work goes through the injected
 * constructor.
 */
@ApplicationScoped
@NoArgsConstructor
public class WalidatorSwiadczenia {

    private static final String POCZATEK_SWIADCZENIA_POZA_OKRESEM_SWIADCZENIOWYM = "Data początku świadczenia wykracza poza okres świadczeniowy %s - %s";
    private static final String KONIEC_SWIADCZENIA_POZA_OKRESEM_SWIADCZENIOWYM = "Data końca świadczenia wykracza poza okres świadczeniowy %s - %s";
    private static final String POCZATEK_POZNIEJ_NIZ_KONIEC = "Data początku świadczenia nie może być późniejsza niż data końca świadczenia.";
    private static final String KONCZY_18_LAT_W_OKRESIE = "Uwaga! Osoba kończy 18 lat (%s) w okresie przyznania swiadczenia. Proszę ograniczyć datę świadczenia lub przyznać inny rodzaj świadczenia.";
    private static final String OSOBA_NIEPELNOLETNIA = "Wybrano zły rodzaj świadczenia osoba jest niepełnoletnia.";
    private static final String KONCZY_25_PRZED_DATA_KONCA = "Uwaga! Osoba kończy 25 lat (%s) przed datą końca świadczenia.";
    private static final String BRAK_SZKOLY_LUB_ORZECZENIA = "Wybrano świadczenie dla osoby pełnoletniej, ale na wniosku brak szkoły lub brak zaświadczenia o niepełnosprawności.";
    private static final String BRAK_ORZECZENIA = "Brak informacji o orzeczeniu niepełnosprawności na wniosku";
    /**
     * Takes seven arguments in this order: name, year, month, amount already paid, new amount,
     * cap, and the sum of the two amounts.
     */
    private static final String JUZ_WYPLACONE = "Uwaga osobie uprawnionej (%s) wypłacono już za rok %s i miesiąc %s świadczenie w kwocie %s zł!Po dodaniu nowej kwoty świadczenia %s za ten okres wypłata będzie przekraczała %s zł miesięcznie (w sumie %s)!";
    private static final String KWOTA_SWIADCZENIA_PRZEKRACZA_MAKSYMALNA_KWOTE_PRZYZNANIA = "Kwota świadczenia %s przekracza maksymalną kwotę którą można przyznać %s";

    private SwiadczenieUtil swiadczenieUtil;
    private OsobaDAO osobaDAO;
    private WniosekOsobaDAO wniosekOsobaDAO;
    private OrzeczenieNiepelnosprawnoscDAO orzeczenieNiepelnosprawnoscDAO;
    private PozycjaListyDAO pozycjaListyDAO;

    @Inject
    public WalidatorSwiadczenia(SwiadczenieUtil swiadczenieUtil, OsobaDAO osobaDAO, WniosekOsobaDAO wniosekOsobaDAO, OrzeczenieNiepelnosprawnoscDAO orzeczenieNiepelnosprawnoscDAO, PozycjaListyDAO pozycjaListyDAO) {
        this.swiadczenieUtil = swiadczenieUtil;
        this.osobaDAO = osobaDAO;
        this.wniosekOsobaDAO = wniosekOsobaDAO;
        this.orzeczenieNiepelnosprawnoscDAO = orzeczenieNiepelnosprawnoscDAO;
        this.pozycjaListyDAO = pozycjaListyDAO;
    }

    public List<String> waliduj(@NonNull List<Swiadczenie> swiadczenia, @NonNull Wniosek wniosek) {
        List<String> bledy = new ArrayList<>();
        swiadczenia.forEach(s -> bledy.addAll(waliduj(s, wniosek)));
        return bledy;
    }

    public List<String> waliduj(Swiadczenie swiadczenie, Wniosek wniosek) {
        List<String> bledy = new ArrayList<>();
        // The cap is computed once and shared by the amount check and the paid-months check. If it
        // cannot be computed, the exception escapes before any message is collected.
        Double maksymalnaKwotaDoPrzyznania = pobierzMaksymalnaKwoteSwiadczenia(swiadczenie, wniosek);
        walidujMaksymalnaKwoteSwiadczenia(maksymalnaKwotaDoPrzyznania, swiadczenie, bledy);
        walidujDatePoczatkuDateKoncaSwiadczenia(wniosek, swiadczenie, bledy);
        waliduj18_25(swiadczenie, bledy);
        walidujOrzeczenieSzkole(swiadczenie, wniosek, bledy);
        walidujWyplaty(swiadczenie, maksymalnaKwotaDoPrzyznania, bledy);
        return bledy;
    }

    /**
     * Steps through each calendar month from the start month to the end month inclusive, with one
     * DAO query per month. For example, 2021-10-15 to 2022-01-10 queries October, November,
     * December and January. If the end comes before the start, the loop does not run.
     */
    private void walidujWyplaty(Swiadczenie swiadczenie, double maksymalnaKwotaDoPrzyznania, List<String> bledy) {
        YearMonth miesiac = YearMonth.from(swiadczenie.getDataPoczatkuLocalDate());
        YearMonth koniec = YearMonth.from(swiadczenie.getDataKoncaLocalDate());
        double kwotaSwiadczenia = swiadczenie.getKwota();
        for (; !miesiac.isAfter(koniec); miesiac = miesiac.plusMonths(1)) {
            double kwotaWyplaconaZaMiesiacIRok = pozycjaListyDAO.kwotaWyplaconychSwiadczenDlaUprawnionego(swiadczenie, miesiac);
            // Months with nothing paid are skipped here, because an amount that is too large on
            // its own is already reported by the amount check. Example: 300 paid, new 250 and cap
            // 500 give 550 > 500, so the month is reported with the sum 550.
            if (kwotaWyplaconaZaMiesiacIRok > 0 && (kwotaWyplaconaZaMiesiacIRok + kwotaSwiadczenia > maksymalnaKwotaDoPrzyznania)) {
                // The person is loaded only when a month breaches the cap, and loaded again for
                // each such month.
                Osoba uprawniony = osobaDAO.znajdzPoId(swiadczenie.getIdUprawnionego());
                String komunikat = String.format(JUZ_WYPLACONE, uprawniony.getImieNazwisko(), miesiac.getYear(), miesiac.getMonthValue(),
                        kwotaWyplaconaZaMiesiacIRok, kwotaSwiadczenia, maksymalnaKwotaDoPrzyznania, kwotaWyplaconaZaMiesiacIRok + kwotaSwiadczenia);
                bledy.add(komunikat);
            }
        }
    }

    /**
     * An 18–25 benefit needs either a school type on the person's application link or a disability
     * decision. A link with an empty or null school type counts the same as no link. A disability
     * benefit needs the decision whatever the school data says.
     */
    private void walidujOrzeczenieSzkole(Swiadczenie swiadczenie, Wniosek wniosek, List<String> bledy) {
        WniosekOsoba wo = wniosekOsobaDAO.znajdzPoIdOsobyIIdWniosku(swiadczenie.getIdUprawnionego(), wniosek.getId());
        OrzeczenieNiepelnosprawnosc orzeczenieNiepelnosprawnosc = orzeczenieNiepelnosprawnoscDAO.znajdzPoIdOsobyIIdWniosku(swiadczenie.getIdUprawnionego(), wniosek.getId());
        if ((wo == null || StringUtils.isEmpty(wo.getRodzajSzkoly())) && orzeczenieNiepelnosprawnosc == null && RodzajSwiadczenia.is18_25(swiadczenie.getKodSwiadczeniaEnum())) {
            bledy.add(BRAK_SZKOLY_LUB_ORZECZENIA);
        }
        if (RodzajSwiadczenia.isNiepelnosprawnosc(swiadczenie.getKodSwiadczeniaEnum()) && orzeczenieNiepelnosprawnosc == null) {
            bledy.add(BRAK_ORZECZENIA);
        }
    }

    /**
     * All comparisons use whole months, not exact days. Example: a person born 2004-05-20 turns 18
     * in 2022-05. A minor's benefit running from 2022-01 to 2022-05 passes, but one ending in
     * 2022-06 is warned. An 18–25 benefit starting in 2022-04 is rejected as a minor's, while one
     * starting in 2022-05 passes. The 25th birthday month is 2029-05, so an end in 2029-06 is
     * warned and an end in 2029-05 is not.
     */
    private void waliduj18_25(Swiadczenie swiadczenie, List<String> bledy) {
        YearMonth miesiacPoczatkuSwiadczenia = YearMonth.from(swiadczenie.getDataPoczatkuLocalDate());
        YearMonth miesiacKoncaSwiadczenia = YearMonth.from(swiadczenie.getDataKoncaLocalDate());
        Osoba osobaUprawniona = osobaDAO.znajdzPoId(swiadczenie.getIdUprawnionego());
        LocalDate dataUrodzenia = JavaLocalDate.from(osobaUprawniona.getDataUrodzenia());
        LocalDate dataKonczy18Lat = dataUrodzenia.plusYears(18);
        YearMonth miesiacKonczy18lat = YearMonth.from(dataKonczy18Lat);
        if (RodzajSwiadczenia.isNiepelnoletni(swiadczenie.getKodSwiadczeniaEnum()) && miesiacPoczatkuSwiadczenia.isBefore(miesiacKonczy18lat) && miesiacKoncaSwiadczenia.isAfter(miesiacKonczy18lat)) {
            bledy.add(String.format(KONCZY_18_LAT_W_OKRESIE, dataKonczy18Lat));
        }
        if (RodzajSwiadczenia.is18_25(swiadczenie.getKodSwiadczeniaEnum()) && miesiacPoczatkuSwiadczenia.isBefore(miesiacKonczy18lat)) {
            bledy.add(OSOBA_NIEPELNOLETNIA);
        }
        LocalDate dataKonczy25Lat = dataUrodzenia.plusYears(25);
        YearMonth miesiacKonczy25lat = YearMonth.from(dataKonczy25Lat);
        if (RodzajSwiadczenia.is18_25(swiadczenie.getKodSwiadczeniaEnum()) && miesiacKonczy25lat.isBefore(miesiacKoncaSwiadczenia)) {
            bledy.add(String.format(KONCZY_25_PRZED_DATA_KONCA, dataKonczy25Lat));
        }
    }

    /**
     * Range.closed includes both ends of the period. The three checks are independent, so one
     * benefit can collect all three messages, for example when its dates are reversed and both
     * fall outside the period.
     */
    private static void walidujDatePoczatkuDateKoncaSwiadczenia(Wniosek wniosek, Swiadczenie swiadczenie, List<String> bledy) {
        Range<LocalDate> zakresOkresuSwiadczeniowego = pobierzZakresOkresuSwiadczeniowego(wniosek);
        LocalDate dataPoczatku = swiadczenie.getDataPoczatkuLocalDate();
        LocalDate dataKonca = swiadczenie.getDataKoncaLocalDate();

        if (!zakresOkresuSwiadczeniowego.contains(dataPoczatku)) {
            bledy.add(String.format(POCZATEK_SWIADCZENIA_POZA_OKRESEM_SWIADCZENIOWYM, zakresOkresuSwiadczeniowego.lowerEndpoint(), zakresOkresuSwiadczeniowego.upperEndpoint()));
        }
        if (!zakresOkresuSwiadczeniowego.contains(dataKonca)) {
            bledy.add(String.format(KONIEC_SWIADCZENIA_POZA_OKRESEM_SWIADCZENIOWYM, zakresOkresuSwiadczeniowego.lowerEndpoint(), zakresOkresuSwiadczeniowego.upperEndpoint()));
        }
        if (dataKonca.isBefore(dataPoczatku)) {
            bledy.add(POCZATEK_POZNIEJ_NIZ_KONIEC);
        }
    }

    private void walidujMaksymalnaKwoteSwiadczenia(double maksymalnaKwotaDoPrzyznania, Swiadczenie swiadczenie, List<String> bledy) {
        if (swiadczenie.getKwota() > maksymalnaKwotaDoPrzyznania) {
            bledy.add(String.format(KWOTA_SWIADCZENIA_PRZEKRACZA_MAKSYMALNA_KWOTE_PRZYZNANIA, swiadczenie.getKwota(), maksymalnaKwotaDoPrzyznania));
        }
    }

    /**
     * The period is looked up from the application's okresZasilkowy value.
     */
    private static Range<LocalDate> pobierzZakresOkresuSwiadczeniowego(Wniosek wniosek) {
        OkresSwiadczeniowy okresSwiadczeniowy = OkresSwiadczeniowy.pobierzOkresSwiadczeniowyZWniosku(wniosek.getOkresZasilkowy());
        LocalDate dataPoczatkuOkresu = JavaLocalDate.from(okresSwiadczeniowy.getDataOd());
        LocalDate dataKoncaOkresu = JavaLocalDate.from(okresSwiadczeniowy.getDataDo());
        return Range.closed(dataPoczatkuOkresu, dataKoncaOkresu);
    }

    /**
     * Uses the first certificate entry whose person id equals the entitled person's id;
     * Objects.equals lets null ids match each other. Example: alimony 400 and period maximum 500
     * give a cap of 400.
     */
    private Double pobierzMaksymalnaKwoteSwiadczenia(Swiadczenie swiadczenie, Wniosek wniosek) {
        ZaswiadczenieBezskutecznosc zaswiadczenieBezskutecznosc = wniosek.getZaswiadczenieBezskutecznosc();
        if (zaswiadczenieBezskutecznosc == null) {
            throw new RuntimeException("Nie udało się ustalić zaświadczenia o bezskuteczności dla wniosku");
        }
        ZaswiadczenieOsoba zaswiadczenieOsoba = zaswiadczenieBezskutecznosc.getOsobyZaswiadczenie().stream().filter(o -> Objects.equals(o.getIdOsoby(), swiadczenie.getIdUprawnionego()))
                .findFirst().orElseThrow(() -> new RuntimeException("Nie udało się odnaleźć dla osoby kwoty zasądzonych alimentów"));
        // Missing alimony becomes 0.0, which makes the cap 0, so any positive amount is then
        // reported by the amount check.
        Double kwotaPrzyznanychAlimentow = MoreObjects.firstNonNull(zaswiadczenieOsoba.getKwotaMiesAlim(), 0.0);
        Double maksymalnaKwotaPrzyznania = swiadczenieUtil.getMaxKwotaSwiadczeniaZaOkres(wniosek.getOkresSwiadczeniowy());
        // Ordering.natural().min returns the smaller of the two values; when they are equal it
        // returns the first one.
        return Ordering.natural().min(kwotaPrzyznanychAlimentow, maksymalnaKwotaPrzyznania);
    }

}
