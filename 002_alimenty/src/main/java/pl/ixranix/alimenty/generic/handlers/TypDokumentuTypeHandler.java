/*
 * Returns every TypDokumentu constant from getEnums, for the conversion inherited from
 * HasValueTypeHandler.
 */
package pl.ixranix.alimenty.generic.handlers;

import pl.ixranix.alimenty.model.enums.HasValue;
import pl.ixranix.alimenty.model.enums.TypDokumentu;

public class TypDokumentuTypeHandler extends HasValueTypeHandler {

    @Override
    public HasValue[] getEnums() {
        return TypDokumentu.values();
    }
}
