/*
 * Maps a Zapytanie to its numeric id for JSF and back, fetching the entity through the injected
 * mapper on submit. Both directions treat "no value" as an empty string: a missing entity or id
 * renders as "", and "" comes back as null.
 */
package pl.ixranix.alimenty.generic.typeconverters.jsf;

import com.google.common.base.Strings;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;
import javax.faces.convert.ConverterException;
import javax.faces.convert.FacesConverter;
import javax.inject.Inject;

import pl.ixranix.alimenty.mapper.ZapytanieMapper;
import pl.ixranix.alimenty.model.Zapytanie;

@FacesConverter(forClass = Zapytanie.class)
public class ZapytanieConverter implements Converter<Zapytanie> {

    @Inject
    private ZapytanieMapper zapytanieMapper;

    @Override
    public Zapytanie getAsObject(FacesContext facesContext, UIComponent uiComponent, String id) throws ConverterException {
        if (Strings.isNullOrEmpty(id)) {
            return null;
        }
        // Non-numeric text such as "x1" fails in Integer.parseInt with a NumberFormatException
        // rather than a ConverterException.
        return zapytanieMapper.znajdzPoId(Integer.parseInt(id));
    }

    @Override
    public String getAsString(FacesContext facesContext, UIComponent uiComponent, Zapytanie zapytanie) throws ConverterException {
        // An unsaved query has no id yet. Rendering it as "" makes the next getAsObject return
        // null instead of failing to parse.
        if ((zapytanie == null) || (zapytanie.getId() == null)) {
            return "";
        }
        return zapytanie.getId().toString();
    }

}
