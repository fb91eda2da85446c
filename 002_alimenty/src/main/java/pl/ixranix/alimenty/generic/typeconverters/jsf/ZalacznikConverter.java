/*
 * Lets a JSF component refer to a Zalacznik by its numeric id. getAsString writes the id, and
 * getAsObject parses it back and loads the entity through the injected mapper. The object returned
 * after a submit is therefore the freshly fetched one, not the instance that was rendered.
 */
package pl.ixranix.alimenty.generic.typeconverters.jsf;

import com.google.common.base.Strings;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;
import javax.faces.convert.ConverterException;
import javax.faces.convert.FacesConverter;
import javax.inject.Inject;

import pl.ixranix.alimenty.mapper.ZalacznikMapper;
import pl.ixranix.alimenty.model.Zalacznik;

@FacesConverter(forClass = Zalacznik.class)
public class ZalacznikConverter implements Converter<Zalacznik> {

    @Inject
    private ZalacznikMapper zalacznikMapper;

    @Override
    public Zalacznik getAsObject(FacesContext facesContext, UIComponent uiComponent, String id) throws ConverterException {
        if (Strings.isNullOrEmpty(id)) {
            return null;
        }
        // Integer.parseInt throws NumberFormatException for text like "12a", and it is not turned
        // into a ConverterException here.
        return zalacznikMapper.znajdzPoId(Integer.parseInt(id));
    }

    @Override
    public String getAsString(FacesContext facesContext, UIComponent uiComponent, Zalacznik zalacznik) throws ConverterException {
        // Requires a non-null Zalacznik whose id is set.
        return zalacznik.getId().toString();
    }

}
