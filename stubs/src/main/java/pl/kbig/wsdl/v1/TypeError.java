// Stand-in written from the callers for the KBIG service client (generated JAXB type).
package pl.kbig.wsdl.v1;

import java.io.Serializable;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TypeError", namespace = "http://www.kbig.pl/kbig/service/wsdl/kbig-service-v1.0")
public class TypeError implements Serializable {

    @XmlElement(name = "Code", namespace = "http://www.kbig.pl/kbig/service/wsdl/kbig-service-v1.0")
    protected String code;
    @XmlElement(name = "Description", namespace = "http://www.kbig.pl/kbig/service/wsdl/kbig-service-v1.0")
    protected String description;

    public String getCode() {
        return code;
    }

    public void setCode(String value) {
        this.code = value;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String value) {
        this.description = value;
    }
}
