/*
 * Five InfoMonitor operations, each with a display label and a two-digit code from 01 to 05. The
 * codes are Strings, so the leading zero stays.
 */
package pl.ixranix.alimenty.model.enums;

public enum TypInformacjiODluguInfoMonitor {

    /**
     * No toString override, so printing a constant gives its name, such as WPROWADZENIE, not its
     * label.
     */
    WPROWADZENIE("Wprowadzenie (nowej IG)", "01"),
    AKTUALIZACJA("Aktualizacja (IG)", "02"),
    WSTRZYMANIE("Wstrzymanie (do udostępniania IG)", "03"),
    UDOSTEPNIENIE("Udostępnienie (wstrzymanej IG)", "04"),
    USUNIECIE("Usunięcie IG", "05");

    private String nazwa;
    private String wartosc;

    TypInformacjiODluguInfoMonitor(String nazwa, String wartosc) {
        this.nazwa = nazwa;
        this.wartosc = wartosc;
    }

    public String getNazwa() {
        return nazwa;
    }

    public String getWartosc() {
        return wartosc;
    }
}
