// Stand-in written from the callers: MF country code type of the eD type definitions (2020/07/06).
package pl.gov.crd.xml.schematy.dziedzinowe.mf._2020._07._06.ed.definicjetypy;


import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "TKodKraju")
@XmlEnum
public enum TKodKraju {

    @XmlEnumValue("PL")
    PL;
}
