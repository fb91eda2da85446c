// Stand-in for the maker's library pl.ixranix.common (validation.NRB), written from the callers.
package pl.ixranix.common.validation;

import java.math.BigInteger;

/**
 * Checks a Polish bank account number (NRB): 26 digits whose two leading check digits satisfy the
 * IBAN rule for country PL (the number, moved as "...PL" + check digits, gives 1 modulo 97).
 */
public final class NRB {

    private static final BigInteger MODUL = BigInteger.valueOf(97);
    /** "PL" in the IBAN letter code: P = 25, L = 21. */
    private static final String KOD_KRAJU = "2521";

    private NRB() {
    }

    public static boolean isValid(String nrb) {
        if (nrb == null || !nrb.matches("\\d{26}")) {
            return false;
        }
        String przestawiony = nrb.substring(2) + KOD_KRAJU + nrb.substring(0, 2);
        return new BigInteger(przestawiony).mod(MODUL).intValue() == 1;
    }
}
