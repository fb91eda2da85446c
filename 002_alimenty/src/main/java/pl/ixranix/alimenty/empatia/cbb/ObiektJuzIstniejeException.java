/*
 * Unchecked exception with a plain message. The varargs constructor builds the message with
 * String.format, so ("id %s", 5) gives "id 5".
 */
package pl.ixranix.alimenty.empatia.cbb;

public class ObiektJuzIstniejeException extends RuntimeException {

    public ObiektJuzIstniejeException(String message) {
        super(message);
    }

    public ObiektJuzIstniejeException(String message, Object... args) {
        super(String.format(message, args));
    }

}
