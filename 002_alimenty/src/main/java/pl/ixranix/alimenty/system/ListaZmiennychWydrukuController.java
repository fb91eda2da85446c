/*
 * Shows the print variables of one template type, given by the typWzorca request parameter,
 * grouped under their headers. pobierzZmienneWydruku builds the grouped map and is public, so it
 * can be run again after typWzorca changes. usun deletes one variable and redirects back with the
 * same type in the URL.
 */
package pl.ixranix.alimenty.system;

import static java.util.stream.Collectors.groupingBy;
import static java.util.stream.Collectors.toList;

import java.io.Serializable;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.annotation.PostConstruct;
import javax.inject.Inject;
import javax.inject.Named;

import lombok.Getter;
import lombok.Setter;

import org.omnifaces.cdi.Param;
import org.omnifaces.cdi.ViewScoped;
import org.omnifaces.util.Messages;

import pl.ixranix.alimenty.dao.ZmienneWydrukuDAO;
import pl.ixranix.alimenty.model.ZmienneWydruku;
import pl.ixranix.alimenty.model.enums.NaglowekZmiennych;
import pl.ixranix.alimenty.system.service.ZmienneWydrukuService;

@Named
@ViewScoped
public class ListaZmiennychWydrukuController implements Serializable {

	private static final long serialVersionUID = 1L;

	@Inject
	private ZmienneWydrukuDAO zmienneWydrukuDAO;

	@Inject
	private ZmienneWydrukuService zmienneWydrukuService;

	@Inject
	@Param
	@Getter
	@Setter
	private Integer typWzorca;

	@Getter
	private Map<NaglowekZmiennych, List<ZmienneWydruku>> mapaZmiennychTypuWzorca;

	@PostConstruct
	public void init() {
		pobierzZmienneWydruku();
	}

	public void pobierzZmienneWydruku() {
		// With no type the map is empty rather than null, so the page gets no groups instead of a
		// null map.
		if (this.typWzorca != null) {
			List<ZmienneWydruku> zmienneTypuSzablonu = zmienneWydrukuDAO.znajdzPoTypie(typWzorca);
			// Groups into a TreeMap ordered by header name, so headers appear sorted by getNazwa,
			// while variables keep the DAO's order within each header. Two headers with the same
			// name would fall under one key.
			mapaZmiennychTypuWzorca = zmienneTypuSzablonu.stream().collect(
					groupingBy(
							ZmienneWydruku::getNaglowek,
							() -> new TreeMap<>(Comparator.comparing(NaglowekZmiennych::getNazwa)),
							toList()
					)
			);
		} else {
			mapaZmiennychTypuWzorca = new HashMap<>();
		}
	}

	public String usun(ZmienneWydruku zmiennaWydruku) {
		try {
			zmienneWydrukuService.usun(zmiennaWydruku);
			Messages.addFlashGlobalInfo("Zmienna wydruku została usunięta");
		} catch (Exception e) {
			Messages.addFlashGlobalError("Wystąpił błąd przy usuwaniu zmiennej wydruku");
		}
		// typWzorca is appended so the redirected view comes back with the same type; when it is
		// null, the text "null" is appended.
		return "/jsf/system/szablonyWydruku/listaZmiennychWydruku.xhtml?faces-redirect=true&amp;typWzorca=" + typWzorca;
	}
}
