// Stand-in written from the callers for the KRD NICCI input document (generated JAXB type).
package pl.krd.nicci.input;

import java.io.Serializable;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ConsumerType", namespace = "http://krd.pl/Nicci/Input")
public class ConsumerType implements Serializable {

    @XmlElement(name = "FirstName", namespace = "http://krd.pl/Nicci/Input")
    protected String firstName;
    @XmlElement(name = "Surname", namespace = "http://krd.pl/Nicci/Input")
    protected String surname;
    @XmlElement(name = "IdentityNumber", namespace = "http://krd.pl/Nicci/Input")
    protected ConsumerIdentityNumberType identityNumber;

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String value) {
        this.firstName = value;
    }

    public String getSurname() {
        return surname;
    }

    public void setSurname(String value) {
        this.surname = value;
    }

    public ConsumerIdentityNumberType getIdentityNumber() {
        return identityNumber;
    }

    public void setIdentityNumber(ConsumerIdentityNumberType value) {
        this.identityNumber = value;
    }
}
