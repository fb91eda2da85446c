/*
 * Lombok data holder for the KIDT login, password and key-store password.
 */
package pl.ixranix.alimenty.big.model;

import lombok.Data;

@Data
public class KIDTDaneDoUwierzytelnienia {

    private String login;

    private String haslo;

    private String hasloDoSkladnicyKluczy;

}
