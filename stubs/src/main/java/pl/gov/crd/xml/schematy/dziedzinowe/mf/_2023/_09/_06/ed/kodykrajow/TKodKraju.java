// Stand-in written from the callers: MF country code type (2023/09/06).
package pl.gov.crd.xml.schematy.dziedzinowe.mf._2023._09._06.ed.kodykrajow;


import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "TKodKraju")
@XmlEnum
public enum TKodKraju {

    @XmlEnumValue("PL")
    PL;
}
