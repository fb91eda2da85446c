/*
 * Manages the NaleznoscPozycja rows of a decision in a view-scoped bean. init loads stored rows
 * for a saved decision and asks SwiadczeniaDoNaleznosci which benefits deductions can come from.
 * New rows start with set forms and zero amounts. Removal drops a row from the list and, if it was
 * stored, deletes it at once. OkresyNaleznosciController reads pozycje before it removes an entry.
 */
package pl.ixranix.alimenty.wierzyciel.naleznosci;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import javax.annotation.PostConstruct;
import javax.inject.Inject;
import javax.inject.Named;

import lombok.Getter;
import lombok.Setter;

import org.omnifaces.cdi.Param;
import org.omnifaces.cdi.ViewScoped;

import pl.ixranix.alimenty.dao.DecyzjaWsNaleznosciDAO;
import pl.ixranix.alimenty.model.DecyzjaWsNaleznosci;
import pl.ixranix.alimenty.model.NaleznoscPozycja;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.Swiadczenie;
import pl.ixranix.alimenty.model.enums.RodzajNaleznosci;
import pl.ixranix.alimenty.model.enums.TypNaleznosci;

@Named
@ViewScoped
public class PozycjeNaleznosciController implements Serializable {

	private static final long serialVersionUID = 1L;

	@Inject
	private SwiadczeniaDoNaleznosci swiadczeniaDoNaleznosci;

	@Inject
	private DecyzjaWsNaleznosciDAO decyzjaWsNaleznosciDAO;

	@Getter
	private Set<Swiadczenie> swiadczeniaZKtorychMoznaPotracac = new LinkedHashSet<>();

	@Inject
	@Param
	private DecyzjaWsNaleznosci decyzja;

	/**
	 * Marked required and dereferenced in init, so the page cannot work without it.
	 */
	@Inject
	@Param(required = true)
	private Osoba wierzyciel;

	@Getter
	@Setter
	private List<NaleznoscPozycja> pozycje = new ArrayList<>();

	@PostConstruct
	public void init() {
		if (decyzja != null && decyzja.getId() != null) {
			pozycje = decyzjaWsNaleznosciDAO.listaPozycjiNaleznosci(decyzja.getId());
		}
		// With no decision the id passed is null, so only the computed benefits are offered.
		swiadczeniaZKtorychMoznaPotracac = swiadczeniaDoNaleznosci
				.pobierzSwiadczeniaZKtorychMoznaPotracac(wierzyciel.getId(), decyzja != null ? decyzja.getId() : null);
	}

	public void dodajPozycje() {
		NaleznoscPozycja np = new NaleznoscPozycja();
		np.setFormaZwrotu(TypNaleznosci.SPLATA);
		np.setRodzajNaleznosci(RodzajNaleznosci.NALEZNOSC_FA);
		// Amounts start at zero rather than null, so sums over the rows need no null checks.
		np.setKwotaRaty(BigDecimal.ZERO);
		np.setKwotaOdsetek(BigDecimal.ZERO);
		np.setKosztUpomnienia(BigDecimal.ZERO);
		pozycje.add(np);
	}

	public void usunPozycje(NaleznoscPozycja pozycja) {
		pozycje.remove(pozycja);
		if (pozycja.getId() != null) {
			decyzjaWsNaleznosciDAO.skasujPozycjeNaleznosci(pozycja.getId());
		}
	}

}
