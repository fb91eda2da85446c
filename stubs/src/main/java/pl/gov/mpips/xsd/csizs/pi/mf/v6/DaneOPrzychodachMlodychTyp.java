// Stand-in written from the callers for the generated JAX-WS/JAXB client (XML types) of the public CSIZS/Empatia "pi" service mf.v6.
package pl.gov.mpips.xsd.csizs.pi.mf.v6;

import java.io.Serializable;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DaneOPrzychodachMlodychTyp", propOrder = {"osobaPodstawowa", "osobaDodatkowa"})
public class DaneOPrzychodachMlodychTyp implements Serializable {

    @XmlElement(name = "OsobaPodstawowa")
    protected OsobaPodatnikMlodyTyp osobaPodstawowa;
    @XmlElement(name = "OsobaDodatkowa")
    protected OsobaPodatnikMlodyTyp osobaDodatkowa;

    public OsobaPodatnikMlodyTyp getOsobaPodstawowa() {
        return osobaPodstawowa;
    }

    public void setOsobaPodstawowa(OsobaPodatnikMlodyTyp value) {
        this.osobaPodstawowa = value;
    }

    public OsobaPodatnikMlodyTyp getOsobaDodatkowa() {
        return osobaDodatkowa;
    }

    public void setOsobaDodatkowa(OsobaPodatnikMlodyTyp value) {
        this.osobaDodatkowa = value;
    }
}
