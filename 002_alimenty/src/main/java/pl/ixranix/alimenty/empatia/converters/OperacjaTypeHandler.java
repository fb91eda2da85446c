/*
 * Ties the generic StringHasValueTypeHandler to Operacja by returning all of that enum's constants
 * from getEnums.
 */
package pl.ixranix.alimenty.empatia.converters;

import pl.ixranix.alimenty.empatia.model.enums.Operacja;
import pl.ixranix.alimenty.generic.handlers.StringHasValueTypeHandler;
import pl.ixranix.alimenty.model.enums.StringHasValue;

public class OperacjaTypeHandler extends StringHasValueTypeHandler {
	@Override
	public StringHasValue[] getEnums() {
		return Operacja.values();
	}
}
