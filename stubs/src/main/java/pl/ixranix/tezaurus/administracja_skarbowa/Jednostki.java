// Stand-in for the maker's library pl.ixranix.tezaurus (administracja_skarbowa.Jednostki), written from the callers.
package pl.ixranix.tezaurus.administracja_skarbowa;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.SortedSet;
import java.util.TreeSet;

/**
 * The register of tax offices, read from the class path resource
 * pl/ixranix/tezaurus/administracja_skarbowa/jednostki.csv (UTF-8, one office a line as
 * "code;name", lines starting with # skipped).
 */
public final class Jednostki {

    static final String ZASOB = "/pl/ixranix/tezaurus/administracja_skarbowa/jednostki.csv";

    private Jednostki() {
    }

    /**
     * All offices ordered by name. A missing register or a line without a four-digit code and a
     * name fails with IOException.
     */
    public static SortedSet<Jednostka> wczytaj() throws IOException {
        InputStream in = Jednostki.class.getResourceAsStream(ZASOB);
        if (in == null) {
            throw new IOException("Brak wykazu urzędów skarbowych w zasobie " + ZASOB);
        }
        SortedSet<Jednostka> jednostki = new TreeSet<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
            String linia;
            int nr = 0;
            while ((linia = reader.readLine()) != null) {
                nr++;
                linia = linia.trim();
                if (linia.isEmpty() || linia.startsWith("#")) {
                    continue;
                }
                String[] pola = linia.split(";", 2);
                if (pola.length < 2 || !pola[0].trim().matches("\\d{4}") || pola[1].trim().isEmpty()) {
                    throw new IOException("Niepoprawny wiersz " + nr + " w " + ZASOB + ": " + linia);
                }
                jednostki.add(new Jednostka(pola[0].trim(), pola[1].trim()));
            }
        }
        return Collections.unmodifiableSortedSet(jednostki);
    }
}
