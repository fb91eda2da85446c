// Stand-in written from the callers for the BIG InfoMonitor legacy service client (generated JAXB type).
package pl.infomonitor;

import java.io.Serializable;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ZmianaHasla", namespace = "http://infomonitor.pl")
@XmlRootElement(name = "ZmianaHasla", namespace = "http://infomonitor.pl")
public class ZmianaHasla implements Serializable {

    @XmlElement(name = "IdOperatora", namespace = "http://infomonitor.pl")
    protected String idOperatora;
    @XmlElement(name = "HasloStare", namespace = "http://infomonitor.pl")
    protected String hasloStare;
    @XmlElement(name = "HasloNowe", namespace = "http://infomonitor.pl")
    protected String hasloNowe;

    public String getIdOperatora() {
        return idOperatora;
    }

    public void setIdOperatora(String value) {
        this.idOperatora = value;
    }

    public String getHasloStare() {
        return hasloStare;
    }

    public void setHasloStare(String value) {
        this.hasloStare = value;
    }

    public String getHasloNowe() {
        return hasloNowe;
    }

    public void setHasloNowe(String value) {
        this.hasloNowe = value;
    }
}
