/*
 * Typed XmlBeans view of an element with three decimal children for the first, second and third
 * month, each typed Etaty. Each month has four accessors: get and set convert to and from
 * BigDecimal, while xget and xset work on the Etaty node itself. State lives only in the XML
 * store. Every method takes the store monitor and checks the object is still attached before
 * reading or writing the child at index 0.
 */
package pl.ixranix.alimenty.schema.fundusz20.impl;

import java.math.BigDecimal;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.SimpleValue;
import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;

import pl.ixranix.alimenty.schema.fundusz20.Etaty;
import pl.ixranix.alimenty.schema.fundusz20.WykonanieEtaty;

public class WykonanieEtatyImpl extends XmlComplexContentImpl implements WykonanieEtaty {
    private static final long serialVersionUID = 1L;
    /**
     * The three months differ only in this QName, so the accessor groups below match apart from
     * the constant they pass.
     */
    private static final javax.xml.namespace.QName PIERWSZYMIESIĄC$0 = new javax.xml.namespace.QName("", "Pierwszy-miesiąc");
    private static final javax.xml.namespace.QName DRUGIMIESIĄC$2 = new javax.xml.namespace.QName("", "Drugi-miesiąc");
    private static final javax.xml.namespace.QName TRZECIMIESIĄC$4 = new javax.xml.namespace.QName("", "Trzeci-miesiąc");

    public WykonanieEtatyImpl(SchemaType sType) {
        super(sType);
    }

    public BigDecimal getPierwszyMiesiąc() {
        synchronized (monitor()) {
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue) get_store().find_element_user(PIERWSZYMIESIĄC$0, 0);
            // A missing element gives null, which stays distinct from a stored zero.
            if (target == null) {
                return null;
            }
            return target.getBigDecimalValue();
        }
    }

    public Etaty xgetPierwszyMiesiąc() {
        synchronized (monitor()) {
            check_orphaned();
            Etaty target = null;
            // Returns the typed node so it can be validated against Etaty or edited in place. It
            // is null when absent.
            target = (Etaty) get_store().find_element_user(PIERWSZYMIESIĄC$0, 0);
            return target;
        }
    }

    public void setPierwszyMiesiąc(BigDecimal pierwszyMiesiąc) {
        synchronized (monitor()) {
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue) get_store().find_element_user(PIERWSZYMIESIĄC$0, 0);
            if (target == null) {
                // Created on first write; later writes overwrite the text of the same first
                // element.
                target = (SimpleValue) get_store().add_element_user(PIERWSZYMIESIĄC$0);
            }
            target.setBigDecimalValue(pierwszyMiesiąc);
        }
    }

    public void xsetPierwszyMiesiąc(Etaty pierwszyMiesiąc) {
        synchronized (monitor()) {
            check_orphaned();
            Etaty target = null;
            target = (Etaty) get_store().find_element_user(PIERWSZYMIESIĄC$0, 0);
            // Find-then-add keeps one child per month, whether set or xset writes first.
            if (target == null) {
                target = (Etaty) get_store().add_element_user(PIERWSZYMIESIĄC$0);
            }
            // set copies the content of the given node into the existing child. The argument
            // itself is not attached, so later changes to it do not reach the tree.
            target.set(pierwszyMiesiąc);
        }
    }

    public BigDecimal getDrugiMiesiąc() {
        synchronized (monitor()) {
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue) get_store().find_element_user(DRUGIMIESIĄC$2, 0);
            // Same null-when-absent rule as the first month.
            if (target == null) {
                return null;
            }
            return target.getBigDecimalValue();
        }
    }

    public Etaty xgetDrugiMiesiąc() {
        synchronized (monitor()) {
            check_orphaned();
            Etaty target = null;
            target = (Etaty) get_store().find_element_user(DRUGIMIESIĄC$2, 0);
            return target;
        }
    }

    public void setDrugiMiesiąc(BigDecimal drugiMiesiąc) {
        synchronized (monitor()) {
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue) get_store().find_element_user(DRUGIMIESIĄC$2, 0);
            if (target == null) {
                // Creates the second-month element only when absent, so repeated writes never add
                // duplicates.
                target = (SimpleValue) get_store().add_element_user(DRUGIMIESIĄC$2);
            }
            target.setBigDecimalValue(drugiMiesiąc);
        }
    }

    public void xsetDrugiMiesiąc(Etaty drugiMiesiąc) {
        synchronized (monitor()) {
            check_orphaned();
            Etaty target = null;
            target = (Etaty) get_store().find_element_user(DRUGIMIESIĄC$2, 0);
            if (target == null) {
                target = (Etaty) get_store().add_element_user(DRUGIMIESIĄC$2);
            }
            target.set(drugiMiesiąc);
        }
    }

    public BigDecimal getTrzeciMiesiąc() {
        synchronized (monitor()) {
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue) get_store().find_element_user(TRZECIMIESIĄC$4, 0);
            // A month never written stays absent from the XML and reads as null, not zero.
            if (target == null) {
                return null;
            }
            return target.getBigDecimalValue();
        }
    }

    public Etaty xgetTrzeciMiesiąc() {
        synchronized (monitor()) {
            check_orphaned();
            Etaty target = null;
            target = (Etaty) get_store().find_element_user(TRZECIMIESIĄC$4, 0);
            return target;
        }
    }

    public void setTrzeciMiesiąc(BigDecimal trzeciMiesiąc) {
        synchronized (monitor()) {
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue) get_store().find_element_user(TRZECIMIESIĄC$4, 0);
            if (target == null) {
                target = (SimpleValue) get_store().add_element_user(TRZECIMIESIĄC$4);
            }
            target.setBigDecimalValue(trzeciMiesiąc);
        }
    }

    public void xsetTrzeciMiesiąc(Etaty trzeciMiesiąc) {
        synchronized (monitor()) {
            check_orphaned();
            Etaty target = null;
            target = (Etaty) get_store().find_element_user(TRZECIMIESIĄC$4, 0);
            if (target == null) {
                target = (Etaty) get_store().add_element_user(TRZECIMIESIĄC$4);
            }
            // Copies the node's content into the third-month child, which was created above if
            // needed.
            target.set(trzeciMiesiąc);
        }
    }
}
