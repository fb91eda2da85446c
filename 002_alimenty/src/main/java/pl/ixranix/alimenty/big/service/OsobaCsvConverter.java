package pl.ixranix.alimenty.big.service;

import com.opencsv.bean.AbstractBeanField;
import com.opencsv.exceptions.CsvConstraintViolationException;
import com.opencsv.exceptions.CsvDataTypeMismatchException;

import pl.ixranix.alimenty.model.Osoba;

/**
 * Czyta osobę z pliku CSV.
 * 
 * Szybki hack, aby zmapować osobę tylko i wyłącznie po PESELu.
 */
public class OsobaCsvConverter extends AbstractBeanField<Osoba, String> {
	
	@Override
	protected Osoba convert(String value) throws CsvDataTypeMismatchException, CsvConstraintViolationException {
		// Only the PESEL is set. Every other field of the returned Osoba, including its id, stays
		// at its default.
		Osoba osoba = new Osoba();
		osoba.setPesel(value);
		return osoba;
	}
}
