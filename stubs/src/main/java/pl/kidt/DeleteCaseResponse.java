// Stand-in written from the callers for the KIDT registry service client (generated JAXB type).
package pl.kidt;

import java.io.Serializable;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DeleteCaseResponse", namespace = "http://kidt.pl/ws")
@XmlRootElement(name = "DeleteCaseResponse", namespace = "http://kidt.pl/ws")
public class DeleteCaseResponse implements Serializable {

    @XmlElement(name = "Result", namespace = "http://kidt.pl/ws")
    protected boolean result;

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean value) {
        this.result = value;
    }
}
