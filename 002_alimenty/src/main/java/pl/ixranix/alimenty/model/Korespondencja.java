/*
 * Holds one correspondence record: send and delivery dates, content, recipient address, amounts,
 * and id fields paired with related objects. Lombok @Data generates the accessors, equals,
 * hashCode and toString. The paired related objects are excluded from equality and toString, so
 * only their ids and the scalar fields count there. Two derived getters build a journal number and
 * printable address lines from the stored fields.
 */
package pl.ixranix.alimenty.model;

import com.google.common.base.Strings;
import com.google.common.collect.Ordering;

import java.time.LocalDate;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import pl.ixranix.alimenty.model.enums.Wojewodztwo;

@Data
public class Korespondencja {

    private Integer id;
    private Integer typ;
    private String rodzaj;
    private String rodzajWiadomosci;
    private LocalDate dataNadania;
    private LocalDate dataDoreczenia;
    private String tresc;
    private String opis;
    private String zalacznik;
    private String nr;
    private String korespondent;
    private String ulica;
    private String nrDomu;
    private String nrLokalu;
    private String kodPocztowy;
    private String miejscowosc;
    private String poczta;
    private String gmina;
    private Wojewodztwo wojewodztwo;
    private Boolean czyOdebrana;
    private String typDokumentu;
    private Short czySkuteczna;
    private LocalDate skutecznaOd;
    private Double kwotaAlimentow;
    private Double fundusz;
    private Double funduszOdsetki;
    private Double zaliczka;
    private Double naleznosciWierzycielaAlim;
    private Double pozostaleSprzed2004;
    private String wlasnyRodzajWiadomosci;
    private Integer idOsoby;
    @EqualsAndHashCode.Exclude
    @ToString.Exclude
    private Osoba osoba;
    private Integer idDecyzji;
    @EqualsAndHashCode.Exclude
    @ToString.Exclude
    private Decyzja decyzja;
    private Integer idSzablonu;
    @EqualsAndHashCode.Exclude
    @ToString.Exclude
    private SzablonWydruku szablon;
    private Integer idWywiadu;
    @EqualsAndHashCode.Exclude
    @ToString.Exclude
    private WywiadAlimentacyjny wywiad;
    private Integer idWniosku;
    @EqualsAndHashCode.Exclude
    @ToString.Exclude
    private Wniosek wniosek;
    private Integer idWnioskuWsDluznika;
    @EqualsAndHashCode.Exclude
    @ToString.Exclude
    private WniosekWsDluznika wniosekWsDluznika;
    private Integer idZwrotu;
    @EqualsAndHashCode.Exclude
    @ToString.Exclude
    private DluznikZwrot zwrot;
    private Integer idWnioskuDoKomornika;
    @EqualsAndHashCode.Exclude
    @ToString.Exclude
    private WniosekDoKomornika wniosekDoKomornika;
    private Integer idPracownika;
    @EqualsAndHashCode.Exclude
    @ToString.Exclude
    private Pracownik pracownik;

    // Numer do dziennika jest przycinany do 40 znaków
    public String getNrDoDziennika() {
        // dataNadania must be set, or toString throws NullPointerException. A null id prints as
        // "null". A null nr becomes empty, leaving a trailing space after the date.
        String nrDoDziennika = id + " " + dataNadania.toString() + " " + Strings.nullToEmpty(nr);
        // Taking the smaller of the length and the limit keeps substring within bounds. With a
        // limit of 40, a 55-character value keeps its first 40 characters, and a 30-character
        // value is returned whole.
        return nrDoDziennika.substring(0, Ordering.<Integer>natural().min(nrDoDziennika.length(), Dziennik.MAX_DLUGOSC_POLA_NR_OBIEKTU));
    }

    public String[] getAdres() {
        // A fresh Adres is filled from the current fields on each call, so the lines always
        // reflect the latest values and formatting stays in Adres.getPostacDoDruku.
        Adres adres = new Adres();
        adres.setKodPocztowy(kodPocztowy);
        adres.setPoczta(poczta);
        adres.setMiejscowosc(miejscowosc);
        adres.setUlica(ulica);
        adres.setNrLokalu(nrLokalu);
        adres.setNrDomu(nrDomu);
        return adres.getPostacDoDruku();
    }

}
