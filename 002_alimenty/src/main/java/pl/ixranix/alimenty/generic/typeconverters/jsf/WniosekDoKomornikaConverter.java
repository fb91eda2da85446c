/*
 * Converts WniosekDoKomornika values to id text and back for JSF, registered by class. Non-blank
 * input is parsed with valueOf and resolved through the injected WniosekDoKomornikaMapper, so the
 * text must be an id that getAsString produced, such as "15" for an entity with id 15.
 */
package pl.ixranix.alimenty.generic.typeconverters.jsf;

import static java.lang.Integer.valueOf;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;
import javax.faces.convert.ConverterException;
import javax.faces.convert.FacesConverter;
import javax.inject.Inject;

import pl.ixranix.alimenty.mapper.WniosekDoKomornikaMapper;
import pl.ixranix.alimenty.model.WniosekDoKomornika;

@FacesConverter(forClass = WniosekDoKomornika.class)
public class WniosekDoKomornikaConverter implements Converter<WniosekDoKomornika> {

    @Inject
    private WniosekDoKomornikaMapper wniosekDoKomornikaMapper;

    @Override
    public WniosekDoKomornika getAsObject(FacesContext facesContext, UIComponent uiComponent, String id) throws ConverterException {
        // Input must parse as an int; null or empty text yields null.
        if (id == null || id.isEmpty()) {
            return null;
        }
        return wniosekDoKomornikaMapper.znajdzPoId(valueOf(id));
    }

    @Override
    public String getAsString(FacesContext facesContext, UIComponent uiComponent, WniosekDoKomornika wniosek) throws ConverterException {
        // Expects a non-null value whose id is set, as there is no empty-string branch in this
        // direction.
        return wniosek.getId().toString();
    }
}
