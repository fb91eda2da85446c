// Stand-in written from the callers for the generated JAXB client classes of the public CSIZS/Empatia shared types.
package pl.gov.mpips.xsd.csizs.typy.v2;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "ObszarZSType")
@XmlEnum
public enum ObszarZSType {

    FA,
    SR,
    PS;

    public String value() {
        return name();
    }

    public static ObszarZSType fromValue(String v) {
        return valueOf(v);
    }
}
