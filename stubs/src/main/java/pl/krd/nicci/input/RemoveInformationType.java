// Stand-in written from the callers for the KRD NICCI input document (generated JAXB type).
package pl.krd.nicci.input;

import java.io.Serializable;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RemoveInformationType", namespace = "http://krd.pl/Nicci/Input")
public class RemoveInformationType implements Serializable {

    @XmlElement(name = "IDType", namespace = "http://krd.pl/Nicci/Input")
    protected IdTypeEnum iDType;
    @XmlElement(name = "ID", namespace = "http://krd.pl/Nicci/Input")
    protected String iD;
    @XmlElement(name = "InformationType", namespace = "http://krd.pl/Nicci/Input")
    protected InformationTypeEnum informationType;
    @XmlElement(name = "RemoveReason", namespace = "http://krd.pl/Nicci/Input")
    protected RemoveReasonType removeReason;

    public IdTypeEnum getIDType() {
        return iDType;
    }

    public void setIDType(IdTypeEnum value) {
        this.iDType = value;
    }

    public String getID() {
        return iD;
    }

    public void setID(String value) {
        this.iD = value;
    }

    public InformationTypeEnum getInformationType() {
        return informationType;
    }

    public void setInformationType(InformationTypeEnum value) {
        this.informationType = value;
    }

    public RemoveReasonType getRemoveReason() {
        return removeReason;
    }

    public void setRemoveReason(RemoveReasonType value) {
        this.removeReason = value;
    }
}
