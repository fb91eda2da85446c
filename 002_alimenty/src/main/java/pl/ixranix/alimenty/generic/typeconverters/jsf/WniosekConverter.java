/*
 * Converts Wniosek values for JSF by integer id, registered by class. getAsObject maps null or
 * empty text to null and otherwise parses the id and loads the entity through the injected
 * WniosekDAO; getAsString writes that same id back as text.
 */
package pl.ixranix.alimenty.generic.typeconverters.jsf;

import static java.lang.Integer.valueOf;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;
import javax.faces.convert.ConverterException;
import javax.faces.convert.FacesConverter;
import javax.inject.Inject;

import pl.ixranix.alimenty.dao.WniosekDAO;
import pl.ixranix.alimenty.model.Wniosek;

@FacesConverter(forClass = Wniosek.class)
public class WniosekConverter implements Converter<Wniosek> {

    @Inject
    private WniosekDAO wniosekDAO;

    @Override
    public Wniosek getAsObject(FacesContext context, UIComponent component, String id) throws ConverterException {
        // Null or empty input means no selection; otherwise input must be a decimal int,
        // and other text makes valueOf throw NumberFormatException.
        if (id == null || id.isEmpty()) {
            return null;
        }
        return wniosekDAO.znajdzPoId(valueOf(id));
    }

    @Override
    public String getAsString(FacesContext context, UIComponent component, Wniosek wniosek) throws ConverterException {
        // The value must be non-null with an id set, since there is no null branch here.
        return wniosek.getId().toString();
    }
}
