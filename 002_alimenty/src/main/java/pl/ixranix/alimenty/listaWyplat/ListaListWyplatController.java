/*
 * View-scoped web controller that lists payout lists for one status, read from a required request
 * parameter. The status goes into the filter map, and a PrimeFaces lazy data model queries the DAO
 * with that map: count for the total and load for a page. Before each query, load writes the
 * paging and sorting keys into the same shared map. The delete, approve and move-back actions pass
 * the list to helper beans and then show a global message.
 */
package pl.ixranix.alimenty.listaWyplat;

import com.google.common.base.Preconditions;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.PostConstruct;
import javax.inject.Inject;
import javax.inject.Named;

import lombok.Getter;
import lombok.Setter;
import lombok.extern.log4j.Log4j2;

import org.omnifaces.cdi.Param;
import org.omnifaces.cdi.ViewScoped;
import org.omnifaces.util.Messages;
import org.primefaces.model.FilterMeta;
import org.primefaces.model.LazyDataModel;
import org.primefaces.model.SortMeta;

import pl.ixranix.alimenty.dao.ListaWyplatDAO;
import pl.ixranix.alimenty.generic.PFSortMetaMapper;
import pl.ixranix.alimenty.generic.PoleSortowania;
import pl.ixranix.alimenty.generic.integracja.cdi.SlownikiProducer;
import pl.ixranix.alimenty.model.ListaWyplat;
import pl.ixranix.alimenty.model.Slowo;
import pl.ixranix.alimenty.model.enums.StatusListyWyplat;

/**
 * Kontroler GUI obsługujący listy wypłat - wykaz dla danego statusu (stworzona lub zatwierdzona).
 *
 */
@Log4j2
@Getter
@Setter
@ViewScoped
@Named
public class ListaListWyplatController implements Serializable {

	/**
	 * The request must carry this parameter, and inicjujFiltr rejects a null status with a
	 * NullPointerException.
	 */
	@Inject
	@Param(required = true)
	private StatusListyWyplat status;

	@Inject
	private ListaWyplatDAO listaWyplatDAO;

	@Inject
	@SlownikiProducer.NazwaSlownika("KOD_SPOSOBU_WYPLATY")
	private List<Slowo> sposobyWyplaty;

	/**
	 * This is the same dictionary as sposobyWyplaty, injected as a map from code to name.
	 */
	@Inject
	@SlownikiProducer.NazwaSlownika("KOD_SPOSOBU_WYPLATY")
	Map<String, String> nazwySposobowWyplat;

	@Inject
	@SlownikiProducer.NazwaSlownika("TERMIN_WYPLATY")
	private List<Slowo> terminWyplaty;

	@Inject
	@SlownikiProducer.NazwaSlownika("TERMIN_WYPLATY")
	private Map<String, String> nazwyTerminowWyplat;

	@Inject
	private AktualizatorListyWyplat aktualizatorListyWyplat;

	@Inject
	private ZmianaStatusuListy zmianaStatusuListy;

	/**
	 * count and load both read this map, and only inicjujFiltr replaces it.
	 */
	private Map<String, Object> filtr;

	private LazyDataModel<ListaWyplatDAO.ListaWyplatZPodsumowaniem> listyWyplat;

	@PostConstruct
	public void init() {
		// The filter must exist before the model is built, because both overridden methods
		// dereference it.
		inicjujFiltr();
		listyWyplat = new LazyDataModel<ListaWyplatDAO.ListaWyplatZPodsumowaniem>() {

			@Override
			public int count(Map<String, FilterMeta> map) {
				// The table's own filter map is ignored, so the count depends only on the keys in
				// filtr.
				return listaWyplatDAO.filtrRozmiarListyWgStatusu(filtr);
			}

			@Override
			public List<ListaWyplatDAO.ListaWyplatZPodsumowaniem> load(int first, int pageSize, Map<String, SortMeta> sortMeta, Map<String, FilterMeta> filters) {
				// For the third page of ten rows, PrimeFaces passes first 20, so ileRekordow is 10
				// and pominPierwszych is 20.
				filtr.put("ileRekordow", pageSize);
				filtr.put("pominPierwszych", first);
				PoleSortowania poleSortowania = PFSortMetaMapper.mapuj(sortMeta);
				// With no sort column selected, any sort keys from an earlier load stay in the
				// map.
				if (poleSortowania != null) {
					filtr.put("poleSort", poleSortowania.getNazwa());
					filtr.put("porzadekSort", poleSortowania.getPorzadek());
				}
				return listaWyplatDAO.filtrListyWgStatusu(filtr);

			}
		};
	}

	public void usunListe(ListaWyplat listaWyplat) {
		// A failed delete is logged and shown as an error message with the exception text, so
		// nothing propagates to the view.
		try {
			aktualizatorListyWyplat.usun(listaWyplat);
			Messages.addGlobalInfo("Lista wypłat została usunięta");
		} catch (Exception e) {
			log.error(e.getMessage(), e);
			Messages.addGlobalError("Nie udało się usunąć listy wypłat: {0}", e.getMessage());
		}
	}

	public void zatwierdz(ListaWyplat listaWyplat) {
		// Unlike usunListe, this action and przywrocZZatwierdzonych do not catch exceptions, so a
		// failure skips the success message.
		zmianaStatusuListy.zatwierdz(listaWyplat);
		Messages.addGlobalInfo("Lista wypłat została zatwierdzona");
	}

	public void przywrocZZatwierdzonych(ListaWyplat listaWyplat) {
		zmianaStatusuListy.przywrocZZatwierdzonych(listaWyplat);
		Messages.addGlobalInfo("Lista wypłat została przeniesiona do list stworzonych");
	}

	public void inicjujFiltr() {
		// A fresh map drops any paging and sorting keys that earlier loads left behind.
		filtr = new HashMap<>();
		filtr.put("statusListy", Preconditions.checkNotNull(status));
	}

	public boolean isWidokStworzonych() {
		return status == StatusListyWyplat.STWORZONA;
	}

	public boolean isWidokZatwierdzonych() {
		return status == StatusListyWyplat.ZATWIERDZONA;
	}

}
