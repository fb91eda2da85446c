/*
 * Binds the TypWiadomosci enum for MyBatis, storing and reading each constant by its name.
 */
package pl.ixranix.alimenty.empatia.callbacks;

import pl.ixranix.alimenty.empatia.model.enums.TypWiadomosci;

public class TypWiadomosciHandlerCallback extends AbstractEnumTypeHandlerCallback<TypWiadomosci> {

    public TypWiadomosciHandlerCallback() {
        super(TypWiadomosci.class);
    }
}
