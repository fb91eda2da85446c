// Stand-in written from the callers: CRD address types (adres 2009/11/09).
package pl.gov.crd.xml.schematy.adres._2009._11._09;


import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "RodzajUlicyTyp")
@XmlEnum
public enum RodzajUlicyTyp {

    @XmlEnumValue("inna")
    INNA;
}
