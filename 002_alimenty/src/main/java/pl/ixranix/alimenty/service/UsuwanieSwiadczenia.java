/*
 * Declares benefit deletion by id and the message key used when deletion is refused.
 */
package pl.ixranix.alimenty.service;

public interface UsuwanieSwiadczenia {
    final String SWIADCZENIE_JEST_NA_LISCIE = "usuwanieSwiadczenia.swiadczenieJestNaLiscie";

    void usunSwiadczenie(int idSwiadczenia);
}
