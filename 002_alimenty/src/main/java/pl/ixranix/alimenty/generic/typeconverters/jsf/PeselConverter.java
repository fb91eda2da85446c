/*
 * Validates PESEL text under the id "peselConverter" but keeps it a String: input is filtered
 * through asciiDigit(), checked with the PESEL validator and returned in filtered form, and
 * getAsString returns the model value unchanged.
 */
package pl.ixranix.alimenty.generic.typeconverters.jsf;

import com.google.common.base.Strings;

import javax.faces.application.FacesMessage;
import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;
import javax.faces.convert.ConverterException;
import javax.faces.convert.FacesConverter;

import pl.ixranix.common.base.ExtraCharMatchers;
import pl.ixranix.common.validation.PESEL;

@FacesConverter(value = "peselConverter")
public class PeselConverter implements Converter<String> {

    @Override
    public String getAsObject(FacesContext facesContext, UIComponent uiComponent, String input) throws ConverterException {
        if (!Strings.isNullOrEmpty(input)) {
            // The filtered string, not the raw input, is both validated and stored, so what
            // reaches the model can differ from what the user typed.
            String pesel = ExtraCharMatchers.asciiDigit().retainFrom(input);

            if (PESEL.isValid(pesel)) {
                return pesel;
            } else {
                throw new ConverterException(new FacesMessage(FacesMessage.SEVERITY_ERROR,
                        "Wprowadzono niepoprawny PESEL", null));
            }
        } else {
            return null;
        }
    }

    @Override
    public String getAsString(FacesContext facesContext, UIComponent uiComponent, String pesel) throws ConverterException {
        return pesel;
    }
}
