/*
 * Searches and prints the operation journal. Init creates an empty search criterion and loads
 * employees for the filter. wyszukaj runs the DAO query and reports when nothing matches. drukuj
 * runs the same query again, puts the results and the criterion in the HTTP session, and opens a
 * JSP print page in a new browser window.
 */
package pl.ixranix.alimenty.system;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import javax.annotation.PostConstruct;
import javax.faces.context.FacesContext;
import javax.inject.Inject;
import javax.inject.Named;

import lombok.Getter;
import lombok.Setter;

import org.omnifaces.cdi.ViewScoped;
import org.omnifaces.util.Messages;
import org.primefaces.PrimeFaces;

import pl.ixranix.alimenty.dao.DziennikDAO;
import pl.ixranix.alimenty.mapper.PracownikMapper;
import pl.ixranix.alimenty.model.Dziennik;
import pl.ixranix.alimenty.model.KryteriumDziennika;
import pl.ixranix.alimenty.model.Pracownik;

@Named
@ViewScoped
public class DziennikController implements Serializable {

	private static final long serialVersionUID = 1L;

	@Inject private DziennikDAO dziennikDAO;
	@Inject private PracownikMapper pracownikMapper;

	@Getter @Setter
	private KryteriumDziennika kryterium;

	@Getter
	private List<Dziennik> operacje;
	@Getter
	private List<Pracownik> pracownicy;

	@PostConstruct
	public void init() {
		kryterium = new KryteriumDziennika();
		pracownicy = pracownikMapper.listaPracownikow();
	}

	public void wyszukaj() {
		operacje = pobierzOperacje();
		// A null result and an empty list both produce the "nothing found" message.
		if (operacje == null || operacje.isEmpty()) {
			Messages.addGlobalInfo("Nie znaleziono operacji wg kryterium");
		}
	}

	public void zresetujFiltr() {
		// Only the criterion is reset; results already shown stay until the next search.
		kryterium = new KryteriumDziennika();
	}

	public void drukuj() {
		// The query is run again here rather than reusing operacje, so printing uses the current
		// criterion even without a prior search. The data goes in the session, not the view, so
		// the separate request from the new window can reach it.
		getSessionMap().put("operacje", pobierzOperacje());
		getSessionMap().put("kryterium", kryterium);
		// The script runs in the browser after the response. The context path prefix keeps the URL
		// valid wherever the application is deployed.
		PrimeFaces.current().executeScript("window.open('" + getRequestContextPath() + "/jsp/system/dziennikWydruk.jsp')");
	}

	private List<Dziennik> pobierzOperacje() {
		return dziennikDAO.wykazZDziennikaKryterium(kryterium);
	}

	private String getRequestContextPath() {
		return FacesContext.getCurrentInstance().getExternalContext().getRequestContextPath();
	}

	private Map<String, Object> getSessionMap() {
		return FacesContext.getCurrentInstance().getExternalContext().getSessionMap();
	}

}
