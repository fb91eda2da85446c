/*
 * Gives the inherited HasValueTypeHandler logic every RejestryDluznikow constant to work over, as
 * HasValue values.
 */
package pl.ixranix.alimenty.generic.handlers;

import pl.ixranix.alimenty.model.enums.HasValue;
import pl.ixranix.alimenty.model.enums.RejestryDluznikow;

public class RejestryDluznikowTypeHandler extends HasValueTypeHandler {

    @Override
    public HasValue[] getEnums() {
        return RejestryDluznikow.values();
    }
}
