/*
 * Lombok data holder for a message recipient: an e-delivery address, name and surname, PESEL, an
 * EU identifier, a company name and a postal address.
 */
package pl.ixranix.alimenty.edoreczenia.model;

import lombok.Data;

import pl.ixranix.common.model.PESEL;
import pl.ixranix.common.model.kontakty.Adres;
import pl.ixranix.integracja.edoreczenia.AdresDoEdoreczen;

@Data
public class AdresatWiadomosci {

    private AdresDoEdoreczen adresDoEdoreczen;

    private String imie;

    private String nazwisko;

    private PESEL pesel;

    private String identyfikatorEU;

    private String nazwaFirmy;

    private Adres adres;
}
