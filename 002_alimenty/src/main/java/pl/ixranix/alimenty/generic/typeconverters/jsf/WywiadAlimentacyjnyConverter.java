/*
 * Converts WywiadAlimentacyjny values to id text and back for JSF, registered by class. Non-blank
 * input is parsed to an Integer and loaded through the injected WywiadAlimentacyjnyDAO; rendering
 * writes the id.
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

import pl.ixranix.alimenty.dao.WywiadAlimentacyjnyDAO;
import pl.ixranix.alimenty.model.WywiadAlimentacyjny;

@FacesConverter(forClass = WywiadAlimentacyjny.class)
public class WywiadAlimentacyjnyConverter implements Converter<WywiadAlimentacyjny> {

    @Inject
    private WywiadAlimentacyjnyDAO wywiadAlimentacyjnyDAO;

    @Override
    public WywiadAlimentacyjny getAsObject(FacesContext context, UIComponent component, String value) throws ConverterException {
        if (Strings.isNullOrEmpty(value)) {
            return null;
        }
        // Only decimal int text parses; anything else throws NumberFormatException from valueOf.
        return wywiadAlimentacyjnyDAO.znajdzPoId(valueOf(value));
    }

    @Override
    public String getAsString(FacesContext context, UIComponent component, WywiadAlimentacyjny wywiad) throws ConverterException {
        // The value must be non-null with an id set, since there is no null branch here.
        return wywiad.getId().toString();
    }
}
