/*
 * Saves refunds through DluznikZwrotMapper, inserting when there is no id and updating otherwise,
 * inside a transaction. Deleting is refused while another refund still points to this one as its
 * linked refund.
 */
package pl.ixranix.alimenty.dluznik.zwrot.service;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import org.mybatis.cdi.Transactional;

import pl.ixranix.alimenty.mapper.DluznikZwrotMapper;
import pl.ixranix.alimenty.model.DluznikZwrot;
import pl.ixranix.alimenty.utils.BladLogikiBiznesowej;
import pl.ixranix.alimenty.utils.DateUtils;
import pl.ixranix.alimenty.utils.Komunikat;
import pl.ixranix.alimenty.utils.NumberUtils;

@ApplicationScoped
public class Zwrot202060Service {
    
    @Inject
    private DluznikZwrotMapper dluznikZwrotDAO;
    
    @Transactional
    public void zapisz(DluznikZwrot zwrot) {
        if (zwrot.getId() == null) {
            dluznikZwrotDAO.wstaw(zwrot);
        } else {
            dluznikZwrotDAO.aktualizuj(zwrot);
        }
    }
    
    public void usun(DluznikZwrot zwrot) {
        // Looks for a refund whose linked id is this refund's id, so a dependent advance refund
        // blocks deletion and is named in the message by its date and amount.
        DluznikZwrot powiazanyZwrot = dluznikZwrotDAO.znajdzPoIdPowiazanegoZwrotu(zwrot.getId());
        if (powiazanyZwrot != null) {
            throw new BladLogikiBiznesowej(new Komunikat("Nie można usunąć tego zwrotu, ponieważ jest z nim powiązany zwrot na zaliczkę alimentacyjna z dnia {0} w kwocie {1}", 
                                            DateUtils.format(powiazanyZwrot.getDataWplaty()), NumberUtils.getProperPolishDouble(powiazanyZwrot.getKwota())));
        }
        // Runs only when no linked refund exists.
        dluznikZwrotDAO.kasuj(zwrot.getId());
    }
    
}
