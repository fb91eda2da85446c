/*
 * Stores repayment instalments of a debtor decision, then recomputes the decision's refund and
 * interest totals from all instalments saved for it, in one transaction per call.
 */
package pl.ixranix.alimenty.dluznik.decyzjaWsDluznika.service;

import java.util.List;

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
public class ZapisRatDecyzjiWsDluznika {
    @Inject
    private DecyzjaWsDluznikaDAO decyzjaWsDluznikaDAO;
    @Inject
    private DluznikZwrotMapper dluznikZwrotDAO;

    @Inject @SecurityProducer.Zalogowany private Pracownik pracownik;

    @Transactional
    public void dodajRaty(List<DluznikZwrot> raty) {
        for (DluznikZwrot rata : raty) {
            dluznikZwrotDAO.wstaw(rata);
        }
        // The decision is taken from the first instalment, so the list must not be empty and the
        // totals are rebuilt only for that decision.
        aktualizujKwotyDecyzji(dluznikZwrotDAO.listaZwrotowWgDecyzji(raty.get(0).getIdDecyzjiWsDluznika()));
    }

    @Transactional
    public void zaktualizujRate(DluznikZwrot rata) {
        dluznikZwrotDAO.aktualizujWplateRaty(rata);

        List<DluznikZwrot> ratyDecyzji = dluznikZwrotDAO.listaZwrotowWgDecyzji(rata.getIdDecyzjiWsDluznika());
        aktualizujKwotyDecyzji(ratyDecyzji);
    }

    /**
     * Totals are rebuilt from every stored instalment, not added to the old value: for instalments
     * of 100.0 and 50.5 the refund becomes round(150.5).
     */
    private void aktualizujKwotyDecyzji(List<DluznikZwrot> raty) {
        DecyzjaWsDluznika decyzja = decyzjaWsDluznikaDAO.znajdzPoId(raty.get(0).getIdDecyzjiWsDluznika());
        decyzja.setKwotaZwrotu(NumberUtils.round(sumaKwot(raty)));
        decyzja.setKwotaOdsetek(NumberUtils.round(sumaOdsetek(raty)));
        decyzjaWsDluznikaDAO.aktualizujKwoty(decyzja);
    }

    /**
     * Every instalment needs a non-null amount, since doubleValue is called on each one.
     */
    private Double sumaKwot(List<DluznikZwrot> raty) {
        return raty.stream().map(DluznikZwrot::getKwotaUmZFA).mapToDouble(Double::doubleValue).sum();
    }

    private Double sumaOdsetek(List<DluznikZwrot> raty) {
        return raty.stream().map(DluznikZwrot::getKwotaUmOdsetek).mapToDouble(Double::doubleValue).sum();
    }
}
