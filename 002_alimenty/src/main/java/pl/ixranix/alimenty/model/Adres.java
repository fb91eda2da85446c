/*
 * Holds one address record and renders it as text for printed documents. getAdres,
 * getUlicaNrDomuNrLokalu and getPostacDoDruku only read the stored fields and each returns a fresh
 * result, so they can be called in any order. getPostacDoDruku builds its first line with
 * getUlicaNrDomuNrLokalu, which in turn uses getNrDomuNrLokalu. Equality, hash code and toString
 * cover only id, street, house and flat numbers, postal code and locality, so two addresses that
 * differ only in post office, phone or country compare equal.
 */
package pl.ixranix.alimenty.model;

import com.google.common.base.Strings;

import java.util.Objects;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

import pl.ixranix.alimenty.model.enums.TypAdresu;
import pl.ixranix.alimenty.model.enums.Wojewodztwo;

/**
 * Klasa przechowujaca informacje o adresach
 */
@EqualsAndHashCode(of = {"id", "ulica", "nrDomu", "nrLokalu", "kodPocztowy", "miejscowosc"})
@lombok.ToString(of = {"id", "ulica", "nrDomu", "nrLokalu", "kodPocztowy", "miejscowosc"})
@AllArgsConstructor
@Builder
@NoArgsConstructor(force = true)
@Data
public class Adres {

    // Country symbol that isAdresPolski compares panstwo with, using exact string equality.
    public static final String KOD_PANSTWA_POLSKA = "500";

    /**
     * Klucz glowny
     */
    private Integer id;
    private TypAdresu typAdresu;
    /**
     * Nazwa ulicy
     */
    private String ulica;
    /**
     * Numer domu
     */
    private String nrDomu;
    /**
     * Numer lokalu
     */
    private String nrLokalu;
    /**
     * Kod pocztowy
     */
    private String kodPocztowy;
    /**
     * Miejscowosc
     */
    private String miejscowosc;
    /**
     * Poczta
     */
    private String poczta;
    /**
     * Gmina
     */
    private String gmina;
    /**
     * Wojewodztwo
     */
    private Wojewodztwo wojewodztwo;
    /**
     * Powiat
     */
    private String powiat;
    /**
     * telefon
     */
    private String telefon;
    /**
     * symbol panstwa dla danego adresu
     */
    private String panstwo;


    private Integer idOsoby;
    private Integer idWywiaduAlimentacyjnego;

    /**
     * Hash ostatniej zmiany
     */
    private String ostatniHash;

    private String cbbHash;

    private Osoba osoba;
    private WywiadAlimentacyjny wywiadAlimentacyjny;


    // Returns two lines, the street line and the postal line. Each part is trimmed and null
    // becomes empty first, so the later isEmpty and equals checks are safe. Example: kod 30-001,
    // poczta and miejscowosc Kraków, ulica Długa, nrDomu 5, nrLokalu 3 gives " Długa 5 m. 3" and
    // "30-001 Kraków"; the first line keeps a leading space.
    public String[] getAdres() {
        String[] adres = new String[2];
        String tymcz;
        String kod = this.getKodPocztowy();
        String poczta;
        String miejscowosc;
        String ulica;
        String nrDomu;
        String nrLokalu;
        poczta = this.getPoczta();
        if (poczta != null) {
            poczta = poczta.trim();
        } else {
            poczta = "";
        }
        miejscowosc = this.getMiejscowosc();
        if (miejscowosc != null) {
            miejscowosc = miejscowosc.trim();
        } else {
            miejscowosc = "";
        }
        ulica = this.getUlica();
        if (ulica != null) {
            ulica = ulica.trim();
        } else {
            ulica = "";
        }
        nrDomu = this.getNrDomu();
        if (nrDomu != null) {
            nrDomu = nrDomu.trim();
        } else {
            nrDomu = "";
        }
        nrLokalu = this.getNrLokalu();
        if (nrLokalu != null) {
            nrLokalu = nrLokalu.trim();
        } else {
            nrLokalu = "";
        }


        // The locality is prefixed only when it differs from the post office and a street exists,
        // e.g. poczta Wieliczka with miejscowosc Sułków gives "Sułków, ".
        tymcz = "";
        if (!poczta.equals(miejscowosc) && !ulica.isEmpty()) {
            tymcz = miejscowosc + ", ";
        }


        if (!ulica.isEmpty() && !ulica.equals(miejscowosc)) {
            tymcz += " " + ulica;
        } else {
            // With no street, or a street that repeats the locality, the locality takes its place,
            // e.g. Wieś with house 12 gives " Wieś 12".
            ulica = miejscowosc;
            tymcz += " " + ulica;
        }

        tymcz += " " + nrDomu;
        if (!nrLokalu.isEmpty()) {
            tymcz += " m. " + nrLokalu;
        }


        poczta = kod + " " + poczta;
        adres[0] = tymcz;
        adres[1] = poczta;
        return adres;
    }

    // Joins the house and flat numbers, skipping null or empty parts: 5 and 3 give "5 m. 3", only
    // 3 gives " m. 3", and neither gives an empty string.
    public String getNrDomuNrLokalu() {
        StringBuilder sb = new StringBuilder();
        String nrDomu = getNrDomu();
        String nrLokalu = getNrLokalu();
        if (!Strings.isNullOrEmpty(nrDomu)) {
            sb.append(nrDomu);
        }
        if (!Strings.isNullOrEmpty(nrLokalu)) {
            sb.append(" m. ").append(nrLokalu);
        }
        return sb.toString();

    }

    // Chooses the first line by priority: the street if set, else the locality, else a bare number
    // when only a flat number is set, else empty. In the street form, Długa, 5, 3 gives "Długa 5
    // m. 3".
    public String getUlicaNrDomuNrLokalu() {
        final String ulica = getUlica() == null ? null : getUlica().trim();
        final String miejscowosc = getMiejscowosc();
        final String nrLokalu = getNrLokalu();
        final String nrDomu = getNrDomu();

        if (!Strings.isNullOrEmpty(ulica)) {
            return String.format(
                    "%s %s",
                    ulica.trim(),
                    getNrDomuNrLokalu()
            );
        }

        // The locality form puts a slash with no space before the flat number: Wieś, 12, 3 gives
        // "Wieś 12/3".
        if (!Strings.isNullOrEmpty(miejscowosc)) {
            return String.format(
                    "%s %s%s",
                    miejscowosc.trim(),
                    Strings.nullToEmpty(nrDomu),
                    !Strings.isNullOrEmpty(nrLokalu) ? "/" + nrLokalu : ""
            );
        }

        // Reached only when both street and locality are empty, so the result starts with a space,
        // e.g. " 5 m. 3".
        if (!Strings.isNullOrEmpty(nrLokalu)) {
            return String.format(
                    "%s %s",
                    Strings.nullToEmpty(ulica),
                    getNrDomuNrLokalu()
            );
        }
        return "";

    }


    // The second line stays empty when the postal code is null.
    public String[] getPostacDoDruku() {
        String[] adres = {"", ""};
        String miejscowosc = this.getMiejscowosc();
        String kodPocztowy = this.getKodPocztowy();
        String poczta = this.getPoczta();
        String ulica = this.getUlica();
        adres[0] = getUlicaNrDomuNrLokalu();

        if (kodPocztowy != null) {
            adres[1] = kodPocztowy;
            if (!Strings.isNullOrEmpty(poczta) && !Strings.isNullOrEmpty(miejscowosc)) {
                // Compared trimmed and case-insensitively, so "Kraków " and "kraków" match and the
                // name is printed once.
                final boolean miejscowoscTakaSamaJakPoczta = Objects.equals(poczta.trim().toLowerCase(), miejscowosc.trim().toLowerCase());
                if (miejscowoscTakaSamaJakPoczta) {
                    adres[1] += " " + poczta;
                } else {
                    // With different names and no street, only the post office is shown; with a
                    // street, both are shown, e.g. "32-020 Wieliczka, Sułków".
                    if (Strings.isNullOrEmpty(ulica)) {
                        adres[1] += " " + poczta;
                    } else {
                        adres[1] += " " + poczta + ", " + miejscowosc;
                    }
                }
            } else {
                // If only one of the two names is set, that one follows the code; if neither is
                // set, the line is just the code.
                if (!Strings.isNullOrEmpty(poczta) && Strings.isNullOrEmpty(miejscowosc))
                    adres[1] += " " + poczta;
                else if (!Strings.isNullOrEmpty(miejscowosc) && Strings.isNullOrEmpty(poczta))
                    adres[1] += " " + miejscowosc;
            }
        }
        return adres;
    }

    // False when panstwo is null or holds any other symbol.
    public boolean isAdresPolski() {
        return Objects.equals(this.panstwo, KOD_PANSTWA_POLSKA);
    }

}
