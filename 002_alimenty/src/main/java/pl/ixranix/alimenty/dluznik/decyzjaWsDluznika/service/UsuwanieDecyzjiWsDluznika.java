/*
 * Deletes a debtor decision together with the data tied to it, then records the deletion in the
 * journal. usun reloads the decision by id and refuses to delete an art. 30.2 instalment decision
 * once any of its instalments has a payment date. It then removes the printouts and the data
 * specific to the decision's kind before deleting the decision row. For the art. 30.2 kinds, the
 * linked request is set back to ZAREJESTROWANY.
 */
package pl.ixranix.alimenty.dluznik.decyzjaWsDluznika.service;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import org.mybatis.cdi.Transactional;

import pl.ixranix.alimenty.dao.DecyzjaWsDluznikaDAO;
import pl.ixranix.alimenty.dao.DecyzjaWsDluznikaUprawnionyDAO;
import pl.ixranix.alimenty.dao.DziennikDAO;
import pl.ixranix.alimenty.dao.WniosekWsDluznikaDAO;
import pl.ixranix.alimenty.dao.WydrukDecyzjiDAO;
import pl.ixranix.alimenty.generic.integracja.cdi.SecurityProducer;
import pl.ixranix.alimenty.mapper.DluznikZwrotMapper;
import pl.ixranix.alimenty.model.DecyzjaWsDluznika;
import pl.ixranix.alimenty.model.Pracownik;
import pl.ixranix.alimenty.model.WniosekWsDluznika;
import pl.ixranix.alimenty.model.enums.RodzajDecyzjiWsDluznika;
import pl.ixranix.alimenty.model.enums.StatusWnioskuWsDluznika;
import pl.ixranix.alimenty.model.enums.TypObiektu;
import pl.ixranix.alimenty.model.enums.TypOperacji;

@ApplicationScoped
public class UsuwanieDecyzjiWsDluznika {
    
    @Inject
    private DecyzjaWsDluznikaDAO decyzjaWsDluznikaDAO;
    
    @Inject
    private DluznikZwrotMapper dluznikZwrotDAO;
    
    @Inject
    private DecyzjaWsDluznikaUprawnionyDAO decyzjaWsDluznikaUprawnionyDAO;
    
    @Inject
    private WniosekWsDluznikaDAO wniosekDAO;
    
    @Inject
    private DziennikDAO dziennikDAO;
    
    @Inject
    private WydrukDecyzjiDAO wydrukDecyzjiDAO;
    
    /**
     * Logged-in employee; its id is written as the author of the journal entry.
     */
    @Inject
    @SecurityProducer.Zalogowany
    private Pracownik pracownik;
    
    @Transactional
    public void usun(DecyzjaWsDluznika decyzja) {
        // Only the id of the argument is used. Every later step works on the stored state, so
        // fields the caller changed cannot steer the kind-specific cleanup.
        decyzja = decyzjaWsDluznikaDAO.znajdzPoId(decyzja.getId());
        
        // Validation runs before any write, so a refused deletion leaves everything unchanged.
        walidujUsuwanie(decyzja);
        usunDanePowiazaneZDecyzja(decyzja);
        
        decyzjaWsDluznikaDAO.usun(decyzja.getId());
        // The reloaded object still holds the number after its row is deleted, so the number can
        // still be written to the journal.
        dziennikDAO.dodajWpis(pracownik.getId(), decyzja.getId(), TypObiektu.DECYZJA_WS_DLUZNIKA, decyzja.getNr(), TypOperacji.USUWANIE);
    }

    private void walidujUsuwanie(DecyzjaWsDluznika decyzja) {
        if (decyzja.getRodzajDecyzji() == RodzajDecyzjiWsDluznika.UMARZAJACA_ART_30_2_RATY && czyWplaconoRaty(decyzja)) {
            throw new RuntimeException("Nie można usunąć decyzji, ponieważ już zarejestrowane na niej wpłaty rat");
        }
    }

    /**
     * True when at least one refund row of the decision has a payment date. Rows without a payment
     * date, or no rows at all, give false.
     */
    private boolean czyWplaconoRaty(DecyzjaWsDluznika decyzja) {
        return dluznikZwrotDAO
                .listaZwrotowWgDecyzji(decyzja.getId())
                .stream()
                .filter(z -> z.getDataWplaty() != null)
                .count() > 0;
    }

    private void usunDanePowiazaneZDecyzja(DecyzjaWsDluznika decyzja){
        wydrukDecyzjiDAO.usunPoIDDecyzjiWsDluznika(decyzja.getId());
        
        // The art. 30.2 instalment kind and the plain art. 30.2 kind reset the request, then fall
        // through into the refund-row deletion they share with the art. 30.1 kinds. The deferral
        // kind resets the request and falls into default, so it keeps its refund rows. Return
        // decisions only lose their entitled-creditor links.
        switch(decyzja.getRodzajDecyzji()){
            case DECYZJA_O_ZWROCIE:
                decyzjaWsDluznikaUprawnionyDAO.usunWgDecyzji(decyzja.getId());
                break;
            case UMARZAJACA_ART_30_2_RATY:
            case UMARZAJACA_ART_30_2:
                zaktualizujWniosek(decyzja);
            case UMARZAJACA_ART_30_1_1:
            case UMARZAJACA_ART_30_1_2:
            case UMARZAJACA_ART_30_1_3:
                dluznikZwrotDAO.kasujPoDecyzjiID(decyzja.getId());
                break;
            case UMARZAJACA_ART_30_2_ODROCZENIE:
                zaktualizujWniosek(decyzja);
            default:
                break;
        }
    }
    
    /**
     * Does nothing when the decision has no request id or the request can no longer be found.
     */
    private void zaktualizujWniosek(DecyzjaWsDluznika decyzja) {
        if (decyzja.getIdWnioskuWsDluznika() != null) {
            WniosekWsDluznika wniosek = wniosekDAO.znajdzPoId(decyzja.getIdWnioskuWsDluznika());
            if (wniosek != null) {
                wniosek.setStatus(StatusWnioskuWsDluznika.ZAREJESTROWANY.getValue());
                wniosekDAO.aktualizuj(wniosek);
            }
        }
    }
    
}
