// Stand-in written from the callers: JAXB classes of the paper executive title TW-1 schema (t20160901).
package pl.ixranix.tytulwykonawczy.schema.t20160901;


import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "RodzajOdsetekType")
@XmlEnum
public enum RodzajOdsetekType {

    @XmlEnumValue("a) odsetki za zwłokę")
    A_ODSETKI_ZA_ZWŁOKĘ;
}
