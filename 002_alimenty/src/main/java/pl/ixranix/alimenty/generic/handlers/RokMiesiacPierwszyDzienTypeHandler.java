/*
 * Binds a YearMonth parameter as the first day of that month, which suits lower range bounds. Only
 * binding is overridden here; reading is inherited from AbstractRokMiesiacTypeHandler.
 */
package pl.ixranix.alimenty.generic.handlers;

import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.time.YearMonth;

import org.apache.ibatis.type.JdbcType;

public class RokMiesiacPierwszyDzienTypeHandler extends AbstractRokMiesiacTypeHandler {

    @Override
    public void setNonNullParameter(PreparedStatement ps, int i, YearMonth parameter, JdbcType jdbcType) throws SQLException {
        ps.setObject(i, parameter.atDay(1));
    }
}
