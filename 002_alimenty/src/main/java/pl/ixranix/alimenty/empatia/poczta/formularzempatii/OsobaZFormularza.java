/*
 * Converts person records from many generated form schema classes, each in its own package, into
 * one flat, mutable OsobaZFormularza so later code handles a single type. Each schema factory
 * returns null for a null source, copies the fields its source class offers, and where it sets a
 * TypOsoby it uses one fixed per factory. It then calls ustawPozostaleDane as its last step. That
 * step fills the birth date from the pesel and resolves the free-text kinship into
 * StopienPokrewienstwaZUprawnionym through the static lookup map. Equality and hash code use only
 * name, surname, pesel and birth date.
 */
package pl.ixranix.alimenty.empatia.poczta.formularzempatii;

import com.google.common.base.Strings;

import java.util.Arrays;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import lombok.Data;
import lombok.EqualsAndHashCode;

import org.joda.time.LocalDate;

import pl.mpips.piu.rd.fa_1._3.DaneOsobyTyp;
import pl.mpips.piu.rd.fa_1._3.DaneOsobyUprawnionejTyp;
import pl.mpips.piu.rd.fa_1._6.AdresZamieszkaniaTyp;
import pl.mpips.piu.rd.fa_1._6.DaneIdentyfikacyjneTyp;
import pl.mpips.piu.rd.zfa_06._3.AdresZamieszkaniaZobowiazanegoTyp;
import pl.mpips.piu.rd.zfa_06._3.DaneOsobyZobowiazanejTyp;
import pl.mpips.piu.rd.zs_1._1.DaneIdentyfikacyjneWnioskodawcyTyp;
import pl.mpips.piu.rd.zs_6._1.DaneIdentyfikacyjneOsobyTyp;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.enums.StopienPokrewienstwaZUprawnionym;
import pl.ixranix.alimenty.model.enums.TypOsoby;
import pl.ixranix.alimenty.utils.DateUtils;
import pl.ixranix.alimenty.utils.time.JodaLocalDate;

/**
 * Lombok generates getters, setters and toString for every field. The explicit-include setting
 * limits equals and hashCode to imie, nazwisko, pesel and dataUrodzenia, so two instances that
 * differ only in typ, document or address compare equal. Those four fields have setters, so
 * changing one after the object is put in a HashSet or used as a HashMap key makes it unfindable
 * there.
 */
@Data
@EqualsAndHashCode(onlyExplicitlyIncluded = true)
public class OsobaZFormularza {
    /**
     * Built once at class load from every enum constant and keyed by its getOpis text upper-cased,
     * so lookups in ustawPozostaleDane ignore letter case. Collectors.toMap throws
     * IllegalStateException on a duplicate key, so two constants whose descriptions differ only in
     * case would make class initialization fail.
     */
    private static Map<String, StopienPokrewienstwaZUprawnionym> NAZWA_NA_STOPIEN = Arrays.stream(StopienPokrewienstwaZUprawnionym.values())
            .collect(Collectors.toMap(s -> s.getOpis().toUpperCase(), Function.identity()));

    /**
     * Most factories set this to a fixed value per source type: UPRAWNIONA, INNA_OSOBA, WIERZYCIEL
     * or DLUZNIK_GLOWA. The DaneIdentyfikacyjneWnioskodawcyTyp factories and the zs_5 and zs_6
     * DaneIdentyfikacyjneOsobyTyp factories leave it null. The Osoba factory takes it from its
     * caller.
     */
    private TypOsoby typ;
    @EqualsAndHashCode.Include
    private String imie;
    @EqualsAndHashCode.Include
    private String nazwisko;
    private String numerDokumentu;
    private String obywatelstwo;
    @EqualsAndHashCode.Include
    private String pesel;
    private String rodzajDokumentu;
    /**
     * Raw kinship text, copied only from DaneOsobyTyp sources. ustawPozostaleDane maps it onto
     * stopienPokrewienstwaZUprawnionym, and the text is kept as given even when no enum
     * description matches.
     */
    private String pokrewienstwo;
    private String symbolPanstwa;
    /**
     * No factory assigns this directly. It becomes non-null only when pokrewienstwo was non-empty
     * when ustawPozostaleDane ran, or when a caller uses the generated setter.
     */
    private StopienPokrewienstwaZUprawnionym stopienPokrewienstwaZUprawnionym;
    private String stanCywilny;
    @EqualsAndHashCode.Include
    private LocalDate dataUrodzenia;

    /**
     * Primitive, so it stays false in every factory that does not copy it from an entitled-person
     * source.
     */
    protected boolean niepelnosprawnosc;
    protected String nazwaOrganuProwadzacegoEgzekucje;
    protected String adresOrganuProwadzacegoEgzekucje;
    /**
     * Starts as an empty PozycjaSlownikowa and is replaced only when the source supplies a school
     * type, so readers get an empty item rather than null.
     */
    protected PozycjaSlownikowa rodzajSzkoly = new PozycjaSlownikowa();



    /**
     * Set only by utworzWierzyciela and utworzDluznika; it stays null for every other factory.
     */
    private AdresZFormularza adres;

    /**
     * Builds from a domain Osoba rather than a form schema. There is no null check on osoba, and
     * ustawPozostaleDane is not called. As a result, a missing birth date is not filled from the
     * pesel and stopienPokrewienstwaZUprawnionym stays null.
     */
    public static OsobaZFormularza utworz(Osoba osoba, TypOsoby typOsoby) {
        OsobaZFormularza osobaZFormularza = new OsobaZFormularza();
        osobaZFormularza.setImie(osoba.getImie());
        osobaZFormularza.setNazwisko(osoba.getNazwisko());
        // JodaLocalDate.fromNullable turns the domain date into the Joda LocalDate type this class
        // stores.
        osobaZFormularza.setDataUrodzenia(JodaLocalDate.fromNullable(osoba.getDataUrodzenia()));
        osobaZFormularza.setPesel(osoba.getPesel());
        osobaZFormularza.setTyp(typOsoby);
        return osobaZFormularza;
    }

    /**
     * Applicant identity from the zs_1 schema. Besides identity it copies document type and
     * country symbol, and it leaves typ null.
     */
    public static OsobaZFormularza utworz(DaneIdentyfikacyjneWnioskodawcyTyp zrodlo) {
        if (zrodlo == null) {
            return null;
        }
        OsobaZFormularza dane = new OsobaZFormularza();
        dane.imie = zrodlo.getImie();
        // The surname arrives wrapped and is read through getValue. If getNazwisko returns null,
        // this line throws NullPointerException; every schema factory below dereferences it the
        // same way.
        dane.nazwisko = zrodlo.getNazwisko().getValue();
        dane.numerDokumentu = zrodlo.getNumerDokumentu();
        dane.obywatelstwo = zrodlo.getObywatelstwo();
        dane.pesel = zrodlo.getPESEL();
        dane.rodzajDokumentu = zrodlo.getRodzajDokumentu();
        dane.symbolPanstwa = zrodlo.getSymbolPanstwa();
        // Must remain the final step, because it reads pesel and pokrewienstwo. Fields assigned
        // after this call would not feed the derived birth date or kinship enum.
        dane.ustawPozostaleDane();
        return dane;
    }

    /**
     * Same mapping as the zs_1 applicant factory, for the zs_2 class of the same name.
     */
    public static OsobaZFormularza utworz(pl.mpips.piu.rd.zs_2._1.DaneIdentyfikacyjneWnioskodawcyTyp zrodlo) {
        if (zrodlo == null) {
            return null;
        }
        OsobaZFormularza dane = new OsobaZFormularza();
        dane.imie = zrodlo.getImie();
        dane.nazwisko = zrodlo.getNazwisko().getValue();
        dane.numerDokumentu = zrodlo.getNumerDokumentu();
        dane.obywatelstwo = zrodlo.getObywatelstwo();
        dane.pesel = zrodlo.getPESEL();
        dane.rodzajDokumentu = zrodlo.getRodzajDokumentu();
        dane.symbolPanstwa = zrodlo.getSymbolPanstwa();
        dane.ustawPozostaleDane();
        return dane;
    }

    /**
     * Entitled person from fa_1._3, with typ UPRAWNIONA and the document number taken from the
     * series-and-number field. No birth date is copied, so the date comes from the pesel whenever
     * one is present.
     */
    public static OsobaZFormularza utworz(DaneOsobyUprawnionejTyp zrodlo) {
        if (zrodlo == null) {
            return null;
        }
        OsobaZFormularza dane = new OsobaZFormularza();
        dane.typ = TypOsoby.UPRAWNIONA;
        dane.imie = zrodlo.getImie();
        dane.nazwisko = zrodlo.getNazwisko().getValue();
        dane.numerDokumentu = zrodlo.getSeriaNumerDokumentu();
        dane.obywatelstwo = zrodlo.getObywatelstwo();
        dane.pesel = zrodlo.getPESEL();
        dane.ustawPozostaleDane();
        return dane;
    }

    /**
     * Same mapping as the fa_1._3 entitled-person factory, for the fa_1._7 class.
     */
    public static OsobaZFormularza utworz(pl.mpips.piu.rd.fa_1._7.DaneOsobyUprawnionejTyp zrodlo) {
        if (zrodlo == null) {
            return null;
        }
        OsobaZFormularza dane = new OsobaZFormularza();
        dane.typ = TypOsoby.UPRAWNIONA;
        dane.imie = zrodlo.getImie();
        dane.nazwisko = zrodlo.getNazwisko().getValue();
        dane.numerDokumentu = zrodlo.getSeriaNumerDokumentu();
        dane.obywatelstwo = zrodlo.getObywatelstwo();
        dane.pesel = zrodlo.getPESEL();
        dane.ustawPozostaleDane();
        return dane;
    }

    /**
     * Same mapping as the fa_1._3 entitled-person factory, for the fa_1._8 class.
     */
    public static OsobaZFormularza utworz(pl.mpips.piu.rd.fa_1._8.DaneOsobyUprawnionejTyp zrodlo) {
        if (zrodlo == null) {
            return null;
        }
        OsobaZFormularza dane = new OsobaZFormularza();
        dane.typ = TypOsoby.UPRAWNIONA;
        dane.imie = zrodlo.getImie();
        dane.nazwisko = zrodlo.getNazwisko().getValue();
        dane.numerDokumentu = zrodlo.getSeriaNumerDokumentu();
        dane.obywatelstwo = zrodlo.getObywatelstwo();
        dane.pesel = zrodlo.getPESEL();
        dane.ustawPozostaleDane();
        return dane;
    }

    /**
     * Same mapping as the fa_1._3 entitled-person factory, for the fa_1._6 class.
     */
    public static OsobaZFormularza utworz(pl.mpips.piu.rd.fa_1._6.DaneOsobyUprawnionejTyp zrodlo) {
        if (zrodlo == null) {
            return null;
        }
        OsobaZFormularza dane = new OsobaZFormularza();
        dane.typ = TypOsoby.UPRAWNIONA;
        dane.imie = zrodlo.getImie();
        dane.nazwisko = zrodlo.getNazwisko().getValue();
        dane.numerDokumentu = zrodlo.getSeriaNumerDokumentu();
        dane.obywatelstwo = zrodlo.getObywatelstwo();
        dane.pesel = zrodlo.getPESEL();
        dane.ustawPozostaleDane();
        return dane;
    }

    /**
     * Same mapping as the zs_1 applicant factory, for the zs_4 class.
     */
    public static OsobaZFormularza utworz(pl.mpips.piu.rd.zs_4._1.DaneIdentyfikacyjneWnioskodawcyTyp zrodlo) {
        if (zrodlo == null) {
            return null;
        }
        OsobaZFormularza dane = new OsobaZFormularza();
        dane.imie = zrodlo.getImie();
        dane.nazwisko = zrodlo.getNazwisko().getValue();
        dane.numerDokumentu = zrodlo.getNumerDokumentu();
        dane.obywatelstwo = zrodlo.getObywatelstwo();
        dane.pesel = zrodlo.getPESEL();
        dane.rodzajDokumentu = zrodlo.getRodzajDokumentu();
        dane.symbolPanstwa = zrodlo.getSymbolPanstwa();
        dane.ustawPozostaleDane();
        return dane;
    }

    /**
     * Other person from fa_1._3 with typ INNA_OSOBA. The kinship text is copied so
     * ustawPozostaleDane can resolve it. Citizenship is not copied, and the birth date always
     * comes from the pesel.
     */
    public static OsobaZFormularza utworz(DaneOsobyTyp zrodlo) {
        if (zrodlo == null) {
            return null;
        }
        OsobaZFormularza dane = new OsobaZFormularza();
        dane.typ = TypOsoby.INNA_OSOBA;
        dane.imie = zrodlo.getImie();
        dane.nazwisko = zrodlo.getNazwisko().getValue();
        dane.numerDokumentu = zrodlo.getSeriaNumerDokumentu();
        dane.pesel = zrodlo.getPESEL();
        dane.pokrewienstwo = zrodlo.getPokrewienstwo();
        dane.ustawPozostaleDane();
        return dane;
    }

    /**
     * Person identity from zs_6, mapped like the applicant factories, with typ left null.
     */
    public static OsobaZFormularza utworz(DaneIdentyfikacyjneOsobyTyp zrodlo) {
        if (zrodlo == null) {
            return null;
        }
        OsobaZFormularza dane = new OsobaZFormularza();
        dane.imie = zrodlo.getImie();
        dane.nazwisko = zrodlo.getNazwisko().getValue();
        dane.numerDokumentu = zrodlo.getNumerDokumentu();
        dane.obywatelstwo = zrodlo.getObywatelstwo();
        dane.pesel = zrodlo.getPESEL();
        dane.rodzajDokumentu = zrodlo.getRodzajDokumentu();
        dane.symbolPanstwa = zrodlo.getSymbolPanstwa();
        dane.ustawPozostaleDane();
        return dane;
    }

    /**
     * Entitled person from fa_1._2. Besides identity it copies the source birth date, which
     * ustawPozostaleDane keeps instead of deriving one from the pesel. It also copies the
     * disability flag and the enforcement body's name and address.
     */
    public static OsobaZFormularza utworz(pl.mpips.piu.rd.fa_1._2.DaneOsobyUprawnionejTyp zrodlo) {
        if (zrodlo == null) {
            return null;
        }
        OsobaZFormularza osoba = new OsobaZFormularza();
        osoba.typ = TypOsoby.UPRAWNIONA;
        osoba.imie = zrodlo.getImie();
        osoba.nazwisko = zrodlo.getNazwisko().getValue();
        osoba.pesel = zrodlo.getPESEL();
        osoba.dataUrodzenia = zrodlo.getDataUrodzenia();
        osoba.numerDokumentu = zrodlo.getSeriaNumerDokumentu();
        osoba.obywatelstwo = zrodlo.getObywatelstwo();
        osoba.niepelnosprawnosc = zrodlo.isNiepelnosprawnosc();
        osoba.nazwaOrganuProwadzacegoEgzekucje = zrodlo.getNazwaOrganuProwadzacegoEgzekucje();
        osoba.adresOrganuProwadzacegoEgzekucje = zrodlo.getAdresOrganuProwadzacegoEgzekucje();
        // The null check guards the two dereferences that follow; when it fails, the empty default
        // from the field initializer stays. Example: a school type with code K and value V becomes
        // new PozycjaSlownikowa(K, V).
        if (zrodlo.getRodzajSzkoly() != null) {
            osoba.rodzajSzkoly = new PozycjaSlownikowa(zrodlo.getRodzajSzkoly().getKod(), zrodlo.getRodzajSzkoly().getValue());
        }
        osoba.ustawPozostaleDane();
        return osoba;
    }
    
    /**
     * Entitled person from fa_1z._2, mapped like the fa_1._2 factory.
     */
    public static OsobaZFormularza utworz(pl.mpips.piu.rd.fa_1z._2.DaneOsobyUprawnionejTyp zrodlo) {
        if (zrodlo == null) {
            return null;
        }
        OsobaZFormularza osoba = new OsobaZFormularza();
        osoba.typ = TypOsoby.UPRAWNIONA;
        osoba.imie = zrodlo.getImie();
        osoba.nazwisko = zrodlo.getNazwisko().getValue();
        osoba.pesel = zrodlo.getPESEL();
        osoba.dataUrodzenia = zrodlo.getDataUrodzenia();
        osoba.numerDokumentu = zrodlo.getSeriaNumerDokumentu();
        osoba.obywatelstwo = zrodlo.getObywatelstwo();
        osoba.niepelnosprawnosc = zrodlo.isNiepelnosprawnosc();
        osoba.nazwaOrganuProwadzacegoEgzekucje = zrodlo.getNazwaOrganuProwadzacegoEgzekucje();
        osoba.adresOrganuProwadzacegoEgzekucje = zrodlo.getAdresOrganuProwadzacegoEgzekucje();
        if (zrodlo.getRodzajSzkoly() != null) {
            osoba.rodzajSzkoly = new PozycjaSlownikowa(zrodlo.getRodzajSzkoly().getKod(), zrodlo.getRodzajSzkoly().getValue());
        }
        new PozycjaSlownikowa();
        osoba.ustawPozostaleDane();
        return osoba;
    }

    /**
     * Other person from fa_1z._2 with typ INNA_OSOBA. It copies the birth date and the kinship
     * text for enum resolution; citizenship is not copied.
     */
    public static OsobaZFormularza utworz(pl.mpips.piu.rd.fa_1z._2.DaneOsobyTyp zrodlo) {
        if (zrodlo == null) {
            return null;
        }
        OsobaZFormularza osoba = new OsobaZFormularza();
        osoba.typ = TypOsoby.INNA_OSOBA;
        osoba.pesel = zrodlo.getPESEL();
        osoba.dataUrodzenia = zrodlo.getDataUrodzenia();
        osoba.numerDokumentu = zrodlo.getSeriaNumerDokumentu();
        osoba.pokrewienstwo = zrodlo.getPokrewienstwo();
        osoba.nazwisko = zrodlo.getNazwisko().getValue();
        osoba.imie = zrodlo.getImie();
        osoba.pokrewienstwo = zrodlo.getPokrewienstwo();
        osoba.ustawPozostaleDane();
        return osoba;

    }
    
    /**
     * Other person from fa_1._6, copying the same fields as the fa_1z._2 factory.
     */
    public static OsobaZFormularza utworz(pl.mpips.piu.rd.fa_1._6.DaneOsobyTyp zrodlo) {
        if (zrodlo == null) {
            return null;
        }
        OsobaZFormularza osoba = new OsobaZFormularza();
        osoba.typ = TypOsoby.INNA_OSOBA;
        osoba.pesel = zrodlo.getPESEL();
        osoba.dataUrodzenia = zrodlo.getDataUrodzenia();
        osoba.numerDokumentu = zrodlo.getSeriaNumerDokumentu();
        osoba.pokrewienstwo = zrodlo.getPokrewienstwo();
        osoba.nazwisko = zrodlo.getNazwisko().getValue();
        osoba.imie = zrodlo.getImie();
        osoba.ustawPozostaleDane();
        return osoba;

    }
    
    /**
     * Other person from fa_1._7, copying the same fields as the fa_1z._2 factory.
     */
    public static OsobaZFormularza utworz(pl.mpips.piu.rd.fa_1._7.DaneOsobyTyp zrodlo) {
        if (zrodlo == null) {
            return null;
        }
        OsobaZFormularza osoba = new OsobaZFormularza();
        osoba.typ = TypOsoby.INNA_OSOBA;
        osoba.pesel = zrodlo.getPESEL();
        osoba.dataUrodzenia = zrodlo.getDataUrodzenia();
        osoba.numerDokumentu = zrodlo.getSeriaNumerDokumentu();
        osoba.pokrewienstwo = zrodlo.getPokrewienstwo();
        osoba.nazwisko = zrodlo.getNazwisko().getValue();
        osoba.imie = zrodlo.getImie();
        osoba.ustawPozostaleDane();
        return osoba;

    }
    
    /**
     * Other person from fa_1._8, copying the same fields as the fa_1z._2 factory.
     */
    public static OsobaZFormularza utworz(pl.mpips.piu.rd.fa_1._8.DaneOsobyTyp zrodlo) {
        if (zrodlo == null) {
            return null;
        }
        OsobaZFormularza osoba = new OsobaZFormularza();
        osoba.typ = TypOsoby.INNA_OSOBA;
        osoba.pesel = zrodlo.getPESEL();
        osoba.dataUrodzenia = zrodlo.getDataUrodzenia();
        osoba.numerDokumentu = zrodlo.getSeriaNumerDokumentu();
        osoba.pokrewienstwo = zrodlo.getPokrewienstwo();
        osoba.nazwisko = zrodlo.getNazwisko().getValue();
        osoba.imie = zrodlo.getImie();
        osoba.ustawPozostaleDane();
        return osoba;

    }

    /**
     * Creditor from fa_1._6 identity data with typ WIERZYCIEL. It adds marital status and an
     * address built by AdresZFormularza.utworz. A null identity returns null even when adresZrodlo
     * is given, so the address is then not used.
     */
    public static OsobaZFormularza utworzWierzyciela(DaneIdentyfikacyjneTyp zrodlo, AdresZamieszkaniaTyp adresZrodlo) {
        if (zrodlo == null) {
            return null;
        }
        OsobaZFormularza osoba = new OsobaZFormularza();
        osoba.typ = TypOsoby.WIERZYCIEL;
        osoba.pesel = zrodlo.getPESEL();
        osoba.dataUrodzenia = zrodlo.getDataUrodzenia();
        osoba.numerDokumentu = zrodlo.getSeriaNumerDokumentu();
        osoba.nazwisko = zrodlo.getNazwisko().getValue();
        osoba.imie = zrodlo.getImie();
        osoba.obywatelstwo = zrodlo.getObywatelstwo();
        osoba.stanCywilny = zrodlo.getStanCywilny();
        osoba.adres = AdresZFormularza.utworz(adresZrodlo);
        osoba.ustawPozostaleDane();
        return osoba;
    }

    /**
     * Creditor from fa_1._7 data, mapped like the fa_1._6 creditor factory.
     */
    public static OsobaZFormularza utworzWierzyciela(pl.mpips.piu.rd.fa_1._7.DaneIdentyfikacyjneTyp zrodlo, pl.mpips.piu.rd.fa_1._7.AdresZamieszkaniaTyp adresZrodlo) {
        if (zrodlo == null) {
            return null;
        }
        OsobaZFormularza osoba = new OsobaZFormularza();
        osoba.typ = TypOsoby.WIERZYCIEL;
        osoba.pesel = zrodlo.getPESEL();
        osoba.dataUrodzenia = zrodlo.getDataUrodzenia();
        osoba.numerDokumentu = zrodlo.getSeriaNumerDokumentu();
        osoba.nazwisko = zrodlo.getNazwisko().getValue();
        osoba.imie = zrodlo.getImie();
        osoba.obywatelstwo = zrodlo.getObywatelstwo();
        osoba.stanCywilny = zrodlo.getStanCywilny();
        osoba.adres = AdresZFormularza.utworz(adresZrodlo);
        osoba.ustawPozostaleDane();
        return osoba;
    }

    /**
     * Creditor from fa_1._8 data, mapped like the fa_1._6 creditor factory.
     */
    public static OsobaZFormularza utworzWierzyciela(pl.mpips.piu.rd.fa_1._8.DaneIdentyfikacyjneTyp zrodlo, pl.mpips.piu.rd.fa_1._8.AdresZamieszkaniaTyp adresZrodlo) {
        if (zrodlo == null) {
            return null;
        }
        OsobaZFormularza osoba = new OsobaZFormularza();
        osoba.typ = TypOsoby.WIERZYCIEL;
        osoba.pesel = zrodlo.getPESEL();
        osoba.dataUrodzenia = zrodlo.getDataUrodzenia();
        osoba.numerDokumentu = zrodlo.getSeriaNumerDokumentu();
        osoba.nazwisko = zrodlo.getNazwisko().getValue();
        osoba.imie = zrodlo.getImie();
        osoba.obywatelstwo = zrodlo.getObywatelstwo();
        osoba.stanCywilny = zrodlo.getStanCywilny();
        osoba.adres = AdresZFormularza.utworz(adresZrodlo);
        osoba.ustawPozostaleDane();
        return osoba;

    }

    /**
     * Main debtor from fa_2._1 identity data with typ DLUZNIK_GLOWA. It copies the plain document
     * number but no birth date, so the date comes from the pesel.
     */
    public static OsobaZFormularza utworz(pl.mpips.piu.rd.fa_2._1.DaneIdentyfikacyjneTyp zrodlo) {
        if (zrodlo == null) {
            return null;
        }
        OsobaZFormularza osoba = new OsobaZFormularza();
        osoba.typ = TypOsoby.DLUZNIK_GLOWA;
        osoba.pesel = zrodlo.getPESEL();
        osoba.numerDokumentu = zrodlo.getNumerDokumentu();
        osoba.nazwisko = zrodlo.getNazwisko().getValue();
        osoba.imie = zrodlo.getImie();
        osoba.obywatelstwo = zrodlo.getObywatelstwo();
        osoba.ustawPozostaleDane();
        return osoba;
    }

    /**
     * Main debtor from zs_3 identity data, mapped like the fa_2._1 factory.
     */
    public static OsobaZFormularza utworz(pl.mpips.piu.rd.zs_3._1.DaneIdentyfikacyjneOsobyTyp zrodlo) {
        if (zrodlo == null) {
            return null;
        }
        OsobaZFormularza osoba = new OsobaZFormularza();
        osoba.typ = TypOsoby.DLUZNIK_GLOWA;
        osoba.pesel = zrodlo.getPESEL();
        osoba.numerDokumentu = zrodlo.getNumerDokumentu();
        osoba.nazwisko = zrodlo.getNazwisko().getValue();
        osoba.imie = zrodlo.getImie();
        osoba.obywatelstwo = zrodlo.getObywatelstwo();
        osoba.ustawPozostaleDane();
        return osoba;
    }

    /**
     * Person identity from zs_5, mapped like the applicant factories, with typ left null.
     */
    public static OsobaZFormularza utworz(pl.mpips.piu.rd.zs_5._1.DaneIdentyfikacyjneOsobyTyp zrodlo) {
        if (zrodlo == null) {
            return null;
        }
        OsobaZFormularza dane = new OsobaZFormularza();
        dane.imie = zrodlo.getImie();
        dane.nazwisko = zrodlo.getNazwisko().getValue();
        dane.numerDokumentu = zrodlo.getNumerDokumentu();
        dane.obywatelstwo = zrodlo.getObywatelstwo();
        dane.pesel = zrodlo.getPESEL();
        dane.rodzajDokumentu = zrodlo.getRodzajDokumentu();
        dane.symbolPanstwa = zrodlo.getSymbolPanstwa();
        dane.ustawPozostaleDane();
        return dane;
    }

    /**
     * Other person from fa_1._4 with typ INNA_OSOBA. Unlike the fa_1._3 version, it also copies
     * the source birth date.
     */
    public static OsobaZFormularza utworz(pl.mpips.piu.rd.fa_1._4.DaneOsobyTyp zrodlo) {
        if (zrodlo == null) {
            return null;
        }
        OsobaZFormularza dane = new OsobaZFormularza();
        dane.typ = TypOsoby.INNA_OSOBA;
        dane.imie = zrodlo.getImie();
        dane.nazwisko = zrodlo.getNazwisko().getValue();
        dane.numerDokumentu = zrodlo.getSeriaNumerDokumentu();
        dane.pesel = zrodlo.getPESEL();
        dane.pokrewienstwo = zrodlo.getPokrewienstwo();
        dane.dataUrodzenia = zrodlo.getDataUrodzenia();
        dane.ustawPozostaleDane();
        return dane;
    }

    /**
     * Main debtor from the zfa_06 obliged-person data plus its address. As with the creditors, a
     * null person returns null regardless of the address argument.
     */
    public static OsobaZFormularza utworzDluznika(DaneOsobyZobowiazanejTyp zrodlo, AdresZamieszkaniaZobowiazanegoTyp adresZamieszkaniaZobowiazanego) {
        if (zrodlo == null) {
            return null;
        }
        OsobaZFormularza osoba = new OsobaZFormularza();
        osoba.typ = TypOsoby.DLUZNIK_GLOWA;
        osoba.pesel = zrodlo.getPESEL();
        osoba.numerDokumentu = zrodlo.getSeriaNumerDokumentu();
        osoba.dataUrodzenia = zrodlo.getDataUrodzenia();
        osoba.nazwisko = zrodlo.getNazwisko().getValue();
        osoba.imie = zrodlo.getImie();
        osoba.obywatelstwo = zrodlo.getObywatelstwo();
        osoba.adres = AdresZFormularza.utworz(adresZamieszkaniaZobowiazanego);
        osoba.ustawPozostaleDane();
        return osoba;
    }

    /**
     * Entitled person from fa_1z._3, mapped like the fa_1._2 factory.
     */
    public static OsobaZFormularza utworz(pl.mpips.piu.rd.fa_1z._3.DaneOsobyUprawnionejTyp zrodlo) {
        if (zrodlo == null) {
            return null;
        }
        OsobaZFormularza osoba = new OsobaZFormularza();
        osoba.typ = TypOsoby.UPRAWNIONA;
        osoba.imie = zrodlo.getImie();
        osoba.nazwisko = zrodlo.getNazwisko().getValue();
        osoba.pesel = zrodlo.getPESEL();
        osoba.dataUrodzenia = zrodlo.getDataUrodzenia();
        osoba.numerDokumentu = zrodlo.getSeriaNumerDokumentu();
        osoba.obywatelstwo = zrodlo.getObywatelstwo();
        osoba.niepelnosprawnosc = zrodlo.isNiepelnosprawnosc();
        osoba.nazwaOrganuProwadzacegoEgzekucje = zrodlo.getNazwaOrganuProwadzacegoEgzekucje();
        osoba.adresOrganuProwadzacegoEgzekucje = zrodlo.getAdresOrganuProwadzacegoEgzekucje();
        if (zrodlo.getRodzajSzkoly() != null) {
            osoba.rodzajSzkoly = new PozycjaSlownikowa(zrodlo.getRodzajSzkoly().getKod(), zrodlo.getRodzajSzkoly().getValue());
        }
        osoba.ustawPozostaleDane();
        return osoba;
    }

    /**
     * Other person from fa_1z._3, mapped like the fa_1._4 factory, including the source birth
     * date.
     */
    public static OsobaZFormularza utworz(pl.mpips.piu.rd.fa_1z._3.DaneOsobyTyp zrodlo) {
        if (zrodlo == null) {
            return null;
        }
        OsobaZFormularza dane = new OsobaZFormularza();
        dane.typ = TypOsoby.INNA_OSOBA;
        dane.imie = zrodlo.getImie();
        dane.nazwisko = zrodlo.getNazwisko().getValue();
        dane.numerDokumentu = zrodlo.getSeriaNumerDokumentu();
        dane.pesel = zrodlo.getPESEL();
        dane.pokrewienstwo = zrodlo.getPokrewienstwo();
        dane.dataUrodzenia = zrodlo.getDataUrodzenia();
        dane.ustawPozostaleDane();
        return dane;
    }

    /**
     * Other person from fa_1._5, mapped like the fa_1._3 factory, with no birth date copied.
     */
    public static OsobaZFormularza utworz(pl.mpips.piu.rd.fa_1._5.DaneOsobyTyp zrodlo) {
        if (zrodlo == null) {
            return null;
        }
        OsobaZFormularza dane = new OsobaZFormularza();
        dane.typ = TypOsoby.INNA_OSOBA;
        dane.imie = zrodlo.getImie();
        dane.nazwisko = zrodlo.getNazwisko().getValue();
        dane.numerDokumentu = zrodlo.getSeriaNumerDokumentu();
        dane.pesel = zrodlo.getPESEL();
        dane.pokrewienstwo = zrodlo.getPokrewienstwo();
        dane.ustawPozostaleDane();
        return dane;
    }

    /**
     * Entitled person from fa_1._5, mapped like the fa_1._2 factory.
     */
    public static OsobaZFormularza utworz(pl.mpips.piu.rd.fa_1._5.DaneOsobyUprawnionejTyp zrodlo) {
        if (zrodlo == null) {
            return null;
        }
        OsobaZFormularza osoba = new OsobaZFormularza();
        osoba.typ = TypOsoby.UPRAWNIONA;
        osoba.imie = zrodlo.getImie();
        osoba.nazwisko = zrodlo.getNazwisko().getValue();
        osoba.pesel = zrodlo.getPESEL();
        osoba.dataUrodzenia = zrodlo.getDataUrodzenia();
        osoba.numerDokumentu = zrodlo.getSeriaNumerDokumentu();
        osoba.obywatelstwo = zrodlo.getObywatelstwo();
        osoba.niepelnosprawnosc = zrodlo.isNiepelnosprawnosc();
        osoba.nazwaOrganuProwadzacegoEgzekucje = zrodlo.getNazwaOrganuProwadzacegoEgzekucje();
        osoba.adresOrganuProwadzacegoEgzekucje = zrodlo.getAdresOrganuProwadzacegoEgzekucje();
        if (zrodlo.getRodzajSzkoly() != null) {
            osoba.rodzajSzkoly = new PozycjaSlownikowa(zrodlo.getRodzajSzkoly().getKod(), zrodlo.getRodzajSzkoly().getValue());
        }
        osoba.ustawPozostaleDane();
        return osoba;
    }

    /**
     * Fills derived fields on a freshly populated instance. Each branch runs only while its target
     * is still null, so values copied from the source win, and a second call changes nothing.
     */
    private void ustawPozostaleDane() {
        // A null or empty pesel leaves the date null. Otherwise DateUtils.dataZPesela supplies the
        // date and JodaLocalDate.from converts it to the Joda type.
        if (dataUrodzenia == null && !Strings.isNullOrEmpty(pesel)) {
            dataUrodzenia = JodaLocalDate.from(DateUtils.dataZPesela(pesel));
        }
        // Example: kinship text equal to some constant's getOpis in any letter case maps to that
        // constant. Text matching no description falls back to INNA_OSOBA, and null or empty text
        // leaves the enum null.
        if (stopienPokrewienstwaZUprawnionym == null && !Strings.isNullOrEmpty(pokrewienstwo)) {
            // klucze mapy są zapisane wielkimi literami
            stopienPokrewienstwaZUprawnionym = NAZWA_NA_STOPIEN.getOrDefault(pokrewienstwo.toUpperCase(), StopienPokrewienstwaZUprawnionym.INNA_OSOBA);
        }
    }

    /**
     * Joins first name and surname with one space by plain string concatenation, so a null part
     * prints as "null". For example, imie "X" with a null nazwisko gives "X null".
     */
    public String getImieNazwisko() {
        return imie + " " + nazwisko;
    }

}
