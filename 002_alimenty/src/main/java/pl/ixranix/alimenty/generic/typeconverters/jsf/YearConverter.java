/*
 * Converts between text and java.time.Year for every Year-typed value. Year.parse accepts a value
 * like "2023", and any failure, including null input, becomes a ConverterException whose message
 * includes the rejected text.
 */
package pl.ixranix.alimenty.generic.typeconverters.jsf;

import java.time.Year;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;
import javax.faces.convert.ConverterException;
import javax.faces.convert.FacesConverter;

import org.omnifaces.util.Messages;

@FacesConverter(forClass = Year.class)
public class YearConverter implements Converter<Year> {

    @Override
    public Year getAsObject(FacesContext context, UIComponent component, String rok) throws ConverterException {
        try {
            return Year.parse(rok);
        } catch (Exception e) {
            throw new ConverterException(Messages.createError("Podana wartość nie jest poprawnym rokiem {0}", rok));
        }
    }

    @Override
    public String getAsString(FacesContext context, UIComponent component, Year rok) throws ConverterException {
        // Year.toString gives the plain year digits, which Year.parse reads back, so a value
        // round-trips unchanged.
        return rok.toString();
    }

}
