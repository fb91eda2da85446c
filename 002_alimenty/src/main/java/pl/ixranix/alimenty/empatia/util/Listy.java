package pl.ixranix.alimenty.empatia.util;

import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;

import java.util.List;

/**
 * Różne operacje na listach
 */
public class Listy {

    /**
     * Sklejanie list
     *
     * @param sublist1 pierwsza do sklejenia
     * @param sublist2 druga do sklejenia
     * @param <T>      typ elementow
     * @return stworzona lista ze sklejonych wejsciowych list
     */
    public static <T> List<T> sklej(List<? extends T> sublist1, List<? extends T> sublist2) {
        // Input order is kept, and the result is a new mutable ArrayList. A null list argument
        // throws NullPointerException.
        Iterable<T> mergedLists = Iterables.concat(sublist1, sublist2);
        return Lists.<T>newArrayList(mergedLists);
    }
}
