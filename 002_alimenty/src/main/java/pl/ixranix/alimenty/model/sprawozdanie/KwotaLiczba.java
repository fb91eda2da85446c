/*
 * Holds a money amount together with a count, so that report totals can be added up one item at a
 * time. plus adds the amounts and the counts and returns a new instance, leaving both operands
 * unchanged. The two getKwota… methods round the amount half-up to whole units or to two decimals.
 * Equality uses BigDecimal.equals, which also compares scale, so 1.0 and 1.00 are not equal.
 */
package pl.ixranix.alimenty.model.sprawozdanie;

import java.math.BigDecimal;
import java.math.RoundingMode;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class KwotaLiczba {
	
	BigDecimal kwota;
	Integer liczba;
	
	public KwotaLiczba() {
		// Starts as a zero amount with scale 0 and a zero count, so it can serve as the starting
		// value for a chain of plus calls.
		kwota = new BigDecimal(0);
		liczba = 0;
	}
	
	public KwotaLiczba(BigDecimal kwota, Integer liczba) {
		this.kwota = kwota;
		this.liczba = liczba; 
	}
	
	public BigDecimal getKwotaBezGroszy() {
		// Rounding half-up to whole units turns 12.50 into 13 and 12.49 into 12.
		return kwota.setScale(0, RoundingMode.HALF_UP);
	}
	public BigDecimal getKwotaZGroszami() {
		return kwota.setScale(2, RoundingMode.HALF_UP);
	}
	
	public KwotaLiczba plus(KwotaLiczba kl) {
		// Throws NullPointerException if kl is null, or if either count is null when it is unboxed
		// for the addition.
		BigDecimal kwota = this.kwota.add(kl.kwota);
		Integer liczba = this.liczba + kl.liczba;
		
		
		return new KwotaLiczba(kwota, liczba);
	}

	// Compares liczba first, then kwota
	@Override
	public boolean equals(Object o) {
		if (o == this) {
			return true;
		}
		if (!(o instanceof KwotaLiczba)) {
			return false;
		}
		KwotaLiczba other = (KwotaLiczba) o;
		if (!other.canEqual(this)) {
			return false;
		}
		Object thisLiczba = getLiczba();
		Object otherLiczba = other.getLiczba();
		if (thisLiczba == null ? otherLiczba != null : !thisLiczba.equals(otherLiczba)) {
			return false;
		}
		Object thisKwota = getKwota();
		Object otherKwota = other.getKwota();
		if (thisKwota == null ? otherKwota != null : !thisKwota.equals(otherKwota)) {
			return false;
		}
		return true;
	}

	protected boolean canEqual(Object other) {
		return other instanceof KwotaLiczba;
	}

	@Override
	public int hashCode() {
		int result = 1;
		Object liczbaValue = getLiczba();
		// Mixes the fields with multiplier 59 and uses 43 for null, in the same order as equals,
		// so equal objects get equal hashes.
		result = result * 59 + (liczbaValue == null ? 43 : liczbaValue.hashCode());
		Object kwotaValue = getKwota();
		result = result * 59 + (kwotaValue == null ? 43 : kwotaValue.hashCode());
		return result;
	}

}
