/*
 * Backs the page that manages the family of the person given in the "osoba" parameter. On view
 * creation, ustawDaneOsobZRodziny loads the lists of members, creditors, recipients and family
 * history for that person's current family id. Each edit action calls a service, stores a flash
 * message and redirects to the same page. The redirect builds a new view, which reloads the lists.
 * New people are added through a person-picker dialog: otworzOkienkoWyboruOsoby opens it, and
 * obsluzZamkniecieOkienkaWyboruOsoby handles the person it returns.
 */
package pl.ixranix.alimenty.wierzyciel;

import com.google.common.base.Charsets;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.time.LocalDate;
import java.util.List;

import javax.annotation.PostConstruct;
import javax.inject.Inject;
import javax.inject.Named;

import lombok.Getter;
import lombok.Setter;
import lombok.SneakyThrows;

import org.omnifaces.cdi.Param;
import org.omnifaces.cdi.ViewScoped;
import org.omnifaces.util.Messages;
import org.primefaces.event.SelectEvent;

import pl.ixranix.alimenty.czlonekRodziny.service.CzlonekRodzinyService;
import pl.ixranix.alimenty.dao.OsobaDAO;
import pl.ixranix.alimenty.mapper.OsobaRodzinaMapper;
import pl.ixranix.alimenty.model.OsobaRodzina;
import pl.ixranix.alimenty.utils.Dialog;
import pl.ixranix.alimenty.wierzyciel.service.OdbiorcaSwiadczenService;

@Named
@ViewScoped
public class ListaCzlonkowWierzycielaController implements Serializable {

	private static final long serialVersionUID = 1L;

	@Inject
	private OsobaDAO osobaDAO;
	
	@Inject
	private OsobaRodzinaMapper osobaRodzinaMapper;
	
	@Inject
	private CzlonekRodzinyService czlonekRodzinyService;
	
	@Inject
	private OdbiorcaSwiadczenService odbiorcaSwiadczenService;
	
	@Inject
	private Dialog dialog;

	@Inject
	@Getter
	@Setter
	@Param
	private pl.ixranix.alimenty.model.Osoba osoba;

	/**
	 * After ustawDaneOsobZRodziny this list holds the family members followed by the creditors,
	 * not the members alone.
	 */
	@Getter
	private List<pl.ixranix.alimenty.model.Osoba> czlonkowieRodziny;
	
	@Getter
	private List<pl.ixranix.alimenty.model.Osoba> wierzycieleRodziny;
	
	@Getter
	private List<pl.ixranix.alimenty.model.Osoba> odbiorcySwiadczen;
	
	@Getter
	private List<OsobaRodzina> historiaRodziny;
	
	/**
	 * Both dated queries use the same "today" value, so members and creditors are taken as of one
	 * date. The recipients and history queries take only the family id.
	 */
	@PostConstruct
	public void ustawDaneOsobZRodziny() {
		LocalDate dzis = LocalDate.now();
		czlonkowieRodziny = osobaDAO.listaCzlonkowRodziny(osoba.getIdAktualnejRodziny(), dzis);
		wierzycieleRodziny = osobaDAO.listaWierzycieliRodziny(osoba.getIdAktualnejRodziny(), dzis);
		// Appends to the list the DAO returned, so czlonkowieRodziny then holds both groups. The
		// duplicate check when a person is picked therefore covers creditors too.
		czlonkowieRodziny.addAll(wierzycieleRodziny);
		odbiorcySwiadczen = osobaDAO.listaOdbiorcowRodziny(osoba.getIdAktualnejRodziny());
		historiaRodziny = osobaRodzinaMapper.historiaRodzinyWierzyciela(osoba.getIdAktualnejRodziny());
	}
	
	public String usun(pl.ixranix.alimenty.model.Osoba czlonek) {
		try {
			czlonekRodzinyService.usun(czlonek);
			Messages.addFlashGlobalInfo("Członek rodziny został usunięty");
		} catch (Exception e) {
			Messages.addFlashGlobalError("Wystąpił błąd przy usuwaniu członka rodziny: " + e.getMessage());
		}
		// A flash message survives the redirect. Passing the osoba id back rebinds the parameter,
		// so the reloaded view shows the same family.
		return "/jsf/wierzyciel/czlonkowie/listaCzlonkowWierzyciela.xhtml?faces-redirect=true&osoba=" + osoba.getId();
	}
	
	public String przywrocDoSkladuRodziny(OsobaRodzina osobaRodzina) {
		try {
			czlonekRodzinyService.przywrocDoSkladuRodziny(osobaRodzina, osoba.getIdAktualnejRodziny());
			Messages.addFlashGlobalInfo("Osoba została przywrócona do składu rodziny");
		} catch (Exception e) {
			Messages.addFlashGlobalError("Wystąpił błąd przy przywróceniu osoby do składu rodziny: " + e.getMessage());
		}
		return "/jsf/wierzyciel/czlonkowie/listaCzlonkowWierzyciela.xhtml?faces-redirect=true&osoba=" + osoba.getId();
	}
	
	public String usunZeSkladuRodziny(pl.ixranix.alimenty.model.Osoba czlonek) {
		try {
			czlonekRodzinyService.usunZeSkladuRodziny(czlonek);
			Messages.addFlashGlobalInfo("Osoba została usunięta ze składu rodziny");
		} catch (Exception e) {
			// Unlike usun and usunOdbiorce, this message leaves out the exception text, so the
			// cause is not shown to the user.
			Messages.addFlashGlobalError("Wystąpił błąd przy usuwaniu osoby ze składu rodziny");
		}
		return "/jsf/wierzyciel/czlonkowie/listaCzlonkowWierzyciela.xhtml?faces-redirect=true&osoba=" + osoba.getId();
	}
	
	public String przeksztalcNaCzlonkaRodziny(pl.ixranix.alimenty.model.Osoba czlonek) {
		try {
			czlonekRodzinyService.przeksztalcNaCzlonkaRodziny(czlonek);
			Messages.addFlashGlobalInfo("Osoba została przekształcona na członka rodziny");
		} catch (Exception e) {
			Messages.addFlashGlobalError("Wystąpił błąd przy ustawieniu osoby jako członka");
		}
		return "/jsf/wierzyciel/czlonkowie/listaCzlonkowWierzyciela.xhtml?faces-redirect=true&osoba=" + osoba.getId();
	}
	
	public String usunOdbiorce(pl.ixranix.alimenty.model.Osoba odbiorca) {
		try {
			odbiorcaSwiadczenService.usun(odbiorca);
			Messages.addFlashGlobalInfo("Odbiorca świadczeń został usunięty");
		} catch (Exception e) {
			Messages.addFlashGlobalError("Wystąpił błąd przy usuwaniu odbiorcy świadczeń: " + e.getMessage());
		}
		return "/jsf/wierzyciel/czlonkowie/listaCzlonkowWierzyciela.xhtml?faces-redirect=true&osoba=" + osoba.getId();
	}
	
	@SneakyThrows({ UnsupportedEncodingException.class })
	public void otworzOkienkoWyboruOsoby() {
		// The surname is URL-encoded as UTF-8 here. ListaOsobDialogController decodes it the same
		// way before putting it into its search filter.
		Dialog.Params params = new Dialog.Params()
				.setting("width", "90%")
				.setting("height", "600px")
				.param("nazwisko", URLEncoder.encode(osoba.getNazwisko(), Charsets.UTF_8.toString()));
		dialog.open("/jsf/listaOsobDialog", params);
	}
	
	/**
	 * Receives the person chosen in the dialog. A null object means no person came back, and
	 * nothing changes.
	 */
	public void obsluzZamkniecieOkienkaWyboruOsoby(SelectEvent<pl.ixranix.alimenty.model.Osoba> selectEvent) {
		pl.ixranix.alimenty.model.Osoba wybranaOsoba = selectEvent.getObject();
		if (wybranaOsoba == null) {
			return;
		}
		// Relies on Osoba's equals to find the chosen person among the current members and
		// creditors.
		if (czlonkowieRodziny.contains(wybranaOsoba)) {
			Messages.addGlobalError("Ta osoba znajduje się już na liście osób w rodzinie");
			return;
		}
		// A person who already has a default family link is refused, so no one is assigned to two
		// families this way.
		OsobaRodzina aktualnaOsobaRodzina = osobaRodzinaMapper.znajdzDomyslnaDlaOsoby(wybranaOsoba.getId());
		if (aktualnaOsobaRodzina != null) {
			Messages.addGlobalError("Ta osoba jest już przypisana do innej rodziny");
		} else {
			czlonekRodzinyService.przypiszOsobeDoRodziny(wybranaOsoba, osoba.getIdAktualnejRodziny());
			// No redirect happens on this path, so the lists are reloaded in place and the
			// non-flash message is shown in the current view.
			ustawDaneOsobZRodziny();
			Messages.addGlobalInfo("Osoba została przypisana do rodziny");
		}
	}
}
