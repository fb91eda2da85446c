/*
 * Validates the disability ruling attached to a person on an application and returns a numeric
 * code, 0 when every check passes. It also looks up sub-entries of a dictionary under a parent
 * code through the injected SlownikUtils.
 */
package pl.ixranix.alimenty.wierzyciel.wniosek;

import java.time.LocalDate;
import java.util.Date;
import java.util.List;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import pl.ixranix.alimenty.model.OrzeczenieNiepelnosprawnosc;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.Slowo;
import pl.ixranix.alimenty.model.Wniosek;
import pl.ixranix.alimenty.model.WniosekOsoba;
import pl.ixranix.alimenty.model.enums.StopienNiepelnosprawnosci;
import pl.ixranix.alimenty.utils.DateUtils;
import pl.ixranix.alimenty.utils.SlownikUtils;
import pl.ixranix.alimenty.utils.time.JavaLocalDate;

@ApplicationScoped
public class WniosekWalidator {

	@Inject
	private SlownikUtils slownikUtils;

	/**
	 * The checks run in a fixed order and the first one that fails sets the code. A missing ruling
	 * or degree gives 5. Age above 25 without a significant degree gives 1. Age above 18 with no
	 * school type and no significant degree gives 2. Only after these do fixed-term degrees get
	 * the date checks, which give 3 or 4.
	 */
	public static Integer sprawdzOrzeczenia(Osoba osobaWn,
			OrzeczenieNiepelnosprawnosc orzeczenie, WniosekOsoba wnOs,
			Wniosek wniosek) {
		int blad = 0;

		if (orzeczenie == null || orzeczenie.getStopienNiepelnospr() == null) {
			blad = 5;
		} else {

			Date dataWniosku = wniosek.getDataWniosku();
			Date dataUrodzenia = osobaWn.getDataUrodzenia();
			// Age is counted up to DateUtils.dzis() rather than to the application date.
			int wiekNaDzis = DateUtils.latOdDo(dataUrodzenia, DateUtils.dzis());

			// Example: age 30 with a non-significant degree gives 1 whatever the school. Age 20
			// with a school type set falls through to the date checks.
			if (wiekNaDzis > 25
					&& !orzeczenie.getStopienNiepelnospr().isZnaczny()) {
				blad = 1;
			} else if (wiekNaDzis > 18
					&& wnOs.getRodzajSzkoly() == null
					&& !orzeczenie.getStopienNiepelnospr().isZnaczny()) {
				blad = 2;
			} else {

				if (orzeczenie.getStopienNiepelnospr().isNaCzasOkreslony()) {
					LocalDate dataOd = orzeczenie.getDataOrzeczenia();
					LocalDate dataWaznOrz = orzeczenie.getWazneDo();
					LocalDate dzis = LocalDate.now();
					LocalDate dataWnioskuLocalDate = JavaLocalDate.from(dataWniosku);

					// For this degree the ruling start is compared with the current date, and its
					// end with the application date. A missing bound is not checked, and a failure
					// gives 3.
					if (orzeczenie.getStopienNiepelnospr() == StopienNiepelnosprawnosci.STALA_LUB_DLUGOTRWALA_NIEZDOLNOSC) {
						if ((dataOd != null && dzis.isBefore(dataOd))
								|| (dataWaznOrz != null && dataWnioskuLocalDate
										.isAfter(dataWaznOrz))) {
							blad = 3;
						}
					} else {
						// Other fixed-term degrees must have an end date, and 3 is returned
						// without one. The application date must lie within start..end, both ends
						// inclusive, or the code is 4.
						if (dataWaznOrz == null) {
							blad = 3;
						} else if ((dataOd != null && dataWnioskuLocalDate
								.isBefore(dataOd))
								|| dataWnioskuLocalDate.isAfter(dataWaznOrz)) {
							blad = 4;
						}
					}
				}

			}
		}

		return blad;
	}

	/**
	 * This is the only instance method, so it needs the injected SlownikUtils, unlike the static
	 * check.
	 */
	public List<Slowo> kodUmowy(String kod) {
		return slownikUtils.podslownikPoKodzieNadrz("KOD_RODZ_UM_MIEDZ", kod);
	}

}
