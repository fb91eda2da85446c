/*
 * Pages through received confirmations for the list view. The inherited ListaWiadomosciController
 * calls these two overrides, with parametry building paging, sorting and filter arguments for the
 * rows and only filters for the count.
 */
package pl.ixranix.alimenty.empatia.poczta;

import java.util.List;
import java.util.Map;

import javax.inject.Named;

import org.omnifaces.cdi.ViewScoped;
import org.primefaces.model.SortMeta;

import pl.ixranix.alimenty.empatia.model.EmpatiaPoczta;

@Named
@ViewScoped
public class ListaOdebranychPotwierdzenController extends ListaWiadomosciController {

	@Override
	public List<EmpatiaPoczta> pobierzWiadomosci(int first, int pageSize, Map<String, SortMeta> sortMeta, Map<String, Object> filters) {
		return empatiaPocztaMapper.odebranePotwierdzenia(parametry(first, pageSize, sortMeta, filters));
	}

	@Override
	public int liczbaWiadomosci(Map<String, Object> filters) {
		return empatiaPocztaMapper.liczbaOdebranychPotwierdzen(parametry(filters));
	}

}
