// Klasa JAXB formularza Z1-CBB-FA-G (schemat Z1-CBB-FA-G_20171220.xsd), napisana według wywołań generatora sprawozdania.
package pl.ixranix.alimenty.empatia.uslugigrupowe.sprawozdanie.cbb_20171220;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;


/**
 * FIELD access makes JAXB read and write the protected fields directly, so getters and setters
 * play no part in the XML. propOrder names the Java fields and sets the child order A1, then A11
 * to A16, so renaming a field means renaming it here too. As a root element, the class can also be
 * marshalled on its own.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"a1", "a11", "a12", "a13", "a14", "a15", "a16"})
@XmlRootElement(name = "Część_A")
public class CzęśćA {

    // Only A1 uses the nested subclass. Its XML shape is the same single Wartość child as the
    // Wartosc-typed fields below.
    @XmlElement(name = "A1", required = true)
    protected CzęśćA.A1 a1;
    @XmlElement(name = "A11", required = true)
    protected Wartosc a11;
    @XmlElement(name = "A12", required = true)
    protected Wartosc a12;
    @XmlElement(name = "A13", required = true)
    protected Wartosc a13;
    @XmlElement(name = "A14", required = true)
    protected Wartosc a14;
    @XmlElement(name = "A15", required = true)
    protected Wartosc a15;
    @XmlElement(name = "A16", required = true)
    protected Wartosc a16;

    public CzęśćA.A1 getA1() {
        return a1;
    }

    public void setA1(CzęśćA.A1 value) {
        this.a1 = value;
    }

    public Wartosc getA11() {
        return a11;
    }

    public void setA11(Wartosc value) {
        this.a11 = value;
    }

    public Wartosc getA12() {
        return a12;
    }

    public void setA12(Wartosc value) {
        this.a12 = value;
    }

    public Wartosc getA13() {
        return a13;
    }

    public void setA13(Wartosc value) {
        this.a13 = value;
    }

    public Wartosc getA14() {
        return a14;
    }

    public void setA14(Wartosc value) {
        this.a14 = value;
    }

    public Wartosc getA15() {
        return a15;
    }

    public void setA15(Wartosc value) {
        this.a15 = value;
    }

    public Wartosc getA16() {
        return a16;
    }

    public void setA16(Wartosc value) {
        this.a16 = value;
    }

    // Adds no fields: it inherits the Wartość element, and the @XmlSeeAlso on Wartosc brings it
    // into the JAXB context.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class A1 extends Wartosc {
    }
}
