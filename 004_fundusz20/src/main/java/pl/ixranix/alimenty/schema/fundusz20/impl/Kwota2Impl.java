/*
 * Holds one decimal value of the Kwota-2 simple type; JavaDecimalHolderEx supplies facet checks
 * and conversion, and false marks it atomic.
 */
package pl.ixranix.alimenty.schema.fundusz20.impl;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.impl.values.JavaDecimalHolderEx;

import pl.ixranix.alimenty.schema.fundusz20.Kwota2;

/**
 * An XML Kwota-2(@).
 *
 * This is an atomic type.
 */
public class Kwota2Impl extends JavaDecimalHolderEx implements Kwota2 {
    private static final long serialVersionUID = 1L;

    public Kwota2Impl(SchemaType sType) {
        super(sType, false);
    }

    protected Kwota2Impl(SchemaType sType, boolean b) {
        super(sType, b);
    }
}
