/*
 * Shows the applications of one creditor, identified by the bound osoba. It warns when that
 * creditor has any repayment decision. It passes the sorted applications and three code-to-label
 * dictionary maps to the JSP as request attributes.
 */
package pl.ixranix.alimenty.action.wniosek;

import java.sql.SQLException;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import net.sourceforge.stripes.action.ForwardResolution;
import net.sourceforge.stripes.action.Resolution;
import net.sourceforge.stripes.action.SimpleMessage;
import net.sourceforge.stripes.action.UrlBinding;
import net.sourceforge.stripes.integration.spring.SpringBean;

import pl.ixranix.alimenty.dao.DecyzjaWsNaleznosciDAO;
import pl.ixranix.alimenty.dao.WniosekDAO;
import pl.ixranix.alimenty.generic.DAOException;
import pl.ixranix.alimenty.generic.GenericAction;
import pl.ixranix.alimenty.model.DecyzjaWsNaleznosci;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.Wniosek;
import pl.ixranix.alimenty.model.comparator.WniosekComparator;
import pl.ixranix.alimenty.model.enums.RodzajDecyzjiWsNaleznosci;
import pl.ixranix.alimenty.utils.SlownikUtils;

/** Akcja listujaca wnioski wierzyciela
 */
@UrlBinding("/ListaWnioskow.action")
public class ListaWnioskowAction extends GenericAction {

	@SpringBean
	private WniosekDAO wniosekDAO;
	@SpringBean
	private DecyzjaWsNaleznosciDAO decyzjaWsNaleznosciDAO;
	@SpringBean
	private SlownikUtils slownikUtils;

	private Wniosek wniosek;
	private Osoba osoba;

	/**
	 * osoba must be bound with an id, because every lookup here dereferences osoba.getId().
	 */
	public Resolution lista() throws SQLException, DAOException {
		List<DecyzjaWsNaleznosci> listaNal = decyzjaWsNaleznosciDAO.listaDecyzjiWierzycielaORodzaju(osoba.getId(), RodzajDecyzjiWsNaleznosci.DECYZJA_O_ZWROCIE);
		// The warning appears when one or more decisions of kind DECYZJA_O_ZWROCIE exist. A null
		// or empty result adds nothing.
		if (listaNal != null && listaNal.size()>0) {
			context.getMessages().add(new SimpleMessage("Uwaga ten wierzyciel ma wprowadzoną decyzję ws. należności!"));
		}
		List<Wniosek> listaWnioskow = wniosekDAO.listaWnioskowWierzyciela(osoba.getId(), null);
		// Sorting happens in place, so the DAO must return a modifiable list.
		Collections.sort(listaWnioskow, WniosekComparator.getWnioskiComparator());
		// The application-kind map is limited to the KOD_RODZ_WN_SWIAD entries that match the
		// pattern 71_%. The type and status maps take the whole dictionary.
		Map<String, String> mapaRodzajWniosku = slownikUtils.podslownikMapa("KOD_RODZ_WN_SWIAD", "71_%");
		Map<String, String> mapaTypWniosku = slownikUtils.mapaSlow("KOD_TYPU_WNIOSKU");
		Map<String, String> mapaStatusWniosku = slownikUtils.mapaSlow("KOD_STATUSU_WNIOSKU");
		context.setRequestAttribute("listaWnioskow", listaWnioskow);
		context.setRequestAttribute("idWierzyciela", osoba.getId());
		context.setRequestAttribute("mapaRodzajWniosku", mapaRodzajWniosku);
		context.setRequestAttribute("mapaTypWniosku", mapaTypWniosku);
		context.setRequestAttribute("mapaStatusWniosku", mapaStatusWniosku);
		return new ForwardResolution("/jsp/wniosek/listaWnioskow.jsp");
	}


	public Wniosek getWniosek() {
		return wniosek;
	}

	public void setWniosek(Wniosek wniosek) {
		this.wniosek = wniosek;
	}

	public Osoba getOsoba() {
		return osoba;
	}

	public void setOsoba(Osoba osoba) {
		this.osoba = osoba;
	}
}
