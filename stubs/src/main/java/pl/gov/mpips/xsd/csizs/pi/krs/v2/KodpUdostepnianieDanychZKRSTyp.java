// Stand-in written from the callers for the generated JAX-WS/JAXB client (XML types) of the public CSIZS/Empatia "pi" service krs.v2.
package pl.gov.mpips.xsd.csizs.pi.krs.v2;

import java.io.Serializable;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "KodpUdostepnianieDanychZKRSTyp", propOrder = {"podmiot"})
@XmlRootElement(name = "KodpUdostepnianieDanychZKRSTyp")
public class KodpUdostepnianieDanychZKRSTyp implements Serializable {

    @XmlElement(name = "Podmiot")
    protected java.util.List<PodmiotKRSTyp> podmiot;

    public java.util.List<PodmiotKRSTyp> getPodmiot() {
        if (podmiot == null) {
            podmiot = new java.util.ArrayList<>();
        }
        return podmiot;
    }
}
