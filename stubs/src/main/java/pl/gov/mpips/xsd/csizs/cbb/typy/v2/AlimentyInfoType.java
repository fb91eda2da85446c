// Stand-in written from the callers for the generated JAX-WS/JAXB client of the public CSIZS/Empatia CBB service ObslugaBeneficjentaSerwis.
package pl.gov.mpips.xsd.csizs.cbb.typy.v2;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "AlimentyInfoType")
@XmlEnum
public enum AlimentyInfoType {

    ZASADZONE_ALIMENTY,
    DLUZNIK_ALIMENTACYJNY,
    NIEPOWIAZANY;

    public String value() {
        return name();
    }

    public static AlimentyInfoType fromValue(String v) {
        return valueOf(v);
    }
}
