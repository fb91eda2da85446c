// Stand-in written from the callers for the generated JAX-WS/JAXB client (XML types) of the public CSIZS/Empatia "pi" service mf.v9.
package pl.gov.mpips.xsd.csizs.pi.mf.v9;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "OsobaPodatnikTyp", propOrder = {"pit", "pesel"})
public class OsobaPodatnikTyp implements Serializable {

    @XmlElement(name = "Pit")
    protected List<DeklaracjaPITTyp> pit;
    @XmlElement(name = "Pesel")
    protected String pesel;

    public List<DeklaracjaPITTyp> getPit() {
        if (pit == null) {
            pit = new ArrayList<>();
        }
        return this.pit;
    }

    public String getPesel() {
        return pesel;
    }

    public void setPesel(String value) {
        this.pesel = value;
    }
}
