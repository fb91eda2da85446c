/*
 * Lists the dictionaries of the MINISTERIALNY_WIDOCZNY type for its page and reuses the base
 * class's print action.
 */
package pl.ixranix.alimenty.system;

import java.io.Serializable;

import javax.annotation.PostConstruct;
import javax.inject.Named;

import org.omnifaces.cdi.ViewScoped;

import pl.ixranix.alimenty.model.enums.TypSlownika;

@Named
@ViewScoped
public class ListaSlownikowSystemowychController extends ListaSlownikowController implements Serializable {

	private static final long serialVersionUID = 1L;

	@PostConstruct
	public void init() {
		// Unlike the local list, nothing is filtered out of this result.
		slowniki = slownikDAO.listaSlownikow(TypSlownika.MINISTERIALNY_WIDOCZNY.getValue());
	}
}
