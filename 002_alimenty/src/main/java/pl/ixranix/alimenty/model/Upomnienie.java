/*
 * Data record for one upomnienie. Lombok generates its accessors. Equality, hash code and toString
 * use only the id, the referenced ids, numer, data and dataDoreczenia, so amounts and linked
 * objects never affect them. getRazem falls back to a computed sum when no total is stored.
 */
package pl.ixranix.alimenty.model;

import java.time.LocalDate;
import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import pl.ixranix.alimenty.utils.NumberUtils;

@Data
@EqualsAndHashCode(of = {"id", "idDluznika", "idSzablonuWydruku", "idDecyzjiWsDluznika", "numer", "data", "dataDoreczenia"})
@ToString(of = {"id", "idDluznika", "idSzablonuWydruku", "idDecyzjiWsDluznika", "numer", "data", "dataDoreczenia"})
public class Upomnienie {
    private Integer id;
    private Integer idDluznika;
    private Integer idSzablonuWydruku;
    private Integer idDecyzjiWsDluznika;
    private String numer;
    private LocalDate data;
    private LocalDate dataDoreczenia;
    private Double kwota;
    private Double koszt;
    private Double odsetki;
    private Date kwotaOd;
    private Date kwotaDo;
    private Date odsetkiOd;
    private Date odsetkiDo;
    private LocalDate dataWplywuZwrotki;

    private Double razem;

    private DecyzjaWsDluznika decyzjaWsDluznika;
    private Osoba dluznik;
    private SzablonWydruku szablonWydruku;
    private Integer kosztUpomnieniaSfinansowanyZ;

    public Double getRazem() {
		// With no stored total, the method adds kwota, odsetki and koszt, counting each null as
		// zero, and rounds the sum with NumberUtils.round. For example, kwota 100.0, odsetki 2.5
		// and koszt null give 102.5 before rounding. The sum is never stored, so it is recomputed
		// on each call. A value set through setRazem is returned unrounded.
		if(this.razem == null){
			double razem = 0;
			if(getKwota() != null){
				razem += getKwota();
			}
			if(getOdsetki()!= null){
				razem += getOdsetki();
			}
			if(getKoszt() != null){
				razem += getKoszt();
			}
			return NumberUtils.round(razem);
		}
		return this.razem;
	}

	// Callers get 0 instead of null when no value was set.
	public Integer getKosztUpomnieniaSfinansowanyZ() {
        if(kosztUpomnieniaSfinansowanyZ == null){
            return Integer.valueOf(0);
        }
        return kosztUpomnieniaSfinansowanyZ;
    }
}
