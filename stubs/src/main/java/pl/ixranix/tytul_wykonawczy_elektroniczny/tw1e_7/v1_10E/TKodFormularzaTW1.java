// Stand-in written from the callers: JAXB classes of the electronic executive title TW-1(7), schema v1-10E.
package pl.ixranix.tytul_wykonawczy_elektroniczny.tw1e_7.v1_10E;


import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "TKodFormularzaTW1")
@XmlEnum
public enum TKodFormularzaTW1 {

    @XmlEnumValue("TW-1")
    TW_1;
}
