/*
 * Converts Komornik entities for JSF by numeric id, looking them up through KomornikDAO on submit.
 * Unlike several of the other converters here, getAsString accepts a null Komornik. Registration
 * is by class only.
 */
package pl.ixranix.alimenty.generic.typeconverters.jsf;

import com.google.common.base.Strings;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;
import javax.faces.convert.ConverterException;
import javax.faces.convert.FacesConverter;
import javax.inject.Inject;

import pl.ixranix.alimenty.dao.KomornikDAO;
import pl.ixranix.alimenty.model.Komornik;

@FacesConverter(forClass = Komornik.class)
public class KomornikConverter implements Converter<Komornik> {

    @Inject
    private KomornikDAO komornikDAO;

    @Override
    public Komornik getAsObject(FacesContext context, UIComponent component, String value) throws ConverterException {
        if (Strings.isNullOrEmpty(value)){
            return null;
        }
        // "4" becomes 4 for the DAO lookup. Non-numeric text makes Integer.valueOf throw
        // NumberFormatException.
        return komornikDAO.znajdzPoId(Integer.valueOf(value));
    }

    @Override
    public String getAsString(FacesContext context, UIComponent component, Komornik komornik) throws ConverterException {
        // No bailiff yields an empty string. Otherwise the bailiff must already have an id.
        // This string is what getAsObject parses back.
        if (komornik == null) {
            return "";
        }
        return komornik.getId().toString();
    }
}
