/*
 * Supplies the two PodstawaPrawnaTytuluWykonawczego constants, coded 1 and 2, to
 * HasValueTypeHandler through its getEnums override.
 */
package pl.ixranix.alimenty.action.windykacja.handlers;

import pl.ixranix.alimenty.action.windykacja.enums.PodstawaPrawnaTytuluWykonawczego;
import pl.ixranix.alimenty.generic.handlers.HasValueTypeHandler;
import pl.ixranix.alimenty.model.enums.HasValue;

public class PodstawaPrawnaTytuluWykonawczegoTypeHandler extends HasValueTypeHandler {

    @Override
    public HasValue[] getEnums() {
        return PodstawaPrawnaTytuluWykonawczego.values();
    }
}
