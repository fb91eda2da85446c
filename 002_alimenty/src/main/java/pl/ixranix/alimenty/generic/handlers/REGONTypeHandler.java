/*
 * Converts REGON values to and from VARCHAR columns for MyBatis. Writing stores regon.value(), and
 * the three read overloads parse the column text with REGON.valueOf through fromString. A NULL or
 * empty string reads as null.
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

import pl.ixranix.common.model.REGON;

/**
 * With includeNullJdbcType, the handler also covers parameters that arrive without a JDBC type.
 */
@MappedJdbcTypes(value = JdbcType.VARCHAR, includeNullJdbcType = true)
public class REGONTypeHandler extends BaseTypeHandler<REGON> {

    @Override
    public void setNonNullParameter(PreparedStatement ps, int i, REGON regon, JdbcType jdbcType) throws SQLException {
        ps.setString(i, regon.value());
    }

    @Override
    public REGON getNullableResult(ResultSet rs, String columnName) throws SQLException {
        return fromString(rs.getString(columnName));
    }

    @Override
    public REGON getNullableResult(ResultSet rs, int columnIndex) throws SQLException {
        return fromString(rs.getString(columnIndex));
    }

    @Override
    public REGON getNullableResult(CallableStatement cs, int columnIndex) throws SQLException {
        return fromString(cs.getString(columnIndex));
    }

    private REGON fromString(String regon) {
        if (Strings.isNullOrEmpty(regon)) {
            return null;
        } else {
            try {
                return REGON.valueOf(regon);
            } catch (Exception e) {
                throw new RuntimeException(e.getMessage(), e);
            }
        }
    }

}
