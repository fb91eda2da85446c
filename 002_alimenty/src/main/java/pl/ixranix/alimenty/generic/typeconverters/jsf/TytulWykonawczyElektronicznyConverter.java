/*
 * Converts TytulWykonawczyElektroniczny values for JSF by integer id, registered by class.
 * getAsObject skips null or empty text and otherwise parses it with Integer.parseInt and asks the
 * injected mapper for the entity; getAsString emits the id. The converter relies on every non-null
 * value shown in a component already having an id.
 */
package pl.ixranix.alimenty.generic.typeconverters.jsf;

import com.google.common.base.Strings;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;
import javax.faces.convert.ConverterException;
import javax.faces.convert.FacesConverter;
import javax.inject.Inject;

import pl.ixranix.alimenty.mapper.TytulWykonawczyElektronicznyMapper;
import pl.ixranix.alimenty.model.TytulWykonawczyElektroniczny;

@FacesConverter(forClass = TytulWykonawczyElektroniczny.class)
public class TytulWykonawczyElektronicznyConverter implements Converter<TytulWykonawczyElektroniczny> {
    @Inject
    private TytulWykonawczyElektronicznyMapper tytulWykonawczyElektronicznyMapper;

    @Override
    public TytulWykonawczyElektroniczny getAsObject(FacesContext context, UIComponent component, String id) throws ConverterException {
        if (Strings.isNullOrEmpty(id)) {
            return null;
        }
        // parseInt throws NumberFormatException for any text that is not a decimal int, such as
        // "x1".
        return tytulWykonawczyElektronicznyMapper.znajdzPoId(Integer.parseInt(id));
    }

    @Override
    public String getAsString(FacesContext context, UIComponent component, TytulWykonawczyElektroniczny tw) throws ConverterException {
        // A null value renders as an empty string; otherwise the id must be set.
        if (tw == null) {
            return "";
        }
        return tw.getId().toString();
    }
}
