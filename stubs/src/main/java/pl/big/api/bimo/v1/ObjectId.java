// Stand-in written from the callers for the BIG InfoMonitor BIMO document (generated JAXB type).
package pl.big.api.bimo.v1;

import java.io.Serializable;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ObjectId", namespace = "http://api.big.pl/bimo/v1")
public class ObjectId implements Serializable {

    @XmlElement(name = "Value", namespace = "http://api.big.pl/bimo/v1")
    protected String value;
    @XmlElement(name = "IdType", namespace = "http://api.big.pl/bimo/v1")
    protected IdTypeEnum idType;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public IdTypeEnum getIdType() {
        return idType;
    }

    public void setIdType(IdTypeEnum value) {
        this.idType = value;
    }
}
