package pl.ixranix.alimenty.service.walidacja;

import java.util.Optional;

import net.sourceforge.stripes.validation.LocalizableError;

import pl.ixranix.alimenty.model.Wniosek;

/**
 * Sprawdza numer wniosku: najpierw czy nie ma innego wniosku z takim numerem, potem format urzędowy.
 * Pusty wynik oznacza poprawny numer.
 */
public interface WalidatorNumeruWnioskuWierzyciela {

    Optional<LocalizableError> waliduj(Wniosek wniosek);
}
