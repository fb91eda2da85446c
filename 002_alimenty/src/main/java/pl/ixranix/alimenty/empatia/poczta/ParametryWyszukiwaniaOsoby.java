/*
 * Holds the criteria for finding a person: first name, last name, PESEL and birth date, and any
 * field that is not passed in stays null. Lombok generates the accessors, field-wise equality and
 * toString. The constructors cover search by PESEL alone, by name plus birth date, by all four
 * values, or by all four copied from an OsobaZFormularza.
 */
package pl.ixranix.alimenty.empatia.poczta;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

import org.joda.time.LocalDate;

import pl.ixranix.alimenty.empatia.poczta.formularzempatii.OsobaZFormularza;

@Getter
@Setter
@EqualsAndHashCode
@NoArgsConstructor
@ToString
public class ParametryWyszukiwaniaOsoby {
    private String imie;
    private String nazwisko;
    private String pesel;
    private LocalDate dataUrodzenia;

    public ParametryWyszukiwaniaOsoby(String pesel) {
        this.pesel = pesel;
    }

    public ParametryWyszukiwaniaOsoby(String imie, String nazwisko, LocalDate dataUrodzenia) {
        this.imie = imie;
        this.nazwisko = nazwisko;
        this.dataUrodzenia = dataUrodzenia;
    }

    public ParametryWyszukiwaniaOsoby(String imie, String nazwisko, String pesel, LocalDate dataUrodzenia) {
        this.imie = imie;
        this.nazwisko = nazwisko;
        this.pesel = pesel;
        this.dataUrodzenia = dataUrodzenia;
    }

    /**
     * Delegates to the four-argument constructor with the person's own values, so the person must
     * not be null.
     */
    public ParametryWyszukiwaniaOsoby(OsobaZFormularza osobaZFormularza) {
        this(osobaZFormularza.getImie(), osobaZFormularza.getNazwisko(), osobaZFormularza.getPesel(), osobaZFormularza.getDataUrodzenia());
    }
}
