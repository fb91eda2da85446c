/*
 * Guava form of the same positive-amount test. It has no instanceof guard, so a null input throws
 * when getKwota is called.
 */
package pl.ixranix.alimenty.action.windykacja.predicates;

import com.google.common.base.Predicate;

import pl.ixranix.alimenty.utils.windykacja.PomocnikTytuluUpomnienia;

public class PomocnikTytUpomnieniaKwotaNieZeroGuava implements Predicate<PomocnikTytuluUpomnienia> {
    @Override
    public boolean apply(PomocnikTytuluUpomnienia input) {
        return (input.getKwota() > 0);
    }
}
