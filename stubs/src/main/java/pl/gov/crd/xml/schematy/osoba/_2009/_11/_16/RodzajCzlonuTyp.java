// Stand-in written from the callers: CRD person types (osoba 2009/11/16).
package pl.gov.crd.xml.schematy.osoba._2009._11._16;


import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "RodzajCzlonuTyp")
@XmlEnum
public enum RodzajCzlonuTyp {

    @XmlEnumValue("pierwszy")
    PIERWSZY;
}
