// Stand-in written from the callers for the generated JAX-WS/JAXB client of the public CSIZS/Empatia PI service Zgon (deaths).
package pl.gov.mrips.wsdl.csizs.pi.zgon.xsd;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "KzadUdostepnijDaneOZgonachType", propOrder = {"pesel"})
@XmlRootElement(name = "kzadUdostepnijDaneOZgonachType")
public class KzadUdostepnijDaneOZgonachType {

    @XmlElement(name = "Pesel")
    protected List<String> pesel;

    public List<String> getPesel() {
        if (pesel == null) {
            pesel = new ArrayList<>();
        }
        return this.pesel;
    }
}
