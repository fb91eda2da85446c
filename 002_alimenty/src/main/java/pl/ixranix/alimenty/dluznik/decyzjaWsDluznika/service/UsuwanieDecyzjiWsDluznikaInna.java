/*
 * Deletes a debtor decision that points to an earlier one. Its printouts and its row are removed,
 * the previous decision (if one is referenced) is set back to PODPISANA, and a journal entry is
 * written. Unlike UsuwanieDecyzjiWsDluznika, it makes no paid-instalment check and does no cleanup
 * of refund rows or creditor links.
 */
package pl.ixranix.alimenty.dluznik.decyzjaWsDluznika.service;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import org.mybatis.cdi.Transactional;

import pl.ixranix.alimenty.dao.DecyzjaWsDluznikaDAO;
import pl.ixranix.alimenty.dao.DziennikDAO;
import pl.ixranix.alimenty.dao.WydrukDecyzjiDAO;
import pl.ixranix.alimenty.generic.integracja.cdi.SecurityProducer;
import pl.ixranix.alimenty.model.DecyzjaWsDluznika;
import pl.ixranix.alimenty.model.Pracownik;
import pl.ixranix.alimenty.model.enums.StatusDecyzji;
import pl.ixranix.alimenty.model.enums.TypObiektu;
import pl.ixranix.alimenty.model.enums.TypOperacji;

@ApplicationScoped
public class UsuwanieDecyzjiWsDluznikaInna {
    
    @Inject
    private DecyzjaWsDluznikaDAO decyzjaWsDluznikaDAO;
    
    @Inject
    private WydrukDecyzjiDAO wydrukDecyzjiDAO;
    
    @Inject
    private DziennikDAO dziennikDAO;
    
    @Inject
    @SecurityProducer.Zalogowany
    private Pracownik pracownik;
    
    @Transactional
    public void usun(DecyzjaWsDluznika decyzja) {
        // Reloading means the link to the previous decision is read from the stored row, not from
        // the caller's copy.
        decyzja = decyzjaWsDluznikaDAO.znajdzPoId(decyzja.getId());
        
        wydrukDecyzjiDAO.usunPoIDDecyzjiWsDluznika(decyzja.getId());
        
        decyzjaWsDluznikaDAO.usun(decyzja.getId());
        
        // Runs after the delete but reads the in-memory copy, so the link to the previous decision
        // is still available here.
        zaktualizujDecyzjePierwotna(decyzja);
        
        dziennikDAO.dodajWpis(pracownik.getId(), decyzja.getId(), TypObiektu.DECYZJA_WS_DLUZNIKA, decyzja.getNr(), TypOperacji.USUWANIE);
    }
    
    private void zaktualizujDecyzjePierwotna(DecyzjaWsDluznika decyzja) {
        if (decyzja.getIdDecyzjaPoprzednia() != null) {
            DecyzjaWsDluznika decyzjaWsDluznika = decyzjaWsDluznikaDAO.znajdzPoId(decyzja.getIdDecyzjaPoprzednia());
            decyzjaWsDluznika.setStatus(StatusDecyzji.PODPISANA);
            decyzjaWsDluznikaDAO.aktualizuj(decyzjaWsDluznika);
        }
    }
}
