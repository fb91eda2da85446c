/*
 * Loads the imported dictionaries of the EMPATIA type from SlownikDAO once per view, so the page
 * can list them.
 */
package pl.ixranix.alimenty.empatia.action;

import java.io.Serializable;
import java.util.List;

import javax.annotation.PostConstruct;
import javax.inject.Inject;
import javax.inject.Named;

import lombok.Getter;

import org.omnifaces.cdi.ViewScoped;

import pl.ixranix.alimenty.dao.SlownikDAO;
import pl.ixranix.alimenty.model.Slownik;
import pl.ixranix.alimenty.model.enums.TypSlownika;

@Named
@ViewScoped
public class EmpatiaListaSlownikowZaimportowanychController implements Serializable {

	private static final long serialVersionUID = 1L;
	
	@Inject
	private SlownikDAO slownikDAO;
	
	@Getter
	private List<Slownik> slowniki;
	
	@PostConstruct
	public void init() {
		// The DAO is filtered by the enum's stored value, not by the enum constant.
		slowniki = slownikDAO.listaSlownikow(TypSlownika.EMPATIA.getValue());
	}

}
