/*
 * Jackson deserializer that turns the current token's text into a REGON through REGON.valueOf.
 */
package pl.ixranix.alimenty.generic.integracja.jackson;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.google.common.base.Strings;

import java.io.IOException;

import pl.ixranix.common.model.REGON;

public class REGONDeserializer extends JsonDeserializer<REGON> {

    @Override
    public REGON deserialize(JsonParser parser, DeserializationContext ctxt) throws IOException {
        String wartosc = parser.getValueAsString();
        // When the token has no text, or the text is empty, the result is a null REGON and valueOf
        // is never called.
        if (Strings.isNullOrEmpty(wartosc)) {
            return null;
        }
        return REGON.valueOf(wartosc);
    }
}
