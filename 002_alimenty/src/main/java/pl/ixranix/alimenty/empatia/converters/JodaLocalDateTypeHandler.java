/*
 * Stores a Joda LocalDate in a SQL date column and reads it back for MyBatis, turning SQL NULL
 * into null.
 */
package pl.ixranix.alimenty.empatia.converters;

import java.sql.CallableStatement;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.apache.ibatis.type.BaseTypeHandler;
import org.apache.ibatis.type.JdbcType;
import org.joda.time.LocalDate;

/**
 * Zapisuje org.joda.time.LocalDate (okresy z raportu MNiSW) w kolumnie date.
 */
public class JodaLocalDateTypeHandler extends BaseTypeHandler<LocalDate> {

	@Override
	public void setNonNullParameter(PreparedStatement ps, int i, LocalDate parameter, JdbcType jdbcType) throws SQLException {
		// Going through the ISO year-month-day text builds the java.sql.Date from the date fields
		// alone, so no time of day or zone offset can shift the stored day.
		ps.setDate(i, Date.valueOf(parameter.toString()));
	}

	@Override
	public LocalDate getNullableResult(ResultSet rs, String columnName) throws SQLException {
		return z(rs.getDate(columnName));
	}

	@Override
	public LocalDate getNullableResult(ResultSet rs, int columnIndex) throws SQLException {
		return z(rs.getDate(columnIndex));
	}

	@Override
	public LocalDate getNullableResult(CallableStatement cs, int columnIndex) throws SQLException {
		return z(cs.getDate(columnIndex));
	}

	private static LocalDate z(Date date) {
		// fromDateFields takes the year, month and day fields of the returned Date.
		return date == null ? null : LocalDate.fromDateFields(date);
	}
}
