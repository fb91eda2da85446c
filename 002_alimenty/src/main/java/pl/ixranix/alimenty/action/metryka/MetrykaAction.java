/*
 * Stripes action bean that edits one Sprawa and its list of Czynnosc rows for a single person and
 * always renders metryka.jsp. On every request ustawRodzine first loads the person and related
 * people from request parameters. Stripes then binds the form, and przeladuj rebuilds the per-row
 * option lists before the chosen handler runs. Per-row state (chosen category, selectable
 * documents, allowed definitions) lives in maps keyed by the row's position in czynnosci, so those
 * keys only line up while the list order is kept. Saving checks each row in sprawdzPrzedZapisem,
 * replaces every stored row of the Sprawa and redirects back to doFormatki with the parameters the
 * next request needs.
 */
package pl.ixranix.alimenty.action.metryka;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.sourceforge.stripes.action.After;
import net.sourceforge.stripes.action.Before;
import net.sourceforge.stripes.action.DefaultHandler;
import net.sourceforge.stripes.action.DontValidate;
import net.sourceforge.stripes.action.ForwardResolution;
import net.sourceforge.stripes.action.RedirectResolution;
import net.sourceforge.stripes.action.Resolution;
import net.sourceforge.stripes.action.SimpleMessage;
import net.sourceforge.stripes.controller.LifecycleStage;
import net.sourceforge.stripes.integration.spring.SpringBean;
import net.sourceforge.stripes.validation.SimpleError;
import net.sourceforge.stripes.validation.Validate;
import net.sourceforge.stripes.validation.ValidateNestedProperties;
import net.sourceforge.stripes.validation.ValidationErrors;
import net.sourceforge.stripes.validation.ValidationMethod;
import net.sourceforge.stripes.validation.ValidationState;

import org.apache.commons.lang.StringUtils;

import pl.ixranix.alimenty.dao.CzynnoscDAO;
import pl.ixranix.alimenty.dao.DecyzjaDAO;
import pl.ixranix.alimenty.dao.DecyzjaSKODAO;
import pl.ixranix.alimenty.dao.DecyzjaWsDluznikaDAO;
import pl.ixranix.alimenty.dao.DecyzjaWsNaleznosciDAO;
import pl.ixranix.alimenty.dao.KorespondencjaDAO;
import pl.ixranix.alimenty.dao.OdwolanieOdDecyzjiDAO;
import pl.ixranix.alimenty.dao.OkreslenieCzynnosciDAO;
import pl.ixranix.alimenty.dao.OsobaDAO;
import pl.ixranix.alimenty.dao.OswiadczenieMajatkoweDAO;
import pl.ixranix.alimenty.dao.PracownikDAO;
import pl.ixranix.alimenty.dao.SprawaDAO;
import pl.ixranix.alimenty.dao.TytulWykonawczyDAO;
import pl.ixranix.alimenty.dao.UpomnienieDAO;
import pl.ixranix.alimenty.dao.WniosekDAO;
import pl.ixranix.alimenty.dao.WniosekWsDluznikaDAO;
import pl.ixranix.alimenty.dao.WywiadAlimentacyjnyDAO;
import pl.ixranix.alimenty.generic.DAOException;
import pl.ixranix.alimenty.model.Czynnosc;
import pl.ixranix.alimenty.model.Decyzja;
import pl.ixranix.alimenty.model.DecyzjaSKO;
import pl.ixranix.alimenty.model.DecyzjaWsDluznika;
import pl.ixranix.alimenty.model.DecyzjaWsNaleznosci;
import pl.ixranix.alimenty.model.Korespondencja;
import pl.ixranix.alimenty.model.OdwolanieOdDecyzji;
import pl.ixranix.alimenty.model.OkreslenieCzynnosci;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.OswiadczenieMajatkowe;
import pl.ixranix.alimenty.model.Pracownik;
import pl.ixranix.alimenty.model.Sprawa;
import pl.ixranix.alimenty.model.Upomnienie;
import pl.ixranix.alimenty.model.Wniosek;
import pl.ixranix.alimenty.model.WniosekWsDluznika;
import pl.ixranix.alimenty.model.WywiadAlimentacyjny;
import pl.ixranix.alimenty.model.enums.OkreslenieCzynnosciEnum;
import pl.ixranix.alimenty.model.tytulWykonawczy.TytulWykonawczy;
import pl.ixranix.alimenty.utils.time.UtilDate;

/**
 * idOsoby, wierzycielCzyDluznik and context are used here but not declared in this class, so they
 * come from GenericMetrykaAction's hierarchy.
 */
public class MetrykaAction extends GenericMetrykaAction {

	@SpringBean
	private OsobaDAO osobaDAO;
	@SpringBean
	private SprawaDAO sprawaDAO;
	@SpringBean
	private CzynnoscDAO czynnoscDAO;
	@SpringBean
	private OkreslenieCzynnosciDAO okreslenieCzynnosciDAO;

	@SpringBean
	private DecyzjaDAO decyzjaDAO;
	@SpringBean
	private DecyzjaSKODAO decyzjaSKODAO;
	@SpringBean
	private DecyzjaWsDluznikaDAO decyzjaWsDluznikaDAO;
	@SpringBean
	private DecyzjaWsNaleznosciDAO decyzjaWsNaleznosciDAO;
	@SpringBean
	private KorespondencjaDAO korespondencjaDAO;
	@SpringBean
	private OdwolanieOdDecyzjiDAO odwolanieOdDecyzjiDAO;
	@SpringBean
	private TytulWykonawczyDAO tytulWykonawczyDAO;
	@SpringBean
	private UpomnienieDAO upomnienieDAO;
	@SpringBean
	private WniosekDAO wniosekDAO;
	@SpringBean
	private WniosekWsDluznikaDAO wniosekWsDluznikaDAO;
	@SpringBean
	private WywiadAlimentacyjnyDAO wywiadAlimentacyjnyDAO;
	@SpringBean
	private OswiadczenieMajatkoweDAO oswiadczenieMajatkoweDAO;
	@SpringBean
	private PracownikDAO pracownikDAO;

	/**
	 * Bound from the form as sprawa.*; when sprawa.id is present, doFormatki replaces this object
	 * with the stored copy, and these field rules apply only to the zapisz event.
	 */
	@ValidateNestedProperties({ @Validate(field = "oznaczenieSprawy", required = true, maxlength = 250, on = "zapisz"), @Validate(field = "tytulSprawy", maxlength = 300, on = "zapisz"), @Validate(field = "data", required = true, on = "zapisz") })
	private Sprawa sprawa;
	/**
	 * One entry per form row, bound as czynnosci[i]; the index i is also the key into the three
	 * maps below, so adding or reordering rows must keep them aligned.
	 */
	@ValidateNestedProperties({ @Validate(field = "data", required = true, on = "zapisz"), @Validate(field = "okreslenieCzynnosci", required = true, on = "zapisz") })
	private List<Czynnosc> czynnosci = new ArrayList<Czynnosc>();

	/**
	 * Category picked for row i on the form; ustawDokumenty fills it in for stored rows that
	 * arrive without one.
	 */
	private Map<Integer, OkreslenieCzynnosciEnum> kategorieCzynnosci = new HashMap<Integer, OkreslenieCzynnosciEnum>();

	/**
	 * Selectable documents for row i; an index has no key when the row's category lists no
	 * documents.
	 */
	private Map<Integer, List<DokumentWMetryczce>> dokumenty = new HashMap<Integer, List<DokumentWMetryczce>>();
	/**
	 * Czynnosc definitions offered for row i, loaded by ustawDokumenty from that row's category.
	 */
	private Map<Integer, List<OkreslenieCzynnosci>> okresleniaCzynnosci = new HashMap<Integer, List<OkreslenieCzynnosci>>();
	/**
	 * People offered on the form, filled anew by ustawRodzine on each request with the requested
	 * person first.
	 */
	private List<Osoba> czlonkowieRodziny = new ArrayList<Osoba>();

	/**
	 * Runs before binding on every event, so every request, including the redirect after zapisz,
	 * must carry idOsoby. wierzycielCzyDluznik "1" adds current family members, creditors and
	 * recipients of the person's current family, "2" adds only current family members, and any
	 * other value leaves just the person.
	 */
	@Before(stages = LifecycleStage.BindingAndValidation)
	public void ustawRodzine() throws DAOException {
		String wierzycielCzyDluznik = context.getRequestParameter("wierzycielCzyDluznik");
		// A missing or non-numeric idOsoby makes Integer.valueOf throw NumberFormatException
		// before any handler runs.
		Integer idOsoby = Integer.valueOf(context.getRequestParameter("idOsoby"));
		Osoba o = osobaDAO.znajdzPoId(idOsoby);
		czlonkowieRodziny.add(o);
		if ("1".equals(wierzycielCzyDluznik)) {
			czlonkowieRodziny.addAll(osobaDAO.listaCzlonkowRodziny(o.getIdAktualnejRodziny(), LocalDate.now()));
			czlonkowieRodziny.addAll(osobaDAO.listaWierzycieliRodziny(o.getIdAktualnejRodziny(), LocalDate.now()));
			czlonkowieRodziny.addAll(osobaDAO.listaOdbiorcowRodziny(o.getIdAktualnejRodziny()));
		} else if ("2".equals(wierzycielCzyDluznik)) {
			czlonkowieRodziny.addAll(osobaDAO.listaCzlonkowRodziny(o.getIdAktualnejRodziny(), LocalDate.now()));
		}

	}

	/**
	 * Default entry point. With no sprawa.id it shows an empty form; with one it reloads the
	 * Sprawa and its stored rows and rebuilds the option maps, because przeladuj ran earlier on
	 * the bound rows, not on these reloaded ones.
	 */
	@DefaultHandler
	@DontValidate
	public Resolution doFormatki() throws DAOException {
		if (sprawa != null && sprawa.getId() != null) {
			sprawa = sprawaDAO.znajdzPoId(sprawa.getId());
			czynnosci = czynnoscDAO.znajdzCzynnosciDlaSprawy(sprawa.getId());
			ustawDokumenty();
		}
		return new ForwardResolution("/jsp/metryka/metryka.jsp");
	}

	/**
	 * With ValidationState.ALWAYS this runs even when field-level errors already exist. It stops
	 * at the first failing check and reports one error per call, keyed to that row's field. For
	 * example, row 2 of kind INNY_DOKUMENT with an empty urzNrCzynnosci gives an error on
	 * czynnosci[2].urzNrCzynnosci, and later rows go unchecked.
	 */
	@ValidationMethod(when = ValidationState.ALWAYS, on = "zapisz")
	public void sprawdzPrzedZapisem(ValidationErrors errors) throws DAOException {

		// A null or empty list is a global error and ends the check, so a Sprawa is never saved
		// without at least one row.
		if (czynnosci == null || czynnosci.size() == 0) {
			errors.addGlobalError(new SimpleError("Wprowadź czynności", new Object[0]));
			return;
		}
		for (int i = 0; i < czynnosci.size(); i++) {
			Czynnosc tmp = czynnosci.get(i);
			if (tmp.getOkreslenieCzynnosci() != null) {
				// Looks up the chosen definition by id and stores it on the row as its description
				// before the checks below run.
				tmp.setOpisCzynnosci(okreslenieCzynnosciDAO.znajdzPoId(tmp.getOkreslenieCzynnosci()));
			}
			if (tmp.getCzegoDotyczy() == null) {
				errors.add("czynnosci[" + i + "].okreslenieCzynnosci", new SimpleError("Wybierz określenie czynności", new Object[0]));
				return;
			}
			// The two free-document kinds need an official number instead of a linked document;
			// every other kind needs idPomocnicze instead.
			if ((tmp.getCzegoDotyczy().equals(OkreslenieCzynnosciEnum.INNY_DOKUMENT) || tmp.getCzegoDotyczy().equals(OkreslenieCzynnosciEnum.INNY_DOKUMENT_DLUZNIKA)) && StringUtils.isEmpty(tmp.getUrzNrCzynnosci())) {
				errors.add("czynnosci[" + i + "].urzNrCzynnosci", new SimpleError("Wprowadź urzędowy numer czynności", new Object[0]));
				return;
			}
			if (!tmp.getCzegoDotyczy().equals(OkreslenieCzynnosciEnum.INNY_DOKUMENT) && !tmp.getCzegoDotyczy().equals(OkreslenieCzynnosciEnum.INNY_DOKUMENT_DLUZNIKA) && tmp.getIdPomocnicze() == null) {
				errors.add("czynnosci[" + i + "].idPomocnicze", new SimpleError("Wybierz dokument", new Object[0]));
				return;
			}
			// Exactly one of employee or family member must be chosen: both or neither gives an
			// error on the idPracownika field.
			if (tmp.getIdPracownika() != null && tmp.getIdOsoby() != null) {
				errors.add("czynnosci[" + i + "].idPracownika", new SimpleError("Można wybrać pracownika albo członka rodziny!", new Object[0]));
				return;
			}
			if (tmp.getIdPracownika() == null && tmp.getIdOsoby() == null) {
				errors.add("czynnosci[" + i + "].idPracownika", new SimpleError("Wybierz pracownika albo członka rodziny!", new Object[0]));
				return;
			}

		}
	}

	/**
	 * Runs only after validation passes. A new Sprawa is inserted for idOsoby; an existing one is
	 * updated and all its stored rows are deleted, so the loop re-inserts every row and the form's
	 * list fully replaces what was stored.
	 */
	public Resolution zapisz() throws DAOException {
		if (sprawa.getId() == null) {
			sprawa.setIdOsoby(idOsoby);
			sprawaDAO.wstaw(sprawa);
		} else {
			sprawaDAO.aktualizuj(sprawa);
			czynnoscDAO.skasujPoIdsprawy(sprawa.getId());
		}
		for (Czynnosc czynnosc : czynnosci) {
			czynnosc.setIdSprawy(sprawa.getId());
			// Only rows linked to a document have their looked-up definition passed to
			// ustawIdPomocnicze; free-document rows are inserted as bound.
			if (czynnosc.getIdPomocnicze() != null) {
				czynnosc.ustawIdPomocnicze(okreslenieCzynnosciDAO.znajdzPoId(czynnosc.getOkreslenieCzynnosci()));
			}
			czynnoscDAO.wstaw(czynnosc);
		}
		context.getMessages().add(new SimpleMessage("Dane metryki zostały zapisane"));
		// Redirect after the post back to doFormatki. idOsoby and wierzycielCzyDluznik are carried
		// over because ustawRodzine reads them on the next request, and sprawa.id makes doFormatki
		// reload what was just saved.
		return new RedirectResolution(MetrykaAction.class, "doFormatki").addParameter("sprawa.id", new Object[] { sprawa.getId() }).addParameter("idOsoby", new Object[] { idOsoby }).addParameter("wierzycielCzyDluznik", new Object[] { wierzycielCzyDluznik });
	}

	/**
	 * Runs after binding for every event, so the per-row option maps follow the rows just bound
	 * before the handler runs.
	 */
	@After(stages = LifecycleStage.BindingAndValidation)
	public void przeladuj() throws DAOException {
		ustawDokumenty();
	}

	/**
	 * Appends a blank row whose employee defaults to the one from the action context, and
	 * redisplays without validation so a half-filled form is kept as it is.
	 */
	@DontValidate
	public Resolution dodajNowaCzynnosc() {
		Czynnosc czynnosc = new Czynnosc();
		czynnosc.setIdPracownika(context.getPracownik().getId());
		czynnosci.add(czynnosc);
		return new ForwardResolution("/jsp/metryka/metryka.jsp");
	}

	/**
	 * Redisplays the form with the option maps rebuilt for the bound rows, repeating what
	 * przeladuj already did after binding.
	 */
	@DontValidate
	public Resolution przeladujDokumenty() throws DAOException {
		ustawDokumenty();
		return new ForwardResolution("/jsp/metryka/metryka.jsp");
	}

	/**
	 * For each row with a definition, looks up its category and lists the person's documents of
	 * that kind, each as an id plus a "number - yyyy-MM-dd" label. For example, a Decyzja numbered
	 * 12 shows as "12 - " followed by its decision date. Kinds without a case, such as the
	 * free-document kinds, yield no entries.
	 */
	private void ustawDokumenty() throws DAOException {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		for (int i = 0; i < czynnosci.size(); i++) {
			Czynnosc czynnosc = czynnosci.get(i);
			if (czynnosc.getOkreslenieCzynnosci() != null) {
				List<DokumentWMetryczce> lista = new ArrayList<DokumentWMetryczce>();
				OkreslenieCzynnosci tmp = okreslenieCzynnosciDAO.znajdzPoId(czynnosc.getOkreslenieCzynnosci());
				switch (tmp.getCzegoDotyczy()) {
					case DECYZJA:
						for (Decyzja d : decyzjaDAO.listaDecyzjiWierzyciela(idOsoby)) {
							DokumentWMetryczce dm = new DokumentWMetryczce();
							dm.setId(d.getId());
							dm.setOpis(d.getNrDecyzji() + " - " + sdf.format(d.getDataPodjecia()));
							lista.add(dm);
						}
						break;
					case DECYZJA_SKO:
						for (DecyzjaSKO sko : decyzjaSKODAO.listaDecyzjiSKOWierzyciela(idOsoby)) {
							DokumentWMetryczce dm = new DokumentWMetryczce();
							dm.setId(sko.getId());
							dm.setOpis(sko.getNrDecyzjiSKO() + " - " + sdf.format(sko.getDataPodjecia()));
							lista.add(dm);
						}
						break;
					case DECYZJA_WS_DLUZNIKA:
						for (DecyzjaWsDluznika dwd : decyzjaWsDluznikaDAO.znajdzDlaDluznika(idOsoby)) {
							DokumentWMetryczce dm = new DokumentWMetryczce();
							dm.setId(dwd.getId());
							dm.setOpis(dwd.getNr() + " - " + sdf.format(dwd.getData()));
							lista.add(dm);
						}
						break;
					case DECYZJA_WS_NALEZNOSCI:
						for (DecyzjaWsNaleznosci dwn : decyzjaWsNaleznosciDAO.listaDecyzjiWierzyciela(idOsoby)) {
							DokumentWMetryczce dm = new DokumentWMetryczce();
							dm.setId(dwn.getId());
							dm.setOpis(dwn.getNr() + " - " + sdf.format(dwn.getData()));
							lista.add(dm);
						}
						break;
					case KORESPONDENCJA:
						for (Korespondencja k : korespondencjaDAO.korespondencjaOsoby(idOsoby)) {
							DokumentWMetryczce dm = new DokumentWMetryczce();
							dm.setId(k.getId());
							// Correspondence is labelled by its number and its id, not by a date.
							dm.setOpis(k.getNr() + " - " + k.getId());
							lista.add(dm);
						}
						break;
					case ODWOLANIE:
						for (OdwolanieOdDecyzji o : odwolanieOdDecyzjiDAO.listaOdwolanOdDecyzjiWierzyciela(idOsoby)) {
							DokumentWMetryczce dm = new DokumentWMetryczce();
							dm.setId(o.getId());
							dm.setOpis(o.getNrOdwolania() + " - " + sdf.format(o.getDataZlozenia()));
							lista.add(dm);
						}
						break;
					case TYTUL_WYKONAWCZY:
						for (TytulWykonawczy tyt : tytulWykonawczyDAO.listaTytulowDluznika(idOsoby)) {
							DokumentWMetryczce dm = new DokumentWMetryczce();
							dm.setId(tyt.getId());
							dm.setOpis(tyt.getNrTytulu() + " - " + sdf.format(tyt.getDataWystawienia()));
							lista.add(dm);
						}
						break;
					case UPOMNIENIE:
						for (Upomnienie u : upomnienieDAO.znajdzUpomnieniaDluznika(idOsoby)) {
							DokumentWMetryczce dm = new DokumentWMetryczce();
							dm.setId(u.getId());
							dm.setOpis(u.getNumer() + " - " + sdf.format(u.getData()));
							lista.add(dm);
						}
						break;
					case WNIOSEK:
						for (Wniosek w : wniosekDAO.listaWnioskowWierzyciela(idOsoby, null)) {
							DokumentWMetryczce dm = new DokumentWMetryczce();
							dm.setId(w.getId());
							dm.setOpis(w.getNr() + " - " + sdf.format(w.getDataWniosku()));
							lista.add(dm);
						}
						break;
					case WNIOSEK_WS_DLUZNIKA:
						for (WniosekWsDluznika wd : wniosekWsDluznikaDAO.listaWnioskowDluznika(idOsoby, null, null)) {
							DokumentWMetryczce dm = new DokumentWMetryczce();
							dm.setId(wd.getId());
							dm.setOpis(wd.getNrWniosku() + " - " + sdf.format(wd.getDataWniosku()));
							lista.add(dm);
						}
						break;
					case WYWIAD_ALIMENTACYJNY:
						for (WywiadAlimentacyjny wywiad : wywiadAlimentacyjnyDAO.listaWywiadowDluznika(idOsoby)) {
							DokumentWMetryczce dm = new DokumentWMetryczce();
							dm.setId(wywiad.getId());
							dm.setOpis(wywiad.getNumer() + " - " + sdf.format(wywiad.getDataWywiadu()));
							lista.add(dm);
						}
						break;
					case OSWIADCZENIE_MAJATKOWE:
						for (OswiadczenieMajatkowe om : oswiadczenieMajatkoweDAO.znajdzOswiadczeniaDluznika(idOsoby)) {
							DokumentWMetryczce dm = new DokumentWMetryczce();
							dm.setId(om.getId());
							// The label combines the number of the Wywiad found for this statement
							// with the statement's own date.
							WywiadAlimentacyjny wywiad = wywiadAlimentacyjnyDAO.znajdzPoIdOswiadczenia(om.getId());
							dm.setOpis(wywiad.getNumer() + " - " + sdf.format(om.getDataOswiadczenia()));
							lista.add(dm);
						}
						break;
					default:
						break;
				}
				// Empty lists are not stored, so the page finds no key for that row.
				if (lista.size() > 0) {
					dokumenty.put(i, lista);
				}
			}
			// A category bound from the form wins and reloads that kind's definitions. Otherwise a
			// stored row (id set) seeds its category from its own czegoDotyczy; for example,
			// reloaded row 0 of kind DECYZJA gets kategorieCzynnosci[0] = DECYZJA. New rows with
			// no bound category get no definitions.
			if (kategorieCzynnosci.get(i) != null) {
				okresleniaCzynnosci.put(i, new ArrayList<OkreslenieCzynnosci>(okreslenieCzynnosciDAO.znajdzPoRodzajuCzynnosci(kategorieCzynnosci.get(i))));
			} else if (kategorieCzynnosci.get(i) == null && czynnosc.getId() != null) {
				kategorieCzynnosci.put(i, czynnosc.getCzegoDotyczy());
				okresleniaCzynnosci.put(i, okreslenieCzynnosciDAO.znajdzPoRodzajuCzynnosci(czynnosc.getCzegoDotyczy()));
			}
		}
	}

	@DontValidate
	public Resolution podpowiedzCzynnosci() {
		return new ForwardResolution("");
	}

	/**
	 * For each row with both a linked document and a definition, loads that document by id and
	 * copies its date onto the row, overwriting any date typed in. Rows missing either value, and
	 * kinds without a case, keep their date. Several dates pass through UtilDate.fromNullable
	 * before being set.
	 */
	@DontValidate
	public Resolution przeladujDaty() throws DAOException {
		for (Czynnosc czynnosc : czynnosci) {
			if (czynnosc.getIdPomocnicze() != null && czynnosc.getOkreslenieCzynnosci() != null) {
				OkreslenieCzynnosci tmp = okreslenieCzynnosciDAO.znajdzPoId(czynnosc.getOkreslenieCzynnosci());
				switch (tmp.getCzegoDotyczy()) {
					case DECYZJA:
						Decyzja d = decyzjaDAO.znajdzPoId(czynnosc.getIdPomocnicze());
						czynnosc.setData(d.getDataPodjecia());
						break;
					case DECYZJA_SKO:
						DecyzjaSKO sko = decyzjaSKODAO.znajdzPoId(czynnosc.getIdPomocnicze());
						czynnosc.setData(sko.getDataPodjecia());
						break;
					case DECYZJA_WS_DLUZNIKA:
						DecyzjaWsDluznika dwd = decyzjaWsDluznikaDAO.znajdzPoId(czynnosc.getIdPomocnicze());
						czynnosc.setData(dwd.getDataPodjecia());
						break;
					case DECYZJA_WS_NALEZNOSCI:
						DecyzjaWsNaleznosci dwn = decyzjaWsNaleznosciDAO.znajdzPoId(czynnosc.getIdPomocnicze());
						czynnosc.setData(UtilDate.fromNullable(dwn.getData()));
						break;
					case KORESPONDENCJA:
						Korespondencja k = korespondencjaDAO.znajdzPoId(czynnosc.getIdPomocnicze());
						czynnosc.setData(UtilDate.fromNullable(k.getDataNadania()));
						break;
					case ODWOLANIE:
						OdwolanieOdDecyzji o = odwolanieOdDecyzjiDAO.znajdzPoId(czynnosc.getIdPomocnicze());
						czynnosc.setData(UtilDate.fromNullable(o.getDataZlozenia()));
						break;
					case TYTUL_WYKONAWCZY:
						TytulWykonawczy tyt = tytulWykonawczyDAO.znajdzPoId(czynnosc.getIdPomocnicze());
						czynnosc.setData(tyt.getDataWystawienia());
						break;
					case UPOMNIENIE:
						Upomnienie u = upomnienieDAO.znajdzPoId(czynnosc.getIdPomocnicze());
						czynnosc.setData(UtilDate.fromNullable(u.getData()));
						break;
					case WNIOSEK:
						Wniosek w = wniosekDAO.znajdzPoId(czynnosc.getIdPomocnicze());
						czynnosc.setData(w.getDataWniosku());
						break;
					case WNIOSEK_WS_DLUZNIKA:
						WniosekWsDluznika wd = wniosekWsDluznikaDAO.znajdzPoId(czynnosc.getIdPomocnicze());
						czynnosc.setData(wd.getDataWniosku());
						break;
					case WYWIAD_ALIMENTACYJNY:
						WywiadAlimentacyjny wywiad = wywiadAlimentacyjnyDAO.znajdzPoId(czynnosc.getIdPomocnicze());
						czynnosc.setData(UtilDate.fromNullable(wywiad.getDataWywiadu()));
						break;
					case OSWIADCZENIE_MAJATKOWE:
						OswiadczenieMajatkowe oswiadczenie = oswiadczenieMajatkoweDAO.znajdzPoId(czynnosc.getIdPomocnicze());
						czynnosc.setData(UtilDate.fromNullable(oswiadczenie.getDataOswiadczenia()));
						break;
					default:
						break;
				}
			}
		}
		return new ForwardResolution("/jsp/metryka/metryka.jsp");
	}

	public Sprawa getSprawa() {
		return sprawa;
	}

	public void setSprawa(Sprawa sprawa) {
		this.sprawa = sprawa;
	}

	public List<Czynnosc> getCzynnosci() {
		return czynnosci;
	}

	public void setCzynnosci(List<Czynnosc> czynnosci) {
		this.czynnosci = czynnosci;
	}

	/**
	 * Queried from the DAO on every call; this bean keeps no cached copy.
	 */
	public List<Pracownik> getPracownicy() throws DAOException {
		return pracownikDAO.pracownicyDoMetryki();
	}

	public Map<Integer, List<DokumentWMetryczce>> getDokumenty() {
		return dokumenty;
	}

	public void setDokumenty(Map<Integer, List<DokumentWMetryczce>> dokumenty) {
		this.dokumenty = dokumenty;
	}

	/**
	 * A wierzycielCzyDluznik of 1 gives the creditor categories; any other value, not only 2,
	 * gives the debtor categories.
	 */
	public List<OkreslenieCzynnosciEnum> getKategorie() {
		if (wierzycielCzyDluznik.intValue() == 1) {
			return OkreslenieCzynnosciEnum.pobierzDlaWierzyciela();
		} else {
			return OkreslenieCzynnosciEnum.pobierzDlaDluznika();
		}
	}

	/**
	 * Non-static inner class, so each instance belongs to an action instance; it holds one option
	 * in a row's document list: a document id and the label built for it in ustawDokumenty.
	 */
	public class DokumentWMetryczce {
		private Integer id;
		private String opis;

		public Integer getId() {
			return id;
		}

		public void setId(Integer id) {
			this.id = id;
		}

		public String getOpis() {
			return opis;
		}

		public void setOpis(String opis) {
			this.opis = opis;
		}
	}

	public List<Osoba> getCzlonkowieRodziny() {
		return czlonkowieRodziny;
	}

	public void setCzlonkowieRodziny(List<Osoba> czlonkowieRodziny) {
		this.czlonkowieRodziny = czlonkowieRodziny;
	}

	public Map<Integer, OkreslenieCzynnosciEnum> getKategorieCzynnosci() {
		return kategorieCzynnosci;
	}

	public void setKategorieCzynnosci(Map<Integer, OkreslenieCzynnosciEnum> kategorieCzynnosci) {
		this.kategorieCzynnosci = kategorieCzynnosci;
	}

	public Map<Integer, List<OkreslenieCzynnosci>> getOkresleniaCzynnosci() {
		return okresleniaCzynnosci;
	}

	public void setOkresleniaCzynnosci(Map<Integer, List<OkreslenieCzynnosci>> okresleniaCzynnosci) {
		this.okresleniaCzynnosci = okresleniaCzynnosci;
	}

}
