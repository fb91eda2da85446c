/*
 * Application-scoped service computing benefit sets for both controllers; it holds no state beyond
 * the three DAOs. One method wraps the DAO list of benefits that could have been drawn unduly. The
 * other keeps a benefit as a deduction source when at least one month between its start and end
 * dates has no payout row. To that it adds every benefit already named as a deduction source on
 * the decision's stored positions.
 */
package pl.ixranix.alimenty.wierzyciel.naleznosci;

import com.google.common.collect.Sets;

import java.time.YearMonth;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import lombok.NoArgsConstructor;

import pl.ixranix.alimenty.dao.DecyzjaWsNaleznosciDAO;
import pl.ixranix.alimenty.dao.PozycjaListyDAO;
import pl.ixranix.alimenty.dao.SwiadczenieDAO;
import pl.ixranix.alimenty.model.NaleznoscPozycja;
import pl.ixranix.alimenty.model.PozycjaListy;
import pl.ixranix.alimenty.model.Swiadczenie;
import pl.ixranix.alimenty.utils.time.JavaLocalDate;
import pl.ixranix.common.collect.ExtraContiguousSets;

/**
 * The no-arg constructor lets CDI create a proxy for this normal-scoped bean; the injecting
 * constructor supplies the DAOs.
 */
@NoArgsConstructor
@ApplicationScoped
class SwiadczeniaDoNaleznosci {

	private SwiadczenieDAO swiadczenieDAO;
	private PozycjaListyDAO pozycjaListyDAO;
	private DecyzjaWsNaleznosciDAO decyzjaWsNaleznosciDAO;

	@Inject
	public SwiadczeniaDoNaleznosci(SwiadczenieDAO swiadczenieDAO,
			PozycjaListyDAO pozycjaListyDAO,
			DecyzjaWsNaleznosciDAO decyzjaWsNaleznosciDAO) {
		this.swiadczenieDAO = swiadczenieDAO;
		this.pozycjaListyDAO = pozycjaListyDAO;
		this.decyzjaWsNaleznosciDAO = decyzjaWsNaleznosciDAO;
	}

	Set<Swiadczenie> pobierzSwiadczeniaKtoreMoglyBycNienalezniePobrane(int idWierzyciela) {
		// The LinkedHashSet keeps the DAO order and drops repeated entries.
		return new LinkedHashSet<>(swiadczenieDAO.listaSwiadczenKtoreMoglyBycNienalezniePobrane(idWierzyciela));
	}

	// Świadczenia mające choć jeden przyznany, a jeszcze niewypłacony miesiąc, oraz te już wskazane na decyzji
	Set<Swiadczenie> pobierzSwiadczeniaZKtorychMoznaPotracac(int idWierzyciela, Integer idDecyzjiWsNaleznosci) {
		Set<Swiadczenie> swiadczenia = new LinkedHashSet<>();
		for (Swiadczenie swiadczenie : swiadczenieDAO.listaSwiadczenZKtorychMoznaPotracacNaleznosci(idWierzyciela)) {
			Set<YearMonth> przyznaneWMiesiacach = pobierzMiesiaceWKtorychSwiadczenieJestPrzyznane(swiadczenie);
			Set<YearMonth> wyplaconeWMiesiacach = pobierzMiesiacechWKtorychSwiadczenieZostaloWyplacone(swiadczenie);
			// A benefit granted for January to March with payouts for January and March leaves
			// February, so it is kept.
			if (Sets.difference(przyznaneWMiesiacach, wyplaconeWMiesiacach).size() > 0) {
				swiadczenia.add(swiadczenie);
			}
		}
		// Added last, so these appear after the computed ones unless already present.
		swiadczenia.addAll(pobierzPotracaneSwiadczeniaWskazaneNaDecyzji(idDecyzjiWsNaleznosci));
		return swiadczenia;
	}

	private Set<Swiadczenie> pobierzPotracaneSwiadczeniaWskazaneNaDecyzji(Integer idDecyzjiWsNaleznosci) {
		Set<Swiadczenie> zDecyzji = new HashSet<>();
		// A null decision id, as for a new decision, yields an empty set.
		if (idDecyzjiWsNaleznosci != null) {
			zDecyzji = decyzjaWsNaleznosciDAO
					.listaPozycjiNaleznosci(idDecyzjiWsNaleznosci)
					.stream()
					.filter(p -> p.getPotracaneZeSwiadczeniaId() != null)
					.map(NaleznoscPozycja::getPotracaneSwiadczenie)
					.collect(Collectors.toSet());
		}
		return zDecyzji;
	}

	private Set<YearMonth> pobierzMiesiaceWKtorychSwiadczenieJestPrzyznane(Swiadczenie swiadczenie) {
		// Only the year and month of each date count; the day is dropped.
		YearMonth przyznaneOdMiesiaca = YearMonth.from(JavaLocalDate.from(swiadczenie.getDataPoczatku()));
		YearMonth przyznaneDoMiesiaca = YearMonth.from(JavaLocalDate.from(swiadczenie.getDataKonca()));
		return ExtraContiguousSets.closed(przyznaneOdMiesiaca, przyznaneDoMiesiaca);
	}

	private Set<YearMonth> pobierzMiesiacechWKtorychSwiadczenieZostaloWyplacone(Swiadczenie swiadczenie) {
		List<PozycjaListy> wyplaconePozycje = pozycjaListyDAO.wyplatyDlaSwiadczenia(swiadczenie.getId());
		// Several payout rows for the same month collapse into one month.
		return wyplaconePozycje.stream().map(PozycjaListy::getWyplataZaMiesiac).collect(Collectors.toSet());
	}

}
