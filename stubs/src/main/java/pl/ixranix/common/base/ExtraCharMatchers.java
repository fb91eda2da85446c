// Stand-in for the maker's library pl.ixranix.common (base.ExtraCharMatchers), written from the callers.
package pl.ixranix.common.base;

import com.google.common.base.CharMatcher;

public final class ExtraCharMatchers {

    private static final CharMatcher ASCII_DIGIT = CharMatcher.inRange('0', '9');

    private ExtraCharMatchers() {
    }

    /**
     * The digits 0-9 only; other Unicode digits do not match.
     */
    public static CharMatcher asciiDigit() {
        return ASCII_DIGIT;
    }
}
