/*
 * Commons Collections predicate that keeps only Swiadczenie objects whose equalisation state
 * matches the flag given to the constructor.
 */
package pl.ixranix.alimenty.action.decyzja.wierzyciel.wsSwiadczenia;

import org.apache.commons.collections.Predicate;

import pl.ixranix.alimenty.model.Swiadczenie;

public final class PredicateSwiadczenieCzyWyrownanie implements Predicate {

    private boolean czyWyrownawcze;

    public PredicateSwiadczenieCzyWyrownanie(boolean czyWyrownawcze) {
        this.czyWyrownawcze = czyWyrownawcze;
    }

    /**
     * True when czyWyrownawcze equals whether idSwiadczeniaWyrownanego is set. Null or other types
     * give false.
     */
    @Override
    public boolean evaluate(Object swiadczenie) {
        if (swiadczenie instanceof Swiadczenie) {
            final Swiadczenie sprSwiadczenie = (Swiadczenie) swiadczenie;
            return czyWyrownawcze == (sprSwiadczenie.getIdSwiadczeniaWyrownanego() != null);
        } else {
            return false;
        }
    }
}
