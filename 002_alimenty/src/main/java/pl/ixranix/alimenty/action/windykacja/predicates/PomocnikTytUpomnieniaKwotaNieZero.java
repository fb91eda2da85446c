/*
 * Commons Collections predicate that accepts an object only when it is a PomocnikTytuluUpomnienia
 * whose getKwota is above zero. Null, other types, zero and negative amounts all yield false.
 */
package pl.ixranix.alimenty.action.windykacja.predicates;

import org.apache.commons.collections.Predicate;

import pl.ixranix.alimenty.utils.windykacja.PomocnikTytuluUpomnienia;

public class PomocnikTytUpomnieniaKwotaNieZero implements Predicate {
    @Override
    public boolean evaluate(Object object) {
        if (object instanceof PomocnikTytuluUpomnienia && ((PomocnikTytuluUpomnienia) object).getKwota() > 0)
            return true;
        else
            return false;
    }
}
