// Stand-in written from the callers for the generated JAX-WS/JAXB client (XML types) of the public CSIZS/Empatia "pi" service mf.v6.
package pl.gov.mpips.xsd.csizs.pi.mf.v6;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ListaPrzychodowRETyp", propOrder = {"przychod"})
public class ListaPrzychodowRETyp implements Serializable {

    @XmlElement(name = "Przychod")
    protected List<PrzychodRETyp> przychod;

    public List<PrzychodRETyp> getPrzychod() {
        if (przychod == null) {
            przychod = new ArrayList<>();
        }
        return this.przychod;
    }
}
