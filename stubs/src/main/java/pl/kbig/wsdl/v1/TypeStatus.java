// Stand-in written from the callers for the KBIG service client (generated JAXB type).
package pl.kbig.wsdl.v1;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "TypeStatus", namespace = "http://www.kbig.pl/kbig/service/wsdl/kbig-service-v1.0")
@XmlEnum
public enum TypeStatus {

    @XmlEnumValue("OK")
    OK("OK"),
    @XmlEnumValue("ERROR")
    ERROR("ERROR");

    private final String value;

    TypeStatus(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    public static TypeStatus fromValue(String v) {
        for (TypeStatus c : TypeStatus.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }
}
