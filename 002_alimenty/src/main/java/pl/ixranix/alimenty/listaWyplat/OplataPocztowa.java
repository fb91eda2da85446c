/*
 * Computes the postal transfer fee and discount for the payments on one payout list. The
 * constructor picks the list's own algorithm, or the user's default if the list has none. For
 * algorithms 3 and 4 it loads the price table valid on the list's realization date. For algorithms
 * 1 and 2 it loads a fixed amount and a percentage valid on that date, plus the user's discount
 * percentage. Only the fields that the chosen algorithm needs are set, and obliczOplate and
 * obliczUpust read just those.
 */
package pl.ixranix.alimenty.listaWyplat;

import com.google.common.base.MoreObjects;
import com.google.common.base.Preconditions;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;

import lombok.Getter;

import pl.ixranix.alimenty.dao.ParametryObliczDAO;
import pl.ixranix.alimenty.mapper.DaneUzytkownikaMapper;
import pl.ixranix.alimenty.model.DaneUzytkownika;
import pl.ixranix.alimenty.model.ListaWyplat;
import pl.ixranix.alimenty.model.ParametryObliczDTO;
import pl.ixranix.alimenty.model.enums.HasValue;
import pl.ixranix.alimenty.model.enums.ParametryObliczeniowe;
import pl.ixranix.alimenty.utils.time.JavaLocalDate;
import pl.ixranix.alimenty.utils.time.UtilDate;
import pl.ixranix.cennik.poczta_polska.PrzekazPocztowy;

public class OplataPocztowa {

	public enum AlgorytmOplatyPocztowej implements HasValue {

		/**
		 * value is the numeric code exposed through HasValue, and opis is the label shown to
		 * users.
		 */
		ALGORYTM_1(1, "Algorytm 1 - kwota stała + (kwota przekazu * procent)"),
		ALGORYTM_2(2, "Algorytm 2 - (kwota przekazu * procent) < kwota stała"),
		ALGORYTM_3(3, "Algorytm 3 - cennik wg kwoty (opłata nadana w placówce)"),
		ALGORYTM_4(4, "Algorytm 4 - cennik wg kwoty (przekaz elektroniczny)");

		@Getter
		private final Integer value;

		@Getter
		private final String opis;

		AlgorytmOplatyPocztowej(int value, String opis) {
			this.value = value;
			this.opis = opis;
		}

	}

	private AlgorytmOplatyPocztowej algorytm;
	private BigDecimal stala;
	private BigDecimal procent;
	private BigDecimal upust;
	private PrzekazPocztowy.Cennik cennik;

	public OplataPocztowa(DaneUzytkownikaMapper daneUzytkownikaMapper, ParametryObliczDAO parametryObliczDAO, ListaWyplat listaWyplat) {
		DaneUzytkownika daneUzytkownika = daneUzytkownikaMapper.pobierzDaneUzytkownika();
		// If both sources are null, Guava's firstNonNull throws a NullPointerException.
		algorytm = MoreObjects.firstNonNull(listaWyplat.getAlgorytmOplatyPocztowej(), daneUzytkownika.getPocztaAlgorytm());
		LocalDate dzien = JavaLocalDate.from(listaWyplat.getDataRealizacji());
		if (algorytm == AlgorytmOplatyPocztowej.ALGORYTM_3 || algorytm == AlgorytmOplatyPocztowej.ALGORYTM_4) {
			try {
				// Any failure to find the price table becomes a RuntimeException that names the
				// date.
				cennik = PrzekazPocztowy.cennik(dzien);
			} catch (Exception e) {
				throw new RuntimeException("Nie udało się ustalić cennika na dzień: " + dzien);
			}
		} else {
			// If no fee parameters exist for the date, a NullPointerException is thrown with this
			// message.
			ParametryObliczDTO parametryOblicz = Preconditions.checkNotNull(
				parametryObliczDAO.znajdzPoTypieIDacie(ParametryObliczeniowe.OPLATA_ZA_PRZEKAZ, UtilDate.from(dzien)), "Nie zdefiniowano parametrów oblieniczania opł. za przekaz."
			);
			// The value passes through double and is rounded to two places, so 1.5 becomes 1.50.
			stala = new BigDecimal(parametryOblicz.getWartosc().doubleValue()).setScale(2, RoundingMode.HALF_UP);
			procent = new BigDecimal(parametryOblicz.getWartosc2().doubleValue()).setScale(2, RoundingMode.HALF_UP);
			// A null discount counts as 0, and a value outside 0 to 100 (for example 120) is reset
			// to 0.
			double upust = MoreObjects.firstNonNull(daneUzytkownika.getPocztaUpust(), 0d);
			if (upust < 0 || upust > 100) {
				upust = 0d;
			}
			this.upust = new BigDecimal(upust).setScale(2, RoundingMode.HALF_UP);
		}
	}

	public BigDecimal obliczOplate(BigDecimal kwota) {
		// A zero or negative amount returns zero without consulting the algorithm.
		if (kwota.compareTo(BigDecimal.ZERO) > 0) {
			switch (algorytm) {
				// With stala 2.00, procent 1.00 and an amount of 500, the fee is 2.00 + 500 × 0.01
				// = 7.00.
				case ALGORYTM_1:	return stala.add(kwota.multiply(procent.movePointLeft(2))).setScale(2, RoundingMode.HALF_UP);
				// The larger value wins, so stala 5.00, procent 1.00 and an amount of 300 give
				// max(5.00, 3.00) = 5.00.
				case ALGORYTM_2:	return stala.max(kwota.multiply(procent.movePointLeft(2))).setScale(2, RoundingMode.HALF_UP);
				case ALGORYTM_3:	return cennik.oplata(kwota, PrzekazPocztowy.SposobNadania.W_PLACOWCE_POCZTOWEJ);
				case ALGORYTM_4:	return cennik.oplata(kwota, PrzekazPocztowy.SposobNadania.PRZEZ_INTERNET);
				default:	throw new RuntimeException("Nieobsługiwany algorytm wyliczenia opłaty pocztowej" + algorytm);
			}
		}
		return BigDecimal.ZERO;
	}

	public BigDecimal obliczUpust(BigDecimal oplata) {
		switch (algorytm) {
			case ALGORYTM_1:
			// With upust 10.00, a fee of 7.00 gives a discount of 0.70.
			case ALGORYTM_2:	return oplata.multiply(upust.movePointLeft(2)).setScale(2, RoundingMode.HALF_UP);
			case ALGORYTM_3:
			// The price-table algorithms never give a discount, so the unset upust field is not
			// read.
			case ALGORYTM_4:	return BigDecimal.ZERO;
			default:	throw new RuntimeException("Nieobsługiwany algorytm wyliczenia upustu" + algorytm);
		}
	}

}
