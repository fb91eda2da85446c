// Klasa JAXB formularza Z1-CBB-FA-G (schemat Z1-CBB-FA-G_20171220.xsd), napisana według wywołań generatora sprawozdania.
package pl.ixranix.alimenty.empatia.uslugigrupowe.sprawozdanie.cbb_20171220;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;


/**
 * The form itself: Metryczka, Nagłówek and Część_A in that order, plus three attributes naming the
 * application that produced it. Sprawozdanie holds it as its only child, but it is also a root
 * element in its own right.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"metryczka", "nagłówek", "częśćA"})
@XmlRootElement(name = "Z1-CBB-FA-G")
public class Z1CBBFAG {

    @XmlElement(name = "Metryczka", required = true)
    protected Metryczka metryczka;
    @XmlElement(name = "Nagłówek", required = true)
    protected Nagłówek nagłówek;
    // The element name Część_A uses an underscore, matching the root name on CzęśćA, while the
    // other names here use hyphens.
    @XmlElement(name = "Część_A", required = true)
    protected CzęśćA częśćA;
    // The three attributes sit outside propOrder, which lists elements only. Each is required in
    // the schema, yet a null value simply drops the attribute.
    @XmlAttribute(name = "Dostawca-aplikacji", required = true)
    protected String dostawcaAplikacji;
    @XmlAttribute(name = "Nazwa-aplikacji", required = true)
    protected String nazwaAplikacji;
    // Plain text; nothing here formats or checks the version string.
    @XmlAttribute(name = "Wersja-aplikacji", required = true)
    protected String wersjaAplikacji;

    public Metryczka getMetryczka() {
        return metryczka;
    }

    public void setMetryczka(Metryczka value) {
        this.metryczka = value;
    }

    public Nagłówek getNagłówek() {
        return nagłówek;
    }

    public void setNagłówek(Nagłówek value) {
        this.nagłówek = value;
    }

    public CzęśćA getCzęśćA() {
        return częśćA;
    }

    public void setCzęśćA(CzęśćA value) {
        this.częśćA = value;
    }

    public String getDostawcaAplikacji() {
        return dostawcaAplikacji;
    }

    public void setDostawcaAplikacji(String value) {
        this.dostawcaAplikacji = value;
    }

    public String getNazwaAplikacji() {
        return nazwaAplikacji;
    }

    public void setNazwaAplikacji(String value) {
        this.nazwaAplikacji = value;
    }

    public String getWersjaAplikacji() {
        return wersjaAplikacji;
    }

    public void setWersjaAplikacji(String value) {
        this.wersjaAplikacji = value;
    }
}
