// Stand-in written from the callers for the generated JAXB client classes of the public KRUS IZ service (objects exchanged through CSIZS/Empatia).
package pl.gov.krus.iz.mrpips.obiekty;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "IdentyfikatorZleceniaIZ", propOrder = {"id"})
public class IdentyfikatorZleceniaIZ {

    protected String id;

    public String getId() {
        return id;
    }

    public void setId(String value) {
        this.id = value;
    }
}
