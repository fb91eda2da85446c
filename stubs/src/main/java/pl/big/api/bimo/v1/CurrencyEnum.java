// Stand-in written from the callers for the BIG InfoMonitor BIMO document (generated JAXB type).
package pl.big.api.bimo.v1;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "CurrencyEnum", namespace = "http://api.big.pl/bimo/v1")
@XmlEnum
public enum CurrencyEnum {

    @XmlEnumValue("PLN")
    PLN("PLN");

    private final String value;

    CurrencyEnum(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    public static CurrencyEnum fromValue(String v) {
        for (CurrencyEnum c : CurrencyEnum.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }
}
