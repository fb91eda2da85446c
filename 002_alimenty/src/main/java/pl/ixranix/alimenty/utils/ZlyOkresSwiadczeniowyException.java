/*
 * Unchecked exception that carries only a message, so methods that throw it need not declare it.
 */
package pl.ixranix.alimenty.utils;

public class ZlyOkresSwiadczeniowyException extends RuntimeException {

    public ZlyOkresSwiadczeniowyException(String message) {
        super(message);
    }
}
