// Stand-in written from the callers for the KRD NICCI input document (generated JAXB type).
package pl.krd.nicci.input;

import java.io.Serializable;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AddInformationType", namespace = "http://krd.pl/Nicci/Input")
public class AddInformationType implements Serializable {

    @XmlElement(name = "UserID", namespace = "http://krd.pl/Nicci/Input")
    protected String userID;
    @XmlElement(name = "Case", namespace = "http://krd.pl/Nicci/Input")
    protected AddCaseType _case;

    public String getUserID() {
        return userID;
    }

    public void setUserID(String value) {
        this.userID = value;
    }

    public AddCaseType getCase() {
        return _case;
    }

    public void setCase(AddCaseType value) {
        this._case = value;
    }
}
