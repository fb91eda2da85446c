/*
 * Deletes a benefit by id after two checks. If any list position references the benefit, it
 * refuses with a localized business validation error. Otherwise the current CBB state decides the
 * outcome: the new state gets a physical delete, the processed, handed-over and deleted states get
 * the status ANULOWANE, and any other state raises an exception. The annotated method runs inside
 * one MyBatis CDI transaction.
 */
package pl.ixranix.alimenty.service.impl;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import net.sourceforge.stripes.validation.LocalizableError;

import org.mybatis.cdi.Transactional;

import pl.ixranix.alimenty.dao.PozycjaListyDAO;
import pl.ixranix.alimenty.dao.SwiadczenieDAO;
import pl.ixranix.alimenty.empatia.cbb.dao.StanObiektuCBBDAO;
import pl.ixranix.alimenty.empatia.cbb.swiadczenie.StanSwiadczeniaNowe;
import pl.ixranix.alimenty.empatia.cbb.swiadczenie.StanSwiadczeniaPrzekazane;
import pl.ixranix.alimenty.empatia.cbb.swiadczenie.StanSwiadczeniaPrzetwarzane;
import pl.ixranix.alimenty.empatia.cbb.swiadczenie.StanSwiadczeniaUsuniete;
import pl.ixranix.alimenty.empatia.cbb.swiadczenie.StanSwiadczeniaWCBB;
import pl.ixranix.alimenty.generic.BladWalidacjiBiznesowej;
import pl.ixranix.alimenty.model.Swiadczenie;
import pl.ixranix.alimenty.model.enums.StatusSwiadczenia;
import pl.ixranix.alimenty.service.UsuwanieSwiadczenia;

@ApplicationScoped
public class UsuwanieSwiadczeniaImpl implements UsuwanieSwiadczenia {
    @Inject
    private PozycjaListyDAO pozycjaListyDAO;
    @Inject
    private SwiadczenieDAO swiadczenieDAO;
    @Inject
    private StanObiektuCBBDAO stanObiektuCBBDAO;

    @Override
    @Transactional
    public void usunSwiadczenie(int idSwiadczenia) {
        // A count of one or more blocks both removal and cancellation. The record stays untouched
        // and the caller gets the validation error.
        if (pozycjaListyDAO.liczbaPozycjiDlaSwiadczenia(idSwiadczenia) > 0) {
            throw new BladWalidacjiBiznesowej(new LocalizableError(SWIADCZENIE_JEST_NA_LISCIE));
        } else {
            // The entity is loaded here only to look up its CBB state.
            StanSwiadczeniaWCBB aktualnyStan = stanObiektuCBBDAO.pobierzAktualnyStanSwiadczenia(swiadczenieDAO.znajdzPoId(idSwiadczenia));
            // Only the new state removes the row through kasuj.
            if (aktualnyStan instanceof StanSwiadczeniaNowe) {
                swiadczenieDAO.kasuj(idSwiadczenia);
            } else if (aktualnyStan instanceof StanSwiadczeniaPrzetwarzane ||
                    aktualnyStan instanceof StanSwiadczeniaPrzekazane ||
                    aktualnyStan instanceof StanSwiadczeniaUsuniete) {
                // already known to CBB: mark as cancelled instead of deleting
                anulujSwiadczenie(idSwiadczenia);
            } else {
                // Any other state stops the call with an unchecked exception that names the id and
                // the state.
                throw new RuntimeException(String.format("Nie udało się usunąć świadczenia: %s stan cbb: %s", idSwiadczenia, aktualnyStan.getNazwaStanu()));
            }
        }
    }

    /**
     * Reloads the record by id and changes only its status, so the row is kept.
     */
    private void anulujSwiadczenie(int idSwiadczenia) {
        Swiadczenie swiadczenie = swiadczenieDAO.znajdzPoId(idSwiadczenia);
        swiadczenie.setStatus(StatusSwiadczenia.ANULOWANE);
        swiadczenieDAO.aktualizuj(swiadczenie);
    }


}
