/*
 * Holds configuration settings as a mutable bean. Lombok @Data generates getters, setters, equals,
 * hashCode and toString for every field, so callers read and fill it only through those accessors.
 */
package pl.ixranix.alimenty.zeto.model;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.Getter;

@Data
public class Konfiguracja {

    private Integer id;

    /**
     * Primitive boolean flags default to false when unset, unlike the nullable id and object-typed
     * fields.
     */
    private boolean przekazacTrescDecyzji;

    private boolean przekazacTrescWniosku;

    private boolean przekazanieDecyzjiZamykaSprawe;

    private RodzajPracownika kopertujacy;
    
    private RodzajPracownika wysylajacy;

    private StatusPismaEkancelarii domyslnyStatusDecyzji;

    private StatusPismaEkancelarii domyslnyStatusPisma;

    
    private String symbolKomorkiSprawy;
    
    private String symbolOWWOWD;
    
    private String symbolOWW;
    
    private String symbolOWD;
    
    private String symbolKomorkiSprawyP;
    
    private String symbolOWWOWDP;
    
    private String symbolOWWP;

    private String symbolOWDP;

    private String symbolKomorkiSprawyD;

    private String symbolOWWOWDD;

    private String symbolOWWD;

    private String symbolOWDD;

    /**
     * Lombok generates the constructor that receives the display text given by each constant
     * below.
     */
    @AllArgsConstructor
    public enum RodzajPracownika {
        OPRACOWUJACY("opracowujący decyzję"),
        ZATWIERDZAJACY("zatwierdzający decyzję"),
        INNY("inny pracownik");

        /**
         * Human-readable label exposed through the generated getNazwa getter.
         */
        @Getter
        private final String nazwa;
    }
}
