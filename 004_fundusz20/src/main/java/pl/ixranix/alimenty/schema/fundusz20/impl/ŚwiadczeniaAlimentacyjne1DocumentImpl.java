/*
 * Maps an XML document whose root element is Świadczenia-alimentacyjne-1 onto Java objects through
 * XMLBeans. The outer type exposes the single root element, and the nested
 * ŚwiadczeniaAlimentacyjne1Impl exposes its children: Metryczka, Nagłówek and Część_A through
 * Część_G, plus five string attributes. No accessor keeps data in Java fields; each one reads or
 * edits the underlying XMLBeans store, keyed by the unqualified QName constants. Accessors that
 * call the store directly do so inside synchronized(monitor()) after check_orphaned(), so work on
 * one tree is serialized and a detached object fails early. Three nested holder classes give the
 * version attributes their own schema string types for the x-prefixed accessors.
 */
package pl.ixranix.alimenty.schema.fundusz20.impl;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;

import pl.ixranix.alimenty.schema.fundusz20.CzęśćADocument;
import pl.ixranix.alimenty.schema.fundusz20.CzęśćBDocument;
import pl.ixranix.alimenty.schema.fundusz20.CzęśćCDocument;
import pl.ixranix.alimenty.schema.fundusz20.CzęśćDDocument;
import pl.ixranix.alimenty.schema.fundusz20.CzęśćEDocument;
import pl.ixranix.alimenty.schema.fundusz20.CzęśćFDocument;
import pl.ixranix.alimenty.schema.fundusz20.CzęśćGDocument;
import pl.ixranix.alimenty.schema.fundusz20.MetryczkaDocument;
import pl.ixranix.alimenty.schema.fundusz20.NagłówekDocument;
import pl.ixranix.alimenty.schema.fundusz20.ŚwiadczeniaAlimentacyjne1Document;

/**
 * A document containing one Świadczenia-alimentacyjne-1(@) element.
 *
 * This is a complex type.
 */
public class ŚwiadczeniaAlimentacyjne1DocumentImpl extends XmlComplexContentImpl implements ŚwiadczeniaAlimentacyjne1Document
{
    /**
     * Fixing serialVersionUID at 1 keeps the serialized identity stable across rebuilds. Changing
     * it makes previously serialized instances fail to deserialize.
     */
    private static final long serialVersionUID = 1L;
    
    /**
     * XMLBeans' type system creates this object and passes in the schema type of the document. The
     * store uses that type to decide which Java class to build for the root element.
     */
    public ŚwiadczeniaAlimentacyjne1DocumentImpl(SchemaType sType)
    {
        // The base class keeps sType as this object's schema type. Every typed lookup below
        // depends on it.
        super(sType);
    }
    
    /**
     * The empty namespace URI means the root element is matched by local name with no namespace. A
     * root element of the same name that is placed in any namespace is not found by these
     * accessors.
     */
    private static final QName ŚWIADCZENIAALIMENTACYJNE1$0 = 
        new QName("", "Świadczenia-alimentacyjne-1");
    
    
    /**
     * Gets the "Świadczenia-alimentacyjne-1" element
     */
    public ŚwiadczeniaAlimentacyjne1Document.ŚwiadczeniaAlimentacyjne1 getŚwiadczeniaAlimentacyjne1()
    {
        // monitor() is the lock shared by all objects of one XML tree. Holding it keeps this
        // lookup from interleaving with an edit made through another object of the same document.
        synchronized (monitor())
        {
            // check_orphaned throws if this object is no longer attached to its tree, for example
            // after its node was removed. The check runs before any store call so that stale data
            // is never read.
            check_orphaned();
            ŚwiadczeniaAlimentacyjne1Document.ŚwiadczeniaAlimentacyjne1 target = null;
            // Index 0 selects the first child with this name. If the tree holds more than one,
            // only the first is reachable here. The cast relies on the schema binding this element
            // name to ŚwiadczeniaAlimentacyjne1.
            target = (ŚwiadczeniaAlimentacyjne1Document.ŚwiadczeniaAlimentacyjne1)get_store().find_element_user(ŚWIADCZENIAALIMENTACYJNE1$0, 0);
            // An absent root element gives null, not an exception, so callers must check for null
            // before navigating into the children.
            if (target == null)
            {
                return null;
            }
            return target;
        }
    }
    
    /**
     * Sets the "Świadczenia-alimentacyjne-1" element
     */
    public void setŚwiadczeniaAlimentacyjne1(ŚwiadczeniaAlimentacyjne1Document.ŚwiadczeniaAlimentacyjne1 świadczeniaAlimentacyjne1)
    {
        // Delegates the work to the base-class setter helper. Index 0 together with the singleton
        // kind tells it to act on the first element with this name and to create one when none
        // exists. Repeated calls therefore change that one element instead of adding more.
        generatedSetterHelperImpl(świadczeniaAlimentacyjne1, ŚWIADCZENIAALIMENTACYJNE1$0, 0, org.apache.xmlbeans.impl.values.XmlObjectBase.KIND_SETTERHELPER_SINGLETON);
    }
    
    /**
     * Appends and returns a new empty "Świadczenia-alimentacyjne-1" element
     */
    public ŚwiadczeniaAlimentacyjne1Document.ŚwiadczeniaAlimentacyjne1 addNewŚwiadczeniaAlimentacyjne1()
    {
        // add_element_user edits the tree, so it runs under the same tree-wide lock as the
        // readers.
        synchronized (monitor())
        {
            // The orphan check must come before get_store(), because a detached object has no
            // usable store to append to.
            check_orphaned();
            ŚwiadczeniaAlimentacyjne1Document.ŚwiadczeniaAlimentacyjne1 target = null;
            // add_element_user appends a new empty element and keeps any existing ones. Calling
            // this twice leaves two root elements, and the getter keeps returning the first of
            // them.
            target = (ŚwiadczeniaAlimentacyjne1Document.ŚwiadczeniaAlimentacyjne1)get_store().add_element_user(ŚWIADCZENIAALIMENTACYJNE1$0);
            return target;
        }
    }
    /**
     * An XML Świadczenia-alimentacyjne-1(@).
     *
     * This is a complex type.
     */
    public static class ŚwiadczeniaAlimentacyjne1Impl extends XmlComplexContentImpl implements ŚwiadczeniaAlimentacyjne1Document.ŚwiadczeniaAlimentacyjne1
    {
        /**
         * Same fixed serialization identity as the outer class. The inner class is serialized on
         * its own, so it needs its own constant.
         */
        private static final long serialVersionUID = 1L;
        
        /**
         * Built by the type system with the content type of the root element. That type decides
         * which Java class the store creates for each child element and attribute named below.
         */
        public ŚwiadczeniaAlimentacyjne1Impl(SchemaType sType)
        {
            super(sType);
        }
        
        /**
         * These QName constants are the only keys used for store lookups in this class. They all
         * use the empty namespace, so children and attributes are matched unqualified. Changing a
         * local name stops existing XML from being read through that accessor.
         */
        private static final QName METRYCZKA$0 = 
            new QName("", "Metryczka");
        private static final QName NAGŁÓWEK$2 = 
            new QName("", "Nagłówek");
        /**
         * The seven part names Część_A to Część_G each get their own constant, and each has its
         * own get, set and addNew trio below.
         */
        private static final QName CZĘŚĆA$4 = 
            new QName("", "Część_A");
        private static final QName CZĘŚĆB$6 = 
            new QName("", "Część_B");
        private static final QName CZĘŚĆC$8 = 
            new QName("", "Część_C");
        private static final QName CZĘŚĆD$10 = 
            new QName("", "Część_D");
        private static final QName CZĘŚĆE$12 = 
            new QName("", "Część_E");
        private static final QName CZĘŚĆF$14 = 
            new QName("", "Część_F");
        private static final QName CZĘŚĆG$16 = 
            new QName("", "Część_G");
        /**
         * This constant and the four after it name attributes, not child elements. They are passed
         * only to find_attribute_user and add_attribute_user.
         */
        private static final QName DOSTAWCAAPLIKACJI$18 = 
            new QName("", "Dostawca-aplikacji");
        private static final QName NAZWAAPLIKACJI$20 = 
            new QName("", "Nazwa-aplikacji");
        private static final QName WERSJAAPLIKACJI$22 = 
            new QName("", "Wersja-aplikacji");
        /**
         * The local name keeps the non-ASCII character. XML names allow it, and the lookup
         * compares names exactly.
         */
        private static final QName WERSJAWYMAGAŃ$24 = 
            new QName("", "Wersja-wymagań");
        private static final QName WERSJAFORMULARZA$26 = 
            new QName("", "Wersja-formularza");
        
        
        /**
         * Gets the "Metryczka" element
         */
        public MetryczkaDocument.Metryczka getMetryczka()
        {
            // Takes the tree-wide lock for the read. The same pattern repeats in every getter
            // below.
            synchronized (monitor())
            {
                // Fails fast if this element has been detached, before any store access.
                check_orphaned();
                MetryczkaDocument.Metryczka target = null;
                // Returns the first Metryczka child, or null when there is none. A second
                // Metryczka child, if the tree has one, is never returned here.
                target = (MetryczkaDocument.Metryczka)get_store().find_element_user(METRYCZKA$0, 0);
                // The null check makes absence visible to the caller. Code that builds a new
                // document must call addNewMetryczka or setMetryczka before reading.
                if (target == null)
                {
                    return null;
                }
                return target;
            }
        }
        
        /**
         * Sets the "Metryczka" element
         */
        public void setMetryczka(MetryczkaDocument.Metryczka metryczka)
        {
            // Writes into the first Metryczka child and creates it when absent, so the element
            // stays single through this path. The helper does its own store handling, which is why
            // no lock appears here.
            generatedSetterHelperImpl(metryczka, METRYCZKA$0, 0, org.apache.xmlbeans.impl.values.XmlObjectBase.KIND_SETTERHELPER_SINGLETON);
        }
        
        /**
         * Appends and returns a new empty "Metryczka" element
         */
        public MetryczkaDocument.Metryczka addNewMetryczka()
        {
            // Appending changes the tree, so it runs under the shared lock.
            synchronized (monitor())
            {
                check_orphaned();
                MetryczkaDocument.Metryczka target = null;
                // Adds a new empty Metryczka each time it is called. After two calls getMetryczka
                // still returns the first, and the second stays in the tree.
                target = (MetryczkaDocument.Metryczka)get_store().add_element_user(METRYCZKA$0);
                return target;
            }
        }
        
        /**
         * Gets the "Nagłówek" element
         */
        public NagłówekDocument.Nagłówek getNagłówek()
        {
            // Lock first, then the orphan check, then the lookup. Reversing the first two would
            // let a detach slip in between the check and the read.
            synchronized (monitor())
            {
                check_orphaned();
                NagłówekDocument.Nagłówek target = null;
                // The first Nagłówek child or null. The QName constant decides which element is
                // matched.
                target = (NagłówekDocument.Nagłówek)get_store().find_element_user(NAGŁÓWEK$2, 0);
                if (target == null)
                {
                    // Null signals that the header element is absent; it is not an error.
                    return null;
                }
                return target;
            }
        }
        
        /**
         * Sets the "Nagłówek" element
         */
        public void setNagłówek(NagłówekDocument.Nagłówek nagłówek)
        {
            // Singleton setter for Nagłówek: it replaces the content of the first header element
            // or adds the element when there is none.
            generatedSetterHelperImpl(nagłówek, NAGŁÓWEK$2, 0, org.apache.xmlbeans.impl.values.XmlObjectBase.KIND_SETTERHELPER_SINGLETON);
        }
        
        /**
         * Appends and returns a new empty "Nagłówek" element
         */
        public NagłówekDocument.Nagłówek addNewNagłówek()
        {
            synchronized (monitor())
            {
                check_orphaned();
                NagłówekDocument.Nagłówek target = null;
                // Appends another Nagłówek without touching existing ones. Use the setter instead
                // when exactly one header must remain.
                target = (NagłówekDocument.Nagłówek)get_store().add_element_user(NAGŁÓWEK$2);
                return target;
            }
        }
        
        /**
         * Gets the "Część_A" element
         */
        public CzęśćADocument.CzęśćA getCzęśćA()
        {
            // Each part accessor follows the same locking and orphan-check order as the header
            // accessors above.
            synchronized (monitor())
            {
                check_orphaned();
                CzęśćADocument.CzęśćA target = null;
                // Looks up Część_A by its QName constant. The returned object stays attached to
                // the tree, so later edits through it change the document directly.
                target = (CzęśćADocument.CzęśćA)get_store().find_element_user(CZĘŚĆA$4, 0);
                if (target == null)
                {
                    // Null means the document has no Część_A. Each part is checked on its own, so
                    // the parts can be present in any combination.
                    return null;
                }
                return target;
            }
        }
        
        /**
         * Sets the "Część_A" element
         */
        public void setCzęśćA(CzęśćADocument.CzęśćA częśćA)
        {
            // Sets the first Część_A, creating it on demand. A null argument is passed straight to
            // the helper, and its effect is defined there.
            generatedSetterHelperImpl(częśćA, CZĘŚĆA$4, 0, org.apache.xmlbeans.impl.values.XmlObjectBase.KIND_SETTERHELPER_SINGLETON);
        }
        
        /**
         * Appends and returns a new empty "Część_A" element
         */
        public CzęśćADocument.CzęśćA addNewCzęśćA()
        {
            synchronized (monitor())
            {
                check_orphaned();
                CzęśćADocument.CzęśćA target = null;
                // Adds an empty Część_A to be filled through the returned object. Each call adds
                // one more element.
                target = (CzęśćADocument.CzęśćA)get_store().add_element_user(CZĘŚĆA$4);
                return target;
            }
        }
        
        /**
         * Gets the "Część_B" element
         */
        public CzęśćBDocument.CzęśćB getCzęśćB()
        {
            synchronized (monitor())
            {
                check_orphaned();
                CzęśćBDocument.CzęśćB target = null;
                // First Część_B child only. Its index is independent of Część_A because the lookup
                // is by name.
                target = (CzęśćBDocument.CzęśćB)get_store().find_element_user(CZĘŚĆB$6, 0);
                if (target == null)
                {
                    // An absent Część_B gives null.
                    return null;
                }
                return target;
            }
        }
        
        /**
         * Sets the "Część_B" element
         */
        public void setCzęśćB(CzęśćBDocument.CzęśćB częśćB)
        {
            // Singleton write for Część_B with index 0 and create-if-missing, the same as the
            // other part setters.
            generatedSetterHelperImpl(częśćB, CZĘŚĆB$6, 0, org.apache.xmlbeans.impl.values.XmlObjectBase.KIND_SETTERHELPER_SINGLETON);
        }
        
        /**
         * Appends and returns a new empty "Część_B" element
         */
        public CzęśćBDocument.CzęśćB addNewCzęśćB()
        {
            synchronized (monitor())
            {
                check_orphaned();
                CzęśćBDocument.CzęśćB target = null;
                // Appends a new empty Część_B and returns it for filling.
                target = (CzęśćBDocument.CzęśćB)get_store().add_element_user(CZĘŚĆB$6);
                return target;
            }
        }
        
        /**
         * Gets the "Część_C" element
         */
        public CzęśćCDocument.CzęśćC getCzęśćC()
        {
            synchronized (monitor())
            {
                check_orphaned();
                CzęśćCDocument.CzęśćC target = null;
                // Looks up Część_C by name with index 0. Other parts do not affect which node is
                // found.
                target = (CzęśćCDocument.CzęśćC)get_store().find_element_user(CZĘŚĆC$8, 0);
                if (target == null)
                {
                    // Null when the document lacks Część_C.
                    return null;
                }
                return target;
            }
        }
        
        /**
         * Sets the "Część_C" element
         */
        public void setCzęśćC(CzęśćCDocument.CzęśćC częśćC)
        {
            // Replaces or creates the first Część_C through the base-class helper.
            generatedSetterHelperImpl(częśćC, CZĘŚĆC$8, 0, org.apache.xmlbeans.impl.values.XmlObjectBase.KIND_SETTERHELPER_SINGLETON);
        }
        
        /**
         * Appends and returns a new empty "Część_C" element
         */
        public CzęśćCDocument.CzęśćC addNewCzęśćC()
        {
            synchronized (monitor())
            {
                check_orphaned();
                CzęśćCDocument.CzęśćC target = null;
                // Appends rather than replaces. Two calls without an intervening removal give two
                // Część_C elements.
                target = (CzęśćCDocument.CzęśćC)get_store().add_element_user(CZĘŚĆC$8);
                return target;
            }
        }
        
        /**
         * Gets the "Część_D" element
         */
        public CzęśćDDocument.CzęśćD getCzęśćD()
        {
            synchronized (monitor())
            {
                check_orphaned();
                CzęśćDDocument.CzęśćD target = null;
                // First Część_D or null, under the same lock and check as above.
                target = (CzęśćDDocument.CzęśćD)get_store().find_element_user(CZĘŚĆD$10, 0);
                if (target == null)
                {
                    return null;
                }
                return target;
            }
        }
        
        /**
         * Sets the "Część_D" element
         */
        public void setCzęśćD(CzęśćDDocument.CzęśćD częśćD)
        {
            // Singleton setter for Część_D.
            generatedSetterHelperImpl(częśćD, CZĘŚĆD$10, 0, org.apache.xmlbeans.impl.values.XmlObjectBase.KIND_SETTERHELPER_SINGLETON);
        }
        
        /**
         * Appends and returns a new empty "Część_D" element
         */
        public CzęśćDDocument.CzęśćD addNewCzęśćD()
        {
            synchronized (monitor())
            {
                check_orphaned();
                CzęśćDDocument.CzęśćD target = null;
                // Appends an empty Część_D and returns the attached object.
                target = (CzęśćDDocument.CzęśćD)get_store().add_element_user(CZĘŚĆD$10);
                return target;
            }
        }
        
        /**
         * Gets the "Część_E" element
         */
        public CzęśćEDocument.CzęśćE getCzęśćE()
        {
            synchronized (monitor())
            {
                check_orphaned();
                CzęśćEDocument.CzęśćE target = null;
                // First Część_E child. The cast relies on the schema type bound to this name.
                target = (CzęśćEDocument.CzęśćE)get_store().find_element_user(CZĘŚĆE$12, 0);
                if (target == null)
                {
                    return null;
                }
                return target;
            }
        }
        
        /**
         * Sets the "Część_E" element
         */
        public void setCzęśćE(CzęśćEDocument.CzęśćE częśćE)
        {
            // Singleton setter for Część_E; it never adds a second Część_E.
            generatedSetterHelperImpl(częśćE, CZĘŚĆE$12, 0, org.apache.xmlbeans.impl.values.XmlObjectBase.KIND_SETTERHELPER_SINGLETON);
        }
        
        /**
         * Appends and returns a new empty "Część_E" element
         */
        public CzęśćEDocument.CzęśćE addNewCzęśćE()
        {
            synchronized (monitor())
            {
                check_orphaned();
                CzęśćEDocument.CzęśćE target = null;
                // Appends a new empty Część_E.
                target = (CzęśćEDocument.CzęśćE)get_store().add_element_user(CZĘŚĆE$12);
                return target;
            }
        }
        
        /**
         * Gets the "Część_F" element
         */
        public CzęśćFDocument.CzęśćF getCzęśćF()
        {
            synchronized (monitor())
            {
                check_orphaned();
                CzęśćFDocument.CzęśćF target = null;
                // First Część_F or null.
                target = (CzęśćFDocument.CzęśćF)get_store().find_element_user(CZĘŚĆF$14, 0);
                if (target == null)
                {
                    return null;
                }
                return target;
            }
        }
        
        /**
         * Sets the "Część_F" element
         */
        public void setCzęśćF(CzęśćFDocument.CzęśćF częśćF)
        {
            // Singleton setter for Część_F with index 0.
            generatedSetterHelperImpl(częśćF, CZĘŚĆF$14, 0, org.apache.xmlbeans.impl.values.XmlObjectBase.KIND_SETTERHELPER_SINGLETON);
        }
        
        /**
         * Appends and returns a new empty "Część_F" element
         */
        public CzęśćFDocument.CzęśćF addNewCzęśćF()
        {
            synchronized (monitor())
            {
                check_orphaned();
                CzęśćFDocument.CzęśćF target = null;
                // Appends an empty Część_F each time it is called.
                target = (CzęśćFDocument.CzęśćF)get_store().add_element_user(CZĘŚĆF$14);
                return target;
            }
        }
        
        /**
         * Gets the "Część_G" element
         */
        public CzęśćGDocument.CzęśćG getCzęśćG()
        {
            synchronized (monitor())
            {
                check_orphaned();
                CzęśćGDocument.CzęśćG target = null;
                // First Część_G or null. This is the last element child handled by this class.
                target = (CzęśćGDocument.CzęśćG)get_store().find_element_user(CZĘŚĆG$16, 0);
                if (target == null)
                {
                    return null;
                }
                return target;
            }
        }
        
        /**
         * Sets the "Część_G" element
         */
        public void setCzęśćG(CzęśćGDocument.CzęśćG częśćG)
        {
            // Singleton setter for Część_G.
            generatedSetterHelperImpl(częśćG, CZĘŚĆG$16, 0, org.apache.xmlbeans.impl.values.XmlObjectBase.KIND_SETTERHELPER_SINGLETON);
        }
        
        /**
         * Appends and returns a new empty "Część_G" element
         */
        public CzęśćGDocument.CzęśćG addNewCzęśćG()
        {
            synchronized (monitor())
            {
                check_orphaned();
                CzęśćGDocument.CzęśćG target = null;
                // Appends an empty Część_G.
                target = (CzęśćGDocument.CzęśćG)get_store().add_element_user(CZĘŚĆG$16);
                return target;
            }
        }
        
        /**
         * Gets the "Dostawca-aplikacji" attribute
         */
        public String getDostawcaAplikacji()
        {
            // Attribute getters use the same lock and orphan check as the element getters.
            synchronized (monitor())
            {
                check_orphaned();
                org.apache.xmlbeans.SimpleValue target = null;
                // find_attribute_user returns the attribute node or null. An element carries at
                // most one attribute of a given name, so no index is needed.
                target = (org.apache.xmlbeans.SimpleValue)get_store().find_attribute_user(DOSTAWCAAPLIKACJI$18);
                if (target == null)
                {
                    // A missing attribute gives null. That is different from a present attribute
                    // with empty text, which returns an empty string.
                    return null;
                }
                // getStringValue gives the attribute's text as a plain Java String, with no schema
                // type attached.
                return target.getStringValue();
            }
        }
        
        /**
         * Gets (as xml) the "Dostawca-aplikacji" attribute
         */
        public org.apache.xmlbeans.XmlNormalizedString xgetDostawcaAplikacji()
        {
            // The x-variant returns the attribute as a typed XmlObject instead of a String.
            synchronized (monitor())
            {
                check_orphaned();
                org.apache.xmlbeans.XmlNormalizedString target = null;
                // The node is returned as XmlNormalizedString, the XML Schema type whose values
                // carry no carriage return, line feed or tab. The result is null when the
                // attribute is absent.
                target = (org.apache.xmlbeans.XmlNormalizedString)get_store().find_attribute_user(DOSTAWCAAPLIKACJI$18);
                return target;
            }
        }
        
        /**
         * Sets the "Dostawca-aplikacji" attribute
         */
        public void setDostawcaAplikacji(String dostawcaAplikacji)
        {
            // Find-or-create runs under one lock, so two threads cannot both see the attribute as
            // missing and both add it.
            synchronized (monitor())
            {
                check_orphaned();
                org.apache.xmlbeans.SimpleValue target = null;
                // Looks for an existing Dostawca-aplikacji before creating one.
                target = (org.apache.xmlbeans.SimpleValue)get_store().find_attribute_user(DOSTAWCAAPLIKACJI$18);
                if (target == null)
                {
                    // Example: on an element without the attribute, setDostawcaAplikacji("abc")
                    // finds null, adds the attribute here, and then writes "abc". A later call
                    // with "xyz" finds the attribute and overwrites it, so the element never gets
                    // two of them.
                    target = (org.apache.xmlbeans.SimpleValue)get_store().add_attribute_user(DOSTAWCAAPLIKACJI$18);
                }
                // Writes the text into the node found or created above.
                target.setStringValue(dostawcaAplikacji);
            }
        }
        
        /**
         * Sets (as xml) the "Dostawca-aplikacji" attribute
         */
        public void xsetDostawcaAplikacji(org.apache.xmlbeans.XmlNormalizedString dostawcaAplikacji)
        {
            synchronized (monitor())
            {
                check_orphaned();
                org.apache.xmlbeans.XmlNormalizedString target = null;
                // The typed setter uses the same find-then-create sequence as the String setter.
                target = (org.apache.xmlbeans.XmlNormalizedString)get_store().find_attribute_user(DOSTAWCAAPLIKACJI$18);
                if (target == null)
                {
                    target = (org.apache.xmlbeans.XmlNormalizedString)get_store().add_attribute_user(DOSTAWCAAPLIKACJI$18);
                }
                // Assigns the value of the given XmlNormalizedString to the attribute node through
                // XmlObject.set.
                target.set(dostawcaAplikacji);
            }
        }
        
        /**
         * Gets the "Nazwa-aplikacji" attribute
         */
        public String getNazwaAplikacji()
        {
            // Reads Nazwa-aplikacji under the shared lock.
            synchronized (monitor())
            {
                check_orphaned();
                org.apache.xmlbeans.SimpleValue target = null;
                // The attribute node or null when absent.
                target = (org.apache.xmlbeans.SimpleValue)get_store().find_attribute_user(NAZWAAPLIKACJI$20);
                if (target == null)
                {
                    // Null means the attribute is absent.
                    return null;
                }
                // Returns the raw text of the attribute.
                return target.getStringValue();
            }
        }
        
        /**
         * Gets (as xml) the "Nazwa-aplikacji" attribute
         */
        public org.apache.xmlbeans.XmlNormalizedString xgetNazwaAplikacji()
        {
            synchronized (monitor())
            {
                check_orphaned();
                org.apache.xmlbeans.XmlNormalizedString target = null;
                // Typed view as XmlNormalizedString, or null when absent.
                target = (org.apache.xmlbeans.XmlNormalizedString)get_store().find_attribute_user(NAZWAAPLIKACJI$20);
                return target;
            }
        }
        
        /**
         * Sets the "Nazwa-aplikacji" attribute
         */
        public void setNazwaAplikacji(String nazwaAplikacji)
        {
            synchronized (monitor())
            {
                check_orphaned();
                org.apache.xmlbeans.SimpleValue target = null;
                // Setting Nazwa-aplikacji reuses the existing node when there is one.
                target = (org.apache.xmlbeans.SimpleValue)get_store().find_attribute_user(NAZWAAPLIKACJI$20);
                if (target == null)
                {
                    // Creates the attribute only on the first set.
                    target = (org.apache.xmlbeans.SimpleValue)get_store().add_attribute_user(NAZWAAPLIKACJI$20);
                }
                // Stores the new text, replacing any earlier value.
                target.setStringValue(nazwaAplikacji);
            }
        }
        
        /**
         * Sets (as xml) the "Nazwa-aplikacji" attribute
         */
        public void xsetNazwaAplikacji(org.apache.xmlbeans.XmlNormalizedString nazwaAplikacji)
        {
            synchronized (monitor())
            {
                check_orphaned();
                org.apache.xmlbeans.XmlNormalizedString target = null;
                // Typed setter: finds the attribute first, then creates it when missing.
                target = (org.apache.xmlbeans.XmlNormalizedString)get_store().find_attribute_user(NAZWAAPLIKACJI$20);
                if (target == null)
                {
                    target = (org.apache.xmlbeans.XmlNormalizedString)get_store().add_attribute_user(NAZWAAPLIKACJI$20);
                }
                // Assigns the typed value through XmlObject.set.
                target.set(nazwaAplikacji);
            }
        }
        
        /**
         * Gets the "Wersja-aplikacji" attribute
         */
        public String getWersjaAplikacji()
        {
            synchronized (monitor())
            {
                check_orphaned();
                org.apache.xmlbeans.SimpleValue target = null;
                // Wersja-aplikacji is read as a plain SimpleValue here, whatever its specific
                // type.
                target = (org.apache.xmlbeans.SimpleValue)get_store().find_attribute_user(WERSJAAPLIKACJI$22);
                if (target == null)
                {
                    return null;
                }
                // Returns the text only. Use xgetWersjaAplikacji for the typed holder.
                return target.getStringValue();
            }
        }
        
        /**
         * Gets (as xml) the "Wersja-aplikacji" attribute
         */
        public ŚwiadczeniaAlimentacyjne1Document.ŚwiadczeniaAlimentacyjne1.WersjaAplikacji xgetWersjaAplikacji()
        {
            synchronized (monitor())
            {
                check_orphaned();
                ŚwiadczeniaAlimentacyjne1Document.ŚwiadczeniaAlimentacyjne1.WersjaAplikacji target = null;
                // The cast targets the nested WersjaAplikacji type, which at runtime is backed by
                // WersjaAplikacjiImpl. The result is null when the attribute is absent.
                target = (ŚwiadczeniaAlimentacyjne1Document.ŚwiadczeniaAlimentacyjne1.WersjaAplikacji)get_store().find_attribute_user(WERSJAAPLIKACJI$22);
                return target;
            }
        }
        
        /**
         * Sets the "Wersja-aplikacji" attribute
         */
        public void setWersjaAplikacji(String wersjaAplikacji)
        {
            synchronized (monitor())
            {
                check_orphaned();
                org.apache.xmlbeans.SimpleValue target = null;
                // The String setter treats the attribute through the SimpleValue interface. The
                // node the store creates still has the WersjaAplikacji type.
                target = (org.apache.xmlbeans.SimpleValue)get_store().find_attribute_user(WERSJAAPLIKACJI$22);
                if (target == null)
                {
                    // Creates the attribute on the first set.
                    target = (org.apache.xmlbeans.SimpleValue)get_store().add_attribute_user(WERSJAAPLIKACJI$22);
                }
                // The text goes through setStringValue on the typed node, so the holder type's own
                // handling applies.
                target.setStringValue(wersjaAplikacji);
            }
        }
        
        /**
         * Sets (as xml) the "Wersja-aplikacji" attribute
         */
        public void xsetWersjaAplikacji(ŚwiadczeniaAlimentacyjne1Document.ŚwiadczeniaAlimentacyjne1.WersjaAplikacji wersjaAplikacji)
        {
            synchronized (monitor())
            {
                check_orphaned();
                ŚwiadczeniaAlimentacyjne1Document.ŚwiadczeniaAlimentacyjne1.WersjaAplikacji target = null;
                // Typed find-or-create, with the same steps as the String setter.
                target = (ŚwiadczeniaAlimentacyjne1Document.ŚwiadczeniaAlimentacyjne1.WersjaAplikacji)get_store().find_attribute_user(WERSJAAPLIKACJI$22);
                if (target == null)
                {
                    target = (ŚwiadczeniaAlimentacyjne1Document.ŚwiadczeniaAlimentacyjne1.WersjaAplikacji)get_store().add_attribute_user(WERSJAAPLIKACJI$22);
                }
                // Assigns the given WersjaAplikacji value to the node.
                target.set(wersjaAplikacji);
            }
        }
        
        /**
         * Gets the "Wersja-wymagań" attribute
         */
        public String getWersjaWymagań()
        {
            synchronized (monitor())
            {
                check_orphaned();
                org.apache.xmlbeans.SimpleValue target = null;
                // Finds Wersja-wymagań by its QName constant, whose local name keeps the non-ASCII
                // character.
                target = (org.apache.xmlbeans.SimpleValue)get_store().find_attribute_user(WERSJAWYMAGAŃ$24);
                if (target == null)
                {
                    // Null when Wersja-wymagań is absent.
                    return null;
                }
                // Plain text of the attribute.
                return target.getStringValue();
            }
        }
        
        /**
         * Gets (as xml) the "Wersja-wymagań" attribute
         */
        public ŚwiadczeniaAlimentacyjne1Document.ŚwiadczeniaAlimentacyjne1.WersjaWymagań xgetWersjaWymagań()
        {
            synchronized (monitor())
            {
                check_orphaned();
                ŚwiadczeniaAlimentacyjne1Document.ŚwiadczeniaAlimentacyjne1.WersjaWymagań target = null;
                // The typed view uses the restricted type WersjaWymagań. Null when absent.
                target = (ŚwiadczeniaAlimentacyjne1Document.ŚwiadczeniaAlimentacyjne1.WersjaWymagań)get_store().find_attribute_user(WERSJAWYMAGAŃ$24);
                // The result stays attached, so edits through it change this element's attribute.
                return target;
            }
        }
        
        /**
         * Sets the "Wersja-wymagań" attribute
         */
        public void setWersjaWymagań(String wersjaWymagań)
        {
            synchronized (monitor())
            {
                check_orphaned();
                org.apache.xmlbeans.SimpleValue target = null;
                // Looks up the existing attribute before writing to it.
                target = (org.apache.xmlbeans.SimpleValue)get_store().find_attribute_user(WERSJAWYMAGAŃ$24);
                if (target == null)
                {
                    // Adds Wersja-wymagań on the first set.
                    target = (org.apache.xmlbeans.SimpleValue)get_store().add_attribute_user(WERSJAWYMAGAŃ$24);
                }
                // Writes the new text.
                target.setStringValue(wersjaWymagań);
            }
        }
        
        /**
         * Sets (as xml) the "Wersja-wymagań" attribute
         */
        public void xsetWersjaWymagań(ŚwiadczeniaAlimentacyjne1Document.ŚwiadczeniaAlimentacyjne1.WersjaWymagań wersjaWymagań)
        {
            synchronized (monitor())
            {
                check_orphaned();
                ŚwiadczeniaAlimentacyjne1Document.ŚwiadczeniaAlimentacyjne1.WersjaWymagań target = null;
                // Typed find-or-create for Wersja-wymagań.
                target = (ŚwiadczeniaAlimentacyjne1Document.ŚwiadczeniaAlimentacyjne1.WersjaWymagań)get_store().find_attribute_user(WERSJAWYMAGAŃ$24);
                if (target == null)
                {
                    target = (ŚwiadczeniaAlimentacyjne1Document.ŚwiadczeniaAlimentacyjne1.WersjaWymagań)get_store().add_attribute_user(WERSJAWYMAGAŃ$24);
                }
                // Assigns the given typed value through XmlObject.set.
                target.set(wersjaWymagań);
            }
        }
        
        /**
         * Gets the "Wersja-formularza" attribute
         */
        public String getWersjaFormularza()
        {
            synchronized (monitor())
            {
                check_orphaned();
                org.apache.xmlbeans.SimpleValue target = null;
                // Reads Wersja-formularza, the last attribute handled here.
                target = (org.apache.xmlbeans.SimpleValue)get_store().find_attribute_user(WERSJAFORMULARZA$26);
                if (target == null)
                {
                    // Null when the attribute is absent.
                    return null;
                }
                // Returns the attribute text.
                return target.getStringValue();
            }
        }
        
        /**
         * Gets (as xml) the "Wersja-formularza" attribute
         */
        public ŚwiadczeniaAlimentacyjne1Document.ŚwiadczeniaAlimentacyjne1.WersjaFormularza xgetWersjaFormularza()
        {
            synchronized (monitor())
            {
                check_orphaned();
                ŚwiadczeniaAlimentacyjne1Document.ŚwiadczeniaAlimentacyjne1.WersjaFormularza target = null;
                // Typed holder as WersjaFormularza, or null when absent.
                target = (ŚwiadczeniaAlimentacyjne1Document.ŚwiadczeniaAlimentacyjne1.WersjaFormularza)get_store().find_attribute_user(WERSJAFORMULARZA$26);
                return target;
            }
        }
        
        /**
         * Sets the "Wersja-formularza" attribute
         */
        public void setWersjaFormularza(String wersjaFormularza)
        {
            synchronized (monitor())
            {
                check_orphaned();
                org.apache.xmlbeans.SimpleValue target = null;
                // Looks up the existing Wersja-formularza attribute first.
                target = (org.apache.xmlbeans.SimpleValue)get_store().find_attribute_user(WERSJAFORMULARZA$26);
                if (target == null)
                {
                    // Creates the attribute on the first set.
                    target = (org.apache.xmlbeans.SimpleValue)get_store().add_attribute_user(WERSJAFORMULARZA$26);
                }
                // Stores the text, replacing any earlier value.
                target.setStringValue(wersjaFormularza);
            }
        }
        
        /**
         * Sets (as xml) the "Wersja-formularza" attribute
         */
        public void xsetWersjaFormularza(ŚwiadczeniaAlimentacyjne1Document.ŚwiadczeniaAlimentacyjne1.WersjaFormularza wersjaFormularza)
        {
            synchronized (monitor())
            {
                check_orphaned();
                ŚwiadczeniaAlimentacyjne1Document.ŚwiadczeniaAlimentacyjne1.WersjaFormularza target = null;
                // Typed setter: it finds the attribute, then creates it when missing.
                target = (ŚwiadczeniaAlimentacyjne1Document.ŚwiadczeniaAlimentacyjne1.WersjaFormularza)get_store().find_attribute_user(WERSJAFORMULARZA$26);
                if (target == null)
                {
                    target = (ŚwiadczeniaAlimentacyjne1Document.ŚwiadczeniaAlimentacyjne1.WersjaFormularza)get_store().add_attribute_user(WERSJAFORMULARZA$26);
                }
                // Assigns the typed value to the node.
                target.set(wersjaFormularza);
            }
        }
        /**
         * An XML Wersja-aplikacji(@) attribute value.
         *
         * This is an atomic string type.
         */
        public static class WersjaAplikacjiImpl extends org.apache.xmlbeans.impl.values.JavaStringHolderEx implements ŚwiadczeniaAlimentacyjne1Document.ŚwiadczeniaAlimentacyjne1.WersjaAplikacji
        {
            /**
             * Fixed serialization identity for this holder.
             */
            private static final long serialVersionUID = 1L;
            
            /**
             * The type system builds the holder that backs the WersjaAplikacji attribute value.
             */
            public WersjaAplikacjiImpl(org.apache.xmlbeans.SchemaType sType)
            {
                // JavaStringHolderEx stores the string and applies the constraints of sType. The
                // public constructor always passes false as its flag.
                super(sType, false);
            }
            
            /**
             * The protected constructor lets a subclass choose the JavaStringHolderEx flag.
             */
            protected WersjaAplikacjiImpl(org.apache.xmlbeans.SchemaType sType, boolean b)
            {
                super(sType, b);
            }
        }
        /**
         * An XML Wersja-wymagań(@) attribute value.
         *
         * This is an atomic string type.
         */
        public static class WersjaWymagańImpl extends org.apache.xmlbeans.impl.values.JavaStringHolderEx implements ŚwiadczeniaAlimentacyjne1Document.ŚwiadczeniaAlimentacyjne1.WersjaWymagań
        {
            /**
             * Fixed serialization identity for this holder.
             */
            private static final long serialVersionUID = 1L;
            
            /**
             * Backs the Wersja-wymagań attribute value with the schema type supplied by the type
             * system.
             */
            public WersjaWymagańImpl(org.apache.xmlbeans.SchemaType sType)
            {
                // The flag passed to JavaStringHolderEx is fixed to false, as in the other
                // holders.
                super(sType, false);
            }
            
            /**
             * Subclass hook that forwards its own flag to JavaStringHolderEx.
             */
            protected WersjaWymagańImpl(org.apache.xmlbeans.SchemaType sType, boolean b)
            {
                super(sType, b);
            }
        }
        /**
         * An XML Wersja-formularza(@) attribute value.
         *
         * This is an atomic string type.
         */
        public static class WersjaFormularzaImpl extends org.apache.xmlbeans.impl.values.JavaStringHolderEx implements ŚwiadczeniaAlimentacyjne1Document.ŚwiadczeniaAlimentacyjne1.WersjaFormularza
        {
            /**
             * Fixed serialization identity for this holder.
             */
            private static final long serialVersionUID = 1L;
            
            /**
             * Backs the Wersja-formularza attribute value with the schema type supplied by the
             * type system.
             */
            public WersjaFormularzaImpl(org.apache.xmlbeans.SchemaType sType)
            {
                // Fixes the JavaStringHolderEx flag to false.
                super(sType, false);
            }
            
            /**
             * Lets a subclass pass its own flag through to JavaStringHolderEx.
             */
            protected WersjaFormularzaImpl(org.apache.xmlbeans.SchemaType sType, boolean b)
            {
                super(sType, b);
            }
        }
    }
}
