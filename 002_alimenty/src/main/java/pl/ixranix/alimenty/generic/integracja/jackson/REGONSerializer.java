/*
 * Jackson serializer that writes a REGON as the string from value(), or as a JSON null when the
 * REGON is absent.
 */
package pl.ixranix.alimenty.generic.integracja.jackson;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

import pl.ixranix.common.model.REGON;

public class REGONSerializer extends JsonSerializer<REGON> {

    @Override
    public void serialize(REGON regon, JsonGenerator gen, SerializerProvider serializers) throws IOException {
        // The null branch avoids calling value() on a missing REGON.
        if (regon == null) {
            gen.writeNull();
        } else {
            gen.writeString(regon.value());
        }
    }
}
