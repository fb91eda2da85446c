// Stand-in written from the callers for the generated JAX-WS/JAXB client (XML types) of the public CSIZS/Empatia "pi" service mf.v9.
package pl.gov.mpips.xsd.csizs.pi.mf.v9;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "StatusZlecenia")
@XmlEnum
public enum StatusZlecenia {

    @XmlEnumValue("NIEPOPRAWNY_IDENTYFIKATOR")
    NIEPOPRAWNY_IDENTYFIKATOR("NIEPOPRAWNY_IDENTYFIKATOR"),
    @XmlEnumValue("OCZEKUJACE")
    OCZEKUJACE("OCZEKUJACE"),
    @XmlEnumValue("GOTOWE")
    GOTOWE("GOTOWE");

    private final String value;

    StatusZlecenia(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    public static StatusZlecenia fromValue(String v) {
        for (StatusZlecenia c : StatusZlecenia.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }
}
