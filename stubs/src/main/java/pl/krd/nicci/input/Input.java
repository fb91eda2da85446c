// Stand-in written from the callers for the KRD NICCI input document (generated JAXB type).
package pl.krd.nicci.input;

import java.io.Serializable;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Input", namespace = "http://krd.pl/Nicci/Input")
@XmlRootElement(name = "Input", namespace = "http://krd.pl/Nicci/Input")
public class Input implements Serializable {

    @XmlElement(name = "Version", namespace = "http://krd.pl/Nicci/Input")
    protected String version;
    @XmlElement(name = "InformationManagement", namespace = "http://krd.pl/Nicci/Input")
    protected InformationManagementOrdersType informationManagement;

    public String getVersion() {
        return version;
    }

    public void setVersion(String value) {
        this.version = value;
    }

    public InformationManagementOrdersType getInformationManagement() {
        return informationManagement;
    }

    public void setInformationManagement(InformationManagementOrdersType value) {
        this.informationManagement = value;
    }
}
