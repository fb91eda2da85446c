/*
 * View-scoped bean that asks GenerowanieKartySwiadczen for a KartaSwiadczenWynik built from the
 * Osoba bound from the "osoba" request parameter and the OkresSwiadczeniowy chosen on the page. It
 * then opens a JSP printout in a new browser window. The result, the person and the period reach
 * that page only through the HTTP session.
 */
package pl.ixranix.alimenty.wierzyciel;

import java.io.Serializable;

import javax.annotation.PostConstruct;
import javax.inject.Inject;
import javax.inject.Named;

import lombok.Getter;
import lombok.Setter;

import org.omnifaces.cdi.Param;
import org.omnifaces.cdi.ViewScoped;
import org.omnifaces.util.Faces;
import org.primefaces.PrimeFaces;

import pl.ixranix.alimenty.model.KartaSwiadczenWynik;
import pl.ixranix.alimenty.model.enums.OkresSwiadczeniowy;
import pl.ixranix.alimenty.wierzyciel.service.GenerowanieKartySwiadczen;

@Named
@ViewScoped
public class GenerowanieKartySwiadczenController implements Serializable {

	private static final long serialVersionUID = 1L;

	@Inject
	private GenerowanieKartySwiadczen generowanieKartySwiadczen;
	
	@Inject
	@Getter
	@Setter
	@Param
	private pl.ixranix.alimenty.model.Osoba osoba;
	
	@Getter
	@Setter
	private OkresSwiadczeniowy okresSwiadczeniowy;
	
    @PostConstruct
	public void init() {
    }

    public void generuj() {
    	KartaSwiadczenWynik wynik = generowanieKartySwiadczen.generuj(osoba, okresSwiadczeniowy);
    	// All three session attributes must be stored before the script below runs, because the
    	// printout page opens in a separate window and reads them from the session under these
    	// exact keys.
    	Faces.setSessionAttribute("wynik", wynik);
    	Faces.setSessionAttribute("wierzyciel", osoba);
    	Faces.setSessionAttribute("okresSwiadczeniowy", okresSwiadczeniowy);
    	PrimeFaces.current().executeScript("window.open('" + Faces.getRequestContextPath() + "/jsp/wierzyciel/kartaSwiadczenWydruk.jsp')");
    }
}
