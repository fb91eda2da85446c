/*
 * Supplies configuration values to CDI injection points. At startup it merges two string maps
 * stored as servlet-context attributes. It then serves single entries by enum key, the file
 * directory as a Path, or the whole merged map, all read from the map built in init.
 */
package pl.ixranix.alimenty.generic.integracja.cdi;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.PostConstruct;
import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.inject.Produces;
import javax.enterprise.inject.spi.InjectionPoint;
import javax.enterprise.util.Nonbinding;
import javax.inject.Inject;
import javax.inject.Qualifier;
import javax.servlet.ServletContext;

import lombok.Getter;

@ApplicationScoped
public class UstawieniaKonfiguracyjneProducer {
    @Inject
    private ServletContext servletContext;
    @Produces
    @UstawieniaKonfiguracyjne
    @ApplicationScoped
    private Map<String, String> wlasciwosci;

    @Qualifier
    @Retention(RetentionPolicy.RUNTIME)
    @Target({ElementType.METHOD, ElementType.FIELD, ElementType.PARAMETER})
    public @interface KatalogPlikow {
    }

    @Qualifier
    @Retention(RetentionPolicy.RUNTIME)
    @Target({ElementType.METHOD, ElementType.FIELD, ElementType.PARAMETER})
    public @interface UstawienieKonfiguracyjne {
        @Nonbinding
        UstawieniaKonfiguracyjneProducer.RodzajUstawienia value();
    }

    @Qualifier
    @Retention(RetentionPolicy.RUNTIME)
    @Target({ElementType.METHOD, ElementType.FIELD, ElementType.PARAMETER})
    public @interface UstawieniaKonfiguracyjne {
    }

    /**
     * Each constant carries the key looked up in the merged map, e.g. KATALOG_PLIKOW reads
     * katalog.plikow.
     */
    public enum RodzajUstawienia {
        KATALOG_PLIKOW("katalog.plikow"),
        EMPATIA_URL("empatia.url"),
        EMPATIA_KLUCZ_ALIAS("empatia.klucz.alias"),
        EMPATIA_KLUCZ_HASLO("empatia.klucz.haslo"),
        EMPATIA_REJESTRATOR("empatia.rejestrator"),
        KEYSTORE_FILENAME("keystore.filename"),
        KEYSTORE_PASSWORD("keystore.password"),
        ETW_URL_V1("etw.url.v1"),
        E_DORECZENIA_KEYSTORE_HASLO("edoreczenia.skladnica.haslo"),
        E_DORECZENIA_AUTH_TOKEN_URL("edoreczenia.auth.token.url"),
        E_DORECZENIA_AUTH_AUDIENCE_URL("edoreczenia.auth.audience.url"),
        E_DORECZENIA_UA_URL("edoreczenia.api.ua.url"),
        E_DORECZENIA_SE_URL("edoreczenia.api.se.url");
        @Getter
        private final String klucz;

        RodzajUstawienia(String klucz) {
            this.klucz = klucz;
        }
    }

    @PostConstruct
    public void init() {
        // Manifest entries override properties with the same key
        wlasciwosci = new HashMap<>();
        // HashMap.putAll throws NullPointerException when an attribute is absent, so both
        // attributes must be set before this bean is created; the casts are unchecked, so a
        // non-String entry fails only where its value is used.
        wlasciwosci.putAll((Map<String, String>) servletContext.getAttribute("properties"));
        wlasciwosci.putAll((Map<String, String>) servletContext.getAttribute("manifest"));
    }

    // The qualifier value is @Nonbinding, so this producer serves every setting kind
    @Produces
    @UstawienieKonfiguracyjne(value = RodzajUstawienia.KATALOG_PLIKOW)
    public String getUstawieniaKonfiguracyjne(InjectionPoint injectionPoint) {
        // The qualifier is read from the injection point itself, because the value written on this
        // producer is fixed and ignored for matching.
        UstawienieKonfiguracyjne annotation = injectionPoint.getAnnotated().getAnnotation(UstawienieKonfiguracyjne.class);

        RodzajUstawienia rodzajUstawienia = annotation.value();

        // Returns null when neither map has the key, e.g. an unset edoreczenia.api.se.url.
        return wlasciwosci.get(rodzajUstawienia.getKlucz());
    }

    @Produces
    @KatalogPlikow
    public Path getKatalogPlikow() {
        // Paths.get throws NullPointerException when katalog.plikow is unset; otherwise each
        // injection builds a new Path from the string.
        return Paths.get(wlasciwosci.get(RodzajUstawienia.KATALOG_PLIKOW.klucz));
    }
}
