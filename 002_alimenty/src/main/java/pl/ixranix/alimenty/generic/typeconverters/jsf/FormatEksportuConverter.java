/*
 * Converts FormatEksportu entities for JSF using their numeric id. The id written in getAsString
 * is read back in getAsObject and looked up through FormatEksportuDAO. Registration is by class
 * only.
 */
package pl.ixranix.alimenty.generic.typeconverters.jsf;

import com.google.common.base.Strings;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;
import javax.faces.convert.ConverterException;
import javax.faces.convert.FacesConverter;
import javax.inject.Inject;

import pl.ixranix.alimenty.dao.FormatEksportuDAO;
import pl.ixranix.alimenty.model.FormatEksportu;

@FacesConverter(forClass = FormatEksportu.class)
public class FormatEksportuConverter implements Converter<FormatEksportu> {

    @Inject
    private FormatEksportuDAO formatEksportuDAO;

    @Override
    public FormatEksportu getAsObject(FacesContext context, UIComponent component, String value) throws ConverterException {
        if (Strings.isNullOrEmpty(value)) {
            return null;
        }
        // "2" becomes 2 for the DAO lookup. Non-numeric input throws NumberFormatException from
        // Integer.valueOf.
        return formatEksportuDAO.znajdzPoId(Integer.valueOf(value));
    }

    @Override
    public String getAsString(FacesContext context, UIComponent component, FormatEksportu formatEksportu) throws ConverterException {
        return formatEksportu.getId().toString();
    }
}
