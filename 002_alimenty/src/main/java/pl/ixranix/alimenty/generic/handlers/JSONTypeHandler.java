/*
 * Stores an object of the type given to the constructor as JSON text in a single column and reads
 * it back, for MyBatis. One static ObjectMapper, configured once in the static block, is shared by
 * every instance. Each instance derives a reader and a writer bound to its own type. Writing turns
 * an empty collection into SQL NULL and anything else into a JSON string. Reading treats null or
 * empty text as null and parses everything else.
 */
package pl.ixranix.alimenty.generic.handlers;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.ObjectReader;
import com.fasterxml.jackson.databind.ObjectWriter;
import com.fasterxml.jackson.databind.module.SimpleModule;
import com.google.common.base.Strings;
import com.google.common.collect.Iterables;

import java.sql.CallableStatement;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.Collection;

import lombok.SneakyThrows;

import org.apache.ibatis.type.BaseTypeHandler;
import org.apache.ibatis.type.JdbcType;

import pl.ixranix.alimenty.generic.integracja.jackson.NIPDeserializer;
import pl.ixranix.alimenty.generic.integracja.jackson.NIPSerializer;
import pl.ixranix.alimenty.generic.integracja.jackson.NRBDeserialiser;
import pl.ixranix.alimenty.generic.integracja.jackson.NRBSerializer;
import pl.ixranix.alimenty.generic.integracja.jackson.REGONDeserializer;
import pl.ixranix.alimenty.generic.integracja.jackson.REGONSerializer;
import pl.ixranix.alimenty.generic.integracja.jackson.WierzycielUstawowyDeserializer;
import pl.ixranix.alimenty.generic.integracja.jackson.WierzycielUstawowySerializer;
import pl.ixranix.alimenty.model.WierzycielUstawowy;
import pl.ixranix.common.model.NIP;
import pl.ixranix.common.model.NRB;
import pl.ixranix.common.model.REGON;

public class JSONTypeHandler<E> extends BaseTypeHandler<E> {

    /**
     * Shared by all handler instances. Its configuration must be complete before any constructor
     * derives readers and writers, and the static initializer ensures this.
     */
    private static ObjectMapper objectMapper = new ObjectMapper();

    private final ObjectReader objectReader;

    private final ObjectWriter objectWriter;

    static {
        // Unknown JSON properties are ignored, so stored documents carrying extra fields still
        // read into the target type.
        objectMapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
        // Registers serializer and deserializer pairs for WierzycielUstawowy, NRB, REGON and NIP,
        // so these types are written and read by the listed classes instead of by Jackson's
        // default bean mapping.
        SimpleModule simpleModule = new SimpleModule();
        simpleModule.addSerializer(WierzycielUstawowy.class, new WierzycielUstawowySerializer());
        simpleModule.addDeserializer(WierzycielUstawowy.class, new WierzycielUstawowyDeserializer());
        simpleModule.addSerializer(NRB.class, new NRBSerializer());
        simpleModule.addDeserializer(NRB.class, new NRBDeserialiser());
        simpleModule.addSerializer(REGON.class, new REGONSerializer());
        simpleModule.addDeserializer(REGON.class, new REGONDeserializer());
        simpleModule.addSerializer(NIP.class, new NIPSerializer());
        simpleModule.addDeserializer(NIP.class, new NIPDeserializer());
        objectMapper.registerModule(simpleModule);
    }

    /**
     * A Class token carries no type arguments, so for a collection type the elements are read with
     * Jackson's default mapping rather than as a specific element class.
     */
    public JSONTypeHandler(Class<E> typ) {
        objectWriter = objectMapper.writerFor(typ);
        objectReader = objectMapper.readerFor(typ);
    }

    /**
     * SneakyThrows lets the checked Jackson processing exception escape without a throws clause.
     */
    @SneakyThrows
    @Override
    public void setNonNullParameter(PreparedStatement ps, int i, E parameter, JdbcType jdbcType) {
        // An empty collection is stored as NULL
        if (parameter instanceof Collection && Iterables.isEmpty((Collection<?>) parameter)) {
            // Because readJSON maps NULL back to null, a stored empty collection reads back as
            // null rather than as an empty collection.
            ps.setNull(i, Types.NULL);
        } else {
            ps.setString(i, objectWriter.writeValueAsString(parameter));
        }
    }

    @Override
    public E getNullableResult(ResultSet rs, String columnName) throws SQLException {
        return readJSON(rs.getString(columnName));
    }

    @Override
    public E getNullableResult(ResultSet rs, int columnIndex) throws SQLException {
        return readJSON(rs.getString(columnIndex));
    }

    @Override
    public E getNullableResult(CallableStatement cs, int columnIndex) throws SQLException {
        return readJSON(cs.getString(columnIndex));
    }

    @SneakyThrows
    private E readJSON(String value) {
        // Empty text is treated like SQL NULL, so blank columns never reach the parser.
        return Strings.isNullOrEmpty(value) ? null : objectReader.readValue(value);
    }

}
