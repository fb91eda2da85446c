/*
 * Deletes or annuls a single benefit depending on its state in CBB, refusing any benefit that
 * appears on a list. A new benefit is removed from the database. One being processed, handed over
 * or already marked deleted in CBB is kept with status ANULOWANE. Any other state throws a
 * RuntimeException naming the benefit id and the state.
 */
package pl.ixranix.alimenty.service.impl;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import org.mybatis.cdi.Transactional;

import pl.ixranix.alimenty.dao.PozycjaListyDAO;
import pl.ixranix.alimenty.dao.SwiadczenieDAO;
import pl.ixranix.alimenty.empatia.cbb.dao.StanObiektuCBBDAO;
import pl.ixranix.alimenty.empatia.cbb.swiadczenie.StanSwiadczeniaNowe;
import pl.ixranix.alimenty.empatia.cbb.swiadczenie.StanSwiadczeniaPrzekazane;
import pl.ixranix.alimenty.empatia.cbb.swiadczenie.StanSwiadczeniaPrzetwarzane;
import pl.ixranix.alimenty.empatia.cbb.swiadczenie.StanSwiadczeniaUsuniete;
import pl.ixranix.alimenty.empatia.cbb.swiadczenie.StanSwiadczeniaWCBB;
import pl.ixranix.alimenty.model.Swiadczenie;
import pl.ixranix.alimenty.model.enums.StatusSwiadczenia;
import pl.ixranix.alimenty.utils.BladLogikiBiznesowej;

@ApplicationScoped
public class UsuwanieSwiadczenia {

    /**
     * Identifier passed to BladLogikiBiznesowej when the benefit has list positions.
     */
    private String SWIADCZENIE_JEST_NA_LISCIE = "usuwanieSwiadczenia.swiadczenieJestNaLiscie";
    @Inject
    private PozycjaListyDAO pozycjaListyDAO;
    @Inject
    private SwiadczenieDAO swiadczenieDAO;
    @Inject
    private StanObiektuCBBDAO stanObiektuCBBDAO;

    @Transactional
    public void usunSwiadczenie(int idSwiadczenia) {
        // The list check comes first, so a listed benefit is refused whatever its CBB state.
        if (pozycjaListyDAO.liczbaPozycjiDlaSwiadczenia(idSwiadczenia) > 0) {
            throw new BladLogikiBiznesowej(SWIADCZENIE_JEST_NA_LISCIE);
        }

        StanSwiadczeniaWCBB aktualnyStan = stanObiektuCBBDAO.pobierzAktualnyStanSwiadczenia(swiadczenieDAO.znajdzPoId(idSwiadczenia));

        if (aktualnyStan instanceof StanSwiadczeniaNowe) {
            swiadczenieDAO.kasuj(idSwiadczenia);
        } else if (aktualnyStan instanceof StanSwiadczeniaPrzetwarzane || aktualnyStan instanceof StanSwiadczeniaPrzekazane || aktualnyStan instanceof StanSwiadczeniaUsuniete) {
            anulujSwiadczenie(idSwiadczenia);
        } else {
            throw new RuntimeException(String.format("Nie udało się usunąć świadczenia: %s stan cbb: %s", idSwiadczenia, aktualnyStan.getNazwaStanu()));
        }
    }

    /**
     * Reloads the benefit by id and saves it with only the status changed.
     */
    private void anulujSwiadczenie(int idSwiadczenia) {
        Swiadczenie swiadczenie = swiadczenieDAO.znajdzPoId(idSwiadczenia);
        swiadczenie.setStatus(StatusSwiadczenia.ANULOWANE);
        swiadczenieDAO.aktualizuj(swiadczenie);
    }
}
