/*
 * Stores a ThreeTen-Extra YearQuarter in a text column and parses it back. Writing binds the
 * value's toString form. All three getResult variants read the column as a string and share
 * pobierz, so a stored value round-trips through YearQuarter.parse.
 */
package pl.ixranix.alimenty.generic.handlers;

import com.google.common.base.Strings;

import java.sql.CallableStatement;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.apache.ibatis.type.JdbcType;
import org.apache.ibatis.type.TypeHandler;
import org.threeten.extra.YearQuarter;

public class YearQuarterTypeHandler implements TypeHandler<YearQuarter> {
    @Override
    public void setParameter(PreparedStatement ps, int i, YearQuarter parameter, JdbcType jdbcType) throws SQLException {
        if (parameter == null) {
            ps.setNull(i, JdbcType.VARCHAR.TYPE_CODE);
        } else {
            // toString produces the year followed by -Q and the quarter number, for example ending
            // in "-Q3" for the third quarter, which is the form parse accepts on read.
            ps.setString(i, parameter.toString());
        }
    }

    @Override
    public YearQuarter getResult(ResultSet rs, String columnName) throws SQLException {
        String wartosc = rs.getString(columnName);
        return pobierz(wartosc);
    }

    private YearQuarter pobierz(String wartosc) {
        // Both NULL and an empty string read back as null. Any other text that parse rejects
        // throws DateTimeParseException out of getResult.
        if (Strings.isNullOrEmpty(wartosc)) {
            return null;
        }
        return YearQuarter.parse(wartosc);
    }

    @Override
    public YearQuarter getResult(ResultSet rs, int columnIndex) throws SQLException {
        return pobierz(rs.getString(columnIndex));
    }

    @Override
    public YearQuarter getResult(CallableStatement cs, int columnIndex) throws SQLException {
        return pobierz(cs.getString(columnIndex));
    }
}
