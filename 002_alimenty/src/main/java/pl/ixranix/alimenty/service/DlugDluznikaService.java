/*
 * Thin facade over the static calculators of DlugDluznika for a debtor's debt on a given day: the
 * total, the debt towards one creditor, or towards a set of creditors, optionally limited to a
 * benefit period. The shorter overloads pass a null period to the longer ones.
 */
package pl.ixranix.alimenty.service;

import java.util.Collection;
import java.util.Date;

import javax.enterprise.context.ApplicationScoped;

import lombok.SneakyThrows;

import pl.ixranix.alimenty.generic.DAOException;
import pl.ixranix.alimenty.model.enums.OkresSwiadczeniowy;
import pl.ixranix.alimenty.utils.DlugDluznika;
import pl.ixranix.alimenty.utils.ZlyOkresSwiadczeniowyException;

/**
 * Dlug dluznika na dzien (wobec wierzyciela, wierzycieli albo calkowity), liczony przez
 * DlugDluznika od poczatku, opcjonalnie tylko za okres swiadczeniowy.
 */
@ApplicationScoped
public class DlugDluznikaService {

    /**
     * DAOException is checked, but SneakyThrows rethrows it without wrapping, so callers can meet
     * it at runtime even though only ZlyOkresSwiadczeniowyException is declared.
     */
    @SneakyThrows(DAOException.class)
    public DlugDluznika policzDlug(Integer idDluznika, Date naDzien) throws ZlyOkresSwiadczeniowyException {
        // The creditor argument is null, giving the debt across all creditors. Every call in this
        // class passes false as the last flag.
        return DlugDluznika.policzDlugDlaDluznika(idDluznika, null, naDzien, null, false);
    }

    public DlugDluznika policzDlug(Integer idDluznika, Integer idWierzyciela, Date naDzien) throws ZlyOkresSwiadczeniowyException {
        return policzDlug(idDluznika, idWierzyciela, naDzien, null);
    }

    @SneakyThrows(DAOException.class)
    public DlugDluznika policzDlug(Integer idDluznika, Integer idWierzyciela, Date naDzien, OkresSwiadczeniowy okresSwiadczeniowy) throws ZlyOkresSwiadczeniowyException {
        // Unlike the total overload, this one passes the period on; the two-creditor-less
        // overloads above reach it with a null period.
        return DlugDluznika.policzDlugDlaDluznikaIWierzyciela(idDluznika, idWierzyciela, null, naDzien, okresSwiadczeniowy, false);
    }

    public DlugDluznika policzDlugDlaDluznikaIWierzycieli(Integer idDluznika, Date naDzien, Collection<Integer> idWierzycieli) throws ZlyOkresSwiadczeniowyException {
        return policzDlugDlaDluznikaIWierzycieli(idDluznika, naDzien, null, idWierzycieli);
    }

    @SneakyThrows(DAOException.class)
    public DlugDluznika policzDlugDlaDluznikaIWierzycieli(Integer idDluznika, Date naDzien, OkresSwiadczeniowy okresSwiadczeniowy, Collection<Integer> idWierzycieli) throws ZlyOkresSwiadczeniowyException {
        // The creditor ids go to the calculator as given; an empty collection is not checked here.
        return DlugDluznika.policzDlugDlaDluznikaIIdWierzycieli(idDluznika, idWierzycieli, null, naDzien, okresSwiadczeniowy, false);
    }
}
