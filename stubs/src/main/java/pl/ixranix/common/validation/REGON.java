// Stand-in for the maker's library pl.ixranix.common (validation.REGON), written from the callers.
package pl.ixranix.common.validation;

/**
 * Checks a REGON of 9 digits (weights 8-9-2-3-4-5-6-7) or of 14 digits (weights
 * 2-4-8-5-0-9-7-3-6-1-2-4-8, its first nine being the REGON of the parent unit). A remainder of 10
 * gives the check digit 0.
 */
public final class REGON {

    private static final int[] WAGI_9 = {8, 9, 2, 3, 4, 5, 6, 7};
    private static final int[] WAGI_14 = {2, 4, 8, 5, 0, 9, 7, 3, 6, 1, 2, 4, 8};

    private REGON() {
    }

    public static boolean isValid(String regon) {
        if (regon == null) {
            return false;
        }
        if (regon.matches("\\d{9}")) {
            return sumaKontrolnaPoprawna(regon, WAGI_9);
        }
        if (regon.matches("\\d{14}")) {
            return sumaKontrolnaPoprawna(regon.substring(0, 9), WAGI_9) && sumaKontrolnaPoprawna(regon, WAGI_14);
        }
        return false;
    }

    private static boolean sumaKontrolnaPoprawna(String cyfry, int[] wagi) {
        int suma = 0;
        for (int i = 0; i < wagi.length; i++) {
            suma += wagi[i] * (cyfry.charAt(i) - '0');
        }
        return suma % 11 % 10 == cyfry.charAt(wagi.length) - '0';
    }
}
