// Stand-in written from the callers for the BIG InfoMonitor BIMO document (generated JAXB type).
package pl.big.api.bimo.v1;

import java.io.Serializable;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SplitName", namespace = "http://api.big.pl/bimo/v1")
public class SplitName implements Serializable {

    @XmlElement(name = "Forename", namespace = "http://api.big.pl/bimo/v1")
    protected String forename;
    @XmlElement(name = "Surname", namespace = "http://api.big.pl/bimo/v1")
    protected String surname;

    public String getForename() {
        return forename;
    }

    public void setForename(String value) {
        this.forename = value;
    }

    public String getSurname() {
        return surname;
    }

    public void setSurname(String value) {
        this.surname = value;
    }
}
