// Stand-in for the maker's library pl.ixranix.utils (collections.PredicatedUtilsForMap), written from the callers.
package pl.ixranix.utils.collections;

import java.util.Map;

import org.apache.commons.collections.Predicate;

/**
 * Copies map entries that pass a key predicate and a value predicate (commons-collections 3).
 */
public class PredicatedUtilsForMap<K, V> {

    private final Predicate predykatKlucza;
    private final Predicate predykatWartosci;

    public PredicatedUtilsForMap(Predicate predykatKlucza, Predicate predykatWartosci) {
        this.predykatKlucza = predykatKlucza;
        this.predykatWartosci = predykatWartosci;
    }

    /**
     * Puts into cel every entry of zrodlo whose key and value are both accepted; the others are
     * left out. A null zrodlo adds nothing.
     */
    public void putAll(Map<K, V> cel, Map<K, V> zrodlo) {
        if (zrodlo == null) {
            return;
        }
        for (Map.Entry<K, V> wpis : zrodlo.entrySet()) {
            if (predykatKlucza.evaluate(wpis.getKey()) && predykatWartosci.evaluate(wpis.getValue())) {
                cel.put(wpis.getKey(), wpis.getValue());
            }
        }
    }
}
