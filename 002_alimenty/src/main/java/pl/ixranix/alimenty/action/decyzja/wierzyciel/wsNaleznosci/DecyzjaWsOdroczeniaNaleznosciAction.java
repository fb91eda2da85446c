/*
 * Handles the form for a decision that postpones an earlier one, offering three kinds. Before
 * binding, przygotujDane fetches the stored decision named by decyzja.id so that edits apply to
 * it. doFormatki sets defaults for a new entry and forwards to the JSP, which fills its selects
 * from the getters. The zapisz event first runs sprawdzPrzedZapisem against the postponed
 * decision's date. Then zapisz inserts or updates and redirects to the creditor's list.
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
import net.sourceforge.stripes.controller.LifecycleStage;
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

public class DecyzjaWsOdroczeniaNaleznosciAction extends GenericAction {
	@Inject
	private DecyzjaWsNaleznosciDAO decyzjaWsNaleznosciDAO;
	@Inject
	private AutonumerDAO autonumerDAO;
	@Inject
	private WzorzecDecyzjiMapper wzorzecDecyzjiDAO;
	@Inject
	private SzablonWydrukuDAO szablonWydrukuDAO;
	/**
	 * Shared static list of the three postponement kinds, returned directly by getRodzaje.
	 */
	private static final List<RodzajDecyzjiWsNaleznosci> rodzaje = new ArrayList<RodzajDecyzjiWsNaleznosci>();

	static {
		rodzaje.add(RodzajDecyzjiWsNaleznosci.DECYZJA_O_ODROCZENIU);
		rodzaje.add(RodzajDecyzjiWsNaleznosci.DECYZJA_O_ODROCZENIU_26X);
		rodzaje.add(RodzajDecyzjiWsNaleznosci.DECYZJA_O_ODROCZENIU_26Y);
	}

	/**
	 * Required nested fields. idDecyzjiOdraczanej names the decision that sprawdzPrzedZapisem
	 * loads for the date check.
	 */
	@ValidateNestedProperties({ @Validate(field = "rodzaj", required = true), @Validate(field = "data", required = true), @Validate(field = "nr", required = true), @Validate(field = "idWierzyciela", required = true), @Validate(field = "idSzablonu", required = true),
			@Validate(field = "idDecyzjiOdraczanej", required = true), @Validate(field = "idWierzyciela", required = true) })
	private DecyzjaWsNaleznosci decyzja;

	/**
	 * Done before binding so that incoming values overwrite the loaded record. Without decyzja.id,
	 * binding creates the decision. A non-numeric id throws in Integer.valueOf.
	 */
	@Before(stages = { LifecycleStage.BindingAndValidation })
	public void przygotujDane() throws DAOException {
		if (StringUtils.isNotEmpty(context.getRequestParameter("decyzja.id"))) {
			decyzja = decyzjaWsNaleznosciDAO.znajdzPoId(Integer.valueOf(context.getRequestParameter("decyzja.id")));
		}
	}

	/**
	 * Default handler, exempt from validation so the empty form can open. A decision with no id
	 * starts with the ${auto} number and today's date. An existing one keeps its own values.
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
		return new ForwardResolution("/jsp/decyzja/naleznosciOdroczenie.jsp");
	}

	/**
	 * Rejects only a strictly earlier date. For example, if the postponed decision is one day
	 * later, an error goes to decyzja.data, while the same day passes.
	 */
	@ValidationMethod(on = "zapisz")
	public void sprawdzPrzedZapisem(ValidationErrors errors) throws DAOException {
		DecyzjaWsNaleznosci decyzjaOdroczana = decyzjaWsNaleznosciDAO.znajdzPoId(decyzja.getIdDecyzjiOdraczanej());
		if (decyzjaOdroczana.getData().isAfter(decyzja.getData())) {
			errors.add("decyzja.data", new SimpleError("Data decyzji nie może być wcześniejsza niż data decyzji którą odraczamy."));
		}
	}

	/**
	 * Insert when the id is null, otherwise aktualizuj. On insert, the ${auto} placeholder,
	 * matched case-insensitively, becomes the next DECYZJA_WS_NALEZNOSCI counter value, formatted
	 * for the current time. The employee id is then set before wstaw.
	 */
	public Resolution zapisz() throws DAOException {
		if (decyzja.getId() == null) {
			if (decyzja.getNr() != null && StringUtils.equalsIgnoreCase("${auto}", decyzja.getNr())) {
				Autonumer autonumer = autonumerDAO.pobierzIZwieksz(Autonumer.Nazwa.DECYZJA_WS_NALEZNOSCI);

				Date now = new Date(System.currentTimeMillis());
				decyzja.setNr(autonumer.getWartoscF(now));
			}
			decyzja.setIdPracownika(context.getPracownik().getId());
			decyzjaWsNaleznosciDAO.wstaw(decyzja);
		} else {
			decyzjaWsNaleznosciDAO.aktualizuj(decyzja);
		}
		// Returns to the list through the lista event, with osoba.id set to the creditor id.
		return new RedirectResolution("/ListaDecyzjiWsNaleznosci.action").addParameter("lista").addParameter("osoba.id", decyzja.getIdWierzyciela());
	}

	public DecyzjaWsNaleznosci getDecyzja() {
		return decyzja;
	}

	public void setDecyzja(DecyzjaWsNaleznosci decyzja) {
		this.decyzja = decyzja;
	}

	/**
	 * Builds the list of decisions that can be postponed for the current creditor. It requires
	 * decyzja to be set.
	 */
	public List<DecyzjaWsNaleznosci> getDecyzjeDoOdroczenia() throws DAOException {
		return decyzjaWsNaleznosciDAO.znajdzDecyzjeDoRozlozeniaNaRaty(decyzja.getIdWierzyciela());
	}

	public List<WzorzecDecyzji> getWzorceDecyzji() throws DAOException {
		return wzorzecDecyzjiDAO.listaWzorcowByTyp(TypWzorca.NALEZNOSC);
	}

	public List<RodzajDecyzjiWsNaleznosci> getRodzaje() {
		return rodzaje;
	}

	/**
	 * Sends the NALEZNOSC type and the chosen template id to the DAO, or null when no decision
	 * exists.
	 */
	public List<SzablonWydruku> getSzablonyWydruku() throws DAOException {
		if (decyzja != null) {
			return szablonWydrukuDAO.listaAktywnychSzablonowByTyp(TypWzorca.NALEZNOSC, decyzja.getIdSzablonu());
		} else {
			return szablonWydrukuDAO.listaAktywnychSzablonowByTyp(TypWzorca.NALEZNOSC, null);
		}
	}

}
