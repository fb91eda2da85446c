/*
 * Converts TytulWykonawczy values to their id text for JSF and loads them back through the
 * injected TytulWykonawczyDAO. Blank submissions become null, and getAsString renders "" for a
 * null value or one without an id, so both directions agree on the empty choice.
 */
package pl.ixranix.alimenty.generic.typeconverters.jsf;

import static java.lang.Integer.parseInt;

import com.google.common.base.Strings;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;
import javax.faces.convert.ConverterException;
import javax.faces.convert.FacesConverter;
import javax.inject.Inject;

import pl.ixranix.alimenty.dao.TytulWykonawczyDAO;
import pl.ixranix.alimenty.model.tytulWykonawczy.TytulWykonawczy;

@FacesConverter(forClass = TytulWykonawczy.class)
public class TytulWykonawczyConverter implements Converter<TytulWykonawczy> {

    @Inject
    private TytulWykonawczyDAO tytulWykonawczyDAO;

    @Override
    public TytulWykonawczy getAsObject(FacesContext facesContext, UIComponent uiComponent, String id) throws ConverterException {
        if (Strings.isNullOrEmpty(id)) {
            return null;
        }
        // parseInt yields a primitive int; text such as "5a" or "" beyond the blank check throws
        // NumberFormatException.
        return tytulWykonawczyDAO.znajdzPoId(parseInt(id));
    }

    @Override
    public String getAsString(FacesContext facesContext, UIComponent uiComponent, TytulWykonawczy tytulWykonawczy) throws ConverterException {
        // An entity with no id yet renders as "" rather than failing.
        if (tytulWykonawczy != null && tytulWykonawczy.getId() != null) {
            return tytulWykonawczy.getId().toString();
        }
        return "";
    }
}
