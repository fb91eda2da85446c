/*
 * Jackson deserializer that turns the current token's text into an NRB through NRB.valueOf; it is
 * the reading side of NRBSerializer.
 */
package pl.ixranix.alimenty.generic.integracja.jackson;

import com.fasterxml.jackson.core.JacksonException;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.google.common.base.Strings;

import java.io.IOException;

import pl.ixranix.common.model.NRB;

public class NRBDeserialiser extends JsonDeserializer<NRB> {

    @Override
    public NRB deserialize(JsonParser parser, DeserializationContext ctxt) throws IOException, JacksonException {
        String wartosc = parser.getValueAsString();
        // When the token has no text, or the text is empty, the result is a null NRB and parsing
        // is skipped.
        if (Strings.isNullOrEmpty(wartosc)) {
            return null;
        }
        return NRB.valueOf(wartosc);
    }
}
