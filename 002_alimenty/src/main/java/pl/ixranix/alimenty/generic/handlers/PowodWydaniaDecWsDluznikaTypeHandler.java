/*
 * Gives StringHasValueTypeHandler the PowodWydaniaDecWsDluznika constants so it can map this enum
 * to and from the column.
 */
package pl.ixranix.alimenty.generic.handlers;

import pl.ixranix.alimenty.model.enums.PowodWydaniaDecWsDluznika;
import pl.ixranix.alimenty.model.enums.StringHasValue;

public class PowodWydaniaDecWsDluznikaTypeHandler extends StringHasValueTypeHandler {

    @Override
    public StringHasValue[] getEnums() {
        return PowodWydaniaDecWsDluznika.values();
    }

}
