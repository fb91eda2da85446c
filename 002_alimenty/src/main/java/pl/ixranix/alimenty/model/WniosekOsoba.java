/*
 * Links a person to a request and records kinship and schooling, which the flags below read.
 */
package pl.ixranix.alimenty.model;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import pl.ixranix.alimenty.model.enums.StopienPokrewienstwaZUprawnionym;

/**
 * The loaded person is excluded from equality and from the text form, which compare only the ids
 * and details.
 */
@Data
@EqualsAndHashCode(exclude = "osoba")
@ToString(exclude = "osoba")
public class WniosekOsoba {
    private Integer id;
    private Integer idWniosku;
    private Integer idOsoby;
    private StopienPokrewienstwaZUprawnionym stopienPokrewienstwa;
    private String rodzajSzkoly;
    private Integer idZasDochodowego;
    private Integer idUrzeduSkarbowego;
    private Date dataKoncaNauki;
    private Osoba osoba;

    /**
     * A school type of null or "0" means not in school, so "0" serves as the no-school marker.
     */
    public boolean isUczySie() {
        return rodzajSzkoly != null && !rodzajSzkoly.equals("0");
    }

    /**
     * An unset kinship counts as not eligible, and the check is left to the enum.
     */
    public boolean getCzyUprawniony() {
        return stopienPokrewienstwa != null && stopienPokrewienstwa.isUprawniony();
    }

    public boolean isDzieckoNaWniosku() {
        return stopienPokrewienstwa != null && stopienPokrewienstwa.isDziecko();
    }
}
