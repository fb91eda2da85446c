/*
 * Registered both for the REGON class and under the id "regonCommonConverter", it checks submitted
 * text exactly as typed with the REGON validator and wraps valid text with REGON.valueOf; a REGON
 * renders as its value, or "" when null.
 */
package pl.ixranix.alimenty.generic.typeconverters.jsf;

import com.google.common.base.Strings;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;
import javax.faces.convert.ConverterException;
import javax.faces.convert.FacesConverter;

import org.omnifaces.util.Messages;

import pl.ixranix.common.model.REGON;

@FacesConverter(forClass = REGON.class, value = "regonCommonConverter")
public class RegonConverter implements Converter<REGON> {

    @Override
    public REGON getAsObject(FacesContext context, UIComponent component, String regon) throws ConverterException {
        if (Strings.isNullOrEmpty(regon)) {
            return null;
        }
        if (!pl.ixranix.common.validation.REGON.isValid(regon)) {
            // Messages.createError formats the message with MessageFormat and puts the rejected
            // raw input at {0}.
            throw new ConverterException(Messages.createError("Podany REGON {0} jest niepoprawny.", regon));
        }
        return REGON.valueOf(regon);
    }

    @Override
    public String getAsString(FacesContext context, UIComponent component, REGON regon) throws ConverterException {
        if (regon == null) {
            return "";
        } else {
            return regon.value();
        }
    }

}
