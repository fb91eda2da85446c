/*
 * Unchecked exception carrying Stripes validation errors from business rules; dodaj returns this
 * for chaining, and getBledy hands out the live list, not a copy.
 */
package pl.ixranix.alimenty.generic;

import java.util.ArrayList;
import java.util.List;

import net.sourceforge.stripes.validation.ValidationError;

public class BladWalidacjiBiznesowej extends RuntimeException {

	private List<ValidationError> bledy = new ArrayList<>();
	
	public BladWalidacjiBiznesowej() {
		super();
	}

	public BladWalidacjiBiznesowej(ValidationError blad) {
		bledy.add(blad);
	}
	
	public BladWalidacjiBiznesowej dodaj(ValidationError blad) {
		this.bledy.add(blad);
		return this;
	}

	public List<ValidationError> getBledy() {
		return bledy;
	}
	
}
