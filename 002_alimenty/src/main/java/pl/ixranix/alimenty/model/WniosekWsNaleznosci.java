/*
 * Lombok data bean with amounts, dates and decisions. The decision list starts empty, not null,
 * while one decision is held both as an id and as an object.
 */
package pl.ixranix.alimenty.model;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import lombok.Data;

import pl.ixranix.alimenty.model.enums.RodzajWnioskuWsNaleznosci;

@Data
public class WniosekWsNaleznosci {
	private Integer id;

	private RodzajWnioskuWsNaleznosci rodzaj;

	private String nr;

	private LocalDate data;

	private LocalDate dataWplyniecia;

	private Double kwotaNaleznosci;

	private Double kwotaOdsetek;

	private String tresc;

	private Integer idDecyzjiUmarzanej;

	private List<DecyzjaWsNaleznosci> decyzjeWsNaleznosci = new ArrayList<>();

	private DecyzjaWsNaleznosci decyzjaUmarzana;

	private Integer idOsobaSkladajaca;

	public String getOpisDoSelect() {
		// Joins the number and LocalDate's ISO yyyy-MM-dd text with a space. If either is missing
		// it returns an empty string, never null.
		if (nr != null && dataWplyniecia != null) {
			return nr + " " + dataWplyniecia;
		}

		return "";
	}
}
