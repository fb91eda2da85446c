// Stand-in written from the callers for the ERIF BIG service client (generated JAXB type).
package pl.erif.system.schemas;

import java.io.Serializable;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AddressComplexType", namespace = ObjectFactory.NS)
public class AddressComplexType implements Serializable {

    @XmlElement(name = "AddressType", namespace = ObjectFactory.NS)
    protected DictionaryType addressType;
    @XmlElementRef(name = "Country", namespace = ObjectFactory.NS, type = JAXBElement.class, required = false)
    protected JAXBElement<DictionaryType> country;
    @XmlElementRef(name = "Town", namespace = ObjectFactory.NS, type = JAXBElement.class, required = false)
    protected JAXBElement<String> town;
    @XmlElement(name = "Street", namespace = ObjectFactory.NS)
    protected String street;
    @XmlElement(name = "Zipcode", namespace = ObjectFactory.NS)
    protected String zipcode;
    @XmlElement(name = "Post", namespace = ObjectFactory.NS)
    protected String post;

    public DictionaryType getAddressType() {
        return addressType;
    }

    public void setAddressType(DictionaryType value) {
        this.addressType = value;
    }

    public JAXBElement<DictionaryType> getCountry() {
        return country;
    }

    public void setCountry(JAXBElement<DictionaryType> value) {
        this.country = value;
    }

    public JAXBElement<String> getTown() {
        return town;
    }

    public void setTown(JAXBElement<String> value) {
        this.town = value;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String value) {
        this.street = value;
    }

    public String getZipcode() {
        return zipcode;
    }

    public void setZipcode(String value) {
        this.zipcode = value;
    }

    public String getPost() {
        return post;
    }

    public void setPost(String value) {
        this.post = value;
    }
}
