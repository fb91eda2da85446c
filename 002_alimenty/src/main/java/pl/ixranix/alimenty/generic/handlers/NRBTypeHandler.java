/*
 * Converts NRB values to and from VARCHAR columns for MyBatis. The text from nrb.value() is
 * written, and every read overload hands the column string to fromString, which parses it with
 * NRB.valueOf. A NULL or empty column yields null.
 */
package pl.ixranix.alimenty.generic.handlers;

import com.google.common.base.Strings;

import java.sql.CallableStatement;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.apache.ibatis.type.BaseTypeHandler;
import org.apache.ibatis.type.JdbcType;
import org.apache.ibatis.type.MappedJdbcTypes;

import pl.ixranix.common.model.NRB;

/**
 * includeNullJdbcType makes the handler apply as well when a parameter's JDBC type is left
 * unspecified.
 */
@MappedJdbcTypes(value = JdbcType.VARCHAR, includeNullJdbcType = true)
public class NRBTypeHandler extends BaseTypeHandler<NRB> {

    @Override
    public void setNonNullParameter(PreparedStatement preparedStatement, int i, NRB nrb, JdbcType jdbcType) throws SQLException {
        preparedStatement.setString(i, nrb.value());
    }

    @Override
    public NRB getNullableResult(ResultSet resultSet, String columnName) throws SQLException {
        return fromString(resultSet.getString(columnName));
    }

    @Override
    public NRB getNullableResult(ResultSet resultSet, int columnIndex) throws SQLException {
        return fromString(resultSet.getString(columnIndex));
    }

    @Override
    public NRB getNullableResult(CallableStatement callableStatement, int columnIndex) throws SQLException {
        return fromString(callableStatement.getString(columnIndex));
    }

    private NRB fromString(String nrb) {
        if (Strings.isNullOrEmpty(nrb)) {
            return null;
        } else {
            try {
                return NRB.valueOf(nrb);
            } catch (Exception e) {
                throw new RuntimeException(e.getMessage(), e);
            }
        }
    }

}
