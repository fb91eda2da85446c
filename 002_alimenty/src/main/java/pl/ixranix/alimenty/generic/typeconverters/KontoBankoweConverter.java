/*
 * Checks a bank account number with a weighted mod-97 checksum and returns the input unchanged
 * when it passes. The two-argument convert reports failure as errors.kontoBankowe; the
 * one-argument convert runs the same steps and returns null instead.
 */
package pl.ixranix.alimenty.generic.typeconverters;

import java.util.Collection;
import java.util.Locale;

import net.sourceforge.stripes.validation.LocalizableError;
import net.sourceforge.stripes.validation.TypeConverter;
import net.sourceforge.stripes.validation.ValidationError;

/**
 * Sprawdza czy numer konta bankowego jest poprawny.
 */

public class KontoBankoweConverter implements TypeConverter<String> {	
    private Locale locale;
	
	public String convert(String nrKonta) {
		Integer[] wielom = {1,10,3,30,9,90,27,76,81,34,49,5,50,15,53,45,62,38,89,17,73,51,25,56,75,71,31,19,93,57};
		Integer iloczCzastk = 0;
		String nrKontaOryg = nrKonta;
		boolean poprawny;
		
		nrKonta = nrKonta.replace(" ", "");
		if (nrKonta.length() != 26){
			poprawny = false;
		} else {
			nrKonta += "2521";
			nrKonta = nrKonta.substring(2)+nrKonta.substring(0, 2);
			
			for (int i=0;i<30;i++){
				iloczCzastk += new Integer(nrKonta.substring(29-i, 29-i+1)) * wielom[i];
			}			
			if (iloczCzastk % 97 == 1){
				poprawny = true;
			} else {
				poprawny = false;
			}			
		}
		if (poprawny){
			return nrKontaOryg;
		} else {
			return null;
		}		
	}

	@Override
	public String convert(String nrKonta, Class<? extends String> klasaString, Collection<ValidationError> kolekcja) {
		Integer[] wielom = {1,10,3,30,9,90,27,76,81,34,49,5,50,15,53,45,62,38,89,17,73,51,25,56,75,71,31,19,93,57};
		Integer iloczCzastk = 0;
		String nrKontaOryg = nrKonta;
		boolean poprawny;

		// Spaces are dropped before the length test, yet the original spaced text is what gets
		// returned.
		nrKonta = nrKonta.replace(" ", "");
		if (nrKonta.length() != 26){
			poprawny = false;
		} else {
			nrKonta += "2521";
			// Four fixed digits are appended and the first two characters moved to the end, giving
			// 30 characters: d2..d25, then 2,5,2,1, then d0, d1.
			nrKonta = nrKonta.substring(2)+nrKonta.substring(0, 2);
			
			try {
				for (int i=0;i<30;i++){
					// Reads the string from its last character (i=0, weight 1) back to its first
					// (i=29, weight 57).
					iloczCzastk += new Integer(nrKonta.substring(29-i, 29-i+1)) * wielom[i];
				}
			} catch (NumberFormatException e) {
				// A non-digit makes the sum 0, which fails the test below since 0 % 97 is not 1.
				iloczCzastk = 0;
			}
			if (iloczCzastk % 97 == 1){
				poprawny = true;
			} else {
				poprawny = false;
			}			
		}
		if (poprawny){
			return nrKontaOryg;
		} else {
			ValidationError ve = new LocalizableError("errors.kontoBankowe");
			kolekcja.add(ve);
			return null;
		}
	}

	@Override
	public void setLocale(Locale locale) {
		this.locale = locale;
		
	}

	public Locale getLocale() {
		return locale;
		
	}

}
