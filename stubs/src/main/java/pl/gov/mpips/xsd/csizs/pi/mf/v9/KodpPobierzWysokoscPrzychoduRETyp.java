// Stand-in written from the callers for the generated JAX-WS/JAXB client (XML types) of the public CSIZS/Empatia "pi" service mf.v9.
package pl.gov.mpips.xsd.csizs.pi.mf.v9;

import java.io.Serializable;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "KodpPobierzWysokoscPrzychoduRETyp", propOrder = {"wysokoscPrzychoduRE", "statusZlecenia"})
@XmlRootElement(name = "KodpPobierzWysokoscPrzychoduRETyp")
public class KodpPobierzWysokoscPrzychoduRETyp implements Serializable {

    @XmlElement(name = "WysokoscPrzychoduRE")
    protected WysokoscPrzychoduRETyp wysokoscPrzychoduRE;
    @XmlElement(name = "StatusZlecenia")
    protected StatusZlecenia statusZlecenia;

    public WysokoscPrzychoduRETyp getWysokoscPrzychoduRE() {
        return wysokoscPrzychoduRE;
    }

    public void setWysokoscPrzychoduRE(WysokoscPrzychoduRETyp value) {
        this.wysokoscPrzychoduRE = value;
    }

    public StatusZlecenia getStatusZlecenia() {
        return statusZlecenia;
    }

    public void setStatusZlecenia(StatusZlecenia value) {
        this.statusZlecenia = value;
    }
}
