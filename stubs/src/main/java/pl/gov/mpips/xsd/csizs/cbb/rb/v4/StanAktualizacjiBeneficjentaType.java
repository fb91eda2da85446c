// Stand-in written from the callers for the generated JAX-WS/JAXB client of the public CSIZS/Empatia CBB service ObslugaBeneficjentaSerwis.
package pl.gov.mpips.xsd.csizs.cbb.rb.v4;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "StanAktualizacjiBeneficjentaType")
@XmlEnum
public enum StanAktualizacjiBeneficjentaType {

    ODEBRANY,
    ZWERYFIKOWANY,
    PRZETWORZONY,
    ODRZUCONY,
    BRAK;

    public String value() {
        return name();
    }

    public static StanAktualizacjiBeneficjentaType fromValue(String v) {
        return valueOf(v);
    }
}
