// Stand-in written from the callers for the KRD NICCI output document (generated JAXB type).
package pl.krd.nicci.output;

import java.io.Serializable;
import java.math.BigInteger;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ErrorType", namespace = "http://krd.pl/Nicci/Output")
public class ErrorType implements Serializable {

    @XmlElement(name = "Code", namespace = "http://krd.pl/Nicci/Output")
    protected BigInteger code;
    @XmlElement(name = "Value", namespace = "http://krd.pl/Nicci/Output")
    protected String value;

    public BigInteger getCode() {
        return code;
    }

    public void setCode(BigInteger value) {
        this.code = value;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
