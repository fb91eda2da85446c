/*
 * Converts RodzajSwiadczenia constants to and from their string column codes by giving the
 * inherited lookup every constant.
 */
package pl.ixranix.alimenty.generic.handlers;

import pl.ixranix.alimenty.model.enums.RodzajSwiadczenia;
import pl.ixranix.alimenty.model.enums.StringHasValue;

public class RodzajSwiadczeniaTypeHandler extends StringHasValueTypeHandler {
    @Override
    public StringHasValue[] getEnums() {
        return RodzajSwiadczenia.values();
    }
}
