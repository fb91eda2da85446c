/*
 * Static helpers that translate dictionary country codes and document types into short codes and
 * parse a debt-information type from its stored string. They also list which debt-information
 * types may follow a given one. The methods hold no state, so they can be called in any order. The
 * mapping methods return null when they have no code, and callers must check for it.
 */
package pl.ixranix.alimenty.action.system.importExport.rejestryZadluzenia.infomonitor;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;

import pl.ixranix.alimenty.model.enums.TypDokumentu;
import pl.ixranix.alimenty.model.enums.TypDokumentuCudzoziemca;
import pl.ixranix.alimenty.model.enums.TypInformacjiODluguInfoMonitor;

public class InfoMonitorUtil {

    /**
     * Compares the argument case-sensitively against a fixed list of numeric dictionary codes and
     * returns a two-letter country code; for example, '500' gives 'PL' and '522' gives 'DE'. The
     * match is exact, so ' 500' or '0500' give null.
     */
    public static String sprawdzPanstwo(String kodPanstwaZeSlownika) {
        if (StringUtils.equals(kodPanstwaZeSlownika, "501")) return "AL";
        if (StringUtils.equals(kodPanstwaZeSlownika, "901")) return "AU";
        if (StringUtils.equals(kodPanstwaZeSlownika, "503")) return "AT";
        if (StringUtils.equals(kodPanstwaZeSlownika, "536")) return "BY";
        if (StringUtils.equals(kodPanstwaZeSlownika, "504")) return "BE";
        if (StringUtils.equals(kodPanstwaZeSlownika, "560")) return "BA";
        if (StringUtils.equals(kodPanstwaZeSlownika, "506")) return "BG";
        if (StringUtils.equals(kodPanstwaZeSlownika, "813")) return "CA";
        if (StringUtils.equals(kodPanstwaZeSlownika, "607")) return "CN";
        if (StringUtils.equals(kodPanstwaZeSlownika, "561")) return "HR";
        if (StringUtils.equals(kodPanstwaZeSlownika, "550")) return "CZ";
        if (StringUtils.equals(kodPanstwaZeSlownika, "508")) return "DK";
        if (StringUtils.equals(kodPanstwaZeSlownika, "537")) return "EE";
        if (StringUtils.equals(kodPanstwaZeSlownika, "509")) return "FI";
        if (StringUtils.equals(kodPanstwaZeSlownika, "510")) return "FR";
        if (StringUtils.equals(kodPanstwaZeSlownika, "522")) return "DE";
        if (StringUtils.equals(kodPanstwaZeSlownika, "511")) return "GR";
        if (StringUtils.equals(kodPanstwaZeSlownika, "530")) return "HU";
        if (StringUtils.equals(kodPanstwaZeSlownika, "515")) return "IS";
        if (StringUtils.equals(kodPanstwaZeSlownika, "514")) return "IE";
        if (StringUtils.equals(kodPanstwaZeSlownika, "615")) return "IL";
        if (StringUtils.equals(kodPanstwaZeSlownika, "532")) return "IT";
        if (StringUtils.equals(kodPanstwaZeSlownika, "616")) return "JP";
        // Two dictionary codes both map to 'KR', so the mapping cannot be reversed uniquely.
        if (StringUtils.equals(kodPanstwaZeSlownika, "621") || StringUtils.equals(kodPanstwaZeSlownika, "622")) return "KR";
        if (StringUtils.equals(kodPanstwaZeSlownika, "517")) return "LI";
        if (StringUtils.equals(kodPanstwaZeSlownika, "541")) return "LT";
        if (StringUtils.equals(kodPanstwaZeSlownika, "518")) return "LU";
        if (StringUtils.equals(kodPanstwaZeSlownika, "542")) return "LV";
        if (StringUtils.equals(kodPanstwaZeSlownika, "562")) return "MK";
        if (StringUtils.equals(kodPanstwaZeSlownika, "817")) return "MX";
        if (StringUtils.equals(kodPanstwaZeSlownika, "520")) return "MC";
        if (StringUtils.equals(kodPanstwaZeSlownika, "523")) return "NO";
        if (StringUtils.equals(kodPanstwaZeSlownika, "500")) return "PL";
        if (StringUtils.equals(kodPanstwaZeSlownika, "524")) return "PT";
        if (StringUtils.equals(kodPanstwaZeSlownika, "525")) return "RO";
        if (StringUtils.equals(kodPanstwaZeSlownika, "544")) return "RU";
        if (StringUtils.equals(kodPanstwaZeSlownika, "526")) return "SM";
        if (StringUtils.equals(kodPanstwaZeSlownika, "551")) return "SK";
        if (StringUtils.equals(kodPanstwaZeSlownika, "564")) return "SI";
        if (StringUtils.equals(kodPanstwaZeSlownika, "512")) return "ES";
        if (StringUtils.equals(kodPanstwaZeSlownika, "528")) return "SE";
        if (StringUtils.equals(kodPanstwaZeSlownika, "527")) return "CH";
        if (StringUtils.equals(kodPanstwaZeSlownika, "638")) return "TR";
        if (StringUtils.equals(kodPanstwaZeSlownika, "547")) return "UA";
        if (StringUtils.equals(kodPanstwaZeSlownika, "531")) return "GB";
        if (StringUtils.equals(kodPanstwaZeSlownika, "823")) return "US";
        // Any unlisted code, and null, end up here because StringUtils.equals handles null without
        // throwing.
        return null;
    }

    /**
     * Only DOWOD and PASZPORT have codes, 'DO' and 'PP', and any other type gives null. Switching
     * on a null enum throws NullPointerException, so callers must pass a value.
     */
    public static String sprawdzDokument(TypDokumentu typDokumentu) {
        switch (typDokumentu) {
            case DOWOD:
                return "DO";
            case PASZPORT:
                return "PP";
            default:
                return null;
        }
    }

    /**
     * A null argument makes the switch throw NullPointerException. Only KARTA_POBYTU has a code;
     * everything else gives null.
     */
    public static String sprawdzDokument(TypDokumentuCudzoziemca typDokumentyCudzoziemca) {
        switch (typDokumentyCudzoziemca) {
            case KARTA_POBYTU:
                return "KP";
            default:
                return null;
        }
    }

    /**
     * Finds the constant whose getWartosc() equals the argument exactly, case included, scanning
     * in declaration order. It returns null when none matches, which includes a null argument,
     * since equals(null) is false.
     */
    public static TypInformacjiODluguInfoMonitor pobierzTypInformacjiODluguZeString(String wartosc) {
        for (TypInformacjiODluguInfoMonitor tmp : TypInformacjiODluguInfoMonitor.values()) {
            if (tmp.getWartosc().equals(wartosc)) {
                return tmp;
            }
        }
        return null;
    }

    /**
     * Returns a new, modifiable list of the debt-information types that may follow the given type,
     * in a fixed order. Changing the list does not affect later calls, and an empty list means
     * nothing may follow.
     */
    public static List<TypInformacjiODluguInfoMonitor> pobierzMozliwePrzejscia(TypInformacjiODluguInfoMonitor ostatni) {
        List<TypInformacjiODluguInfoMonitor> przejscia = new ArrayList<TypInformacjiODluguInfoMonitor>();
        // With no previous type, all five listed types are returned, in this order.
        if (ostatni==null){
            przejscia.add(TypInformacjiODluguInfoMonitor.WPROWADZENIE);
            przejscia.add(TypInformacjiODluguInfoMonitor.AKTUALIZACJA);
            przejscia.add(TypInformacjiODluguInfoMonitor.WSTRZYMANIE);
            przejscia.add(TypInformacjiODluguInfoMonitor.UDOSTEPNIENIE);
            przejscia.add(TypInformacjiODluguInfoMonitor.USUNIECIE);
        } else switch (ostatni) {
            case WPROWADZENIE:
                przejscia.add(TypInformacjiODluguInfoMonitor.AKTUALIZACJA);
                przejscia.add(TypInformacjiODluguInfoMonitor.WSTRZYMANIE);
                przejscia.add(TypInformacjiODluguInfoMonitor.USUNIECIE);
                // WPROWADZENIE may follow itself, so after WPROWADZENIE the list has four entries
                // and ends with WPROWADZENIE.
                przejscia.add(TypInformacjiODluguInfoMonitor.WPROWADZENIE);
                break;
            case AKTUALIZACJA:
                przejscia.add(TypInformacjiODluguInfoMonitor.AKTUALIZACJA);
                przejscia.add(TypInformacjiODluguInfoMonitor.WSTRZYMANIE);
                przejscia.add(TypInformacjiODluguInfoMonitor.USUNIECIE);
                break;
            // UDOSTEPNIENIE allows the same three types as AKTUALIZACJA.
            case UDOSTEPNIENIE:
                przejscia.add(TypInformacjiODluguInfoMonitor.AKTUALIZACJA);
                przejscia.add(TypInformacjiODluguInfoMonitor.WSTRZYMANIE);
                przejscia.add(TypInformacjiODluguInfoMonitor.USUNIECIE);
                break;
            // After USUNIECIE, only a new WPROWADZENIE may follow.
            case USUNIECIE:
                przejscia.add(TypInformacjiODluguInfoMonitor.WPROWADZENIE);
                break;
            // From WSTRZYMANIE, only UDOSTEPNIENIE or USUNIECIE may follow, so reaching
            // AKTUALIZACJA takes UDOSTEPNIENIE first.
            case WSTRZYMANIE:
                przejscia.add(TypInformacjiODluguInfoMonitor.UDOSTEPNIENIE);
                przejscia.add(TypInformacjiODluguInfoMonitor.USUNIECIE);
                break;
            // Any other constant gets an empty list.
            default:
                break;
        }

        return przejscia;
    }
}
