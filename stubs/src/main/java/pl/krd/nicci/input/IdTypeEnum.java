// Stand-in written from the callers for the KRD NICCI input document (generated JAXB type).
package pl.krd.nicci.input;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "IdTypeEnum", namespace = "http://krd.pl/Nicci/Input")
@XmlEnum
public enum IdTypeEnum {

    @XmlEnumValue("UserId")
    USER_ID("UserId");

    private final String value;

    IdTypeEnum(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    public static IdTypeEnum fromValue(String v) {
        for (IdTypeEnum c : IdTypeEnum.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }
}
