/*
 * Builds the data map for a quarterly report by filling a HashMap whose keys name template cells:
 * "@section_row#column" for figures, "$name" for header fields and "filename" for the output file
 * name. generujSprawozdanie creates the map and calls ustawDaneMetryczkiOrazNazwePliku, which
 * seeds "0" defaults, writes the header and calls przygotujDaty. generujDzialy then runs the
 * section generators A to F, which mostly put DAO counts or amounts formatted with two static
 * US-locale DecimalFormat instances. Columns 3, 4 and 5 are the quarter's first, second and third
 * month: sections A, B and C use totals from 1 January to the month's end, while sections D, E and
 * most of F count within that one month. The period input, the date fields and mapaDanych are
 * instance state shared by every generator, so the sections only work after that setup has run.
 */
package pl.ixranix.alimenty.action.sprawozdanie;

import com.google.common.collect.Range;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.time.LocalDate;
import java.time.temporal.TemporalAdjusters;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.stream.Collectors;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import lombok.extern.log4j.Log4j2;

import org.threeten.extra.YearQuarter;

import pl.ixranix.alimenty.dao.OsobaDAO;
import pl.ixranix.alimenty.dao.OsobaInstytucjaDAO;
import pl.ixranix.alimenty.dao.SlowoDAO;
import pl.ixranix.alimenty.dao.SprawozdanieDAO;
import pl.ixranix.alimenty.dao.WniosekDAO;
import pl.ixranix.alimenty.empatia.model.enums.UslugaEmpatii;
import pl.ixranix.alimenty.generic.DAOException;
import pl.ixranix.alimenty.generic.numeracjasprawozdan.NumeracjaSprawozdan;
import pl.ixranix.alimenty.mapper.DaneUzytkownikaMapper;
import pl.ixranix.alimenty.model.DaneUzytkownika;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.enums.RodzajDecyzjiWsDluznika;
import pl.ixranix.alimenty.model.sprawozdanie.KwotaLiczba;
import pl.ixranix.alimenty.service.DlugDluznikaService;
import pl.ixranix.alimenty.utils.DateUtils;
import pl.ixranix.alimenty.utils.DlugDluznika;
import pl.ixranix.alimenty.utils.WersjaAplikacji;
import pl.ixranix.alimenty.utils.time.UtilDate;

/*
 *  Odpowiada za jednoczesne wygenerowanie sprawozdań dla okresu w danym roku
 */
@Log4j2
@ApplicationScoped
public class GeneratorSprawozdan {

    /**
     * Whole-number format: pattern "0" prints no grouping and no fraction, so 1234.5 becomes
     * "1234" and 1235.5 becomes "1236" under DecimalFormat's default HALF_EVEN rounding. The US
     * locale fixes the decimal separator to a dot whatever the server locale is. The cast holds
     * because getInstance returns a DecimalFormat for this locale. Both formats are static and
     * shared by every call.
     */
    protected static final DecimalFormat f = (DecimalFormat) DecimalFormat.getInstance(new Locale("en", "US"));
    /**
     * Two-decimal format used for amounts with grosze: 1234.5 prints as "1234.50" and zero prints
     * as "0.00".
     */
    protected static final DecimalFormat ff;

    static {
        // The pattern has to be applied here in the static block, before any section method calls
        // format, or f would print with the locale's default grouping and fraction digits.
        f.applyPattern("0");
        // ff must be a separate instance, because applyPattern changes the object it is called on;
        // calling it on f would replace the "0" pattern that the whole-number cells depend on.
        ff = (DecimalFormat) DecimalFormat.getInstance(new Locale("en", "US"));
        ff.applyPattern("0.00");
    }

    @Inject
    protected SprawozdanieDAO sprawozdanieDAO;
    @Inject
    protected SlowoDAO slowoDAO;
    @Inject
    protected WniosekDAO wniosekDAO;
    @Inject
    protected OsobaDAO osobaDAO;
    @Inject
    protected OsobaInstytucjaDAO osobaInstytucjaDAO;
    /**
     * Computes one debtor's debt as of a given date. Sections B_1 and B_4.2 call it once for each
     * debtor, so their cost grows with the number of debtors and is paid three times, once per
     * month column.
     */
    @Inject
    private DlugDluznikaService dlugDluznikaService;
    /**
     * Supplies the version string that goes into the "$wersjaAplikacji" header cell.
     */
    @Inject
    private WersjaAplikacji wersjaAplikacji;
    /**
     * java.util.Date copies of the period boundaries, all null until przygotujDaty runs. Section
     * D.2 passes the month start and end Dates to the DAO, while every other section uses the
     * LocalDate fields below.
     */
    protected Date poczatekRoku = null;
    protected Date poczatek1mc = null;
    protected Date poczatek2mc = null;
    protected Date poczatek3mc = null;
    protected Date koniec1mc = null;
    protected Date koniec2mc = null;
    protected Date koniec3mc = null;
    /**
     * The period and the preparer's details (year, quarter, optional description, name, phone and
     * email). It must be set through setDaneDoSprawozdania before generujSprawozdanie, because the
     * header step and przygotujDaty both dereference it.
     */
    private DaneDoSprawozdania daneDoSprawozdania;
    private Map<String, Object> mapaDanych;
    /**
     * Passed unchanged to every wyplaconoLiczba call in section A, so the same flag applies to all
     * nine payment counts of both A.1 and A.2.
     */
    private boolean wyrownania;
    protected boolean czyPodpowiedziecDzialDUpomnienia;
    /**
     * Source of the reporting unit's own data: TERYT code, name, town, printable address, phone
     * and fax for the header.
     */
    @Inject
    private DaneUzytkownikaMapper daneOpsDAO;
    /**
     * Suggests the report's sequence number, which goes into both the "$numerSprawozdania" header
     * cell and the file name.
     */
    @Inject
    private NumeracjaSprawozdan numeracjaSprawozdan;
    /**
     * LocalDate period boundaries that most section queries use. For quarter 2 the months are
     * April, May and June; poczatekRokuLD is always 1 January of the report year, which serves as
     * the start of the cumulative columns.
     */
    private LocalDate poczatekRokuLD;
    private LocalDate poczatek1mcLD;
    private LocalDate poczatek2mcLD;
    private LocalDate poczatek3mcLD;
    private LocalDate koniec1mcLD;
    private LocalDate koniec2mcLD;
    private LocalDate koniec3mcLD;

    /**
     * Runs every section into mapaDanych. Each section writes its own keys, and section F
     * overwrites the "0" defaults for the F cells it computes. The method is public, but it needs
     * mapaDanych and the dates prepared by generujSprawozdanie; called on its own before that, the
     * first put hits a null map.
     */
    public void generujDzialy() {
        generujDzialA1();
        generujDzialA2();
        generujDzialB();
        generujDzialC1();
        generujDzialC2();
        generujDzialD1();
        generujDzialD2();
        generujDzialE();
        generujDzialF();
    }

    /**
     * A.1 and A.2 share one generator and differ only in the flag, which picks the benefit codes,
     * the key prefix and the amount format.
     */
    protected void generujDzialA1() {
        log.info("rozpoczynam generowanie działu A.1");
        generujDzialA(false);
        log.info("kończę generowanie działu A.1");
    }

    protected void generujDzialA2() {
        log.info("rozpoczynam generowanie działu A.2");
        generujDzialA(true);
        log.info("kończę generowanie działu A.2");
    }

    private void generujDzialA(boolean zlotowkaZaZlotowke) {
        // Each code comes in two variants chosen by the flag, so the same query shapes serve both
        // sections; the codes are passed to the DAO unchanged.
        String kodSwFaDo18 = zlotowkaZaZlotowke ? "702100" : "701100";
        String kodSwFaDo25 = zlotowkaZaZlotowke ? "702200" : "701200";
        String kodSwFaNiepelnospr = zlotowkaZaZlotowke ? "702300" : "701300";
        String dzial = zlotowkaZaZlotowke ? "@A.2_1" : "@A.1_1";
        KwotaLiczba wyplDo18mc1 = sprawozdanieDAO.wyplacono(poczatekRokuLD, koniec1mcLD, kodSwFaDo18);
        Integer wyplDo18mc1Liczba = sprawozdanieDAO.wyplaconoLiczba(poczatekRokuLD, koniec1mcLD, kodSwFaDo18, wyrownania);
        KwotaLiczba wyplDo18mc2 = sprawozdanieDAO.wyplacono(poczatekRokuLD, koniec2mcLD, kodSwFaDo18);
        Integer wyplDo18mc2Liczba = sprawozdanieDAO.wyplaconoLiczba(poczatekRokuLD, koniec2mcLD, kodSwFaDo18, wyrownania);
        KwotaLiczba wyplDo18mc3 = sprawozdanieDAO.wyplacono(poczatekRokuLD, koniec3mcLD, kodSwFaDo18);
        Integer wyplDo18mc3Liczba = sprawozdanieDAO.wyplaconoLiczba(poczatekRokuLD, koniec3mcLD, kodSwFaDo18, wyrownania);

        KwotaLiczba wyplDo25mc1 = sprawozdanieDAO.wyplacono(poczatekRokuLD, koniec1mcLD, kodSwFaDo25);
        Integer wyplDo25mc1Liczba = sprawozdanieDAO.wyplaconoLiczba(poczatekRokuLD, koniec1mcLD, kodSwFaDo25, wyrownania);
        KwotaLiczba wyplDo25mc2 = sprawozdanieDAO.wyplacono(poczatekRokuLD, koniec2mcLD, kodSwFaDo25);
        Integer wyplDo25mc2Liczba = sprawozdanieDAO.wyplaconoLiczba(poczatekRokuLD, koniec2mcLD, kodSwFaDo25, wyrownania);
        KwotaLiczba wyplDo25mc3 = sprawozdanieDAO.wyplacono(poczatekRokuLD, koniec3mcLD, kodSwFaDo25);
        Integer wyplDo25mc3Liczba = sprawozdanieDAO.wyplaconoLiczba(poczatekRokuLD, koniec3mcLD, kodSwFaDo25, wyrownania);

        KwotaLiczba wyplOd25mc1 = sprawozdanieDAO.wyplacono(poczatekRokuLD, koniec1mcLD, kodSwFaNiepelnospr);
        Integer wyplOd25mc1Liczba = sprawozdanieDAO.wyplaconoLiczba(poczatekRokuLD, koniec1mcLD, kodSwFaNiepelnospr, wyrownania);
        KwotaLiczba wyplOd25mc2 = sprawozdanieDAO.wyplacono(poczatekRokuLD, koniec2mcLD, kodSwFaNiepelnospr);
        Integer wyplOd25mc2Liczba = sprawozdanieDAO.wyplaconoLiczba(poczatekRokuLD, koniec2mcLD, kodSwFaNiepelnospr, wyrownania);
        KwotaLiczba wyplOd25mc3 = sprawozdanieDAO.wyplacono(poczatekRokuLD, koniec3mcLD, kodSwFaNiepelnospr);
        Integer wyplOd25mc3Liczba = sprawozdanieDAO.wyplaconoLiczba(poczatekRokuLD, koniec3mcLD, kodSwFaNiepelnospr, wyrownania);

        // The total row adds the three code rows month by month. The Integer sums unbox each
        // count, so every count returned by wyplaconoLiczba must be non-null or this line throws
        // NullPointerException.
        KwotaLiczba wyplRazem1 = wyplDo18mc1.plus(wyplDo25mc1).plus(wyplOd25mc1);
        Integer wyplLiczbaRazem1 = wyplDo18mc1Liczba + wyplDo25mc1Liczba + wyplOd25mc1Liczba;
        KwotaLiczba wyplRazem2 = wyplDo18mc2.plus(wyplDo25mc2).plus(wyplOd25mc2);
        Integer wyplLiczbaRazem2 = wyplDo18mc2Liczba + wyplDo25mc2Liczba + wyplOd25mc2Liczba;
        KwotaLiczba wyplRazem3 = wyplDo18mc3.plus(wyplDo25mc3).plus(wyplOd25mc3);
        Integer wyplLiczbaRazem3 = wyplDo18mc3Liczba + wyplDo25mc3Liczba + wyplOd25mc3Liczba;

        // Unsuffixed keys hold the totals and ".1", ".2", ".3" the individual codes. Amounts are
        // formatted Strings; counts are stored as Integer objects so the template receives them
        // unformatted.
        mapaDanych.put(dzial + "#3", formatujKwoteDoDzialuA(wyplRazem1, zlotowkaZaZlotowke));
        mapaDanych.put(dzial + "#4", formatujKwoteDoDzialuA(wyplRazem2, zlotowkaZaZlotowke));
        mapaDanych.put(dzial + "#5", formatujKwoteDoDzialuA(wyplRazem3, zlotowkaZaZlotowke));
        mapaDanych.put(dzial + "#6", wyplLiczbaRazem1);
        mapaDanych.put(dzial + "#7", wyplLiczbaRazem2);
        mapaDanych.put(dzial + "#8", wyplLiczbaRazem3);

        mapaDanych.put(dzial + ".1#3", formatujKwoteDoDzialuA(wyplDo18mc1, zlotowkaZaZlotowke));
        mapaDanych.put(dzial + ".1#4", formatujKwoteDoDzialuA(wyplDo18mc2, zlotowkaZaZlotowke));
        mapaDanych.put(dzial + ".1#5", formatujKwoteDoDzialuA(wyplDo18mc3, zlotowkaZaZlotowke));
        mapaDanych.put(dzial + ".1#6", wyplDo18mc1Liczba);
        mapaDanych.put(dzial + ".1#7", wyplDo18mc2Liczba);
        mapaDanych.put(dzial + ".1#8", wyplDo18mc3Liczba);

        mapaDanych.put(dzial + ".2#3", formatujKwoteDoDzialuA(wyplDo25mc1, zlotowkaZaZlotowke));
        mapaDanych.put(dzial + ".2#4", formatujKwoteDoDzialuA(wyplDo25mc2, zlotowkaZaZlotowke));
        mapaDanych.put(dzial + ".2#5", formatujKwoteDoDzialuA(wyplDo25mc3, zlotowkaZaZlotowke));
        mapaDanych.put(dzial + ".2#6", wyplDo25mc1Liczba);
        mapaDanych.put(dzial + ".2#7", wyplDo25mc2Liczba);
        mapaDanych.put(dzial + ".2#8", wyplDo25mc3Liczba);

        mapaDanych.put(dzial + ".3#3", formatujKwoteDoDzialuA(wyplOd25mc1, zlotowkaZaZlotowke));
        mapaDanych.put(dzial + ".3#4", formatujKwoteDoDzialuA(wyplOd25mc2, zlotowkaZaZlotowke));
        mapaDanych.put(dzial + ".3#5", formatujKwoteDoDzialuA(wyplOd25mc3, zlotowkaZaZlotowke));
        mapaDanych.put(dzial + ".3#6", wyplOd25mc1Liczba);
        mapaDanych.put(dzial + ".3#7", wyplOd25mc2Liczba);
        mapaDanych.put(dzial + ".3#8", wyplOd25mc3Liczba);
    }

    /**
     * With the flag set it prints getKwotaZGroszami with two decimals, so an amount of 1234.56
     * prints as "1234.56". Otherwise it prints getKwotaBezGroszy with the whole-number format.
     * Both formats use dot separators and no grouping.
     */
    public String formatujKwoteDoDzialuA(KwotaLiczba kwotaLiczba, boolean zlotowkaZaZlotowke) {
        if (zlotowkaZaZlotowke) {
            return ff.format(kwotaLiczba.getKwotaZGroszami());
        }
        return f.format(kwotaLiczba.getKwotaBezGroszy());
    }

    /**
     * Fills section B with four row groups, each given for the end of every quarter month: B_1 is
     * the summed debt of the listed debtors on that day; B_2 is returns since 1 January split by
     * recipient; B_3 is year-to-date write-offs by kind; B_4 is extinguished amounts, both
     * receivables and debts of deceased debtors.
     */
    private void generujDzialB() {
        log.info("rozpoczynam generowanie dzialu B");
        // policzDlugNaDzien returns a double, which f rounds to a whole number. It makes one
        // service call per debtor, so this line and the next two repeat the debtor list and the
        // debt calculation for each month end.
        mapaDanych.put("@B_1#3", f.format(policzDlugNaDzien(koniec1mcLD)));
        mapaDanych.put("@B_1#4", f.format(policzDlugNaDzien(koniec2mcLD)));
        mapaDanych.put("@B_1#5", f.format(policzDlugNaDzien(koniec3mcLD)));
        //B.2 – zwroty od dłużników
        SprawozdanieDAO.KwotyZwrotowDluznika zwroconeKwoty = sprawozdanieDAO.kwotyZwrotow(poczatekRokuLD, koniec1mcLD);
        // One DAO call returns all four return components for the period from 1 January to the end
        // of month one. The next two blocks repeat it for months two and three, so every column is
        // cumulative rather than monthly.
        BigDecimal zwrBudzetMc1 = zwroconeKwoty.getBudzetPanstwa();
        BigDecimal zwrGmWierzycielaMc1 = zwroconeKwoty.getGminaWierzyciela();
        BigDecimal zwrGmDluznikaMc1 = zwroconeKwoty.getGminaDluznika();
        BigDecimal zwrOdsetkiMc1 = zwroconeKwoty.getOdsetki();

        zwroconeKwoty = sprawozdanieDAO.kwotyZwrotow(poczatekRokuLD, koniec2mcLD);
        BigDecimal zwrBudzetMc2 = zwroconeKwoty.getBudzetPanstwa();
        BigDecimal zwrGmWierzycielaMc2 = zwroconeKwoty.getGminaWierzyciela();
        BigDecimal zwrGmDluznikaMc2 = zwroconeKwoty.getGminaDluznika();
        BigDecimal zwrOdsetkiMc2 = zwroconeKwoty.getOdsetki();

        zwroconeKwoty = sprawozdanieDAO.kwotyZwrotow(poczatekRokuLD, koniec3mcLD);
        BigDecimal zwrBudzetMc3 = zwroconeKwoty.getBudzetPanstwa();
        BigDecimal zwrGmWierzycielaMc3 = zwroconeKwoty.getGminaWierzyciela();
        BigDecimal zwrGmDluznikaMc3 = zwroconeKwoty.getGminaDluznika();
        BigDecimal zwrOdsetkiMc3 = zwroconeKwoty.getOdsetki();

        // The B_2 total adds the state budget, creditor municipality and debtor municipality
        // parts; interest is not added here but has its own row B_2.1.1. Example: 100.00 + 20.00 +
        // 5.00 prints as "125.00". The debtor-municipality part has no row of its own and only
        // appears inside this total. BigDecimal.add throws on null, so the DAO getters must return
        // values, not null.
        BigDecimal zwrMc1 = zwrBudzetMc1.add(zwrGmWierzycielaMc1).add(zwrGmDluznikaMc1);
        BigDecimal zwrMc2 = zwrBudzetMc2.add(zwrGmWierzycielaMc2).add(zwrGmDluznikaMc2);
        BigDecimal zwrMc3 = zwrBudzetMc3.add(zwrGmWierzycielaMc3).add(zwrGmDluznikaMc3);

        mapaDanych.put("@B_2#3", ff.format(zwrMc1));
        mapaDanych.put("@B_2#4", ff.format(zwrMc2));
        mapaDanych.put("@B_2#5", ff.format(zwrMc3));

        mapaDanych.put("@B_2.1#3", ff.format(zwrBudzetMc1));
        mapaDanych.put("@B_2.1#4", ff.format(zwrBudzetMc2));
        mapaDanych.put("@B_2.1#5", ff.format(zwrBudzetMc3));

        mapaDanych.put("@B_2.1.1#3", ff.format(zwrOdsetkiMc1));
        mapaDanych.put("@B_2.1.1#4", ff.format(zwrOdsetkiMc2));
        mapaDanych.put("@B_2.1.1#5", ff.format(zwrOdsetkiMc3));

        mapaDanych.put("@B_2.2#3", ff.format(zwrGmWierzycielaMc1));
        mapaDanych.put("@B_2.2#4", ff.format(zwrGmWierzycielaMc2));
        mapaDanych.put("@B_2.2#5", ff.format(zwrGmWierzycielaMc3));

        //B.3 – umorzenia
        SprawozdanieDAO.UmorzoneKwotyDluznikow umorzoneKwotyDluznikow = sprawozdanieDAO.kwotyNaleznosciUmorzonychOdDluznikow(poczatekRokuLD, koniec1mcLD);
        // B_3 rows 1 to 3 for column 3 come from one DAO result covering 1 January to the end of
        // month one; the blocks below repeat this for months two and three.
        BigDecimal b3w1k3 = umorzoneKwotyDluznikow.getUmorzenieFA();
        BigDecimal b3w2k3 = umorzoneKwotyDluznikow.getUmorzenieZaliczek();
        BigDecimal b3w3k3 = umorzoneKwotyDluznikow.getUmorzeniePrzed2004();
        mapaDanych.put("@B_3.1#3", f.format(b3w1k3));
        mapaDanych.put("@B_3.2#3", f.format(b3w2k3));
        mapaDanych.put("@B_3.3#3", f.format(b3w3k3));

        umorzoneKwotyDluznikow = sprawozdanieDAO.kwotyNaleznosciUmorzonychOdDluznikow(poczatekRokuLD, koniec2mcLD);
        BigDecimal b3w1k4 = umorzoneKwotyDluznikow.getUmorzenieFA();
        BigDecimal b3w2k4 = umorzoneKwotyDluznikow.getUmorzenieZaliczek();
        BigDecimal b3w3k4 = umorzoneKwotyDluznikow.getUmorzeniePrzed2004();
        mapaDanych.put("@B_3.1#4", f.format(b3w1k4));
        mapaDanych.put("@B_3.2#4", f.format(b3w2k4));
        mapaDanych.put("@B_3.3#4", f.format(b3w3k4));

        umorzoneKwotyDluznikow = sprawozdanieDAO.kwotyNaleznosciUmorzonychOdDluznikow(poczatekRokuLD, koniec3mcLD);
        BigDecimal b3w1k5 = umorzoneKwotyDluznikow.getUmorzenieFA();
        BigDecimal b3w2k5 = umorzoneKwotyDluznikow.getUmorzenieZaliczek();
        BigDecimal b3w3k5 = umorzoneKwotyDluznikow.getUmorzeniePrzed2004();
        mapaDanych.put("@B_3.1#5", f.format(b3w1k5));
        mapaDanych.put("@B_3.2#5", f.format(b3w2k5));
        mapaDanych.put("@B_3.3#5", f.format(b3w3k5));

        // Each total is added before formatting, so it can differ from the sum of its printed
        // rows. Three parts of 0.5 each print as "0" per row under HALF_EVEN, while the total 1.5
        // prints as "2".
        mapaDanych.put("@B_3#3", f.format(b3w1k3.add(b3w2k3).add(b3w3k3)));
        mapaDanych.put("@B_3#4", f.format(b3w1k4.add(b3w2k4).add(b3w3k4)));
        mapaDanych.put("@B_3#5", f.format(b3w1k5.add(b3w2k5).add(b3w3k5)));

        //B.4 - wygasłe należności
        BigDecimal wygaszone1mc = pobierzWygaszoneNaleznosci(koniec1mcLD);
        // B_4.1 sums amounts extinguished between 1 January and each month end; B_4.2 sums the
        // debts of deceased debtors; B_4 adds the two for each month.
        BigDecimal wygaszone2mc = pobierzWygaszoneNaleznosci(koniec2mcLD);
        BigDecimal wygaszone3mc = pobierzWygaszoneNaleznosci(koniec3mcLD);

        mapaDanych.put("@B_4.1#3", f.format(wygaszone1mc));
        mapaDanych.put("@B_4.1#4", f.format(wygaszone2mc));
        mapaDanych.put("@B_4.1#5", f.format(wygaszone3mc));

        // Each call walks every debtor with an extinguishing decision up to that month end and
        // recalculates their debt, so this is the most expensive part of section B.
        BigDecimal dlugD1mc = policzDlugWygaszony(koniec1mcLD);
        BigDecimal dlugD2mc = policzDlugWygaszony(koniec2mcLD);
        BigDecimal dlugD3mc = policzDlugWygaszony(koniec3mcLD);

        mapaDanych.put("@B_4.2#3", f.format(dlugD1mc));
        mapaDanych.put("@B_4.2#4", f.format(dlugD2mc));
        mapaDanych.put("@B_4.2#5", f.format(dlugD3mc));

        mapaDanych.put("@B_4#3", f.format(wygaszone1mc.add(dlugD1mc)));
        mapaDanych.put("@B_4#4", f.format(wygaszone2mc.add(dlugD2mc)));
        mapaDanych.put("@B_4#5", f.format(wygaszone3mc.add(dlugD3mc)));
        log.info("koncze generowanie dzialu B");
    }

    /**
     * Sums getKwotaWygaszona over the receivables that the DAO returns for the range from 1
     * January to naDzien. An empty list gives BigDecimal.ZERO through orElse; a null amount on any
     * element would make BigDecimal::add throw.
     */
    private BigDecimal pobierzWygaszoneNaleznosci(LocalDate naDzien) {
        return sprawozdanieDAO.
                pobierzNaleznosciDoSprawozdania(poczatekRokuLD, naDzien).stream().
                map(SprawozdanieDAO.NaleznosciDoSprawozdania::getKwotaWygaszona).reduce(BigDecimal::add).orElse(BigDecimal.ZERO);
    }

    /**
     * For each debtor ID that the DAO lists with a death-related extinguishing decision between 1
     * January and naDzien, it loads the person, computes their debt and adds the FA debt and the
     * advances. The doubles go in through BigDecimal.valueOf, which uses their shortest decimal
     * form, so 0.1 becomes exactly 0.1. An ID listed twice is added twice, and an empty list
     * returns ZERO.
     */
    private BigDecimal policzDlugWygaszony(LocalDate naDzien) {
        List<Integer> idDluznikow = sprawozdanieDAO.listaDluznikowZDecyzjaWygaszajacaZPowoduZgonu(poczatekRokuLD, naDzien);
        BigDecimal wygaszono = BigDecimal.ZERO;
        for (Integer d : idDluznikow) {
            Osoba dluznik = osobaDAO.znajdzPoId(d);
            // The debt is taken on the recorded date of death; when the person has no date of
            // death the period end naDzien is used instead, converted to a Date for the service.
            Date dlugNaDzien = dluznik.getDataZgonu() != null ? dluznik.getDataZgonu() : UtilDate.from(naDzien);
            DlugDluznika dlugDluznika = dlugDluznikaService.policzDlug(d, dlugNaDzien);
            wygaszono = wygaszono.add(BigDecimal.valueOf(dlugDluznika.getDlugFA()));
            wygaszono = wygaszono.add(BigDecimal.valueOf(dlugDluznika.getKwotaZaliczek()));
        }
        return wygaszono;
    }

    /**
     * Lists debtors through a DAO query keyed to naDzien, then sums each one's FA debt as of that
     * day. The sum is kept in a double, so it is not exact in grosze; the whole-number format
     * applied by the caller rounds it anyway.
     */
    private double policzDlugNaDzien(LocalDate naDzien) {
        double dlugFA = 0.0;
        // Each row is a map whose "ID" entry is cast directly to Integer, so the query must return
        // that column as an Integer; any other numeric type throws ClassCastException here.
        List<Integer> dluznicy = sprawozdanieDAO.znajdzDluznikowDoSprawozdaniaA4(naDzien).stream().map(p -> (Integer) p.get("ID")).collect(Collectors.toList());
        for (Integer idDl : dluznicy) {
            DlugDluznika dl = dlugDluznikaService.policzDlug(idDl, UtilDate.from(naDzien));
            dlugFA += dl.getDlugFA();
        }
        return dlugFA;
    }

    /**
     * Section D.2 has one row per external service, numbered 1 to 9. Row 6 (ZUS) has its own
     * method because its answered and unanswered counts come from ZUS-specific DAO queries rather
     * than the generic ones that take the service as a parameter.
     */
    private void generujDzialD2() {
        wygenerujWierszEmpatii(1, UslugaEmpatii.PESEL);
        wygenerujWierszEmpatii(2, UslugaEmpatii.AC);
        wygenerujWierszEmpatii(3, UslugaEmpatii.CEIDG);
        wygenerujWierszEmpatii(4, UslugaEmpatii.EKSMOON);
        wygenerujWierszEmpatii(5, UslugaEmpatii.EPODATKI);
        wygenerujWierszEmpatiiZUS();
        wygenerujWierszEmpatii(7, UslugaEmpatii.KRS);
        wygenerujWierszEmpatii(8, UslugaEmpatii.CEPIK);
        wygenerujWierszEmpatii(9, UslugaEmpatii.CBB);
    }

    /**
     * Same key layout as wygenerujWierszEmpatii for row 6: the total of calls, then ".1" for calls
     * with a response and ".2" for calls without one. Each column covers a single month, using the
     * Date boundaries.
     */
    private void wygenerujWierszEmpatiiZUS() {
        mapaDanych.put("@D.2_6#3", sprawozdanieDAO.liczbaWywolanychUslug(UslugaEmpatii.ZUS, this.poczatek1mc, this.koniec1mc));
        mapaDanych.put("@D.2_6#4", sprawozdanieDAO.liczbaWywolanychUslug(UslugaEmpatii.ZUS, this.poczatek2mc, this.koniec2mc));
        mapaDanych.put("@D.2_6#5", sprawozdanieDAO.liczbaWywolanychUslug(UslugaEmpatii.ZUS, this.poczatek3mc, this.koniec3mc));

        mapaDanych.put("@D.2_6.1#3", sprawozdanieDAO.liczbaWywolanychUslugZUSZUzyskanaOdpowiedzia(this.poczatek1mc, this.koniec1mc));
        mapaDanych.put("@D.2_6.1#4", sprawozdanieDAO.liczbaWywolanychUslugZUSZUzyskanaOdpowiedzia(this.poczatek2mc, this.koniec2mc));
        mapaDanych.put("@D.2_6.1#5", sprawozdanieDAO.liczbaWywolanychUslugZUSZUzyskanaOdpowiedzia(this.poczatek3mc, this.koniec3mc));

        mapaDanych.put("@D.2_6.2#3", sprawozdanieDAO.liczbaWywolanychUslugZZUSBezOdpowiedzi(this.poczatek1mc, this.koniec1mc));
        mapaDanych.put("@D.2_6.2#4", sprawozdanieDAO.liczbaWywolanychUslugZZUSBezOdpowiedzi(this.poczatek2mc, this.koniec2mc));
        mapaDanych.put("@D.2_6.2#5", sprawozdanieDAO.liczbaWywolanychUslugZZUSBezOdpowiedzi(this.poczatek3mc, this.koniec3mc));
    }

    private void wygenerujWierszEmpatii(int numerWiersza, UslugaEmpatii usluga) {
        mapaDanych.put("@D.2_" + numerWiersza + "#3", sprawozdanieDAO.liczbaWywolanychUslug(usluga, this.poczatek1mc, this.koniec1mc));
        mapaDanych.put("@D.2_" + numerWiersza + "#4", sprawozdanieDAO.liczbaWywolanychUslug(usluga, this.poczatek2mc, this.koniec2mc));
        mapaDanych.put("@D.2_" + numerWiersza + "#5", sprawozdanieDAO.liczbaWywolanychUslug(usluga, this.poczatek3mc, this.koniec3mc));

        mapaDanych.put("@D.2_" + numerWiersza + ".1#3", sprawozdanieDAO.liczbaWywolanychUslugZUzyskanaOdpowiedzia(usluga, this.poczatek1mc, this.koniec1mc));
        mapaDanych.put("@D.2_" + numerWiersza + ".1#4", sprawozdanieDAO.liczbaWywolanychUslugZUzyskanaOdpowiedzia(usluga, this.poczatek2mc, this.koniec2mc));
        mapaDanych.put("@D.2_" + numerWiersza + ".1#5", sprawozdanieDAO.liczbaWywolanychUslugZUzyskanaOdpowiedzia(usluga, this.poczatek3mc, this.koniec3mc));

        mapaDanych.put("@D.2_" + numerWiersza + ".2#3", sprawozdanieDAO.liczbaWywolanychUslugBezOdpowiedzi(usluga, this.poczatek1mc, this.koniec1mc));
        mapaDanych.put("@D.2_" + numerWiersza + ".2#4", sprawozdanieDAO.liczbaWywolanychUslugBezOdpowiedzi(usluga, this.poczatek2mc, this.koniec2mc));
        mapaDanych.put("@D.2_" + numerWiersza + ".2#5", sprawozdanieDAO.liczbaWywolanychUslugBezOdpowiedzi(usluga, this.poczatek3mc, this.koniec3mc));
    }

    /**
     * C.1_1 is the amount still left to repay on all receivables up to each month end, computed
     * here; rows 2 to 4 are single DAO queries covering 1 January to each month end, formatted as
     * whole numbers.
     */
    private void generujDzialC1() {
        log.info("rozpoczynam generowanie dzialu C1");

        // Unlike B_4.1, policzKwoteNaleznosci passes null as the start date to the DAO, so this
        // row has no 1 January lower bound in the call.
        mapaDanych.put("@C.1_1#3", f.format(policzKwoteNaleznosci(koniec1mcLD)));
        mapaDanych.put("@C.1_1#4", f.format(policzKwoteNaleznosci(koniec2mcLD)));
        mapaDanych.put("@C.1_1#5", f.format(policzKwoteNaleznosci(koniec3mcLD)));

        mapaDanych.put("@C.1_2#3", f.format(sprawozdanieDAO.dzialC1_2(poczatekRokuLD, koniec1mcLD)));
        mapaDanych.put("@C.1_2#4", f.format(sprawozdanieDAO.dzialC1_2(poczatekRokuLD, koniec2mcLD)));
        mapaDanych.put("@C.1_2#5", f.format(sprawozdanieDAO.dzialC1_2(poczatekRokuLD, koniec3mcLD)));

        mapaDanych.put("@C.1_3#3", f.format(sprawozdanieDAO.dzialC1_3(poczatekRokuLD, koniec1mcLD)));
        mapaDanych.put("@C.1_3#4", f.format(sprawozdanieDAO.dzialC1_3(poczatekRokuLD, koniec2mcLD)));
        mapaDanych.put("@C.1_3#5", f.format(sprawozdanieDAO.dzialC1_3(poczatekRokuLD, koniec3mcLD)));

        mapaDanych.put("@C.1_4#3", f.format(sprawozdanieDAO.dzialC1_4(poczatekRokuLD, koniec1mcLD)));
        mapaDanych.put("@C.1_4#4", f.format(sprawozdanieDAO.dzialC1_4(poczatekRokuLD, koniec2mcLD)));
        mapaDanych.put("@C.1_4#5", f.format(sprawozdanieDAO.dzialC1_4(poczatekRokuLD, koniec3mcLD)));
        log.info("koncze generowanie dzialu c1");
    }

    /**
     * C.2_1 and its sub-row C.2_1.1 come from two DAO queries, each covering 1 January to the end
     * of every quarter month.
     */
    private void generujDzialC2() {
        log.info("rozpoczynam generowanie dzialu C.2");

        mapaDanych.put("@C.2_1#3", f.format(sprawozdanieDAO.dzialC2(poczatekRokuLD, koniec1mcLD)));
        mapaDanych.put("@C.2_1#4", f.format(sprawozdanieDAO.dzialC2(poczatekRokuLD, koniec2mcLD)));
        mapaDanych.put("@C.2_1#5", f.format(sprawozdanieDAO.dzialC2(poczatekRokuLD, koniec3mcLD)));

        mapaDanych.put("@C.2_1.1#3", f.format(sprawozdanieDAO.dzialC2A(poczatekRokuLD, koniec1mcLD)));
        mapaDanych.put("@C.2_1.1#4", f.format(sprawozdanieDAO.dzialC2A(poczatekRokuLD, koniec2mcLD)));
        mapaDanych.put("@C.2_1.1#5", f.format(sprawozdanieDAO.dzialC2A(poczatekRokuLD, koniec3mcLD)));
        log.info("koncze generowanie dzialu C.2");
    }

    /**
     * The four D.1 groups write separate keys and share no state, so their order does not matter.
     */
    private void generujDzialD1() {
        d1_1();
        d1_2();
        d1_3();
        d1_4();
    }

    /**
     * Counts extinguished cases in two kinds for each single month; D.1_4 is their sum. Example: 2
     * receivables and 3 FA debts give 5. The addition unboxes both Integers, so neither DAO count
     * may be null.
     */
    private void d1_4() {
        Integer dzialD1_4_1k3 = sprawozdanieDAO.liczbaWygaszonychSprawNaleznosci(poczatek1mcLD, koniec1mcLD);
        Integer dzialD1_4_1k4 = sprawozdanieDAO.liczbaWygaszonychSprawNaleznosci(poczatek2mcLD, koniec2mcLD);
        Integer dzialD1_4_1k5 = sprawozdanieDAO.liczbaWygaszonychSprawNaleznosci(poczatek3mcLD, koniec3mcLD);
        mapaDanych.put("@D.1_4.1#3", dzialD1_4_1k3);
        mapaDanych.put("@D.1_4.1#4", dzialD1_4_1k4);
        mapaDanych.put("@D.1_4.1#5", dzialD1_4_1k5);

        Integer dzialD1_4_2k3 = sprawozdanieDAO.liczbaWygaszonychSprawZadluzeniaFA(poczatek1mcLD, koniec1mcLD);
        Integer dzialD1_4_2k4 = sprawozdanieDAO.liczbaWygaszonychSprawZadluzeniaFA(poczatek2mcLD, koniec2mcLD);
        Integer dzialD1_4_2k5 = sprawozdanieDAO.liczbaWygaszonychSprawZadluzeniaFA(poczatek3mcLD, koniec3mcLD);
        mapaDanych.put("@D.1_4.2#3", dzialD1_4_2k3);
        mapaDanych.put("@D.1_4.2#4", dzialD1_4_2k4);
        mapaDanych.put("@D.1_4.2#5", dzialD1_4_2k5);

        mapaDanych.put("@D.1_4#3", dzialD1_4_1k3 + dzialD1_4_2k3);
        mapaDanych.put("@D.1_4#4", dzialD1_4_1k4 + dzialD1_4_2k4);
        mapaDanych.put("@D.1_4#5", dzialD1_4_1k5 + dzialD1_4_2k5);
    }

    /**
     * Three nested counts of applications for each month: all of them, the FA subset, and the part
     * of that subset that came through the electronic service channel.
     */
    private void d1_1() {
        mapaDanych.put("@D.1_1#3", sprawozdanieDAO.liczbaWnioskow(poczatek1mcLD, koniec1mcLD));
        mapaDanych.put("@D.1_1#4", sprawozdanieDAO.liczbaWnioskow(poczatek2mcLD, koniec2mcLD));
        mapaDanych.put("@D.1_1#5", sprawozdanieDAO.liczbaWnioskow(poczatek3mcLD, koniec3mcLD));

        mapaDanych.put("@D.1_1.1#3", sprawozdanieDAO.liczbaWnioskowFA(poczatek1mcLD, koniec1mcLD));
        mapaDanych.put("@D.1_1.1#4", sprawozdanieDAO.liczbaWnioskowFA(poczatek2mcLD, koniec2mcLD));
        mapaDanych.put("@D.1_1.1#5", sprawozdanieDAO.liczbaWnioskowFA(poczatek3mcLD, koniec3mcLD));

        mapaDanych.put("@D.1_1.1.1#3", sprawozdanieDAO.liczbaWnioskowFAZEmpatii(poczatek1mcLD, koniec1mcLD));
        mapaDanych.put("@D.1_1.1.1#4", sprawozdanieDAO.liczbaWnioskowFAZEmpatii(poczatek2mcLD, koniec2mcLD));
        mapaDanych.put("@D.1_1.1.1#5", sprawozdanieDAO.liczbaWnioskowFAZEmpatii(poczatek3mcLD, koniec3mcLD));
    }

    /**
     * For each month, the D.1_2 total adds four decision counts: benefits, decisions finding undue
     * benefits, decisions writing off undue benefits, and debtor decisions. Example: 3 + 1 + 2 + 4
     * gives 10. Row D.1_2.1 comes from a separate grant-decision query that is not part of the
     * total, and the benefit and debtor counts are used only in the total and have no row of their
     * own.
     */
    private void d1_2() {
        Integer liczbaDecyzjiWsSwiad1mc = sprawozdanieDAO.liczbaDecyzjiWsSwiadczen(poczatek1mcLD, koniec1mcLD);
        Integer liczbaDecyzjiStwierdzajacychWsNaleznosci1mc = sprawozdanieDAO.liczbaDecyzjiStwierdzajacychNienalezneSwiadczenia(poczatek1mcLD, koniec1mcLD);
        Integer liczbaDecyzjiUmarzajacychWsNaleznosci1mc = sprawozdanieDAO.liczbaDecyzjiUmarzajacychNienalezneSwiadczenie(poczatek1mcLD, koniec1mcLD);
        // Here the two-argument overload is used, with no decision kind; d1_3 and section F use
        // the overload that filters by RodzajDecyzjiWsDluznika.
        Integer liczbaDecyzjiDluznika1mc = sprawozdanieDAO.liczbaDecyzjiDluznikaWgRodzaju(poczatek1mcLD, koniec1mcLD);
        mapaDanych.put("@D.1_2#3", liczbaDecyzjiStwierdzajacychWsNaleznosci1mc + liczbaDecyzjiUmarzajacychWsNaleznosci1mc + liczbaDecyzjiWsSwiad1mc + liczbaDecyzjiDluznika1mc);
        mapaDanych.put("@D.1_2.1#3", sprawozdanieDAO.liczbaDecyzjiOPrzyznanieSwiadczenia(poczatek1mcLD, koniec1mcLD));
        mapaDanych.put("@D.1_2.2#3", liczbaDecyzjiStwierdzajacychWsNaleznosci1mc);
        mapaDanych.put("@D.1_2.3#3", liczbaDecyzjiUmarzajacychWsNaleznosci1mc);

        Integer liczbaDecyzjiWsSwiad2mc = sprawozdanieDAO.liczbaDecyzjiWsSwiadczen(poczatek2mcLD, koniec2mcLD);
        Integer liczbaDecyzjiStwierdzajacychWsNaleznosci2mc = sprawozdanieDAO.liczbaDecyzjiStwierdzajacychNienalezneSwiadczenia(poczatek2mcLD, koniec2mcLD);
        Integer liczbaDecyzjiUmarzajacychWsNaleznosci2mc = sprawozdanieDAO.liczbaDecyzjiUmarzajacychNienalezneSwiadczenie(poczatek2mcLD, koniec2mcLD);
        Integer liczbaDecyzjiDluznika2mc = sprawozdanieDAO.liczbaDecyzjiDluznikaWgRodzaju(poczatek2mcLD, koniec2mcLD);
        mapaDanych.put("@D.1_2#4", liczbaDecyzjiStwierdzajacychWsNaleznosci2mc + liczbaDecyzjiUmarzajacychWsNaleznosci2mc + liczbaDecyzjiWsSwiad2mc + liczbaDecyzjiDluznika2mc);
        mapaDanych.put("@D.1_2.1#4", sprawozdanieDAO.liczbaDecyzjiOPrzyznanieSwiadczenia(poczatek2mcLD, koniec2mcLD));
        mapaDanych.put("@D.1_2.2#4", liczbaDecyzjiStwierdzajacychWsNaleznosci2mc);
        mapaDanych.put("@D.1_2.3#4", liczbaDecyzjiUmarzajacychWsNaleznosci2mc);

        Integer liczbaDecyzjiWsSwiad3mc = sprawozdanieDAO.liczbaDecyzjiWsSwiadczen(poczatek3mcLD, koniec3mcLD);
        Integer liczbaDecyzjiStwierdzajacychWsNaleznosci3mc = sprawozdanieDAO.liczbaDecyzjiStwierdzajacychNienalezneSwiadczenia(poczatek3mcLD, koniec3mcLD);
        Integer liczbaDecyzjiUmarzajacychWsNaleznosci3mc = sprawozdanieDAO.liczbaDecyzjiUmarzajacychNienalezneSwiadczenie(poczatek3mcLD, koniec3mcLD);
        Integer liczbaDecyzjiDluznika3mc = sprawozdanieDAO.liczbaDecyzjiDluznikaWgRodzaju(poczatek3mcLD, koniec3mcLD);
        mapaDanych.put("@D.1_2#5", liczbaDecyzjiStwierdzajacychWsNaleznosci3mc + liczbaDecyzjiUmarzajacychWsNaleznosci3mc + liczbaDecyzjiWsSwiad3mc + liczbaDecyzjiDluznika3mc);
        mapaDanych.put("@D.1_2.1#5", sprawozdanieDAO.liczbaDecyzjiOPrzyznanieSwiadczenia(poczatek3mcLD, koniec3mcLD));
        mapaDanych.put("@D.1_2.2#5", liczbaDecyzjiStwierdzajacychWsNaleznosci3mc);
        mapaDanych.put("@D.1_2.3#5", liczbaDecyzjiUmarzajacychWsNaleznosci3mc);
    }

    /**
     * Counts debtor decisions of four write-off kinds, one query per kind and month, into rows
     * D.1_3.1 to D.1_3.4. The D.1_3 total for each month is the sum of the four, so adding a kind
     * means adding its variable to all three sums.
     */
    private void d1_3() {
        Integer liczbaDecUmarzajArt30U1P11mc = sprawozdanieDAO.liczbaDecyzjiDluznikaWgRodzaju(poczatek1mcLD, koniec1mcLD, RodzajDecyzjiWsDluznika.UMARZAJACA_ART_30_1_1);
        Integer liczbaDecUmarzajArt30U1P12mc = sprawozdanieDAO.liczbaDecyzjiDluznikaWgRodzaju(poczatek2mcLD, koniec2mcLD, RodzajDecyzjiWsDluznika.UMARZAJACA_ART_30_1_1);
        Integer liczbaDecUmarzajArt30U1P13mc = sprawozdanieDAO.liczbaDecyzjiDluznikaWgRodzaju(poczatek3mcLD, koniec3mcLD, RodzajDecyzjiWsDluznika.UMARZAJACA_ART_30_1_1);
        mapaDanych.put("@D.1_3.1#3", liczbaDecUmarzajArt30U1P11mc);
        mapaDanych.put("@D.1_3.1#4", liczbaDecUmarzajArt30U1P12mc);
        mapaDanych.put("@D.1_3.1#5", liczbaDecUmarzajArt30U1P13mc);

        Integer liczbaDecUmarzajArt30U1P21mc = sprawozdanieDAO.liczbaDecyzjiDluznikaWgRodzaju(poczatek1mcLD, koniec1mcLD, RodzajDecyzjiWsDluznika.UMARZAJACA_ART_30_1_2);
        Integer liczbaDecUmarzajArt30U1P22mc = sprawozdanieDAO.liczbaDecyzjiDluznikaWgRodzaju(poczatek2mcLD, koniec2mcLD, RodzajDecyzjiWsDluznika.UMARZAJACA_ART_30_1_2);
        Integer liczbaDecUmarzajArt30U1P23mc = sprawozdanieDAO.liczbaDecyzjiDluznikaWgRodzaju(poczatek3mcLD, koniec3mcLD, RodzajDecyzjiWsDluznika.UMARZAJACA_ART_30_1_2);
        mapaDanych.put("@D.1_3.2#3", liczbaDecUmarzajArt30U1P21mc);
        mapaDanych.put("@D.1_3.2#4", liczbaDecUmarzajArt30U1P22mc);
        mapaDanych.put("@D.1_3.2#5", liczbaDecUmarzajArt30U1P23mc);

        Integer liczbaDecUmarzajArt30U1P31mc = sprawozdanieDAO.liczbaDecyzjiDluznikaWgRodzaju(poczatek1mcLD, koniec1mcLD, RodzajDecyzjiWsDluznika.UMARZAJACA_ART_30_1_3);
        Integer liczbaDecUmarzajArt30U1P32mc = sprawozdanieDAO.liczbaDecyzjiDluznikaWgRodzaju(poczatek2mcLD, koniec2mcLD, RodzajDecyzjiWsDluznika.UMARZAJACA_ART_30_1_3);
        Integer liczbaDecUmarzajArt30U1P33mc = sprawozdanieDAO.liczbaDecyzjiDluznikaWgRodzaju(poczatek3mcLD, koniec3mcLD, RodzajDecyzjiWsDluznika.UMARZAJACA_ART_30_1_3);
        mapaDanych.put("@D.1_3.3#3", liczbaDecUmarzajArt30U1P31mc);
        mapaDanych.put("@D.1_3.3#4", liczbaDecUmarzajArt30U1P32mc);
        mapaDanych.put("@D.1_3.3#5", liczbaDecUmarzajArt30U1P33mc);

        Integer liczbaDecUmarzajArt30U21mc = sprawozdanieDAO.liczbaDecyzjiDluznikaWgRodzaju(poczatek1mcLD, koniec1mcLD, RodzajDecyzjiWsDluznika.UMARZAJACA_ART_30_2);
        Integer liczbaDecUmarzajArt30U22mc = sprawozdanieDAO.liczbaDecyzjiDluznikaWgRodzaju(poczatek2mcLD, koniec2mcLD, RodzajDecyzjiWsDluznika.UMARZAJACA_ART_30_2);
        Integer liczbaDecUmarzajArt30U23mc = sprawozdanieDAO.liczbaDecyzjiDluznikaWgRodzaju(poczatek3mcLD, koniec3mcLD, RodzajDecyzjiWsDluznika.UMARZAJACA_ART_30_2);
        mapaDanych.put("@D.1_3.4#3", liczbaDecUmarzajArt30U21mc);
        mapaDanych.put("@D.1_3.4#4", liczbaDecUmarzajArt30U22mc);
        mapaDanych.put("@D.1_3.4#5", liczbaDecUmarzajArt30U23mc);

        Integer sumaE41mc = liczbaDecUmarzajArt30U1P11mc + liczbaDecUmarzajArt30U1P21mc + liczbaDecUmarzajArt30U1P31mc + liczbaDecUmarzajArt30U21mc;
        Integer sumaE42mc = liczbaDecUmarzajArt30U1P12mc + liczbaDecUmarzajArt30U1P22mc + liczbaDecUmarzajArt30U1P32mc + liczbaDecUmarzajArt30U22mc;
        Integer sumaE43mc = liczbaDecUmarzajArt30U1P13mc + liczbaDecUmarzajArt30U1P23mc + liczbaDecUmarzajArt30U1P33mc + liczbaDecUmarzajArt30U23mc;
        mapaDanych.put("@D.1_3#3", sumaE41mc);
        mapaDanych.put("@D.1_3#4", sumaE42mc);
        mapaDanych.put("@D.1_3#5", sumaE43mc);
    }

    private void generujDzialE() {
        uzupelnijE_1("3", poczatek1mcLD, koniec1mcLD);
        uzupelnijE_1("4", poczatek2mcLD, koniec2mcLD);
        uzupelnijE_1("5", poczatek3mcLD, koniec3mcLD);
        uzupelnijE_2("3", poczatek1mcLD, koniec1mcLD);
        uzupelnijE_2("4", poczatek2mcLD, koniec2mcLD);
        uzupelnijE_2("5", poczatek3mcLD, koniec3mcLD);
        uzupelnijE_3_do_7("3", poczatek1mcLD, koniec1mcLD);
        uzupelnijE_3_do_7("4", poczatek2mcLD, koniec2mcLD);
        uzupelnijE_3_do_7("5", poczatek3mcLD, koniec3mcLD);
        uzupelnijE_8();
        uzupelnijE_9();

        // E_10.1 is one of two components of E_10; the other, the count of people living outside
        // Poland, is only added into the total and has no row of its own.
        Integer liczbaSwiadNiemoznUstAdres1mc = sprawozdanieDAO.liczbaSwiadE10_1(poczatek1mcLD, koniec1mcLD);
        Integer liczbaSwiadNiemoznUstAdres2mc = sprawozdanieDAO.liczbaSwiadE10_1(poczatek2mcLD, koniec2mcLD);
        Integer liczbaSwiadNiemoznUstAdres3mc = sprawozdanieDAO.liczbaSwiadE10_1(poczatek3mcLD, koniec3mcLD);
        mapaDanych.put("@E_10.1#3", liczbaSwiadNiemoznUstAdres1mc);
        mapaDanych.put("@E_10.1#4", liczbaSwiadNiemoznUstAdres2mc);
        mapaDanych.put("@E_10.1#5", liczbaSwiadNiemoznUstAdres3mc);

        Integer liczbaSwiadczenPozaGranicami1Mc = sprawozdanieDAO.zamieszkaniePozaGranicamiPolski(poczatek1mcLD, koniec1mcLD);
        Integer liczbaSwiadczenPozaGranicami2Mc = sprawozdanieDAO.zamieszkaniePozaGranicamiPolski(poczatek2mcLD, koniec2mcLD);
        Integer liczbaSwiadczenPozaGranicami3Mc = sprawozdanieDAO.zamieszkaniePozaGranicamiPolski(poczatek3mcLD, koniec3mcLD);
        mapaDanych.put("@E_10#3", liczbaSwiadNiemoznUstAdres1mc + liczbaSwiadczenPozaGranicami1Mc);
        mapaDanych.put("@E_10#4", liczbaSwiadNiemoznUstAdres2mc + liczbaSwiadczenPozaGranicami2Mc);
        mapaDanych.put("@E_10#5", liczbaSwiadNiemoznUstAdres3mc + liczbaSwiadczenPozaGranicami3Mc);

        // Must run exactly once, after E_2 and E_7 are filled; every run subtracts E_7 from E_2.1
        // again.
        skorygujE_2_1DlaUprawnionychPobierajacychNaSiebie();
    }

    /**
     * For every row in the static range table it counts entitled persons whose awarded amount
     * falls in that range, per month, and adds the row into the E_9 total. Only the endpoints are
     * passed, so whether each bound is open or closed is up to the DAO. Guava's lowerEndpoint and
     * upperEndpoint throw IllegalStateException for an unbounded side, so every range in the table
     * needs both bounds.
     */
    private void uzupelnijE_9() {
        int sumaK3 = 0;
        int sumaK4 = 0;
        int sumaK5 = 0;
        for (Integer wiersz : SprawozdanieDAO.E_9_NA_KWOTE_ZASADZONA.keySet()) {
            Range<BigDecimal> zakresKwot = SprawozdanieDAO.E_9_NA_KWOTE_ZASADZONA.get(wiersz);
            int k3 = sprawozdanieDAO.liczbaUprawnionychWgKwotyZasadzonej(zakresKwot.lowerEndpoint(), zakresKwot.upperEndpoint(), poczatek1mcLD, koniec1mcLD);
            int k4 = sprawozdanieDAO.liczbaUprawnionychWgKwotyZasadzonej(zakresKwot.lowerEndpoint(), zakresKwot.upperEndpoint(), poczatek2mcLD, koniec2mcLD);
            int k5 = sprawozdanieDAO.liczbaUprawnionychWgKwotyZasadzonej(zakresKwot.lowerEndpoint(), zakresKwot.upperEndpoint(), poczatek3mcLD, koniec3mcLD);

            mapaDanych.put("@E_9." + wiersz + "#3", k3);
            mapaDanych.put("@E_9." + wiersz + "#4", k4);
            mapaDanych.put("@E_9." + wiersz + "#5", k5);

            sumaK3 += k3;
            sumaK4 += k4;
            sumaK5 += k5;
        }

        mapaDanych.put("@E_9#3", sumaK3);
        mapaDanych.put("@E_9#4", sumaK4);
        mapaDanych.put("@E_9#5", sumaK5);
    }

    /**
     * Same pattern as uzupelnijE_9 but for the benefit amount, using the E_8 range table; note
     * that this DAO method takes the dates first and the amount bounds last. E_8 is the sum of its
     * rows per month.
     */
    private void uzupelnijE_8() {
        int f8k3 = 0;
        int f8k4 = 0;
        int f8k5 = 0;
        for (Integer wiersz : SprawozdanieDAO.E_8_NA_KWOTE_SWIADCZENIA.keySet()) {
            Range<BigDecimal> zakresKwotySwiadczenia = SprawozdanieDAO.E_8_NA_KWOTE_SWIADCZENIA.get(wiersz);
            int k3 = sprawozdanieDAO.liczbaUprawnionychZKwotaSwiadczenia(poczatek1mcLD, koniec1mcLD, zakresKwotySwiadczenia.lowerEndpoint(),
                    zakresKwotySwiadczenia.upperEndpoint());
            int k4 = sprawozdanieDAO.liczbaUprawnionychZKwotaSwiadczenia(poczatek2mcLD, koniec2mcLD, zakresKwotySwiadczenia.lowerEndpoint(),
                    zakresKwotySwiadczenia.upperEndpoint());
            int k5 = sprawozdanieDAO.liczbaUprawnionychZKwotaSwiadczenia(poczatek3mcLD, koniec3mcLD, zakresKwotySwiadczenia.lowerEndpoint(),
                    zakresKwotySwiadczenia.upperEndpoint());
            f8k3 += k3;
            f8k4 += k4;
            f8k5 += k5;

            mapaDanych.put("@E_8." + wiersz + "#3", k3);
            mapaDanych.put("@E_8." + wiersz + "#4", k4);
            mapaDanych.put("@E_8." + wiersz + "#5", k5);
        }
        mapaDanych.put("@E_8#3", f8k3);
        mapaDanych.put("@E_8#4", f8k4);
        mapaDanych.put("@E_8#5", f8k5);
    }

    /**
     * For columns 3 to 5 it replaces E_2.1 with E_2.1 minus E_7, so families with one entitled
     * person leave out the E_7 count. Example: E_2.1 = 12 and E_7 = 3 give 9. The E_2 total is
     * left unchanged. The casts require both values to be Integers; a missing key throws
     * NullPointerException on unboxing.
     */
    private void skorygujE_2_1DlaUprawnionychPobierajacychNaSiebie() {
        for (int x = 3; x <= 5; x++) {
            int e2_1_x = (int) mapaDanych.get("@E_2.1#" + x);
            int e7_x = (int) mapaDanych.get("@E_7#" + x);
            mapaDanych.put("@E_2.1#" + x, e2_1_x - e7_x);
        }
    }

    /**
     * Sums entitled persons by family type for one month: types "1" to "5" go to rows E_3 to E_7,
     * several DAO rows of the same type add up, and any other type value is skipped. Example: rows
     * ("2", 4) and ("2", 1) give E_4 = 5. The "iloscUprawnionych" value is cast to int, so the
     * query must return it as an Integer.
     */
    private void uzupelnijE_3_do_7(String kolumna, LocalDate dataOd, LocalDate dataDo) {
        LiczbaOsobUprawnionychWRodzinie liczba = new LiczbaOsobUprawnionychWRodzinie();
        List<Map<String, Object>> uprawnionyTypRodziny = sprawozdanieDAO.iloscUprawnionychZTypemRodziny(dataOd, dataDo);
        for (Map<String, Object> tmp : uprawnionyTypRodziny) {
            String typRodziny = (String) tmp.get("typRodziny");
            int iloscUprawnionych = (int) tmp.get("iloscUprawnionych");
            if ("1".equals(typRodziny)) {
                liczba.w1 += iloscUprawnionych;
            } else if ("2".equals(typRodziny)) {
                liczba.w2 += iloscUprawnionych;
            } else if ("3".equals(typRodziny)) {
                liczba.w3 += iloscUprawnionych;
            } else if ("4".equals(typRodziny)) {
                liczba.w4 += iloscUprawnionych;
            } else if ("5".equals(typRodziny)) {
                liczba.w5 += iloscUprawnionych;
            }
        }
        mapaDanych.put("@E_3#" + kolumna, liczba.w1);
        mapaDanych.put("@E_4#" + kolumna, liczba.w2);
        mapaDanych.put("@E_5#" + kolumna, liczba.w3);
        mapaDanych.put("@E_6#" + kolumna, liczba.w4);
        mapaDanych.put("@E_7#" + kolumna, liczba.w5);
    }

    /**
     * Buckets the DAO's per-family entries by number of entitled persons: 1, 2, 3 and 4 or more go
     * to E_2.1 to E_2.4, and wK counts every entry that landed in a bucket. Counts of zero or less
     * are ignored everywhere. Example: entries with 1, 2, 5 and 0 persons give w1 = 1, w2 = 1, w4
     * = 1 and E_2 = 3. The parameters shadow the Date fields and carry whichever month the column
     * stands for.
     */
    private void uzupelnijE_2(String kolumna, LocalDate poczatek1mc, LocalDate koniec1mc) {
        LiczbaOsobUprawnionychWRodzinie liczba = new LiczbaOsobUprawnionychWRodzinie();
        List<SprawozdanieDAO.UprawnieniWrodzinie> rodzinaUprawniony = sprawozdanieDAO.iloscUprawnionychWRodzinie(poczatek1mc, koniec1mc);
        for (SprawozdanieDAO.UprawnieniWrodzinie pozycja : rodzinaUprawniony) {
            if (pozycja.getLiczbaUprawnionych() == 1) {
                liczba.w1++;
                liczba.wK++;
            } else if (pozycja.getLiczbaUprawnionych() == 2) {
                liczba.w2++;
                liczba.wK++;
            } else if (pozycja.getLiczbaUprawnionych() == 3) {
                liczba.w3++;
                liczba.wK++;
            } else if (pozycja.getLiczbaUprawnionych() >= 4) {
                liczba.w4++;
                liczba.wK++;
            }
        }
        mapaDanych.put("@E_2.1#" + kolumna, liczba.w1);
        mapaDanych.put("@E_2.2#" + kolumna, liczba.w2);
        mapaDanych.put("@E_2.3#" + kolumna, liczba.w3);
        mapaDanych.put("@E_2.4#" + kolumna, liczba.w4);
        mapaDanych.put("@E_2#" + kolumna, liczba.wK);
    }

    private void uzupelnijE_1(String kolumna, LocalDate dataOd, LocalDate dataDo) {
        // The DAO returns a Guava range map, viewed here as a plain Map keyed by Range. Each
        // lookup needs a Range equal to the one in E_1_NA_ZAKRES_DOCHODU, bounds and bound types
        // included; a range missing from the result makes get return null, and getIdRodzin then
        // throws. A row counts the family IDs in its bracket, and E_1 is the sum of all rows.
        Map<Range<BigDecimal>, SprawozdanieDAO.RodzinyWnioski> liczba = sprawozdanieDAO.policzRodzinyWPodzialeNaPrzedzialyDochodowe(dataOd, dataDo).asMapOfRanges();
        int wszystkieRodziny = 0;
        for (Map.Entry<Integer, Range<BigDecimal>> entry : SprawozdanieDAO.E_1_NA_ZAKRES_DOCHODU.entrySet()) {
            Range<BigDecimal> zakres = entry.getValue();
            SprawozdanieDAO.RodzinyWnioski rodzinyWnioski = liczba.get(zakres);
            int liczbaRodzin = rodzinyWnioski.getIdRodzin().size();
            mapaDanych.put("@E_1." + entry.getKey() + "#" + kolumna, liczbaRodzin);
            wszystkieRodziny += liczbaRodzin;
        }
        mapaDanych.put("@E_1#" + kolumna, wszystkieRodziny);
    }

    /**
     * Section F overwrites the seeded "0" defaults for columns 3 to 5; the column 6 cells and rows
     * F_1.1, F_1.2, F_1.2.1 and F_3.1 are not computed and keep "0". F_1 counts debtors as of each
     * month end, while the other rows count events within the month. F_11 counts decisions of two
     * kinds, and F_11.1 repeats the count for just the second kind, so it is part of F_11.
     */
    private void generujDzialF() {
        mapaDanych.put("@F_1#3", sprawozdanieDAO.liczbaDluznikowGmina(koniec1mcLD));
        mapaDanych.put("@F_1#4", sprawozdanieDAO.liczbaDluznikowGmina(koniec2mcLD));
        mapaDanych.put("@F_1#5", sprawozdanieDAO.liczbaDluznikowGmina(koniec3mcLD));

        mapaDanych.put("@F_2#3", sprawozdanieDAO.wnioskiWsDluznikaOdGminyWierzyciela(poczatek1mcLD, koniec1mcLD));
        mapaDanych.put("@F_2#4", sprawozdanieDAO.wnioskiWsDluznikaOdGminyWierzyciela(poczatek2mcLD, koniec2mcLD));
        mapaDanych.put("@F_2#5", sprawozdanieDAO.wnioskiWsDluznikaOdGminyWierzyciela(poczatek3mcLD, koniec3mcLD));

        mapaDanych.put("@F_3#3", sprawozdanieDAO.liczbaWywiadowAlimentacyjnychWOkresie(poczatek1mcLD, koniec1mcLD));
        mapaDanych.put("@F_3#4", sprawozdanieDAO.liczbaWywiadowAlimentacyjnychWOkresie(poczatek2mcLD, koniec2mcLD));
        mapaDanych.put("@F_3#5", sprawozdanieDAO.liczbaWywiadowAlimentacyjnychWOkresie(poczatek3mcLD, koniec3mcLD));

        // Rows F_4 to F_6, F_8, F_9 and F_16 are counts by message kind and F_7, F_12 to F_15
        // counts by application kind; the codes are passed through to the DAO unchanged.
        mapaDanych.put("@F_4#3", sprawozdanieDAO.liczbaKorespondencjiDluznikaWgRodzajuWiadom(poczatek1mcLD, koniec1mcLD, "701"));
        mapaDanych.put("@F_4#4", sprawozdanieDAO.liczbaKorespondencjiDluznikaWgRodzajuWiadom(poczatek2mcLD, koniec2mcLD, "701"));
        mapaDanych.put("@F_4#5", sprawozdanieDAO.liczbaKorespondencjiDluznikaWgRodzajuWiadom(poczatek3mcLD, koniec3mcLD, "701"));

        mapaDanych.put("@F_5#3", sprawozdanieDAO.liczbaKorespondencjiDluznikaWgRodzajuWiadom(poczatek1mcLD, koniec1mcLD, "702"));
        mapaDanych.put("@F_5#4", sprawozdanieDAO.liczbaKorespondencjiDluznikaWgRodzajuWiadom(poczatek2mcLD, koniec2mcLD, "702"));
        mapaDanych.put("@F_5#5", sprawozdanieDAO.liczbaKorespondencjiDluznikaWgRodzajuWiadom(poczatek3mcLD, koniec3mcLD, "702"));

        mapaDanych.put("@F_6#3", sprawozdanieDAO.liczbaKorespondencjiDluznikaWgRodzajuWiadom(poczatek1mcLD, koniec1mcLD, "706"));
        mapaDanych.put("@F_6#4", sprawozdanieDAO.liczbaKorespondencjiDluznikaWgRodzajuWiadom(poczatek2mcLD, koniec2mcLD, "706"));
        mapaDanych.put("@F_6#5", sprawozdanieDAO.liczbaKorespondencjiDluznikaWgRodzajuWiadom(poczatek3mcLD, koniec3mcLD, "706"));

        mapaDanych.put("@F_7#3", sprawozdanieDAO.liczbaWnioskowDluznikaWgRodzajuWniosku(poczatek1mcLD, koniec1mcLD, "727x"));
        mapaDanych.put("@F_7#4", sprawozdanieDAO.liczbaWnioskowDluznikaWgRodzajuWniosku(poczatek2mcLD, koniec2mcLD, "727x"));
        mapaDanych.put("@F_7#5", sprawozdanieDAO.liczbaWnioskowDluznikaWgRodzajuWniosku(poczatek3mcLD, koniec3mcLD, "727x"));

        mapaDanych.put("@F_8#3", sprawozdanieDAO.liczbaKorespondencjiDluznikaWgRodzajuWiadom(poczatek1mcLD, koniec1mcLD, "712"));
        mapaDanych.put("@F_8#4", sprawozdanieDAO.liczbaKorespondencjiDluznikaWgRodzajuWiadom(poczatek2mcLD, koniec2mcLD, "712"));
        mapaDanych.put("@F_8#5", sprawozdanieDAO.liczbaKorespondencjiDluznikaWgRodzajuWiadom(poczatek3mcLD, koniec3mcLD, "712"));

        mapaDanych.put("@F_9#3", sprawozdanieDAO.liczbaKorespondencjiDluznikaWgRodzajuWiadom(poczatek1mcLD, koniec1mcLD, "713"));
        mapaDanych.put("@F_9#4", sprawozdanieDAO.liczbaKorespondencjiDluznikaWgRodzajuWiadom(poczatek2mcLD, koniec2mcLD, "713"));
        mapaDanych.put("@F_9#5", sprawozdanieDAO.liczbaKorespondencjiDluznikaWgRodzajuWiadom(poczatek3mcLD, koniec3mcLD, "713"));

        mapaDanych.put("@F_10#3", sprawozdanieDAO.liczbaDecyzjiDluznikaWgRodzaju(poczatek1mcLD, koniec1mcLD, RodzajDecyzjiWsDluznika.DECYZJA_O_UZNANIU));
        mapaDanych.put("@F_10#4", sprawozdanieDAO.liczbaDecyzjiDluznikaWgRodzaju(poczatek2mcLD, koniec2mcLD, RodzajDecyzjiWsDluznika.DECYZJA_O_UZNANIU));
        mapaDanych.put("@F_10#5", sprawozdanieDAO.liczbaDecyzjiDluznikaWgRodzaju(poczatek3mcLD, koniec3mcLD, RodzajDecyzjiWsDluznika.DECYZJA_O_UZNANIU));

        mapaDanych.put("@F_11#3", sprawozdanieDAO.liczbaDecyzjiDluznikaWgRodzaju(poczatek1mcLD, koniec1mcLD, RodzajDecyzjiWsDluznika.UMARZAJACA_POSTEPOWANIE, RodzajDecyzjiWsDluznika.UMARZAJACA_POSTEPOWANIE_5_3A));
        mapaDanych.put("@F_11#4", sprawozdanieDAO.liczbaDecyzjiDluznikaWgRodzaju(poczatek2mcLD, koniec2mcLD, RodzajDecyzjiWsDluznika.UMARZAJACA_POSTEPOWANIE, RodzajDecyzjiWsDluznika.UMARZAJACA_POSTEPOWANIE_5_3A));
        mapaDanych.put("@F_11#5", sprawozdanieDAO.liczbaDecyzjiDluznikaWgRodzaju(poczatek3mcLD, koniec3mcLD, RodzajDecyzjiWsDluznika.UMARZAJACA_POSTEPOWANIE, RodzajDecyzjiWsDluznika.UMARZAJACA_POSTEPOWANIE_5_3A));

        mapaDanych.put("@F_11.1#3", sprawozdanieDAO.liczbaDecyzjiDluznikaWgRodzaju(poczatek1mcLD, koniec1mcLD, RodzajDecyzjiWsDluznika.UMARZAJACA_POSTEPOWANIE_5_3A));
        mapaDanych.put("@F_11.1#4", sprawozdanieDAO.liczbaDecyzjiDluznikaWgRodzaju(poczatek2mcLD, koniec2mcLD, RodzajDecyzjiWsDluznika.UMARZAJACA_POSTEPOWANIE_5_3A));
        mapaDanych.put("@F_11.1#5", sprawozdanieDAO.liczbaDecyzjiDluznikaWgRodzaju(poczatek3mcLD, koniec3mcLD, RodzajDecyzjiWsDluznika.UMARZAJACA_POSTEPOWANIE_5_3A));

        mapaDanych.put("@F_12#3", sprawozdanieDAO.liczbaWnioskowDluznikaWgRodzajuWniosku(poczatek1mcLD, koniec1mcLD, "726"));
        mapaDanych.put("@F_12#4", sprawozdanieDAO.liczbaWnioskowDluznikaWgRodzajuWniosku(poczatek2mcLD, koniec2mcLD, "726"));
        mapaDanych.put("@F_12#5", sprawozdanieDAO.liczbaWnioskowDluznikaWgRodzajuWniosku(poczatek3mcLD, koniec3mcLD, "726"));

        mapaDanych.put("@F_13#3", sprawozdanieDAO.liczbaWnioskowDluznikaWgRodzajuWniosku(poczatek1mcLD, koniec1mcLD, "723"));
        mapaDanych.put("@F_13#4", sprawozdanieDAO.liczbaWnioskowDluznikaWgRodzajuWniosku(poczatek2mcLD, koniec2mcLD, "723"));
        mapaDanych.put("@F_13#5", sprawozdanieDAO.liczbaWnioskowDluznikaWgRodzajuWniosku(poczatek3mcLD, koniec3mcLD, "723"));

        mapaDanych.put("@F_14#3", sprawozdanieDAO.liczbaWnioskowDluznikaWgRodzajuWniosku(poczatek1mcLD, koniec1mcLD, "724"));
        mapaDanych.put("@F_14#4", sprawozdanieDAO.liczbaWnioskowDluznikaWgRodzajuWniosku(poczatek2mcLD, koniec2mcLD, "724"));
        mapaDanych.put("@F_14#5", sprawozdanieDAO.liczbaWnioskowDluznikaWgRodzajuWniosku(poczatek3mcLD, koniec3mcLD, "724"));

        mapaDanych.put("@F_15#3", sprawozdanieDAO.liczbaWnioskowDluznikaWgRodzajuWniosku(poczatek1mcLD, koniec1mcLD, "729"));
        mapaDanych.put("@F_15#4", sprawozdanieDAO.liczbaWnioskowDluznikaWgRodzajuWniosku(poczatek2mcLD, koniec2mcLD, "729"));
        mapaDanych.put("@F_15#5", sprawozdanieDAO.liczbaWnioskowDluznikaWgRodzajuWniosku(poczatek3mcLD, koniec3mcLD, "729"));

        mapaDanych.put("@F_16#3", sprawozdanieDAO.liczbaKorespondencjiDluznikaWgRodzajuWiadom(poczatek1mcLD, koniec1mcLD, "704"));
        mapaDanych.put("@F_16#4", sprawozdanieDAO.liczbaKorespondencjiDluznikaWgRodzajuWiadom(poczatek2mcLD, koniec2mcLD, "704"));
        mapaDanych.put("@F_16#5", sprawozdanieDAO.liczbaKorespondencjiDluznikaWgRodzajuWiadom(poczatek3mcLD, koniec3mcLD, "704"));

        mapaDanych.put("@F_17#3", sprawozdanieDAO.znajdzWyslaneDoBIG(poczatek1mcLD, koniec1mcLD));
        mapaDanych.put("@F_17#4", sprawozdanieDAO.znajdzWyslaneDoBIG(poczatek2mcLD, koniec2mcLD));
        mapaDanych.put("@F_17#5", sprawozdanieDAO.znajdzWyslaneDoBIG(poczatek3mcLD, koniec3mcLD));
    }

    /**
     * Default cells seeded into every report before the sections run, so the template receives a
     * value even for cells no section computes. Defaults are the String "0" while computed counts
     * are Integers, so a cell's type depends on whether a section overwrote it. The array is
     * static and getAttributes returns it directly, shared by all instances.
     */
    private static String[][] attributes = new String[][]{
            {"@A_4#3", "0"},
            {"@A_4#4", "0"},
            {"@A_4#5", "0"},
            {"@A_4.1#3", "0"},
            {"@A_4.1#4", "0"},
            {"@A_4.1#5", "0"},
            {"@A_4.2#3", "0"},
            {"@A_4.2#4", "0"},
            {"@A_4.2#5", "0"},
            {"@A_4.3#3", "0"},
            {"@A_4.3#4", "0"},
            {"@A_4.3#5", "0"},
            {"@F_1#3", "0"},
            {"@F_1#4", "0"},
            {"@F_1#5", "0"},
            {"@F_1.1#3", "0"},
            {"@F_1.1#4", "0"},
            {"@F_1.1#5", "0"},
            {"@F_1.2#3", "0"},
            {"@F_1.2#4", "0"},
            {"@F_1.2#5", "0"},
            {"@F_1.2.1#3", "0"},
            {"@F_1.2.1#4", "0"},
            {"@F_1.2.1#5", "0"},
            {"@F_2#3", "0"},
            {"@F_2#4", "0"},
            {"@F_2#5", "0"},
            {"@F_3#3", "0"},
            {"@F_3#4", "0"},
            {"@F_3#5", "0"},
            {"@F_3#6", "0"},
            {"@F_3.1#3", "0"},
            {"@F_3.1#4", "0"},
            {"@F_3.1#5", "0"},
            {"@F_3.1#6", "0"},
            {"@F_4#3", "0"},
            {"@F_4#4", "0"},
            {"@F_4#5", "0"},
            {"@F_4#6", "0"},
            {"@F_5#3", "0"},
            {"@F_5#4", "0"},
            {"@F_5#5", "0"},
            {"@F_5#6", "0"},
            {"@F_6#3", "0"},
            {"@F_6#4", "0"},
            {"@F_6#5", "0"},
            {"@F_6#6", "0"},
            {"@F_7#3", "0"},
            {"@F_7#4", "0"},
            {"@F_7#5", "0"},
            {"@F_7#6", "0"},
            {"@F_8#3", "0"},
            {"@F_8#4", "0"},
            {"@F_8#5", "0"},
            {"@F_9#3", "0"},
            {"@F_9#4", "0"},
            {"@F_9#5", "0"},
            {"@F_9#6", "0"},
            {"@F_10#3", "0"},
            {"@F_10#4", "0"},
            {"@F_10#5", "0"},
            {"@F_10#6", "0"},
            {"@F_11#3", "0"},
            {"@F_11#4", "0"},
            {"@F_11#5", "0"},
            {"@F_11.1#3", "0"},
            {"@F_11.1#4", "0"},
            {"@F_11.1#5", "0"},
            {"@F_12#3", "0"},
            {"@F_12#4", "0"},
            {"@F_12#5", "0"},
            {"@F_12#6", "0"},
            {"@F_13#3", "0"},
            {"@F_13#4", "0"},
            {"@F_13#5", "0"},
            {"@F_13#6", "0"},
            {"@F_14#3", "0"},
            {"@F_14#4", "0"},
            {"@F_14#5", "0"},
            {"@F_15#3", "0"},
            {"@F_15#4", "0"},
            {"@F_15#5", "0"},
            {"@F_15#6", "0"},
            {"@F_16#3", "0"},
            {"@F_16#4", "0"},
            {"@F_16#5", "0"},
            {"@F_16#6", "0"},
            {"@F_17#3", "0"},
            {"@F_17#4", "0"},
            {"@F_17#5", "0"},
            {"@F_17#6", "0"}
    };

    /**
     * ustawDaneMetryczkiOrazNazwePliku reads the defaults through this method rather than the
     * field, so a subclass can supply a different set.
     */
    protected String[][] getAttributes() {
        return attributes;
    }

    /**
     * Package-private so that code in the same package can read back and set the period before
     * generating.
     */
    DaneDoSprawozdania getDaneDoSprawozdania() {
        return daneDoSprawozdania;
    }

    void setDaneDoSprawozdania(DaneDoSprawozdania daneDoSprawozdania) {
        this.daneDoSprawozdania = daneDoSprawozdania;
    }

    /**
     * Derives the period boundaries from the year and quarter. The first month is 1 + (quarter -
     * 1) * 3, so quarter 3 gives months 7, 8 and 9. A quarter outside 1 to 4 makes LocalDate.of
     * throw DateTimeException, for example quarter 5 gives month 13. Every section reads these
     * fields, so this must run before generujDzialy.
     */
    protected void przygotujDaty() {
        int kwartal = daneDoSprawozdania.getKwartal();
        int rok = daneDoSprawozdania.getRok();
        int pierwszyMiesiacKwartalu = 1 + (kwartal - 1) * 3;
        poczatekRokuLD = LocalDate.of(rok, 1, 1);
        poczatekRoku = UtilDate.from(poczatekRokuLD);
        poczatek1mc = DateUtils.pierwszyDzienMiesiaca(rok, pierwszyMiesiacKwartalu);
        poczatek1mcLD = LocalDate.of(rok, pierwszyMiesiacKwartalu, 1);
        poczatek2mc = DateUtils.pierwszyDzienMiesiaca(rok, pierwszyMiesiacKwartalu + 1);
        poczatek2mcLD = LocalDate.of(rok, pierwszyMiesiacKwartalu + 1, 1);
        poczatek3mc = DateUtils.pierwszyDzienMiesiaca(rok, pierwszyMiesiacKwartalu + 2);
        poczatek3mcLD = LocalDate.of(rok, pierwszyMiesiacKwartalu + 2, 1);

        koniec1mc = DateUtils.ostatniDzienMiesiaca(rok, pierwszyMiesiacKwartalu);
        // End of month is derived from the start, so February gets 28 or 29 days as the year
        // requires.
        koniec1mcLD = poczatek1mcLD.with(TemporalAdjusters.lastDayOfMonth());
        koniec2mc = DateUtils.ostatniDzienMiesiaca(rok, pierwszyMiesiacKwartalu + 1);
        koniec2mcLD = poczatek2mcLD.with(TemporalAdjusters.lastDayOfMonth());
        koniec3mc = DateUtils.ostatniDzienMiesiaca(rok, pierwszyMiesiacKwartalu + 2);
        koniec3mcLD = poczatek3mcLD.with(TemporalAdjusters.lastDayOfMonth());
    }

    /**
     * Generuje sprawozdania
     *
     * @return mapę danych używaną do generowania raportu
     */
    Map<String, Object> generujSprawozdanie() {
        // mapaDanych is rebuilt from scratch on every call. The metadata step must run before
        // generujDzialy: it seeds the "0" defaults and calls przygotujDaty, and every section
        // reads the period fields that przygotujDaty sets. setDaneDoSprawozdania must be called
        // first, because both steps read daneDoSprawozdania. The instance state and the static
        // formats are shared, so the one caller, GeneratorSprawozdanUtil, sets the data and
        // generates under one lock.
        mapaDanych = new HashMap<>();
        ustawDaneMetryczkiOrazNazwePliku();
        generujDzialy();
        return mapaDanych;
    }

    /**
     * Sums the amount still to repay over all receivables the DAO returns for a null start and
     * dataDo. An empty list yields BigDecimal.ZERO.
     */
    private BigDecimal policzKwoteNaleznosci(LocalDate dataDo) throws DAOException {
        List<SprawozdanieDAO.NaleznosciDoSprawozdania> naleznosciDoSprawozdania = sprawozdanieDAO.pobierzNaleznosciDoSprawozdania(null, dataDo);
        return naleznosciDoSprawozdania.stream().map(SprawozdanieDAO.NaleznosciDoSprawozdania::getKwotaPozostalaDoSplaty).
                reduce(BigDecimal::add).orElse(BigDecimal.ZERO);
    }

    // wygaszone gives the year-to-date extinguished amount instead of the amount left to pay.
    protected BigDecimal policzKwoteNaleznosci(LocalDate dataDo, boolean wygaszone) throws DAOException {
        // pobierzWygaszoneNaleznosci counts from poczatekRokuLD, so przygotujDaty must already
        // have run for this to return a value.
        return wygaszone ? pobierzWygaszoneNaleznosci(dataDo) : policzKwoteNaleznosci(dataDo);
    }

    /**
     * Seeds the default cells first so that anything written after them, including section values,
     * replaces them. It then writes the "$" header cells from the user data and the period,
     * prepares the dates, takes a report number and builds the file name. Optional text fields
     * become "" when null, so the template never receives a null for them.
     */
    private void ustawDaneMetryczkiOrazNazwePliku() {
        DaneUzytkownika daneOps = daneOpsDAO.pobierzDaneUzytkownika();
        for (String[] s : this.getAttributes()) {
            mapaDanych.put(s[0], s[1]);
        }

        mapaDanych.put("$rok", daneDoSprawozdania.getRok());

        //wstawiam TERYT gminy pobrany z dane uzytkownika oraz numer województwa (pierwsze dwie cyfry TERYTU OPSa)
        String teryt = daneOps.getTerytGminy();
        mapaDanych.put("$terytOPS", teryt);
        // The region code is the first two characters of the municipality TERYT, so the TERYT must
        // be non-null and at least two characters long or substring throws.
        mapaDanych.put("$terytWSS", teryt.substring(0, 2));

        // Any value other than 1, 2 or 3 becomes "IV". A quarter outside 1 to 4 still fails
        // afterwards, because przygotujDaty below throws on the resulting month.
        Integer kwartal = daneDoSprawozdania.getKwartal();
        String kw;
        if (kwartal == 1) {
            kw = "I";
        } else if (kwartal == 2) {
            kw = "II";
        } else if (kwartal == 3) {
            kw = "III";
        } else {
            kw = "IV";
        }

        mapaDanych.put("$kwartal", kw);

        if (daneDoSprawozdania.getOpis() != null) {
            mapaDanych.put("$opis", daneDoSprawozdania.getOpis());
        } else {
            mapaDanych.put("$opis", "");
        }

        // Creation date is today's date as yyyy-MM-dd, taken at generation time rather than from
        // the period.
        String dataUtworzenia = DateUtils.format(DateUtils.dzis(), "yyyy-MM-dd");

        mapaDanych.put("$dataUtworzenia", dataUtworzenia);
        mapaDanych.put("$nazwaOps", daneOps.getNazwa());
        mapaDanych.put("$gminaOps", daneOps.getMiejscowosc());
        // The printable address is an array with the street and number at index 0 and the postcode
        // and town at index 1, so it needs at least two entries.
        mapaDanych.put("$ulicaNumerOps", daneOps.getAdresDoDruku()[0]);
        mapaDanych.put("$kodMiejscowoscOps", daneOps.getAdresDoDruku()[1]);
        mapaDanych.put("$wersjaAplikacji", wersjaAplikacji.getWersja());

        if (daneOps.getTelefon() != null) {
            mapaDanych.put("$telefonOps", daneOps.getTelefon());
        } else {
            mapaDanych.put("$telefonOps", "");
        }

        if (daneOps.getFaks() != null) {
            mapaDanych.put("$faksOps", daneOps.getFaks());
        } else {
            mapaDanych.put("$faksOps", "");
        }
        // String concatenation turns a null first name or surname into the text "null" rather than
        // skipping it.
        mapaDanych.put("$sporzadzajacaImieNazwisko", daneDoSprawozdania.getImie() + " " + daneDoSprawozdania.getNazwisko());

        if (daneDoSprawozdania.getTelefon() != null) {
            mapaDanych.put("$sporzadzajacaTelefon", daneDoSprawozdania.getTelefon());
        } else {
            mapaDanych.put("$sporzadzajacaTelefon", "");
        }

        if (daneDoSprawozdania.getEmail() != null) {
            mapaDanych.put("$sporzadzajacaEmail", daneDoSprawozdania.getEmail());
        } else {
            mapaDanych.put("$sporzadzajacaEmail", "");
        }
        // przygotujDaty runs here so that every date field is set before generujDzialy starts;
        // nothing earlier in this method reads them.
        przygotujDaty();
        // The number is suggested for report type SRF and the report's year-quarter, and the same
        // value is written into both the header and the file name.
        int numerSprawozdania = numeracjaSprawozdan.podpowiedz(NumeracjaSprawozdan.TypSprawozdania.SRF, YearQuarter.of(daneDoSprawozdania.getRok(), kwartal));
        mapaDanych.put("$numerSprawozdania", numerSprawozdania);

        // The file name joins "FA", the TERYT, "sra", the last two digits of the year, the quarter
        // and the number. Example: a year ending in 25, quarter 2 and number 1 give "FA" + TERYT +
        // "sra2521.xml". The number is not padded, so number 12 gives "...25212.xml". substring(2,
        // 4) requires a year with at least four digits.
        String nazwaPliku = "FA" + teryt + "sra" + daneDoSprawozdania.getRok().toString().substring(2, 4) + "" + kwartal + "" + numerSprawozdania + ".xml";
        mapaDanych.put("filename", nazwaPliku);
    }

    /**
     * Mutable counter holder reused by the E_2 and E_3 to E_7 fillers, where a new instance is
     * created per call. What w1 to w5 count depends on the caller: family-size buckets in
     * uzupelnijE_2, family types in uzupelnijE_3_do_7. wK is used only by uzupelnijE_2 and w5 only
     * by uzupelnijE_3_do_7.
     */
    private class LiczbaOsobUprawnionychWRodzinie {
        int wK;
        int w1;
        int w2;
        int w3;
        int w4;
        int w5;
    }
}
