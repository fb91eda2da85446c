/*
 * Registered for PostanowienieWsDluznika, it renders each object as its id string and turns a
 * submitted id back into the object by calling PostanowienieWsDluznikaDAO.znajdzPoId.
 */
package pl.ixranix.alimenty.generic.typeconverters.jsf;

import com.google.common.base.Strings;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;
import javax.faces.convert.ConverterException;
import javax.faces.convert.FacesConverter;
import javax.inject.Inject;

import pl.ixranix.alimenty.dao.PostanowienieWsDluznikaDAO;
import pl.ixranix.alimenty.model.PostanowienieWsDluznika;

@FacesConverter(forClass = PostanowienieWsDluznika.class)
public class PostanowienieWsDluznikaConverter implements Converter<PostanowienieWsDluznika> {

    @Inject
    private PostanowienieWsDluznikaDAO postanowienieWsDluznikaDAO;

    @Override
    public PostanowienieWsDluznika getAsObject(FacesContext facesContext, UIComponent uiComponent, String id) throws ConverterException {
        // Null or empty text returns null before parsing, so an unselected option never reaches
        // Integer.valueOf or the DAO.
        if (Strings.isNullOrEmpty(id)) {
            return null;
        }
        return postanowienieWsDluznikaDAO.znajdzPoId(Integer.valueOf(id));
    }

    @Override
    public String getAsString(FacesContext facesContext, UIComponent uiComponent, PostanowienieWsDluznika postanowienie) throws ConverterException {
        // An object with no id yet renders as "", which the empty check in getAsObject turns back
        // into null.
        return postanowienie.getId() == null ? "" : postanowienie.getId().toString();
    }
}
