/*
 * Lists the RodzajDecyzjiWsDluznika kinds, each with a label and a string code. Most codes are
 * three digits ("030", "036" to "041", "052" to "054", "715", "716"), but the last four are
 * letters ("uch", "um", "od", "uzy"), so parsing every code as a number fails. Unlike the other
 * enums here, both fields have setters, so a constant's label and code can change while the
 * program runs.
 */
package pl.ixranix.alimenty.model.enums;

public enum RodzajDecyzjiWsDluznika implements StringHasValue{
    
    DECYZJA_O_ZWROCIE("Decyzja o zwrocie przez dłużnika alimentacyjnego należności z tytułu otrzymanych przez osobę uprawnioną świadczeń z FA","030"),
    DECYZJA_O_UZNANIU("Decyzja o uznaniu dłużnika alimentacyjnego za uchylającego się od zobowiązań alimentacyjnych","052"),
    DECYZJA_O_ZATRZYMANIU("Decyzja o zatrzymaniu prawa jazdy","053"),
    UCHYLENIE_DECYZJI_O_ZATRZYMANIU("Uchylenie decyzji o zatrzymaniu prawa jazdy","054"),
    UMARZAJACA_ART_30_1_1("Decyzja umarzająca należności od dłużnika alimentacyjnego na podstawie art. 30 ust. 1 pkt 1 ustawy","036"),
    UMARZAJACA_ART_30_1_2("Decyzja umarzająca należności od dłużnika alimentacyjnego na podstawie art. 30 ust. 1 pkt 2 ustawy","037"),
    UMARZAJACA_ART_30_1_3("Decyzja umarzająca należności od dłużnika alimentacyjnego na podstawie art. 30 ust. 1 pkt 3 ustawy","038"),
    UMARZAJACA_ART_30_2("Decyzja umarzająca należności od dłużnika alimentacyjnego na podstawie art. 30 ust. 2 ustawy","039"),
    UMARZAJACA_ART_30_2_RATY("Decyzja o rozłożeniu na raty należności dłużnika alimentacyjnego na podstawie art. 30 ust. 2 ustawy","040"),
    UMARZAJACA_ART_30_2_ODROCZENIE("Decyzja o odroczeniu płatności należności dłużnika alimentacyjnego na podstawie art. 30 ust. 2 ustawy","041"),
    UMARZAJACA_POSTEPOWANIE("Decyzja o umorzeniu postępowania dotyczącego uznania dłużnika alimentacyjnego za uchylającego się od zobowiązań alimentacyjnych","715"),
    UMARZAJACA_POSTEPOWANIE_5_3A("Decyzja o umorzeniu postępowania dotyczącego uznania dłużnika alimentacyjnego za uchylającego się od zobowiązań alimentacyjnych na podstawie art. 5 ust. 3a ustawy","716"),
    UCHYLAJACA("Decyzja uchylająca","uch"),
    UMARZAJACA("Decyzja umarzająca","um"),
    ODMOWNA("Decyzja odmowna","od"),
    UZYTKOWNIKA("Inna decyzja","uzy");

    private String nazwa;
    private String value;

    private RodzajDecyzjiWsDluznika(String nazwa,String value) {
        this.nazwa = nazwa;
        this.value = value;
    }

    public String getNazwa() {
        return nazwa;
    }

    /**
     * Replaces the label on the single shared constant, so every later getNazwa call anywhere in
     * the running program returns the new text.
     */
    public void setNazwa(String nazwa) {
        this.nazwa = nazwa;
    }

    @Override
    public String getValue() {
        return value;
    }

    /**
     * Replaces the code on the shared constant. Every later getValue call returns the new code, so
     * a lookup that matches on the old code no longer finds this constant.
     */
    public void setValue(String value) {
        this.value = value;
    }
}
