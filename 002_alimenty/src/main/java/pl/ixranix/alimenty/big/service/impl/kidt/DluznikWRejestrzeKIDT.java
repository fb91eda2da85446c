/*
 * KIDT debtor record that adds a case id and a creditor key. Equality covers the inherited fields
 * and creditorKey but ignores kidtCaseId.
 */
package pl.ixranix.alimenty.big.service.impl.kidt;

import java.math.BigInteger;

import lombok.Data;
import lombok.EqualsAndHashCode;

import pl.ixranix.alimenty.big.service.DluznikWRejestrze;

@Data
@EqualsAndHashCode(callSuper = true)
class DluznikWRejestrzeKIDT extends DluznikWRejestrze {

    @EqualsAndHashCode.Exclude
    private BigInteger kidtCaseId;

    private String creditorKey;

    public DluznikWRejestrzeKIDT() {

    }
}
