/*
 * Binds the StatusBledu enum for MyBatis, storing and reading constants by name.
 */
package pl.ixranix.alimenty.empatia.callbacks;

import pl.ixranix.alimenty.empatia.model.enums.StatusBledu;

public class StatusBleduHandlerCallback extends AbstractEnumTypeHandlerCallback<StatusBledu> {

    public StatusBleduHandlerCallback() {
        super(StatusBledu.class);
    }
}
