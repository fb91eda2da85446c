/*
 * Converts the residence-address elements of several generated schema types into one flat bean of
 * strings. There is one static utworz overload per source type. Each overload builds a fresh
 * instance and copies scalar getters directly. Nested municipality/district, locality and street
 * elements are split into a code and a value only when they are present, so absent parts leave
 * both fields null. The overloads differ in which fields they fill, in whether a null source
 * yields null or an exception, and in whether the postal code goes through pobierzKodPocztowy.
 * They share no state.
 */
package pl.ixranix.alimenty.empatia.poczta.formularzempatii;

import com.google.common.base.Strings;

import lombok.Data;

import pl.mpips.piu.rd.fa_1._7.AdresZamieszkaniaTyp;
import pl.mpips.piu.rd.zfa_06._2.AdresZamieszkaniaZobowiazanegoTyp;
import pl.mpips.piu.rd.zs_1._1.AdresZamieszkaniaWnioskodawcyTyp;
import pl.mpips.piu.rd.zs_1._1.GminaDzielnicaTyp;
import pl.mpips.piu.rd.zs_1._1.MiejscowoscTyp;
import pl.mpips.piu.rd.zs_1._1.UlicaTyp;
import pl.mpips.piu.rd.zs_5._1.AdresZamieszkaniaOsobyTyp;

/**
 * Lombok generates getters, setters, equals, hashCode and toString over all fields, and the
 * implicit no-argument constructor is what each utworz uses before assigning the private fields
 * directly.
 */
@Data
public class AdresZFormularza {

    /**
     * Filled by the first eight overloads; the three overloads at the end of the class never set
     * it, so it stays null for their results.
     */
    private String adresPocztyElektronicznej;

    /**
     * Code half of the municipality/district pair; it is set together with gminaDzielnicaWartosc
     * from the same nested element, so both are null or both are copied.
     */
    private String gminaDzielnicaKod;

    private String gminaDzielnicaWartosc;

    /**
     * In the first eight overloads this holds the output of pobierzKodPocztowy, so a
     * five-character source becomes dashed; the last three overloads store the source string
     * untouched.
     */
    private String kodPocztowy;

    private String miejscowoscKod;

    private String miejscowoscWartosc;

    /**
     * Copied only by the zs_1, zs_2, zs_4, zs_5 and zs_6 overloads; the fa_1 and remaining
     * overloads leave it null, and the same holds for symbolPanstwa.
     */
    private String nazwaPanstwa;

    private String symbolPanstwa;

    private String nrDomu;

    private String nrLokalu;

    private String numerTelefonu;

    private String ulicaKod;

    private String ulicaWartosc;

    /**
     * Set by the same five overloads that copy the country fields; the others leave it null even
     * when kodPocztowy is present.
     */
    private String zagranicznyKodPocztowy;

    /**
     * Has no null guard, unlike most overloads: a null source throws NullPointerException at the
     * first getter instead of returning null.
     */
    public static AdresZFormularza utworz(AdresZamieszkaniaWnioskodawcyTyp zrodlo) {
        final AdresZFormularza adres = new AdresZFormularza();

        adres.adresPocztyElektronicznej = zrodlo.getAdresPocztyElektronicznej();

        // The nested element is read once into a local so that the null test and both reads use
        // the same object; without the test a missing element would throw on getKod.
        final GminaDzielnicaTyp zrodloGminaDzielnica = zrodlo.getGminaDzielnica();
        if (zrodloGminaDzielnica != null) {
            adres.gminaDzielnicaKod = zrodloGminaDzielnica.getKod();
            adres.gminaDzielnicaWartosc = zrodloGminaDzielnica.getValue();
        }

        // Normalizes the postal code, so for example a source value "12345" is stored as "12-345".
        adres.kodPocztowy = pobierzKodPocztowy(zrodlo.getKodPocztowy());

        final MiejscowoscTyp zrodloMiejscowosc = zrodlo.getMiejscowosc();
        if (zrodloMiejscowosc != null) {
            adres.miejscowoscKod = zrodloMiejscowosc.getKod();
            adres.miejscowoscWartosc = zrodloMiejscowosc.getValue();
        }

        adres.nazwaPanstwa = zrodlo.getNazwaPanstwa();
        adres.nrDomu = zrodlo.getNumerDomu();
        adres.nrLokalu = zrodlo.getNumerLokalu();
        adres.numerTelefonu = zrodlo.getNumerTelefonu();
        adres.symbolPanstwa = zrodlo.getSymbolPanstwa();

        final UlicaTyp zrodloUlica = zrodlo.getUlica();
        if (zrodloUlica != null) {
            adres.ulicaKod = zrodloUlica.getKod();
            adres.ulicaWartosc = zrodloUlica.getValue();
        }

        adres.zagranicznyKodPocztowy = zrodlo.getZagranicznyKodPocztowy();

        return adres;
    }

    /**
     * Inserts a dash after the second character when the code has exactly five characters; every
     * other input, including null, empty and already dashed values, is returned as received.
     * Trace: "12345" gives substring(0, 2) = "12" and substring(2, 5) = "345", so the result is
     * "12-345". For "12-345" the length is 6, so it comes back unchanged.
     */
    private static String pobierzKodPocztowy(final String kodPocztowy) {
        // The null/empty test must come first because length() on null would throw; the &&
        // short-circuits before that call.
        if (!Strings.isNullOrEmpty(kodPocztowy) && kodPocztowy.length() == 5) {
            return kodPocztowy.substring(0, 2) + "-" + kodPocztowy.substring(2, 5);
        } else {
            return kodPocztowy;
        }
    }

    /**
     * Same mapping as the zs_1 overload, but for the zs_2 type, and it returns null for a null
     * source rather than throwing.
     */
    public static AdresZFormularza utworz(pl.mpips.piu.rd.zs_2._1.AdresZamieszkaniaWnioskodawcyTyp zrodlo) {
        // Callers receive null rather than an empty bean, so they must check the result before
        // use.
        if (zrodlo == null) {
            return null;
        }

        final AdresZFormularza adres = new AdresZFormularza();

        adres.adresPocztyElektronicznej = zrodlo.getAdresPocztyElektronicznej();

        // Written fully qualified because the simple names GminaDzielnicaTyp, MiejscowoscTyp and
        // UlicaTyp are already imported from the zs_1 package.
        final pl.mpips.piu.rd.zs_2._1.GminaDzielnicaTyp zrodloGminaDzielnica = zrodlo.getGminaDzielnica();
        if (zrodloGminaDzielnica != null) {
            adres.gminaDzielnicaKod = zrodloGminaDzielnica.getKod();
            adres.gminaDzielnicaWartosc = zrodloGminaDzielnica.getValue();
        }

        adres.kodPocztowy = pobierzKodPocztowy(zrodlo.getKodPocztowy());

        final pl.mpips.piu.rd.zs_2._1.MiejscowoscTyp zrodloMiejscowosc = zrodlo.getMiejscowosc();
        if (zrodloMiejscowosc != null) {
            adres.miejscowoscKod = zrodloMiejscowosc.getKod();
            adres.miejscowoscWartosc = zrodloMiejscowosc.getValue();
        }

        adres.nazwaPanstwa = zrodlo.getNazwaPanstwa();
        adres.nrDomu = zrodlo.getNumerDomu();
        adres.nrLokalu = zrodlo.getNumerLokalu();
        adres.numerTelefonu = zrodlo.getNumerTelefonu();
        adres.symbolPanstwa = zrodlo.getSymbolPanstwa();

        final pl.mpips.piu.rd.zs_2._1.UlicaTyp zrodloUlica = zrodlo.getUlica();
        if (zrodloUlica != null) {
            adres.ulicaKod = zrodloUlica.getKod();
            adres.ulicaWartosc = zrodloUlica.getValue();
        }

        adres.zagranicznyKodPocztowy = zrodlo.getZagranicznyKodPocztowy();

        return adres;
    }

    /**
     * The fa_1._7 variant copies contact data, municipality, postal code, locality, street and
     * house and flat numbers. It sets no country name, country symbol or foreign postal code, so
     * those fields stay null.
     */
    public static AdresZFormularza utworz(AdresZamieszkaniaTyp zrodlo) {
        if (zrodlo == null) {
            return null;
        }

        final AdresZFormularza adres = new AdresZFormularza();

        adres.adresPocztyElektronicznej = zrodlo.getAdresPocztyElektronicznej();

        final pl.mpips.piu.rd.fa_1._7.GminaDzielnicaTyp zrodloGminaDzielnica = zrodlo.getGminaDzielnica();
        if (zrodloGminaDzielnica != null) {
            adres.gminaDzielnicaKod = zrodloGminaDzielnica.getKod();
            adres.gminaDzielnicaWartosc = zrodloGminaDzielnica.getValue();
        }

        adres.kodPocztowy = pobierzKodPocztowy(zrodlo.getKodPocztowy());

        final pl.mpips.piu.rd.fa_1._7.MiejscowoscTyp zrodloMiejscowosc = zrodlo.getMiejscowosc();
        if (zrodloMiejscowosc != null) {
            adres.miejscowoscKod = zrodloMiejscowosc.getKod();
            adres.miejscowoscWartosc = zrodloMiejscowosc.getValue();
        }

        // The country fields and zagranicznyKodPocztowy are not assigned here, so they keep their
        // default null.
        adres.nrDomu = zrodlo.getNumerDomu();
        adres.nrLokalu = zrodlo.getNumerLokalu();
        adres.numerTelefonu = zrodlo.getNumerTelefonu();

        final pl.mpips.piu.rd.fa_1._7.UlicaTyp zrodloUlica = zrodlo.getUlica();
        if (zrodloUlica != null) {
            adres.ulicaKod = zrodloUlica.getKod();
            adres.ulicaWartosc = zrodloUlica.getValue();
        }

        return adres;
    }

    /**
     * Field-for-field the same mapping as the fa_1._7 overload, applied to the fa_1._8 type.
     */
    public static AdresZFormularza utworz(pl.mpips.piu.rd.fa_1._8.AdresZamieszkaniaTyp zrodlo) {
        if (zrodlo == null) {
            return null;
        }

        final AdresZFormularza adres = new AdresZFormularza();

        adres.adresPocztyElektronicznej = zrodlo.getAdresPocztyElektronicznej();

        final pl.mpips.piu.rd.fa_1._8.GminaDzielnicaTyp zrodloGminaDzielnica = zrodlo.getGminaDzielnica();
        if (zrodloGminaDzielnica != null) {
            adres.gminaDzielnicaKod = zrodloGminaDzielnica.getKod();
            adres.gminaDzielnicaWartosc = zrodloGminaDzielnica.getValue();
        }

        adres.kodPocztowy = pobierzKodPocztowy(zrodlo.getKodPocztowy());

        final pl.mpips.piu.rd.fa_1._8.MiejscowoscTyp zrodloMiejscowosc = zrodlo.getMiejscowosc();
        if (zrodloMiejscowosc != null) {
            adres.miejscowoscKod = zrodloMiejscowosc.getKod();
            adres.miejscowoscWartosc = zrodloMiejscowosc.getValue();
        }

        adres.nrDomu = zrodlo.getNumerDomu();
        adres.nrLokalu = zrodlo.getNumerLokalu();
        adres.numerTelefonu = zrodlo.getNumerTelefonu();

        final pl.mpips.piu.rd.fa_1._8.UlicaTyp zrodloUlica = zrodlo.getUlica();
        if (zrodloUlica != null) {
            adres.ulicaKod = zrodloUlica.getKod();
            adres.ulicaWartosc = zrodloUlica.getValue();
        }

        return adres;
    }

    /**
     * Field-for-field the same mapping as the fa_1._7 overload, applied to the fa_1._6 type.
     */
    public static AdresZFormularza utworz(pl.mpips.piu.rd.fa_1._6.AdresZamieszkaniaTyp zrodlo) {
        if (zrodlo == null) {
            return null;
        }

        final AdresZFormularza adres = new AdresZFormularza();

        adres.adresPocztyElektronicznej = zrodlo.getAdresPocztyElektronicznej();

        final pl.mpips.piu.rd.fa_1._6.GminaDzielnicaTyp zrodloGminaDzielnica = zrodlo.getGminaDzielnica();
        if (zrodloGminaDzielnica != null) {
            adres.gminaDzielnicaKod = zrodloGminaDzielnica.getKod();
            adres.gminaDzielnicaWartosc = zrodloGminaDzielnica.getValue();
        }

        adres.kodPocztowy = pobierzKodPocztowy(zrodlo.getKodPocztowy());

        final pl.mpips.piu.rd.fa_1._6.MiejscowoscTyp zrodloMiejscowosc = zrodlo.getMiejscowosc();
        if (zrodloMiejscowosc != null) {
            adres.miejscowoscKod = zrodloMiejscowosc.getKod();
            adres.miejscowoscWartosc = zrodloMiejscowosc.getValue();
        }

        adres.nrDomu = zrodlo.getNumerDomu();
        adres.nrLokalu = zrodlo.getNumerLokalu();
        adres.numerTelefonu = zrodlo.getNumerTelefonu();

        final pl.mpips.piu.rd.fa_1._6.UlicaTyp zrodloUlica = zrodlo.getUlica();
        if (zrodloUlica != null) {
            adres.ulicaKod = zrodloUlica.getKod();
            adres.ulicaWartosc = zrodloUlica.getValue();
        }

        return adres;
    }

    /**
     * Full mapping for the zs_4 applicant address, including the country fields and the foreign
     * postal code, with a null source giving null.
     */
    public static AdresZFormularza utworz(pl.mpips.piu.rd.zs_4._1.AdresZamieszkaniaWnioskodawcyTyp zrodlo) {
        if (zrodlo == null) {
            return null;
        }

        final AdresZFormularza adres = new AdresZFormularza();

        adres.adresPocztyElektronicznej = zrodlo.getAdresPocztyElektronicznej();

        final pl.mpips.piu.rd.zs_4._1.GminaDzielnicaTyp zrodloGminaDzielnica = zrodlo.getGminaDzielnica();
        if (zrodloGminaDzielnica != null) {
            adres.gminaDzielnicaKod = zrodloGminaDzielnica.getKod();
            adres.gminaDzielnicaWartosc = zrodloGminaDzielnica.getValue();
        }

        adres.kodPocztowy = pobierzKodPocztowy(zrodlo.getKodPocztowy());

        final pl.mpips.piu.rd.zs_4._1.MiejscowoscTyp zrodloMiejscowosc = zrodlo.getMiejscowosc();
        if (zrodloMiejscowosc != null) {
            adres.miejscowoscKod = zrodloMiejscowosc.getKod();
            adres.miejscowoscWartosc = zrodloMiejscowosc.getValue();
        }

        adres.nazwaPanstwa = zrodlo.getNazwaPanstwa();
        adres.nrDomu = zrodlo.getNumerDomu();
        adres.nrLokalu = zrodlo.getNumerLokalu();
        adres.numerTelefonu = zrodlo.getNumerTelefonu();
        adres.symbolPanstwa = zrodlo.getSymbolPanstwa();

        final pl.mpips.piu.rd.zs_4._1.UlicaTyp zrodloUlica = zrodlo.getUlica();
        if (zrodloUlica != null) {
            adres.ulicaKod = zrodloUlica.getKod();
            adres.ulicaWartosc = zrodloUlica.getValue();
        }

        adres.zagranicznyKodPocztowy = zrodlo.getZagranicznyKodPocztowy();

        return adres;
    }

    /**
     * Full mapping for the zs_5 person address; the parameter type is imported by simple name,
     * while its nested types are qualified to avoid the zs_1 imports.
     */
    public static AdresZFormularza utworz(AdresZamieszkaniaOsobyTyp zrodlo) {
        if (zrodlo == null) {
            return null;
        }

        final AdresZFormularza adres = new AdresZFormularza();

        adres.adresPocztyElektronicznej = zrodlo.getAdresPocztyElektronicznej();

        final pl.mpips.piu.rd.zs_5._1.GminaDzielnicaTyp zrodloGminaDzielnica = zrodlo.getGminaDzielnica();
        if (zrodloGminaDzielnica != null) {
            adres.gminaDzielnicaKod = zrodloGminaDzielnica.getKod();
            adres.gminaDzielnicaWartosc = zrodloGminaDzielnica.getValue();
        }

        adres.kodPocztowy = pobierzKodPocztowy(zrodlo.getKodPocztowy());

        final pl.mpips.piu.rd.zs_5._1.MiejscowoscTyp zrodloMiejscowosc = zrodlo.getMiejscowosc();
        if (zrodloMiejscowosc != null) {
            adres.miejscowoscKod = zrodloMiejscowosc.getKod();
            adres.miejscowoscWartosc = zrodloMiejscowosc.getValue();
        }

        adres.nazwaPanstwa = zrodlo.getNazwaPanstwa();
        adres.nrDomu = zrodlo.getNumerDomu();
        adres.nrLokalu = zrodlo.getNumerLokalu();
        adres.numerTelefonu = zrodlo.getNumerTelefonu();
        adres.symbolPanstwa = zrodlo.getSymbolPanstwa();

        final pl.mpips.piu.rd.zs_5._1.UlicaTyp zrodloUlica = zrodlo.getUlica();
        if (zrodloUlica != null) {
            adres.ulicaKod = zrodloUlica.getKod();
            adres.ulicaWartosc = zrodloUlica.getValue();
        }

        adres.zagranicznyKodPocztowy = zrodlo.getZagranicznyKodPocztowy();

        return adres;
    }

    /**
     * Full mapping for the zs_6 person address, identical in structure to the zs_5 overload.
     */
    public static AdresZFormularza utworz(pl.mpips.piu.rd.zs_6._1.AdresZamieszkaniaOsobyTyp zrodlo) {
        if (zrodlo == null) {
            return null;
        }

        final AdresZFormularza adres = new AdresZFormularza();

        adres.adresPocztyElektronicznej = zrodlo.getAdresPocztyElektronicznej();

        final pl.mpips.piu.rd.zs_6._1.GminaDzielnicaTyp zrodloGminaDzielnica = zrodlo.getGminaDzielnica();
        if (zrodloGminaDzielnica != null) {
            adres.gminaDzielnicaKod = zrodloGminaDzielnica.getKod();
            adres.gminaDzielnicaWartosc = zrodloGminaDzielnica.getValue();
        }

        adres.kodPocztowy = pobierzKodPocztowy(zrodlo.getKodPocztowy());

        final pl.mpips.piu.rd.zs_6._1.MiejscowoscTyp zrodloMiejscowosc = zrodlo.getMiejscowosc();
        if (zrodloMiejscowosc != null) {
            adres.miejscowoscKod = zrodloMiejscowosc.getKod();
            adres.miejscowoscWartosc = zrodloMiejscowosc.getValue();
        }

        adres.nazwaPanstwa = zrodlo.getNazwaPanstwa();
        adres.nrDomu = zrodlo.getNumerDomu();
        adres.nrLokalu = zrodlo.getNumerLokalu();
        adres.numerTelefonu = zrodlo.getNumerTelefonu();
        adres.symbolPanstwa = zrodlo.getSymbolPanstwa();

        final pl.mpips.piu.rd.zs_6._1.UlicaTyp zrodloUlica = zrodlo.getUlica();
        if (zrodloUlica != null) {
            adres.ulicaKod = zrodloUlica.getKod();
            adres.ulicaWartosc = zrodloUlica.getValue();
        }

        adres.zagranicznyKodPocztowy = zrodlo.getZagranicznyKodPocztowy();

        return adres;
    }

    /**
     * Maps only the postal code, street, municipality/district, locality and house and flat
     * numbers. E-mail, phone, country and foreign-code fields stay null. A null argument throws
     * NullPointerException on the first getter.
     */
    public static AdresZFormularza utworz(AdresZamieszkaniaZobowiazanegoTyp adresZrodlo) {
        AdresZFormularza adres = new AdresZFormularza();
        // Copied without pobierzKodPocztowy, so a five-digit source such as "12345" stays undashed
        // here, unlike in the overloads above.
        adres.kodPocztowy = adresZrodlo.getKodPocztowy();

        final pl.mpips.piu.rd.zfa_06._2.UlicaTyp ulica = adresZrodlo.getUlica();
        if (ulica != null) {
            adres.ulicaKod = ulica.getKod();
            adres.ulicaWartosc = ulica.getValue();
        }

        final pl.mpips.piu.rd.zfa_06._2.GminaDzielnicaTyp gminaDzielnica = adresZrodlo.getGminaDzielnica();
        if (gminaDzielnica != null) {
            adres.gminaDzielnicaKod = gminaDzielnica.getKod();
            adres.gminaDzielnicaWartosc = gminaDzielnica.getValue();
        }

        // The nested locality is fetched through the getter on each use rather than held in a
        // local; both reads must see the same non-null element for the pair to be consistent.
        if (adresZrodlo.getMiejscowosc() != null) {
            adres.miejscowoscKod = adresZrodlo.getMiejscowosc().getKod();
            adres.miejscowoscWartosc = adresZrodlo.getMiejscowosc().getValue();
        }

        // Nothing follows the house and flat numbers, so this result carries fewer fields than
        // those of the applicant-address overloads.
        adres.nrDomu = adresZrodlo.getNumerDomu();
        adres.nrLokalu = adresZrodlo.getNumerLokalu();
        return adres;
    }

    /**
     * Same reduced mapping as the zfa_06._2 overload, for the zs_3 person type. It also has no
     * null guard, so null input throws.
     */
    public static AdresZFormularza utworz(pl.mpips.piu.rd.zs_3._1.AdresZamieszkaniaOsobyTyp adresZrodlo) {
        AdresZFormularza adres = new AdresZFormularza();
        // Stored exactly as the source gives it, with no dash insertion.
        adres.kodPocztowy = adresZrodlo.getKodPocztowy();

        final pl.mpips.piu.rd.zs_3._1.UlicaTyp ulica = adresZrodlo.getUlica();
        if (ulica != null) {
            adres.ulicaKod = ulica.getKod();
            adres.ulicaWartosc = ulica.getValue();
        }

        final pl.mpips.piu.rd.zs_3._1.GminaDzielnicaTyp gminaDzielnica = adresZrodlo.getGminaDzielnica();
        if (gminaDzielnica != null) {
            adres.gminaDzielnicaKod = gminaDzielnica.getKod();
            adres.gminaDzielnicaWartosc = gminaDzielnica.getValue();
        }

        if (adresZrodlo.getMiejscowosc() != null) {
            adres.miejscowoscKod = adresZrodlo.getMiejscowosc().getKod();
            adres.miejscowoscWartosc = adresZrodlo.getMiejscowosc().getValue();
        }

        adres.nrDomu = adresZrodlo.getNumerDomu();
        adres.nrLokalu = adresZrodlo.getNumerLokalu();

        return adres;
    }

    /**
     * Same reduced mapping as the zfa_06._2 overload, but a null source returns null here instead
     * of throwing.
     */
    public static AdresZFormularza utworz(pl.mpips.piu.rd.zfa_06._3.AdresZamieszkaniaZobowiazanegoTyp adresZrodlo) {
        if (adresZrodlo == null) {
            return null;
        }

        AdresZFormularza adres = new AdresZFormularza();
        // Postal code again bypasses pobierzKodPocztowy, so its format depends entirely on the
        // source document.
        adres.kodPocztowy = adresZrodlo.getKodPocztowy();

        final pl.mpips.piu.rd.zfa_06._3.UlicaTyp ulica = adresZrodlo.getUlica();
        if (ulica != null) {
            adres.ulicaKod = ulica.getKod();
            adres.ulicaWartosc = ulica.getValue();
        }

        final pl.mpips.piu.rd.zfa_06._3.GminaDzielnicaTyp gminaDzielnica = adresZrodlo.getGminaDzielnica();
        if (gminaDzielnica != null) {
            adres.gminaDzielnicaKod = gminaDzielnica.getKod();
            adres.gminaDzielnicaWartosc = gminaDzielnica.getValue();
        }

        if (adresZrodlo.getMiejscowosc() != null) {
            adres.miejscowoscKod = adresZrodlo.getMiejscowosc().getKod();
            adres.miejscowoscWartosc = adresZrodlo.getMiejscowosc().getValue();
        }

        // House and flat numbers are the last fields set; the contact and country fields remain
        // null in this result.
        adres.nrDomu = adresZrodlo.getNumerDomu();
        adres.nrLokalu = adresZrodlo.getNumerLokalu();

        return adres;
    }
}
