/*
 * Kinds of objects the application handles, such as parties, applications, decisions, payment
 * lists, reports and exports, each with a Polish display name and a short string code. toString
 * and getNazwa return the display name, while getValue returns the code through StringHasValue.
 */
package pl.ixranix.alimenty.model.enums;

public enum TypObiektu implements StringHasValue {

    /**
     * Codes are not uniform in length or pattern; they run from three characters ("wi1") to seven
     * ("rgmnisw"), so they cannot be read by position or fixed width.
     */
    WIERZYCIEL("wierzyciel", "wi1"),
    DLUZNIK("dłużnik", "dl1"),
    KOMORNIK("komornik", "ko1"),
    CZLONEK_RODZINY("członek rodziny", "cr1"),
    ODBIORCA_SWIADCZEN("odbiorca świadczeń", "os1"),
    SAD("sąd", "sa1"),
    INSTYTUCJA("instytucja", "in1"),
    WNIOSEK("wniosek", "wn1"),
    WNIOSEK_WS_DLUZNIKA("wniosek w sprawie dłużnika", "wn2"),
    WYWIAD("wywiad", "wy1"),
    OSWIADCZENIE_MAJATKOWE("oświadczenie majątkowe", "om1"),
    /**
     * The nine "de" codes run de1 to de9 in declaration order, so a pattern like "de\\d" selects
     * exactly these nine, while DECYZJA ("dec"), DECYZJA_SKO ("sk1") and the "dd"/"dn" codes fall
     * outside it.
     */
    DECYZJA_PRZYZNAJACA("decyzja przyznająca", "de1"),
    DECYZJA_ODMOWNA("decyzja odmowna", "de2"),
    DECYZJA_ZMIENIAJACA("decyzja zmieniająca", "de3"),
    DECYZJA_WSTRZYMUJACA("decyzja wstrzymująca", "de4"),
    DECYZJA_WZNAWIAJACA("decyzja_wznawiająca", "de5"),
    DECYZJA_WYGASZAJACA("decyzja wygaszająca", "de6"),
    DECYZJA_UCHYLAJACA("decyzja uchylająca", "de7"),
    DECYZJA_BEZ_ROZPATRZENIA("decyzja bez rozpatrzenia", "de8"),
    DECYZJA_UMARZAJACA("decyzja umarzająca", "de9"),
    DECYZJA_SKO("decyzja SKO", "sk1"),
    DECYZJA_WS_DLUZNIKA("decyzja ws dłużnika", "dd1"),
    DECYZJA_WS_NALEZNOSCI("decyzja ws należności", "dn1"),
    DECYZJA_UMORZENIE_NALEZNOSCI("decyzja ws. umorzenia należności", "dn2"),
    LISTA_WYPLAT("lista wypłat", "lw1"),
    KORESPONDENCJA("korespondencja", "kr1"),
    POSTANOWIENIE("postanowienie", "po1"),
    EKSPORT_INFOMONITOR("eksport do infomonitora", "ek1"),
    EKSPORT_KRD("eksport dla KRD", "ek2"),
    SPRAWOZDANIE("sprawozdanie", "sp1"),
    TYTUL_WYKONAWCZY("tytuł wykonawczy", "tyt1"),
    POZYCJA_LISTY_WYPLAT("pozycja listy wypłat", "pozL"),
    HARMONOGRAM_DO_DECYZJI("harmonogram do decyzji", "harD"),
    WNIOSEK_DO_KOMORNIKA("wniosek do komornika", "wndk"),
    DECYZJA("decyzja", "dec"),
    RAPORT_GRUPOWY_MEN("raport MEN", "rgmen"),
    RAPORT_GRUPOWY_MNISW("raport MNiSW", "rgmnisw"),
    RAPORT_GRUPOWY_ZUS("raport ZUS", "rgzus"),
    UPOMNIENIE("Upomnienie", "upom"),
    UPOMNIENIE_WIERZYCIELA("Upomnienie wierzyciela", "upomw"),
    WEZWANIE_NA_WYWIAD("Wezwanie na wywiad", "wnwa"),
    INFORMACJA_O_TERMINACH_WYPLAT("Informacja o terminach wywiad", "iotw");

    private String nazwa;
    private String value;

    TypObiektu(String nazwa, String value) {
        this.nazwa = nazwa;
        this.value = value;
    }

    public String getNazwa() {
        return nazwa;
    }

    @Override
    public String toString() {
        // Because toString returns nazwa, string concatenation and default rendering show the
        // Polish name; name() still yields the constant identifier.
        return nazwa;
    }

    @Override
    public String getValue() {
        return value;
    }
}
