/*
 * Plain data record that links ids of a certificate, person and debtor with two amounts, a date, a
 * case string and an Osoba.
 */
package pl.ixranix.alimenty.model;

import java.util.Date;

import lombok.Data;

@Data
public class ZaswiadczenieOsoba {
    private Integer id;
    private Integer idZaswiadczenia;
    private Integer idOsoby;
    private Integer idDluznika;
    private Double kwotaMiesAlim;
    private Double kwotaZobowiazaniaLacznie;
    private Date dataWyroku;
    private String sygnaturaSprawy;
    
    private Osoba uprawniony;
}
