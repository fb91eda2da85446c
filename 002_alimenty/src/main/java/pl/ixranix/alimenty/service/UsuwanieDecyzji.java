/*
 * Declares deleting a decision by its id, together with one string-key constant.
 */
package pl.ixranix.alimenty.service;

public interface UsuwanieDecyzji {

    String USUN_NAJPIERW_SWIADCZENIA = "usuwanieDecyzji.usunNajpierwSwiadczenia";

    void usun(int idDecyzji);
}
