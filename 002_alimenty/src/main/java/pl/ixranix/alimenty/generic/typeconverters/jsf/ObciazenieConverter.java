/*
 * Registered for Obciazenie, it renders an Obciazenie as its id string and, on submit, parses the
 * id and loads the object through ObciazenieMapper.znajdzPoId.
 */
package pl.ixranix.alimenty.generic.typeconverters.jsf;

import com.google.common.base.Strings;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;
import javax.faces.convert.ConverterException;
import javax.faces.convert.FacesConverter;
import javax.inject.Inject;

import pl.ixranix.alimenty.mapper.ObciazenieMapper;
import pl.ixranix.alimenty.model.Obciazenie;

@FacesConverter(forClass = Obciazenie.class)
public class ObciazenieConverter implements Converter<Obciazenie> {

    @Inject
    private ObciazenieMapper obciazenieMapper;

    @Override
    public Obciazenie getAsObject(FacesContext facesContext, UIComponent uiComponent, String id) throws ConverterException {
        if (Strings.isNullOrEmpty(id)) {
            return null;
        } else {
            // Integer.parseInt turns "12" into 12 for the lookup; text that is not a decimal
            // integer throws NumberFormatException.
            return obciazenieMapper.znajdzPoId(Integer.parseInt(id));
        }
    }

    @Override
    public String getAsString(FacesContext facesContext, UIComponent uiComponent, Obciazenie obciazenie) throws ConverterException {
        // A null object and one without an id both render as "", which getAsObject maps back to
        // null.
        if (obciazenie == null || obciazenie.getId() == null) {
            return "";
        } else {
            return obciazenie.getId().toString();
        }
    }
}
