/*
 * Holds the debt between one debtor and one creditor as of a date, with totals split by payer and
 * municipality. Lombok generates the accessors; the hand-written getter below replaces the
 * generated one.
 */
package pl.ixranix.alimenty.model;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

import pl.ixranix.alimenty.model.enums.OkresSwiadczeniowy;

@Data
@NoArgsConstructor
@ToString(of = {"id", "stanNaDzien"})
@EqualsAndHashCode(of = {"kwota", "odsetki", "idDluznika", "idWierzyciela", "stanNaDzien"})
public class StanDluguNaDzien {
    private Integer id;
    private Date stanNaDzien;
    private Double kwota;
    private Double odsetki;
    private Double zaliczka;
    private Integer idDluznika;
    private Integer idWierzyciela;
    private OkresSwiadczeniowy okresSwiadczeniowy;
    private Double kwotaWyplaconychSwiadczen;
    private Double budzetPanstwaBezOdsetek;
    private Double budzetPanstwaZOdsetkami;
    private Double gminaWierzyciela;
    private Double gminaDluznika;
    private Double gminaDluznikaObca;
    private Double kwotaZwrotow;
    private Double kwotaZdjetychOdsetek;
    private Double naleznosciWierzycielaAlim;
    private Double pozostaleSprzed2004;
    private Osoba dluznik;
    private Osoba wierzyciel;
    private Double dlugZABez5Procent;
    private Double dlugZA5Procent;
    private Boolean czyEksportowac;
    private Integer czyDoliczacDoOdsetek;
    private Double kwotaSplaconychKosztow;
    private Double kwotaKosztowUpomnienia;

    // Fields other than these five stay null, so callers must set or null-check them.
    public StanDluguNaDzien(Date stanNaDzien, Double kwota, Double odsetki,
                            Integer idDluznika, Integer idWierzyciela) {
        this.stanNaDzien = stanNaDzien;
        this.kwota = kwota;
        this.odsetki = odsetki;
        this.idDluznika = idDluznika;
        this.idWierzyciela = idWierzyciela;
    }

    // Unset means interest is counted (1)
    public Integer getCzyDoliczacDoOdsetek() {
        if(czyDoliczacDoOdsetek == null)
            return 1;
        // Any stored value, including 0, is returned unchanged.
        return czyDoliczacDoOdsetek;
    }
}
