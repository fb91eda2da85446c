/*
 * Converts StatusPozycjiListy constants to and from their string column codes. A NULL column reads
 * back as ZREALIZOWANA rather than null. Binding is inherited, so a null parameter is still
 * written as a VARCHAR NULL. All three getResult variants route through the overridden
 * pobierzWartoscDlaPozycji.
 */
package pl.ixranix.alimenty.generic.handlers;

import java.sql.CallableStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import pl.ixranix.alimenty.model.enums.StatusPozycjiListy;
import pl.ixranix.alimenty.model.enums.StringHasValue;

public class StatusPozycjiListyTypeHandler extends StringHasValueTypeHandler {
    @Override
    public StringHasValue[] getEnums() {
        return StatusPozycjiListy.values();
    }

    @Override
    public StringHasValue getResult(ResultSet rs, String columnName) throws SQLException {
        return pobierzWartoscDlaPozycji(rs.getString(columnName));
    }

    @Override
    public StringHasValue getResult(ResultSet rs, int columnIndex) throws SQLException {
        return pobierzWartoscDlaPozycji(rs.getString(columnIndex));
    }

    @Override
    public StringHasValue getResult(CallableStatement cs, int columnIndex) throws SQLException {
        return pobierzWartoscDlaPozycji(cs.getString(columnIndex));
    }

    /**
     * A NULL column never reaches the parent lookup, which would return null for it. Any non-null
     * string is passed to the parent, which throws UnsupportedOperationException if no constant's
     * code matches.
     */
    @Override
    protected StringHasValue pobierzWartoscDlaPozycji(String wartosc) {
        if (wartosc == null) {
            return StatusPozycjiListy.ZREALIZOWANA;
        } else {
            return super.pobierzWartoscDlaPozycji(wartosc);
        }
    }
}
