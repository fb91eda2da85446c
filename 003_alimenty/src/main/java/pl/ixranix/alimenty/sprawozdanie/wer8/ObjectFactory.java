/*
 * Registers every bindable class of this report package with JAXB, along with three global
 * elements whose content is untyped. A JAXBContext built from the package or from this class finds
 * the types through these create methods. Code that builds a report can call the methods instead
 * of the constructors. Each create method returns a new, empty instance and keeps no state; only
 * the three QName constants are shared, and QName is immutable.
 */
package pl.ixranix.alimenty.sprawozdanie.wer8;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

@XmlRegistry
public class ObjectFactory {

    /**
     * The namespace URI is empty, so these elements are unqualified, matching the empty namespace
     * in the declarations below.
     */
    private final static QName _Ministerstwo_QNAME = new QName("", "Ministerstwo");
    private final static QName _Wojewoda_QNAME = new QName("", "Wojewoda");
    private final static QName _Gmina_QNAME = new QName("", "Gmina");

    public ObjectFactory() {
    }

    /**
     * Method names follow the Polish element names while some returned classes use ASCII names, so
     * a search by one spelling may miss the other.
     */
    public Naglowek createNagłówek() {
        return new Naglowek();
    }

    public Część_A1 createCzęść_A1() {
        return new Część_A1();
    }

    public Część_A2 createCzęść_A2() {
        return new Część_A2();
    }

    public Część_B createCzęść_B() {
        return new Część_B();
    }

    public Część_D1 createCzęść_D1() {
        return new Część_D1();
    }

    public Część_E createCzęść_E() {
        return new Część_E();
    }

    public Część_F createCzęść_F() {
        return new Część_F();
    }

    public Jednostka createJednostka() {
        return new Jednostka();
    }

    public SwiadczeniaAlimentacyjne1 createŚwiadczeniaAlimentacyjne1() {
        return new SwiadczeniaAlimentacyjne1();
    }

    public Metryczka createMetryczka() {
        return new Metryczka();
    }

    public Nadawca createNadawca() {
        return new Nadawca();
    }

    public Odbiorca createOdbiorca() {
        return new Odbiorca();
    }

    public ZaOkres createZaOkres() {
        return new ZaOkres();
    }

    /**
     * Nested types get their own factory methods, named by joining the outer and inner type names.
     */
    public Naglowek.OsobaSporzadzajaca createNagłówekOsobaSporządzająca() {
        return new Naglowek.OsobaSporzadzajaca();
    }

    public Część_A1.A1_1 createCzęść_A1A1_1() {
        return new Część_A1.A1_1();
    }

    public WydatkiILiczbyKwNarast createWydatkiILiczbyKwNarast() {
        return new WydatkiILiczbyKwNarast();
    }

    public Część_A2.A2_1 createCzęść_A2A2_1() {
        return new Część_A2.A2_1();
    }

    public WydatkiDziesietneILiczbyKwNarast createWydatkiDziesietneILiczbyKwNarast() {
        return new WydatkiDziesietneILiczbyKwNarast();
    }

    public KwotyKwNarast createKwotyKwNarast() {
        return new KwotyKwNarast();
    }

    public Część_B.B_2 createCzęść_BB_2() {
        return new Część_B.B_2();
    }

    public KwotyDziesietneKwNarast createKwotyDziesietneKwNarast() {
        return new KwotyDziesietneKwNarast();
    }

    public Część_B.B_3 createCzęść_BB_3() {
        return new Część_B.B_3();
    }

    public Część_B.B_4 createCzęść_BB_4() {
        return new Część_B.B_4();
    }

    public Część_C1 createCzęść_C1() {
        return new Część_C1();
    }

    public Część_C2 createCzęść_C2() {
        return new Część_C2();
    }

    public KwotyKwNienarast createKwotyKwNienarast() {
        return new KwotyKwNienarast();
    }

    public Część_D1.D1_4 createCzęść_D1D1_4() {
        return new Część_D1.D1_4();
    }

    public Część_D2 createCzęść_D2() {
        return new Część_D2();
    }

    public Część_E.E_1 createCzęść_EE_1() {
        return new Część_E.E_1();
    }

    public Część_E.E_8 createCzęść_EE_8() {
        return new Część_E.E_8();
    }

    public Część_E.E_9 createCzęść_EE_9() {
        return new Część_E.E_9();
    }

    public Część_F.F_1 createCzęść_FF_1() {
        return new Część_F.F_1();
    }

    public Działania createDziałania() {
        return new Działania();
    }

    public LiczbyKwNarast createLiczbyKwNarast() {
        return new LiczbyKwNarast();
    }

    public Jednostka.AdresPocztowy createJednostkaAdresPocztowy() {
        return new Jednostka.AdresPocztowy();
    }

    /**
     * Declares a global element "Ministerstwo". The JAXBElement carries the element name, the
     * declared type Object and a null scope, which marks the element as global rather than local
     * to one class. A bare Object has no element name, so it could not be marshalled as an element
     * without this wrapper.
     */
    @XmlElementDecl(namespace = "", name = "Ministerstwo")
    public JAXBElement<Object> createMinisterstwo(Object value) {
        return new JAXBElement<Object>(_Ministerstwo_QNAME, Object.class, null, value);
    }

    /**
     * Uses the same wrapping as createMinisterstwo, under the name "Wojewoda".
     */
    @XmlElementDecl(namespace = "", name = "Wojewoda")
    public JAXBElement<Object> createWojewoda(Object value) {
        return new JAXBElement<Object>(_Wojewoda_QNAME, Object.class, null, value);
    }

    /**
     * Uses the same wrapping again, under the name "Gmina"; the three methods differ only in the
     * QName constant passed.
     */
    @XmlElementDecl(namespace = "", name = "Gmina")
    public JAXBElement<Object> createGmina(Object value) {
        return new JAXBElement<Object>(_Gmina_QNAME, Object.class, null, value);
    }

}
