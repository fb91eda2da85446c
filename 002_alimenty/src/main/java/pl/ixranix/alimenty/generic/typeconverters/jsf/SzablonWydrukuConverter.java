/*
 * Converts SzablonWydruku values to id text and back, loading each one through the injected
 * SzablonWydrukuMapper. The annotation registers it both by class and under the id
 * "szablonWydrukuConverter", so pages can also name it explicitly. Blank input yields null,
 * matching the empty string that getAsString renders for no template.
 */
package pl.ixranix.alimenty.generic.typeconverters.jsf;

import com.google.common.base.Strings;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;
import javax.faces.convert.ConverterException;
import javax.faces.convert.FacesConverter;
import javax.inject.Inject;

import pl.ixranix.alimenty.mapper.SzablonWydrukuMapper;
import pl.ixranix.alimenty.model.SzablonWydruku;

@FacesConverter(forClass = SzablonWydruku.class, value = "szablonWydrukuConverter")
public class SzablonWydrukuConverter implements Converter<SzablonWydruku> {
    @Inject
    private SzablonWydrukuMapper szablonWydrukuMapper;

    @Override
    public SzablonWydruku getAsObject(FacesContext context, UIComponent component, String value) throws ConverterException {
        if (Strings.isNullOrEmpty(value)) {
            return null;
        }
        // Integer.valueOf throws NumberFormatException on non-numeric text, so only ids rendered
        // by getAsString parse.
        return szablonWydrukuMapper.znajdzPoId(Integer.valueOf(value));
    }

    @Override
    public String getAsString(FacesContext context, UIComponent component, SzablonWydruku szablonWydruku) throws ConverterException {
        // No template (the empty choice) renders as an empty string, the blank getAsObject reads as null.
        return szablonWydruku != null ? szablonWydruku.getId().toString() : "";
    }
}
