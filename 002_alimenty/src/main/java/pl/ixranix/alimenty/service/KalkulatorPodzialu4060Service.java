/*
 * Contract for setting the amounts on a debtor refund, failing with
 * ZlyOkresSwiadczeniowyException.
 */
package pl.ixranix.alimenty.service;

import pl.ixranix.alimenty.model.DluznikZwrot;
import pl.ixranix.alimenty.utils.ZlyOkresSwiadczeniowyException;

public interface KalkulatorPodzialu4060Service {
    public void ustawKwotyNaZwrocie(DluznikZwrot zwrot) throws ZlyOkresSwiadczeniowyException;
}
