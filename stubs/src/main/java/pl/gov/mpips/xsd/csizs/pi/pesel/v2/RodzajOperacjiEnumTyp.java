// Stand-in written from the callers for the generated JAX-WS/JAXB client (XML types) of the public CSIZS/Empatia "pi" service pesel.v2.
package pl.gov.mpips.xsd.csizs.pi.pesel.v2;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "RodzajOperacjiEnumTyp")
@XmlEnum
public enum RodzajOperacjiEnumTyp {

    @XmlEnumValue("POROWNYWANIE")
    POROWNYWANIE("POROWNYWANIE");

    private final String value;

    RodzajOperacjiEnumTyp(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    public static RodzajOperacjiEnumTyp fromValue(String v) {
        for (RodzajOperacjiEnumTyp c : RodzajOperacjiEnumTyp.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }
}
