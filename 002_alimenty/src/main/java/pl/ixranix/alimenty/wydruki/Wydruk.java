package pl.ixranix.alimenty.wydruki;

import lombok.Data;

import pl.ixranix.alimenty.model.enums.TypObiektu;

/**
 * Wskazanie wydruku: obiekt (jego id) i typ obiektu, który wybiera drukarkę w WydrukFasada.
 */
@Data
public class Wydruk {
    private Integer id;
    private TypObiektu typ;
}
