// Stand-in written from the callers for the generated JAX-WS/JAXB client of the public CSIZS/Empatia CBB service ObslugaBeneficjentaSerwis.
package pl.gov.mpips.xsd.csizs.cbb.rb.v2;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "StatusBleduAktualizacjiType")
@XmlEnum
public enum StatusBleduAktualizacjiType {

    OBIEKT_JUZ_ISTNIEJE,
    OBIEKT_NIE_ISTNIEJE,
    BRAK_OBIEKTU_POWIAZANEGO,
    BRAK_OBIEKTU_DO_USUNIECIA;

    public String value() {
        return name();
    }

    public static StatusBleduAktualizacjiType fromValue(String v) {
        return valueOf(v);
    }
}
