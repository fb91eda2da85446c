// Stand-in written from the callers for the generated JAX-WS/JAXB client (XML types) of the public CSIZS/Empatia "pi" service slowniki.v2.
package pl.gov.mpips.xsd.csizs.pi.slowniki.v2;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "KodpUdostepnijListeSlownikowTyp", propOrder = {"slowniki"})
@XmlRootElement(name = "KodpUdostepnijListeSlownikowTyp")
public class KodpUdostepnijListeSlownikowTyp implements Serializable {

    @XmlElement(name = "Slowniki")
    protected List<DanePodstawoweSlownikaTyp> slowniki;

    public List<DanePodstawoweSlownikaTyp> getSlowniki() {
        if (slowniki == null) {
            slowniki = new ArrayList<>();
        }
        return this.slowniki;
    }
}
