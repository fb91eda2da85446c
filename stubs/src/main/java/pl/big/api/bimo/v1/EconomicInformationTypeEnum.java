// Stand-in written from the callers for the BIG InfoMonitor BIMO document (generated JAXB type).
package pl.big.api.bimo.v1;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "EconomicInformationTypeEnum", namespace = "http://api.big.pl/bimo/v1")
@XmlEnum
public enum EconomicInformationTypeEnum {

    @XmlEnumValue("NegativeEconomicInformation")
    NEGATIVE_ECONOMIC_INFORMATION("NegativeEconomicInformation");

    private final String value;

    EconomicInformationTypeEnum(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    public static EconomicInformationTypeEnum fromValue(String v) {
        for (EconomicInformationTypeEnum c : EconomicInformationTypeEnum.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }
}
