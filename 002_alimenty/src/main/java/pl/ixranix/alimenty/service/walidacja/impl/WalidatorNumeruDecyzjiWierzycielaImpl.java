/*
 * Validates a decision's number and returns at most one localizable error: the DAO is asked first
 * whether another decision already uses the same number, and only when none does is the number
 * checked by the CBB XSD validator's official-number rule.
 */
package pl.ixranix.alimenty.service.walidacja.impl;

import java.util.Optional;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import net.sourceforge.stripes.validation.LocalizableError;

import pl.ixranix.alimenty.dao.DecyzjaDAO;
import pl.ixranix.alimenty.empatia.cbb.WalidatorCBBXSD;
import pl.ixranix.alimenty.model.Decyzja;
import pl.ixranix.alimenty.service.walidacja.WalidatorNumeruDecyzjiWierzyciela;

@ApplicationScoped
public class WalidatorNumeruDecyzjiWierzycielaImpl {

    @Inject
    private DecyzjaDAO decyzjaDAO;

    @Inject
    private WalidatorCBBXSD walidatorCBBXSD;

    public Optional<LocalizableError> waliduj(Decyzja decyzja) {
        if (decyzjaDAO.czyJestInnaDecyzjaZTakimNumerem(decyzja)) {
            // The duplicate check wins, so a number that is both taken and malformed reports only
            // this error.
            return Optional.of(new LocalizableError("decyzja.istniejeJuzDecyzjaZTakimNumerem", decyzja.getNrDecyzji()));
        } else if (!walidatorCBBXSD.sprawdzUrzedowyNumer(decyzja.getNrDecyzji())) {
            return Optional.of(new LocalizableError("decyzja.blad.NR_DECYZJI", decyzja.getNrDecyzji()));
        }

        // Empty means both checks passed.
        return Optional.empty();
    }

}
