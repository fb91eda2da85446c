// Stand-in written from the callers for the KRD NICCI input document (generated JAXB type).
package pl.krd.nicci.input;

import java.io.Serializable;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "UpdateInformationType", namespace = "http://krd.pl/Nicci/Input")
public class UpdateInformationType implements Serializable {

    @XmlElement(name = "IDType", namespace = "http://krd.pl/Nicci/Input")
    protected IdTypeEnum iDType;
    @XmlElement(name = "ID", namespace = "http://krd.pl/Nicci/Input")
    protected String iD;
    @XmlElement(name = "Case", namespace = "http://krd.pl/Nicci/Input")
    protected UpdateCaseType _case;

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

    public UpdateCaseType getCase() {
        return _case;
    }

    public void setCase(UpdateCaseType value) {
        this._case = value;
    }
}
