// Stand-in written from the callers for the generated JAX-WS/JAXB client (XML types) of the public CSIZS/Empatia "pi" service mf.v9.
package pl.gov.mpips.xsd.csizs.pi.mf.v9;

import java.io.Serializable;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "KwotaZwrotuTyp", propOrder = {"daneOUldze"})
public class KwotaZwrotuTyp implements Serializable {

    @XmlElement(name = "DaneOUldze")
    protected DaneOUldzeTyp daneOUldze;

    public DaneOUldzeTyp getDaneOUldze() {
        return daneOUldze;
    }

    public void setDaneOUldze(DaneOUldzeTyp value) {
        this.daneOUldze = value;
    }
}
