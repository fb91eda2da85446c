// Stand-in for the maker's library pl.ixranix.security (password.PasswordChecker), written from the callers.
package pl.ixranix.security.password;

import java.util.HashSet;
import java.util.Set;

/**
 * Rates how hard a password is to guess.
 */
public final class PasswordChecker {

    private PasswordChecker() {
    }

    /**
     * The strength (moc) is 0-100, from the password's entropy: length times log2 of the size of
     * the alphabet its character kinds span (lower and upper case letters, digits, other signs),
     * lowered for repeated characters; 80 bits and more give 100. An empty or missing password
     * gives 0.
     */
    public static Wynik evalPwdStrength(String haslo) {
        if (haslo == null || haslo.isEmpty()) {
            return new Wynik(0);
        }
        boolean male = false;
        boolean duze = false;
        boolean cyfry = false;
        boolean inne = false;
        Set<Integer> rozne = new HashSet<>();
        for (int i = 0; i < haslo.length(); i++) {
            char c = haslo.charAt(i);
            rozne.add((int) c);
            if (Character.isLowerCase(c)) {
                male = true;
            } else if (Character.isUpperCase(c)) {
                duze = true;
            } else if (Character.isDigit(c)) {
                cyfry = true;
            } else {
                inne = true;
            }
        }
        int alfabet = (male ? 26 : 0) + (duze ? 26 : 0) + (cyfry ? 10 : 0) + (inne ? 33 : 0);
        // Each repeat of an already used character counts as half a character.
        double dlugosc = rozne.size() + (haslo.length() - rozne.size()) / 2.0;
        double bity = dlugosc * Math.log(alfabet) / Math.log(2);
        return new Wynik((int) Math.min(100, Math.round(bity * 100 / 80)));
    }

    /**
     * The result of evalPwdStrength.
     */
    public static final class Wynik {

        private final Integer moc;

        private Wynik(int moc) {
            this.moc = moc;
        }

        public Integer getMoc() {
            return moc;
        }
    }
}
