/*
 * Lists the decision kinds as dictionary entries, each holding a code, a value and a description.
 * getPozSlownikowaType turns a constant into the web-service dictionary item, so a constant can be
 * sent as a decision type. In every constant the value and the description are the same text, so
 * getWartosc and getOpis return equal strings.
 */
package pl.ixranix.alimenty.empatia.model.enums;

import pl.gov.mpips.xsd.csizs.typy.v2.PozSlownikowaType;

public enum CBBRodzajDecyzji {
    /**
     * Codes are strings that run from "1" to "26" in declaration order. Any lookup must match on
     * kod, not on ordinal(): the ordinal starts at zero, so for example UCHYLENIE_DECYZJI has
     * ordinal 9 but kod "10".
     */
    PRZYZNANIE_SWIADCZENIA("1", "PRZYZNANIE ŚWIADCZENIA", "PRZYZNANIE ŚWIADCZENIA"),

    ODMOWA_PRZYZNANIA_SWIADCZENIA("2", "ODMOWA PRZYZNANIA ŚWIADCZENIA", "ODMOWA PRZYZNANIA ŚWIADCZENIA"),

    UMORZENIE_POSTEPOWANIA("3", "UMORZENIE POSTĘPOWANIA", "UMORZENIE POSTĘPOWANIA"),

    ZAWIESZENIE_POSTEPOWANIA("4", "ZAWIESZENIE POSTĘPOWANIA", "ZAWIESZENIE POSTĘPOWANIA"),

    WZNOWIENIE_POSTEPOWANIA("5", "WZNOWIENIE POSTĘPOWANIA", "WZNOWIENIE POSTĘPOWANIA"),

    ODMOWA_WZNOWIENIA_POSTEPOWANIA("6", "ODMOWA WZNOWIENIA POSTĘPOWANIA", "ODMOWA WZNOWIENIA POSTĘPOWANIA"),

    SPROSTOWANIE_POMYLKI("7", "SPROSTOWANIE POMYŁKI", "SPROSTOWANIE POMYŁKI"),

    ZMIANA_W_CALOSCI("8", "ZMIANA W CAŁOŚCI", "ZMIANA W CAŁOŚCI"),

    ZMIANA_W_CZESCI("9", "ZMIANA W CZĘŚCI", "ZMIANA W CZĘŚCI"),

    UCHYLENIE_DECYZJI("10", "UCHYLENIE DECYZJI", "UCHYLENIE DECYZJI"),

    ODMOWA_UCHYLENIA("11", "ODMOWA UCHYLENIA DECYZJI", "ODMOWA UCHYLENIA DECYZJI"),

    WYGASNIECIE_POPRZEDNIEJ_DECYZJI("12", "WYGAŚNIECIE POPRZEDNIEJ DECYZJI", "WYGAŚNIECIE POPRZEDNIEJ DECYZJI"),

    ZAWIESZENIE_PRAWA_DO_SWIADCZENIA("13", "ZAWIESZENIE PRAWA DO ŚWIADCZENIA", "ZAWIESZENIE PRAWA DO ŚWIADCZENIA"),

    ODWIESZENIE_PRAWA_DO_SWIADCZENIA("14", "ODWIESZENIE PRAWA DO ŚWIADCZENIA", "ODWIESZENIE PRAWA DO ŚWIADCZENIA"),

    WSTRZYMANIE_WYKONANIA("15", "WSTRZYMANIE WYKONANIA", "WSTRZYMANIE WYKONANIA"),

    WZNOWIENIE_WYKONANIA("16", "WZNOWIENIE WYKONANIA", "WZNOWIENIE WYKONANIA"),

    PRZEKAZANIE_SPRAWY_WG_WLASCIWOSCI_MIEJSCOWEJ("17", "PRZEKAZANIE SPRAWY WG WŁAŚCIWOŚCI MIEJSCOWEJ", "PRZEKAZANIE SPRAWY WG WŁAŚCIWOŚCI MIEJSCOWEJ"),

    POTWIERDZENIE_PRAWA_DO_SWIADCZEN_OPIEKI_ZDROWOTNEJ("18", "POTWIERDZENIE PRAWA DO ŚWIADCZEŃ OPIEKI ZDROWOTNEJ", "POTWIERDZENIE PRAWA DO ŚWIADCZEŃ OPIEKI ZDROWOTNEJ"),

    ZWROT_NIENALEZNEGO_SWIADCZENIA("19", "ZWROT NIENALEŻNEGO ŚWIADCZENIA", "ZWROT NIENALEŻNEGO ŚWIADCZENIA"),

    ODSTAPIENIE_OD_ZADANIA_ZWROTU("20", "ODSTĄPIENIE OD ŻĄDANIA ZWROTU", "ODSTĄPIENIE OD ŻĄDANIA ZWROTU"),

    WSZCZECIE_POSTEPOWANIA("21", "WSZCZĘCIE POSTĘPOWANIA", "WSZCZĘCIE POSTĘPOWANIA"),

    UMORZENIE_NALEZNOSCI("22", "UMORZENIE NALEŻNOŚCI (CZĘSCI LUB CAŁOŚCI)", "UMORZENIE NALEŻNOŚCI (CZĘSCI LUB CAŁOŚCI)"),

    USTALENIE_ODPLATNOSCI("23", "USTALENIE ODPŁATNOŚCI", "USTALENIE ODPŁATNOŚCI"),

    ODROCZENIE_TERMINU_PLATNOSCI("24", "ODROCZENIE TERMINU PŁATNOŚCI", "ODROCZENIE TERMINU PŁATNOŚCI"),

    ROZLOZENIE_PLATNOSCI_NA_RATY("25", "ROZŁOŻENIE PŁATNOŚCI NA RATY", "ROZŁOŻENIE PŁATNOŚCI NA RATY"),

    ODSTAPIENIE_OD_USTALENIA_OPLATY("26", "ODSTĄPIENIE OD USTALENIA OPŁATY", "ODSTĄPIENIE OD USTALENIA OPŁATY");

    /**
     * These fields are set only in the constructor and nothing in this enum writes them
     * afterwards.
     */
    private String kod;
    private String wartosc;
    private String opis;

    CBBRodzajDecyzji(String kod, String wartosc, String opis) {
        this.kod = kod;
        this.wartosc = wartosc;
        this.opis = opis;
    }

    /**
     * Returns a new dictionary item on each call, so a caller can change it without touching the
     * constant. Only kod and wartosc are copied; opis is not sent. The version string is one fixed
     * literal for every constant.
     */
    public PozSlownikowaType getPozSlownikowaType() {
        PozSlownikowaType p = new PozSlownikowaType();
        p.setKod(kod);
        p.setWartosc(wartosc);
        p.setWersja("1-02");
        return p;
    }

    public String getKod() {
        return kod;
    }

    public String getWartosc() {
        return wartosc;
    }

    public String getOpis() {
        return opis;
    }
}
