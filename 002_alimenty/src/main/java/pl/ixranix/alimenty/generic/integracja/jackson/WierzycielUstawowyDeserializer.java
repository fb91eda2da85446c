/*
 * Jackson deserializer that reads a statutory creditor's code from JSON and resolves it to a
 * WierzycielUstawowy in the collection from WierzycieleUstawowiProducer.wierzycielePoKodzie().
 */
package pl.ixranix.alimenty.generic.integracja.jackson;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.google.common.base.Strings;

import java.io.IOException;

import pl.ixranix.alimenty.generic.integracja.cdi.WierzycieleUstawowiProducer;
import pl.ixranix.alimenty.model.WierzycielUstawowy;

public class WierzycielUstawowyDeserializer extends JsonDeserializer<WierzycielUstawowy> {

    @Override
    public WierzycielUstawowy deserialize(JsonParser parser, DeserializationContext ctxt) throws IOException {
        String kod = parser.getValueAsString();
        if (Strings.isNullOrEmpty(kod)) {
            return null;
        }
        // The lookup key is the same code that WierzycielUstawowySerializer writes through
        // getKod(), so the two classes must agree.
        return WierzycieleUstawowiProducer.wierzycielePoKodzie().get(kod);
    }
}
