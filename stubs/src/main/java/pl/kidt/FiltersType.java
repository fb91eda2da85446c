// Stand-in written from the callers for the KIDT registry service client (generated JAXB type).
package pl.kidt;

import java.io.Serializable;
import java.math.BigInteger;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FiltersType", namespace = "http://kidt.pl/ws")
public class FiltersType implements Serializable {

    @XmlElement(name = "Offset", namespace = "http://kidt.pl/ws")
    protected BigInteger offset;
    @XmlElement(name = "Limit", namespace = "http://kidt.pl/ws")
    protected BigInteger limit;

    public BigInteger getOffset() {
        return offset;
    }

    public void setOffset(BigInteger value) {
        this.offset = value;
    }

    public BigInteger getLimit() {
        return limit;
    }

    public void setLimit(BigInteger value) {
        this.limit = value;
    }
}
