/*
 * Passes its message and parameters unchanged to the Komunikat constructor.
 */
package pl.ixranix.alimenty.utils;

public class LokalizowanyKomunikat extends Komunikat {

    public LokalizowanyKomunikat(String message, Object... params) {
        super(message, params);
    }
}
