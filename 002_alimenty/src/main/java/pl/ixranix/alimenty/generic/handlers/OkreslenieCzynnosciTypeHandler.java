/*
 * Feeds the OkreslenieCzynnosciEnum constants to StringHasValueTypeHandler, which carries out the
 * column mapping.
 */
package pl.ixranix.alimenty.generic.handlers;

import pl.ixranix.alimenty.model.enums.OkreslenieCzynnosciEnum;
import pl.ixranix.alimenty.model.enums.StringHasValue;

public class OkreslenieCzynnosciTypeHandler extends StringHasValueTypeHandler {
    @Override
    public StringHasValue[] getEnums() {
        return OkreslenieCzynnosciEnum.values();
    }
}
