/*
 * Converts between ISO year-month text, such as "2024-03", and YearMonth. It is looked up by the
 * id rokMiesiacConverter, not by class. Any parse failure, null input included, becomes a
 * ConverterException with a fixed message.
 */
package pl.ixranix.alimenty.generic.typeconverters.jsf;

import java.time.YearMonth;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;
import javax.faces.convert.ConverterException;
import javax.faces.convert.FacesConverter;

@FacesConverter(value = "rokMiesiacConverter")
public class YearMonthConverter implements Converter<YearMonth> {

    @Override
    public YearMonth getAsObject(FacesContext context, UIComponent component, String rokMiesiac) throws ConverterException {
        try {
            return YearMonth.parse(rokMiesiac);
        } catch (Exception e) {
            throw new ConverterException("Błędny rok/miesiąc");
        }
    }

    @Override
    public String getAsString(FacesContext context, UIComponent component, YearMonth rokMiesiac) throws ConverterException {
        // Null renders as an empty string. If that empty string reaches getAsObject,
        // YearMonth.parse rejects it and the ConverterException is raised.
        return rokMiesiac != null ? rokMiesiac.toString() : "";
    }

}
