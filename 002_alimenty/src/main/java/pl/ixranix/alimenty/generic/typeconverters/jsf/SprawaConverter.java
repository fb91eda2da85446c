/*
 * Maps Sprawa values to their id text and back for JSF components that hold a Sprawa. Submitted
 * text is parsed to an Integer and handed to the injected SprawaDAO, so a round trip works only
 * while the rendered id still identifies a stored case.
 */
package pl.ixranix.alimenty.generic.typeconverters.jsf;

import static java.lang.Integer.valueOf;

import com.google.common.base.Strings;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;
import javax.faces.convert.ConverterException;
import javax.faces.convert.FacesConverter;
import javax.inject.Inject;

import pl.ixranix.alimenty.dao.SprawaDAO;
import pl.ixranix.alimenty.model.Sprawa;

@FacesConverter(forClass = Sprawa.class)
public class SprawaConverter implements Converter<Sprawa> {

    @Inject
    private SprawaDAO sprawaDAO;

    @Override
    public Sprawa getAsObject(FacesContext context, UIComponent component, String value) throws ConverterException {
        if (Strings.isNullOrEmpty(value)) {
            return null;
        }
        // valueOf accepts only decimal int text, so "7" becomes 7, while "7x" throws
        // NumberFormatException.
        return sprawaDAO.znajdzPoId(valueOf(value));
    }

    @Override
    public String getAsString(FacesContext context, UIComponent component, Sprawa sprawa) throws ConverterException {
        // Null yields an empty string; otherwise assumes a saved entity.
        if (sprawa == null) {
            return "";
        }
        return sprawa.getId().toString();
    }
}
