/*
 * Runs MyBatis statements from the sprawozdanie namespace to produce report figures and, for many
 * figures, a matching preview list of row maps. Each figure and its preview build their parameters
 * the same way, mostly through parametryDataOdDo, so both see the same inputs. A few results are
 * computed in Java. Debtor refunds are read per payment, grouped per debtor and summed, with the
 * debtor-municipality share routed by the debtor's institution type. Receivables get their paid,
 * deducted and written-off sums added, then are filtered on what remains. Families are bucketed by
 * per-person income into the ranges of E_1_NA_ZAKRES_DOCHODU, while the other public static maps
 * tie report row numbers to amount ranges, codes or decision kinds.
 */
package pl.ixranix.alimenty.dao;

import static com.google.common.base.MoreObjects.firstNonNull;
import static pl.ixranix.alimenty.model.enums.RodzajDecyzjiWsNaleznosci.DECYZJA_O_ZWROCIE;
import static pl.ixranix.alimenty.model.enums.RodzajDecyzjiWsNaleznosci.DECYZJA_O_ZWROCIE_24X;
import static pl.ixranix.alimenty.model.enums.RodzajDecyzjiWsNaleznosci.DECYZJA_O_ZWROCIE_24Y;
import static pl.ixranix.alimenty.model.enums.RodzajDecyzjiWsNaleznosci.UMARZAJACA;
import static pl.ixranix.alimenty.model.enums.RodzajDecyzjiWsNaleznosci.UMARZAJACA_31X;
import static pl.ixranix.alimenty.model.enums.RodzajDecyzjiWsNaleznosci.UMARZAJACA_31Y;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.Range;
import com.google.common.collect.TreeRangeMap;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.NonNull;
import lombok.Setter;
import lombok.ToString;
import lombok.extern.log4j.Log4j2;

import org.apache.ibatis.session.SqlSession;

import pl.ixranix.alimenty.empatia.model.enums.Typ;
import pl.ixranix.alimenty.empatia.model.enums.UslugaEmpatii;
import pl.ixranix.alimenty.mapper.ZadluzenieWierzycielaMapper;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.Wniosek;
import pl.ixranix.alimenty.model.WniosekDochod;
import pl.ixranix.alimenty.model.enums.InstytucjaDluznika;
import pl.ixranix.alimenty.model.enums.RodzajDecyzjiSKO;
import pl.ixranix.alimenty.model.enums.RodzajDecyzjiWsDluznika;
import pl.ixranix.alimenty.model.enums.RodzajDecyzjiWsNaleznosci;
import pl.ixranix.alimenty.model.enums.TypZwrotuDluznika;
import pl.ixranix.alimenty.model.sprawozdanie.KwotaLiczba;
import pl.ixranix.alimenty.utils.DateUtils;

/**
 * Application-scoped bean whose only instance state is the injected session, DAOs and mapper, so
 * calls do not affect one another. Every selectOne call here expects at most one row; MyBatis
 * raises TooManyResultsException if a statement returns more, and returns null if it returns none.
 */
@Log4j2
@ApplicationScoped
public class SprawozdanieDAO {
  /**
   * Passed as the kodDokumentu parameter by both liczbaSwiadE10_1 and its preview, so the count
   * and the rows behind it are filtered by the same code.
   */
  private static final String KOD_DOKUMENTU_DO_DZIALU_E_10_1 = "70905";
  /**
   * Report rows 1 to 12 mapped to closed per-person income ranges. Each lower bound is 0.01 above
   * the previous upper bound, so an amount with two decimal places falls in exactly one row:
   * 252.00 lands in row 3, 252.01 in row 4. An amount between two bounds, such as 252.005, matches
   * no row. Guava ranges compare with compareTo, so 0.00 also matches row 1.
   */
  public static final Map<Integer, Range<BigDecimal>> E_1_NA_ZAKRES_DOCHODU = new HashMap<>();
  /**
   * Row number that dzialE1Podglad treats as all families at once; it is not a key of
   * E_1_NA_ZAKRES_DOCHODU.
   */
  public static final int WIERSZ_E_1 = 0;
  static {
    E_1_NA_ZAKRES_DOCHODU.put(1, Range.closed(BigDecimal.ZERO, BigDecimal.ZERO));
    E_1_NA_ZAKRES_DOCHODU.put(2, Range.closed(new BigDecimal("0.01"), new BigDecimal("100.00")));
    E_1_NA_ZAKRES_DOCHODU.put(3, Range.closed(new BigDecimal("100.01"), new BigDecimal("252.00")));
    E_1_NA_ZAKRES_DOCHODU.put(4, Range.closed(new BigDecimal("252.01"), new BigDecimal("362.50")));
    E_1_NA_ZAKRES_DOCHODU.put(5, Range.closed(new BigDecimal("362.51"), new BigDecimal("504.00")));
    E_1_NA_ZAKRES_DOCHODU.put(6, Range.closed(new BigDecimal("504.01"), new BigDecimal("583.00")));
    E_1_NA_ZAKRES_DOCHODU.put(7, Range.closed(new BigDecimal("583.01"), new BigDecimal("674.00")));
    E_1_NA_ZAKRES_DOCHODU.put(8, Range.closed(new BigDecimal("674.01"), new BigDecimal("725.00")));
    E_1_NA_ZAKRES_DOCHODU.put(9, Range.closed(new BigDecimal("725.01"), new BigDecimal("800.00")));
    E_1_NA_ZAKRES_DOCHODU.put(10, Range.closed(new BigDecimal("800.01"), new BigDecimal("900.00")));
    E_1_NA_ZAKRES_DOCHODU.put(11, Range.closed(new BigDecimal("900.01"), new BigDecimal("1209.00")));
    // Incomes above this last upper bound fall outside every range, so
    // policzRodzinyWPodzialeNaPrzedzialyDochodowe logs them and leaves them out of all buckets.
    E_1_NA_ZAKRES_DOCHODU.put(12, Range.closed(new BigDecimal("1209.01"), new BigDecimal("1000000.00")));
  }
  /**
   * Ten closed ranges from 0 to 1000 in steps of 100. Bounds written without a scale still compare
   * by value, so 100.00 is in row 1 and 100.01 in row 2.
   */
  public static final Map<Integer, Range<BigDecimal>> E_8_NA_KWOTE_SWIADCZENIA = new HashMap<>();
  static {
    E_8_NA_KWOTE_SWIADCZENIA.put(1, Range.closed(BigDecimal.ZERO, new BigDecimal("100")));
    E_8_NA_KWOTE_SWIADCZENIA.put(2, Range.closed(new BigDecimal("100.01"), new BigDecimal("200")));
    E_8_NA_KWOTE_SWIADCZENIA.put(3, Range.closed(new BigDecimal("200.01"), new BigDecimal("300")));
    E_8_NA_KWOTE_SWIADCZENIA.put(4, Range.closed(new BigDecimal("300.01"), new BigDecimal("400")));
    E_8_NA_KWOTE_SWIADCZENIA.put(5, Range.closed(new BigDecimal("400.01"), new BigDecimal("500")));
    E_8_NA_KWOTE_SWIADCZENIA.put(6, Range.closed(new BigDecimal("500.01"), new BigDecimal("600")));
    E_8_NA_KWOTE_SWIADCZENIA.put(7, Range.closed(new BigDecimal("600.01"), new BigDecimal("700")));
    E_8_NA_KWOTE_SWIADCZENIA.put(8, Range.closed(new BigDecimal("700.01"), new BigDecimal("800")));
    E_8_NA_KWOTE_SWIADCZENIA.put(9, Range.closed(new BigDecimal("800.01"), new BigDecimal("900")));
    E_8_NA_KWOTE_SWIADCZENIA.put(10, Range.closed(new BigDecimal("900.01"), new BigDecimal("1000")));
  }
  /**
   * Rows 3 to 7 map to the strings "1" to "5", that is, row n maps to n minus 2. The values are
   * strings, the same type as the typRodziny argument of iloscUprawnionychZTypemRodzinyPodglad.
   */
  public static final Map<Integer, String> E_3_DO_7_NA_TYP_RODZINY = new HashMap<>();
  static {
    E_3_DO_7_NA_TYP_RODZINY.put(3, "1");
    E_3_DO_7_NA_TYP_RODZINY.put(4, "2");
    E_3_DO_7_NA_TYP_RODZINY.put(5, "3");
    E_3_DO_7_NA_TYP_RODZINY.put(6, "4");
    E_3_DO_7_NA_TYP_RODZINY.put(7, "5");
  }
  /**
   * Fifteen closed ranges: steps of 100 up to 500, steps of 200 from 500 to 2200, and a last row
   * reaching 1000000.00. For example, 650 falls in row 6 (500.01 to 700.00) and 2500 in row 15.
   * The bounds are BigDecimal, like the kwotaOd and kwotaDo arguments of
   * liczbaUprawnionychWgKwotyZasadzonej.
   */
  public static final Map<Integer, Range<BigDecimal>> E_9_NA_KWOTE_ZASADZONA = new HashMap<>();
  static {
    E_9_NA_KWOTE_ZASADZONA.put(1, Range.closed(BigDecimal.ZERO, new BigDecimal("100")));
    E_9_NA_KWOTE_ZASADZONA.put(2, Range.closed(new BigDecimal("100.01"), new BigDecimal("200.00")));
    E_9_NA_KWOTE_ZASADZONA.put(3, Range.closed(new BigDecimal("200.01"), new BigDecimal("300.00")));
    E_9_NA_KWOTE_ZASADZONA.put(4, Range.closed(new BigDecimal("300.01"), new BigDecimal("400.00")));
    E_9_NA_KWOTE_ZASADZONA.put(5, Range.closed(new BigDecimal("400.01"), new BigDecimal("500.00")));
    E_9_NA_KWOTE_ZASADZONA.put(6, Range.closed(new BigDecimal("500.01"), new BigDecimal("700.00")));
    E_9_NA_KWOTE_ZASADZONA.put(7, Range.closed(new BigDecimal("700.01"), new BigDecimal("900.00")));
    E_9_NA_KWOTE_ZASADZONA.put(8, Range.closed(new BigDecimal("900.01"), new BigDecimal("1000.00")));
    E_9_NA_KWOTE_ZASADZONA.put(9, Range.closed(new BigDecimal("1000.01"), new BigDecimal("1200.00")));
    E_9_NA_KWOTE_ZASADZONA.put(10, Range.closed(new BigDecimal("1200.01"), new BigDecimal("1400.00")));
    E_9_NA_KWOTE_ZASADZONA.put(11, Range.closed(new BigDecimal("1400.01"), new BigDecimal("1600.00")));
    E_9_NA_KWOTE_ZASADZONA.put(12, Range.closed(new BigDecimal("1600.01"), new BigDecimal("1800.00")));
    E_9_NA_KWOTE_ZASADZONA.put(13, Range.closed(new BigDecimal("1800.01"), new BigDecimal("2000.00")));
    E_9_NA_KWOTE_ZASADZONA.put(14, Range.closed(new BigDecimal("2000.01"), new BigDecimal("2200.00")));
    E_9_NA_KWOTE_ZASADZONA.put(15, Range.closed(new BigDecimal("2200.01"), new BigDecimal("1000000.00")));
  }
  /**
   * Only rows 4, 5, 6, 8, 9 and 16 have entries, so a lookup for any other row returns null.
   * Values are strings, like the rodzajWiadomosci argument of the correspondence counts.
   */
  public static final Map<Integer, String> F_WIERSZ_NA_KOD_DOKUMENTU_KORESPONDENCJI = new HashMap<>();
  static {
    F_WIERSZ_NA_KOD_DOKUMENTU_KORESPONDENCJI.put(4, "701");
    F_WIERSZ_NA_KOD_DOKUMENTU_KORESPONDENCJI.put(5, "702");
    F_WIERSZ_NA_KOD_DOKUMENTU_KORESPONDENCJI.put(6, "706");
    F_WIERSZ_NA_KOD_DOKUMENTU_KORESPONDENCJI.put(8, "712");
    F_WIERSZ_NA_KOD_DOKUMENTU_KORESPONDENCJI.put(9, "713");
    F_WIERSZ_NA_KOD_DOKUMENTU_KORESPONDENCJI.put(16, "704");
  }
  /**
   * Rows 7 and 12 to 15 map to code strings. One value carries a letter suffix, so the values must
   * be treated as text, not numbers; they match the type of the rodzajWniosku argument.
   */
  public static final Map<Integer, String> F_WIERSZ_NA_RODZAJ_WNIOSKU_DLUZNIKA = new HashMap<>();
  static {
    F_WIERSZ_NA_RODZAJ_WNIOSKU_DLUZNIKA.put(7, "727x");
    F_WIERSZ_NA_RODZAJ_WNIOSKU_DLUZNIKA.put(12, "726");
    F_WIERSZ_NA_RODZAJ_WNIOSKU_DLUZNIKA.put(13, "723");
    F_WIERSZ_NA_RODZAJ_WNIOSKU_DLUZNIKA.put(14, "724");
    F_WIERSZ_NA_RODZAJ_WNIOSKU_DLUZNIKA.put(15, "729");
  }
  /**
   * Each row maps to a set of decision kinds. Row 11 holds both UMARZAJACA_POSTEPOWANIE kinds,
   * while key 111 holds only the _5_3A kind, so a count for 111 covers a subset of the decisions
   * counted for row 11. The varargs count methods take an array, so a caller must convert the set
   * first.
   */
  public static final Map<Integer, Set<RodzajDecyzjiWsDluznika>> F_WIERSZ_NA_RODZAJ_DECYZJI_DLUZNIKA = new HashMap<>();
  static {
    F_WIERSZ_NA_RODZAJ_DECYZJI_DLUZNIKA.put(10, ImmutableSet.of(RodzajDecyzjiWsDluznika.DECYZJA_O_UZNANIU));
    F_WIERSZ_NA_RODZAJ_DECYZJI_DLUZNIKA.put(11, ImmutableSet.of(
        RodzajDecyzjiWsDluznika.UMARZAJACA_POSTEPOWANIE,
        RodzajDecyzjiWsDluznika.UMARZAJACA_POSTEPOWANIE_5_3A));
    F_WIERSZ_NA_RODZAJ_DECYZJI_DLUZNIKA.put(111, ImmutableSet.of(RodzajDecyzjiWsDluznika.UMARZAJACA_POSTEPOWANIE_5_3A));
  }
  /**
   * These two statement ids are each shared by two public methods, the per-service form and the
   * ZUS form; only the parameter map differs.
   */
  private static final String SPRAWOZDANIE_LICZBA_WYWOLANYCH_USLUG_ZUZYSKANA_ODPOWIEDZIA = "sprawozdanie.liczbaWywolanychUslugZUzyskanaOdpowiedzia";
  private static final String SPRAWOZDANIE_LICZBA_WYWOLANYCH_USLUG_BEZ_ODPOWIEDZI = "sprawozdanie.liczbaWywolanychUslugBezOdpowiedzi";
  /**
   * Every query in this class goes through this session, using statement ids from the sprawozdanie
   * namespace.
   */
  @Inject
  private SqlSession sqlSession;
  /**
   * Used only when grouping refunds, to find which institution type applied to a debtor on a
   * payment date.
   */
  @Inject
  private OsobaInstytucjaDAO osobaInstytucjaDAO;
  /**
   * Loads each application by id while families are collected for the income report.
   */
  @Inject
  private WniosekDAO wniosekDAO;
  /**
   * Supplies the per-person income of an application on a given day; see
   * pobierzDochodNaDzienDlaWniosku.
   */
  @Inject
  private WniosekDochodDAO wniosekDochodDAO;
  /**
   * Counts the extinguishing decisions linked to a receivable decision within a period, which
   * decides the wygaszona flag.
   */
  @Inject
  private ZadluzenieWierzycielaMapper zadluzenieWierzycielaMapper;

  /**
   * The single code is wrapped in a one-element set because the statement reads kodySwiadczen as a
   * collection, the same key the preview fills with a whole set. ImmutableSet.of rejects null, so
   * kod must not be null.
   */
  public KwotaLiczba wyplacono(LocalDate dataOd, LocalDate dataDo, String kod) {
    Map<String, Object> parametry = new HashMap<>();
    parametry.put("dataOd", dataOd);
    parametry.put("dataDo", dataDo);
    parametry.put("kodySwiadczen", ImmutableSet.of(kod));
    return sqlSession.selectOne("sprawozdanie.wyplacono", parametry);
  }

  /**
   * Same parameters as wyplacono, plus the wyrownania flag, which is passed to the statement
   * unchanged.
   */
  public Integer wyplaconoLiczba(LocalDate dataOd, LocalDate dataDo, String kod, boolean wyrownania) {
    Map<String, Object> m = new HashMap<>();
    m.put("dataOd", dataOd);
    m.put("dataDo", dataDo);
    m.put("kodySwiadczen", ImmutableSet.of(kod));
    m.put("wyrownania", wyrownania);
    return sqlSession.selectOne("sprawozdanie.wyplaconoLiczba", m);
  }

  /**
   * Unlike the figure methods, this takes a whole set of codes, so one preview can cover several
   * benefit codes.
   */
  public List<Map<String,Object>> wyplaconoPodglad(LocalDate dataOd, LocalDate dataDo, Set<String> kodySwiadczen) {
    Map<String, Object> params = new HashMap<>();
    params.put("dataOd", dataOd);
    params.put("dataDo", dataDo);
    params.put("kodySwiadczen", kodySwiadczen);
    return sqlSession.selectList("sprawozdanie.wyplaconoPodglad", params);
  }

  /**
   * Returns the boxed value, so a null from the statement reaches the caller as is.
   */
  public Integer liczbaDecyzjiWsSwiadczen(LocalDate dataOd, LocalDate dataDo) {
    return sqlSession.selectOne("sprawozdanie.liczbaDecyzjiWsSwiadczen", parametryDataOdDo(dataOd, dataDo));
  }

  public List<Map<String, Object>> liczbaDecyzjiWsSwiadczenPodglad(LocalDate dataOd, LocalDate dataDo) {
    return sqlSession.selectList("sprawozdanie.liczbaDecyzjiWsSwiadczenPodglad", parametryDataOdDo(dataOd, dataDo));
  }

  /**
   * The int return type unboxes the statement's value, so a null result raises
   * NullPointerException instead of returning.
   */
  public int liczbaDecyzjiOPrzyznanieSwiadczenia(LocalDate dataOd, LocalDate dataDo) {
    return sqlSession.selectOne("sprawozdanie.liczbaDecyzjiOPrzyznanieSwiadczenia", parametryDataOdDo(dataOd, dataDo));
  }

  public List<Map<String, Object>> liczbaDecyzjiOPrzyznanieSwiadczeniaPodglad(LocalDate dataOd, LocalDate dataDo) {
    return sqlSession.selectList("sprawozdanie.liczbaDecyzjiOPrzyznanieSwiadczeniaPodglad", parametryDataOdDo(dataOd, dataDo));
  }

  /**
   * Counts the three DECYZJA_O_ZWROCIE kinds together; the preview below passes the same three
   * kinds, so its rows match this count.
   */
  public Integer liczbaDecyzjiStwierdzajacychNienalezneSwiadczenia(LocalDate dataOd, LocalDate dataDo) {
    return liczbaDecyzjiWsNaleznosciWgRodzaju(dataOd, dataDo,
        DECYZJA_O_ZWROCIE, DECYZJA_O_ZWROCIE_24X, DECYZJA_O_ZWROCIE_24Y);
  }

  public List<Map<String, Object>> liczbaDecyzjiStwierdzajacychNienalezneSwiadczeniaPodglad(LocalDate dataOd, LocalDate dataDo) {
    return liczbaDecyzjiWsNaleznosciWgRodzajuPodglad(dataOd, dataDo,
        DECYZJA_O_ZWROCIE, DECYZJA_O_ZWROCIE_24X, DECYZJA_O_ZWROCIE_24Y);
  }

  /**
   * Counts the three UMARZAJACA kinds together, with the same kinds repeated in the preview below.
   */
  public Integer liczbaDecyzjiUmarzajacychNienalezneSwiadczenie(LocalDate dataOd, LocalDate dataDo) {
    return liczbaDecyzjiWsNaleznosciWgRodzaju(dataOd, dataDo, UMARZAJACA,
        UMARZAJACA_31X, UMARZAJACA_31Y);
  }

  public List<Map<String, Object>> liczbaDecyzjiUmarzajacychNienalezneSwiadczeniePodglad(LocalDate dataOd, LocalDate dataDo) {
    return liczbaDecyzjiWsNaleznosciWgRodzajuPodglad(dataOd, dataDo,
        UMARZAJACA, UMARZAJACA_31X, UMARZAJACA_31Y);
  }

  /**
   * The varargs array is stored as is under rodzajDecyzji; called with no kinds, it passes an
   * empty array to the statement.
   */
  public Integer liczbaDecyzjiWsNaleznosciWgRodzaju(LocalDate dataOd, LocalDate dataDo, RodzajDecyzjiWsNaleznosci... rodzajDecyzji) {
    Map<String, Object> mapa = new HashMap<>();
    mapa.put("dataOd", dataOd);
    mapa.put("dataDo", dataDo);
    mapa.put("rodzajDecyzji", rodzajDecyzji);
    return sqlSession.selectOne("sprawozdanie.liczbaDecyzjiWsNaleznosciWgRodzaju", mapa);
  }

  private List<Map<String, Object>> liczbaDecyzjiWsNaleznosciWgRodzajuPodglad(LocalDate dataOd, LocalDate dataDo,
                                                                              RodzajDecyzjiWsNaleznosci... rodzajDecyzji) {
    Map<String, Object> mapa = new HashMap<>();
    mapa.put("dataOd", dataOd);
    mapa.put("dataDo", dataDo);
    mapa.put("rodzajDecyzji", rodzajDecyzji);
    return sqlSession.selectList("sprawozdanie.liczbaDecyzjiWsNaleznosciWgRodzajuPodglad", mapa);
  }

  /**
   * Count and preview share liczbaDecyzjiDluznikaWgRodzajuParametry, so both statements get
   * identical maps.
   */
  public Integer liczbaDecyzjiDluznikaWgRodzaju(LocalDate dataOd, LocalDate dataDo, RodzajDecyzjiWsDluznika... rodzajDecyzji) {
    Map<String, Object> mapa = liczbaDecyzjiDluznikaWgRodzajuParametry(dataOd, dataDo, rodzajDecyzji);
    return sqlSession.selectOne("sprawozdanie.liczbaDecyzjiDluznikaWgRodzaju", mapa);
  }

  public List<Map<String, Object>> liczbaDecyzjiDluznikaWgRodzajuPodglad(LocalDate dataOd, LocalDate dataDo, RodzajDecyzjiWsDluznika... rodzajDecyzji) {
    Map<String, Object> mapa = liczbaDecyzjiDluznikaWgRodzajuParametry(dataOd, dataDo, rodzajDecyzji);
    return sqlSession.selectList("sprawozdanie.liczbaDecyzjiDluznikaWgRodzajuPodglad", mapa);
  }

  private Map<String, Object> liczbaDecyzjiDluznikaWgRodzajuParametry(LocalDate dataOd, LocalDate dataDo, RodzajDecyzjiWsDluznika[] rodzajDecyzji) {
    Map<String, Object> mapa = new HashMap<>();
    mapa.put("dataOd", dataOd);
    mapa.put("dataDo", dataDo);
    mapa.put("rodzajDecyzji", rodzajDecyzji);
    return mapa;
  }

  /**
   * The amount bounds and the dates are packed by a helper shared with the preview, which also
   * adds month and year parts of the dates.
   */
  public Integer liczbaUprawnionychWgKwotyZasadzonej(BigDecimal kwotaOd, BigDecimal kwotaDo, LocalDate dataOd, LocalDate dataDo) {
    Map<String, Object> mapa = liczbaUprawnionychWgKwotyZasadzonejParametry(kwotaOd, kwotaDo, dataOd, dataDo);
    return sqlSession.selectOne("sprawozdanie.liczbaUprawnionychWgKwotyZasadzonej", mapa);
  }

  public List<Map<String, Object>> liczbaUprawnionychWgKwotyZasadzonejPodglad(BigDecimal kwotaOd, BigDecimal kwotaDo, LocalDate dataOd, LocalDate dataDo) {
    Map<String, Object> mapa = liczbaUprawnionychWgKwotyZasadzonejParametry(kwotaOd, kwotaDo, dataOd, dataDo);
    return sqlSession.selectList("sprawozdanie.liczbaUprawnionychWgKwotyZasadzonejPodglad", mapa);
  }

  private Map<String, Object> liczbaUprawnionychWgKwotyZasadzonejParametry(BigDecimal kwotaOd, BigDecimal kwotaDo, LocalDate dataOd, LocalDate dataDo) {
    Map<String, Object> mapa = new HashMap<>();
    mapa.put("kwotaOd", kwotaOd);
    mapa.put("kwotaDo", kwotaDo);

    mapa.put("dataOd", dataOd);
    mapa.put("dataDo", dataDo);

    // The month and year keys are derived from the dates: a dataOd in March gives miesiacOd 3.
    // Because getMonthValue and getYear are called here, both dates must be non-null, unlike in
    // parametryDataOdDo.
    mapa.put("miesiacOd", dataOd.getMonthValue());
    mapa.put("miesiacDo", dataDo.getMonthValue());

    mapa.put("rokOd", dataOd.getYear());
    mapa.put("rokDo", dataDo.getYear());
    return mapa;
  }

  /**
   * ImmutableMap.of rejects null keys and values, so both dates and rodzajWniosku must be non-null
   * or a NullPointerException is thrown before any query runs.
   */
  public Integer liczbaWnioskowDluznikaWgRodzajuWniosku(LocalDate dataOd, LocalDate dataDo, String rodzajWniosku) {
    Map<String, Object> parametry = ImmutableMap.of("dataOd", dataOd, "dataDo", dataDo, "rodzajWniosku", rodzajWniosku);
    return sqlSession.selectOne("sprawozdanie.liczbaWnioskowDluznikaWgRodzajuWn", parametry);
  }

  public List<Map<String, Object>> liczbaWnioskowDluznikaWgRodzajuWnioskuPodglad(LocalDate dataOd, LocalDate dataDo, String rodzajWniosku) {
    Map<String, Object> parametry = ImmutableMap.of("dataOd", dataOd, "dataDo", dataDo, "rodzajWniosku", rodzajWniosku);
    return sqlSession.selectList("sprawozdanie.liczbaWnioskowDluznikaWgRodzajuWnPodglad", parametry);
  }

  /**
   * Count and preview of the same statement family, both built from parametryDataOdDo.
   */
  public Integer liczbaWywiadowAlimentacyjnychWOkresie(LocalDate dataOd, LocalDate dataDo) {
    return sqlSession.selectOne("sprawozdanie.liczbaWywiadowAlimentacyjnych", parametryDataOdDo(dataOd, dataDo));
  }

  public List<Map<String, Object>> liczbaWywiadowAlimentacyjnychWOkresiePodglad(LocalDate dataOd, LocalDate dataDo) {
    return sqlSession.selectList("sprawozdanie.liczbaWywiadowAlimentacyjnychPodglad", parametryDataOdDo(dataOd, dataDo));
  }

  /**
   * Built with ImmutableMap.of, so null dates or a null rodzajWiadomosci throw before the query.
   */
  public Integer liczbaKorespondencjiDluznikaWgRodzajuWiadom(LocalDate dataOd, LocalDate dataDo, String rodzajWiadomosci) {
    Map<String, Object> parametry = ImmutableMap.of("dataOd", dataOd, "dataDo", dataDo, "rodzajWiadomosci", rodzajWiadomosci);
    return sqlSession.selectOne("sprawozdanie.liczbaKorespondencjiDluznikaWgRodzaju", parametry);
  }

  public List<Map<String, Object>> liczbaKorespondencjiDluznikaWgRodzajuWiadomPodglad(LocalDate dataOd, LocalDate dataDo, String rodzajWiadomosci) {
    Map<String, Object> parametry = ImmutableMap.of("dataOd", dataOd, "dataDo", dataDo, "rodzajWiadomosci", rodzajWiadomosci);
    return sqlSession.selectList("sprawozdanie.liczbaKorespondencjiDluznikaWgRodzajuPodglad", parametry);
  }

  /**
   * Adds the fixed class constant as kodDokumentu; liczbaSwiadWgKoduDokumentu is the form that
   * takes any code.
   */
  public Integer liczbaSwiadE10_1(LocalDate dataOd, LocalDate dataDo) {
    Map<String, Object> mapa = new HashMap<>();
    mapa.put("dataOd", dataOd);
    mapa.put("dataDo", dataDo);
    mapa.put("kodDokumentu", KOD_DOKUMENTU_DO_DZIALU_E_10_1);
    return sqlSession.selectOne("sprawozdanie.liczbaSwiadE10_1", mapa);
  }

  public List<Map<String, Object>> liczbaSwiadE10_1Podglad(LocalDate dataOd, LocalDate dataDo) {
    Map<String, Object> mapa = new HashMap<>();
    mapa.put("dataOd", dataOd);
    mapa.put("dataDo", dataDo);
    mapa.put("kodDokumentu", KOD_DOKUMENTU_DO_DZIALU_E_10_1);
    return sqlSession.selectList("sprawozdanie.liczbaSwiadE10_1Podglad", mapa);
  }

  /**
   * The date is passed bare as the parameter object rather than inside a map, so the count is
   * taken as of a single day with no start date.
   */
  public Integer liczbaDluznikowGmina(LocalDate dataDo) {
    return sqlSession.selectOne("sprawozdanie.liczbaDluznikowGmina", dataDo);
  }

  public List<Map<String, Object>> liczbaDluznikowGminaPodglad(LocalDate dataDo) {
    return sqlSession.selectList("sprawozdanie.liczbaDluznikowGminaPodglad", dataDo);
  }

  @Getter
  @Setter
  public static class UmorzoneKwotyDluznikow {
    private BigDecimal umorzenieFA = BigDecimal.ZERO;
    private BigDecimal umorzenieZaliczek = BigDecimal.ZERO;
    private BigDecimal umorzeniePrzed2004 = BigDecimal.ZERO;
	}

  /**
   * firstNonNull returns the statement's object when there is one; when selectOne finds no row, it
   * returns a new instance with three zeros, so this method's result is never null.
   */
  public UmorzoneKwotyDluznikow kwotyNaleznosciUmorzonychOdDluznikow(LocalDate dataOd, LocalDate dataDo) {
    return firstNonNull(sqlSession.selectOne("sprawozdanie.kwotyNaleznosciUmorzonychOdDluznikow",
        ImmutableMap.of("dataOd", dataOd, "dataDo", dataDo)), new UmorzoneKwotyDluznikow());
  }

  public List<Map<String, Object>> kwotyNaleznosciUmorzonychOdDluznikowPodglad(LocalDate dataOd, LocalDate dataDo) {
    return sqlSession.selectList("sprawozdanie.kwotyNaleznosciUmorzonychOdDluznikowPodglad",
        ImmutableMap.of("dataOd", dataOd, "dataDo", dataDo));
  }

  /**
   * The BigDecimal sum is returned unchanged, so an empty result can reach the caller as null.
   */
  public BigDecimal dzialC2(LocalDate dataOd, LocalDate dataDo) {
    Map<String, Object> params = parametryDataOdDo(dataOd, dataDo);
    return sqlSession.selectOne("sprawozdanie.dzialC2", params);
  }

  public List<Map<String, Object>> dzialC2Podglad(LocalDate dataOd, LocalDate dataDo) {
    Map<String, Object> params = parametryDataOdDo(dataOd, dataDo);
    return sqlSession.selectList("sprawozdanie.dzialC2Podglad", params);
  }

  public BigDecimal dzialC2A(LocalDate dataOd, LocalDate dataDo) {
    Map<String, Object> params = parametryDataOdDo(dataOd, dataDo);
    return sqlSession.selectOne("sprawozdanie.dzialC2A", params);
  }

  public List<Map<String, Object>> dzialC2APodglad(LocalDate dataOd, LocalDate dataDo) {
    Map<String, Object> params = parametryDataOdDo(dataOd, dataDo);
    return sqlSession.selectList("sprawozdanie.dzialC2APodglad", params);
  }

  /**
   * Plain count and preview pair over the period; both take their maps from parametryDataOdDo.
   */
  public Integer liczbaWygaszonychSprawZadluzeniaFA(LocalDate dataOd, LocalDate dataDo) {
    return sqlSession.selectOne("sprawozdanie.liczbaWygaszonychSprawZadluzeniaFA", parametryDataOdDo(dataOd, dataDo));
  }

  public List<Map<String, Object>> liczbaWygaszonychSprawZadluzeniaFAPodglad(LocalDate dataOd, LocalDate dataDo) {
    return sqlSession.selectList("sprawozdanie.liczbaWygaszonychSprawZadluzeniaFAPodglad", parametryDataOdDo(dataOd, dataDo));
  }

  public Integer liczbaWygaszonychSprawNaleznosci(LocalDate dataOd, LocalDate dataDo) {
    return sqlSession.selectOne("sprawozdanie.liczbaWygaszonychSprawNaleznosci", parametryDataOdDo(dataOd, dataDo));
  }

  public List<Map<String, Object>>  liczbaWygaszonychSprawNaleznosciPodglad(LocalDate dataOd, LocalDate dataDo) {
    return sqlSession.selectList("sprawozdanie.liczbaWygaszonychSprawNaleznosciPodglad", parametryDataOdDo(dataOd, dataDo));
  }

  /**
   * Rows are typed as Map<String, Integer>, and callers read the keys RODZINA_ID and idWniosku.
   * iloscUprawnionychWRodzinie runs the same statement but reads the rows as Map<String, Object>.
   */
  public List<Map<String, Integer>> rodzinaWniosekNaKtoreSaWyplaty(LocalDate dataOd, LocalDate dataDo) {
    return sqlSession.selectList("sprawozdanie.rodzinaWniosekNaKtoreSaWyplaty", parametryDataOdDo(dataOd, dataDo));
  }

  @AllArgsConstructor
  @Getter
  public class UprawnieniWrodzinie {
    int idRodziny;
    private String wierzyciele;
    private int liczbaUprawnionych;
  }
  /**
   * Runs three further statements for each family and application row returned. The count from
   * payments is preferred; when it is null, the count from the application is used. For example, a
   * null payment count and an application count of 2 give 2. If both are null, firstNonNull throws
   * NullPointerException.
   */
  public List<UprawnieniWrodzinie> iloscUprawnionychWRodzinie(LocalDate dataOd, LocalDate dataDo) {
    List<Map<String, Object>> wnioskiRodziny = sqlSession.selectList("sprawozdanie.rodzinaWniosekNaKtoreSaWyplaty", parametryDataOdDo(dataOd, dataDo));
    List<UprawnieniWrodzinie> uprawnieniWRodzinie = new ArrayList<>();
    for (Map<String, Object> wniosekRodzina : wnioskiRodziny) {
      Integer idWniosku = (Integer) wniosekRodzina.get("idWniosku");
      Integer idRodziny = (Integer) wniosekRodzina.get("RODZINA_ID");
      Map<String, Object> parametryZapytania = ImmutableMap.of("dataOd", dataOd, "dataDo", dataDo, "idWniosku", idWniosku,
          "idRodziny", idRodziny);
      Integer liczbaUprawnionychNaPodstawieWyplat = sqlSession.selectOne("sprawozdanie.iloscUprawnionychDlaRodzinyZWyplat", parametryZapytania);
      Integer liczbaUprawnionychNaPodstawieWniosku = sqlSession.selectOne("sprawozdanie.iloscUprawnionychZWniosku", parametryZapytania);
      int liczbaUprawnionych = firstNonNull(liczbaUprawnionychNaPodstawieWyplat, liczbaUprawnionychNaPodstawieWniosku);
      // The creditors string is looked up by family id alone, without the period dates.
      String wierzyciele = sqlSession.selectOne("sprawozdanie.wierzycieleWRodzinie", idRodziny);
      uprawnieniWRodzinie.add(new UprawnieniWrodzinie(idRodziny, wierzyciele, liczbaUprawnionych));
    }
    return uprawnieniWRodzinie;
  }

  /**
   * Returns the statement's rows as they come; the preview form adds a typRodziny filter.
   */
  public List<Map<String, Object>> iloscUprawnionychZTypemRodziny(LocalDate dataOd, LocalDate dataDo) {
    Map<String, Object> params = new HashMap<>();
    params.put("dataOd", dataOd);
    params.put("dataDo", dataDo);
    return sqlSession.selectList("sprawozdanie.iloscUprawnionychZTypemRodziny", params);
  }

  public List<Map<String, Object>> iloscUprawnionychZTypemRodzinyPodglad(LocalDate dataOd, LocalDate dataDo, String typRodziny) {
    Map<String, Object> params = new HashMap<>();
    params.put("dataOd", dataOd);
    params.put("dataDo", dataDo);
    params.put("typRodziny", typRodziny);
    return sqlSession.selectList("sprawozdanie.iloscUprawnionychZTypemRodzinyPodglad", params);
  }

  /**
   * Shares its parameter builder with the preview. The builder takes the dates first, unlike the
   * similar builder for amounts awarded.
   */
  public Integer liczbaUprawnionychZKwotaSwiadczenia(LocalDate dataOd, LocalDate dataDo, BigDecimal kwotaOd, BigDecimal kwotaDo) {
    Map<String, Object> params = liczbaUprawnionychZKwotaSwiadczeniaParametry(dataOd, dataDo, kwotaOd, kwotaDo);
    return sqlSession.selectOne("sprawozdanie.liczbaUprawnionychZKwotaSwiadczenia", params);
  }

  public List<Map<String, Object>> liczbaUprawnionychZKwotaSwiadczeniaPodglad(LocalDate dataOd, LocalDate dataDo, BigDecimal kwotaOd, BigDecimal kwotaDo) {
    Map<String, Object> params = liczbaUprawnionychZKwotaSwiadczeniaParametry(dataOd, dataDo, kwotaOd, kwotaDo);
    return sqlSession.selectList("sprawozdanie.liczbaUprawnionychZKwotaSwiadczeniaPodglad", params);

  }

  private Map<String, Object> liczbaUprawnionychZKwotaSwiadczeniaParametry(LocalDate dataOd, LocalDate dataDo, BigDecimal kwotaOd, BigDecimal kwotaDo) {
    Map<String, Object> params = new HashMap<>();
    params.put("dataOd", dataOd);
    params.put("dataDo", dataDo);
    params.put("kwotaOd", kwotaOd);
    params.put("kwotaDo", kwotaDo);
    params.put("miesiacOd", dataOd.getMonthValue());
    params.put("miesiacDo", dataDo.getMonthValue());
    params.put("rokOd", dataOd.getYear());
    params.put("rokDo", dataDo.getYear());
    return params;
  }

  /**
   * Returns debtor ids only; the preview statement returns full rows for the same period.
   */
  public List<Integer> listaDluznikowZDecyzjaWygaszajacaZPowoduZgonu(LocalDate dataOd, LocalDate dataDo) {
    return sqlSession.selectList("sprawozdanie.listaDluznikowZDecyzjaWygaszajacaZPowoduZgonu",
        ImmutableMap.of("dataOd", dataOd, "dataDo", dataDo));
  }

  public List<Map<String, Object>> listaDluznikowZDecyzjaWygaszajacaZPowoduZgonuPodglad(LocalDate dataOd, LocalDate dataDo) {
    return sqlSession.selectList("sprawozdanie.listaDluznikowZDecyzjaWygaszajacaZPowoduZgonuPodglad",
        ImmutableMap.of("dataOd", dataOd, "dataDo", dataDo));
  }

  /**
   * One refund row from listaZwrotow2, and also a per-debtor accumulator. Lombok generates
   * getters, setters, toString and an equals and hashCode over every field.
   */
  @ToString
  @EqualsAndHashCode
  @Getter
  @Setter
  @NoArgsConstructor
  static
  class DluznikZwrot {
    private Integer idDluznika;
    private String imie;
    private String nazwisko;
    private String pesel;
    private Date dataWplaty;
    private BigDecimal gminaDluznika = BigDecimal.ZERO;
    private BigDecimal gminaWierzyciela = BigDecimal.ZERO;
    private BigDecimal budzetPanstwa = BigDecimal.ZERO;
    private BigDecimal odsetki = BigDecimal.ZERO;

    /**
     * Copies only the identity fields. The four amounts stay at zero and dataWplaty stays null, so
     * the copy starts as an empty total for that debtor.
     */
    public DluznikZwrot(DluznikZwrot dluznikZwrot) {
      this.idDluznika = dluznikZwrot.idDluznika;
      this.imie = dluznikZwrot.imie;
      this.nazwisko = dluznikZwrot.nazwisko;
      this.pesel = dluznikZwrot.pesel;
    }

    void dodajDoBudzetu(BigDecimal kwota) {
      budzetPanstwa = budzetPanstwa.add(kwota);
    }

    void dodajDoGminyWierzyciela(BigDecimal kwota) {
      gminaWierzyciela = gminaWierzyciela.add(kwota);
    }

    void dodajDoGminyDluznika(BigDecimal kwota) {
      gminaDluznika = gminaDluznika.add(kwota);
    }

    void dodajDoOdsetek(BigDecimal kwota) {
      odsetki = odsetki.add(kwota);
    }

    /**
     * Interest is left out of the sum: gminaDluznika 10, gminaWierzyciela 20, budzetPanstwa 30 and
     * odsetki 5 give 60.
     */
    BigDecimal suma() {
      return gminaDluznika.add(gminaWierzyciela).add(budzetPanstwa);
    }

  }

  /**
   * Totals across all debtors. The fields have no setters and the adding methods are
   * package-private, so only code in this package can increase them.
   */
  @Getter
  public static class KwotyZwrotowDluznika {
    BigDecimal budzetPanstwa = BigDecimal.ZERO;
    BigDecimal gminaWierzyciela = BigDecimal.ZERO;
    BigDecimal gminaDluznika = BigDecimal.ZERO;
    BigDecimal odsetki = BigDecimal.ZERO;

    void dodajDoBudzetu(BigDecimal kwota) {
      budzetPanstwa = budzetPanstwa.add(kwota);
    }

    void dodajDoGminyWierzyciela(BigDecimal kwota) {
      gminaWierzyciela = gminaWierzyciela.add(kwota);
    }

    void dodajDoGminyDluznika(BigDecimal kwota) {
      gminaDluznika = gminaDluznika.add(kwota);
    }

    void dodajDoOdsetek(BigDecimal kwota) {
      odsetki = odsetki.add(kwota);
    }
  }

  /**
   * Sums the per-debtor groups, so the totals already reflect the institution-based routing of
   * each debtor-municipality share.
   */
  public KwotyZwrotowDluznika kwotyZwrotow(LocalDate dataOd, LocalDate dataDo) {
    KwotyZwrotowDluznika kwoty = new KwotyZwrotowDluznika();
    for (DluznikZwrot tmp : pobierzKwotyPogrupowanePoDluznikuZUwzglednieniemInstytucji(dataOd, dataDo)) {
      kwoty.dodajDoOdsetek(tmp.odsetki);
      kwoty.dodajDoBudzetu(tmp.budzetPanstwa);
      kwoty.dodajDoGminyWierzyciela(tmp.gminaWierzyciela);
      kwoty.dodajDoGminyDluznika(tmp.gminaDluznika);
    }
    return kwoty;
  }

  /**
   * The LinkedHashMap keeps debtors in the order they first appear among the refund rows. Each row
   * is added into the accumulator for its debtor, which is created from the row's identity on
   * first sight.
   */
  public List<DluznikZwrot> pobierzKwotyPogrupowanePoDluznikuZUwzglednieniemInstytucji(LocalDate dataOd, LocalDate dataDo) {
    Map<Integer, DluznikZwrot> kwoty = new LinkedHashMap<>();
    for (DluznikZwrot tmp : pobierzZwroty(dataOd, dataDo)) {
      DluznikZwrot kwotyDlaDluznika = kwoty.get(tmp.getIdDluznika());
      if (kwotyDlaDluznika == null) {
        kwotyDlaDluznika = new DluznikZwrot(tmp);
        kwoty.put(tmp.getIdDluznika(), kwotyDlaDluznika);
      }
      kwotyDlaDluznika.dodajDoOdsetek(tmp.odsetki);
      kwotyDlaDluznika.dodajDoBudzetu(tmp.budzetPanstwa);
      kwotyDlaDluznika.dodajDoGminyWierzyciela(tmp.gminaWierzyciela);
      // The debtor-municipality share depends on the institution type on the payment date. For
      // ORGAN_DOMYSLNY and INNY_ORGAN_DLUZNIKA it stays with the debtor's municipality. For
      // ADRES_NIEZNANY, POBYT_ZA_GRANICA and ZAKLAD_KARNY it goes to the state budget. For any
      // other type it is added to no total. For example, a row with 50 for the debtor's
      // municipality and 100 for the budget adds 150 to the budget when the type is ZAKLAD_KARNY.
      InstytucjaDluznika instytucjaDluznika = osobaInstytucjaDAO.znajdzTypInstytucjiDlaDluznika(tmp.idDluznika, tmp.dataWplaty);
      switch (instytucjaDluznika) {
        default:
          break;
        case ORGAN_DOMYSLNY:
        case INNY_ORGAN_DLUZNIKA:
          kwotyDlaDluznika.dodajDoGminyDluznika(tmp.gminaDluznika);
          break;
        case ADRES_NIEZNANY:
        case POBYT_ZA_GRANICA:
        case ZAKLAD_KARNY:
          kwotyDlaDluznika.dodajDoBudzetu(tmp.gminaDluznika);
          break;
      }
      kwoty.put(tmp.getIdDluznika(), kwotyDlaDluznika);
    }
    return new ArrayList<>(kwoty.values());
  }

  /**
   * Builds one preview row per debtor. The LinkedHashMap keeps the column order as inserted, and
   * Suma comes from suma(), so it does not include Odsetki.
   */
  public List<Map<String, Object>> kwotyZwrotowDoPodgladu(LocalDate dataOd, LocalDate dataDo) {
    List<Map<String, Object>> daneDoPodgladu = new ArrayList<>();
    for (DluznikZwrot kwotyZwrotow : pobierzKwotyPogrupowanePoDluznikuZUwzglednieniemInstytucji(dataOd, dataDo)) {
      Map<String, Object> wiersz = new LinkedHashMap<>();
      wiersz.put("Nazwisko", kwotyZwrotow.nazwisko);
      wiersz.put("Imię", kwotyZwrotow.imie);
      wiersz.put("PESEL", kwotyZwrotow.pesel);
      wiersz.put("Gmina wierzyciela", kwotyZwrotow.gminaWierzyciela);
      wiersz.put("Gmina dłużnika", kwotyZwrotow.gminaDluznika);
      wiersz.put("Budżet Państwa", kwotyZwrotow.budzetPanstwa);
      wiersz.put("Odsetki", kwotyZwrotow.odsetki);
      wiersz.put("Suma", kwotyZwrotow.suma());
      daneDoPodgladu.add(wiersz);
    }
    return daneDoPodgladu;
  }

  private List<DluznikZwrot> pobierzZwroty(@NonNull LocalDate dataOd, @NonNull LocalDate dataDo) {
    Map<String, Object> parametry = parametryDataOdDo(dataOd, dataDo);
    return sqlSession.selectList("sprawozdanie.listaZwrotow2", parametry);
  }

  /**
   * Amounts default to zero, and the splits of the receivable are derived from them rather than
   * stored.
   */
  @Getter
  @Setter
  public static class NaleznosciDoSprawozdania {
    private Integer idDecyzjiWsNaleznosci;
    private String nrDecyzji;
    private LocalDate dataDecyzji;
    private String imieWierzyciela;
    private String nazwiskoWierzyciela;
    private String peselWierzyciela;
    private BigDecimal kwotaNaleznosci = BigDecimal.ZERO;
    private BigDecimal kwotaSplacona = BigDecimal.ZERO;
    private BigDecimal kwotaPotracona = BigDecimal.ZERO;
    private BigDecimal kwotaUmorzona = BigDecimal.ZERO;
    private boolean wygaszona;

    /**
     * Remaining amount = receivable minus paid, deducted and written-off amounts, or zero once
     * extinguished. For example, 1000 - 300 - 200 - 100 = 400.
     */
    public BigDecimal getKwotaPozostalaDoSplaty() {
      if (wygaszona) {
        return BigDecimal.ZERO;
      }
      return kwotaNaleznosci.subtract(kwotaSplacona).subtract(kwotaPotracona).subtract(kwotaUmorzona);
    }

    /**
     * Mirror of the remaining amount: when wygaszona, the same difference is reported here and the
     * remaining amount is zero, so the difference shows in exactly one of the two.
     */
    public BigDecimal getKwotaWygaszona() {
      if (!wygaszona) return BigDecimal.ZERO;
      return kwotaNaleznosci.subtract(kwotaSplacona).subtract(kwotaPotracona).subtract(kwotaUmorzona);
    }
  }

  /**
   * Loads the receivable decisions up to dataDo. For each one it runs three sum statements as of
   * dataDo, with a null sum counting as zero, and one mapper count of extinguishing decisions
   * between dataOd and dataDo. dataOd is passed through as given, including the null that
   * stanNaleznosciPodgladDanych supplies.
   */
  public List<NaleznosciDoSprawozdania> pobierzNaleznosciDoSprawozdania(LocalDate dataOd, LocalDate dataDo) {
    List<NaleznosciDoSprawozdania> naleznosciDoSprawozdania = znajdzDecyzjeWsNaleznosci(dataDo);
    for (NaleznosciDoSprawozdania tmp : naleznosciDoSprawozdania) {
      Integer idDecyzji = tmp.getIdDecyzjiWsNaleznosci();
      tmp.setKwotaSplacona(firstNonNull(znajdzPozycjeNaleznosciZaplaconeWkasie(dataDo, idDecyzji), BigDecimal.ZERO));
      tmp.setKwotaPotracona(firstNonNull(znajdzPozycjeNaleznosciZaplaconeZlisty(dataDo, idDecyzji), BigDecimal.ZERO));
      tmp.setKwotaUmorzona(firstNonNull(znajdzUmorzonePozycjeNaleznosci(dataDo, idDecyzji), BigDecimal.ZERO));
      tmp.setWygaszona(zadluzenieWierzycielaMapper.liczbaDecyzjiWygaszajacychDlaDecyzjWsNaleznosci(idDecyzji, dataOd, dataDo) > 0);
    }
    // Keeps a decision only if its remaining or extinguished amount is strictly positive. A
    // settled decision (remaining 0, not extinguished) is dropped, and so is one with a negative
    // difference.
    naleznosciDoSprawozdania = naleznosciDoSprawozdania.stream().filter(n -> n.getKwotaPozostalaDoSplaty().signum() == 1 || n.getKwotaWygaszona().signum() == 1).collect(Collectors.toList());
    return naleznosciDoSprawozdania;
  }

  public List<NaleznosciDoSprawozdania> znajdzDecyzjeWsNaleznosci(LocalDate dataDo) {
    return sqlSession.selectList("sprawozdanie.znajdzDecyzjeWsNaleznosci", dataDo);
  }

  /**
   * Calls the shared method with a null start date, so the preview reflects the state as of dataDo
   * alone.
   */
  public List<Map<String, Object>> stanNaleznosciPodgladDanych(LocalDate dataDo) {
    List<NaleznosciDoSprawozdania> naleznosci = pobierzNaleznosciDoSprawozdania(null, dataDo);
    List<Map<String, Object>> pozycjePodgladu = new ArrayList<>();
    for (NaleznosciDoSprawozdania tmp : naleznosci) {
      Map<String, Object> pozycja = new LinkedHashMap<>();
      pozycja.put("Nazwisko", tmp.nazwiskoWierzyciela);
      pozycja.put("Imię", tmp.imieWierzyciela);
      pozycja.put("PESEL", tmp.peselWierzyciela);
      pozycja.put("Nr decyzji", tmp.nrDecyzji);
      pozycja.put("Data decyzji", tmp.dataDecyzji);
      pozycja.put("Należność", tmp.kwotaNaleznosci);
      pozycja.put("Spłacone", tmp.kwotaSplacona);
      pozycja.put("Potrącone", tmp.kwotaPotracona);
      pozycja.put("Umorzone", tmp.kwotaUmorzona);
      pozycja.put("Wygaszone", tmp.getKwotaWygaszona());
      pozycja.put("Pozostało do spłaty", tmp.getKwotaPozostalaDoSplaty());
      pozycjePodgladu.add(pozycja);
    }
    return pozycjePodgladu;
  }

  /**
   * The date goes under dataOdniesienia, not dataDo. The sum can be null, which
   * pobierzNaleznosciDoSprawozdania replaces with zero.
   */
  public BigDecimal znajdzPozycjeNaleznosciZaplaconeWkasie(LocalDate dataDo, Integer idDecyzjiWsNaleznosci) {
    Map<String, Object> params = new HashMap<>();
    params.put("dataOdniesienia", dataDo);
    params.put("idDecyzjiWsNaleznosci", idDecyzjiWsNaleznosci);
    return sqlSession.selectOne("sprawozdanie.znajdzPozycjeNaleznosciZaplaconeWkasie", params);
  }

  public BigDecimal znajdzPozycjeNaleznosciZaplaconeZlisty(LocalDate dataDo, Integer idDecyzjiWsNaleznosci) {
    Map<String, Object> params = new HashMap<>();
    params.put("dataOdniesienia", dataDo);
    params.put("idDecyzjiWsNaleznosci", idDecyzjiWsNaleznosci);
    return sqlSession.selectOne("sprawozdanie.znajdzPozycjeNaleznosciZaplaconeZlisty", params);
  }

  public BigDecimal znajdzUmorzonePozycjeNaleznosci(LocalDate dataDo, Integer idDecyzjiWsNaleznosci) {
    Map<String, Object> params = new HashMap<>();
    params.put("dataOdniesienia", dataDo);
    params.put("idDecyzjiWsNaleznosci", idDecyzjiWsNaleznosci);
    return sqlSession.selectOne("sprawozdanie.znajdzUmorzonePozycjeNaleznosci", params);
  }

  /**
   * Each dzialC1 figure and its preview use identical maps from parametryDataOdDo.
   */
  public BigDecimal dzialC1_2(LocalDate dataOd, LocalDate dataDo) {
    Map<String, Object> params = parametryDataOdDo(dataOd, dataDo);
    return sqlSession.selectOne("sprawozdanie.dzialC1_2", params);
  }

  public List<Map<String, Object>> dzialC1_2Podglad(LocalDate dataOd, LocalDate dataDo) {
    Map<String, Object> params = parametryDataOdDo(dataOd, dataDo);
    return sqlSession.selectList("sprawozdanie.dzialC1_2Podglad", params);
  }

  public BigDecimal dzialC1_3(LocalDate dataOd, LocalDate dataDo) {
    Map<String, Object> params = parametryDataOdDo(dataOd, dataDo);
    return sqlSession.selectOne("sprawozdanie.dzialC1_3", params);
  }

  public List<Map<String, Object>> dzialC1_3Podglad(LocalDate dataOd, LocalDate dataDo) {
    Map<String, Object> params = parametryDataOdDo(dataOd, dataDo);
    return sqlSession.selectList("sprawozdanie.dzialC1_3Podglad", params);
  }

  public BigDecimal dzialC1_4(LocalDate dataOd, LocalDate dataDo) {
    Map<String, Object> params = parametryDataOdDo(dataOd, dataDo);
    return sqlSession.selectOne("sprawozdanie.dzialC1_4", params);
  }

  /**
   * Returns a new mutable HashMap on each call, so null dates are accepted (as
   * znajdzDluznikowDoSprawozdaniaF11 needs), and callers such as parametry can add keys without
   * affecting other queries.
   */
  private Map<String, Object> parametryDataOdDo(LocalDate dataOd, LocalDate dataDo) {
    Map<String, Object> params = new HashMap<>();
    params.put("dataOd", dataOd);
    params.put("dataDo", dataDo);
    return params;
  }

  public List<Map<String, Object>> dzialC1_4Podglad(LocalDate dataOd, LocalDate dataDo) {
    Map<String, Object> params = parametryDataOdDo(dataOd, dataDo);
    return sqlSession.selectList("sprawozdanie.dzialC1_4Podglad", params);
  }

  /**
   * The date is passed bare as the parameter object, as in liczbaDluznikowGmina.
   */
  public List<Map<String, Object>> znajdzDluznikowDoSprawozdaniaA4(LocalDate dataDo) {
    return sqlSession.selectList("sprawozdanie.znajdzDluznikowDoSprawozdaniaA4", dataDo);
  }

  /**
   * Count and preview pair; the count is returned boxed.
   */
  public Integer znajdzWyslaneDoBIG(LocalDate dataOd, LocalDate dataDo) {
    return sqlSession.selectOne("sprawozdanie.znajdzWyslaneDoBIG", parametryDataOdDo(dataOd, dataDo));
  }

  public List<Map<String, Object>> znajdzWyslaneDoBIGPodglad(LocalDate dataOd, LocalDate dataDo) {
    return sqlSession.selectList("sprawozdanie.znajdzWyslaneDoBIGPodglad", parametryDataOdDo(dataOd, dataDo));
  }

  public Integer zamieszkaniePozaGranicamiPolski(LocalDate dataOd, LocalDate dataDo) {
    return sqlSession.selectOne("sprawozdanie.zamieszkaniePozaGranicamiPolski", parametryDataOdDo(dataOd, dataDo));
  }

  public List<Map<String, Object>> zamieszkaniePozaGranicamiPolskiPodglad(LocalDate dataOd, LocalDate dataDo) {
    return sqlSession.selectList("sprawozdanie.zamieszkaniePozaGranicamiPolskiPodglad", parametryDataOdDo(dataOd, dataDo));
  }

  /**
   * Unboxed to int, so the statement must return a value.
   */
  public int liczbaWnioskowFA(LocalDate dataOd, LocalDate dataDo) {
    return sqlSession.selectOne("sprawozdanie.liczbaWnioskowFA", parametryDataOdDo(dataOd, dataDo));
  }

  public List<Map<String, Object>> liczbaWnioskowFAPodglad(LocalDate dataOd, LocalDate dataDo) {
    return sqlSession.selectList("sprawozdanie.liczbaWnioskowFAPodglad", parametryDataOdDo(dataOd, dataDo));
  }

  public int liczbaWnioskowFAZEmpatii(LocalDate dataOd, LocalDate dataDo) {
    return sqlSession.selectOne("sprawozdanie.liczbaWnioskowFAZEmpatii", parametryDataOdDo(dataOd, dataDo));
  }

  public List<Map<String, Object>> liczbaWnioskowFAZEmpatiiPodglad(LocalDate dataOd, LocalDate dataDo) {
    return sqlSession.selectList("sprawozdanie.liczbaWnioskowFAZEmpatiiPodglad", parametryDataOdDo(dataOd, dataDo));
  }

  /**
   * Sum of two separate counts, the debtor applications and the FA applications, taken in two
   * round trips over the same period.
   */
  public int liczbaWnioskow(LocalDate dataOd, LocalDate dataDo) {
    int liczbaWnioskow = 0;
    liczbaWnioskow += liczbaWnioskowDluznika(dataOd, dataDo);
    liczbaWnioskow += liczbaWnioskowFA(dataOd, dataDo);
    return liczbaWnioskow;
  }

  public int liczbaWnioskowDluznika(LocalDate dataOd, LocalDate dataDo) {
    return sqlSession.selectOne("sprawozdanie.liczbaWnioskowDluznika", parametryDataOdDo(dataOd, dataDo));
  }

  public List<Map<String, Object>> liczbaWnioskowDluznikaPodglad(LocalDate dataOd, LocalDate dataDo) {
    return sqlSession.selectList("sprawozdanie.liczbaWnioskowDluznikaPodglad", parametryDataOdDo(dataOd, dataDo));
  }

  private ImmutableMap<String, Date> pobierzMapeDataOdDataDo(Date dataOd, Date dataDo) {
    return ImmutableMap.of("dataOd", dataOd, "dataDo", dataDo);
  }

  /**
   * The parameters carry the service's getValue() and both dates turned into strings by
   * DateUtils.format, not Date objects.
   */
  public int liczbaWywolanychUslug(UslugaEmpatii usluga, Date dataOd, Date dataDo) {
    return sqlSession.selectOne("sprawozdanie.liczbaWywolanychUslug", parametryWspolneDlaZapytanDotyczacychEmpatii(usluga, dataOd, dataDo));
  }

  public int liczbaWywolanychUslugZUzyskanaOdpowiedzia(UslugaEmpatii usluga, Date dataOd, Date dataDo) {
    return sqlSession.selectOne(SPRAWOZDANIE_LICZBA_WYWOLANYCH_USLUG_ZUZYSKANA_ODPOWIEDZIA, parametryWspolneDlaZapytanDotyczacychEmpatii(usluga, dataOd, dataDo));
  }

  public int liczbaWywolanychUslugBezOdpowiedzi(UslugaEmpatii usluga, Date dataOd, Date dataDo) {
    return sqlSession.selectOne(SPRAWOZDANIE_LICZBA_WYWOLANYCH_USLUG_BEZ_ODPOWIEDZI, parametryWspolneDlaZapytanDotyczacychEmpatii(usluga, dataOd, dataDo));
  }

  /**
   * Same statement as liczbaWywolanychUslugZUzyskanaOdpowiedzia, but the service is fixed to
   * UslugaEmpatii.ZUS and parametryZUS adds an odpowiedz key.
   */
  public int liczbaWywolanychUslugZUSZUzyskanaOdpowiedzia(Date dataOd, Date dataDo) {
    return sqlSession.selectOne(SPRAWOZDANIE_LICZBA_WYWOLANYCH_USLUG_ZUZYSKANA_ODPOWIEDZIA, parametryZUS(dataOd, dataDo));
  }

  public int liczbaWywolanychUslugZZUSBezOdpowiedzi(Date dataOd, Date dataDo) {
    return sqlSession.selectOne(SPRAWOZDANIE_LICZBA_WYWOLANYCH_USLUG_BEZ_ODPOWIEDZI, parametryZUS(dataOd, dataDo));
  }

  /**
   * The odpowiedz value is the enum constant's name, a string, not the enum itself.
   */
  private Map<String, Object> parametryZUS(Date dataOd, Date dataDo) {
    Map<String, Object> parametry = parametryWspolneDlaZapytanDotyczacychEmpatii(UslugaEmpatii.ZUS, dataOd, dataDo);
    parametry.put("odpowiedz", Typ.ODPOWIEDZ_Z_DANYMI.name());
    return parametry;
  }

  /**
   * usluga must be non-null because getValue is called on it. A HashMap is returned so
   * parametryZUS can add its extra key.
   */
  private Map<String, Object> parametryWspolneDlaZapytanDotyczacychEmpatii(UslugaEmpatii usluga, Date dataOd, Date dataDo) {
    Map<String, Object> parametry = new HashMap<>();
    parametry.put("usluga", usluga.getValue());
    parametry.put("dataOd", DateUtils.format(dataOd));
    parametry.put("dataDo", DateUtils.format(dataDo));
    return parametry;
  }

  /**
   * Family ids go into a set and applications into a list. A family with two applications
   * therefore counts once in idRodzin but appears twice in wnioski.
   */
  @Getter
  public static class RodzinyWnioski {
    private Set<Integer> idRodzin = new HashSet<>();
    private List<WniosekRodzinaDochod> wnioski = new ArrayList<>();

    void dodajRodzineWniosek(Integer idRodziny, Wniosek wniosek, BigDecimal dochodNaOsobeZWniosku) {
        idRodzin.add(idRodziny);
        wnioski.add(new WniosekRodzinaDochod(wniosek, idRodziny, dochodNaOsobeZWniosku));
      }
  }

  /**
   * Holder set once in the constructor. idRodziny is an int, so the Integer passed in is unboxed
   * and must not be null.
   */
  @Getter
  public static class WniosekRodzinaDochod {
    private Wniosek wniosek;
    private int idRodziny;
    private BigDecimal dochod;

    public WniosekRodzinaDochod(Wniosek wniosek, int idRodziny, BigDecimal dochodNaOsobeZWniosku) {
      this.wniosek = wniosek;
      this.idRodziny = idRodziny;
      this.dochod = dochodNaOsobeZWniosku;
    }
  }

  /**
   * Collects every family and application with payments in the period, whatever the income;
   * dzialE1Podglad uses it for row 0. Income is read as of dataDo.
   */
  RodzinyWnioski rodzinyWnioski(LocalDate dataOd, LocalDate dataDo) {
    List<Map<String, Integer>> rodzinaWniosekId = rodzinaWniosekNaKtoreSaWyplaty(dataOd, dataDo);
    RodzinyWnioski rodzinyWnioski = new RodzinyWnioski();
    for (Map<String, Integer> tmpMap : rodzinaWniosekId) {
      Integer idRodziny = tmpMap.get("RODZINA_ID");
      Integer idWniosku = tmpMap.get("idWniosku");
      Wniosek wniosek = wniosekDAO.znajdzPoId(idWniosku);
      BigDecimal dochodNaOsobe = pobierzDochodNaDzienDlaWniosku(idWniosku, dataDo);
      rodzinyWnioski.dodajRodzineWniosek(idRodziny, wniosek, dochodNaOsobe);
    }
    return rodzinyWnioski;
  }

  /**
   * Starts from one empty bucket per E_1 range and puts each application into the bucket whose
   * range holds its per-person income on dataDo. The application is loaded before the lookup so
   * its number and creditor can appear in the log line.
   */
  public TreeRangeMap<BigDecimal, RodzinyWnioski> policzRodzinyWPodzialeNaPrzedzialyDochodowe(LocalDate dataOd, LocalDate dataDo) {
    List<Map<String, Integer>> rodzinaWniosekId = rodzinaWniosekNaKtoreSaWyplaty(dataOd, dataDo);
    TreeRangeMap<BigDecimal, RodzinyWnioski> rodzinyWnioskiWPodzialeNaDochody = utworzMapeRodzinWnioskowWpodzialeNaDochod();
    for (Map<String, Integer> tmpMap : rodzinaWniosekId) {
        Integer idRodziny = tmpMap.get("RODZINA_ID");
        Integer idWniosku = tmpMap.get("idWniosku");
        Wniosek wniosek = wniosekDAO.znajdzPoId(idWniosku);
        BigDecimal dochodNaOsobe = pobierzDochodNaDzienDlaWniosku(idWniosku, dataDo);
        // The TreeRangeMap returns null for an income outside every range: above the last bound,
        // negative, or in a gap such as 100.005. Such applications are only logged.
        RodzinyWnioski rodzinyWnioski = rodzinyWnioskiWPodzialeNaDochody.get(dochodNaOsobe);
        if (rodzinyWnioski != null) {
          rodzinyWnioski.dodajRodzineWniosek(idRodziny, wniosek, dochodNaOsobe);
        } else {
          log.error("dochód na osobę w rodzinie przekracza 800 zł, nr wniosku: " + wniosek.getNr() + " wierzyciel: " + wniosek.getWierzyciel().getNazwiskoImie());
        }
      }
    return rodzinyWnioskiWPodzialeNaDochody;
  }

  /**
   * A missing income record counts as zero, which places the application in row 1.
   */
  private BigDecimal pobierzDochodNaDzienDlaWniosku(Integer idWniosku, LocalDate naDzien) {
    WniosekDochod wniosekDochod = wniosekDochodDAO.znajdzDochodNaDzienDlaWniosku(idWniosku, naDzien);
    return wniosekDochod == null ? BigDecimal.ZERO : wniosekDochod.getDochod();
  }

  public Integer wnioskiWsDluznikaOdGminyWierzyciela(LocalDate dataOd, LocalDate dataDo) {
    return sqlSession.selectOne("sprawozdanie.wnioskiWsDluznikaOdGminyWierzyciela", parametryDataOdDo(dataOd, dataDo));
  }

  public List<Map<String, Object>> wnioskiWsDluznikaOdGminyWierzycielaPodglad(LocalDate dataOd, LocalDate dataDo) {
    return sqlSession.selectList("sprawozdanie.wnioskiWsDluznikaOdGminyWierzycielaPodglad", parametryDataOdDo(dataOd, dataDo));
  }

  /**
   * wiersz must be WIERSZ_E_1 or a key from 1 to 12. A row number selects its range, and the
   * bucket is fetched from asMapOfRanges by an equal Range key, which matches because the ranges
   * were put in unchanged.
   */
  public List<Map<String, Object>> dzialE1Podglad(int wiersz, LocalDate dataOd, LocalDate dataDo) {
    Map<Range<BigDecimal>, RodzinyWnioski> liczba = policzRodzinyWPodzialeNaPrzedzialyDochodowe(dataOd, dataDo).asMapOfRanges();
    RodzinyWnioski rodzinyWnioski;
    if (wiersz == WIERSZ_E_1) {
      rodzinyWnioski = rodzinyWnioski(dataOd, dataDo);
    } else {
      Range<BigDecimal> zakresDochodu = E_1_NA_ZAKRES_DOCHODU.get(wiersz);
      rodzinyWnioski = liczba.get(zakresDochodu);
    }
    List<Map<String, Object>> dane = new ArrayList<>();
		List<WniosekRodzinaDochod> wniosekRodzinaDochod = rodzinyWnioski.wnioski;
		// Sorts, in place, the bucket's list built in this call, ordered by the creditor's
		// getNazwiskoImie string.
		wniosekRodzinaDochod.sort(Comparator.comparing(o -> (o.getWniosek().getWierzyciel().getNazwiskoImie())));
    for (WniosekRodzinaDochod pozycja : wniosekRodzinaDochod) {
      Wniosek wniosek = pozycja.getWniosek();
      Osoba wierzyciel = wniosek.getWierzyciel();
      Map<String, Object> rekord = new LinkedHashMap<>();
      rekord.put("Nazwisko", wierzyciel.getNazwisko());
      rekord.put("Imię", wierzyciel.getImie());
      rekord.put("PESEL", wierzyciel.getPesel());
      rekord.put("Data wniosku", DateUtils.format(wniosek.getDataWniosku()));
      rekord.put("Nr wniosku", wniosek.getNr());
      rekord.put("Dochód", pozycja.getDochod());
      rekord.put("Id rodziny", pozycja.getIdRodziny());
      dane.add(rekord);
    }
    return dane;
  }

  /**
   * Families with zero entitled persons are dropped first. Then 0 selects all remaining families,
   * 1 to 3 select an exact count, and 4 or more selects every family with at least 4; for example,
   * 5 returns families with 4, 5 or 6. A negative argument matches no family.
   */
  public List<Map<String, Object>> dzialE2PodgladDanych(LocalDate dataOd, LocalDate dataDo, int liczbaUprawnionych) {
    List<UprawnieniWrodzinie> rodzinaUprawniony = iloscUprawnionychWRodzinie(dataOd, dataDo)
        .stream()
        .filter(uprawnieniWrodzinie -> uprawnieniWrodzinie.liczbaUprawnionych > 0)
        .collect(Collectors.toList());
    List<UprawnieniWrodzinie> pozycjeDoPodgladu;
    if (liczbaUprawnionych == 0) {
      pozycjeDoPodgladu = new ArrayList<>(rodzinaUprawniony);
    } else if (liczbaUprawnionych < 4) {
      pozycjeDoPodgladu = rodzinaUprawniony
          .stream()
          .filter(uprawnieniWrodzinie -> uprawnieniWrodzinie.getLiczbaUprawnionych() == liczbaUprawnionych)
          .collect(Collectors.toList());
    } else {
      pozycjeDoPodgladu = rodzinaUprawniony
          .stream()
          .filter(uprawnieniWrodzinie -> uprawnieniWrodzinie.getLiczbaUprawnionych() >= 4)
          .collect(Collectors.toList());
    }
    List<Map<String, Object>> podglad = new ArrayList<>();
    for (UprawnieniWrodzinie pozycja : pozycjeDoPodgladu) {
      Map<String, Object> wiersz = new LinkedHashMap<>();
      wiersz.put("Wierzyciele są lub byli w rodzinie", pozycja.getWierzyciele());
      wiersz.put("Liczba uprawnionych", pozycja.getLiczbaUprawnionych());
      wiersz.put("Id rodziny", pozycja.getIdRodziny());
      podglad.add(wiersz);
    }
    return podglad;
  }

  /**
   * A new map on each call keeps buckets from being shared between reports. The E_1 ranges do not
   * overlap, so each put adds its own entry; an overlapping range would cut earlier entries under
   * TreeRangeMap.put.
   */
  private TreeRangeMap<BigDecimal, RodzinyWnioski> utworzMapeRodzinWnioskowWpodzialeNaDochod() {
    TreeRangeMap<BigDecimal, RodzinyWnioski> rodzinyWnioskiWPodzialeNaDochody = TreeRangeMap.create();
    for (Range<BigDecimal> zakres : E_1_NA_ZAKRES_DOCHODU.values()) {
      rodzinyWnioskiWPodzialeNaDochody.put(zakres, new RodzinyWnioski());
    }
    return rodzinyWnioskiWPodzialeNaDochody;
  }

  /*
   * The forms below take the extra arguments of GeneratorSprawozdan1Impl and GeneratorSprawozdan2Impl.
   */
  private Map<String, Object> parametry(LocalDate dataOd, LocalDate dataDo, String klucz, Object wartosc) {
    // Adds one extra key to a fresh date map. The HashMap accepts a null value.
    Map<String, Object> params = parametryDataOdDo(dataOd, dataDo);
    params.put(klucz, wartosc);
    return params;
  }

  /**
   * BigDecimal.valueOf goes through Double.toString, so 100.01 becomes exactly 100.01 and not the
   * long binary expansion that new BigDecimal(double) would give.
   */
  public Integer liczbaUprawnionychWgKwotyZasadzonej(double kwotaOd, double kwotaDo, LocalDate dataOd, LocalDate dataDo, boolean wyrownania) {
    Map<String, Object> mapa = liczbaUprawnionychWgKwotyZasadzonejParametry(BigDecimal.valueOf(kwotaOd), BigDecimal.valueOf(kwotaDo), dataOd, dataDo);
    mapa.put("wyrownania", wyrownania);
    return sqlSession.selectOne("sprawozdanie.liczbaUprawnionychWgKwotyZasadzonej", mapa);
  }

  /**
   * Same conversion of the double bounds as above, then adds the wyrownania flag to the shared
   * builder's map.
   */
  public Integer liczbaUprawnionychZKwotaSwiadczenia(LocalDate dataOd, LocalDate dataDo, double kwotaOd, double kwotaDo, boolean wyrownania) {
    Map<String, Object> params = liczbaUprawnionychZKwotaSwiadczeniaParametry(dataOd, dataDo, BigDecimal.valueOf(kwotaOd), BigDecimal.valueOf(kwotaDo));
    params.put("wyrownania", wyrownania);
    return sqlSession.selectOne("sprawozdanie.liczbaUprawnionychZKwotaSwiadczenia", params);
  }

  /**
   * Same statement as the two-date form, with wyrownania added through parametry.
   */
  public List<Map<String, Integer>> rodzinaWniosekNaKtoreSaWyplaty(LocalDate dataOd, LocalDate dataDo, boolean wyrownania) {
    return sqlSession.selectList("sprawozdanie.rodzinaWniosekNaKtoreSaWyplaty", parametry(dataOd, dataDo, "wyrownania", wyrownania));
  }

  public List<Integer> iloscUprawnionychWRodzinie(LocalDate dataOd, LocalDate dataDo, boolean wyrownania) {
    return iloscUprawnionychWRodzinie(dataOd, dataDo).stream().map(UprawnieniWrodzinie::getLiczbaUprawnionych).collect(Collectors.toList());
  }

  public List<Map<String, Object>> iloscUprawnionychZTypemRodziny(LocalDate dataOd, LocalDate dataDo, boolean wyrownania) {
    return iloscUprawnionychZTypemRodziny(dataOd, dataDo);
  }

  /**
   * The enum is placed in the map as is under rodzajDecyzji.
   */
  public Integer liczbaDecyzjiSKO(RodzajDecyzjiSKO rodzajDecyzji, LocalDate dataOd, LocalDate dataDo) {
    return sqlSession.selectOne("sprawozdanie.liczbaDecyzjiSKO", parametry(dataOd, dataDo, "rodzajDecyzji", rodzajDecyzji));
  }

  /**
   * rodzaj is boxed into the map as an Integer.
   */
  public BigDecimal kosztUpomnienia(LocalDate dataOd, LocalDate dataDo, int rodzaj) {
    return sqlSession.selectOne("sprawozdanie.kosztUpomnienia", parametry(dataOd, dataDo, "rodzaj", rodzaj));
  }

  /**
   * General form of liczbaSwiadE10_1: any document code plus the wyrownania flag, run against a
   * separate statement.
   */
  public Integer liczbaSwiadWgKoduDokumentu(LocalDate dataOd, LocalDate dataDo, String kodDokumentu, boolean wyrownania) {
    Map<String, Object> params = parametry(dataOd, dataDo, "kodDokumentu", kodDokumentu);
    params.put("wyrownania", wyrownania);
    return sqlSession.selectOne("sprawozdanie.liczbaSwiadWgKoduDokumentu", params);
  }

  public BigDecimal dzialB2(LocalDate dataOd, LocalDate dataDo) {
    return sqlSession.selectOne("sprawozdanie.dzialB2", parametryDataOdDo(dataOd, dataDo));
  }

  public BigDecimal dzialB3(LocalDate dataOd, LocalDate dataDo) {
    return sqlSession.selectOne("sprawozdanie.dzialB3", parametryDataOdDo(dataOd, dataDo));
  }

  public BigDecimal dzialB4(LocalDate dataOd, LocalDate dataDo) {
    return sqlSession.selectOne("sprawozdanie.dzialB4", parametryDataOdDo(dataOd, dataDo));
  }

  public BigDecimal dzialC1(LocalDate dataOd, LocalDate dataDo) {
    return sqlSession.selectOne("sprawozdanie.dzialC1", parametryDataOdDo(dataOd, dataDo));
  }

  /**
   * Adds poczatekRoku as a third date next to the period bounds.
   */
  public BigDecimal dzialC1A(LocalDate dataOd, LocalDate dataDo, LocalDate poczatekRoku) {
    return sqlSession.selectOne("sprawozdanie.dzialC1A", parametry(dataOd, dataDo, "poczatekRoku", poczatekRoku));
  }

  public BigDecimal dzialC3(LocalDate dataOd, LocalDate dataDo) {
    return sqlSession.selectOne("sprawozdanie.dzialC3", parametryDataOdDo(dataOd, dataDo));
  }

  public BigDecimal dzialC3A(LocalDate dataOd, LocalDate dataDo, LocalDate poczatekRoku) {
    return sqlSession.selectOne("sprawozdanie.dzialC3A", parametry(dataOd, dataDo, "poczatekRoku", poczatekRoku));
  }

  public Integer dzialE5(LocalDate dataOd, LocalDate dataDo) {
    return sqlSession.selectOne("sprawozdanie.dzialE5", parametryDataOdDo(dataOd, dataDo));
  }

  /**
   * Returns a single row as a map keyed by column, or null when there is no row.
   */
  public Map<String, Object> zwrocono(LocalDate dataOd, LocalDate dataDo, TypZwrotuDluznika typZwrotu) {
    return sqlSession.selectOne("sprawozdanie.zwrocono", parametry(dataOd, dataDo, "typZwrotu", typZwrotu));
  }

  public Map<String, BigDecimal> kwotyNaleznosciUmorzonychOdDluznikowDzialA(LocalDate dataOd, LocalDate dataDo) {
    return sqlSession.selectOne("sprawozdanie.kwotyNaleznosciUmorzonychOdDluznikowDzialA", parametryDataOdDo(dataOd, dataDo));
  }

  public Map<String, BigDecimal> kwotyZwrotow2(LocalDate dataOd, LocalDate dataDo, int rodzaj) {
    return sqlSession.selectOne("sprawozdanie.kwotyZwrotow2", parametry(dataOd, dataDo, "rodzaj", rodzaj));
  }

  /**
   * Passes a null start date, so the statement receives only the upper bound of the period.
   */
  public List<Integer> znajdzDluznikowDoSprawozdaniaF11(LocalDate dataDo) {
    return sqlSession.selectList("sprawozdanie.znajdzDluznikowDoSprawozdaniaF11", parametryDataOdDo(null, dataDo));
  }

  /**
   * Returns the same KwotaLiczba type as wyplacono, but sends only the period, with no benefit
   * code.
   */
  public KwotaLiczba wyplaconoZKoordynacji(LocalDate dataOd, LocalDate dataDo) {
    return sqlSession.selectOne("sprawozdanie.wyplaconoZKoordynacji", parametryDataOdDo(dataOd, dataDo));
  }
}
