/*
 * Binds the KomunikatStatus enum for MyBatis, storing and reading each constant by its name.
 */
package pl.ixranix.alimenty.empatia.callbacks;

import pl.ixranix.alimenty.empatia.model.enums.KomunikatStatus;

public class KomunikatStatusHandlerCallback extends AbstractEnumTypeHandlerCallback<KomunikatStatus> {

    public KomunikatStatusHandlerCallback() {
        super(KomunikatStatus.class);
    }
}
