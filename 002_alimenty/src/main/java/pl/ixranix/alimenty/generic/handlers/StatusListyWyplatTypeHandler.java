/*
 * Returns every StatusListyWyplat constant from getEnums, for the column conversion inherited from
 * HasValueTypeHandler.
 */
package pl.ixranix.alimenty.generic.handlers;

import pl.ixranix.alimenty.model.enums.HasValue;
import pl.ixranix.alimenty.model.enums.StatusListyWyplat;

public class StatusListyWyplatTypeHandler extends HasValueTypeHandler {
    @Override
    public HasValue[] getEnums() {
        return StatusListyWyplat.values();
    }
}
