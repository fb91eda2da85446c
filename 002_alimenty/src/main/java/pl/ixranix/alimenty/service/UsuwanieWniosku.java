/*
 * Declares deleting a wniosek by its id, together with two string-key constants.
 */
package pl.ixranix.alimenty.service;

public interface UsuwanieWniosku {

    String USUN_NAJPIERW_DECYZJE = "usuwanieWniosku.usunNajpierwDecyzje";
    String USUN_NAJPIERW_AKTUALIZACJE = "usuwanieWniosku.usunNajpierwAktualizacje";

    void usun(Integer id);
}
