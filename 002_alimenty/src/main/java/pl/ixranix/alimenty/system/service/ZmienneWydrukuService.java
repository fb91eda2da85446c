/*
 * Saves and deletes print variables together with their links to FTL blocks, each inside a
 * @Transactional call. The links are always cleared and rebuilt from the given list of block ids.
 */
package pl.ixranix.alimenty.system.service;

import com.google.common.base.MoreObjects;

import java.util.List;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import org.mybatis.cdi.Transactional;

import pl.ixranix.alimenty.dao.ZmienneWydrukuDAO;
import pl.ixranix.alimenty.model.ZmienneWydruku;

@ApplicationScoped
public class ZmienneWydrukuService {
    @Inject
    private ZmienneWydrukuDAO zmienneWydrukuDAO;

    @Transactional
    public void zapisz(ZmienneWydruku zmienneWydruku, List<Integer> blokiFtl) {
        if (zmienneWydruku.getId() != null) {
            zmienneWydrukuDAO.aktualizuj(zmienneWydruku);
        } else {
            // A new id is the DAO's last id plus one. When lastId returns null, the fallback of 1
            // gives id 2.
            Integer id = MoreObjects.firstNonNull(zmienneWydrukuDAO.lastId(), 1) + 1;
            zmienneWydruku.setId(id);
            zmienneWydrukuDAO.wstaw(zmienneWydruku);
        }
        // Clearing the links before inserting makes blokiFtl replace the previous links. When
        // czyDoBloku is false or the list is null, the variable ends up with no links.
        zmienneWydrukuDAO.usunBlokiZmienne(zmienneWydruku.getId());
        if (zmienneWydruku.getCzyDoBloku() && blokiFtl != null) {
            for (Integer blokFtl : blokiFtl) {
                zmienneWydrukuDAO.wstawBlokZmienna(blokFtl, zmienneWydruku.getId());
            }
        }
    }

    @Transactional
    public void usun(ZmienneWydruku zmienneWydruku) {
        // The links are deleted before the variable row, so none are left pointing at a removed
        // variable.
        zmienneWydrukuDAO.usunBlokiZmienne(zmienneWydruku.getId());
        zmienneWydrukuDAO.usun(zmienneWydruku.getId());
    }
}
