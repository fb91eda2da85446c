/*
 * Converts StopienPokrewienstwaZUprawnionym constants to and from their string column codes by
 * giving the inherited lookup every constant, one by one.
 */
package pl.ixranix.alimenty.generic.handlers;

import pl.ixranix.alimenty.model.enums.StopienPokrewienstwaZUprawnionym;
import pl.ixranix.alimenty.model.enums.StringHasValue;

public class StopienPokrewienstwaZUprawnionymTypeHandler extends StringHasValueTypeHandler {

    @Override
    public StringHasValue[] getEnums() {
        return StopienPokrewienstwaZUprawnionym.values();
    }
}
