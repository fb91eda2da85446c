// Stand-in written from the callers for the generated JAX-WS/JAXB client (XML types) of the public CSIZS/Empatia "pi" service mf.v8.
package pl.gov.mpips.xsd.csizs.pi.mf.v8;

import java.io.Serializable;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DaneODochodachTyp", propOrder = {"osobaPodstawowa", "osobaDodatkowa"})
public class DaneODochodachTyp implements Serializable {

    @XmlElement(name = "OsobaPodstawowa")
    protected OsobaPodatnikTyp osobaPodstawowa;
    @XmlElement(name = "OsobaDodatkowa")
    protected OsobaPodatnikTyp osobaDodatkowa;

    public OsobaPodatnikTyp getOsobaPodstawowa() {
        return osobaPodstawowa;
    }

    public void setOsobaPodstawowa(OsobaPodatnikTyp value) {
        this.osobaPodstawowa = value;
    }

    public OsobaPodatnikTyp getOsobaDodatkowa() {
        return osobaDodatkowa;
    }

    public void setOsobaDodatkowa(OsobaPodatnikTyp value) {
        this.osobaDodatkowa = value;
    }
}
