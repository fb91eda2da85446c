/*
 * Static factories that supply comparators for sorting the application model's lists of members,
 * applications, income certificates, income splits, entitled persons and application persons. Each
 * call builds a new comparator instance, so callers never share one comparator object.
 */
package pl.ixranix.alimenty.model.comparator;

import java.util.Comparator;

import pl.ixranix.alimenty.model.DochodPodzial;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.OsobyUprawnione;
import pl.ixranix.alimenty.model.Wniosek;
import pl.ixranix.alimenty.model.WniosekOsoba;
import pl.ixranix.alimenty.model.ZaswiadczenieDochodowe;

public class WniosekComparator {

	public static Comparator<Osoba> getListaCzlonkowComparator() {
		return new ListaCzlonkowComparator();
	}

	public static Comparator<Wniosek> getWnioskiComparator() {
		return new WnioskiComparator();
	}

	public static Comparator<ZaswiadczenieDochodowe> getZaswiadczeniaDochComparator() {
		return new ZaswiadczeniaDochComparator();
	}
	
	/**
	 * Sorts DochodPodzial entries, not Osoba or WniosekOsoba objects.
	 */
	public static Comparator<DochodPodzial> getDaneOsobWnioskuComparator() {
		return new DaneOsobWnioskuComparator();
	}

	public static Comparator<OsobyUprawnione> getListaUprawnionychComparator() {
		return new ListaUprawnionychComparator();
	}
	
	public static Comparator<WniosekOsoba> getListaOsobWnioskuComparator() {
		return new ListaOsobWnioskuComparator();
	}
}
