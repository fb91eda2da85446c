package pl.ixranix.alimenty.zbior.model;

import java.util.Date;

import lombok.Data;

/**
 * Dane do wygenerowania zbioru.
 *
 */
@Data
public class DaneDoZbioru {
    /**
     * Imie osoby generującej
     */
    private String imie;
    /**
     * Nazwisko osoby generującej
     */
    private String nazwisko;
    /**
     * Opis zbioru
     */
    private String opis;
    /**
     * Numer telefonu do kontaktu w sprawie zbioru
     */
    private String telefon;
    /**
     * Data wykonania zbioru
     */
    private Date dataWykonania;
    /**
     * Rok zbioru
     */
    private int rok;
    /**
     * Kwartał zbioru
     */
    private int kwartal;
    /**
     * Czy walidacja ma byc pomijana
     */
    private boolean pominWalidacje;

}
