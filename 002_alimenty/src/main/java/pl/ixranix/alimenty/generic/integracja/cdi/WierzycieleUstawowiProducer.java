/*
 * Loads WierzycielUstawowy entries once from the resource /xml/wierzyciele_ustawowi.xml and keeps
 * only those whose czyAktualny is true. It caches that list and a map keyed by getKod in static
 * fields. The list is also a named CDI bean. The map is built from the list on first call, so both
 * hold the same filtered entries.
 */
package pl.ixranix.alimenty.generic.integracja.cdi;

import static java.util.function.Function.identity;
import static java.util.stream.Collectors.toList;
import static java.util.stream.Collectors.toMap;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.List;
import java.util.Map;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.inject.Produces;
import javax.inject.Named;
import javax.xml.bind.JAXB;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import lombok.Getter;

import pl.ixranix.alimenty.model.WierzycielUstawowy;

@ApplicationScoped
public class WierzycieleUstawowiProducer {
    /**
     * Static caches shared by every instance and by direct static calls; null means not loaded
     * yet.
     */
    private static List<WierzycielUstawowy> wierzyciele;
    private static Map<String, WierzycielUstawowy> wierzycielePoKodzie;


    /**
     * JAXB binding for the root of the XML resource: each WIERZYCIEL element becomes one list
     * entry.
     */
    @XmlRootElement
    @XmlType(name = "WIERZYCIELE_USTAWOWI")
    public static class WierzycieleUstawowiXML {

        @Getter
        @XmlElement(name = "WIERZYCIEL")
        private List<WierzycielUstawowy> wierzycieleUstawowi;

    }

    @Produces
    @ApplicationScoped
    @Named("WIERZYCIELE_USTAWOWI")
    public static List<WierzycielUstawowy> wierzycieleUstawowi() {
        if (wierzyciele == null) {
            wierzyciele = parsujXML().getWierzycieleUstawowi().stream()
                    .filter(WierzycielUstawowy::czyAktualny)
                    .collect(toList());
        }
        return wierzyciele;
    }

    public static Map<String, WierzycielUstawowy> wierzycielePoKodzie() {
        if (wierzycielePoKodzie == null) {
            List<WierzycielUstawowy> wierzyciele = wierzycieleUstawowi();

            // toMap throws IllegalStateException if two current entries share a kod; the field
            // then stays null, so the next call rebuilds and fails again.
            wierzycielePoKodzie = wierzyciele.stream()
                    .collect(toMap(WierzycielUstawowy::getKod, identity()));
        }
        return wierzycielePoKodzie;
    }

    private static WierzycieleUstawowiXML parsujXML() {
        try (InputStream is = WierzycieleUstawowiProducer.class.getResourceAsStream("/xml/wierzyciele_ustawowi.xml")) {
            // An IOException from closing the stream is rethrown unchecked, so callers of the
            // producers need no checked handling.
            return JAXB.unmarshal(is, WierzycieleUstawowiXML.class);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
