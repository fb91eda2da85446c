/*
 * Holds one decision record with its amounts, dates, status, linked decisions and people, and
 * Lombok generates its getters and setters. Equality and toString use only the id fields, date,
 * number, type and status. Amounts, lists and linked objects therefore never make two decisions
 * differ. The written getters sum the due positions or turn missing amounts into zero.
 */
package pl.ixranix.alimenty.model;

import com.google.common.base.MoreObjects;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import pl.ixranix.alimenty.model.enums.RodzajDecyzjiWsNaleznosci;
import pl.ixranix.alimenty.model.enums.StatusDecyzji;

@Data
@EqualsAndHashCode(callSuper = false, of = {"id", "idWierzyciela", "idDecyzjiUmarzanej", "idDluznika", "data", "nr", "rodzaj", "status"})
@ToString(of = {"id", "data", "nr", "rodzaj", "status", "idWierzyciela", "idDecyzjiUmarzanej", "idDluznika"})
public class DecyzjaWsNaleznosci extends DecyzjaAbstract {

    private Integer id;
    private LocalDate data;
    private LocalDate dataDoDlugu;
    private LocalDate dataPrzedawnienia;
    private String nr;
    private RodzajDecyzjiWsNaleznosci rodzaj;
    private BigDecimal kwotaNaleznosci;
    private BigDecimal odsetki;
    private LocalDate splataOd;
    private LocalDate splataDo;
    private StatusDecyzji status;
    private Integer idWierzyciela;
    private Integer idDecyzjiUmarzanej;
    private Integer idSzablonu;
    private String uwagi;
    private Integer idDluznika;
    private DecyzjaWsNaleznosci decyzjaUmarzana;
    private Decyzja dotyczyDecyzji;
    private List<NaleznoscZaOkres> naleznosciZaOkres;
    private List<NaleznoscPozycja> pozycjeNaleznosci;
    private Integer idDecyzjiRaty;
    private DecyzjaWsNaleznosci decyzjaRozkladanaNaRaty;
    private Integer idWnioskuOUmorzeniu;
    private WniosekWsNaleznosci wniosekOUmorzeniu;

    private Osoba dluznik;
    private Osoba wierzyciel;
    private LocalDate dataDoreczenia;
    private LocalDate dataUprawomocnienia;
    private Integer idDecyzjiOdraczanej;
    private DecyzjaWsNaleznosci decyzjaOdraczana;
    private Integer idDecyzjiPotracanej;
    private DecyzjaWsNaleznosci decyzjaPotracana;
    private Integer idDecyzjiWygaszanej;
    private DecyzjaWsNaleznosci decyzjaWygaszana;
    private Integer idDecyzjiUchylanej;
    private DecyzjaWsNaleznosci decyzjaUchylana;
    private Integer idPracownika;
    private Pracownik pracownik;
    private Boolean czyPrzekazanoDoEgzekucji;
    private String wynikEgzekucji;
    private boolean bezOdsetek;
    private List<Osoba> dluznicyPowiazaniZDecyzja;

    // Starts from zero and adds getSumaNaleznosci of each position, so an empty list gives zero.
    // pozycjeNaleznosci must be set first, because a null list throws NullPointerException in the
    // loop.
    public BigDecimal getSumaPozycjiNaleznosciOdsetek() {
        BigDecimal suma = BigDecimal.ZERO;
        for (NaleznoscPozycja tmp : getPozycjeNaleznosci()) {
            suma = suma.add(tmp.getSumaNaleznosci());
        }
        return suma;
    }

    // Adds getKwotaRaty of each position, so three positions of 100 give 300. It has the same
    // non-null list rule as the sum above.
    public BigDecimal getSumaPozycjiNaleznosci() {
        BigDecimal suma = BigDecimal.ZERO;
        for (NaleznoscPozycja tmp : getPozycjeNaleznosci()) {
            suma = suma.add(tmp.getKwotaRaty());
        }
        return suma;
    }

    // Replaces the Lombok getter so a null amount reads as zero and callers can add it without
    // checks. The field itself may still hold null.
    public BigDecimal getKwotaNaleznosci() {
        return MoreObjects.firstNonNull(kwotaNaleznosci, BigDecimal.ZERO);
    }

    public BigDecimal getOdsetki() {
        return MoreObjects.firstNonNull(odsetki, BigDecimal.ZERO);
    }

}
