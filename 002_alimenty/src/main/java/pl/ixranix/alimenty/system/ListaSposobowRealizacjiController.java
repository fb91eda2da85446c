/*
 * Backs a page that lists the words of the KOD_SPOSOBU_WYPLATY dictionary and also adds new ones.
 * init prepares an empty word already bound to that dictionary, along with the lists of
 * subordinate and superior words. zapisz checks the text for duplicates, saves through the service
 * and redirects back; usun deletes and redirects the same way. Outcomes are flash messages, so
 * they survive the redirect.
 */
package pl.ixranix.alimenty.system;

import java.io.Serializable;
import java.util.List;

import javax.annotation.PostConstruct;
import javax.inject.Inject;
import javax.inject.Named;

import lombok.Getter;
import lombok.Setter;
import lombok.extern.log4j.Log4j2;

import org.omnifaces.cdi.ViewScoped;
import org.omnifaces.util.Messages;

import pl.ixranix.alimenty.dao.SlownikDAO;
import pl.ixranix.alimenty.dao.SlowoDAO;
import pl.ixranix.alimenty.model.Slownik;
import pl.ixranix.alimenty.model.Slowo;
import pl.ixranix.alimenty.system.service.SlowoService;

@Named
@ViewScoped
@Log4j2
public class ListaSposobowRealizacjiController implements Serializable {

	private static final long serialVersionUID = 1L;

	@Inject
	private SlowoService slowoService;

	@Inject
	private SlowoDAO slowoDAO;

	@Inject
	private SlownikDAO slownikDAO;

	@Setter
	@Getter
	private Slowo sposobRealizacji;

	@Getter
	private List<Slowo> sposobyRealizacji;

	@Getter
	private List<Slowo> slowaNadrzedne;

	@PostConstruct
	public void init() {
		sposobRealizacji();
		sposobyRealizacji();
		slowaNadrzedne();
	}

	public String zapisz() {
		waliduj();
		// Messages.isEmpty sees every message queued in this request, so any earlier message stops
		// the save, not just the duplicate error; returning null keeps the page open to show it.
		if (!Messages.isEmpty()) return null;
		try {
			slowoService.zapisz(sposobRealizacji);
			Messages.addFlashGlobalInfo("Sposób realizacji został zapisany");
		} catch (Exception e) {
			log.error(e, e);
			Messages.addFlashGlobalError("Wystąpił błąd przy zapisie sposobu realizacji: " + e.getMessage());
		}
		// The redirect builds a new view, so init runs again and the form starts from a fresh
		// empty word.
		return "/jsf/system/slowniki/listaSposobowRealizacji.xhtml?faces-redirect=true";
	}

	public String usun(Slowo sposobR) {
		try {
			slowoService.usun(sposobR);
			Messages.addFlashGlobalInfo("Sposób realizacji został usunięty");
		} catch (Exception e) {
			log.error(e, e);
			Messages.addFlashGlobalError("Wystąpił błąd przy usuwaniu sposobu realizacji: " + e.getMessage());
		}
		return "/jsf/system/slowniki/listaSposobowRealizacji.xhtml?faces-redirect=true";
	}

	private void waliduj() {
		// Any existing word in this dictionary with the same text counts as a duplicate, including
		// when the form's text is unchanged.
		List<Slowo> listaSlow = slowoDAO.znajdzSlowaZTekstemDlaSlownika(sposobRealizacji.getTekst(), "KOD_SPOSOBU_WYPLATY");
		if (listaSlow.size() > 0) Messages.addGlobalError("Sposób wypłaty o podanej nazwie już istnieje");
	}

	private void sposobRealizacji() {
		sposobRealizacji = new Slowo();
		Slownik slownik = slownikDAO.znajdzPoNazwie("KOD_SPOSOBU_WYPLATY");
		sposobRealizacji.setIdSlownika(slownik.getId());
	}

	private void sposobyRealizacji() {
		this.sposobyRealizacji = slowoDAO.znajdzSlowaPodrzedneDlaSlownika("KOD_SPOSOBU_WYPLATY");
	}

	private void slowaNadrzedne() {
		this.slowaNadrzedne = slowoDAO.znajdzSlowaNadrzedneDlaSlownika("KOD_SPOSOBU_WYPLATY");
	}
}
