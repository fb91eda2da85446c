/*
 * Wraps one element of complex content and exposes two child elements through the Apache XMLBeans
 * store: Podjęte, of type WykonanieLiczby, and Skuteczne, an int of type Liczba that may be nil.
 * Every accessor takes the lock from monitor() and calls check_orphaned() before using
 * get_store(), so calls on one document are serialized and fail once the object is detached.
 * Getters look only at the first matching child, index 0. Setters reuse that child or add one when
 * none exists.
 */
package pl.ixranix.alimenty.schema.fundusz20.impl;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.SimpleValue;
import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;

import pl.ixranix.alimenty.schema.fundusz20.Działania;
import pl.ixranix.alimenty.schema.fundusz20.Liczba;
import pl.ixranix.alimenty.schema.fundusz20.WykonanieLiczby;

/**
 * An XML Działania(@).
 *
 * This is a complex type.
 */
public class DziałaniaImpl extends XmlComplexContentImpl implements Działania {
    private static final long serialVersionUID = 1L;

    /**
     * Both child names use the empty namespace, so only unqualified elements match; the Polish
     * letter is written as a Unicode escape.
     */
    private static final QName PODJĘTE$0 =
        new QName("", "Podj\u0119te");
    private static final QName SKUTECZNE$2 =
        new QName("", "Skuteczne");

    public DziałaniaImpl(SchemaType sType) {
        super(sType);
    }

    /**
     * Returns the first Podjęte child as the store's own object, so edits to it change this
     * document; returns null when there is none.
     */
    @Override
    public WykonanieLiczby getPodjęte() {
        synchronized (monitor()) {
            check_orphaned();
            WykonanieLiczby target = null;
            target = (WykonanieLiczby)get_store().find_element_user(PODJĘTE$0, 0);
            if (target == null) {
                return null;
            }
            return target;
        }
    }

    /**
     * Hands the value to the base-class helper with the singleton kind, which targets child index
     * 0 and creates it when missing.
     */
    @Override
    public void setPodjęte(WykonanieLiczby podjęte) {
        generatedSetterHelperImpl(podjęte, PODJĘTE$0, 0, org.apache.xmlbeans.impl.values.XmlObjectBase.KIND_SETTERHELPER_SINGLETON);
    }

    /**
     * Appends a fresh Podjęte child on every call, even when one exists; after two calls
     * getPodjęte still returns the first.
     */
    @Override
    public WykonanieLiczby addNewPodjęte() {
        synchronized (monitor()) {
            check_orphaned();
            WykonanieLiczby target = null;
            target = (WykonanieLiczby)get_store().add_element_user(PODJĘTE$0);
            return target;
        }
    }

    /**
     * A missing Skuteczne child reads as 0, the same as a stored 0; xgetSkuteczne returns null in
     * that case and tells the two apart.
     */
    @Override
    public int getSkuteczne() {
        synchronized (monitor()) {
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue)get_store().find_element_user(SKUTECZNE$2, 0);
            if (target == null) {
                return 0;
            }
            return target.getIntValue();
        }
    }

    @Override
    public Liczba xgetSkuteczne() {
        synchronized (monitor()) {
            check_orphaned();
            Liczba target = null;
            target = (Liczba)get_store().find_element_user(SKUTECZNE$2, 0);
            return target;
        }
    }

    /**
     * Returns false when the child is missing, so false does not prove a value is present.
     */
    @Override
    public boolean isNilSkuteczne() {
        synchronized (monitor()) {
            check_orphaned();
            Liczba target = null;
            target = (Liczba)get_store().find_element_user(SKUTECZNE$2, 0);
            if (target == null) {
                return false;
            }
            return target.isNil();
        }
    }

    /**
     * Find-or-add keeps exactly the first child in use: repeated calls overwrite its int rather
     * than adding elements.
     */
    @Override
    public void setSkuteczne(int skuteczne) {
        synchronized (monitor()) {
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue)get_store().find_element_user(SKUTECZNE$2, 0);
            if (target == null) {
                target = (SimpleValue)get_store().add_element_user(SKUTECZNE$2);
            }
            target.setIntValue(skuteczne);
        }
    }

    @Override
    public void xsetSkuteczne(Liczba skuteczne) {
        synchronized (monitor()) {
            check_orphaned();
            Liczba target = null;
            target = (Liczba)get_store().find_element_user(SKUTECZNE$2, 0);
            if (target == null) {
                target = (Liczba)get_store().add_element_user(SKUTECZNE$2);
            }
            target.set(skuteczne);
        }
    }

    /**
     * The child is created first if needed so that nil can be marked on it; on an empty element
     * this leaves one nil Skuteczne child.
     */
    @Override
    public void setNilSkuteczne() {
        synchronized (monitor()) {
            check_orphaned();
            Liczba target = null;
            target = (Liczba)get_store().find_element_user(SKUTECZNE$2, 0);
            if (target == null) {
                target = (Liczba)get_store().add_element_user(SKUTECZNE$2);
            }
            target.setNil();
        }
    }
}
