/*
 * Turns a PrimeFaces filter map into a map from each filter key to its filter value; a null map
 * gives a new empty map.
 */
package pl.ixranix.alimenty.generic;

import java.util.HashMap;
import java.util.Map;

import org.primefaces.model.FilterMeta;

public class PFilterMetaMapper {

	public static Map<String, Object> mapuj(Map<String, FilterMeta> filters) {
        if (filters == null) {
            return new HashMap<>();
        }
        Map<String, Object> parametry = new HashMap<>();
        filters.forEach((klucz, wartosc) -> parametry.put(klucz, wartosc.getFilterValue()));
        return parametry;
	}

}
