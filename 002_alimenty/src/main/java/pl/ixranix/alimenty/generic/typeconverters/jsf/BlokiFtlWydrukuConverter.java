/*
 * Converts BlokiFtlWydruku entities to and from the id string that JSF sends in requests.
 * getAsString writes the numeric id, and getAsObject parses it back and loads the entity through
 * the injected DAO. The converter is registered both for the class and under the name
 * blokiFtlWydrukuConverter.
 */
package pl.ixranix.alimenty.generic.typeconverters.jsf;

import com.google.common.base.Strings;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;
import javax.faces.convert.ConverterException;
import javax.faces.convert.FacesConverter;
import javax.inject.Inject;

import pl.ixranix.alimenty.dao.BlokiFtlWydrukuDAO;
import pl.ixranix.alimenty.model.BlokiFtlWydruku;

@FacesConverter(forClass = BlokiFtlWydruku.class,value = "blokiFtlWydrukuConverter")
public class BlokiFtlWydrukuConverter implements Converter<BlokiFtlWydruku> {

    @Inject
    private BlokiFtlWydrukuDAO blokiFtlWydrukuDAO;

    @Override
    public BlokiFtlWydruku getAsObject(FacesContext context, UIComponent component, String value) throws ConverterException {
        if (Strings.isNullOrEmpty(value)){
            return null;
        }
        // Input such as "12" becomes 12 and is looked up. Non-numeric text makes Integer.valueOf
        // throw NumberFormatException.
        return blokiFtlWydrukuDAO.znajdzPoId(Integer.valueOf(value));
    }

    @Override
    public String getAsString(FacesContext context, UIComponent component, BlokiFtlWydruku blokFtl) throws ConverterException {
        return blokFtl.getId().toString();
    }
}
