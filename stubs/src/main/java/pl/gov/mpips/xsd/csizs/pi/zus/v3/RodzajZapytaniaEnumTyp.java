// Stand-in written from the callers for the generated JAX-WS/JAXB client (XML types) of the public CSIZS/Empatia "pi" service zus.v3.
package pl.gov.mpips.xsd.csizs.pi.zus.v3;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "RodzajZapytaniaEnumTyp")
@XmlEnum
public enum RodzajZapytaniaEnumTyp {

    @XmlEnumValue("Z_1")
    Z_1("Z_1");

    private final String value;

    RodzajZapytaniaEnumTyp(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    public static RodzajZapytaniaEnumTyp fromValue(String v) {
        for (RodzajZapytaniaEnumTyp c : RodzajZapytaniaEnumTyp.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }
}
