// Stand-in written from the callers for the BIG InfoMonitor API service client (generated JAXB type).
package pl.big.api.bigapi.v1.types;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "SignInErrorEnum", namespace = "http://api.big.pl/bigApi/v1/types")
@XmlEnum
public enum SignInErrorEnum {

    @XmlEnumValue("WrongCredentials")
    WRONG_CREDENTIALS("WrongCredentials"),
    @XmlEnumValue("PasswordExpired")
    PASSWORD_EXPIRED("PasswordExpired"),
    @XmlEnumValue("LockedAccount")
    LOCKED_ACCOUNT("LockedAccount");

    private final String value;

    SignInErrorEnum(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    public static SignInErrorEnum fromValue(String v) {
        for (SignInErrorEnum c : SignInErrorEnum.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }
}
