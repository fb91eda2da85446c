/*
 * Lists the local dictionaries for its page and reuses the base class's print action.
 */
package pl.ixranix.alimenty.system;

import java.io.Serializable;
import java.util.stream.Collectors;

import javax.annotation.PostConstruct;
import javax.inject.Named;

import org.omnifaces.cdi.ViewScoped;

import pl.ixranix.alimenty.model.enums.TypSlownika;

@Named
@ViewScoped
public class ListaSlownikowLokalnychController extends ListaSlownikowController implements Serializable {

	private static final long serialVersionUID = 1L;

	@PostConstruct
	public void init() {
		// KOD_SPOSOBU_WYPLATY is left out because its words are managed by the payment-method list
		// controller; equals is called on getNazwa, so a dictionary with no name would throw.
		slowniki = slownikDAO.listaSlownikow(TypSlownika.LOKALNY.getValue())
				.stream().filter(s -> !s.getNazwa().equals("KOD_SPOSOBU_WYPLATY"))
				.collect(Collectors.toList());
	}
}
