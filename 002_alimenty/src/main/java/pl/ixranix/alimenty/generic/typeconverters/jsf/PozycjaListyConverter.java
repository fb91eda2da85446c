package pl.ixranix.alimenty.generic.typeconverters.jsf;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;
import javax.faces.convert.ConverterException;
import javax.faces.convert.FacesConverter;
import javax.inject.Inject;

import pl.ixranix.alimenty.dao.PozycjaListyDAO;
import pl.ixranix.alimenty.model.PozycjaListy;

/**
 * Default converter for PozycjaListy, round-tripping through the Integer id.
 */
@FacesConverter(forClass = PozycjaListy.class)
public class PozycjaListyConverter implements Converter<PozycjaListy> {

    @Inject
    private PozycjaListyDAO pozycjaListyDAO;

    @Override
    public PozycjaListy getAsObject(FacesContext context, UIComponent component, String id) throws ConverterException {
        // There is no empty check: an empty or null id goes straight to Integer.valueOf, which
        // throws NumberFormatException.
        return pozycjaListyDAO.znajdzPoId(Integer.valueOf(id));
    }

    @Override
    public String getAsString(FacesContext context, UIComponent component, PozycjaListy pozycjaListy) throws ConverterException {
        // Expects a non-null item with a non-null id.
        return pozycjaListy.getId().toString();
    }
}
