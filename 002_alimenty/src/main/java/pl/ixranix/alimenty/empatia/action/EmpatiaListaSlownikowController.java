/*
 * Backs a JSF view that lists the dictionaries SlownikiEmpatiiService offers for an optional date
 * and imports the ones the user selects. init fills slowniki when the view is created, and
 * pobierzSlowniki can be called again after dataSlownika changes. zaimportujSlowniki checks the
 * selection and runs the import. Whether the import succeeds or fails, it then redirects back to
 * the list page, using a flash message so the result outlives the redirect.
 */
package pl.ixranix.alimenty.empatia.action;

import static org.omnifaces.util.Messages.addFlashGlobalError;
import static org.omnifaces.util.Messages.addFlashGlobalInfo;
import static org.omnifaces.util.Messages.addGlobalError;
import static org.omnifaces.util.Messages.isEmpty;

import java.io.Serializable;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.PostConstruct;
import javax.inject.Inject;
import javax.inject.Named;

import lombok.Getter;
import lombok.Setter;
import lombok.extern.log4j.Log4j2;

import org.omnifaces.cdi.ViewScoped;

import pl.gov.mpips.xsd.csizs.pi.slowniki.v2.DanePodstawoweSlownikaTyp;
import pl.ixranix.alimenty.empatia.service.SlownikiEmpatiiService;
import pl.ixranix.alimenty.utils.time.JodaLocalDateTime;

@Log4j2
@Named
@ViewScoped
public class EmpatiaListaSlownikowController implements Serializable {

	private static final long serialVersionUID = 1L;
	
	@Inject
	private SlownikiEmpatiiService slownikiEmpatiiService;
	
	@Getter @Setter
	private LocalDateTime dataSlownika;
	/**
	 * Has no setter, so the page can only read this list; it changes only through pobierzSlowniki.
	 */
	private List<DanePodstawoweSlownikaTyp> slowniki;
	@Getter @Setter
	private List<DanePodstawoweSlownikaTyp> wybraneSlowniki;
	
	@PostConstruct
	public void init() {
		pobierzSlowniki();
	}
	
	public void pobierzSlowniki() {
		try {
			// A null dataSlownika is passed through fromNullable, and the result is copied into a
			// new ArrayList. If the call fails, slowniki keeps its earlier value, which is null on
			// the first load, and the error is shown on the current view.
			slowniki = new ArrayList<>(slownikiEmpatiiService.listaSlownikowEmpatii(JodaLocalDateTime.fromNullable(dataSlownika)));
		} catch (Exception e) {
			log.error(e, e);
			addGlobalError("Nie udało się uzyskać listy słowników: {0}", e.getMessage());
		}
	}
	
	public String zaimportujSlowniki() {
		waliduj();
		// isEmpty checks every faces message queued so far in this request, so any message,
		// including the one from waliduj, stops the import and returns null to stay on the page.
		if (!isEmpty()) {
			return null;
		}
		try {
			slownikiEmpatiiService.importujSlowniki(wybraneSlowniki, JodaLocalDateTime.fromNullable(dataSlownika));
			addFlashGlobalInfo("Słowniki zostały zaimportowane");
		} catch (Exception e) {
			log.error(e, e);
			addFlashGlobalError("Nie udało się zaimportować słowników: {0}", e.getMessage());
		}
		// Reached after both a successful and a failed import. Flash messages are needed because
		// faces-redirect=true starts a new request.
		return "/jsf/empatia/slowniki/listaSlownikow.xhtml?faces-redirect=true";
	}
	
	private void waliduj() {
		// A null selection and an empty selection get the same error.
		if (wybraneSlowniki == null || wybraneSlowniki.isEmpty()) {
			addGlobalError("Proszę zaznaczyć słownik / słowniki");
		}
	}
	
	public List<DanePodstawoweSlownikaTyp> getSlowniki() {
		return slowniki;
	}
}
