/*
 * Compares an ErrorType's numeric code with 5 and with 4, telling the two cases named by the
 * methods apart. Lombok @NonNull makes both methods throw NullPointerException on a null argument.
 */
package pl.ixranix.alimenty.big.service.impl.krd;

import javax.enterprise.context.ApplicationScoped;

import lombok.NonNull;

import pl.krd.nicci.output.ErrorType;

@ApplicationScoped
public class TlumaczKRD {

    private static final int KOD_BLEDU_ISTNIEJE = 5;

    public boolean czyProbaDodaniaIGKtoraJuzIstnieje(@NonNull ErrorType errorType) {
        return errorType.getCode().intValue() == KOD_BLEDU_ISTNIEJE;
    }

    public boolean czyProbaDzialaniaNaIGKtoraNieIstnieje(@NonNull ErrorType errorType) {
        return errorType.getCode().intValue() == 4;
    }
}
