/*
 * Extends the address data of DaneAdresoweImpl with two optional attributes kept in this element's
 * XMLBeans store: Kod-lokalizacji as text and Kod-NTS as a whole number. Each attribute has a
 * plain getter and setter, typed x-forms, an isSet test and an unset that removes it. Every method
 * locks monitor() and calls check_orphaned() before get_store(), so use of one document is
 * serialized and detached objects are refused. The typed values live in the nested holder classes.
 */
package pl.ixranix.alimenty.schema.fundusz20.impl;

import java.math.BigInteger;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.SimpleValue;
import org.apache.xmlbeans.impl.values.JavaIntegerHolderEx;
import org.apache.xmlbeans.impl.values.JavaStringHolderEx;

import pl.ixranix.alimenty.schema.fundusz20.Jednostka;

/**
 * An XML Jednostka(@).
 *
 * This is a complex type.
 */
public class JednostkaImpl extends DaneAdresoweImpl implements Jednostka {
    private static final long serialVersionUID = 1L;

    /**
     * Attribute names with no namespace; every accessor below finds its attribute by one of these
     * two names.
     */
    private static final QName KODLOKALIZACJI$0 =
        new QName("", "Kod-lokalizacji");
    private static final QName KODNTS$2 =
        new QName("", "Kod-NTS");

    /**
     * All content apart from the two attributes is handled by DaneAdresoweImpl.
     */
    public JednostkaImpl(SchemaType sType) {
        super(sType);
    }

    /**
     * Returns null exactly when isSetKodLokalizacji would report false.
     */
    @Override
    public String getKodLokalizacji() {
        synchronized (monitor()) {
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue)get_store().find_attribute_user(KODLOKALIZACJI$0);
            if (target == null) {
                return null;
            }
            return target.getStringValue();
        }
    }

    /**
     * Gives the holder object for schema-aware access, or null when the attribute is absent.
     */
    @Override
    public Jednostka.KodLokalizacji xgetKodLokalizacji() {
        synchronized (monitor()) {
            check_orphaned();
            Jednostka.KodLokalizacji target = null;
            target = (Jednostka.KodLokalizacji)get_store().find_attribute_user(KODLOKALIZACJI$0);
            return target;
        }
    }

    /**
     * Tests presence only: an attribute whose text is empty still counts as set.
     */
    @Override
    public boolean isSetKodLokalizacji() {
        synchronized (monitor()) {
            check_orphaned();
            return get_store().find_attribute_user(KODLOKALIZACJI$0) != null;
        }
    }

    /**
     * Creates the attribute when absent, then writes the text; on an element without it, one call
     * makes isSetKodLokalizacji true.
     */
    @Override
    public void setKodLokalizacji(String kodLokalizacji) {
        synchronized (monitor()) {
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue)get_store().find_attribute_user(KODLOKALIZACJI$0);
            if (target == null) {
                target = (SimpleValue)get_store().add_attribute_user(KODLOKALIZACJI$0);
            }
            target.setStringValue(kodLokalizacji);
        }
    }

    @Override
    public void xsetKodLokalizacji(Jednostka.KodLokalizacji kodLokalizacji) {
        synchronized (monitor()) {
            check_orphaned();
            Jednostka.KodLokalizacji target = null;
            target = (Jednostka.KodLokalizacji)get_store().find_attribute_user(KODLOKALIZACJI$0);
            if (target == null) {
                target = (Jednostka.KodLokalizacji)get_store().add_attribute_user(KODLOKALIZACJI$0);
            }
            target.set(kodLokalizacji);
        }
    }

    /**
     * After removal, getKodLokalizacji returns null and isSetKodLokalizacji returns false.
     */
    @Override
    public void unsetKodLokalizacji() {
        synchronized (monitor()) {
            check_orphaned();
            get_store().remove_attribute(KODLOKALIZACJI$0);
        }
    }

    /**
     * Reads the attribute as a BigInteger, so long codes do not overflow; null when absent.
     */
    @Override
    public BigInteger getKodNTS() {
        synchronized (monitor()) {
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue)get_store().find_attribute_user(KODNTS$2);
            if (target == null) {
                return null;
            }
            return target.getBigIntegerValue();
        }
    }

    @Override
    public Jednostka.KodNTS xgetKodNTS() {
        synchronized (monitor()) {
            check_orphaned();
            Jednostka.KodNTS target = null;
            target = (Jednostka.KodNTS)get_store().find_attribute_user(KODNTS$2);
            return target;
        }
    }

    /**
     * Presence test that does not read or convert the value.
     */
    @Override
    public boolean isSetKodNTS() {
        synchronized (monitor()) {
            check_orphaned();
            return get_store().find_attribute_user(KODNTS$2) != null;
        }
    }

    /**
     * Same find-or-add step as setKodLokalizacji, writing a whole number into the attribute.
     */
    @Override
    public void setKodNTS(BigInteger kodNTS) {
        synchronized (monitor()) {
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue)get_store().find_attribute_user(KODNTS$2);
            if (target == null) {
                target = (SimpleValue)get_store().add_attribute_user(KODNTS$2);
            }
            target.setBigIntegerValue(kodNTS);
        }
    }

    /**
     * Takes a KodNTS holder and sets the found or newly added attribute from it.
     */
    @Override
    public void xsetKodNTS(Jednostka.KodNTS kodNTS) {
        synchronized (monitor()) {
            check_orphaned();
            Jednostka.KodNTS target = null;
            target = (Jednostka.KodNTS)get_store().find_attribute_user(KODNTS$2);
            if (target == null) {
                target = (Jednostka.KodNTS)get_store().add_attribute_user(KODNTS$2);
            }
            target.set(kodNTS);
        }
    }

    /**
     * Drops Kod-NTS, after which both getKodNTS and xgetKodNTS return null.
     */
    @Override
    public void unsetKodNTS() {
        synchronized (monitor()) {
            check_orphaned();
            get_store().remove_attribute(KODNTS$2);
        }
    }
    /**
     * An XML Kod-lokalizacji(@).
     *
     * This is an atomic type.
     */
    public static class KodLokalizacjiImpl extends JavaStringHolderEx implements Jednostka.KodLokalizacji {
        private static final long serialVersionUID = 1L;

        public KodLokalizacjiImpl(SchemaType sType) {
            // Atomic string holder for Kod-lokalizacji; false means no attributes or child content
            // of its own.
            super(sType, false);
        }

        protected KodLokalizacjiImpl(SchemaType sType, boolean b) {
            super(sType, b);
        }
    }
    /**
     * An XML Kod-NTS(@).
     *
     * This is an atomic type.
     */
    public static class KodNTSImpl extends JavaIntegerHolderEx implements Jednostka.KodNTS {
        private static final long serialVersionUID = 1L;

        public KodNTSImpl(SchemaType sType) {
            // Atomic BigInteger holder for Kod-NTS; false marks it a plain value.
            super(sType, false);
        }

        protected KodNTSImpl(SchemaType sType, boolean b) {
            super(sType, b);
        }
    }
}
