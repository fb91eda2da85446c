/*
 * Returns every TypDokumentuCudzoziemca constant from getEnums, for the column conversion
 * inherited from HasValueTypeHandler.
 */
package pl.ixranix.alimenty.generic.handlers;

import pl.ixranix.alimenty.model.enums.HasValue;
import pl.ixranix.alimenty.model.enums.TypDokumentuCudzoziemca;

public class TypDokumentuCudzoziemcaTypeHandler extends HasValueTypeHandler {
    @Override
    public HasValue[] getEnums() {
        return TypDokumentuCudzoziemca.values();
    }
}
