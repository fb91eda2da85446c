/*
 * Stripes action for editing one payout list item. preBind loads the item named by pozycja.id
 * before binding for every event, so submitted fields change that stored item. edytuj shows the
 * form with validation off. zapisz first passes the annotation limits and sprawdzPrzedZapisem,
 * then saves the item, writes a history entry and returns to the edit view of the item's list.
 */
package pl.ixranix.alimenty.action.listaWyplat;

import net.sourceforge.stripes.action.Before;
import net.sourceforge.stripes.action.DontValidate;
import net.sourceforge.stripes.action.ForwardResolution;
import net.sourceforge.stripes.action.RedirectResolution;
import net.sourceforge.stripes.action.Resolution;
import net.sourceforge.stripes.action.UrlBinding;
import net.sourceforge.stripes.controller.LifecycleStage;
import net.sourceforge.stripes.integration.spring.SpringBean;
import net.sourceforge.stripes.validation.SimpleError;
import net.sourceforge.stripes.validation.Validate;
import net.sourceforge.stripes.validation.ValidateNestedProperties;
import net.sourceforge.stripes.validation.ValidationErrors;
import net.sourceforge.stripes.validation.ValidationMethod;

import pl.ixranix.alimenty.dao.PozycjaListyDAO;
import pl.ixranix.alimenty.generic.DAOException;
import pl.ixranix.alimenty.generic.GenericAction;
import pl.ixranix.alimenty.model.PozycjaListy;
import pl.ixranix.alimenty.utils.NumberUtils;

@UrlBinding("/PozycjaListy.action")
public class PozycjaListyAction extends GenericAction {

	@SpringBean
	private PozycjaListyDAO pozycjaDAO;

	@ValidateNestedProperties({
			// kwota is required, and all three amounts must be zero or more when present.
			@Validate(field = "kwota", required = true, minvalue = 0.0),
			@Validate(field = "kwotaNaleznosci", required = false, minvalue = 0.0),
			@Validate(field = "kwotaOdsetek", required = false, minvalue = 0.0) })
	private PozycjaListy pozycja;

	@Before(stages = LifecycleStage.BindingAndValidation)
	public void preBind() throws DAOException {

		// Runs for every event, including edytuj, so a missing or non-numeric pozycja.id fails
		// before any handler runs.
		Integer idPozycji = Integer.valueOf(context
				.getRequestParameter("pozycja.id"));
		pozycja = pozycjaDAO.znajdzPoId(idPozycji);
	}

	@DontValidate
	public Resolution edytuj() {

		return new ForwardResolution("/jsp/listaWyplat/edycjaPozycjiListy.jsp");
	}

	@ValidationMethod(on = "zapisz")
	public void sprawdzPrzedZapisem(ValidationErrors errors) {
		// Missing parts count as zero, and the sum is rounded before the comparison. For example,
		// kwota 100 with 70 receivable and 40 interest gives 110, which is refused; a sum of
		// exactly 100 passes.
		double sumaNaleznosci = 0;
		if (pozycja.getKwotaNaleznosci() != null)
			sumaNaleznosci += pozycja.getKwotaNaleznosci();
		if (pozycja.getKwotaOdsetek() != null)
			sumaNaleznosci += pozycja.getKwotaOdsetek();
		sumaNaleznosci = NumberUtils.round(sumaNaleznosci);// zaokrąglenie przed
															// porównaniem
		if (sumaNaleznosci > pozycja.getKwota()) {
			SimpleError se = new SimpleError(
					"Suma kwoty należności i kwoty odsetek nie może być większa niż kwota pozycji listy.");
			// The same error is attached to both fields so the form marks each of them.
			errors.add("pozycja.kwotaNaleznosci", se);
			errors.add("pozycja.kwotaOdsetek", se);
		}
	}

	public Resolution zapisz() throws DAOException {

		pozycjaDAO.aktualizuj(pozycja);

		getHistoriaLog().info(
				"Zmiana danych pozycji o id: *" + pozycja.getId()
						+ "* przez użytkownika: *"
						+ getContext().getPracownik().getLogin()
						+ "*, należącego do grupy: *"
						+ getContext().getPracownik().getGrupa() + "*");

		// Returns to the parent list's edit view, found through the item's idListy.
		return new RedirectResolution("/ListaWyplat.action?edycja")
				.addParameter("lista.id", pozycja.getIdListy());
	}

	// GET/SETTER
	public PozycjaListy getPozycja() {
		return pozycja;
	}

	public void setPozycja(PozycjaListy pozycja) {
		this.pozycja = pozycja;
	}
}
