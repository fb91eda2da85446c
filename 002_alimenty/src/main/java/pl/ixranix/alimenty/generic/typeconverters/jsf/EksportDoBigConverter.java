/*
 * Converts EksportDoBIG records between object and id string for JSF, with lookup through
 * EksportDoBIGMapper. It checks for empty input by hand instead of with a string utility, so it
 * has no Guava dependency. Registration is by class only.
 */
package pl.ixranix.alimenty.generic.typeconverters.jsf;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;
import javax.faces.convert.ConverterException;
import javax.faces.convert.FacesConverter;
import javax.inject.Inject;

import pl.ixranix.alimenty.big.mapper.EksportDoBIGMapper;
import pl.ixranix.alimenty.big.model.EksportDoBIG;

@FacesConverter(forClass = EksportDoBIG.class)
public class EksportDoBigConverter implements Converter<EksportDoBIG> {

    @Inject
    private EksportDoBIGMapper eksportDoBIGMapper;

    @Override
    public EksportDoBIG getAsObject(FacesContext context, UIComponent component, String id) throws ConverterException {
        // A null or empty id yields null.
        if (id == null || id.isEmpty()) {
            return null;
        }
        // parseInt turns "21" into 21 and throws NumberFormatException for text that is not a
        // whole number.
        return eksportDoBIGMapper.znajdzPoId(Integer.parseInt(id));
    }

    @Override
    public String getAsString(FacesContext context, UIComponent component, EksportDoBIG eksportDoBIG) throws ConverterException {
        return eksportDoBIG.getId().toString();
    }
}
