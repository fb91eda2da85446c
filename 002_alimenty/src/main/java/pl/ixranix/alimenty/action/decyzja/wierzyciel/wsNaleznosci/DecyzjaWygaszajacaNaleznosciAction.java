/*
 * Backs a Stripes form for creating or editing a decision of the kind
 * RodzajDecyzjiWsNaleznosci.WYGASZENIE, which ends an earlier decision. Before binding, a stored
 * decision is loaded when the request carries decyzja.id, and the submitted fields are then bound
 * onto it. doFormatki fills defaults for a new decision and shows the JSP. On the zapisz event,
 * the validation method first checks the date against the ended decision. zapisz then inserts or
 * updates the decision and redirects to the creditor's list, while the getters supply the form's
 * option lists.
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

public class DecyzjaWygaszajacaNaleznosciAction extends GenericAction {
	/**
	 * Holds a single entry, filled once in the static block and shared by all instances;
	 * getRodzaje returns it as the form's choices.
	 */
	private final static List<RodzajDecyzjiWsNaleznosci> rodzaje = new ArrayList<>();

	static {
			rodzaje.add(RodzajDecyzjiWsNaleznosci.WYGASZENIE);
	}

	@Inject
	private DecyzjaWsNaleznosciDAO decyzjaWsNaleznosciDAO;
	@Inject
	private AutonumerDAO autonumerDAO;
	@Inject
	private WzorzecDecyzjiMapper wzorzecDecyzjiDAO;
	@Inject
	private SzablonWydrukuDAO szablonWydrukuDAO;

	@ValidateNestedProperties({
		@Validate(field="rodzaj", required = true),
		@Validate(field="data", required = true),
		@Validate(field="nr", required = true),
		@Validate(field = "idWierzyciela", required = true),
		@Validate(field = "idSzablonu", required = true),
		@Validate(field = "idDecyzjiWygaszanej", required = true),
		@Validate(field = "idWierzyciela", required = true)
	})
	private DecyzjaWsNaleznosci decyzja;

	/**
	 * Runs before parameters are bound, so an edit starts from the stored row. An empty or absent
	 * decyzja.id leaves the field to binding, and a non-numeric id makes Integer.valueOf throw
	 * NumberFormatException.
	 */
	@Before(stages = LifecycleStage.BindingAndValidation)
	public void przygotujDane() throws DAOException {
		if (StringUtils.isNotEmpty(context.getRequestParameter("decyzja.id"))) {
			decyzja = decyzjaWsNaleznosciDAO.znajdzPoId(Integer.valueOf(context.getRequestParameter("decyzja.id")));
		}
	}
	
	@DontValidate
	@DefaultHandler
	public Resolution doFormatki() {
		// Defaults are set only for a new decision, meaning no object or no id; a stored decision
		// is shown as loaded.
		if (decyzja == null || decyzja.getId() == null) {
			if (decyzja == null) {
				decyzja = new DecyzjaWsNaleznosci();
			}
			// zapisz recognises this placeholder and replaces it with a generated number.
			decyzja.setNr("${auto}");
			decyzja.setData(LocalDate.now());
		}
		return new ForwardResolution("/jsp/decyzja/naleznosciWygaszenie.jsp");
	}

	/**
	 * Runs only for zapisz, after the required-field checks, so idDecyzjiWygaszanej is present.
	 * isAfter is strict: an ended decision on day 10 with a new one on day 10 passes, while day 11
	 * against day 10 adds the error.
	 */
	@ValidationMethod(on = "zapisz")
	public void sprawdzPrzedZapisem(ValidationErrors errors) throws DAOException {
		DecyzjaWsNaleznosci decyzjaWygaszana = decyzjaWsNaleznosciDAO.znajdzPoId(decyzja.getIdDecyzjiWygaszanej());
		if (decyzjaWygaszana.getData().isAfter(decyzja.getData())) {
			errors.add("decyzja.data", new SimpleError("Data decyzji nie może być wcześniejsza niż data decyzji którą wygaszamy"));
		}
	}

	public Resolution zapisz() throws DAOException {
		// A null id means a new decision; the worker id is set only on insert, never on update.
		if (decyzja.getId() == null) {
			decyzja.setIdPracownika(context.getPracownik().getId());
			// The match ignores case, and any other number typed by the user is stored as entered.
			if (decyzja.getNr() != null && StringUtils.equalsIgnoreCase("${auto}", decyzja.getNr())) {
				// The counter for DECYZJA_WS_NALEZNOSCI comes from pobierzIZwieksz and is
				// formatted by getWartoscF using the current time.
				Autonumer autonumer = autonumerDAO.pobierzIZwieksz(Autonumer.Nazwa.DECYZJA_WS_NALEZNOSCI);
				Date now = new Date(System.currentTimeMillis());
				decyzja.setNr(autonumer.getWartoscF(now)); //jak się zapisze, wchodzi ten nr, zamiast ${auto}
			}
			decyzjaWsNaleznosciDAO.wstaw(decyzja);
		} else {
			decyzjaWsNaleznosciDAO.aktualizuj(decyzja);
		}
		// Sends the browser to the list action with the lista event and the creditor id, so
		// refreshing the result page repeats the listing, not the save.
		return new RedirectResolution("/ListaDecyzjiWsNaleznosci.action").addParameter("lista").addParameter("osoba.id", decyzja.getIdWierzyciela());
	}

	public DecyzjaWsNaleznosci getDecyzja() {
		return decyzja;
	}

	public void setDecyzja(DecyzjaWsNaleznosci decyzja) {
		this.decyzja = decyzja;
	}
	
	/**
	 * Reads the bound decision directly, so decyzja must be non-null here, unlike in
	 * getSzablonyWydruku.
	 */
	public List<DecyzjaWsNaleznosci> getDecyzjeDoWygaszenia() throws DAOException {
		return decyzjaWsNaleznosciDAO.znajdzDecyzjeDoRozlozeniaNaRaty(decyzja.getIdWierzyciela());
	}

	public List<WzorzecDecyzji> getWzorceDecyzji() throws DAOException {
		return wzorzecDecyzjiDAO.listaWzorcowByTyp(TypWzorca.NALEZNOSC);
	}
	
	public List<RodzajDecyzjiWsNaleznosci> getRodzaje() {
		return rodzaje;
	}
	
	/**
	 * When a decision exists, its chosen template id is passed to the DAO as the second argument;
	 * otherwise null is passed.
	 */
	public List<SzablonWydruku> getSzablonyWydruku() throws DAOException {
		if (decyzja != null) {
			return szablonWydrukuDAO.listaAktywnychSzablonowByTyp(TypWzorca.NALEZNOSC, decyzja.getIdSzablonu());
		}
		return szablonWydrukuDAO.listaAktywnychSzablonowByTyp(TypWzorca.NALEZNOSC, null);
	}
}
