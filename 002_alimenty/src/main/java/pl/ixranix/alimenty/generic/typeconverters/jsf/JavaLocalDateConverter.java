/*
 * Configures the standard JSF DateTimeConverter for java.time.LocalDate with type localDate and a
 * fixed year-month-day pattern, so such fields need no converter attributes.
 */
package pl.ixranix.alimenty.generic.typeconverters.jsf;

import java.time.LocalDate;

import javax.faces.convert.DateTimeConverter;
import javax.faces.convert.FacesConverter;

@FacesConverter(forClass = LocalDate.class)
public class JavaLocalDateConverter extends DateTimeConverter {

    public static final String YYYY_MM_DD = "yyyy-MM-dd";

    public static final String TYPE_LOCAL_DATE = "localDate";

    public JavaLocalDateConverter() {
        super();
        setType(TYPE_LOCAL_DATE);
        setPattern(YYYY_MM_DD);
    }
}
