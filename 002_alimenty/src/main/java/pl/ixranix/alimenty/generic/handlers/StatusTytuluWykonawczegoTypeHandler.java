/*
 * Converts StatusTytuluWykonawczego constants to and from their string column codes by giving the
 * inherited lookup every constant.
 */
package pl.ixranix.alimenty.generic.handlers;

import pl.ixranix.alimenty.model.enums.StatusTytuluWykonawczego;
import pl.ixranix.alimenty.model.enums.StringHasValue;

public class StatusTytuluWykonawczegoTypeHandler extends StringHasValueTypeHandler {
    @Override
    public StringHasValue[] getEnums() {
        return StatusTytuluWykonawczego.values();
    }
}
