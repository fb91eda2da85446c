/*
 * Builds the value map for a quarterly report template. generujSprawozdanie first sets every key
 * listed in attributes to "0". It then adds "$"-prefixed header values from the report input and
 * the institution record, derives the file name, and calls the section methods A to G, each of
 * which writes its own "@<section>_<row>#<column>" keys. Columns 3, 4 and 5 hold one value per
 * reported month: amounts mostly cover a window from poczatekRoku to that month's end, while
 * counts usually cover that month alone. The section methods read the LocalDate fields, which stay
 * null until generujSprawozdanie has run przygotujDaty and copied the base's Date fields, so they
 * are meant to be reached only through it.
 */
package pl.ixranix.alimenty.action.sprawozdanie;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import javax.enterprise.inject.Typed;
import javax.inject.Inject;

import pl.ixranix.alimenty.dao.DaneUzytkownikaDAO;
import pl.ixranix.alimenty.dao.OsobaDAO;
import pl.ixranix.alimenty.dao.SlowoDAO;
import pl.ixranix.alimenty.dao.SprawozdanieDAO;
import pl.ixranix.alimenty.dao.SprawozdanieNumerDAO;
import pl.ixranix.alimenty.dao.WniosekDAO;
import pl.ixranix.alimenty.generic.DAOException;
import pl.ixranix.alimenty.model.DaneUzytkownika;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.Slowo;
import pl.ixranix.alimenty.model.Wniosek;
import pl.ixranix.alimenty.model.enums.RodzajDecyzjiSKO;
import pl.ixranix.alimenty.model.enums.RodzajDecyzjiWsDluznika;
import pl.ixranix.alimenty.model.enums.RodzajDecyzjiWsNaleznosci;
import pl.ixranix.alimenty.model.enums.TypZwrotuDluznika;
import pl.ixranix.alimenty.model.sprawozdanie.KwotaLiczba;
import pl.ixranix.alimenty.utils.DateUtils;
import pl.ixranix.alimenty.utils.DlugDluznika;
import pl.ixranix.alimenty.utils.ZlyOkresSwiadczeniowyException;
import pl.ixranix.alimenty.utils.swiadczeniaAlimenty.SwiadczenieUtil;

@Typed(GeneratorSprawozdan1Impl.class)
public class GeneratorSprawozdan1Impl extends GeneratorSprawozdan {

	/**
	 * Used only in section F, to report applications whose per-person income matches none of the
	 * brackets and is therefore left out of the F1 counts.
	 */
	private final static Log log = LogFactory.getLog(GeneratorSprawozdan1Impl.class);

	/**
	 * Needed only to load an application for the log message in section F; no figure in the report
	 * comes from it.
	 */
	private WniosekDAO wniosekDAO;
	/**
	 * Source of getDochody, whose element at index 4 section F compares against the income
	 * brackets; the returned array must have at least five elements.
	 */
	private SwiadczenieUtil swiadczenieUtil;
	// The base's period as LocalDate for the DAO, copied after przygotujDaty.
	private LocalDate poczatekRoku, poczatek1mc, poczatek2mc, poczatek3mc, koniec1mc, koniec2mc, koniec3mc;
	/**
	 * Loads each debtor in section A5 so that the death date can choose the day the debt is
	 * computed for.
	 */
	private OsobaDAO osobaDAO;
	/**
	 * Looks up the KOD_NUTS dictionary entry for the institution's location code; its kod feeds
	 * both the header and the file name.
	 */
	private SlowoDAO slowoDAO;
	/**
	 * Supplies the report number for a given report type, year and quarter; the number goes into
	 * the header and into the file name.
	 */
	private SprawozdanieNumerDAO sprNumerDAO;
	/**
	 * Provides the institution record whose name, address, phone, fax and location code fill the
	 * header.
	 */
	private DaneUzytkownikaDAO daneOpsDAO;

	/**
	 * Every dependency arrives through a CDI setter like this one. Until the container calls them
	 * the fields are null, so an instance built with new cannot generate a report.
	 */
	@Inject
	public void setWniosekDAO(WniosekDAO wniosekDAO) {
		this.wniosekDAO = wniosekDAO;
	}

	@Inject
	public void setSwiadczenieUtil(SwiadczenieUtil swiadczenieUtil) {
		this.swiadczenieUtil = swiadczenieUtil;
	}

	@Inject
	public void setOsobaDAO(OsobaDAO osobaDAO) {
		this.osobaDAO = osobaDAO;
	}

	@Inject
	public void setSlowoDAO(SlowoDAO slowoDAO) {
		this.slowoDAO = slowoDAO;
	}

	@Inject
	public void setSprNumerDAO(SprawozdanieNumerDAO sprNumerDAO) {
		this.sprNumerDAO = sprNumerDAO;
	}

	@Inject
	public void setDaneOpsDAO(DaneUzytkownikaDAO daneOpsDAO) {
		this.daneOpsDAO = daneOpsDAO;
	}

	/**
	 * Section B writes columns 3 to 5 of each row for the window or date ending at the end of the
	 * first, second and third reported month. B1 and B5 come from the base's policzKwoteNaleznosci
	 * for a single end date. B2 to B4 come from DAO queries that all start at poczatekRoku, so
	 * each later column includes the months of the earlier ones.
	 */
	protected void generujDzialB(Map<String, Object> map, SprawozdanieDAO sprawozdanieDAO) throws DAOException {
		// B1
		BigDecimal b1k3 = policzKwoteNaleznosci(koniec1mc, false);
		BigDecimal b1k4 = policzKwoteNaleznosci(koniec2mc, false);
		BigDecimal b1k5 = policzKwoteNaleznosci(koniec3mc, false);
		// Amounts enter the map already formatted by the base's f, so the template receives text
		// rather than BigDecimal values.
		map.put("@B_1#3", f.format(b1k3));
		map.put("@B_1#4", f.format(b1k4));
		map.put("@B_1#5", f.format(b1k5));

		// B2
		BigDecimal b2k3 = sprawozdanieDAO.dzialB2(poczatekRoku, koniec1mc);
		// Same start, later end: if poczatekRoku to koniec1mc spans four months, column 4 spans
		// five and column 5 six, so the windows are nested rather than separate months.
		BigDecimal b2k4 = sprawozdanieDAO.dzialB2(poczatekRoku, koniec2mc);
		BigDecimal b2k5 = sprawozdanieDAO.dzialB2(poczatekRoku, koniec3mc);
		map.put("@B_2#3", f.format(b2k3));
		map.put("@B_2#4", f.format(b2k4));
		map.put("@B_2#5", f.format(b2k5));

		// B3
		BigDecimal b3k3 = sprawozdanieDAO.dzialB3(poczatekRoku, koniec1mc);
		// B3 and B4 follow the B2 pattern, each with its own DAO query and the same three nested
		// windows.
		BigDecimal b3k4 = sprawozdanieDAO.dzialB3(poczatekRoku, koniec2mc);
		BigDecimal b3k5 = sprawozdanieDAO.dzialB3(poczatekRoku, koniec3mc);
		map.put("@B_3#3", f.format(b3k3));
		map.put("@B_3#4", f.format(b3k4));
		map.put("@B_3#5", f.format(b3k5));

		// B4
		BigDecimal b4k3 = sprawozdanieDAO.dzialB4(poczatekRoku, koniec1mc);
		BigDecimal b4k4 = sprawozdanieDAO.dzialB4(poczatekRoku, koniec2mc);
		BigDecimal b4k5 = sprawozdanieDAO.dzialB4(poczatekRoku, koniec3mc);
		map.put("@B_4#3", f.format(b4k3));
		map.put("@B_4#4", f.format(b4k4));
		map.put("@B_4#5", f.format(b4k5));

		// B5
		BigDecimal b5k3 = policzKwoteNaleznosci(koniec1mc, true);
		BigDecimal b5k4 = policzKwoteNaleznosci(koniec2mc, true);
		BigDecimal b5k5 = policzKwoteNaleznosci(koniec3mc, true);
		map.put("@B_5#3", f.format(b5k3));
		map.put("@B_5#4", f.format(b5k4));
		map.put("@B_5#5", f.format(b5k5));
	}

	/**
	 * Section C uses the same three nested windows from poczatekRoku to each month end as B2 to
	 * B4. C1 and C3 use one query each, and their "a" sub-rows use a variant that takes
	 * poczatekRoku a second time as an extra argument. C2 and C2.a are fixed at zero.
	 */
	protected void generujDzialC(Map<String, Object> map, SprawozdanieDAO sprawozdanieDAO) throws DAOException {
		// C1
		BigDecimal c1k3 = sprawozdanieDAO.dzialC1(poczatekRoku, koniec1mc);
		BigDecimal c1k4 = sprawozdanieDAO.dzialC1(poczatekRoku, koniec2mc);
		BigDecimal c1k5 = sprawozdanieDAO.dzialC1(poczatekRoku, koniec3mc);
		map.put("@C_1#3", f.format(c1k3));
		map.put("@C_1#4", f.format(c1k4));
		map.put("@C_1#5", f.format(c1k5));

		// C1a
		BigDecimal c1ak3 = sprawozdanieDAO.dzialC1A(poczatekRoku, koniec1mc, poczatekRoku);
		BigDecimal c1ak4 = sprawozdanieDAO.dzialC1A(poczatekRoku, koniec2mc, poczatekRoku);
		BigDecimal c1ak5 = sprawozdanieDAO.dzialC1A(poczatekRoku, koniec3mc, poczatekRoku);
		map.put("@C_1.a#3", f.format(c1ak3));
		map.put("@C_1.a#4", f.format(c1ak4));
		map.put("@C_1.a#5", f.format(c1ak5));

		// C2, C2a - zawsze 0
		map.put("@C_2#3", 0);
		map.put("@C_2#4", 0);
		map.put("@C_2#5", 0);
		map.put("@C_2.a#3", 0);
		map.put("@C_2.a#4", 0);
		map.put("@C_2.a#5", 0);

		// C3
		BigDecimal c3k3 = sprawozdanieDAO.dzialC3(poczatekRoku, koniec1mc);
		BigDecimal c3k4 = sprawozdanieDAO.dzialC3(poczatekRoku, koniec2mc);
		BigDecimal c3k5 = sprawozdanieDAO.dzialC3(poczatekRoku, koniec3mc);
		map.put("@C_3#3", f.format(c3k3));
		map.put("@C_3#4", f.format(c3k4));
		map.put("@C_3#5", f.format(c3k5));

		// C3a
		BigDecimal c3ak3 = sprawozdanieDAO.dzialC3A(poczatekRoku, koniec1mc, poczatekRoku);
		// As with C1a, the third argument repeats poczatekRoku.
		BigDecimal c3ak4 = sprawozdanieDAO.dzialC3A(poczatekRoku, koniec2mc, poczatekRoku);
		BigDecimal c3ak5 = sprawozdanieDAO.dzialC3A(poczatekRoku, koniec3mc, poczatekRoku);
		map.put("@C_3.a#3", f.format(c3ak3));
		map.put("@C_3.a#4", f.format(c3ak4));
		map.put("@C_3.a#5", f.format(c3ak5));
	}

	/**
	 * Section E counts decisions within each single month, from poczatekNmc to koniecNmc, so
	 * unlike B and C the three columns do not overlap. The totals E1, E4 and E6 are sums of the
	 * counts fetched here and rely on Integer unboxing, so every DAO count must be non-null or the
	 * addition throws NullPointerException.
	 */
	protected void generujDzialE(Map<String, Object> map, SprawozdanieDAO sprawozdanieDAO) throws DAOException {
		// E1 - decyzje w sprawie świadczeń
		Integer liczbaDecyzjiWsSwiad1mc = sprawozdanieDAO.liczbaDecyzjiWsSwiadczen(poczatek1mc, koniec1mc);

		// E1, E1.a - decyzje w sprawie należności
		Integer liczbaDecyzjiWsNaleznosci1mc = sprawozdanieDAO.liczbaDecyzjiWsNaleznosciWgRodzaju(
				poczatek1mc,
				koniec1mc,
				RodzajDecyzjiWsNaleznosci.DECYZJA_O_ZWROCIE);

		// E1 - decyzje dłużnika
		Integer liczbaDecyzjiDluznika1mc = sprawozdanieDAO.liczbaDecyzjiDluznikaWgRodzaju(
				poczatek1mc,
				koniec1mc,
				new RodzajDecyzjiWsDluznika[] { RodzajDecyzjiWsDluznika.DECYZJA_O_ZWROCIE,
						RodzajDecyzjiWsDluznika.UMARZAJACA_ART_30_2_ODROCZENIE,
						RodzajDecyzjiWsDluznika.UMARZAJACA_ART_30_2_RATY });

		// E1
		map.put("@E_1#3", liczbaDecyzjiWsNaleznosci1mc + liczbaDecyzjiWsSwiad1mc + liczbaDecyzjiDluznika1mc);

		// E1.a
		map.put("@E_1.a#3", liczbaDecyzjiWsNaleznosci1mc);

		// E1 - decyzje w sprawie świadczeń
		Integer liczbaDecyzjiWsSwiad2mc = sprawozdanieDAO.liczbaDecyzjiWsSwiadczen(poczatek2mc, koniec2mc);

		// E1, E1.a - decyzje w sprawie należności
		Integer liczbaDecyzjiWsNaleznosci2mc = sprawozdanieDAO.liczbaDecyzjiWsNaleznosciWgRodzaju(
				poczatek2mc,
				koniec2mc,
				RodzajDecyzjiWsNaleznosci.DECYZJA_O_ZWROCIE);

		// E1 - decyzje dłużnika
		Integer liczbaDecyzjiDluznika2mc = sprawozdanieDAO.liczbaDecyzjiDluznikaWgRodzaju(
				poczatek2mc,
				koniec2mc,
				new RodzajDecyzjiWsDluznika[] { RodzajDecyzjiWsDluznika.DECYZJA_O_ZWROCIE,
						RodzajDecyzjiWsDluznika.UMARZAJACA_ART_30_2_ODROCZENIE,
						RodzajDecyzjiWsDluznika.UMARZAJACA_ART_30_2_RATY });

		// E1 adds receivable decisions of kind DECYZJA_O_ZWROCIE, benefit decisions and debtor
		// decisions of three kinds, while E1.a repeats only the receivable part. For example, 2
		// receivable, 4 benefit and 1 debtor decision give E1 = 7 and E1.a = 2.
		map.put("@E_1#4", liczbaDecyzjiWsNaleznosci2mc + liczbaDecyzjiWsSwiad2mc + liczbaDecyzjiDluznika2mc);
		map.put("@E_1.a#4", liczbaDecyzjiWsNaleznosci2mc);

		// E1 - decyzje w sprawie świadczeń
		Integer liczbaDecyzjiWsSwiad3mc = sprawozdanieDAO.liczbaDecyzjiWsSwiadczen(poczatek3mc, koniec3mc);

		// E1, E1.a - decyzje w sprawie należności
		Integer liczbaDecyzjiWsNaleznosci3mc = sprawozdanieDAO.liczbaDecyzjiWsNaleznosciWgRodzaju(
				poczatek3mc,
				koniec3mc,
				RodzajDecyzjiWsNaleznosci.DECYZJA_O_ZWROCIE);

		// E1 - decyzje dłużnika
		Integer liczbaDecyzjiDluznika3mc = sprawozdanieDAO.liczbaDecyzjiDluznikaWgRodzaju(
				poczatek3mc,
				koniec3mc,
				new RodzajDecyzjiWsDluznika[] { RodzajDecyzjiWsDluznika.DECYZJA_O_ZWROCIE,
						RodzajDecyzjiWsDluznika.UMARZAJACA_ART_30_2_ODROCZENIE,
						RodzajDecyzjiWsDluznika.UMARZAJACA_ART_30_2_RATY });

		// The third month is built exactly as the first two; a change to the decision kinds
		// counted in E1 has to be repeated in all three blocks to keep the columns comparable.
		map.put("@E_1#5", liczbaDecyzjiWsNaleznosci3mc + liczbaDecyzjiWsSwiad3mc + liczbaDecyzjiDluznika3mc);
		map.put("@E_1.a#5", liczbaDecyzjiWsNaleznosci3mc);

		// E2
		Integer liczbaSprawNaleznosciRaty1mc = sprawozdanieDAO.liczbaDecyzjiWsNaleznosciWgRodzaju(
				poczatek1mc,
				koniec1mc,
				RodzajDecyzjiWsNaleznosci.RATY);
		Integer liczbaSprawNaleznosciRaty2mc = sprawozdanieDAO.liczbaDecyzjiWsNaleznosciWgRodzaju(
				poczatek2mc,
				koniec2mc,
				RodzajDecyzjiWsNaleznosci.RATY);
		Integer liczbaSprawNaleznosciRaty3mc = sprawozdanieDAO.liczbaDecyzjiWsNaleznosciWgRodzaju(
				poczatek3mc,
				koniec3mc,
				RodzajDecyzjiWsNaleznosci.RATY);
		// E2 counts receivable decisions of kind RATY in each single month.
		map.put("@E_2#3", liczbaSprawNaleznosciRaty1mc);
		map.put("@E_2#4", liczbaSprawNaleznosciRaty2mc);
		map.put("@E_2#5", liczbaSprawNaleznosciRaty3mc);

		// E3
		Integer liczbaDecWsNaleznosciUmarzaj1mc = sprawozdanieDAO.liczbaDecyzjiWsNaleznosciWgRodzaju(
				poczatek1mc,
				koniec1mc,
				RodzajDecyzjiWsNaleznosci.UMARZAJACA);
		Integer liczbaDecWsNaleznosciUmarzaj2mc = sprawozdanieDAO.liczbaDecyzjiWsNaleznosciWgRodzaju(
				poczatek2mc,
				koniec2mc,
				RodzajDecyzjiWsNaleznosci.UMARZAJACA);
		Integer liczbaDecWsNaleznosciUmarzaj3mc = sprawozdanieDAO.liczbaDecyzjiWsNaleznosciWgRodzaju(
				poczatek3mc,
				koniec3mc,
				RodzajDecyzjiWsNaleznosci.UMARZAJACA);
		// E3 counts receivable decisions of kind UMARZAJACA per month.
		map.put("@E_3#3", liczbaDecWsNaleznosciUmarzaj1mc);
		map.put("@E_3#4", liczbaDecWsNaleznosciUmarzaj2mc);
		map.put("@E_3#5", liczbaDecWsNaleznosciUmarzaj3mc);

		// E4.1
		Integer liczbaDecUmarzajArt30U1P11mc = sprawozdanieDAO.liczbaDecyzjiDluznikaWgRodzaju(
				poczatek1mc,
				koniec1mc,
				new RodzajDecyzjiWsDluznika[] { RodzajDecyzjiWsDluznika.UMARZAJACA_ART_30_1_1 });
		// Rows E4.1 to E4.4 each pass a one-element array, so each counts a single debtor decision
		// kind. UMARZAJACA_ART_30_2, counted in E4.4, is a different constant from the _ODROCZENIE
		// and _RATY kinds included in E1.
		Integer liczbaDecUmarzajArt30U1P12mc = sprawozdanieDAO.liczbaDecyzjiDluznikaWgRodzaju(
				poczatek2mc,
				koniec2mc,
				new RodzajDecyzjiWsDluznika[] { RodzajDecyzjiWsDluznika.UMARZAJACA_ART_30_1_1 });
		Integer liczbaDecUmarzajArt30U1P13mc = sprawozdanieDAO.liczbaDecyzjiDluznikaWgRodzaju(
				poczatek3mc,
				koniec3mc,
				new RodzajDecyzjiWsDluznika[] { RodzajDecyzjiWsDluznika.UMARZAJACA_ART_30_1_1 });
		map.put("@E_4.1#3", liczbaDecUmarzajArt30U1P11mc);
		map.put("@E_4.1#4", liczbaDecUmarzajArt30U1P12mc);
		map.put("@E_4.1#5", liczbaDecUmarzajArt30U1P13mc);

		// E4.2
		Integer liczbaDecUmarzajArt30U1P21mc = sprawozdanieDAO.liczbaDecyzjiDluznikaWgRodzaju(
				poczatek1mc,
				koniec1mc,
				new RodzajDecyzjiWsDluznika[] { RodzajDecyzjiWsDluznika.UMARZAJACA_ART_30_1_2 });
		Integer liczbaDecUmarzajArt30U1P22mc = sprawozdanieDAO.liczbaDecyzjiDluznikaWgRodzaju(
				poczatek2mc,
				koniec2mc,
				new RodzajDecyzjiWsDluznika[] { RodzajDecyzjiWsDluznika.UMARZAJACA_ART_30_1_2 });
		Integer liczbaDecUmarzajArt30U1P23mc = sprawozdanieDAO.liczbaDecyzjiDluznikaWgRodzaju(
				poczatek3mc,
				koniec3mc,
				new RodzajDecyzjiWsDluznika[] { RodzajDecyzjiWsDluznika.UMARZAJACA_ART_30_1_2 });
		map.put("@E_4.2#3", liczbaDecUmarzajArt30U1P21mc);
		map.put("@E_4.2#4", liczbaDecUmarzajArt30U1P22mc);
		map.put("@E_4.2#5", liczbaDecUmarzajArt30U1P23mc);

		// E4.3
		Integer liczbaDecUmarzajArt30U1P31mc = sprawozdanieDAO.liczbaDecyzjiDluznikaWgRodzaju(
				poczatek1mc,
				koniec1mc,
				new RodzajDecyzjiWsDluznika[] { RodzajDecyzjiWsDluznika.UMARZAJACA_ART_30_1_3 });
		Integer liczbaDecUmarzajArt30U1P32mc = sprawozdanieDAO.liczbaDecyzjiDluznikaWgRodzaju(
				poczatek2mc,
				koniec2mc,
				new RodzajDecyzjiWsDluznika[] { RodzajDecyzjiWsDluznika.UMARZAJACA_ART_30_1_3 });
		Integer liczbaDecUmarzajArt30U1P33mc = sprawozdanieDAO.liczbaDecyzjiDluznikaWgRodzaju(
				poczatek3mc,
				koniec3mc,
				new RodzajDecyzjiWsDluznika[] { RodzajDecyzjiWsDluznika.UMARZAJACA_ART_30_1_3 });
		map.put("@E_4.3#3", liczbaDecUmarzajArt30U1P31mc);
		map.put("@E_4.3#4", liczbaDecUmarzajArt30U1P32mc);
		map.put("@E_4.3#5", liczbaDecUmarzajArt30U1P33mc);

		// E4.4
		Integer liczbaDecUmarzajArt30U21mc = sprawozdanieDAO.liczbaDecyzjiDluznikaWgRodzaju(
				poczatek1mc,
				koniec1mc,
				new RodzajDecyzjiWsDluznika[] { RodzajDecyzjiWsDluznika.UMARZAJACA_ART_30_2 });
		Integer liczbaDecUmarzajArt30U22mc = sprawozdanieDAO.liczbaDecyzjiDluznikaWgRodzaju(
				poczatek2mc,
				koniec2mc,
				new RodzajDecyzjiWsDluznika[] { RodzajDecyzjiWsDluznika.UMARZAJACA_ART_30_2 });
		Integer liczbaDecUmarzajArt30U23mc = sprawozdanieDAO.liczbaDecyzjiDluznikaWgRodzaju(
				poczatek3mc,
				koniec3mc,
				new RodzajDecyzjiWsDluznika[] { RodzajDecyzjiWsDluznika.UMARZAJACA_ART_30_2 });
		map.put("@E_4.4#3", liczbaDecUmarzajArt30U21mc);
		map.put("@E_4.4#4", liczbaDecUmarzajArt30U22mc);
		map.put("@E_4.4#5", liczbaDecUmarzajArt30U23mc);

		// E4
		Integer sumaE41mc = liczbaDecUmarzajArt30U1P11mc + liczbaDecUmarzajArt30U1P21mc + liczbaDecUmarzajArt30U1P31mc
				+ liczbaDecUmarzajArt30U21mc;
		// E4 is rebuilt from the four sub-row counts rather than queried, so in each column it
		// equals E4.1 + E4.2 + E4.3 + E4.4; for example 2, 0, 1 and 3 give 6.
		Integer sumaE42mc = liczbaDecUmarzajArt30U1P12mc + liczbaDecUmarzajArt30U1P22mc + liczbaDecUmarzajArt30U1P32mc
				+ liczbaDecUmarzajArt30U22mc;
		Integer sumaE43mc = liczbaDecUmarzajArt30U1P13mc + liczbaDecUmarzajArt30U1P23mc + liczbaDecUmarzajArt30U1P33mc
				+ liczbaDecUmarzajArt30U23mc;
		map.put("@E_4#3", sumaE41mc);
		map.put("@E_4#4", sumaE42mc);
		map.put("@E_4#5", sumaE43mc);

		// E5
		Integer dzialE5k3 = sprawozdanieDAO.dzialE5(poczatek1mc, koniec1mc);
		// E5 comes from its own DAO query, also per single month.
		Integer dzialE5k4 = sprawozdanieDAO.dzialE5(poczatek2mc, koniec2mc);
		Integer dzialE5k5 = sprawozdanieDAO.dzialE5(poczatek3mc, koniec3mc);
		map.put("@E_5#3", dzialE5k3);
		map.put("@E_5#4", dzialE5k4);
		map.put("@E_5#5", dzialE5k5);

		// E6.1
		Integer e6w1k3 =
				sprawozdanieDAO.liczbaDecyzjiSKO(RodzajDecyzjiSKO.UTRZYMUJACA, poczatek1mc, koniec1mc);
		// E6 rows count SKO decisions by kind: UTRZYMUJACA for E6.1, UCHYLAJACA for E6.2 and
		// DO_PONOWNEGO_ROZPATRZENIA for E6.3.
		Integer e6w1k4 =
				sprawozdanieDAO.liczbaDecyzjiSKO(RodzajDecyzjiSKO.UTRZYMUJACA, poczatek2mc, koniec2mc);
		Integer e6w1k5 =
				sprawozdanieDAO.liczbaDecyzjiSKO(RodzajDecyzjiSKO.UTRZYMUJACA, poczatek3mc, koniec3mc);
		map.put("@E_6.1#3", e6w1k3);
		map.put("@E_6.1#4", e6w1k4);
		map.put("@E_6.1#5", e6w1k5);

		// E6.2
		Integer e6w2k3 =
				sprawozdanieDAO.liczbaDecyzjiSKO(RodzajDecyzjiSKO.UCHYLAJACA, poczatek1mc, koniec1mc);
		Integer e6w2k4 =
				sprawozdanieDAO.liczbaDecyzjiSKO(RodzajDecyzjiSKO.UCHYLAJACA, poczatek2mc, koniec2mc);
		Integer e6w2k5 =
				sprawozdanieDAO.liczbaDecyzjiSKO(RodzajDecyzjiSKO.UCHYLAJACA, poczatek3mc, koniec3mc);
		map.put("@E_6.2#3", e6w2k3);
		map.put("@E_6.2#4", e6w2k4);
		map.put("@E_6.2#5", e6w2k5);

		// E6.3
		Integer e6w3k3 = sprawozdanieDAO.liczbaDecyzjiSKO(RodzajDecyzjiSKO.DO_PONOWNEGO_ROZPATRZENIA,
				poczatek1mc, koniec1mc);
		Integer e6w3k4 = sprawozdanieDAO.liczbaDecyzjiSKO(RodzajDecyzjiSKO.DO_PONOWNEGO_ROZPATRZENIA,
				poczatek2mc, koniec2mc);
		Integer e6w3k5 = sprawozdanieDAO.liczbaDecyzjiSKO(RodzajDecyzjiSKO.DO_PONOWNEGO_ROZPATRZENIA,
				poczatek3mc, koniec3mc);
		map.put("@E_6.3#3", e6w3k3);
		map.put("@E_6.3#4", e6w3k4);
		map.put("@E_6.3#5", e6w3k5);

		// E6
		map.put("@E_6#3", e6w1k3 + e6w2k3 + e6w3k3);
		// E6 and its sub-rows are also among the "0" defaults in attributes. The puts here replace
		// those defaults because section E runs after the seeding.
		map.put("@E_6#4", e6w1k4 + e6w2k4 + e6w3k4);
		map.put("@E_6#5", e6w1k5 + e6w2k5 + e6w3k5);
	}

	/**
	 * Generuje dane do działu F.
	 */
	protected void generujDzialF(Map<String, Object> map, SprawozdanieDAO sprawozdanieDAO) throws Exception {
		// Section F classifies families and entitled persons for each month separately. The
		// application is loaded only in the fallback branch, for the log message.
		Wniosek wniosek = null;
		// These are per-column totals of families placed in a bracket. A family whose income
		// matches no bracket is logged but not counted, so F1 always equals the sum of F1.1 to
		// F1.7.
		int iloscRodzinW1K3 = 0; // dochód na osobę w rodzinie uprawnionego
		int iloscRodzinW1K4 = 0; // dochód na osobę w rodzinie uprawnionego
		int iloscRodzinW1K5 = 0; // dochód na osobę w rodzinie uprawnionego
		int iloscRodzinW11 = 0; // brak dochodu
		int iloscRodzinW12 = 0; // 0,01 - 100,00 zł
		int iloscRodzinW13 = 0; // 100,01 zł - 252,00 zł
		int iloscRodzinW14 = 0; // 252,01 zł - 362,50 zł
		int iloscRodzinW15 = 0; // 362,51 zł - 504,00 zł
		int iloscRodzinW16 = 0; // 504,01 zł - 583,00 zł
		int iloscRodzinW17 = 0; // 583,01 zł - 725,00 zł
		// Each row must carry the application id under "idWniosku"; the int assignment in the loop
		// unboxes it and throws if it is missing.
		List<Map<String, Integer>> rodzinaWniosekId = sprawozdanieDAO.rodzinaWniosekNaKtoreSaWyplaty(poczatek1mc,
				koniec1mc, wyrownania);
		int idWniosku = 0;
		double[] dochody = null;

		// The bracket is chosen from dochody[4] alone, with one application per row.
		for (Map<String, Integer> tmpMap : rodzinaWniosekId) {

			idWniosku = tmpMap.get("idWniosku");
			dochody = swiadczenieUtil.getDochody(idWniosku);
			// Zero and negative incomes both count as no income. Each bracket is closed at both
			// ends and the next starts 0.01 higher, so only amounts with at most two decimals land
			// in a bracket. For example, 300.00 falls in 252.01–362.50, while 100.005 matches none
			// and reaches the else branch.
			if (dochody[4] <= 0) {
				iloscRodzinW11++;
				iloscRodzinW1K3++;
			}
			else if (dochody[4] >= 0.01 && dochody[4] <= 100.00) {
				iloscRodzinW12++;
				iloscRodzinW1K3++;
			}
			else if (dochody[4] >= 100.01 && dochody[4] <= 252) {
				iloscRodzinW13++;
				iloscRodzinW1K3++;
			}
			else if (dochody[4] >= 252.01 && dochody[4] <= 362.50) {
				iloscRodzinW14++;
				iloscRodzinW1K3++;
			}
			else if (dochody[4] >= 362.51 && dochody[4] <= 504) {
				iloscRodzinW15++;
				iloscRodzinW1K3++;
			}
			else if (dochody[4] >= 504.01 && dochody[4] <= 583) {
				iloscRodzinW16++;
				iloscRodzinW1K3++;
			}
			else if (dochody[4] >= 583.01 && dochody[4] <= 725) {
				iloscRodzinW17++;
				iloscRodzinW1K3++;
			}
			else {
				// Above the last bracket, or between two brackets, the application number and
				// creditor name are logged and the family is skipped. The result is dereferenced
				// directly, so the lookup must find the application and its creditor.
				wniosek = wniosekDAO.znajdzPoId(idWniosku);
				log.error(
						"dochód na osobę w rodzinie przekracza 725 zł, nr wniosku: " + wniosek.getNr() + " wierzyciel: "
								+ wniosek.getWierzyciel().getNazwiskoImie());
			}
		}

		// Counts go into the map as Integer values, not as formatted text.
		map.put("@F_1.1#3", iloscRodzinW11);
		map.put("@F_1.2#3", iloscRodzinW12);
		map.put("@F_1.3#3", iloscRodzinW13);
		map.put("@F_1.4#3", iloscRodzinW14);
		map.put("@F_1.5#3", iloscRodzinW15);
		map.put("@F_1.6#3", iloscRodzinW16);
		map.put("@F_1.7#3", iloscRodzinW17);
		map.put("@F_1#3", iloscRodzinW1K3);

		// The bracket counters are reused for the next month and must be reset. The column totals
		// have their own variables, each starting at zero, so they need no reset.
		iloscRodzinW11 = 0;
		iloscRodzinW12 = 0;
		iloscRodzinW13 = 0;
		iloscRodzinW14 = 0;
		iloscRodzinW15 = 0;
		iloscRodzinW16 = 0;
		iloscRodzinW17 = 0;

		// The second month uses the same query and classification as the first, with its own
		// window.
		rodzinaWniosekId = sprawozdanieDAO.rodzinaWniosekNaKtoreSaWyplaty(poczatek2mc, koniec2mc, wyrownania);

		for (Map<String, Integer> tmpMap : rodzinaWniosekId) {

			idWniosku = tmpMap.get("idWniosku");
			dochody = swiadczenieUtil.getDochody(idWniosku);
			if (dochody[4] <= 0) {
				iloscRodzinW11++;
				iloscRodzinW1K4++;
			}
			else if (dochody[4] >= 0.01 && dochody[4] <= 100.00) {
				iloscRodzinW12++;
				iloscRodzinW1K4++;
			}
			else if (dochody[4] >= 100.01 && dochody[4] <= 252) {
				iloscRodzinW13++;
				iloscRodzinW1K4++;
			}
			else if (dochody[4] >= 252.01 && dochody[4] <= 362.50) {
				iloscRodzinW14++;
				iloscRodzinW1K4++;
			}
			else if (dochody[4] >= 362.51 && dochody[4] <= 504) {
				iloscRodzinW15++;
				iloscRodzinW1K4++;
			}
			else if (dochody[4] >= 504.01 && dochody[4] <= 583) {
				iloscRodzinW16++;
				iloscRodzinW1K4++;
			}
			else if (dochody[4] >= 583.01 && dochody[4] <= 725) {
				iloscRodzinW17++;
				iloscRodzinW1K4++;
			}
			else {
				wniosek = wniosekDAO.znajdzPoId(idWniosku);
				log.error(
						"dochód na osobę w rodzinie przekracza 725 zł, nr wniosku: " + wniosek.getNr() + " wierzyciel: "
								+ wniosek.getWierzyciel().getNazwiskoImie());
			}
		}

		map.put("@F_1.1#4", iloscRodzinW11);
		map.put("@F_1.2#4", iloscRodzinW12);
		map.put("@F_1.3#4", iloscRodzinW13);
		map.put("@F_1.4#4", iloscRodzinW14);
		map.put("@F_1.5#4", iloscRodzinW15);
		map.put("@F_1.6#4", iloscRodzinW16);
		map.put("@F_1.7#4", iloscRodzinW17);
		map.put("@F_1#4", iloscRodzinW1K4);

		iloscRodzinW11 = 0;
		iloscRodzinW12 = 0;
		iloscRodzinW13 = 0;
		iloscRodzinW14 = 0;
		iloscRodzinW15 = 0;
		iloscRodzinW16 = 0;
		iloscRodzinW17 = 0;

		// The third month is handled the same way, with the counts going to column 5.
		rodzinaWniosekId = sprawozdanieDAO.rodzinaWniosekNaKtoreSaWyplaty(poczatek3mc, koniec3mc, wyrownania);

		for (Map<String, Integer> tmpMap : rodzinaWniosekId) {

			idWniosku = tmpMap.get("idWniosku");
			dochody = swiadczenieUtil.getDochody(idWniosku);
			if (dochody[4] <= 0) {
				iloscRodzinW11++;
				iloscRodzinW1K5++;
			}
			else if (dochody[4] >= 0.01 && dochody[4] <= 100.00) {
				iloscRodzinW12++;
				iloscRodzinW1K5++;
			}
			else if (dochody[4] >= 100.01 && dochody[4] <= 252) {
				iloscRodzinW13++;
				iloscRodzinW1K5++;
			}
			else if (dochody[4] >= 252.01 && dochody[4] <= 362.50) {
				iloscRodzinW14++;
				iloscRodzinW1K5++;
			}
			else if (dochody[4] >= 362.51 && dochody[4] <= 504) {
				iloscRodzinW15++;
				iloscRodzinW1K5++;
			}
			else if (dochody[4] >= 504.01 && dochody[4] <= 583) {
				iloscRodzinW16++;
				iloscRodzinW1K5++;
			}
			else if (dochody[4] >= 583.01 && dochody[4] <= 725) {
				iloscRodzinW17++;
				iloscRodzinW1K5++;
			}
			else {
				wniosek = wniosekDAO.znajdzPoId(idWniosku);
				log.error(
						"dochód na osobę w rodzinie przekracza 725 zł, nr wniosku: " + wniosek.getNr() + " wierzyciel: "
								+ wniosek.getWierzyciel().getNazwiskoImie());
			}
		}

		map.put("@F_1.1#5", iloscRodzinW11);
		map.put("@F_1.2#5", iloscRodzinW12);
		map.put("@F_1.3#5", iloscRodzinW13);
		map.put("@F_1.4#5", iloscRodzinW14);
		map.put("@F_1.5#5", iloscRodzinW15);
		map.put("@F_1.6#5", iloscRodzinW16);
		map.put("@F_1.7#5", iloscRodzinW17);
		map.put("@F_1#5", iloscRodzinW1K5);

		// F2
		int iloscRodzinW21 = 0; // 1 osoba
		// F2 groups families by the number of entitled persons: 1, 2, 3, or 4 and more.
		int iloscRodzinW22 = 0; // 2 osoby
		int iloscRodzinW23 = 0; // 3 osoby
		int iloscRodzinW24 = 0; // 4 i więcej osób
		int iloscRodzinW2K3 = 0;
		int iloscRodzinW2K4 = 0;
		int iloscRodzinW2K5 = 0;

		// The DAO returns one Integer per family, each unboxed by the loop, so a null element
		// throws. A count of zero or below matches no branch and is left out of the total; for
		// example [1, 3, 5, 2, 0] gives one family in each of F2.1 to F2.4 and F2 = 4.
		List<Integer> rodzinaUprawniony = sprawozdanieDAO.iloscUprawnionychWRodzinie(poczatek1mc, koniec1mc,
				wyrownania);

		for (int iloscUprawnionych : rodzinaUprawniony) {
			if (iloscUprawnionych == 1) {
				iloscRodzinW21++;
				iloscRodzinW2K3++;
			}
			else if (iloscUprawnionych == 2) {
				iloscRodzinW22++;
				iloscRodzinW2K3++;
			}
			else if (iloscUprawnionych == 3) {
				iloscRodzinW23++;
				iloscRodzinW2K3++;
			}
			else if (iloscUprawnionych >= 4) {
				iloscRodzinW24++;
				iloscRodzinW2K3++;
			}

		}

		map.put("@F_2.1#3", iloscRodzinW21);
		map.put("@F_2.2#3", iloscRodzinW22);
		map.put("@F_2.3#3", iloscRodzinW23);
		map.put("@F_2.4#3", iloscRodzinW24);
		map.put("@F_2#3", iloscRodzinW2K3);

		// Reset for the same reason as in F1; the totals W2K4 and W2K5 are separate variables.
		iloscRodzinW21 = 0;
		iloscRodzinW22 = 0;
		iloscRodzinW23 = 0;
		iloscRodzinW24 = 0;

		rodzinaUprawniony = sprawozdanieDAO.iloscUprawnionychWRodzinie(poczatek2mc, koniec2mc, wyrownania);

		for (int iloscUprawnionych : rodzinaUprawniony) {

			if (iloscUprawnionych == 1) {
				iloscRodzinW21++;
				iloscRodzinW2K4++;
			}
			else if (iloscUprawnionych == 2) {
				iloscRodzinW22++;
				iloscRodzinW2K4++;
			}
			else if (iloscUprawnionych == 3) {
				iloscRodzinW23++;
				iloscRodzinW2K4++;
			}
			else if (iloscUprawnionych >= 4) {
				iloscRodzinW24++;
				iloscRodzinW2K4++;
			}

		}

		map.put("@F_2.1#4", iloscRodzinW21);
		map.put("@F_2.2#4", iloscRodzinW22);
		map.put("@F_2.3#4", iloscRodzinW23);
		map.put("@F_2.4#4", iloscRodzinW24);
		map.put("@F_2#4", iloscRodzinW2K4);

		iloscRodzinW21 = 0;
		iloscRodzinW22 = 0;
		iloscRodzinW23 = 0;
		iloscRodzinW24 = 0;

		rodzinaUprawniony = sprawozdanieDAO.iloscUprawnionychWRodzinie(poczatek3mc, koniec3mc, wyrownania);

		for (int iloscUprawnionych : rodzinaUprawniony) {
			
			if (iloscUprawnionych == 1) {
				iloscRodzinW21++;
				iloscRodzinW2K5++;
			}
			else if (iloscUprawnionych == 2) {
				iloscRodzinW22++;
				iloscRodzinW2K5++;
			}
			else if (iloscUprawnionych == 3) {
				iloscRodzinW23++;
				iloscRodzinW2K5++;
			}
			else if (iloscUprawnionych >= 4) {
				iloscRodzinW24++;
				iloscRodzinW2K5++;
			}
		}

		map.put("@F_2.1#5", iloscRodzinW21);
		map.put("@F_2.2#5", iloscRodzinW22);
		map.put("@F_2.3#5", iloscRodzinW23);
		map.put("@F_2.4#5", iloscRodzinW24);
		map.put("@F_2#5", iloscRodzinW2K5);

		// F3 - F7 wg typu rodziny (1 - 5)
		int iloscUprawnionych3 = 0;
		// Counters 3 to 7 feed rows F3 to F7 for family types "1" to "5". Unlike F1 and F2, they
		// add each row's count of entitled persons instead of adding one per row, and no total row
		// is written for them.
		int iloscUprawnionych4 = 0;
		int iloscUprawnionych5 = 0;
		int iloscUprawnionych6 = 0;
		int iloscUprawnionych7 = 0;

		// Rows hold typRodziny as a String and iloscUprawnionych as an Integer. The casts throw
		// ClassCastException for other types, and a null count throws on unboxing.
		List<Map<String, Object>> uprawnionyTypRodziny = sprawozdanieDAO.iloscUprawnionychZTypemRodziny(poczatek1mc,
				koniec1mc, wyrownania);

		String typRodziny = null;
		int iloscUprawnionych = 0;

		for (Map<String, Object> tmp : uprawnionyTypRodziny) {
			typRodziny = (String) tmp.get("typRodziny");
			iloscUprawnionych = (Integer) tmp.get("iloscUprawnionych");

			// The literal comes first, so a null typRodziny simply matches no branch. Any type
			// other than "1" to "5" is ignored.
			if ("1".equals(typRodziny)) {
				iloscUprawnionych3 += iloscUprawnionych;
			}
			else if ("2".equals(typRodziny)) {
				iloscUprawnionych4 += iloscUprawnionych;
			}
			else if ("3".equals(typRodziny)) {
				iloscUprawnionych5 += iloscUprawnionych;
			}
			else if ("4".equals(typRodziny)) {
				iloscUprawnionych6 += iloscUprawnionych;
			}
			else if ("5".equals(typRodziny)) {
				iloscUprawnionych7 += iloscUprawnionych;
			}

		}

		map.put("@F_3#3", iloscUprawnionych3);
		map.put("@F_4#3", iloscUprawnionych4);
		map.put("@F_5#3", iloscUprawnionych5);
		map.put("@F_6#3", iloscUprawnionych6);
		map.put("@F_7#3", iloscUprawnionych7);

		// Reset before the second month, since the same counters collect it.
		iloscUprawnionych3 = 0;
		iloscUprawnionych4 = 0;
		iloscUprawnionych5 = 0;
		iloscUprawnionych6 = 0;
		iloscUprawnionych7 = 0;

		uprawnionyTypRodziny = sprawozdanieDAO.iloscUprawnionychZTypemRodziny(poczatek2mc, koniec2mc, wyrownania);

		for (Map<String, Object> tmp : uprawnionyTypRodziny) {
			typRodziny = (String) tmp.get("typRodziny");
			iloscUprawnionych = (Integer) tmp.get("iloscUprawnionych");
			
			if ("1".equals(typRodziny)) {
				iloscUprawnionych3 += iloscUprawnionych;
			}
			else if ("2".equals(typRodziny)) {
				iloscUprawnionych4 += iloscUprawnionych;
			}
			else if ("3".equals(typRodziny)) {
				iloscUprawnionych5 += iloscUprawnionych;
			}
			else if ("4".equals(typRodziny)) {
				iloscUprawnionych6 += iloscUprawnionych;
			}
			else if ("5".equals(typRodziny)) {
				iloscUprawnionych7 += iloscUprawnionych;
			}
		}

		map.put("@F_3#4", iloscUprawnionych3);
		map.put("@F_4#4", iloscUprawnionych4);
		map.put("@F_5#4", iloscUprawnionych5);
		map.put("@F_6#4", iloscUprawnionych6);
		map.put("@F_7#4", iloscUprawnionych7);

		iloscUprawnionych3 = 0;
		iloscUprawnionych4 = 0;
		iloscUprawnionych5 = 0;
		iloscUprawnionych6 = 0;
		iloscUprawnionych7 = 0;

		uprawnionyTypRodziny = sprawozdanieDAO.iloscUprawnionychZTypemRodziny(poczatek3mc, koniec3mc, wyrownania);

		for (Map<String, Object> tmp : uprawnionyTypRodziny) {
			typRodziny = (String) tmp.get("typRodziny");
			iloscUprawnionych = (Integer) tmp.get("iloscUprawnionych");

			if ("1".equals(typRodziny)) {
				iloscUprawnionych3 += iloscUprawnionych;
			}
			else if ("2".equals(typRodziny)) {
				iloscUprawnionych4 += iloscUprawnionych;
			}
			else if ("3".equals(typRodziny)) {
				iloscUprawnionych5 += iloscUprawnionych;
			}
			else if ("4".equals(typRodziny)) {
				iloscUprawnionych6 += iloscUprawnionych;
			}
			else if ("5".equals(typRodziny)) {
				iloscUprawnionych7 += iloscUprawnionych;
			}
		}

		map.put("@F_3#5", iloscUprawnionych3);
		map.put("@F_4#5", iloscUprawnionych4);
		map.put("@F_5#5", iloscUprawnionych5);
		map.put("@F_6#5", iloscUprawnionych6);
		map.put("@F_7#5", iloscUprawnionych7);

		// F8 - Liczba uprawnionych wg kwoty świadczenia

		int f8w1k3 = sprawozdanieDAO.liczbaUprawnionychZKwotaSwiadczenia(poczatek1mc, koniec1mc, 0, 100,
				wyrownania);
		// F8 counts entitled persons by benefit amount in five bands from 0 to 500. Each band's
		// lower bound is 0.01 above the previous upper bound, and how the bounds are applied is
		// left to the DAO.
		int f8w1k4 = sprawozdanieDAO.liczbaUprawnionychZKwotaSwiadczenia(poczatek2mc, koniec2mc, 0, 100,
				wyrownania);
		int f8w1k5 = sprawozdanieDAO.liczbaUprawnionychZKwotaSwiadczenia(poczatek3mc, koniec3mc, 0, 100,
				wyrownania);
		map.put("@F_8.1#3", f8w1k3);
		map.put("@F_8.1#4", f8w1k4);
		map.put("@F_8.1#5", f8w1k5);

		int f8w2k3 = sprawozdanieDAO.liczbaUprawnionychZKwotaSwiadczenia(poczatek1mc, koniec1mc, 100.01, 200,
				wyrownania);
		int f8w2k4 = sprawozdanieDAO.liczbaUprawnionychZKwotaSwiadczenia(poczatek2mc, koniec2mc, 100.01, 200,
				wyrownania);
		int f8w2k5 = sprawozdanieDAO.liczbaUprawnionychZKwotaSwiadczenia(poczatek3mc, koniec3mc, 100.01, 200,
				wyrownania);
		map.put("@F_8.2#3", f8w2k3);
		map.put("@F_8.2#4", f8w2k4);
		map.put("@F_8.2#5", f8w2k5);

		int f8w3k3 = sprawozdanieDAO.liczbaUprawnionychZKwotaSwiadczenia(poczatek1mc, koniec1mc, 200.01, 300,
				wyrownania);
		int f8w3k4 = sprawozdanieDAO.liczbaUprawnionychZKwotaSwiadczenia(poczatek2mc, koniec2mc, 200.01, 300,
				wyrownania);
		int f8w3k5 = sprawozdanieDAO.liczbaUprawnionychZKwotaSwiadczenia(poczatek3mc, koniec3mc, 200.01, 300,
				wyrownania);
		map.put("@F_8.3#3", f8w3k3);
		map.put("@F_8.3#4", f8w3k4);
		map.put("@F_8.3#5", f8w3k5);

		int f8w4k3 = sprawozdanieDAO.liczbaUprawnionychZKwotaSwiadczenia(poczatek1mc, koniec1mc, 300.01, 400,
				wyrownania);
		int f8w4k4 = sprawozdanieDAO.liczbaUprawnionychZKwotaSwiadczenia(poczatek2mc, koniec2mc, 300.01, 400,
				wyrownania);
		int f8w4k5 = sprawozdanieDAO.liczbaUprawnionychZKwotaSwiadczenia(poczatek3mc, koniec3mc, 300.01, 400,
				wyrownania);
		map.put("@F_8.4#3", f8w4k3);
		map.put("@F_8.4#4", f8w4k4);
		map.put("@F_8.4#5", f8w4k5);

		int f8w5k3 = sprawozdanieDAO.liczbaUprawnionychZKwotaSwiadczenia(poczatek1mc, koniec1mc, 400.01, 500,
				wyrownania);
		int f8w5k4 = sprawozdanieDAO.liczbaUprawnionychZKwotaSwiadczenia(poczatek2mc, koniec2mc, 400.01, 500,
				wyrownania);
		int f8w5k5 = sprawozdanieDAO.liczbaUprawnionychZKwotaSwiadczenia(poczatek3mc, koniec3mc, 400.01, 500,
				wyrownania);
		map.put("@F_8.5#3", f8w5k3);
		map.put("@F_8.5#4", f8w5k4);
		map.put("@F_8.5#5", f8w5k5);

		// The F8 totals are the sum of the five bands, so persons whose amount falls outside 0–500
		// are not in F8; for example 3 + 5 + 0 + 2 + 1 = 11.
		int f8k3 = f8w1k3 + f8w2k3 + f8w3k3 + f8w4k3 + f8w5k3;
		int f8k4 = f8w1k4 + f8w2k4 + f8w3k4 + f8w4k4 + f8w5k4;
		int f8k5 = f8w1k5 + f8w2k5 + f8w3k5 + f8w4k5 + f8w5k5;

		map.put("@F_8#3", f8k3);
		map.put("@F_8#4", f8k4);
		map.put("@F_8#5", f8k5);

		// F9 - Liczba uprawnionych wg kwoty zasądzonej
		// F9.1
		Integer liczbaUprKwotaZasadzDo100_1mc =
				sprawozdanieDAO.liczbaUprawnionychWgKwotyZasadzonej(0, 100, poczatek1mc, koniec1mc,
						wyrownania);
		// F9 counts entitled persons by the adjudged amount in eight bands, with the same 0.01
		// step between bands. The argument order here is from, to, start, end, whereas F8 passes
		// the dates first.
		Integer liczbaUprKwotaZasadzDo100_2mc =
				sprawozdanieDAO.liczbaUprawnionychWgKwotyZasadzonej(0, 100, poczatek2mc, koniec2mc,
						wyrownania);
		Integer liczbaUprKwotaZasadzDo100_3mc =
				sprawozdanieDAO.liczbaUprawnionychWgKwotyZasadzonej(0, 100, poczatek3mc, koniec3mc,
						wyrownania);
		map.put("@F_9.1#3", liczbaUprKwotaZasadzDo100_1mc);
		map.put("@F_9.1#4", liczbaUprKwotaZasadzDo100_2mc);
		map.put("@F_9.1#5", liczbaUprKwotaZasadzDo100_3mc);

		// F9.2
		Integer liczbaUprKwotaZasadzDo200_1mc =
				sprawozdanieDAO.liczbaUprawnionychWgKwotyZasadzonej(100.01, 200, poczatek1mc, koniec1mc,
						wyrownania);
		Integer liczbaUprKwotaZasadzDo200_2mc =
				sprawozdanieDAO.liczbaUprawnionychWgKwotyZasadzonej(100.01, 200, poczatek2mc, koniec2mc,
						wyrownania);
		Integer liczbaUprKwotaZasadzDo200_3mc =
				sprawozdanieDAO.liczbaUprawnionychWgKwotyZasadzonej(100.01, 200, poczatek3mc, koniec3mc,
						wyrownania);
		map.put("@F_9.2#3", liczbaUprKwotaZasadzDo200_1mc);
		map.put("@F_9.2#4", liczbaUprKwotaZasadzDo200_2mc);
		map.put("@F_9.2#5", liczbaUprKwotaZasadzDo200_3mc);

		// F9.3
		Integer liczbaUprKwotaZasadzDo300_1mc =
				sprawozdanieDAO.liczbaUprawnionychWgKwotyZasadzonej(200.01, 300, poczatek1mc, koniec1mc,
						wyrownania);
		Integer liczbaUprKwotaZasadzDo300_2mc =
				sprawozdanieDAO.liczbaUprawnionychWgKwotyZasadzonej(200.01, 300, poczatek2mc, koniec2mc,
						wyrownania);
		Integer liczbaUprKwotaZasadzDo300_3mc =
				sprawozdanieDAO.liczbaUprawnionychWgKwotyZasadzonej(200.01, 300, poczatek3mc, koniec3mc,
						wyrownania);
		map.put("@F_9.3#3", liczbaUprKwotaZasadzDo300_1mc);
		map.put("@F_9.3#4", liczbaUprKwotaZasadzDo300_2mc);
		map.put("@F_9.3#5", liczbaUprKwotaZasadzDo300_3mc);

		// F9.4
		Integer liczbaUprKwotaZasadzDo400_1mc =
				sprawozdanieDAO.liczbaUprawnionychWgKwotyZasadzonej(300.01, 400, poczatek1mc, koniec1mc,
						wyrownania);
		Integer liczbaUprKwotaZasadzDo400_2mc =
				sprawozdanieDAO.liczbaUprawnionychWgKwotyZasadzonej(300.01, 400, poczatek2mc, koniec2mc,
						wyrownania);
		Integer liczbaUprKwotaZasadzDo400_3mc =
				sprawozdanieDAO.liczbaUprawnionychWgKwotyZasadzonej(300.01, 400, poczatek3mc, koniec3mc,
						wyrownania);
		map.put("@F_9.4#3", liczbaUprKwotaZasadzDo400_1mc);
		map.put("@F_9.4#4", liczbaUprKwotaZasadzDo400_2mc);
		map.put("@F_9.4#5", liczbaUprKwotaZasadzDo400_3mc);

		// F9.5
		Integer liczbaUprKwotaZasadzDo500_1mc =
				sprawozdanieDAO.liczbaUprawnionychWgKwotyZasadzonej(400.01, 500, poczatek1mc, koniec1mc,
						wyrownania);
		Integer liczbaUprKwotaZasadzDo500_2mc =
				sprawozdanieDAO.liczbaUprawnionychWgKwotyZasadzonej(400.01, 500, poczatek2mc, koniec2mc,
						wyrownania);
		Integer liczbaUprKwotaZasadzDo500_3mc =
				sprawozdanieDAO.liczbaUprawnionychWgKwotyZasadzonej(400.01, 500, poczatek3mc, koniec3mc,
						wyrownania);
		map.put("@F_9.5#3", liczbaUprKwotaZasadzDo500_1mc);
		map.put("@F_9.5#4", liczbaUprKwotaZasadzDo500_2mc);
		map.put("@F_9.5#5", liczbaUprKwotaZasadzDo500_3mc);

		// F9.6
		Integer liczbaUprKwotaZasadzDo700_1mc =
				sprawozdanieDAO.liczbaUprawnionychWgKwotyZasadzonej(500.01, 700, poczatek1mc, koniec1mc,
						wyrownania);
		Integer liczbaUprKwotaZasadzDo700_2mc =
				sprawozdanieDAO.liczbaUprawnionychWgKwotyZasadzonej(500.01, 700, poczatek2mc, koniec2mc,
						wyrownania);
		Integer liczbaUprKwotaZasadzDo700_3mc =
				sprawozdanieDAO.liczbaUprawnionychWgKwotyZasadzonej(500.01, 700, poczatek3mc, koniec3mc,
						wyrownania);
		map.put("@F_9.6#3", liczbaUprKwotaZasadzDo700_1mc);
		map.put("@F_9.6#4", liczbaUprKwotaZasadzDo700_2mc);
		map.put("@F_9.6#5", liczbaUprKwotaZasadzDo700_3mc);

		// F9.7
		Integer liczbaUprKwotaZasadzDo900_1mc =
				sprawozdanieDAO.liczbaUprawnionychWgKwotyZasadzonej(700.01, 900, poczatek1mc, koniec1mc,
						wyrownania);
		Integer liczbaUprKwotaZasadzDo900_2mc =
				sprawozdanieDAO.liczbaUprawnionychWgKwotyZasadzonej(700.01, 900, poczatek2mc, koniec2mc,
						wyrownania);
		Integer liczbaUprKwotaZasadzDo900_3mc =
				sprawozdanieDAO.liczbaUprawnionychWgKwotyZasadzonej(700.01, 900, poczatek3mc, koniec3mc,
						wyrownania);
		map.put("@F_9.7#3", liczbaUprKwotaZasadzDo900_1mc);
		map.put("@F_9.7#4", liczbaUprKwotaZasadzDo900_2mc);
		map.put("@F_9.7#5", liczbaUprKwotaZasadzDo900_3mc);

		// F9.8
		Integer liczbaUprKwotaZasadzPow900_1mc =
				sprawozdanieDAO.liczbaUprawnionychWgKwotyZasadzonej(900.01, 10000, poczatek1mc, koniec1mc,
						wyrownania);
		// The last band ends at 10000, so an amount above that falls in no F9 row.
		Integer liczbaUprKwotaZasadzPow900_2mc =
				sprawozdanieDAO.liczbaUprawnionychWgKwotyZasadzonej(900.01, 10000, poczatek2mc, koniec2mc,
						wyrownania);
		Integer liczbaUprKwotaZasadzPow900_3mc =
				sprawozdanieDAO.liczbaUprawnionychWgKwotyZasadzonej(900.01, 10000, poczatek3mc, koniec3mc,
						wyrownania);
		map.put("@F_9.8#3", liczbaUprKwotaZasadzPow900_1mc);
		map.put("@F_9.8#4", liczbaUprKwotaZasadzPow900_2mc);
		map.put("@F_9.8#5", liczbaUprKwotaZasadzPow900_3mc);

		// F9
		Integer sumaF9_1mc = liczbaUprKwotaZasadzDo100_1mc + liczbaUprKwotaZasadzDo200_1mc
				+ liczbaUprKwotaZasadzDo300_1mc + liczbaUprKwotaZasadzDo400_1mc + liczbaUprKwotaZasadzDo500_1mc
				+ liczbaUprKwotaZasadzDo700_1mc + liczbaUprKwotaZasadzDo900_1mc + liczbaUprKwotaZasadzPow900_1mc;
		// As in F8, the total is recomputed from the bands and includes nothing outside them.
		Integer sumaF9_2mc = liczbaUprKwotaZasadzDo100_2mc + liczbaUprKwotaZasadzDo200_2mc
				+ liczbaUprKwotaZasadzDo300_2mc + liczbaUprKwotaZasadzDo400_2mc + liczbaUprKwotaZasadzDo500_2mc
				+ liczbaUprKwotaZasadzDo700_2mc + liczbaUprKwotaZasadzDo900_2mc + liczbaUprKwotaZasadzPow900_2mc;
		Integer sumaF9_3mc = liczbaUprKwotaZasadzDo100_3mc + liczbaUprKwotaZasadzDo200_3mc
				+ liczbaUprKwotaZasadzDo300_3mc + liczbaUprKwotaZasadzDo400_3mc + liczbaUprKwotaZasadzDo500_3mc
				+ liczbaUprKwotaZasadzDo700_3mc + liczbaUprKwotaZasadzDo900_3mc + liczbaUprKwotaZasadzPow900_3mc;
		map.put("@F_9#3", sumaF9_1mc);
		map.put("@F_9#4", sumaF9_2mc);
		map.put("@F_9#5", sumaF9_3mc);

		// F10 - liczba świadczeń wg kodu dokumentu
		// F10.1
		Integer liczbaSwiadNiemoznUstAdres1mc = sprawozdanieDAO.liczbaSwiadWgKoduDokumentu(poczatek1mc,
				koniec1mc, "70905", wyrownania);

		// F10.1 and F10.2 count benefits for the document codes "70905" and "70904" in each month,
		// and F10 is their sum.
		Integer liczbaSwiadNiemoznUstAdres2mc = sprawozdanieDAO.liczbaSwiadWgKoduDokumentu(poczatek2mc,
				koniec2mc, "70905", wyrownania);
		Integer liczbaSwiadNiemoznUstAdres3mc = sprawozdanieDAO.liczbaSwiadWgKoduDokumentu(poczatek3mc,
				koniec3mc, "70905", wyrownania);
		map.put("@F_10.1#3", liczbaSwiadNiemoznUstAdres1mc);
		map.put("@F_10.1#4", liczbaSwiadNiemoznUstAdres2mc);
		map.put("@F_10.1#5", liczbaSwiadNiemoznUstAdres3mc);

		// F10.2
		Integer liczbaSwiadBrakPodstPr1mc = sprawozdanieDAO.liczbaSwiadWgKoduDokumentu(poczatek1mc, koniec1mc,
				"70904", wyrownania);
		Integer liczbaSwiadBrakPodstPr2mc = sprawozdanieDAO.liczbaSwiadWgKoduDokumentu(poczatek2mc, koniec2mc,
				"70904", wyrownania);
		Integer liczbaSwiadBrakPodstPr3mc = sprawozdanieDAO.liczbaSwiadWgKoduDokumentu(poczatek3mc, koniec3mc,
				"70904", wyrownania);
		map.put("@F_10.2#3", liczbaSwiadBrakPodstPr1mc);
		map.put("@F_10.2#4", liczbaSwiadBrakPodstPr2mc);
		map.put("@F_10.2#5", liczbaSwiadBrakPodstPr3mc);

		// f10
		map.put("@F_10#3", liczbaSwiadNiemoznUstAdres1mc + liczbaSwiadBrakPodstPr1mc);
		// This is an Integer sum, so both counts must be non-null.
		map.put("@F_10#4", liczbaSwiadNiemoznUstAdres2mc + liczbaSwiadBrakPodstPr2mc);
		map.put("@F_10#5", liczbaSwiadNiemoznUstAdres3mc + liczbaSwiadBrakPodstPr3mc);

		// F11 - liczba dłużników gminy
		Integer liczbaDluznikowGmina1mc = sprawozdanieDAO.liczbaDluznikowGmina(koniec1mc);
		// F11 is a count as of a single date, the end of each month, not a window.
		Integer liczbaDluznikowGmina2mc = sprawozdanieDAO.liczbaDluznikowGmina(koniec2mc);
		Integer liczbaDluznikowGmina3mc = sprawozdanieDAO.liczbaDluznikowGmina(koniec3mc);
		map.put("@F_11#3", liczbaDluznikowGmina1mc);
		map.put("@F_11#4", liczbaDluznikowGmina2mc);
		map.put("@F_11#5", liczbaDluznikowGmina3mc);
	}

	/**
	 * Section G counts debtor-related actions per month in columns 3 to 5, using two kinds of
	 * query. G1, G2, G3, G6 and G11 count correspondence by message code; the other rows count
	 * debtor applications by application code. Column 6 of every G row is not written here and
	 * keeps the "0" from attributes.
	 */
	protected void generujDzialG(Map<String, Object> map, SprawozdanieDAO sprawozdanieDAO) throws DAOException {
		// G1
		Integer liczbaDzialanKomornikEgzInfoWywiadAl1mc = sprawozdanieDAO.liczbaKorespondencjiDluznikaWgRodzajuWiadom(poczatek1mc,
				koniec1mc, "701");
		Integer liczbaDzialanKomornikEgzInfoWywiadAl2mc = sprawozdanieDAO.liczbaKorespondencjiDluznikaWgRodzajuWiadom(poczatek2mc,
				koniec2mc, "701");
		Integer liczbaDzialanKomornikEgzInfoWywiadAl3mc = sprawozdanieDAO.liczbaKorespondencjiDluznikaWgRodzajuWiadom(poczatek3mc,
				koniec3mc, "701");
		map.put("@G_1#3", liczbaDzialanKomornikEgzInfoWywiadAl1mc);
		map.put("@G_1#4", liczbaDzialanKomornikEgzInfoWywiadAl2mc);
		map.put("@G_1#5", liczbaDzialanKomornikEgzInfoWywiadAl3mc);

		// G2
		Integer liczbaDzialanKomornikEgzInfoWywiadSr1mc = sprawozdanieDAO.liczbaKorespondencjiDluznikaWgRodzajuWiadom(poczatek1mc,
				koniec1mc, "702");
		Integer liczbaDzialanKomornikEgzInfoWywiadSr2mc = sprawozdanieDAO.liczbaKorespondencjiDluznikaWgRodzajuWiadom(poczatek2mc,
				koniec2mc, "702");
		Integer liczbaDzialanKomornikEgzInfoWywiadSr3mc = sprawozdanieDAO.liczbaKorespondencjiDluznikaWgRodzajuWiadom(poczatek3mc,
				koniec3mc, "702");
		map.put("@G_2#3", liczbaDzialanKomornikEgzInfoWywiadSr1mc);
		map.put("@G_2#4", liczbaDzialanKomornikEgzInfoWywiadSr2mc);
		map.put("@G_2#5", liczbaDzialanKomornikEgzInfoWywiadSr3mc);

		// G3
		Integer liczbaDzialanZarejUrzadPr1mc = sprawozdanieDAO.liczbaKorespondencjiDluznikaWgRodzajuWiadom(poczatek1mc,
				koniec1mc, "706");
		Integer liczbaDzialanZarejUrzadPr2mc = sprawozdanieDAO.liczbaKorespondencjiDluznikaWgRodzajuWiadom(poczatek2mc,
				koniec2mc, "706");
		Integer liczbaDzialanZarejUrzadPr3mc = sprawozdanieDAO.liczbaKorespondencjiDluznikaWgRodzajuWiadom(poczatek3mc,
				koniec3mc, "706");
		map.put("@G_3#3", liczbaDzialanZarejUrzadPr1mc);
		map.put("@G_3#4", liczbaDzialanZarejUrzadPr2mc);
		map.put("@G_3#5", liczbaDzialanZarejUrzadPr3mc);

		// G4
		Integer liczbaDzialanAktywZawod1mc = sprawozdanieDAO.liczbaWnioskowDluznikaWgRodzajuWniosku(poczatek1mc,
				koniec1mc, "727x");
		// G4 passes "727x" and G5 passes "727". These are distinct codes, and whether one query's
		// matching also covers the other is decided by the DAO.
		Integer liczbaDzialanAktywZawod2mc = sprawozdanieDAO.liczbaWnioskowDluznikaWgRodzajuWniosku(poczatek2mc,
				koniec2mc, "727x");
		Integer liczbaDzialanAktywZawod3mc = sprawozdanieDAO.liczbaWnioskowDluznikaWgRodzajuWniosku(poczatek3mc,
				koniec3mc, "727x");
		map.put("@G_4#3", liczbaDzialanAktywZawod1mc);
		map.put("@G_4#4", liczbaDzialanAktywZawod2mc);
		map.put("@G_4#5", liczbaDzialanAktywZawod3mc);

		// G5
		Integer liczbaDzialanRobotyPub1mc = sprawozdanieDAO.liczbaWnioskowDluznikaWgRodzajuWniosku(poczatek1mc,
				koniec1mc, "727");
		Integer liczbaDzialanRobotyPub2mc = sprawozdanieDAO.liczbaWnioskowDluznikaWgRodzajuWniosku(poczatek2mc,
				koniec2mc, "727");
		Integer liczbaDzialanRobotyPub3mc = sprawozdanieDAO.liczbaWnioskowDluznikaWgRodzajuWniosku(poczatek3mc,
				koniec3mc, "727");
		map.put("@G_5#3", liczbaDzialanRobotyPub1mc);
		map.put("@G_5#4", liczbaDzialanRobotyPub2mc);
		map.put("@G_5#5", liczbaDzialanRobotyPub3mc);

		// G6
		Integer liczbaDzialanBrakMozliwReal1mc =
				sprawozdanieDAO.liczbaKorespondencjiDluznikaWgRodzajuWiadom(poczatek1mc, koniec1mc, "703");
		// G6 uses correspondence code "703" between the application-based rows G5 and G7, so the
		// query kind does not follow row order.
		Integer liczbaDzialanBrakMozliwReal2mc =
				sprawozdanieDAO.liczbaKorespondencjiDluznikaWgRodzajuWiadom(poczatek2mc, koniec2mc, "703");
		Integer liczbaDzialanBrakMozliwReal3mc =
				sprawozdanieDAO.liczbaKorespondencjiDluznikaWgRodzajuWiadom(poczatek3mc, koniec3mc, "703");
		map.put("@G_6#3", liczbaDzialanBrakMozliwReal1mc);
		map.put("@G_6#4", liczbaDzialanBrakMozliwReal2mc);
		map.put("@G_6#5", liczbaDzialanBrakMozliwReal3mc);

		// G7
		Integer liczbaDzialanPrzestepstwo1mc = sprawozdanieDAO.liczbaWnioskowDluznikaWgRodzajuWniosku(poczatek1mc,
				koniec1mc, "726");
		Integer liczbaDzialanPrzestepstwo2mc = sprawozdanieDAO.liczbaWnioskowDluznikaWgRodzajuWniosku(poczatek2mc,
				koniec2mc, "726");
		Integer liczbaDzialanPrzestepstwo3mc = sprawozdanieDAO.liczbaWnioskowDluznikaWgRodzajuWniosku(poczatek3mc,
				koniec3mc, "726");
		map.put("@G_7#3", liczbaDzialanPrzestepstwo1mc);
		map.put("@G_7#4", liczbaDzialanPrzestepstwo2mc);
		map.put("@G_7#5", liczbaDzialanPrzestepstwo3mc);

		// G8
		Integer liczbaDzialanZatrzymPrJazdy1mc = sprawozdanieDAO.liczbaWnioskowDluznikaWgRodzajuWniosku(poczatek1mc,
				koniec1mc, "723");

		Integer liczbaDzialanZatrzymPrJazdy2mc = sprawozdanieDAO.liczbaWnioskowDluznikaWgRodzajuWniosku(poczatek2mc,
				koniec2mc, "723");
		Integer liczbaDzialanZatrzymPrJazdy3mc = sprawozdanieDAO.liczbaWnioskowDluznikaWgRodzajuWniosku(poczatek3mc,
				koniec3mc, "723");
		map.put("@G_8#3", liczbaDzialanZatrzymPrJazdy1mc);
		map.put("@G_8#4", liczbaDzialanZatrzymPrJazdy2mc);
		map.put("@G_8#5", liczbaDzialanZatrzymPrJazdy3mc);

		// G9
		Integer liczbaDzialanZwrotPrJazdy1mc = sprawozdanieDAO.liczbaWnioskowDluznikaWgRodzajuWniosku(poczatek1mc,
				koniec1mc, "724");
		Integer liczbaDzialanZwrotPrJazdy2mc = sprawozdanieDAO.liczbaWnioskowDluznikaWgRodzajuWniosku(poczatek2mc,
				koniec2mc, "724");
		Integer liczbaDzialanZwrotPrJazdy3mc = sprawozdanieDAO.liczbaWnioskowDluznikaWgRodzajuWniosku(poczatek3mc,
				koniec3mc, "724");
		map.put("@G_9#3", liczbaDzialanZwrotPrJazdy1mc);
		map.put("@G_9#4", liczbaDzialanZwrotPrJazdy2mc);
		map.put("@G_9#5", liczbaDzialanZwrotPrJazdy3mc);

		// G10
		Integer liczbaDzialanUstalenieAlim1mc = sprawozdanieDAO.liczbaWnioskowDluznikaWgRodzajuWniosku(poczatek1mc,
				koniec1mc, "729");
		Integer liczbaDzialanUstalenieAlim2mc = sprawozdanieDAO.liczbaWnioskowDluznikaWgRodzajuWniosku(poczatek2mc,
				koniec2mc, "729");
		Integer liczbaDzialanUstalenieAlim3mc = sprawozdanieDAO.liczbaWnioskowDluznikaWgRodzajuWniosku(poczatek3mc,
				koniec3mc, "729");
		map.put("@G_10#3", liczbaDzialanUstalenieAlim1mc);
		map.put("@G_10#4", liczbaDzialanUstalenieAlim2mc);
		map.put("@G_10#5", liczbaDzialanUstalenieAlim3mc);

		// G11
		Integer liczbaDzialanBezczynnoscKom1mc = sprawozdanieDAO.liczbaKorespondencjiDluznikaWgRodzajuWiadom(poczatek1mc,
				koniec1mc, "704");
		Integer liczbaDzialanBezczynnoscKom2mc = sprawozdanieDAO.liczbaKorespondencjiDluznikaWgRodzajuWiadom(poczatek2mc,
				koniec2mc, "704");
		Integer liczbaDzialanBezczynnoscKom3mc = sprawozdanieDAO.liczbaKorespondencjiDluznikaWgRodzajuWiadom(poczatek3mc,
				koniec3mc, "704");
		map.put("@G_11#3", liczbaDzialanBezczynnoscKom1mc);
		map.put("@G_11#4", liczbaDzialanBezczynnoscKom2mc);
		map.put("@G_11#5", liczbaDzialanBezczynnoscKom3mc);
	}

	/**
	 * Section D is filled only when the base's czyPodpowiedziecDzialDUpomnienia is true.
	 * Otherwise, and for every other D cell in any case, the "0" defaults from attributes remain.
	 */
	protected void generujDzialD(Map<String, Object> map, SprawozdanieDAO sprawozdanieDAO) throws DAOException {
		if (czyPodpowiedziecDzialDUpomnienia) {
			// D6.2
			map.put("@D_6.2#3", sprawozdanieDAO.kosztUpomnienia(poczatekRoku, koniec1mc, 0));
			// D6.2 and D7.1 use the same cumulative query from poczatekRoku, told apart by the
			// last argument, 0 or 1. The results go into the map as returned, without formatting.
			map.put("@D_6.2#4", sprawozdanieDAO.kosztUpomnienia(poczatekRoku, koniec2mc, 0));
			map.put("@D_6.2#5", sprawozdanieDAO.kosztUpomnienia(poczatekRoku, koniec3mc, 0));
			// D7.1
			map.put("@D_7.1#3", sprawozdanieDAO.kosztUpomnienia(poczatekRoku, koniec1mc, 1));
			map.put("@D_7.1#4", sprawozdanieDAO.kosztUpomnienia(poczatekRoku, koniec2mc, 1));
			map.put("@D_7.1#5", sprawozdanieDAO.kosztUpomnienia(poczatekRoku, koniec3mc, 1));
		}

	}

	/**
	 * This is the filter passed to most count queries in sections A and F. It is static, so every
	 * instance shares it, and nothing here assigns it after initialisation, so those queries
	 * receive true.
	 */
	private static boolean wyrownania = true; // filtr

	/**
	 * Generuje dane do działu A.
	 */
	protected void generujDzialA(Map<String, Object> map, SprawozdanieDAO sprawozdanieDAO)
			throws DAOException, ZlyOkresSwiadczeniowyException {
		// A1.1
		KwotaLiczba wyplDo18mc1 = sprawozdanieDAO.wyplacono(poczatekRoku, koniec1mc, "701100");
		// wyplacono returns an amount with a count, but columns 7 to 9 take their counts from the
		// separate wyplaconoLiczba query with the wyrownania filter. Only the amount of these
		// KwotaLiczba values is used.
		Integer wyplDo18mc1Liczba = sprawozdanieDAO.wyplaconoLiczba(poczatekRoku, koniec1mc, "701100",
				wyrownania);

		KwotaLiczba wyplDo18mc2 = sprawozdanieDAO.wyplacono(poczatekRoku, koniec2mc, "701100");
		Integer wyplDo18mc2Liczba = sprawozdanieDAO.wyplaconoLiczba(poczatekRoku, koniec2mc, "701100",
				wyrownania);

		KwotaLiczba wyplDo18mc3 = sprawozdanieDAO.wyplacono(poczatekRoku, koniec3mc, "701100");
		Integer wyplDo18mc3Liczba = sprawozdanieDAO.wyplaconoLiczba(poczatekRoku, koniec3mc, "701100",
				wyrownania);

		// A1.2
		KwotaLiczba wyplDo25mc1 = sprawozdanieDAO.wyplacono(poczatekRoku, koniec1mc, "701200");
		// A1.2 and A1.3 repeat the A1.1 pattern with the codes "701200" and "701300" in place of
		// "701100".
		Integer wyplDo25mc1Liczba = sprawozdanieDAO.wyplaconoLiczba(poczatekRoku, koniec1mc, "701200",
				wyrownania);

		KwotaLiczba wyplDo25mc2 = sprawozdanieDAO.wyplacono(poczatekRoku, koniec2mc, "701200");
		Integer wyplDo25mc2Liczba = sprawozdanieDAO.wyplaconoLiczba(poczatekRoku, koniec2mc, "701200",
				wyrownania);

		KwotaLiczba wyplDo25mc3 = sprawozdanieDAO.wyplacono(poczatekRoku, koniec3mc, "701200");
		Integer wyplDo25mc3Liczba = sprawozdanieDAO.wyplaconoLiczba(poczatekRoku, koniec3mc, "701200",
				wyrownania);

		// A1.3
		KwotaLiczba wyplOd25mc1 = sprawozdanieDAO.wyplacono(poczatekRoku, koniec1mc, "701300");
		Integer wyplOd25mc1Liczba = sprawozdanieDAO.wyplaconoLiczba(poczatekRoku, koniec1mc, "701300",
				wyrownania);

		KwotaLiczba wyplOd25mc2 = sprawozdanieDAO.wyplacono(poczatekRoku, koniec2mc, "701300");
		Integer wyplOd25mc2Liczba = sprawozdanieDAO.wyplaconoLiczba(poczatekRoku, koniec2mc, "701300",
				wyrownania);

		KwotaLiczba wyplOd25mc3 = sprawozdanieDAO.wyplacono(poczatekRoku, koniec3mc, "701300");
		Integer wyplOd25mc3Liczba = sprawozdanieDAO.wyplaconoLiczba(poczatekRoku, koniec3mc, "701300",
				wyrownania);

		// A1
		KwotaLiczba wyplRazem1 = wyplDo18mc1.plus(wyplDo25mc1).plus(wyplOd25mc1);
		// A1 amounts are combined with KwotaLiczba.plus and the counts are summed as Integers. A1
		// therefore equals A1.1 + A1.2 + A1.3 in each column, as long as no count is null.
		Integer wyplLiczbaRazem1 = wyplDo18mc1Liczba + wyplDo25mc1Liczba + wyplOd25mc1Liczba;

		KwotaLiczba wyplRazem2 = wyplDo18mc2.plus(wyplDo25mc2).plus(wyplOd25mc2);
		Integer wyplLiczbaRazem2 = wyplDo18mc2Liczba + wyplDo25mc2Liczba + wyplOd25mc2Liczba;

		KwotaLiczba wyplRazem3 = wyplDo18mc3.plus(wyplDo25mc3).plus(wyplOd25mc3);
		Integer wyplLiczbaRazem3 = wyplDo18mc3Liczba + wyplDo25mc3Liczba + wyplOd25mc3Liczba;

		// A1 - wypłaty z koordynacji
		KwotaLiczba wyplacKoord = sprawozdanieDAO.wyplaconoZKoordynacji(poczatekRoku, koniec3mc);

		// Columns 3 to 5 are cumulative amounts and 7 to 9 the matching counts. Columns 6 and 10
		// come from the coordination query, run once for poczatekRoku to koniec3mc, so they have
		// no per-month split.
		map.put("@A_1#3", f.format(wyplRazem1.getKwota()));
		map.put("@A_1#4", f.format(wyplRazem2.getKwota()));
		map.put("@A_1#5", f.format(wyplRazem3.getKwota()));
		map.put("@A_1#6", f.format(wyplacKoord.getKwota()));
		map.put("@A_1#7", wyplLiczbaRazem1);
		map.put("@A_1#8", wyplLiczbaRazem2);
		map.put("@A_1#9", wyplLiczbaRazem3);
		map.put("@A_1#10", wyplacKoord.getLiczba());

		// A1.1
		map.put("@A_1.1#3", f.format(wyplDo18mc1.getKwota()));
		map.put("@A_1.1#4", f.format(wyplDo18mc2.getKwota()));
		map.put("@A_1.1#5", f.format(wyplDo18mc3.getKwota()));
		// Sub-rows leave columns 6 and 10 as empty strings, because the coordination figures are
		// written only into the A1 row.
		map.put("@A_1.1#6", ""); // nie wypełniamy
		map.put("@A_1.1#7", wyplDo18mc1Liczba);
		map.put("@A_1.1#8", wyplDo18mc2Liczba);
		map.put("@A_1.1#9", wyplDo18mc3Liczba);
		map.put("@A_1.1#10", ""); // nie wypełniamy

		// A1.2
		map.put("@A_1.2#3", f.format(wyplDo25mc1.getKwota()));
		map.put("@A_1.2#4", f.format(wyplDo25mc2.getKwota()));
		map.put("@A_1.2#5", f.format(wyplDo25mc3.getKwota()));
		map.put("@A_1.2#6", ""); // nie wypełniamy
		map.put("@A_1.2#7", wyplDo25mc1Liczba);
		map.put("@A_1.2#8", wyplDo25mc2Liczba);
		map.put("@A_1.2#9", wyplDo25mc3Liczba);
		map.put("@A_1.2#10", ""); // nie wypełniamy

		// A1.3
		map.put("@A_1.3#3", f.format(wyplOd25mc1.getKwota()));
		map.put("@A_1.3#4", f.format(wyplOd25mc2.getKwota()));
		map.put("@A_1.3#5", f.format(wyplOd25mc3.getKwota()));
		map.put("@A_1.3#6", ""); // nie wypełniamy
		map.put("@A_1.3#7", wyplOd25mc1Liczba);
		map.put("@A_1.3#8", wyplOd25mc2Liczba);
		map.put("@A_1.3#9", wyplOd25mc3Liczba);
		map.put("@A_1.3#10", ""); // nie wypełniamy

		// A2
		Map<String, BigDecimal> zwroconeKwoty = sprawozdanieDAO.kwotyZwrotow2(poczatekRoku, koniec1mc, 0);

		// A3.1
		BigDecimal a3_1 =
				zwroconeKwoty.get("kwota_wierzyciel")
						.add(zwroconeKwoty.get("kwota_dluznik"));

		// A3.1 adds "kwota_wierzyciel" and "kwota_dluznik", while A2.3 reads
		// "kwota_dluznik_razem", a different key of the same map. A null from any key used in add
		// throws NullPointerException, so the DAO map must contain all of them.
		BigDecimal zwrBudzetMc1 = zwroconeKwoty.get("kwota_budzet");
		BigDecimal zwrGmWierzycielaMc1 = zwroconeKwoty.get("kwota_wierzyciel");
		BigDecimal zwrGmDluznikaMc1 = zwroconeKwoty.get("kwota_dluznik_razem");

		// The same variable is reused for the second window; the values needed from the first
		// window have already been copied out.
		zwroconeKwoty = sprawozdanieDAO.kwotyZwrotow2(poczatekRoku, koniec2mc, 0);

		// A3.1 mc2
		BigDecimal a3_2 =
				zwroconeKwoty.get("kwota_wierzyciel")
						.add(zwroconeKwoty.get("kwota_dluznik"));

		BigDecimal zwrBudzetMc2 = zwroconeKwoty.get("kwota_budzet");
		BigDecimal zwrGmWierzycielaMc2 = zwroconeKwoty.get("kwota_wierzyciel");
		BigDecimal zwrGmDluznikaMc2 = zwroconeKwoty.get("kwota_dluznik_razem");

		zwroconeKwoty = sprawozdanieDAO.kwotyZwrotow2(poczatekRoku, koniec3mc, 0);

		// A3.1 mc3
		BigDecimal a3_3 =
				zwroconeKwoty.get("kwota_wierzyciel")
						.add(zwroconeKwoty.get("kwota_dluznik"));

		BigDecimal zwrBudzetMc3 = zwroconeKwoty.get("kwota_budzet");
		BigDecimal zwrGmWierzycielaMc3 = zwroconeKwoty.get("kwota_wierzyciel");
		BigDecimal zwrGmDluznikaMc3 = zwroconeKwoty.get("kwota_dluznik_razem");

		// A2 for each column is kwota_budzet + kwota_wierzyciel + kwota_dluznik_razem; for example
		// 100.00 + 20.00 + 30.00 = 150.00.
		BigDecimal zwrMc1 = zwrBudzetMc1.add(zwrGmWierzycielaMc1).add(zwrGmDluznikaMc1);
		BigDecimal zwrMc2 = zwrBudzetMc2.add(zwrGmWierzycielaMc2).add(zwrGmDluznikaMc2);
		BigDecimal zwrMc3 = zwrBudzetMc3.add(zwrGmWierzycielaMc3).add(zwrGmDluznikaMc3);

		// A2
		map.put("@A_2#3", ff.format(zwrMc1));
		map.put("@A_2#4", ff.format(zwrMc2));
		map.put("@A_2#5", ff.format(zwrMc3));

		// A2.1 - A2.3
		map.put("@A_2.1#3", ff.format(zwrBudzetMc1));
		map.put("@A_2.1#4", ff.format(zwrBudzetMc2));
		map.put("@A_2.1#5", ff.format(zwrBudzetMc3));
		map.put("@A_2.2#3", ff.format(zwrGmWierzycielaMc1));
		map.put("@A_2.2#4", ff.format(zwrGmWierzycielaMc2));
		map.put("@A_2.2#5", ff.format(zwrGmWierzycielaMc3));
		map.put("@A_2.3#3", ff.format(zwrGmDluznikaMc1));
		map.put("@A_2.3#4", ff.format(zwrGmDluznikaMc2));
		map.put("@A_2.3#5", ff.format(zwrGmDluznikaMc3));

		// A3.1
		map.put("@A_3.1#3", f.format(a3_1));
		map.put("@A_3.1#4", f.format(a3_2));
		map.put("@A_3.1#5", f.format(a3_3));

		// zwrocono returns a map whose values need a cast. Only "kwota_dluznik" is read, and it
		// must be a non-null BigDecimal for the A3 sum below.
		BigDecimal zInnejGminyMc1 = (BigDecimal) sprawozdanieDAO.zwrocono(
				poczatekRoku,
				koniec1mc,
				TypZwrotuDluznika.ZINNEJGMINY).get("kwota_dluznik");

		BigDecimal zInnejGminyMc2 = (BigDecimal) sprawozdanieDAO.zwrocono(
				poczatekRoku,
				koniec2mc,
				TypZwrotuDluznika.ZINNEJGMINY).get("kwota_dluznik");

		BigDecimal zInnejGminyMc3 = (BigDecimal) sprawozdanieDAO.zwrocono(
				poczatekRoku,
				koniec3mc,
				TypZwrotuDluznika.ZINNEJGMINY).get("kwota_dluznik");

		// A3.2 - zwroty z innej gminy
		map.put("@A_3.2#3", f.format(zInnejGminyMc1));
		map.put("@A_3.2#4", f.format(zInnejGminyMc2));
		map.put("@A_3.2#5", f.format(zInnejGminyMc3));

		// A3
		// A3.1 + A3.2
		map.put("@A_3#3", f.format(zInnejGminyMc1.add(a3_1)));
		// A3 is A3.2 + A3.1, both from poczatekRoku to the month end; for example 40.00 + 150.00 =
		// 190.00.
		map.put("@A_3#4", f.format(zInnejGminyMc2.add(a3_2)));
		map.put("@A_3#5", f.format(zInnejGminyMc3.add(a3_3)));

		// Any A4 key may be absent; each missing amount becomes zero, so the A4 sum never meets a
		// null. Unlike most amounts, these A4 cells are stored as BigDecimal, not as formatted
		// text.
		Map<String, BigDecimal> a4 =
				sprawozdanieDAO.kwotyNaleznosciUmorzonychOdDluznikowDzialA(poczatekRoku, koniec1mc);

		BigDecimal a4w1k3 = a4.get("umorzenieFA") != null ? a4.get("umorzenieFA") : new BigDecimal(0);
		BigDecimal a4w2k3 =
				a4.get("umorzenieZaliczek") != null ? a4.get("umorzenieZaliczek") : new BigDecimal(0);
		BigDecimal a4w3k3 =
				a4.get("umorzeniePrzed2004") != null ? a4.get("umorzeniePrzed2004") : new BigDecimal(0);
		map.put("@A_4.1#3", a4w1k3);
		map.put("@A_4.2#3", a4w2k3);
		map.put("@A_4.3#3", a4w3k3);

		a4 = sprawozdanieDAO.kwotyNaleznosciUmorzonychOdDluznikowDzialA(poczatekRoku, koniec2mc);

		BigDecimal a4w1k4 = a4.get("umorzenieFA") != null ? a4.get("umorzenieFA") : new BigDecimal(0);
		BigDecimal a4w2k4 =
				a4.get("umorzenieZaliczek") != null ? a4.get("umorzenieZaliczek") : new BigDecimal(0);
		BigDecimal a4w3k4 =
				a4.get("umorzeniePrzed2004") != null ? a4.get("umorzeniePrzed2004") : new BigDecimal(0);
		map.put("@A_4.1#4", a4w1k4);
		map.put("@A_4.2#4", a4w2k4);
		map.put("@A_4.3#4", a4w3k4);

		a4 = sprawozdanieDAO.kwotyNaleznosciUmorzonychOdDluznikowDzialA(poczatekRoku, koniec3mc);

		BigDecimal a4w1k5 = a4.get("umorzenieFA") != null ? a4.get("umorzenieFA") : new BigDecimal(0);
		BigDecimal a4w2k5 =
				a4.get("umorzenieZaliczek") != null ? a4.get("umorzenieZaliczek") : new BigDecimal(0);
		BigDecimal a4w3k5 =
				a4.get("umorzeniePrzed2004") != null ? a4.get("umorzeniePrzed2004") : new BigDecimal(0);
		map.put("@A_4.1#5", a4w1k5);
		map.put("@A_4.2#5", a4w2k5);
		map.put("@A_4.3#5", a4w3k5);

		// A4
		// A4.1+A4.2+A4.3
		map.put("@A_4#3", a4w1k3.add(a4w2k3).add(a4w3k3));
		// For example, 10.00 + 0 + 5.50 = 15.50 when umorzenieZaliczek is missing.
		map.put("@A_4#4", a4w1k4.add(a4w2k4).add(a4w3k4));
		map.put("@A_4#5", a4w1k5.add(a4w2k5).add(a4w3k5));

		// A5
		DlugDluznika dlugDluznika = null;
		// A5 sums the remaining debt of every debtor the DAO returns for poczatekRoku to the month
		// end, once for each column.
		List<Integer> listaDluznikow1mc =
				sprawozdanieDAO.listaDluznikowZDecyzjaWygaszajacaZPowoduZgonu(poczatekRoku, koniec1mc);
		// The total is accumulated as a double from the three debt components and formatted with f
		// at the end.
		double dlugD1mc = 0.;

		for (Integer d : listaDluznikow1mc) {
			// The debtor must be found, because getDataZgonu is called on the result directly.
			Osoba dluznik = osobaDAO.znajdzPoId(d);
			Date dlugNaDzien = null;

			// bez daty zgonu dług liczony na koniec miesiąca
			if (dluznik.getDataZgonu() != null) {
				dlugNaDzien = dluznik.getDataZgonu();
			}
			else {
				// super.koniec1mc is the base's Date field. The unqualified name would be this
				// class's LocalDate copy, which policzDlugDlaDluznika does not take.
				dlugNaDzien = super.koniec1mc;
			}

			// The debt counted is getDlugFA + getKwotaZaliczek + getKwotaPrzed2004 on the day
			// chosen above; for example, 1200.50 + 300.00 + 0 adds 1500.50 to the month's total.
			dlugDluznika = DlugDluznika.policzDlugDlaDluznika(d, null, dlugNaDzien, null, false);
			dlugD1mc += dlugDluznika.getDlugFA() + dlugDluznika.getKwotaZaliczek() + dlugDluznika.getKwotaPrzed2004();
		}

		// The second and third columns repeat the loop with their own end dates, so a debtor
		// returned for several windows is counted in each of them.
		List<Integer> listaDluznikow2mc =
				sprawozdanieDAO.listaDluznikowZDecyzjaWygaszajacaZPowoduZgonu(poczatekRoku, koniec2mc);
		double dlugD2mc = 0.;

		for (Integer d : listaDluznikow2mc) {
			Osoba dluznik = osobaDAO.znajdzPoId(d);
			Date dlugNaDzien = null;

			// bez daty zgonu dług liczony na koniec miesiąca
			if (dluznik.getDataZgonu() != null) {
				dlugNaDzien = dluznik.getDataZgonu();
			}
			else {
				dlugNaDzien = super.koniec2mc;
			}

			dlugDluznika = DlugDluznika.policzDlugDlaDluznika(d, null, dlugNaDzien, null, false);
			dlugD2mc += dlugDluznika.getDlugFA() + dlugDluznika.getKwotaZaliczek() + dlugDluznika.getKwotaPrzed2004();
		}

		List<Integer> listaDluznikow3mc =
				sprawozdanieDAO.listaDluznikowZDecyzjaWygaszajacaZPowoduZgonu(poczatekRoku, koniec3mc);
		double dlugD3mc = 0.;

		for (Integer d : listaDluznikow3mc) {
			Osoba dluznik = osobaDAO.znajdzPoId(d);
			Date dlugNaDzien = null;

			// bez daty zgonu dług liczony na koniec miesiąca
			if (dluznik.getDataZgonu() != null) {
				dlugNaDzien = dluznik.getDataZgonu();
			}
			else {
				dlugNaDzien = super.koniec3mc;
			}

			dlugDluznika = DlugDluznika.policzDlugDlaDluznika(d, null, dlugNaDzien, null, false);
			dlugD3mc += dlugDluznika.getDlugFA() + dlugDluznika.getKwotaZaliczek() + dlugDluznika.getKwotaPrzed2004();
		}

		map.put("@A_5#3", f.format(dlugD1mc));
		map.put("@A_5#4", f.format(dlugD2mc));
		map.put("@A_5#5", f.format(dlugD3mc));
	}

	/**
	 * These defaults are copied into the map before any section runs: A4, every row of D, E6, and
	 * column 6 of G. Keys that a section later writes are simply replaced by Map.put. Keys no
	 * section writes, such as most of D and column 6 of G, reach the template as "0".
	 */
	private static String[][] attributes = {
			{ "@A_4#3", "0" },
			{ "@A_4#4", "0" },
			{ "@A_4#5", "0" },
			{ "@A_4.1#3", "0" },
			{ "@A_4.1#4", "0" },
			{ "@A_4.1#5", "0" },
			{ "@A_4.2#3", "0" },
			{ "@A_4.2#4", "0" },
			{ "@A_4.2#5", "0" },
			{ "@A_4.3#3", "0" },
			{ "@A_4.3#4", "0" },
			{ "@A_4.3#5", "0" },

			{ "@D_1#3", "0" },
			{ "@D_1#4", "0" },
			{ "@D_1#5", "0" },
			{ "@D_2#3", "0" },
			{ "@D_2#4", "0" },
			{ "@D_2#5", "0" },
			{ "@D_3#3", "0" },
			{ "@D_3#4", "0" },
			{ "@D_3#5", "0" },
			{ "@D_4#3", "0" },
			{ "@D_4#4", "0" },
			{ "@D_4#5", "0" },
			{ "@D_4.1#3", "0" },
			{ "@D_4.1#4", "0" },
			{ "@D_4.1#5", "0" },
			{ "@D_4.2#3", "0" },
			{ "@D_4.2#4", "0" },
			{ "@D_4.2#5", "0" },
			{ "@D_5#3", "0" },
			{ "@D_5#4", "0" },
			{ "@D_5#5", "0" },
			{ "@D_5.1#3", "0" },
			{ "@D_5.1#4", "0" },
			{ "@D_5.1#5", "0" },
			{ "@D_5.2#3", "0" },
			{ "@D_5.2#4", "0" },
			{ "@D_5.2#5", "0" },
			{ "@D_6#3", "0" },
			{ "@D_6#4", "0" },
			{ "@D_6#5", "0" },
			{ "@D_6.1#3", "0" },
			{ "@D_6.1#4", "0" },
			{ "@D_6.1#5", "0" },
			{ "@D_6.2#3", "0" },
			{ "@D_6.2#4", "0" },
			{ "@D_6.2#5", "0" },
			{ "@D_7#3", "0" },
			{ "@D_7#4", "0" },
			{ "@D_7#5", "0" },
			{ "@D_7.1#3", "0" },
			{ "@D_7.1#4", "0" },
			{ "@D_7.1#5", "0" },
			{ "@D_7.2#3", "0" },
			{ "@D_7.2#4", "0" },
			{ "@D_7.2#5", "0" },
			{ "@D_8#3", "0" },
			{ "@D_8#4", "0" },
			{ "@D_8#5", "0" },
			{ "@D_8.1#3", "0" },
			{ "@D_8.1#4", "0" },
			{ "@D_8.1#5", "0" },
			{ "@D_8.2#3", "0" },
			{ "@D_8.2#4", "0" },
			{ "@D_8.2#5", "0" },
			{ "@D_8.3#3", "0" },
			{ "@D_8.3#4", "0" },
			{ "@D_8.3#5", "0" },

			{ "@E_6#3", "0" },
			{ "@E_6#4", "0" },
			{ "@E_6#5", "0" },
			{ "@E_6.1#3", "0" },
			{ "@E_6.1#4", "0" },
			{ "@E_6.1#5", "0" },
			{ "@E_6.2#3", "0" },
			{ "@E_6.2#4", "0" },
			{ "@E_6.2#5", "0" },
			{ "@E_6.3#3", "0" },
			{ "@E_6.3#4", "0" },
			{ "@E_6.3#5", "0" },

			{ "@G_1#6", "0" },
			{ "@G_2#6", "0" },
			{ "@G_3#6", "0" },
			{ "@G_4#6", "0" },
			{ "@G_5#6", "0" },
			{ "@G_6#6", "0" },
			{ "@G_7#6", "0" },
			{ "@G_8#6", "0" },
			{ "@G_9#6", "0" },
			{ "@G_10#6", "0" },
			{ "@G_11#6", "0" },
	};

	/**
	 * This is the entry point; it fills map in place and returns nothing. Header values, the date
	 * copies and the file name are set before the sections, which read the LocalDate fields. Each
	 * section writes only keys of its own letter, so their relative order does not change the
	 * output, but an exception in one stops the later ones.
	 */
	public void generujSprawozdanie(Map<String, Object> map) throws Exception {
		// The report input held by the base supplies the year, quarter, description and the
		// preparer's contact data.
		DaneDoSprawozdania d = getDaneDoSprawozdania();
		// rok and kwartal are unboxed below, in kwartal == 1 and rok.toString(), so both must be
		// non-null.
		Integer rok = d.getRok(), kwartal = d.getKwartal();
		String opis = d.getOpis(), imie = d.getImie(), nazwisko = d.getNazwisko(), telefon = d.getTelefon(), email = d.getEmail();
		// The institution record is dereferenced without a null check throughout the header, so
		// the DAO must return one.
		DaneUzytkownika daneOps = daneOpsDAO.pobierzDaneUzytkownika();
		// Seeding comes first so that later puts overwrite the defaults rather than the reverse.
		for (String[] s : attributes) {
			map.put(s[0], s[1]);
		}

		map.put("$rok", rok);
		// This maps the quarter number to a Roman numeral. Anything other than 1, 2 or 3 becomes
		// "IV": 4, but also 0 or 5.
		String kw;
		if (kwartal == 1)
			kw = "I";
		else if (kwartal == 2)
			kw = "II";
		else if (kwartal == 3)
			kw = "III";
		else
			kw = "IV";
		map.put("$kwartal", kw);

		// A missing description becomes an empty string, so the placeholder is still filled.
		if (opis != null)
			map.put("$opis", opis);
		else
			map.put("$opis", "");

		// The creation date is today's date from DateUtils in yyyy-MM-dd form, independent of the
		// reported period.
		String dataUtworzenia = DateUtils.format(DateUtils.dzis(), "yyyy-MM-dd");
		// This looks up the location code in the KOD_NUTS dictionary; only the first match's kod
		// is used.
		List<Slowo> listaSlowaKodNuts = slowoDAO.znajdzSlowaZTekstemDlaSlownika(daneOps.getKodLokalizacji(), "KOD_NUTS");
		map.put("$kodLokalizacjiOps", daneOps.getKodLokalizacji());
		String nuts = "";

		// With no match, nuts stays empty, which also drops it from the file name.
		if (listaSlowaKodNuts != null && listaSlowaKodNuts.size() > 0) {
			nuts = listaSlowaKodNuts.get(0).getKod();
		}

		map.put("$kodNTSOps", nuts);
		// Both codes are built from the second and third characters of the location code, so it
		// needs at least three characters. For example, "X12..." gives "2120000000WF" here and
		// "212" for kodNTSWSS.
		String kodLokWSS = "2" + daneOps.getKodLokalizacji().substring(1, 3) + "0000000WF";
		String kodNTSWSS = "2" + daneOps.getKodLokalizacji().substring(1, 3);
		map.put("$kodLokalizacjiWSS", kodLokWSS);
		map.put("$kodNTSWSS", kodNTSWSS);
		map.put("$dataUtworzenia", dataUtworzenia);

		map.put("$nazwaOps", daneOps.getNazwa());
		map.put("$gminaOps", daneOps.getMiejscowosc());
		// getAdresDoDruku must return at least two entries: the first goes to $ulicaNumerOps and
		// the second to $kodMiejscowoscOps.
		map.put("$ulicaNumerOps", daneOps.getAdresDoDruku()[0]);
		map.put("$kodMiejscowoscOps", daneOps.getAdresDoDruku()[1]);
		// Optional phone and fax values fall back to empty strings so that their placeholders are
		// always filled.
		if (daneOps.getTelefon() != null) {
			map.put("$telefonOps", daneOps.getTelefon());
		}
		else {
			map.put("$telefonOps", "");
		}
		if (daneOps.getFaks() != null) {
			map.put("$faksOps", daneOps.getFaks());
		}
		else {
			map.put("$faksOps", "");
		}
		// String concatenation turns a null first name or surname into the text "null"; unlike
		// telefon and email below, no empty-string fallback applies here.
		map.put("$sporzadzajacaImieNazwisko", imie + " " + nazwisko);
		if (telefon != null) {
			map.put("$sporzadzajacaTelefon", telefon);
		}
		else {
			map.put("$sporzadzajacaTelefon", "");
		}

		if (email != null) {
			map.put("$sporzadzajacaEmail", email);
		}
		else {
			map.put("$sporzadzajacaEmail", "");
		}

		// przygotujDaty fills the base's Date fields. It has to run before the copies below, and
		// the copies have to exist before any section runs.
		przygotujDaty();
		// The fields declared in this class hide the base fields of the same names, so super.
		// reads the Date and the plain name writes the LocalDate.
		poczatekRoku = DateUtils.toLocalDate(super.poczatekRoku);
		poczatek1mc = DateUtils.toLocalDate(super.poczatek1mc);
		poczatek2mc = DateUtils.toLocalDate(super.poczatek2mc);
		poczatek3mc = DateUtils.toLocalDate(super.poczatek3mc);
		koniec1mc = DateUtils.toLocalDate(super.koniec1mc);
		koniec2mc = DateUtils.toLocalDate(super.koniec2mc);
		koniec3mc = DateUtils.toLocalDate(super.koniec3mc);

		// Report number for type "SRF" with this year and quarter; it goes into the header and the
		// file name.
		Integer numerSpr = sprNumerDAO.znajdzZwiekszNumerSprawozdania("SRF", rok, kwartal);
		map.put("$numerSprawozdania", numerSpr);
		// The name is "FA" + nuts + "sra" + the third and fourth digits of the year + quarter +
		// number + ".xml". With nuts "N1", a year ending in 34, quarter 2 and number 7 it becomes
		// "FAN1sra3427.xml". The substring needs a year of at least four digits.
		String nazwaPliku = "FA" + nuts + "sra" + ""
				+ rok.toString().substring(2, 4) + ""
				+ kwartal + ""
				+ numerSpr + ".xml";

		// Stored under "filename", without the "$" or "@" prefix used by the template values.
		map.put("filename", nazwaPliku);

		// Sections run in order A to G, each with the base's sprawozdanieDAO. The checked
		// exceptions of A and F pass straight through this method's throws Exception.
		generujDzialA(map, sprawozdanieDAO);

		generujDzialB(map, sprawozdanieDAO);

		generujDzialC(map, sprawozdanieDAO);

		generujDzialD(map, sprawozdanieDAO);

		generujDzialE(map, sprawozdanieDAO);

		// Section F also calls getDochody once for each application row in each month, on top of
		// its DAO queries.
		generujDzialF(map, sprawozdanieDAO);

		generujDzialG(map, sprawozdanieDAO);
	}
}
