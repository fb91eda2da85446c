/*
 * Handles the Stripes page that updates an existing application (Wniosek) by saving it as a new
 * record linked to the old one. Before binding, preBind loads the person and application named in
 * the request, along with lookup lists and request attributes. After binding, the current persons
 * and income entries are loaded, and dictionaries are set up for the application date. The
 * aktualizacja event reloads the application, assigns it a fresh number and today's dates, and
 * fills the maps the form displays. On zapisz the validation methods run first, then all bound
 * state is passed to ZapisAktualizacjiWniosku; failures send the user back to the source page.
 * wybierzKodUmowy and wyliczDochod answer with JSON.
 */
package pl.ixranix.alimenty.action.wniosek;

import flexjson.JSONSerializer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import net.sourceforge.stripes.action.After;
import net.sourceforge.stripes.action.Before;
import net.sourceforge.stripes.action.DontValidate;
import net.sourceforge.stripes.action.ForwardResolution;
import net.sourceforge.stripes.action.RedirectResolution;
import net.sourceforge.stripes.action.Resolution;
import net.sourceforge.stripes.action.StreamingResolution;
import net.sourceforge.stripes.action.UrlBinding;
import net.sourceforge.stripes.controller.LifecycleStage;
import net.sourceforge.stripes.validation.LocalizableError;
import net.sourceforge.stripes.validation.SimpleError;
import net.sourceforge.stripes.validation.Validate;
import net.sourceforge.stripes.validation.ValidateNestedProperties;
import net.sourceforge.stripes.validation.ValidationErrors;
import net.sourceforge.stripes.validation.ValidationMethod;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.ibatis.session.SqlSession;

import pl.ixranix.alimenty.dao.AutonumerDAO;
import pl.ixranix.alimenty.dao.DecyzjaDAO;
import pl.ixranix.alimenty.dao.DziennikDAO;
import pl.ixranix.alimenty.dao.KomornikDAO;
import pl.ixranix.alimenty.dao.OrzeczenieNiepelnosprawnoscDAO;
import pl.ixranix.alimenty.dao.OsobaDAO;
import pl.ixranix.alimenty.dao.ParametryObliczDAO;
import pl.ixranix.alimenty.dao.SlowoDAO;
import pl.ixranix.alimenty.dao.SymbolNiepelnosprawnosciDAO;
import pl.ixranix.alimenty.dao.WniosekDAO;
import pl.ixranix.alimenty.dao.WniosekDochodDAO;
import pl.ixranix.alimenty.dao.WniosekDokumentDAO;
import pl.ixranix.alimenty.dao.WniosekOsobaDAO;
import pl.ixranix.alimenty.dao.ZasDochodoweDochodInnyDAO;
import pl.ixranix.alimenty.dao.ZasDochodoweDochodUtraconyDAO;
import pl.ixranix.alimenty.dao.ZasDochodoweDochodUzyskanyDAO;
import pl.ixranix.alimenty.dao.ZaswiadczenieBezskutecznoscDAO;
import pl.ixranix.alimenty.dao.ZaswiadczenieDochodoweDAO;
import pl.ixranix.alimenty.dao.ZaswiadczenieOsobaDAO;
import pl.ixranix.alimenty.empatia.mapper.WiadomoscMapper;
import pl.ixranix.alimenty.generic.BladWalidacjiBiznesowej;
import pl.ixranix.alimenty.generic.DAOException;
import pl.ixranix.alimenty.generic.GenericAction;
import pl.ixranix.alimenty.generic.stateMachines.WniosekStatusSM;
import pl.ixranix.alimenty.generic.typeconverters.PeselTypeConverter;
import pl.ixranix.alimenty.model.Autonumer;
import pl.ixranix.alimenty.model.Komornik;
import pl.ixranix.alimenty.model.OrzeczenieNiepelnosprawnosc;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.Slowo;
import pl.ixranix.alimenty.model.SymbolNiepelnosprawnosci;
import pl.ixranix.alimenty.model.Wniosek;
import pl.ixranix.alimenty.model.WniosekDochod;
import pl.ixranix.alimenty.model.WniosekOsoba;
import pl.ixranix.alimenty.model.ZasDochodoweDochodInny;
import pl.ixranix.alimenty.model.ZasDochodoweDochodUtracony;
import pl.ixranix.alimenty.model.ZasDochodoweDochodUzyskany;
import pl.ixranix.alimenty.model.ZaswiadczenieBezskutecznosc;
import pl.ixranix.alimenty.model.ZaswiadczenieDochodowe;
import pl.ixranix.alimenty.model.ZaswiadczenieOsoba;
import pl.ixranix.alimenty.model.comparator.WniosekComparator;
import pl.ixranix.alimenty.model.enums.StatusWniosku;
import pl.ixranix.alimenty.model.enums.TypDokumentuCudzoziemca;
import pl.ixranix.alimenty.service.SlownikiDochodow;
import pl.ixranix.alimenty.service.walidacja.WalidatorNumeruWnioskuWierzyciela;
import pl.ixranix.alimenty.utils.DateUtils;
import pl.ixranix.alimenty.utils.SlownikUtils;
import pl.ixranix.alimenty.utils.swiadczeniaAlimenty.SwiadczenieUtil;

@UrlBinding("/WniosekAktualizacja.action")
public class WniosekAktualizacjaAction extends GenericAction {

	private static final Log log = LogFactory
			.getLog(WniosekAktualizacjaAction.class);
	/**
	 * JSP that every event rendering the form forwards to, both on entry and, through
	 * getSourcePageResolution, after a failed save.
	 */
	public static final String FORMULARZ = "/jsp/wniosek/wniosekAktualizacja.jsp";

	@Inject
	private OsobaDAO osobaDAO;

	@Inject
	private WniosekDAO wniosekDAO;

	@Inject
	private ZaswiadczenieBezskutecznoscDAO zaswiadczenieBezskutecznoscDAO;

	@Inject
	private SlowoDAO slowoDAO;

	@Inject
	private KomornikDAO komornikDAO;

	@Inject
	private ZaswiadczenieDochodoweDAO zaswiadDochDAO;

	@Inject
	private OrzeczenieNiepelnosprawnoscDAO orzeczNiepDAO;

	@Inject
	private ZaswiadczenieOsobaDAO zaswiadczenieOsobaDAO;

	@Inject
	private ZaswiadczenieBezskutecznoscDAO zasBezskutDAO;

	@Inject
	private WniosekOsobaDAO wniosekOsobaDAO;

	@Inject
	private ZasDochodoweDochodInnyDAO zasDochodoweDochodInnyDAO;

	@Inject
	private ZasDochodoweDochodUzyskanyDAO zasDochodoweDochodUzyskanyDAO;

	@Inject
	private ZasDochodoweDochodUtraconyDAO zasDochodoweDochodUtraconyDAO;

	@Inject
	private AutonumerDAO autonumerDAO;

	@Inject
	private SymbolNiepelnosprawnosciDAO symbolNiepelnosprawnosciDAO;

	@Inject
	private WniosekDokumentDAO wniosekDokDAO;

	@Inject
	protected SqlSession sqlSession;

	@Inject
	private OrzeczenieNiepelnosprawnoscDAO orzeczenieDAO;

	@Inject
	private ZaswiadczenieDochodoweDAO zaswiadczenieDAO;

	@Inject
	private WniosekDochodDAO wniosekDochodDAO;

	@Inject
	private DecyzjaDAO decyzjaDAO;

	@Inject
	private DziennikDAO dziennikDAO;

	@Inject
	private ParametryObliczDAO parametryObliczDAO;

	@Inject
	private SlownikUtils slownikUtils;

	@Inject
	private WniosekWalidator wniosekWalidator;

	@Inject
	private WniosekStatusSM wniosekStatusSM;

	@Inject
	private WiadomoscMapper wiadomoscDAO;

	@Inject
	private SlownikiDochodow slownikiDochodow;

	@Inject
	private WalidatorNumeruWnioskuWierzyciela walidatorNumeruWnioskuWierzyciela;

	@Inject
	private ZapisAktualizacjiWniosku zapisAktualizacjiWniosku;

	/**
	 * Dane ktore zostaja wyswietlone na danej stronie
	 */
	private Osoba osoba;
	/**
	 * These rules apply only to the zapisz event: number required and at most 40 characters, both
	 * dates and family type required, content at most 1000 characters.
	 */
	@ValidateNestedProperties({
			@Validate(field = "nr", required = true, maxlength = 40, on = "zapisz"),
			@Validate(field = "dataWniosku", required = true, on = "zapisz"),
			@Validate(field = "dataWplyniecia", required = true, on = "zapisz"),
			@Validate(field = "tresc", maxlength = 1000, on = "zapisz"),
			@Validate(field = "typRodziny", required = true, on = "zapisz") })
	private Wniosek wniosek;
	/**
	 * Bound from the request and passed unchanged to the save step; no method here fills it.
	 */
	private Map<Integer, ZaswiadczenieDochodowe> dochody;
	private ZaswiadczenieDochodowe dochodyLacznie;
	/**
	 * Keyed by person id and bound from the form; validation looks entries up by the same id that
	 * keys orzeczNiepelnospr.
	 */
	private Map<Integer, WniosekOsoba> osobyWniosek = new HashMap<Integer, WniosekOsoba>();

	private String zakladka;

	private List<Slowo> dokumentyWniosekForm;

	private List<ZaswiadczenieDochodowe> zaswiadczeniaDoch = new ArrayList<ZaswiadczenieDochodowe>();
	private Map<Integer, Osoba> mapaDanychOsob = new HashMap<Integer, Osoba>();
	private Map<Integer, OrzeczenieNiepelnosprawnosc> orzeczNiepelnospr = new HashMap<Integer, OrzeczenieNiepelnosprawnosc>();
	private Map<Integer, ZaswiadczenieBezskutecznosc> dluznicy;
	private Map<Integer, ZaswiadczenieOsoba> osobyZaswiadBezskut = new HashMap<Integer, ZaswiadczenieOsoba>();
	/**
	 * Keyed by the document's dictionary code, so two documents with the same code keep only the
	 * later one.
	 */
	private Map<String, Slowo> dokumentyWniosek = new HashMap<String, Slowo>();
	private ZaswiadczenieBezskutecznosc zasOBezskutecznosci;
	private List<WniosekOsoba> listaUprawnieni = new ArrayList<WniosekOsoba>();
	private List<WniosekOsoba> listaDzieciWeWniosku = new ArrayList<WniosekOsoba>();
	private List<WniosekOsoba> listaAktualnychOsobWniosku = new ArrayList<WniosekOsoba>();
	/**
	 * Fixed once, when the action bean is created; the person and income lookups below use this
	 * date.
	 */
	private Date dzis = DateUtils.dzis();
	/**
	 * Filled by aktualizacja from the autonumber and also copied to the session, so later requests
	 * can read it there.
	 */
	private String kolejnyNr;
	private String staryNr;
	private boolean niepelOrzeczDodaj = false;
	/**
	 * True when the application has no certificate of ineffectiveness; when set,
	 * walidujZaswiadczenieOBezskutecznosci skips all of its checks.
	 */
	private boolean czyZasOBezsk = false;

	/**
	 * Converted by PeselTypeConverter during binding; walidujZaswiadczenieOBezskutecznosci later
	 * treats a value made only of underscores and zeros as empty.
	 */
	@Validate(converter = PeselTypeConverter.class)
	private String peselDluznika;
	/**
	 * Compared against "500" in walidujZaswiadczenieOBezskutecznosci to choose between the PESEL
	 * check and the foreign-document check.
	 */
	private String obywatelstwo;
	private TypDokumentuCudzoziemca typDokCudzoziemca;
	private String nrDokCudzoziemca;
	@Inject
	private SwiadczenieUtil swiadczenieUtil;

	private Integer idDluznika;

	private List<WniosekDochod> podzialDochodow = new ArrayList<WniosekDochod>();
	/**
	 * Insertion-ordered maps keyed "personId_n", where n is the 1-based position of the entry
	 * within one income certificate.
	 */
	private Map<String, ZasDochodoweDochodInny> dochodyInne = new LinkedHashMap<String, ZasDochodoweDochodInny>();
	private Map<String, ZasDochodoweDochodUzyskany> dochodyUzyskane = new LinkedHashMap<String, ZasDochodoweDochodUzyskany>();
	private Map<String, ZasDochodoweDochodUtracony> dochodyUtracone = new LinkedHashMap<String, ZasDochodoweDochodUtracony>();

	/**
	 * Person id maps to the set of disability symbol ids checked for that person, stored as symbol
	 * id to true.
	 */
	private Map<Integer, Map<Integer, Boolean>> symboleNiepelnosprawnosci = new HashMap<Integer, Map<Integer, Boolean>>();

	private List<Komornik> listaKomornikow;
	private List<Komornik> listaSadow;
	private List<Osoba> listaDluznikow;

	/**
	 * Runs before binding so that request values for wniosek.* and osoba.* land on the records
	 * loaded from the database instead of on new empty objects.
	 */
	@Before(stages = LifecycleStage.BindingAndValidation)
	public void preBind() throws DAOException {
		// Both ids are read straight from the raw request; if either parameter is missing or not
		// numeric, the Integer constructor throws NumberFormatException and the request fails.
		Integer idOsoby = new Integer(context
				.getRequestParameter("osoba.id"));
		Integer idWniosek = new Integer(context
				.getRequestParameter("wniosek.id"));

		// The field is still null before binding, so the page opens on tab1 unless the request
		// binds another tab.
		if (zakladka == null) {
			this.setZakladka("tab1");
		}
		// The session value is cast to ArrayList; if the attribute is absent the field is simply
		// null.
		this.setDokumentyWniosekForm((ArrayList<Slowo>) getContext()
				.getSessionAttribute("dokumentyWniosekForm"));
		this.osoba = osobaDAO.znajdzPoId(idOsoby);
		this.wniosek = wniosekDAO.znajdzPoId(idWniosek);

		// Requires the person to have a current family link; the debtor choices are limited to
		// debtors of that family.
		listaDluznikow = osobaDAO.listaDluznikowRodziny(osoba
				.getAktualnaOsobaRodzina().getIdRodziny());

		listaKomornikow = komornikDAO.listaKomornikow();
		listaSadow = komornikDAO.listaSadow();
		// The same computation that wyliczDochod returns as JSON; here only the kwotaHa and
		// procentSkladki entries are exposed to the page.
		Map<String, Double> wynik = parametryObliczDAO.ustaw(wniosek);
		context.setRequestAttribute("kryteriumDoch",
				swiadczenieUtil.getKryteriumDochZaOkres(wniosek
						.getOkresSwiadczeniowy()));
		context.setRequestAttribute("kwotaHa", wynik.get("kwotaHa"));
		context.setRequestAttribute("procentSkladki",
				wynik.get("procentSkladki"));

		context.setRequestAttribute("listaStatusow",
				wniosekStatusSM.dajMozliwePrzejscia(null));
		// Only the sub-dictionary entries matching the pattern "71_%" are offered as application
		// kinds.
		context.setRequestAttribute("mapaRodzajWniosku",
				slownikUtils.podslownikMapa("KOD_RODZ_WN_SWIAD", "71_%"));
		context.setRequestAttribute("mapaTypWniosku",
				slownikUtils.mapaSlow("KOD_TYPU_WNIOSKU"));
		context.setRequestAttribute("mapaStatusWniosku",
				slownikUtils.mapaSlow("KOD_STATUSU_WNIOSKU"));
		context.setRequestAttribute("symbole",
				slowoDAO.znajdzSlowaDlaSlownika("SYMBOL_NIEPELNOSPRAWNOSCI"));
	}

	/**
	 * Runs after binding for every event, so both lists reflect the loaded application; persons
	 * are set first, then incomes.
	 */
	@After(stages = LifecycleStage.BindingAndValidation)
	public void ustawOsobyWniosku() {
		ustawOsobyZAktualizowanegoWniosku();
		ustawDochodyZAktualizownegoWniosku();
	}

	private void ustawOsobyZAktualizowanegoWniosku() {

		// Persons still in force on dzis for this application and the person's current family,
		// sorted so the page shows them in a stable order.
		listaAktualnychOsobWniosku = wniosekOsobaDAO.aktualneOsobyWniosku(
				wniosek.getId(), osoba.getIdAktualnejRodziny(), dzis);

		Collections.sort(listaAktualnychOsobWniosku,
				WniosekComparator.getListaOsobWnioskuComparator());

		// Fills the children and entitled lists only on the aktualizacja entry, or when binding
		// supplied no entitled persons. Otherwise the bound listaUprawnieni is kept and
		// listaDzieciWeWniosku stays empty.
		if (czyWejscieDoAktualizacji() || listaUprawnieni.isEmpty()) {
			for (WniosekOsoba wo : listaAktualnychOsobWniosku) {
				// String.matches needs the whole relationship code to equal one of the three
				// listed values; a null code is skipped, so that person is never counted as a
				// child.
				if (wo.getStopienPokrewienstwa() != null
						&& wo.getStopienPokrewienstwa().matches(
								"7205|7206|7207")) {
					listaDzieciWeWniosku.add(wo);
				}
				if (wo.getCzyUprawniony()) {
					listaUprawnieni.add(wo);
				}
			}
		}
	}

	/**
	 * True only for the entry event aktualizacja, the one that fills the form from stored data
	 * instead of from the request.
	 */
	private boolean czyWejscieDoAktualizacji() {
		return "aktualizacja".equals(context.getEventName());
	}

	private void ustawDochodyZAktualizownegoWniosku() {
		// Income certificates of the current family for this application as of dzis, sorted for
		// display.
		zaswiadczeniaDoch = zaswiadDochDAO.aktualneOsobyDochod(
				osoba.getIdAktualnejRodziny(), wniosek.getId(), dzis);
		Collections.sort(zaswiadczeniaDoch,
				WniosekComparator.getZaswiadczeniaDochComparator());

		// Only on the entry event are the three income maps filled from the database; on other
		// events they keep what binding put in them.
		if (czyWejscieDoAktualizacji()) {
			for (ZaswiadczenieDochodowe zasDoch : zaswiadczeniaDoch) {
				List<ZasDochodoweDochodInny> listDochodyInne = zasDochodoweDochodInnyDAO
						.znajdzPoIdZaswDoch(zasDoch.getId());
				// j restarts at 1 for each certificate. For example, two "other" incomes of person
				// 15 become keys "15_1" and "15_2", and a later certificate with another entry for
				// person 15 at position 1 replaces "15_1".
				for (int i = 0, j = 1; i < listDochodyInne.size(); i++, j++) {

					dochodyInne
							.put(listDochodyInne.get(i).getIdOsoby() + "_" + j,
									listDochodyInne.get(i));
				}

				List<ZasDochodoweDochodUzyskany> listDochodyUzyskane = zasDochodoweDochodUzyskanyDAO
						.znajdzPoIdZaswDoch(zasDoch.getId());
				for (int i = 0, j = 1; i < listDochodyUzyskane.size(); i++, j++) {

					dochodyUzyskane.put(listDochodyUzyskane.get(i)
							.getIdOsoby() + "_" + j, listDochodyUzyskane.get(i));
				}

				List<ZasDochodoweDochodUtracony> listDochodyUtracone = zasDochodoweDochodUtraconyDAO
						.znajdzPoIdZaswDoch(zasDoch.getId());
				for (int i = 0, j = 1; i < listDochodyUtracone.size(); i++, j++) {

					dochodyUtracone.put(listDochodyUtracone.get(i).getIdOsoby()
							+ "_" + j, listDochodyUtracone.get(i));
				}

			}
		}
	}

	/**
	 * Income dictionaries are set for the application date when one is known, otherwise for the
	 * current moment.
	 */
	@After(stages = { LifecycleStage.BindingAndValidation })
	public void ustawSlowniki() {
		Date slowaNaDzien = new Date();
		if (wniosek != null && wniosek.getDataWniosku() != null) {
			slowaNaDzien = wniosek.getDataWniosku();
		}
		slownikiDochodow.ustawUzyskanieUtrateWRequest(slowaNaDzien);
	}

	/**
	 * Called without validation, so it still answers when other form fields are invalid; the
	 * result is the list of agreement codes for the chosen convention type.
	 */
	@DontValidate
	public Resolution wybierzKodUmowy() {
		List<Slowo> listaSlow = null;
		// Without a certificate or a convention type, listaSlow stays null and that null is what
		// gets serialized.
		if (zasOBezskutecznosci != null
				&& zasOBezskutecznosci.getTypKonwencjiMiedzynarodowej() != null) {
			listaSlow = wniosekWalidator.kodUmowy(zasOBezskutecznosci
					.getTypKonwencjiMiedzynarodowej());
		}
		return new StreamingResolution("application/javascript; charset=UTF-8",
				new JSONSerializer().serialize(listaSlow));
	}

	/**
	 * Recomputes the calculation parameters for the bound application and returns them as a JSON
	 * map.
	 */
	@DontValidate
	public Resolution wyliczDochod() {
		Map<String, Double> wynik = parametryObliczDAO.ustaw(wniosek);
		return new StreamingResolution("application/javascript; charset=UTF-8",
				new JSONSerializer().serialize(wynik));
	}

	/**
	 * Entry event. It turns the stored application into a draft of a new one, which the form shows
	 * for editing before zapisz.
	 */
	@DontValidate
	public Resolution aktualizacja() {
		// Kept aside because the reload on the next line replaces the bound object, and this flag
		// is set back on the reloaded record.
		Boolean nr = wniosek.getNrWnios();
		wniosek = wniosekDAO.znajdzPoId(wniosek.getId());

		Autonumer autonumer = autonumerDAO.znajdzPoNazwie(Autonumer.Nazwa.WNIOSEK);
		Date now = new Date();
		// The next number is taken from the application autonumber for the current moment; the old
		// number is kept alongside it so both can be shown.
		kolejnyNr = autonumer.getWartoscF(now);
		staryNr = wniosek.getNr();

		context.setSessionAttribute("kolejnyNr", kolejnyNr);
		context.setSessionAttribute("staryNr", staryNr);
		wniosek.setNrWnios(nr);
		// The draft is dated today and set to the submitted status. The three Aktualiz fields
		// point back to the original, whose number and id are still on the record at this point.
		wniosek.setDataWniosku(DateUtils.dzis());
		wniosek.setDataWplyniecia(DateUtils.dzis());
		wniosek.setStatus(StatusWniosku.ZLOZONY.getValue());
		wniosek.setNrAktualizWniosku(wniosek.getNr());
		wniosek.setIdAktualizWniosku(wniosek.getId());
		// This runs after setDataWniosku, so the value copied here is today's date, not the
		// original application's date.
		wniosek.setDataAktualizWniosku(wniosek.getDataWniosku());

		// pobranie pierwszego zaswiadczenia o bezskutecznosci dotyczacego
		// wniosku
		zasOBezskutecznosci = pobierzJednoZaswiadczenie(wniosek);
		// Persons on the first certificate are keyed by person id; when there is no certificate,
		// czyZasOBezsk is set so the certificate checks are skipped on save.
		if (zasOBezskutecznosci != null) {
			List<ZaswiadczenieOsoba> lista = zaswiadczenieOsobaDAO
					.listaOsobZaswiadczenie(zasOBezskutecznosci.getId());
			for (ZaswiadczenieOsoba osobaZaswiadcz : lista) {
				osobyZaswiadBezskut.put(osobaZaswiadcz.getIdOsoby(),
						osobaZaswiadcz);
			}

		} else {
			czyZasOBezsk = true;
		}

		// listaDzieciWeWniosku was filled by ustawOsobyZAktualizowanegoWniosku, which runs after
		// binding and before this handler. For each child that has a disability decision on this
		// application, the decision and its checked symbols are loaded.
		for (WniosekOsoba wnOs : listaDzieciWeWniosku) {
			try {
				OrzeczenieNiepelnosprawnosc orzeczenie = orzeczNiepDAO
						.znajdzPoIdOsobyIIdWniosku(wnOs.getIdOsoby(),
								wniosek.getId());
				if (orzeczenie != null) {
					orzeczNiepelnospr.put(orzeczenie.getIdOsoby(), orzeczenie);
					List<SymbolNiepelnosprawnosci> dlaOrzeczenia = symbolNiepelnosprawnosciDAO
							.znajdzDlaOrzeczenia(orzeczenie.getId());
					Map<Integer, Boolean> wewnetrzna = new HashMap<>();
					for (SymbolNiepelnosprawnosci tmp : dlaOrzeczenia) {
						wewnetrzna.put(tmp.getIdSymbolu(), true);
					}
					// A person is added to symboleNiepelnosprawnosci only when at least one symbol
					// is recorded for them.
					if (wewnetrzna.size() > 0) {
						symboleNiepelnosprawnosci.put(orzeczenie.getIdOsoby(),
								wewnetrzna);
					}
				}
			} catch (Exception e) {

			}
		}

		// Each stored document of the application is marked active so the form shows it as
		// checked.
		List<Slowo> listaDokumentowWniosku = slowoDAO
				.znajdzDokumentyWniosek(wniosek.getId());
		for (Slowo tmp : listaDokumentowWniosku) {
			tmp.setAktywny(true);
			dokumentyWniosek.put(tmp.getKod(), tmp);
		}

		return new ForwardResolution(FORMULARZ);
	}

	// walidacja
	@ValidationMethod(on = "aktualizujListeUprawnionych")
	public void walidujSkladRodziny(ValidationErrors errors) throws DAOException {
		wniosekWalidator.sprawdzSkladRodziny(context.getValidationErrors(),
				osobyWniosek);
	}

	@ValidationMethod(on = "zapisz")
	public void WalidujWniosek(ValidationErrors errors) throws Exception {
		walidujSkladRodziny(errors);
		walidujDochody(errors);
		walidujZaswiadczenieOBezskutecznosci(errors);
		walidujOrzeczeniaONiepelnosprawnosci(errors);
	}

	private void walidujDochody(ValidationErrors errors) {
		// Date rules for acquired and lost income are delegated to WniosekWalidator; each of the
		// two date checks adds at most one global error.
		if (!wniosekWalidator.sprawdzDateDochoduUzyskanego(dochodyUzyskane)) {
			errors.addGlobalError(new LocalizableError(
					"wniosekError.blednaDataUzyskania"));
		}

		for (ZasDochodoweDochodUzyskany zdu : dochodyUzyskane.values()) {
			// An entry passes when the month count is unset or between 1 and 12 inclusive; for
			// example, 0 or 13 adds the error, and 12 passes.
			if (zdu.getLiczbaMiesiecy() != null
					&& (zdu.getLiczbaMiesiecy() <= 0 || zdu.getLiczbaMiesiecy() > 12)) {
				errors.addGlobalError(new SimpleError(
						"Liczba miesięcy przez którą dzielimy dochód uzyskany musi być większa od 0 i mniejsza od 12"));
			}
			// A reason that is empty or equal to "0" counts as not chosen, so one error is added
			// for each such entry.
			if (StringUtils.isEmpty(zdu.getUzyskanyTytulem())
					|| StringUtils.equals("0", zdu.getUzyskanyTytulem())) {
				errors.addGlobalError(new SimpleError(
						"Wybierz powód uzyskania dochodu"));

			}
		}
		for (ZasDochodoweDochodUtracony zdu : dochodyUtracone.values()) {
			if (zdu.getLiczbaMiesiecy() != null
					&& (zdu.getLiczbaMiesiecy() <= 0 || zdu.getLiczbaMiesiecy() > 12)) {
				errors.addGlobalError(new SimpleError(
						"Liczba miesięcy przez którą dzielimy dochód utracony musi być większa od 0 i mniejsza od 12"));
			}
			if (StringUtils.isEmpty(zdu.getUtraconyTytulem())
					|| StringUtils.equals("0", zdu.getUtraconyTytulem())) {
				errors.addGlobalError(new SimpleError(
						"Wybierz powód utraty dochodu"));

			}
		}

		if (!WniosekWalidator.sprawdzDateDochoduUtraconego(dochodyUtracone)) {
			errors.addGlobalError(new LocalizableError(
					"wniosekError.blednaDataUtraty"));
		}

	}

	/**
	 * Looks up each person who has a decision, both in the database and in the bound osobyWniosek.
	 * Only the return value 3 from sprawdzOrzeczenia adds an error; any other value passes.
	 */
	private void walidujOrzeczeniaONiepelnosprawnosci(ValidationErrors errors) {
		if (orzeczNiepelnospr != null) {
			for (Integer idOsoby : orzeczNiepelnospr.keySet()) {
				OrzeczenieNiepelnosprawnosc orzeczenie = orzeczNiepelnospr
						.get(idOsoby);
				Osoba osobaWn = osobaDAO.znajdzPoId(idOsoby);
				WniosekOsoba wnOs = osobyWniosek.get(idOsoby);
				if (WniosekWalidator.sprawdzOrzeczenia(osobaWn, orzeczenie,
						wnOs, wniosek).intValue() == 3) {
					errors.addGlobalError(new LocalizableError(
							"wniosekError.BrakWymganychDat", osobaWn
									.getNazwisko(), osobaWn.getImie()));
				}
			}
		}
	}

	/**
	 * Skipped entirely when czyZasOBezsk is true. When it is false but no certificate was bound,
	 * the single BrakDanych error is reported instead of the detailed checks.
	 */
	private void walidujZaswiadczenieOBezskutecznosci(ValidationErrors errors) {
		if (czyZasOBezsk == false) {
			if (zasOBezskutecznosci != null) {
				// Descriptions are limited to 200 characters for actions taken and 400 characters
				// for reasons.
				if (zasOBezskutecznosci.getPodjeteDzialania() != null
						&& zasOBezskutecznosci.getPodjeteDzialania().length() > 200) {

					errors.addGlobalError(new LocalizableError(
							"wniosekError.zasOBezsk.bladOpisPodjetychDzialan"));
				}
				if (zasOBezskutecznosci.getPrzyczynyBezskutecznosci() != null
						&& zasOBezskutecznosci.getPrzyczynyBezskutecznosci()
								.length() > 400) {

					errors.addGlobalError(new LocalizableError(
							"wniosekError.zasOBezsk.bladopisPrzyczynBezsk"));
				}
				// A future judgment date adds this error here, and the comparison against
				// DateUtils.dzis() further down can add a second one.
				if (zasOBezskutecznosci.getDataWyroku() != null
						&& zasOBezskutecznosci.getDataWyroku().compareTo(
								new Date()) > 0) {
					errors.addGlobalError(new LocalizableError(
							"wniosekError.zasOBezsk.nieprawidlowaData",
							"wyroku"));
				}

				if (zasOBezskutecznosci.getIdKomornika() == null) {
					errors.addGlobalError(new LocalizableError(
							"wniosekError.zasOBezsk.brakKomornika"));
				}

				if (zasOBezskutecznosci.getIdDluznika() == null) {
					errors.addGlobalError(new LocalizableError(
							"wniosekError.zasOBezsk.brakDluznika"));
				}

				if (osobyZaswiadBezskut == null) {
					errors.addGlobalError(new LocalizableError(
							"wniosekError.zasOBezsk.osobyZaswiadBezskut"));
				}

				// The first branch is empty, so only the else branch acts: an error is added
				// whenever the flag is neither Boolean.FALSE nor Boolean.TRUE.
				if (zasOBezskutecznosci.isCzyEgzekucjaBezskuteczna() == Boolean.FALSE
						|| zasOBezskutecznosci.isCzyEgzekucjaBezskuteczna() == Boolean.TRUE) {

				} else {
					errors.addGlobalError(new LocalizableError(
							"wniosekError.zasOBezsk.bezskutecznoscEgzekucji"));
				}
				// With no debtor, nothing is checked here. With a debtor and obywatelstwo "500", a
				// PESEL is required. With a debtor and any other obywatelstwo, a foreign document
				// type other than BRAK and a document number are required.
				if (zasOBezskutecznosci.getIdDluznika() == null
						|| "500".equals(obywatelstwo)) {
					if (zasOBezskutecznosci.getIdDluznika() != null
							&& (peselDluznika == null || peselDluznika
									.replaceAll("[_0]", "").trim().equals(""))) {
						errors.addGlobalError(new LocalizableError(
								"wniosekError.zasOBezsk.brakPeseluDluznika"));
					}
				} else {
					if (typDokCudzoziemca == null
							|| typDokCudzoziemca.equals(TypDokumentuCudzoziemca.BRAK)
							|| nrDokCudzoziemca == null) {
						errors.addGlobalError(new LocalizableError(
								"wniosekError.zasOBezsk.brakDanychCudzoziemcaDluznika"));
					}
				}

				if (zasOBezskutecznosci.getDataWyroku() != null
						&& DateUtils.dzis().before(
								zasOBezskutecznosci.getDataWyroku())) {
					errors.addGlobalError(new LocalizableError(
							"wniosekError.zasOBezsk.dataWyroku"));
				}

				// The receipt date is required and may not be later than DateUtils.dzis().
				if (zasOBezskutecznosci.getDataWplyniecia() == null
						|| (zasOBezskutecznosci.getDataWplyniecia() != null && DateUtils
								.dzis().before(
										zasOBezskutecznosci.getDataWplyniecia()))) {
					errors.addGlobalError(new LocalizableError(
							"wniosekError.zasOBezsk.nieprawidlowaData",
							"wpłynięcia"));
				}

				if (osobyZaswiadBezskut != null) {

					// Stops at the first person whose monthly amount is zero or negative, so at
					// most one amount error is added.
					for (Integer idOsoby : osobyZaswiadBezskut.keySet()) {
						ZaswiadczenieOsoba ZasOs = osobyZaswiadBezskut
								.get(idOsoby);
						if (ZasOs.getKwotaMiesAlim() <= 0) {
							errors.addGlobalError(new LocalizableError(
									"wniosekError.zasOBezsk.nieprKwotaAlim"));
							break;
						}
					}

				}
			} else {
				errors.addGlobalError(new LocalizableError(
						"wniosekError.zasOBezsk.BrakDanych"));
			}
		}
	}

	// walidacja end

	public Resolution zapisz() {
		try {
			// The original id is copied to idAktualizWniosku before the id is cleared, so the
			// record handed over has no id of its own but still points to the application it
			// updates.
			wniosek.setIdAktualizWniosku(wniosek.getId());// ustawia Id
															// aktualizowanego
															// wniosku
			wniosek.setId(null);// uniewaznienie id wniosku

			zapisAktualizacjiWniosku.zapisz(new ParametryZapisuWniosku(wniosek,
					osoba, zasOBezskutecznosci, osobyZaswiadBezskut,
					typDokCudzoziemca, osobyWniosek, orzeczNiepelnospr,
					dochody, dochodyInne, dochodyUzyskane, dochodyUtracone,
					symboleNiepelnosprawnosci, dokumentyWniosek,
					podzialDochodow, czyZasOBezsk, nrDokCudzoziemca,
					peselDluznika));
		} catch (BladWalidacjiBiznesowej blad) {
			// Business errors are added under the Stripes global error key so the form lists them,
			// and the user goes back to the page they came from.
			this.context.getValidationErrors().addAll("__stripes_global_error",
					blad.getBledy());
			return this.context.getSourcePageResolution();
		} catch (Exception e) {

			// Any other failure is shown as a single global error made from the exception message.
			this.context.getValidationErrors().addGlobalError(
					new SimpleError(e.getMessage()));
			return this.context.getSourcePageResolution();
		}

		// On success, redirects to the JSF list of applications for the same person.
		return new RedirectResolution("/jsf/wierzyciel/wnioski/listaWnioskow.xhtml").addParameter("osoba",
				osoba.getId());

	}

	/**
	 * Returns the first certificate of the field wniosek, not of the parameter, or null when that
	 * list is null or empty.
	 */
	private ZaswiadczenieBezskutecznosc pobierzJednoZaswiadczenie(Wniosek w) {
		if (wniosek != null && wniosek.getZaswiadczeniaBezskutecznosc() != null
				&& wniosek.getZaswiadczeniaBezskutecznosc().size() > 0) {
			return wniosek.getZaswiadczeniaBezskutecznosc().get(0);
		}
		return null;
	}

	/**
	 * Returns the debtor of the application's certificate, or null when there is no application or
	 * no certificate.
	 */
	public Osoba getDluznikWniosku() {
		if (wniosek != null && wniosek.getZaswiadczenieBezskutecznosc() != null) {
			return wniosek.getZaswiadczenieBezskutecznosc().getDluznik();
		}
		return null;
	}

	/**
	 * Stripes binds request parameters through these setters and the JSP reads the getters, so
	 * renaming a property also changes the form field names it must match.
	 */
	public Osoba getOsoba() {
		return osoba;
	}

	public void setOsoba(Osoba osoba) {
		this.osoba = osoba;
	}

	public Wniosek getWniosek() {
		return wniosek;
	}

	public void setWniosek(Wniosek wniosek) {
		this.wniosek = wniosek;
	}

	public Map<Integer, ZaswiadczenieDochodowe> getDochody() {
		return dochody;
	}

	public void setDochody(Map<Integer, ZaswiadczenieDochodowe> dochody) {
		this.dochody = dochody;
	}

	public ZaswiadczenieDochodowe getDochodyLacznie() {
		return dochodyLacznie;
	}

	public void setDochodyLacznie(ZaswiadczenieDochodowe dochodyLacznie) {
		this.dochodyLacznie = dochodyLacznie;
	}

	/**
	 * Replacing this map through binding discards the empty map created at field initialization.
	 */
	public Map<Integer, WniosekOsoba> getOsobyWniosek() {
		return osobyWniosek;
	}

	public void setOsobyWniosek(Map<Integer, WniosekOsoba> osobyWniosek) {
		this.osobyWniosek = osobyWniosek;
	}

	public String getZakladka() {
		return zakladka;
	}

	public void setZakladka(String zakladka) {
		this.zakladka = zakladka;
	}

	public List<Slowo> getDokumentyWniosekForm() {
		return dokumentyWniosekForm;
	}

	public void setDokumentyWniosekForm(List<Slowo> dokumentyWniosekForm) {
		this.dokumentyWniosekForm = dokumentyWniosekForm;
	}

	public List<ZaswiadczenieDochodowe> getZaswiadczeniaDoch() {
		return zaswiadczeniaDoch;
	}

	public void setZaswiadczeniaDoch(
			List<ZaswiadczenieDochodowe> zaswiadczeniaDoch) {
		this.zaswiadczeniaDoch = zaswiadczeniaDoch;
	}

	public Map<Integer, Osoba> getMapaDanychOsob() {
		return mapaDanychOsob;
	}

	public void setMapaDanychOsob(Map<Integer, Osoba> mapaDanychOsob) {
		this.mapaDanychOsob = mapaDanychOsob;
	}

	public Map<Integer, OrzeczenieNiepelnosprawnosc> getOrzeczNiepelnospr() {
		return orzeczNiepelnospr;
	}

	public void setOrzeczNiepelnospr(
			Map<Integer, OrzeczenieNiepelnosprawnosc> orzeczNiepelnospr) {
		this.orzeczNiepelnospr = orzeczNiepelnospr;
	}

	public Map<Integer, ZaswiadczenieBezskutecznosc> getDluznicy() {
		return dluznicy;
	}

	public void setDluznicy(Map<Integer, ZaswiadczenieBezskutecznosc> dluznicy) {
		this.dluznicy = dluznicy;
	}

	public Map<Integer, ZaswiadczenieOsoba> getOsobyZaswiadBezskut() {
		return osobyZaswiadBezskut;
	}

	public void setOsobyZaswiadBezskut(
			Map<Integer, ZaswiadczenieOsoba> osobyZaswiadBezskut) {
		this.osobyZaswiadBezskut = osobyZaswiadBezskut;
	}

	public Map<String, Slowo> getDokumentyWniosek() {
		return dokumentyWniosek;
	}

	public void setDokumentyWniosek(Map<String, Slowo> dokumentyWniosek) {
		this.dokumentyWniosek = dokumentyWniosek;
	}

	public ZaswiadczenieBezskutecznosc getZasOBezskutecznosci() {
		return zasOBezskutecznosci;
	}

	public void setZasOBezskutecznosci(
			ZaswiadczenieBezskutecznosc zasOBezskutecznosci) {
		this.zasOBezskutecznosci = zasOBezskutecznosci;
	}

	public List<WniosekOsoba> getListaUprawnieni() {
		return listaUprawnieni;
	}

	public void setListaUprawnieni(List<WniosekOsoba> listaUprawnieni) {
		this.listaUprawnieni = listaUprawnieni;
	}

	public List<WniosekOsoba> getListaDzieciWeWniosku() {
		return listaDzieciWeWniosku;
	}

	public void setListaDzieciWeWniosku(List<WniosekOsoba> listaDzieciWeWniosku) {
		this.listaDzieciWeWniosku = listaDzieciWeWniosku;
	}

	public List<WniosekOsoba> getListaAktualnychOsobWniosku() {
		return listaAktualnychOsobWniosku;
	}

	public void setListaAktualnychOsobWniosku(
			List<WniosekOsoba> listaAktualnychOsobWniosku) {
		this.listaAktualnychOsobWniosku = listaAktualnychOsobWniosku;
	}

	public String getKolejnyNr() {
		return kolejnyNr;
	}

	public void setKolejnyNr(String kolejnyNr) {
		this.kolejnyNr = kolejnyNr;
	}

	public String getStaryNr() {
		return staryNr;
	}

	public void setStaryNr(String staryNr) {
		this.staryNr = staryNr;
	}

	public boolean isNiepelOrzeczDodaj() {
		return niepelOrzeczDodaj;
	}

	public void setNiepelOrzeczDodaj(boolean niepelOrzeczDodaj) {
		this.niepelOrzeczDodaj = niepelOrzeczDodaj;
	}

	public boolean isCzyZasOBezsk() {
		return czyZasOBezsk;
	}

	public void setCzyZasOBezsk(boolean czyZasOBezsk) {
		this.czyZasOBezsk = czyZasOBezsk;
	}

	public String getPeselDluznika() {
		return peselDluznika;
	}

	public void setPeselDluznika(String peselDluznika) {
		this.peselDluznika = peselDluznika;
	}

	public String getObywatelstwo() {
		return obywatelstwo;
	}

	public void setObywatelstwo(String obywatelstwo) {
		this.obywatelstwo = obywatelstwo;
	}

	public TypDokumentuCudzoziemca getTypDokCudzoziemca() {
		return typDokCudzoziemca;
	}

	public void setTypDokCudzoziemca(TypDokumentuCudzoziemca typDokCudzoziemca) {
		this.typDokCudzoziemca = typDokCudzoziemca;
	}

	public String getNrDokCudzoziemca() {
		return nrDokCudzoziemca;
	}

	public void setNrDokCudzoziemca(String nrDokCudzoziemca) {
		this.nrDokCudzoziemca = nrDokCudzoziemca;
	}

	public Integer getIdDluznika() {
		return idDluznika;
	}

	public void setIdDluznika(Integer idDluznika) {
		this.idDluznika = idDluznika;
	}

	public List<WniosekDochod> getPodzialDochodow() {
		return podzialDochodow;
	}

	public void setPodzialDochodow(List<WniosekDochod> podzialDochodow) {
		this.podzialDochodow = podzialDochodow;
	}

	public Map<String, ZasDochodoweDochodInny> getDochodyInne() {
		return dochodyInne;
	}

	public void setDochodyInne(Map<String, ZasDochodoweDochodInny> dochodyInne) {
		this.dochodyInne = dochodyInne;
	}

	public Map<String, ZasDochodoweDochodUzyskany> getDochodyUzyskane() {
		return dochodyUzyskane;
	}

	public void setDochodyUzyskane(
			Map<String, ZasDochodoweDochodUzyskany> dochodyUzyskane) {
		this.dochodyUzyskane = dochodyUzyskane;
	}

	public Map<String, ZasDochodoweDochodUtracony> getDochodyUtracone() {
		return dochodyUtracone;
	}

	public void setDochodyUtracone(
			Map<String, ZasDochodoweDochodUtracony> dochodyUtracone) {
		this.dochodyUtracone = dochodyUtracone;
	}

	/**
	 * The JSP and binding both see the nested map directly; removing the outer entry for a person
	 * drops all of that person's symbols.
	 */
	public Map<Integer, Map<Integer, Boolean>> getSymboleNiepelnosprawnosci() {
		return symboleNiepelnosprawnosci;
	}

	public void setSymboleNiepelnosprawnosci(
			Map<Integer, Map<Integer, Boolean>> symboleNiepelnosprawnosci) {
		this.symboleNiepelnosprawnosci = symboleNiepelnosprawnosci;
	}

	public List<Komornik> getListaKomornikow() {
		return listaKomornikow;
	}

	public void setListaKomornikow(List<Komornik> listaKomornikow) {
		this.listaKomornikow = listaKomornikow;
	}

	public List<Komornik> getListaSadow() {
		return listaSadow;
	}

	public void setListaSadow(List<Komornik> listaSadow) {
		this.listaSadow = listaSadow;
	}

	/**
	 * Filled in preBind with the debtors of the person's current family, for the debtor choice on
	 * the form.
	 */
	public List<Osoba> getListaDluznikow() {
		return listaDluznikow;
	}

	public void setListaDluznikow(List<Osoba> listaDluznikow) {
		this.listaDluznikow = listaDluznikow;
	}

}
