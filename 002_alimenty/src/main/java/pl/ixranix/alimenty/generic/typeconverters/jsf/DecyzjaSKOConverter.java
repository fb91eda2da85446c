/*
 * Lets JSF components hold DecyzjaSKO entities: getAsString emits the id, and getAsObject turns a
 * submitted id back into an entity through DecyzjaSKODAO. It is registered only for the class, so
 * it applies wherever the value type is DecyzjaSKO.
 */
package pl.ixranix.alimenty.generic.typeconverters.jsf;

import com.google.common.base.Strings;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;
import javax.faces.convert.ConverterException;
import javax.faces.convert.FacesConverter;
import javax.inject.Inject;

import pl.ixranix.alimenty.dao.DecyzjaSKODAO;
import pl.ixranix.alimenty.model.DecyzjaSKO;

@FacesConverter(forClass = DecyzjaSKO.class)
public class DecyzjaSKOConverter implements Converter<DecyzjaSKO> {

    @Inject
    private DecyzjaSKODAO decyzjaSKODAO;

    @Override
    public DecyzjaSKO getAsObject(FacesContext facesContext, UIComponent uiComponent, String id) throws ConverterException {
        if (Strings.isNullOrEmpty(id)) {
            return null;
        }
        // "7" becomes 7 for the lookup. Non-numeric text makes Integer.valueOf throw
        // NumberFormatException.
        return decyzjaSKODAO.znajdzPoId(Integer.valueOf(id));
    }

    @Override
    public String getAsString(FacesContext facesContext, UIComponent uiComponent, DecyzjaSKO decyzjaSKO) throws ConverterException {
        return decyzjaSKO.getId() == null ? "" : decyzjaSKO.getId().toString();
    }
}
