// Stand-in written from the callers for the KRD NICCI output document (generated JAXB type).
package pl.krd.nicci.output;

import java.io.Serializable;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "InformationResponseType", namespace = "http://krd.pl/Nicci/Output")
public class InformationResponseType implements Serializable {

    @XmlElement(name = "Error", namespace = "http://krd.pl/Nicci/Output")
    protected ErrorType error;

    public ErrorType getError() {
        return error;
    }

    public void setError(ErrorType value) {
        this.error = value;
    }
}
