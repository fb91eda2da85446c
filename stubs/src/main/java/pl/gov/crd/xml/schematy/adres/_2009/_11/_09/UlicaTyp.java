// Stand-in written from the callers: CRD address types (adres 2009/11/09).
package pl.gov.crd.xml.schematy.adres._2009._11._09;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "UlicaTyp", propOrder = {})
public class UlicaTyp implements Serializable {

    private static final long serialVersionUID = 1L;

    @XmlValue
    protected String value;
    @XmlAttribute(name = "rodzajUlicy")
    protected RodzajUlicyTyp rodzajUlicy;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public RodzajUlicyTyp getRodzajUlicy() {
        return rodzajUlicy;
    }

    public void setRodzajUlicy(RodzajUlicyTyp value) {
        this.rodzajUlicy = value;
    }
}
