/*
 * Reports whether a stored person of the given type already uses this person's PESEL, by checking
 * that the DAO count is above zero.
 */
package pl.ixranix.alimenty.action.osoba;

import com.google.common.base.Strings;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import pl.ixranix.alimenty.dao.OsobaDAO;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.enums.TypOsoby;

@ApplicationScoped
public class OsobaWalidator {

    @Inject
    private OsobaDAO osobaDAO;

    public boolean czyDuplikacjaPeselu(final Osoba osoba, TypOsoby typOsoby) {
        // A null or empty PESEL never counts as a duplicate, so the DAO is not queried.
        if (Strings.isNullOrEmpty(osoba.getPesel())) {
            return false;
        }
        return osobaDAO.znajdzPoPeselu(osoba, typOsoby.getValue()) > 0;
    }

}
