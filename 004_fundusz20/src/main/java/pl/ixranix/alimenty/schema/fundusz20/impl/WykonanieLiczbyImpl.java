/*
 * Typed XmlBeans view of an element with three integer children for the first, second and third
 * month, each typed Liczba. It follows the decimal variant but converts to and from int. Each
 * month has get and set on int values and xget and xset on the Liczba node. Every method takes the
 * store monitor and checks the object is still attached before touching the child at index 0.
 */
package pl.ixranix.alimenty.schema.fundusz20.impl;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.SimpleValue;
import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;

import pl.ixranix.alimenty.schema.fundusz20.Liczba;
import pl.ixranix.alimenty.schema.fundusz20.WykonanieLiczby;

public class WykonanieLiczbyImpl extends XmlComplexContentImpl implements WykonanieLiczby {
    private static final long serialVersionUID = 1L;
    /**
     * Unqualified names, so only children with these exact local names and no namespace are
     * matched.
     */
    private static final javax.xml.namespace.QName PIERWSZYMIESIĄC$0 = new javax.xml.namespace.QName("", "Pierwszy-miesiąc");
    private static final javax.xml.namespace.QName DRUGIMIESIĄC$2 = new javax.xml.namespace.QName("", "Drugi-miesiąc");
    private static final javax.xml.namespace.QName TRZECIMIESIĄC$4 = new javax.xml.namespace.QName("", "Trzeci-miesiąc");

    public WykonanieLiczbyImpl(SchemaType sType) {
        super(sType);
    }

    public int getPierwszyMiesiąc() {
        synchronized (monitor()) {
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue) get_store().find_element_user(PIERWSZYMIESIĄC$0, 0);
            if (target == null) {
                // An absent element returns 0, which cannot be told apart from a stored 0.
                // xgetPierwszyMiesiąc returns null when absent, so it can detect a missing month.
                return 0;
            }
            return target.getIntValue();
        }
    }

    public Liczba xgetPierwszyMiesiąc() {
        synchronized (monitor()) {
            check_orphaned();
            Liczba target = null;
            // Typed node, or null when the element is absent. Edits to it write straight into the
            // tree.
            target = (Liczba) get_store().find_element_user(PIERWSZYMIESIĄC$0, 0);
            return target;
        }
    }

    public void setPierwszyMiesiąc(int pierwszyMiesiąc) {
        synchronized (monitor()) {
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue) get_store().find_element_user(PIERWSZYMIESIĄC$0, 0);
            if (target == null) {
                // Created on first write; later writes reuse the first element.
                target = (SimpleValue) get_store().add_element_user(PIERWSZYMIESIĄC$0);
            }
            // A primitive int cannot be null, so this setter always writes a number. No method
            // here removes a month element.
            target.setIntValue(pierwszyMiesiąc);
        }
    }

    public void xsetPierwszyMiesiąc(Liczba pierwszyMiesiąc) {
        synchronized (monitor()) {
            check_orphaned();
            Liczba target = null;
            target = (Liczba) get_store().find_element_user(PIERWSZYMIESIĄC$0, 0);
            if (target == null) {
                target = (Liczba) get_store().add_element_user(PIERWSZYMIESIĄC$0);
            }
            // Copies the given node's content into the child; the argument itself is not attached.
            target.set(pierwszyMiesiąc);
        }
    }

    public int getDrugiMiesiąc() {
        synchronized (monitor()) {
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue) get_store().find_element_user(DRUGIMIESIĄC$2, 0);
            if (target == null) {
                // Same 0-when-absent rule as the first month.
                return 0;
            }
            return target.getIntValue();
        }
    }

    public Liczba xgetDrugiMiesiąc() {
        synchronized (monitor()) {
            check_orphaned();
            Liczba target = null;
            target = (Liczba) get_store().find_element_user(DRUGIMIESIĄC$2, 0);
            return target;
        }
    }

    public void setDrugiMiesiąc(int drugiMiesiąc) {
        synchronized (monitor()) {
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue) get_store().find_element_user(DRUGIMIESIĄC$2, 0);
            if (target == null) {
                // Creates the second-month element only when absent, so repeated writes never add
                // duplicates.
                target = (SimpleValue) get_store().add_element_user(DRUGIMIESIĄC$2);
            }
            target.setIntValue(drugiMiesiąc);
        }
    }

    public void xsetDrugiMiesiąc(Liczba drugiMiesiąc) {
        synchronized (monitor()) {
            check_orphaned();
            Liczba target = null;
            target = (Liczba) get_store().find_element_user(DRUGIMIESIĄC$2, 0);
            if (target == null) {
                target = (Liczba) get_store().add_element_user(DRUGIMIESIĄC$2);
            }
            target.set(drugiMiesiąc);
        }
    }

    public int getTrzeciMiesiąc() {
        synchronized (monitor()) {
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue) get_store().find_element_user(TRZECIMIESIĄC$4, 0);
            if (target == null) {
                // As for the other months, 0 here may mean absent or a stored zero.
                return 0;
            }
            return target.getIntValue();
        }
    }

    public Liczba xgetTrzeciMiesiąc() {
        synchronized (monitor()) {
            check_orphaned();
            Liczba target = null;
            target = (Liczba) get_store().find_element_user(TRZECIMIESIĄC$4, 0);
            // Returns null for a missing third month, the one way to tell it apart from zero.
            return target;
        }
    }

    public void setTrzeciMiesiąc(int trzeciMiesiąc) {
        synchronized (monitor()) {
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue) get_store().find_element_user(TRZECIMIESIĄC$4, 0);
            if (target == null) {
                target = (SimpleValue) get_store().add_element_user(TRZECIMIESIĄC$4);
            }
            target.setIntValue(trzeciMiesiąc);
        }
    }

    public void xsetTrzeciMiesiąc(Liczba trzeciMiesiąc) {
        synchronized (monitor()) {
            check_orphaned();
            Liczba target = null;
            target = (Liczba) get_store().find_element_user(TRZECIMIESIĄC$4, 0);
            // Created on first write so the copy below always has a target.
            if (target == null) {
                target = (Liczba) get_store().add_element_user(TRZECIMIESIĄC$4);
            }
            target.set(trzeciMiesiąc);
        }
    }
}
