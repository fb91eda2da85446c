// Stand-in written from the callers for the KRD SIDDIN service client (generated JAXB type).
package pl.krd.datatypes.siddin;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "NicciVersionEnum", namespace = "http://krd.pl/DataTypes/SIDDIN")
@XmlEnum
public enum NicciVersionEnum {

    @XmlEnumValue("Version_3_1")
    VERSION_3_1("Version_3_1");

    private final String value;

    NicciVersionEnum(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    public static NicciVersionEnum fromValue(String v) {
        for (NicciVersionEnum c : NicciVersionEnum.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }
}
