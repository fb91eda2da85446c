/*
 * Configures the standard JSF DateTimeConverter for java.time.LocalDateTime with type
 * localDateTime and a fixed date-plus-24-hour-time pattern with seconds.
 */
package pl.ixranix.alimenty.generic.typeconverters.jsf;

import java.time.LocalDateTime;

import javax.faces.convert.DateTimeConverter;
import javax.faces.convert.FacesConverter;

@FacesConverter(forClass = LocalDateTime.class)
public class JavaLocalDateTimeConverter extends DateTimeConverter {

    public JavaLocalDateTimeConverter() {
        super();
        setType("localDateTime");
        final String pattern = "yyyy-MM-dd HH:mm:ss";
        setPattern(pattern);
    }
}
