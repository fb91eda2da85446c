// Stand-in written from the callers for the KRD NICCI input document (generated JAXB type).
package pl.krd.nicci.input;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "InformationTypeEnum", namespace = "http://krd.pl/Nicci/Input")
@XmlEnum
public enum InformationTypeEnum {

    @XmlEnumValue("Case")
    CASE("Case");

    private final String value;

    InformationTypeEnum(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    public static InformationTypeEnum fromValue(String v) {
        for (InformationTypeEnum c : InformationTypeEnum.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }
}
