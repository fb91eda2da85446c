// Stand-in written from the callers for the BIG InfoMonitor BIMOL document (generated JAXB type).
package pl.big.api.bimol.v1;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;
import pl.big.api.bimo.v1.EconomicInformationTypeEnum;
import pl.big.api.bimo.v1.ObjectId;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "EconomicInformationSelector", namespace = "http://api.big.pl/bimol/v1")
public class EconomicInformationSelector implements Serializable {

    @XmlElement(name = "InformationType", namespace = "http://api.big.pl/bimol/v1")
    protected EconomicInformationTypeEnum informationType;
    @XmlElement(name = "Id", namespace = "http://api.big.pl/bimol/v1")
    protected List<ObjectId> id;

    public EconomicInformationTypeEnum getInformationType() {
        return informationType;
    }

    public void setInformationType(EconomicInformationTypeEnum value) {
        this.informationType = value;
    }

    public List<ObjectId> getId() {
        if (id == null) {
            id = new ArrayList<>();
        }
        return id;
    }
}
