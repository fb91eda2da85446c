/*
 * Models a document whose single root is Gmina, an element with string content and two attributes,
 * Kod-lokalizacji as text and Kod-NTS as a whole number. The outer class reads, replaces or
 * appends the root child in the XMLBeans store. GminaImpl holds the element's string content and
 * reads and writes both attributes. Each attribute's typed value is held by its own nested holder
 * class. Every accessor locks monitor() and calls check_orphaned() before get_store(). Plain
 * getters return Java values, or null when the attribute is absent, and the x-prefixed forms
 * return the holder objects.
 */
package pl.ixranix.alimenty.schema.fundusz20.impl;

import java.math.BigInteger;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.SimpleValue;
import org.apache.xmlbeans.impl.values.JavaIntegerHolderEx;
import org.apache.xmlbeans.impl.values.JavaStringHolderEx;
import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;

import pl.ixranix.alimenty.schema.fundusz20.GminaDocument;

/**
 * A document containing one Gmina(@) element.
 *
 * This is a complex type.
 */
public class GminaDocumentImpl extends XmlComplexContentImpl implements GminaDocument {
    private static final long serialVersionUID = 1L;
    
    /**
     * Empty namespace, so only an unqualified Gmina root matches.
     */
    private static final QName GMINA$0 =
        new QName("", "Gmina");
    
    public GminaDocumentImpl(SchemaType sType) {
        super(sType);
    }
    
    /**
     * Returns the root Gmina element, or null when the document has none.
     */
    @Override
    public GminaDocument.Gmina getGmina() {
        synchronized (monitor()) {
            check_orphaned();
            GminaDocument.Gmina target = null;
            target = (GminaDocument.Gmina)get_store().find_element_user(GMINA$0, 0);
            if (target == null) {
                return null;
            }
            return target;
        }
    }
    
    /**
     * Passes the value to the base-class helper with the singleton kind, so the first Gmina child
     * is written, created when absent.
     */
    @Override
    public void setGmina(GminaDocument.Gmina gmina) {
        generatedSetterHelperImpl(gmina, GMINA$0, 0, org.apache.xmlbeans.impl.values.XmlObjectBase.KIND_SETTERHELPER_SINGLETON);
    }
    
    /**
     * Appends a Gmina child on each call; a document that already has one then holds two, and
     * getGmina keeps returning the first.
     */
    @Override
    public GminaDocument.Gmina addNewGmina() {
        synchronized (monitor()) {
            check_orphaned();
            GminaDocument.Gmina target = null;
            target = (GminaDocument.Gmina)get_store().add_element_user(GMINA$0);
            return target;
        }
    }
    
    /**
     * An XML Gmina(@).
     *
     * This is a complex type with simple content.
     */
    public static class GminaImpl extends JavaStringHolderEx implements GminaDocument.Gmina {
        private static final long serialVersionUID = 1L;
        
        /**
         * Passing true sets the holder up as a complex type with simple content, which lets this
         * string value carry attributes.
         */
        public GminaImpl(SchemaType sType) {
            super(sType, true);
        }
        
        /**
         * Lets subclasses pass the complex flag themselves.
         */
        protected GminaImpl(SchemaType sType, boolean b) {
            super(sType, b);
        }
        
        /**
         * These names are looked up with the attribute calls of the store, never as child
         * elements.
         */
        private static final QName KODLOKALIZACJI$0 =
            new QName("", "Kod-lokalizacji");
        private static final QName KODNTS$2 =
            new QName("", "Kod-NTS");
        
        /**
         * Returns the attribute's text, or null when it is not set on this element.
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
         * Returns the holder object itself, or null when absent, so schema checks on the value
         * stay available.
         */
        @Override
        public GminaDocument.Gmina.KodLokalizacji xgetKodLokalizacji() {
            synchronized (monitor()) {
                check_orphaned();
                KodLokalizacji target = null;
                target = (KodLokalizacji)get_store().find_attribute_user(KODLOKALIZACJI$0);
                return target;
            }
        }
        
        /**
         * Adds the attribute on first use, then overwrites its text; later calls change that same
         * attribute.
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
        public void xsetKodLokalizacji(GminaDocument.Gmina.KodLokalizacji kodLokalizacji) {
            synchronized (monitor()) {
                check_orphaned();
                KodLokalizacji target = null;
                target = (KodLokalizacji)get_store().find_attribute_user(KODLOKALIZACJI$0);
                if (target == null) {
                    target = (KodLokalizacji)get_store().add_attribute_user(KODLOKALIZACJI$0);
                }
                target.set(kodLokalizacji);
            }
        }
        
        /**
         * Reads the attribute as a BigInteger, so long codes cannot overflow; null when absent.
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
        public GminaDocument.Gmina.KodNTS xgetKodNTS() {
            synchronized (monitor()) {
                check_orphaned();
                KodNTS target = null;
                target = (KodNTS)get_store().find_attribute_user(KODNTS$2);
                return target;
            }
        }
        
        /**
         * Same find-or-add step as setKodLokalizacji, storing a whole number instead of text.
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
         * Expects a KodNTS holder; the found or newly added attribute takes its value through
         * set().
         */
        @Override
        public void xsetKodNTS(GminaDocument.Gmina.KodNTS kodNTS) {
            synchronized (monitor()) {
                check_orphaned();
                KodNTS target = null;
                target = (KodNTS)get_store().find_attribute_user(KODNTS$2);
                if (target == null) {
                    target = (KodNTS)get_store().add_attribute_user(KODNTS$2);
                }
                target.set(kodNTS);
            }
        }
        /**
         * An XML Kod-lokalizacji(@).
         *
         * This is an atomic type.
         */
        public static class KodLokalizacjiImpl extends JavaStringHolderEx implements GminaDocument.Gmina.KodLokalizacji {
            private static final long serialVersionUID = 1L;
            
            /**
             * Backs Kod-lokalizacji as a plain string holder; false marks it atomic, with no
             * attributes of its own.
             */
            public KodLokalizacjiImpl(SchemaType sType) {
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
        public static class KodNTSImpl extends JavaIntegerHolderEx implements GminaDocument.Gmina.KodNTS {
            private static final long serialVersionUID = 1L;
            
            /**
             * Backs Kod-NTS with a BigInteger holder, so the code may be a whole number of any
             * size.
             */
            public KodNTSImpl(SchemaType sType) {
                super(sType, false);
            }
            
            protected KodNTSImpl(SchemaType sType, boolean b) {
                super(sType, b);
            }
        }
    }
}
