/*
 * Converts Upomnienie values to id strings and back for JSF by class. Non-blank input is parsed
 * with parseInt and looked up through the injected UpomnienieDAO; rendering returns the id, or ""
 * when there is no value or no id.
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

import pl.ixranix.alimenty.dao.UpomnienieDAO;
import pl.ixranix.alimenty.model.Upomnienie;

@FacesConverter(forClass = Upomnienie.class)
public class UpomnienieConverter implements Converter<Upomnienie> {

    @Inject
    private UpomnienieDAO upomnienieDAO;

    @Override
    public Upomnienie getAsObject(FacesContext facesContext, UIComponent uiComponent, String id) throws ConverterException {
        if (Strings.isNullOrEmpty(id)) {
            return null;
        }
        return upomnienieDAO.znajdzPoId(parseInt(id));
    }

    @Override
    public String getAsString(FacesContext facesContext, UIComponent uiComponent, Upomnienie upomnienie) throws ConverterException {
        // "" for a missing or unsaved value pairs with getAsObject turning "" into null.
        if (upomnienie != null && upomnienie.getId() != null) {
            return upomnienie.getId().toString();
        }
        return "";
    }
}
