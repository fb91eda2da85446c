/*
 * Bean Validation-annotated input for generating a statement: the year and quarter, the employee's
 * name and contact details, and an optional description.
 */
package pl.ixranix.alimenty.action.sprawozdanie;

import javax.validation.constraints.Email;
import javax.validation.constraints.NotEmpty;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Pattern;

import lombok.Data;

@Data
public class DaneDoSprawozdania {

    @NotNull
    private Integer rok;

    @NotNull
    private Integer kwartal;

    @NotEmpty
    private String nazwisko;

    @NotEmpty
    private String imie;

    /**
     * Allows an optional leading plus, then at least one digit, space, parenthesis, hyphen or
     * comma, for example +48 (12) 345-67-89.
     */
    @NotEmpty
    @Pattern(message = "Numer telefonu pracownika ma błędny format", regexp = "\\+{0,1}[)(\\d\\s\\-,]+")
    private String telefon;

    /**
     * A null email passes; the format is checked only when a value is given.
     */
    @Email
    private String email;

    private String opis;
}
