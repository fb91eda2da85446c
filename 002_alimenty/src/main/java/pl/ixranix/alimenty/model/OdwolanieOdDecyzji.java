package pl.ixranix.alimenty.model;

import java.time.LocalDate;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * Odwołanie od decyzji
 */
@Data
public class OdwolanieOdDecyzji {

	/** Id odwołania */
	private Integer id;
	/** Id wierzyciela */
	private Integer idWierzyciela;
	/** Id decyzji - jeśli odwołanie było od decyzji */
	private Integer idDecyzji;
	/** Id decyzji WS - jeśli odwołanie było do decyzji WS o należności */
	private Integer idDecyzjiWsNaleznosci;
	/** Numer odwołania */
	private String nrOdwolania;
	/** Data złożenia odwołania */
	private LocalDate dataZlozenia;
	/** Data obsługi odwołania */
	private LocalDate dataObslugi;
	/** Status odwołania */
	private String status;
	/** Treść odwołania */
	private String tresc;
	/** Uwagi */
	private String uwagi;

	/**
	 * Left out of equals, hashCode and toString, so two appeals compare by their own fields and
	 * ids alone, whether or not the decision object is loaded.
	 */
	@EqualsAndHashCode.Exclude
	@ToString.Exclude
	private Decyzja decyzja;
	@EqualsAndHashCode.Exclude
	@ToString.Exclude
	private DecyzjaWsNaleznosci decyzjaWsNaleznosci;
}
