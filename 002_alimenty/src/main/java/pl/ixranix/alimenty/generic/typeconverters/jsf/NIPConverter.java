/*
 * Registered for the NIP class, so JSF applies it to NIP-typed values without an explicit
 * converter id; it parses submitted text into a NIP after keeping only the characters matched by
 * asciiDigit(), and renders a NIP as its value or "" when null.
 */
package pl.ixranix.alimenty.generic.typeconverters.jsf;

import com.google.common.base.Strings;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;
import javax.faces.convert.ConverterException;
import javax.faces.convert.FacesConverter;

import org.omnifaces.util.Messages;

import pl.ixranix.common.base.ExtraCharMatchers;
import pl.ixranix.common.model.NIP;

@FacesConverter(forClass = NIP.class)
public class NIPConverter implements Converter<NIP> {

	@Override
	public NIP getAsObject(FacesContext facesContext, UIComponent uiComponent, String nip) throws ConverterException {
		if (Strings.isNullOrEmpty(nip)) {
			return null;
		} else {
			nip = ExtraCharMatchers.asciiDigit().retainFrom(nip);
			if (pl.ixranix.common.validation.NIP.isValid(nip)) {
				return NIP.valueOf(nip);
			} else {
				// The message shows the filtered string at the {0} placeholder, not the raw text
				// the user typed.
				throw new ConverterException(Messages.createError("Niepoprawny NIP: {0}", nip));
			}
		}
	}

	@Override
	public String getAsString(FacesContext facesContext, UIComponent uiComponent, NIP nip) throws ConverterException {
		if (nip == null) {
			return "";
		} else {
			return nip.value();
		}
	}
}
