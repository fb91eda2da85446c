/*
 * Converts UpomnieniePozycja values to and from their integer id for JSF, registered by class.
 * Blank text becomes null; other text is parsed with parseInt and resolved through the injected
 * UpomnieniePozycjaMapper. Rendering uses the same id, or "" for a null or unsaved item.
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

import pl.ixranix.alimenty.mapper.UpomnieniePozycjaMapper;
import pl.ixranix.alimenty.model.tytulWykonawczy.UpomnieniePozycja;

@FacesConverter(forClass = UpomnieniePozycja.class)
public class UpomnieniePozycjaConverter implements Converter<UpomnieniePozycja> {

    @Inject
    private UpomnieniePozycjaMapper upomnieniePozycjaMapper;

    @Override
    public UpomnieniePozycja getAsObject(FacesContext facesContext, UIComponent uiComponent, String id) throws ConverterException {
        if (Strings.isNullOrEmpty(id)) {
            return null;
        }
        // Non-numeric text such as "a3" throws NumberFormatException from parseInt.
        return upomnieniePozycjaMapper.znajdzPoId(parseInt(id));
    }

    @Override
    public String getAsString(FacesContext facesContext, UIComponent uiComponent, UpomnieniePozycja upomnienie) throws ConverterException {
        // The parameter holds an UpomnieniePozycja despite its name; a null id gives "".
        if (upomnienie != null && upomnienie.getId() != null) {
            return upomnienie.getId().toString();
        }
        return "";
    }
}
