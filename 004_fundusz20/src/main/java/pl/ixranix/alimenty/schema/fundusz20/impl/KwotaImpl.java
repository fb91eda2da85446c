/*
 * Holds the Kwota simple type as a Java long through JavaLongHolderEx, with false marking it
 * atomic rather than complex content.
 */
package pl.ixranix.alimenty.schema.fundusz20.impl;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.impl.values.JavaLongHolderEx;

import pl.ixranix.alimenty.schema.fundusz20.Kwota;

/**
 * An XML Kwota(@).
 *
 * This is an atomic type.
 */
public class KwotaImpl extends JavaLongHolderEx implements Kwota {
    private static final long serialVersionUID = 1L;

    public KwotaImpl(SchemaType sType) {
        super(sType, false);
    }

    protected KwotaImpl(SchemaType sType, boolean b) {
        super(sType, b);
    }
}
