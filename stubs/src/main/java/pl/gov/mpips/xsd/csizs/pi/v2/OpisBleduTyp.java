// Stand-in written from the callers for the generated JAX-WS/JAXB client (XML types) of the public CSIZS/Empatia "pi" service v2.
package pl.gov.mpips.xsd.csizs.pi.v2;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * JAXB error description: a text plus a lazily created list of parameter errors, filled through
 * add.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "OpisBleduTyp", propOrder = {"opis", "bledy"})
public class OpisBleduTyp implements Serializable {

    @XmlElement(name = "Opis")
    protected String opis;
    @XmlElement(name = "Bledy")
    protected List<pl.gov.mpips.xsd.csizs.bledy.BladParametruTyp> bledy;

    public String getOpis() {
        return opis;
    }

    public void setOpis(String value) {
        this.opis = value;
    }

    public List<pl.gov.mpips.xsd.csizs.bledy.BladParametruTyp> getBledy() {
        if (bledy == null) {
            bledy = new ArrayList<>();
        }
        return this.bledy;
    }
}
