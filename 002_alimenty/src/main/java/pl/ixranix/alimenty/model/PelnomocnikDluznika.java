/*
 * Links two Osoba records over an optional date span. Equality uses only the two ids and dataOd,
 * and toString leaves out the linked Osoba objects.
 */
package pl.ixranix.alimenty.model;

import com.google.common.collect.Range;

import java.time.LocalDate;
import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import pl.ixranix.common.time.LocalDates;

@Data
@EqualsAndHashCode(of = {"idDluznika", "idPelnomocnika", "dataOd"})
@ToString(exclude = {"dluznik", "pelnomocnik"})
public class PelnomocnikDluznika {
	private Integer idDluznika;
	private Integer idPelnomocnika;
	private Date dataOd;
	private Date dataDo;
	private Osoba dluznik;
	private Osoba pelnomocnik;
	
	public Range<LocalDate> getOkres() {
		// A null converted end leaves that side unbounded: dataOd alone gives atLeast, dataDo
		// alone gives atMost, and neither gives all. With both set, Guava's closed throws
		// IllegalArgumentException if dataOd is after dataDo.
		LocalDate _dataOd = LocalDates.fromNullable(dataOd);
		LocalDate _dataDo = LocalDates.fromNullable(dataDo);
		return
			_dataOd != null && _dataDo != null
				? Range.closed(_dataOd, _dataDo)
				: _dataOd != null
					? Range.atLeast(_dataOd)
					: _dataDo != null
						? Range.atMost(_dataDo)
						: Range.<LocalDate>all();
	}
}
