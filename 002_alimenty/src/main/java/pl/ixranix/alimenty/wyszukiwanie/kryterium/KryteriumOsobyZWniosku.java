/*
 * Holds search criteria for a person on an application: a required list of relationship degrees to
 * the entitled person, optional name fields, and paired From/To bounds on dates and amounts. Four
 * is-methods report whether any field in a given group of criteria is set. Lombok's @Data
 * generates the accessors the rest of the code uses.
 */
package pl.ixranix.alimenty.wyszukiwanie.kryterium;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.List;

import javax.validation.constraints.NotEmpty;

import lombok.Data;

import pl.ixranix.alimenty.model.enums.RodzajSwiadczenia;
import pl.ixranix.alimenty.model.enums.StopienNiepelnosprawnosci;
import pl.ixranix.alimenty.model.enums.StopienPokrewienstwaZUprawnionym;

@Data
public class KryteriumOsobyZWniosku {

    /**
     * Bean validation rejects both null and an empty list, so at least one relationship degree
     * must be given.
     */
    @NotEmpty
    private List<StopienPokrewienstwaZUprawnionym> stopienPokrewienstwa;

    private String imie;

    private String nazwisko;

    private LocalDate dataUrodzeniaOd;

    private LocalDate dataUrodzeniaDo;

    private LocalDate dataZgonuOd;

    private LocalDate dataZgonuDo;

    private LocalDate dataWnioskuOd;

    private LocalDate dataWnioskuDo;

    private BigDecimal kwotaZasadzonychAlimentowOd;

    private BigDecimal kwotaZasadzonychAlimentowDo;

    private LocalDate dataDecyzjiOd;

    private LocalDate dataDecyzjiDo;

    private List<RodzajSwiadczenia> swiadczenia;

    private LocalDate dataPoczatkuSwiadczeniaOd;

    private LocalDate dataPoczatkuSwiadczeniaDo;

    private LocalDate dataKoncaSwiadczeniaOd;

    private LocalDate dataKoncaSwiadczeniaDo;

    private List<StopienNiepelnosprawnosci> niepelnosprawnosc;

    private LocalDate dataPoczatkuOrzeczeniaOd;

    private LocalDate dataPoczatkuOrzeczeniaDo;

    private LocalDate dataKoncaOrzeczeniaOd;

    private LocalDate dataKoncaOrzeczeniaDo;


    /**
     * Either bound alone is enough: only kwotaZasadzonychAlimentowDo set to 500 still gives true.
     */
    public boolean isDotyczyZaswiadczenia() {
        return kwotaZasadzonychAlimentowOd != null || kwotaZasadzonychAlimentowDo != null;
    }

    public boolean isDotyczyDecyzji() {
        return dataDecyzjiOd != null || dataDecyzjiDo != null;
    }

    /**
     * An empty list counts as unset, like null, but any one of the four benefit dates alone makes
     * this true.
     */
    public boolean isDotyczySwiadczenia() {
        return (swiadczenia != null && !swiadczenia.isEmpty())
                || dataPoczatkuSwiadczeniaOd != null || dataPoczatkuSwiadczeniaDo != null
                || dataKoncaSwiadczeniaOd != null || dataKoncaSwiadczeniaDo != null;
    }

    /**
     * Same rule as the benefit check, applied to disability levels and ruling dates.
     */
    public boolean isDotyczyOrzeczenia() {
        return (niepelnosprawnosc != null && !niepelnosprawnosc.isEmpty())
                || dataPoczatkuOrzeczeniaOd != null || dataPoczatkuOrzeczeniaDo != null
                || dataKoncaOrzeczeniaOd != null || dataKoncaOrzeczeniaDo != null;
    }
}
