/*
 * Binds a YearMonth parameter as the last day of that month, so February in a leap year binds day
 * 29. Only binding is overridden here; reading is inherited from AbstractRokMiesiacTypeHandler.
 */
package pl.ixranix.alimenty.generic.handlers;

import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.time.YearMonth;

import org.apache.ibatis.type.JdbcType;

public class RokMiesiacOstatniDzienTypeHandler extends AbstractRokMiesiacTypeHandler {

    @Override
    public void setNonNullParameter(PreparedStatement ps, int i, YearMonth parameter, JdbcType jdbcType) throws SQLException {
        ps.setObject(i, parameter.atEndOfMonth());
    }
}
