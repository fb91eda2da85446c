/*
 * Splits a planned repayment across the debt's interest periods, in the order the debt returns
 * them. Each period is paid in full, interest plus principal, while the remaining amount covers
 * it. The first period it cannot cover takes a proportional share of what is left.
 */
package pl.ixranix.alimenty.wierzyciel.naleznosci;

import static java.math.BigDecimal.ZERO;
import static java.math.RoundingMode.HALF_UP;

import java.math.BigDecimal;

import javax.enterprise.context.ApplicationScoped;

import lombok.Value;

import pl.ixranix.alimenty.action.decyzja.wierzyciel.wsNaleznosci.DlugWierzyciela;
import pl.ixranix.alimenty.utils.OkresLiczeniaOdsetek;

@ApplicationScoped
public class KalkulatorSplatyNaleznosci {

	private static final ProponowanaSplataNaleznosci ZEROWA_SPLATA = new ProponowanaSplataNaleznosci(ZERO, ZERO);

	@Value
	static class ProponowanaSplataNaleznosci {

		private final BigDecimal kwotaNaleznosciGlownej;

		private final BigDecimal kwotaOdsetek;
	}

	ProponowanaSplataNaleznosci wylicz(DlugWierzyciela zadluzenieNaDzienSplaty, BigDecimal planowanaKwotaSplaty) {
		// A total debt of zero or less yields the shared zero proposal.
		if (zadluzenieNaDzienSplaty.getZadluzenieZOdsetkami().signum() != 1) {
			return ZEROWA_SPLATA;
		}
		BigDecimal kapital = ZERO;
		BigDecimal odsetki = ZERO;

		for (OkresLiczeniaOdsetek okres : zadluzenieNaDzienSplaty.getOkresyLiczeniaOdsetek()) {
			// The loop stops once the remaining amount is exactly zero. Any amount left after the
			// last period is not allocated.
			if(planowanaKwotaSplaty.signum() == 0) {
				break;
			}
			BigDecimal odsetkiDoSplaty = BigDecimal.valueOf(okres.getOdsetkiUstawowe());
			BigDecimal kapitalDoSplaty = BigDecimal.valueOf(okres.getKwota());
			BigDecimal doSplatyRazem = odsetkiDoSplaty.add(kapitalDoSplaty);

			// Pozostała kwota nie pokrywa całego okresu - dzielimy ją proporcjonalnie między odsetki i kapitał
			if (doSplatyRazem.compareTo(planowanaKwotaSplaty) > 0) {
				// Example: with 100 remaining, interest 20 and principal 180 (200 in total),
				// interest becomes 100*20/200 = 10.00 and principal 90.
				odsetkiDoSplaty = planowanaKwotaSplaty
					.multiply(odsetkiDoSplaty)
					.divide(doSplatyRazem, 2 , HALF_UP);
				kapitalDoSplaty = planowanaKwotaSplaty.subtract(odsetkiDoSplaty);
			}

			kapital = kapital.add(kapitalDoSplaty);
			odsetki = odsetki.add(odsetkiDoSplaty);

			// After a proportional split the remainder drops to zero, so the next iteration
			// breaks.
			planowanaKwotaSplaty = planowanaKwotaSplaty.subtract(kapitalDoSplaty.add(odsetkiDoSplaty));
		}

		return new ProponowanaSplataNaleznosci(kapital, odsetki);
	}
}
