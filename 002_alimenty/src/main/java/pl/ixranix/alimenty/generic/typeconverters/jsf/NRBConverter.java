/*
 * Registered for the NRB class, it turns submitted text into an NRB after filtering it through
 * asciiDigit() and checking it with the NRB validator, and renders an NRB as its value or as an
 * empty string when null.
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
import pl.ixranix.common.model.NRB;

@FacesConverter(forClass = NRB.class)
public class NRBConverter implements Converter<NRB> {

	@Override
	public NRB getAsObject(FacesContext facesContext, UIComponent uiComponent, String nrb) throws ConverterException {
		if (Strings.isNullOrEmpty(nrb)) {
			return null;
		} else {
			nrb = ExtraCharMatchers.asciiDigit().retainFrom(nrb);
			if (pl.ixranix.common.validation.NRB.isValid(nrb)) {
				return NRB.valueOf(nrb);
			} else {
				// Unlike NIPConverter, this error text has no placeholder, so the rejected value
				// is not echoed back in the message.
				throw new ConverterException(Messages.createError("Niepoprawny numer konta"));
			}
		}
	}

	@Override
	public String getAsString(FacesContext facesContext, UIComponent uiComponent, NRB nrb) throws ConverterException {
		if (nrb == null) {
			return "";
		} else {
			return nrb.value();
		}
	}
}
