// Stand-in written from the callers for the BIG InfoMonitor BIMO document (generated JAXB type).
package pl.big.api.bimo.v1;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "IdTypeEnum", namespace = "http://api.big.pl/bimo/v1")
@XmlEnum
public enum IdTypeEnum {

    @XmlEnumValue("ExternalId")
    EXTERNAL_ID("ExternalId");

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
