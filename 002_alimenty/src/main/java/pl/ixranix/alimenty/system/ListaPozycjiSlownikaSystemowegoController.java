/*
 * View-scoped bean that loads, once per view, the words of the dictionary passed in as a request
 * parameter and offers them to the page as a read-only list.
 */
package pl.ixranix.alimenty.system;

import java.io.Serializable;
import java.util.List;

import javax.annotation.PostConstruct;
import javax.inject.Inject;
import javax.inject.Named;

import lombok.Getter;
import lombok.Setter;

import org.omnifaces.cdi.Param;
import org.omnifaces.cdi.ViewScoped;

import pl.ixranix.alimenty.dao.SlowoDAO;
import pl.ixranix.alimenty.model.Slownik;
import pl.ixranix.alimenty.model.Slowo;

@Named
@ViewScoped
public class ListaPozycjiSlownikaSystemowegoController implements Serializable {

	private static final long serialVersionUID = 1L;

	@Inject
	private SlowoDAO slowoDAO;

	@Inject
	@Param
	@Getter
	@Setter
	private Slownik slownik;

	@Getter
	private List<Slowo> slowa;

	@PostConstruct
	public void init() {
		// Runs after injection, so slownik must already be filled from the parameter; without the
		// parameter it is null and getNazwa throws.
		slowa = slowoDAO.znajdzSlowaDlaSlownikaCentralnego(slownik.getNazwa());
	}
}
