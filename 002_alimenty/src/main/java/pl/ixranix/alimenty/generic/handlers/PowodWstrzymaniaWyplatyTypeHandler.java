/*
 * Hands the PowodWstrzymaniaWyplaty constants to StringHasValueTypeHandler, which performs this
 * enum's column mapping.
 */
package pl.ixranix.alimenty.generic.handlers;

import pl.ixranix.alimenty.model.enums.PowodWstrzymaniaWyplaty;
import pl.ixranix.alimenty.model.enums.StringHasValue;

public class PowodWstrzymaniaWyplatyTypeHandler extends StringHasValueTypeHandler {

    @Override
    public StringHasValue[] getEnums() {
        return PowodWstrzymaniaWyplaty.values();
    }

}
