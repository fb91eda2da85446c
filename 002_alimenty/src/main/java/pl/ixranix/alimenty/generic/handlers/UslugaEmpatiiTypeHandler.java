/*
 * Type handler for StringHasValue strings whose enum list is always empty.
 */
package pl.ixranix.alimenty.generic.handlers;

import pl.ixranix.alimenty.model.enums.StringHasValue;

public class UslugaEmpatiiTypeHandler extends StringHasValueTypeHandler {

  @Override
  public StringHasValue[] getEnums() {
    return new StringHasValue[0];
  }
}
