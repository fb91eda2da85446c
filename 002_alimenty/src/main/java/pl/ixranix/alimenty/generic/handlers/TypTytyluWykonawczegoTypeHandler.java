/*
 * Returns every TypTytyluWykonawczego constant from getEnums, for the column conversion inherited
 * from HasValueTypeHandler.
 */
package pl.ixranix.alimenty.generic.handlers;

import pl.ixranix.alimenty.model.enums.HasValue;
import pl.ixranix.alimenty.model.enums.TypTytyluWykonawczego;

public class TypTytyluWykonawczegoTypeHandler extends HasValueTypeHandler {
    @Override
    public HasValue[] getEnums() {
        return TypTytyluWykonawczego.values();
    }
}
