// Stand-in written from the callers for the generated JAX-WS/JAXB client (XML types) of the public CSIZS/Empatia "pi" service mf.v8.
package pl.gov.mpips.xsd.csizs.pi.mf.v8;

import java.io.Serializable;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "InformacjeODochodzieTyp", propOrder = {"daneODochodach"})
public class InformacjeODochodzieTyp implements Serializable {

    @XmlElement(name = "DaneODochodach")
    protected DaneODochodachTyp daneODochodach;

    public DaneODochodachTyp getDaneODochodach() {
        return daneODochodach;
    }

    public void setDaneODochodach(DaneODochodachTyp value) {
        this.daneODochodach = value;
    }
}
