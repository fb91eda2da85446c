// Stand-in written from the callers for the BIG InfoMonitor BIMO document (generated JAXB type).
package pl.big.api.bimo.v1;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "AuthorisationErrorEnum", namespace = "http://api.big.pl/bimo/v1")
@XmlEnum
public enum AuthorisationErrorEnum {

    @XmlEnumValue("NoPermission")
    NO_PERMISSION("NoPermission");

    private final String value;

    AuthorisationErrorEnum(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    public static AuthorisationErrorEnum fromValue(String v) {
        for (AuthorisationErrorEnum c : AuthorisationErrorEnum.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }
}
