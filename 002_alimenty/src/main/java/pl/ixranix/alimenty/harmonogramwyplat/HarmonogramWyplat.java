/*
 * Immutable-by-interface result of schedule generation: the item list plus the parameters used.
 * The totals are recomputed from the items on every getter call rather than stored.
 */
package pl.ixranix.alimenty.harmonogramwyplat;

import java.math.BigDecimal;
import java.util.List;
import java.util.Objects;

import lombok.AllArgsConstructor;
import lombok.Getter;

@AllArgsConstructor
@Getter
public class HarmonogramWyplat {

	private List<PozycjaHarmonogramuWyplat> pozycje;
	private ParametryGenerowaniaHarmonogramu parametryGenerowaniaHarmonogramu;

	/**
	 * Null amounts are skipped and the sum starts at ZERO, so an empty list gives 0. Amounts
	 * 100.00, null and 50.50 give 150.50.
	 */
	public BigDecimal getSumaSwiadczen() {
		return pozycje.stream().map(PozycjaHarmonogramuWyplat::getKwota).filter(Objects::nonNull).reduce(BigDecimal.ZERO, BigDecimal::add);
	}
	
	public BigDecimal getSumaPotraconychNaleznosci() {
		return pozycje.stream().map(PozycjaHarmonogramuWyplat::getKwotaNaleznosci).filter(Objects::nonNull).reduce(BigDecimal.ZERO, BigDecimal::add);
	}
	
	public BigDecimal getSumaPotraconychOdetekNaleznosci() {
		return pozycje.stream().map(PozycjaHarmonogramuWyplat::getKwotaOdsetek).filter(Objects::nonNull).reduce(BigDecimal.ZERO, BigDecimal::add);
	}
}
