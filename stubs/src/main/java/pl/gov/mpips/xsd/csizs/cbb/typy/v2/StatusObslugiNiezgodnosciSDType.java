// Stand-in written from the callers for the generated JAX-WS/JAXB client of the public CSIZS/Empatia CBB service ObslugaBeneficjentaSerwis.
package pl.gov.mpips.xsd.csizs.cbb.typy.v2;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "StatusObslugiNiezgodnosciSDType")
@XmlEnum
public enum StatusObslugiNiezgodnosciSDType {

    NIEROZWIAZANA,
    ROZWIAZANA;

    public String value() {
        return name();
    }

    public static StatusObslugiNiezgodnosciSDType fromValue(String v) {
        return valueOf(v);
    }
}
