/*
 * Binds the PocztaStatus enum for MyBatis, storing and reading constants by name.
 */
package pl.ixranix.alimenty.empatia.callbacks;

import pl.ixranix.alimenty.empatia.model.enums.PocztaStatus;

public class PocztaStatusHandlerCallback extends AbstractEnumTypeHandlerCallback<PocztaStatus>{
    
    public PocztaStatusHandlerCallback() {
        super(PocztaStatus.class);
    }
}
