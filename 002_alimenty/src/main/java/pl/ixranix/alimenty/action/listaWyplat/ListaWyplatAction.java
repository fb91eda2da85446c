/*
 * Stripes action for payout lists and their items. It serves paged listings of created and
 * approved lists, filtering, approving and reverting a list, deleting a list or items, editing a
 * list, and bulk changes to ticked items (status, realization date, deletion). Before binding,
 * preBind loads the list and its items for edycja, zapisz and zmienStatus, and puts dictionary
 * maps in the request for the listing events; after binding, afterBind loads filtered items using
 * the bound filtr. usun, usunPozycje, zatwierdz and przywrocZZatwierdzonych run inside a manual
 * transaction that is rolled back on any exception. Write events add a journal entry through
 * dziennikDAO and end in a redirect to a listing or to the edit view.
 */
package pl.ixranix.alimenty.action.listaWyplat;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.sourceforge.stripes.action.After;
import net.sourceforge.stripes.action.Before;
import net.sourceforge.stripes.action.ForwardResolution;
import net.sourceforge.stripes.action.LocalizableMessage;
import net.sourceforge.stripes.action.RedirectResolution;
import net.sourceforge.stripes.action.Resolution;
import net.sourceforge.stripes.action.UrlBinding;
import net.sourceforge.stripes.controller.LifecycleStage;
import net.sourceforge.stripes.integration.spring.SpringBean;
import net.sourceforge.stripes.validation.LocalizableError;
import net.sourceforge.stripes.validation.ValidationErrors;
import net.sourceforge.stripes.validation.ValidationMethod;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.jdbc.datasource.DataSourceTransactionManager;
import org.springframework.transaction.TransactionDefinition;
import org.springframework.transaction.TransactionStatus;
import org.springframework.transaction.support.DefaultTransactionDefinition;

import pl.ixranix.alimenty.dao.DziennikDAO;
import pl.ixranix.alimenty.dao.ListaWyplatDAO;
import pl.ixranix.alimenty.dao.PozycjaListyDAO;
import pl.ixranix.alimenty.generic.DAOException;
import pl.ixranix.alimenty.generic.GenericAction;
import pl.ixranix.alimenty.model.ListaWyplat;
import pl.ixranix.alimenty.model.PozycjaListy;
import pl.ixranix.alimenty.model.Slowo;
import pl.ixranix.alimenty.model.enums.StatusListyWyplat;
import pl.ixranix.alimenty.model.enums.StatusPozycjiListy;
import pl.ixranix.alimenty.model.enums.TypObiektu;
import pl.ixranix.alimenty.model.enums.TypOperacji;
import pl.ixranix.alimenty.utils.ExternalSortingAndPaging;
import pl.ixranix.alimenty.utils.MapUtils;
import pl.ixranix.alimenty.utils.SlownikUtils;

/**
 * Stripes picks the handler from the request parameter name, so redirects such as
 * addParameter("listaStworzonych") start that event on this same action.
 */
@UrlBinding("/ListaWyplat.action")
public class ListaWyplatAction extends GenericAction {

	private static final Log log = LogFactory.getLog(ListaWyplatAction.class);

	@SpringBean
	private ListaWyplatDAO listaWyplatDAO;

	@SpringBean
	private PozycjaListyDAO pozycjaListyDAO;

	@SpringBean
	protected DataSourceTransactionManager transactionManager;

	@SpringBean
	private DziennikDAO dziennikDAO;

	@SpringBean
	private SlownikUtils slownikUtils;

	private ListaWyplat lista;
	private List<ListaWyplat> listaListWyplat;
	/**
	 * Keyed by item id, with true for a ticked checkbox; a null map means no item was sent, and
	 * that case gets its own message.
	 */
	private Map<Integer, Boolean> czyZaznaczona; // wybrane pozycje listy
	/**
	 * Target status that zmienStatus applies to every ticked item.
	 */
	private StatusPozycjiListy statusPozycji;
	private List<PozycjaListy> listaPozycji;

	/**
	 * New realization date for ticked items; zmienDatyRealizacji rejects it if it falls before the
	 * list's own realization date.
	 */
	private Date nowaDataRealizacji;

	/**
	 * Filled from request parameters during binding, then given sort and paging keys before it
	 * goes to the DAO; its statusListy entry picks the view in filtrListWyplat.
	 */
	private Map<String, Object> filtr = new HashMap<>();
	private ExternalSortingAndPaging paging = new ExternalSortingAndPaging();

	@Before(stages = LifecycleStage.BindingAndValidation)
	public void preBind() throws DAOException {

		String eventName = context.getEventName();

		// String.matches needs the whole name to match, so only these three exact events load
		// here. Loading before binding lets form fields bind onto the stored list, so zapisz saves
		// stored values with the submitted changes over them. A missing lista.id parameter makes
		// Integer.valueOf throw.
		if (eventName.matches("edycja|zapisz|zmienStatus")) {

			Integer idListy = Integer.valueOf(context.getRequestParameter("lista.id"));
			lista = listaWyplatDAO.znajdzPoId(idListy);
			listaPozycji = pozycjaListyDAO.listaPozycjiWyplat(idListy);
		}

		if (eventName.matches("listaStworzonych|filtrListWyplat|listaZatwierdzonych")) {

			// Dictionary maps for the listing JSPs; the payout-method map is taken from the
			// servlet context as it is, and the term list is turned into a map first.
			Map<String, String> mapaSposobWyplaty = (Map<String, String>) getServletContext().getAttribute("sposobWyplatySlownikMapa");
			context.setRequestAttribute("mapaSposobWyplaty", mapaSposobWyplaty);

			@SuppressWarnings("unchecked")
			List<Slowo> listaTermin = (List<Slowo>) getServletContext().getAttribute("terminWyplatySlownik");
			Map<String, String> mapaTerminWyplaty = MapUtils.zmienListeSlowNaMapeSlow(listaTermin);
			context.setRequestAttribute("mapaTerminWyplaty", mapaTerminWyplaty);
		}
	}

	@After(stages = LifecycleStage.BindingAndValidation)
	public void afterBind() throws DAOException {

		String eventName = context.getEventName();

		// pobranie listy oraz jej pozycji spelniajacych filtr
		if (eventName.matches("listaPrzefiltrowana|listaPrzefiltrowanaWydruk")) {

			Integer idListy = Integer.valueOf(context.getRequestParameter("lista.id"));
			lista = listaWyplatDAO.znajdzPoId(idListy);

			listaPozycji = pozycjaListyDAO.przefiltrowanePozycjeListy(filtr);
		}

	}

	// LISTA WYPLAT STWORZONYCH
	public Resolution listaStworzonych() throws DAOException {

		// filtr na status listy - STWORZONA
		filtr.put("statusListy", StatusListyWyplat.STWORZONA.getValue());

		// segmentacja wydruku listy
		paging.paging("lista", "data_utworzenia", context, "DESC");
		filtr.put("poleSort", paging.getPoleSort());
		filtr.put("porzadekSort", paging.getPorzadekSort());
		filtr.put("ileRekordow", paging.getIleRekordow());
		filtr.put("pominPierwszych", paging.getPominPierwszych());

		listaListWyplat = new ArrayList<>(listaWyplatDAO.filtrListyWgStatusu(filtr));
		// Total count under the same filter, so the pager can show every page while only one page
		// of rows is loaded.
		Integer rozmiarListyWyplat = listaWyplatDAO.filtrRozmiarListyWgStatusu(filtr);

		context.setRequestAttribute("rozmiarListyWyplat", rozmiarListyWyplat);
		context.setRequestAttribute("listaListWyplat", listaListWyplat);

		return new ForwardResolution("/jsp/listaWyplat/listaStworzonych.jsp");
	}

	// LISTA WYPLAT ZATWIERDZONYCH
	public Resolution listaZatwierdzonych() throws DAOException {

		// filtr na status listy - ZATWIERDZONA
		filtr.put("statusListy", StatusListyWyplat.ZATWIERDZONA.getValue());

		// segmentacja wydruku listy
		paging.paging("lista", "data_utworzenia", context, "DESC"); // paging(obiekt, domyslne sortowanie, request,
		// domyslne sortowanie asc/desc);
		filtr.put("poleSort", paging.getPoleSort());
		filtr.put("porzadekSort", paging.getPorzadekSort());
		filtr.put("ileRekordow", paging.getIleRekordow());
		filtr.put("pominPierwszych", paging.getPominPierwszych());

		listaListWyplat = new ArrayList<>(listaWyplatDAO.filtrListyWgStatusu(filtr));
		Integer rozmiarListyWyplat = listaWyplatDAO.filtrRozmiarListyWgStatusu(filtr);

		context.setRequestAttribute("rozmiarListyWyplat", rozmiarListyWyplat);
		context.setRequestAttribute("listaListWyplat", listaListWyplat);
		return new ForwardResolution("/jsp/listaWyplat/listaZatwierdzonych.jsp");
	}

	// FILTROWANIE LIST WYPLAT
	public Resolution filtrListWyplat() throws Exception {

		// Unlike the two listing events, no status is set here; it must come from the submitted
		// filtr.
		paging.paging("lista", "data_utworzenia", context);
		filtr.put("poleSort", paging.getPoleSort());
		filtr.put("porzadekSort", paging.getPorzadekSort());
		filtr.put("ileRekordow", paging.getIleRekordow());
		filtr.put("pominPierwszych", paging.getPominPierwszych());

		listaListWyplat = new ArrayList<>(listaWyplatDAO.filtrListyWgStatusu(filtr));
		Integer rozmiarListyWyplat = listaWyplatDAO.filtrRozmiarListyWgStatusu(filtr);

		context.setRequestAttribute("rozmiarListyWyplat", rozmiarListyWyplat);
		context.setRequestAttribute("listaListWyplat", listaListWyplat);
		// "0" leads to the created-lists view and "1" to the approved-lists view; any other value,
		// including none, ends in an exception.
		String status = (String)filtr.get("statusListy");

		// w zaleznosci od statusu list wyplat odeslanie do odpowiedniej listy
		if (status != null && status.equals("0")) {
			return new ForwardResolution("/jsp/listaWyplat/listaStworzonych.jsp");
		} else if (status != null && status.equals("1")) {
			return new ForwardResolution("/jsp/listaWyplat/listaZatwierdzonych.jsp");
		} else {
			throw new Exception("Status listy w filtrze nie może być null");
		}
	}

	// USUWANIE LISTY Z POZYCJAMI
	public Resolution usun() throws DAOException {
		// Items, then the list, then the journal entry are written in one transaction; if any step
		// fails all are rolled back and the cause is wrapped in DAOException. Items go first so
		// none outlives its list.
		TransactionDefinition td = new DefaultTransactionDefinition();
		TransactionStatus ts = transactionManager.getTransaction(td);
		try {
			// This event reads the idListy parameter, not lista.id; a missing or non-numeric value
			// throws inside the try, so the transaction is rolled back.
			Integer idListy = new Integer(context.getRequestParameter("idListy"));

			// The list is read before deletion so its number is still there for the log.
			ListaWyplat lista = listaWyplatDAO.znajdzPoId(idListy);
			String nrListy = lista.getNrListy();
			pozycjaListyDAO.usunWszystkiePozycjeListy(idListy);
			listaWyplatDAO.usun(idListy);

			// zapis do dziennika
			dziennikDAO.dodajWpis(context.getPracownik().getId(), lista.getId(), TypObiektu.LISTA_WYPLAT, lista.getNrListy(), TypOperacji.USUWANIE);
			log.info(context.getPracownik().getLogin() + "- usunal liste wyplat nr " + nrListy);

			transactionManager.commit(ts);
		} catch (Exception e) {
			transactionManager.rollback(ts);
			throw new DAOException(e);
		}

		return new RedirectResolution("/ListaWyplat.action").addParameter("listaStworzonych");
	}

	// USUWANIE POJEDYNCZEJ POZYCJI
	public Resolution usunPozycje() throws DAOException {

		// Both ids are parsed before the transaction opens, so bad input fails without starting
		// one.
		Integer idListy = new Integer(context.getRequestParameter("idListy"));
		Integer idPozycji = new Integer(context.getRequestParameter("idPozycji"));

		TransactionDefinition td = new DefaultTransactionDefinition();
		TransactionStatus ts = transactionManager.getTransaction(td);

		try {

			// dane listy do dziennika
			ListaWyplat lista = listaWyplatDAO.znajdzPoId(idListy);

			pozycjaListyDAO.usun(idPozycji);

			// zapis do dziennika
			dziennikDAO.dodajWpis(context.getPracownik().getId(), idPozycji, TypObiektu.POZYCJA_LISTY_WYPLAT, "Z listy nr: " + lista.getNrListy(),
					TypOperacji.USUWANIE);
			transactionManager.commit(ts);
			// History is written only after commit, so it records only deletions that were saved.
			getHistoriaLog().info("Usunięcie pozycji na liście wypłat nr.: *" + lista.getNrListy() + "* przez użytkownika: *"
					+ getContext().getPracownik().getLogin() + "*, należącego do grupy: *" + getContext().getPracownik().getGrupa() + "*");
			log.info(context.getPracownik().getLogin() + "- usunal pozycje na liscie wyplat");
		} catch (Exception e) {
			transactionManager.rollback(ts);
			throw new DAOException(e);
		}
		return new RedirectResolution("/ListaWyplat.action").addParameter("edycja").addParameter("lista.id", idListy);
	}

	// ZATWIERDZENIE LISTY WYPLAT
	public Resolution zatwierdz() throws DAOException, SQLException {

		TransactionDefinition td = new DefaultTransactionDefinition();
		TransactionStatus ts = transactionManager.getTransaction(td);
		try {
			// lista holds only what binding set, at least its id, so it is reloaded from the
			// database; only the status changes, and other submitted fields are ignored.
			lista = listaWyplatDAO.znajdzPoId(lista.getId());
			lista.setStatusListy(StatusListyWyplat.ZATWIERDZONA);
			listaWyplatDAO.aktualizuj(lista);

			dziennikDAO.dodajWpis(context.getPracownik().getId(), lista.getId(), TypObiektu.LISTA_WYPLAT, lista.getNrListy(), TypOperacji.AKTUALIZACJA);

			transactionManager.commit(ts);
		} catch (Exception e) {
			transactionManager.rollback(ts);
			// The original exception is rethrown after rollback, not wrapped.
			throw e;
		}
		return new RedirectResolution("/ListaWyplat.action").addParameter("listaStworzonych");

	}

	// PRZYWRÓC
	public Resolution przywrocZZatwierdzonych() throws DAOException, SQLException {

		TransactionDefinition td = new DefaultTransactionDefinition();
		TransactionStatus ts = transactionManager.getTransaction(td);
		try {
			// Reverse of zatwierdz: the reloaded list goes back to STWORZONA, and the user is sent
			// to the approved listing.
			lista = listaWyplatDAO.znajdzPoId(lista.getId());
			lista.setStatusListy(StatusListyWyplat.STWORZONA);
			listaWyplatDAO.aktualizuj(lista);

			dziennikDAO.dodajWpis(context.getPracownik().getId(), lista.getId(), TypObiektu.LISTA_WYPLAT, lista.getNrListy(), TypOperacji.AKTUALIZACJA);

			transactionManager.commit(ts);
		} catch (Exception e) {
			transactionManager.rollback(ts);
			throw e;
		}
		return new RedirectResolution("/ListaWyplat.action").addParameter("listaZatwierdzonych");
	}

	// PRZEJŚCIE DO FORMULARZA EDYCJI
	public Resolution edycja() {

		// Data for the view comes from preBind, which loads the list and its items for this event.
		return new ForwardResolution("/jsp/listaWyplat/edycjaListy.jsp");
	}

	// PRZEJŚCIE DO LISTY EDYCJI LISTY WYPŁAT PO FILTROWANIU
	public Resolution listaPrzefiltrowana() {
		// Same view as edycja, but its items come from afterBind's filtered query.
		return new ForwardResolution("/jsp/listaWyplat/edycjaListy.jsp");
	}

	// LISTA WYPLAT W WERSJI DO WYDRUKU - FORWARD
	public Resolution listaPrzefiltrowanaWydruk() throws DAOException {

		// Bank names dictionary used only by the print view.
		Map<String, String> mapaBankow = slownikUtils.mapaSlow("NAZWY_BANKOW");
		context.setRequestAttribute("mapaBankow", mapaBankow);

		return new ForwardResolution("/jsp/listaWyplat/edycjaListyWydruk.jsp");
	}

	// ZAPIS LIST WYPŁAT
	public Resolution zapisz() throws DAOException {

		// Runs only if WalidujFormularz added no errors; lista is the stored list from preBind
		// with the submitted fields bound over it.
		listaWyplatDAO.aktualizuj(lista);

		dziennikDAO.dodajWpis(context.getPracownik().getId(), lista.getId(), TypObiektu.LISTA_WYPLAT, lista.getNrListy(), TypOperacji.AKTUALIZACJA);

		return new RedirectResolution("/ListaWyplat.action").addParameter("listaStworzonych");
	}

	// sprawdzanie poprawności dat i numeru listy przed jej zapisem
	@ValidationMethod(on = "zapisz")
	public void WalidujFormularz(ValidationErrors errors) {
		// Equal dates pass because before is strict; with creation on the 10th and realization on
		// the 9th, blednaDataRealizacji is added. If either date is missing, each missing one gets
		// its own error instead.
		if (lista.getDataUtworzenia() != null && lista.getDataRealizacji() != null) {
			if (lista.getDataRealizacji().before(lista.getDataUtworzenia())) {
				errors.addGlobalError(new LocalizableError("listaError." + "blednaDataRealizacji"));
			}
		} else {
			if (lista.getDataUtworzenia() == null) {
				errors.addGlobalError(new LocalizableError("listaError." + "brakDatyUtworzenia"));
			}
			if (lista.getDataRealizacji() == null) {
				errors.addGlobalError(new LocalizableError("listaError." + "brakDatyRealizacji"));
			}
		}
		// Checked apart from the dates, so one submission can report date and number errors
		// together.
		if (lista.getNrListy() == null) {
			errors.addGlobalError(new LocalizableError("listaError." + "numerListy"));
		}

	}

	// ZMIANA STATUSU WYPŁATY
	public Resolution zmienStatus() throws DAOException {

		// Errors are gathered in a fresh collection, put on the context, and carried across the
		// redirect by flash(this).
		ValidationErrors errors = new ValidationErrors();

		if (czyZaznaczona != null) {
			Set<Integer> idPozycji = czyZaznaczona.keySet();
			for (Integer x : idPozycji) {
				// Null and false entries are skipped, so only ticked items are touched.
				if (czyZaznaczona.get(x) != null) {
					if (czyZaznaczona.get(x) == true) {
						PozycjaListy pozycjaTemp = pozycjaListyDAO.znajdzPoId(x);
						// Items already NIEODEBRANA keep their status and add one error each;
						// other ticked items in the same request still change.
						if (pozycjaTemp.getStatus() != StatusPozycjiListy.NIEODEBRANA) {
							pozycjaListyDAO.zmienStatusPozycji(x, statusPozycji);
						} else {
							errors.addGlobalError(new LocalizableError("pozycjaListy.zmianaZNieodebranej"));
						}
					}
				}
			}
		} else {
			errors.addGlobalError(new LocalizableError("pozycjaListy.nieZaznaczonoPozycji"));
		}

		context.setValidationErrors(errors);

		return new RedirectResolution("/ListaWyplat.action?edycja&lista.id=" + lista.getId()).flash(this);
	}

	// ZMIANA DAT REALIZACJI POZYCJI LISTY WYPŁAT
	public Resolution zmienDatyRealizacji() throws DAOException {

		// Three outcomes: no date gives a message, a date before the list's realization date gives
		// another, and only otherwise are ticked items changed. For example, with the list on the
		// 15th, the 14th is refused and the 15th is accepted.
		if (nowaDataRealizacji == null) {
			context.getMessages().add(new LocalizableMessage("pozycjaListy.nowaDataRealizacji"));
		} else {
			if (nowaDataRealizacji.before(lista.getDataRealizacji())) {
				context.getMessages().add(new LocalizableMessage("pozycjaListy.nowaDataRealizacji2"));
			} else {
				if (czyZaznaczona != null) {
					Set<Integer> idPozycji = czyZaznaczona.keySet();
					for (Integer x : idPozycji) {
						if (czyZaznaczona.get(x) != null) {
							if (czyZaznaczona.get(x) == true) {
								// Each item is loaded, changed and saved in turn, so its other
								// fields keep their stored values.
								PozycjaListy p = pozycjaListyDAO.znajdzPoId(x);
								p.setDataRealizacji(nowaDataRealizacji);
								pozycjaListyDAO.aktualizuj(p);
							}
						}
					}
				} else {
					context.getMessages().add(new LocalizableError("pozycjaListy.nieZaznaczonoPozycji"));
				}
			}
		}

		return new RedirectResolution("/ListaWyplat.action?edycja").addParameter("lista.id", lista.getId());
	}

	// USUWANIE ZAZNACZONYCH POZYCJI LISTY WYPŁAT
	public Resolution usunZaznaczonePozycje() throws DAOException {

		// dane listy do dziennika
		ListaWyplat listaWyplat = listaWyplatDAO.znajdzPoId(lista.getId());

		if (czyZaznaczona != null) {
			Set<Integer> idPozycji = czyZaznaczona.keySet();
			for (Integer x : idPozycji) {
				if (czyZaznaczona.get(x) != null) {
					if (czyZaznaczona.get(x) == true) {
						// Each ticked item is deleted and logged on its own, so one journal entry
						// is written per item.
						pozycjaListyDAO.usun(x);

						// zapis do dziennika
						dziennikDAO.dodajWpis(context.getPracownik().getId(), x, TypObiektu.POZYCJA_LISTY_WYPLAT, "Z listy nr: " + listaWyplat.getNrListy(),
								TypOperacji.USUWANIE);
					}
				}
			}
		} else {
			context.getMessages().add(new LocalizableError("pozycjaListy.nieZaznaczonoPozycji"));
		}

		return new RedirectResolution("/ListaWyplat.action?edycja").addParameter("lista.id", lista.getId());
	}

	// GET/SETTER
	public Map<String, Object> getFiltr() {
		return filtr;
	}

	public void setFiltr(Map<String, Object> filtr) {
		this.filtr = filtr;
	}

	public ListaWyplat getLista() {
		return lista;
	}

	public void setLista(ListaWyplat lista) {
		this.lista = lista;
	}

	public List<ListaWyplat> getListaListWyplat() {
		return listaListWyplat;
	}

	public void setListaListWyplat(List<ListaWyplat> listaListWyplat) {
		this.listaListWyplat = listaListWyplat;
	}

	public Map<Integer, Boolean> getCzyZaznaczona() {
		return czyZaznaczona;
	}

	public void setCzyZaznaczona(Map<Integer, Boolean> czyZaznaczona) {
		this.czyZaznaczona = czyZaznaczona;
	}

	public StatusPozycjiListy getStatusPozycji() {
		return statusPozycji;
	}

	public void setStatusPozycji(StatusPozycjiListy statusPozycji) {
		this.statusPozycji = statusPozycji;
	}

	public List<PozycjaListy> getListaPozycji() {
		return listaPozycji;
	}

	public void setListaPozycji(List<PozycjaListy> listaPozycji) {
		this.listaPozycji = listaPozycji;
	}

	public Date getNowaDataRealizacji() {
		return nowaDataRealizacji;
	}

	public void setNowaDataRealizacji(Date nowaDataRealizacji) {
		this.nowaDataRealizacji = nowaDataRealizacji;
	}

}
