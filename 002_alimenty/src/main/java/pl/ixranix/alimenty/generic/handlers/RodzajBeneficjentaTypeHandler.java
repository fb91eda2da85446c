/*
 * Feeds the RodzajBeneficjenta constants to StringHasValueTypeHandler, which handles the actual
 * column mapping.
 */
package pl.ixranix.alimenty.generic.handlers;

import pl.ixranix.alimenty.model.enums.RodzajBeneficjenta;
import pl.ixranix.alimenty.model.enums.StringHasValue;

public class RodzajBeneficjentaTypeHandler extends StringHasValueTypeHandler {

    @Override
    public StringHasValue[] getEnums() {
        return RodzajBeneficjenta.values();
    }

}
