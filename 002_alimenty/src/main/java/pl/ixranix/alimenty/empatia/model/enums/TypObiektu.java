/*
 * Lists the object types a message can concern, plus a BLAD_XSD marker.
 */
package pl.ixranix.alimenty.empatia.model.enums;

public enum TypObiektu {
    WNIOSEK_WS_WIERZYCIELA,
    WNIOSEK_WS_DLUZNIKA,
    OSOBA,
    DECYZJA_WS_WIERZYCIELA,
    DECYZJA_WS_DLUZNIKA,
    SWIADCZENIE,
    RODZINA,
    DOKUMENT_TOZSAMOSCI,
    DANE_ADRESOWE,
    DECYZJA_WS_NALEZNOSCI,
    BLAD_XSD
}
