/*
 * Abstract serializable person record whose Lombok-generated accessors, equals, hashCode and
 * toString cover the identity and document fields and the linked Raport.
 */
package pl.ixranix.alimenty.empatia.uslugigrupowe;

import java.io.Serializable;
import java.time.LocalDate;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@Data
public abstract class Osoba implements Serializable {
    private static final long serialVersionUID = 4951507994147274814L;
    private Integer id;
    private String imie;
    private String nazwisko;
    private LocalDate dataUrodzenia;
    private String pesel;
    private String seriaNumerDokumentu;
    private Raport raport;
    /**
     * Excluded from equals, hashCode and toString, so the attached decisions never change equality
     * or printed output.
     */
    @EqualsAndHashCode.Exclude
    @ToString.Exclude
    private List<Decyzja> decyzje;

    /**
     * Surname first, joined by a single space; a null part is printed as the text null.
     */
    public String getNazwiskoImie() {
        return nazwisko + " " + imie;
    }
}
