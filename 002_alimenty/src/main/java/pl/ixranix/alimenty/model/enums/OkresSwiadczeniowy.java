package pl.ixranix.alimenty.model.enums;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.joda.time.YearMonth;

import pl.ixranix.alimenty.utils.JodaContiguousSets;

/**
 * Benefit period of the maintenance fund: from 1 October of one year to 30 September of the next,
 * the first one being 2008/2009. The constants are declared newest first, so values()[0] is the
 * current period and valuesReverse() gives them oldest first. An application keeps its period as
 * the year it starts in (okresZasilkowy, e.g. "2008" for 2008/2009); getValue() is the same code.
 */
public enum OkresSwiadczeniowy implements StringHasValue {
    O_2026_2027(2026),
    O_2025_2026(2025),
    O_2024_2025(2024),
    O_2023_2024(2023),
    O_2022_2023(2022),
    O_2021_2022(2021),
    O_2020_2021(2020),
    O_2019_2020(2019),
    O_2018_2019(2018),
    O_2017_2018(2017),
    O_2016_2017(2016),
    O_2015_2016(2015),
    O_2014_2015(2014),
    O_2013_2014(2013),
    O_2012_2013(2012),
    O_2011_2012(2011),
    O_2010_2011(2010),
    O_2009_2010(2009),
    O_2008_2009(2008);

    /**
     * From this period on applications may be filed electronically from 1 July, before it only
     * from 1 August.
     */
    private static final int ROK_WNIOSKOW_OD_LIPCA = 2021;

    /**
     * From this period on a benefit is paid reduced by the excess of income over the criterion
     * (the rule "złotówka za złotówkę", ZZZ) instead of being refused.
     */
    private static final int ROK_ZZZ_OD = 2019;

    private final int zaRok;

    OkresSwiadczeniowy(int zaRok) {
        this.zaRok = zaRok;
    }

    /**
     * The year the period starts in.
     */
    public int getZaRok() {
        return zaRok;
    }

    /**
     * The calendar year whose income counts for the period: the year before it starts.
     */
    public int getRokDochodowy() {
        return zaRok - 1;
    }

    /**
     * Whether the rule "złotówka za złotówkę" applies in this period.
     */
    public boolean isZZZ() {
        return zaRok >= ROK_ZZZ_OD;
    }

    /**
     * The twelve months of the period, October to September.
     */
    public List<YearMonth> miesiaceOdDo() {
        return new ArrayList<>(JodaContiguousSets.closed(new YearMonth(zaRok, 10), new YearMonth(zaRok + 1, 9)));
    }

    /**
     * As printed on forms: "2008/2009".
     */
    public String getNazwa() {
        return zaRok + "/" + (zaRok + 1);
    }

    @Override
    public String getValue() {
        return Integer.toString(zaRok);
    }

    public String getKod() {
        return getValue();
    }

    public LocalDate getPoczatek() {
        return LocalDate.of(zaRok, 10, 1);
    }

    public LocalDate getKoniec() {
        return LocalDate.of(zaRok + 1, 9, 30);
    }

    /**
     * 1 October of the starting year; a new Date at each call.
     */
    public Date getDataOd() {
        return toDate(getPoczatek());
    }

    /**
     * 30 September of the following year; a new Date at each call.
     */
    public Date getDataDo() {
        return toDate(getKoniec());
    }

    /**
     * First day on which an application for this period may be filed.
     */
    public Date getDataOdKiedyMoznaSkladacWnioski() {
        return toDate(LocalDate.of(zaRok, zaRok >= ROK_WNIOSKOW_OD_LIPCA ? 7 : 8, 1));
    }

    /**
     * The code kept on an application (okresZasilkowy).
     */
    public String pobierzOkresSwiadczeniowyDoWniosku() {
        return Integer.toString(zaRok);
    }

    /**
     * The period just before this one, null for the first.
     */
    public OkresSwiadczeniowy poprzedni() {
        return ordinal() + 1 < values().length ? values()[ordinal() + 1] : null;
    }

    /**
     * This period and all before it, oldest first, in a new modifiable list.
     */
    public List<OkresSwiadczeniowy> pobierzWczesniejsze() {
        List<OkresSwiadczeniowy> wynik = new ArrayList<>();
        for (OkresSwiadczeniowy o : valuesReverse()) {
            if (o.zaRok <= zaRok) {
                wynik.add(o);
            }
        }
        return wynik;
    }

    /**
     * The periods after this one, oldest first, in a new modifiable list.
     */
    public List<OkresSwiadczeniowy> pobierzPozniejsze() {
        List<OkresSwiadczeniowy> wynik = new ArrayList<>();
        for (OkresSwiadczeniowy o : valuesReverse()) {
            if (o.zaRok > zaRok) {
                wynik.add(o);
            }
        }
        return wynik;
    }

    /**
     * All periods oldest first, in a new modifiable list.
     */
    public static List<OkresSwiadczeniowy> valuesReverse() {
        List<OkresSwiadczeniowy> wynik = new ArrayList<>(Arrays.asList(values()));
        Collections.reverse(wynik);
        return wynik;
    }

    /**
     * The period for the code kept on an application ("2008", also " 2008 "); null for null, blank
     * or unknown.
     */
    public static OkresSwiadczeniowy pobierzOkresSwiadczeniowyZWniosku(String okresZasilkowy) {
        if (okresZasilkowy == null || okresZasilkowy.trim().isEmpty()) {
            return null;
        }
        String kod = okresZasilkowy.trim();
        for (OkresSwiadczeniowy o : values()) {
            if (o.getValue().equals(kod)) {
                return o;
            }
        }
        return null;
    }

    /**
     * The period for a stored code; null when none matches.
     */
    public static OkresSwiadczeniowy findOkresByValue(String value) {
        return pobierzOkresSwiadczeniowyZWniosku(value);
    }

    /**
     * The period that the day falls in (1 October to 30 September); null for null or a day
     * outside every period.
     */
    public static OkresSwiadczeniowy pobierzOkresSwiadczeniowyNaPodstawieDaty(Date data) {
        return data == null ? null : pobierzOkresSwiadczeniowyNaPodstawieDaty(toLocalDate(data));
    }

    public static OkresSwiadczeniowy pobierzOkresSwiadczeniowyNaPodstawieDaty(LocalDate data) {
        if (data == null) {
            return null;
        }
        for (OkresSwiadczeniowy o : values()) {
            if (!data.isBefore(o.getPoczatek()) && !data.isAfter(o.getKoniec())) {
                return o;
            }
        }
        return null;
    }

    /**
     * Whether the day may be used with the period: a period and a day are both given and the day
     * is not before the period starts (a day in a later period still counts, debts of a period
     * are dealt with after it ends).
     */
    public static boolean czyDataPoprawnaWzgledemOkresu(OkresSwiadczeniowy okres, Date data) {
        return okres != null && data != null && czyDataPoprawnaWzgledemOkresu(okres, toLocalDate(data));
    }

    public static boolean czyDataPoprawnaWzgledemOkresu(OkresSwiadczeniowy okres, LocalDate data) {
        return okres != null && data != null && !data.isBefore(okres.getPoczatek());
    }

    @Override
    public String toString() {
        return getNazwa();
    }

    private static Date toDate(LocalDate data) {
        return Date.from(data.atStartOfDay(ZoneId.systemDefault()).toInstant());
    }

    private static LocalDate toLocalDate(Date data) {
        if (data instanceof java.sql.Date) {
            return ((java.sql.Date) data).toLocalDate();
        }
        return data.toInstant().atZone(ZoneId.systemDefault()).toLocalDate();
    }
}
