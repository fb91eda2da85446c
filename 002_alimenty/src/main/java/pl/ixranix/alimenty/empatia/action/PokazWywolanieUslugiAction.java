/*
 * Opens a stored service-call message. It loads the Wiadomosc by idWiadomosci, stores the task
 * time in the session, and marks the logged-in employee's notifications for that message as read.
 * It then redirects to the wyswietlWiadomosc event of the action class whose name the message
 * records.
 */
package pl.ixranix.alimenty.empatia.action;

import java.time.LocalDateTime;

import javax.inject.Inject;

import lombok.Getter;
import lombok.Setter;

import net.sourceforge.stripes.action.RedirectResolution;
import net.sourceforge.stripes.action.Resolution;
import net.sourceforge.stripes.action.UrlBinding;

import pl.ixranix.alimenty.empatia.mapper.WiadomoscMapper;
import pl.ixranix.alimenty.empatia.model.Wiadomosc;
import pl.ixranix.alimenty.generic.GenericAction;
import pl.ixranix.alimenty.mapper.PowiadomienieMapper;
import pl.ixranix.alimenty.service.ZalogowanyPracownikService;

@UrlBinding("/PokazWywolanieUslugi.action")
public class PokazWywolanieUslugiAction extends GenericAction {
	
	@Setter @Getter
	public Long idWiadomosci;
	
	@Inject
	private WiadomoscMapper wiadomoscDAO;
	
	@Inject
	private PowiadomienieMapper powiadomienieMapper;

	@Inject
	private ZalogowanyPracownikService zalogowanyPracownikService;
	
	public Resolution formularz() throws ClassNotFoundException {
		Wiadomosc wiadomosc = wiadomoscDAO.znajdzPoId(idWiadomosci);
		// An id with no row, or a message without zadanie, fails here with a NullPointerException
		// before anything is marked as read.
		context.setSessionAttribute("czasZadania", wiadomosc.getZadanie().getCzas());
		oznaczPowiadomienieJakoOdczytane();
		// The class name is resolved at run time. An unknown name throws ClassNotFoundException,
		// and a class that is not an ActionBean fails in asSubclass. The same id is sent under
		// both parameter names.
		return new RedirectResolution(Class.forName(wiadomosc.getKlasaAkcji()).asSubclass(net.sourceforge.stripes.action.ActionBean.class), "wyswietlWiadomosc")
				.addParameter("idWiadomosci", idWiadomosci)
				.addParameter("wiadomosc", idWiadomosci);
	}
	
	private void oznaczPowiadomienieJakoOdczytane() {
		// Uses the current time as the read time.
		powiadomienieMapper.odznaczPowiadomienieniaDlaWiadomosciJakoOdczytane(idWiadomosci, zalogowanyPracownikService.pobierzZalogowanegoPracownika().getId(), LocalDateTime.now());
	}

}
