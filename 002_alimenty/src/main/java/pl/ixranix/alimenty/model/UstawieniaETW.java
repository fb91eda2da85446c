/*
 * Mutable settings holder. Lombok generates a getter and setter for each field, and the class has
 * no other logic. Every field stays null until it is set.
 */
package pl.ixranix.alimenty.model;

import lombok.Getter;
import lombok.Setter;

import pl.ixranix.common.model.NIP;
import pl.ixranix.common.model.NRB;
import pl.ixranix.common.model.REGON;

/**
 * Klasa przechowująca ustawienia ETW
 */
@Getter
@Setter
public class UstawieniaETW {
    private String nazwaWierzyciela;
    private WierzycielUstawowy wierzycielUstawowy;
    private pl.ixranix.common.model.kontakty.Adres adresWierzyciela;
    /**
     * NIP, NRB and REGON are typed values from pl.ixranix.common.model, while the fields after
     * them are plain Strings.
     */
    private NIP nipWierzyciela;
    private NRB numerKonta;
    private REGON regon;
    private String innaPodstawaPrawna;
    private String brakUpomnienia;
    private String podstawaPrawnaPierwszenstwa;
    private String podstawaPrawna;
    private String aktNormatywy;
    private String apiKey;
    private String imieOsobyUpowaznionej;
    private String nazwiskoOsobyUpowaznionej;
    private String stanowiskoOsobyUpowaznionej;
}
