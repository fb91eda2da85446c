/*
 * Saves and deletes appeal-board decisions and writes an audit-journal entry for each operation
 * under the logged-in worker's id. Inserting a decision also updates the appeal it answers. Each
 * public method runs in one transaction, so the journal entry and the appeal update stay together
 * with the change to the decision.
 */
package pl.ixranix.alimenty.wierzyciel.service;

import static pl.ixranix.alimenty.model.enums.TypObiektu.DECYZJA_SKO;
import static pl.ixranix.alimenty.model.enums.TypOperacji.AKTUALIZACJA;
import static pl.ixranix.alimenty.model.enums.TypOperacji.DODAWANIE;
import static pl.ixranix.alimenty.model.enums.TypOperacji.USUWANIE;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import org.mybatis.cdi.Transactional;

import pl.ixranix.alimenty.dao.DecyzjaSKODAO;
import pl.ixranix.alimenty.dao.DziennikDAO;
import pl.ixranix.alimenty.dao.OdwolanieOdDecyzjiDAO;
import pl.ixranix.alimenty.generic.integracja.cdi.SecurityProducer.Zalogowany;
import pl.ixranix.alimenty.model.DecyzjaSKO;
import pl.ixranix.alimenty.model.OdwolanieOdDecyzji;
import pl.ixranix.alimenty.model.Pracownik;

@ApplicationScoped
public class DecyzjaSKOService {

    @Inject
    private DecyzjaSKODAO decyzjaSKODAO;

    @Inject
    private OdwolanieOdDecyzjiDAO odwolanieOdDecyzjiDAO;

    @Inject
    private DziennikDAO dziennikDAO;

    @Inject
    @Zalogowany
    private Pracownik pracownik;

    @Transactional
    public void zapisz(DecyzjaSKO decyzjaSKO) {
        // A null id is what marks a new decision; update is used otherwise.
        if (decyzjaSKO.getId() == null) {
            decyzjaSKODAO.wstaw(decyzjaSKO);
            // Reads the id right after wstaw, so the insert is expected to fill in the generated
            // id on the object.
            dziennikDAO.dodajWpis(pracownik.getId(), decyzjaSKO.getId(), DECYZJA_SKO, decyzjaSKO.getNrDecyzjiSKO(), DODAWANIE);

            // The decision must carry the id of an existing appeal; if none is found, setStatus
            // throws and the transaction is not committed.
            OdwolanieOdDecyzji odwolanie = odwolanieOdDecyzjiDAO.znajdzPoId(decyzjaSKO.getIdOdwolania());
            odwolanie.setStatus("6");
            odwolanieOdDecyzjiDAO.aktualizuj(odwolanie);
        } else {
            decyzjaSKODAO.aktualizuj(decyzjaSKO);
            dziennikDAO.dodajWpis(pracownik.getId(), decyzjaSKO.getId(), DECYZJA_SKO, decyzjaSKO.getNrDecyzjiSKO(), AKTUALIZACJA);
        }
    }

    @Transactional
    public void usun(DecyzjaSKO decyzjaSKO) {
        decyzjaSKODAO.kasuj(decyzjaSKO.getId());
        // The id and number come from the object passed in, so the journal entry can still name
        // the row after it is deleted.
        dziennikDAO.dodajWpis(pracownik.getId(), decyzjaSKO.getId(), DECYZJA_SKO, decyzjaSKO.getNrDecyzjiSKO(), USUWANIE);
    }
}
