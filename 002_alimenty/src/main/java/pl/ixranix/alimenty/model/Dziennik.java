/*
 * Lombok data holder for one log entry recording which employee did which operation, when, and on
 * which object.
 */
package pl.ixranix.alimenty.model;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;

import pl.ixranix.alimenty.model.enums.TypObiektu;
import pl.ixranix.alimenty.model.enums.TypOperacji;

@Data
public class Dziennik {

    /**
     * Maximum length for nrObiektu, which the generated setter does not check.
     */
    public static final int MAX_DLUGOSC_POLA_NR_OBIEKTU = 40;

    private Integer id;
    private Integer idPracownika;
    private Integer idObiektu;
    private TypObiektu typObiektu;
    private String nrObiektu;
    private Date dataIgodzOperacji;
    private TypOperacji typOperacji;
    /**
     * The employee object is left out of equals and hashCode, while idPracownika still counts.
     */
    @EqualsAndHashCode.Exclude
    private Pracownik pracownik;
    private String dodatkowyOpis;

}
