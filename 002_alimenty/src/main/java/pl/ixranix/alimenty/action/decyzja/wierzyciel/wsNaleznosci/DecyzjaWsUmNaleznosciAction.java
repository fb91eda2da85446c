/*
 * Runs a multi-step Stripes form that creates or updates a decision forgiving amounts on the
 * positions of an earlier decision for one person, whose id arrives as osoba.id. The preBind hook
 * runs before every event and loads the person, the lists the pages show and, when the request
 * names one, the stored decision. The steps run in order: pierwszyKrok shows the header form,
 * drugiKrok loads the positions that can be forgiven, trzeciKrok fills texts from a chosen
 * template, and zapisz writes everything in one transaction. Each step has a validation method
 * bound to the following event, so a step's input is checked only when the user moves on.
 */
package pl.ixranix.alimenty.action.decyzja.wierzyciel.wsNaleznosci;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.inject.Inject;

import net.sourceforge.stripes.action.Before;
import net.sourceforge.stripes.action.DefaultHandler;
import net.sourceforge.stripes.action.ForwardResolution;
import net.sourceforge.stripes.action.RedirectResolution;
import net.sourceforge.stripes.action.Resolution;
import net.sourceforge.stripes.action.UrlBinding;
import net.sourceforge.stripes.action.Wizard;
import net.sourceforge.stripes.controller.LifecycleStage;
import pl.ixranix.alimenty.generic.typeconverters.LocalDateJ8Converter;
import net.sourceforge.stripes.validation.SimpleError;
import net.sourceforge.stripes.validation.Validate;
import net.sourceforge.stripes.validation.ValidateNestedProperties;
import net.sourceforge.stripes.validation.ValidationErrors;
import net.sourceforge.stripes.validation.ValidationMethod;

import org.apache.commons.lang.StringUtils;

import pl.ixranix.alimenty.dao.AutonumerDAO;
import pl.ixranix.alimenty.dao.DecyzjaWsNaleznosciDAO;
import pl.ixranix.alimenty.dao.DziennikDAO;
import pl.ixranix.alimenty.dao.OsobaDAO;
import pl.ixranix.alimenty.dao.SzablonWydrukuDAO;
import pl.ixranix.alimenty.dao.WniosekUmorzenieDAO;
import pl.ixranix.alimenty.generic.DAOException;
import pl.ixranix.alimenty.generic.GenericAction;
import pl.ixranix.alimenty.generic.integracja.cdi.MybatisTransaction;
import pl.ixranix.alimenty.mapper.WzorzecDecyzjiMapper;
import pl.ixranix.alimenty.model.Autonumer;
import pl.ixranix.alimenty.model.DecyzjaWsNaleznosci;
import pl.ixranix.alimenty.model.NaleznoscPozycja;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.SzablonWydruku;
import pl.ixranix.alimenty.model.WniosekUmorzenie;
import pl.ixranix.alimenty.model.WzorzecDecyzji;
import pl.ixranix.alimenty.model.enums.RodzajDecyzjiWsNaleznosci;
import pl.ixranix.alimenty.model.enums.TypObiektu;
import pl.ixranix.alimenty.model.enums.TypOperacji;
import pl.ixranix.alimenty.model.enums.TypWzorca;

/**
 * pierwszyKrok is the wizard's start event and also the default handler; the other events continue
 * a form whose values are resent with each request.
 */
@UrlBinding("/DecyzjaWsUmNaleznosci.action")
@Wizard(startEvents={"pierwszyKrok"})
public class DecyzjaWsUmNaleznosciAction extends GenericAction {
	@Inject
	private DecyzjaWsNaleznosciDAO decyzjaWsNaleznosciDAO;
	@Inject
	private OsobaDAO osobaDAO;
	@Inject
	private WzorzecDecyzjiMapper wzorzecDecyzjiDAO;
	@Inject
	private SzablonWydrukuDAO szablonWydrukuDAO;
	@Inject
	private WniosekUmorzenieDAO wniosekUmorzenieDAO;
	@Inject
	private AutonumerDAO autonumerDAO;
	@Inject
	protected MybatisTransaction transaction;
	@Inject
	private DziennikDAO dziennikDAO;

	// The kinds of decision offered in the form and returned by getRodzaje; zapisz also checks an
	// updated decision's kind against this list.
	private static final List<RodzajDecyzjiWsNaleznosci> rodzaje = new ArrayList<>();

	static {
		rodzaje.add(RodzajDecyzjiWsNaleznosci.UMARZAJACA);
		rodzaje.add(RodzajDecyzjiWsNaleznosci.UMARZAJACA_31X);
		rodzaje.add(RodzajDecyzjiWsNaleznosci.UMARZAJACA_31Y);
	}

	// Each nested rule applies only to the listed event: the header fields are checked when
	// leaving step one, idSzablonu only on save, and data is parsed by LocalDateJ8Converter.
	@ValidateNestedProperties({
			@Validate(on={"drugiKrok"}, field="rodzaj", required=true),
			@Validate(on={"drugiKrok"}, field="data", required=true, converter = LocalDateJ8Converter.class),
			@Validate(on={"drugiKrok"}, field="nr", required=true, maxlength=40),
			@Validate(on={"drugiKrok"}, field="idDecyzjiUmarzanej", required=true),
			@Validate(on={"zapisz"}, field="idSzablonu", required=true),
	})
	private DecyzjaWsNaleznosci decyzjaWsUmNaleznosci;

	// Bound by index from the step-two form; minvalue 0 applies only on trzeciKrok, so on zapisz
	// the sign of the amounts is checked in walidujPozycjeNaleznosci.
	@ValidateNestedProperties({
			@Validate(on={"trzeciKrok"}, field="id", required=true),
			@Validate(on={"trzeciKrok"}, field="umorzenieKwota", minvalue = 0),
			@Validate(on = { "trzeciKrok" }, field = "umorzenieOdsetki", minvalue = 0),
	})
	private List<NaleznoscPozycja> naleznoscPozycja;

	private Osoba osoba;
	// Starts empty and is replaced in preBind on every request.
	private List<WniosekUmorzenie> wnioskiOUmorzenie = new ArrayList<>();
	private Integer idWzorca;
	private List<WzorzecDecyzji> listaWzorcow;
	private List<SzablonWydruku> listaSzablonow;
	// numerDecyzji and idDecyzji describe the decision named by the linked request, filled by
	// pierwszyKrok and przeladujWniosek for the step-one page.
	private String numerDecyzji;
	private Integer idDecyzji;


	// Runs before binding, so the objects it loads are in place when request values are bound and
	// when any handler or validation method runs.
	@Before(stages=LifecycleStage.BindingAndValidation)
	public void preBind() throws DAOException {

		// When an existing decision id is present, the stored decision becomes the target of
		// binding, so request values overwrite its fields instead of a new object being created.
		if(StringUtils.isNotEmpty(getContext().getRequestParameter("idDecyzjiUmarzajacej"))) {
			decyzjaWsUmNaleznosci = decyzjaWsNaleznosciDAO.znajdzPoId(Integer.valueOf(getContext().getRequestParameter("idDecyzjiUmarzajacej")));
		}

		// Every event needs a numeric osoba.id parameter; if it is missing or not a number, the
		// Integer constructor throws NumberFormatException and no handler runs.
		Integer idOsoby = new Integer(getContext().getRequestParameter("osoba.id"));
		osoba = osobaDAO.znajdzPoId(idOsoby);
		getContext().setRequestAttribute("osoba", osoba);

		// Joins the person's decisions of the three return kinds into one list; addAll needs the
		// DAO to return a modifiable list.
		List<DecyzjaWsNaleznosci> listaDcWsNalDotOs = decyzjaWsNaleznosciDAO.listaDecyzjiWierzycielaORodzaju(osoba.getId(), RodzajDecyzjiWsNaleznosci.DECYZJA_O_ZWROCIE);
		listaDcWsNalDotOs.addAll(decyzjaWsNaleznosciDAO.listaDecyzjiWierzycielaORodzaju(osoba.getId(), RodzajDecyzjiWsNaleznosci.DECYZJA_O_ZWROCIE_24X));
		listaDcWsNalDotOs.addAll(decyzjaWsNaleznosciDAO.listaDecyzjiWierzycielaORodzaju(osoba.getId(), RodzajDecyzjiWsNaleznosci.DECYZJA_O_ZWROCIE_24Y));
		getContext().setRequestAttribute("listaDcWsNalDotOs", listaDcWsNalDotOs);

		List<DecyzjaWsNaleznosci> listaDcWsNalDotOsUmarz = decyzjaWsNaleznosciDAO.listaDecyzjiWierzycielaORodzaju(osoba.getId(), RodzajDecyzjiWsNaleznosci.UMARZAJACA);
		getContext().setRequestAttribute("listaDcWsNalDotOsUmarz", listaDcWsNalDotOsUmarz);

		// When editing, the decision's own idSzablonu is passed to the template query, and on a
		// new decision null is passed.
		if (decyzjaWsUmNaleznosci != null) {
			listaSzablonow = szablonWydrukuDAO.listaAktywnychSzablonowByTyp(TypWzorca.UMORZENIE_NALEZNOSCI, decyzjaWsUmNaleznosci.getIdSzablonu());
		} else {
			listaSzablonow = szablonWydrukuDAO.listaAktywnychSzablonowByTyp(TypWzorca.UMORZENIE_NALEZNOSCI, null);
		}
		listaWzorcow = wzorzecDecyzjiDAO.listaWzorcowByTyp(TypWzorca.UMORZENIE_NALEZNOSCI);

		wnioskiOUmorzenie = wniosekUmorzenieDAO.listaWnioskowWierzyciela(idOsoby);
	}

	// Repeats the lookup from pierwszyKrok so the step-one page can show the number and id of the
	// decision named by the chosen request without resetting the form.
	public Resolution przeladujWniosek() throws DAOException {
		if (decyzjaWsUmNaleznosci.getIdWnioskuOUmorzeniu() != null) {
			DecyzjaWsNaleznosci d = wniosekUmorzenieDAO.znajdzPoId(decyzjaWsUmNaleznosci.getIdWnioskuOUmorzeniu()).getDecyzjaUmarzana();
			numerDecyzji = d.getNr();
			idDecyzji = d.getId();
		}
		return new ForwardResolution("/jsp/decyzja/umarzanie_naleznosci_1.jsp");
	}

	@DefaultHandler
	public Resolution pierwszyKrok() throws DAOException {
		// A new decision gets the placeholder number ${auto}, which zapisz replaces with the next
		// autonumber, today's date and the current person as creditor.
		if (decyzjaWsUmNaleznosci == null) {
			decyzjaWsUmNaleznosci = new DecyzjaWsNaleznosci();
			decyzjaWsUmNaleznosci.setNr("${auto}");
			decyzjaWsUmNaleznosci.setData(LocalDate.now());
			decyzjaWsUmNaleznosci.setIdWierzyciela(osoba.getId());
		}
		// Also runs for a stored decision bound in preBind, so the linked request's decision is
		// shown for both new and edited decisions.
		if (this.decyzjaWsUmNaleznosci.getIdWnioskuOUmorzeniu() != null) {
			DecyzjaWsNaleznosci d = wniosekUmorzenieDAO.znajdzPoId(decyzjaWsUmNaleznosci.getIdWnioskuOUmorzeniu()).getDecyzjaUmarzana();
			numerDecyzji = d.getNr();
			idDecyzji = d.getId();
		}
		return new ForwardResolution("/jsp/decyzja/umarzanie_naleznosci_1.jsp");
	}

	// Removes the request attribute naleznoscPozycja[1].id before showing the step-one page again.
	public Resolution powrotPierwszyKrok() {
		getContext().getRequest().removeAttribute("naleznoscPozycja[1].id");
		return new ForwardResolution("/jsp/decyzja/umarzanie_naleznosci_1.jsp");
	}

	//walidacja decyzji wierzyciela, którą umarzamy
	@ValidationMethod(on = "drugiKrok")
	public void walidujPierwszyKrok(ValidationErrors errors) throws DAOException {
		// Runs on drugiKrok after the field rules, so getData and getIdDecyzjiUmarzanej are
		// already present here.
		DecyzjaWsNaleznosci decyzjaUmarzana = decyzjaWsNaleznosciDAO.znajdzPoId(decyzjaWsUmNaleznosci.getIdDecyzjiUmarzanej());
		// isBefore is strict: a date on the same day as the forgiven decision passes, and one day
		// earlier adds the error; an unknown decision or one without a date is not checked.
		if (decyzjaUmarzana != null && decyzjaUmarzana.getData() != null && decyzjaWsUmNaleznosci.getData().isBefore(decyzjaUmarzana.getData())) {
			errors.addGlobalError(new SimpleError("Data decyzji umarzającej należność nie może być wcześniejsza niż data decyzji ws. należności."));
		}
	}

	/**
	 * Drugi krok - pobiera listę pozycji należności z umarzanej decyzji, które można umorzyć
	 */
	public Resolution drugiKrok() throws DAOException {
		// Replaces whatever positions were bound with the DAO's list of positions of the chosen
		// decision that can be forgiven; step two edits this list.
		naleznoscPozycja = decyzjaWsNaleznosciDAO.listaPozycjiNaleznosciDoUmorzenia(decyzjaWsUmNaleznosci.getIdDecyzjiUmarzanej());
		return new ForwardResolution("/jsp/decyzja/umarzanie_naleznosci_2.jsp");
	}

	@ValidationMethod(on = "trzeciKrok")
	public void walidujDrugiKrok(ValidationErrors errors){
		if(naleznoscPozycja != null) {
			// Only positions with a positive principal or interest amount are checked; one at zero
			// or empty in both fields is left out, and zapisz later detaches it.
			List<NaleznoscPozycja> umorzonePozycje = naleznoscPozycja.stream()
					.filter(np -> (np.getUmorzenieKwota() != null && np.getUmorzenieKwota().signum()>0) || (np.getUmorzenieOdsetki() != null && np.getUmorzenieOdsetki().signum()>0))
					.collect(Collectors.toList());


			// The first position already on a payment list or with a payment date adds one error
			// and ends the check; amount errors are collected for every position, so one position
			// can add two.
			for (NaleznoscPozycja tmpNal : umorzonePozycje) {
				if( tmpNal.getIdPozycjiListy() != null || tmpNal.getDataWplaty() != null){
					errors.addGlobalError(new SimpleError("Nie można umorzyć pozycji, która została już potrącona na liście wypłat lub ma wpisaną rzeczywistą datę wpłaty"));
					return;
				}
				// Example: with kwotaRaty 100, an amount of 100 passes and 100.01 adds the error.
				if(tmpNal.getUmorzenieKwota() != null && tmpNal.getUmorzenieKwota().compareTo(tmpNal.getKwotaRaty()) > 0){
					errors.addGlobalError(new SimpleError("Kwota umorzenia należności głównej nie może być większa niż kwota pozycji należności!"));
				}
				if(tmpNal.getKwotaOdsetek() != null && tmpNal.getUmorzenieOdsetki() != null && tmpNal.getUmorzenieOdsetki().compareTo(tmpNal.getKwotaOdsetek())>0){
					errors.addGlobalError(new SimpleError("Kwota umorzenia odsetek nie może być większa niż kwota odsetek pozycji należności!"));
				}
			}
		}
	}

	public Resolution powrotDrugiKrok() {
		return new ForwardResolution("/jsp/decyzja/umarzanie_naleznosci_2.jsp");
	}

	//sprawdzenie pozycji należności względem danych zapisanych dla umarzanej decyzji
	@ValidationMethod(on = "zapisz")
	public void walidujPozycjeNaleznosci(ValidationErrors errors) throws DAOException {
		// No positions were bound, so there is nothing to compare.
		if (naleznoscPozycja == null) {
			return;
		}
		// Stored positions of the forgiven decision keyed by id; the checks below use these values
		// and not the ones bound from the form.
		Map<Object, NaleznoscPozycja> pozycjeDecyzji = new HashMap<>();
		if (decyzjaWsUmNaleznosci != null && decyzjaWsUmNaleznosci.getIdDecyzjiUmarzanej() != null) {
			for (NaleznoscPozycja np : decyzjaWsNaleznosciDAO.listaPozycjiNaleznosciDoUmorzenia(decyzjaWsUmNaleznosci.getIdDecyzjiUmarzanej())) {
				pozycjeDecyzji.put(np.getId(), np);
			}
		}
		// Every bound position must belong to the forgiven decision; the first unknown or id-less
		// position adds one error and stops the loop.
		for (NaleznoscPozycja tmpNal : naleznoscPozycja) {
			NaleznoscPozycja zapisana = tmpNal.getId() != null ? pozycjeDecyzji.get(tmpNal.getId()) : null;
			if (zapisana == null) {
				errors.addGlobalError(new SimpleError("Wskazana pozycja należności nie należy do umarzanej decyzji."));
				return;
			}
			boolean umarzanaKwota = tmpNal.getUmorzenieKwota() != null && tmpNal.getUmorzenieKwota().signum() > 0;
			boolean umarzaneOdsetki = tmpNal.getUmorzenieOdsetki() != null && tmpNal.getUmorzenieOdsetki().signum() > 0;
			// The sign check comes after this skip, so principal -5 with interest 10 reaches it
			// and fails, while -5 with -3 is skipped here and zapisz then clears both.
			if (!umarzanaKwota && !umarzaneOdsetki) {
				continue;
			}
			if ((tmpNal.getUmorzenieKwota() != null && tmpNal.getUmorzenieKwota().signum() < 0)
					|| (tmpNal.getUmorzenieOdsetki() != null && tmpNal.getUmorzenieOdsetki().signum() < 0)) {
				errors.addGlobalError(new SimpleError("Kwota umorzenia nie może być ujemna!"));
				return;
			}
			// Uses the stored payment list link and payment date, so values edited in the form
			// cannot bypass this rule.
			if (zapisana.getIdPozycjiListy() != null || zapisana.getDataWplaty() != null) {
				errors.addGlobalError(new SimpleError("Nie można umorzyć pozycji, która została już potrącona na liście wypłat lub ma wpisaną rzeczywistą datę wpłaty"));
				return;
			}
			// A stored position without a principal amount rejects any positive principal;
			// otherwise, with kwotaRaty 100, 120 fails and 80 passes, and the interest rule below
			// works the same way.
			if (umarzanaKwota && (zapisana.getKwotaRaty() == null || tmpNal.getUmorzenieKwota().compareTo(zapisana.getKwotaRaty()) > 0)) {
				errors.addGlobalError(new SimpleError("Kwota umorzenia należności głównej nie może być większa niż kwota pozycji należności!"));
			}
			if (umarzaneOdsetki && (zapisana.getKwotaOdsetek() == null || tmpNal.getUmorzenieOdsetki().compareTo(zapisana.getKwotaOdsetek()) > 0)) {
				errors.addGlobalError(new SimpleError("Kwota umorzenia odsetek nie może być większa niż kwota odsetek pozycji należności!"));
			}
		}
	}

	/**
	 * Trzeci krok polega jedynie na wybraniu wzorca decyzji, z którego pobierane są przykładowe napisy
	 * do pozostałej części decyzji
	 */
	public Resolution trzeciKrok() throws DAOException {
		// Without a chosen template the three text fields keep their bound values, so returning to
		// step three does not wipe edited texts.
		if (idWzorca != null) {
			WzorzecDecyzji wzorzec = wzorzecDecyzjiDAO.znajdzPoId(idWzorca);
			decyzjaWsUmNaleznosci.setPodstawaPrawna(wzorzec.getPodstawaPrawna());
			decyzjaWsUmNaleznosci.setUzasadnienie(wzorzec.getUzasadnienie());
			decyzjaWsUmNaleznosci.setPouczenie(wzorzec.getPouczenie());
		}
		return new ForwardResolution("/jsp/decyzja/umarzanie_naleznosci_3.jsp");
	}

	public Resolution zapisz() throws DAOException {
		try {
			// The decision, its journal entry and all position updates share one transaction; any
			// exception rolls all of them back and is rethrown as DAOException.
			transaction.start();
			if (decyzjaWsUmNaleznosci.getId() == null) {
				// The placeholder match ignores case; any other number is saved as typed.
				if (decyzjaWsUmNaleznosci.getNr() != null && StringUtils.equalsIgnoreCase("${auto}", decyzjaWsUmNaleznosci.getNr())) {
					// The autonumber value is taken and increased inside the transaction and
					// formatted with the current time, so a rollback also undoes the increase if
					// the DAO works on this transaction.
					Autonumer autonumer = autonumerDAO.pobierzIZwieksz(Autonumer.Nazwa.DECYZJA_WS_NALEZNOSCI);
					java.util.Date now = new java.util.Date(System.currentTimeMillis());
					decyzjaWsUmNaleznosci.setNr(autonumer.getWartoscF(now));
				}
				decyzjaWsUmNaleznosci.setIdPracownika(getContext().getPracownik().getId());
				// The decision must be inserted first, because the positions below store its
				// generated id as their idDecyzjiUmarzajacej.
				decyzjaWsUmNaleznosci.setId(decyzjaWsNaleznosciDAO.wstaw(decyzjaWsUmNaleznosci));
				// Only a new decision gets a journal entry here; the update branch writes none.
				dziennikDAO.dodajWpis(getContext().getPracownik().getId(), decyzjaWsUmNaleznosci.getId(), TypObiektu.DECYZJA_UMORZENIE_NALEZNOSCI, decyzjaWsUmNaleznosci.getNr(), TypOperacji.DODAWANIE);
			} else {
				// On update a kind outside the offered ones is set to UMARZAJACA. Otherwise the
				// kind chosen in the form is kept.
				if (!rodzaje.contains(decyzjaWsUmNaleznosci.getRodzaj())) {
					decyzjaWsUmNaleznosci.setRodzaj(RodzajDecyzjiWsNaleznosci.UMARZAJACA);
				}
				decyzjaWsNaleznosciDAO.aktualizuj(decyzjaWsUmNaleznosci);

			}
			// Every submitted position is written, not only forgiven ones. A position with both
			// amounts at zero or below loses its link and amounts, so it drops out of this
			// decision. An empty amount counts as zero here.
			for (NaleznoscPozycja tmpNal : naleznoscPozycja) {
				if((tmpNal.getUmorzenieKwota() == null || tmpNal.getUmorzenieKwota().signum()<=0) && (tmpNal.getUmorzenieOdsetki() == null || tmpNal.getUmorzenieOdsetki().signum()<=0)) {
					tmpNal.setIdDecyzjiUmarzajacej(null);
					tmpNal.setUmorzenieKwota(null);
					tmpNal.setUmorzenieOdsetki(null);
				} else {
					tmpNal.setIdDecyzjiUmarzajacej(decyzjaWsUmNaleznosci.getId());
				}
				decyzjaWsNaleznosciDAO.umorzPN(tmpNal);
			}
			transaction.commit();
		} catch (Exception e) {
			transaction.rollback();
			throw new DAOException(e);
		}
		// After a save the browser is redirected to the list of decisions for the same person, so
		// a page refresh does not post the form again.
		return new RedirectResolution("/ListaDecyzjiWsNaleznosci.action")
				.addParameter("lista")
				.addParameter("osoba.id", osoba.getId());
	}

	public Osoba getOsoba() {
		return osoba;
	}

	public void setOsoba(Osoba osoba) {
		this.osoba = osoba;
	}

	public List<WzorzecDecyzji> getListaWzorcow() {
		return listaWzorcow;
	}

	public void setListaWzorcow(List<WzorzecDecyzji> listaWzorcow) {
		this.listaWzorcow = listaWzorcow;
	}

	public List<SzablonWydruku> getListaSzablonow() {
		return listaSzablonow;
	}

	public void setListaSzablonow(List<SzablonWydruku> listaSzablonow) {
		this.listaSzablonow = listaSzablonow;
	}

	public Integer getIdWzorca() {
		return idWzorca;
	}

	public void setIdWzorca(Integer idWzorca) {
		this.idWzorca = idWzorca;
	}

	public DecyzjaWsNaleznosci getDecyzjaWsUmNaleznosci() {
		return decyzjaWsUmNaleznosci;
	}

	public void setDecyzjaWsUmNaleznosci(DecyzjaWsNaleznosci decyzjaWsUmNaleznosci) {
		this.decyzjaWsUmNaleznosci = decyzjaWsUmNaleznosci;
	}

	public List<NaleznoscPozycja> getNaleznoscPozycja() {
		return naleznoscPozycja;
	}

	public void setNaleznoscPozycja(List<NaleznoscPozycja> naleznoscPozycja) {
		this.naleznoscPozycja = naleznoscPozycja;
	}

	public List<WniosekUmorzenie> getWnioskiOUmorzenie() {
		return wnioskiOUmorzenie;
	}

	public void setWnioskiOUmorzenie(List<WniosekUmorzenie> wnioskiOUmorzenie) {
		this.wnioskiOUmorzenie = wnioskiOUmorzenie;
	}

	public String getNumerDecyzji() {
		return numerDecyzji;
	}

	public void setNumerDecyzji(String numerDecyzji) {
		this.numerDecyzji = numerDecyzji;
	}

	public Integer getIdDecyzji() {
		return idDecyzji;
	}

	public void setIdDecyzji(Integer idDecyzji) {
		this.idDecyzji = idDecyzji;
	}

	public List<RodzajDecyzjiWsNaleznosci> getRodzaje() {
		return rodzaje;
	}

	// Looks up the linked request through the DAO on each call and returns its forgiven decision
	// id, or null when no request is linked.
	public Integer getIdDecyzjiUmarzanejZWniosku() {
		if(decyzjaWsUmNaleznosci.getIdWnioskuOUmorzeniu()!= null){
			WniosekUmorzenie wn = wniosekUmorzenieDAO.znajdzPoId(decyzjaWsUmNaleznosci.getIdWnioskuOUmorzeniu());
			return wn.getIdDecyzjiUmarzanej();
		}
		return null;
	}
}
