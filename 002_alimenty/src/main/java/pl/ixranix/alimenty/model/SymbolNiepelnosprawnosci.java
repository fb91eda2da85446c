/*
 * Links a ruling id to a symbol id, with Lombok accessors and value equality.
 */
package pl.ixranix.alimenty.model;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter @Setter @ToString @EqualsAndHashCode
public class SymbolNiepelnosprawnosci {

    private Integer idOrzeczenia;
    private Integer idSymbolu;



}
