package pl.ixranix.alimenty.utils.swiadczeniaAlimenty;

import java.util.Comparator;
import java.util.Date;
import java.util.Objects;

import pl.ixranix.alimenty.utils.DateUtils;

/**
 * Subclasses supply the fields. The two comparators below are meant for sorting and for merging
 * records.
 */
public abstract class KryteriumKonsolidacjiWyrownan {
	
	public static class PorownywarkaSortowania implements Comparator<KryteriumKonsolidacjiWyrownan> {
		
		public int compare(KryteriumKonsolidacjiWyrownan o1, KryteriumKonsolidacjiWyrownan o2) {
			// Records are ordered by getHashCode first, so records with the same key form one run,
			// and by their dates within that run.
			if (o1.getHashCode() != o2.getHashCode()) {
				return Integer.compare(o1.getHashCode(), o2.getHashCode());
			} else {
				// When a stop date is set, it takes the place of the end date.
				Date dataKoncaO1 = o1.getDataWstrzymania() != null ? o1.getDataWstrzymania() : o1.getDataKonca();
				Date dataKoncaO2 = o2.getDataWstrzymania() != null ? o2.getDataWstrzymania() : o2.getDataKonca();
				
				// A record with a null start date or a null end date sorts before one that has
				// both.
				if ( (o1.getDataPoczatku() == null && o2.getDataPoczatku() == null) ||
					 (dataKoncaO1 == null && dataKoncaO2 == null)) {
					// gdy daty poczatku lub konca sa puste
					return 0;
				}
				else if ((o1.getDataPoczatku() == null && o2.getDataPoczatku() != null) ||
						 (dataKoncaO1 == null && dataKoncaO2 != null)) {
					// gdy o1 data poczatku lub data konca sa puste
					return -1;
				}
				else if ((o2.getDataPoczatku() == null && o1.getDataPoczatku() != null) ||
					 (dataKoncaO2 == null && dataKoncaO1 != null)) {
					// gdy o2 data poczatku lub data konca sa puste
					return 1;
				}
				else {
					// Ordered by start date first, and by the effective end date when the start
					// dates are equal.
					Integer dataPoczKomp = o1.getDataPoczatku().compareTo(o2.getDataPoczatku());
					if (dataPoczKomp != 0) {
						return dataPoczKomp;
					} 
					else {
						return dataKoncaO1.compareTo(dataKoncaO2);
					}
				}
			}
		}
	}
	
	public static class PorownywarkaKonsolidacji implements Comparator<KryteriumKonsolidacjiWyrownan> {
		
		public int compare(KryteriumKonsolidacjiWyrownan o1, KryteriumKonsolidacjiWyrownan o2) {
			// Records with different keys never compare as 0, so they are never merged.
			if (o1.getHashCode() != o2.getHashCode()) {
				return -1;
			} else {
				
				Date dataKoncaO1 = o1.getDataWstrzymania() != null ? o1.getDataWstrzymania() : o1.getDataKonca();
				Date dataPoczO2 = o2.getDataPoczatku();
				
				// A null start date on the second record blocks merging, and so does a null
				// effective end date on the first.
				if (dataPoczO2 == null) {
					// gdy data poczatku o okresue rownego co do hashcode'u jest null
					return -1;
				}
				else if (dataKoncaO1 == null) {
					// gdy data konca o okresue rownego co do hashcode'u jest null
					return 1;
				} else {
					Double kwotaO1 = o1.getKwota();
					Double kwotaO2 = o2.getKwota();
					// gdy odleglosc o1 do o2 < 2 miesiecy i kwoty sa rowne
					if (DateUtils.miesiaceOdDo(dataKoncaO1, dataPoczO2).intValue() < 2 && kwotaO1 != null && kwotaO2 != null && kwotaO1.doubleValue() == kwotaO2.doubleValue()) {
						return 0;
					}
					return dataKoncaO1.compareTo(dataPoczO2);
				}
			}
		}
	}
	
	public abstract Integer getIdUprawnionego();
	public abstract Integer getIdSwiadczeniaWyrownanego();
	public abstract String getSposobRealizacji();
	public abstract String getTerminWyplaty();
	public abstract Date getDataWstrzymania();
	public abstract Date getDataPoczatku();
	public abstract Date getDataKonca();
	public abstract Double getKwota();	
	
	/**
	 * The key is built from getIdUprawnionego, getIdSwiadczeniaWyrownanego, getSposobRealizacji
	 * and getTerminWyplaty. Dates and the amount are left out.
	 */
	public int getHashCode() {
		return Objects.hash(
    			getIdUprawnionego(),
    			getIdSwiadczeniaWyrownanego(),
    			getSposobRealizacji(),
    			getTerminWyplaty()
    	);
	}
}
