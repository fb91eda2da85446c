// Stand-in written from the callers for the KRD NICCI input document (generated JAXB type).
package pl.krd.nicci.input;

import java.io.Serializable;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ConsumerIdentityNumberType", namespace = "http://krd.pl/Nicci/Input")
public class ConsumerIdentityNumberType implements Serializable {

    @XmlElement(name = "Pesel", namespace = "http://krd.pl/Nicci/Input")
    protected String pesel;

    public String getPesel() {
        return pesel;
    }

    public void setPesel(String value) {
        this.pesel = value;
    }
}
