// Stand-in written from the callers for the KRD SIDDIN service client (generated JAXB type).
package pl.krd.datatypes.siddin;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "JobStatusCodeEnum", namespace = "http://krd.pl/DataTypes/SIDDIN")
@XmlEnum
public enum JobStatusCodeEnum {

    @XmlEnumValue("Processing")
    PROCESSING("Processing"),
    @XmlEnumValue("Processed")
    PROCESSED("Processed"),
    @XmlEnumValue("Failed")
    FAILED("Failed");

    private final String value;

    JobStatusCodeEnum(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    public static JobStatusCodeEnum fromValue(String v) {
        for (JobStatusCodeEnum c : JobStatusCodeEnum.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }
}
