// Stand-in written from the callers for the BIG InfoMonitor BIMO document (generated JAXB type).
package pl.big.api.bimo.v1;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "AlimonyLiabilityTypeEnum", namespace = "http://api.big.pl/bimo/v1")
@XmlEnum
public enum AlimonyLiabilityTypeEnum {

    @XmlEnumValue("Alimony")
    ALIMONY("Alimony");

    private final String value;

    AlimonyLiabilityTypeEnum(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    public static AlimonyLiabilityTypeEnum fromValue(String v) {
        for (AlimonyLiabilityTypeEnum c : AlimonyLiabilityTypeEnum.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }
}
