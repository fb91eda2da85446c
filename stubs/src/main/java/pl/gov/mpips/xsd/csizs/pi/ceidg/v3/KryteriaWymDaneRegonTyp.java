// Stand-in written from the callers for the generated JAX-WS/JAXB client (XML types) of the public CSIZS/Empatia "pi" service ceidg.v3.
package pl.gov.mpips.xsd.csizs.pi.ceidg.v3;

import java.io.Serializable;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "KryteriaWymDaneRegonTyp", propOrder = {"kryteriaNip", "pESEL", "kryteriaRegon", "kryteriaNazwaFirmy"})
public class KryteriaWymDaneRegonTyp implements Serializable {

    @XmlElement(name = "KryteriaNip")
    protected String kryteriaNip;
    @XmlElement(name = "PESEL")
    protected String pESEL;
    @XmlElement(name = "KryteriaRegon")
    protected String kryteriaRegon;
    @XmlElement(name = "KryteriaNazwaFirmy")
    protected String kryteriaNazwaFirmy;

    public String getKryteriaNip() {
        return kryteriaNip;
    }

    public void setKryteriaNip(String value) {
        this.kryteriaNip = value;
    }

    public String getPESEL() {
        return pESEL;
    }

    public void setPESEL(String value) {
        this.pESEL = value;
    }

    public String getKryteriaRegon() {
        return kryteriaRegon;
    }

    public void setKryteriaRegon(String value) {
        this.kryteriaRegon = value;
    }

    public String getKryteriaNazwaFirmy() {
        return kryteriaNazwaFirmy;
    }

    public void setKryteriaNazwaFirmy(String value) {
        this.kryteriaNazwaFirmy = value;
    }
}
