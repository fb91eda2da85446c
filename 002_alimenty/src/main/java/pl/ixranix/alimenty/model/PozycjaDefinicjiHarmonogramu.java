/*
 * One schedule row pairing a planned payment date with the month it pays for; rows sort by payment
 * date, and the planned year and month come from zaMiesiac.
 */
package pl.ixranix.alimenty.model;

import java.util.Date;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import org.joda.time.YearMonth;

/** wiersz w harmonogramie: numer sekwencyjny, data planowanej wypłaty, za jaki miesiąc */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class PozycjaDefinicjiHarmonogramu implements Comparable<PozycjaDefinicjiHarmonogramu>{
	private Integer id;
	
	private Integer idHarmonogramu;
	
	private Date data;
	
	private Date zaMiesiac;

	/**
	 * Takes the covered month first and the payment date second, and leaves id and idHarmonogramu
	 * null.
	 */
	public PozycjaDefinicjiHarmonogramu(Date zaMiesiac, Date data) {
		this.zaMiesiac = zaMiesiac;
		this.data = data;
	}

	/**
	 * Derived from zaMiesiac, the covered month, and not from data.
	 */
	public YearMonth getRokMiesiacPlanowanejWyplaty() {
		return YearMonth.fromDateFields(this.zaMiesiac);
	}

	/**
	 * Orders rows by data ascending, so two rows with the same data compare as equal even when
	 * their other fields differ; a null data throws NullPointerException.
	 */
	@Override
	public int compareTo(PozycjaDefinicjiHarmonogramu o) {
		return this.data.compareTo(o.data);
	}
}
