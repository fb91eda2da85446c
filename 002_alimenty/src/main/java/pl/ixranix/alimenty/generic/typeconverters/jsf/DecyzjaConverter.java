/*
 * Maps Decyzja entities to their numeric id for JSF and back, fetching the entity through
 * DecyzjaDAO when a value is submitted. It is registered for the class and as decyzjaConverter, so
 * pages can also name it explicitly.
 */
package pl.ixranix.alimenty.generic.typeconverters.jsf;

import com.google.common.base.Strings;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;
import javax.faces.convert.ConverterException;
import javax.faces.convert.FacesConverter;
import javax.inject.Inject;

import pl.ixranix.alimenty.dao.DecyzjaDAO;
import pl.ixranix.alimenty.model.Decyzja;

/**
 * Handles pl.ixranix.alimenty.model.Decyzja. The group-services Decyzja has the same simple name
 * but its own converter.
 */
@FacesConverter(forClass = Decyzja.class, value = "decyzjaConverter")
public class DecyzjaConverter implements Converter<Decyzja> {

    @Inject
    private DecyzjaDAO decyzjaDAO;

    @Override
    public Decyzja getAsObject(FacesContext facesContext, UIComponent uiComponent, String id) throws ConverterException {
        if (Strings.isNullOrEmpty(id)) {
            return null;
        }
        return decyzjaDAO.znajdzPoId(Integer.valueOf(id));
    }

    @Override
    public String getAsString(FacesContext facesContext, UIComponent uiComponent, Decyzja decyzja) throws ConverterException {
        // An entity with no id renders as "", and getAsObject turns that back into null without a
        // lookup. An id of 8 renders as "8", which reads back as 8.
        return decyzja.getId() == null ? "" : decyzja.getId().toString();
    }
}
