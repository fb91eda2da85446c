// Stand-in written from the callers for the generated JAX-WS/JAXB client (XML types) of the public CSIZS/Empatia "pi" service mkm.v2.
package pl.gov.mpips.xsd.csizs.pi.mkm.v2;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "StatusWiadomosciEnumTyp")
@XmlEnum
public enum StatusWiadomosciEnumTyp {

    @XmlEnumValue("DO_ODBIORU")
    DO_ODBIORU("DO_ODBIORU"),
    @XmlEnumValue("ODRZUCONA")
    ODRZUCONA("ODRZUCONA"),
    @XmlEnumValue("ODBIOR_POTWIERDZONY")
    ODBIOR_POTWIERDZONY("ODBIOR_POTWIERDZONY");

    private final String value;

    StatusWiadomosciEnumTyp(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    public static StatusWiadomosciEnumTyp fromValue(String v) {
        for (StatusWiadomosciEnumTyp c : StatusWiadomosciEnumTyp.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }
}
