/*
 * Base MyBatis handler for enums that carry a string code. Writing binds the constant's getValue()
 * string. Reading fetches the column as a string and scans the constants from getEnums() for an
 * equal code. All three getResult variants funnel through pobierzWartoscDlaPozycji, so subclasses
 * override only getEnums, or override that lookup to give NULL columns a default.
 */
package pl.ixranix.alimenty.generic.handlers;

import java.sql.CallableStatement;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.apache.ibatis.type.JdbcType;
import org.apache.ibatis.type.TypeHandler;

import pl.ixranix.alimenty.model.enums.StringHasValue;

public abstract class StringHasValueTypeHandler implements TypeHandler<StringHasValue> {

    /**
     * The lookup scans this array in order and returns the first constant with an equal code, so a
     * duplicate code resolves to the earlier constant.
     */
    public abstract StringHasValue[] getEnums();

    @Override
    public void setParameter(PreparedStatement ps, int i, StringHasValue parameter, JdbcType jdbcType) throws SQLException {
        if (parameter == null) {
            // The jdbcType argument is not consulted; a null constant is always bound as a VARCHAR
            // NULL.
            ps.setNull(i, JdbcType.VARCHAR.TYPE_CODE);
        } else {
            ps.setString(i, parameter.getValue());
        }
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

    protected StringHasValue pobierzWartoscDlaPozycji(String wartosc) {
        if (wartosc == null) {
            return null;
        }
        for (StringHasValue status : getEnums()) {
            // Constants whose code is null are skipped, so they can never be read back. Matching
            // is exact and case-sensitive: column "a" does not match code "A".
            if (status.getValue() != null && status.getValue().equals(wartosc)) {
                return status;
            }
        }
        // A non-null column value with no matching code fails the whole read instead of yielding
        // null.
        throw new UnsupportedOperationException("Nie ma takiej wartości w enum");
    }
}
