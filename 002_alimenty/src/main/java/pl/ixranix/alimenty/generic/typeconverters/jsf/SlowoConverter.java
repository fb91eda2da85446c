/*
 * Converts Slowo values to and from their integer id for JSF fields; the forClass registration
 * lets JSF apply it to any Slowo-typed property without naming it. getAsString writes the id, and
 * getAsObject parses that text and loads the entity again through the injected SlowoDAO.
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

import pl.ixranix.alimenty.dao.SlowoDAO;
import pl.ixranix.alimenty.model.Slowo;

@FacesConverter(forClass = Slowo.class)
public class SlowoConverter implements Converter<Slowo> {

    @Inject
    private SlowoDAO slowoDAO;

    @Override
    public Slowo getAsObject(FacesContext context, UIComponent component, String id) throws ConverterException {
        if (Strings.isNullOrEmpty(id)) {
            return null;
        }
        // Text that is not a decimal int, such as "abc" or "1.5", makes valueOf throw
        // NumberFormatException, not ConverterException.
        return slowoDAO.znajdzPoId(valueOf(id));
    }

    @Override
    public String getAsString(FacesContext context, UIComponent component, Slowo slowo) throws ConverterException {
        // A null value (e.g. the empty choice) is written as an empty string; otherwise the id must be set.
        if (slowo == null) {
            return "";
        }
        return slowo.getId().toString();
    }
}
