/*
 * Lets a user add a benefit to a decision by hand, check it before it is saved, delete one, or go
 * back to the decision edit screen. Stripes binds the request into swiadczenie and idOsoby. On
 * zapisz, the annotations first require the benefit fields. Then sprawdzPrzedZapisem checks the
 * amount, the dates, the person's age, the application documents and earlier monthly payouts
 * against the decision's application and the maximum for the period. zapisz fills in the debtor
 * from the application's certificates and stores the benefit as a manually added draft. Every
 * handler except przejdzDoFormularza ends with a redirect to the edycja event of
 * DecyzjaEdycjaAction, carrying the decision id and idOsoby.
 */
package pl.ixranix.alimenty.action.decyzja.wierzyciel.wsSwiadczenia;

import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

import net.sourceforge.stripes.action.DontValidate;
import net.sourceforge.stripes.action.ForwardResolution;
import net.sourceforge.stripes.action.RedirectResolution;
import net.sourceforge.stripes.action.Resolution;
import net.sourceforge.stripes.action.SimpleMessage;
import net.sourceforge.stripes.validation.SimpleError;
import net.sourceforge.stripes.validation.Validate;
import net.sourceforge.stripes.validation.ValidateNestedProperties;
import net.sourceforge.stripes.validation.ValidationErrors;
import net.sourceforge.stripes.validation.ValidationMethod;

import org.apache.commons.lang3.StringUtils;
import org.joda.time.LocalDate;

import pl.ixranix.alimenty.dao.DecyzjaDAO;
import pl.ixranix.alimenty.dao.OrzeczenieNiepelnosprawnoscDAO;
import pl.ixranix.alimenty.dao.OsobaDAO;
import pl.ixranix.alimenty.dao.PozycjaListyDAO;
import pl.ixranix.alimenty.dao.SwiadczenieDAO;
import pl.ixranix.alimenty.dao.WniosekOsobaDAO;
import pl.ixranix.alimenty.dao.ZaswiadczenieOsobaDAO;
import pl.ixranix.alimenty.generic.DAOException;
import pl.ixranix.alimenty.generic.GenericAction;
import pl.ixranix.alimenty.model.Decyzja;
import pl.ixranix.alimenty.model.OrzeczenieNiepelnosprawnosc;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.Swiadczenie;
import pl.ixranix.alimenty.model.Wniosek;
import pl.ixranix.alimenty.model.WniosekOsoba;
import pl.ixranix.alimenty.model.ZaswiadczenieBezskutecznosc;
import pl.ixranix.alimenty.model.ZaswiadczenieOsoba;
import pl.ixranix.alimenty.model.enums.OkresSwiadczeniowy;
import pl.ixranix.alimenty.model.enums.StatusSwiadczenia;
import pl.ixranix.alimenty.utils.DateUtils;
import pl.ixranix.alimenty.utils.swiadczeniaAlimenty.SwiadczenieUtil;

public class ReczneDodawanieSwiadczeniaAction extends GenericAction {

	/**
	 * These nested rules make the benefit fields required only when saving. idDecyzji is also
	 * required for powrot, which needs it to build its redirect.
	 */
	@ValidateNestedProperties({
		@Validate(field = "idUprawnionego", on = "zapisz", required=true),
		@Validate(field = "dataPoczatku", on = "zapisz", required=true),
		@Validate(field = "dataKonca", on = "zapisz", required=true),
		@Validate(field = "kwota", on = "zapisz", required=true),
		@Validate(field = "idDecyzji", on = { "zapisz", "powrot" }, required=true),
		@Validate(field = "kodSwiadczenia", on = "zapisz", required=true),
		@Validate(field = "sposobRealizacji", on = "zapisz", required=true),
		@Validate(field = "terminWyplaty", on = "zapisz", required=true)
	})
	private Swiadczenie swiadczenie;

	@Validate(required = true)
	private Integer idOsoby;

	@Inject
	private DecyzjaDAO decyzjaDAO;

	@Inject
	private OsobaDAO osobaDAO;

	@Inject
	private WniosekOsobaDAO wniosekOsobaDAO;

	@Inject
	private OrzeczenieNiepelnosprawnoscDAO orzeczenieNiepelnosprawnoscDAO;

	@Inject
	private SwiadczenieDAO swiadczenieDAO;

	@Inject
	private PozycjaListyDAO pozycjaListyDAO;

	@Inject
	private SwiadczenieUtil swiadczenieUtil;

	@Inject
	private ZaswiadczenieOsobaDAO zaswiadczenieOsobaDAO;

	@DontValidate
	public Resolution przejdzDoFormularza() {
		return new ForwardResolution("/jsp/decyzja/reczneDodawanieSwiadczenia.jsp");
	}

	/**
	 * Runs for zapisz only. The amount check stands alone. The date checks form one else-if chain,
	 * so at most one date error is reported. The age, document and monthly-sum checks run only
	 * once both dates fall inside the benefit period and are in order.
	 */
	@ValidationMethod(on = "zapisz")
	public void sprawdzPrzedZapisem(final ValidationErrors errors) throws DAOException {
		// The decision's application supplies the benefit period, and the decision date selects
		// the maximum amount.
		final Decyzja decyzjaSwiadczenia = decyzjaDAO.znajdzPoId(swiadczenie.getIdDecyzji());
		final Wniosek wniosekDecyzji = decyzjaSwiadczenia.getWniosek();
		final OkresSwiadczeniowy okresSwiadczeniowy = OkresSwiadczeniowy
				.pobierzOkresSwiadczeniowyZWniosku(wniosekDecyzji.getOkresZasilkowy());
		final Double maxKwotaSwiadczeniaZaOkres = swiadczenieUtil
				.getMaxKwotaSwiadczeniaZaOkres(decyzjaSwiadczenia.getDataPodjecia());
		// Stripes fills placeholder {1} with the submitted field value and {2} with the first
		// extra argument, here the maximum.
		if (swiadczenie.getKwota() > maxKwotaSwiadczeniaZaOkres) {
			errors.add("swiadczenie.kwota",
					new SimpleError("Kwota świadczenia {1} przekracza maksymalną kwotę którą można przyznać {2}",
							maxKwotaSwiadczeniaZaOkres));
		}

		// Only before and after fail here, so a date equal to dataOd or dataDo is accepted.
		if (swiadczenie.getDataPoczatku().before(okresSwiadczeniowy.getDataOd())
				|| swiadczenie.getDataPoczatku().after(okresSwiadczeniowy.getDataDo())) {
			errors.add("swiadczenie.dataPoczatku",
					new SimpleError("Data początku świadczenia wykracza poza okres świadczeniowy {2} - {3}",
							DateUtils.format(okresSwiadczeniowy.getDataOd()),
							DateUtils.format(okresSwiadczeniowy.getDataDo())));
		} else if (swiadczenie.getDataKonca().before(okresSwiadczeniowy.getDataOd())
				|| swiadczenie.getDataKonca().after(okresSwiadczeniowy.getDataDo())) {
			errors.add("swiadczenie.dataKonca",
					new SimpleError("Data końca świadczenia wykracza poza okres świadczeniowy {2} - {3}",
							DateUtils.format(okresSwiadczeniowy.getDataOd()),
							DateUtils.format(okresSwiadczeniowy.getDataDo())));
		} else if (swiadczenie.getDataKonca().before(swiadczenie.getDataPoczatku())) {
			errors.add("swiadczenie.dataPoczatku",
					new SimpleError("Data początku świadczenia nie może być późniejsza niż data końca świadczenia."));
		} else {
			final Osoba osobaUprawniona = osobaDAO.znajdzPoId(swiadczenie.getIdUprawnionego());
			// The 18th and 25th birthdays drive the code-specific checks below.
			final Date dataKonczy18lat = DateUtils.dodajLata(osobaUprawniona.getDataUrodzenia(), 18);
			final Date dataKonczy25lat = DateUtils.dodajLata(osobaUprawniona.getDataUrodzenia(), 25);

			// Example: a person born 10 June 2005 turns 18 on 10 June 2023. A 701100 benefit from
			// 1 January to 31 December 2023 spans that day and is rejected, while one ending on 9
			// June passes.
			if ("701100".equals(swiadczenie.getKodSwiadczenia())
					&& swiadczenie.getDataPoczatku().before(dataKonczy18lat)
					&& swiadczenie.getDataKonca().after(dataKonczy18lat)) {
				errors.addGlobalError(new SimpleError(
						"Uwaga! Osoba kończy 18 lat ({2}) w okresie przyznania swiadczenia. Proszę ograniczyć datę świadczenia lub przyznać inny rodzaj świadczenia.",
						DateUtils.format(dataKonczy18lat)));
			}

			// A 701200 benefit must start on or after the 18th birthday and, by the next check,
			// must not end after the 25th birthday.
			if ("701200".equals(swiadczenie.getKodSwiadczenia())
					&& swiadczenie.getDataPoczatku().before(dataKonczy18lat)) {
				errors.addGlobalError(new SimpleError("Wybrano zły rodzaj świadczenia osoba jest niepełnoletnia."));
			}

			if ("701200".equals(swiadczenie.getKodSwiadczenia()) && dataKonczy25lat.before(swiadczenie.getDataKonca())) {
				errors.addGlobalError(new SimpleError(
						"Uwaga! Osoba kończy 25 lat ({2}) przed datą końca świadczenia.",
						DateUtils.format(dataKonczy25lat)));
			}

			// Both lookups use the entitled person and the decision's application, and either one
			// may return null.
			final WniosekOsoba wo = wniosekOsobaDAO.znajdzPoIdOsobyIIdWniosku(swiadczenie.getIdUprawnionego(),
					wniosekDecyzji.getId());
			final OrzeczenieNiepelnosprawnosc orzeczenieNiepelnosprawnosc = orzeczenieNiepelnosprawnoscDAO
					.znajdzPoIdOsobyIIdWniosku(swiadczenie.getIdUprawnionego(), wniosekDecyzji.getId());

			// Because && binds tighter than ||, this branch runs when the person has a non-empty
			// school type on the application, or when any disability decision exists, or when the
			// code is not 701200.
			if ((wo != null && !StringUtils.isEmpty(wo.getRodzajSzkoly()) || orzeczenieNiepelnosprawnosc != null)
					|| !"701200".equals(swiadczenie.getKodSwiadczenia())) {

				// A 701300 benefit needs a disability decision for this person and application.
				// Without one, the monthly check is skipped.
				if ("701300".equals(swiadczenie.getKodSwiadczenia()) && orzeczenieNiepelnosprawnosc == null) {
					errors.addGlobalError(new SimpleError("Brak informacji o orzeczeniu niepełnosprawności na wniosku"));
				} else {
					final Calendar dataTmp = Calendar.getInstance();
					// Starting from the first day of the start month makes the loop visit each
					// calendar month the benefit touches. For example, 15 March to 2 May checks
					// March, April and May.
					LocalDate poczatek = new LocalDate(swiadczenie.getDataPoczatku()).withDayOfMonth(1);
					LocalDate koniec = new LocalDate(swiadczenie.getDataKonca());
					dataTmp.setTime(swiadczenie.getDataPoczatku());
					// sprawdzenie sumy wypłat dla każdego miesiąca okresu świadczenia
					while (!poczatek.isAfter(koniec)) {
						final int rok = poczatek.getYear();
						final int miesiac = poczatek.getMonthOfYear();
						final double kwotaWyplaconaZaMiesiacIRok = pozycjaListyDAO
								.kwotaWyplaconychSwiadczenDlaUprawnionego(swiadczenie, java.time.YearMonth.of(rok, miesiac));
						// The full new amount is added to each month's existing payouts. With a
						// maximum of 500, 300 already paid and a new 250, the sum of 550 fails.
						if ((kwotaWyplaconaZaMiesiacIRok + swiadczenie.getKwota()) > maxKwotaSwiadczeniaZaOkres) {
							errors.addGlobalError(new SimpleError(
									"Uwaga osobie uprawnionej wypłacono już za rok {2} i miesiąc {3} świadczenie w kwocie {4} zł!Po dodaniu nowej kwoty świadczenia {5} za ten okres wypłata będzie przekraczała {6} zł miesięcznie (w sumie {7})!",
									rok, poczatek.monthOfYear().getAsText(new Locale("pl")),
									kwotaWyplaconaZaMiesiacIRok, swiadczenie.getKwota(), maxKwotaSwiadczeniaZaOkres,
									(kwotaWyplaconaZaMiesiacIRok + swiadczenie.getKwota())));
							// Checking stops at the first month over the limit, so only one such
							// error is shown.
							return;
						}
						poczatek = poczatek.plusMonths(1);
					}
				}
			} else {
				errors.addGlobalError(new SimpleError(
						"Wybrano świadczenie dla osoby pełnoletniej, ale na wniosku brak szkoły lub brak zaświadczenia o niepełnosprawności."));
			}
		}
	}

	/**
	 * Needs swiadczenie.id to delete the benefit and swiadczenie.idDecyzji to redirect. A
	 * DAOException becomes a user message rather than an error page, and the redirect happens in
	 * both cases.
	 */
	public Resolution usunSwiadczenie() {
		try {
			swiadczenieDAO.kasuj(swiadczenie.getId());
			context.getMessages().add(new SimpleMessage("Świadczenie zostało skasowane"));
		} catch (final DAOException e) {
			context.getMessages().add(
					new SimpleMessage(
							"Nie udało się skasować świadczenia prawdopodobnie widnieje już ono na liście wypłat."));
		}

		return new RedirectResolution(DecyzjaEdycjaAction.class, "edycja").addParameter("decyzja.id",
				swiadczenie.getIdDecyzji()).addParameter("osoba.id", idOsoby);
	}

	public Resolution zapisz() throws DAOException {

		// sprawdzenie czy jest zaświadczenie.

		final Decyzja decyzja = decyzjaDAO.znajdzPoId(swiadczenie.getIdDecyzji());
		final Wniosek wniosek = decyzja.getWniosek();

		// ustalenie dłużnika z zaświadczenia o bezskuteczności egzekucji
		if (wniosek != null && wniosek.getZaswiadczeniaBezskutecznosc() != null) {
			final List<ZaswiadczenieBezskutecznosc> zaswiadczeniaBezskutecznosc = wniosek
					.getZaswiadczeniaBezskutecznosc();
			// The first certificate that has a record for the entitled person decides the debtor,
			// and later certificates are not consulted. If none match, the debtor id is left
			// unchanged.
			for (final ZaswiadczenieBezskutecznosc z : zaswiadczeniaBezskutecznosc) {
				final ZaswiadczenieOsoba zo = zaswiadczenieOsobaDAO.znajdzOsobeZaswiadczenie(z.getId(),
						swiadczenie.getIdUprawnionego());

				if (zo != null && zo.getId() != null) {
					// ustawienie dłużnika
					swiadczenie.setIdDluznika(zo.getIdDluznika());
					break;
				}
			}
		}
		// These values are set after binding, so they override whatever the request sent: draft
		// status, manual-entry flag 1 and czyPrzyznac true.
		swiadczenie.setStatus(StatusSwiadczenia.PROJEKT);
		swiadczenie.setCzyWstawioneRecznie(1);
		swiadczenie.setCzyPrzyznac(true);
		swiadczenieDAO.wstaw(swiadczenie);

		return new RedirectResolution(DecyzjaEdycjaAction.class, "edycja").addParameter("decyzja.id",
				swiadczenie.getIdDecyzji()).addParameter("osoba.id", idOsoby);
	}

	public Resolution powrot() {
		return new RedirectResolution(DecyzjaEdycjaAction.class, "edycja").addParameter("decyzja.id",
				swiadczenie.getIdDecyzji()).addParameter("osoba.id", idOsoby);
	}

	/**
	 * Reads swiadczenie.idDecyzji, so swiadczenie must already be bound when this is called.
	 */
	public List<Map<String, Object>> getOsobyUprawnione() throws DAOException {
		return osobaDAO.znajdzUprawnioneDlaDecyzji(swiadczenie.getIdDecyzji());
	}

	public Swiadczenie getSwiadczenie() {
		return swiadczenie;
	}

	public void setSwiadczenie(final Swiadczenie swiadczenie) {
		this.swiadczenie = swiadczenie;
	}

	public Integer getIdOsoby() {
		return idOsoby;
	}

	public void setIdOsoby(final Integer idOsoby) {
		this.idOsoby = idOsoby;
	}

	/**
	 * These setters let a caller that builds the action itself replace the injected collaborators.
	 */
	public void setDecyzjaDAO(final DecyzjaDAO decyzjaDAO) {
		this.decyzjaDAO = decyzjaDAO;
	}

	public void setOsobaDAO(final OsobaDAO osobaDAO) {
		this.osobaDAO = osobaDAO;
	}

	public void setWniosekOsobaDAO(final WniosekOsobaDAO wniosekOsobaDAO) {
		this.wniosekOsobaDAO = wniosekOsobaDAO;
	}

	public void setOrzeczenieNiepelnosprawnoscDAO(
			final OrzeczenieNiepelnosprawnoscDAO orzeczenieNiepelnosprawnoscDAO) {
		this.orzeczenieNiepelnosprawnoscDAO = orzeczenieNiepelnosprawnoscDAO;
	}

	public void setSwiadczenieDAO(final SwiadczenieDAO swiadczenieDAO) {
		this.swiadczenieDAO = swiadczenieDAO;
	}

	public void setPozycjaListyDAO(final PozycjaListyDAO pozycjaListyDAO) {
		this.pozycjaListyDAO = pozycjaListyDAO;
	}

	public void setSwiadczenieUtil(final SwiadczenieUtil swiadczenieUtil) {
		this.swiadczenieUtil = swiadczenieUtil;
	}

	public void setZaswiadczenieOsobaDAO(final ZaswiadczenieOsobaDAO zaswiadczenieOsobaDAO) {
		this.zaswiadczenieOsobaDAO = zaswiadczenieOsobaDAO;
	}
}
