/*
 * Holds a login and password pair that the DAO stores per BIG value.
 */
package pl.ixranix.alimenty.big.model;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class BIGDaneDoUwierzytelnienia {

    private String login;
    private String haslo;
}
