// Stand-in written from the callers: JAXB classes of the paper executive title TW-1 schema (t20140520).
package pl.ixranix.tytulwykonawczy.schema.t20140520;


import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "RodzajDokumentuType")
@XmlEnum
public enum RodzajDokumentuType {

    @XmlEnumValue("tytuł wykonawczy")
    TYTUŁ_WYKONAWCZY,
    @XmlEnumValue("zmieniony tytuł wykonawczy")
    ZMIENIONY_TYTUŁ_WYKONAWCZY;
}
