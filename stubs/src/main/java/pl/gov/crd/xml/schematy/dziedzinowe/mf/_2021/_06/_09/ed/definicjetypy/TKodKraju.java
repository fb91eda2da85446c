// Stand-in written from the callers: MF country code type of the eD type definitions (2021/06/09).
package pl.gov.crd.xml.schematy.dziedzinowe.mf._2021._06._09.ed.definicjetypy;


import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "TKodKraju")
@XmlEnum
public enum TKodKraju {

    @XmlEnumValue("PL")
    PL;
}
