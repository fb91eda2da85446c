/*
 * Tests the KRD connection by logging in and at once logging out with the returned ticket. A null
 * or empty ticket, or any exception from login or logout, gives false; otherwise the result is
 * true.
 */
package pl.ixranix.alimenty.big.service.impl.krd;

import com.google.common.base.Strings;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

@ApplicationScoped
public class WeryfikatorPolaczeniaKRD {

    @Inject
    private LogowanieKRD logowanieKRD;

    public boolean czyMoznaPolaczyc() {
        try {
            String bilet = logowanieKRD.zaloguj();
            if (Strings.isNullOrEmpty(bilet)) {
                return false;
            }
            logowanieKRD.wyloguj(bilet);
        } catch (Exception e) {
            return false;
        }
        return true;
    }

}
