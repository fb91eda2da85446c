// Stand-in written from the callers for the KRD NICCI input document (generated JAXB type).
package pl.krd.nicci.input;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "RemoveReasonType", namespace = "http://krd.pl/Nicci/Input")
@XmlEnum
public enum RemoveReasonType {

    @XmlEnumValue("Other")
    OTHER("Other");

    private final String value;

    RemoveReasonType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    public static RemoveReasonType fromValue(String v) {
        for (RemoveReasonType c : RemoveReasonType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }
}
