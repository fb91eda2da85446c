// Klasa JAXB formularza Z1-CBB-FA-G (schemat Z1-CBB-FA-G_20171220.xsd), napisana według wywołań generatora sprawozdania.
package pl.ixranix.alimenty.empatia.uslugigrupowe.sprawozdanie.cbb_20171220;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;


@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Wartosc", propOrder = {"wartość"})
@XmlSeeAlso({CzęśćA.A1.class})
public class Wartosc {

    // A primitive int, so it is never omitted: it is written as 0 when unset, and it is limited to
    // the 32-bit range even though the schema type is integer.
    @XmlElement(name = "Wartość")
    @XmlSchemaType(name = "integer")
    protected int wartość;

    public int getWartość() {
        return wartość;
    }

    public void setWartość(int value) {
        this.wartość = value;
    }
}
