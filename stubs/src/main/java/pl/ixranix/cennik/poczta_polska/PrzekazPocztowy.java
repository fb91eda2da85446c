// Stand-in for the maker's library pl.ixranix.cennik (poczta_polska.PrzekazPocztowy), written from the callers.
package pl.ixranix.cennik.poczta_polska;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Fees of the Poczta Polska domestic postal money order, read from the class path resource
 * pl/ixranix/cennik/poczta_polska/przekaz_pocztowy.csv. Each line (UTF-8, # starts a comment) is
 * one amount band of one price list:
 * <pre>obowiazujeOd;sposobNadania;kwotaDo;oplataStala;procent</pre>
 * e.g. "2024-01-01;W_PLACOWCE_POCZTOWEJ;50.00;9.50;0". The bands of a price list and way of posting
 * follow each other by kwotaDo (empty in the last, open band). An amount in a band costs
 * oplataStala plus procent per cent of the part of the amount above the band's lower limit (the
 * kwotaDo of the band before it, 0 for the first).
 */
public final class PrzekazPocztowy {

    static final String ZASOB = "/pl/ixranix/cennik/poczta_polska/przekaz_pocztowy.csv";

    public enum SposobNadania {
        W_PLACOWCE_POCZTOWEJ,
        PRZEZ_INTERNET
    }

    private PrzekazPocztowy() {
    }

    /**
     * The price list in force on the given day: the one with the latest start not after it.
     */
    public static Cennik cennik(LocalDate dzien) throws IOException {
        TreeMap<LocalDate, Cennik> cenniki = wczytaj();
        Map.Entry<LocalDate, Cennik> wpis = cenniki.floorEntry(dzien);
        if (wpis == null) {
            throw new IOException("Brak cennika przekazu pocztowego na dzień " + dzien);
        }
        return wpis.getValue();
    }

    private static TreeMap<LocalDate, Cennik> wczytaj() throws IOException {
        InputStream in = PrzekazPocztowy.class.getResourceAsStream(ZASOB);
        if (in == null) {
            throw new IOException("Brak cennika przekazu pocztowego w zasobie " + ZASOB);
        }
        TreeMap<LocalDate, Cennik> cenniki = new TreeMap<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
            String linia;
            int nr = 0;
            while ((linia = reader.readLine()) != null) {
                nr++;
                linia = linia.trim();
                if (linia.isEmpty() || linia.startsWith("#")) {
                    continue;
                }
                String[] pola = linia.split(";", -1);
                try {
                    LocalDate od = LocalDate.parse(pola[0].trim());
                    SposobNadania sposob = SposobNadania.valueOf(pola[1].trim());
                    BigDecimal kwotaDo = pola[2].trim().isEmpty() ? null : new BigDecimal(pola[2].trim());
                    Przedzial przedzial = new Przedzial(kwotaDo, new BigDecimal(pola[3].trim()), new BigDecimal(pola[4].trim()));
                    cenniki.computeIfAbsent(od, d -> new Cennik()).dodaj(sposob, przedzial);
                } catch (RuntimeException e) {
                    throw new IOException("Niepoprawny wiersz " + nr + " w " + ZASOB + ": " + linia, e);
                }
            }
        }
        return cenniki;
    }

    /**
     * One price list, for both ways of posting.
     */
    public static final class Cennik {

        private final Map<SposobNadania, List<Przedzial>> przedzialy = new EnumMap<>(SposobNadania.class);

        private Cennik() {
        }

        private void dodaj(SposobNadania sposob, Przedzial przedzial) {
            List<Przedzial> lista = przedzialy.computeIfAbsent(sposob, s -> new ArrayList<>());
            lista.add(przedzial);
            lista.sort((a, b) -> a.kwotaDo == null ? (b.kwotaDo == null ? 0 : 1) : b.kwotaDo == null ? -1 : a.kwotaDo.compareTo(b.kwotaDo));
        }

        /**
         * The fee for sending the amount, rounded half up to grosze. An amount above the last band
         * or a way of posting the list lacks is refused.
         */
        public BigDecimal oplata(BigDecimal kwota, SposobNadania sposob) {
            List<Przedzial> lista = przedzialy.get(sposob);
            if (lista == null) {
                throw new IllegalArgumentException("Cennik nie obejmuje sposobu nadania " + sposob);
            }
            BigDecimal dolnaGranica = BigDecimal.ZERO;
            for (Przedzial przedzial : lista) {
                if (przedzial.kwotaDo == null || kwota.compareTo(przedzial.kwotaDo) <= 0) {
                    BigDecimal nadwyzka = kwota.subtract(dolnaGranica).max(BigDecimal.ZERO);
                    return przedzial.oplataStala.add(nadwyzka.multiply(przedzial.procent).movePointLeft(2))
                            .setScale(2, RoundingMode.HALF_UP);
                }
                dolnaGranica = przedzial.kwotaDo;
            }
            throw new IllegalArgumentException("Kwota " + kwota + " przekracza najwyższy przedział cennika");
        }
    }

    private static final class Przedzial {
        private final BigDecimal kwotaDo;
        private final BigDecimal oplataStala;
        private final BigDecimal procent;

        private Przedzial(BigDecimal kwotaDo, BigDecimal oplataStala, BigDecimal procent) {
            this.kwotaDo = kwotaDo;
            this.oplataStala = oplataStala;
            this.procent = procent;
        }
    }
}
