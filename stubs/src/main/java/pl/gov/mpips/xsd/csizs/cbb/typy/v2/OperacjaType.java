// Stand-in written from the callers for the generated JAX-WS/JAXB client of the public CSIZS/Empatia CBB service ObslugaBeneficjentaSerwis.
package pl.gov.mpips.xsd.csizs.cbb.typy.v2;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "OperacjaType")
@XmlEnum
public enum OperacjaType {

    UTWORZ,
    AKTUALIZUJ,
    USUN;

    public String value() {
        return name();
    }

    public static OperacjaType fromValue(String v) {
        return valueOf(v);
    }
}
