/*
 * Backs the JSF view that adds or edits a family member (czlonek) of a person (osoba) taken from
 * request parameters. The czyDluznik flag chooses which members list to go back to. init makes
 * sure a member object and its address exist. zapisz then validates, adds or updates through the
 * service, and redirects to the list with a flash message.
 */
package pl.ixranix.alimenty.czlonekRodziny;

import java.io.Serializable;
import java.time.LocalDate;

import javax.annotation.PostConstruct;
import javax.inject.Inject;
import javax.inject.Named;

import lombok.Getter;
import lombok.Setter;
import lombok.extern.log4j.Log4j2;

import org.omnifaces.cdi.Param;
import org.omnifaces.cdi.ViewScoped;
import org.omnifaces.util.Messages;

import pl.ixranix.alimenty.czlonekRodziny.service.CzlonekRodzinyService;
import pl.ixranix.alimenty.model.Adres;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.utils.DateUtils;

@Named
@ViewScoped
@Log4j2
public class CzlonekRodzinyController implements Serializable {

	private static final long serialVersionUID = 1L;

	@Inject
	private CzlonekRodzinyService czlonekRodzinyService;

	@Getter
	@Setter
	@Inject
	@Param
	private Osoba czlonek;

	@Getter
	@Setter
	@Inject
	@Param
	private Osoba osoba;

	@Getter
	@Setter
	@Inject
	@Param
	private boolean czyDluznik = false;
	
	@PostConstruct
	public void init() {
		// Without a czlonek parameter a new Osoba is created. Its null id later makes zapisz add
		// the member rather than update it.
		if (czlonek == null) {
			czlonek = new Osoba();
			
		}
		// A member saved without an address (the creditor's registration saves none) gets an empty one to fill in.
		if (czlonek.getAdresPobytuStalego() == null) {
			czlonek.setAdresPobytuStalego(new Adres());
		}
	}

	public String zapisz(){
		waliduj();

		// Messages.isEmpty checks every faces message of the current request. Any error, including
		// one from waliduj, returns null, which keeps the user on the same page.
		if(!Messages.isEmpty()) {
			return null;
		}
		try {
			if (czlonek.getId() == null) {
				// A new member is attached to the person's current family id.
				czlonekRodzinyService.dodaj(czlonek, osoba.getIdAktualnejRodziny());
			} else {
				czlonekRodzinyService.zaktualizuj(czlonek);
			}
			Messages.addFlashGlobalInfo("Członek rodziny został zapisany");
		} catch (Exception e) {
			// A failed save is logged and shown as a flash error, and the method still redirects
			// to the list below.
			log.error(e,e);
			Messages.addFlashGlobalError("Wystąpił błąd przy zapisie członka rodziny");
		}
		// Flash messages are used because both outcomes redirect. Either list is opened with the
		// person's id as the osoba parameter.
		if(czyDluznik) {
			return "/jsf/dluznik/czlonkowie/listaCzlonkowDluznika.xhtml?faces-redirect=true&amp;osoba=" + osoba.getId();
		} else {
			return "/jsf/wierzyciel/czlonkowie/listaCzlonkowWierzyciela.xhtml?faces-redirect=true&amp;osoba=" + osoba.getId();
		}

	}

	private void waliduj() {
		// The birth date is compared with today as a LocalDate, so today passes and only a later
		// date adds an error.
		if(DateUtils.asLocalDate(czlonek.getDataUrodzenia()).isAfter(LocalDate.now())) {
			Messages.addGlobalError("Data urodzenia nie może być datą z przyszłości");
		}
	}


}
