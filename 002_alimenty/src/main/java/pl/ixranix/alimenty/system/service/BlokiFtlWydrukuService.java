/*
 * Saves and deletes FTL print blocks through BlokiFtlWydrukuDAO, choosing insert or update by
 * whether the block already has an id, and removes single block-to-variable links.
 */
package pl.ixranix.alimenty.system.service;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import org.mybatis.cdi.Transactional;

import pl.ixranix.alimenty.dao.BlokiFtlWydrukuDAO;
import pl.ixranix.alimenty.model.BlokiFtlWydruku;
import pl.ixranix.alimenty.model.ZmienneWydruku;

@ApplicationScoped
public class BlokiFtlWydrukuService {

    @Inject
    private BlokiFtlWydrukuDAO blokiFtlWydrukuDAO;

    /**
     * Unlike usun this method is not transactional; each path is a single DAO call.
     */
    public void zapisz(BlokiFtlWydruku blokiFtlWydruku) {
        if (blokiFtlWydruku.getId() != null) {
            blokiFtlWydrukuDAO.aktualizuj(blokiFtlWydruku);
        } else {
            // The id is computed here, not by the database. The last id 7 gives 8, and an empty
            // table gives 2.
            blokiFtlWydrukuDAO.wstawZKolejnymId(blokiFtlWydruku, 2);
        }
    }

    @Transactional
    public void usun(BlokiFtlWydruku blokiFtlWydruku) {
        // Links to variables are removed before the block itself, and both deletes run in one
        // transaction.
        blokiFtlWydrukuDAO.usunBlokiZmienne(blokiFtlWydruku.getId());
        blokiFtlWydrukuDAO.usun(blokiFtlWydruku.getId());
    }

    public void usunZmiennaZBloku(BlokiFtlWydruku blokiFtlWydruku, ZmienneWydruku zmiennaWydruku) {
        blokiFtlWydrukuDAO.usunBlokZmienna(blokiFtlWydruku.getId(), zmiennaWydruku.getId());
    }
}
