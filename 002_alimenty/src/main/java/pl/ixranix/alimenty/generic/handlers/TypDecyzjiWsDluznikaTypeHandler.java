/*
 * Converts TypDecyzjiWsDluznika constants to and from their string column codes. A NULL column
 * reads back as POZYTYWNIE_ROZPATRZONA instead of null, while an unknown code still throws in the
 * parent lookup.
 */
package pl.ixranix.alimenty.generic.handlers;

import pl.ixranix.alimenty.model.enums.StringHasValue;
import pl.ixranix.alimenty.model.enums.TypDecyzjiWsDluznika;

public class TypDecyzjiWsDluznikaTypeHandler extends StringHasValueTypeHandler {
    @Override
    public StringHasValue[] getEnums() {
        return TypDecyzjiWsDluznika.values();
    }

    @Override
    protected StringHasValue pobierzWartoscDlaPozycji(String wartosc) {
        return wartosc == null ? TypDecyzjiWsDluznika.POZYTYWNIE_ROZPATRZONA : super.pobierzWartoscDlaPozycji(wartosc);
    }
}
