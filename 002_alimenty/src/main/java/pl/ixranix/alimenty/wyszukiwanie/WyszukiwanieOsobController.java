/*
 * View-scoped search bean for persons. The page edits kryterium, wyszukaj stores the matches in
 * osoby, and zresetujFiltr restores blank criteria and clears the result. typOsobyListener clears
 * filters that belong only to the other person type. stanyCywilne offers civil statuses narrowed
 * by the selected sex. init loads, once per view, the institutions that can act as the competent
 * authority.
 */
package pl.ixranix.alimenty.wyszukiwanie;

import java.io.Serializable;
import java.util.List;

import javax.annotation.PostConstruct;
import javax.inject.Inject;
import javax.inject.Named;

import lombok.Getter;
import lombok.Setter;

import org.omnifaces.cdi.ViewScoped;
import org.omnifaces.util.Messages;

import pl.ixranix.alimenty.dao.InstytucjaDAO;
import pl.ixranix.alimenty.dao.OsobaDAO;
import pl.ixranix.alimenty.model.Instytucja;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.Slowo;
import pl.ixranix.alimenty.service.StanyCywilneService;
import pl.ixranix.alimenty.wyszukiwanie.kryterium.KryteriumOsoby;

@Named
@ViewScoped
public class WyszukiwanieOsobController implements Serializable {

	private static final long serialVersionUID = 1L;

	@Inject
	private OsobaDAO osobaDAO;

	@Inject
	private InstytucjaDAO instytucjaDAO;
	@Inject
	private StanyCywilneService stanyCywilneService;

	@Getter
	@Setter
	private KryteriumOsoby kryterium;
	@Getter
	private List<Osoba> osoby;
	@Getter
	private List<Instytucja> instytucje;

	@PostConstruct
	public void init() {
		kryterium = new KryteriumOsoby();
		instytucje = instytucjaDAO.listaInstytucjiOrganWlasciwyWierzycielaIDluznika();
	}

	/**
	 * WIERZYCIEL clears the death-date range. Any other value, including null, clears the account
	 * number and the prepaid card number, so values entered for the previously selected type are
	 * not sent with the search.
	 */
	public void typOsobyListener() {
		if (kryterium.getTypOsoby() == KryteriumOsoby.TypOsoby.WIERZYCIEL) {
			kryterium.setDataZgonuOd(null);
			kryterium.setDataZgonuDo(null);
		} else {
			kryterium.setNrKonta(null);
			kryterium.setNrKartyPrzedplaconej(null);
		}
	}

	/**
	 * Recomputed on every call: with no sex selected it returns all statuses, otherwise only those
	 * matching the selected sex.
	 */
	public List<Slowo> stanyCywilne() {
		return kryterium.getPlec() == null ? stanyCywilneService.wszystkieStanyCywilne() : stanyCywilneService.zgodneZPlcia(kryterium.getPlec());
	}

	public void zresetujFiltr() {
		kryterium = new KryteriumOsoby();
		osoby = null;
	}

	public void wyszukaj() {
		osoby = osobaDAO.listaOsobKryterium(kryterium);
		if (osoby.isEmpty()) {
			Messages.addGlobalInfo("Nie znaleziono osób wg kryterium");
		}
	}
}
