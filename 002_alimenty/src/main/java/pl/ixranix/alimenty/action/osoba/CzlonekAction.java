/*
 * Manages the family members attached to the person given by idWierzyciela or idDluznika: it lists
 * them, adds or edits one, and removes one. preBind loads czlonek and osoba from their request ids
 * before binding, so submitted fields land on the loaded records. preBind2 then replaces osoba
 * with the person named by idWierzyciela or idDluznika. zapisz and usunCzlonka choose their return
 * page by which of those ids was sent, and idWierzyciela is checked first.
 */
package pl.ixranix.alimenty.action.osoba;

import java.util.Date;
import java.util.List;

import net.sourceforge.stripes.action.Before;
import net.sourceforge.stripes.action.ForwardResolution;
import net.sourceforge.stripes.action.RedirectResolution;
import net.sourceforge.stripes.action.Resolution;
import net.sourceforge.stripes.action.UrlBinding;
import net.sourceforge.stripes.controller.LifecycleStage;
import net.sourceforge.stripes.integration.spring.SpringBean;
import net.sourceforge.stripes.validation.DateTypeConverter;
import net.sourceforge.stripes.validation.LocalizableError;
import net.sourceforge.stripes.validation.SimpleError;
import net.sourceforge.stripes.validation.Validate;
import net.sourceforge.stripes.validation.ValidateNestedProperties;
import net.sourceforge.stripes.validation.ValidationErrors;
import net.sourceforge.stripes.validation.ValidationMethod;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;

import pl.ixranix.alimenty.dao.OsobaDAO;
import pl.ixranix.alimenty.dao.OsobaRodzinaDAO;
import pl.ixranix.alimenty.dao.OsobaWywiadAlimentacyjnyDAO;
import pl.ixranix.alimenty.dao.WniosekOsobaDAO;
import pl.ixranix.alimenty.generic.DAOException;
import pl.ixranix.alimenty.generic.GenericAction;
import pl.ixranix.alimenty.generic.typeconverters.KontoBankoweConverter;
import pl.ixranix.alimenty.generic.typeconverters.PeselTypeConverter;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.OsobaRodzina;
import pl.ixranix.alimenty.model.enums.Plec;
import pl.ixranix.alimenty.model.enums.TypDokumentu;
import pl.ixranix.alimenty.model.enums.TypOsoby;
import pl.ixranix.alimenty.utils.DateUtils;
import pl.ixranix.alimenty.utils.SlownikUtils;
import pl.ixranix.alimenty.utils.time.JavaLocalDate;

@UrlBinding("/Czlonek.action")
public class CzlonekAction extends GenericAction {

	private static final Logger log = Logger.getLogger(CzlonekAction.class);

	@SpringBean
	private OsobaDAO osobaDAO;

	@SpringBean
	private OsobaRodzinaDAO osobaRodzinaDAO;

	@SpringBean
	private WniosekOsobaDAO wniosekOsobaDAO;

	@SpringBean
	private OsobaWywiadAlimentacyjnyDAO osobaWywiadAlimentacyjnyDAO;

	@SpringBean
	private SlownikUtils slownikUtils;

	private Osoba osoba;

	@ValidateNestedProperties( {
			@Validate(on = "zapisz", field = "imie", required = true, maxlength = 60, minlength = 2),
			@Validate(on = "zapisz", field = "nazwisko", required = true, maxlength = 70, minlength = 2),
			@Validate(on = "zapisz", field = "dataUrodzenia", required = true, converter = DateTypeConverter.class),
			@Validate(on = "zapisz", field = "pesel", converter = PeselTypeConverter.class),
			@Validate(on = "zapisz", field = "nrKonta", converter = KontoBankoweConverter.class) })
	private Osoba czlonek;

	/**
	 * Compared in zapisz with "wierzyciel" and "dluznik" to pick the redirect. It must be non-null
	 * when neither id is sent, or zapisz throws NullPointerException.
	 */
	private String osobaTyp;

	private Integer idWierzyciela;

	/**
	 * Kept as a String, unlike idWierzyciela, so it is tested with StringUtils and parsed with new
	 * Integer, which throws NumberFormatException on non-numeric text.
	 */
	private String idDluznika;

	/**
	 * Fixed once per action instance; it serves as the reference date for the member queries and
	 * as dataOd of new memberships.
	 */
	private Date dzis = DateUtils.dzis();

	/**
	 * Runs before binding so request values are bound onto the loaded objects rather than fresh
	 * ones. For example, czlonek.id=5 together with czlonek.imie=Anna loads person 5, and binding
	 * then sets its imie to Anna.
	 */
	@Before(stages = LifecycleStage.BindingAndValidation)
	public void preBind() throws DAOException {
		// Set for every event, before validation can stop the request.
		context.setRequestAttribute("listaBankow", slownikUtils.listaSlow("NAZWY_BANKOW"));
		String idCzlonka = context.getRequestParameter("czlonek.id"); //przy edycji i usuwaniu
		String idOsoby = context.getRequestParameter("osoba.id");
		if (StringUtils.isNotEmpty(idCzlonka)) {
			czlonek = osobaDAO.znajdzPoId(new Integer(idCzlonka));
		}
		if (StringUtils.isNotEmpty(idOsoby)) {
			osoba = osobaDAO.znajdzPoId(new Integer(idOsoby));
		}
	}

	/**
	 * Runs after binding, when idWierzyciela and idDluznika hold their request values. If both are
	 * present, idDluznika wins because it is applied last, and either one overrides the osoba
	 * loaded in preBind.
	 */
	@Before(stages = LifecycleStage.CustomValidation)
	public void preBind2() throws DAOException {
		if (idWierzyciela != null) {
			osoba = osobaDAO.znajdzPoId(idWierzyciela);
		}
		if (StringUtils.isNotEmpty(idDluznika)) {
			osoba = osobaDAO.znajdzPoId(new Integer(idDluznika));
		}
	}

	/**
	 * Needs osoba with a current family. The people from listaWierzycieliRodziny are appended to
	 * the members, while iluWierzycieli keeps their separate count: for example, 3 members plus 2
	 * gives 5 rows and iluWierzycieli 2. The append relies on the DAO returning a modifiable list.
	 */
	public Resolution listaCzlonkowWierzyciela() throws DAOException {
		//listaCzlonków
		List<Osoba> listaCzlonkow = osobaDAO.listaCzlonkowRodziny(osoba.getIdAktualnejRodziny(), JavaLocalDate.from(dzis));
		List<Osoba> listaWierzycieli = osobaDAO.listaWierzycieliRodziny(osoba.getIdAktualnejRodziny(), JavaLocalDate.from(dzis));
		listaCzlonkow.addAll(listaWierzycieli);
		List<Osoba> listaOdbiorcow = osobaDAO.listaOdbiorcowRodziny(osoba.getIdAktualnejRodziny());
		List<OsobaRodzina> historiaRodziny = osobaRodzinaDAO.historiaRodzinyWierzyciela(osoba.getIdAktualnejRodziny());
		context.setRequestAttribute("listaCzlonkow", listaCzlonkow);
		context.setRequestAttribute("listaOdbiorcow", listaOdbiorcow);
		context.setRequestAttribute("historiaRodziny", historiaRodziny);
		context.setRequestAttribute("iluWierzycieli", listaWierzycieli.size());
		return new ForwardResolution("/jsp/osoby/listaCzlonkow.jsp");
	}

	/**
	 * Uses the single-argument listaCzlonkowRodziny without dzis, and reads the family id through
	 * getAktualnaOsobaRodzina, whereas the history call uses getIdAktualnejRodziny.
	 */
	public Resolution listaCzlonkowDluznika() throws DAOException {
		//listaCzlonków
		List<Osoba> listaCzlonkow = osobaDAO.listaCzlonkowRodziny(osoba.getAktualnaOsobaRodzina().getIdRodziny());
		List<OsobaRodzina> historiaRodziny = osobaRodzinaDAO.historiaRodzinyDluznika(osoba.getIdAktualnejRodziny());
		context.setRequestAttribute("listaCzlonkow", listaCzlonkow);
		context.setRequestAttribute("historiaRodziny", historiaRodziny);
		return new ForwardResolution("/jsp/dluznik/listaCzlonkow.jsp");
	}

	public Resolution dodaj() {
		return new ForwardResolution("/jsp/osoby/czlonek.jsp");
	}

	public Resolution edycjaCzlonka() {
		context.setRequestAttribute("osobaTyp", osobaTyp);
		return new ForwardResolution("/jsp/osoby/czlonek.jsp");
	}

	/**
	 * Rejects a birth date later than the current time, adding the same message key once as a
	 * global error and once on the field, with different arguments.
	 */
	@ValidationMethod(on = "zapisz")
	public void walidujZapisz(ValidationErrors errors) {
		if (czlonek.getDataUrodzenia().compareTo(new Date(System.currentTimeMillis())) > 0) {
			errors.addGlobalError(new LocalizableError("errors.dataUrodzeniaBig", new Object[] { czlonek.getImie() }));
			errors.add("czlonek.dataUrodzenia", new LocalizableError("errors.dataUrodzeniaBig", new Object[] { czlonek.getImie(), czlonek.getNazwisko() }));
		}
	}

	/**
	 * Fills the same request attributes as listaCzlonkowWierzyciela, but starts from the family
	 * found for a person id. The delete validation calls it so those attributes exist whatever
	 * that validation decides.
	 */
	private void podajSkladRodziny(Integer idOsoby) throws DAOException {
		OsobaRodzina rodzina = osobaRodzinaDAO.znajdzRodzineDlaOsoby(idOsoby);
		List<Osoba> listaWierzycieli = osobaDAO.listaWierzycieliRodziny(rodzina.getIdRodziny(), JavaLocalDate.from(dzis));
		List<Osoba> listaCzlonkow = osobaDAO.listaCzlonkowRodziny(rodzina.getIdRodziny(), JavaLocalDate.from(dzis));
		listaCzlonkow.addAll(listaWierzycieli);
		List<Osoba> listaOdbiorcow = osobaDAO.listaOdbiorcowRodziny(rodzina.getIdRodziny());
		List<OsobaRodzina> historiaRodziny = osobaRodzinaDAO.historiaRodzinyWierzyciela(rodzina.getIdRodziny());
		context.setRequestAttribute("listaCzlonkow", listaCzlonkow);
		context.setRequestAttribute("listaOdbiorcow", listaOdbiorcow);
		context.setRequestAttribute("historiaRodziny", historiaRodziny);
		context.setRequestAttribute("iluWierzycieli", listaWierzycieli.size());
	}

	public Resolution zapisz() throws DAOException {
		if (czlonek.getDokumentTyp() == null) {
			czlonek.setDokumentTyp(TypDokumentu.BRAK);
		}
		// Sex is recomputed on every save, so an edited PESEL or first name changes it: PESEL wins
		// when present, otherwise the first name decides.
		ustawPlec();
		OsobaRodzina osobaRodzina = new OsobaRodzina();
		// A null id means a new person. The person is inserted first, and the membership row
		// relies on wstaw having filled in czlonek's id.
		if (czlonek.getId() == null) {
			osobaDAO.wstaw(czlonek);
			// The new membership joins the current family of the person given by idWierzyciela, or
			// else by idDluznika; if neither is sent, idRodziny stays unset.
			if (idWierzyciela != null) {
				Osoba wierzyciel = osobaDAO.znajdzPoId(idWierzyciela);
				osobaRodzina.setIdRodziny(wierzyciel.getAktualnaOsobaRodzina().getIdRodziny());
			} else if (StringUtils.isNotEmpty(idDluznika)) {
				Osoba dluznik = osobaDAO.znajdzPoId(new Integer(idDluznika));
				osobaRodzina.setIdRodziny(dluznik.getAktualnaOsobaRodzina().getIdRodziny());
			}
			osobaRodzina.setCzyAktywna(true);
			osobaRodzina.setCzyDomyslna(true);
			osobaRodzina.setIdOsoby(czlonek.getId());
			osobaRodzina.setTypOsoby(TypOsoby.INNA_OSOBA);
			osobaRodzina.setDataOd(dzis);
			osobaRodzinaDAO.wstaw(osobaRodzina);

			//logowanie
			getHistoriaLog().info("Dodanie nowej osoby : *" + czlonek.getImie() + " " + czlonek.getNazwisko() + "* typ: *" + TypOsoby.INNA_OSOBA + "* przez użytkownika: *" + getContext().getPracownik().getLogin() + "*, należącego do grupy: *" + getContext().getPracownik().getGrupa() + "*");
		} else {
			osobaDAO.aktualizuj(czlonek);
		}
		// The redirect target is tried in order: idWierzyciela, then idDluznika, then osobaTyp.
		// Only null is tested here, so an empty idDluznika string still takes the second branch.
		if (idWierzyciela != null) {
			return new RedirectResolution("/Czlonek.action").addParameter("listaCzlonkowWierzyciela").addParameter("osoba.id", idWierzyciela);
		}
		if (idDluznika != null) {
			return new RedirectResolution("/Czlonek.action").addParameter("listaCzlonkowDluznika").addParameter("osoba.id", idDluznika);
		}
		if (osobaTyp.equals("wierzyciel")) {
			return new RedirectResolution("/WyszCzlonkRodz.action").addParameter("filtrCzlonkowRodziny").addParameter("osobaTyp", "wierzyciel");
		} else if (osobaTyp.equals("dluznik")) {
			return new RedirectResolution("/WyszCzlonkRodz.action").addParameter("filtrCzlonkowRodziny").addParameter("osobaTyp", "dluznik");
		} else {
			// Any other osobaTyp value goes to the WierzycielAction list.
			return new RedirectResolution(WierzycielAction.class, "lista");
		}
	}

	private void ustawPlec() {
		// ustawianie płci
		if (StringUtils.isNotEmpty(czlonek.getPesel())) {
			czlonek.setPlec(Plec.getEnumByPesel(czlonek.getPesel()));
		} else {
			czlonek.setPlec(Plec.podpowiedzNaPodstawieImienia(czlonek.getImie()));
		}
	}

	/**
	 * Blocks deletion while either DAO lookup returns records for the member. It needs osoba to be
	 * set, and it loads the family lists even when no error is added.
	 */
	@ValidationMethod(on = "usunCzlonka")
	public void WalidujUsuwanieCzlonka(ValidationErrors errors) throws DAOException {
		if (!wniosekOsobaDAO.listaWnioskiDlaOsoby(czlonek.getId()).isEmpty() || !osobaWywiadAlimentacyjnyDAO.znajdzWywiadyDlaOsoby(czlonek.getId()).isEmpty()) {
			errors.addGlobalError(new SimpleError("Nie można usunąć osoby ponieważ osoba znajduje się na wniosku. Proszę usunąć powiązane z nią dane "));
		}
		podajSkladRodziny(osoba.getId());
	}

	/**
	 * Requires osoba.idRodziny in the request. The membership row is removed before the person,
	 * and a DAOException adds an error but still falls through to the return below.
	 */
	public Resolution usunCzlonka() {
		Integer idRodziny = new Integer(context.getRequestParameter("osoba.idRodziny"));
		try {
			//usuniecie z OSOBA_RODZINA
			osobaRodzinaDAO.kasujZRodziny(czlonek.getId(), idRodziny);
			// usuniecie OSOBA
			osobaDAO.kasuj(czlonek.getId());

			//logowanie
			getHistoriaLog().info("Usunięcie członka z rodziny : *" + czlonek.getImie().trim() + " " + czlonek.getNazwisko().trim() + "* przez użytkownika: *" + getContext().getPracownik().getLogin() + "*, należącego do grupy: *" + getContext().getPracownik().getGrupa() + "*");
		} catch (DAOException e) {
			log.error(e, e);
			context.dodajBlad("Nie można usunąć osoby. Proszę usunąć powiązane z nią dane");
		}
		if (idWierzyciela != null) {
			return new RedirectResolution("/Czlonek.action").addParameter("listaCzlonkowWierzyciela").addParameter("osoba.id", idWierzyciela);
		} else {
			// This branch forwards instead of redirecting, so the member list is produced within
			// the same request.
			return new ForwardResolution("/Czlonek.action").addParameter("listaCzlonkowDluznika").addParameter("osoba.id", idDluznika);
		}
	}

	public Osoba getOsoba() {
		return osoba;
	}

	public void setOsoba(Osoba osoba) {
		this.osoba = osoba;
	}

	public String getIdDluznika() {
		return idDluznika;
	}

	public void setIdDluznika(String idDluznika) {
		this.idDluznika = idDluznika;
	}

	public Osoba getCzlonek() {
		return czlonek;
	}

	public void setCzlonek(Osoba czlonek) {
		this.czlonek = czlonek;
	}

	public Integer getIdWierzyciela() {
		return idWierzyciela;
	}

	public void setIdWierzyciela(Integer idWierzyciela) {
		this.idWierzyciela = idWierzyciela;
	}

	public String getOsobaTyp() {
		return osobaTyp;
	}

	public void setOsobaTyp(String osobaTyp) {
		this.osobaTyp = osobaTyp;
	}

}
