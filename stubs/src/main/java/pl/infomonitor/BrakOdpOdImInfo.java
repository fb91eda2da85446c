// Stand-in written from the callers for the BIG InfoMonitor legacy service client (generated JAXB type).
package pl.infomonitor;

import java.io.Serializable;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BrakOdpOdImInfo", namespace = "http://infomonitor.pl")
@XmlRootElement(name = "BrakOdpOdImInfo", namespace = "http://infomonitor.pl")
public class BrakOdpOdImInfo implements Serializable {

    @XmlElement(name = "Opis", namespace = "http://infomonitor.pl")
    protected String opis;

    public String getOpis() {
        return opis;
    }

    public void setOpis(String value) {
        this.opis = value;
    }
}
