/*
 * Application-scoped holder of the application name, vendor and version, with the last two read
 * once at startup from the injected configuration map.
 */
package pl.ixranix.alimenty.utils;

import java.util.Map;

import javax.annotation.PostConstruct;
import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import lombok.Getter;

import pl.ixranix.alimenty.generic.integracja.cdi.UstawieniaKonfiguracyjneProducer;

@ApplicationScoped
public class WersjaAplikacji {

    public static final String WERSJA_PREFIX = "G-1.03-2-";

    @Getter
    private String nazwaDostawcy;

    @Getter
    private String nazwaAplikacji = "TT-Fundusz Alimentacyjny";

    private String wersja;

    /**
     * Runs after field injection, so ustawieniaKonfiguracyjne is already set here even though it
     * is declared below.
     */
    @PostConstruct
    public void init() {
        nazwaDostawcy = ustawieniaKonfiguracyjne.get("Implementation-Vendor");
        wersja = ustawieniaKonfiguracyjne.get("Implementation-Version");
    }

    @Inject
    @UstawieniaKonfiguracyjneProducer.UstawieniaKonfiguracyjne
    private Map<String, String> ustawieniaKonfiguracyjne;

    public String getPelnaNazwa() {
        return nazwaAplikacji + " " + getWersja();
    }

    /**
     * The fixed prefix is added on every call, and a missing Implementation-Version key makes the
     * suffix the text null.
     */
    public String getWersja() {
        return WERSJA_PREFIX + wersja;
    }

}
