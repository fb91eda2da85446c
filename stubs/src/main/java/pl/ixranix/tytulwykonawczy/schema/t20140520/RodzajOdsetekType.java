// Stand-in written from the callers: JAXB classes of the paper executive title TW-1 schema (t20140520).
package pl.ixranix.tytulwykonawczy.schema.t20140520;


import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "RodzajOdsetekType")
@XmlEnum
public enum RodzajOdsetekType {

    @XmlEnumValue("odsetki ustawowe")
    ODSETKI_USTAWOWE;
}
