// Stand-in for the maker's library pl.ixranix.utils (collections.ValueSortedMap), written from the callers.
package pl.ixranix.utils.collections;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A map whose iteration order (keys, values, entries) follows its values as ordered by the
 * comparator; equal values keep the order in which they came. The order is set when an entry is
 * put, so a value changed in place afterwards does not move.
 */
public class ValueSortedMap<K, V> extends LinkedHashMap<K, V> {

    private static final long serialVersionUID = 1L;

    private final Comparator<? super V> comparator;

    public ValueSortedMap(Comparator<? super V> comparator, Map<? extends K, ? extends V> mapa) {
        this.comparator = comparator;
        if (mapa != null) {
            putAll(mapa);
        }
    }

    @Override
    public V put(K key, V value) {
        V poprzednia = super.put(key, value);
        uporzadkuj();
        return poprzednia;
    }

    @Override
    public void putAll(Map<? extends K, ? extends V> mapa) {
        for (Map.Entry<? extends K, ? extends V> wpis : mapa.entrySet()) {
            super.put(wpis.getKey(), wpis.getValue());
        }
        uporzadkuj();
    }

    private void uporzadkuj() {
        List<Map.Entry<K, V>> wpisy = new ArrayList<>();
        for (Map.Entry<K, V> wpis : entrySet()) {
            wpisy.add(new java.util.AbstractMap.SimpleImmutableEntry<>(wpis));
        }
        wpisy.sort(Map.Entry.comparingByValue(comparator));
        super.clear();
        for (Map.Entry<K, V> wpis : wpisy) {
            super.put(wpis.getKey(), wpis.getValue());
        }
    }
}
