// Stand-in written from the callers for the KIDT registry service client (generated JAXB type).
package pl.kidt;

import java.io.Serializable;
import java.math.BigInteger;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "EditCaseType", namespace = "http://kidt.pl/ws")
public class EditCaseType implements Serializable {

    @XmlElement(name = "Id", namespace = "http://kidt.pl/ws")
    protected BigInteger id;
    @XmlElement(name = "ArrearAmount", namespace = "http://kidt.pl/ws")
    protected float arrearAmount;

    public BigInteger getId() {
        return id;
    }

    public void setId(BigInteger value) {
        this.id = value;
    }

    public float getArrearAmount() {
        return arrearAmount;
    }

    public void setArrearAmount(float value) {
        this.arrearAmount = value;
    }
}
