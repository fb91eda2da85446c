/*
 * Stripes wizard action that walks a clerk through issuing a benefit decision for a creditor,
 * covering the kinds PRZYZNAJACA, ODMOWNA, BEZ_ROZPATRZENIA, ZMIENIAJACA, UCHYLAJACA and
 * WYGASZAJACA. The early events load the chosen application or earlier decision into the bean
 * fields decyzja, listaSwiadczen and swiadczeniaZmieniane. getListaSwiadczenNaPodstWniosku derives
 * proposed benefits from age, schooling, disability certificate, the certificate amount and income
 * periods. Validation methods bound to event names guard each step, and two @Before hooks fill the
 * request attributes the pages need. The save events zapisz, zapiszZmieniajaca and
 * zapiszUchylenieWygaszenie each hold a class-level lock and run one transaction that is rolled
 * back on any exception, after which the user returns to the source page.
 */
package pl.ixranix.alimenty.action.decyzja.wierzyciel.wsSwiadczenia;

import com.google.common.base.MoreObjects;

import flexjson.JSONSerializer;

import java.io.StringReader;
import java.math.BigDecimal;
import java.sql.SQLException;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import javax.inject.Inject;

import net.sourceforge.stripes.action.Before;
import net.sourceforge.stripes.action.DefaultHandler;
import net.sourceforge.stripes.action.DontValidate;
import net.sourceforge.stripes.action.ForwardResolution;
import net.sourceforge.stripes.action.HandlesEvent;
import net.sourceforge.stripes.action.LocalizableMessage;
import net.sourceforge.stripes.action.Message;
import net.sourceforge.stripes.action.RedirectResolution;
import net.sourceforge.stripes.action.Resolution;
import net.sourceforge.stripes.action.SimpleMessage;
import net.sourceforge.stripes.action.StreamingResolution;
import net.sourceforge.stripes.action.UrlBinding;
import net.sourceforge.stripes.action.Wizard;
import net.sourceforge.stripes.controller.LifecycleStage;
import net.sourceforge.stripes.validation.DateTypeConverter;
import net.sourceforge.stripes.validation.LocalizableError;
import net.sourceforge.stripes.validation.SimpleError;
import net.sourceforge.stripes.validation.Validate;
import net.sourceforge.stripes.validation.ValidateNestedProperties;
import net.sourceforge.stripes.validation.ValidationError;
import net.sourceforge.stripes.validation.ValidationErrors;
import net.sourceforge.stripes.validation.ValidationMethod;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import pl.ixranix.alimenty.action.wniosek.WniosekWalidator;
import pl.ixranix.alimenty.dao.AutonumerDAO;
import pl.ixranix.alimenty.dao.DecyzjaDAO;
import pl.ixranix.alimenty.dao.DziennikDAO;
import pl.ixranix.alimenty.dao.KorespondencjaDAO;
import pl.ixranix.alimenty.dao.OrzeczenieNiepelnosprawnoscDAO;
import pl.ixranix.alimenty.dao.OsobaDAO;
import pl.ixranix.alimenty.dao.PozycjaListyDAO;
import pl.ixranix.alimenty.dao.SlowoDAO;
import pl.ixranix.alimenty.dao.SprawaDAO;
import pl.ixranix.alimenty.dao.SwiadczenieDAO;
import pl.ixranix.alimenty.dao.SwiadczenieWyplataDAO;
import pl.ixranix.alimenty.dao.SzablonWydrukuDAO;
import pl.ixranix.alimenty.dao.WniosekDAO;
import pl.ixranix.alimenty.dao.WniosekDochodDAO;
import pl.ixranix.alimenty.dao.WniosekOsobaDAO;
import pl.ixranix.alimenty.dao.ZaswiadczenieBezskutecznoscDAO;
import pl.ixranix.alimenty.dao.ZaswiadczenieOsobaDAO;
import pl.ixranix.alimenty.generic.DAOException;
import pl.ixranix.alimenty.generic.GenericAction;
import pl.ixranix.alimenty.generic.integracja.cdi.MybatisTransaction;
import pl.ixranix.alimenty.generic.stateMachines.DecyzjaStatusSM;
import pl.ixranix.alimenty.generic.synchronizers.DecyzjaPrzyznajacoOdmowna;
import pl.ixranix.alimenty.generic.synchronizers.DecyzjaZmieniajacaUchylajacaWygaszajaca;
import pl.ixranix.alimenty.mapper.CzynnoscMapper;
import pl.ixranix.alimenty.mapper.OkreslenieCzynnosciMapper;
import pl.ixranix.alimenty.mapper.PracownikMapper;
import pl.ixranix.alimenty.mapper.WzorzecDecyzjiMapper;
import pl.ixranix.alimenty.model.Autonumer;
import pl.ixranix.alimenty.model.Czynnosc;
import pl.ixranix.alimenty.model.Decyzja;
import pl.ixranix.alimenty.model.Korespondencja;
import pl.ixranix.alimenty.model.OkreslenieCzynnosci;
import pl.ixranix.alimenty.model.OrzeczenieNiepelnosprawnosc;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.PozycjaListy;
import pl.ixranix.alimenty.model.Pracownik;
import pl.ixranix.alimenty.model.Sprawa;
import pl.ixranix.alimenty.model.Swiadczenie;
import pl.ixranix.alimenty.model.SwiadczenieWyplata;
import pl.ixranix.alimenty.model.SzablonWydruku;
import pl.ixranix.alimenty.model.Wniosek;
import pl.ixranix.alimenty.model.WniosekDochod;
import pl.ixranix.alimenty.model.WniosekOsoba;
import pl.ixranix.alimenty.model.ZaswiadczenieBezskutecznosc;
import pl.ixranix.alimenty.model.ZaswiadczenieOsoba;
import pl.ixranix.alimenty.model.enums.RodzajDecyzji;
import pl.ixranix.alimenty.model.enums.StatusDecyzji;
import pl.ixranix.alimenty.model.enums.StatusSwiadczenia;
import pl.ixranix.alimenty.model.enums.StatusWniosku;
import pl.ixranix.alimenty.model.enums.TypObiektu;
import pl.ixranix.alimenty.model.enums.TypOperacji;
import pl.ixranix.alimenty.model.enums.TypSwiadczenieWyplata;
import pl.ixranix.alimenty.model.enums.TypWzorca;
import pl.ixranix.alimenty.service.KalkulatorDochodowy;
import pl.ixranix.alimenty.service.walidacja.impl.WalidatorNumeruDecyzjiWierzycielaImpl;
import pl.ixranix.alimenty.utils.DateUtils;
import pl.ixranix.alimenty.utils.DecyzjaUtils;
import pl.ixranix.alimenty.utils.StripesUtils;
import pl.ixranix.alimenty.utils.swiadczeniaAlimenty.HistoriaSwiadReturnParam;
import pl.ixranix.alimenty.utils.swiadczeniaAlimenty.SwiadczenieCollectionUtil;
import pl.ixranix.alimenty.utils.swiadczeniaAlimenty.SwiadczenieUtil;
import pl.ixranix.alimenty.utils.swiadczeniaAlimenty.WyrownanieUtil;
import pl.ixranix.alimenty.utils.time.JavaLocalDate;
import pl.ixranix.alimenty.utils.time.UtilDate;

/**
 * Dodawanie decyzji z podpowiedzi ze wniosku
 * 
 *  Przyznająca:
 *  przygotujPierwszyKrok->przygotujDrugiKrokPrzyznajaca->podpowiedzZWniosku->zapisz
 *  
 *  Odmowna
 *  przygotujPierwszyKrok->przygotujDrugiKrokOdmownaIBezRozpatrzenia->przygotujTrzeciKrokOdmowna->zapisz
 *  
 *  Zmieniająca
 *   przygotujPierwszyKrok->przygotujDrugiKrokZmieniajaca->przygotujSwiadczeniaZmienione->zapiszZmieniajaca
 *   
 *   Uchylająca/Wygaszająca
 *   przygotujPierwszyKrok->przygotujDrugiKrokUchylajacaWygaszajaca->zapiszUchylenieWygaszenie
 *   
 *   
 *   WSPÓŁBIEŻNOŚĆ
 *   
 *   synchronizowanie odbywa się przy zapisie; przed zapisem sprawdzane jest,
 *   czy uprawnionym nie przydzielono już świadczeń w innej decyzji
 *
 */
@UrlBinding("/DodawanieDecyzji.action")
@Wizard(startEvents = { "przygotujPierwszyKrok" })
public class DodawanieDecyzjiAction extends GenericAction {

	// Commons Logging logger shared by all instances; the save methods log each caught exception
	// with it before turning its message into a global validation error.
	private static final Log log = LogFactory.getLog(DodawanieDecyzjiAction.class);

	// Drives the single transaction of each save event: start is called inside the lock, commit
	// only after every insert and update succeeded and no validation error was collected, and
	// rollback in the catch blocks.
	@Inject
	protected MybatisTransaction transactionManager;

	@Inject
	private AutonumerDAO autonumerDAO;

	@Inject
	private OsobaDAO osobaDAO;

	@Inject
	private WniosekDAO wniosekDAO;

	@Inject
	private ZaswiadczenieOsobaDAO zaswOsobaDAO;

	@Inject
	private ZaswiadczenieBezskutecznoscDAO zaswiadczenieBezskutecznoscDAO;

	@Inject
	private WniosekOsobaDAO wniosekOsobaDAO;

	@Inject
	private OrzeczenieNiepelnosprawnoscDAO orzeczenieNiepelnosprawnoscDAO;

	@Inject
	private WniosekDochodDAO wniosekDochodDAO;

	// Checks proposed or changed benefits against an application; the step-two and save validation
	// methods call it with the DODAWANIE_DECYZJI mode and the decision kind.
	@Inject
	private DecyzjaWalidator decyzjaWalidator;

	@Inject
	private DecyzjaDAO decyzjaDAO;

	@Inject
	private SwiadczenieDAO swiadczenieDAO;

	@Inject
	private KorespondencjaDAO korespondencjaDAO;

	@Inject
	private SzablonWydrukuDAO szablonWydrukuDAO;

	@Inject
	private OkreslenieCzynnosciMapper okreslenieCzynnosciMapper;

	@Inject
	private SprawaDAO sprawaDAO;

	@Inject
	private CzynnoscMapper czynnoscMapper;

	@Inject
	private SwiadczenieWyplataDAO swiadczenieWyplataDAO;

	@Inject
	private PozycjaListyDAO pozycjaListyDAO;

	@Inject
	private WzorzecDecyzjiMapper wzorzecDecyzjiDAO;

	@Inject
	private SlowoDAO slowoDAO;

	@Inject
	private PracownikMapper pracownikMapper;

	// Used through instance calls for the maximum amount and the income criterion of a period, and
	// through static calls for the start and end of an okres zasilkowy string.
	@Inject
	private SwiadczenieUtil swiadczenieUtil;

	@Inject
	private DziennikDAO dziennikDAO;

	@Inject
	private DecyzjaUtils decyzjaUtils;

	@Inject
	private SwiadczenieCollectionUtil swiadczenieCollectionUtil;
	
	@Inject
	private WyrownanieUtil wyrownanieUtil;
	
	// Supplies the status list offered on step one; its static dajStatusPoDacieDoreczenia picks
	// the status that zapisz stores, based on the delivery date.
	@Inject
	private DecyzjaStatusSM decyzjaStatusSM;
	
	// Returns an optional error for the decision number; walidujNumer turns a present error into a
	// global error plus a thrown exception.
	@Inject
	private WalidatorNumeruDecyzjiWierzycielaImpl walidatorNumeruDecyzjiWierzyciela;
	
	// Computes the per-person family income for an application on a given day; przygotujWniosek
	// compares that figure with the income criterion.
	@Inject private KalkulatorDochodowy kalkulatorDochodowy;
	
	/**
	 * Aktualnie przetwarzana decyzja
	 */
	@ValidateNestedProperties(value = {
			@Validate(field = "dataPodjecia", converter = DateTypeConverter.class, required = true),
			@Validate(field = "dataDoreczenia", converter = DateTypeConverter.class, required = false),
			@Validate(field = "nrDecyzji", required = true, minlength = 1, maxlength = 50),
			@Validate(field = "idSzablonu", required = true, on = { "zapisz", "zapiszZmieniajaca", "zapiszOdmowna",
					"zapiszUchylenie" }),
			@Validate(field = "idDecyzjiZmienianej", required = true, on = "przygotujDrugiKrokZmieniajaca"),
			@Validate(field = "idDecyzjiUchylanej", required = true, on = "przygotujDrugiKrokUchylajacaWygaszajaca"),
			@Validate(field = "status", required = true, on = { "przygotujDrugiKrokPrzyznajaca",
					"przygotujDrugiKrokZmieniajaca", "przygotujDrugiKrokOdmownaIBezRozpatrzenia",
					"przygotujDrugiKrokUchylajacaWygaszajaca" }) })
	private Decyzja decyzja;

	/**
	 * Podpowiadany automatyczny numer decyzji
	 */
	private String propAutoNrDecyzji;

	/**
	 * Osoba - wybrana podczas tworzenia nowej lub edytowanej
	 */
	private Osoba osoba;

	/**
	 * Wniosek, dla którego jest wydawane świadczenie
	 */
	private Wniosek wniosek;

	/**
	 * Obiekt Swiadczenia. Aktualnie przetwarzane
	 */
	private Swiadczenie swiadczenie;

	/**
	 * Główna lista przetwarzanych świadczeń
	 */
	private List<Swiadczenie> listaSwiadczen;
	
	/**
	 * Lista uwag
	 * */
	private List<String> listaUwagSwiadczenia;

	/**
	 * Świadczenia zmieniane lub dodawane decyzją zmieniającą
	 */
	private List<Swiadczenie> swiadczeniaZmieniane;

	/**
	 * Lista wzorcowych pism
	 */
	private List<SzablonWydruku> listaWzorcowychPism;

	/**
	 * IdSzablonu -> Integer , wartość -> czy zapisać korespondencje o nadaniu
	 * pisma
	 * 
	 */
	private Map<Integer, Boolean> zaznaczonePisma;

	/**
	 * Id świadczenia -> data zmiany (uchylenia, wygaszenia)
	 */
	private Map<Integer, String> mapaDataZmiany;

	/**
	 * Id świadczenia wybranego do zmiany
	 */
	Integer idSwiadczenia;
	
	// Chosen payment recipient. A save copies it onto new benefits only when it is set and differs
	// from the id of osoba, so choosing the creditor themself leaves the recipient empty.
	private Integer idOdbiorcy;
	
	// Default and wizard start event. It creates a PROJEKT decision when none was bound and always
	// overwrites the decision date with the current moment. The request must carry osoba with an
	// id, because the person is reloaded from it. The number in propAutoNrDecyzji is only a
	// preview built from the same keys that wstawNrDecPrzyZapisie uses; the stored number is
	// generated again at save time when the field holds $auto. przygotujWniosek is called here
	// only for its request attributes and hint messages.
	@DefaultHandler
	public Resolution przygotujPierwszyKrok() throws DAOException {

		// ustawia obiekt decyzji.
		if (decyzja == null) {
			decyzja = new Decyzja();
			decyzja.setStatus(StatusDecyzji.PROJEKT);
		}

		decyzja.setDataPodjecia(new Date(System.currentTimeMillis()));

		osoba = osobaDAO.znajdzPoId(osoba.getId());

		// Reads the counter through znajdzPoNazwie, whereas the save path uses pobierzIZwieksz.
		// The formatting map gets the current time, the nrKartoteki of the person and, when
		// present, the application number and the employee initials.
		Autonumer autonumer = autonumerDAO.znajdzPoNazwie(Autonumer.Nazwa.DECYZJA);
		Date now = new Date(System.currentTimeMillis());
		Map<String, Object> mapaAutonumer = new HashMap<String, Object>();
		mapaAutonumer.put("data", now);
		mapaAutonumer.put("nrKartotekiW", osoba.getNrKartoteki());
		if (decyzja.getWniosek() != null) {
			mapaAutonumer.put("wniosek.nr", decyzja.getWniosek().getNr());
		}
		if (decyzja.getPracownik() != null) {
			mapaAutonumer.put("pracownik.inicjaly", decyzja.getPracownik().getInicjaly());
		}

		propAutoNrDecyzji = autonumer.getWartoscF(mapaAutonumer);

		przygotujWniosek();

		return new ForwardResolution("/jsp/decyzja/dodawanieKrok1.jsp");
	}

	// Returns to step one without validation, so the user can go back with incomplete fields;
	// preBindUstawDaneDlaPierwszyKrok refills the step-one lists for this event name.
	@DontValidate
	public Resolution powrotDoPierwszegoKroku() {
		return new ForwardResolution("/jsp/decyzja/dodawanieKrok1.jsp");
	}
	
	// Runs for the granting second step and the refusing or without-examination second step. It
	// reports a delivery date earlier than the decision date and a missing application. It also
	// reports a decision date before the date of the chosen application, as an error on the
	// decyzja.dataPodjecia field that carries the formatted application date.
	@ValidationMethod(on = { "przygotujDrugiKrokPrzyznajaca","przygotujDrugiKrokOdmownaIBezRozpatrzenia"})
	public void walidujWybranieWniosku(ValidationErrors errors) throws DAOException {
		if(decyzja.getDataDoreczenia()!=null && decyzja.getDataPodjecia().after(decyzja.getDataDoreczenia()) ){
			errors.addGlobalError(new LocalizableError("decyzja.dataDoreczeniaZaWczesna"));
		}
		
		if (decyzja.getIdWniosku() == null) {
			errors.add("decyzja.podjeta.na.podstawie.wniosku", new LocalizableError("validation.required.valueNotPresent"));
		}
		if (decyzja.getIdWniosku() != null && decyzja.getDataPodjecia()!=null) {
			Wniosek w=wniosekDAO.znajdzPoId(decyzja.getIdWniosku());
			if(w!=null && w.getDataWniosku()!=null && decyzja.getDataPodjecia().before(w.getDataWniosku())){
				errors.add("decyzja.dataPodjecia", new SimpleError("Data podj\u0119cia decyzji nie mo\u017ce byc wcze\u015bniejsza ni\u017c data wniosku: "+DateUtils.format(w.getDataWniosku())));
			}
		}
		
	}
	
	// Loads the chosen application and copies its okres zasilkowy onto the decision, so the later
	// steps and the save work in the same period. idWniosku is non-null here because a validation
	// error for its absence stops Stripes before the handler runs.
	@HandlesEvent("przygotujDrugiKrokPrzyznajaca")
	public Resolution przygotujDrugiKrokPrzyznajaca() throws DAOException {
		wniosek = wniosekDAO.znajdzPoId(decyzja.getIdWniosku());
		decyzja.setOkresZasilkowy(wniosek.getOkresZasilkowy());
		return new ForwardResolution("/jsp/decyzja/dodawanieKrok2Przyznajaca.jsp");
	}

	// Builds proposed benefits for the entitled persons of an application that have a certificate
	// link. For each person it derives age flags against the okres zasilkowy, picks a code and an
	// end date from schooling and the disability certificate, and caps the amount. It may add a
	// second benefit when the person crosses an age limit inside the period, then splits each
	// benefit into income-based sub-periods. It also rebuilds the shared listaUwagSwiadczenia
	// notes, so the most recent call decides what the page shows.
	private List<Swiadczenie> getListaSwiadczenNaPodstWniosku(Wniosek wniosek, RodzajDecyzji rodzajDecyzji) throws DAOException {
		List<Swiadczenie> rtnListaSwiad=new ArrayList<Swiadczenie>();
		List<WniosekOsoba> listaUprawnionych;
		
		// A granting decision reads the entitled persons already attached to the application
		// object; every other kind rereads them through wniosekOsobaDAO.
		switch(rodzajDecyzji){
			case PRZYZNAJACA:
				listaUprawnionych= wniosek.getOsobyUprawnioneWniosek();
			break;
			default:
				listaUprawnionych=wniosekOsobaDAO.listaOsobUprawnionychDlaWniosku(wniosek.getId());
		}
		List<ZaswiadczenieBezskutecznosc> zaswiadczenia = zaswiadczenieBezskutecznoscDAO
				.znajdzDlaWniosku(wniosek.getId());
		log.info("getListaSwiadczenNaPodstWniosku: Liczba osob uprawnionych: " + listaUprawnionych.size());
		// The period bounds, the maximum amount (looked up by application date) and the income
		// criterion (looked up by okres swiadczeniowy) are computed once per application and
		// reused for every person.
		String zaOkresZasilkowy = wniosek.getOkresZasilkowy();
		Date dataPoczatkuAktualOkrZasil = SwiadczenieUtil.getDataPoczatkuOkresuZasilkowego(zaOkresZasilkowy);
		Date dataKoncaAktualOkrZasil = SwiadczenieUtil.getDataKoncaOkresuZasilkowego(zaOkresZasilkowy);
		Double maxKwotaSwiadZaOkrZasil = swiadczenieUtil.getMaxKwotaSwiadczeniaZaOkres(wniosek.getDataWniosku());
		Double aktualneKryterium = swiadczenieUtil.getKryteriumDochZaOkres(wniosek.getOkresSwiadczeniowy());

		ZaswiadczenieOsoba zaswOsoba = null;

		listaUwagSwiadczenia = new ArrayList<String>();
		for (WniosekOsoba uprawniony : listaUprawnionych) {

			Osoba osobaUp = osobaDAO.znajdzPoId(uprawniony.getIdOsoby());

			// Znajdz zaswiadczenie dla osoby uprawnionej
			for (ZaswiadczenieBezskutecznosc zaswiadczenie : zaswiadczenia) {
				// The first certificate whose link to this person has an id ends the search; that
				// link supplies the debtor and the monthly amount of the proposal.
				zaswOsoba = zaswOsobaDAO.znajdzOsobeZaswiadczenie(zaswiadczenie.getId(), osobaUp.getId());
				if (zaswOsoba != null && zaswOsoba.getId() != null) {
					break;
				}
			}
			
			if (zaswOsoba != null) {
				Date dataKonczy18lat;
				Date dataKonczy25lat;
				
				// Without a birth date a red note is added, and both birthdays are set to one
				// fixed parsed date so that the flags below still have values.
				if(osobaUp.getDataUrodzenia() != null){
					dataKonczy18lat = DateUtils.dodajLata(osobaUp.getDataUrodzenia(), 18);
					dataKonczy25lat = DateUtils.dodajLata(osobaUp.getDataUrodzenia(), 25);
				}else{
					listaUwagSwiadczenia.add("<font color='red'> Osoba : "+osobaUp.getNazwisko().trim()+" "+osobaUp.getImie().trim()+" - brak daty urodzenia !</font>");
					dataKonczy18lat = DateUtils.parse("2020-01-01");
					dataKonczy25lat = DateUtils.parse("2020-01-01");
				}
				
				// Four age flags are tested below in this order. Under 18 for the whole period
				// means the period ends on or before the 18th birthday. The next flags are an 18th
				// birthday inside the period (both ends inclusive), a 25th birthday strictly
				// inside, and a period end before the 25th birthday; anyone matching none falls
				// into the last branch. Example: a period ending on the 18th birthday itself sets
				// the first flag, so the person gets a single benefit.
				boolean czyOsPon18Lat = dataKoncaAktualOkrZasil.compareTo(dataKonczy18lat) <= 0;
				boolean czyOsKon18WOkr = (dataPoczatkuAktualOkrZasil.compareTo(dataKonczy18lat) <= 0  &&  dataKonczy18lat.compareTo(dataKoncaAktualOkrZasil)<=0);
				boolean czyOsKon25WOkr = dataPoczatkuAktualOkrZasil.before(dataKonczy25lat)
						&& dataKonczy25lat.before(dataKoncaAktualOkrZasil);
				boolean czOsPon25Lat = dataKoncaAktualOkrZasil.before(dataKonczy25lat);

				// The person's own application entry gives the school type and the end of
				// schooling. A school type that is null or "0" means not in school. A missing end
				// of schooling becomes a far-future value, so min() falls back to the period end.
				WniosekOsoba wnOsUpr = wniosekOsobaDAO.znajdzPoIdOsobyIIdWniosku(osobaUp.getId(), wniosek.getId());
				boolean czySieUczy = wnOsUpr.getRodzajSzkoly() != null && !wnOsUpr.getRodzajSzkoly().equals("0");
				Date doKiedySieUczy = wnOsUpr.getDataKoncaNauki() != null
						? DateUtils.ostatniDzienMiesiaca(wnOsUpr.getDataKoncaNauki()) : DateUtils.parse("2099-01-01");
				OrzeczenieNiepelnosprawnosc orzeczenie = orzeczenieNiepelnosprawnoscDAO
						.znajdzPoIdOsobyIIdWniosku(osobaUp.getId(), wniosek.getId());
				// sprawdzOrzeczenia returning a positive count marks the disability certificate as
				// not valid; zero keeps it valid.
				boolean czyWazneOrzeczenie = true;
				if (WniosekWalidator.sprawdzOrzeczenia(osobaUp, orzeczenie, wnOsUpr, wniosek) > 0) {
					czyWazneOrzeczenie = false;
				}

				Swiadczenie swiadczenie = new Swiadczenie();
				swiadczenie.setUprawniony(osobaUp);
				swiadczenie.setIdUprawnionego(uprawniony.getIdOsoby());
				swiadczenie.setIdDluznika(zaswOsoba.getIdDluznika());
				Swiadczenie swiadczenie2 = null;

				// The start is the later of the period start and the first day of the month in
				// which the application arrived. Example: with a period starting in month 1 and an
				// application received on day 17 of month 3, the benefit starts on day 1 of month
				// 3.
				swiadczenie.setDataPoczatku(
						DateUtils.max(dataPoczatkuAktualOkrZasil, DateUtils.pierwszyDzienMiesiaca(wniosek.getDataWplyniecia())));

				Date dataKoncaSwiad = dataKoncaAktualOkrZasil;
				// The monthly amount from the certificate link is capped at the maximum. Example:
				// 650 against a maximum of 500 gives 500, plus a note naming the person.
				if (zaswOsoba.getKwotaMiesAlim() > maxKwotaSwiadZaOkrZasil) {
					swiadczenie.setKwota(maxKwotaSwiadZaOkrZasil);
					listaUwagSwiadczenia.add("Na osob\u0119 : "+osobaUp.getNazwisko().trim()+" "+osobaUp.getImie().trim()+", przyznaj\u0119 maksymaln\u0105 kwot\u0119 \u015bwiadczenia "+maxKwotaSwiadZaOkrZasil);
				} else {
					swiadczenie.setKwota(zaswOsoba.getKwotaMiesAlim());
				}
				
				// The branches follow the order of the flags above, and only the first match
				// applies.
				if (czyOsPon18Lat) {
					swiadczenie.setKodSwiadczenia("701100");
					swiadczenie.setCzyPrzyznac(true);
				} else if (czyOsKon18WOkr) {
					// Turning 18 inside the period splits it. The first benefit ends on the last
					// day of the birthday month, and the second starts the next day but not before
					// the month of receipt. Schooling decides the second benefit first; after
					// that, a valid disability certificate and its validity end decide whether it
					// is granted and how long it runs.
					swiadczenie.setKodSwiadczenia("701100");
					swiadczenie.setCzyPrzyznac(true);
					dataKoncaSwiad = DateUtils.ostatniDzienMiesiaca(dataKonczy18lat);

					swiadczenie2 = new Swiadczenie();
					swiadczenie2.setDataPoczatku(DateUtils.nastepnyDzien(dataKoncaSwiad));
					swiadczenie2.setDataPoczatku(DateUtils.max(swiadczenie2.getDataPoczatku(),
							DateUtils.pierwszyDzienMiesiaca(wniosek.getDataWplyniecia())));
					swiadczenie2.setKodSwiadczenia("701200");
					if (czySieUczy) {
						swiadczenie2.setDataKonca(DateUtils.min(doKiedySieUczy, dataKoncaAktualOkrZasil));
						swiadczenie2.setCzyPrzyznac(true);
					} else if (!czySieUczy && czyWazneOrzeczenie) { 
						// A certificate ending before the first benefit ends leaves the second
						// benefit not granted, with a note. One ending later caps the second
						// benefit at the earlier of the certificate end and the period end. No end
						// date grants the whole period.
						Date dataKoncaOrzeczenia=UtilDate.fromNullable(orzeczenie.getWazneDo());
						if(dataKoncaOrzeczenia != null){
							if(dataKoncaOrzeczenia.before(dataKoncaSwiad) ){
								// orzeczenie kończy się przed końcem pierwszego świadczenia
								swiadczenie2.setCzyPrzyznac(false);
								swiadczenie2.setDataKonca(dataKoncaAktualOkrZasil);
								swiadczenie2.setUwagi(StripesUtils.dajTekstBledu("decyzjaPrzyznajaca.InfoOsUprGdyKonczyXLatWOkrZasil")
										.replace("{2}", DateUtils.format(dataKonczy18lat))
										.replace("{3}", "18"));
							}else{
								// orzeczenie obowiązuje dłużej - przyznanie do końca orzeczenia
								swiadczenie2.setCzyPrzyznac(true);
								swiadczenie2.setDataKonca( DateUtils.min(dataKoncaOrzeczenia,dataKoncaAktualOkrZasil));
							}
						}else{
							// brak daty końca orzeczenia - przyznanie do końca okresu zasiłkowego
							swiadczenie2.setCzyPrzyznac(true);
							swiadczenie2.setDataKonca(dataKoncaAktualOkrZasil);
						}
					} else {
						swiadczenie2.setCzyPrzyznac(false);
						swiadczenie2.setDataKonca(dataKoncaAktualOkrZasil);
						swiadczenie2.setUwagi(StripesUtils.dajTekstBledu("decyzjaPrzyznajaca.InfoOsUprGdyKonczyXLatWOkrZasil")
								.replace("{2}", DateUtils.format(dataKonczy18lat))
								.replace("{3}", "18"));
					}
					listaUwagSwiadczenia.add("Ze wzgl\u0119du na uko\u0144czenie 18 lat przez osob\u0119 : "
							+osobaUp.getNazwisko().trim()+" "+osobaUp.getImie().trim()
							+", przyznaj\u0119 2 \u015bwiadczenia");
				} else if (czyOsKon25WOkr) {
					
					swiadczenie.setKodSwiadczenia("701200");
					
					// Turning 25 inside the period: with neither school nor a valid certificate,
					// the proposal is refused with a note filled with the 25th birthday and the
					// age.
					if (!czySieUczy && !czyWazneOrzeczenie) {
						swiadczenie.setCzyPrzyznac(false);
						swiadczenie.setUwagi(StripesUtils.dajTekstBledu("decyzjaPrzyznajaca.InfoOsUprGdyKonczyXLatWOkrZasil")
								.replace("{2}", DateUtils.format(dataKonczy25lat))
								.replace("{3}", "25"));
						
					} else if (czyWazneOrzeczenie ) {// jeśli ma ważne orzeczenie 
						
						swiadczenie.setCzyPrzyznac(true);
						
						// With a valid certificate the end is capped by its validity date. If that
						// end still lies after the 25th birthday, the first benefit stops at the
						// end of the birthday month and a second one with code 701300 runs from
						// the next month to the capped end.
						Date dataKoncaOrzeczenia=UtilDate.fromNullable(orzeczenie.getWazneDo());
						if (dataKoncaOrzeczenia != null) {
							dataKoncaSwiad = DateUtils.min(dataKoncaOrzeczenia, dataKoncaAktualOkrZasil);
						}

						if (dataKoncaSwiad.after(dataKonczy25lat)) {
							swiadczenie.setDataKonca(DateUtils.ostatniDzienMiesiaca(dataKonczy25lat));

							swiadczenie2 = new Swiadczenie();
							swiadczenie2.setCzyPrzyznac(true); 
							// po ukończeniu 25 lat przyznawane świadczenie 701300
							swiadczenie2.setDataPoczatku(DateUtils.nastepnyDzien(swiadczenie.getDataKonca()));
							swiadczenie2.setDataPoczatku(DateUtils.max(swiadczenie2.getDataPoczatku(),
									DateUtils.pierwszyDzienMiesiaca(wniosek.getDataWplyniecia())));
							swiadczenie2.setDataKonca(dataKoncaSwiad);
							swiadczenie2.setKodSwiadczenia("701300");
							listaUwagSwiadczenia.add("Ze wzgl\u0119du na uko\u0144czenie 25 lat przez osob\u0119 "
									+osobaUp.getNazwisko().trim()+" "+osobaUp.getImie().trim()+" i wa\u017cne orzeczenie o znacznym stopniu niepe\u0142nosprawno\u015bci, przyznaj\u0119 2 \u015bwiadczenia");
							// Resetting dataKoncaSwiad to the first benefit's end keeps the shared
							// setDataKonca after the branches from stretching the first benefit
							// back to the capped end.
							dataKoncaSwiad = swiadczenie.getDataKonca();				
						}
						
					} else if (czySieUczy) {
						//to obligatoryjnie przyznajemy
						swiadczenie.setCzyPrzyznac(true);
						// In school without a valid certificate: the benefit ends at the earlier
						// of the last day of the month schooling ends and the last day of the
						// 25th-birthday month.
						dataKoncaSwiad = DateUtils.min(DateUtils.ostatniDzienMiesiaca(doKiedySieUczy),
								DateUtils.ostatniDzienMiesiaca(dataKonczy25lat));
						
					} 
					
				} else if (czOsPon25Lat) {
					// Under 25 for the whole period: school caps the end by the end of schooling.
					// Otherwise a valid certificate caps it at the earlier of the period end and
					// the certificate validity. With neither, only a note is set and czyPrzyznac
					// stays unset.
					swiadczenie.setKodSwiadczenia("701200");
					if (czySieUczy) {
						dataKoncaSwiad = DateUtils.min(doKiedySieUczy, dataKoncaSwiad);
						swiadczenie.setCzyPrzyznac(true);
					} else if (!czySieUczy && czyWazneOrzeczenie) {
						dataKoncaSwiad = DateUtils
								.ostatniDzienMiesiaca(DateUtils.min(dataKoncaAktualOkrZasil, UtilDate.fromNullable(orzeczenie.getWazneDo())));
						swiadczenie.setCzyPrzyznac(true);
					} else {
						swiadczenie.setUwagi(StripesUtils.dajTekstBledu("decyzjaPrzyznajaca.InfoOsUprGdyKonczyPon25BezSzkIZaswNiepel"));
					}

				} else {
					// Past 25 for the whole period: only a valid certificate grants the benefit,
					// ending on the last day of the month of the earlier of its validity and the
					// period end. Otherwise a note names the 25th birthday and the person, and
					// czyPrzyznac stays unset.
					swiadczenie.setKodSwiadczenia("701300");
					if (czyWazneOrzeczenie) {
						dataKoncaSwiad = DateUtils.ostatniDzienMiesiaca(DateUtils.min(
								orzeczenie != null ? UtilDate.fromNullable(orzeczenie.getWazneDo()) : null, dataKoncaAktualOkrZasil));
						swiadczenie.setCzyPrzyznac(true);
					} else {
						swiadczenie.setUwagi(StripesUtils.dajTekstBledu("decyzjaPrzyznajaca.InfoOsUprGdyKonczy25LatBezOrzecz2")
								.replace("{2}", DateUtils.format(dataKonczy25lat))
								.replace("{3}", osobaUp.getNazwisko())
								.replace("{4}", osobaUp.getImie()));
					}
				}
				// One assignment serves all branches; the branch that set the end earlier relies
				// on dataKoncaSwiad holding the same value.
				swiadczenie.setDataKonca(dataKoncaSwiad);

				// The primary proposal is kept only when its start lies strictly before its end.
				// Equal or reversed dates drop it, while a second benefit is still handled below.
				if(swiadczenie.getDataPoczatku().before(swiadczenie.getDataKonca())){		
					List<WniosekDochod> dochodyWniosku = wniosekDochodDAO.znajdzPoIdWniosku(wniosek.getId());
					if (dochodyWniosku.size() > 0) {
	
						// With income records, podpowiedzOkresyPrzyznSwiad returns the sub-periods
						// in which the benefit may be granted. Each becomes a clone stretched to
						// whole months; the first is marked as not additional and the rest as
						// additional. An empty result adds nothing for this benefit, while an
						// application without income records adds the benefit unchanged.
						List<Date[]> listaOkrPrzyzn = SwiadczenieCollectionUtil.podpowiedzOkresyPrzyznSwiad(aktualneKryterium, dochodyWniosku,
								swiadczenie);
	
						for (int i = 0; i < listaOkrPrzyzn.size(); i++) {
							Date[] okresPrzyzn = listaOkrPrzyzn.get(i);
							// Jakis okres po ktorym jest przyznawany
							// swiadczenie
							Swiadczenie tmpSwiad = (Swiadczenie) swiadczenie.clone();
							tmpSwiad.setDataPoczatku(DateUtils.pierwszyDzienMiesiaca(okresPrzyzn[0]));
							tmpSwiad.setDataKonca(DateUtils.ostatniDzienMiesiaca(okresPrzyzn[1]));
	
							if (i > 0) {
								tmpSwiad.setCzyDodatkowe(true);
							} else {
								tmpSwiad.setCzyDodatkowe(false);
							}
	
							// The clone gets the amount, debtor, person and decision flag copied
							// explicitly from the source benefit.
							tmpSwiad.setKwota(swiadczenie.getKwota());
							tmpSwiad.setIdDluznika(swiadczenie.getIdDluznika());
							tmpSwiad.setIdUprawnionego(swiadczenie.getIdUprawnionego());
							tmpSwiad.setUprawniony(osobaUp);
							tmpSwiad.setCzyPrzyznac(swiadczenie.getCzyPrzyznac());
	
							rtnListaSwiad.add(tmpSwiad);
						}
	
					} else {
						rtnListaSwiad.add(swiadczenie);
					}
				}				

				// The second benefit inherits the amount, debtor and person from the first. Its
				// start can fall after its end, for example when the 18th birthday month is the
				// last month of the period. In that case it is added as not granted and the income
				// split is skipped.
				if (swiadczenie2 != null) {
					swiadczenie2.setKwota(swiadczenie.getKwota());
					swiadczenie2.setIdDluznika(swiadczenie.getIdDluznika());
					swiadczenie2.setIdUprawnionego(swiadczenie.getIdUprawnionego());
					swiadczenie2.setUprawniony(osobaUp);
	
					if (swiadczenie2.getDataPoczatku().after(swiadczenie2.getDataKonca())) {
						swiadczenie2.setCzyPrzyznac(false);
						rtnListaSwiad.add(swiadczenie2);
						continue;
					}
	
					// Same income split as for the first benefit, with each clone keeping the
					// decision flag of the second benefit.
					List<WniosekDochod> dochodyWniosku = wniosekDochodDAO.znajdzPoIdWniosku(wniosek.getId());
					if (dochodyWniosku.size() > 0) {
	
						List<Date[]> listaOkrPrzyzn = SwiadczenieCollectionUtil.podpowiedzOkresyPrzyznSwiad(aktualneKryterium, dochodyWniosku,
								swiadczenie2);
	
						for (int i = 0; i < listaOkrPrzyzn.size(); i++) {
							Date[] okresPrzyzn = listaOkrPrzyzn.get(i);
							// Jakis okres po ktorym jest przyznawany
							// swiadczenie
							Swiadczenie tmpSwiad = (Swiadczenie) swiadczenie2.clone();
							tmpSwiad.setDataPoczatku(DateUtils.pierwszyDzienMiesiaca(okresPrzyzn[0]));
							tmpSwiad.setDataKonca(DateUtils.ostatniDzienMiesiaca(okresPrzyzn[1]));
	
							if (i > 0) {
								tmpSwiad.setCzyDodatkowe(true);
							} else {
								tmpSwiad.setCzyDodatkowe(false);
							}
	
							tmpSwiad.setKwota(swiadczenie.getKwota());
							tmpSwiad.setIdDluznika(swiadczenie.getIdDluznika());
							tmpSwiad.setIdUprawnionego(swiadczenie.getIdUprawnionego());
							tmpSwiad.setUprawniony(osobaUp);
							tmpSwiad.setCzyPrzyznac(swiadczenie2.getCzyPrzyznac());
	
							rtnListaSwiad.add(tmpSwiad);
						}
	
					} else {
						rtnListaSwiad.add(swiadczenie2);
					}
				}
			}
		}
		return rtnListaSwiad;
	}

	// Third step of a granting decision: replaces listaSwiadczen with fresh proposals from the
	// application, discarding anything bound from the form.
	@HandlesEvent("podpowiedzZWniosku")
	public Resolution podpowiedzZWniosku() throws DAOException {
		wniosek = wniosekDAO.znajdzPoId(decyzja.getIdWniosku());
		listaSwiadczen = getListaSwiadczenNaPodstWniosku(wniosek,RodzajDecyzji.PRZYZNAJACA);
		
		return new ForwardResolution("/jsp/decyzja/dodawanieKrok3Przyznajaca.jsp");
	}

	// Runs on the granting second step. A bound benefit list is checked by decyzjaWalidator. Then
	// any certificate that records a result and does not report enforcement as ineffective adds a
	// global error and returns early, which skips the delivery-date check at the end.
	@ValidationMethod(on = { "przygotujDrugiKrokPrzyznajaca" })
	public void WalidujDrugiKrokPrzyznajaca(ValidationErrors errors) throws DAOException {
		if (listaSwiadczen != null) {
			decyzjaWalidator.walidujPrzyznaneSwiadczenia(DecyzjaWalidator.DODAWANIE_DECYZJI, errors, listaSwiadczen, mapaDataZmiany, decyzja.getIdWniosku(),RodzajDecyzji.PRZYZNAJACA);
		}

		List<ZaswiadczenieBezskutecznosc> zaswBezsk = null;
		if (decyzja != null && decyzja.getIdWniosku() != null) {
			wniosek = wniosekDAO.znajdzPoId(decyzja.getIdWniosku());
			zaswBezsk = wniosek.getZaswiadczeniaBezskutecznosc();
		}

		if (zaswBezsk != null) {
			for (ZaswiadczenieBezskutecznosc z : zaswBezsk) {
				if (z != null && z.getCzyBezskuteczna() != null && !z.isCzyEgzekucjaBezskuteczna()) {
					errors.addGlobalError(new LocalizableError("decyzja.podpowiedz.OdmowEgzekSkut"));
					return;
				}
			}
		}
		if(decyzja.getDataDoreczenia()!=null && decyzja.getDataPodjecia().after(decyzja.getDataDoreczenia()) ){
			errors.addGlobalError(new LocalizableError("decyzja.dataDoreczeniaZaWczesna"));
		}
	}

	/**
	 * Sprawdza, czy decyzja zawiera przyznane świadczenie
	 * (decyzja bez rozpatrzenia nie musi go zawierać)
	 * */
	@ValidationMethod(on = { "zapisz" })
	public void WalidujZapis(ValidationErrors errors) {
		
		// For refusals, czyPrzyznac true marks the benefits chosen for refusal, so this check also
		// demands at least one ticked entry there. Only BEZ_ROZPATRZENIA passes with none.
		boolean czyPrzyznanoSwiad = false;
		if (RodzajDecyzji.BEZ_ROZPATRZENIA.equals(decyzja.getRodzajDecyzji())) {
			czyPrzyznanoSwiad=true;
		}
		
		if (listaSwiadczen != null) {
			for(Swiadczenie swTemp:listaSwiadczen){
				if(swTemp.getCzyPrzyznac()!=null && swTemp.getCzyPrzyznac() ){
					czyPrzyznanoSwiad=true;
					break;
				}
			}
		}
		
		
		if(!czyPrzyznanoSwiad){
			log.info("Proba zapisu decyzji bez swiadczen");
			errors.addGlobalError(new LocalizableError("decyzjaBrakSwiad"));
		}

	}
	
	// Adds the validator's error and then throws. Inside a save's try block the exception triggers
	// a rollback, and its text is added as a second global error next to the validator's one.
	private void walidujNumer(ValidationErrors errors) {
		Optional<LocalizableError> wynik = walidatorNumeruDecyzjiWierzyciela.waliduj(decyzja);
		if(wynik.isPresent()){
			errors.addGlobalError(wynik.get());
			throw new RuntimeException("B\u0142\u0105d walidacji numeru decyzji");
		}	
	}
	
	// Saves a granting, refusing or without-examination decision. The transaction runs under a
	// lock on the DecyzjaPrzyznajacoOdmowna class object, which serialises these saves within one
	// JVM, so the duplicate check and the inserts of two zapisz calls there cannot interleave. Any
	// exception, including the one raised for collected validation errors, rolls back and returns
	// the source page with the message. Success redirects to the person's decision list.
	public Resolution zapisz() throws DAOException, SQLException {
		
		ValidationErrors errors = new ValidationErrors();
		
		synchronized (DecyzjaPrzyznajacoOdmowna.class) {

			try{
				transactionManager.start();
				
				// Kontrola podwójnego zapisu decyzji do wniosku
				if(RodzajDecyzji.BEZ_ROZPATRZENIA.equals(decyzja.getRodzajDecyzji())  ){
					// A decision without examination is refused when the application already has
					// any decision. Other kinds pass the benefit list and the application id to
					// decyzjaUtils, and a true answer aborts the save.
					Integer liczbaDecyzji = decyzjaDAO.liczbaDecyzjiDlaWniosku(decyzja.getIdWniosku());
					if(liczbaDecyzji!=null && liczbaDecyzji>0) throw new Exception("Wykryto zapis decyzji dla uprawnionych, kt\u00f3rym przydzielono ju\u017c \u015bwiadczenia z tego wniosku");
				}else{
					if(decyzjaUtils.czyUprawZWnioskuNaDecyzjach(listaSwiadczen, decyzja.getIdWniosku())){
						throw new Exception("Wykryto zapis decyzji dla uprawnionych, kt\u00f3rym przydzielono ju\u017c \u015bwiadczenia z tego wniosku");
					}
				}
				
				
				//Informacja ze zrealizowano wniosek
				Wniosek wn = wniosekDAO.znajdzPoId(decyzja.getIdWniosku());
				// String.matches treats the status value as a regular expression. An application
				// awaiting completion is closed without examination; any other is marked as passed
				// to decision.
				if (wn.getStatus().matches(StatusWniosku.ZAREJESTEROWANY_DO_UZUPELNIENIA_DANYCH.getValue())) {
					wn.setStatus(StatusWniosku.ZAMKNIETY_BEZ_ROZPATRZENIA.getValue());
				} else {
					wn.setStatus(StatusWniosku.PRZEKAZANY_DO_DECYZJI.getValue());
				}
				wniosekDAO.aktualizuj(wn);
				getHistoriaLog().info("Aktualizacja wniosku nr.: *" + wn.getNr() + "* przez system ze wzgledu na wydanie decyzji.");
				//Status w zaleznosci od tego czy data dorecznia była podana
				decyzja.setStatus(DecyzjaStatusSM.dajStatusPoDacieDoreczenia(decyzja));
				// Reloads the person so that nrKartoteki is current for the number generator and
				// for the redirect id.
				osoba = osobaDAO.znajdzPoId(osoba.getId());

				decyzja.setIdPracownika(context.getPracownik().getId());
				// Number generation and validation come before the insert, so the stored row
				// carries the final number; a failure throws into the catch below.
				wstawNrDecPrzyZapisie(errors);
				
				// The generated id is stored back on the decision because the benefits, letters
				// and activity record below link to it.
				decyzja.setId(decyzjaDAO.wstaw(decyzja));
				getHistoriaLog().info("Dodanie dla wniosku (" + wn.getNr() + ") decyzji nr.: *" + decyzja.getNrDecyzji()
						+ "* przez u\u017cytkownika: *" + getContext().getPracownik().getLogin()
						+ "*, nale\u017c\u0105cego do grupy: *" + getContext().getPracownik().getGrupa() + "*");

				// Granting: every benefit whose czyPrzyznac is set, true or false, is inserted, so
				// proposals the user declined are stored too. The benefit status follows the
				// decision status: ZATWIERDZONA gives ZATWIERDZONE, PODPISANA gives PODPISANE, and
				// anything else gives PROJEKT.
				if (decyzja.getRodzajDecyzji().equals(RodzajDecyzji.PRZYZNAJACA)) {

					dziennikDAO.dodajWpis(context.getPracownik().getId(), decyzja.getId(), TypObiektu.DECYZJA_PRZYZNAJACA,
							decyzja.getNrDecyzji(), TypOperacji.DODAWANIE);
					
					// Dodaję świadczenia
					for (Swiadczenie swTemp : listaSwiadczen) {
						if (swTemp.getCzyPrzyznac() != null) {
							swTemp.setIdDecyzji(decyzja.getId());
							
							String statusDecyzji=decyzja.getStatus().getValue();
							
							if(statusDecyzji.equals(StatusDecyzji.ZATWIERDZONA.getValue())){
								swTemp.setStatus(StatusSwiadczenia.ZATWIERDZONE);
							}else if(statusDecyzji.equals(StatusDecyzji.PODPISANA.getValue())){
								swTemp.setStatus(StatusSwiadczenia.PODPISANE);
							}else{
								swTemp.setStatus(StatusSwiadczenia.PROJEKT);
							}
							
							if(idOdbiorcy!=null && idOdbiorcy.intValue()!=osoba.getId().intValue()){
								swTemp.setIdOdbiorcy(idOdbiorcy);
							}

							swiadczenieDAO.wstaw(swTemp);
							getHistoriaLog().info("Dodanie do decyzji nr.: " + decyzja.getNrDecyzji() + ", \u015bwiadczenia *"
									+ swTemp.getNazwaSwiadczenia() + "* przez u\u017cytkownika: *"
									+ getContext().getPracownik().getLogin() + "*, nale\u017c\u0105cego do grupy: *"
									+ getContext().getPracownik().getGrupa() + "*");
						}
					}
				} else if (listaSwiadczen != null) {

					// Any other kind that brings a list is journalled as DECYZJA_ODMOWNA. Only
					// benefits ticked true are stored, with status ZAMKNIETE_NIE_ZREALIZOWANE.
					dziennikDAO.dodajWpis(context.getPracownik().getId(), decyzja.getId(), TypObiektu.DECYZJA_ODMOWNA,
							decyzja.getNrDecyzji(), TypOperacji.DODAWANIE);

					for (Swiadczenie sw : listaSwiadczen) {
						if (sw.getCzyPrzyznac() != null && sw.getCzyPrzyznac()) {
							sw.setIdDecyzji(decyzja.getId());
							sw.setStatus(StatusSwiadczenia.ZAMKNIETE_NIE_ZREALIZOWANE);
							swiadczenieDAO.wstaw(sw);
							getHistoriaLog().info("Dodanie \u015bwiadczenia *" + sw.getNazwaSwiadczenia()
									+ "* w decyzji odmownej nr.: *" + decyzja.getNrDecyzji()
									+ "* przez u\u017cytkownika: *" + getContext().getPracownik().getLogin()
									+ "*, nale\u017c\u0105cego do grupy: *" + getContext().getPracownik().getGrupa() + "*");
						}
					}
				}else{
					// A non-granting decision without a list is journalled as
					// DECYZJA_BEZ_ROZPATRZENIA and stores no benefits.
					dziennikDAO.dodajWpis(context.getPracownik().getId(), decyzja.getId(), TypObiektu.DECYZJA_BEZ_ROZPATRZENIA,
							decyzja.getNrDecyzji(), TypOperacji.DODAWANIE);
				}

				
				// Letters are written inside the same transaction, so a later failure removes them
				// as well.
				zapiszKorespondencje();
				
				// Dodanie czynności na bazie decyzji
				if(okreslenieCzynnosciMapper.sprawdzCzyIstniejeId(OkreslenieCzynnosci.DECYZJA_NOWA)>0){					
						// An activity is recorded only when the activity definition DECYZJA_NOWA
						// exists and the application has a case. Its date is the decision date and
						// its employee is the logged-in user.
						Sprawa s=sprawaDAO.pobierzNajnowszaSpraweDlaWniosku(decyzja.getIdWniosku());
						if(s!=null){
							Czynnosc czynnosc = new Czynnosc();											
							czynnosc.setOkreslenieCzynnosci(OkreslenieCzynnosci.DECYZJA_NOWA);
							czynnosc.setIdDecyzji(decyzja.getId());
							czynnosc.setIdSprawy(s.getId());											
							czynnosc.setData(decyzja.getDataPodjecia());
							czynnosc.setIdPracownika(context.getPracownik().getId());
							czynnoscMapper.wstaw(czynnosc);
						}
				}
				
				// błędy walidacji wycofują transakcję
				if(!errors.isEmpty()) throw new  RuntimeException("Bledy walidacji");
				
				// Commit happens only after the errors collected by the number check were found
				// empty.
				transactionManager.commit();
			}catch(Exception e){
				// Rolling back on every exception keeps the application status change and all
				// inserts from being left half-done.
				transactionManager.rollback();
				log.error(e.getMessage(),e);
				errors.addGlobalError(new SimpleError(e.getMessage()));
			}
		}
		// Runs after the lock is released; the errors are handed to Stripes so that the source
		// page shows them.
		if (!errors.isEmpty()) {
			context.setValidationErrors(errors);
			return context.getSourcePageResolution();
		}
		
		return new RedirectResolution("/jsf/wierzyciel/decyzje/listaDecyzji.xhtml").addParameter("osoba", osoba.getId());
	}

	// Creates one letter for each template in zaznaczonePisma that is mapped to true; entries
	// mapped to null or false are skipped. Each letter carries the decision date as its dispatch
	// date and links to the decision, its application, the template found by id and the person. It
	// must therefore run after the insert that sets the decision id.
	private void zapiszKorespondencje() {
		if (zaznaczonePisma != null) {

			for (Integer idSzablonu : zaznaczonePisma.keySet()) {
				if (zaznaczonePisma.get(idSzablonu) != null && zaznaczonePisma.get(idSzablonu)) {
					// Korespondencja z datą nadania równą dacie podjęcia decyzji
					SzablonWydruku szablon = szablonWydrukuDAO.znajdzPoId(idSzablonu);
					Korespondencja korespondencja = new Korespondencja();
					korespondencja.setDataNadania(JavaLocalDate.from(decyzja.getDataPodjecia()));
					korespondencja.setIdDecyzji(decyzja.getId());
					korespondencja.setIdWniosku(decyzja.getIdWniosku());
					korespondencja.setIdSzablonu(szablon.getId());
					korespondencja.setIdOsoby(osoba.getId());

					korespondencjaDAO.wstaw(korespondencja);
				}
			}
		}
	}

	// Runs on the change-decision second step and only checks that delivery is not earlier than
	// the decision date.
	@ValidationMethod(on = { "przygotujDrugiKrokZmieniajaca" })
	public void walidujDrugiKrokZm(ValidationErrors errors) throws DAOException {
		if(decyzja.getDataDoreczenia()!=null && decyzja.getDataPodjecia().after(decyzja.getDataDoreczenia()) ){
			errors.addGlobalError(new LocalizableError("decyzja.dataDoreczeniaZaWczesna"));
		}
	}
	
	// Builds the list of benefits on the changed decision only when none was bound, so returning
	// to this step keeps earlier edits. It walks the list from the end and skips entries with
	// idSwiadczeniaWyrownanego set. It drops an entry that SwiadczenieComparator finds equal to
	// the previous eligible one, and only neighbours are compared. Example: for entries A, B, C of
	// one person where A and B share a code, C and B are kept and A is dropped.
	public Resolution przygotujDrugiKrokZmieniajaca() throws DAOException {
		if (listaSwiadczen == null) {
			// Przygotuj liste świadczeń ze zmienianej decyzji
			Decyzja decyzjaZmieniana = decyzjaDAO.znajdzPoId(decyzja.getIdDecyzjiZmienianej());

			List<Swiadczenie> listaSwiadczenNaDecyzji = decyzjaZmieniana.getSwiadczenia();
			decyzja.setOkresZasilkowy(decyzjaZmieniana.getOkresZasilkowy());

			listaSwiadczen = new ArrayList<Swiadczenie>();
			Swiadczenie swiadPop = null;
			SwiadczenieComparator swiadComparator = new SwiadczenieComparator();
			for (int i = listaSwiadczenNaDecyzji.size() - 1; i >= 0; i--) {
				Swiadczenie swiadNast = listaSwiadczenNaDecyzji.get(i);
				if (swiadNast != null && swiadNast.getIdSwiadczeniaWyrownanego() == null) {
					if (swiadPop != null) {
						if (swiadComparator.compare(swiadPop, swiadNast) != 0) {
							listaSwiadczen.add(swiadNast);
						}
					} else {
						listaSwiadczen.add(swiadNast);
					}
					swiadPop = swiadNast;
				}
			}
		}
		return new ForwardResolution("/jsp/decyzja/dodawanieKrok2Zmieniajaca.jsp");
	}
	
	/**
	 * Walidacja zmian świadczeń
	 * 
	 * */
	@ValidationMethod(on = { "przygotujSwiadczeniaZmienione"})
	public void WalidujSwiadczeniaZmienione(ValidationErrors errors) throws DAOException{
		// Needs a chosen benefit and a date for it in mapaDataZmiany. The date may not be later
		// than the benefit's end, taken as its suspension date when one is present. It may also
		// not be earlier than the date returned by dataOdKiedyMoznaZmienic; the variable holding
		// the end is reused for that lower bound.
		if(idSwiadczenia!=null){
			
			if(mapaDataZmiany!=null && mapaDataZmiany.containsKey(idSwiadczenia)){
				
				Swiadczenie sw=swiadczenieDAO.znajdzPoId(idSwiadczenia);
				Date dataZmianySw=DateUtils.parse(mapaDataZmiany.get(idSwiadczenia));
				// Koniec świadczenia to data wstrzymania, a gdy jej brak - data końca
				Date dataKoncaSw=sw.getDataWstrzymania()!=null? sw.getDataWstrzymania() : sw.getDataKonca();
				
				//Jeżeli data zmiany jest późniejsza niż koniec świadczenia
				if(dataZmianySw.after(dataKoncaSw)){
					errors.addGlobalError(new LocalizableError("decyzjaZmieniajaca.NieprawDataZmiany.zaPozna",DateUtils.format(dataKoncaSw)));
				}
				//Data zmiany nie może być wcześniejsza niż data, od której można zmieniać świadczenie
				dataKoncaSw=swiadczenieCollectionUtil.dataOdKiedyMoznaZmienic(idSwiadczenia);
				
				if(dataZmianySw.before(dataKoncaSw)){
					errors.addGlobalError(new LocalizableError("decyzjaZmieniajaca.NieprawDataZmiany.zaWczesna",DateUtils.format(dataKoncaSw)));
				}				
				
			}else{
				errors.addGlobalError(new LocalizableError("decyzjaZmieniajacaBrakDatyZmianySw"));
			}
			
		}else{
			errors.addGlobalError(new LocalizableError("decyzjaZmieniajacaBrakZmianySw"));
		}
	}
	
	// AJAX check of one benefit's revocation date. The id comes from the raw request parameter,
	// and a parse failure returns a plain HTML message. Errors from walidujUchylenie are rendered
	// as an HTML fragment built from the StripesUtils header, per-error wrappers and footer.
	// Without errors the method sets the Ajax-Success header and returns null, so Stripes renders
	// nothing further.
	public Resolution sprawdzMozlUchyleniaSw() throws DAOException {
		ValidationErrors errors = new ValidationErrors();
		
		// This local id shadows the idSwiadczenia field, which stays untouched.
		Integer idSwiadczenia;
		try{
			idSwiadczenia=Integer.parseInt(context.getRequestParameter("idSwiadczenia"));			
		}catch(Exception ex){
			return new StreamingResolution("text/html; charset=UTF-8", "B\u0142\u0105d przy pobieraniu id \u015bwiadczenia do uchylenia");
		}	
	
		//Sprawdzenie daty uchylenia
		walidujUchylenie(errors, idSwiadczenia, mapaDataZmiany);

		// Generowanie komunikatu
		if (!errors.isEmpty()) {
			StringBuilder message = new StringBuilder();
			message.append(StripesUtils.dajNaglowekBledyGlobalne());

			for (List<ValidationError> fieldErrors : errors.values()) {
				for (ValidationError error : fieldErrors) {
					message.append(StripesUtils.dajOpisPrzedBledem());
					message.append(error.getMessage(getContext().getLocale()));
					message.append(StripesUtils.dajOpisPoBledzie());
				}
			}

			message.append(StripesUtils.dajStopkeBledyGlobalne());

			return new StreamingResolution("text/html; charset=UTF-8", new StringReader(message.toString()));
		}

		context.getResponse().setHeader("Ajax-Success", "true");

		return null;
	}
	
	// Adds to swiadczeniaZmieniane a freshly loaded copy of the chosen benefit. The copy starts on
	// the first day of the month after the change date and points back to the original through
	// idSwiadczeniaZmienianego. Example: a change on day 15 of month M makes the new version start
	// on day 1 of month M+1. The copy keeps the original id until zapiszZmieniajaca clears it
	// before inserting.
	public Resolution przygotujSwiadczeniaZmienione() throws DAOException  {
		
		if(swiadczeniaZmieniane==null){
			swiadczeniaZmieniane=new ArrayList<Swiadczenie>();
		}
		Date dataZmiany=DateUtils.parse(mapaDataZmiany.get(idSwiadczenia));
		log.info("Zmiana swiadczenia o id: "+idSwiadczenia+" z dniem: "+ DateUtils.format(dataZmiany));
		
		Swiadczenie swTemp=swiadczenieDAO.znajdzPoId(idSwiadczenia);
		swTemp.setDataPoczatku(DateUtils.pierwszyDzienMiesiaca(DateUtils.dodajMiesiace(dataZmiany,1)));
		swTemp.setIdSwiadczeniaZmienianego(idSwiadczenia);
		
		// With a non-empty uchylenie parameter the copy is only a revocation marker: not granted,
		// and suspended on the change date.
		if(StringUtils.isNotEmpty(context.getRequestParameter("uchylenie"))){
			swTemp.setCzyPrzyznac(false);
			swTemp.setDataWstrzymania(dataZmiany);
		}else if(swTemp.getDataKonca().compareTo(swTemp.getDataPoczatku())<=0){
			// When the original already ends on or before the new start, the copy is marked
			// ZMIENIONE_OST, not granted, and points to the original as compensated.
			// zapiszZmieniajaca still processes such entries because of that status.
			swTemp.setCzyPrzyznac(false);
			swTemp.setStatus(StatusSwiadczenia.ZMIENIONE_OST);
			//datą wstrzymania jest data zmiany
			swTemp.setDataWstrzymania(dataZmiany);
			swTemp.setIdSwiadczeniaWyrownanego(idSwiadczenia);
		}else{
			swTemp.setCzyPrzyznac(true);
		}
		
		swiadczeniaZmieniane.add(swTemp);
		
		// Marks the original in listaSwiadczen as suspended, keeping the exact change date for
		// compensation and the last day of that month as the suspension. Example: a change on day
		// 15 of month M gives a suspension on the last day of M.
		for(Swiadczenie tmpSw: listaSwiadczen){
			if(tmpSw.getId().equals(idSwiadczenia)){
				tmpSw.setDataWstrzymaniaPrzyWyrow(dataZmiany);
				//data wstrzymania jest ostatnim dniem miesiaca z okresu którego byla zmiana
				tmpSw.setDataWstrzymania(DateUtils.ostatniDzienMiesiaca(dataZmiany));
				break;
			}			
		}
		return new ForwardResolution("/jsp/decyzja/dodawanieKrok2Zmieniajaca.jsp");
	}
	
	// Adds benefits that the root application would now grant but the original granting decision
	// lacks. It follows idDecyzjiZmienianej back to the first decision in the chain and recomputes
	// proposals from that decision's application. For each originally granted benefit it takes the
	// first proposal for the same person with a numerically higher code. A granted proposal is
	// marked additional and added to swiadczeniaZmieniane unless an equal entry is there, and a
	// message appears only for an actual addition.
	public Resolution przygotujSwiadczeniaDodatkoweZWniosku() throws DAOException  {
		
		Wniosek wniosek=null;
		Decyzja decPrzyznajaca=null;
		try{
			decPrzyznajaca=decyzja;
			while(decPrzyznajaca.getIdDecyzjiZmienianej()!=null){
				decPrzyznajaca= decyzjaDAO.znajdzPoId(decPrzyznajaca.getIdDecyzjiZmienianej());
			}		
			wniosek=decPrzyznajaca.getWniosek();
		}catch(DAOException e){
			// A lookup failure is reported as a global error and leaves wniosek null, so no
			// proposals are added and the same page is shown.
			log.error(e.getMessage(), e);
			context.getValidationErrors().addGlobalError(new SimpleError(e.getMessage()));
		}	
		
		
		
		if(wniosek!=null){
			List<Swiadczenie> listaSwiadTeraz=getListaSwiadczenNaPodstWniosku(wniosek, RodzajDecyzji.ZMIENIAJACA);
			List<Swiadczenie> listaSwiadPrzyzn=decPrzyznajaca.getSwiadczenia();
			
			if(swiadczeniaZmieniane==null){
				swiadczeniaZmieniane=new ArrayList<Swiadczenie>();
			}
		
			// Dodaj do listy przyznane świadczenia z wniosku, których jeszcze na niej nie ma
	
			SwiadczenieComparator swiadczenieComp = new SwiadczenieComparator();
			
			for (Swiadczenie swiadStare : listaSwiadPrzyzn) {
	
				for (Swiadczenie swiadNowe : listaSwiadTeraz) {
					if (swiadczenieComp.compare(swiadStare, swiadNowe) > 0) {
						if (swiadNowe.getCzyPrzyznac() != null && swiadNowe.getCzyPrzyznac()) {
							swiadNowe.setCzyDodatkowe(true);
							if (dodajSwiadczenieNaListe(swiadczeniaZmieniane, swiadNowe)) {
								Osoba uprawniony = osobaDAO.znajdzPoId(swiadNowe.getIdUprawnionego());
								context.getMessages().add(new LocalizableMessage("decyzjaZmieniajaca.noweSwiadczeniaZWniosku",
										SwiadczenieUtil.mapaKrNazwaSwiad.get(swiadNowe.getKodSwiadczenia()),
										uprawniony.getNazwisko(), uprawniony.getImie()));
							}
						}
						// The scan for this original stops at the first higher-code proposal,
						// whether or not that proposal is granted.
						break;
					}
				}			
			}
		}
		
		return new ForwardResolution("/jsp/decyzja/dodawanieKrok2Zmieniajaca.jsp");
	}	
	
	// AJAX check that a new benefit does not start before the month after the old one's
	// suspension. Both dates come from request parameters, each parsed with its optional pattern.
	// Example: a suspension on day 20 of month M gives a correct start on day 1 of M+1. A new
	// start on day 1 of M then returns JSON with an explanation and the corrected date, while day
	// 1 of M+1 returns a serialized empty string. Any parse failure returns the serialized word
	// blad without the Ajax-Success header.
	public Resolution sprawdzDatePoczatkuNowegoSwiad(){

		String dataNowegoStr=context.getRequestParameter("dataNowego");
		String dataNowegoPattern=context.getRequestParameter("dataNowegoPattern");

		String dataWstrzStaregoStr=context.getRequestParameter("dataWstrzStarego");
		String dataWstrzStaregoPattern=context.getRequestParameter("dataWstrzStaregoPattern");
	
		try{
			Date dataNowego;
			if(StringUtils.isNotEmpty(dataNowegoPattern)){
				dataNowego=DateUtils.parse(dataNowegoStr,dataNowegoPattern);
			}else{
				dataNowego=DateUtils.parse(dataNowegoStr);
			}
			
			Date dataWstrzStarego;
			if(StringUtils.isNotEmpty(dataWstrzStaregoPattern)){
				dataWstrzStarego=DateUtils.parse(dataWstrzStaregoStr,dataWstrzStaregoPattern);
			}else{
				dataWstrzStarego=DateUtils.parse(dataWstrzStaregoStr);
			}
			
			Date wlDataPoczNowego=DateUtils.pierwszyDzienMiesiaca(DateUtils.dodaj(dataWstrzStarego,Calendar.MONTH,1));
			
			Map<String,String> odpSerwera= new HashMap<String,String>();
			
			// In the message text, {2} is replaced by the correct start, {3} by the old suspension
			// date and {4} by the last day of its month.
			odpSerwera.put("informacja", StripesUtils.dajTekstBledu("decyzjaZmieniajaca.wyrownanie.infoONowymSwiadczeniu")
					.replace("{2}", DateUtils.format(wlDataPoczNowego))
					.replace("{3}", DateUtils.format(dataWstrzStarego))
					.replace("{4}", DateUtils.format(DateUtils.ostatniDzienMiesiaca(dataWstrzStarego))));
			
			odpSerwera.put("wlasciwaDataPoczatku", DateUtils.format(wlDataPoczNowego));
			
			if(dataNowego.before(wlDataPoczNowego)){
				context.getResponse().setHeader("Ajax-Success", "true");
				return new StreamingResolution("application/javascript; charset=UTF-8", new JSONSerializer().serialize(odpSerwera));
			}else{
				context.getResponse().setHeader("Ajax-Success", "true");
				return new StreamingResolution("application/javascript; charset=UTF-8", new JSONSerializer().serialize(""));
			}
			
		}catch(Exception ex){
			return new StreamingResolution("application/javascript; charset=UTF-8", new JSONSerializer().serialize("blad"));
		}		
		
	}
	
	// Needs at least one entry in swiadczeniaZmieniane; the entries are checked against the
	// application of the first decision in the change chain. If walking the chain fails, an empty
	// Decyzja is used and the validator receives a null application id.
	@ValidationMethod(on = { "zapiszZmieniajaca" })
	public void WalidujZapiszZmieniajaca(ValidationErrors errors) throws DAOException {
		if(swiadczeniaZmieniane!=null && swiadczeniaZmieniane.size()>0){
			Decyzja decPrzyznajaca;
			try{
				decPrzyznajaca=decyzja;
				while(decPrzyznajaca.getIdDecyzjiZmienianej()!=null){
					decPrzyznajaca= decyzjaDAO.znajdzPoId(decPrzyznajaca.getIdDecyzjiZmienianej());
				}
			}catch(DAOException daoex){
				log.error(daoex.getMessage());
				decPrzyznajaca=new Decyzja();
			}			
			
			decyzjaWalidator.walidujPrzyznaneSwiadczenia(DecyzjaWalidator.DODAWANIE_DECYZJI, errors, swiadczeniaZmieniane,mapaDataZmiany,decPrzyznajaca.getIdWniosku(),RodzajDecyzji.ZMIENIAJACA);
		}else{
			log.info("Proba zapisu decyzji bez swiadczen");
			errors.addGlobalError(new LocalizableError("decyzjaBrakSwiad"));
		}
	}

	// Saves a change decision under the lock it shares with zapiszUchylenieWygaszenie. After a
	// conflict check it marks the changed decision ZMIENIONA and inserts the new decision. Then,
	// for each entry, it updates the original benefit and inserts compensations, payment
	// suspensions, a realised period and the new benefit as needed. Messages added along the way
	// are cleared when the transaction fails, so only the error is shown.
	public Resolution zapiszZmieniajaca() {

		ValidationErrors errors = new ValidationErrors();
		
		synchronized (DecyzjaZmieniajacaUchylajacaWygaszajaca.class) {
			
			try {				
				transactionManager.start();

				// Entries without idSwiadczeniaZmienianego are new benefits, such as those added
				// by przygotujSwiadczeniaDodatkoweZWniosku. An empty list becomes null, so the
				// conflict check skips its second part.
				List<Swiadczenie> swiadNowoPrzyznane=new ArrayList<Swiadczenie>();				
				for(Swiadczenie tmpSwiadczenie:swiadczeniaZmieniane){
					if(tmpSwiadczenie!=null && tmpSwiadczenie.getIdSwiadczeniaZmienianego()==null){
						swiadNowoPrzyznane.add(tmpSwiadczenie);
					}					
				}				
				if(swiadNowoPrzyznane.size()==0) swiadNowoPrzyznane=null;
				
				//Szukanie współbieżnosci z ewentualnie innymi zmianami decyzji
				if(czyKonfliktZmianSwiadczen( ((mapaDataZmiany==null) ? new ArrayList<Integer>() : mapaDataZmiany.keySet()), decyzja.getIdDecyzjiZmienianej(),swiadNowoPrzyznane)){
					// A conflict aborts and rolls back the whole save. A null mapaDataZmiany was
					// passed in as an empty list, so only the new benefits were compared.
					throw new Exception("Wykryto konflikt przy zapisie decyzji zmieniajacych, uchylajacych i wygaszaj\u0105cych");
				}
				
				// status trzeba uaktualnic w decyzji zmienianej
				Decyzja decZmieniana = decyzjaDAO.znajdzPoId(decyzja.getIdDecyzjiZmienianej());
				// The changed decision is updated first, inside the same transaction, so a later
				// failure restores its status.
				decZmieniana.setStatus(StatusDecyzji.ZMIENIONA);
				decyzjaDAO.aktualizuj(decZmieniana);
				getHistoriaLog().info("Aktualizacja decyzji nr.: *" + decZmieniana.getNrDecyzji()
						+ " przy zapisie decyzji uchylajacej * przez u\u017cytkownika: *" + getContext().getPracownik().getLogin()
						+ "*, nale\u017c\u0105cego do grupy: *" + getContext().getPracownik().getGrupa() + "*");			
				
				osoba = osobaDAO.znajdzPoId(osoba.getId());
				// Ties the new decision to the application that znajdzAktualnyWniosek finds
				// current on the decision date for the changed decision's application. This must
				// precede wstawNrDecPrzyZapisie, which puts the application number into an
				// automatic decision number.
				decyzja.setIdWniosku(wniosekDAO.znajdzAktualnyWniosek(decZmieniana.getIdWniosku(), decyzja.getDataPodjecia()).getId());
				decyzja.setIdPracownika(context.getPracownik().getId());
				wstawNrDecPrzyZapisie(errors);
				
				// The returned id links the new benefits, the compensations and the revoked
				// originals to this decision.
				Integer idDecyzji = decyzjaDAO.wstaw(decyzja);
				context.getMessages().add(new SimpleMessage("Poprawnie zapisano now\u0105 decyzj\u0119. Otrzyma\u0142a ona urz\u0119dowy numer: "
						+ decyzja.getNrDecyzji()));
				context.getMessages().add(
						new SimpleMessage("Zaktualizowano status decyzji numer: " + decZmieniana.getNrDecyzji() + " na 'zmieniony'"));
				getHistoriaLog().info("Dodanie decyzji nr.: *" + decyzja.getNrDecyzji() + "* przez u\u017cytkownika: *"
						+ getContext().getPracownik().getLogin() + "*, nale\u017c\u0105cego do grupy: *"
						+ getContext().getPracownik().getGrupa() + "*");

				dziennikDAO.dodajWpis(context.getPracownik().getId(), decyzja.getId(), TypObiektu.DECYZJA_ZMIENIAJACA,
						decyzja.getNrDecyzji(), TypOperacji.DODAWANIE);
				
				Swiadczenie swiadWstrzymane;
				for (Swiadczenie swiadNowe : swiadczeniaZmieniane) {
					if (swiadNowe == null)
						continue;
					// Looks up the original by idSwiadczeniaZmienianego. Entries for new benefits
					// have none, and the code below treats a null result as having no original.
					swiadWstrzymane = swiadczenieDAO.znajdzPoId(swiadNowe.getIdSwiadczeniaZmienianego());
					
					if(swiadWstrzymane!=null){
						swiadWstrzymane.setIdDecyzjiZmieniajacej(idDecyzji);
					}
									
					// Granted copies and ZMIENIONE_OST markers take the change path; other entries
					// with an original are revocations handled in the else branch.
					if ((swiadNowe.getCzyPrzyznac() != null && swiadNowe.getCzyPrzyznac()) || StatusSwiadczenia.ZMIENIONE_OST.equals(swiadNowe.getStatus())) {
						if (swiadWstrzymane != null) {
							// An original already marked ZREALIZOWANE_ZMIANA keeps that status;
							// otherwise it becomes ZMIENIONE. When mapaDataZmiany has a date for
							// it, it gets the exact change date plus the last day of that month as
							// its suspension.
							if(!StatusSwiadczenia.ZREALIZOWANE_ZMIANA.equals(swiadWstrzymane.getStatus())){
								swiadWstrzymane.setStatus(StatusSwiadczenia.ZMIENIONE);
							}							
							//dataWstrzymania to ostatni dzień miesiąca z daty zmiany
							if(mapaDataZmiany.containsKey(swiadWstrzymane.getId())){
								swiadWstrzymane.setDataWstrzymaniaPrzyWyrow( DateUtils.parse(mapaDataZmiany.get(swiadWstrzymane.getId())));
								swiadWstrzymane.setDataWstrzymania(DateUtils.ostatniDzienMiesiaca(swiadWstrzymane.getDataWstrzymaniaPrzyWyrow()));
							}							
						}
						// The new benefit gets UPRAWOMOCNIONE only when the decision is PODPISANA,
						// and PROJEKT otherwise. Clearing the id makes the later insert create a
						// new row instead of reusing the original's id.
						swiadNowe.setIdDecyzji(idDecyzji);
						if (StatusDecyzji.PODPISANA.equals(decyzja.getStatus())) {
							swiadNowe.setStatus(StatusSwiadczenia.UPRAWOMOCNIONE);
						} else {
							swiadNowe.setStatus(StatusSwiadczenia.PROJEKT);
						}
						swiadNowe.setId(null);
						
						if(idOdbiorcy!=null && idOdbiorcy.intValue()!=osoba.getId().intValue()){
							swiadNowe.setIdOdbiorcy(idOdbiorcy);
						}
						//Wyrownanie jesli patrzy sie wstecz
						
						if (swiadWstrzymane != null) {
							// Compensation applies only when an original exists. Its history from
							// the change date to its end, together with the benefits returned by
							// swiadczenieWyrownawczeDla, lists the benefits whose payments get
							// suspended. wyrownanieUtil builds the compensations from the original
							// id, the change date and the new start, amount and end.
							Osoba uprawniony = osobaDAO.znajdzPoId(swiadWstrzymane.getIdUprawnionego());
							
							List<Swiadczenie> wyrownajZeSwiadczen=(List<Swiadczenie>) swiadczenieCollectionUtil.historiaSwiadczenia(HistoriaSwiadReturnParam.CALE_SWIADCZENIA, swiadWstrzymane.getId(), 
									swiadWstrzymane.getDataWstrzymaniaPrzyWyrow(), swiadWstrzymane.getDataKonca());							
							wyrownajZeSwiadczen.addAll(swiadczenieDAO.swiadczenieWyrownawczeDla(wyrownajZeSwiadczen, swiadWstrzymane.getDataWstrzymaniaPrzyWyrow(), swiadNowe.getDataKonca()));
							
							List<Swiadczenie> listaWyrownanDoSwiadczenia=wyrownanieUtil.getWyrownaniaDlaSwiadczenia(swiadWstrzymane.getId(), swiadWstrzymane.getDataWstrzymaniaPrzyWyrow(), swiadNowe.getDataPoczatku(), swiadNowe.getKwota(), swiadNowe.getDataKonca());
							
							//nowe swiadczenie musi miec poprawna date poczatku
							//swiadczenie moze byc wyrownaniem za czas dluzszy niz jego czas trwania							
							Date dataKonWyrownania=swiadWstrzymane.getDataWstrzymaniaPrzyWyrow();
							// dataKonWyrownania starts at the change date and grows to the latest
							// compensation end, including compensations that are not inserted.
							// Each compensation copies the decision, code, recipient, debtor,
							// payment method and term from the new benefit. It is stored as
							// UPRAWOMOCNIONE only when its start is not after its end and its
							// amount is positive.
							for (Swiadczenie swiadWyrownawcze : listaWyrownanDoSwiadczenia) {
								
								swiadWyrownawcze.setIdDecyzji(swiadNowe.getIdDecyzji());
								swiadWyrownawcze.setKodSwiadczenia(swiadNowe.getKodSwiadczenia());
								swiadWyrownawcze.setStatus(StatusSwiadczenia.UPRAWOMOCNIONE);

								swiadWyrownawcze.setIdOdbiorcy(swiadNowe.getIdOdbiorcy());
								swiadWyrownawcze.setIdDluznika(swiadNowe.getIdDluznika());
								swiadWyrownawcze.setSposobRealizacji(swiadNowe.getSposobRealizacji());	
								swiadWyrownawcze.setTerminWyplaty(swiadNowe.getTerminWyplaty());
								
								dataKonWyrownania=DateUtils.max(dataKonWyrownania, swiadWyrownawcze.getDataKonca());
								
								boolean czyPoprawneDatyWyrownania=swiadWyrownawcze.getDataPoczatku().compareTo(swiadWyrownawcze.getDataKonca())<=0;
								boolean czyPoprawnaKwotaWyrow=swiadWyrownawcze.getKwota()>0;
								
								if (czyPoprawneDatyWyrownania && czyPoprawnaKwotaWyrow) {
									log.debug("WYR\u00d3WNANIE: Kwota wyr\u00f3wnania za okres: " + DateUtils.format(swiadWyrownawcze.getDataPoczatku()) + " - "
										+ DateUtils.format(swiadWyrownawcze.getDataKonca()) + " wynosi: "
										+ swiadWyrownawcze.getKwota());
	
										swiadczenieDAO.wstaw(swiadWyrownawcze);
										context.getMessages().add(new LocalizableMessage("decyzjaZmieniajaca.wyrownanie.infoDlaUzODodaniuNowego", swiadWyrownawcze.getNazwaSwiadczenia(),
												uprawniony.getNazwisko(), uprawniony.getImie(), DateUtils.format(swiadWyrownawcze.getDataPoczatku()),
												DateUtils.format(swiadWyrownawcze.getDataKonca()), swiadWyrownawcze.getKwota()));	
	
										getHistoriaLog().info("Dodawanie wor\u00f3wnania *" + swiadWyrownawcze.getNazwaSwiadczenia() + "*, na decyzji nr.: *"
												+ decyzja.getNrDecyzji() + "* przez u\u017cytkownika: *" + getContext().getPracownik().getLogin()
												+ "*, nale\u017c\u0105cego do grupy: *" + getContext().getPracownik().getGrupa() + "*");
								}
							}
	
							//Tworzenie wstrzymań
							for (Swiadczenie swiadczenie : wyrownajZeSwiadczen) {
								// A suspension is recorded for each affected benefit. The clipped
								// range computed here only has to be non-null, while the record
								// itself runs from dataOd to the original's end.
								Date dataPoczWstrzymania = swiadWstrzymane.getDataWstrzymaniaPrzyWyrow();
								dataPoczWstrzymania = DateUtils.max(swiadczenie.getDataPoczatku(), dataPoczWstrzymania);
								Date dataKoncaWstrzymania = swiadczenie.getDataWstrzymania() != null ? swiadczenie.getDataWstrzymania()
										: swiadczenie.getDataKonca();
								dataKoncaWstrzymania = DateUtils.min(dataKoncaWstrzymania, dataKonWyrownania);
	
								if (dataPoczWstrzymania != null && dataKoncaWstrzymania != null) {
									SwiadczenieWyplata wstrzymanie = new SwiadczenieWyplata();
	
									// dataOd is normally the first day of the month after the
									// compensation end. When the compensation ends in the first
									// month of the decision's okres zasilkowy, a benefit already
									// on a payment list for that month is suspended from the next
									// month, and one not yet listed from the period start.
									// Example: a compensation ending in a month M that is not the
									// period start gives dataOd on day 1 of M+1.
									if (DateUtils.pierwszyDzienMiesiaca(dataKonWyrownania).equals(
											SwiadczenieUtil.getDataPoczatkuOkresuZasilkowego(decyzja.getOkresZasilkowy()))){
										
										List<PozycjaListy> pozPierwMies = pozycjaListyDAO.czySwiadczenieNaLiscieWgDaty(swiadczenie.getId(), DateUtils.getRok(dataKonWyrownania), DateUtils.getMiesiac(dataKonWyrownania));
										if (pozPierwMies.size() > 0) {
											wstrzymanie.setDataOd(DateUtils.pierwszyDzienMiesiaca(DateUtils.dodaj(dataKonWyrownania, Calendar.MONTH, 1)));
										} else {
											wstrzymanie.setDataOd(SwiadczenieUtil.getDataPoczatkuOkresuZasilkowego(decyzja.getOkresZasilkowy()));
										}
										
									} else {
										wstrzymanie.setDataOd(DateUtils.pierwszyDzienMiesiaca(DateUtils.dodaj(dataKonWyrownania, Calendar.MONTH, 1)));
									}
									
									wstrzymanie.setDataDo(swiadWstrzymane.getDataKonca());
									wstrzymanie.setIdDecyzji(decyzja.getId());
									wstrzymanie.setIdSwiadczenia(swiadczenie.getId());
									wstrzymanie.setTyp(TypSwiadczenieWyplata.WSTRZYMANIE);
									// Empty or reversed ranges are not stored.
									if (wstrzymanie.getDataOd().before(wstrzymanie.getDataDo())) {
										swiadczenieWyplataDAO.wstaw(wstrzymanie);
									}
								}
							}
							// Order matters here. The previous suspension date is saved into
							// dataWstrzymaniaPrzyWyrow before dataWstrzymania moves to the last
							// day of the compensation's final month. The realised-period record
							// below reads that saved value as its start.
							swiadWstrzymane.setDataWstrzymaniaPrzyWyrow(swiadWstrzymane.getDataWstrzymania());
							swiadWstrzymane.setDataWstrzymania(DateUtils.ostatniDzienMiesiaca(dataKonWyrownania));

							// Gdy wyrównanie sięga poza początek nowego świadczenia,
							// okres wyrównany zapisywany jest jako zrealizowany,
							// a nowe świadczenie zaczyna się po wyrównaniu
							if (dataKonWyrownania.after(swiadNowe.getDataPoczatku())
									|| dataKonWyrownania.compareTo(SwiadczenieUtil.getDataKoncaOkresuZasilkowego(decyzja.getOkresZasilkowy()))==0) {
	
								// When the compensation runs past the new start, or ends exactly
								// at the period end, the compensated months are stored as a
								// separate ZREALIZOWANE_ZMIANA copy. The new benefit is then moved
								// to the month after the compensation. Example: a change dated in
								// month M with compensation ending in M+2 gives a realised copy
								// for M to M+2 and a new benefit from day 1 of M+3.
								Swiadczenie swiadczenieNieDoRealizacji = (Swiadczenie) swiadNowe.clone();
								swiadczenieNieDoRealizacji.setId(null);
								swiadczenieNieDoRealizacji.setDataWstrzymania(null);
								swiadczenieNieDoRealizacji.setDataWstrzymaniaPrzyWyrow(null);
								swiadczenieNieDoRealizacji.setIdSwiadczeniaWyrownanego(null);
								swiadczenieNieDoRealizacji.setStatus(StatusSwiadczenia.ZREALIZOWANE_ZMIANA);
								
								swiadczenieNieDoRealizacji.setDataPoczatku(DateUtils.pierwszyDzienMiesiaca(swiadWstrzymane.getDataWstrzymaniaPrzyWyrow()));
								swiadczenieNieDoRealizacji.setDataKonca(DateUtils.ostatniDzienMiesiaca(dataKonWyrownania));
	
								swiadczenieDAO.wstaw(swiadczenieNieDoRealizacji);
	
								// Początek nowego świadczenia przesunięty na miesiąc po wyrównaniu
								Date staraDataSwiadczenia = swiadNowe.getDataPoczatku();
								
								swiadNowe.setDataPoczatku(DateUtils.pierwszyDzienMiesiaca(DateUtils.dodajMiesiace(dataKonWyrownania, 1)));
	
								context.getMessages().add(new SimpleMessage("Uwzgl\u0119dniaj\u0105c pobrane w okresie zmiany \u015bwiadczenia " + swiadNowe.getNazwaSwiadczenia() + " wyp\u0142aty dla "
										+ uprawniony.getNazwisko() + " " + uprawniony.getImie()
										+ ", zmieniono dat\u0119 pocz\u0105tku tego \u015bwiadczenia z " + DateUtils.format(staraDataSwiadczenia) + " na "
										+ DateUtils.format(swiadNowe.getDataPoczatku())));
	
							}
						}
						
						// The new benefit is inserted only when it still starts strictly before
						// its end; a start pushed past the end leaves only the realised copy.
						if(swiadNowe.getDataPoczatku().before(swiadNowe.getDataKonca())){
							swiadczenieDAO.wstaw(swiadNowe);
							getHistoriaLog().info("Dodanie \u015bwiadczenia *" + swiadNowe.getNazwaSwiadczenia() + "*, na decyzji nr.: *"
									+ decyzja.getNrDecyzji() + "* przez u\u017cytkownika: *" + getContext().getPracownik().getLogin()
									+ "*, nale\u017c\u0105cego do grupy: *" + getContext().getPracownik().getGrupa() + "*");
						}

					} else if (swiadWstrzymane != null) {
						// Przy uchyleniach ze zmiany trzeba podac date
						// wstrzymania
						swiadWstrzymane.setDataWstrzymaniaPrzyWyrow(DateUtils.parse(mapaDataZmiany.get(swiadWstrzymane.getId())));
						// A revocation entry suspends the original from the last day of the month
						// of its date in mapaDataZmiany, links it to this decision as the revoking
						// one and marks it UCHYLONE.
						swiadWstrzymane.setDataWstrzymania(DateUtils.ostatniDzienMiesiaca(swiadWstrzymane.getDataWstrzymaniaPrzyWyrow()));
						swiadWstrzymane.setIdDecyzjiUchylajacej(idDecyzji);
						swiadWstrzymane.setStatus(StatusSwiadczenia.UCHYLONE);
					}
					// Every original found is written back with zmien, whichever branch changed
					// it, including one that was only linked through idDecyzjiZmieniajacej.
					if(swiadWstrzymane!=null){
						swiadczenieDAO.zmien(swiadWstrzymane);
						getHistoriaLog().info("Aktualizacja (zmiana) \u015bwiadczenia *" + swiadWstrzymane.getNazwaSwiadczenia()
										+ "*, na decyzji nr.: *" + decyzja.getNrDecyzji() + "* przez u\u017cytkownika: *"
										+ getContext().getPracownik().getLogin() + "*, nale\u017c\u0105cego do grupy: *"
										+ getContext().getPracownik().getGrupa() + "*");
					}
				}

				// Errors from the number validation abort here, so the commit below never runs
				// with them present.
				if (!errors.isEmpty()) throw new RuntimeException("B\u0142ad walidacji");
				
				transactionManager.commit();

			} catch (Exception e) {
				transactionManager.rollback();	
				errors.addGlobalError(new SimpleError(e.getMessage()));		
				log.error(e,e);
			}
		}

		if (!errors.isEmpty()) {
			// Messages about the new number and the compensations were added before the failure,
			// and are dropped so they do not contradict the rollback.
			context.getMessages().clear();
			context.setValidationErrors(errors);
			return context.getSourcePageResolution();
		}

		return new RedirectResolution("/jsf/wierzyciel/decyzje/listaDecyzji.xhtml").addParameter("osoba",
				osoba.getId());
	}

	// A refusal needs a reason; decisions without examination do not.
	@ValidationMethod(on = { "przygotujDrugiKrokOdmownaIBezRozpatrzenia" })
	public void walidujDecyzjeOdmowna(ValidationErrors errors) throws DAOException {
		if (RodzajDecyzji.ODMOWNA.equals(decyzja.getRodzajDecyzji()) && StringUtils.isEmpty(decyzja.getPowodOdmowy())) {
			errors.addGlobalError(new LocalizableError("decyzjaOdmownaBrakPowoduOdmowy"));
		}
	}

	// Copies the period from the application. A refusal for an application still awaiting
	// completion pre-builds the list with every entitled person ticked, and zapisz stores those
	// entries as closed benefits. Otherwise the list is built on the third step.
	public Resolution przygotujDrugiKrokOdmownaIBezRozpatrzenia() throws DAOException {
		
		wniosek = wniosekDAO.znajdzPoId(decyzja.getIdWniosku());
		decyzja.setOkresZasilkowy(wniosek.getOkresZasilkowy());

		// Przy decyzji odmownej do wniosku wymagającego uzupełnienia
		// odmawia się wszystkich świadczeń
		if (RodzajDecyzji.ODMOWNA.equals(decyzja.getRodzajDecyzji())
				&& wniosek.getStatus().matches(StatusWniosku.ZAREJESTEROWANY_DO_UZUPELNIENIA_DANYCH.getValue())) {
			swiadczeniaTrzeciKrok(true);
		}

		
		return new ForwardResolution("/jsp/decyzja/dodawanieKrok2Odmowna.jsp");
	}

	// An extinction needs a reason; the reason is kept in the powodOdmowy field but reported under
	// decyzja.powodWygaszenia.
	@ValidationMethod(on = { "przygotujDrugiKrokUchylajacaWygaszajaca" })
	public void walidujDrugiKrokUchylWygasz(ValidationErrors errors) throws DAOException {
		if(decyzja.getDataDoreczenia()!=null && decyzja.getDataPodjecia().after(decyzja.getDataDoreczenia()) ){
			errors.addGlobalError(new LocalizableError("decyzja.dataDoreczeniaZaWczesna"));
		}
		
		if (RodzajDecyzji.WYGASZAJACA.equals(decyzja.getRodzajDecyzji())
				&& StringUtils.isEmpty(decyzja.getPowodOdmowy())) {			
			errors.add("decyzja.powodWygaszenia", new LocalizableError("validation.required.valueNotPresent"));
		}
	}

	// Loads every benefit of the decision being revoked or extinguished and copies its period onto
	// the new decision.
	public Resolution przygotujDrugiKrokUchylajacaWygaszajaca() throws DAOException {
		Decyzja decyzjaUchylana = decyzjaDAO.znajdzPoId(decyzja.getIdDecyzjiUchylanej());
		decyzja.setOkresZasilkowy(decyzjaUchylana.getOkresZasilkowy());
		listaSwiadczen = swiadczenieDAO.listaSwiadczenDecyzja(decyzja.getIdDecyzjiUchylanej());
		return new ForwardResolution("/jsp/decyzja/dodawanieKrok2UchylWyg.jsp");
	}
	
	//sprawdzenie czy daty uchylenia/wygaszenia mieszczą się w okresie świadczeń
	public Resolution sprawdzMozlWygaszeniaSw() throws DAOException{
		
		// Passes when at least one benefit in mapaDataZmiany has its effective date inside its
		// start and end, both inclusive; the effective date is the first day of the month after
		// the given date. Example: a date on day 10 of month M gives day 1 of M+1, which fits a
		// benefit running from M-2 to M+5. A missing map gives a revocation-worded error for
		// ZMIENIAJACA or UCHYLAJACA and an extinction-worded one otherwise.
		ValidationErrors errors = new ValidationErrors();
		
		if(mapaDataZmiany!=null){
			boolean czyWygaszonoSwiad=false;
			for(Integer idSwiadczenia:mapaDataZmiany.keySet()){
				Date dataUchylWyg=DateUtils.pierwszyDzienMiesiaca(DateUtils.dodajMiesiace(DateUtils.parse(mapaDataZmiany.get(idSwiadczenia)),1));
				Swiadczenie swTemp=swiadczenieDAO.znajdzPoId(idSwiadczenia);
				if( dataUchylWyg.compareTo(swTemp.getDataPoczatku())>=0 && dataUchylWyg.compareTo(swTemp.getDataKonca())<=0  ){
					czyWygaszonoSwiad=true;
					break;
				}
			}
			if(!czyWygaszonoSwiad){
				errors.addGlobalError(new LocalizableError("decyzjaWygaszajaca.zlaDataUchylenia"));
			}
		}else{
			if(decyzja.getRodzajDecyzji().equals(RodzajDecyzji.ZMIENIAJACA) ||  decyzja.getRodzajDecyzji().equals(RodzajDecyzji.UCHYLAJACA) ){
				errors.addGlobalError(new LocalizableError("decyzjaZmieniajaca.BrakDatyUchylSw"));	
			}else{ 
				errors.addGlobalError(new LocalizableError("decyzjaWygaszajaca.BrakDatyWygSw"));	
			}
		}
		
		// Generowanie komunikatu
		if (!errors.isEmpty()) {
			StringBuilder message = new StringBuilder();
			message.append(StripesUtils.dajNaglowekBledyGlobalne());

			for (List<ValidationError> fieldErrors : errors.values()) {
				for (ValidationError error : fieldErrors) {
					message.append(StripesUtils.dajOpisPrzedBledem());
					message.append(error.getMessage(getContext().getLocale()));
					message.append(StripesUtils.dajOpisPoBledzie());
				}
			}
			
			message.append(StripesUtils.dajStopkeBledyGlobalne());

			return new StreamingResolution("text/html; charset=UTF-8", new StringReader(message.toString()));
		}

		context.getResponse().setHeader("Ajax-Success", "true");

		return null;
		
	}
	
	// Checks one benefit. A missing or empty date adds a generic error. An effective date (the
	// first of the month after it) before the benefit's start or after its end adds an error
	// naming the benefit and the entitled person.
	private void walidujUchylenie(ValidationErrors errors,Integer idSwiadUchylWyg,Map<Integer,String> mapaDataZmiany) throws DAOException{
		if (mapaDataZmiany != null && mapaDataZmiany.containsKey(idSwiadUchylWyg) && !StringUtils.isEmpty(mapaDataZmiany.get(idSwiadUchylWyg))) {
			Date dataUchylWyg = DateUtils
					.pierwszyDzienMiesiaca(DateUtils.dodajMiesiace(DateUtils.parse(mapaDataZmiany.get(idSwiadUchylWyg)), 1));

			Swiadczenie swTemp = swiadczenieDAO.znajdzPoId(idSwiadUchylWyg);

			if (dataUchylWyg.before(swTemp.getDataPoczatku()) || dataUchylWyg.after(swTemp.getDataKonca())) {
				errors.addGlobalError(new LocalizableError("decyzjaZmieniajaca.zlaDataUchylenia", swTemp.getNazwaSwiadczenia(),
						swTemp.getUprawniony().getNazwisko(), swTemp.getUprawniony().getImie()));
			}
		} else {
			errors.addGlobalError(new LocalizableError("decyzjaZmieniajaca.BrakDatyUchylSw"));
		}
	}
	
	// Saves a revoking or extinguishing decision under the same lock as zapiszZmieniajaca, and
	// expects mapaDataZmiany to be bound. A null map raises an exception, which the generic catch
	// turns into a rollback and an error. The revoked decision gets WYGASZONA for WYGASZAJACA and
	// UCHYLONA otherwise, and each listed benefit gets the matching benefit status.
	public Resolution zapiszUchylenieWygaszenie() {

		ValidationErrors errors = new ValidationErrors();
		
		synchronized (DecyzjaZmieniajacaUchylajacaWygaszajaca.class) {

			try {

				transactionManager.start();

				// Szukanie współbieżnosci z ewentualnie innymi zmianami decyzji
				if (czyKonfliktZmianSwiadczen(mapaDataZmiany.keySet(), decyzja.getIdDecyzjiUchylanej(),null)) {
					// With null passed as the new benefits, only benefits already suspended on the
					// revoked decision can cause a conflict.
					throw new Exception(
							"Wykryto konflikt przy zapisie decyzji zmieniajacych, uchylajacych i wygaszaj\u0105cych");
				}

				// 1. Status trzeba uaktualnic w uchylanej decyzji
				Decyzja decUchylanaWygaszana = decyzjaDAO.znajdzPoId(decyzja.getIdDecyzjiUchylanej());
				// Wygaszone
				if (decyzja.getRodzajDecyzji().equals(RodzajDecyzji.WYGASZAJACA)) {
					decUchylanaWygaszana.setStatus(StatusDecyzji.WYGASZONA);
				} else { // Uchylajaca
					decUchylanaWygaszana.setStatus(StatusDecyzji.UCHYLONA);
				}
				decyzjaDAO.aktualizuj(decUchylanaWygaszana);
				getHistoriaLog().info("Aktualizacja decyzji nr.: *" + decUchylanaWygaszana.getNrDecyzji() + "" +
						"przy wydaniu decyzji uchylajacej/wygaszajacej* przez u\u017cytkownika: *"
						+ getContext().getPracownik().getLogin() + "*, nale\u017c\u0105cego do grupy: *"
						+ getContext().getPracownik().getGrupa() + "*");

				// As in zapiszZmieniajaca, the application current on the decision date is
				// resolved before the number is generated, so an automatic number can include its
				// number.
				decyzja.setIdWniosku(wniosekDAO
						.znajdzAktualnyWniosek(decUchylanaWygaszana.getIdWniosku(), decyzja.getDataPodjecia()).getId());
				osoba = osobaDAO.znajdzPoId(osoba.getId());
				wstawNrDecPrzyZapisie(errors);
				decyzja.setIdPracownika(context.getPracownik().getId());
				Integer idDecyzji = decyzjaDAO.wstaw(decyzja);

				if (decyzja.getRodzajDecyzji().equals(RodzajDecyzji.WYGASZAJACA)) {
					dziennikDAO.dodajWpis(context.getPracownik().getId(), decyzja.getId(), TypObiektu.DECYZJA_WYGASZAJACA,
							decyzja.getNrDecyzji(), TypOperacji.DODAWANIE);
				} else {
					dziennikDAO.dodajWpis(context.getPracownik().getId(), decyzja.getId(), TypObiektu.DECYZJA_UCHYLAJACA,
							decyzja.getNrDecyzji(), TypOperacji.DODAWANIE);
				}

				// 2. Aktualizacja uchylanych/wygaszanych świadczeń
				for (Integer idSwiadczenia : mapaDataZmiany.keySet()) {
					// Each listed benefit is suspended from the last day of the month of its date,
					// keeps the exact date for compensation and is linked to this decision as the
					// revoking one.
					Swiadczenie swTemp = swiadczenieDAO.znajdzPoId(idSwiadczenia);
					swTemp.setDataWstrzymania(
							DateUtils.ostatniDzienMiesiaca(DateUtils.parse(mapaDataZmiany.get(idSwiadczenia))));
					swTemp.setDataWstrzymaniaPrzyWyrow(DateUtils.parse(mapaDataZmiany.get(idSwiadczenia)));
					swTemp.setIdDecyzjiUchylajacej(idDecyzji);

					if (decyzja.getRodzajDecyzji().equals(RodzajDecyzji.WYGASZAJACA)) {
						swTemp.setStatus(StatusSwiadczenia.WYGASZONE);
					} else {
						swTemp.setStatus(StatusSwiadczenia.UCHYLONE);
					}

					swiadczenieDAO.aktualizuj(swTemp);
					getHistoriaLog().info("Aktualizacja \u015bwiadczenia *" + swTemp.getNazwaSwiadczenia()
							+ "* w decyzji uchylanej nr.: *" + decUchylanaWygaszana.getNrDecyzji()
							+ "* przez u\u017cytkownika: *" + getContext().getPracownik().getLogin()
							+ "*, nale\u017c\u0105cego do grupy: *" + getContext().getPracownik().getGrupa() + "*");
				}

				if (!errors.isEmpty()) throw new RuntimeException("B\u0142\u0105d walidacji");
				
				transactionManager.commit();

			} catch (DAOException | SQLException e) {
				// Data-access failures are logged without a stack trace and other exceptions with
				// one; both roll back and show the message.
				transactionManager.rollback();
				errors.addGlobalError(new SimpleError(e.getMessage()));
				log.error(e);
			}catch (Exception e) {
				transactionManager.rollback();	
				errors.addGlobalError(new SimpleError(e.getMessage()));		
				log.error(e,e);
			}
		}

		if (!errors.isEmpty()) {
			context.setValidationErrors(errors);
			return context.getSourcePageResolution();
		}

		return new RedirectResolution("/jsf/wierzyciel/decyzje/listaDecyzji.xhtml").addParameter("osoba",
				osoba.getId());
	}

	// Builds one plain entry per entitled person for the refusal steps, replaces listaSwiadczen,
	// and leaves the field swiadczenie pointing to the last entry. The debtor comes from the first
	// certificate linked to the person.
	private void swiadczeniaTrzeciKrok(boolean czyOdmowicWszystkich) throws DAOException {
		listaSwiadczen = new ArrayList<Swiadczenie>();

		wniosek = wniosekDAO.znajdzPoId(decyzja.getIdWniosku());
		List<WniosekOsoba> listaUprawnionych = wniosek.getOsobyUprawnioneWniosek();
		List<ZaswiadczenieBezskutecznosc> zaswiadczenia = zaswiadczenieBezskutecznoscDAO
				.znajdzDlaWniosku(wniosek.getId());

		for (WniosekOsoba uprawniony : listaUprawnionych) {
			swiadczenie = new Swiadczenie();
			Osoba osobaUp = osobaDAO.znajdzPoId(uprawniony.getIdOsoby());

			// Jeśli jest zaświadczenie
			if (zaswiadczenia != null) {
				for (ZaswiadczenieBezskutecznosc z : zaswiadczenia) {
					ZaswiadczenieOsoba zaswOsoba = zaswOsobaDAO.znajdzOsobeZaswiadczenie(z.getId(), osobaUp.getId());
					if (zaswOsoba != null && zaswOsoba.getId() != null) {
						swiadczenie.setIdDluznika(zaswOsoba.getIdDluznika());
						break;
					}
				}
			}

			Date dataKonczy18lat = DateUtils.dodajLata(osobaUp.getDataUrodzenia(), 18);
			Date dataKonczy25lat = DateUtils.dodajLata(osobaUp.getDataUrodzenia(), 25);

			swiadczenie.setIdUprawnionego(uprawniony.getIdOsoby());
			swiadczenie.setUprawniony(osobaUp);

			// The code is chosen by age on the decision date. An 18th birthday on or after that
			// date gives 701100; otherwise a 25th birthday on or after it gives 701200; otherwise
			// 701300. Example: someone turning 18 the day after the decision date gets 701100.
			if (!dataKonczy18lat.before(decyzja.getDataPodjecia())) {
				swiadczenie.setKodSwiadczenia("701100");
			} else if (!dataKonczy25lat.before(decyzja.getDataPodjecia())) {
				swiadczenie.setKodSwiadczenia("701200");
			} else {
				swiadczenie.setKodSwiadczenia("701300");
			}

			// Only the refuse-all path ticks every entry. Otherwise czyPrzyznac stays null, and
			// zapisz stores an entry only if the form sets it to true.
			if (czyOdmowicWszystkich) {
				swiadczenie.setCzyPrzyznac(true);
			}

			listaSwiadczen.add(swiadczenie);
		}
	}

	// Builds the same unticked refusal list as przygotujTrzeciKrokOdmowna; only the page differs.
	public Resolution podpowiedzTrzeciKrokOdmowna() throws DAOException {

		swiadczeniaTrzeciKrok(false);

		return new ForwardResolution("/jsp/decyzja/dodawanieKrok3OdmownaPodp.jsp");
	}

	// Rebuilds the list from the application every time, so ticks bound from an earlier request
	// are overwritten.
	public Resolution przygotujTrzeciKrokOdmowna() throws DAOException {

		swiadczeniaTrzeciKrok(false);

		return new ForwardResolution("/jsp/decyzja/dodawanieKrok3Odmowna.jsp");
	}

	/**
	 * Wywolywane automatycznie przed wiazaniem i walidacja; ustawia listy
	 * szablonów, wzorców i odbiorców
	 * 
	 * @throws DAOException
	 */
	@Before(stages = LifecycleStage.BindingAndValidation)
	public void preBind() throws DAOException {
		// Runs before Stripes binds request values, so the lists exist even when validation fails
		// and the source page is shown again. The event-name pattern covers the second steps, the
		// benefit-change events, ustawWzorzecNaDecyzji and every save event.
		String eventName = context.getEventName();

		// Ustawianie listy dokumentów do wyboru
		if (eventName.matches("przygotujDrugiKrok.*|przygotujSwiadczenia.*|ustawWzorzecNaDecyzji|zapisz.*")) {

			if (decyzja != null) {
				context.setRequestAttribute("listaSzablonow",
						szablonWydrukuDAO.listaAktywnychSzablonowByTyp(TypWzorca.SWIADCZENIE, decyzja.getIdSzablonu()));
			} else {
				context.setRequestAttribute("listaSzablonow",
						szablonWydrukuDAO.listaAktywnychSzablonowByTyp(TypWzorca.SWIADCZENIE, null));
			}

			context.setRequestAttribute("listaWzorcow", wzorzecDecyzjiDAO.listaWzorcowByTyp(TypWzorca.SWIADCZENIE));

			listaWzorcowychPism = szablonWydrukuDAO.listaAktywnychSzablonowByTyp(TypWzorca.SZABLON_KORESPONDENCJI, null);
		}

		// Ustawianie listy odbiorców
		if (eventName.matches("przygotujDrugiKrokPrzyznajaca|podpowiedzZWniosku")) {
			// The recipients list reads the request parameter osoba.id; for these two events it
			// must be present and numeric, or parseInt throws.
			context.setRequestAttribute("listaOdbiorcow",osobaDAO.listaOsobKtoreMogaOdbieracSwiadczenia(Integer.parseInt(context.getRequestParameter("osoba.id"))));
		}

	}

	/**
	 * Ustawia atrybut z lista wniosków przed wyświetleniem strony
	 */
	@Before(stages = LifecycleStage.ResolutionExecution)
	public void preBindUstawDaneDlaPierwszyKrok() throws DAOException {

		// Runs after the event handler and before its resolution executes. It fills the step-one
		// lists for the step-one events, and also when a second-step event failed validation and
		// its source page is shown again. The condition groups as either step-one event, or errors
		// together with a second-step name.
		String eventName = context.getEventName();

		if (eventName.matches("przygotujPierwszyKrok|powrotDoPierwszegoKroku")
				|| !(context.getValidationErrors().isEmpty()) && eventName.matches("przygotujDrugiKrok.*")) {
			// Wez z bazy liste wniosków zarejestrowanych
			List<Wniosek> listaWnioskow = wniosekDAO.listaWnioskowWierzyciela(osoba.getId(),
					StatusWniosku.ZAREJESTROWANY.getValue());
			
			// wszystkie wnioski wierzyciela - do decyzji bez rozpatrzenia
			List<Wniosek> listaWnioskowRozp = wniosekDAO.listaWnioskowWierzyciela(osoba.getId(),null);

			// Dołączenie wniosków przekazanych do decyzji
			listaWnioskow.addAll(wniosekDAO.listaWnioskowWierzyciela(osoba.getId(),
					StatusWniosku.PRZEKAZANY_DO_DECYZJI.getValue()));

			// listaWnioskow combines registered applications with those already passed to
			// decision, while listaDecyzji holds the person's decisions that
			// listaDecyzjiWierzycielaDoDecZmienUch returns.
			List<Decyzja> listaDecyzji = decyzjaDAO.listaDecyzjiWierzycielaDoDecZmienUch(osoba.getId());

			if (decyzja != null && decyzja.getIdWniosku() != null) {
				przygotujWniosek();
			}

			context.setRequestAttribute("listaWnioskow", listaWnioskow);
			context.setRequestAttribute("listaWnioskowRozp", listaWnioskowRozp);
			context.setRequestAttribute("listaStatusow", decyzjaStatusSM.dajMozliwePrzejscia(null));
			context.setRequestAttribute("listaDecyzji", listaDecyzji);
		}
	}

	// Hint panel for the chosen application. It loads the application when decyzja names one and
	// otherwise uses whatever wniosek already holds. It publishes the income criterion, the
	// per-person family income on the decision date or today, and a suggested refusal-reason code.
	// Hint messages come from the first matching case, checked in this order: awaiting completion,
	// income records present, income above the criterion, certificates present, else a grant or
	// not-met hint. Any exception becomes one error message instead of failing the page.
	@DontValidate
	public Resolution przygotujWniosek() throws DAOException {
		List<Message> listaWiadomosci = new ArrayList<Message>();
		
		try{
			List<Decyzja> listaDecyzjiNaWniosek = null;
			String kodPowoduOdmowy = null;
	
			if (decyzja != null && decyzja.getIdWniosku() != null) {
				wniosek = wniosekDAO.znajdzPoId(decyzja.getIdWniosku());
				listaDecyzjiNaWniosek = decyzjaDAO.znajdzPoIdWniosku(wniosek.getId());
			} 
			
			if (wniosek != null) {
				List<WniosekDochod> dochodyWniosku = wniosekDochodDAO.znajdzPoIdWniosku(wniosek.getId());
					
				Double aktualneKryteriumDochodowe = swiadczenieUtil.getKryteriumDochZaOkres(wniosek.getOkresSwiadczeniowy());
				context.setRequestAttribute("aktualneKryteriumDochodowe", aktualneKryteriumDochodowe);
	
				// This local list shadows listaSwiadczen. A NullPointerException while building
				// proposals leaves it null, which later counts as no granted benefit.
				List<Swiadczenie> listaSwiadczen=null;			
				try{
					listaSwiadczen=getListaSwiadczenNaPodstWniosku(wniosek,RodzajDecyzji.PRZYZNAJACA);
				}catch(NullPointerException e){
				}
				// MoreObjects.firstNonNull picks today when the converted decision date is null.
				LocalDate dataDoDochodu = MoreObjects.firstNonNull(DateUtils.toLocalDate(decyzja.getDataPodjecia()), LocalDate.now());
				BigDecimal dochodMiesiecznyRodziny = kalkulatorDochodowy.wyliczNaDzien(wniosek.getId(), dataDoDochodu).getDochodNaOsobe();

				context.setRequestAttribute("dochodMiesiecznyRodziny",dochodMiesiecznyRodziny);

				if (wniosek.getStatus() != null && wniosek.getStatus().matches(StatusWniosku.ZAREJESTEROWANY_DO_UZUPELNIENIA_DANYCH.getValue())) {
					listaWiadomosci.add(new LocalizableMessage("decyzja.podpowiedz.BrakWymagDok"));
					// Each refusal-reason code is the first word found in the
					// KOD_POWODU_ODMOWNEJ_DECYZJI dictionary for a search text. An empty result
					// throws and ends in the error message.
					kodPowoduOdmowy = slowoDAO.znajdzPodobneSlowaZTekstemDlaSlownika("warunki",
								"KOD_POWODU_ODMOWNEJ_DECYZJI").get(0).getKod();
				}else if (dochodyWniosku != null && dochodyWniosku.size() > 0) {
					context.setRequestAttribute("dochodyWniosku", dochodyWniosku);
	
					// Informacja o okresach, w których dochód przekracza kryterium dochodowe
					boolean dochodPrzekracza = false;
					// Every income period above the criterion gets its own message, followed by
					// one summary. Example: with a criterion of 800, periods with 850 and 700
					// produce one period message and the summary.
					for (WniosekDochod dochodWOkr : dochodyWniosku) {
						if (dochodWOkr.getDochod().doubleValue() > aktualneKryteriumDochodowe) {
							listaWiadomosci.add(new LocalizableMessage("decyzja.podpowiedz.zmianaDochoduWOkr", dochodWOkr.getDochod(),
									dochodWOkr.getDataOd(), dochodWOkr.getDataDo()));
							dochodPrzekracza = true;
						}
					}
	
					if (dochodPrzekracza) {
						listaWiadomosci.add(new LocalizableMessage("decyzja.podpowiedz.dochodPrzekraczaWOkr",
								aktualneKryteriumDochodowe));
					}
				} else if (dochodMiesiecznyRodziny.compareTo(BigDecimal.valueOf(aktualneKryteriumDochodowe))>0) {
					// Example: a per-person income of 900 against a criterion of 800 gives a
					// positive compareTo result, so the refusal hint is shown with the criterion
					// reason code.
					listaWiadomosci.add(new LocalizableMessage("decyzja.podpowiedz.OdmowKrytDoch"));
					kodPowoduOdmowy = slowoDAO.znajdzPodobneSlowaZTekstemDlaSlownika("kryterium",
								"KOD_POWODU_ODMOWNEJ_DECYZJI").get(0).getKod();
				} else if (wniosek.getZaswiadczeniaBezskutecznosc() != null) {
					// Egzekucja skuteczna - podpowiedź odmowy
					for (ZaswiadczenieBezskutecznosc z : wniosek.getZaswiadczeniaBezskutecznosc()) {
						// Only the first certificate that records a result without reporting
						// enforcement as ineffective counts. If none qualifies, this branch adds
						// no message at all.
						if (z.getCzyBezskuteczna() != null && !z.isCzyEgzekucjaBezskuteczna()) {
							listaWiadomosci.add(new LocalizableMessage("decyzja.podpowiedz.OdmowEgzekSkut"));
							kodPowoduOdmowy = slowoDAO.znajdzPodobneSlowaZTekstemDlaSlownika("inny",
									"KOD_POWODU_ODMOWNEJ_DECYZJI").get(0).getKod();
							break;
						}
					}
				} else {
					if (listaSwiadczen !=null && getLiczbaPrzyznanychSwiadczen(listaSwiadczen) > 0) {
						listaWiadomosci.add(new LocalizableMessage("decyzja.podpowiedz.Przyznaj"));
					}else{
						listaWiadomosci.add(new LocalizableMessage("decyzja.podpowiedz.NiespelnioneWarunki"));
						kodPowoduOdmowy = slowoDAO.znajdzPodobneSlowaZTekstemDlaSlownika("warunki",
								"KOD_POWODU_ODMOWNEJ_DECYZJI").get(0).getKod();
					} 
				}
	
				// Lists the decisions already on the application; any kind other than PRZYZNAJACA
				// is named with the ODMOWNA label.
				if (listaDecyzjiNaWniosek != null) {
					for (Decyzja dec : listaDecyzjiNaWniosek) {
						listaWiadomosci.add(new LocalizableMessage("decyzja.podpowiedz.decyzjaNaWniosekIstnieje",
								RodzajDecyzji.PRZYZNAJACA.equals(dec.getRodzajDecyzji())
										? RodzajDecyzji.PRZYZNAJACA.getNazwa().toLowerCase()
										: RodzajDecyzji.ODMOWNA.getNazwa().toLowerCase(),
								dec.getNrDecyzji()));
				
					}
				}
				
				context.setRequestAttribute("kryteriumDochodowe", aktualneKryteriumDochodowe);
				context.setRequestAttribute("kodPowoduOdmowy", kodPowoduOdmowy);
			}
		}catch(Exception daoex){
			listaWiadomosci.add(new LocalizableMessage("decyzja.podpowiedz.wystapilBlad","","",daoex.getMessage()));
		}
			
		context.getMessages().addAll(listaWiadomosci);			
		
		return new ForwardResolution("/jsp/decyzja/dodawanieKrok1PokazWniosek.jsp");
	}

	// Counts entries whose czyPrzyznac is true; a null list, null entries and unset flags all
	// count as zero.
	private int getLiczbaPrzyznanychSwiadczen(List<Swiadczenie> listaSwiadczen) {
		int liczbaSwiadczen = 0;
		if(listaSwiadczen!=null){
		for (Swiadczenie tmpSwiadczenie : listaSwiadczen) {
			if (tmpSwiadczenie != null && tmpSwiadczenie.getCzyPrzyznac() != null && tmpSwiadczenie.getCzyPrzyznac()) {
				liczbaSwiadczen++;
			}
		}
		}
		return liczbaSwiadczen;
	}		
	
	/**
	 * Sprawdza konflikt z równolegle zapisywanymi zmianami świadczeń:
	 * listaSwiadczen - id świadczeń zmienianych/uchylanych
	 * idDecyzji - decyzja zmieniana/uchylana
	 * nowoPrzyznaneSwiad - świadczenia nowo dodawane decyzją zmieniającą
	 */
	private boolean czyKonfliktZmianSwiadczen(Collection<Integer> listaSwiadczen, Integer idDecyzji, List<Swiadczenie> nowoPrzyznaneSwiad)
			throws DAOException {

		// Two tests, and the first hit wins. Any id in listaSwiadczen already on the decision's
		// suspended list means a parallel change. Otherwise each new benefit must match, by person
		// and code, a proposal recomputed now from the application of the first decision in the
		// chain. Example: a new benefit for a person whose recomputed proposals all carry another
		// code counts as a conflict.
		boolean rownoleglyZapis = false;
		// 1. czy zostaje uchylone jakieś świadczenie, które było już uchylane/zmieniane
		List<Integer> listaSwiadUchZm = swiadczenieDAO.listaSwiadczenWstrz(idDecyzji);

		for (Integer idSw : listaSwiadczen) {
			if (listaSwiadUchZm.contains(idSw)) {
				rownoleglyZapis = true;
				break;
			}
		}

		// 2. Czy zostaja dopisane nowe świadczenia, których nie ma wśród świadczeń z wniosku
		if ( (!rownoleglyZapis)  && nowoPrzyznaneSwiad!=null ) {
			Decyzja decPrzyznajaca = decyzja;
			while (decPrzyznajaca.getIdDecyzjiZmienianej() != null) {
				decPrzyznajaca = decyzjaDAO.znajdzPoId(decPrzyznajaca.getIdDecyzjiZmienianej());
			}
			Wniosek wniosek=decPrzyznajaca.getWniosek();
			List<Swiadczenie> listaSwZWniosku = getListaSwiadczenNaPodstWniosku(wniosek,RodzajDecyzji.ZMIENIAJACA);

			SwiadczenieComparator swiadComp = new SwiadczenieComparator();

			for (Swiadczenie tmpNoweSwiad : nowoPrzyznaneSwiad) {
				boolean czySwiadczenieNaLiscie = false;
				for (Swiadczenie tmpSwiadZWniosku : listaSwZWniosku) {
					if (swiadComp.compare(tmpNoweSwiad, tmpSwiadZWniosku) == 0) {
						czySwiadczenieNaLiscie = true;
						break;
					}
				}

				if (!czySwiadczenieNaLiscie) {
					rownoleglyZapis = true;
					break;
				}
			}
		}
		return rownoleglyZapis;
	}
	
	/**
	 * Nadaje automatyczny numer decyzji, gdy podano "$auto", i waliduje numer
	 */
	private void wstawNrDecPrzyZapisie(ValidationErrors errors) throws DAOException{
		
		// The trimmed number must equal $auto exactly; any other value is kept as typed and only
		// validated. The counter comes from pobierzIZwieksz, and the formatting keys match the
		// preview in przygotujPierwszyKrok, except that the initials come from the logged-in
		// employee reloaded through pracownikMapper. Every caller reloads osoba and sets idWniosku
		// before calling, because both feed the number.
		if (decyzja.getNrDecyzji() != null && decyzja.getNrDecyzji().trim().equals("$auto")) {

			Autonumer autonumer = autonumerDAO.pobierzIZwieksz(Autonumer.Nazwa.DECYZJA);
			Date now = new Date(System.currentTimeMillis());

			Map<String, Object> mapaAutonumer = new HashMap<String, Object>();
			mapaAutonumer.put("data", now);
			mapaAutonumer.put("nrKartotekiW", osoba.getNrKartoteki());
			if (decyzja.getIdWniosku() != null) {
				Wniosek wn = wniosekDAO.znajdzPoId(decyzja.getIdWniosku());
				mapaAutonumer.put("wniosek.nr", wn.getNr());
			}
			Pracownik p = pracownikMapper.znajdzPoId(context.getPracownik().getId());
			mapaAutonumer.put("pracownik.inicjaly", p.getInicjaly());

			decyzja.setNrDecyzji(autonumer.getWartoscF(mapaAutonumer));			
		}
		
		// Typed and generated numbers are validated alike.
		walidujNumer(errors);		

	}
	

	/**
	 * Dodaje świadczenie do listy, jeśli jeszcze na niej nie ma; zwraca true, gdy dodano
	 */
	private boolean dodajSwiadczenieNaListe(List<Swiadczenie> listaSwiadczen, Swiadczenie swiadczenie) {
		// Linear scan in which equality means the same entitled person and the same numeric code,
		// so a benefit with another code for the same person is still added.
		boolean czyJestSwiadczenieNaLiscie = false;
		SwiadczenieComparator swiadczenieComp = new SwiadczenieComparator();

		for (Swiadczenie tmpSwiadczenie : listaSwiadczen) {
			if (swiadczenieComp.compare(tmpSwiadczenie, swiadczenie) == 0) {
				czyJestSwiadczenieNaLiscie = true;
				break;
			}
		}

		if (!czyJestSwiadczenieNaLiscie) {
			listaSwiadczen.add(swiadczenie);
		}

		return !czyJestSwiadczenieNaLiscie;
	}

	// metody pomocnicze
	class SwiadczenieComparator implements Comparator<Swiadczenie> {
		/**
		 * Returns the code comparison for two non-null benefits of the same entitled person, and
		 * -1 in every other case. A result of 0 therefore means the same person and the same
		 * numeric code. Callers use only the zero result and the positive result, never sorting.
		 */
		public int compare(Swiadczenie s1, Swiadczenie s2) {
			KodSwiadczeniaComparator kodSwiadComp = new KodSwiadczeniaComparator();

			if (s1 != null && s2 != null) {
				// ten sam uprawniony - porównanie kodów świadczeń
				if (s1.getIdUprawnionego().intValue() == s2.getIdUprawnionego().intValue()) {
					return kodSwiadComp.compare(s1.getKodSwiadczenia(), s2.getKodSwiadczenia());
				} else {
					return -1;
				}
			}
			return -1;
		}
	}

	class KodSwiadczeniaComparator implements Comparator<String> {
		public int compare(String s1, String s2) {

			// Parses both codes as integers and returns 1 when the second is larger, -1 when the
			// first is larger and 0 when they are equal. A null or non-numeric code gives -1.
			// Example: compare("5", "7") gives 1 and compare("7", "5") gives -1.
			try {
				Integer liczbaS1 = Integer.parseInt(s1);
				Integer liczbaS2 = Integer.parseInt(s2);

				if (liczbaS2 > liczbaS1) {
					return 1;
				} else if (liczbaS1.intValue() != liczbaS2.intValue()) {
					return -1;
				} else {
					return 0;
				}
			} catch (Exception e) {
				return -1;
			}
		}
	}

	/**
	 * @param decyzja
	 *            the decyzja to set
	 */
	public void setDecyzja(Decyzja decyzja) {
		this.decyzja = decyzja;
	}

	/**
	 * @return the decyzja
	 */
	public Decyzja getDecyzja() {
		return decyzja;
	}

	/**
	 * @param propAutoNrDecyzji
	 *            the propAutoNrDecyzji to set
	 */
	public void setPropAutoNrDecyzji(String propAutoNrDecyzji) {
		this.propAutoNrDecyzji = propAutoNrDecyzji;
	}

	/**
	 * @return the propAutoNrDecyzji
	 */
	public String getPropAutoNrDecyzji() {
		return propAutoNrDecyzji;
	}

	/**
	 * @param osoba
	 *            the osoba to set
	 */
	public void setOsoba(Osoba osoba) {
		this.osoba = osoba;
	}

	/**
	 * @return the osoba
	 */
	public Osoba getOsoba() {
		return osoba;
	}

	/**
	 * @param wniosek
	 *            the wniosek to set
	 */
	public void setWniosek(Wniosek wniosek) {
		this.wniosek = wniosek;
	}

	/**
	 * @return the wniosek
	 */
	public Wniosek getWniosek() {
		return wniosek;
	}

	/**
	 * @param swiadczenie
	 *            the swiadczenie to set
	 */
	public void setSwiadczenie(Swiadczenie swiadczenie) {
		this.swiadczenie = swiadczenie;
	}

	/**
	 * @return the swiadczenie
	 */
	public Swiadczenie getSwiadczenie() {
		return swiadczenie;
	}

	/**
	 * @param listaSwiadczen
	 *            the listaSwiadczen to set
	 */
	public void setListaSwiadczen(List<Swiadczenie> listaSwiadczen) {
		// Setting this list from the form matters because przygotujDrugiKrokZmieniajaca rebuilds
		// it only when it is null.
		this.listaSwiadczen = listaSwiadczen;
	}

	/**
	 * @return the listaSwiadczen
	 */
	public List<Swiadczenie> getListaSwiadczen() {
		return listaSwiadczen;
	}

	/**
	 * @param listaUwagSwiadczenia the listaUwagSwiadczenia to set
	 */
	public void setListaUwagSwiadczenia(List<String> listaUwagSwiadczenia) {
		this.listaUwagSwiadczenia = listaUwagSwiadczenia;
	}

	/**
	 * @return the listaUwagSwiadczenia
	 */
	public List<String> getListaUwagSwiadczenia() {
		return listaUwagSwiadczenia;
	}

	/**
	 * @param swiadczeniaZmieniane
	 *            the swiadczeniaZmieniane to set
	 */
	public void setSwiadczeniaZmieniane(List<Swiadczenie> swiadczeniaZmieniane) {
		// zapiszZmieniajaca and its validation read this list, while przygotujSwiadczeniaZmienione
		// and przygotujSwiadczeniaDodatkoweZWniosku append to it.
		this.swiadczeniaZmieniane = swiadczeniaZmieniane;
	}

	/**
	 * @return the swiadczeniaZmieniane
	 */
	public List<Swiadczenie> getSwiadczeniaZmieniane() {
		return swiadczeniaZmieniane;
	}

	
	/**
	 * @param listaWzorcowychPism the listaWzorcowychPism to set
	 */
	public void setListaWzorcowychPism(List<SzablonWydruku> listaWzorcowychPism) {
		this.listaWzorcowychPism = listaWzorcowychPism;
	}

	/**
	 * @return the listaWzorcowychPism
	 */
	public List<SzablonWydruku> getListaWzorcowychPism() {
		return listaWzorcowychPism;
	}

	
	/**
	 * @param zaznaczonePisma the zaznaczonePisma to set
	 */
	public void setZaznaczonePisma(Map<Integer, Boolean> zaznaczonePisma) {
		// Bound from the form; only entries mapped to true produce letters in
		// zapiszKorespondencje.
		this.zaznaczonePisma = zaznaczonePisma;
	}

	/**
	 * @return the zaznaczonePisma
	 */
	public Map<Integer, Boolean> getZaznaczonePisma() {
		return zaznaczonePisma;
	}

	/**
	 * @param mapaDataZmiany the mapaDataZmiany to set
	 */
	public void setMapaDataZmiany(Map<Integer, String> mapaDataZmiany) {
		// Keys are benefit ids and values are date strings that every reader passes through
		// DateUtils.parse. The keys also drive the conflict checks and the revocation loop.
		this.mapaDataZmiany = mapaDataZmiany;
	}

	/**
	 * @return the mapaDataZmiany
	 */
	public Map<Integer, String> getMapaDataZmiany() {
		return mapaDataZmiany;
	}

	/**
	 * @param idSwiadczenia the idSwiadczenia to set
	 */
	public void setIdSwiadczenia(Integer idSwiadczenia) {
		// The benefit chosen for change. WalidujSwiadczeniaZmienione requires it, and
		// przygotujSwiadczeniaZmienione reads its date from mapaDataZmiany under this key.
		this.idSwiadczenia = idSwiadczenia;
	}

	/**
	 * @return the idSwiadczenia
	 */
	public Integer getIdSwiadczenia() {
		return idSwiadczenia;
	}

	/**
	 * @param idOdbiorcy the idOdbiorcy to set
	 */
	public void setIdOdbiorcy(Integer idOdbiorcy) {
		this.idOdbiorcy = idOdbiorcy;
	}

	/**
	 * @return the idOdbiorcy
	 */
	public Integer getIdOdbiorcy() {
		return idOdbiorcy;
	}

}
