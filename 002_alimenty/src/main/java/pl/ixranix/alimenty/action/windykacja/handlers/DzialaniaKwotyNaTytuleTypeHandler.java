/*
 * Supplies the two DzialaniaKwotyNaTytule constants, coded 0 and 1, to HasValueTypeHandler through
 * its single getEnums override.
 */
package pl.ixranix.alimenty.action.windykacja.handlers;

import pl.ixranix.alimenty.action.windykacja.enums.DzialaniaKwotyNaTytule;
import pl.ixranix.alimenty.generic.handlers.HasValueTypeHandler;
import pl.ixranix.alimenty.model.enums.HasValue;

public class DzialaniaKwotyNaTytuleTypeHandler extends HasValueTypeHandler {

    @Override
    public HasValue[] getEnums() {
        return DzialaniaKwotyNaTytule.values();
    }
}
