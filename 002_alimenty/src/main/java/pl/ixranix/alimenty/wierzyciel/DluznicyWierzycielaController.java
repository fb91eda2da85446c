/*
 * Backs a view that lists the Osoba records the DAO returns as debtors of the wierzyciel's current
 * family (getIdAktualnejRodziny) and lets the user unlink or assign one. Both actions report their
 * result through global messages. On success they refresh the list by calling ustawListeDluznikow
 * on the injected dluznicyWierzycielaController reference rather than on this.
 */
package pl.ixranix.alimenty.wierzyciel;

import java.io.Serializable;
import java.util.List;

import javax.annotation.PostConstruct;
import javax.inject.Inject;
import javax.inject.Named;

import lombok.Getter;
import lombok.Setter;
import lombok.extern.log4j.Log4j2;

import org.omnifaces.cdi.Param;
import org.omnifaces.cdi.ViewScoped;
import org.omnifaces.util.Messages;

import pl.ixranix.alimenty.dao.OsobaDAO;
import pl.ixranix.alimenty.mapper.OsobaRodzinaMapper;
import pl.ixranix.alimenty.model.Osoba;

@ViewScoped
@Named
@Log4j2
public class DluznicyWierzycielaController implements Serializable {

	@Getter
	@Setter
	@Inject @Param
	private Osoba wierzyciel;
	@Inject
	@Getter
	@Setter
	private OsobaDAO osobaDAO;
	@Inject
	@Getter
	@Setter
	private OsobaRodzinaMapper osobaRodzinaMapper;
	@Inject
	@Getter
	@Setter
	private PrzydzielanieDluznikaDoWierzyciela przydzielanieDluznikaDoWierzyciela;
	@Inject
	@Getter
	@Setter
	private DluznicyWierzycielaController dluznicyWierzycielaController;

	@Getter
	@Setter
	private List<Osoba> dluznicy;

	@PostConstruct
	public void init() {
		ustawListeDluznikow();
	}

	public void ustawListeDluznikow() {
		// Needs the wierzyciel view parameter, and each call replaces the list with a fresh DAO
		// result instead of editing it in place.
		dluznicy = osobaDAO.listaDluznikowRodziny(wierzyciel.getIdAktualnejRodziny());
	}

	public void usunPrzydzialDluznika(Osoba dluznik) {
		try {
			osobaRodzinaMapper.kasujZRodziny(dluznik.getId(), wierzyciel.getIdAktualnejRodziny());
			dluznicyWierzycielaController.ustawListeDluznikow();
			Messages.addGlobalInfo("Powiązanie dłużnika i wierzyciela zostało usunięte");
		} catch (Exception e) {
			log.error(e.getMessage(), e);
			Messages.addGlobalError("Nie udało się usunąć przypisania dłużnika: {0}", e.getMessage());
		}
	}

	public void przypiszDluznika(Osoba dluznik) {
		// A false result from przydziel leaves the list untouched and is shown as an info message,
		// not an error.
		if (przydzielanieDluznikaDoWierzyciela.przydziel(wierzyciel, dluznik)) {
			Messages.addGlobalInfo("Dłużnik został przypisany do wierzyciela");
			dluznicyWierzycielaController.ustawListeDluznikow();
		} else {
			Messages.addGlobalInfo("Dłużnik nie został przypisany do wierzyciela. Prawdopodobnie został już wcześniej przypisany do wierzyciela.");
		}
	}
}
