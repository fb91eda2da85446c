// Stand-in written from the callers for the generated JAX-WS/JAXB client of the public CSIZS/Empatia CBB service ObslugaBeneficjentaSerwis.
package pl.gov.mpips.xsd.csizs.cbb.typy.v4;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "RodzajObiektuType")
@XmlEnum
public enum RodzajObiektuType {

    OSOBA,
    RODZINA,
    DANE_KONTAKTOWE,
    DOKUMENT_TOZSAMOSCI,
    WNIOSEK,
    DECYZJA,
    SWIADCZENIE;

    public String value() {
        return name();
    }

    public static RodzajObiektuType fromValue(String v) {
        return valueOf(v);
    }
}
