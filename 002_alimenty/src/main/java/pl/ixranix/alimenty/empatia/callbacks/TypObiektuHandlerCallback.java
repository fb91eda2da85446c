/*
 * Binds the TypObiektu enum for MyBatis, storing and reading constants by name.
 */
package pl.ixranix.alimenty.empatia.callbacks;

import pl.ixranix.alimenty.empatia.model.enums.TypObiektu;

public class TypObiektuHandlerCallback extends AbstractEnumTypeHandlerCallback<TypObiektu> {

    public TypObiektuHandlerCallback() {
        super(TypObiektu.class);
    }
}
