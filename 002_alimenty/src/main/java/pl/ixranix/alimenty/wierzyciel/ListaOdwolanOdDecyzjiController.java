/*
 * Lists the decision appeals of the person given in the "osoba" parameter, together with a
 * code-to-label map of appeal statuses from a dictionary. Both are loaded once when the view is
 * created. Deletion calls the DAO directly by id. It then redirects back with a flash message, and
 * the new view reloads the list.
 */
package pl.ixranix.alimenty.wierzyciel;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import javax.annotation.PostConstruct;
import javax.inject.Inject;
import javax.inject.Named;

import lombok.Getter;
import lombok.Setter;
import lombok.extern.log4j.Log4j2;

import org.omnifaces.cdi.Param;
import org.omnifaces.cdi.ViewScoped;
import org.omnifaces.util.Messages;

import pl.ixranix.alimenty.dao.OdwolanieOdDecyzjiDAO;
import pl.ixranix.alimenty.model.OdwolanieOdDecyzji;
import pl.ixranix.alimenty.utils.SlownikUtils;

@Named
@ViewScoped
@Log4j2
public class ListaOdwolanOdDecyzjiController implements Serializable {

	private static final long serialVersionUID = 1L;

	@Inject
	private OdwolanieOdDecyzjiDAO odwolanieOdDecyzjiDAO;
	
	@Inject
	private SlownikUtils slownikUtils;
	
	@Inject
	@Getter
	@Setter
	@Param
	private pl.ixranix.alimenty.model.Osoba osoba;

	@Getter
	private List<OdwolanieOdDecyzji> odwolania;
	
	@Getter
	private Map<String, String> mapaStatusow;
	
	@PostConstruct
	public void init() {
		odwolania = odwolanieOdDecyzjiDAO.listaOdwolanOdDecyzjiWierzyciela(osoba.getId());
		// The map is built from the "KOD_STATUSU_ODWOLANIA" dictionary. It is loaded once per view
		// and is not refreshed after a delete, since the redirect creates a new view anyway.
		mapaStatusow = slownikUtils.mapaSlow("KOD_STATUSU_ODWOLANIA");
	}

	public String usun(OdwolanieOdDecyzji odwolanie) {
		try {
			// Deletes by id alone, so only the appeal's id has to be set on the object passed in.
			odwolanieOdDecyzjiDAO.kasuj(odwolanie.getId());
			Messages.addFlashGlobalInfo("Odwołanie od decyzji zostało usunięte");
		} catch (Exception e) {
			// Every exception from kasuj is logged and gets this same message, which names linked SKO
			// decisions only as a possible cause.
			log.error("Nie można usunąć odwołania od decyzji " + odwolanie.getId(), e);
			Messages.addFlashGlobalError("Nie można usunąć odwołania od decyzji. Przyczyną mogą być powiązane z nim decyzje SKO");
		}
		// The redirect runs whether or not the delete failed, so the list always reflects the
		// database state afterwards.
		return "/jsf/wierzyciel/odwolaniaOdDecyzji/listaOdwolanOdDecyzji.xhtml?faces-redirect=true&osoba=" + osoba.getId();
	}
}
