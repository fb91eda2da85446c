/*
 * Builds the variable map shared by all export templates. It holds helper method objects for the
 * template, the list record, the positions, today's date in two forms, a page-break fragment, a
 * newline, and bank names from a dictionary. It also holds the user data with the chosen source
 * account set on it. The base exporter then adds its extra parameters on top before rendering.
 */
package pl.ixranix.alimenty.service.eksportlistywyplat;

import java.time.LocalDate;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import pl.ixranix.alimenty.dao.ListaWyplatDAO;
import pl.ixranix.alimenty.listaWyplat.EksportListyWyplatController;
import pl.ixranix.alimenty.mapper.DaneUzytkownikaMapper;
import pl.ixranix.alimenty.model.DaneUzytkownika;
import pl.ixranix.alimenty.model.wydrukEksport.PozycjaListyRazem;
import pl.ixranix.alimenty.utils.DateUtils;
import pl.ixranix.alimenty.utils.FreemarkerUtils;
import pl.ixranix.alimenty.utils.SlownikUtils;

@ApplicationScoped
public class ZmienneEksportuListyUtil {

	@Inject
	private SlownikUtils slownikUtils;

	@Inject
	private DaneUzytkownikaMapper daneUzytkownikaMapper;
	
	@Inject
	private ListaWyplatDAO listaWyplatDAO;

	public Map<String, Object> pobierzZmienneDoEksportu(List<PozycjaListyRazem> pozycje,
			EksportListyWyplatController.ParametryEksportuListyWyplat parametry) {
		Map<String, Object> map = new HashMap<>();
		map.put("wrap2seq", new FreemarkerUtils.Wrap2SeqMethod());
		map.put("sumaPosrednia", new FreemarkerUtils.SumaPosredniaMethod());
		// The list is looked up by the id on the first position, so the positions must be
		// non-empty and are treated as belonging to one list.
		map.put("lista", listaWyplatDAO.znajdzPoId(pozycje.get(0).getIdListy()));
		map.put("kwotaSlownie", new FreemarkerUtils.KwotaSlownie());
		map.put("pozycje", pozycje);
		map.put("biezacaData", DateUtils.dzis());
		map.put("biezacaDataSlownie", FreemarkerUtils.dataSlownie(LocalDate.now()));
		map.put("podzialStrony", "<div style='page-break-before:always'></div>");

		DaneUzytkownika ops = daneUzytkownikaMapper.pobierzDaneUzytkownika();
		// The account chosen for this export is written into the user data object before it
		// reaches the template as ops.
		ops.setNrKonta(parametry.getNumerKontaZKtoregoEksportowac());

		map.put("ops", ops);
		map.put("banki", slownikUtils.mapaSlow("NAZWY_BANKOW"));
		map.put("znakKoncaLinii", "\n");
		return map;

	}
}
