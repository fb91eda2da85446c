/*
 * Lombok data holder tying a Sprawa, a Czynnosc and a Pracownik to an id, idPozMetryki and a last
 * operation; only those three scalar fields enter equals, hashCode and toString.
 */
package pl.ixranix.alimenty.zeto.model;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import pl.ixranix.alimenty.model.Czynnosc;
import pl.ixranix.alimenty.model.Pracownik;

@Data
public class PozycjaMetryki{
	
	private Integer id;
	@EqualsAndHashCode.Exclude
	@ToString.Exclude
	private Czynnosc czynnosc;
	private Integer idPozMetryki;
	@EqualsAndHashCode.Exclude
	@ToString.Exclude
	private Sprawa sprawa;
	@EqualsAndHashCode.Exclude
	@ToString.Exclude
	private Pracownik pracownik;
	private OperacjaNaMetryce ostatniaOperacja;

}
