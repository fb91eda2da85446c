/*
 * Holds one receipt record that joins envelope details and dates copied from a ZpoOPS item with
 * the local Pracownik who took delivery, the time of that delivery and the related
 * PrzekazanyDokument. Lombok generates accessors, a no-argument constructor, equality and
 * toString.
 */
package pl.ixranix.alimenty.zeto.model;

import java.time.LocalDate;
import java.time.LocalDateTime;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

import pl.koszalin.zeto.ws.adas.ZpoOPS;
import pl.ixranix.alimenty.model.Pracownik;

@Getter
@Setter
@EqualsAndHashCode(exclude = {"odebranePrzez", "przekazanyDokument"})
@ToString(exclude = {"odebranePrzez", "przekazanyDokument"})
@NoArgsConstructor
public class ZwrotnePotwierdzenieOdbioru {
	private Integer id;
	private Pracownik odebranePrzez;
	private LocalDateTime dataCzasOdbioru;
	private PrzekazanyDokument przekazanyDokument;

	private Integer idPozycji;
	private String numerKoperty;
	private String kodKreskowyKoperty;
	private LocalDate dataWysylki;
	private LocalDate dataOdbioru;
	private LocalDate dataZwrotu;

	// zpo is dereferenced, so it must not be null; id is not set here and stays null until a
	// setter assigns it.
	public ZwrotnePotwierdzenieOdbioru(ZpoOPS zpo, Pracownik odebranePrzez, LocalDateTime dataCzasOdbioru, PrzekazanyDokument przekazanyDokument) {
		this.odebranePrzez = odebranePrzez;
		this.dataCzasOdbioru = dataCzasOdbioru;
		this.przekazanyDokument = przekazanyDokument;
		this.idPozycji = zpo.getID_POZYCJI();
		this.numerKoperty = zpo.getNUMER_KOPERTY();
		this.kodKreskowyKoperty = zpo.getKOD_KRESKOWY_KOPERTY();
		this.dataWysylki = zpo.getDATA_WYSYLKI();
		this.dataOdbioru = zpo.getDATA_ODBIORU();
		this.dataZwrotu = zpo.getDATA_ZWROTU();
	}
}
