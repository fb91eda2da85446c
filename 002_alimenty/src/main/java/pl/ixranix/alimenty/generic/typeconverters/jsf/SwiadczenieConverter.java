/*
 * Converts Swiadczenie values to id strings and back for JSF, found by class through the
 * annotation. getAsObject turns blank text into null and otherwise parses the id for the injected
 * SwiadczenieDAO; getAsString tolerates both a null value and an unsaved one.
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

import pl.ixranix.alimenty.dao.SwiadczenieDAO;
import pl.ixranix.alimenty.model.Swiadczenie;

@FacesConverter(forClass = Swiadczenie.class)
public class SwiadczenieConverter implements Converter<Swiadczenie> {

    @Inject
    private SwiadczenieDAO swiadczenieDAO;

    @Override
    public Swiadczenie getAsObject(FacesContext facesContext, UIComponent uiComponent, String id) throws ConverterException {
        if (Strings.isNullOrEmpty(id)) {
            return null;
        }
        return swiadczenieDAO.znajdzPoId(valueOf(id));
    }

    @Override
    public String getAsString(FacesContext facesContext, UIComponent uiComponent, Swiadczenie swiadczenie) throws ConverterException {
        // Both a null value and a value with no id render as "", which getAsObject reads back as
        // null.
        if (swiadczenie != null && swiadczenie.getId() != null) {
            return swiadczenie.getId().toString();
        }
        return "";
    }
}
