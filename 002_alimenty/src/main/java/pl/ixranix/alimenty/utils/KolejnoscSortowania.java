/*
 * Maps PrimeFaces sort orders to ASC or DESC; any other constant falls back to ASC.
 */
package pl.ixranix.alimenty.utils;

import javax.validation.constraints.NotNull;

import org.primefaces.model.SortOrder;

public enum KolejnoscSortowania {

	ASC, DESC;

	public static KolejnoscSortowania pobierz(@NotNull SortOrder sortOrder) {
		switch(sortOrder) {
			case ASCENDING: return ASC;
			case DESCENDING: return DESC;
			default: return ASC;
		}
	}

}
