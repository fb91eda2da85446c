/*
 * Records a write-off for a debtor decision and adds its amounts to the decision's refund and
 * interest totals, in one transaction.
 */
package pl.ixranix.alimenty.dluznik.decyzjaWsDluznika.service;

import java.util.Objects;
import java.util.stream.Stream;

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
public class ZapisUmorzeniaDecyzjiWsDluznika {
    @Inject
    private DecyzjaWsDluznikaDAO decyzjaWsDluznikaDAO;
    @Inject
    private DluznikZwrotMapper dluznikZwrotDAO;

    @Inject @SecurityProducer.Zalogowany private Pracownik pracownik;

    @Transactional
    public void dodajUmorzenie(DluznikZwrot umorzenie) {
        wstawUmorzenie(umorzenie);
        aktualizujKwotyDecyzji(umorzenie);
    }

    private void wstawUmorzenie(DluznikZwrot umorzenie) {
        // A null amount is stored as 0.0; any other amount is rounded first.
        umorzenie.setKwota(umorzenie.getKwotaUmZFA() != null ? NumberUtils.round(umorzenie.getKwotaUmZFA()) : 0.0);
        umorzenie.setOdsetki(umorzenie.getKwotaUmOdsetek());
        dluznikZwrotDAO.wstaw(umorzenie);
    }

    private void aktualizujKwotyDecyzji(DluznikZwrot umorzenie) {
        DecyzjaWsDluznika decyzja = decyzjaWsDluznikaDAO.znajdzPoId(umorzenie.getIdDecyzjiWsDluznika());
        // The totals grow by the write-off's unrounded amounts, added to the values just read from
        // the database; for example, a total of 200.0 plus a write-off of 30.0 gives 230.0.
        decyzja.setKwotaZwrotu(dodajKwoty(decyzja.getKwotaZwrotu(), umorzenie.getKwotaUmZFA()));
        decyzja.setKwotaOdsetek(dodajKwoty(decyzja.getKwotaOdsetek(), umorzenie.getKwotaUmOdsetek()));
        decyzjaWsDluznikaDAO.aktualizujKwoty(decyzja);
    }

    /**
     * Nulls count as nothing: null plus null gives 0.0, and 100.0 plus null gives 100.0.
     */
    private Double dodajKwoty(Double... kwoty) {
        return Stream.of(kwoty).filter(Objects::nonNull).reduce(0.0, (a, b) -> a + b);
    }
}
