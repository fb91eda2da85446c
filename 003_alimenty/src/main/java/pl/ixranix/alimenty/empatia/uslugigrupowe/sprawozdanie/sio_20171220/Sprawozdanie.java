/*
 * Wraps a report as the Sprawozdanie root element, holding an SIO-FA-G report and an XML
 * Encryption EncryptedData element in that order. Neither child is marked required, so either may
 * be null and is then left out when marshalled.
 */
package pl.ixranix.alimenty.empatia.uslugigrupowe.sprawozdanie.sio_20171220;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import org.w3._2001._04.xmlenc_.EncryptedDataType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "siofag",
    "encryptedData"
})
@XmlRootElement(name = "Sprawozdanie")
public class Sprawozdanie {

    @XmlElement(name = "SIO-FA-G")
    protected SIOFAG siofag;
    // The namespace is given explicitly because EncryptedData belongs to the W3C XML Encryption
    // namespace, not to the report's own.
    @XmlElement(name = "EncryptedData", namespace = "http://www.w3.org/2001/04/xmlenc#")
    protected EncryptedDataType encryptedData;

    public SIOFAG getSIOFAG() {
        return siofag;
    }

    public void setSIOFAG(SIOFAG value) {
        this.siofag = value;
    }

    public EncryptedDataType getEncryptedData() {
        return encryptedData;
    }

    public void setEncryptedData(EncryptedDataType value) {
        this.encryptedData = value;
    }
}
