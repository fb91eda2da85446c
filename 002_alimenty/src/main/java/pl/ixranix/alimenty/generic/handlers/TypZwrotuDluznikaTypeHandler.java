/*
 * Converts TypZwrotuDluznika constants to and from their string column codes by giving the
 * inherited lookup every constant.
 */
package pl.ixranix.alimenty.generic.handlers;

import pl.ixranix.alimenty.model.enums.StringHasValue;
import pl.ixranix.alimenty.model.enums.TypZwrotuDluznika;

public class TypZwrotuDluznikaTypeHandler extends StringHasValueTypeHandler {
    @Override
    public StringHasValue[] getEnums() {
        return TypZwrotuDluznika.values();
    }
}
