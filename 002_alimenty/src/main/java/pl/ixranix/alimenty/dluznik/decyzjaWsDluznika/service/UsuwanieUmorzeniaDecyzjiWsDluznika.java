/*
 * Deletes one write-off entry of a debtor decision. The decision's refund and interest totals are
 * first reduced by the entry's amounts and saved, then the entry row is removed, all in one
 * transaction. The logic matches UsuwanieRatyDecyzjiWsDluznika step for step.
 */
package pl.ixranix.alimenty.dluznik.decyzjaWsDluznika.service;

import com.google.common.base.MoreObjects;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import org.mybatis.cdi.Transactional;

import pl.ixranix.alimenty.dao.DecyzjaWsDluznikaDAO;
import pl.ixranix.alimenty.generic.integracja.cdi.SecurityProducer;
import pl.ixranix.alimenty.mapper.DluznikZwrotMapper;
import pl.ixranix.alimenty.model.DecyzjaWsDluznika;
import pl.ixranix.alimenty.model.DluznikZwrot;
import pl.ixranix.alimenty.model.Pracownik;
import pl.ixranix.alimenty.utils.NumberUtils;

@ApplicationScoped
public class UsuwanieUmorzeniaDecyzjiWsDluznika {
    
    @Inject
    private DecyzjaWsDluznikaDAO decyzjaWsDluznikaDAO;
    
    @Inject
    private DluznikZwrotMapper dluznikZwrotDAO;
    
    @Inject
    @SecurityProducer.Zalogowany
    private Pracownik pracownik;
    
    @Transactional
    public void usun(DluznikZwrot umorzenie) {
        aktualizujKwotyDecyzji(umorzenie);
        usunUmorzenie(umorzenie);
    }
    
    private void usunUmorzenie(DluznikZwrot umorzenie) {
        dluznikZwrotDAO.kasuj(umorzenie.getId());
    }

    private void aktualizujKwotyDecyzji(DluznikZwrot umorzenie) {
        // The decision is found through the entry's decision id. The amounts subtracted are taken
        // from the entry as passed in, not reloaded from its stored row.
        DecyzjaWsDluznika decyzja = decyzjaWsDluznikaDAO.znajdzPoId(umorzenie.getIdDecyzjiWsDluznika());
        decyzja.setKwotaZwrotu(zmniejszKwote(decyzja.getKwotaZwrotu(), umorzenie.getKwotaUmZFA()));
        decyzja.setKwotaOdsetek(zmniejszKwote(decyzja.getKwotaOdsetek(), umorzenie.getKwotaUmOdsetek()));
        decyzjaWsDluznikaDAO.aktualizujKwoty(decyzja);
    }
    
    /**
     * Null operands count as zero and the result is clamped at zero. A total of 500.0 less a
     * write-off of 120.0 leaves 380.0, while 50.0 less 80.0 leaves 0, never a negative total.
     * NumberUtils.round is applied only when the difference is positive.
     */
    private Double zmniejszKwote(Double kwotaZmiejszana, Double oIle) {
        Double kwotaZmiejszanaNonNull = MoreObjects.firstNonNull(kwotaZmiejszana, 0d);
        Double oIleNonNull = MoreObjects.firstNonNull(oIle, 0d);
        return kwotaZmiejszanaNonNull > oIleNonNull ? NumberUtils.round(kwotaZmiejszanaNonNull - oIleNonNull) : 0d;
    }
    
}
