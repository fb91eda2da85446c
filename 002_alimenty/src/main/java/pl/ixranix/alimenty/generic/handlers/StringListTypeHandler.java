/*
 * Stores a list of strings in one text column by joining the elements with semicolons. Reading
 * splits on the same separator. Null maps to null in both directions, and no escaping is applied
 * to the elements.
 */
package pl.ixranix.alimenty.generic.handlers;

import com.google.common.base.Joiner;
import com.google.common.base.Splitter;

import java.sql.CallableStatement;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.List;

import org.apache.ibatis.type.JdbcType;
import org.apache.ibatis.type.TypeHandler;

public class StringListTypeHandler implements TypeHandler<List<String>> {

    /**
     * Joiner.on without skipNulls or useForNull throws NullPointerException if the list holds a
     * null element.
     */
    private static final Joiner JOINER = Joiner.on(";");

    private static final Splitter SPLITTER = Splitter.on(";");

    @Override
    public void setParameter(PreparedStatement ps, int i, List<String> parameter, JdbcType jdbcType) throws SQLException {
        // A null list binds through setString with a null value rather than through setNull.
        ps.setString(i, join(parameter));
    }

    @Override
    public List<String> getResult(ResultSet rs, String columnName) throws SQLException {
        return split(rs.getString(columnName));
    }

    @Override
    public List<String> getResult(ResultSet rs, int columnIndex) throws SQLException {
        return split(rs.getString(columnIndex));
    }

    @Override
    public List<String> getResult(CallableStatement cs, int columnIndex) throws SQLException {
        return split(cs.getString(columnIndex));
    }

    private String join(List<String> list) {
        return list == null ? null : JOINER.join(list);
    }

    private List<String> split(String string) {
        // Elements containing ';' come back split apart: ["a;b"] is stored as "a;b" and reads as
        // ["a", "b"]. An empty list stores "", which reads back as [""]. The list Guava returns
        // here is unmodifiable.
        return string == null ? null : SPLITTER.splitToList(string);
    }
}
