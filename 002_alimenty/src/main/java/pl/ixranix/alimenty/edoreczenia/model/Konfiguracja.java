/*
 * Configuration that KonfiguracjaMapper saves and loads, with Bean Validation rules on both
 * fields.
 */
package pl.ixranix.alimenty.edoreczenia.model;

import javax.validation.constraints.NotEmpty;
import javax.validation.constraints.NotNull;

import lombok.Data;

import pl.ixranix.integracja.edoreczenia.AdresDoEdoreczen;

@Data
public class Konfiguracja {

    /**
     * NotEmpty rejects both null and an empty string.
     */
    @NotEmpty
    private String nazwaSystemu;

    @NotNull
    private AdresDoEdoreczen adres;
}
