/*
 * Maintains the OkreslenieCzynnosci entries. The default event loads every entry into lista for
 * the edit page, zapiszCzynnosc inserts one new entry, listaZapisz writes back each bound entry,
 * and usun deletes one entry by idCzynnosci. Validation is split by event: the fields of czynnosc
 * are checked only on zapiszCzynnosc, and each element of lista is checked only on listaZapisz.
 * Every changing event ends in a redirect to the default event that carries the two inherited
 * required parameters.
 */
package pl.ixranix.alimenty.action.metryka;

import java.util.List;

import net.sourceforge.stripes.action.DefaultHandler;
import net.sourceforge.stripes.action.ForwardResolution;
import net.sourceforge.stripes.action.RedirectResolution;
import net.sourceforge.stripes.action.Resolution;
import net.sourceforge.stripes.action.SimpleMessage;
import net.sourceforge.stripes.integration.spring.SpringBean;
import net.sourceforge.stripes.validation.SimpleError;
import net.sourceforge.stripes.validation.Validate;
import net.sourceforge.stripes.validation.ValidateNestedProperties;

import pl.ixranix.alimenty.dao.OkreslenieCzynnosciDAO;
import pl.ixranix.alimenty.generic.DAOException;
import pl.ixranix.alimenty.model.OkreslenieCzynnosci;

public class OkreslenieCzynnosciAction extends GenericMetrykaAction {

	@SpringBean
	private OkreslenieCzynnosciDAO okreslenieCzynnosciDAO;

	@ValidateNestedProperties({
			@Validate(field = "tekst", required = true, on = "zapiszCzynnosc", maxlength = 300),
			@Validate(field = "czegoDotyczy", required = true, on = "zapiszCzynnosc") })
	private OkreslenieCzynnosci czynnosc;

	@ValidateNestedProperties({
			@Validate(field = "tekst", required = true, on = "listaZapisz", maxlength = 300),
			@Validate(field = "czegoDotyczy", required = true, on = "listaZapisz") })
	private List<OkreslenieCzynnosci> lista;

	private Integer idCzynnosci;

	@DefaultHandler
	public Resolution lista() throws DAOException {
		lista = okreslenieCzynnosciDAO.znajdzWszystko();
		return new ForwardResolution("/jsp/metryka/okreslenieCzynnosci.jsp");
	}

	public Resolution zapiszCzynnosc() throws DAOException {
		okreslenieCzynnosciDAO.wstaw(czynnosc);
		return new RedirectResolution(this.getClass()).addParameter(
				"wierzycielCzyDluznik", wierzycielCzyDluznik).addParameter(
				"idOsoby", idOsoby);
	}

	public Resolution listaZapisz() throws DAOException {
		// A submit that binds no rows leaves lista null, so nothing is updated and no message is
		// added, but the redirect still happens.
		if (lista != null) {
			for (OkreslenieCzynnosci okreslenie : lista) {
				// Entries are updated one at a time in list order, and a DAOException stops the
				// loop and leaves the handler.
				okreslenieCzynnosciDAO.aktualizuj(okreslenie);
			}
			context.getMessages().add(
					new SimpleMessage("Lista czynności została zapisana"));
		}
		return new RedirectResolution(this.getClass()).addParameter(
				"wierzycielCzyDluznik", wierzycielCzyDluznik).addParameter(
				"idOsoby", idOsoby);
	}

	public Resolution usun() throws DAOException {
		// Any exception from the delete becomes a global error instead of propagating, so the user
		// still returns to the list.
		try {
			okreslenieCzynnosciDAO.skasuj(idCzynnosci);
			context.getMessages().add(
					new SimpleMessage(
							"Określenie czynności zostało skasowane z bazy danych."));
		} catch (Exception e) {
			context.getValidationErrors().addGlobalError(
					new SimpleError(
							"Nie udało się skasować czynności z bazy danych"));
		}
		return new RedirectResolution(this.getClass()).addParameter(
				"wierzycielCzyDluznik", wierzycielCzyDluznik).addParameter(
				"idOsoby", idOsoby).flash(this);
	}

	public List<OkreslenieCzynnosci> getLista() {
		return lista;
	}

	public void setLista(List<OkreslenieCzynnosci> lista) {
		this.lista = lista;
	}

	public OkreslenieCzynnosci getCzynnosc() {
		return czynnosc;
	}

	public void setCzynnosc(OkreslenieCzynnosci czynnosc) {
		this.czynnosc = czynnosc;
	}

	public Integer getIdCzynnosci() {
		return idCzynnosci;
	}

	public void setIdCzynnosci(Integer idCzynnosci) {
		this.idCzynnosci = idCzynnosci;
	}

}
