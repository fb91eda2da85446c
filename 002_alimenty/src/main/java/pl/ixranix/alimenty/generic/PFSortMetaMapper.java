/*
 * Turns a PrimeFaces sort-meta map into at most one PoleSortowania: a null map throws
 * NullPointerException, more than one entry throws IllegalArgumentException, and an empty map
 * returns null.
 */
package pl.ixranix.alimenty.generic;

import com.google.common.base.Preconditions;

import java.util.Collection;
import java.util.Map;

import org.primefaces.model.SortMeta;

public class PFSortMetaMapper {

	public static PoleSortowania mapuj(Map<String, SortMeta> sortMeta) {
        Preconditions.checkNotNull(sortMeta);
        Collection<SortMeta> wartosci = sortMeta.values();
        Preconditions.checkArgument(wartosci.isEmpty() || wartosci.size() == 1, "Więcej niż jedno pole sortowania");
        if (wartosci.isEmpty()) {
            return null;
        }
        return new PoleSortowania(wartosci.iterator().next());
	}
}
