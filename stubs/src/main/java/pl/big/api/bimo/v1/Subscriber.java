// Stand-in written from the callers for the BIG InfoMonitor BIMO document (generated JAXB type).
package pl.big.api.bimo.v1;

import java.io.Serializable;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Subscriber", namespace = "http://api.big.pl/bimo/v1")
public class Subscriber implements Serializable {

    @XmlElement(name = "ClientId", namespace = "http://api.big.pl/bimo/v1")
    protected String clientId;
    @XmlElement(name = "UnitId", namespace = "http://api.big.pl/bimo/v1")
    protected String unitId;

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String value) {
        this.clientId = value;
    }

    public String getUnitId() {
        return unitId;
    }

    public void setUnitId(String value) {
        this.unitId = value;
    }
}
