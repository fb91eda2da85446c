// Stand-in written from the callers for the generated JAX-WS/JAXB client (XML types) of the public CSIZS/Empatia "pi" service eksmoon.v2.
package pl.gov.mpips.xsd.csizs.pi.eksmoon.v2;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "StopienNiepelnosprawnosciEnumTyp")
@XmlEnum
public enum StopienNiepelnosprawnosciEnumTyp {

    @XmlEnumValue("LEKKI")
    LEKKI("LEKKI"),
    @XmlEnumValue("UMIARKOWANY")
    UMIARKOWANY("UMIARKOWANY"),
    @XmlEnumValue("ZNACZNY")
    ZNACZNY("ZNACZNY");

    private final String value;

    StopienNiepelnosprawnosciEnumTyp(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    public static StopienNiepelnosprawnosciEnumTyp fromValue(String v) {
        for (StopienNiepelnosprawnosciEnumTyp c : StopienNiepelnosprawnosciEnumTyp.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }
}
