/*
 * Lombok-generated data holder; validation requires numer, data, dluznik and pracownik and caps
 * numer at 100 and uwagi at 300 characters.
 */
package pl.ixranix.alimenty.model;

import java.time.LocalDate;
import java.time.LocalDateTime;

import javax.validation.constraints.NotEmpty;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@Data
public class WezwanieNaWywiad {

    private Integer id;

    @NotEmpty
    @Size(max = 100)
    private String numer;

    @NotNull
    private LocalDate data;

    private LocalDateTime wezwanieNa;

    @Size(max = 300)
    private String uwagi;

    /**
     * Both linked objects are kept out of equals, hashCode and toString, which then compare and
     * print only this record's own fields.
     */
    @NotNull
    @EqualsAndHashCode.Exclude
    @ToString.Exclude
    private Osoba dluznik;

    @NotNull
    @EqualsAndHashCode.Exclude
    @ToString.Exclude
    private Pracownik pracownik;

}
