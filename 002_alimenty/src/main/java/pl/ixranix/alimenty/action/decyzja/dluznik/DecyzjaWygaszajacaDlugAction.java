/*
 * Adds a DecyzjaWsDluznika for a debtor, together with the debtor's dataZgonu, over a multi-step
 * form. dodawanieKrok1 loads the person and pre-fills a new decision, and dodawanieKrok2 sets a
 * default death date. zapisz then writes the death date and inserts the decision in one
 * transaction, after the date checks in validateDaneOgDlugInfo. Because the class is a Stripes
 * wizard, decyzja and osoba carry over between steps through the submitted form. wzorceISzablony
 * fills the template lists before the handler of each step.
 */
package pl.ixranix.alimenty.action.decyzja.dluznik;

import java.sql.SQLException;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import net.sourceforge.stripes.action.Before;
import net.sourceforge.stripes.action.DefaultHandler;
import net.sourceforge.stripes.action.ForwardResolution;
import net.sourceforge.stripes.action.RedirectResolution;
import net.sourceforge.stripes.action.Resolution;
import net.sourceforge.stripes.action.UrlBinding;
import net.sourceforge.stripes.action.Wizard;
import net.sourceforge.stripes.controller.LifecycleStage;
import net.sourceforge.stripes.validation.LocalizableError;
import net.sourceforge.stripes.validation.Validate;
import net.sourceforge.stripes.validation.ValidateNestedProperties;
import net.sourceforge.stripes.validation.ValidationErrors;
import net.sourceforge.stripes.validation.ValidationMethod;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;

import pl.ixranix.alimenty.action.osoba.DlugDluznikaAction;
import pl.ixranix.alimenty.dao.AutonumerDAO;
import pl.ixranix.alimenty.dao.DecyzjaWsDluznikaDAO;
import pl.ixranix.alimenty.dao.DziennikDAO;
import pl.ixranix.alimenty.dao.OsobaDAO;
import pl.ixranix.alimenty.dao.SzablonWydrukuDAO;
import pl.ixranix.alimenty.generic.DAOException;
import pl.ixranix.alimenty.generic.integracja.cdi.MybatisTransaction;
import pl.ixranix.alimenty.mapper.WzorzecDecyzjiMapper;
import pl.ixranix.alimenty.model.Autonumer;
import pl.ixranix.alimenty.model.DecyzjaWsDluznika;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.enums.PowodWydaniaDecWsDluznika;
import pl.ixranix.alimenty.model.enums.RodzajDecyzjiWsDluznika;
import pl.ixranix.alimenty.model.enums.StatusDecyzji;
import pl.ixranix.alimenty.model.enums.TypObiektu;
import pl.ixranix.alimenty.model.enums.TypOperacji;
import pl.ixranix.alimenty.model.enums.TypWzorca;
import pl.ixranix.alimenty.utils.DateUtils;

@UrlBinding("/DecyzjaWygaszajacaDlug.action")
@Wizard(startEvents = { "dodawanieKrok1" })
public class DecyzjaWygaszajacaDlugAction extends AbstractDecyzjaWsDluznikaAction {
	private static final Logger log = Logger.getLogger(DecyzjaWygaszajacaDlugAction.class);

	@Inject
	private SzablonWydrukuDAO szablonWydrDAO;

	@Inject
	private WzorzecDecyzjiMapper wzorzecDcDAO;

	@Inject
	private AutonumerDAO autonumerDAO;

	@Inject
	private OsobaDAO osobaDAO;

	@Inject
	protected MybatisTransaction transaction;

	@Inject
	private DecyzjaWsDluznikaDAO decyzjaWsDluznikaDAO;

	@Inject
	private DziennikDAO dziennikDAO;

	// Only UZYTKOWNIKA is offered, which matches the kind that dodawanieKrok1 presets.
	private static RodzajDecyzjiWsDluznika[] DODAWANIE_OBSLUGIWANE_RODZAJE_DECYZJI = {
			RodzajDecyzjiWsDluznika.UZYTKOWNIKA };

	// The checks are tied to different events. Date, number, kind and reason are required when
	// leaving step 1 (event dodawanieKrok2), while idSzablonu is required only on zapisz. urzedNr
	// is capped at 40 characters.
	@ValidateNestedProperties(value = { @Validate(on = "dodawanieKrok2", field = "dataPodjecia", required = true),
			@Validate(on = "dodawanieKrok2", field = "urzedNr", required = true, maxlength = 40),
			@Validate(on = "dodawanieKrok2", field = "rodzajDecyzji", required = true),
			@Validate(on = "dodawanieKrok2", field = "powodWydania", required = true),
			@Validate(on = "zapisz", field = "idSzablonu", required = true) })
	private DecyzjaWsDluznika decyzja;

	// When true, zapisz inserts one decision for each creditor of the debtor instead of a single
	// decision.
	private boolean dlaKazdegoWierzyciela;

	// dataZgonu is required on zapisz, so validateDaneOgDlugInfo can compare it without a null
	// check.
	@ValidateNestedProperties(value = { @Validate(on = "zapisz", field = "dataZgonu", required = true) })
	private Osoba osoba;

	// A preview of the automatic number, built in step 1 from the same Autonumer pattern that
	// zapisz uses. It is only exposed through its getter and is never copied onto the decision.
	private String propAutoNrDecyzji;

	@Before(stages = LifecycleStage.ResolutionExecution)
	public void wzorceISzablony() throws DAOException {
		String eventName = this.context.getEventName();
		// String.matches needs the whole event name to match, so dodawanieKrok1, dodawanieKrok2
		// and zapisz load the lists, while dodawanieKrok10 or powrotDoPierwszegoKroku do not.
		if (eventName.matches("dodawanieKrok\\d|zapisz")) {
			// When a decision is bound, its idSzablonu is passed along with the type; before that,
			// null is passed instead.
			if (decyzja != null) {
				context.setRequestAttribute("listaSzablonow", this.szablonWydrDAO
						.listaAktywnychSzablonowByTyp(TypWzorca.DLUZNIK, decyzja.getIdSzablonu()));
			} else {
				context.setRequestAttribute("listaSzablonow",
						this.szablonWydrDAO.listaAktywnychSzablonowByTyp(TypWzorca.DLUZNIK, null));
			}
			context.setRequestAttribute("listaWzorcow", this.wzorzecDcDAO.listaWzorcowByTyp(TypWzorca.DLUZNIK));
		}
	}

	// Needs osoba.id in the request. The bound person is replaced by the stored record, and its
	// nrKartoteki feeds the number pattern.
	@DefaultHandler
	public Resolution dodawanieKrok1() throws DAOException {
		// pobranie danych
		this.osoba = this.osobaDAO.znajdzPoId(this.osoba.getId());
		decyzja = new DecyzjaWsDluznika();

		// The pattern gets the current time under "data" and the debtor's nrKartoteki under
		// "nrKartotekiD". zapisz builds the same map but reads the Autonumer through
		// pobierzIZwieksz instead of znajdzPoNazwie.
		Autonumer autonumer = this.autonumerDAO.znajdzPoNazwie(Autonumer.Nazwa.DECYZJA_WS_DLUZNIKA);
		Date now = new Date(System.currentTimeMillis());
		Map<String, Object> mapaAutonumer = new HashMap<>();
		mapaAutonumer.put("data", now);
		mapaAutonumer.put("nrKartotekiD", this.osoba.getNrKartoteki());
		this.propAutoNrDecyzji = autonumer.getWartoscF(mapaAutonumer);
		// The form shows the marker "$auto" instead of a number. zapisz generates a real number
		// only if the trimmed field still equals that marker, so a number typed by hand is saved
		// as entered.
		decyzja.setUrzedNr("$auto");
		// dane
		decyzja.setDataPodjecia(DateUtils.dzis());

		decyzja.setIdDluznika(this.osoba.getId());
		// A new decision starts as PODPISANA, with kind UZYTKOWNIKA and reason ZGON_DLUZNIKA,
		// before the first page renders.
		decyzja.setStatus(StatusDecyzji.PODPISANA);

		decyzja.setRodzajDecyzji(RodzajDecyzjiWsDluznika.UZYTKOWNIKA);
		decyzja.setPowodWydania(PowodWydaniaDecWsDluznika.ZGON_DLUZNIKA);

		return new ForwardResolution("/jsp/decyzjaWsDluznika/wygaszanie/dodawanieKrok1.jsp");
	}

	// Re-renders step 1 with the wizard state as submitted, without reloading or resetting the
	// decision.
	public Resolution powrotDoPierwszegoKroku() {
		return new ForwardResolution("/jsp/decyzjaWsDluznika/wygaszanie/dodawanieKrok1.jsp");
	}

	// Pre-fills the death date for step 2. A person with an id gets the stored dataZgonu if one
	// exists, otherwise DateUtils.dzis(). A person without an id gets DateUtils.dzis(), and a null
	// osoba is left untouched.
	public Resolution dodawanieKrok2() throws DAOException {
		// data zgonu
		if (this.osoba != null && this.osoba.getId() != null) {
			Osoba tmp = this.osobaDAO.znajdzPoId(this.osoba.getId());
			if (tmp != null && tmp.getDataZgonu() != null)
				this.osoba.setDataZgonu(tmp.getDataZgonu());
			else
				this.osoba.setDataZgonu(DateUtils.dzis());
		} else if (this.osoba != null) {
			this.osoba.setDataZgonu(DateUtils.dzis());
		}
		return new ForwardResolution("/jsp/decyzjaWsDluznika/wygaszanie/dodawanieKrok2.jsp");
	}

	// By default Stripes calls this only after the required checks passed, so both dates are
	// non-null here. Example: a dataZgonu on the 10th and a dataPodjecia on the 5th add
	// dataZgonuPozNizDataPodjeciaDec with both dates formatted. Equal dates pass, because after is
	// strict.
	@ValidationMethod(on = { "zapisz" })
	public void validateDaneOgDlugInfo(ValidationErrors errors) {
		if (this.osoba.getDataZgonu().after(decyzja.getDataPodjecia())) {
			errors.addGlobalError(
					new LocalizableError("decyzjaDluznik.dataZgonuPozNizDataPodjeciaDec", DateUtils.format(this.osoba
							.getDataZgonu()), DateUtils.format(decyzja.getDataPodjecia())));
		}
		// The two checks are independent, so one submit can report both errors.
		if (this.osoba.getDataZgonu().after(DateUtils.dzis())) {
			errors.addGlobalError(new LocalizableError("decyzjaDluznik.dataZgonuPrzyszlosz",
					DateUtils.format(this.osoba.getDataZgonu()), DateUtils.format(DateUtils.dzis())));
		}
	}

	// Everything from the person update to the log entries runs in one transaction. A failure at
	// any step therefore leaves neither the new death date nor any decision committed.
	public Resolution zapisz() throws DAOException, SQLException {

		try {
			this.transaction.start();
			// data zgonu
			Date dataZgonu = this.osoba.getDataZgonu();

			// The bound Osoba is swapped for the stored one and only the submitted dataZgonu is
			// copied over, so no other posted person field reaches aktualizuj.
			this.osoba = this.osobaDAO.znajdzPoId(this.osoba.getId());
			this.osoba.setDataZgonu(dataZgonu);
			this.osobaDAO.aktualizuj(this.osoba);

			if (StringUtils.equals(this.decyzja.getUrzedNr().trim(), "$auto")) {
				// The person was reloaded just above, so nrKartotekiD comes from the stored record
				// rather than from the form.
				Autonumer autonumer = this.autonumerDAO.pobierzIZwieksz(Autonumer.Nazwa.DECYZJA_WS_DLUZNIKA);
				Date now = new Date(System.currentTimeMillis());
				Map<String, Object> mapaAutonumer = new HashMap<>();
				mapaAutonumer.put("data", now);
				mapaAutonumer.put("nrKartotekiD", this.osoba.getNrKartoteki());
				decyzja.setUrzedNr(autonumer.getWartoscF(mapaAutonumer));
			}

			decyzja.setIdDluznika(this.osoba.getId());
			// The logged-in employee is recorded on the decision and on every log entry.
			decyzja.setPracownikId(context.getPracownik().getId());
			if (dlaKazdegoWierzyciela) {
				// The same decyzja object is reused for each creditor, and only idWierzyciela
				// changes between inserts. Each insert gets a DODAWANIE entry with getId() and
				// getNr() as they stand after that wstaw. With no creditors nothing is inserted,
				// but the person update still commits.
				List<Osoba> wierzyciele = osobaDAO.listaWierzycieliDluznika(this.osoba.getId());
				for (Osoba w : wierzyciele) {
					decyzja.setIdWierzyciela(w.getId());
					this.decyzjaWsDluznikaDAO.wstaw(decyzja);

					this.dziennikDAO.dodajWpis(context.getPracownik().getId(), decyzja.getId(),
							TypObiektu.DECYZJA_WS_DLUZNIKA, decyzja.getNr(), TypOperacji.DODAWANIE);
				}
			} else {
				this.decyzjaWsDluznikaDAO.wstaw(decyzja);

				this.dziennikDAO.dodajWpis(context.getPracownik().getId(), decyzja.getId(),
						TypObiektu.DECYZJA_WS_DLUZNIKA, decyzja.getNr(), TypOperacji.DODAWANIE);
			}

			this.transaction.commit();
		} catch (Exception e) {
			// After rollback the cause is logged and wrapped, so callers see a RuntimeException
			// instead of the declared DAOException or SQLException.
			this.transaction.rollback();
			log.error(e);
			throw new RuntimeException(e);
		}

		// Redirects to DlugDluznikaAction for the same person, so a browser refresh repeats a GET
		// rather than the insert.
		return new RedirectResolution(DlugDluznikaAction.class).addParameter("osoba.id", this.osoba.getId())
				.addParameter("dlugDluznika", 1).addParameter("_sourcePage", "/jsp/dluznik/dluznikOpcje.jsp");
	}

	@Override
	protected RodzajDecyzjiWsDluznika[] getObslugiwaneRodzaje() {
		return DODAWANIE_OBSLUGIWANE_RODZAJE_DECYZJI;
	}

	public DecyzjaWsDluznika getDecyzja() {
		return decyzja;
	}

	public void setDecyzja(DecyzjaWsDluznika decyzja) {
		this.decyzja = decyzja;
	}

	public Osoba getOsoba() {
		return osoba;
	}

	public void setOsoba(Osoba osoba) {
		this.osoba = osoba;
	}

	public String getPropAutoNrDecyzji() {
		return propAutoNrDecyzji;
	}

	public void setPropAutoNrDecyzji(String propAutoNrDecyzji) {
		this.propAutoNrDecyzji = propAutoNrDecyzji;
	}

	public boolean isDlaKazdegoWierzyciela() {
		return dlaKazdegoWierzyciela;
	}

	public void setDlaKazdegoWierzyciela(boolean dlaKazdegoWierzyciela) {
		this.dlaKazdegoWierzyciela = dlaKazdegoWierzyciela;
	}
}
