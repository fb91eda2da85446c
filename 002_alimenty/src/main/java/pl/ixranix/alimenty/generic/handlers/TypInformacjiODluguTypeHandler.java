/*
 * Gives the inherited HasValueTypeHandler logic every TypInformacjiODlugu constant to work over,
 * as HasValue values.
 */
package pl.ixranix.alimenty.generic.handlers;

import pl.ixranix.alimenty.model.enums.HasValue;
import pl.ixranix.alimenty.model.enums.TypInformacjiODlugu;

public class TypInformacjiODluguTypeHandler extends HasValueTypeHandler {

    @Override
    public HasValue[] getEnums() {
        return TypInformacjiODlugu.values();
    }
}
