/*
 * Maps HasValue constants to integer columns for MyBatis. Subclasses supply the candidate
 * constants through getEnums. Writing stores getValue() as an int, and every read passes the raw
 * column object to pobierzWartoscDlaPozycji, which returns the constant whose value is equal.
 */
package pl.ixranix.alimenty.generic.handlers;

import java.sql.CallableStatement;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;

import org.apache.ibatis.type.JdbcType;
import org.apache.ibatis.type.TypeHandler;

import pl.ixranix.alimenty.model.enums.HasValue;

public abstract class HasValueTypeHandler implements TypeHandler<HasValue> {

    /**
     * Called on every read and scanned in array order, so if two constants share a value, the
     * first one wins.
     */
    public abstract HasValue[] getEnums();


    @Override
    public void setParameter(PreparedStatement ps, int i, HasValue parameter, JdbcType jdbcType) throws SQLException {
        if (parameter == null) {
            // A null parameter is sent as an SQL INTEGER null rather than being left unbound.
            ps.setNull(i, Types.INTEGER);
        } else {
            ps.setInt(i, parameter.getValue());
        }
    }

    @Override
    public HasValue getResult(ResultSet rs, String columnName) throws SQLException {
        return pobierzWartoscDlaPozycji(rs.getObject(columnName));
    }

    @Override
    public HasValue getResult(ResultSet rs, int columnIndex) throws SQLException {
        return pobierzWartoscDlaPozycji(rs.getObject(columnIndex));
    }

    @Override
    public HasValue getResult(CallableStatement cs, int columnIndex) throws SQLException {
        return pobierzWartoscDlaPozycji(cs.getObject(columnIndex));
    }

    /**
     * Accepts an Integer or a numeric String. For example, "3" is parsed to 3, and the constant
     * whose getValue() equals 3 is returned. A non-numeric string throws NumberFormatException
     * from parseInt.
     */
    protected HasValue pobierzWartoscDlaPozycji(Object o) {
        if (o == null) {
            return null;
        } else {
            Integer wartosc = null;

            if (o instanceof Integer) {
                wartosc = (Integer) o;
            } else if (o instanceof String) {
                wartosc = Integer.parseInt((String) o);
            }

            for (HasValue status : getEnums()) {
                if (status.getValue().equals(wartosc)) {
                    return status;
                }
            }
        }
        // Reached when no constant matches. Column objects other than Integer or String leave
        // wartosc null, match nothing and end here too.
        throw new UnsupportedOperationException("Nie ma takiej warto\u015bci w enum");
    }
}
