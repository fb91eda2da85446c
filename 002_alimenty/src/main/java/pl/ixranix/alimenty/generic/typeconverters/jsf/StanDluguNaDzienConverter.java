/*
 * Converts StanDluguNaDzien values for JSF by their numeric id, registered by class so matching
 * properties use it automatically. Rendering emits the id or an empty string, and the empty string
 * comes back as null, so an unselected value survives a round trip; non-empty text goes through
 * the injected DAO lookup.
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

import pl.ixranix.alimenty.dao.StanDluguNaDzienDAO;
import pl.ixranix.alimenty.model.StanDluguNaDzien;

@FacesConverter(forClass = StanDluguNaDzien.class)
public class StanDluguNaDzienConverter implements Converter<StanDluguNaDzien> {

    @Inject
    private StanDluguNaDzienDAO stanDluguNaDzienDAO;

    @Override
    public StanDluguNaDzien getAsObject(FacesContext facesContext, UIComponent uiComponent, String id) throws ConverterException {
        if (Strings.isNullOrEmpty(id)) {
            return null;
        }
        // Input must be a decimal int; "12" looks up id 12, while text outside int range or with
        // letters throws NumberFormatException.
        return stanDluguNaDzienDAO.znajdzPoId(valueOf(id));
    }

    @Override
    public String getAsString(FacesContext facesContext, UIComponent uiComponent, StanDluguNaDzien stanDluguNaDzien) throws ConverterException {
        // A null entry or an entry without an id renders as empty text.
        return stanDluguNaDzien == null || stanDluguNaDzien.getId() == null ? "" : stanDluguNaDzien.getId().toString();
    }
}
