/*
 * Mutable bean for one payout list: its number, year and month, creation and realisation dates,
 * payout method and term, status, employee and entity ids, postal-fee algorithm and linked
 * dictionary word and entity. Lombok generates every getter and setter except the month getter,
 * which is written by hand.
 */
package pl.ixranix.alimenty.model;

import java.util.Date;

import lombok.Getter;
import lombok.Setter;

import pl.ixranix.alimenty.listaWyplat.OplataPocztowa;
import pl.ixranix.alimenty.model.enums.StatusListyWyplat;

@Getter
@Setter
public class ListaWyplat {
    private Integer id;
    private String nrListy;
    private String rokListy;
    private String miesiacListy;
    private Date dataUtworzenia;
    private Date dataRealizacji;
    private String sposobWyplaty;
    private String terminWyplaty;
    private StatusListyWyplat statusListy;
    private String nazwa;
    private Integer idPracownika;
    private Integer idPodmiotu;
    private OplataPocztowa.AlgorytmOplatyPocztowej algorytmOplatyPocztowej;
    private Slowo sposobWyplatySlowo;
    private Podmiot podmiot;

    /**
     * Pads the month to two digits on read, so " 3 " returns "03" and "12 " returns "12"; null is
     * returned as null, and the stored field keeps its raw value.
     */
    public String getMiesiacListy() {
        if (miesiacListy != null) {
            if (miesiacListy.trim().length()==1) {
                return "0"+miesiacListy.trim();
            }
            else return miesiacListy.trim();
        }
        return miesiacListy;
    }
}
