// Stand-in written from the callers for the BIG InfoMonitor BIMO document (generated JAXB type).
package pl.big.api.bimo.v1;

import java.io.Serializable;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "NaturalPerson", namespace = "http://api.big.pl/bimo/v1")
public class NaturalPerson implements Serializable {

    @XmlElement(name = "Id", namespace = "http://api.big.pl/bimo/v1")
    protected ObjectId id;
    @XmlElement(name = "Identity", namespace = "http://api.big.pl/bimo/v1")
    protected Identity identity;
    @XmlElement(name = "SplitName", namespace = "http://api.big.pl/bimo/v1")
    protected SplitName splitName;

    public ObjectId getId() {
        return id;
    }

    public void setId(ObjectId value) {
        this.id = value;
    }

    public Identity getIdentity() {
        return identity;
    }

    public void setIdentity(Identity value) {
        this.identity = value;
    }

    public SplitName getSplitName() {
        return splitName;
    }

    public void setSplitName(SplitName value) {
        this.splitName = value;
    }
}
