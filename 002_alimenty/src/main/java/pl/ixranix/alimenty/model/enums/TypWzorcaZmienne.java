/*
 * Maps each template kind to a fixed integer code and a Polish label. getEnumByValue turns a
 * stored code back into a constant by scanning all constants, and both getName and toString return
 * the label rather than the constant name.
 */
package pl.ixranix.alimenty.model.enums;

public enum TypWzorcaZmienne implements HasValue {

    SWIADCZENIE(1, "Decyzja w sprawie świadczenia"),
    NALEZNOSC(2, "Decyzja w sprawie należnosci"),
    DLUZNIK(3, "Decyzja w sprawie dłużnika"),
    UMORZENIE_NALEZNOSCI(4, "Decyzja w sprawie umorzenia należności"),
    SZABLON_KORESPONDENCJI(5, "Wydruk korespondencji"),
    SZABLON_POLECENIA_WYPLATY(6, "Polecenie wypłaty"),
    SZABLON_ZASWIADCZENIE_WYPLATY(7, "Zaświadczenie wypłaty"),
    UPOMNIENIE(8, "Upomnienie"),
    WNIOSEK_WS_DLUZNIKA(9, "Wniosek ws. dłużnika"),
    /**
     * Codes jump from 9 to 100 here, so they are not contiguous and cannot serve as ordinal
     * indexes.
     */
    ZMIENNE_GLOBALNE(100, "Zmienne globalne"),
    FUNKCJE_GLOBALNE(101, "Funkcje globalne"),
    DANE_UZYTKOWNIKA(102, "Dane użytkownika");

    private Integer value;

    private String nazwa;

    private TypWzorcaZmienne(Integer value, String nazwa) {
        this.value = value;
        this.nazwa = nazwa;
    }

    @Override
    public Integer getValue() {
        return value;
    }

    public String getNazwa() {
        return this.nazwa;
    }

    public String getName() {
        return getNazwa();
    }

    /**
     * Compares against each stored Integer with equals, so a null or unknown code such as 10 falls
     * through the loop and yields null.
     */
    public static TypWzorcaZmienne getEnumByValue(Integer val) {
        for (TypWzorcaZmienne tmp : TypWzorcaZmienne.values()) {
            if (tmp.getValue().equals(val)) {
                return tmp;
            }
        }
        return null;
    }

    @Override
    public String toString() {
        return nazwa;
    }

}
