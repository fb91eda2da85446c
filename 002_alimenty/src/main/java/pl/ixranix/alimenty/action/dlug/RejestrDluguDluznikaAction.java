/*
 * Builds a month-by-month debt register for one debtor and one creditor, as a Stripes action.
 * After binding, before() fills the lists the form needs. When a benefit period is chosen,
 * sprawdzDane checks the start date against it before drukujRejestr runs. drukujRejestr walks the
 * months from the start date to dataDo. For each month it gathers cumulative debt, refunds and
 * paid benefits into a row, puts the rows and the report header in the session, and forwards to
 * the form JSP with pokazWynik set. podpowiedzWierzycieli and doFormatki only redisplay the form.
 */
package pl.ixranix.alimenty.action.dlug;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import net.sourceforge.stripes.action.After;
import net.sourceforge.stripes.action.DefaultHandler;
import net.sourceforge.stripes.action.DontValidate;
import net.sourceforge.stripes.action.ForwardResolution;
import net.sourceforge.stripes.action.Resolution;
import net.sourceforge.stripes.controller.LifecycleStage;
import net.sourceforge.stripes.validation.SimpleError;
import net.sourceforge.stripes.validation.Validate;
import net.sourceforge.stripes.validation.ValidationErrors;
import net.sourceforge.stripes.validation.ValidationMethod;

import org.apache.ibatis.session.SqlSession;

import pl.ixranix.alimenty.dao.KomornikDAO;
import pl.ixranix.alimenty.dao.OsobaDAO;
import pl.ixranix.alimenty.dao.PozycjaListyDAO;
import pl.ixranix.alimenty.generic.DAOException;
import pl.ixranix.alimenty.generic.GenericAction;
import pl.ixranix.alimenty.mapper.DaneUzytkownikaMapper;
import pl.ixranix.alimenty.model.DaneUzytkownika;
import pl.ixranix.alimenty.model.Komornik;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.enums.OkresSwiadczeniowy;
import pl.ixranix.alimenty.utils.DateUtils;
import pl.ixranix.alimenty.utils.DlugDluznika;
import pl.ixranix.alimenty.utils.ZlyOkresSwiadczeniowyException;

public class RejestrDluguDluznikaAction extends GenericAction {

	@Inject
	private OsobaDAO osobaDAO;

	@Inject
	private KomornikDAO komornikDAO;

	@Inject
	private PozycjaListyDAO pozycjaDAO;

	@Inject
	private DaneUzytkownikaMapper daneUzytkownikaMapper;

	@Inject
	private SqlSession sqlSession;

	/**
	 * Needed both for printing and for loading the creditor suggestions, since both use it to
	 * query creditors or debt.
	 */
	@Validate(on = { "drukujRejestr", "podpowiedzWierzycieli" }, required = true)
	private Integer idDluznika;

	@Validate(on = "drukujRejestr", required = true)
	private Integer idWierzyciela;

	/**
	 * Not required by annotation: when no benefit period is chosen, getDataOd supplies a default
	 * start, and when one is chosen, sprawdzDane demands it.
	 */
	private Date dataOd;

	@Validate(on = "drukujRejestr", required = true)
	private Date dataDo;

	private List<Osoba> dluznicy = new ArrayList<>();

	private List<Osoba> wierzyciele = new ArrayList<>();

	private List<Komornik> komornicy = new ArrayList<>();

	/**
	 * Optional. When null, the start date given to the cumulative debt calculation is null, and
	 * the period argument may come from the user's settings instead.
	 */
	private OkresSwiadczeniowy okresSwiadczeniowy;

	/**
	 * Runs after binding and validation, so each event that reaches a handler sees fresh debtor
	 * and bailiff lists.
	 */
	@After(stages = LifecycleStage.BindingAndValidation)
	public void before() throws DAOException {
		dluznicy = osobaDAO.listaDluznikow();

		// Creditors depend on the chosen debtor, so without idDluznika the list stays empty.
		if (idDluznika != null) {
			wierzyciele = osobaDAO.wierzycieleDluznika(idDluznika);
		}

		komornicy = komornikDAO.listaKomornikow();
	}

	@DontValidate
	public Resolution doFormatki() {
		return new ForwardResolution("/jsp/raporty/rejestrDluguFormatka.jsp");
	}

	/**
	 * Applies only when a benefit period is chosen; without one, any start date, including none,
	 * passes.
	 */
	@ValidationMethod(on = "drukujRejestr")
	public void sprawdzDane(ValidationErrors errors) {
		if (okresSwiadczeniowy != null) {
			if (dataOd == null) {
				errors.add("dataOd", new SimpleError("Podaj okres od.", new Object[0]));
				// Returns early because both comparisons below would dereference a null dataOd.
				return;
			}

			// The two bound checks are independent global errors, so a date before the start
			// cannot also be flagged as after the end.
			if (dataOd.before(okresSwiadczeniowy.getDataOd()))
				errors.addGlobalError(new SimpleError("Okres od nie może być wcześniejszy niż początek okresu świadczeniowego.", new Object[0]));

			if (dataOd.after(okresSwiadczeniowy.getDataDo()))
				errors.addGlobalError(new SimpleError("Okres od nie może być późniejszy niż koniec okresu świadczeniowego.", new Object[0]));
		}
	}

	@DefaultHandler
	public Resolution drukujRejestr() throws DAOException, ZlyOkresSwiadczeniowyException, SQLException {
		// okresOd is the cursor advanced by one month per row; okresDo stays fixed as the loop
		// bound.
		Calendar okresOd = getDataOdCal();
		Calendar okresDo = getDataDoCal();

		Osoba dluznik = osobaDAO.znajdzPoId(idDluznika);
		Osoba wierzyciel = osobaDAO.znajdzPoId(idWierzyciela);

		// Its getCzyDzielicDlugOkresami flag, when equal to 1, switches on splitting by benefit
		// period in the debt and refund queries.
		DaneUzytkownika ops = daneUzytkownikaMapper.pobierzDaneUzytkownika();

		// The forwarded JSP reads the report header from these session attributes, not from the
		// action.
		context.setSessionAttribute("dataOd", getDataOd());
		context.setSessionAttribute("dataDo", getDataDo());
		context.setSessionAttribute("dluznik", dluznik);
		context.setSessionAttribute("wierzyciel", wierzyciel);
		context.setSessionAttribute("okresSwiadczeniowy", okresSwiadczeniowy);

		// This attribute is set only when the PESEL is present, and cleared otherwise.
		if (dluznik.getPesel() != null)
			context.setSessionAttribute("peselDluznikaTablica", dluznik.getPesel().toCharArray());
		else
			context.setSessionAttribute("peselDluznikaTablica", null);

		List<Map<String, Object>> dane = new ArrayList<>();
		// Holds the previous row's cumulative debt; it is null for the first row.
		DlugDluznika poprzedniDlug = null;
		StringBuilder log = new StringBuilder();

		// One row per calendar month, stepping by one month from the start date through dataDo
		// inclusive. The first row runs from dataOd to its month end (or to dataDo, if earlier),
		// the last from its month start to dataDo, and the rest are whole months.
		while (!getDataOd().after(getDataDo()) && okresOd.get(Calendar.YEAR) * 12 + okresOd.get(Calendar.MONTH) <= okresDo.get(Calendar.YEAR) * 12 + okresDo.get(Calendar.MONTH)) {
			// Benefit period that contains the cursor's current date, used when splitting by
			// periods.
			OkresSwiadczeniowy tmp = OkresSwiadczeniowy.pobierzOkresSwiadczeniowyNaPodstawieDaty(okresOd.getTime());

			Date dataOdTmp, dataDoTmp;

			// Example: dataOd 15 Mar, dataDo 10 May gives rows 15–31 Mar, 1–30 Apr, 1–10 May. If
			// both dates fall in one month, this branch wins and clamps to dataDo. The cursor
			// keeps dataOd's day, clamped by Calendar: 31 Jan becomes 28 or 29 Feb, then 28 or 29
			// Mar. Only year and month are compared, so this is harmless.
			if (okresOd.get(Calendar.YEAR) == getDataOdCal().get(Calendar.YEAR) && okresOd.get(Calendar.MONTH) == getDataOdCal().get(Calendar.MONTH)) {
				dataOdTmp = getDataOd();
				dataDoTmp = DateUtils.ostatniDzienMiesiaca(dataOdTmp);
				if (getDataDo().before(dataDoTmp))
					dataDoTmp = getDataDo();
			} else if (okresOd.get(Calendar.YEAR) == getDataDoCal().get(Calendar.YEAR) && okresOd.get(Calendar.MONTH) == getDataDoCal().get(Calendar.MONTH)) {
				dataOdTmp = DateUtils.pierwszyDzienMiesiaca(getDataDo());
				dataDoTmp = getDataDo();
			} else {
				dataOdTmp = DateUtils.pierwszyDzienMiesiaca(okresOd.getTime());
				dataDoTmp = DateUtils.ostatniDzienMiesiaca(okresOd.getTime());
			}

			log.append(DateUtils.format(dataOdTmp) + " - " + DateUtils.format(dataDoTmp)).append("\n");
			Map<String, Object> wiersz = new HashMap<>();

			// Cumulative debt up to the row's end. With no chosen period, splitting enabled and
			// the month inside O_2008_2009, that period is passed; otherwise the chosen period,
			// which may be null.
			DlugDluznika dlugNarastajaco = DlugDluznika.policzDlugDlaDluznikaIWierzyciela(idDluznika, idWierzyciela, okresSwiadczeniowy == null ? null : getDataOd(), dataDoTmp,
					okresSwiadczeniowy == null && ops.getCzyDzielicDlugOkresami() == 1 && tmp == OkresSwiadczeniowy.O_2008_2009 ? tmp : okresSwiadczeniowy, false);
			wiersz.put("dlug", dlugNarastajaco);

			Map<String, Object> kwotyZwrotowParams = new HashMap<>();
			kwotyZwrotowParams.put("idDluznika", idDluznika);
			kwotyZwrotowParams.put("idWierzyciela", idWierzyciela);
			kwotyZwrotowParams.put("dataOd", dataOdTmp);
			kwotyZwrotowParams.put("dataDo", dataDoTmp);

			// Period keys are added only when splitting is on, so the refund statements otherwise
			// get no period parameters.
			if (ops.getCzyDzielicDlugOkresami() == 1) {
				kwotyZwrotowParams.put("okres20082009", OkresSwiadczeniowy.O_2008_2009);
				kwotyZwrotowParams.put("okresSwiadczeniowy", tmp);
			}

			// Refund sums for just this row's range, from two named MyBatis statements on the
			// injected session.
			wiersz.put("zwrotyFA", sqlSession.selectOne("dluznikZwrot.kwotyZwrotowRejestrFA", kwotyZwrotowParams));
			wiersz.put("zwrotyZaliczka", sqlSession.selectOne("dluznikZwrot.kwotyZwrotowRejestrZaliczka", kwotyZwrotowParams));
			wiersz.put("dataOd", dataOdTmp);
			wiersz.put("dataDo", dataDoTmp);

			Double wyplaconeSwiadczenia = 0.0;
			// Left at 0.0 when the chosen period ended before this row begins; otherwise summed
			// for the row's range.
			if (okresSwiadczeniowy == null || (okresSwiadczeniowy != null && !okresSwiadczeniowy.getDataDo().before(dataOdTmp)))
				wyplaconeSwiadczenia = pozycjaDAO.kwotaWyplaconychSwiadczen(idWierzyciela, idDluznika, dataOdTmp, dataDoTmp);

			wiersz.put("wyplaconeSwiadczenia", wyplaconeSwiadczenia);
			wiersz.put("poprzedniDlug", poprzedniDlug);
			wiersz.put("miesiac", getMiesiacRzymski(DateUtils.getMiesiac(okresOd.getTime())));

			poprzedniDlug = dlugNarastajaco;

			dane.add(wiersz);

			// Advancing the cursor is what ends the loop once its year*12+month passes dataDo's.
			okresOd.add(Calendar.MONTH, 1);
			log.append("okresOd po inkrementacji: ").append(DateUtils.format(okresOd.getTime())).append("\n");
		}

		context.setSessionAttribute("dane", dane);

		// Same form JSP; pokazWynik tells it to render the session data gathered above.
		return new ForwardResolution("/jsp/raporty/rejestrDluguFormatka.jsp").addParameter("pokazWynik", "true");
	}

	/**
	 * Refreshes the creditor list after a debtor is picked. Validation only requires idDluznika
	 * here.
	 */
	public Resolution podpowiedzWierzycieli() throws DAOException {
		wierzyciele = osobaDAO.wierzycieleDluznika(idDluznika);
		return new ForwardResolution("/jsp/raporty/rejestrDluguFormatka.jsp");
	}

	public Integer getIdDluznika() {
		return idDluznika;
	}

	public void setIdDluznika(Integer idDluznika) {
		this.idDluznika = idDluznika;
	}

	public List<Komornik> getKomornicy() {
		return komornicy;
	}

	public void setKomornicy(List<Komornik> komornicy) {
		this.komornicy = komornicy;
	}

	public OkresSwiadczeniowy getOkresSwiadczeniowy() {
		return okresSwiadczeniowy;
	}

	public void setOkresSwiadczeniowy(OkresSwiadczeniowy okresSwiadczeniowy) {
		this.okresSwiadczeniowy = okresSwiadczeniowy;
	}

	/**
	 * Builds a new Calendar in the default time zone on each call, so the loop's repeated calls
	 * never share or change the cursor.
	 */
	private Calendar getDataOdCal() {
		Calendar dataOdCal = Calendar.getInstance();
		dataOdCal.setTime(getDataOd());
		return dataOdCal;
	}

	private Calendar getDataDoCal() {
		Calendar dataDoCal = Calendar.getInstance();
		dataDoCal.setTime(getDataDo());
		return dataDoCal;
	}

	public Integer getIdWierzyciela() {
		return idWierzyciela;
	}

	public void setIdWierzyciela(Integer idWierzyciela) {
		this.idWierzyciela = idWierzyciela;
	}

	public List<Osoba> getDluznicy() {
		return dluznicy;
	}

	public void setDluznicy(List<Osoba> dluznicy) {
		this.dluznicy = dluznicy;
	}

	public List<Osoba> getWierzyciele() {
		return wierzyciele;
	}

	public void setWierzyciele(List<Osoba> wierzyciele) {
		this.wierzyciele = wierzyciele;
	}

	public Date getDataDo() {
		return dataDo;
	}

	public void setDataDo(Date dataDo) {
		this.dataDo = dataDo;
	}

	public void setDataOd(Date dataOd) {
		this.dataOd = dataOd;
	}

	/**
	 * With no benefit period and no entered date, the start defaults to the beginning of
	 * O_2008_2009. A chosen period with no date returns null, which sprawdzDane rejects.
	 */
	public Date getDataOd() {
		if (okresSwiadczeniowy == null && this.dataOd == null)
			return OkresSwiadczeniowy.O_2008_2009.getDataOd();

		return this.dataOd;
	}

	/**
	 * Maps month numbers 1–12 to Roman numerals for the row label. Any other number yields an
	 * error text. A null argument throws NullPointerException on unboxing in the switch.
	 */
	public String getMiesiacRzymski(Integer miesiac) {

		switch (miesiac) {
		case 1:
			return "I";

		case 2:
			return "II";
		case 3:
			return "III";
		case 4:
			return "IV";
		case 5:
			return "V";
		case 6:
			return "VI";
		case 7:
			return "VII";
		case 8:
			return "VIII";
		case 9:
			return "IX";
		case 10:
			return "X";
		case 11:
			return "XI";
		case 12:
			return "XII";
		}

		return "Zły numer miesiąca";

	}
}
