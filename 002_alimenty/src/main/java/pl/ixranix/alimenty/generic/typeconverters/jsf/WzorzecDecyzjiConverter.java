/*
 * Converts WzorzecDecyzji values for JSF by integer id, registered by class. Blank text becomes
 * null; other text is parsed with valueOf and resolved through the injected WzorzecDecyzjiMapper,
 * and getAsString writes the id.
 */
package pl.ixranix.alimenty.generic.typeconverters.jsf;

import static java.lang.Integer.valueOf;

import com.google.common.base.Strings;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;
import javax.faces.convert.ConverterException;
import javax.faces.convert.FacesConverter;
import javax.inject.Inject;

import pl.ixranix.alimenty.mapper.WzorzecDecyzjiMapper;
import pl.ixranix.alimenty.model.WzorzecDecyzji;

@FacesConverter(forClass = WzorzecDecyzji.class)
public class WzorzecDecyzjiConverter implements Converter<WzorzecDecyzji> {

    @Inject
    private WzorzecDecyzjiMapper wzorzecDecyzjiMapper;

    @Override
    public WzorzecDecyzji getAsObject(FacesContext context, UIComponent component, String value) throws ConverterException {
        if (Strings.isNullOrEmpty(value)) {
            return null;
        }
        // Non-numeric text makes valueOf throw NumberFormatException.
        return wzorzecDecyzjiMapper.znajdzPoId(valueOf(value));
    }

    @Override
    public String getAsString(FacesContext context, UIComponent component, WzorzecDecyzji wzorzecDecyzji) throws ConverterException {
        // Expects a non-null value whose id is set, as there is no empty-string branch in this
        // direction.
        return wzorzecDecyzji.getId().toString();
    }
}
