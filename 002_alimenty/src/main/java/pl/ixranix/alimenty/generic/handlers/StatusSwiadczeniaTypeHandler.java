/*
 * Converts StatusSwiadczenia constants to and from their string column codes by giving the
 * inherited lookup every constant.
 */
package pl.ixranix.alimenty.generic.handlers;

import pl.ixranix.alimenty.model.enums.StatusSwiadczenia;
import pl.ixranix.alimenty.model.enums.StringHasValue;

public class StatusSwiadczeniaTypeHandler extends StringHasValueTypeHandler {

    @Override
    public StringHasValue[] getEnums() {
        return StatusSwiadczenia.values();
    }
}
