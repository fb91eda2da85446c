/*
 * Passes every non-null object and rejects null, so a commons-collections filter can use it to
 * drop null elements.
 */
package pl.ixranix.alimenty.action.wyszukiwanie;

import org.apache.commons.collections.Predicate;

/**
 * Predykat przepuszczający elementy różne od null
 * 
 */
class CollectionElemNotNullPredicate implements Predicate {

    @Override
    public boolean evaluate(Object object) {
        if (object != null) {
            return true;
        }
        return false;
    }
}
