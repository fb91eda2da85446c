/*
 * Supplies the OkresSwiadczeniowy constants to StringHasValueTypeHandler, a different mapping from
 * the year column used by OkresSwiadczeniowyNaWnioskuTypeHandler.
 */
package pl.ixranix.alimenty.generic.handlers;

import pl.ixranix.alimenty.model.enums.OkresSwiadczeniowy;
import pl.ixranix.alimenty.model.enums.StringHasValue;

public class OkresSwiadczeniowyTypeHandler extends StringHasValueTypeHandler {

    @Override
    public StringHasValue[] getEnums() {
        return OkresSwiadczeniowy.values();
    }
}
