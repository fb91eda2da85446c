/*
 * Checks an 11-digit PESEL in two independent ways: the two-argument convert validates the month
 * and day fields and reports errors.pesel, while the one-argument convert validates only the
 * weighted checksum and returns null on failure. Neither version calls the other.
 */
package pl.ixranix.alimenty.generic.typeconverters;

import java.util.Collection;
import java.util.Locale;

import net.sourceforge.stripes.validation.LocalizableError;
import net.sourceforge.stripes.validation.TypeConverter;
import net.sourceforge.stripes.validation.ValidationError;

/**
 * Sprawdza czy numer PESEL jest poprawny. 
 * Konwersja z kolekcja bledow sprawdza liczbe znakow (11) i date (YYMMDD),
 * convert(String) sprawdza liczbe znakow (11) i sume kontrolna.
 */

public class PeselTypeConverter implements TypeConverter<String> {

	@Override
	public String convert(String pesel, Class<? extends String> klasaString, Collection<ValidationError> kolekcja) {
		boolean czyPoprawny;

		if (pesel.length() == 11 && pesel.matches("[0-9]{11,11}")) {
			// Sprawdzenie poprawnosci miesiaca
			String nazwaMies = pesel.substring(2, 4);
			Integer m = Integer.parseInt(nazwaMies);
			String nazwaDnia = pesel.substring(4, 6);
			Integer d = Integer.parseInt(nazwaDnia);
			// Months 01-12, 21-32 and 81-92 pass; 00, 13-20, 33-80 and 93-99 fail.
			if (nazwaMies.equals("00") || ((m > 12) && (m <= 20))
					|| ((m > 32) && (m <= 80)) || (m > 92)) {
				czyPoprawny = false;
			} else {
				czyPoprawny = true;
			}

			// Sprawdzenie poprawnosci dnia
			if (nazwaDnia.equals("00") || d > 31) {
				// Day must lie in 01-31 regardless of month, so 31 passes with month 02; a bad day
				// clears a passing month result.
				czyPoprawny = false;
			}
		} else {
			czyPoprawny = false;
		}
		if (czyPoprawny) {
			return pesel;
		} else {
			ValidationError ve = new LocalizableError("errors.pesel");
			kolekcja.add(ve);
			return null;
		}
	}

	public String convert(String pesel) {
		boolean czyPoprawny;

		if (pesel.length() == 11 && pesel.matches("[0-9]{11,11}")) {
			// Weights 1,3,7,9 repeat over the first ten digits; the eleventh digit is added
			// unweighted.
			Integer suma = 1 * new Integer(pesel.substring(0, 1)) + 3
					* new Integer(pesel.substring(1, 2)) + 7
					* new Integer(pesel.substring(2, 3)) + 9
					* new Integer(pesel.substring(3, 4)) + 1
					* new Integer(pesel.substring(4, 5)) + 3
					* new Integer(pesel.substring(5, 6)) + 7
					* new Integer(pesel.substring(6, 7)) + 9
					* new Integer(pesel.substring(7, 8)) + 1
					* new Integer(pesel.substring(8, 9)) + 3
					* new Integer(pesel.substring(9, 10));
			suma += new Integer(pesel.substring(10, 11));

			// If the ten weighted digits sum to 101, only a last digit of 9 makes the total, 110,
			// divisible by 10.
			if (suma % 10 == 0) {
				czyPoprawny = true;
			} else {
				czyPoprawny = false;
			}
		} else {
			czyPoprawny = false;
		}
		if (czyPoprawny) {
			return pesel;
		} else {
			return null;
		}
	}

	@Override
	public void setLocale(Locale locale) {
	}

}
