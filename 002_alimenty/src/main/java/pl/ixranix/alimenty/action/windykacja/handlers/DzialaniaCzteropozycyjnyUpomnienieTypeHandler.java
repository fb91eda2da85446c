/*
 * Supplies the constants of DzialaniaCzteropozycyjnyUpomnienie to the generic HasValueTypeHandler
 * through getEnums, the only method it overrides.
 */
package pl.ixranix.alimenty.action.windykacja.handlers;

import pl.ixranix.alimenty.action.windykacja.enums.DzialaniaCzteropozycyjnyUpomnienie;
import pl.ixranix.alimenty.generic.handlers.HasValueTypeHandler;
import pl.ixranix.alimenty.model.enums.HasValue;

public class DzialaniaCzteropozycyjnyUpomnienieTypeHandler extends HasValueTypeHandler {

    @Override
    public HasValue[] getEnums() {
        return DzialaniaCzteropozycyjnyUpomnienie.values();
    }
}
