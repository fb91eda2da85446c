/*
 * Deletes one instalment of a debtor decision and lowers the decision's refund and interest totals
 * by that instalment's amounts. The totals are saved first, then the instalment row is removed,
 * and both steps run in the same transaction.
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
public class UsuwanieRatyDecyzjiWsDluznika {

    @Inject
    private DecyzjaWsDluznikaDAO decyzjaWsDluznikaDAO;

    @Inject
    private DluznikZwrotMapper dluznikZwrotDAO;

    @Inject
    @SecurityProducer.Zalogowany
    private Pracownik pracownik;
    
    @Transactional
    public void usun(DluznikZwrot rata) {
        aktualizujKwotyDecyzji(rata);
        usunRate(rata);
    }
    
    private void usunRate(DluznikZwrot rata) {
        dluznikZwrotDAO.kasuj(rata.getId());
    }

    private void aktualizujKwotyDecyzji(DluznikZwrot rata) {
        // The decision is looked up by the instalment's decision id. The amounts subtracted come
        // from the instalment object exactly as the caller passed it, not from its stored row.
        DecyzjaWsDluznika decyzja = decyzjaWsDluznikaDAO.znajdzPoId(rata.getIdDecyzjiWsDluznika());
        decyzja.setKwotaZwrotu(zmniejszKwote(decyzja.getKwotaZwrotu(), rata.getKwotaUmZFA()));
        decyzja.setKwotaOdsetek(zmniejszKwote(decyzja.getKwotaOdsetek(), rata.getKwotaUmOdsetek()));
        decyzjaWsDluznikaDAO.aktualizujKwoty(decyzja);
    }

    /**
     * Treats null operands as zero and never returns less than zero. For example, 100.0 minus
     * 30.25 gives 69.75 after NumberUtils.round, while 20.0 minus 50.0 and 20.0 minus 20.0 both
     * give 0.
     */
    private Double zmniejszKwote(Double kwotaZmiejszana, Double oIle) {
        Double kwotaZmiejszanaNonNull = MoreObjects.firstNonNull(kwotaZmiejszana, 0d);
        Double oIleNonNull = MoreObjects.firstNonNull(oIle, 0d);
        return kwotaZmiejszanaNonNull > oIleNonNull ? NumberUtils.round(kwotaZmiejszanaNonNull - oIleNonNull) : 0d;
    }

}
