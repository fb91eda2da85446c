// Stand-in written from the callers for the ERIF BIG service client (generated JAXB type).
package pl.erif.system.ws.schemas;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;
import pl.erif.system.schemas.DictionaryType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AddDebtorResponse", namespace = "http://erif.pl/system/ws/schemas")
@XmlRootElement(name = "AddDebtorResponse", namespace = "http://erif.pl/system/ws/schemas")
public class AddDebtorResponse implements Serializable {

    @XmlElement(name = "Status", namespace = "http://erif.pl/system/ws/schemas")
    protected OperationStatus status;
    @XmlElement(name = "Content", namespace = "http://erif.pl/system/ws/schemas")
    protected List<DictionaryType> content;

    public OperationStatus getStatus() {
        return status;
    }

    public void setStatus(OperationStatus value) {
        this.status = value;
    }

    public List<DictionaryType> getContent() {
        if (content == null) {
            content = new ArrayList<>();
        }
        return content;
    }
}
