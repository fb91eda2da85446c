/*
 * Lists messages set aside as bez rozpatrzenia, using the same paging contract as the other
 * ListaWiadomosciController subclasses. przywroc clears that flag for one message through
 * ustawBezRozpatrzenia(poczta, false). The list itself is left unchanged until it reloads.
 */
package pl.ixranix.alimenty.empatia.poczta;

import java.util.List;
import java.util.Map;

import javax.faces.view.ViewScoped;
import javax.inject.Named;

import org.primefaces.model.SortMeta;

import pl.ixranix.alimenty.empatia.model.EmpatiaPoczta;

@ViewScoped
@Named
public class ListaWiadomosciBezRozpatrzeniaController extends ListaWiadomosciController {

	@Override
	public List<EmpatiaPoczta> pobierzWiadomosci(int first, int pageSize, Map<String, SortMeta> sortMeta, Map<String, Object> filters) {
		return empatiaPocztaMapper.bezRozpatrzeniaWiadomosci(parametry(first, pageSize, sortMeta, filters));
	}

	@Override
	public int liczbaWiadomosci(Map<String, Object> filters) {
		return empatiaPocztaMapper.liczbaBezRozpatrzeniaWiadomosci(parametry(filters));
	}

	public void przywroc(EmpatiaPoczta poczta) {
		empatiaPocztaMapper.ustawBezRozpatrzenia(poczta, false);
	}

}
