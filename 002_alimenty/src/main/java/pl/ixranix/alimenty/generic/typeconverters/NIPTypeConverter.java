/*
 * Validates a ten-digit tax identification number by its mod-11 check digit. The two-argument
 * convert strips dashes and outer spaces and reports any failure as errors.nip; the one-argument
 * convert only strips dashes, returns null on a wrong checksum and catches nothing.
 */
package pl.ixranix.alimenty.generic.typeconverters;

import java.util.Collection;
import java.util.Locale;

import net.sourceforge.stripes.validation.LocalizableError;
import net.sourceforge.stripes.validation.TypeConverter;
import net.sourceforge.stripes.validation.ValidationError;

/**
 * Sprawdza czy numer NIP jest poprawny.
 */

public class NIPTypeConverter implements TypeConverter<String> {
	
	@Override
	public String convert(String nip, Class<? extends String> klasaString, Collection<ValidationError> kolekcja) {
		try {
		nip = nip.replaceAll("-", "");
		nip = nip.trim();
		// Read before the length check; a shorter string or a non-digit here throws, and the catch
		// below turns that into errors.nip.
		int sumaK1 = new Integer(nip.substring(9, 10));
		boolean czyPoprawny;
		
		if (nip.length()==10 && nip.matches("[0-9]{10,10}")) {
			// Weights 6,5,7,2,3,4,5,6,7 apply to digits one to nine; for example 123456321 sums to
			// 118, 118 % 11 = 8, so 1234563218 passes.
			Integer suma = 	new Integer(nip.substring(0, 1))*6 +
							new Integer(nip.substring(1, 2))*5 +
							new Integer(nip.substring(2, 3))*7 +
							new Integer(nip.substring(3, 4))*2 +
							new Integer(nip.substring(4, 5))*3 +
							new Integer(nip.substring(5, 6))*4 +
							new Integer(nip.substring(6, 7))*5 +
							new Integer(nip.substring(7, 8))*6 +
							new Integer(nip.substring(8, 9))*7;
				
			// A sum with remainder 10 never equals a single digit, so such numbers always fail.
			if (suma % 11 == sumaK1){
				czyPoprawny = true;
			}else {
				czyPoprawny = false;
			}			
		} else {
			czyPoprawny = false;
		}
		
		if (czyPoprawny){
			// Returns the cleaned digits, so "123-456-32-18" comes back as "1234563218".
			return nip;
		} else {
			ValidationError ve = new LocalizableError("errors.nip");
			kolekcja.add(ve);
			return null;
		}
		}
		catch (Exception e){
			ValidationError ve = new LocalizableError("errors.nip");
			kolekcja.add(ve);
			return null;
		}
	}
	
	public String convert(String nip) {
		nip = nip.replaceAll("-", "");
		int sumaK1 = new Integer(nip.substring(9, 10));
		boolean czyPoprawny;
		
		if (nip.length()==10 && nip.matches("[0-9]{10,10}")) {
			Integer suma = 	new Integer(nip.substring(0, 1))*6 +
							new Integer(nip.substring(1, 2))*5 +
							new Integer(nip.substring(2, 3))*7 +
							new Integer(nip.substring(3, 4))*2 +
							new Integer(nip.substring(4, 5))*3 +
							new Integer(nip.substring(5, 6))*4 +
							new Integer(nip.substring(6, 7))*5 +
							new Integer(nip.substring(7, 8))*6 +
							new Integer(nip.substring(8, 9))*7;
				
			if (suma % 11 == sumaK1){
				czyPoprawny = true;
			}else {
				czyPoprawny = false;
			}
			
		} else {
			czyPoprawny = false;
		}
		
		if (czyPoprawny){
			return nip;
		} else {
			return null;
		}
	}

	@Override
	public void setLocale(Locale locale) {
	}

}
