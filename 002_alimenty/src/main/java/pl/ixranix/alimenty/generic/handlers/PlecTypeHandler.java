/*
 * Maps integer columns to Plec constants through the value lookup in HasValueTypeHandler.
 */
package pl.ixranix.alimenty.generic.handlers;

import pl.ixranix.alimenty.model.enums.HasValue;
import pl.ixranix.alimenty.model.enums.Plec;

public class PlecTypeHandler extends HasValueTypeHandler {

    @Override
    public HasValue[] getEnums() {
        return Plec.values();
    }

}
