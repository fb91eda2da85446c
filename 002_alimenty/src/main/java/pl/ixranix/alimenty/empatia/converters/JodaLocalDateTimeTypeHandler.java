/*
 * Stores a Joda LocalDateTime in a SQL timestamp column and reads it back for MyBatis, turning SQL
 * NULL into null.
 */
package pl.ixranix.alimenty.empatia.converters;

import java.sql.CallableStatement;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;

import org.apache.ibatis.type.BaseTypeHandler;
import org.apache.ibatis.type.JdbcType;
import org.joda.time.LocalDateTime;

/**
 * Zapisuje org.joda.time.LocalDateTime (czas komunikatu CBB) w kolumnie timestamp.
 */
public class JodaLocalDateTimeTypeHandler extends BaseTypeHandler<LocalDateTime> {

	@Override
	public void setNonNullParameter(PreparedStatement ps, int i, LocalDateTime parameter, JdbcType jdbcType) throws SQLException {
		// toDate reads the local fields in the JVM default time zone, and fromDateFields reads
		// them back in that same zone, so values round-trip while the zone stays unchanged. Null
		// parameters never reach this method because BaseTypeHandler handles them itself.
		ps.setTimestamp(i, new Timestamp(parameter.toDate().getTime()));
	}

	@Override
	public LocalDateTime getNullableResult(ResultSet rs, String columnName) throws SQLException {
		return z(rs.getTimestamp(columnName));
	}

	@Override
	public LocalDateTime getNullableResult(ResultSet rs, int columnIndex) throws SQLException {
		return z(rs.getTimestamp(columnIndex));
	}

	@Override
	public LocalDateTime getNullableResult(CallableStatement cs, int columnIndex) throws SQLException {
		return z(cs.getTimestamp(columnIndex));
	}

	private static LocalDateTime z(Timestamp timestamp) {
		return timestamp == null ? null : LocalDateTime.fromDateFields(timestamp);
	}
}
