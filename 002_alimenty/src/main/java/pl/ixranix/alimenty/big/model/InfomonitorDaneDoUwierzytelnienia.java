/*
 * Holds Infomonitor credentials: three identifiers plus the password, which the DAO's password
 * change replaces while keeping the identifiers.
 */
package pl.ixranix.alimenty.big.model;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class InfomonitorDaneDoUwierzytelnienia {

    private String idKlienta;
    private String idJedOrgKli;
    private String idOperatora;
    private String haslo;

}
