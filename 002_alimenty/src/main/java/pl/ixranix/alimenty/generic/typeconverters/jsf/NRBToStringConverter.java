/*
 * Validates NRB text under the id "nrbConverter" but keeps the value a String: the submitted text
 * is filtered through asciiDigit(), checked with the NRB validator and returned in its filtered
 * form, and getAsString hands the model value back unchanged.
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
import pl.ixranix.common.validation.NRB;

@FacesConverter(value="nrbConverter")
public class NRBToStringConverter implements Converter<String> {

    @Override
    public String getAsObject(FacesContext facesContext, UIComponent uiComponent, String input) throws ConverterException {
        if (!Strings.isNullOrEmpty(input)) {
            String nrb = ExtraCharMatchers.asciiDigit().retainFrom(input);

            if (NRB.isValid(nrb)) {
                return nrb;
            } else {
                // On a failed check, the exception's error-severity message, which has no detail
                // text, is queued for the component and the model is not updated.
                throw new ConverterException(new FacesMessage(FacesMessage.SEVERITY_ERROR,
                        "Wprowadzono niepoprawny nr konta bankowego", null));
            }
        } else {
            return null;
        }
    }

    @Override
    public String getAsString(FacesContext facesContext, UIComponent uiComponent, String nrb) throws ConverterException {
        return nrb;
    }

}
