/*
 * Saves advance-payment refunds by inserting or updating through the mapper. Deleting one also
 * deletes the refund it is linked to, so the pair is removed together.
 */
package pl.ixranix.alimenty.dluznik.zwrot.service;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import org.mybatis.cdi.Transactional;

import pl.ixranix.alimenty.mapper.DluznikZwrotMapper;
import pl.ixranix.alimenty.model.DluznikZwrot;

@ApplicationScoped
public class ZwrotNaZaliczkeService {

    @Inject
    private DluznikZwrotMapper dluznikZwrotDAO;

    /**
     * A null id means a new record to insert; otherwise the existing row is updated.
     */
    public void zapisz(DluznikZwrot zwrot) {
        if (zwrot.getId() == null) {
            dluznikZwrotDAO.wstaw(zwrot);
        } else {
            dluznikZwrotDAO.aktualizuj(zwrot);
        }
    }

    // usuwa zwrot razem z powiązanym zwrotem w jednej transakcji
    @Transactional
    public void usun(DluznikZwrot zwrot) {
        // The refund itself is deleted first, then the linked refund.
        dluznikZwrotDAO.kasuj(zwrot.getId());
        // Refunds without a link delete only their own record.
        if (zwrot.getIdPowiazanegoZwrotu() != null) {
            dluznikZwrotDAO.kasuj(zwrot.getIdPowiazanegoZwrotu());
        }
    }
}
