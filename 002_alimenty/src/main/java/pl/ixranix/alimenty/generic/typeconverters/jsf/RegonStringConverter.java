/*
 * Validates REGON text under the id "regonConverter" and keeps it a String: valid input is
 * returned exactly as typed, null or empty input becomes null, and anything the REGON validator
 * rejects raises a ConverterException with an error message.
 */
package pl.ixranix.alimenty.generic.typeconverters.jsf;

import com.google.common.base.Strings;

import javax.faces.application.FacesMessage;
import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;
import javax.faces.convert.ConverterException;
import javax.faces.convert.FacesConverter;

import pl.ixranix.common.validation.REGON;

@FacesConverter(value = "regonConverter")
public class RegonStringConverter implements Converter<String> {

    @Override
    public String getAsObject(FacesContext facesContext, UIComponent uiComponent, String input) throws ConverterException {
        if (Strings.isNullOrEmpty(input)) {
            return null;
        }

        if (REGON.isValid(input)) {
            return input;
        }

        throw new ConverterException(new FacesMessage(FacesMessage.SEVERITY_ERROR,
                "Wprowadzono niepoprawny REGON", null));
    }

    @Override
    public String getAsString(FacesContext facesContext, UIComponent uiComponent, String nrb) throws ConverterException {

        // Rendering passes the value through, so the model string appears in the field exactly as
        // stored.
        return nrb;
    }
}
