/*
 * Registered for PozycjaListy, it renders each item as its id and, on submit, parses the id with
 * Integer.valueOf and reloads the item through PozycjaListyDAO.znajdzPoId.
 */
package pl.ixranix.alimenty.generic.typeconverters.jsf;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;
import javax.faces.convert.ConverterException;
import javax.faces.convert.FacesConverter;
import javax.inject.Inject;

import pl.ixranix.alimenty.dao.PozycjaListyDAO;
import pl.ixranix.alimenty.model.PozycjaListy;

@FacesConverter(forClass = PozycjaListy.class)
public class PozycjaListyConverter implements Converter<PozycjaListy> {

    @Inject
    private PozycjaListyDAO pozycjaListyDAO;

    @Override
    public PozycjaListy getAsObject(FacesContext context, UIComponent component, String id) throws ConverterException {
        // An empty or null id means no item was selected, so it converts to null.
        if (id == null || id.isEmpty()) {
            return null;
        }
        // getAsString and this method must share the same decimal id format: an id rendered as
        // "15" is parsed back to 15 here, while non-numeric text throws NumberFormatException.
        return pozycjaListyDAO.znajdzPoId(Integer.valueOf(id));
    }

    @Override
    public String getAsString(FacesContext context, UIComponent component, PozycjaListy pozycjaListy) throws ConverterException {
        return pozycjaListy.getId().toString();
    }
}
