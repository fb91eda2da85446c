// Stand-in written from the callers for the ERIF BIG service client (generated JAXB type).
package pl.erif.system.schemas;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DebtorInfo", namespace = ObjectFactory.NS)
public class DebtorInfo implements Serializable {

    @XmlElement(name = "DebtorType", namespace = ObjectFactory.NS)
    protected DictionaryType debtorType;
    @XmlElement(name = "DebtorNumber", namespace = ObjectFactory.NS)
    protected String debtorNumber;
    @XmlElementRef(name = "DebtorFirstname", namespace = ObjectFactory.NS, type = JAXBElement.class, required = false)
    protected JAXBElement<String> debtorFirstname;
    @XmlElementRef(name = "DebtorSurname", namespace = ObjectFactory.NS, type = JAXBElement.class, required = false)
    protected JAXBElement<String> debtorSurname;
    @XmlElementRef(name = "DebtorPesel", namespace = ObjectFactory.NS, type = JAXBElement.class, required = false)
    protected JAXBElement<String> debtorPesel;
    @XmlElement(name = "DebtorAddressType", namespace = ObjectFactory.NS)
    protected List<AddressComplexType> debtorAddressType;

    public DictionaryType getDebtorType() {
        return debtorType;
    }

    public void setDebtorType(DictionaryType value) {
        this.debtorType = value;
    }

    public String getDebtorNumber() {
        return debtorNumber;
    }

    public void setDebtorNumber(String value) {
        this.debtorNumber = value;
    }

    public JAXBElement<String> getDebtorFirstname() {
        return debtorFirstname;
    }

    public void setDebtorFirstname(JAXBElement<String> value) {
        this.debtorFirstname = value;
    }

    public JAXBElement<String> getDebtorSurname() {
        return debtorSurname;
    }

    public void setDebtorSurname(JAXBElement<String> value) {
        this.debtorSurname = value;
    }

    public JAXBElement<String> getDebtorPesel() {
        return debtorPesel;
    }

    public void setDebtorPesel(JAXBElement<String> value) {
        this.debtorPesel = value;
    }

    public List<AddressComplexType> getDebtorAddressType() {
        if (debtorAddressType == null) {
            debtorAddressType = new ArrayList<>();
        }
        return debtorAddressType;
    }
}
