/*
 * Holds one numbered text block of a print template, with Lombok generating its getters, setters,
 * equals, hashCode and toString.
 */
package pl.ixranix.alimenty.model;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@EqualsAndHashCode
@Getter
@Setter
@ToString
public class BlokFtl implements Serializable {
    
    private static final long serialVersionUID = 9008144850853325076L;

    /**
     * Lombok leaves transient fields out of equals and hashCode, so equality rests on
     * numerPorzadkowy and blok, the only fields that are also serialized.
     */
    private transient Integer id;

    private Integer numerPorzadkowy;

    private transient Integer idSzablonu;

    private String blok;
    
    private transient SzablonWydruku szablonWydruku;

    public BlokFtl() {
    }

    public BlokFtl(Integer numerPorzadkowy, Integer idSzablonu, String blok) {
        this.numerPorzadkowy = numerPorzadkowy;
        this.idSzablonu = idSzablonu;
        this.blok = blok;
    }
}
