/*
 * Reads an Infomonitor request error for particular validation rule ids. The exporter uses it to
 * spot three kinds of rejection: a duplicate insert, an update of missing information and a
 * removal of missing information.
 */
package pl.ixranix.alimenty.big.service.impl.infomonitor;

import java.util.Objects;

import javax.enterprise.context.ApplicationScoped;

import pl.big.api.bimol.v1.RequestError;

@ApplicationScoped
class TlumaczInfomonitora {

    boolean isProbaPowtornegoWprowadzenia(RequestError requestError) {
        return czyJestBladZKodem(requestError, "RDIG217");
    }

    boolean isProbaAktualizacjiNieistniejacejIG(RequestError requestError) {
        return czyJestBladZKodem(requestError, "RAIG224");
    }

    boolean isProbaUsunieciaNieistniejacejIG(RequestError requestError) {
        return czyJestBladZKodem(requestError, "RUIG4");
    }

    /**
     * Returns true if any validation error's rule id exactly equals the code. Objects.equals
     * accepts null rule ids, and an empty error list gives false.
     */
    private boolean czyJestBladZKodem(RequestError requestError, String kodBledu) {
        return requestError.getValidationError().stream()
                .anyMatch(validationError -> Objects.equals(kodBledu, validationError.getValidationRuleId()));
    }
}
