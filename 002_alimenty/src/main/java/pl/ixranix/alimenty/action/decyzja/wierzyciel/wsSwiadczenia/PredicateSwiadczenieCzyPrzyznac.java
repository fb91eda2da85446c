/*
 * Commons Collections predicate that accepts a Swiadczenie only when both its equalisation state
 * and its czyPrzyznac flag match the values set in the constructor.
 */
package pl.ixranix.alimenty.action.decyzja.wierzyciel.wsSwiadczenia;

import org.apache.commons.collections.Predicate;

import pl.ixranix.alimenty.model.Swiadczenie;

public final class PredicateSwiadczenieCzyPrzyznac implements Predicate {

    private boolean czyPrzyznane;
    private boolean czyWyrownanie;

    /**
     * The arguments come in the opposite order to the fields: czyWyrownanie first.
     */
    public PredicateSwiadczenieCzyPrzyznac(boolean czyWyrownanie, boolean czyPrzyznane) {
        this.czyPrzyznane = czyPrzyznane;
        this.czyWyrownanie = czyWyrownanie;
    }

    /**
     * Null or non-Swiadczenie input gives false. A benefit counts as equalising when
     * idSwiadczeniaWyrownanego is non-null. A null czyPrzyznac counts as false, so (false, false)
     * accepts it.
     */
    @Override
    public boolean evaluate(Object swiadczenie) {
        if (swiadczenie instanceof Swiadczenie) {
            final Swiadczenie sprSwiadczenie = (Swiadczenie) swiadczenie;
            final Boolean czyWyrownanie = sprSwiadczenie.getIdSwiadczeniaWyrownanego() != null;
            if (czyWyrownanie != this.czyWyrownanie) {
                return false;
            }
            Boolean czyPrzyznane = sprSwiadczenie.getCzyPrzyznac();
            return this.czyPrzyznane == (czyPrzyznane != null && czyPrzyznane);
        } else {
            return false;
        }
    }
}
