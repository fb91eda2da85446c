/*
 * Lombok data holder for a document passed on within a Sprawa, carrying the linked decision,
 * application or letter, its status, who handed it over, sent and enveloped it and when, plus the
 * options for closing the case.
 */
package pl.ixranix.alimenty.zeto.model;

import java.time.LocalDate;
import java.time.LocalDateTime;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import pl.ixranix.alimenty.model.Decyzja;
import pl.ixranix.alimenty.model.DecyzjaWsDluznika;
import pl.ixranix.alimenty.model.Korespondencja;
import pl.ixranix.alimenty.model.Pracownik;
import pl.ixranix.alimenty.model.WniosekWsDluznika;

@Data
public class PrzekazanyDokument{
	private Integer id;
	private Integer idDokumentuEKancelarii;
	/**
	 * Linked objects are kept out of equals, hashCode and toString, so these compare and print
	 * only ids, status, dates, flags and texts, and never walk through the related objects.
	 */
	@EqualsAndHashCode.Exclude
	@ToString.Exclude
	private Sprawa sprawa;
	@EqualsAndHashCode.Exclude
	@ToString.Exclude
	private Decyzja decyzja;
	@EqualsAndHashCode.Exclude
	@ToString.Exclude
	private WniosekWsDluznika wniosekWsDluznika;
	@EqualsAndHashCode.Exclude
	@ToString.Exclude
	private DecyzjaWsDluznika decyzjaWsDluznika;
	@EqualsAndHashCode.Exclude
	@ToString.Exclude
	private Korespondencja pismo;
	private StatusPismaEkancelarii status;
	@EqualsAndHashCode.Exclude
	@ToString.Exclude
	private Pracownik pracownikPrzekazujacy;
	private LocalDateTime dataCzasPrzekazania;
	@EqualsAndHashCode.Exclude
	@ToString.Exclude
	private Pracownik pracownikWysylajacy;
	private LocalDate dataWysylki;
	@EqualsAndHashCode.Exclude
	@ToString.Exclude
	private Pracownik pracownikKopertujacy;
	private LocalDate dataKopertowania;
	private boolean zamknacSprawe;
	private String opisZamkniecia;

	private SposobZamknieciaSprawy.SposobZamkniecia sposobZamkniecia;

	private String nazwaPlikuWydrukuDecyzji;
}
