// Stand-in for the maker's library pl.ixranix.common (model.kontakty.Adres), written from the callers.
package pl.ixranix.common.model.kontakty;

import java.io.Serializable;

import lombok.Data;

/**
 * A postal address as the callers fill and read it: locality, postal code, street, building and
 * flat number, and the administrative division by name.
 */
@Data
public class Adres implements Serializable {

    private static final long serialVersionUID = 1L;

    private String miejscowosc;
    private String kod;
    private String ulica;
    private String budynek;
    private String lokal;
    private String gmina;
    private String powiat;
    private String wojewodztwo;
}
