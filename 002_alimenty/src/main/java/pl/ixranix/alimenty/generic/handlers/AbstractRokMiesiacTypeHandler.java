/*
 * Reads a date column into a YearMonth for MyBatis, keeping the year and month and dropping the
 * day, so any day in month 5 of a year becomes month 5 of that year. All three read overloads go
 * through getYearMonth. Writing a parameter is not defined here, so a concrete subclass must
 * supply it.
 */
package pl.ixranix.alimenty.generic.handlers;

import java.sql.CallableStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.time.LocalDate;
import java.time.YearMonth;

import org.apache.ibatis.type.BaseTypeHandler;

public abstract class AbstractRokMiesiacTypeHandler extends BaseTypeHandler<YearMonth> {

    @Override
    public YearMonth getNullableResult(ResultSet rs, String columnName) throws SQLException {
        return getYearMonth(rs.getObject(columnName, LocalDate.class));
    }

    /**
     * A NULL column value stays null. Any other date keeps only its year and month.
     */
    private YearMonth getYearMonth(LocalDate data) {
        return data != null ? YearMonth.from(data) : null;
    }

    @Override
    public YearMonth getNullableResult(ResultSet rs, int columnIndex) throws SQLException {
        return getYearMonth(rs.getObject(columnIndex, LocalDate.class));
    }

    @Override
    public YearMonth getNullableResult(CallableStatement cs, int columnIndex) throws SQLException {
        return getYearMonth(cs.getObject(columnIndex, LocalDate.class));
    }
}
