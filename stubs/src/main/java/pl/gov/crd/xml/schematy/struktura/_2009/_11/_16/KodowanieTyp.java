// Stand-in written from the callers: CRD document structure types (struktura 2009/11/16).
package pl.gov.crd.xml.schematy.struktura._2009._11._16;


import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "KodowanieTyp")
@XmlEnum
public enum KodowanieTyp {

    @XmlEnumValue("base64")
    BASE_64;
}
