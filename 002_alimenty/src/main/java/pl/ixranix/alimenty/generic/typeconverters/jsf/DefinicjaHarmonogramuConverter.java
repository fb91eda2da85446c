/*
 * Lets JSF fields hold DefinicjaHarmonogramu objects by writing their numeric id as the component
 * value and resolving a submitted id through DefinicjaHarmonogramuMapper. The two methods must
 * agree on format: whatever getId().toString() produces must be text that Integer.valueOf can
 * parse.
 */
package pl.ixranix.alimenty.generic.typeconverters.jsf;

import com.google.common.base.Strings;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;
import javax.faces.convert.ConverterException;
import javax.faces.convert.FacesConverter;
import javax.inject.Inject;

import pl.ixranix.alimenty.mapper.DefinicjaHarmonogramuMapper;
import pl.ixranix.alimenty.model.DefinicjaHarmonogramu;

@FacesConverter(forClass = DefinicjaHarmonogramu.class)
public class DefinicjaHarmonogramuConverter implements Converter<DefinicjaHarmonogramu> {

    @Inject
    private DefinicjaHarmonogramuMapper definicjaHarmonogramuMapper;

    @Override
    public DefinicjaHarmonogramu getAsObject(FacesContext context, UIComponent component, String value) throws ConverterException {
        if (Strings.isNullOrEmpty(value)) {
            return null;
        }
        // "10" becomes 10 for the mapper lookup. Non-numeric input throws NumberFormatException
        // from Integer.valueOf.
        return definicjaHarmonogramuMapper.znajdzPoId(Integer.valueOf(value));
    }

    @Override
    public String getAsString(FacesContext context, UIComponent component, DefinicjaHarmonogramu definicjaHarmonogramu) throws ConverterException {
        return definicjaHarmonogramu.getId().toString();
    }
}
