/*
 * Binds a complex XML type with three child elements, Pierwszy-miesiąc, Dwa-miesiące and
 * Trzy-miesiące, each holding a long amount. Apart from the name constants, the class keeps no
 * fields. Each value lives in the XMLBeans store, and every accessor locks monitor(), calls
 * check_orphaned() and then looks up the first child with that name. Plain getters and setters
 * work with the long directly, while the x-variants read or write the child as a typed Kwota.
 * Setters reuse the existing child or add one, so each name ends up with a single element.
 */
package pl.ixranix.alimenty.schema.fundusz20.impl;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.SimpleValue;
import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;

import pl.ixranix.alimenty.schema.fundusz20.Kwota;
import pl.ixranix.alimenty.schema.fundusz20.KwotyNarastająco;

/**
 * An XML KwotyNarastająco(@).
 *
 * This is a complex type.
 */
public class KwotyNarastającoImpl extends XmlComplexContentImpl implements KwotyNarastająco {
    /**
     * Kept constant so the class's serialization identity does not change when its members do.
     */
    private static final long serialVersionUID = 1L;

    /**
     * The empty namespace matches the elements unqualified. The escapes keep the source ASCII
     * while spelling the local names used in the constants.
     */
    private static final QName PIERWSZYMIESIĄC$0 =
        new QName("", "Pierwszy-miesi\u0105c");
    /**
     * Each local name must match the schema spelling exactly, hyphen and diacritic included. On a
     * mismatch, lookups miss, so the long getters silently return 0L and the setters add a wrongly
     * named element.
     */
    private static final QName DWAMIESIĄCE$2 =
        new QName("", "Dwa-miesi\u0105ce");
    private static final QName TRZYMIESIĄCE$4 =
        new QName("", "Trzy-miesi\u0105ce");

    public KwotyNarastającoImpl(SchemaType sType) {
        // The superclass keeps the schema type. The casts to Kwota in the x-accessors succeed only
        // because the store builds children of that class for these names.
        super(sType);
    }

    @Override
    public long getPierwszyMiesiąc() {
        // Holding monitor() across the find and the read keeps another thread from changing or
        // removing the element in between.
        synchronized (monitor()) {
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue)get_store().find_element_user(PIERWSZYMIESIĄC$0, 0);
            // An absent element reads as 0L, the same as a stored zero. xgetPierwszyMiesiąc
            // returns null in that case and tells them apart.
            if (target == null) {
                return 0L;
            }
            // Element text that cannot be read as a long makes this call throw instead of
            // returning a default.
            return target.getLongValue();
        }
    }

    @Override
    public Kwota xgetPierwszyMiesiąc() {
        synchronized (monitor()) {
            check_orphaned();
            Kwota target = null;
            // The result is null when the element is absent.
            target = (Kwota)get_store().find_element_user(PIERWSZYMIESIĄC$0, 0);
            return target;
        }
    }

    @Override
    public void setPierwszyMiesiąc(long pierwszyMiesiąc) {
        synchronized (monitor()) {
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue)get_store().find_element_user(PIERWSZYMIESIĄC$0, 0);
            // Reusing the first occurrence means repeated sets never add a duplicate element.
            if (target == null) {
                target = (SimpleValue)get_store().add_element_user(PIERWSZYMIESIĄC$0);
            }
            // Only the first occurrence is written. If a parsed document held two such elements,
            // the second keeps its old value.
            target.setLongValue(pierwszyMiesiąc);
        }
    }

    @Override
    public void xsetPierwszyMiesiąc(Kwota pierwszyMiesiąc) {
        synchronized (monitor()) {
            check_orphaned();
            Kwota target = null;
            target = (Kwota)get_store().find_element_user(PIERWSZYMIESIĄC$0, 0);
            if (target == null) {
                target = (Kwota)get_store().add_element_user(PIERWSZYMIESIĄC$0);
            }
            // The argument's value goes into the element found or added above, so the stored child
            // is that element, not the object passed in.
            target.set(pierwszyMiesiąc);
        }
    }

    @Override
    public long getDwaMiesiące() {
        synchronized (monitor()) {
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue)get_store().find_element_user(DWAMIESIĄCE$2, 0);
            // The same 0L default applies as for Pierwszy-miesiąc, so an absence is hidden here
            // too.
            if (target == null) {
                return 0L;
            }
            return target.getLongValue();
        }
    }

    @Override
    public Kwota xgetDwaMiesiące() {
        synchronized (monitor()) {
            check_orphaned();
            Kwota target = null;
            target = (Kwota)get_store().find_element_user(DWAMIESIĄCE$2, 0);
            return target;
        }
    }

    @Override
    public void setDwaMiesiące(long dwaMiesiące) {
        synchronized (monitor()) {
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue)get_store().find_element_user(DWAMIESIĄCE$2, 0);
            // The element is added only when missing, so setting it twice still leaves one
            // element.
            if (target == null) {
                target = (SimpleValue)get_store().add_element_user(DWAMIESIĄCE$2);
            }
            // For example, setDwaMiesiące(250) on a freshly parsed document writes 250 into the
            // first Dwa-miesiące, and getDwaMiesiące() then returns 250L.
            target.setLongValue(dwaMiesiące);
        }
    }

    @Override
    public void xsetDwaMiesiące(Kwota dwaMiesiące) {
        synchronized (monitor()) {
            check_orphaned();
            Kwota target = null;
            target = (Kwota)get_store().find_element_user(DWAMIESIĄCE$2, 0);
            if (target == null) {
                target = (Kwota)get_store().add_element_user(DWAMIESIĄCE$2);
            }
            target.set(dwaMiesiące);
        }
    }

    @Override
    public long getTrzyMiesiące() {
        synchronized (monitor()) {
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue)get_store().find_element_user(TRZYMIESIĄCE$4, 0);
            // The same 0L default applies. Use xgetTrzyMiesiące to detect absence.
            if (target == null) {
                return 0L;
            }
            return target.getLongValue();
        }
    }

    @Override
    public Kwota xgetTrzyMiesiące() {
        synchronized (monitor()) {
            check_orphaned();
            Kwota target = null;
            target = (Kwota)get_store().find_element_user(TRZYMIESIĄCE$4, 0);
            return target;
        }
    }

    @Override
    public void setTrzyMiesiące(long trzyMiesiące) {
        synchronized (monitor()) {
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue)get_store().find_element_user(TRZYMIESIĄCE$4, 0);
            if (target == null) {
                target = (SimpleValue)get_store().add_element_user(TRZYMIESIĄCE$4);
            }
            target.setLongValue(trzyMiesiące);
        }
    }

    @Override
    public void xsetTrzyMiesiące(Kwota trzyMiesiące) {
        synchronized (monitor()) {
            check_orphaned();
            Kwota target = null;
            target = (Kwota)get_store().find_element_user(TRZYMIESIĄCE$4, 0);
            if (target == null) {
                target = (Kwota)get_store().add_element_user(TRZYMIESIĄCE$4);
            }
            // setTrzyMiesiące and this method both write into the same first Trzy-miesiące, so
            // mixing them never adds a second element.
            target.set(trzyMiesiące);
        }
    }
}
