/*
 * Validates an application's number the same way, returning at most one localizable error, so
 * callers can report a single problem per application.
 */
package pl.ixranix.alimenty.service.walidacja.impl;

import java.util.Optional;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import net.sourceforge.stripes.validation.LocalizableError;

import pl.ixranix.alimenty.dao.WniosekDAO;
import pl.ixranix.alimenty.empatia.cbb.WalidatorCBBXSD;
import pl.ixranix.alimenty.model.Wniosek;
import pl.ixranix.alimenty.service.walidacja.WalidatorNumeruWnioskuWierzyciela;

@ApplicationScoped
public class WalidatorNumeruWnioskuWierzycielaImpl implements WalidatorNumeruWnioskuWierzyciela {

    @Inject
    private WniosekDAO wniosekDAO;

    @Inject
    private WalidatorCBBXSD walidatorCBBXSD;

    @Override
    public Optional<LocalizableError> waliduj(Wniosek wniosek) {
        // The duplicate check runs first, so the XSD format check is skipped whenever another
        // application already holds this number.
        if (wniosekDAO.czyJestInnyWniosekZTakimNumerem(wniosek)) {
            return Optional.of(new LocalizableError("wniosek.istniejeJuzWniosekZTakimNumerem", wniosek.getNr()));
        } else if (!walidatorCBBXSD.sprawdzUrzedowyNumer(wniosek.getNr())) {
            // The offending number is passed as the message argument.
            return Optional.of(new LocalizableError("wniosek.blad.NR_WNIOSKU", wniosek.getNr()));
        }

        // Empty means the number is unique and passes the official format check.
        return Optional.empty();
    }

}
