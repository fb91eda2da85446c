/*
 * Jackson serializer that writes an NIP as the JSON string from value(), or as a JSON null when
 * there is no NIP.
 */
package pl.ixranix.alimenty.generic.integracja.jackson;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

import pl.ixranix.common.model.NIP;

public class NIPSerializer extends JsonSerializer<NIP> {

    @Override
    public void serialize(NIP nip, JsonGenerator gen, SerializerProvider provider) throws IOException {
        // The null branch avoids calling value() on a missing NIP.
        if (nip == null) {
            gen.writeNull();
        } else {
            gen.writeString(nip.value());
        }
    }
}
