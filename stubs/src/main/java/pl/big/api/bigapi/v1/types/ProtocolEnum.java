// Stand-in written from the callers for the BIG InfoMonitor API service client (generated JAXB type).
package pl.big.api.bigapi.v1.types;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "ProtocolEnum", namespace = "http://api.big.pl/bigApi/v1/types")
@XmlEnum
public enum ProtocolEnum {

    @XmlEnumValue("bimo-v1")
    BIMO_V_1("bimo-v1");

    private final String value;

    ProtocolEnum(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    public static ProtocolEnum fromValue(String v) {
        for (ProtocolEnum c : ProtocolEnum.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }
}
