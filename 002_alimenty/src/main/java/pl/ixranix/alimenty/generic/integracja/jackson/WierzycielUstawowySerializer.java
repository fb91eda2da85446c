/*
 * Jackson serializer that writes a WierzycielUstawowy as its code string from getKod(), or as a
 * JSON null when there is no creditor.
 */
package pl.ixranix.alimenty.generic.integracja.jackson;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

import pl.ixranix.alimenty.model.WierzycielUstawowy;

public class WierzycielUstawowySerializer extends JsonSerializer<WierzycielUstawowy> {

    @Override
    public void serialize(WierzycielUstawowy value, JsonGenerator gen, SerializerProvider serializers) throws IOException {
        // Only the code is written, so any other creditor data is not in the JSON.
        if (value != null) {
            gen.writeString(value.getKod());
        } else {
            gen.writeNull();
        }
    }
}
