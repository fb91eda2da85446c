// Stand-in written from the callers for the generated JAX-WS/JAXB client (XML types) of the public CSIZS/Empatia "pi" service zus.v3.
package pl.gov.mpips.xsd.csizs.pi.zus.v3;

import java.io.Serializable;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "KodpZlozenieZleceniaTyp", propOrder = {"identyfikatorZlecenia"})
@XmlRootElement(name = "KodpZlozenieZleceniaTyp")
public class KodpZlozenieZleceniaTyp implements Serializable {

    @XmlElement(name = "IdentyfikatorZlecenia")
    protected String identyfikatorZlecenia;

    public String getIdentyfikatorZlecenia() {
        return identyfikatorZlecenia;
    }

    public void setIdentyfikatorZlecenia(String value) {
        this.identyfikatorZlecenia = value;
    }
}
