/*
 * Converts WezwanieNaWywiad values to id text and back for JSF, registered by class. getAsObject
 * turns blank text into null and otherwise parses an int and calls poId on the injected mapper;
 * getAsString writes the id and has no branch for an empty choice.
 */
package pl.ixranix.alimenty.generic.typeconverters.jsf;

import static java.lang.Integer.parseInt;

import com.google.common.base.Strings;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;
import javax.faces.convert.ConverterException;
import javax.faces.convert.FacesConverter;
import javax.inject.Inject;

import pl.ixranix.alimenty.mapper.WezwanieNaWywiadMapper;
import pl.ixranix.alimenty.model.WezwanieNaWywiad;

@FacesConverter(forClass = WezwanieNaWywiad.class)
public class WezwanieNaWywiadConverter implements Converter<WezwanieNaWywiad> {

    @Inject
    private WezwanieNaWywiadMapper wezwanieNaWywiadMapper;

    @Override
    public WezwanieNaWywiad getAsObject(FacesContext facesContext, UIComponent uiComponent, String id) throws ConverterException {
        if (Strings.isNullOrEmpty(id)) {
            return null;
        }
        // parseInt throws NumberFormatException on non-numeric text such as "1,2".
        return wezwanieNaWywiadMapper.poId(parseInt(id));
    }

    @Override
    public String getAsString(FacesContext facesContext, UIComponent uiComponent, WezwanieNaWywiad wezwanieNaWywiad) throws ConverterException {
        // The value must be non-null with an id set, since there is no null branch here.
        return wezwanieNaWywiad.getId().toString();
    }
}
