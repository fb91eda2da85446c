/*
 * Handles creating and editing a decision that revokes an earlier one for a creditor. Its only
 * offered kind is UCHYLENIE. przygotujDane loads an existing decision by decyzja.id before
 * binding. doFormatki prepares a new one and forwards to the JSP. On zapisz, sprawdzPrzedZapisem
 * compares dates with the revoked decision, and zapisz stores the decision, adds a confirmation
 * message and redirects to the creditor's decision list. The annotation on the class makes form
 * tags use Stripes' bean-first population.
 */
package pl.ixranix.alimenty.action.decyzja.wierzyciel.wsNaleznosci;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import net.sourceforge.stripes.action.Before;
import net.sourceforge.stripes.action.DefaultHandler;
import net.sourceforge.stripes.action.DontValidate;
import net.sourceforge.stripes.action.ForwardResolution;
import net.sourceforge.stripes.action.RedirectResolution;
import net.sourceforge.stripes.action.Resolution;
import net.sourceforge.stripes.action.SimpleMessage;
import net.sourceforge.stripes.controller.LifecycleStage;
import net.sourceforge.stripes.tag.BeanFirstPopulationStrategy;
import net.sourceforge.stripes.validation.SimpleError;
import net.sourceforge.stripes.validation.Validate;
import net.sourceforge.stripes.validation.ValidateNestedProperties;
import net.sourceforge.stripes.validation.ValidationErrors;
import net.sourceforge.stripes.validation.ValidationMethod;

import org.apache.commons.lang.StringUtils;

import pl.ixranix.alimenty.dao.AutonumerDAO;
import pl.ixranix.alimenty.dao.DecyzjaWsNaleznosciDAO;
import pl.ixranix.alimenty.dao.SzablonWydrukuDAO;
import pl.ixranix.alimenty.generic.DAOException;
import pl.ixranix.alimenty.generic.GenericAction;
import pl.ixranix.alimenty.mapper.WzorzecDecyzjiMapper;
import pl.ixranix.alimenty.model.Autonumer;
import pl.ixranix.alimenty.model.DecyzjaWsNaleznosci;
import pl.ixranix.alimenty.model.SzablonWydruku;
import pl.ixranix.alimenty.model.WzorzecDecyzji;
import pl.ixranix.alimenty.model.enums.RodzajDecyzjiWsNaleznosci;
import pl.ixranix.alimenty.model.enums.TypWzorca;
import pl.ixranix.alimenty.utils.CustomPopulationStrategy;

/**
 * With BeanFirstPopulationStrategy, Stripes form tags show values from the action bean before
 * values from the request.
 */
@CustomPopulationStrategy(BeanFirstPopulationStrategy.class)
public class DecyzjaUchylajacaDecyzjeWsNaleznosciAction extends GenericAction {
	/**
	 * Static, one-element list, returned to the view unchanged on every request.
	 */
	private static final List<RodzajDecyzjiWsNaleznosci> rodzaje = new ArrayList<RodzajDecyzjiWsNaleznosci>();
	static {
		rodzaje.add(RodzajDecyzjiWsNaleznosci.UCHYLENIE);
	}

	@Inject
	private DecyzjaWsNaleznosciDAO decyzjaWsNaleznosciDAO;
	@Inject
	private AutonumerDAO autonumerDAO;
	@Inject
	private WzorzecDecyzjiMapper wzorzecDecyzjiDAO;
	@Inject
	private SzablonWydrukuDAO szablonWydrukuDAO;

	/**
	 * Required fields of the nested decision. idDecyzjiUchylanej points to the decision that
	 * sprawdzPrzedZapisem loads.
	 */
	@ValidateNestedProperties({ @Validate(field = "rodzaj", required = true), @Validate(field = "data", required = true), @Validate(field = "nr", required = true), @Validate(field = "idWierzyciela", required = true), @Validate(field = "idSzablonu", required = true),
			@Validate(field = "idDecyzjiUchylanej", required = true), @Validate(field = "idWierzyciela", required = true) })
	private DecyzjaWsNaleznosci decyzja;

	/**
	 * Loading the stored decision at this stage means the request parameters bind onto it. An
	 * empty or missing id leaves the field for Stripes to fill in.
	 */
	@Before(stages = { LifecycleStage.BindingAndValidation })
	public void przygotujDane() throws DAOException {
		if (StringUtils.isNotEmpty(context.getRequestParameter("decyzja.id"))) {
			decyzja = decyzjaWsNaleznosciDAO.znajdzPoId(Integer.valueOf(context.getRequestParameter("decyzja.id")));
		}
	}

	/**
	 * Opens without validation. A missing or unsaved decision gets the ${auto} number placeholder
	 * and the current date. A loaded decision is shown as stored.
	 */
	@DontValidate
	@DefaultHandler
	public Resolution doFormatki() {
		if (decyzja == null || decyzja.getId() == null) {
			if (decyzja == null) {
				decyzja = new DecyzjaWsNaleznosci();
			}
			decyzja.setNr("${auto}");
			decyzja.setData(LocalDate.now());
		}
		return new ForwardResolution("/jsp/decyzja/naleznosciUchylenie.jsp");
	}

	/**
	 * Runs only for the zapisz event. The check allows the same day, because isAfter returns false
	 * for equal dates. A revoked decision dated one day later puts an error on decyzja.data.
	 */
	@ValidationMethod(on = "zapisz")
	public void sprawdzPrzedZapisem(ValidationErrors errors) throws DAOException {
		DecyzjaWsNaleznosci decyzjaUchylana = decyzjaWsNaleznosciDAO.znajdzPoId(decyzja.getIdDecyzjiUchylanej());
		if (decyzjaUchylana.getData().isAfter(decyzja.getData())) {
			errors.add("decyzja.data", new SimpleError("Data decyzji nie może być wcześniejsza niż data decyzji którą wygaszamy"));
		}
	}

	/**
	 * Here the employee id is set before numbering. Both are done only on insert, when the id is
	 * null. An update sends the bound decision to aktualizuj as it stands.
	 */
	public Resolution zapisz() throws DAOException {
		if (decyzja.getId() == null) {
			decyzja.setIdPracownika(context.getPracownik().getId());
			// Only the ${auto} placeholder, compared ignoring case, triggers pobierzIZwieksz. That
			// call gives the next DECYZJA_WS_NALEZNOSCI counter value, which is formatted for the
			// current moment. Any other number is kept.
			if (decyzja.getNr() != null && StringUtils.equalsIgnoreCase("${auto}", decyzja.getNr())) {
				Autonumer autonumer = autonumerDAO.pobierzIZwieksz(Autonumer.Nazwa.DECYZJA_WS_NALEZNOSCI);

				Date now = new Date(System.currentTimeMillis());
				decyzja.setNr(autonumer.getWartoscF(now));
			}
			decyzjaWsNaleznosciDAO.wstaw(decyzja);
		} else {
			decyzjaWsNaleznosciDAO.aktualizuj(decyzja);
		}
		// The confirmation is added on both the insert and update paths, just before the redirect.
		context.getMessages().add(new SimpleMessage("Dane decyzji zostały zapisane."));
		// The redirect carries the lista event and osoba.id, so the list shows this creditor.
		return new RedirectResolution("/ListaDecyzjiWsNaleznosci.action").addParameter("lista").addParameter("osoba.id", decyzja.getIdWierzyciela());
	}

	public DecyzjaWsNaleznosci getDecyzja() {
		return decyzja;
	}

	public void setDecyzja(DecyzjaWsNaleznosci decyzja) {
		this.decyzja = decyzja;
	}

	/**
	 * Offers the decisions that may be revoked, using the same per-creditor query as the other
	 * decision forms. Calling it without a bound decision fails.
	 */
	public List<DecyzjaWsNaleznosci> getDecyzjeDoUchylenia() throws DAOException {
		return decyzjaWsNaleznosciDAO.znajdzDecyzjeDoRozlozeniaNaRaty(decyzja.getIdWierzyciela());
	}

	public List<WzorzecDecyzji> getWzorceDecyzji() throws DAOException {
		return wzorzecDecyzjiDAO.listaWzorcowByTyp(TypWzorca.NALEZNOSC);
	}

	public List<RodzajDecyzjiWsNaleznosci> getRodzaje() {
		return rodzaje;
	}

	/**
	 * Forwards the selected template id, or null with no decision, along with the NALEZNOSC type.
	 */
	public List<SzablonWydruku> getSzablonyWydruku() throws DAOException {
		if (decyzja != null) {
			return szablonWydrukuDAO.listaAktywnychSzablonowByTyp(TypWzorca.NALEZNOSC, decyzja.getIdSzablonu());
		} else {
			return szablonWydrukuDAO.listaAktywnychSzablonowByTyp(TypWzorca.NALEZNOSC, null);
		}
	}
}
