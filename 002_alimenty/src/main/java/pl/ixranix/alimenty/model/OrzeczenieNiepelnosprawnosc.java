/*
 * Holds a disability ruling for a person and an application: its degree, date, number and the date
 * it is valid until.
 */
package pl.ixranix.alimenty.model;

import java.time.LocalDate;

import lombok.Data;
import lombok.EqualsAndHashCode;

import pl.ixranix.alimenty.model.enums.StopienNiepelnosprawnosci;

@Data
public class OrzeczenieNiepelnosprawnosc {

	// identyfikatory porównywane w equals/hashCode przed pozostałymi polami
	@EqualsAndHashCode.Include(rank = 1)
	private Integer id;
	private StopienNiepelnosprawnosci stopienNiepelnospr;
	private LocalDate dataOrzeczenia;
	private LocalDate wazneDo;
	/**
	 * The rank only puts the id fields first in equals and hashCode. Only-explicit inclusion isn't
	 * enabled, so every field, osoba included, still takes part.
	 */
	@EqualsAndHashCode.Include(rank = 1)
	private Integer idOsoby;
	@EqualsAndHashCode.Include(rank = 1)
	private Integer idWniosku;
	private Osoba osoba;
	private String numer;


}
