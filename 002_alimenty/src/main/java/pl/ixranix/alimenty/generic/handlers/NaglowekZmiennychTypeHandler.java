/*
 * Uses HasValueTypeHandler to map integer columns to NaglowekZmiennych constants by value.
 */
package pl.ixranix.alimenty.generic.handlers;

import pl.ixranix.alimenty.model.enums.HasValue;
import pl.ixranix.alimenty.model.enums.NaglowekZmiennych;

public class NaglowekZmiennychTypeHandler extends HasValueTypeHandler {

    @Override
    public HasValue[] getEnums() {
        return NaglowekZmiennych.values();
    }

}
