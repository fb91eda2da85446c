/*
 * JSF converter that represents a Sprawa by its numeric id string and resolves a submitted id back
 * into the case through SprawaMapper.
 */
package pl.ixranix.alimenty.zeto.conf;

import com.google.common.base.Strings;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;
import javax.faces.convert.ConverterException;
import javax.faces.convert.FacesConverter;
import javax.inject.Inject;

import pl.ixranix.alimenty.zeto.mapper.SprawaMapper;
import pl.ixranix.alimenty.zeto.model.Sprawa;

@FacesConverter(forClass = Sprawa.class)
public class SprawaZetoConverter implements Converter<Sprawa> {

    @Inject
    private SprawaMapper sprawaMapper;

    @Override
    public Sprawa getAsObject(FacesContext facesContext, UIComponent uiComponent, String id) throws ConverterException {
        // A null or empty value yields null with no mapper call.
        if (Strings.isNullOrEmpty(id)) {
            return null;
        }
        // Integer.valueOf throws NumberFormatException for a non-numeric id; the mapper's result
        // for an unknown id is returned as is.
        return sprawaMapper.znajdzPoId(Integer.valueOf(id));
    }

    @Override
    public String getAsString(FacesContext facesContext, UIComponent uiComponent, Sprawa sprawa) throws ConverterException {
        // Produces the string that getAsObject later parses, e.g. id 42 becomes "42".
        return sprawa != null ? sprawa.getId().toString() : null;
    }

}
