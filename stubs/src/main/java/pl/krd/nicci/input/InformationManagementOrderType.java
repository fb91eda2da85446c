// Stand-in written from the callers for the KRD NICCI input document (generated JAXB type).
package pl.krd.nicci.input;

import java.io.Serializable;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "InformationManagementOrderType", namespace = "http://krd.pl/Nicci/Input")
public class InformationManagementOrderType implements Serializable {

    @XmlElement(name = "ID", namespace = "http://krd.pl/Nicci/Input")
    protected String iD;
    @XmlElement(name = "AddInformation", namespace = "http://krd.pl/Nicci/Input")
    protected AddInformationType addInformation;
    @XmlElement(name = "UpdateInformation", namespace = "http://krd.pl/Nicci/Input")
    protected UpdateInformationType updateInformation;
    @XmlElement(name = "RemoveInformation", namespace = "http://krd.pl/Nicci/Input")
    protected RemoveInformationType removeInformation;

    public String getID() {
        return iD;
    }

    public void setID(String value) {
        this.iD = value;
    }

    public AddInformationType getAddInformation() {
        return addInformation;
    }

    public void setAddInformation(AddInformationType value) {
        this.addInformation = value;
    }

    public UpdateInformationType getUpdateInformation() {
        return updateInformation;
    }

    public void setUpdateInformation(UpdateInformationType value) {
        this.updateInformation = value;
    }

    public RemoveInformationType getRemoveInformation() {
        return removeInformation;
    }

    public void setRemoveInformation(RemoveInformationType value) {
        this.removeInformation = value;
    }
}
