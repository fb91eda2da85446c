/*
 * Converts AdresDoEdoreczen values to and from VARCHAR columns for MyBatis. Writing stores the
 * string from value(), and reading parses the text through AdresDoEdoreczen.valueOf. All three
 * read overloads share fromString, so a NULL or empty column reads as null and a failed parse
 * surfaces as an unchecked exception.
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

import pl.ixranix.integracja.edoreczenia.AdresDoEdoreczen;

/**
 * includeNullJdbcType also registers this handler for parameters that give no JDBC type.
 */
@MappedJdbcTypes(value = JdbcType.VARCHAR, includeNullJdbcType = true)
public class EDoreczeniaAdresHandler extends BaseTypeHandler<AdresDoEdoreczen> {

    @Override
    public void setNonNullParameter(PreparedStatement ps, int i, AdresDoEdoreczen parameter, JdbcType jdbcType) throws SQLException {
        ps.setString(i, parameter.value());
    }

    @Override
    public AdresDoEdoreczen getNullableResult(ResultSet rs, String columnName) throws SQLException {
        return fromString(rs.getString(columnName));
    }

    @Override
    public AdresDoEdoreczen getNullableResult(ResultSet rs, int columnIndex) throws SQLException {
        return fromString(rs.getString(columnIndex));
    }

    @Override
    public AdresDoEdoreczen getNullableResult(CallableStatement cs, int columnIndex) throws SQLException {
        return fromString(cs.getString(columnIndex));
    }

    private AdresDoEdoreczen fromString(String adres) {
        if (Strings.isNullOrEmpty(adres)) {
            return null;
        }
        try {
            return AdresDoEdoreczen.valueOf(adres);
        } catch (Exception e) {
            throw new RuntimeException(e.getMessage(), e);
        }
    }

}
