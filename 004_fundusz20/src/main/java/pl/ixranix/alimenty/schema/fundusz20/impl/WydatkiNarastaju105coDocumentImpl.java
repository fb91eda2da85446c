package pl.ixranix.alimenty.schema.fundusz20.impl;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;

import pl.ixranix.alimenty.schema.fundusz20.WydanoNarastaju105co;
import pl.ixranix.alimenty.schema.fundusz20.WydatkiNarastaju105coDocument;

/**
 * A document containing one Wydatki-narastająco element.
 * <p>
 * This is a complex type.
 */
public class WydatkiNarastaju105coDocumentImpl extends XmlComplexContentImpl implements WydatkiNarastaju105coDocument {

    private static final long serialVersionUID = 1L;
    /**
     * Empty namespace: the root must be an unqualified Wydatki-narastająco element to match.
     */
    private static final QName WYDATKINARASTAJĄCO$0 = new QName("", "Wydatki-narastająco");

    public WydatkiNarastaju105coDocumentImpl(SchemaType sType) {
        super(sType);
    }

    /**
     * Returns null when the document has no root element yet. In that case
     * addNewWydatkiNarastająco() creates it.
     */
    public WydanoNarastaju105co getWydatkiNarastająco() {
        synchronized (monitor()) {
            check_orphaned();
            WydanoNarastaju105co target = null;
            target = (WydanoNarastaju105co) get_store().find_element_user(WYDATKINARASTAJĄCO$0, 0);
            if (target == null) {
                return null;
            }
            return target;
        }
    }

    public void setWydatkiNarastająco(WydanoNarastaju105co wydatkiNarastająco) {
        generatedSetterHelperImpl(wydatkiNarastająco, WYDATKINARASTAJĄCO$0, 0, org.apache.xmlbeans.impl.values.XmlObjectBase.KIND_SETTERHELPER_SINGLETON);
    }

    /**
     * Adds another root even if one already exists. A document holds one such element, so call
     * this only when the getter returned null.
     */
    public WydanoNarastaju105co addNewWydatkiNarastająco() {
        synchronized (monitor()) {
            check_orphaned();
            WydanoNarastaju105co target = null;
            target = (WydanoNarastaju105co) get_store().add_element_user(WYDATKINARASTAJĄCO$0);
            return target;
        }
    }
}
