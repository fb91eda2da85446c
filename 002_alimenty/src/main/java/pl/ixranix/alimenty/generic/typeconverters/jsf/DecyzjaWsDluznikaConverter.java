/*
 * Converts DecyzjaWsDluznika entities for JSF using their numeric id. It writes getId() on render
 * and loads the entity with DecyzjaWsDluznikaDAO on submit. Registration is by class only.
 */
package pl.ixranix.alimenty.generic.typeconverters.jsf;

import com.google.common.base.Strings;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;
import javax.faces.convert.ConverterException;
import javax.faces.convert.FacesConverter;
import javax.inject.Inject;

import pl.ixranix.alimenty.dao.DecyzjaWsDluznikaDAO;
import pl.ixranix.alimenty.model.DecyzjaWsDluznika;

@FacesConverter(forClass = DecyzjaWsDluznika.class)
public class DecyzjaWsDluznikaConverter implements Converter<DecyzjaWsDluznika> {

    @Inject
    private DecyzjaWsDluznikaDAO decyzjaWsDluznikaDAO;

    @Override
    public DecyzjaWsDluznika getAsObject(FacesContext context, UIComponent component, String id) throws ConverterException {
        if (Strings.isNullOrEmpty(id)) {
            return null;
        }
        return decyzjaWsDluznikaDAO.znajdzPoId(Integer.valueOf(id));
    }

    @Override
    public String getAsString(FacesContext context, UIComponent component, DecyzjaWsDluznika decyzja) throws ConverterException {
        // The rendered text must parse back in getAsObject: id 15 renders "15", which
        // Integer.valueOf reads as 15 for the DAO lookup.
        return decyzja.getId().toString();
    }
}
