/*
 * Ties the generic StringHasValueTypeHandler to UslugaEmpatii by returning all of that enum's
 * constants from its getEnums override.
 */
package pl.ixranix.alimenty.empatia.converters;

import pl.ixranix.alimenty.empatia.model.enums.UslugaEmpatii;
import pl.ixranix.alimenty.generic.handlers.StringHasValueTypeHandler;
import pl.ixranix.alimenty.model.enums.StringHasValue;

public class UslugaEmpatiiTypeHandler extends StringHasValueTypeHandler {
	@Override
	public StringHasValue[] getEnums() {
		return UslugaEmpatii.values();
	}
}
