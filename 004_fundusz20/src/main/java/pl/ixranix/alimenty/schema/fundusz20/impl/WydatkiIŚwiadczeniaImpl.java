/*
 * Typed XmlBeans view of an element with a cumulative spending child (Wydatki-narastająco), a
 * nillable count child (Liczba-świadczeń), a string attribute Opis and an IDREFS attribute
 * Składniki. No value is kept in fields; every accessor takes the store monitor, checks the object
 * is still attached, then finds, adds or removes the named node in the underlying XML store.
 * Element getters read the child at index 0, and setters create the node on first write. The
 * x-prefixed methods hand out the typed XmlBeans node instead of the converted Java value, and
 * edits to that node go straight into the tree.
 */
package pl.ixranix.alimenty.schema.fundusz20.impl;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.SimpleValue;
import org.apache.xmlbeans.XmlIDREFS;
import org.apache.xmlbeans.XmlString;
import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;

import pl.ixranix.alimenty.schema.fundusz20.LiczbaNarastająco;
import pl.ixranix.alimenty.schema.fundusz20.WydanoNarastająco;
import pl.ixranix.alimenty.schema.fundusz20.WydatkiIŚwiadczenia;

public class WydatkiIŚwiadczeniaImpl extends XmlComplexContentImpl implements WydatkiIŚwiadczenia {
    private static final long serialVersionUID = 1L;
    /**
     * Each name has an empty namespace, so only unqualified children and attributes with exactly
     * these local names match. Editing one of these strings changes which XML is read and written.
     */
    private static final javax.xml.namespace.QName WYDATKINARASTAJĄCO$0 = new javax.xml.namespace.QName("", "Wydatki-narastająco");
    private static final javax.xml.namespace.QName LICZBAŚWIADCZEŃ$2 = new javax.xml.namespace.QName("", "Liczba-świadczeń");
    private static final javax.xml.namespace.QName OPIS$4 = new javax.xml.namespace.QName("", "Opis");
    private static final javax.xml.namespace.QName SKŁADNIKI$6 = new javax.xml.namespace.QName("", "Składniki");

    public WydatkiIŚwiadczeniaImpl(SchemaType sType) {
        super(sType);
    }

    public WydanoNarastająco getWydatkiNarastająco() {
        synchronized (monitor()) {
            check_orphaned();
            WydanoNarastająco target = null;
            // Only the first matching child is read. An absent element gives null, so callers must
            // handle missing data themselves.
            target = (WydanoNarastająco) get_store().find_element_user(WYDATKINARASTAJĄCO$0, 0);
            if (target == null) {
                return null;
            }
            return target;
        }
    }

    public void setWydatkiNarastająco(WydanoNarastająco wydatkiNarastająco) {
        // Delegates to the base-class singleton helper. That helper updates the child at index 0
        // and creates it when missing, so repeated calls keep one child.
        generatedSetterHelperImpl(wydatkiNarastająco, WYDATKINARASTAJĄCO$0, 0, org.apache.xmlbeans.impl.values.XmlObjectBase.KIND_SETTERHELPER_SINGLETON);
    }

    public WydanoNarastająco addNewWydatkiNarastająco() {
        synchronized (monitor()) {
            check_orphaned();
            WydanoNarastająco target = null;
            // Appends a fresh empty element and returns it for filling, without replacing an
            // existing one. A second call leaves two children, and the getter still returns the
            // first.
            target = (WydanoNarastająco) get_store().add_element_user(WYDATKINARASTAJĄCO$0);
            return target;
        }
    }

    public LiczbaNarastająco getLiczbaŚwiadczeń() {
        synchronized (monitor()) {
            check_orphaned();
            LiczbaNarastająco target = null;
            target = (LiczbaNarastająco) get_store().find_element_user(LICZBAŚWIADCZEŃ$2, 0);
            if (target == null) {
                return null;
            }
            return target;
        }
    }

    /**
     * Returns false when the element is absent, so false means either missing or present and not
     * nil. Only a present element marked xsi:nil gives true.
     */
    public boolean isNilLiczbaŚwiadczeń() {
        synchronized (monitor()) {
            check_orphaned();
            LiczbaNarastająco target = null;
            target = (LiczbaNarastająco) get_store().find_element_user(LICZBAŚWIADCZEŃ$2, 0);
            if (target == null) {
                return false;
            }
            return target.isNil();
        }
    }

    public void setLiczbaŚwiadczeń(LiczbaNarastająco liczbaŚwiadczeń) {
        generatedSetterHelperImpl(liczbaŚwiadczeń, LICZBAŚWIADCZEŃ$2, 0, org.apache.xmlbeans.impl.values.XmlObjectBase.KIND_SETTERHELPER_SINGLETON);
    }

    public LiczbaNarastająco addNewLiczbaŚwiadczeń() {
        synchronized (monitor()) {
            check_orphaned();
            LiczbaNarastająco target = null;
            target = (LiczbaNarastająco) get_store().add_element_user(LICZBAŚWIADCZEŃ$2);
            return target;
        }
    }

    public void setNilLiczbaŚwiadczeń() {
        synchronized (monitor()) {
            check_orphaned();
            LiczbaNarastająco target = null;
            target = (LiczbaNarastająco) get_store().find_element_user(LICZBAŚWIADCZEŃ$2, 0);
            if (target == null) {
                // Creating the element first lets nil be set even when no count was ever written,
                // which leaves an empty element marked nil.
                target = (LiczbaNarastająco) get_store().add_element_user(LICZBAŚWIADCZEŃ$2);
            }
            target.setNil();
        }
    }

    public String getOpis() {
        synchronized (monitor()) {
            check_orphaned();
            SimpleValue target = null;
            // Opis is an attribute, so it is looked up by name without an index. Absence gives
            // null, not an empty string.
            target = (SimpleValue) get_store().find_attribute_user(OPIS$4);
            if (target == null) {
                return null;
            }
            return target.getStringValue();
        }
    }

    public XmlString xgetOpis() {
        synchronized (monitor()) {
            check_orphaned();
            XmlString target = null;
            // Typed view of the same attribute, or null when it is absent.
            target = (XmlString) get_store().find_attribute_user(OPIS$4);
            return target;
        }
    }

    public void setOpis(String opis) {
        synchronized (monitor()) {
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue) get_store().find_attribute_user(OPIS$4);
            if (target == null) {
                // Find-then-add keeps at most one Opis attribute, whichever of setOpis or xsetOpis
                // runs first.
                target = (SimpleValue) get_store().add_attribute_user(OPIS$4);
            }
            target.setStringValue(opis);
        }
    }

    public void xsetOpis(XmlString opis) {
        synchronized (monitor()) {
            check_orphaned();
            XmlString target = null;
            target = (XmlString) get_store().find_attribute_user(OPIS$4);
            if (target == null) {
                target = (XmlString) get_store().add_attribute_user(OPIS$4);
            }
            // set copies the argument's content into the attribute node; the caller's object is
            // not attached.
            target.set(opis);
        }
    }

    public java.util.List getSkładniki() {
        synchronized (monitor()) {
            check_orphaned();
            SimpleValue target = null;
            // Składniki is an IDREFS attribute, a whitespace-separated list of ID references that
            // getListValue splits into items. Absence yields null, not an empty list, so check
            // isSetSkładniki first when that matters.
            target = (SimpleValue) get_store().find_attribute_user(SKŁADNIKI$6);
            if (target == null) {
                return null;
            }
            return target.getListValue();
        }
    }

    public XmlIDREFS xgetSkładniki() {
        synchronized (monitor()) {
            check_orphaned();
            XmlIDREFS target = null;
            target = (XmlIDREFS) get_store().find_attribute_user(SKŁADNIKI$6);
            return target;
        }
    }

    public boolean isSetSkładniki() {
        synchronized (monitor()) {
            check_orphaned();
            // Tests presence only; it does not check that the referenced IDs exist in the
            // document.
            return get_store().find_attribute_user(SKŁADNIKI$6) != null;
        }
    }

    public void setSkładniki(java.util.List składniki) {
        synchronized (monitor()) {
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue) get_store().find_attribute_user(SKŁADNIKI$6);
            if (target == null) {
                // The attribute is created on first use. Each call replaces the whole list, since
                // there is no per-item add.
                target = (SimpleValue) get_store().add_attribute_user(SKŁADNIKI$6);
            }
            target.setListValue(składniki);
        }
    }

    public void xsetSkładniki(XmlIDREFS składniki) {
        synchronized (monitor()) {
            check_orphaned();
            XmlIDREFS target = null;
            target = (XmlIDREFS) get_store().find_attribute_user(SKŁADNIKI$6);
            if (target == null) {
                target = (XmlIDREFS) get_store().add_attribute_user(SKŁADNIKI$6);
            }
            target.set(składniki);
        }
    }

    public void unsetSkładniki() {
        synchronized (monitor()) {
            check_orphaned();
            // Removes the attribute entirely, after which getSkładniki returns null and
            // isSetSkładniki returns false.
            get_store().remove_attribute(SKŁADNIKI$6);
        }
    }
}
