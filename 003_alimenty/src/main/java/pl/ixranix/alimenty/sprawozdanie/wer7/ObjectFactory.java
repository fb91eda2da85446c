package pl.ixranix.alimenty.sprawozdanie.wer7;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * This object contains factory methods for each
 * Java content interface and Java element interface
 * in the pl.ixranix.alimenty.sprawozdanie.wer7 package.
 * <p>An ObjectFactory allows you to programatically
 * construct new instances of the Java representation
 * for XML content. The Java representation of XML
 * content can consist of schema derived interfaces
 * and classes representing the binding of schema
 * type definitions, element declarations and model
 * groups.  Factory methods for each of these are
 * provided in this class.
 *
 */
@XmlRegistry
public class ObjectFactory {

    private final static QName _Ministerstwo_QNAME = new QName("", "Ministerstwo");
    private final static QName _Wojewoda_QNAME = new QName("", "Wojewoda");
    private final static QName _Gmina_QNAME = new QName("", "Gmina");

    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: pl.ixranix.alimenty.sprawozdanie.wer7
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link Nagłówek }
     */
    public Nagłówek createNagłówek() {
        // Returns a header with every field null. Required parts must be set before marshalling,
        // because JAXB does not check them.
        return new Nagłówek();
    }

    /**
     * Create an instance of {@link Część_A1 }
     */
    public Część_A1 createCzęść_A1() {
        return new Część_A1();
    }

    /**
     * Create an instance of {@link Część_A2 }
     */
    public Część_A2 createCzęść_A2() {
        return new Część_A2();
    }

    /**
     * Create an instance of {@link Część_B }
     */
    public Część_B createCzęść_B() {
        return new Część_B();
    }

    /**
     * Create an instance of {@link Część_D1 }
     */
    public Część_D1 createCzęść_D1() {
        return new Część_D1();
    }

    /**
     * Create an instance of {@link Część_E }
     */
    public Część_E createCzęść_E() {
        return new Część_E();
    }

    /**
     * Create an instance of {@link Część_F }
     */
    public Część_F createCzęść_F() {
        return new Część_F();
    }

    /**
     * Create an instance of {@link Jednostka }
     */
    public Jednostka createJednostka() {
        return new Jednostka();
    }

    /**
     * Create an instance of {@link ŚwiadczeniaAlimentacyjne1 }
     */
    public ŚwiadczeniaAlimentacyjne1 createŚwiadczeniaAlimentacyjne1() {
        // Root element of the whole report. Nothing is filled in here. The two version getters
        // supply their defaults only when read.
        return new ŚwiadczeniaAlimentacyjne1();
    }

    /**
     * Create an instance of {@link Metryczka }
     */
    public Metryczka createMetryczka() {
        return new Metryczka();
    }

    /**
     * Create an instance of {@link Nadawca }
     */
    public Nadawca createNadawca() {
        return new Nadawca();
    }

    /**
     * Create an instance of {@link Odbiorca }
     */
    public Odbiorca createOdbiorca() {
        return new Odbiorca();
    }

    /**
     * Create an instance of {@link ZaOkres }
     */
    public ZaOkres createZaOkres() {
        return new ZaOkres();
    }

    /**
     * Create an instance of {@link Nagłówek.OsobaSporządzająca }
     */
    public Nagłówek.OsobaSporządzająca createNagłówekOsobaSporządzająca() {
        return new Nagłówek.OsobaSporządzająca();
    }

    /**
     * Create an instance of {@link Część_A1.A1_1 }
     */
    public Część_A1.A1_1 createCzęść_A1A1_1() {
        return new Część_A1.A1_1();
    }

    /**
     * Create an instance of {@link WydatkiILiczbyKwNarast }
     */
    public WydatkiILiczbyKwNarast createWydatkiILiczbyKwNarast() {
        return new WydatkiILiczbyKwNarast();
    }

    /**
     * Create an instance of {@link Część_A2.A2_1 }
     */
    public Część_A2.A2_1 createCzęść_A2A2_1() {
        return new Część_A2.A2_1();
    }

    /**
     * Create an instance of {@link WydatkiDziesietneILiczbyKwNarast }
     */
    public WydatkiDziesietneILiczbyKwNarast createWydatkiDziesietneILiczbyKwNarast() {
        return new WydatkiDziesietneILiczbyKwNarast();
    }

    /**
     * Create an instance of {@link KwotyKwNarast }
     */
    public KwotyKwNarast createKwotyKwNarast() {
        return new KwotyKwNarast();
    }

    /**
     * Create an instance of {@link Część_B.B_2 }
     */
    public Część_B.B_2 createCzęść_BB_2() {
        return new Część_B.B_2();
    }

    /**
     * Create an instance of {@link KwotyDziesietneKwNarast }
     */
    public KwotyDziesietneKwNarast createKwotyDziesietneKwNarast() {
        return new KwotyDziesietneKwNarast();
    }

    /**
     * Create an instance of {@link Część_B.B_3 }
     */
    public Część_B.B_3 createCzęść_BB_3() {
        return new Część_B.B_3();
    }

    /**
     * Create an instance of {@link Część_B.B_4 }
     */
    public Część_B.B_4 createCzęść_BB_4() {
        return new Część_B.B_4();
    }

    /**
     * Create an instance of {@link Część_C1 }
     */
    public Część_C1 createCzęść_C1() {
        return new Część_C1();
    }

    /**
     * Create an instance of {@link Część_C2 }
     */
    public Część_C2 createCzęść_C2() {
        return new Część_C2();
    }

    /**
     * Create an instance of {@link KwotyKwNienarast }
     */
    public KwotyKwNienarast createKwotyKwNienarast() {
        return new KwotyKwNienarast();
    }

    /**
     * Create an instance of {@link Część_D1.D1_4 }
     */
    public Część_D1.D1_4 createCzęść_D1D1_4() {
        return new Część_D1.D1_4();
    }

    /**
     * Create an instance of {@link Część_D2 }
     */
    public Część_D2 createCzęść_D2() {
        return new Część_D2();
    }

    /**
     * Create an instance of {@link Część_E.E_1 }
     */
    public Część_E.E_1 createCzęść_EE_1() {
        return new Część_E.E_1();
    }

    /**
     * Create an instance of {@link Część_E.E_8 }
     */
    public Część_E.E_8 createCzęść_EE_8() {
        return new Część_E.E_8();
    }

    /**
     * Create an instance of {@link Część_E.E_9 }
     */
    public Część_E.E_9 createCzęść_EE_9() {
        return new Część_E.E_9();
    }

    /**
     * Create an instance of {@link Część_F.F_1 }
     */
    public Część_F.F_1 createCzęść_FF_1() {
        return new Część_F.F_1();
    }

    /**
     * Create an instance of {@link Działania }
     */
    public Działania createDziałania() {
        return new Działania();
    }

    /**
     * Create an instance of {@link LiczbyKwNarast }
     */
    public LiczbyKwNarast createLiczbyKwNarast() {
        return new LiczbyKwNarast();
    }

    /**
     * Create an instance of {@link Jednostka.AdresPocztowy }
     */
    public Jednostka.AdresPocztowy createJednostkaAdresPocztowy() {
        return new Jednostka.AdresPocztowy();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Object }{@code >}
     */
    @XmlElementDecl(namespace = "", name = "Ministerstwo")
    public JAXBElement<Object> createMinisterstwo(Object value) {
        // A null scope makes this a global element declaration, so a bare Ministerstwo element can
        // be marshalled on its own. Unmarshalling one yields this JAXBElement wrapper, not the
        // bare value. The declared type is Object, so the value's runtime class decides how its
        // content is written.
        return new JAXBElement<Object>(_Ministerstwo_QNAME, Object.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Object }{@code >}
     */
    @XmlElementDecl(namespace = "", name = "Wojewoda")
    public JAXBElement<Object> createWojewoda(Object value) {
        // Same as createMinisterstwo, under the Wojewoda name. A null scope means a global
        // declaration.
        return new JAXBElement<Object>(_Wojewoda_QNAME, Object.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Object }{@code >}
     */
    @XmlElementDecl(namespace = "", name = "Gmina")
    public JAXBElement<Object> createGmina(Object value) {
        // Same as createMinisterstwo, under the Gmina name. A null scope means a global
        // declaration.
        return new JAXBElement<Object>(_Gmina_QNAME, Object.class, null, value);
    }

}
