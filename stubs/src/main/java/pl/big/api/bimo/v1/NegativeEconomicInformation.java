// Stand-in written from the callers for the BIG InfoMonitor BIMO document (generated JAXB type).
package pl.big.api.bimo.v1;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "NegativeEconomicInformation", namespace = "http://api.big.pl/bimo/v1")
public class NegativeEconomicInformation implements Serializable {

    @XmlElement(name = "Id", namespace = "http://api.big.pl/bimo/v1")
    protected List<ObjectId> id;
    @XmlElement(name = "Debtor", namespace = "http://api.big.pl/bimo/v1")
    protected NaturalPerson debtor;
    @XmlElement(name = "Liability", namespace = "http://api.big.pl/bimo/v1")
    protected List<AlimonyLiability> liability;

    public List<ObjectId> getId() {
        if (id == null) {
            id = new ArrayList<>();
        }
        return id;
    }

    public NaturalPerson getDebtor() {
        return debtor;
    }

    public void setDebtor(NaturalPerson value) {
        this.debtor = value;
    }

    public List<AlimonyLiability> getLiability() {
        if (liability == null) {
            liability = new ArrayList<>();
        }
        return liability;
    }
}
