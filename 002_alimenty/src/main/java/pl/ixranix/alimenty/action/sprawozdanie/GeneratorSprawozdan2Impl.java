/*
 * Builds a quarterly report as one map from placeholder keys to values: keys starting with "$"
 * hold header data, and keys shaped "@<section>_<row>#<column>" hold the figures.
 * generujSprawozdanie first writes "0" defaults from attributes. It then fills the header, copies
 * the base class's quarter dates into LocalDate fields, gets a report number and file name, and
 * calls sections A to G in that order. Columns #3, #4 and #5 always belong to months 1, 2 and 3 of
 * the quarter. Sections A to D mostly sum from poczatekRoku to each month end, while E to G count
 * each month on its own. The section methods read the date fields and the wyrownania flag, so
 * generujSprawozdanie must set them before any section runs.
 */
package pl.ixranix.alimenty.action.sprawozdanie;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.log4j.Logger;
import javax.enterprise.inject.Typed;
import javax.inject.Inject;
import org.springframework.stereotype.Service;

import pl.ixranix.alimenty.dao.DaneUzytkownikaDAO;
import pl.ixranix.alimenty.dao.OsobaDAO;
import pl.ixranix.alimenty.dao.OsobaInstytucjaDAO;
import pl.ixranix.alimenty.dao.SlowoDAO;
import pl.ixranix.alimenty.dao.SprawozdanieDAO;
import pl.ixranix.alimenty.dao.SprawozdanieNumerDAO;
import pl.ixranix.alimenty.dao.WniosekDAO;
import pl.ixranix.alimenty.generic.DAOException;
import pl.ixranix.alimenty.model.DaneUzytkownika;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.Slowo;
import pl.ixranix.alimenty.model.Wniosek;
import pl.ixranix.alimenty.model.enums.InstytucjaDluznika;
import pl.ixranix.alimenty.model.enums.RodzajDecyzjiSKO;
import pl.ixranix.alimenty.model.enums.RodzajDecyzjiWsDluznika;
import pl.ixranix.alimenty.model.enums.RodzajDecyzjiWsNaleznosci;
import pl.ixranix.alimenty.model.enums.TypZwrotuDluznika;
import pl.ixranix.alimenty.model.sprawozdanie.KwotaLiczba;
import pl.ixranix.alimenty.utils.DateUtils;
import pl.ixranix.alimenty.utils.DlugDluznika;
import pl.ixranix.alimenty.utils.ZlyOkresSwiadczeniowyException;
import pl.ixranix.alimenty.utils.swiadczeniaAlimenty.SwiadczenieUtil;

@Service
@Typed(GeneratorSprawozdan2Impl.class)
public class GeneratorSprawozdan2Impl extends GeneratorSprawozdan {
	private static final Logger log = Logger.getLogger(GeneratorSprawozdan2Impl.class);
	/**
	 * Used only in section F, to load an application whose per-person income lies above the
	 * highest bracket so that its number and creditor name can be logged.
	 */
	private WniosekDAO wniosekDAO;
	/**
	 * Supplies the income array for an application id; section F reads only element 4 of that
	 * array to choose an income bracket.
	 */
	private SwiadczenieUtil swiadczenieUtil;
	// The base's period as LocalDate for the DAO, copied after przygotujDaty.
	private LocalDate poczatekRoku, poczatek1mc, poczatek2mc, poczatek3mc, koniec1mc, koniec2mc, koniec3mc;
	/**
	 * Returns a debtor's institution type as of a given Date; sections A4 and F11 keep only
	 * debtors whose type equals ORGAN_DOMYSLNY.
	 */
	private OsobaInstytucjaDAO osobaInstytucjaDAO;
	/**
	 * Loads a debtor in section A6 so that their death date, when present, can serve as the day
	 * the debt is measured.
	 */
	private OsobaDAO osobaDAO;
	/**
	 * Looks up words of the KOD_NUTS dictionary by the office location code; the code of the first
	 * match goes into $kodNTSOps and into the file name.
	 */
	private SlowoDAO slowoDAO;
	/**
	 * Gives the report number for report kind, year and quarter; the same number is written to
	 * $numerSprawozdania and built into the file name.
	 */
	private SprawozdanieNumerDAO sprNumerDAO;
	/**
	 * Provides the office data (location code, name, town, print address, phone, fax) that fills
	 * the header placeholders.
	 */
	private DaneUzytkownikaDAO daneOpsDAO;

	@Inject
	public void setWniosekDAO(WniosekDAO wniosekDAO) {
		this.wniosekDAO = wniosekDAO;
	}

	@Inject
	public void setSwiadczenieUtil(SwiadczenieUtil swiadczenieUtil) {
		this.swiadczenieUtil = swiadczenieUtil;
	}

	@Inject
	public void setOsobaInstytucjaDAO(OsobaInstytucjaDAO osobaInstytucjaDAO) {
		this.osobaInstytucjaDAO = osobaInstytucjaDAO;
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
	 * Debtor ids whose value is always true, so the map works as a set. Section A4 fills it with
	 * ORGAN_DOMYSLNY debtors as of the end of month 1, and the two maps below do the same for
	 * months 2 and 3.
	 */
	Map<Integer, Boolean> dluznicy1Mc = new HashMap<Integer, Boolean>();
	Map<Integer, Boolean> dluznicy2Mc = new HashMap<Integer, Boolean>();
	Map<Integer, Boolean> dluznicy3Mc = new HashMap<Integer, Boolean>();
	
	/**
	 * Passed to the DAO queries that count or list payments: the A1 counts and most of section F.
	 * It is false until setWyrownania is called, and it must be set before generujSprawozdanie to
	 * change the report.
	 */
	private boolean wyrownania;
	
	
	public boolean isWyrownania() {
		return wyrownania;
	}

	public void setWyrownania(boolean wyrownania) {
		this.wyrownania = wyrownania;
	}

	/**
	 * Section B: one figure per row and month end, each formatted with f into a string. Row 1 is
	 * computed by policzKwoteNaleznosci as of the month end. Rows 2 to 4 come from DAO sums taken
	 * from the start of the year.
	 */
	protected void generujDzialB(Map<String, Object> map, SprawozdanieDAO sprawozdanieDAO) throws DAOException {
		log.info("rozpoczynam generowanie dzialu B");
		
		// Row 1 has no range start: the amount is computed as of each month end, with the second
		// argument false.
		BigDecimal b1k3 = policzKwoteNaleznosci(koniec1mc, false);
		BigDecimal b1k4 = policzKwoteNaleznosci(koniec2mc, false);
		BigDecimal b1k5 = policzKwoteNaleznosci(koniec3mc, false);
		
		map.put("@B_1#3", f.format(b1k3));
		map.put("@B_1#4", f.format(b1k4));
		map.put("@B_1#5", f.format(b1k5));
		
		// Rows 2 to 4 share one pattern, a sum from poczatekRoku to the month end. The value for
		// month 3 therefore already includes months 1 and 2.
		BigDecimal b2k3 = sprawozdanieDAO.dzialB2(poczatekRoku, koniec1mc);
		BigDecimal b2k4 = sprawozdanieDAO.dzialB2(poczatekRoku, koniec2mc);
		BigDecimal b2k5 = sprawozdanieDAO.dzialB2(poczatekRoku, koniec3mc);
		
		map.put("@B_2#3", f.format(b2k3));
		map.put("@B_2#4", f.format(b2k4));
		map.put("@B_2#5", f.format(b2k5));

		BigDecimal b3k3 = sprawozdanieDAO.dzialB3(poczatekRoku, koniec1mc);
		BigDecimal b3k4 = sprawozdanieDAO.dzialB3(poczatekRoku, koniec2mc);
		BigDecimal b3k5 = sprawozdanieDAO.dzialB3(poczatekRoku, koniec3mc);
		
		map.put("@B_3#3", f.format(b3k3));
		map.put("@B_3#4", f.format(b3k4));
		map.put("@B_3#5", f.format(b3k5));
		
		BigDecimal b4k3 = sprawozdanieDAO.dzialB4(poczatekRoku, koniec1mc);
		BigDecimal b4k4 = sprawozdanieDAO.dzialB4(poczatekRoku, koniec2mc);
		BigDecimal b4k5 = sprawozdanieDAO.dzialB4(poczatekRoku, koniec3mc);
		
		map.put("@B_4#3", f.format(b4k3));
		map.put("@B_4#4", f.format(b4k4));
		map.put("@B_4#5", f.format(b4k5));

		log.info("koncze generowanie dzialu b");
	}

	/**
	 * Section C: rows 1 and 1.1 are year-to-date DAO sums formatted with f. Rows 2 and 2.1 hold
	 * the Integer 0 in all three columns, not a formatted string.
	 */
	protected void generujDzialC(Map<String, Object> map, SprawozdanieDAO sprawozdanieDAO) throws DAOException {
		log.info("rozpoczynam generowanie dzialu c");
		
		BigDecimal c1k3 = sprawozdanieDAO.dzialC1(poczatekRoku, koniec1mc);
		BigDecimal c1k4 = sprawozdanieDAO.dzialC1(poczatekRoku, koniec2mc);
		BigDecimal c1k5 = sprawozdanieDAO.dzialC1(poczatekRoku, koniec3mc);
		
		map.put("@C_1#3", f.format(c1k3));
		map.put("@C_1#4", f.format(c1k4));
		map.put("@C_1#5", f.format(c1k5));
		
		// dzialC1A receives poczatekRoku twice: once as the range start and once more as its third
		// argument.
		BigDecimal c1ak3 = sprawozdanieDAO.dzialC1A(poczatekRoku, koniec1mc, poczatekRoku);
		BigDecimal c1ak4 = sprawozdanieDAO.dzialC1A(poczatekRoku, koniec2mc, poczatekRoku);
		BigDecimal c1ak5 = sprawozdanieDAO.dzialC1A(poczatekRoku, koniec3mc, poczatekRoku);
		
		map.put("@C_1.1#3", f.format(c1ak3));
		map.put("@C_1.1#4", f.format(c1ak4));
		map.put("@C_1.1#5", f.format(c1ak5));
		
		// Rows 2 and 2.1 are constant, so their cells are the same for every report.
		map.put("@C_2#3", 0);
		map.put("@C_2#4", 0);
		map.put("@C_2#5", 0);
		
		map.put("@C_2.1#3", 0);
		map.put("@C_2.1#4", 0);
		map.put("@C_2.1#5", 0);
		log.info("koncze generowanie dzialu c");
	}
	
	

	/**
	 * Section E: decision counts for each month on its own, from poczatekNmc to koniecNmc, not
	 * year to date. Several rows are sums of other rows computed here, so each total stays equal
	 * to the sum of the parts written beside it.
	 */
	protected void generujDzialE(Map<String, Object> map, SprawozdanieDAO sprawozdanieDAO) throws DAOException {
		log.info("rozpoczynam generowanie dzialu e");
		
		// kategoria 1 - ilosc decyzji
		Integer liczbaDecyzjiWsSwiad1mc = sprawozdanieDAO.liczbaDecyzjiWsSwiadczen(poczatek1mc, koniec1mc);
		Integer liczbaDecyzjiWsNaleznosci1mc = sprawozdanieDAO.liczbaDecyzjiWsNaleznosciWgRodzaju(poczatek1mc, koniec1mc, RodzajDecyzjiWsNaleznosci.DECYZJA_O_ZWROCIE);
		Integer liczbaDecyzjiDluznika1mc = sprawozdanieDAO.liczbaDecyzjiDluznikaWgRodzaju(poczatek1mc, koniec1mc, 
				new RodzajDecyzjiWsDluznika[] {RodzajDecyzjiWsDluznika.DECYZJA_O_ZWROCIE, RodzajDecyzjiWsDluznika.UMARZAJACA_ART_30_2_ODROCZENIE, RodzajDecyzjiWsDluznika.UMARZAJACA_ART_30_2_RATY});
		
		// Row 1 adds three counts: naleznosci decisions of kind DECYZJA_O_ZWROCIE, benefit
		// decisions, and debtor decisions of the three listed kinds. Row 1.1 repeats only the
		// first count, so 2 + 5 + 1 gives E_1#3 = 8 and E_1.1#3 = 2.
		map.put("@E_1#3", liczbaDecyzjiWsNaleznosci1mc + liczbaDecyzjiWsSwiad1mc + liczbaDecyzjiDluznika1mc);
		map.put("@E_1.1#3", liczbaDecyzjiWsNaleznosci1mc);

		// Month 2 queries only its own range, so column #4 does not include month 1's decisions.
		Integer liczbaDecyzjiWsSwiad2mc = sprawozdanieDAO.liczbaDecyzjiWsSwiadczen(poczatek2mc, koniec2mc);
		Integer liczbaDecyzjiWsNaleznosci2mc = sprawozdanieDAO.liczbaDecyzjiWsNaleznosciWgRodzaju(poczatek2mc, koniec2mc, RodzajDecyzjiWsNaleznosci.DECYZJA_O_ZWROCIE);
		Integer liczbaDecyzjiDluznika2mc = sprawozdanieDAO.liczbaDecyzjiDluznikaWgRodzaju(poczatek2mc, koniec2mc, 
				new RodzajDecyzjiWsDluznika[] {RodzajDecyzjiWsDluznika.DECYZJA_O_ZWROCIE, RodzajDecyzjiWsDluznika.UMARZAJACA_ART_30_2_ODROCZENIE, RodzajDecyzjiWsDluznika.UMARZAJACA_ART_30_2_RATY});
		
		map.put("@E_1#4", liczbaDecyzjiWsNaleznosci2mc + liczbaDecyzjiWsSwiad2mc + liczbaDecyzjiDluznika2mc);
		map.put("@E_1.1#4", liczbaDecyzjiWsNaleznosci2mc);
		

		Integer liczbaDecyzjiWsSwiad3mc = sprawozdanieDAO.liczbaDecyzjiWsSwiadczen(poczatek3mc, koniec3mc);
		Integer liczbaDecyzjiWsNaleznosci3mc = sprawozdanieDAO.liczbaDecyzjiWsNaleznosciWgRodzaju(poczatek3mc, koniec3mc, RodzajDecyzjiWsNaleznosci.DECYZJA_O_ZWROCIE);
		Integer liczbaDecyzjiDluznika3mc = sprawozdanieDAO.liczbaDecyzjiDluznikaWgRodzaju(poczatek3mc, koniec3mc, 
				new RodzajDecyzjiWsDluznika[] {RodzajDecyzjiWsDluznika.DECYZJA_O_ZWROCIE, RodzajDecyzjiWsDluznika.UMARZAJACA_ART_30_2_ODROCZENIE, RodzajDecyzjiWsDluznika.UMARZAJACA_ART_30_2_RATY});
		
		map.put("@E_1#5", liczbaDecyzjiWsNaleznosci3mc + liczbaDecyzjiWsSwiad3mc + liczbaDecyzjiDluznika3mc);
		map.put("@E_1.1#5", liczbaDecyzjiWsNaleznosci3mc);
		
		// kategoria 2 - ilosc decyzji o rozlozeniu na raty
		Integer liczbaSprawNaleznosciRaty1mc = sprawozdanieDAO.liczbaDecyzjiWsNaleznosciWgRodzaju(poczatek1mc, koniec1mc, RodzajDecyzjiWsNaleznosci.RATY);
		// Row 2 counts naleznosci decisions of kind RATY per month; the three columns are
		// independent and do not accumulate.
		Integer liczbaSprawNaleznosciRaty2mc = sprawozdanieDAO.liczbaDecyzjiWsNaleznosciWgRodzaju(poczatek2mc, koniec2mc, RodzajDecyzjiWsNaleznosci.RATY);
		Integer liczbaSprawNaleznosciRaty3mc = sprawozdanieDAO.liczbaDecyzjiWsNaleznosciWgRodzaju(poczatek3mc, koniec3mc, RodzajDecyzjiWsNaleznosci.RATY);
		map.put("@E_2#3", liczbaSprawNaleznosciRaty1mc);
		map.put("@E_2#4", liczbaSprawNaleznosciRaty2mc);
		map.put("@E_2#5", liczbaSprawNaleznosciRaty3mc);
		
		// kategoria 3 - ilosc decyzji o umorzeniu
		Integer liczbaDecWsNaleznosciUmorzaj1mc = sprawozdanieDAO.liczbaDecyzjiWsNaleznosciWgRodzaju(poczatek1mc, koniec1mc, RodzajDecyzjiWsNaleznosci.UMARZAJACA);
		// Row 3 uses the same DAO method as rows 1.1 and 2, with the kind UMARZAJACA.
		Integer liczbaDecWsNaleznosciUmorzaj2mc = sprawozdanieDAO.liczbaDecyzjiWsNaleznosciWgRodzaju(poczatek2mc, koniec2mc, RodzajDecyzjiWsNaleznosci.UMARZAJACA);
		Integer liczbaDecWsNaleznosciUmorzaj3mc = sprawozdanieDAO.liczbaDecyzjiWsNaleznosciWgRodzaju(poczatek3mc, koniec3mc, RodzajDecyzjiWsNaleznosci.UMARZAJACA);
		
		map.put("@E_3#3", liczbaDecWsNaleznosciUmorzaj1mc);
		map.put("@E_3#4", liczbaDecWsNaleznosciUmorzaj2mc);
		map.put("@E_3#5", liczbaDecWsNaleznosciUmorzaj3mc);
		
		// kategoria 4 - ilosc decyzji o umorzeniu na podst. art. 30
		Integer liczbaDecUmarzajArt30U1P11mc = sprawozdanieDAO.liczbaDecyzjiDluznikaWgRodzaju(poczatek1mc, koniec1mc, 
				new RodzajDecyzjiWsDluznika[] {RodzajDecyzjiWsDluznika.UMARZAJACA_ART_30_1_1});
		// Rows 4.1 to 4.4 each pass a one-element array, so each counts exactly one debtor
		// decision kind for the month.
		Integer liczbaDecUmarzajArt30U1P12mc = sprawozdanieDAO.liczbaDecyzjiDluznikaWgRodzaju(poczatek2mc, koniec2mc, 
				new RodzajDecyzjiWsDluznika[] {RodzajDecyzjiWsDluznika.UMARZAJACA_ART_30_1_1});
		Integer liczbaDecUmarzajArt30U1P13mc = sprawozdanieDAO.liczbaDecyzjiDluznikaWgRodzaju(poczatek3mc, koniec3mc, 
				new RodzajDecyzjiWsDluznika[] {RodzajDecyzjiWsDluznika.UMARZAJACA_ART_30_1_1});

		map.put("@E_4.1#3", liczbaDecUmarzajArt30U1P11mc);
		map.put("@E_4.1#4", liczbaDecUmarzajArt30U1P12mc);
		map.put("@E_4.1#5", liczbaDecUmarzajArt30U1P13mc);
		
		Integer liczbaDecUmarzajArt30U1P21mc = sprawozdanieDAO.liczbaDecyzjiDluznikaWgRodzaju(poczatek1mc, koniec1mc, 
				new RodzajDecyzjiWsDluznika[] {RodzajDecyzjiWsDluznika.UMARZAJACA_ART_30_1_2});
		Integer liczbaDecUmarzajArt30U1P22mc = sprawozdanieDAO.liczbaDecyzjiDluznikaWgRodzaju(poczatek2mc, koniec2mc, 
				new RodzajDecyzjiWsDluznika[] {RodzajDecyzjiWsDluznika.UMARZAJACA_ART_30_1_2});
		Integer liczbaDecUmarzajArt30U1P23mc = sprawozdanieDAO.liczbaDecyzjiDluznikaWgRodzaju(poczatek3mc, koniec3mc, 
				new RodzajDecyzjiWsDluznika[] {RodzajDecyzjiWsDluznika.UMARZAJACA_ART_30_1_2});

		map.put("@E_4.2#3", liczbaDecUmarzajArt30U1P21mc);
		map.put("@E_4.2#4", liczbaDecUmarzajArt30U1P22mc);
		map.put("@E_4.2#5", liczbaDecUmarzajArt30U1P23mc);

		Integer liczbaDecUmarzajArt30U1P31mc = sprawozdanieDAO.liczbaDecyzjiDluznikaWgRodzaju(poczatek1mc, koniec1mc, 
				new RodzajDecyzjiWsDluznika[] {RodzajDecyzjiWsDluznika.UMARZAJACA_ART_30_1_3});
		Integer liczbaDecUmarzajArt30U1P32mc = sprawozdanieDAO.liczbaDecyzjiDluznikaWgRodzaju(poczatek2mc, koniec2mc, 
				new RodzajDecyzjiWsDluznika[] {RodzajDecyzjiWsDluznika.UMARZAJACA_ART_30_1_3});
		Integer liczbaDecUmarzajArt30U1P33mc = sprawozdanieDAO.liczbaDecyzjiDluznikaWgRodzaju(poczatek3mc, koniec3mc, 
				new RodzajDecyzjiWsDluznika[] {RodzajDecyzjiWsDluznika.UMARZAJACA_ART_30_1_3});

		map.put("@E_4.3#3", liczbaDecUmarzajArt30U1P31mc);
		map.put("@E_4.3#4", liczbaDecUmarzajArt30U1P32mc);
		map.put("@E_4.3#5", liczbaDecUmarzajArt30U1P33mc);
		
		Integer liczbaDecUmarzajArt30U21mc = sprawozdanieDAO.liczbaDecyzjiDluznikaWgRodzaju(poczatek1mc, koniec1mc, 
				new RodzajDecyzjiWsDluznika[] {RodzajDecyzjiWsDluznika.UMARZAJACA_ART_30_2});
		Integer liczbaDecUmarzajArt30U22mc = sprawozdanieDAO.liczbaDecyzjiDluznikaWgRodzaju(poczatek2mc, koniec2mc, 
				new RodzajDecyzjiWsDluznika[] {RodzajDecyzjiWsDluznika.UMARZAJACA_ART_30_2});
		Integer liczbaDecUmarzajArt30U23mc = sprawozdanieDAO.liczbaDecyzjiDluznikaWgRodzaju(poczatek3mc, koniec3mc, 
				new RodzajDecyzjiWsDluznika[] {RodzajDecyzjiWsDluznika.UMARZAJACA_ART_30_2});

		map.put("@E_4.4#3", liczbaDecUmarzajArt30U21mc);
		map.put("@E_4.4#4", liczbaDecUmarzajArt30U22mc);
		map.put("@E_4.4#5", liczbaDecUmarzajArt30U23mc);
		
		// Row 4 is the plain sum of rows 4.1 to 4.4 for the same month; for example 1 + 0 + 2 + 1
		// gives E_4 = 4.
		Integer sumaE41mc = liczbaDecUmarzajArt30U1P11mc + liczbaDecUmarzajArt30U1P21mc + liczbaDecUmarzajArt30U1P31mc + liczbaDecUmarzajArt30U21mc;
		Integer sumaE42mc = liczbaDecUmarzajArt30U1P12mc + liczbaDecUmarzajArt30U1P22mc + liczbaDecUmarzajArt30U1P32mc + liczbaDecUmarzajArt30U22mc;
		Integer sumaE43mc = liczbaDecUmarzajArt30U1P13mc + liczbaDecUmarzajArt30U1P23mc + liczbaDecUmarzajArt30U1P33mc + liczbaDecUmarzajArt30U23mc;
		
		map.put("@E_4#3", sumaE41mc);
		map.put("@E_4#4", sumaE42mc);
		map.put("@E_4#5", sumaE43mc);
		
		// kategoria 5
		map.put("@E_5.1#3", 0);
		map.put("@E_5.1#4", 0);
		map.put("@E_5.1#5", 0);
		
		// Row 5.1 is fixed at 0 just above, so row 5 and row 5.2 both receive the same dzialE5
		// count.
		Integer dzialE5k3 = sprawozdanieDAO.dzialE5(poczatek1mc, koniec1mc);
		Integer dzialE5k4 = sprawozdanieDAO.dzialE5(poczatek2mc, koniec2mc);
		Integer dzialE5k5 = sprawozdanieDAO.dzialE5(poczatek3mc, koniec3mc);
		
		map.put("@E_5.2#3", dzialE5k3);
		map.put("@E_5.2#4", dzialE5k4);
		map.put("@E_5.2#5", dzialE5k5);

		map.put("@E_5#3", dzialE5k3);
		map.put("@E_5#4", dzialE5k4);
		map.put("@E_5#5", dzialE5k5);
		
		// kategoria 6 - ilość decyzji które wydało samorządowe kolegium odwoławcze
		Integer e6w1k3 = sprawozdanieDAO.liczbaDecyzjiSKO(RodzajDecyzjiSKO.UTRZYMUJACA, poczatek1mc, koniec1mc);
		// Each SKO decision kind is queried per month with the kind passed first and the range
		// after it, the reverse of the argument order used elsewhere in this section.
		Integer e6w1k4 = sprawozdanieDAO.liczbaDecyzjiSKO(RodzajDecyzjiSKO.UTRZYMUJACA, poczatek2mc, koniec2mc);
		Integer e6w1k5 = sprawozdanieDAO.liczbaDecyzjiSKO(RodzajDecyzjiSKO.UTRZYMUJACA, poczatek3mc, koniec3mc);
		
		map.put("@E_6.1#3", e6w1k3);
		map.put("@E_6.1#4", e6w1k4);
		map.put("@E_6.1#5", e6w1k5);
		
		Integer e6w2k3 = sprawozdanieDAO.liczbaDecyzjiSKO(RodzajDecyzjiSKO.UCHYLAJACA, poczatek1mc, koniec1mc);
		Integer e6w2k4 = sprawozdanieDAO.liczbaDecyzjiSKO(RodzajDecyzjiSKO.UCHYLAJACA, poczatek2mc, koniec2mc);
		Integer e6w2k5 = sprawozdanieDAO.liczbaDecyzjiSKO(RodzajDecyzjiSKO.UCHYLAJACA, poczatek3mc, koniec3mc);
		
		map.put("@E_6.2#3", e6w2k3);
		map.put("@E_6.2#4", e6w2k4);
		map.put("@E_6.2#5", e6w2k5);
		
		Integer e6w3k3 = sprawozdanieDAO.liczbaDecyzjiSKO(RodzajDecyzjiSKO.DO_PONOWNEGO_ROZPATRZENIA, poczatek1mc, koniec1mc);
		Integer e6w3k4 = sprawozdanieDAO.liczbaDecyzjiSKO(RodzajDecyzjiSKO.DO_PONOWNEGO_ROZPATRZENIA, poczatek2mc, koniec2mc);
		Integer e6w3k5 = sprawozdanieDAO.liczbaDecyzjiSKO(RodzajDecyzjiSKO.DO_PONOWNEGO_ROZPATRZENIA, poczatek3mc, koniec3mc);
		
		map.put("@E_6.3#3", e6w3k3);
		map.put("@E_6.3#4", e6w3k4);
		map.put("@E_6.3#5", e6w3k5);

		// Row 6 is the sum of the three SKO kinds. These puts replace the "0" defaults that
		// attributes wrote for E_6 and its sub-rows.
		map.put("@E_6#3", e6w1k3 + e6w2k3 + e6w3k3);
		map.put("@E_6#4", e6w1k4 + e6w2k4 + e6w3k4);
		map.put("@E_6#5", e6w1k5 + e6w2k5 + e6w3k5);

		log.info("koncze generowanie dzialu e");
	}

	/**
	 * Section F: per-month counts of families and entitled persons. Sub-sections 1 to 3 sort DAO
	 * rows in Java. Sub-sections 4 to 6 ask the DAO once per range. Sub-section 7 counts distinct
	 * debtors.
	 */
	protected void generujDzialF(Map<String, Object> map, SprawozdanieDAO sprawozdanieDAO) throws Exception {
		log.info("rozpoczynam generowanie dzialu f");
		
		// poddzial 1 - ilosc rodzin wg przedzialow dochodu na osobe
		int iloscRodzinW1K3 = 0;
		// The per-column totals are separate from the bracket counters, so only the bracket
		// counters need zeroing between months.
		int iloscRodzinW1K4 = 0;
		int iloscRodzinW1K5 = 0;
		int iloscRodzinW11 = 0;
		int iloscRodzinW12 = 0;
		int iloscRodzinW13 = 0;
		int iloscRodzinW14 = 0;
		int iloscRodzinW15 = 0;
		int iloscRodzinW16 = 0;
		int iloscRodzinW17 = 0;

		// Each returned row carries an application id under "idWniosku". Each row adds at most one
		// to a bracket and to the column total.
		List<Map<String, Integer>> rodzinaWniosekId = sprawozdanieDAO.rodzinaWniosekNaKtoreSaWyplaty(poczatek1mc, koniec1mc, wyrownania);
		double[] dochody;
		int idWniosku;
		for(Map<String, Integer> tmpMap : rodzinaWniosekId) {
			// Assigning to the int idWniosku unboxes the value, so every row must contain the
			// "idWniosku" key.
			idWniosku = tmpMap.get("idWniosku");
			// The whole income array is computed per row, but only element 4 decides the bracket
			// below.
			dochody = swiadczenieUtil.getDochody(idWniosku);
			
			// Brackets are closed ranges in steps of 0.01: up to 0, 0.01–100.00, 100.01–252.00,
			// 252.01–362.50, 362.51–504.00, 504.01–583.00 and 583.01–725.00. For example, 300.00
			// fails the first three tests and lands in row 1.4. Zero and negative incomes both go
			// to row 1.1.
			if(dochody[4] <= 0) {
				iloscRodzinW11++;
				iloscRodzinW1K3++;
			}
			else if(dochody[4] >= 0.01 && dochody[4] <= 100.00) {
				iloscRodzinW12++;
				iloscRodzinW1K3++;
			}
			else if(dochody[4] >= 100.01 && dochody[4] <= 252.00) {
				iloscRodzinW13++;
				iloscRodzinW1K3++;
			}
			else if(dochody[4] >= 252.01 && dochody[4] <= 362.50) {
				iloscRodzinW14++;
				iloscRodzinW1K3++;
			}
			else if(dochody[4] >= 362.51 && dochody[4] <= 504.00) {
				iloscRodzinW15++;
				iloscRodzinW1K3++;
			}
			else if(dochody[4] >= 504.01 && dochody[4] <= 583.00) {
				iloscRodzinW16++;
				iloscRodzinW1K3++;
			}
			else if(dochody[4] >= 583.01 && dochody[4] <= 725.00) {
				iloscRodzinW17++;
				iloscRodzinW1K3++;
			}
			else {
				// Incomes above 725.00 are counted in no row and not in the F_1 total. The
				// application is loaded only so that its number and its creditor's name can be
				// logged as an error.
				Wniosek wniosek = wniosekDAO.znajdzPoId(idWniosku);
				log.error("dochód na osobę w rodzinie przekracza 725 zł, nr wniosku: " + wniosek.getNr() + " wierzyciel: " + wniosek.getWierzyciel().getNazwiskoImie());
			}
		}

		// Rows 1.1 to 1.7 and the total F_1 for month 1 go to column #3; the total equals the sum
		// of the seven rows.
		map.put("@F_1.1#3", iloscRodzinW11);
		map.put("@F_1.2#3", iloscRodzinW12);
		map.put("@F_1.3#3", iloscRodzinW13);
		map.put("@F_1.4#3", iloscRodzinW14);
		map.put("@F_1.5#3", iloscRodzinW15);
		map.put("@F_1.6#3", iloscRodzinW16);
		map.put("@F_1.7#3", iloscRodzinW17);
		map.put("@F_1#3", iloscRodzinW1K3);
		
		// The bracket counters are reused for month 2, so they must be zeroed here; without this,
		// month 2's rows would also include month 1's families.
		iloscRodzinW11 = 0;
		iloscRodzinW12 = 0;
		iloscRodzinW13 = 0;
		iloscRodzinW14 = 0;
		iloscRodzinW15 = 0;
		iloscRodzinW16 = 0;
		iloscRodzinW17 = 0;

		// Month 2 uses the same bracket table against its own range; its total accumulates in
		// iloscRodzinW1K4.
		rodzinaWniosekId = sprawozdanieDAO.rodzinaWniosekNaKtoreSaWyplaty(poczatek2mc, koniec2mc, wyrownania);
		for(Map<String, Integer> tmpMap : rodzinaWniosekId) {
			idWniosku = tmpMap.get("idWniosku");
			dochody = swiadczenieUtil.getDochody(idWniosku);
			
			if(dochody[4] <= 0) {
				iloscRodzinW11++;
				iloscRodzinW1K4++;
			}
			else if(dochody[4] >= 0.01 && dochody[4] <= 100.00) {
				iloscRodzinW12++;
				iloscRodzinW1K4++;
			}
			else if(dochody[4] >= 100.01 && dochody[4] <= 252.00) {
				iloscRodzinW13++;
				iloscRodzinW1K4++;
			}
			else if(dochody[4] >= 252.01 && dochody[4] <= 362.50) {
				iloscRodzinW14++;
				iloscRodzinW1K4++;
			}
			else if(dochody[4] >= 362.51 && dochody[4] <= 504.00) {
				iloscRodzinW15++;
				iloscRodzinW1K4++;
			}
			else if(dochody[4] >= 504.01 && dochody[4] <= 583.00) {
				iloscRodzinW16++;
				iloscRodzinW1K4++;
			}
			else if(dochody[4] >= 583.01 && dochody[4] <= 725.00) {
				iloscRodzinW17++;
				iloscRodzinW1K4++;
			}
			else {
				Wniosek wniosek = wniosekDAO.znajdzPoId(idWniosku);
				log.error("dochód na osobę w rodzinie przekracza 725 zł, nr wniosku: " + wniosek.getNr() + " wierzyciel: " + wniosek.getWierzyciel().getNazwiskoImie());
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

		// Month 3 repeats the bracket table a third time, so a change to any bracket limit must be
		// made in all three copies.
		rodzinaWniosekId = sprawozdanieDAO.rodzinaWniosekNaKtoreSaWyplaty(poczatek3mc, koniec3mc, wyrownania);
		for(Map<String, Integer> tmpMap : rodzinaWniosekId) {
			idWniosku = tmpMap.get("idWniosku");
			dochody = swiadczenieUtil.getDochody(idWniosku);
			
			if(dochody[4] <= 0) {
				iloscRodzinW11++;
				iloscRodzinW1K5++;
			}
			else if(dochody[4] >= 0.01 && dochody[4] <= 100.00) {
				iloscRodzinW12++;
				iloscRodzinW1K5++;
			}
			else if(dochody[4] >= 100.01 && dochody[4] <= 252.00) {
				iloscRodzinW13++;
				iloscRodzinW1K5++;
			}
			else if(dochody[4] >= 252.01 && dochody[4] <= 362.50) {
				iloscRodzinW14++;
				iloscRodzinW1K5++;
			}
			else if(dochody[4] >= 362.51 && dochody[4] <= 504.00) {
				iloscRodzinW15++;
				iloscRodzinW1K5++;
			}
			else if(dochody[4] >= 504.01 && dochody[4] <= 583.00) {
				iloscRodzinW16++;
				iloscRodzinW1K5++;
			}
			else if(dochody[4] >= 583.01 && dochody[4] <= 725.00) {
				iloscRodzinW17++;
				iloscRodzinW1K5++;
			}
			else {
				Wniosek wniosek = wniosekDAO.znajdzPoId(idWniosku);
				log.error("dochód na osobę w rodzinie przekracza 725 zł, nr wniosku: " + wniosek.getNr() + " wierzyciel: " + wniosek.getWierzyciel().getNazwiskoImie());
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
		
		// podzial 2 - ile rodzin ze wzgledu na liczbe uprawnionych w rodzinie, dla ktorych wyplacono swiadczenia
		int iloscRodzinW21 = 0;
		int iloscRodzinW22 = 0;
		int iloscRodzinW23 = 0;
		int iloscRodzinW24 = 0;
		
		int iloscRodzinW2K3 = 0;
		int iloscRodzinW2K4 = 0;
		int iloscRodzinW2K5 = 0;
		
		int iloscUprawnionych;
		// The DAO gives one number of entitled persons per family. Row 2.1 counts families with 1
		// person, 2.2 with 2, 2.3 with 3, and 2.4 with 4 or more. A value of 0 or less matches no
		// branch and is left out of both the rows and F_2.
		List<Integer> rodzinaUprawniony = sprawozdanieDAO.iloscUprawnionychWRodzinie(poczatek1mc, koniec1mc, wyrownania);
		
		for(Integer integer : rodzinaUprawniony) {
			iloscUprawnionych = integer.intValue();
			if(iloscUprawnionych == 1) {
				iloscRodzinW21++;
				iloscRodzinW2K3++;
			}
			else if(iloscUprawnionych == 2) {
				iloscRodzinW22++;
				iloscRodzinW2K3++;
			}
			else if(iloscUprawnionych == 3) {
				iloscRodzinW23++;
				iloscRodzinW2K3++;
			}
			else if(iloscUprawnionych >= 4) {
				iloscRodzinW24++;
				iloscRodzinW2K3++;
			}
		}
		
		// F_2 equals the sum of rows 2.1 to 2.4, because each counted family increments exactly
		// one row and the total.
		map.put("@F_2.1#3", iloscRodzinW21);
		map.put("@F_2.2#3", iloscRodzinW22);
		map.put("@F_2.3#3", iloscRodzinW23);
		map.put("@F_2.4#3", iloscRodzinW24);
		map.put("@F_2#3", iloscRodzinW2K3);
		

		// The row counters are zeroed before month 2, as in sub-section 1; the column totals have
		// their own variables.
		iloscRodzinW21 = 0;
		iloscRodzinW22 = 0;
		iloscRodzinW23 = 0;
		iloscRodzinW24 = 0;


		rodzinaUprawniony = sprawozdanieDAO.iloscUprawnionychWRodzinie(poczatek2mc, koniec2mc, wyrownania);
		for(Integer integer : rodzinaUprawniony) {
			iloscUprawnionych = integer.intValue();
			if(iloscUprawnionych == 1) {
				iloscRodzinW21++;
				iloscRodzinW2K4++;
			}
			else if(iloscUprawnionych == 2) {
				iloscRodzinW22++;
				iloscRodzinW2K4++;
			}
			else if(iloscUprawnionych == 3) {
				iloscRodzinW23++;
				iloscRodzinW2K4++;
			}
			else if(iloscUprawnionych >= 4) {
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
		for(Integer integer : rodzinaUprawniony) {
			iloscUprawnionych = integer.intValue();
			if(iloscUprawnionych == 1) {
				iloscRodzinW21++;
				iloscRodzinW2K5++;
			}
			else if(iloscUprawnionych == 2) {
				iloscRodzinW22++;
				iloscRodzinW2K5++;
			}
			else if(iloscUprawnionych == 3) {
				iloscRodzinW23++;
				iloscRodzinW2K5++;
			}
			else if(iloscUprawnionych >= 4) {
				iloscRodzinW24++;
				iloscRodzinW2K5++;
			}
		}
		
		map.put("@F_2.1#5", iloscRodzinW21);
		map.put("@F_2.2#5", iloscRodzinW22);
		map.put("@F_2.3#5", iloscRodzinW23);
		map.put("@F_2.4#5", iloscRodzinW24);
		map.put("@F_2#5", iloscRodzinW2K5);
		
		// podzial 3 - liczba uprawnionych wg typu rodziny
		int iloscUprawnionych3 = 0;
		int iloscUprawnionych4 = 0;
		int iloscUprawnionych5 = 0;
		int iloscUprawnionych6 = 0;
		int iloscUprawnionych7 = 0;
		String typRodziny;
		
		// Each row holds a family type as a String under "typRodziny" and a person count under
		// "iloscUprawnionych". Counts are summed per type, not counted per row, so two rows of
		// type "2" holding 3 and 4 give F_4 = 7.
		List<Map<String, Object>> uprawnionyTypRodziny = sprawozdanieDAO.iloscUprawnionychZTypemRodziny(poczatek1mc, koniec1mc, wyrownania);
		
		for(Map<String, Object> tmp : uprawnionyTypRodziny) {
			typRodziny = (String)tmp.get("typRodziny");
			// The iloscUprawnionych variable from sub-section 2 is reused here. The cast and the
			// unboxing require an Integer under the key.
			iloscUprawnionych = (Integer)tmp.get("iloscUprawnionych");
			
			// Types "1" to "5" map to rows F_3 to F_7. The literal's equals is used, so a null
			// type or any other type is skipped without error.
			if("1".equals(typRodziny)) {
				iloscUprawnionych3 += iloscUprawnionych;
			}
			else if("2".equals(typRodziny)) {
				iloscUprawnionych4 += iloscUprawnionych;
			}
			else if("3".equals(typRodziny)) {
				iloscUprawnionych5 += iloscUprawnionych;
			}
			else if("4".equals(typRodziny)) {
				iloscUprawnionych6 += iloscUprawnionych;
			}
			else if("5".equals(typRodziny)) {
				iloscUprawnionych7 += iloscUprawnionych;
			}
		}
		
		map.put("@F_3#3", iloscUprawnionych3);
		map.put("@F_4#3", iloscUprawnionych4);
		map.put("@F_5#3", iloscUprawnionych5);
		map.put("@F_6#3", iloscUprawnionych6);
		map.put("@F_7#3", iloscUprawnionych7);
		
		// The per-type sums are zeroed before month 2 so that each column covers only its own
		// month.
		iloscUprawnionych3 = 0;
		iloscUprawnionych4 = 0;
		iloscUprawnionych5 = 0;
		iloscUprawnionych6 = 0;
		iloscUprawnionych7 = 0;
		
		uprawnionyTypRodziny = sprawozdanieDAO.iloscUprawnionychZTypemRodziny(poczatek2mc, koniec2mc, wyrownania);
		
		for(Map<String, Object> tmp : uprawnionyTypRodziny) {
			typRodziny = (String)tmp.get("typRodziny");
			iloscUprawnionych = (Integer)tmp.get("iloscUprawnionych");
			
			if("1".equals(typRodziny)) {
				iloscUprawnionych3 += iloscUprawnionych;
			}
			else if("2".equals(typRodziny)) {
				iloscUprawnionych4 += iloscUprawnionych;
			}
			else if("3".equals(typRodziny)) {
				iloscUprawnionych5 += iloscUprawnionych;
			}
			else if("4".equals(typRodziny)) {
				iloscUprawnionych6 += iloscUprawnionych;
			}
			else if("5".equals(typRodziny)) {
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
		
		for(Map<String, Object> tmp : uprawnionyTypRodziny) {
			typRodziny = (String)tmp.get("typRodziny");
			iloscUprawnionych = (Integer)tmp.get("iloscUprawnionych");
			
			if("1".equals(typRodziny)) {
				iloscUprawnionych3 += iloscUprawnionych;
			}
			else if("2".equals(typRodziny)) {
				iloscUprawnionych4 += iloscUprawnionych;
			}
			else if("3".equals(typRodziny)) {
				iloscUprawnionych5 += iloscUprawnionych;
			}
			else if("4".equals(typRodziny)) {
				iloscUprawnionych6 += iloscUprawnionych;
			}
			else if("5".equals(typRodziny)) {
				iloscUprawnionych7 += iloscUprawnionych;
			}
		}
		
		map.put("@F_3#5", iloscUprawnionych3);
		map.put("@F_4#5", iloscUprawnionych4);
		map.put("@F_5#5", iloscUprawnionych5);
		map.put("@F_6#5", iloscUprawnionych6);
		map.put("@F_7#5", iloscUprawnionych7);
		
		// podzial 4 - uprawnieni, ktorym wyplacono swiadczenia z przedzialow kwotowych
		int f8w1k3 = sprawozdanieDAO.liczbaUprawnionychZKwotaSwiadczenia(poczatek1mc, koniec1mc, 0.0, 100.0, wyrownania);
		int f8w1k4 = sprawozdanieDAO.liczbaUprawnionychZKwotaSwiadczenia(poczatek2mc, koniec2mc, 0.0, 100.0, wyrownania);
		int f8w1k5 = sprawozdanieDAO.liczbaUprawnionychZKwotaSwiadczenia(poczatek3mc, koniec3mc, 0.0, 100.0, wyrownania);
		
		// Sub-section 4 (row 8) counts entitled persons by paid amount in five ranges, 0.0–100.0
		// up to 400.01–500.0, one DAO query per range and month. The dates come first and the
		// bounds after them.
		map.put("@F_8.1#3", f8w1k3);
		map.put("@F_8.1#4", f8w1k4);
		map.put("@F_8.1#5", f8w1k5);
		
		int f8w2k3 = sprawozdanieDAO.liczbaUprawnionychZKwotaSwiadczenia(poczatek1mc, koniec1mc, 100.01, 200.0, wyrownania);
		int f8w2k4 = sprawozdanieDAO.liczbaUprawnionychZKwotaSwiadczenia(poczatek2mc, koniec2mc, 100.01, 200.0, wyrownania);
		int f8w2k5 = sprawozdanieDAO.liczbaUprawnionychZKwotaSwiadczenia(poczatek3mc, koniec3mc, 100.01, 200.0, wyrownania);
		
		map.put("@F_8.2#3", f8w2k3);
		map.put("@F_8.2#4", f8w2k4);
		map.put("@F_8.2#5", f8w2k5);
		
		int f8w3k3 = sprawozdanieDAO.liczbaUprawnionychZKwotaSwiadczenia(poczatek1mc, koniec1mc, 200.01, 300.0, wyrownania);
		int f8w3k4 = sprawozdanieDAO.liczbaUprawnionychZKwotaSwiadczenia(poczatek2mc, koniec2mc, 200.01, 300.0, wyrownania);
		int f8w3k5 = sprawozdanieDAO.liczbaUprawnionychZKwotaSwiadczenia(poczatek3mc, koniec3mc, 200.01, 300.0, wyrownania);
		
		map.put("@F_8.3#3", f8w3k3);
		map.put("@F_8.3#4", f8w3k4);
		map.put("@F_8.3#5", f8w3k5);
		
		int f8w4k3 = sprawozdanieDAO.liczbaUprawnionychZKwotaSwiadczenia(poczatek1mc, koniec1mc, 300.01, 400.0, wyrownania);
		int f8w4k4 = sprawozdanieDAO.liczbaUprawnionychZKwotaSwiadczenia(poczatek2mc, koniec2mc, 300.01, 400.0, wyrownania);
		int f8w4k5 = sprawozdanieDAO.liczbaUprawnionychZKwotaSwiadczenia(poczatek3mc, koniec3mc, 300.01, 400.0, wyrownania);
		
		map.put("@F_8.4#3", f8w4k3);
		map.put("@F_8.4#4", f8w4k4);
		map.put("@F_8.4#5", f8w4k5);
		
		int f8w5k3 = sprawozdanieDAO.liczbaUprawnionychZKwotaSwiadczenia(poczatek1mc, koniec1mc, 400.01, 500.0, wyrownania);
		int f8w5k4 = sprawozdanieDAO.liczbaUprawnionychZKwotaSwiadczenia(poczatek2mc, koniec2mc, 400.01, 500.0, wyrownania);
		int f8w5k5 = sprawozdanieDAO.liczbaUprawnionychZKwotaSwiadczenia(poczatek3mc, koniec3mc, 400.01, 500.0, wyrownania);
		
		map.put("@F_8.5#3", f8w5k3);
		map.put("@F_8.5#4", f8w5k4);
		map.put("@F_8.5#5", f8w5k5);
		
		// F_8 is only the sum of the five range queries; for example 3 + 4 + 0 + 1 + 2 = 10.
		int f8k3 = f8w1k3 + f8w2k3 + f8w3k3 + f8w4k3 + f8w5k3;
		int f8k4 = f8w1k4 + f8w2k4 + f8w3k4 + f8w4k4 + f8w5k4;
		int f8k5 = f8w1k5 + f8w2k5 + f8w3k5 + f8w4k5 + f8w5k5;
		
		map.put("@F_8#3", f8k3);
		map.put("@F_8#4", f8k4);
		map.put("@F_8#5", f8k5);


		// podzial 5 - ilu uprawnionym wyplacono swiadczenia (uwzgledniajac przedzialy wysokosci zasadzonych swiadczen)
		Integer liczbaUprKwotaZasadzDo100_1mc = sprawozdanieDAO.liczbaUprawnionychWgKwotyZasadzonej(0.0, 100.0, poczatek1mc, koniec1mc, wyrownania);
		// Sub-section 5 (row 9) uses eight ranges of adjudged amounts, the last one
		// 900.01–10000.0. Note that liczbaUprawnionychWgKwotyZasadzonej takes the bounds before
		// the dates, the reverse of the row 8 query.
		Integer liczbaUprKwotaZasadzDo100_2mc = sprawozdanieDAO.liczbaUprawnionychWgKwotyZasadzonej(0.0, 100.0, poczatek2mc, koniec2mc, wyrownania);
		Integer liczbaUprKwotaZasadzDo100_3mc = sprawozdanieDAO.liczbaUprawnionychWgKwotyZasadzonej(0.0, 100.0, poczatek3mc, koniec3mc, wyrownania);
		
		map.put("@F_9.1#3", liczbaUprKwotaZasadzDo100_1mc);
		map.put("@F_9.1#4", liczbaUprKwotaZasadzDo100_2mc);
		map.put("@F_9.1#5", liczbaUprKwotaZasadzDo100_3mc);
		
		Integer liczbaUprKwotaZasadzDo200_1mc = sprawozdanieDAO.liczbaUprawnionychWgKwotyZasadzonej(100.01, 200.0, poczatek1mc, koniec1mc, wyrownania);
		Integer liczbaUprKwotaZasadzDo200_2mc = sprawozdanieDAO.liczbaUprawnionychWgKwotyZasadzonej(100.01, 200.0, poczatek2mc, koniec2mc, wyrownania);
		Integer liczbaUprKwotaZasadzDo200_3mc = sprawozdanieDAO.liczbaUprawnionychWgKwotyZasadzonej(100.01, 200.0, poczatek3mc, koniec3mc, wyrownania);

		map.put("@F_9.2#3", liczbaUprKwotaZasadzDo200_1mc);
		map.put("@F_9.2#4", liczbaUprKwotaZasadzDo200_2mc);
		map.put("@F_9.2#5", liczbaUprKwotaZasadzDo200_3mc);
		
		Integer liczbaUprKwotaZasadzDo300_1mc = sprawozdanieDAO.liczbaUprawnionychWgKwotyZasadzonej(200.01, 300.0, poczatek1mc, koniec1mc, wyrownania);
		Integer liczbaUprKwotaZasadzDo300_2mc = sprawozdanieDAO.liczbaUprawnionychWgKwotyZasadzonej(200.01, 300.0, poczatek2mc, koniec2mc, wyrownania);
		Integer liczbaUprKwotaZasadzDo300_3mc = sprawozdanieDAO.liczbaUprawnionychWgKwotyZasadzonej(200.01, 300.0, poczatek3mc, koniec3mc, wyrownania);
		
		map.put("@F_9.3#3", liczbaUprKwotaZasadzDo300_1mc);
		map.put("@F_9.3#4", liczbaUprKwotaZasadzDo300_2mc);
		map.put("@F_9.3#5", liczbaUprKwotaZasadzDo300_3mc);
		
		Integer liczbaUprKwotaZasadzDo400_1mc = sprawozdanieDAO.liczbaUprawnionychWgKwotyZasadzonej(300.01, 400.0, poczatek1mc, koniec1mc, wyrownania);
		Integer liczbaUprKwotaZasadzDo400_2mc = sprawozdanieDAO.liczbaUprawnionychWgKwotyZasadzonej(300.01, 400.0, poczatek2mc, koniec2mc, wyrownania);
		Integer liczbaUprKwotaZasadzDo400_3mc = sprawozdanieDAO.liczbaUprawnionychWgKwotyZasadzonej(300.01, 400.0, poczatek3mc, koniec3mc, wyrownania);

		map.put("@F_9.4#3", liczbaUprKwotaZasadzDo400_1mc);
		map.put("@F_9.4#4", liczbaUprKwotaZasadzDo400_2mc);
		map.put("@F_9.4#5", liczbaUprKwotaZasadzDo400_3mc);
		
		Integer liczbaUprKwotaZasadzDo500_1mc = sprawozdanieDAO.liczbaUprawnionychWgKwotyZasadzonej(400.01, 500.0, poczatek1mc, koniec1mc, wyrownania);
		Integer liczbaUprKwotaZasadzDo500_2mc = sprawozdanieDAO.liczbaUprawnionychWgKwotyZasadzonej(400.01, 500.0, poczatek2mc, koniec2mc, wyrownania);
		Integer liczbaUprKwotaZasadzDo500_3mc = sprawozdanieDAO.liczbaUprawnionychWgKwotyZasadzonej(400.01, 500.0, poczatek3mc, koniec3mc, wyrownania);

		map.put("@F_9.5#3", liczbaUprKwotaZasadzDo500_1mc);
		map.put("@F_9.5#4", liczbaUprKwotaZasadzDo500_2mc);
		map.put("@F_9.5#5", liczbaUprKwotaZasadzDo500_3mc);

		Integer liczbaUprKwotaZasadzDo700_1mc = sprawozdanieDAO.liczbaUprawnionychWgKwotyZasadzonej(500.01, 700.0, poczatek1mc, koniec1mc, wyrownania);
		Integer liczbaUprKwotaZasadzDo700_2mc = sprawozdanieDAO.liczbaUprawnionychWgKwotyZasadzonej(500.01, 700.0, poczatek2mc, koniec2mc, wyrownania);
		Integer liczbaUprKwotaZasadzDo700_3mc = sprawozdanieDAO.liczbaUprawnionychWgKwotyZasadzonej(500.01, 700.0, poczatek3mc, koniec3mc, wyrownania);

		map.put("@F_9.6#3", liczbaUprKwotaZasadzDo700_1mc);
		map.put("@F_9.6#4", liczbaUprKwotaZasadzDo700_2mc);
		map.put("@F_9.6#5", liczbaUprKwotaZasadzDo700_3mc);
		
		Integer liczbaUprKwotaZasadzDo900_1mc = sprawozdanieDAO.liczbaUprawnionychWgKwotyZasadzonej(700.01, 900.0, poczatek1mc, koniec1mc, wyrownania);
		Integer liczbaUprKwotaZasadzDo900_2mc = sprawozdanieDAO.liczbaUprawnionychWgKwotyZasadzonej(700.01, 900.0, poczatek2mc, koniec2mc, wyrownania);
		Integer liczbaUprKwotaZasadzDo900_3mc = sprawozdanieDAO.liczbaUprawnionychWgKwotyZasadzonej(700.01, 900.0, poczatek3mc, koniec3mc, wyrownania);

		map.put("@F_9.7#3", liczbaUprKwotaZasadzDo900_1mc);
		map.put("@F_9.7#4", liczbaUprKwotaZasadzDo900_2mc);
		map.put("@F_9.7#5", liczbaUprKwotaZasadzDo900_3mc);
		
		Integer liczbaUprKwotaZasadzPow900_1mc = sprawozdanieDAO.liczbaUprawnionychWgKwotyZasadzonej(900.01, 10000.0, poczatek1mc, koniec1mc, wyrownania);
		Integer liczbaUprKwotaZasadzPow900_2mc = sprawozdanieDAO.liczbaUprawnionychWgKwotyZasadzonej(900.01, 10000.0, poczatek2mc, koniec2mc, wyrownania);
		Integer liczbaUprKwotaZasadzPow900_3mc = sprawozdanieDAO.liczbaUprawnionychWgKwotyZasadzonej(900.01, 10000.0, poczatek3mc, koniec3mc, wyrownania);
		
		map.put("@F_9.8#3", liczbaUprKwotaZasadzPow900_1mc);
		map.put("@F_9.8#4", liczbaUprKwotaZasadzPow900_2mc);
		map.put("@F_9.8#5", liczbaUprKwotaZasadzPow900_3mc);
		
		// F_9 per month is the sum of the eight range counts; Integer unboxing requires every
		// count to be non-null.
		Integer sumaF9_1mc = liczbaUprKwotaZasadzDo100_1mc + liczbaUprKwotaZasadzDo200_1mc + liczbaUprKwotaZasadzDo300_1mc + liczbaUprKwotaZasadzDo400_1mc
				+ liczbaUprKwotaZasadzDo500_1mc + liczbaUprKwotaZasadzDo700_1mc + liczbaUprKwotaZasadzDo900_1mc + liczbaUprKwotaZasadzPow900_1mc;
		Integer sumaF9_2mc = liczbaUprKwotaZasadzDo100_2mc + liczbaUprKwotaZasadzDo200_2mc + liczbaUprKwotaZasadzDo300_2mc + liczbaUprKwotaZasadzDo400_2mc
				+ liczbaUprKwotaZasadzDo500_2mc + liczbaUprKwotaZasadzDo700_2mc + liczbaUprKwotaZasadzDo900_2mc + liczbaUprKwotaZasadzPow900_2mc;
		Integer sumaF9_3mc = liczbaUprKwotaZasadzDo100_3mc + liczbaUprKwotaZasadzDo200_3mc + liczbaUprKwotaZasadzDo300_3mc + liczbaUprKwotaZasadzDo400_3mc
				+ liczbaUprKwotaZasadzDo500_3mc + liczbaUprKwotaZasadzDo700_3mc + liczbaUprKwotaZasadzDo900_3mc + liczbaUprKwotaZasadzPow900_3mc;
		
		map.put("@F_9#3", sumaF9_1mc);
		map.put("@F_9#4", sumaF9_2mc);
		map.put("@F_9#5", sumaF9_3mc);

	
		// podzial 6 - swiadczenia przy niemoznosci ustalenia adresu lub zamieszkaniu poza granicami Polski
		Integer liczbaSwiadNiemoznUstAdres1mc = sprawozdanieDAO.liczbaSwiadWgKoduDokumentu(poczatek1mc, koniec1mc, "70905", wyrownania);
		// Row 10.1 counts payments by a fixed document code, with the wyrownania flag, for each
		// month on its own.
		Integer liczbaSwiadNiemoznUstAdres2mc = sprawozdanieDAO.liczbaSwiadWgKoduDokumentu(poczatek2mc, koniec2mc, "70905", wyrownania);
		Integer liczbaSwiadNiemoznUstAdres3mc = sprawozdanieDAO.liczbaSwiadWgKoduDokumentu(poczatek3mc, koniec3mc, "70905", wyrownania);
		
		map.put("@F_10.1#3", liczbaSwiadNiemoznUstAdres1mc);
		map.put("@F_10.1#4", liczbaSwiadNiemoznUstAdres2mc);
		map.put("@F_10.1#5", liczbaSwiadNiemoznUstAdres3mc);
		
		// This count takes no wyrownania flag, unlike row 10.1.
		Integer liczbaSwiadczenPozaGranicami1Mc = sprawozdanieDAO.zamieszkaniePozaGranicamiPolski(poczatek1mc, koniec1mc);
		Integer liczbaSwiadczenPozaGranicami2Mc = sprawozdanieDAO.zamieszkaniePozaGranicamiPolski(poczatek2mc, koniec2mc);
		Integer liczbaSwiadczenPozaGranicami3Mc = sprawozdanieDAO.zamieszkaniePozaGranicamiPolski(poczatek3mc, koniec3mc);
		
		// Row 10 adds the abroad count to row 10.1, so for example 2 + 3 gives F_10 = 5.
		map.put("@F_10#3", liczbaSwiadNiemoznUstAdres1mc + liczbaSwiadczenPozaGranicami1Mc);
		map.put("@F_10#4", liczbaSwiadNiemoznUstAdres2mc + liczbaSwiadczenPozaGranicami2Mc);
		map.put("@F_10#5", liczbaSwiadNiemoznUstAdres3mc + liczbaSwiadczenPozaGranicami3Mc);
		
		// podzial 7 - liczba dluznikow o statusie ORGAN_DOMYSLNY
		Map<Integer, Boolean> f11kw1 = new HashMap<Integer, Boolean>();
		InstytucjaDluznika instytucjaDluznika;
		// Sub-section 7 (row 11): debtors are listed as of the LocalDate month end. Their
		// institution type is then checked against the base class's Date for the same month end.
		List<Integer> dl = sprawozdanieDAO.znajdzDluznikowDoSprawozdaniaF11(koniec1mc);
		for(Integer idDl : dl) {
			instytucjaDluznika = osobaInstytucjaDAO.znajdzTypInstytucjiDlaDluznika(idDl, super.koniec1mc);
			// Only ORGAN_DOMYSLNY debtors are kept. Keying the map by debtor id means an id listed
			// twice counts once, so F_11 is the number of distinct ids.
			if(instytucjaDluznika.equals(InstytucjaDluznika.ORGAN_DOMYSLNY)) {
				f11kw1.put(idDl, true);
			}
		}
		
		// Months 2 and 3 each get a fresh map, so their counts do not include earlier months'
		// debtors.
		Map<Integer, Boolean> f11kw2 = new HashMap<Integer, Boolean>();
		dl = sprawozdanieDAO.znajdzDluznikowDoSprawozdaniaF11(koniec2mc);
		for(Integer idDl : dl) {
			instytucjaDluznika = osobaInstytucjaDAO.znajdzTypInstytucjiDlaDluznika(idDl, super.koniec2mc);
			if(instytucjaDluznika.equals(InstytucjaDluznika.ORGAN_DOMYSLNY)) {
				f11kw2.put(idDl, true);
			}
		}
		
		Map<Integer, Boolean> f11kw3 = new HashMap<Integer, Boolean>();
		dl = sprawozdanieDAO.znajdzDluznikowDoSprawozdaniaF11(koniec3mc);
		for(Integer idDl : dl) {
			instytucjaDluznika = osobaInstytucjaDAO.znajdzTypInstytucjiDlaDluznika(idDl, super.koniec3mc);
			if(instytucjaDluznika.equals(InstytucjaDluznika.ORGAN_DOMYSLNY)) {
				f11kw3.put(idDl, true);
			}
		}
		
		map.put("@F_11#3", f11kw1.keySet().size());
		map.put("@F_11#4", f11kw2.keySet().size());
		map.put("@F_11#5", f11kw3.keySet().size());
		
		log.info("koncze generowanie dzialu f");
	}

	/**
	 * Section G: per-month counts chosen by fixed correspondence codes, application codes or
	 * debtor decision kinds. The #6 column of every G row is not computed here and keeps the "0"
	 * from attributes.
	 */
	protected void generujDzialG(Map<String, Object> map, SprawozdanieDAO sprawozdanieDAO) throws DAOException {
		log.info("rozpoczynam generowanie dzialu g");
		// The code string is passed to the DAO unchanged; each row of this kind differs only in
		// that string.
		Integer liczbaDzialanKomornikEgzInfoWywiadAl1mc = sprawozdanieDAO.liczbaKorespondencjiDluznikaWgRodzajuWiadom(poczatek1mc, koniec1mc, "701");
		Integer liczbaDzialanKomornikEgzInfoWywiadAl2mc = sprawozdanieDAO.liczbaKorespondencjiDluznikaWgRodzajuWiadom(poczatek2mc, koniec2mc, "701");
		Integer liczbaDzialanKomornikEgzInfoWywiadAl3mc = sprawozdanieDAO.liczbaKorespondencjiDluznikaWgRodzajuWiadom(poczatek3mc, koniec3mc, "701");
		
		map.put("@G_1#3", liczbaDzialanKomornikEgzInfoWywiadAl1mc);
		map.put("@G_1#4", liczbaDzialanKomornikEgzInfoWywiadAl2mc);
		map.put("@G_1#5", liczbaDzialanKomornikEgzInfoWywiadAl3mc);

		Integer liczbaDzialanKomornikEgzInfoWywiadSr1mc = sprawozdanieDAO.liczbaKorespondencjiDluznikaWgRodzajuWiadom(poczatek1mc, koniec1mc, "702");
		Integer liczbaDzialanKomornikEgzInfoWywiadSr2mc = sprawozdanieDAO.liczbaKorespondencjiDluznikaWgRodzajuWiadom(poczatek2mc, koniec2mc, "702");
		Integer liczbaDzialanKomornikEgzInfoWywiadSr3mc = sprawozdanieDAO.liczbaKorespondencjiDluznikaWgRodzajuWiadom(poczatek3mc, koniec3mc, "702");
		
		map.put("@G_2#3", liczbaDzialanKomornikEgzInfoWywiadSr1mc);
		map.put("@G_2#4", liczbaDzialanKomornikEgzInfoWywiadSr2mc);
		map.put("@G_2#5", liczbaDzialanKomornikEgzInfoWywiadSr3mc);

		Integer liczbaDzialanZarejUrzadPr1mc = sprawozdanieDAO.liczbaKorespondencjiDluznikaWgRodzajuWiadom(poczatek1mc, koniec1mc, "706");
		Integer liczbaDzialanZarejUrzadPr2mc = sprawozdanieDAO.liczbaKorespondencjiDluznikaWgRodzajuWiadom(poczatek2mc, koniec2mc, "706");
		Integer liczbaDzialanZarejUrzadPr3mc = sprawozdanieDAO.liczbaKorespondencjiDluznikaWgRodzajuWiadom(poczatek3mc, koniec3mc, "706");
		
		map.put("@G_3#3", liczbaDzialanZarejUrzadPr1mc);
		map.put("@G_3#4", liczbaDzialanZarejUrzadPr2mc);
		map.put("@G_3#5", liczbaDzialanZarejUrzadPr3mc);

		// Rows 4, 9, 10, 11 and 12 count debtor applications, not correspondence. The code
		// strings, including "727x", go to the DAO as they stand.
		Integer liczbaDzialanAktywZawod1mc = sprawozdanieDAO.liczbaWnioskowDluznikaWgRodzajuWniosku(poczatek1mc, koniec1mc, "727x");
		Integer liczbaDzialanAktywZawod2mc = sprawozdanieDAO.liczbaWnioskowDluznikaWgRodzajuWniosku(poczatek2mc, koniec2mc, "727x");
		Integer liczbaDzialanAktywZawod3mc = sprawozdanieDAO.liczbaWnioskowDluznikaWgRodzajuWniosku(poczatek3mc, koniec3mc, "727x");
		
		map.put("@G_4#3", liczbaDzialanAktywZawod1mc);
		map.put("@G_4#4", liczbaDzialanAktywZawod2mc);
		map.put("@G_4#5", liczbaDzialanAktywZawod3mc);

		Integer infStarOOdmowie1mc = sprawozdanieDAO.liczbaKorespondencjiDluznikaWgRodzajuWiadom(poczatek1mc, koniec1mc, "712");
		Integer infStarOOdmowie2mc = sprawozdanieDAO.liczbaKorespondencjiDluznikaWgRodzajuWiadom(poczatek2mc, koniec2mc, "712");
		Integer infStarOOdmowie3mc = sprawozdanieDAO.liczbaKorespondencjiDluznikaWgRodzajuWiadom(poczatek3mc, koniec3mc, "712");
		
		map.put("@G_5#3", infStarOOdmowie1mc);
		map.put("@G_5#4", infStarOOdmowie2mc);
		map.put("@G_5#5", infStarOOdmowie3mc);

		Integer wszczeciePost1mc = sprawozdanieDAO.liczbaKorespondencjiDluznikaWgRodzajuWiadom(poczatek1mc, koniec1mc, "713");
		Integer wszczeciePost2mc = sprawozdanieDAO.liczbaKorespondencjiDluznikaWgRodzajuWiadom(poczatek2mc, koniec2mc, "713");
		Integer wszczeciePost3mc = sprawozdanieDAO.liczbaKorespondencjiDluznikaWgRodzajuWiadom(poczatek3mc, koniec3mc, "713");

		map.put("@G_6#3", wszczeciePost1mc);
		map.put("@G_6#4", wszczeciePost2mc);
		map.put("@G_6#5", wszczeciePost3mc);

		Integer liczbaDecyzjiOUznaniu1mc = sprawozdanieDAO.liczbaDecyzjiDluznikaWgRodzaju(poczatek1mc, koniec1mc, 
				new RodzajDecyzjiWsDluznika[] {RodzajDecyzjiWsDluznika.DECYZJA_O_UZNANIU});
		Integer liczbaDecyzjiOUznaniu2mc = sprawozdanieDAO.liczbaDecyzjiDluznikaWgRodzaju(poczatek2mc, koniec2mc, 
				new RodzajDecyzjiWsDluznika[] {RodzajDecyzjiWsDluznika.DECYZJA_O_UZNANIU});
		Integer liczbaDecyzjiOUznaniu3mc = sprawozdanieDAO.liczbaDecyzjiDluznikaWgRodzaju(poczatek3mc, koniec3mc, 
				new RodzajDecyzjiWsDluznika[] {RodzajDecyzjiWsDluznika.DECYZJA_O_UZNANIU});

		map.put("@G_7#3", liczbaDecyzjiOUznaniu1mc);
		map.put("@G_7#4", liczbaDecyzjiOUznaniu2mc);
		map.put("@G_7#5", liczbaDecyzjiOUznaniu3mc);

		// Row 8 counts both listed decision kinds together. Row 8.1 below counts only
		// UMARZAJACA_POSTEPOWANIE_5_3A, so a decision of that kind is counted in both rows.
		Integer liczbaDecyzjiOUmorzeniu1mc = sprawozdanieDAO.liczbaDecyzjiDluznikaWgRodzaju(poczatek1mc, koniec1mc,
				 new RodzajDecyzjiWsDluznika[] {RodzajDecyzjiWsDluznika.UMARZAJACA_POSTEPOWANIE, RodzajDecyzjiWsDluznika.UMARZAJACA_POSTEPOWANIE_5_3A});
		Integer liczbaDecyzjiOUmorzeniu2mc = sprawozdanieDAO.liczbaDecyzjiDluznikaWgRodzaju(poczatek2mc, koniec2mc, 
				new RodzajDecyzjiWsDluznika[] {RodzajDecyzjiWsDluznika.UMARZAJACA_POSTEPOWANIE, RodzajDecyzjiWsDluznika.UMARZAJACA_POSTEPOWANIE_5_3A});
		Integer liczbaDecyzjiOUmorzeniu3mc = sprawozdanieDAO.liczbaDecyzjiDluznikaWgRodzaju(poczatek3mc, koniec3mc, 
				new RodzajDecyzjiWsDluznika[] {RodzajDecyzjiWsDluznika.UMARZAJACA_POSTEPOWANIE, RodzajDecyzjiWsDluznika.UMARZAJACA_POSTEPOWANIE_5_3A});
		
		map.put("@G_8#3", liczbaDecyzjiOUmorzeniu1mc);
		map.put("@G_8#4", liczbaDecyzjiOUmorzeniu2mc);
		map.put("@G_8#5", liczbaDecyzjiOUmorzeniu3mc);

		Integer liczbaDecyzjiOUmorzeniuArt51mc = sprawozdanieDAO.liczbaDecyzjiDluznikaWgRodzaju(poczatek1mc, koniec1mc, new RodzajDecyzjiWsDluznika[] {RodzajDecyzjiWsDluznika.UMARZAJACA_POSTEPOWANIE_5_3A});
		Integer liczbaDecyzjiOUmorzeniuArt52mc = sprawozdanieDAO.liczbaDecyzjiDluznikaWgRodzaju(poczatek2mc, koniec2mc, new RodzajDecyzjiWsDluznika[] {RodzajDecyzjiWsDluznika.UMARZAJACA_POSTEPOWANIE_5_3A});
		Integer liczbaDecyzjiOUmorzeniuArt53mc = sprawozdanieDAO.liczbaDecyzjiDluznikaWgRodzaju(poczatek3mc, koniec3mc, new RodzajDecyzjiWsDluznika[] {RodzajDecyzjiWsDluznika.UMARZAJACA_POSTEPOWANIE_5_3A});

		map.put("@G_8.1#3", liczbaDecyzjiOUmorzeniuArt51mc);
		map.put("@G_8.1#4", liczbaDecyzjiOUmorzeniuArt52mc);
		map.put("@G_8.1#5", liczbaDecyzjiOUmorzeniuArt53mc);

		Integer liczbaDzialanPrzestepstwo1mc = sprawozdanieDAO.liczbaWnioskowDluznikaWgRodzajuWniosku(poczatek1mc, koniec1mc, "726");
		Integer liczbaDzialanPrzestepstwo2mc = sprawozdanieDAO.liczbaWnioskowDluznikaWgRodzajuWniosku(poczatek2mc, koniec2mc, "726");
		Integer liczbaDzialanPrzestepstwo3mc = sprawozdanieDAO.liczbaWnioskowDluznikaWgRodzajuWniosku(poczatek3mc, koniec3mc, "726");

		map.put("@G_9#3", liczbaDzialanPrzestepstwo1mc);
		map.put("@G_9#4", liczbaDzialanPrzestepstwo2mc);
		map.put("@G_9#5", liczbaDzialanPrzestepstwo3mc);

		Integer liczbaDzialanZatrzymPrJazdy1mc = sprawozdanieDAO.liczbaWnioskowDluznikaWgRodzajuWniosku(poczatek1mc, koniec1mc, "723");
		Integer liczbaDzialanZatrzymPrJazdy2mc = sprawozdanieDAO.liczbaWnioskowDluznikaWgRodzajuWniosku(poczatek2mc, koniec2mc, "723");
		Integer liczbaDzialanZatrzymPrJazdy3mc = sprawozdanieDAO.liczbaWnioskowDluznikaWgRodzajuWniosku(poczatek3mc, koniec3mc, "723");

		map.put("@G_10#3", liczbaDzialanZatrzymPrJazdy1mc);
		map.put("@G_10#4", liczbaDzialanZatrzymPrJazdy2mc);
		map.put("@G_10#5", liczbaDzialanZatrzymPrJazdy3mc);

		Integer liczbaDzialanZwrotPrJazdy1mc = sprawozdanieDAO.liczbaWnioskowDluznikaWgRodzajuWniosku(poczatek1mc, koniec1mc, "724");
		Integer liczbaDzialanZwrotPrJazdy2mc = sprawozdanieDAO.liczbaWnioskowDluznikaWgRodzajuWniosku(poczatek2mc, koniec2mc, "724");
		Integer liczbaDzialanZwrotPrJazdy3mc = sprawozdanieDAO.liczbaWnioskowDluznikaWgRodzajuWniosku(poczatek3mc, koniec3mc, "724");
		
		map.put("@G_11#3", liczbaDzialanZwrotPrJazdy1mc);
		map.put("@G_11#4", liczbaDzialanZwrotPrJazdy2mc);
		map.put("@G_11#5", liczbaDzialanZwrotPrJazdy3mc);

		Integer liczbaDzialanUstalenieAlim1mc = sprawozdanieDAO.liczbaWnioskowDluznikaWgRodzajuWniosku(poczatek1mc, koniec1mc, "729");
		Integer liczbaDzialanUstalenieAlim2mc = sprawozdanieDAO.liczbaWnioskowDluznikaWgRodzajuWniosku(poczatek2mc, koniec2mc, "729");
		Integer liczbaDzialanUstalenieAlim3mc = sprawozdanieDAO.liczbaWnioskowDluznikaWgRodzajuWniosku(poczatek3mc, koniec3mc, "729");
		
		map.put("@G_12#3", liczbaDzialanUstalenieAlim1mc);
		map.put("@G_12#4", liczbaDzialanUstalenieAlim2mc);
		map.put("@G_12#5", liczbaDzialanUstalenieAlim3mc);

		Integer liczbaDzialanBezczynnoscKom1mc = sprawozdanieDAO.liczbaKorespondencjiDluznikaWgRodzajuWiadom(poczatek1mc, koniec1mc, "704");
		Integer liczbaDzialanBezczynnoscKom2mc = sprawozdanieDAO.liczbaKorespondencjiDluznikaWgRodzajuWiadom(poczatek2mc, koniec2mc, "704");
		Integer liczbaDzialanBezczynnoscKom3mc = sprawozdanieDAO.liczbaKorespondencjiDluznikaWgRodzajuWiadom(poczatek3mc, koniec3mc, "704");
		
		map.put("@G_13#3", liczbaDzialanBezczynnoscKom1mc);
		map.put("@G_13#4", liczbaDzialanBezczynnoscKom2mc);
		map.put("@G_13#5", liczbaDzialanBezczynnoscKom3mc);

		// Row 14 has its own DAO query that takes only the month range.
		Integer przekazanieBig1mc = sprawozdanieDAO.znajdzWyslaneDoBIG(poczatek1mc, koniec1mc);
		Integer przekazanieBig2mc = sprawozdanieDAO.znajdzWyslaneDoBIG(poczatek2mc, koniec2mc);
		Integer przekazanieBig3mc = sprawozdanieDAO.znajdzWyslaneDoBIG(poczatek3mc, koniec3mc);
		
		map.put("@G_14#3", przekazanieBig1mc);
		map.put("@G_14#4", przekazanieBig2mc);
		map.put("@G_14#5", przekazanieBig3mc);
		
		log.info("koncze generowanie dzialu g");
	}

	/**
	 * Section D: only rows 6.2 and 7.1 are computed, and only when the inherited flag
	 * czyPodpowiedziecDzialDUpomnienia is true. Otherwise every D cell keeps the "0" from
	 * attributes.
	 */
	protected void generujDzialD(Map<String, Object> map, SprawozdanieDAO sprawozdanieDAO) throws DAOException {
		log.info("rozpoczynam generowanie dzialu d");
		if(czyPodpowiedziecDzialDUpomnienia) {
			// Both rows are sums from poczatekRoku to each month end. The calls differ only in the
			// third argument: 0 feeds row 6.2 and 1 feeds row 7.1. The DAO result is stored
			// without formatting.
			map.put("@D_6.2#3", sprawozdanieDAO.kosztUpomnienia(poczatekRoku, koniec1mc, 0));
			map.put("@D_6.2#4", sprawozdanieDAO.kosztUpomnienia(poczatekRoku, koniec2mc, 0));
			map.put("@D_6.2#5", sprawozdanieDAO.kosztUpomnienia(poczatekRoku, koniec3mc, 0));
			
			map.put("@D_7.1#3", sprawozdanieDAO.kosztUpomnienia(poczatekRoku, koniec1mc, 1));
			map.put("@D_7.1#4", sprawozdanieDAO.kosztUpomnienia(poczatekRoku, koniec2mc, 1));
			map.put("@D_7.1#5", sprawozdanieDAO.kosztUpomnienia(poczatekRoku, koniec3mc, 1));
		}
		log.info("koncze generowanie dzialu d");
	}

	/**
	 * Section A covers payments, returns, debt and amounts written off. Most rows sum from
	 * poczatekRoku to each month end. Row 4 holds debt balances as of each month end and also
	 * fills dluznicy1Mc to dluznicy3Mc.
	 */
	protected void generujDzialA(Map<String, Object> map, SprawozdanieDAO sprawozdanieDAO) throws DAOException, ZlyOkresSwiadczeniowyException {
		log.info("rozpoczynam generowanie dzialu a");
		log.info("rozpoczynam generowanie dzialu a 1");
		// Each of the three document codes gives an amount through wyplacono, which has no
		// wyrownania flag, and a separate count through wyplaconoLiczba, which has it. The flag
		// can therefore change the counts but not the amounts.
		KwotaLiczba wyplDo18mc1 = sprawozdanieDAO.wyplacono(poczatekRoku, koniec1mc, "701100");
		Integer wyplDo18mc1Liczba = sprawozdanieDAO.wyplaconoLiczba(poczatekRoku, koniec1mc, "701100", wyrownania);
		KwotaLiczba wyplDo18mc2 = sprawozdanieDAO.wyplacono(poczatekRoku, koniec2mc, "701100");
		Integer wyplDo18mc2Liczba = sprawozdanieDAO.wyplaconoLiczba(poczatekRoku, koniec2mc, "701100", wyrownania);
		KwotaLiczba wyplDo18mc3 = sprawozdanieDAO.wyplacono(poczatekRoku, koniec3mc, "701100");
		Integer wyplDo18mc3Liczba = sprawozdanieDAO.wyplaconoLiczba(poczatekRoku, koniec3mc, "701100", wyrownania);

		KwotaLiczba wyplDo25mc1 = sprawozdanieDAO.wyplacono(poczatekRoku, koniec1mc, "701200");
		Integer wyplDo25mc1Liczba = sprawozdanieDAO.wyplaconoLiczba(poczatekRoku, koniec1mc, "701200", wyrownania);
		KwotaLiczba wyplDo25mc2 = sprawozdanieDAO.wyplacono(poczatekRoku, koniec2mc, "701200");
		Integer wyplDo25mc2Liczba = sprawozdanieDAO.wyplaconoLiczba(poczatekRoku, koniec2mc, "701200", wyrownania);
		KwotaLiczba wyplDo25mc3 = sprawozdanieDAO.wyplacono(poczatekRoku, koniec3mc, "701200");
		Integer wyplDo25mc3Liczba = sprawozdanieDAO.wyplaconoLiczba(poczatekRoku, koniec3mc, "701200", wyrownania);
		
		KwotaLiczba wyplOd25mc1 = sprawozdanieDAO.wyplacono(poczatekRoku, koniec1mc, "701300");
		Integer wyplOd25mc1Liczba = sprawozdanieDAO.wyplaconoLiczba(poczatekRoku, koniec1mc, "701300", wyrownania);
		KwotaLiczba wyplOd25mc2 = sprawozdanieDAO.wyplacono(poczatekRoku, koniec2mc, "701300");
		Integer wyplOd25mc2Liczba = sprawozdanieDAO.wyplaconoLiczba(poczatekRoku, koniec2mc, "701300", wyrownania);
		KwotaLiczba wyplOd25mc3 = sprawozdanieDAO.wyplacono(poczatekRoku, koniec3mc, "701300");
		Integer wyplOd25mc3Liczba = sprawozdanieDAO.wyplaconoLiczba(poczatekRoku, koniec3mc, "701300", wyrownania);

		// Row 1 totals sum the three code groups: amounts through KwotaLiczba.plus and counts
		// through Integer addition. For example, counts 10 + 4 + 1 give A_1#6 = 15.
		KwotaLiczba wyplRazem1 = wyplDo18mc1.plus(wyplDo25mc1).plus(wyplOd25mc1);
		Integer wyplLiczbaRazem1 = wyplDo18mc1Liczba + wyplDo25mc1Liczba + wyplOd25mc1Liczba;
		KwotaLiczba wyplRazem2 = wyplDo18mc2.plus(wyplDo25mc2).plus(wyplOd25mc2);
		Integer wyplLiczbaRazem2 = wyplDo18mc2Liczba + wyplDo25mc2Liczba + wyplOd25mc2Liczba;
		KwotaLiczba wyplRazem3 = wyplDo18mc3.plus(wyplDo25mc3).plus(wyplOd25mc3);
		Integer wyplLiczbaRazem3 = wyplDo18mc3Liczba + wyplDo25mc3Liczba + wyplOd25mc3Liczba;

		log.info("koncze generowanie dzialu a 1");

		// Row 1 and its sub-rows use six columns: #3 to #5 hold the formatted amounts for months 1
		// to 3, and #6 to #8 hold the counts.
		map.put("@A_1#3", f.format(wyplRazem1.getKwota()));
		map.put("@A_1#4", f.format(wyplRazem2.getKwota()));
		map.put("@A_1#5", f.format(wyplRazem3.getKwota()));
		map.put("@A_1#6", wyplLiczbaRazem1);
		map.put("@A_1#7", wyplLiczbaRazem2);
		map.put("@A_1#8", wyplLiczbaRazem3);

		map.put("@A_1.1#3", f.format(wyplDo18mc1.getKwota()));
		map.put("@A_1.1#4", f.format(wyplDo18mc2.getKwota()));
		map.put("@A_1.1#5", f.format(wyplDo18mc3.getKwota()));
		map.put("@A_1.1#6", wyplDo18mc1Liczba);
		map.put("@A_1.1#7", wyplDo18mc2Liczba);
		map.put("@A_1.1#8", wyplDo18mc3Liczba);

		map.put("@A_1.2#3", f.format(wyplDo25mc1.getKwota()));
		map.put("@A_1.2#4", f.format(wyplDo25mc2.getKwota()));
		map.put("@A_1.2#5", f.format(wyplDo25mc3.getKwota()));
		map.put("@A_1.2#6", wyplDo25mc1Liczba);
		map.put("@A_1.2#7", wyplDo25mc2Liczba);
		map.put("@A_1.2#8", wyplDo25mc3Liczba);
		
		map.put("@A_1.3#3", f.format(wyplOd25mc1.getKwota()));
		map.put("@A_1.3#4", f.format(wyplOd25mc2.getKwota()));
		map.put("@A_1.3#5", f.format(wyplOd25mc3.getKwota()));
		map.put("@A_1.3#6", wyplOd25mc1Liczba);
		map.put("@A_1.3#7", wyplOd25mc2Liczba);
		map.put("@A_1.3#8", wyplOd25mc3Liczba);
		
		log.info("rozpoczynam generowanie dzialu a 2");
		// Mode 0 of kwotyZwrotow2 is read under kwota_budzet, kwota_wierzyciel and
		// kwota_dluznik_razem. All three keys must be present, because add is called on each of
		// them below.
		Map<String, BigDecimal> zwroconeKwoty = sprawozdanieDAO.kwotyZwrotow2(poczatekRoku, koniec1mc, 0);
		BigDecimal zwrBudzetMc1 = zwroconeKwoty.get("kwota_budzet");
		BigDecimal zwrGmWierzycielaMc1 = zwroconeKwoty.get("kwota_wierzyciel");
		BigDecimal zwrGmDluznikaMc1 = zwroconeKwoty.get("kwota_dluznik_razem");

		zwroconeKwoty = sprawozdanieDAO.kwotyZwrotow2(poczatekRoku, koniec2mc, 0);
		BigDecimal zwrBudzetMc2 = zwroconeKwoty.get("kwota_budzet");
		BigDecimal zwrGmWierzycielaMc2 = zwroconeKwoty.get("kwota_wierzyciel");
		BigDecimal zwrGmDluznikaMc2 = zwroconeKwoty.get("kwota_dluznik_razem");
		
		zwroconeKwoty = sprawozdanieDAO.kwotyZwrotow2(poczatekRoku, koniec3mc, 0);
		BigDecimal zwrBudzetMc3 = zwroconeKwoty.get("kwota_budzet");
		BigDecimal zwrGmWierzycielaMc3 = zwroconeKwoty.get("kwota_wierzyciel");
		BigDecimal zwrGmDluznikaMc3 = zwroconeKwoty.get("kwota_dluznik_razem");

		// Row 2 is the sum of its three parts; for example 100.00 + 20.00 + 30.00 = 150.00. Row 2
		// and its parts are formatted with ff, while most other amounts use f.
		BigDecimal zwrMc1 = zwrBudzetMc1.add(zwrGmWierzycielaMc1).add(zwrGmDluznikaMc1);
		BigDecimal zwrMc2 = zwrBudzetMc2.add(zwrGmWierzycielaMc2).add(zwrGmDluznikaMc2);
		BigDecimal zwrMc3 = zwrBudzetMc3.add(zwrGmWierzycielaMc3).add(zwrGmDluznikaMc3);
		
		map.put("@A_2#3", ff.format(zwrMc1));
		map.put("@A_2#4", ff.format(zwrMc2));
		map.put("@A_2#5", ff.format(zwrMc3));

		map.put("@A_2.1#3", ff.format(zwrBudzetMc1));
		map.put("@A_2.1#4", ff.format(zwrBudzetMc2));
		map.put("@A_2.1#5", ff.format(zwrBudzetMc3));
		
		map.put("@A_2.2#3", ff.format(zwrGmWierzycielaMc1));
		map.put("@A_2.2#4", ff.format(zwrGmWierzycielaMc2));
		map.put("@A_2.2#5", ff.format(zwrGmWierzycielaMc3));
		
		map.put("@A_2.3#3", ff.format(zwrGmDluznikaMc1));
		map.put("@A_2.3#4", ff.format(zwrGmDluznikaMc2));
		map.put("@A_2.3#5", ff.format(zwrGmDluznikaMc3));
		log.info("koncze generowanie dzialu a 2");
		
		// Mode 1 is read under kwota_wierzyciel and kwota_dluznik (not kwota_dluznik_razem). Their
		// sum is row 3.1 and is kept for the row 3 total.
		zwroconeKwoty = sprawozdanieDAO.kwotyZwrotow2(poczatekRoku, koniec1mc, 1);
		BigDecimal a3_1 = zwroconeKwoty.get("kwota_wierzyciel").add(zwroconeKwoty.get("kwota_dluznik"));
		map.put("@A_3.1#3", f.format(a3_1));
		
		zwroconeKwoty = sprawozdanieDAO.kwotyZwrotow2(poczatekRoku, koniec2mc, 1);
		BigDecimal a3_2 = zwroconeKwoty.get("kwota_wierzyciel").add(zwroconeKwoty.get("kwota_dluznik"));
		map.put("@A_3.1#4", f.format(a3_2));
		
		zwroconeKwoty = sprawozdanieDAO.kwotyZwrotow2(poczatekRoku, koniec3mc, 1);
		BigDecimal a3_3 = zwroconeKwoty.get("kwota_wierzyciel").add(zwroconeKwoty.get("kwota_dluznik"));
		map.put("@A_3.1#5", f.format(a3_3));
		
		log.info("rozpoczynam generowanie dzialu a 3");
		// Row 3.2 is the kwota_dluznik entry of returns of type ZINNEJGMINY; the map value is cast
		// to BigDecimal.
		BigDecimal zInnejGminyMc1 = (BigDecimal)sprawozdanieDAO.zwrocono(poczatekRoku, koniec1mc, TypZwrotuDluznika.ZINNEJGMINY).get("kwota_dluznik");
		BigDecimal zInnejGminyMc2 = (BigDecimal)sprawozdanieDAO.zwrocono(poczatekRoku, koniec2mc, TypZwrotuDluznika.ZINNEJGMINY).get("kwota_dluznik");
		BigDecimal zInnejGminyMc3 = (BigDecimal)sprawozdanieDAO.zwrocono(poczatekRoku, koniec3mc, TypZwrotuDluznika.ZINNEJGMINY).get("kwota_dluznik");
		
		map.put("@A_3.2#3", f.format(zInnejGminyMc1));
		map.put("@A_3.2#4", f.format(zInnejGminyMc2));
		map.put("@A_3.2#5", f.format(zInnejGminyMc3));
		
		// Row 3 is row 3.2 plus row 3.1, so 20.00 and 150.00 give 170.00.
		map.put("@A_3#3", f.format(zInnejGminyMc1.add(a3_1)));
		map.put("@A_3#4", f.format(zInnejGminyMc2.add(a3_2)));
		map.put("@A_3#5", f.format(zInnejGminyMc3.add(a3_3)));

		
		log.info("koncze generowanie dzialu a 3");
		
		log.info("rozpoczynam generowanie dzialu a 4 - ZADLUZENIE DLUZNIKOW");
		// Row 4 debt is summed as double from DlugDluznika, unlike the BigDecimal amounts above.
		double naleznosciDlugFA1 = 0;
		double naleznosciDlugFA2 = 0;
		double naleznosciDlugFA3 = 0;
		
		// Each DAO row gives a debtor id under the key "ID", and the rows are reduced to a list of
		// those ids.
		List<Integer> dluznicy = sprawozdanieDAO.znajdzDluznikowDoSprawozdaniaA4(koniec1mc).stream().map(p -> (Integer) p.get("ID")).collect(Collectors.toList());
		DlugDluznika dl;
		InstytucjaDluznika instytucjaDluznika;
		if(dluznicy != null && dluznicy.size() > 0) {
			for(Integer idDl : dluznicy) {
				// The debt is computed as of the base class's Date for the month end, with the
				// other arguments null and false. Only getDlugFA is added to row 4.
				dl = DlugDluznika.policzDlugDlaDluznika(idDl, null, super.koniec1mc, null, false);
				naleznosciDlugFA1 += dl.getDlugFA();
				instytucjaDluznika = osobaInstytucjaDAO.znajdzTypInstytucjiDlaDluznika(idDl, super.koniec1mc);
				// The same loop records ORGAN_DOMYSLNY debtors in dluznicy1Mc. Row 4 itself
				// includes every listed debtor's debt, whatever the type.
				if(instytucjaDluznika.equals(InstytucjaDluznika.ORGAN_DOMYSLNY)) {
					dluznicy1Mc.put(idDl, true);
				}
			}
		}
		
		dluznicy = sprawozdanieDAO.znajdzDluznikowDoSprawozdaniaA4(koniec2mc).stream().map(p -> (Integer) p.get("ID")).collect(Collectors.toList());
		if(dluznicy != null && dluznicy.size() > 0) {
			for(Integer idDl : dluznicy) {
				dl = DlugDluznika.policzDlugDlaDluznika(idDl, null, super.koniec2mc, null, false);
				naleznosciDlugFA2 += dl.getDlugFA();
				instytucjaDluznika = osobaInstytucjaDAO.znajdzTypInstytucjiDlaDluznika(idDl, super.koniec2mc);
				if(instytucjaDluznika.equals(InstytucjaDluznika.ORGAN_DOMYSLNY)) {
					dluznicy2Mc.put(idDl, true);
				}
			}
		}

		dluznicy = sprawozdanieDAO.znajdzDluznikowDoSprawozdaniaA4(koniec3mc).stream().map(p -> (Integer) p.get("ID")).collect(Collectors.toList());
		if(dluznicy != null && dluznicy.size() > 0) {
			for(Integer idDl : dluznicy) {
				dl = DlugDluznika.policzDlugDlaDluznika(idDl, null, super.koniec3mc, null, false);
				naleznosciDlugFA3 += dl.getDlugFA();
				instytucjaDluznika = osobaInstytucjaDAO.znajdzTypInstytucjiDlaDluznika(idDl, super.koniec3mc);
				if(instytucjaDluznika.equals(InstytucjaDluznika.ORGAN_DOMYSLNY)) {
					dluznicy3Mc.put(idDl, true);
				}
			}
		}
		
		// Rows 4.1 to 4.3 are not computed and keep their "0" defaults.
		map.put("@A_4#3", f.format(naleznosciDlugFA1));
		map.put("@A_4#4", f.format(naleznosciDlugFA2));
		map.put("@A_4#5", f.format(naleznosciDlugFA3));
		log.info("koncze generowanie dzialu a 4 - ZADLUZENIE DLUZNIKOW");
		
		log.info("rozpoczynam generowanie dzialu a 5");
		// A null map or a missing key becomes BigDecimal zero, so row 5 can always be summed; for
		// example 40.00, null and 10.00 give 50.00.
		Map<String, BigDecimal> a4 = sprawozdanieDAO.kwotyNaleznosciUmorzonychOdDluznikowDzialA(poczatekRoku, koniec1mc);
		BigDecimal a4w1k3 = a4 != null && a4.get("umorzenieFA") != null ? a4.get("umorzenieFA") : new BigDecimal(0);
		BigDecimal a4w2k3 = a4 != null && a4.get("umorzenieZaliczek") != null ? a4.get("umorzenieZaliczek") : new BigDecimal(0);
		BigDecimal a4w3k3 = a4 != null && a4.get("umorzeniePrzed2004") != null ? a4.get("umorzeniePrzed2004") : new BigDecimal(0);
		
		map.put("@A_5.1#3", a4w1k3);
		map.put("@A_5.2#3", a4w2k3);
		map.put("@A_5.3#3", a4w3k3);
		
		a4 = sprawozdanieDAO.kwotyNaleznosciUmorzonychOdDluznikowDzialA(poczatekRoku, koniec2mc);
		BigDecimal a4w1k4 = a4 != null && a4.get("umorzenieFA") != null ? a4.get("umorzenieFA") : new BigDecimal(0);
		BigDecimal a4w2k4 = a4 != null && a4.get("umorzenieZaliczek") != null ? a4.get("umorzenieZaliczek") : new BigDecimal(0);
		BigDecimal a4w3k4 = a4 != null && a4.get("umorzeniePrzed2004") != null ? a4.get("umorzeniePrzed2004") : new BigDecimal(0);
		
		map.put("@A_5.1#4", a4w1k4);
		map.put("@A_5.2#4", a4w2k4);
		map.put("@A_5.3#4", a4w3k4);

		a4 = sprawozdanieDAO.kwotyNaleznosciUmorzonychOdDluznikowDzialA(poczatekRoku, koniec3mc);
		BigDecimal a4w1k5 = a4 != null && a4.get("umorzenieFA") != null ? a4.get("umorzenieFA") : new BigDecimal(0);
		BigDecimal a4w2k5 = a4 != null && a4.get("umorzenieZaliczek") != null ? a4.get("umorzenieZaliczek") : new BigDecimal(0);
		BigDecimal a4w3k5 = a4 != null && a4.get("umorzeniePrzed2004") != null ? a4.get("umorzeniePrzed2004") : new BigDecimal(0);
		
		map.put("@A_5.1#5", a4w1k5);
		map.put("@A_5.2#5", a4w2k5);
		map.put("@A_5.3#5", a4w3k5);
		
		// Row 5 adds the three parts of each month, year to date like its sub-rows.
		map.put("@A_5#3", a4w1k3.add(a4w2k3).add(a4w3k3));
		map.put("@A_5#4", a4w1k4.add(a4w2k4).add(a4w3k4));
		map.put("@A_5#5", a4w1k5.add(a4w2k5).add(a4w3k5));
		
		log.info("rozpoczynam generowanie dzialu a 5");
		// Row 6.1 is always a formatted zero, so row 6 below equals row 6.2.
		map.put("@A_6.1#3", f.format(0.0));
		map.put("@A_6.1#4", f.format(0.0));
		map.put("@A_6.1#5", f.format(0.0));
		log.info("rozpoczynam generowanie dzialu a 6");
		
		DlugDluznika dlugDluznika = null;
		// This lists debtors from listaDluznikowZDecyzjaWygaszajacaZPowoduZgonu between
		// poczatekRoku and the month end, so a debtor found in month 1 is listed again in months 2
		// and 3.
		List<Integer> listaDluznikow1mc = sprawozdanieDAO.listaDluznikowZDecyzjaWygaszajacaZPowoduZgonu(poczatekRoku, koniec1mc);
		double dlugD1mc = 0;
		for(Integer d : listaDluznikow1mc) {
			// The debtor record is loaded only to read getDataZgonu.
			Osoba dluznik = osobaDAO.znajdzPoId(d);
			Date dlugNaDzien = null;
			// The debt is measured on the death date when one is recorded, and otherwise on the
			// month end. A listed debtor with a death date is therefore measured on that same day
			// in every month.
			if(dluznik.getDataZgonu() != null) {
				dlugNaDzien = dluznik.getDataZgonu();
			}
			else {
				dlugNaDzien = super.koniec1mc;
			}

			// Row 6.2 adds three parts of each debt: getDlugFA, getKwotaZaliczek and
			// getKwotaPrzed2004.
			dlugDluznika = DlugDluznika.policzDlugDlaDluznika(d, null, dlugNaDzien, null, false);

			dlugD1mc += dlugDluznika.getDlugFA();
			dlugD1mc += dlugDluznika.getKwotaZaliczek();
			dlugD1mc += dlugDluznika.getKwotaPrzed2004();
		}
		
		List<Integer> listaDluznikow2mc = sprawozdanieDAO.listaDluznikowZDecyzjaWygaszajacaZPowoduZgonu(poczatekRoku, koniec2mc);
		double dlugD2mc = 0;
		for(Integer d : listaDluznikow2mc) {
			Osoba dluznik = osobaDAO.znajdzPoId(d);
			Date dlugNaDzien = null;
			if(dluznik.getDataZgonu() != null) {
				dlugNaDzien = dluznik.getDataZgonu();
			}
			else {
				dlugNaDzien = super.koniec2mc;
			}

			dlugDluznika = DlugDluznika.policzDlugDlaDluznika(d, null, dlugNaDzien, null, false);

			dlugD2mc += dlugDluznika.getDlugFA();
			dlugD2mc += dlugDluznika.getKwotaZaliczek();
			dlugD2mc += dlugDluznika.getKwotaPrzed2004();
		}
		
		List<Integer> listaDluznikow3mc = sprawozdanieDAO.listaDluznikowZDecyzjaWygaszajacaZPowoduZgonu(poczatekRoku, koniec3mc);
		double dlugD3mc = 0;
		for(Integer d : listaDluznikow3mc) {
			Osoba dluznik = osobaDAO.znajdzPoId(d);
			Date dlugNaDzien = null;
			if(dluznik.getDataZgonu() != null) {
				dlugNaDzien = dluznik.getDataZgonu();
			}
			else {
				dlugNaDzien = super.koniec3mc;
			}

			dlugDluznika = DlugDluznika.policzDlugDlaDluznika(d, null, dlugNaDzien, null, false);

			dlugD3mc += dlugDluznika.getDlugFA();
			dlugD3mc += dlugDluznika.getKwotaZaliczek();
			dlugD3mc += dlugDluznika.getKwotaPrzed2004();
		}
		
		// Row 6.2 is written per month as the formatted double sum.
		map.put("@A_6.2#3", f.format(dlugD1mc));
		map.put("@A_6.2#4", f.format(dlugD2mc));
		map.put("@A_6.2#5", f.format(dlugD3mc));
		
		// Row 6 repeats row 6.2 because row 6.1 is fixed at zero.
		map.put("@A_6#3", f.format(dlugD1mc));
		map.put("@A_6#4", f.format(dlugD2mc));
		map.put("@A_6#5", f.format(dlugD3mc));
		log.info("koncze generowanie dzialu a 6");
		
		log.info("koncze generowanie dzialu a");
	}
	
	/**
	 * Defaults as {key, value} pairs, written before any section runs. Sections overwrite the keys
	 * they compute, such as the E_6 rows. Keys no section writes stay "0": A_4.1 to A_4.3, the D
	 * rows other than 6.2 and 7.1, and every G #6 column.
	 */
	private static String[][] attributes = {
        {"@A_4#3","0"}, {"@A_4#4","0"}, {"@A_4#5","0"},
        {"@A_4.1#3","0"}, {"@A_4.1#4","0"}, {"@A_4.1#5","0"}, 
        {"@A_4.2#3","0"}, {"@A_4.2#4","0"}, {"@A_4.2#5","0"}, 
        {"@A_4.3#3","0"}, {"@A_4.3#4","0"}, {"@A_4.3#5","0"},
        {"@D_1#3","0"}, {"@D_1#4","0"}, {"@D_1#5","0"},
        {"@D_2#3","0"}, {"@D_2#4","0"}, {"@D_2#5","0"},
        {"@D_3#3","0"}, {"@D_3#4","0"}, {"@D_3#5","0"},
        {"@D_4#3","0"}, {"@D_4#4","0"}, {"@D_4#5","0"},
        {"@D_4.1#3","0"}, {"@D_4.1#4","0"}, {"@D_4.1#5","0"},
        {"@D_4.2#3","0"}, {"@D_4.2#4","0"}, {"@D_4.2#5","0"},
        {"@D_5#3","0"}, {"@D_5#4","0"}, {"@D_5#5","0"},
        {"@D_5.1#3","0"}, {"@D_5.1#4","0"}, {"@D_5.1#5","0"},
        {"@D_5.2#3","0"}, {"@D_5.2#4","0"}, {"@D_5.2#5","0"},
        {"@D_6#3","0"}, {"@D_6#4","0"}, {"@D_6#5","0"},
        {"@D_6.1#3","0"}, {"@D_6.1#4","0"}, {"@D_6.1#5","0"},
        {"@D_6.2#3","0"}, {"@D_6.2#4","0"}, {"@D_6.2#5","0"},
        {"@D_7#3","0"}, {"@D_7#4","0"}, {"@D_7#5","0"},
        {"@D_7.1#3","0"}, {"@D_7.1#4","0"}, {"@D_7.1#5","0"},
        {"@D_7.2#3","0"}, {"@D_7.2#4","0"}, {"@D_7.2#5","0"},
        {"@D_8#3","0"}, {"@D_8#4","0"}, {"@D_8#5","0"},
        {"@D_8.1#3","0"}, {"@D_8.1#4","0"}, {"@D_8.1#5","0"},
        {"@D_8.2#3","0"}, {"@D_8.2#4","0"}, {"@D_8.2#5","0"},
        {"@D_8.3#3","0"}, {"@D_8.3#4","0"}, {"@D_8.3#5","0"},
        {"@E_6#3","0"}, {"@E_6#4","0"}, {"@E_6#5","0"},
        {"@E_6.1#3","0"}, {"@E_6.1#4","0"}, {"@E_6.1#5","0"},
        {"@E_6.2#3","0"}, {"@E_6.2#4","0"}, {"@E_6.2#5","0"},
        {"@E_6.3#3","0"}, {"@E_6.3#4","0"}, {"@E_6.3#5","0"},
        
        {"@G_1#6","0"}, {"@G_2#6","0"}, {"@G_3#6","0"},
        {"@G_4#6","0"}, {"@G_5#6","0"}, {"@G_6#6","0"},
        {"@G_7#6","0"}, {"@G_8#6","0"}, {"@G_9#6","0"},
        {"@G_10#6","0"}, {"@G_11#6","0"}, {"@G_12#6","0"},
        {"@G_13#6","0"}, {"@G_14#6","0"}
    };
	
	/**
	 * Entry point. It reads the report parameters from the base class, writes the header "$" keys,
	 * sets the period dates and gets the report number, then runs sections A to G. The defaults go
	 * in first so sections can overwrite them, and the dates come before any section because every
	 * section reads them.
	 */
	public void generujSprawozdanie(Map<String, Object> map) throws Exception {
		DaneDoSprawozdania d = getDaneDoSprawozdania();
		Integer rok = d.getRok(), kwartal = d.getKwartal();
		String opis = d.getOpis(), imie = d.getImie(), nazwisko = d.getNazwisko(), telefon = d.getTelefon(), email = d.getEmail();
		log.info("rozpoczynam generowanie sprawozdania");
		
		// Office data is read first. The header code below needs its kodLokalizacji to have at
		// least three characters for substring(1, 3), and getAdresDoDruku to return at least two
		// elements.
		DaneUzytkownika daneOps = daneOpsDAO.pobierzDaneUzytkownika();
		
		// Defaults go in before anything else so that every later put for the same key replaces
		// them.
		for(String[] s : attributes) {
			map.put(s[0], s[1]);
		}
		
		map.put("$rok", rok);
		
		String kw;
		// Quarter values 1 to 3 become I, II and III; any other value, including 4, becomes IV.
		if(kwartal == 1) 
			kw = "I";
		else if(kwartal == 2) 
			kw = "II";
		else if(kwartal == 3) 
			kw = "III";
		else 
			kw = "IV";
		
		map.put("$kwartal", kw);
			
		// Null texts are written as empty strings so that the placeholder key is always present in
		// the map.
		if(opis != null) 
			map.put("$opis", opis);
		else 
			map.put("$opis", "");
		
		String dataUtworzenia = DateUtils.format(DateUtils.dzis(), "yyyy-MM-dd");
		// Only the code of the first KOD_NUTS word found is used. If none is found, nuts stays
		// empty in both $kodNTSOps and the file name.
		List<Slowo> listaSlowaKodNuts = slowoDAO.znajdzSlowaZTekstemDlaSlownika(daneOps.getKodLokalizacji(), "KOD_NUTS");
		map.put("$kodLokalizacjiOps", daneOps.getKodLokalizacji());
		String nuts = "";
		if(listaSlowaKodNuts != null && listaSlowaKodNuts.size() > 0) 
			nuts = listaSlowaKodNuts.get(0).getKod();
		
		
		map.put("$kodNTSOps", nuts);
		
		// Both WSS codes take characters 1 and 2 of the office location code behind a leading "2".
		// A code "1234567" gives "2230000000WF" and "223".
		String kodLokWSS = "2" + daneOps.getKodLokalizacji().substring(1, 3) + "0000000WF";
		String kodNTSWSS = "2" + daneOps.getKodLokalizacji().substring(1, 3);
		map.put("$kodLokalizacjiWSS", kodLokWSS);
		map.put("$kodNTSWSS", kodNTSWSS);
		map.put("$dataUtworzenia", dataUtworzenia);
		map.put("$nazwaOps", daneOps.getNazwa());
		map.put("$gminaOps", daneOps.getMiejscowosc());
		// Elements 0 and 1 of getAdresDoDruku fill the two address placeholders; the method is
		// called twice.
		map.put("$ulicaNumerOps", daneOps.getAdresDoDruku()[0]);
		map.put("$kodMiejscowoscOps", daneOps.getAdresDoDruku()[1]);
	
		// Missing phone and fax values are written as empty strings, in the same way as the
		// preparer's contact data below.
		if(daneOps.getTelefon() != null) 
			map.put("$telefonOps", daneOps.getTelefon());
		else 
			map.put("$telefonOps", "");
	
		if(daneOps.getFaks() != null) 
			map.put("$faksOps", daneOps.getFaks());
		else 
			map.put("$faksOps", "");
		
		map.put("$sporzadzajacaImieNazwisko", imie + " " + nazwisko);
		
		if(telefon != null)
			map.put("$sporzadzajacaTelefon", telefon);
		else
			map.put("$sporzadzajacaTelefon", "");
		
		if(email != null)
			map.put("$sporzadzajacaEmail", email);
		else
			map.put("$sporzadzajacaEmail", "");
				
		// przygotujDaty sets the base class's Date fields for the quarter. They are then copied
		// into the LocalDate fields of the same names, which the section methods pass to the DAO.
		// The Date originals are still read as super.koniecNmc in sections A and F.
		przygotujDaty();
		poczatekRoku = DateUtils.toLocalDate(super.poczatekRoku);
		poczatek1mc = DateUtils.toLocalDate(super.poczatek1mc);
		poczatek2mc = DateUtils.toLocalDate(super.poczatek2mc);
		poczatek3mc = DateUtils.toLocalDate(super.poczatek3mc);
		koniec1mc = DateUtils.toLocalDate(super.koniec1mc);
		koniec2mc = DateUtils.toLocalDate(super.koniec2mc);
		koniec3mc = DateUtils.toLocalDate(super.koniec3mc);
		
		// The number is taken before the sections run, for report kind "SRF" with the year and
		// quarter.
		Integer numerSpr = sprNumerDAO.znajdzZwiekszNumerSprawozdania("SRF", rok, kwartal);
		map.put("$numerSprawozdania", numerSpr);

		// The parts are joined with no separators: "FA", nuts, "sra", the year's third and fourth
		// digits, the quarter, the number and ".xml". With nuts "N1", year digits "yy", quarter 3
		// and number 7 this gives "FAN1srayy37.xml". substring(2, 4) needs a year of at least four
		// digits.
		String nazwaPliku = "FA" + nuts + "sra" + "" + rok.toString().substring(2, 4) + "" + kwartal + "" + numerSpr + ".xml";
		map.put("filename", nazwaPliku);
					
		// Each section writes only its own keys into the shared map, overwriting defaults where
		// needed. Any exception from a section stops the report, and the later sections are not
		// run.
		generujDzialA(map, sprawozdanieDAO);
		generujDzialB(map, sprawozdanieDAO);
		generujDzialC(map, sprawozdanieDAO);
		generujDzialD(map, sprawozdanieDAO);
		generujDzialE(map, sprawozdanieDAO);
		generujDzialF(map, sprawozdanieDAO);
		generujDzialG(map, sprawozdanieDAO);
		
		log.info("koncze generowanie sprawozdania");
	}
}
