/*
 * Unchecked exception with no message or cause; its type alone signals the case.
 */
package pl.ixranix.alimenty.empatia.cbb;

public class ObiektWTrakciePrzetwarzaniaException extends RuntimeException {

    public ObiektWTrakciePrzetwarzaniaException() {
        super();
    }

}
