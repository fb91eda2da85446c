/*
 * Converts WniosekWsDluznika values to and from their integer id for JSF by class. Blank text
 * becomes null; other text is parsed and loaded through the injected WniosekWsDluznikaDAO, and
 * rendering writes the id back.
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

import pl.ixranix.alimenty.dao.WniosekWsDluznikaDAO;
import pl.ixranix.alimenty.model.WniosekWsDluznika;

@FacesConverter(forClass = WniosekWsDluznika.class)
public class WniosekWsDluznikaConverter implements Converter<WniosekWsDluznika> {

    @Inject
    private WniosekWsDluznikaDAO wniosekWsDluznikaDAO;

    @Override
    public WniosekWsDluznika getAsObject(FacesContext facesContext, UIComponent uiComponent, String id) throws ConverterException {
        if (Strings.isNullOrEmpty(id)) {
            return null;
        }
        // Text that is not a decimal int makes valueOf throw NumberFormatException.
        return wniosekWsDluznikaDAO.znajdzPoId(valueOf(id));
    }

    @Override
    public String getAsString(FacesContext facesContext, UIComponent uiComponent, WniosekWsDluznika wniosekWsDluznika) throws ConverterException {
        // The value must be non-null with an id set, since there is no null branch here.
        return wniosekWsDluznika.getId().toString();
    }
}
