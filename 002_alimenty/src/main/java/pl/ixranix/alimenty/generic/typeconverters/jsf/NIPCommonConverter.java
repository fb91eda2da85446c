/*
 * Converts form text to and from a NIP model object under the converter id "nipCommonConverter":
 * on input it removes hyphens, checks the result with the NIP validator and wraps it with
 * NIP.valueOf, and on output it renders the stored value, or null for a null NIP.
 */
package pl.ixranix.alimenty.generic.typeconverters.jsf;

import com.google.common.base.Strings;

import javax.faces.application.FacesMessage;
import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;
import javax.faces.convert.ConverterException;
import javax.faces.convert.FacesConverter;

import pl.ixranix.common.model.NIP;

@FacesConverter(value = "nipCommonConverter")
public class NIPCommonConverter implements Converter<NIP> {

    @Override
    public NIP getAsObject(FacesContext facesContext, UIComponent uiComponent, String input) throws ConverterException {
        if (!Strings.isNullOrEmpty(input)) {
            // Only hyphens are dropped, so "123-456-32-18" becomes "1234563218" before validation,
            // while spaces or other separators stay and reach isValid unchanged.
            String nip = input.replace("-", "");
            if (pl.ixranix.common.validation.NIP.isValid(nip)) {
                return NIP.valueOf(nip);
            } else {
                throw new ConverterException(new FacesMessage(FacesMessage.SEVERITY_ERROR,
                        "Wprowadzono niepoprawny NIP", null));
            }
        } else {
            return null;
        }
    }

    @Override
    public String getAsString(FacesContext facesContext, UIComponent uiComponent, NIP nip) throws ConverterException {
        return nip == null ? null : nip.value();
    }

}
