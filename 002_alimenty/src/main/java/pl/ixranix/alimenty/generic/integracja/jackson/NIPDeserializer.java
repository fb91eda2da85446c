/*
 * Jackson deserializer that builds an NIP from the current token's text through NIP.valueOf.
 */
package pl.ixranix.alimenty.generic.integracja.jackson;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.google.common.base.Strings;

import java.io.IOException;

import pl.ixranix.common.model.NIP;

public class NIPDeserializer extends JsonDeserializer<NIP> {

    @Override
    public NIP deserialize(JsonParser parser, DeserializationContext ctxt) throws IOException {
        String wartosc = parser.getValueAsString();
        // When the token has no text, or the text is empty, the result is null and valueOf is
        // never called.
        if (Strings.isNullOrEmpty(wartosc)) {
            return null;
        }
        return NIP.valueOf(wartosc);
    }
}
