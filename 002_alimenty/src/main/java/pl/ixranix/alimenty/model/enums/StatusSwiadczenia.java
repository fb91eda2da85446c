/*
 * Lists benefit statuses, each with a string code and a display name. Some codes add a third
 * digit, such as 07 and 071, and share a name with their two-digit status.
 */
package pl.ixranix.alimenty.model.enums;

import java.util.LinkedHashMap;
import java.util.Map;

import pl.ixranix.alimenty.model.Slowo;

public enum StatusSwiadczenia implements StringHasValue {
    PROJEKT("01", "projekt"),
    ZATWIERDZONE("02", "zatwierdzone"),

    PODPISANE("03", "podpisane"),
    ANULOWANE("04", "anulowane"),
    W_REALIZACJI("05", "w realizacji"),
    ZAWIESZONA_REALIZACJA("06", "zawieszone w realizacji"),
    ZMIENIONE("07", "zmienione"),
    ZMIENIONE_OST("071", "zmienione"),
    UCHYLONE("08", "uchylone"),
    ZREALIZOWANE("09", "zrealizowane"),
    ZREALIZOWANE_ZMIANA("091", "zrealizowane"),
    ZAMKNIETE_NIE_ZREALIZOWANE("10", "zamknięte, nie zrealizowane"),
    WYGASZONE("11", "wygaszone"),
    UPRAWOMOCNIONE("12", "uprawomocnione"),
    UPRAWOMOCNIONE_LST_WYPL("121", "uprawomocnione");

    private String nazwa;
    private String value;

    StatusSwiadczenia(String value, String nazwa) {
        this.nazwa = nazwa;
        this.value = value;
    }

    public String getNazwa() {
        return nazwa;
    }

    @Override
    public String getValue() {
        return value;
    }

    /**
     * The statuses as dictionary words (code = value, text = name), keyed by code, in declaration
     * order.
     */
    public static Map<String, Slowo> getEnumAsSlowoMap() {
        // The codes are all distinct, so each of the 15 statuses gets its own entry even where
        // names repeat. Every call builds a new map.
        Map<String, Slowo> mapa = new LinkedHashMap<>();
        for (StatusSwiadczenia status : values()) {
            Slowo slowo = new Slowo();
            slowo.setKod(status.value);
            slowo.setTekst(status.nazwa);
            mapa.put(status.value, slowo);
        }
        return mapa;
    }
}
