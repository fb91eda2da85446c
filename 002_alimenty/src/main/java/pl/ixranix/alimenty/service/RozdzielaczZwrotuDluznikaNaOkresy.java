/*
 * Declares one operation that turns a DluznikZwrot into a list of DluznikZwrot.
 */
package pl.ixranix.alimenty.service;

import java.util.List;

import pl.ixranix.alimenty.model.DluznikZwrot;

public interface RozdzielaczZwrotuDluznikaNaOkresy {

    List<DluznikZwrot> podzielZwrot(DluznikZwrot zwrot);
}
