/*
 * Unchecked exception that carries a set of XSD validation errors and no message. Callers read the
 * errors through the generated getter.
 */
package pl.ixranix.alimenty.empatia.cbb;

import java.util.Set;

import lombok.Getter;

@Getter
public class BladWalidacjiCBBException extends RuntimeException {

    private final Set<WalidatorCBBXSD.BladWalidacji> bledy;

    public BladWalidacjiCBBException(Set<WalidatorCBBXSD.BladWalidacji> bledy) {
        super();
        this.bledy = bledy;
    }

}
