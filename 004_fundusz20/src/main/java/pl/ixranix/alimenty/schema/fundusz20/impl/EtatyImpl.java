/*
 * Holds one decimal value of the Etaty simple type; facet checks and text conversion come from
 * JavaDecimalHolderEx, and false marks it atomic.
 */
package pl.ixranix.alimenty.schema.fundusz20.impl;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.impl.values.JavaDecimalHolderEx;

import pl.ixranix.alimenty.schema.fundusz20.Etaty;

/**
 * An XML Etaty(@).
 *
 * This is an atomic type.
 */
public class EtatyImpl extends JavaDecimalHolderEx implements Etaty {
    private static final long serialVersionUID = 1L;

    public EtatyImpl(SchemaType sType) {
        super(sType, false);
    }

    protected EtatyImpl(SchemaType sType, boolean b) {
        super(sType, b);
    }
}
