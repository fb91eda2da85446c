/*
 * Maps OkresSwiadczeniowy to a single numeric column. Writing stores getZaRok() as an int. Every
 * read fetches the column as text and resolves it through
 * OkresSwiadczeniowy.pobierzOkresSwiadczeniowyZWniosku via getOkresSwiadczeniowy.
 */
package pl.ixranix.alimenty.generic.handlers;

import java.sql.CallableStatement;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.apache.ibatis.type.BaseTypeHandler;
import org.apache.ibatis.type.JdbcType;

import pl.ixranix.alimenty.model.enums.OkresSwiadczeniowy;

public class OkresSwiadczeniowyNaWnioskuTypeHandler extends BaseTypeHandler<OkresSwiadczeniowy> {

    @Override
    public void setNonNullParameter(PreparedStatement ps, int i, OkresSwiadczeniowy parameter, JdbcType jdbcType) throws SQLException {
        ps.setInt(i, parameter.getZaRok());
    }

    @Override
    public OkresSwiadczeniowy getNullableResult(ResultSet rs, String columnName) throws SQLException {
        // The column is read as text even though it is written as an int, so a stored number N
        // reaches the lookup as its decimal string. A NULL column reaches the lookup as null, and
        // the lookup method decides the result.
        String rok = rs.getString(columnName);
        return getOkresSwiadczeniowy(rok);
    }

    @Override
    public OkresSwiadczeniowy getNullableResult(ResultSet rs, int columnIndex) throws SQLException {
        String rok = rs.getString(columnIndex);
        return getOkresSwiadczeniowy(rok);
    }

    @Override
    public OkresSwiadczeniowy getNullableResult(CallableStatement cs, int columnIndex) throws SQLException {
        String rok = cs.getString(columnIndex);
        return getOkresSwiadczeniowy(rok);
    }

    /**
     * This is the single conversion point for all three reads, so changing the lookup changes
     * every read overload at once.
     */
    private static OkresSwiadczeniowy getOkresSwiadczeniowy(String rok) {
        return OkresSwiadczeniowy.pobierzOkresSwiadczeniowyZWniosku(rok);
    }

}
