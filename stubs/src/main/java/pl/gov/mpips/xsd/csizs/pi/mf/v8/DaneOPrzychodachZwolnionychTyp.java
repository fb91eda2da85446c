// Stand-in written from the callers for the generated JAX-WS/JAXB client (XML types) of the public CSIZS/Empatia "pi" service mf.v8.
package pl.gov.mpips.xsd.csizs.pi.mf.v8;

import java.io.Serializable;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DaneOPrzychodachZwolnionychTyp", propOrder = {"osobaPodstawowa", "osobaDodatkowa"})
public class DaneOPrzychodachZwolnionychTyp implements Serializable {

    @XmlElement(name = "OsobaPodstawowa")
    protected OsobaPodatnikZwolnionyTyp osobaPodstawowa;
    @XmlElement(name = "OsobaDodatkowa")
    protected OsobaPodatnikZwolnionyTyp osobaDodatkowa;

    public OsobaPodatnikZwolnionyTyp getOsobaPodstawowa() {
        return osobaPodstawowa;
    }

    public void setOsobaPodstawowa(OsobaPodatnikZwolnionyTyp value) {
        this.osobaPodstawowa = value;
    }

    public OsobaPodatnikZwolnionyTyp getOsobaDodatkowa() {
        return osobaDodatkowa;
    }

    public void setOsobaDodatkowa(OsobaPodatnikZwolnionyTyp value) {
        this.osobaDodatkowa = value;
    }
}
