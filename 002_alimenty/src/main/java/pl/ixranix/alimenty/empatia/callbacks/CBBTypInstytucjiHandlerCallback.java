/*
 * Binds the CBBTypInstytucji enum for MyBatis, storing and reading each constant by its name.
 */
package pl.ixranix.alimenty.empatia.callbacks;

import pl.ixranix.alimenty.empatia.model.enums.CBBTypInstytucji;

public class CBBTypInstytucjiHandlerCallback extends AbstractEnumTypeHandlerCallback<CBBTypInstytucji> {

    public CBBTypInstytucjiHandlerCallback() {
        super(CBBTypInstytucji.class);
    }
}
