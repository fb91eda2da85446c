/*
 * Converts DecyzjaWsNaleznosci entities for JSF by numeric id. The id string written in
 * getAsString is parsed in getAsObject and resolved through DecyzjaWsNaleznosciDAO. Registration
 * is by class only.
 */
package pl.ixranix.alimenty.generic.typeconverters.jsf;

import com.google.common.base.Strings;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;
import javax.faces.convert.ConverterException;
import javax.faces.convert.FacesConverter;
import javax.inject.Inject;

import pl.ixranix.alimenty.dao.DecyzjaWsNaleznosciDAO;
import pl.ixranix.alimenty.model.DecyzjaWsNaleznosci;

@FacesConverter(forClass = DecyzjaWsNaleznosci.class)
public class DecyzjaWsNaleznosciConverter implements Converter<DecyzjaWsNaleznosci> {

    @Inject
    private DecyzjaWsNaleznosciDAO decyzjaWsNaleznosciDAO;

    @Override
    public DecyzjaWsNaleznosci getAsObject(FacesContext context, UIComponent component, String id) throws ConverterException {
        // Null or empty text yields null without calling the DAO. Otherwise "3" becomes 3 for the
        // lookup, and non-numeric text throws NumberFormatException.
        if (Strings.isNullOrEmpty(id)) {
            return null;
        }
        return decyzjaWsNaleznosciDAO.znajdzPoId(Integer.valueOf(id));
    }

    @Override
    public String getAsString(FacesContext context, UIComponent component, DecyzjaWsNaleznosci decyzja) throws ConverterException {
        return decyzja.getId().toString();
    }
}
