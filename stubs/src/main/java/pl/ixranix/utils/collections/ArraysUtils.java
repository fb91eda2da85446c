// Stand-in for the maker's library pl.ixranix.utils (collections.ArraysUtils), written from the callers.
package pl.ixranix.utils.collections;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class ArraysUtils {

    private ArraysUtils() {
    }

    /**
     * A new modifiable list of the array's elements, nulls included.
     */
    public static <T> List<T> toList(T[] tablica) {
        return new ArrayList<>(Arrays.asList(tablica));
    }
}
