/*
 * Lists every permission the application knows, each with a string key, a Polish description of
 * the action and a category label. Lombok generates the constructor and getters. Three static
 * helpers stream over values() to produce key lists: all keys, the keys of one category, or the
 * distinct categories. Every list follows constant declaration order, so reordering constants
 * changes the order callers receive.
 */
package pl.ixranix.alimenty.model.enums;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Nonnull;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * The generated constructor takes the fields in declaration order (value, nazwa, kategoria), so
 * each constant's arguments must stay in that order. Reordering the fields below would silently
 * swap the strings.
 */
@AllArgsConstructor
@Getter
public enum Uprawnienie {

    /**
     * The key suffix encodes the action: _C goes with "dodawanie", _R with "przeglądanie", _U with
     * "edycja" and _D with "usuwanie". Not every area has all four; for example "Konta bankowe"
     * has only konta_C and konta_U.
     */
    WIERZYCIEL_C("wierzyciel_C", "dodawanie", "Wierzyciele"),
    DLUZNIK_C("dluznik_C", "dodawanie", "Dłużnicy"),
    WNIOSEK_C("wniosek_C", "dodawanie", "Wnioski"),
    DECYZJA_C("decyzja_C", "dodawanie", "Decyzje"),
    SPRAWOZDANIE_C("sprawozdanie_C", "dodawanie", "Sprawozdania"),
    LISTAWYPLAT_C("listaWyplat_C", "dodawanie", "Listy wypłat"),
    PRACOWNIK_C("pracownik_C", "dodawanie", "Pracownicy"),
    KONTA_C("konta_C", "dodawanie", "Konta bankowe"),
    TYTULY_C("tytuly_C", "dodawanie", "Tytuły wykonawcze"),
    WIERZYCIEL_R("wierzyciel_R", "przeglądanie", "Wierzyciele"),
    DLUZNIK_R("dluznik_R", "przeglądanie", "Dłużnicy"),
    WNIOSEK_R("wniosek_R", "przeglądanie", "Wnioski"),
    DECYZJA_R("decyzja_R", "przeglądanie", "Decyzje"),
    STATUS_R("status_R", "przeglądanie", "Statusy wniosków, decyzji, świadczeń"),
    SPRAWOZDANIE_R("sprawozdanie_R", "przeglądanie", "Sprawozdania"),
    LISTAWYPLAT_R("listaWyplat_R", "przeglądanie", "Listy wypłat"),
    PRACOWNIK_R("pracownik_R", "przeglądanie", "Pracownicy"),
    TYTULY_R("tytuly_R", "przeglądanie", "Tytuły wykonawcze"),
    WIERZYCIEL_U("wierzyciel_U", "edycja", "Wierzyciele"),
    DLUZNIK_U("dluznik_U", "edycja", "Dłużnicy"),
    WNIOSEK_U("wniosek_U", "edycja", "Wnioski"),
    DECYZJA_U("decyzja_U", "edycja", "Decyzje"),
    STATUS_U("status_U", "edycja", "Statusy wniosków, decyzji, świadczeń"),
    SPRAWOZDANIE_U("sprawozdanie_U", "edycja", "Sprawozdania"),
    LISTAWYPLAT_U("listaWyplat_U", "edycja", "Listy wypłat"),
    PRACOWNIK_U("pracownik_U", "edycja", "Pracownicy"),
    RAPORTY_U("raporty_U", "edycja", "Raporty"),
    KONTA_U("konta_U", "edycja", "Konta bankowe"),
    TYTULY_U("tytuly_U", "edycja", "Tytuły wykonawcze"),
    WIERZYCIEL_D("wierzyciel_D", "usuwanie", "Wierzyciele"),
    DLUZNIK_D("dluznik_D", "usuwanie", "Dłużnicy"),
    WNIOSEK_D("wniosek_D", "usuwanie", "Wnioski"),
    DECYZJA_D("decyzja_D", "usuwanie", "Decyzje"),
    SPRAWOZDANIE_D("sprawozdanie_D", "usuwanie", "Sprawozdania"),
    LISTAWYPLAT_D("listaWyplat_D", "usuwanie", "Listy wypłat"),
    PRACOWNIK_D("pracownik_D", "usuwanie", "Pracownicy"),
    TYTULY_D("tytuly_D", "usuwanie", "Tytuły wykonawcze"),
    /**
     * All nineteen SYSTEM_ constants share the category "Uprawnienia menu system", so asking for
     * that category returns all their keys. Each key keeps a lowercase prefix and a capitalised
     * code, such as "system_Ust".
     */
    SYSTEM_UST("system_Ust", "ustawienia", "Uprawnienia menu system"),
    SYSTEM_UZY("system_Uzy", "użytkownicy", "Uprawnienia menu system"),
    SYSTEM_GRU("system_Gru", "grupy", "Uprawnienia menu system"),
    SYSTEM_INS("system_Ins", "instytucje", "Uprawnienia menu system"),
    SYSTEM_KOM("system_Kom", "komornicy / Sądy", "Uprawnienia menu system"),
    SYSTEM_WZO("system_Wzo", "wzorce decyzji", "Uprawnienia menu system"),
    SYSTEM_SZA("system_Sza", "szablony wydruku", "Uprawnienia menu system"),
    SYSTEM_SZB("system_Szb", "szablony wydruku listy wypłat", "Uprawnienia menu system"),
    SYSTEM_SPO("system_Spo", "sposoby wypłaty", "Uprawnienia menu system"),
    SYSTEM_SLO("system_Slo", "słowniki lokalne", "Uprawnienia menu system"),
    SYSTEM_PAR("system_Par", "parametry obliczeniowe", "Uprawnienia menu system"),
    SYSTEM_AUT("system_Aut", "autonumeracja", "Uprawnienia menu system"),
    SYSTEM_HIS("system_His", "historia aktualizacji", "Uprawnienia menu system"),
    SYSTEM_DZI("system_Dzi", "dziennik operacji", "Uprawnienia menu system"),
    SYSTEM_TTA("system_TTa", "TT Archiwizacja danych", "Uprawnienia menu system"),
    SYSTEM_IMP("system_Imp", "import / eksport", "Uprawnienia menu system"),
    SYSTEM_NAP("system_Nap", "naprawa danych", "Uprawnienia menu system"),
    SYSTEM_ZMI("system_Zmi", "zmienne wydruków", "Uprawnienia menu system"),
    SYSTEM_WYK("system_Wyk", "wykonaj zapytanie", "Uprawnienia menu system"),
    
    /**
     * Shares the category "Wnioski" with the CRUD constants, so that category yields five keys:
     * wniosek_C, wniosek_R, wniosek_U, wniosek_D and wniosek_E.
     */
    WNIOSEK_E("wniosek_E", "odblokowywania edycji zatwierdzonego wniosku", "Wnioski"),
        
    /**
     * From here on, each key equals the constant name itself.
     */
    EMPATIA_A("EMPATIA_A", "uprawnienia administracyjne", "Empatia"),
    EMPATIA_U("EMPATIA_U", "uprawnienia użytkownika", "Empatia"),
    
    /**
     * The "Usługi grupowe" group consists of DEK alone, then P_, O_ and AD_ variants for each of
     * MEN, MNISW and CBB, ten keys in all.
     */
    EMP_UG_DEK("EMP_UG_DEK", "Dekretacja - wszystkie usługi", "Usługi grupowe"),
    
    EMP_UG_P_MEN("EMP_UG_P_MEN", "Men - możliwość wywołania usługi", "Usługi grupowe"),
    EMP_UG_P_MNISW("EMP_UG_P_MNISW", "MNiSW - możliwość wywołania usługi", "Usługi grupowe"),
    EMP_UG_P_CBB("EMP_UG_P_CBB", "CBB - możliwość wywołania usługi", "Usługi grupowe"),
    
    EMP_UG_O_MEN("EMP_UG_O_MEN", "Men - obsługa informacji", "Usługi grupowe"),
    EMP_UG_O_MNISW("EMP_UG_O_MNISW", "MNiSW - obsługa informacji", "Usługi grupowe"),
    EMP_UG_O_CBB("EMP_UG_O_CBB", "CBB - obsługa informacji", "Usługi grupowe"),
    
    EMP_UG_AD_MEN("EMP_UG_AD_MEN", "Men - obsługa informacji", "Usługi grupowe"),
    EMP_UG_AD_MNISW("EMP_UG_AD_MNISW", "MNiSW - obsługa informacji", "Usługi grupowe"),
    EMP_UG_AD_CBB("EMP_UG_AD_CBB", "CBB - obsługa informacji", "Usługi grupowe"),
    
    ZETO_EKANCELARIA_KONFIGURACJA("ZETO_EKANCELARIA_KONFIGURACJA", "Konfiguracja do eKancelarii", "ZETO eKancelaria"),
    ZETO_EKANCELARIA_ODEBR_DOKUMENTU("ZETO_EKANCELARIA_ODEBR_DOKUMENTU", "Odebranie dokumentów z eKancelarii", "ZETO eKancelaria"),
    ZETO_EKANCELARIA_ODEBR_ZPO("ZETO_EKANCELARIA_ODEBR_ZPO", "Wczytywanie zwrotnych potwierdzeń odbioru decyzji z eKancelarii", "ZETO eKancelaria"),
    ZETO_EKANCELARIA_ZMIANA_KLIENTA("ZETO_EKANCELARIA_ZMIANA_KLIENTA", "Zmiana danych klienta z eKancelarii", "ZETO eKancelaria"),
    ZETO_EKANCELARIA_PRZEK_WNIOSKU("ZETO_EKANCELARIA_PRZEK_WNIOSKU", "Przekazywanie wniosku do eKancelarii", "ZETO eKancelaria"),
    ZETO_EKANCELARIA_PRZEK_DECYZJI("ZETO_EKANCELARIA_PRZEK_DECYZJI", "Przekazywanie decyzji do eKancelarii", "ZETO eKancelaria"),
    ZETO_EKANCELARIA_PRZEK_METRYKI("ZETO_EKANCELARIA_PRZEK_METRYKI", "Przekazywanie metryki sprawy do eKancelarii", "ZETO eKancelaria"),
        
    E_DORECZENIA_ADMINISTRACJA("E_DORECZENIA_ADMINISTRACJA", "Konfiguracja e-doręczeń", "e-doręczenia"),
    E_DORECZENIA_ADRESY("E_DORECZENIA_ADRESY", "Sprawdzanie adresów e-doręczeń", "e-doręczenia"),
    E_DORECZENIA_WYSYLKA("E_DORECZENIA_WYSYLKA", "Wysyłanie wiadomości przez e-doręczenia", "e-doręczenia");


    /**
     * This is the key string the helper methods return; the other two fields serve for description
     * and grouping.
     */
    @Nonnull
    private final String value;

    @Nonnull
    private final String nazwa;

    @Nonnull
    private final String kategoria;

    /**
     * Matches the category by exact, case-sensitive equals, so "wnioski" or null returns an empty
     * list rather than failing, and "Raporty" returns just raporty_U.
     */
    public static List<String> getUprawnieniaKategoriiValues(String kategoria){
        return Arrays.stream(Uprawnienie.values())
                .filter(u -> u.getKategoria().equals(kategoria))
                .map(Uprawnienie::getValue)
                .collect(Collectors.toList());
    }

    /**
     * distinct keeps the first occurrence of each category in declaration order, so the list
     * starts Wierzyciele, Dłużnicy, Wnioski, Decyzje and ends with e-doręczenia, sixteen
     * categories in all.
     */
    public static List<String> getKategorii(){
        return Arrays.stream(Uprawnienie.values())
                .map(Uprawnienie::getKategoria)
                .distinct()
                .collect(Collectors.toList());
    }

    /**
     * Returns one key per constant in declaration order, with no filtering or de-duplication.
     */
    public static List<String> getWszystkieUprawnieniaValues(){
        return Arrays.stream(Uprawnienie.values())
                .map(Uprawnienie::getValue)
                .collect(Collectors.toList());
    }
}
