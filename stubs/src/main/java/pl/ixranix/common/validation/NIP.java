// Stand-in for the maker's library pl.ixranix.common (validation.NIP), written from the callers.
package pl.ixranix.common.validation;

/**
 * Checks a NIP: ten digits whose last one is the weighted sum (6-5-7-2-3-4-5-6-7) of the others
 * modulo 11.
 */
public final class NIP {

    private static final int[] WAGI = {6, 5, 7, 2, 3, 4, 5, 6, 7};

    private NIP() {
    }

    public static boolean isValid(String nip) {
        if (nip == null || !nip.matches("\\d{10}")) {
            return false;
        }
        int suma = 0;
        for (int i = 0; i < WAGI.length; i++) {
            suma += WAGI[i] * (nip.charAt(i) - '0');
        }
        int kontrolna = suma % 11;
        return kontrolna != 10 && kontrolna == nip.charAt(9) - '0';
    }
}
