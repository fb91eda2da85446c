/*
 * Jackson serializer that writes an NRB as the string from value(), or as a JSON null when the NRB
 * is absent.
 */
package pl.ixranix.alimenty.generic.integracja.jackson;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

import pl.ixranix.common.model.NRB;

public class NRBSerializer extends JsonSerializer<NRB> {

    @Override
    public void serialize(NRB nrb, JsonGenerator gen, SerializerProvider serializers) throws IOException {
        // The null branch avoids calling value() on a missing NRB.
        if (nrb == null) {
            gen.writeNull();
        } else {
            gen.writeString(nrb.value());
        }
    }
}
