/*
 * Catalogues external service operations, each constant pairing a service name with an operation
 * name and a Polish description, and resolves a constant from that pair through a map filled once
 * when the enum class initialises. One service name is shared by several constants, and one
 * operation name can appear under two services (udostepnijDaneOsoby under PESEL and AC), so the
 * lookup key combines both. A separate helper reads a version number from a namespace string.
 */
package pl.ixranix.alimenty.empatia.model.enums;

import java.util.HashMap;
import java.util.Map;

import lombok.Getter;

public enum Usluga {
    /**
     * Shares its service name with CBB_WERYFIKACJA; only the operation tells them apart.
     */
    CBB_UDOSTEPNIENIE("ObslugaBeneficjentaSerwisZewnSoapPortTypeService", "udostepnijDaneOsobywCBB", "CBB - udostępnienie"),

    EPODATKI_UDOSTEPNIENIE("ZapytEPODATKIService", "udostepnijDaneODochodach", "ePodatki - udostępnienie"),
    EPODATKI_UDOSTEPNIENIE_DODATKOWE("ZapytEPODATKIService", "udostepnijInformacjeDodatkowe", "ePodatki - udostępnienie informacji dodatkowych"),
    EPODATKI_PRZYGOTUJ_INFORMACJE_O_DOCHODZIE("ZapytEPODATKIService", "przygotujInformacjeODochodzie", "ePodatki - udostępnienie informacji o dochodach"),
    EPODATKI_PRZYGOTUJ_KWOTE_PODATKU_NALEZNEGO_DUCHOWNYCH("ZapytEPODATKIService", "przygotujKwotePodatkuNaleznegoDuchownych", "ePodatki - udostępnienie informacji o podatku należnym w zakresie ryczałtu od przychodów duchownych"),
    EPODATKI_PRZYGOTUJ_KWOTE_PODATKU_Z_DECYZJI_KP("ZapytEPODATKIService", "przygotujKwotePodatkuZDecyzjiKP", "ePodatki - udostępnienie informacji o podatku w zakresie Karty Podatkowej"),
    EPODATKI_PRZYGOTUJ_KWOTE_ZWROTU("ZapytEPODATKIService", "przygotujKwoteZwrotu", "ePodatki - udostępnienie informacji o kwocie zwrotu z tytułu niewykorzystanej ulgi na dzieci"),
    EPODATKI_PRZYGOTUJ_WYSOKOSC_PRZYCHODU_RE("ZapytEPODATKIService", "przygotujWysokoscPrzychoduRE", "epodatki - udostępnienie informacji o przychodzie dot. ryczałtu"),
    EPODATKI_PRZYGOTUJ_INFORMACJE_O_PRZYCHODACH_ZWOLNIONYCH("ZapytEPODATKIService", "przygotujInformacjeOPrzychodachZwolnionych", "ePodatki - udostępnienie informacji o przychodach zwolnionych"),

    PESEL_UDOSTEPNIENIE("ZapytPESELService", "udostepnijDaneOsoby", "PESEL - udostępnienie"),
    ZUS_UDOSTEPNIENIE("ZapytZUSService", "zlecUdostepnienieSkladek", "ZUS - udostępnienie"),
    KRUS_UDOSTEPNIENIE("ZapytKrusPortService", "przygotujSkladkiZdrowotne", "KRUS - udostępnienie"),
    EKSMOON_UDOSTEPNIENIE("ZapytEKSMOoNService", "udostepnijDaneOrzeczeniaPS", "Eksmoon(orzeczenia) - udostępnienie"),
    CEIDG_UDOSTEPNIENIE("ZapytCEIDGService", "udostepnijDzialGospOsobyPodmiot", "CEID - udostępnienie"),
    KRS_UDOSTEPNIENIE("ZapytKRSService", "udostepnijDanePodmiotu", "KRS - udostępnienie"),
    NFZ_UDOSTEPNIENIE("CWUSerwisService", "SprawdzStatusCWU", "NFZ - udostępnienie"),
    AC_UDOSTEPNIENIE("ZapytACService", "udostepnijDaneOsoby", "ACSerwis(bezrobotni) - udostępnienie"),
    MEN_UDOSTEPNIENIE("MenUczniowieSerwis", "UczniowieHistoria", "MEN - udostępnienie"),
    CEPIK_KIEROWCY_UDOSTEPNIENIE("ZapytCEPiKService", "udostepnijDaneZCEK", "CEPIK(dane kierowcy) - udostępnienie"),
    CEPIK_POJAZDY_UDOSTEPNIENIE("ZapytCEPiKService", "udostepnijDaneZCEP", "CEPIK(dane pojazdu) - udostępnienie"),

    CBB_WERYFIKACJA("ObslugaBeneficjentaSerwisZewnSoapPortTypeService", "weryfikujWystepowanieOsobywCBB", "CBB - weryfikacja"),
    PESEL_WERYFIKACJA("ZapytPESELService", "weryfikujOsobe", "PESEL - weryfikacja"),
    EKSMOON_WERYFIKACJA("ZapytEKSMOoNService", "weryfikujOrzeczeniePS", "Eksmoon (orzeczenia) - weryfikacja");

    @Getter
    private final String usluga;
    @Getter
    private final String operacja;
    @Getter
    private final String opis;

    // klucz w postaci "usluga:operacja"
    private static Map<String, Usluga> STRING_NA_USLUGA = new HashMap<>();

    static {
        // Runs after every constant is built, so values() is complete; put would overwrite on a
        // repeated key, but every service:operation pair listed here is distinct.
        for (Usluga usluga : Usluga.values()) {
            STRING_NA_USLUGA.put(usluga.getUsluga() + ":" + usluga.getOperacja(), usluga);
        }
    }

    Usluga(String usluga, String operacja, String opis) {
        this.usluga = usluga;
        this.operacja = operacja;
        this.opis = opis;
    }

    /**
     * Returns null for an unknown pair rather than throwing; e.g. ("ZapytCEPiKService",
     * "udostepnijDaneZCEP") gives CEPIK_POJAZDY_UDOSTEPNIENIE, and a null argument turns into the
     * text "null" in the key and finds nothing.
     */
    public static Usluga pobierz(String usluga, String operacja) {
        return STRING_NA_USLUGA.get(usluga + ":" + operacja);
    }

    // numer wersji po ostatnim "v" w przestrzeni nazw; null, gdy nie da się go odczytać
    public static Integer wersja(String namespace) {
        try {
            // E.g. "urn:x:v4" gives "4" and so 4; with no "v", lastIndexOf gives -1 and the whole
            // string is parsed; a trailing "v" leaves an empty string; parse failures and a null
            // namespace are caught and give null.
            String wersja = namespace.substring(namespace.lastIndexOf("v") + 1);
            return Integer.parseInt(wersja);
        } catch (Exception e) {
            return null;
        }
    }
}
