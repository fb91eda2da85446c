/*
 * A Commons Collections predicate that accepts an Osoba listed as entitled in a list of
 * DecyzjaWsDluznikaUprawniony entries, optionally only for one creditor.
 */
package pl.ixranix.alimenty.action.decyzja.dluznik;

import java.util.List;

import org.apache.commons.collections.Predicate;

import pl.ixranix.alimenty.model.DecyzjaWsDluznikaUprawniony;
import pl.ixranix.alimenty.model.Osoba;

final class PredicateUprawnionyNaDecWsDluz implements Predicate {

	private List<DecyzjaWsDluznikaUprawniony> listaUprawnionychDecyzja;
	private Integer idWierzyciela;

	/**
	 * With both fields null, evaluate returns false until setListaUprawnionychDecyzja supplies a
	 * list.
	 */
	public PredicateUprawnionyNaDecWsDluz() {
		this(null, null);
	}

	public PredicateUprawnionyNaDecWsDluz(List<DecyzjaWsDluznikaUprawniony> listaUprawnionychDecyzja,
			Integer idWierzyciela) {
		this.listaUprawnionychDecyzja = listaUprawnionychDecyzja;
		this.idWierzyciela = idWierzyciela;
	}

	@Override
	public boolean evaluate(Object objUprawniony) {
		// Example: with idWierzyciela 7, an entry with idUprawnionego 3 and wierzycielId 7 lets an
		// Osoba with id 3 pass. If that entry's wierzycielId were 8 or null, the person fails
		// unless another entry matches. With idWierzyciela null, any entry for id 3 is enough. A
		// non-Osoba object or a null list always gives false.
		if (this.listaUprawnionychDecyzja != null && objUprawniony instanceof Osoba) {
			Osoba potencjalnyUpr = (Osoba) objUprawniony;
			for (DecyzjaWsDluznikaUprawniony uprawniony : listaUprawnionychDecyzja) {
				if (uprawniony.getIdUprawnionego() != null
						&& uprawniony.getIdUprawnionego().equals(potencjalnyUpr.getId())) {
					if (this.idWierzyciela == null
							|| (this.idWierzyciela != null && uprawniony.getWierzycielId() != null && this.idWierzyciela
									.equals(uprawniony.getWierzycielId())))
						return true;
				}
			}
		}
		return false;
	}

	public void setListaUprawnionychDecyzja(List<DecyzjaWsDluznikaUprawniony> listaUprawnionychDecyzja) {
		this.listaUprawnionychDecyzja = listaUprawnionychDecyzja;
	}

	public void setIdWierzyciela(Integer idWierzyciela) {
		this.idWierzyciela = idWierzyciela;
	}

}
