/*
 * Binds the Typ enum for MyBatis, storing and reading constants by name.
 */
package pl.ixranix.alimenty.empatia.callbacks;

import pl.ixranix.alimenty.empatia.model.enums.Typ;

public class TypTresciHandlerCallback extends AbstractEnumTypeHandlerCallback<Typ> {

    public TypTresciHandlerCallback() {
        super(Typ.class);
    }
}
