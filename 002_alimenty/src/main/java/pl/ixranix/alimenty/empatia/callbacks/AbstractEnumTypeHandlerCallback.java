/*
 * Maps Java enum constants to and from SQL columns for MyBatis. Writes store the constant's name.
 * Reads by column name, by column index and from a callable statement all pass the raw column
 * object to one shared conversion, which looks the constant up by name. Subclasses only supply the
 * enum class through the constructor.
 */
package pl.ixranix.alimenty.empatia.callbacks;

import java.sql.CallableStatement;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.apache.ibatis.type.JdbcType;
import org.apache.ibatis.type.TypeHandler;

public abstract class AbstractEnumTypeHandlerCallback<T extends Enum<T>>
        implements TypeHandler<Object> {

    /**
     * The enum class used to check values on write and to look constants up on read.
     */
    private Class<T> clazz;

    public AbstractEnumTypeHandlerCallback(Class<T> clazz) {
        this.clazz = clazz;
    }

    public void setParameter(PreparedStatement ps, int i, Object parameter, JdbcType jdbcType) throws SQLException {
        // A parameter of another type makes cast throw ClassCastException. A null passes the cast
        // and is given to setString as null.
        T value = clazz.cast(parameter);
        String name = value == null ? null : value.name();
        ps.setString(i, name);
    }

    @Override
    public Object getResult(ResultSet rs, String columnName) throws SQLException {
        // The shared conversion casts the column object to String, so the column must come back as
        // text.
        return getResult(rs.getObject(columnName));
    }

    @Override
    public Object getResult(ResultSet rs, int columnIndex) throws SQLException {
        return getResult(rs.getObject(columnIndex));
    }

    @Override
    public Object getResult(CallableStatement cs, int columnIndex) throws SQLException {
        return getResult(cs.getObject(columnIndex));
    }

    /**
     * The column must hold the exact constant name: other text throws IllegalArgumentException,
     * and a null value is returned as null.
     */
    public Object getResult(Object parametr) throws SQLException {
        return parametr == null ? null : Enum.valueOf(clazz, (String) parametr);
    }
}
