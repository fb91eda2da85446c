/*
 * Lets JSF components carry a ZmienneWydruku as its numeric id. getAsString emits the id, and
 * getAsObject parses it and loads the row through the injected DAO, so the submitted value is
 * re-read rather than reused.
 */
package pl.ixranix.alimenty.generic.typeconverters.jsf;

import com.google.common.base.Strings;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;
import javax.faces.convert.ConverterException;
import javax.faces.convert.FacesConverter;
import javax.inject.Inject;

import pl.ixranix.alimenty.dao.ZmienneWydrukuDAO;
import pl.ixranix.alimenty.model.ZmienneWydruku;

@FacesConverter(forClass = ZmienneWydruku.class)
public class ZmiennaWydrukuConverter implements Converter<ZmienneWydruku> {

    @Inject
    private ZmienneWydrukuDAO zmienneWydrukuDAO;

    @Override
    public ZmienneWydruku getAsObject(FacesContext context, UIComponent component, String value) throws ConverterException {
        if (Strings.isNullOrEmpty(value)) {
            return null;
        }
        // Integer.valueOf throws NumberFormatException on text like "7b", and nothing here catches
        // it.
        return zmienneWydrukuDAO.znajdzPoId(Integer.valueOf(value));
    }

    @Override
    public String getAsString(FacesContext context, UIComponent component, ZmienneWydruku zmiennaWydruku) throws ConverterException {
        // The value must be non-null and have an id. Unlike the getAsObject side, there is no
        // empty-string fallback.
        return zmiennaWydruku.getId().toString();
    }

}
