/*
 * Handles a debtor's list of debt balances as of a given day, along with adding, editing, saving
 * and deleting entries in that list. Before binding and validation, prepare() loads the debtor,
 * the debtor's creditors and any existing entry from the request parameters. Every handler then
 * works on these shared fields. Saving and deleting redirect to lista with dluznik.id, so a
 * browser refresh does not resubmit the form.
 */
package pl.ixranix.alimenty.action.dlug;

import java.util.List;

import javax.inject.Inject;

import net.sourceforge.stripes.action.Before;
import net.sourceforge.stripes.action.DefaultHandler;
import net.sourceforge.stripes.action.DontValidate;
import net.sourceforge.stripes.action.ForwardResolution;
import net.sourceforge.stripes.action.RedirectResolution;
import net.sourceforge.stripes.action.Resolution;
import net.sourceforge.stripes.action.SimpleMessage;
import net.sourceforge.stripes.action.UrlBinding;
import net.sourceforge.stripes.controller.LifecycleStage;
import net.sourceforge.stripes.validation.SimpleError;
import net.sourceforge.stripes.validation.Validate;
import net.sourceforge.stripes.validation.ValidateNestedProperties;
import net.sourceforge.stripes.validation.ValidationErrors;
import net.sourceforge.stripes.validation.ValidationMethod;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import pl.ixranix.alimenty.dao.OsobaDAO;
import pl.ixranix.alimenty.dao.StanDluguNaDzienDAO;
import pl.ixranix.alimenty.generic.DAOException;
import pl.ixranix.alimenty.generic.GenericAction;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.StanDluguNaDzien;

/**
 * Action obsługujący wprowadzanie stanu zadłużenia na dzień
 */
@UrlBinding("/StanDluguNaDzien.action")
public class StanDluguNaDzienAction extends GenericAction {

	private static final Log log = LogFactory
			.getLog(StanDluguNaDzienAction.class);

	@Inject
	private OsobaDAO osobaDAO;
	@Inject
	private StanDluguNaDzienDAO stanDluguNaDzienDAO;

	@ValidateNestedProperties(value = { @Validate(field = "idWierzyciela", required = true),
			@Validate(field = "stanNaDzien", required = true) })
	private StanDluguNaDzien stanDluguNaDzien;
	
	/**
	 * Creditors of the current debtor, loaded in prepare() for the form's selection list.
	 */
	private List<Osoba> listaWierzycieli;
	
	private Osoba dluznik;
	
	/**
	 * Filled only by lista(); the other handlers leave it null.
	 */
	private List<StanDluguNaDzien> lista;

	/**
	 * Runs before Stripes binds the form, so a loaded entry is already in place and the submitted
	 * fields overwrite its properties instead of creating a new object.
	 */
	@Before(stages=LifecycleStage.BindingAndValidation)
	public void prepare() throws Exception{
		String idDluznikaString = context.getRequestParameter("dluznik.id");		
		// A missing or empty dluznik.id fails every request, including lista and dodawanie. A
		// non-numeric value fails in parseInt with NumberFormatException.
		if(idDluznikaString != null && idDluznikaString.length()>0){
			dluznik = osobaDAO.znajdzPoId(Integer.parseInt(idDluznikaString));
			listaWierzycieli = osobaDAO.wierzycieleDluznika(dluznik.getId());
			String idStanuDlugu = context.getRequestParameter("stanDluguNaDzien.id");
			// Without stanDluguNaDzien.id the field stays null here and is created by binding,
			// which makes zapisz treat it as a new entry.
			if(idStanuDlugu != null && idStanuDlugu.length()>0){
				stanDluguNaDzien = stanDluguNaDzienDAO.znajdzPoId(Integer.parseInt(idStanuDlugu));
			}
		} else {
			throw new Exception("dluznik.id nie może być null");
		}
		
	}
	
	@DontValidate
	public Resolution lista() throws DAOException{
		lista = stanDluguNaDzienDAO.listaPoIdDluznika(dluznik.getId());
		return new ForwardResolution("/jsp/dlug/listaStanDluguNaDzien.jsp");
	}

	@DontValidate
	public Resolution dodawanie() {
		return new ForwardResolution("/jsp/dlug/dodawanieEdycjaStanDluguNaDzien.jsp");
	}
	
	@DontValidate
	public Resolution edycja() {
		return new ForwardResolution("/jsp/dlug/dodawanieEdycjaStanDluguNaDzien.jsp");
	}
	
	@DefaultHandler
	public Resolution zapisz() throws DAOException {
		// A null id means the entry was bound from scratch. Only new entries get the debtor id,
		// taken from dluznik.id. Existing ones keep the debtor id stored with them.
		if (stanDluguNaDzien.getId() == null) {
			stanDluguNaDzien.setIdDluznika(dluznik.getId());
			stanDluguNaDzienDAO.wstaw(stanDluguNaDzien);
		} else {
			stanDluguNaDzienDAO.aktualizuj(stanDluguNaDzien);
		}
		return new RedirectResolution(this.getClass(), "lista").addParameter("dluznik.id", dluznik.getId());
	}
	
	@DontValidate
	public Resolution kasowanie(){
		// A failed delete adds a user message and does not abort. Stripes keeps the message across
		// the redirect, so the list shows it.
		try{
			stanDluguNaDzienDAO.kasuj(stanDluguNaDzien.getId());
		} catch (DAOException e){
			context.getMessages().add(new SimpleMessage("Nie można skasować pozycji. Prawdopodobnie jest powiązana z innymi danymi w bazie."));
		}
		return new RedirectResolution(this.getClass(), "lista").addParameter("dluznik.id", dluznik.getId());
	}

	/**
	 * Sprawdza, czy wprowadzono kwotę długu z FA lub zaliczki, a przy kwocie
	 * długu z FA także kwotę odsetek; w przeciwnym razie dodaje błąd
	 * @param errors błędy walidacji, do których dodawany jest błąd
	 */
	@ValidationMethod(on="zapisz")
	public void sprawdzPrzedZapisem(ValidationErrors errors) {
		// Because of else-if, at most one global error is added. Example: zaliczka 200 with no
		// kwota passes; kwota 100 with no odsetki fails with the interest message.
		if(stanDluguNaDzien.getKwota() == null &&
				stanDluguNaDzien.getZaliczka() == null){
			errors.addGlobalError(new SimpleError("Wprowadź kwotę długu z FA lub zaliczki"));
		} else if(stanDluguNaDzien.getKwota() != null &&
				stanDluguNaDzien.getOdsetki() == null){
			errors.addGlobalError(new SimpleError("Wprowadź kwotę odsetek z FA"));
		}
	}
	
	
	public StanDluguNaDzien getStanDluguNaDzien() {
		return stanDluguNaDzien;
	}

	public void setStanDluguNaDzien(StanDluguNaDzien stanDluguNaDzien) {
		this.stanDluguNaDzien = stanDluguNaDzien;
	}

	public List<Osoba> getListaWierzycieli() {
		return listaWierzycieli;
	}

	public void setListaWierzycieli(List<Osoba> listaWierzycieli) {
		this.listaWierzycieli = listaWierzycieli;
	}

	public Osoba getDluznik() {
		return dluznik;
	}

	public void setDluznik(Osoba dluznik) {
		this.dluznik = dluznik;
	}

	public List<StanDluguNaDzien> getLista() {
		return lista;
	}

	public void setLista(List<StanDluguNaDzien> lista) {
		this.lista = lista;
	}
}
