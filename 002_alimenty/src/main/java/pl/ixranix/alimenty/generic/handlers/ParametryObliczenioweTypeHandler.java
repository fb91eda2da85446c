/*
 * Lets HasValueTypeHandler resolve integer column values to ParametryObliczeniowe constants with
 * equal values.
 */
package pl.ixranix.alimenty.generic.handlers;

import pl.ixranix.alimenty.model.enums.HasValue;
import pl.ixranix.alimenty.model.enums.ParametryObliczeniowe;

public class ParametryObliczenioweTypeHandler extends HasValueTypeHandler {

    @Override
    public HasValue[] getEnums() {
        return ParametryObliczeniowe.values();
    }

}
