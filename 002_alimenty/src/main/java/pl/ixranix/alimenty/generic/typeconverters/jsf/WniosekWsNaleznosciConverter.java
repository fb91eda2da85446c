/*
 * Converts WniosekWsNaleznosci values for JSF by integer id, registered by class. getAsObject maps
 * blank text to null and otherwise parses the id and asks the injected WniosekWsNaleznosciMapper
 * for the entity; getAsString emits the id.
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

import pl.ixranix.alimenty.mapper.WniosekWsNaleznosciMapper;
import pl.ixranix.alimenty.model.WniosekWsNaleznosci;

@FacesConverter(forClass = WniosekWsNaleznosci.class)
public class WniosekWsNaleznosciConverter implements Converter<WniosekWsNaleznosci> {

    @Inject
    private WniosekWsNaleznosciMapper wniosekWsNaleznosciMapper;

    @Override
    public WniosekWsNaleznosci getAsObject(FacesContext context, UIComponent component, String id) throws ConverterException {
        if (Strings.isNullOrEmpty(id)) {
            return null;
        }
        // valueOf turns "9" into 9 and throws NumberFormatException for text such as "9b".
        return wniosekWsNaleznosciMapper.znajdzPoId(valueOf(id));
    }

    @Override
    public String getAsString(FacesContext context, UIComponent component, WniosekWsNaleznosci wniosek) throws ConverterException {
        // Expects a non-null value whose id is set, as there is no empty-string branch in this
        // direction.
        return wniosek.getId().toString();
    }
}
