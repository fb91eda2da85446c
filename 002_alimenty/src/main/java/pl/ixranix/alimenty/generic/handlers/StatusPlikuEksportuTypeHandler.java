/*
 * Gives the inherited HasValueTypeHandler logic every StatusPlikuEksportu constant to work over,
 * as HasValue values.
 */
package pl.ixranix.alimenty.generic.handlers;

import pl.ixranix.alimenty.model.enums.HasValue;
import pl.ixranix.alimenty.model.enums.StatusPlikuEksportu;

public class StatusPlikuEksportuTypeHandler extends HasValueTypeHandler {

    @Override
    public HasValue[] getEnums() {
        return StatusPlikuEksportu.values();
    }
}
