// Stand-in written from the callers for the generated JAX-WS/JAXB client (XML types) of the public CSIZS/Empatia "pi" service cepik.v2.
package pl.gov.mpips.xsd.csizs.pi.cepik.v2;

import java.io.Serializable;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "KodpUdostepnianieDanychCEKTyp", propOrder = {"kierowca"})
@XmlRootElement(name = "KodpUdostepnianieDanychCEKTyp")
public class KodpUdostepnianieDanychCEKTyp implements Serializable {

    @XmlElement(name = "Kierowca")
    protected java.util.List<KierowcaTyp> kierowca;

    public java.util.List<KierowcaTyp> getKierowca() {
        if (kierowca == null) {
            kierowca = new java.util.ArrayList<>();
        }
        return kierowca;
    }
}
