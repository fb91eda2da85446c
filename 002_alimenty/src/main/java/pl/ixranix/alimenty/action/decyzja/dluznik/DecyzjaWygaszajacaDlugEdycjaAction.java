/*
 * Edits or deletes an existing DecyzjaWsDluznika together with the debtor's dataZgonu. edytuj
 * loads both records by the ids in the request. zapisz writes the edited death date and the
 * decision in one transaction, with an AKTUALIZACJA log entry. usun removes the decision and its
 * print records and clears the death date. wzorceISzablony fills the template lists for edytuj and
 * zapisz, and zapisz checks the same date rules as adding.
 */
package pl.ixranix.alimenty.action.decyzja.dluznik;

import java.sql.SQLException;
import java.util.Date;

import javax.inject.Inject;

import net.sourceforge.stripes.action.Before;
import net.sourceforge.stripes.action.DefaultHandler;
import net.sourceforge.stripes.action.ForwardResolution;
import net.sourceforge.stripes.action.RedirectResolution;
import net.sourceforge.stripes.action.Resolution;
import net.sourceforge.stripes.action.UrlBinding;
import net.sourceforge.stripes.controller.LifecycleStage;
import net.sourceforge.stripes.validation.LocalizableError;
import net.sourceforge.stripes.validation.Validate;
import net.sourceforge.stripes.validation.ValidateNestedProperties;
import net.sourceforge.stripes.validation.ValidationErrors;
import net.sourceforge.stripes.validation.ValidationMethod;

import org.apache.log4j.Logger;

import pl.ixranix.alimenty.dao.DecyzjaWsDluznikaDAO;
import pl.ixranix.alimenty.dao.DziennikDAO;
import pl.ixranix.alimenty.dao.OsobaDAO;
import pl.ixranix.alimenty.dao.SzablonWydrukuDAO;
import pl.ixranix.alimenty.dao.WydrukDecyzjiDAO;
import pl.ixranix.alimenty.generic.DAOException;
import pl.ixranix.alimenty.generic.integracja.cdi.MybatisTransaction;
import pl.ixranix.alimenty.mapper.WzorzecDecyzjiMapper;
import pl.ixranix.alimenty.model.DecyzjaWsDluznika;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.enums.RodzajDecyzjiWsDluznika;
import pl.ixranix.alimenty.model.enums.TypObiektu;
import pl.ixranix.alimenty.model.enums.TypOperacji;
import pl.ixranix.alimenty.model.enums.TypWzorca;
import pl.ixranix.alimenty.utils.DateUtils;

@UrlBinding("/DecyzjaWygaszajacaDlugEdycja.action")
public class DecyzjaWygaszajacaDlugEdycjaAction extends AbstractDecyzjaWsDluznikaAction {
	private static final Logger log = Logger.getLogger(DecyzjaWygaszajacaDlugEdycjaAction.class);

	@Inject
	private SzablonWydrukuDAO szablonWydrDAO;

	@Inject
	private WzorzecDecyzjiMapper wzorzecDcDAO;

	@Inject
	private DecyzjaWsDluznikaDAO decyzjaWsDluznikaDAO;

	@Inject
	private OsobaDAO osobaDAO;

	@Inject
	protected MybatisTransaction transaction;

	@Inject
	private WydrukDecyzjiDAO wydrukDecyzjiDAO;

	@Inject
	private DziennikDAO dziennikDAO;

	/**
	 * Only UZYTKOWNIKA is offered in the kind list on the edit page.
	 */
	private static RodzajDecyzjiWsDluznika[] DODAWANIE_OBSLUGIWANE_RODZAJE_DECYZJI = {
			RodzajDecyzjiWsDluznika.UZYTKOWNIKA };

	/**
	 * All decision checks apply to zapisz only; edytuj and usun need nothing beyond the ids.
	 */
	@ValidateNestedProperties(value = { @Validate(on = "zapisz", field = "dataPodjecia", required = true),
			@Validate(on = "zapisz", field = "urzedNr", required = true, maxlength = 40),
			@Validate(on = "zapisz", field = "rodzajDecyzji", required = true),
			@Validate(on = "zapisz", field = "powodWydania", required = true),
			@Validate(on = "zapisz", field = "idSzablonu", required = true) })
	private DecyzjaWsDluznika decyzja;

	@ValidateNestedProperties(value = { @Validate(on = "zapisz", field = "dataZgonu", required = true) })
	private Osoba osoba;

	@Before(stages = LifecycleStage.ResolutionExecution)
	public void wzorceISzablony() throws DAOException {
		String eventName = this.context.getEventName();
		// Only the exact event names edytuj and zapisz load the lists; usun skips both queries.
		if (eventName.matches("edytuj|zapisz")) {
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

	/**
	 * Needs osoba.id and decyzja.id in the request. Both bound objects are replaced by the stored
	 * records before the page renders.
	 */
	@DefaultHandler
	public Resolution edytuj() throws DAOException {
		// pobranie danych
		this.osoba = this.osobaDAO.znajdzPoId(this.osoba.getId());
		decyzja = this.decyzjaWsDluznikaDAO.znajdzPoId(decyzja.getId());

		return new ForwardResolution("/jsp/decyzjaWsDluznika/wygaszanie/edycja.jsp");
	}

	/**
	 * The same rule as when adding: by default this runs only once the required fields passed. A
	 * death date after dataPodjecia or after DateUtils.dzis() each adds its own global error.
	 */
	@ValidationMethod(on = { "zapisz" })
	public void validateDaneOgDlugInfo(ValidationErrors errors) {
		if (this.osoba.getDataZgonu().after(decyzja.getDataPodjecia())) {
			errors.addGlobalError(
					new LocalizableError("decyzjaDluznik.dataZgonuPozNizDataPodjeciaDec", DateUtils.format(this.osoba
							.getDataZgonu()), DateUtils.format(decyzja.getDataPodjecia())));
		}
		if (this.osoba.getDataZgonu().after(DateUtils.dzis())) {
			errors.addGlobalError(new LocalizableError("decyzjaDluznik.dataZgonuPrzyszlosz",
					DateUtils.format(this.osoba.getDataZgonu()), DateUtils.format(DateUtils.dzis())));
		}
	}

	/**
	 * Reloads the person so that only the submitted dataZgonu is written back. It then updates the
	 * decision from the bound form object.
	 */
	public Resolution zapisz() throws DAOException, SQLException {
		try {
			this.transaction.start();

			// data zgonu
			Date dataZgonu = this.osoba.getDataZgonu();
			this.osoba = this.osobaDAO.znajdzPoId(this.osoba.getId());
			this.osoba.setDataZgonu(dataZgonu);
			this.osobaDAO.aktualizuj(this.osoba);

			// idDluznika is forced to the reloaded person, whatever the form posted for the
			// decision.
			decyzja.setIdDluznika(this.osoba.getId());
			this.decyzjaWsDluznikaDAO.aktualizuj(decyzja);

			// The log write is inside the transaction, so if it fails, both updates roll back too.
			this.dziennikDAO.dodajWpis(context.getPracownik().getId(), decyzja.getId(),
					TypObiektu.DECYZJA_WS_DLUZNIKA, decyzja.getNr(), TypOperacji.AKTUALIZACJA);

			this.transaction.commit();
		} catch (Exception e) {
			// After rollback the original exception is rethrown unchanged, and no log line is
			// written here.
			this.transaction.rollback();
			throw e;
		}

		// Redirects to the JSF list for this debtor, with the person id passed as osoba.
		return new RedirectResolution("/jsf/dluznik/decyzjeWsDluznika/listaDecyzjiWsDluznika.xhtml").addParameter(
				"osoba", this.osoba.getId());
	}

	/**
	 * Print records go first, then the death date is cleared and the decision row removed, all in
	 * one transaction. The log entries use the id, number and urzedNr of the decision as bound
	 * from the request.
	 */
	public Resolution usun() throws SQLException {
		try {
			this.transaction.start();

			this.wydrukDecyzjiDAO.usunPoIDDecyzjiWsDluznika(decyzja.getId());

			// data zgonu
			this.osoba = this.osobaDAO.znajdzPoId(this.osoba.getId());
			// Deleting the decision sets the person's dataZgonu back to null, whatever it held
			// before.
			this.osoba.setDataZgonu(null);
			this.osobaDAO.aktualizuj(this.osoba);

			this.decyzjaWsDluznikaDAO.usun(decyzja.getId());

			this.dziennikDAO.dodajWpis(context.getPracownik().getId(), decyzja.getId(),
					TypObiektu.DECYZJA_WS_DLUZNIKA, decyzja.getNr(), TypOperacji.USUWANIE);

			// The deletion is recorded twice: an application log line with the login, and a
			// history log line with both the login and the group.
			log.info(context.getPracownik().getLogin() + "- usunal decyzję dla dłużnika nr " + decyzja.getUrzedNr());
			getHistoriaLog().info(
					"Usunięcie decyzji w sprawie dłuznika nr.: *" + decyzja.getUrzedNr() + "* przez użytkownika: *"
							+ context.getPracownik().getLogin() + "*, należącego do grupy: *"
							+ context.getPracownik().getGrupa() + "*");
			this.transaction.commit();
		} catch (Exception e) {
			// On failure it rolls back and puts a global error on the context, then returns to
			// the source page so the error is shown.
			this.transaction.rollback();
			log.error("Nie mozna usunac", e);
			// error
			ValidationErrors errors = new ValidationErrors();
			// A fresh ValidationErrors is set on the context, so this message is the only one
			// shown.
			errors.addGlobalError(new LocalizableError("decyzjaDluznik.usuniecieError"));
			context.setValidationErrors(errors);
			return context.getSourcePageResolution();
		}

		return new RedirectResolution("/jsf/dluznik/decyzjeWsDluznika/listaDecyzjiWsDluznika.xhtml").addParameter(
				"osoba", this.osoba.getId());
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

	/**
	 * Always returns null; no field backs it in this class.
	 */
	public String getPropAutoNrDecyzji() {
		return null;
	}
}
