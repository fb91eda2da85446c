/*
 * Holds the Liczba simple type as a Java int through JavaIntHolderEx; Działania uses it for
 * Skuteczne, and false marks it atomic.
 */
package pl.ixranix.alimenty.schema.fundusz20.impl;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.impl.values.JavaIntHolderEx;

import pl.ixranix.alimenty.schema.fundusz20.Liczba;

/**
 * An XML Liczba(@).
 *
 * This is an atomic type.
 */
public class LiczbaImpl extends JavaIntHolderEx implements Liczba {
    private static final long serialVersionUID = 1L;

    public LiczbaImpl(SchemaType sType) {
        super(sType, false);
    }

    protected LiczbaImpl(SchemaType sType, boolean b) {
        super(sType, b);
    }
}
