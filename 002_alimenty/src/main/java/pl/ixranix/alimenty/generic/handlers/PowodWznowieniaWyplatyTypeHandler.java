/*
 * Supplies the PowodWznowieniaWyplaty constants to StringHasValueTypeHandler, which does the
 * column mapping.
 */
package pl.ixranix.alimenty.generic.handlers;

import pl.ixranix.alimenty.model.enums.PowodWznowieniaWyplaty;
import pl.ixranix.alimenty.model.enums.StringHasValue;

public class PowodWznowieniaWyplatyTypeHandler extends StringHasValueTypeHandler {

    @Override
    public StringHasValue[] getEnums() {
        return PowodWznowieniaWyplaty.values();
    }

}
