package pl.ixranix.alimenty.service;

import pl.ixranix.alimenty.model.Pracownik;

/**
 * Serwis do pobierania zalogowanego pracownika
 */
public interface ZalogowanyPracownikService {

    /**
     * Metoda pobiera aktualnie zalogowanego pracownika w systemie
     * @return obiekt encji <code>Pracownik</code>
     */
    Pracownik pobierzZalogowanegoPracownika();

}
