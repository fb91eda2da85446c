/*
 * Document-level wrapper whose root child is an unqualified Wydatki-narastająco element. It uses
 * the same pattern as the nested holder of that element: find at index 0, singleton set and
 * append. Each step runs under the store monitor after an orphan check.
 */
package pl.ixranix.alimenty.schema.fundusz20.impl;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;

import pl.ixranix.alimenty.schema.fundusz20.WydanoNarastająco;
import pl.ixranix.alimenty.schema.fundusz20.WydatkiNarastającoDocument;

/**
 * A document containing one Wydatki-narastająco element.
 * <p>
 * This is a complex type.
 */
public class WydatkiNarastającoDocumentImpl extends XmlComplexContentImpl implements WydatkiNarastającoDocument {

    private static final long serialVersionUID = 1L;
    private static final QName WYDATKINARASTAJĄCO$0 = new QName("", "Wydatki-narastająco");

    public WydatkiNarastającoDocumentImpl(SchemaType sType) {
        super(sType);
    }

    public WydanoNarastająco getWydatkiNarastająco() {
        synchronized (monitor()) {
            check_orphaned();
            WydanoNarastająco target = null;
            // Looks only at the first root child with this name, and returns null before any
            // content has been added.
            target = (WydanoNarastająco) get_store().find_element_user(WYDATKINARASTAJĄCO$0, 0);
            if (target == null) {
                return null;
            }
            return target;
        }
    }

    public void setWydatkiNarastająco(WydanoNarastająco wydatkiNarastająco) {
        // Writes into the root child at index 0 through the singleton helper, creating it when
        // missing.
        generatedSetterHelperImpl(wydatkiNarastająco, WYDATKINARASTAJĄCO$0, 0, org.apache.xmlbeans.impl.values.XmlObjectBase.KIND_SETTERHELPER_SINGLETON);
    }

    public WydanoNarastająco addNewWydatkiNarastająco() {
        synchronized (monitor()) {
            check_orphaned();
            WydanoNarastająco target = null;
            // Appends rather than replaces; on a fresh document this creates the root element to
            // be filled in.
            target = (WydanoNarastająco) get_store().add_element_user(WYDATKINARASTAJĄCO$0);
            return target;
        }
    }
}
