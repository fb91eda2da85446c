/*
 * Validates NIP text under the id "nipConverter" but keeps it a plain String, so the backing bean
 * receives the filtered string rather than a NIP object, and getAsString passes the model value
 * through unchanged.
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
import pl.ixranix.common.validation.NIP;

@FacesConverter(value = "nipConverter")
public class NIPToStringConverter implements Converter<String> {

    @Override
    public String getAsObject(FacesContext facesContext, UIComponent uiComponent, String input) throws ConverterException {
        if (!Strings.isNullOrEmpty(input)) {
            // Characters not matched by asciiDigit() are removed before isValid runs, so the value
            // checked and returned is the filtered one; null or empty input returns null earlier
            // and never gets here.
            String nip = ExtraCharMatchers.asciiDigit().retainFrom(input);

            if (NIP.isValid(nip)) {
                return nip;
            } else {
                throw new ConverterException(new FacesMessage(FacesMessage.SEVERITY_ERROR,
                        "Wprowadzono niepoprawny NIP", null));
            }

        } else {
            return null;
        }
    }

    @Override
    public String getAsString(FacesContext facesContext, UIComponent uiComponent, String nip) throws ConverterException {
        return nip;
    }

}
