/*
 * A view-scoped JSF bean that shows the entries (Slowo) of one imported dictionary. The dictionary
 * comes in as a request parameter through OmniFaces @Param, and init loads its entries through
 * SlowoDAO when the bean is created.
 */
package pl.ixranix.alimenty.empatia.action;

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
public class EmpatiaListaPozycjiSlownikaZaimportowanegoController implements Serializable {

	private static final long serialVersionUID = 1L;
	
	@Inject
	private SlowoDAO slowoDAO;
	
	@Inject
	@Param
	@Setter @Getter
	private Slownik slownik;
	
	@Getter
	private List<Slowo> slowa;
	
	@PostConstruct
	public void init() {
		// slownik must already be injected here; if the parameter is missing and slownik is null,
		// getId throws.
		slowa = slowoDAO.znajdzPoIdSlownika(slownik.getId());
	}
	
}
