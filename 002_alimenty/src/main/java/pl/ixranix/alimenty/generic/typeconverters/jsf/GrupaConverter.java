/*
 * Resolves Grupa values for JSF through GrupaDAO. It is registered by class, so any component
 * whose value type is Grupa uses it without naming a converter.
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

import pl.ixranix.alimenty.dao.GrupaDAO;
import pl.ixranix.alimenty.model.Grupa;

/**
 * Round-trips Grupa through its numeric id: getAsString writes it, getAsObject looks it up again.
 */
@FacesConverter(forClass = Grupa.class)
public class GrupaConverter implements Converter<Grupa> {

    @Inject
    private GrupaDAO grupaDAO;

    @Override
    public Grupa getAsObject(FacesContext context, UIComponent component, String id) throws ConverterException {
        if (Strings.isNullOrEmpty(id)) {
            return null;
        }
        // The static import makes valueOf mean Integer.valueOf, so "3" becomes 3. This DAO is
        // called through znajdz, not znajdzPoId as in the other converters.
        return grupaDAO.znajdz(valueOf(id));
    }

    @Override
    public String getAsString(FacesContext context, UIComponent component, Grupa grupa) throws ConverterException {
        return grupa.getId().toString();
    }
}
