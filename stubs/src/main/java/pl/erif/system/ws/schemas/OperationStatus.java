// Stand-in written from the callers for the ERIF BIG service client (generated JAXB type).
package pl.erif.system.ws.schemas;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "OperationStatus", namespace = "http://erif.pl/system/ws/schemas")
@XmlEnum
public enum OperationStatus {

    @XmlEnumValue("Success")
    SUCCESS("Success"),
    @XmlEnumValue("Validation")
    VALIDATION("Validation"),
    @XmlEnumValue("Error")
    ERROR("Error");

    private final String value;

    OperationStatus(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    public static OperationStatus fromValue(String v) {
        for (OperationStatus c : OperationStatus.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }
}
