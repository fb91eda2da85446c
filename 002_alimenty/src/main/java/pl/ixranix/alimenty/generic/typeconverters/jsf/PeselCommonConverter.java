/*
 * Converts text to a PESEL model object under the id "peselCommonConverter": non-empty input is
 * checked exactly as typed with the PESEL validator and wrapped with PESEL.valueOf, and a PESEL
 * renders as its value.
 */
package pl.ixranix.alimenty.generic.typeconverters.jsf;

import com.google.common.base.Strings;

import javax.faces.application.FacesMessage;
import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;
import javax.faces.convert.ConverterException;
import javax.faces.convert.FacesConverter;

import pl.ixranix.common.model.PESEL;

@FacesConverter(value = "peselCommonConverter")
public class PeselCommonConverter implements Converter<PESEL> {

    @Override
    public PESEL getAsObject(FacesContext facesContext, UIComponent uiComponent, String input) throws ConverterException {
        if (Strings.isNullOrEmpty(input)) {
            return null;
        } else {
            // Unlike PeselConverter, no characters are removed first, so input containing spaces
            // or separators is validated exactly as entered.
            if (pl.ixranix.common.validation.PESEL.isValid(input)) {
                return PESEL.valueOf(input);
            } else {
                throw new ConverterException(new FacesMessage(FacesMessage.SEVERITY_ERROR,
                        "Wprowadzono niepoprawny PESEL", null));
            }
        }
    }

    @Override
    public String getAsString(FacesContext facesContext, UIComponent uiComponent, PESEL pesel) throws ConverterException {
        // A null PESEL renders as null, not as an empty string.
        return pesel == null ? null : pesel.value();
    }
}
