/*
 * Returns every TypWzorca constant from getEnums, for the conversion inherited from
 * HasValueTypeHandler.
 */
package pl.ixranix.alimenty.generic.handlers;

import pl.ixranix.alimenty.model.enums.HasValue;
import pl.ixranix.alimenty.model.enums.TypWzorca;

public class TypWzorcaTypeHandler extends HasValueTypeHandler {
    @Override
    public HasValue[] getEnums() {
        return TypWzorca.values();
    }
}
