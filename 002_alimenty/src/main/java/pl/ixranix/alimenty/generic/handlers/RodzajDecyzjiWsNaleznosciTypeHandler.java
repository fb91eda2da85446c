/*
 * Converts RodzajDecyzjiWsNaleznosci constants to and from their string column codes by giving the
 * inherited lookup every constant.
 */
package pl.ixranix.alimenty.generic.handlers;

import pl.ixranix.alimenty.model.enums.RodzajDecyzjiWsNaleznosci;
import pl.ixranix.alimenty.model.enums.StringHasValue;

public class RodzajDecyzjiWsNaleznosciTypeHandler extends StringHasValueTypeHandler {
    @Override
    public StringHasValue[] getEnums() {
        return RodzajDecyzjiWsNaleznosci.values();
    }
}
