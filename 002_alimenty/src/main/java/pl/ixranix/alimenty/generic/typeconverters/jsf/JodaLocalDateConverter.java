/*
 * Converts Joda-Time LocalDate values, not java.time ones, using Joda's ISO text form in both
 * directions. parse reads that form and toString writes it, so a rendered date parses back to the
 * same date.
 */
package pl.ixranix.alimenty.generic.typeconverters.jsf;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;
import javax.faces.convert.ConverterException;
import javax.faces.convert.FacesConverter;

import org.joda.time.LocalDate;

@FacesConverter(forClass = LocalDate.class)
public class JodaLocalDateConverter implements Converter {
    @Override
    public Object getAsObject(FacesContext facesContext, UIComponent uiComponent, String value) throws ConverterException {
        // Input that is only whitespace also counts as no date and gives null.
        if (value == null || value.trim().isEmpty()) {
            return null;
        }
        return LocalDate.parse(value);
    }

    @Override
    public String getAsString(FacesContext facesContext, UIComponent uiComponent, Object value) throws ConverterException {
        final LocalDate localDate = (LocalDate) value;
        return localDate == null ? "" : localDate.toString();
    }
}
