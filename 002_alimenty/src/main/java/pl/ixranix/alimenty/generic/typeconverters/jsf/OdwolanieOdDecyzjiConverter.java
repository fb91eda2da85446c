/*
 * Registered for OdwolanieOdDecyzji, it renders each object as its id string and, on submit,
 * parses the id and fetches the record through OdwolanieOdDecyzjiDAO.znajdzPoId.
 */
package pl.ixranix.alimenty.generic.typeconverters.jsf;

import com.google.common.base.Strings;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;
import javax.faces.convert.ConverterException;
import javax.faces.convert.FacesConverter;
import javax.inject.Inject;

import pl.ixranix.alimenty.dao.OdwolanieOdDecyzjiDAO;
import pl.ixranix.alimenty.model.OdwolanieOdDecyzji;

@FacesConverter(forClass = OdwolanieOdDecyzji.class)
public class OdwolanieOdDecyzjiConverter implements Converter<OdwolanieOdDecyzji> {

    @Inject
    private OdwolanieOdDecyzjiDAO odwolanieOdDecyzjiDAO;

    @Override
    public OdwolanieOdDecyzji getAsObject(FacesContext facesContext, UIComponent uiComponent, String id) throws ConverterException {
        if (Strings.isNullOrEmpty(id)) {
            return null;
        }
        // Integer.valueOf turns "7" into 7 for the lookup; text that is not a decimal integer
        // throws NumberFormatException.
        return odwolanieOdDecyzjiDAO.znajdzPoId(Integer.valueOf(id));
    }

    @Override
    public String getAsString(FacesContext facesContext, UIComponent uiComponent, OdwolanieOdDecyzji odwolanie) throws ConverterException {
        // An object whose id is null renders as "", which getAsObject turns back into null instead
        // of a lookup.
        return odwolanie.getId() == null ? "" : odwolanie.getId().toString();
    }
}
