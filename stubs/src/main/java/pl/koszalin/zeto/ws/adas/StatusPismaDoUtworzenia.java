// Stand-in written from the callers for the ZETO e-kancelaria ADAS service client (generated JAXB type).
package pl.koszalin.zeto.ws.adas;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "StatusPismaDoUtworzenia", namespace = "http://adas.ws.zeto.koszalin.pl/")
@XmlEnum
public enum StatusPismaDoUtworzenia {

    @XmlEnumValue("UTWORZONE")
    UTWORZONE("UTWORZONE"),
    @XmlEnumValue("DO_KOPERTOWANIA")
    DO___KOPERTOWANIA("DO_KOPERTOWANIA"),
    @XmlEnumValue("ZAKOPERTOWANE")
    ZAKOPERTOWANE("ZAKOPERTOWANE"),
    @XmlEnumValue("WYSLANE")
    WYSLANE("WYSLANE");

    private final String value;

    StatusPismaDoUtworzenia(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    public static StatusPismaDoUtworzenia fromValue(String v) {
        for (StatusPismaDoUtworzenia c : StatusPismaDoUtworzenia.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }
}
