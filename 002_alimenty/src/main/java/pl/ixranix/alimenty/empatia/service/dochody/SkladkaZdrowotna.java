/*
 * A serializable Lombok data bean for one health-insurance contribution record. It holds its date
 * ranges, base-year amount, insurance title and payer details, and a list of contribution periods.
 */
package pl.ixranix.alimenty.empatia.service.dochody;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import lombok.Data;

import org.joda.time.LocalDate;

@Data
public class SkladkaZdrowotna implements Serializable {

    private static final long serialVersionUID = 1L;

    private boolean uwzglednicWDochodzie;

    private LocalDate okresOd;
    private LocalDate okresDo;

    private LocalDate dataUzyskaniaUprawnien;
    private LocalDate dataUtratyUprawnien;

    private BigDecimal kwotaSkladkiRokBazowy;

    private String nazwaTytuluUbezpieczenia;
    private String kodTytuluUbezpieczenia;
    private String platnik;
    private String nipPlatnika;

    /**
     * Starts as an empty list rather than null, so periods can be appended straight after
     * construction.
     */
    private List<OkresSkladkowy> okresy = new ArrayList<>();
}
