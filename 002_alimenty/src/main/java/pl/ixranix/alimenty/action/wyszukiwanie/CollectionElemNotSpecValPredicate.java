package pl.ixranix.alimenty.action.wyszukiwanie;

import org.apache.commons.collections.Predicate;
import org.apache.commons.lang.StringUtils;

/**
 * Predykat przepuszczający elementy różne od null i od podanej wartości
 * (bez względu na wielkość liter)
 * 
 */
class CollectionElemNotSpecValPredicate implements Predicate {

    private String specValue;

    CollectionElemNotSpecValPredicate(String specValue) {
        this.specValue = specValue;
    }

    @Override
    public boolean evaluate(Object object) {
        // Compares the toString form ignoring case. If specValue is null, every non-null element
        // passes.
        if (object != null && !(StringUtils.equalsIgnoreCase(object.toString(), specValue))) {
            return true;
        }
        return false;
    }
}
