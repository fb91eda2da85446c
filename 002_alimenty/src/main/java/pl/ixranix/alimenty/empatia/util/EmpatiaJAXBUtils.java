/*
 * Static helpers that convert between XML text or bytes and JAXB-bound objects through the
 * javax.xml.bind.JAXB convenience API.
 */
package pl.ixranix.alimenty.empatia.util;

import java.io.ByteArrayOutputStream;
import java.io.StringWriter;

import javax.xml.bind.JAXB;

import lombok.NonNull;
import lombok.SneakyThrows;

import org.apache.commons.io.IOUtils;

public class EmpatiaJAXBUtils {

    @SneakyThrows
    public static <T> T unmarshal(@NonNull String xmlString, @NonNull Class<T> klasa) {
        // The string is encoded as UTF-8 before parsing, and checked exceptions from these calls
        // are rethrown undeclared through @SneakyThrows.
        return JAXB.unmarshal(
                IOUtils.toInputStream(
                        xmlString,
                        "UTF-8"),
                klasa);
    }

    public static String marshallToString(Object object) {
        // A null object gives null rather than an empty document.
        if (object != null) {
            StringWriter sw = new StringWriter();
            JAXB.marshal(object, sw);
            return sw.toString();
        }
        return null;
    }

    public static byte[] marshall(Object object) {
        // Marshals into an in-memory buffer and returns all of its bytes.
        final ByteArrayOutputStream xml = new ByteArrayOutputStream();
        JAXB.marshal(object, xml);
        return xml.toByteArray();
    }
}
