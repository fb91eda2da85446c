/*
 * Describes a charge of a set amount over a span of months for a benefit and a party, with an
 * optional account number and transfer title. Bean Validation marks the required fields and text
 * limits, and Lombok's equals and hashCode skip the linked objects and list items.
 */
package pl.ixranix.alimenty.model;

import com.google.common.collect.Range;

import java.math.BigDecimal;
import java.time.YearMonth;
import java.util.List;

import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import lombok.Data;
import lombok.EqualsAndHashCode;

import pl.ixranix.common.model.NRB;

@Data
public class Obciazenie {

	private Integer id;
	@NotNull
	@EqualsAndHashCode.Exclude
	private Swiadczenie swiadczenie;
	@NotNull
	@EqualsAndHashCode.Exclude
	private Podmiot podmiot;
	@NotNull
	private YearMonth miesiacOd;
	@NotNull
	private YearMonth miesiacDo;
	@NotNull
	private BigDecimal kwota;
	@Size(max = 150)
	private String uwagi;
	private NRB nrKonta;
	@Size(max = 300)
	private String tytulPrzelewu;

	@EqualsAndHashCode.Exclude
	private List<PozycjaListy> pozycjeListy;
	
	/**
	 * Both months are included. Guava's closed range rejects a start after the end with
	 * IllegalArgumentException, and rejects null months.
	 */
	public Range<YearMonth> zakres() {
		return Range.closed(miesiacOd, miesiacDo);
	}
	
}
