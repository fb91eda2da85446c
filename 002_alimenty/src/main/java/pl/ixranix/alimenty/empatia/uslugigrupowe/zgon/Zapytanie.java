package pl.ixranix.alimenty.empatia.uslugigrupowe.zgon;

import java.io.Serializable;
import java.time.LocalDateTime;

import lombok.Data;

import pl.ixranix.alimenty.model.Pracownik;

/**
 * Paczka pytań o daty zgonu osób (po numerze PESEL), przygotowana przez pracownika i wysyłana przez zadanie
 * okresowe. Pytania o poszczególne osoby to pozycje zapytania.
 */
@Data
public class Zapytanie implements Serializable {

    private static final long serialVersionUID = 1L;

    private Integer id;

    private Pracownik pracownik;

    private LocalDateTime dataCzas;

    private String uwagi;
}
