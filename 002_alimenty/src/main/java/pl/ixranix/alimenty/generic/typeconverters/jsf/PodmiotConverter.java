/*
 * Registered for Podmiot, it renders a Podmiot as its id and, on submit, rebuilds it through
 * PodmiotMapper.znajdzPoId.
 */
package pl.ixranix.alimenty.generic.typeconverters.jsf;

import com.google.common.base.Strings;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;
import javax.faces.convert.ConverterException;
import javax.faces.convert.FacesConverter;
import javax.inject.Inject;

import pl.ixranix.alimenty.mapper.PodmiotMapper;
import pl.ixranix.alimenty.model.Podmiot;

@FacesConverter(forClass = Podmiot.class)
public class PodmiotConverter implements Converter<Podmiot> {

    @Inject
    private PodmiotMapper podmiotMapper;

    @Override
    public Podmiot getAsObject(FacesContext facesContext, UIComponent uiComponent, String id) throws ConverterException {
        if (Strings.isNullOrEmpty(id)) {
            return null;
        } else {
            // Ids here are parsed with Long.parseLong, so a value beyond the int range such as
            // "3000000000" still parses, while the other entity converters here use Integer.
            return podmiotMapper.znajdzPoId(Long.parseLong(id));
        }
    }

    @Override
    public String getAsString(FacesContext facesContext, UIComponent uiComponent, Podmiot podmiot)
            throws ConverterException {
        // A null entity or a null id renders as "", which maps back to null on submit.
        if (podmiot == null || podmiot.getId() == null) {
            return "";
        } else {
            return podmiot.getId().toString();
        }
    }
}
