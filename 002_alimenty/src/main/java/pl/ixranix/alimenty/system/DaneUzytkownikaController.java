/*
 * Edits the single user data record. On init it loads the record, creates any missing nested
 * settings objects so form fields have non-null targets, and fetches the tax office list. The
 * TERYT commune list and the statutory creditor list are injected as named CDI beans rather than
 * loaded here. zapisz sends the record to the service and redirects back to the same page with a
 * flash message.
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

import pl.ixranix.alimenty.dao.UrzadSkarbowyDAO;
import pl.ixranix.alimenty.mapper.DaneUzytkownikaMapper;
import pl.ixranix.alimenty.model.DaneUzytkownika;
import pl.ixranix.alimenty.model.UrzadSkarbowy;
import pl.ixranix.alimenty.model.UstawieniaETW;
import pl.ixranix.alimenty.model.WierzycielUstawowy;
import pl.ixranix.alimenty.model.teryt.TerytGminyXML;
import pl.ixranix.alimenty.system.service.DaneUzytkownikaService;
import pl.ixranix.common.model.kontakty.Adres;

@Named
@ViewScoped
@Log4j2
public class DaneUzytkownikaController implements Serializable {

	private static final long serialVersionUID = 1L;

	@Inject
	private DaneUzytkownikaMapper daneUzytkownikaMapper;

	@Inject
	private DaneUzytkownikaService daneUzytkownikaService;

	@Inject
	private UrzadSkarbowyDAO urzadSkarbowyDAO;

	/**
	 * Supplied by the CDI bean named TERYT_GMIN, not queried by this controller.
	 */
	@Inject
	@Getter
	@Named(value = "TERYT_GMIN")
	private List<TerytGminyXML> kodyTeryt;
	@Getter @Setter
	private DaneUzytkownika daneUzytkownika;

	@Getter
	private List<UrzadSkarbowy> urzedySkarbowe;

	@Inject
	@Getter
	@Named(value = "WIERZYCIELE_USTAWOWI")
	private List<WierzycielUstawowy> wierzycieleUstawowi;

	@PostConstruct
	public void init() {
		daneUzytkownika = daneUzytkownikaMapper.pobierzDaneUzytkownika();
		// The empty nested objects created here stay in the record, so they are passed to the
		// service on save.
		if (daneUzytkownika.getUstawieniaTytulowWierzyciela() == null) {
			daneUzytkownika.setUstawieniaTytulowWierzyciela(new DaneUzytkownika.UstawieniaTytulowWierzyciela());
		}
		if (daneUzytkownika.getUstawieniaETW() == null) {
			final UstawieniaETW ustawieniaETW = new UstawieniaETW();
			ustawieniaETW.setAdresWierzyciela(new Adres());
			daneUzytkownika.setUstawieniaETW(ustawieniaETW);
		}
		// A separate check is needed because an existing ETW settings object can still lack a
		// creditor address. The branch above only covers a freshly created one.
		if (daneUzytkownika.getUstawieniaETW().getAdresWierzyciela() == null) {
			daneUzytkownika.getUstawieniaETW().setAdresWierzyciela(new Adres());
		}
		urzedySkarbowe = urzadSkarbowyDAO.listaUrzedowSkarbowych();
	}

	public String zapisz() {
		try {
			daneUzytkownikaService.zapisz(daneUzytkownika);
			Messages.addFlashGlobalInfo("Zmiany zostały zapisane.");
		} catch (Exception e) {
			log.error(e, e);
			Messages.addFlashGlobalError("Wystąpił błąd przy zapisie.");
		}
		// The redirect goes to the same page in both cases. That creates a new view, which reloads
		// the record from storage.
		return "/jsf/system/daneUzytkownika.xhtml?faces-redirect=true";
	}

}
